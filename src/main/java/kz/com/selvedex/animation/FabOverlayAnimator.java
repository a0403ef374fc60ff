/*
 * Fades an overlay view in and out over 300 ms and, when auto-hide is on, hides the floating
 * action menu's button three seconds after a fade-out starts. One Handler, created in the
 * constructor on the calling thread's looper, carries the delayed hide runnable. Posting always
 * removes any pending copy first, so at most one hide is queued at a time. If the menu is open
 * when the delay runs out, the button stays shown and nothing is queued again until scheduleHide
 * is called.
 */
package kz.com.selvedex.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.github.clans.fab.FloatingActionMenu;

public class FabOverlayAnimator {

    private static final int DURATION = 300;
    private static final AccelerateInterpolator INTERPOLATOR = new AccelerateInterpolator();
    private View mOverlay;
    private FloatingActionMenu mMenu;
    private boolean mAutoHide = true;
    private Handler mHandler;
    private static final long FAB_SHOW_TIME = 3000;
    /**
     * Runs FAB_SHOW_TIME after being posted; an open menu skips the hide instead of postponing it.
     */
    final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            if (mMenu.isOpened()) {
                unscheduleHide();
            } else {
                mMenu.hideMenuButton(true);
            }
        }
    };
    /**
     * Attached only by hide, so the overlay becomes invisible only at the end of a fade-out; show
     * passes null so a fade-in never ends by hiding it.
     */
    private AnimatorListenerAdapter mAnimationListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            mOverlay.setVisibility(View.INVISIBLE);
        }
    };

    public FabOverlayAnimator(View overlay, FloatingActionMenu fab) {
        this(overlay, fab, true);
    }

    /**
     * @param hideAutomatically hide the menu button some time after the overlay is hidden
     */
    public FabOverlayAnimator(View overlay, FloatingActionMenu fab, boolean hideAutomatically) {
        mOverlay = overlay;
        mMenu = fab;
        this.mAutoHide = hideAutomatically;
        mHandler = new Handler();
    }

    public void perform(boolean visible) {
        if (visible) {
            show();
        } else {
            hide();
        }
    }

    public void show() {
        // Starting at alpha 0 makes every fade-in cover the full 0 to 1 range, even if a fade-out
        // was still running.
        mOverlay.setAlpha(0.0f);
        mOverlay.setVisibility(View.VISIBLE);
        mOverlay.animate().alpha(1f).setDuration(DURATION).setInterpolator(INTERPOLATOR).setListener(null);
    }

    public void hide() {
        mOverlay.animate().alpha(0f).setDuration(DURATION).setInterpolator(INTERPOLATOR).setListener(mAnimationListener);
        if (mAutoHide) {
            postHideRunnable();
        }
    }

    private void postHideRunnable() {
        unscheduleHide();
        mHandler.postDelayed(mHideRunnable, FAB_SHOW_TIME);
    }

    public void scheduleHide() {
        postHideRunnable();
    }

    public void unscheduleHide() {
        mHandler.removeCallbacks(mHideRunnable);
    }
}
