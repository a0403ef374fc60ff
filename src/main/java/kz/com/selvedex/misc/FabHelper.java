/*
 * Wires a FloatingActionMenu to an overlay view. setup resolves the views and makes the overlay
 * fade with the menu's open state. It also routes taps on the overlay and the listed items to
 * onClick and starts the button's hide timer. A call to onTouchIntercepted brings a hidden button
 * back and restarts the timer, and before setup it returns at once. onClick passes item taps to
 * the listener and then closes an open menu.
 */
package kz.com.selvedex.misc;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.github.clans.fab.FloatingActionMenu;

import kz.com.selvedex.animation.FabOverlayAnimator;

/**
 * The floating menu pattern of the app: the overlay fades with the menu, a tap on the overlay or
 * on an item closes the menu, and the menu button hides a while after the last touch.
 */
public class FabHelper implements View.OnClickListener {

    private View mOverlay;
    private FloatingActionMenu mMenu;
    private FabOverlayAnimator mOverlayAnimator;
    private final OnFabItemClickListener mListener;

    /**
     * @param overlay the overlay view, or null to look it up by id in setup
     */
    public FabHelper(@Nullable View overlay, OnFabItemClickListener listener) {
        mOverlay = overlay;
        mListener = listener;
    }

    public void setup(View root, @IdRes int overlayId, @IdRes int menuId, @IdRes int... itemIds) {
        // An overlay given to the constructor takes priority over overlayId. Without one,
        // overlayId must resolve under root, since the overlay is used unchecked below.
        if (mOverlay == null) {
            mOverlay = root.findViewById(overlayId);
        }
        mMenu = root.findViewById(menuId);

        mOverlayAnimator = new FabOverlayAnimator(mOverlay, mMenu);
        mMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                mOverlayAnimator.perform(opened);
            }
        });
        mMenu.showMenuButton(true);
        mMenu.setClosedOnTouchOutside(true);

        mOverlay.setOnClickListener(this);
        // Every id in itemIds must exist under root. All items share this listener, so onClick
        // tells them apart only by the view it receives.
        for (int id : itemIds) {
            root.findViewById(id).setOnClickListener(this);
        }
        mOverlayAnimator.scheduleHide();

        // onSetup runs last, so subclasses find the menu, the animator and the listeners already
        // in place.
        onSetup();
    }

    /**
     * Called at the end of setup, when the menu views are ready.
     */
    public void onSetup() {
    }

    /**
     * Brings the menu button back and restarts its hide timer; nothing while the menu is open.
     */
    public void onTouchIntercepted() {
        // A null mMenu means setup has not run yet. A visible overlay is taken as the menu being
        // open.
        if (mMenu == null || mOverlay.isShown()) {
            return;
        }
        if (mMenu.isMenuButtonHidden()) {
            mMenu.showMenuButton(true);
        }
        mOverlayAnimator.scheduleHide();
    }

    @Override
    public void onClick(View v) {
        // The overlay only closes the menu. Items reach the listener first and the menu closes
        // afterwards, and with a null listener an item tap just closes the menu.
        if (v != mOverlay && mListener != null) {
            mListener.onFabItemClicked(v);
        }
        if (mMenu.isOpened()) {
            mMenu.close(true);
        }
    }

    public interface OnFabItemClickListener {
        void onFabItemClicked(View fabItem);
    }
}
