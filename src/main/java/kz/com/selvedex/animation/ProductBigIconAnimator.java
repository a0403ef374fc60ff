/*
 * Types a product name into a label one character at a time, then shrinks and moves a large icon
 * group onto the small icon while an overlay fades out. The constructor looks up all views once.
 * initIconAnimation hides the "new" label and starts typing through a Handler. The last typing
 * step calls startIconAnimation, and its end listener shows the small icon, fades the label back
 * in and removes the big group. A touch on the interceptor view during either phase fades
 * everything back instead. mAnimating, mTypingRunnable and the nullable mOverlay and mBigGroupView
 * fields are shared by both paths.
 */
package kz.com.selvedex.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.BaseActivity;

public class ProductBigIconAnimator implements View.OnTouchListener {
    private static final AccelerateInterpolator TRANSFORMATION_INTERPOLATOR = new AccelerateInterpolator();

    /**
     * Total time for the whole name, split evenly across its characters.
     */
    public static final float TYPING_DURATION = 1000; // ms
    private static final int CANCEL_DURATION = 150; // ms
    private static final int TRANSFORMATION_DURATION = 450;
    private static final int NEW_LABEL_DURATION = 200;

    private static final float ALPHA_NONE = 0;
    private static final float ALPHA_FULL = 1;

    private View mOverlay;
    private ViewGroup mSmallIconView;
    private ViewGroup mBigGroupView;
    private TextView mIconTextView;
    private View mInterceptorView;
    private boolean mAnimating = false;
    private Runnable mTypingRunnable;
    private TextView mNewLabelView;
    private boolean mNewLabelWasVisible;

    /**
     * Shared by the cancel and transformation paths. When the overlay's fade ends, it detaches the
     * overlay and nulls the field.
     */
    private AnimatorListenerAdapter mOverlayAnimationListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            removeView(mOverlay);
            mOverlay = null;
        }
    };
    /**
     * Created without a Looper argument, so it binds to the constructing thread's Looper, and the
     * typing steps run on that thread.
     */
    private Handler mHandler = new Handler();

    public ProductBigIconAnimator(BaseActivity activity) {
        mSmallIconView = activity.findView(R.id.hybrid_icon_group_small);
        mBigGroupView = activity.findView(R.id.icon_group_big);
        mIconTextView = activity.findView(R.id.icon_text_label);
        mNewLabelView = activity.findView(R.id.label_new);
        mInterceptorView = activity.findView(R.id.interceptor_view);
        mOverlay = activity.findView(R.id.overlay_animation);
    }

    /**
     * Removes the pending typing step and cancels running property animations. The null check
     * matters because cleanupViews sets mBigGroupView to null once the group is removed.
     */
    public void stopAllAnimations() {
        mHandler.removeCallbacks(mTypingRunnable);
        for (View view : new View[]{mBigGroupView, mSmallIconView, mNewLabelView}) {
            if (view != null) {
                view.animate().cancel();
            }
        }
    }

    /**
     * The trimmed text must be non-empty, because startTyping reads charAt(0). The interceptor
     * listener is attached only when requested, so without it the animation cannot be cancelled by
     * touch.
     */
    public void initIconAnimation(String productText, boolean enableTouchInterception) {
        String product = productText.trim();
        if (enableTouchInterception) {
            mInterceptorView.setOnTouchListener(this);
        }
        // Remembered so that fadeInNewLabel brings the label back only if it was showing before
        // the animation.
        mNewLabelWasVisible = mNewLabelView.getVisibility() == View.VISIBLE;
        if (mNewLabelWasVisible) {
            mNewLabelView.setVisibility(View.INVISIBLE);
        }
        startTyping(product);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch action cancels, but only while the typing or the transformation is running.
        if (mAnimating) {
            cancelAnimation();
        }
        // Returning false leaves the event unconsumed, so it still reaches other handlers.
        return false;
    }

    private void cancelAnimation() {
        mAnimating = false;
        mHandler.removeCallbacks(mTypingRunnable);
        // Puts the page back in its end state within 150 ms: the small icon and label fade in
        // while the overlay and big group fade out.
        fadeIn(mSmallIconView, CANCEL_DURATION);
        fadeInNewLabel(CANCEL_DURATION);
        mOverlay.animate().alpha(ALPHA_NONE).setDuration(CANCEL_DURATION).setListener(mOverlayAnimationListener);
        mBigGroupView.animate().alpha(ALPHA_NONE).setDuration(CANCEL_DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clears the listener before cleanupViews nulls the field. Otherwise, the reused
                // animator of this view would call it again on a later animation.
                removeAnimationListener(mBigGroupView);
                cleanupViews();
            }
        });
    }

    /**
     * animate() returns the same animator for a view, and a listener set on it stays attached
     * across later animate() calls unless it is cleared here.
     */
    private void removeAnimationListener(View view) {
        view.animate().setListener(null);
    }

    /**
     * Jumps straight to the end state: the overlay and big group are detached and the small icon
     * is shown. The fields are not nulled.
     */
    public void initWithoutAnimation() {
        removeView(mOverlay);
        removeView(mBigGroupView);
        mSmallIconView.setVisibility(View.VISIBLE);
    }

    private void cleanupViews() {
        removeView(mBigGroupView);
        // Nulling makes stopAllAnimations skip this view afterwards.
        mBigGroupView = null;
    }

    private void startTyping(String productText) {
        mAnimating = true;
        // With "Corn" (4 characters) the interval is 1000 / 4 = 250 ms. The runnable runs at 250,
        // 500, 750 and 1000 ms, showing "C", "Co", "Cor" and "Corn". At 1000 ms charNum is 5, so
        // it starts the icon animation instead of reposting.
        int typingInterval = (int) (TYPING_DURATION / productText.length());
        mIconTextView.setText(String.valueOf(productText.charAt(0)));
        mTypingRunnable = new Runnable() {
            // Length of the prefix shown on the next run. It is post-incremented, so the check
            // below uses the next length.
            private int charNum = 1;

            @Override
            public void run() {
                mIconTextView.setText(productText.substring(0, charNum++));
                if (charNum <= productText.length()) {
                    mHandler.postDelayed(this, typingInterval);
                } else {
                    startIconAnimation();
                }
            }
        };
        mHandler.postDelayed(mTypingRunnable, typingInterval);
    }

    private void startIconAnimation() {
        // 1. Delta y
        int[] smallIconPoint = new int[2];
        mSmallIconView.getLocationInWindow(smallIconPoint);
        int[] bigPoint = new int[2];
        mBigGroupView.getLocationInWindow(bigPoint);

        // 2. Delta height
        float scaleRatio = (float) mSmallIconView.getHeight() / mBigGroupView.getHeight();
        // Vertical distance between the tops of the two groups in window coordinates. It is
        // positive when the big group sits below the small icon.
        int deltaY = bigPoint[1] - smallIconPoint[1];
        float heightScaled = mBigGroupView.getHeight() * scaleRatio;
        float deltaHeight = mBigGroupView.getHeight() - heightScaled;

        // 3. Animate
        mAnimating = true;
        // Scaling about the default centre pivot moves the visual top down by half the lost
        // height, so that half is subtracted too. Example: a big group 300 px tall at y=600 and a
        // small icon 100 px tall at y=200 give ratio 1/3 and deltaHeight 200, so translation =
        // -400 - 100 = -500. The top lands at 100 + 100 = 200.
        mBigGroupView.animate().translationYBy(-deltaY - (deltaHeight / 2)).setDuration(TRANSFORMATION_DURATION)
                .setInterpolator(TRANSFORMATION_INTERPOLATOR);

        // Both axes use the height ratio, so the group keeps its aspect ratio. These properties
        // are set in the same frame as the translation and run as one animation.
        mBigGroupView.animate().scaleX(scaleRatio)
                .scaleY(scaleRatio)
                .setDuration(TRANSFORMATION_DURATION)
                .setInterpolator(TRANSFORMATION_INTERPOLATOR);

        mOverlay.animate().alpha(ALPHA_NONE).setDuration(TRANSFORMATION_DURATION)
                .setInterpolator(TRANSFORMATION_INTERPOLATOR)
                .setListener(mOverlayAnimationListener);

        // Set after the properties, so it fires when the combined move-and-scale ends.
        mBigGroupView.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onTransformationFinished();
            }
        });
    }

    private void onTransformationFinished() {
        mAnimating = false;
        // Must come before cleanupViews, which nulls mBigGroupView.
        removeAnimationListener(mBigGroupView);
        mSmallIconView.setVisibility(View.VISIBLE);
        fadeInNewLabel(NEW_LABEL_DURATION);
        cleanupViews();
    }

    private void fadeInNewLabel(int duration) {
        if (mNewLabelWasVisible) {
            fadeIn(mNewLabelView, duration);
        }
    }

    private static void fadeIn(View view, int duration) {
        // Alpha is reset before the view becomes visible, so it never flashes at full opacity.
        view.setAlpha(ALPHA_NONE);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(ALPHA_FULL).setDuration(duration);
    }

    /**
     * Tolerates a null view or a view already detached. The parent is assumed to be a ViewGroup.
     */
    private static void removeView(View view) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
    }
}
