// Stand-in for the MPAndroidChart 2.2.5 API, written from the app's calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener mListener;
    private ValueAnimator mAnimatorY;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, t -> t);
    }

    /**
     * Only EaseOutQuad gets its own curve here, and every other option gets an ease-in-out quad;
     * the library gives each EasingOption its own easing function.
     */
    public void animateY(int durationMillis, Easing.EasingOption option) {
        animateY(durationMillis, option == Easing.EasingOption.EaseOutQuad
                ? (TimeInterpolator) t -> t * (2f - t)
                : t -> t < 0.5f ? 2f * t * t : 1f - 2f * (1f - t) * (1f - t));
    }

    private void animateY(int durationMillis, TimeInterpolator easing) {
        if (mAnimatorY != null) {
            mAnimatorY.cancel();
        }
        mAnimatorY = ValueAnimator.ofFloat(0f, 1f);
        mAnimatorY.setInterpolator(easing);
        mAnimatorY.setDuration(durationMillis);
        mAnimatorY.addUpdateListener(animation -> {
            mPhaseY = (float) animation.getAnimatedValue();
            mListener.onAnimationUpdate(animation);
        });
        mPhaseY = 0f;
        mAnimatorY.start();
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
