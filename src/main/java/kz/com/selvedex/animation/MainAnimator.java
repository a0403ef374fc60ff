/*
 * Animates a screen between a joined state, where three CornItemView buttons sit exactly over
 * their parts of a CornView wheel, and a split state, where the wheel's wrapper shrinks into a
 * placeholder and the items move to their own layout positions at their own scale. toggle chooses
 * the direction from mSplitted, which flips as soon as the animations are queued, not when they
 * end. The wrapper's animation carries start and end actions that go through mListenerWrapper.
 * That wrapper sets mAnimating, swaps which parts the wheel draws itself, switches item visibility
 * and then calls the caller's listener. Layout listeners on the root, the wheel and each item snap
 * everything to the current state with zero duration whenever layout changes.
 */
package kz.com.selvedex.animation;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.core.content.ContextCompat;

import java.util.HashSet;
import java.util.Set;

import kz.com.selvedex.AppConfig;
import kz.com.selvedex.R;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.view.AutoMaskableForeground;
import kz.com.selvedex.view.CornItemView;
import kz.com.selvedex.view.CornView;

public class MainAnimator {

    private static final String TAG = "MainAnimator";

    private CornItemView mCatalogItem;
    private CornItemView mSelectionItem;
    private CornItemView mTechsItem;

    private ViewGroup mCornViewWrapper;
    private CornView mCornView;

    private ViewGroup mRootView;
    private View mCornViewPlaceholder;

    private Positioner mPositioner;

    private static final int TRANSITION_TIME = 400;
    private static final Interpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private CornItemView[] mItems;

    /**
     * True from the moment animateSplit queues its animations until animateJoin is called; the
     * layout listeners use it to pick which state to snap to.
     */
    private boolean mSplitted;
    /**
     * Set by the wrapper animation's start action and cleared by its end action; while true, the
     * wheel's layout listener does not hand parameters to the items.
     */
    private boolean mAnimating = false;
    private AnimationListener mListener;

    /**
     * Union of the wheel part numbers covered by all items, collected once in the constructor;
     * these parts are hidden on the wheel while split, so each part is drawn only by its item.
     */
    private final Set<Integer> mItemNums;
    private final int mMaskColor;
    private final AutoMaskableForeground mCornViewForegroundListener;

    public boolean isAnimating() {
        return mAnimating;
    }

    public interface AnimationListener {
        void onSplitStarted();

        void onSplitFinished();

        void onJoinStarted();

        void onJoinFinished();
    }

    /**
     * Invoked by the wrapper's start and end actions; state changes happen first and the caller's
     * listener is called last, so the caller sees the updated state.
     */
    private AnimationListener mListenerWrapper = new AnimationListener() {
        @Override
        public void onSplitStarted() {
            mAnimating = true;
            if (AppConfig.DEBUG)
                Log.d(TAG, "Split started");

            // Items are made opaque and visible before the wheel stops drawing their parts, so no
            // part disappears at the start of a split.
            setItemsAlpha(1.0f);
            setItemsVisibility(View.VISIBLE);
            hideItemsFromMain();
            mCornViewForegroundListener.forceUpdateForeground(mCornView);
            mListener.onSplitStarted();
        }

        @Override
        public void onSplitFinished() {
            mAnimating = false;
            if (AppConfig.DEBUG)
                Log.d(TAG, "Split finished");

            mListener.onSplitFinished();
        }

        @Override
        public void onJoinStarted() {
            mAnimating = true;
            if (AppConfig.DEBUG)
                Log.d(TAG, "Join started");

            mListener.onJoinStarted();
        }

        @Override
        public void onJoinFinished() {


            mAnimating = false;
            if (AppConfig.DEBUG)
                Log.d(TAG, "Join finished");
            // The wheel draws all parts again before the items are hidden, so the parts never
            // vanish at the end of a join.
            showItemsInMain();
            // Hidden while joined, so taps over the wheel reach the corn view.
            setItemsVisibility(View.INVISIBLE);
            // The wheel's content has just changed, so its foreground is refreshed here, as it is
            // when a split starts.
            mCornViewForegroundListener.forceUpdateForeground(mCornView);
            mListener.onJoinFinished();
        }
    };

    private void syncItemsScale() {
        for (CornItemView item : mItems) {
            animateItemScale(item, item.getItemScale());
        }
    }

    private void syncItems() {
        for (CornItemView item : mItems)
            animateBackItem(item, 0);
    }

    /**
     * Zero duration snaps the wrapper into the placeholder's current bounds after the root is laid
     * out again.
     */
    private void syncCornView() {
        transitionView(mCornViewWrapper, mCornViewPlaceholder, 0);
    }

    private void setItemsVisibility(int visibility) {
        for (CornItemView item : mItems)
            item.setVisibility(visibility);
    }

    private void setItemsAlpha(float alpha) {
        for (CornItemView item : mItems)
            item.setAlpha(alpha);
    }

    private void hideItemsFromMain() {
        mCornView.hideItems(mItemNums);
    }

    private void showItemsInMain() {
        mCornView.showAll();
    }

    public MainAnimator(View root, AnimationListener listener) {
        mListener = listener;

        mRootView = CastUtils.findView(root, R.id.root_view);
        mPositioner = new Positioner(mRootView);

        mCatalogItem = CastUtils.findView(root, R.id.btn_catalog);
        mSelectionItem = CastUtils.findView(root, R.id.btn_selection);
        mTechsItem = CastUtils.findView(root, R.id.btn_tech);
        mItems = new CornItemView[]{mCatalogItem, mSelectionItem, mTechsItem};

        mCornViewWrapper = CastUtils.findView(root, R.id.btn_hybrids);
        mCornView = CastUtils.findView(root, R.id.corn_view);
        mCornViewPlaceholder = CastUtils.findView(root, R.id.ph_corn_view);

        mSplitted = false;

        mItemNums = new HashSet<>();

        for (CornItemView item : mItems) {
            mItemNums.addAll(item.getItemNums());
        }

        // Items stay transparent until the first split's start action sets alpha to 1.
        setItemsAlpha(0f);

        // One shared listener; while joined it re-pins an item over its wheel parts whenever the
        // item's own layout changes.
        View.OnLayoutChangeListener itemLayoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                CornItemView item = (CornItemView) v;
                if (AppConfig.DEBUG)
                    Log.d(TAG, item.toString() + ": changed layout");

                if (!mSplitted) {
                    setItemTranslation(item);
                }
            }
        };

        mMaskColor = ContextCompat.getColor(root.getContext(), R.color.corn_view_foreground);

        for (CornItemView item : mItems) {
            item.addOnLayoutChangeListener(itemLayoutListener);
            AutoMaskableForeground.set(item, mMaskColor);
        }

        mCornViewForegroundListener = AutoMaskableForeground
                .set(mCornView, mMaskColor);
        mCornViewForegroundListener.setCompatOnly(true);
        // After any wheel layout outside an animation, each item reads its parameters from the
        // wheel again; while joined, the items are also made invisible so the wheel draws every
        // part.
        mCornView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                if (!isAnimating()) {
                    dispatchParameters();
                    if (!mSplitted) {
                        setItemsVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // After a root layout, split mode re-fits the wrapper and re-applies item scales, and
        // joined mode snaps the items back over the wheel, all with zero duration.
        mRootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                if (mSplitted) {
                    syncCornView();
                    syncItemsScale();
                } else {
                    syncItems();
                }
            }
        });
    }

    private void dispatchParameters() {
        for (CornItemView item : mItems) {
            item.grabParameters(mCornView);
        }
    }


    private void setItemTranslation(CornItemView item) {
        PointF targetPoint = getTranslationForItem(item, mCornView);
        item.setTranslationX(targetPoint.x);
        item.setTranslationY(targetPoint.y);
    }

    /**
     * The choice depends only on mSplitted, so a call during a running animation starts the
     * opposite animation on the same properties.
     */
    public void toggle() {
        if (!mSplitted)
            animateSplit();
        else
            animateJoin();
    }

    /**
     * Animations stop where they are, and the views keep their current translation and scale.
     */
    public void cancelAll() {
        mCornView.animate().cancel();
        mCornViewWrapper.animate().cancel();

        for (CornItemView item : mItems)
            item.animate().cancel();
    }

    public boolean isSplitted() {
        return mSplitted;
    }


    /**
     * The start and end actions are added after animateBackCornView, so they belong to the wrapper
     * animation it has just queued.
     */
    public void animateJoin() {
        for (CornItemView item : mItems)
            animateBackItem(item);

        animateBackCornView();
        notifyOnCornViewAnimation(false);
        mSplitted = false;
    }

    public void animateSplit() {
        for (CornItemView item : mItems)
            animateItemSplit(item);

        // Items go to translation 0, their own layout positions, while the wrapper shrinks into
        // the placeholder.
        transitionView(mCornViewWrapper, mCornViewPlaceholder);
        notifyOnCornViewAnimation(true);

        mSplitted = true;
    }

    /**
     * Reports the start and end of the corn view's animation to the wrapper listener; start and
     * end actions belong to this one animation, and a cancelled one does not report its end.
     */
    private void notifyOnCornViewAnimation(final boolean split) {
        mCornViewWrapper.animate().withStartAction(new Runnable() {
            @Override
            public void run() {
                if (split) {
                    mListenerWrapper.onSplitStarted();
                } else {
                    mListenerWrapper.onJoinStarted();
                }
            }
        }).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (split) {
                    mListenerWrapper.onSplitFinished();
                } else {
                    mListenerWrapper.onJoinFinished();
                }
            }
        });
    }

    private void animateItemSplit(CornItemView item) {
        moveItem(item, new PointF(0, 0));
        animateItemScale(item, item.getItemScale());
    }

    private void animateItemScale(CornItemView item, float scale) {
        animateItemScale(item, scale, TRANSITION_TIME);
    }

    /**
     * Example: for a height of 200 and a scale of 0.5 the offset is 100, and the label rises by
     * 50, since the item scales about its centre and its bottom edge moves up by half the lost
     * height.
     */
    private void animateItemScale(CornItemView item, float scale, int duration) {
        // move the label along with the scaled item's bottom edge
        float offset = item.getHeight() - item.getHeight() * scale;
        View label = CastUtils.findView(mRootView, item.getLabelId());
        label.animate().translationY(-offset / 2).setDuration(duration).setInterpolator(INTERPOLATOR);
        item.animate().scaleX(scale).scaleY(scale).setDuration(duration).setInterpolator(INTERPOLATOR);
    }

    private void animateBackCornView() {
        mCornViewWrapper.animate()
                .translationX(0)
                .translationY(0)
                .scaleY(1.0f)
                .scaleX(1.0f)
                .setDuration(TRANSITION_TIME).setInterpolator(INTERPOLATOR);
    }

    private void animateBackItem(CornItemView item) {
        animateBackItem(item, TRANSITION_TIME);
    }

    private void animateBackItem(CornItemView item, int duration) {
        PointF targetPoint = getTranslationForItem(item, mCornView);
        moveItem(item, targetPoint, duration);
        animateItemScale(item, 1.0f, duration);
    }

    /**
     * Example: an item at (10,20) and a wheel at (50,60) give (40,40); a parts rect at left 30,
     * top 5 makes it (70,45); a centre diff of (4,2) leaves (66,43).
     */
    private PointF getTranslationForItem(CornItemView item, CornView cornView) {
        PointF targetPoint = getTranslation(item, cornView);

        RectF itemsRect = cornView.getItemsRect(item.getItemNums());
        targetPoint.x += itemsRect.left;
        targetPoint.y += itemsRect.top;

        Point diff = item.getCenterDiff();

        targetPoint.x -= diff.x;
        targetPoint.y -= diff.y;

        return targetPoint;
    }

    private PointF getTranslation(View fromView, View targetView) {
        return mPositioner.getTranslation(fromView, targetView);
    }

    private void moveItem(CornItemView item, PointF target) {
        moveItem(item, target, TRANSITION_TIME);
    }

    private void moveItem(CornItemView item, PointF target, int duration) {
        item.animate().translationX(target.x).translationY(target.y)
                .setDuration(duration).setInterpolator(INTERPOLATOR);
    }

    private void transitionView(View transitionView, View placeholder) {
        transitionView(transitionView, placeholder, TRANSITION_TIME);
    }


    private void transitionView(View transitionView, View placeholder, int duration) {
        int ph_width = placeholder.getWidth();
        int ph_height = placeholder.getHeight();
        int width = transitionView.getWidth();
        int height = transitionView.getHeight();

        // fit the view inside the placeholder keeping its aspect ratio
        float scale = Math.min(ph_width / (float) width,
                ph_height / (float) height);

        float scaledWidth = scale * width;
        float scaledHeight = scale * height;

        transitionView.animate().scaleX(scale).scaleY(scale)
                .setDuration(duration).setInterpolator(INTERPOLATOR);

        PointF targetPoint = getTranslation(transitionView, placeholder);

        float left = targetPoint.x;
        float top = targetPoint.y;

        // Scaling about the centre already shifts the visible left edge by (width -
        // scaledWidth)/2, so that amount is subtracted; (ph_width - scaledWidth)/2 then centres
        // the view. Example: placeholder 100x100, view 200x400, scale 0.25, scaled 50x100,
        // placeholder at x 300: translationX = 300 + 25 - 75 = 250 and the y term is (0 - 150) =
        // -150 plus the y offset.
        transitionView.animate().translationX(left + (ph_width - scaledWidth) / 2
                - (width - scaledWidth) / 2)
                .translationY(top + (ph_height - scaledHeight) / 2
                        - (height - scaledHeight) / 2).setDuration(duration)
                .setInterpolator(INTERPOLATOR);
    }

    private PointF getLocation(View view) {
        return mPositioner.getLocation(view);
    }


}
