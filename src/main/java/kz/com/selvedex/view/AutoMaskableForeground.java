/*
 * Keeps a view's foreground drawable matched to its current size. set attaches a layout-change
 * listener to the view, and on each size change updateForeground cancels any pending update and
 * posts a new one. That posted update builds a masked drawable in the chosen color through
 * DrawableUtils and installs it. Only one posted update is live per instance, tracked through
 * mRunnable and the last requested size.
 */
package kz.com.selvedex.view;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import kz.com.selvedex.AppConfig;
import kz.com.selvedex.R;
import kz.com.selvedex.misc.Size;
import kz.com.selvedex.util.DrawableUtils;

public class AutoMaskableForeground {

    private static final String TAG = "MaskableForeground";

    private int mColor;
    private boolean mCompatOnly;
    private Size mLastSize;
    private CancellableRunnable mRunnable;

    /**
     * Passes height before width, matching updateForeground's parameter order.
     */
    private View.OnLayoutChangeListener mLayoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            updateForeground(v, (bottom - top), (right - left), false);
        }
    };

    private AutoMaskableForeground(@ColorInt int color) {
        mColor = color;
    }

    public static AutoMaskableForeground set(View view, @ColorInt int color) {
        AutoMaskableForeground maskable = new AutoMaskableForeground(color);
        view.addOnLayoutChangeListener(maskable.mLayoutListener);
        return maskable;
    }

    public static AutoMaskableForeground set(View view) {
        return set(view, ContextCompat.getColor(view.getContext(), R.color.selectable_bg));
    }

    public void setCompatOnly(boolean compatOnly) {
        mCompatOnly = compatOnly;
    }

    /**
     * Returns false without posting when not forced and the size equals the last request, so two
     * layouts at 100x50 post once. Any earlier runnable is flagged cancelled, and removed from the
     * queue if it has not run, so only the newest size is drawn. mLastSize records the request at
     * post time, not when drawing completes.
     */
    public boolean updateForeground(View v, int height, int width, boolean force) {
        if (!force && mLastSize != null && height == mLastSize.height && width == mLastSize.width) {
            return false;
        }

        if (mRunnable != null) {
            mRunnable.mCancelled = true;
            if (!mRunnable.mFinished) {
                v.removeCallbacks(mRunnable);
            }
        }
        mRunnable = new CancellableRunnable(v);
        mLastSize = new Size(width, height);
        v.post(mRunnable);

        return true;
    }

    public boolean updateForeground(View v) {
        return updateForeground(v, v.getHeight(), v.getWidth(), false);
    }

    public boolean forceUpdateForeground(View v) {
        return updateForeground(v, v.getHeight(), v.getWidth(), true);
    }

    private void performUpdate(View view) {
        if (AppConfig.DEBUG) {
            Log.w(TAG, "Foreground updated: " + view);
        }

        Drawable d = DrawableUtils.getMaskedDrawable(view, mCompatOnly, mColor);

        // ForegroundViewCompat is checked before FrameLayout; any other view type gets no
        // foreground, although the drawable is still built.
        if (view instanceof ForegroundViewCompat) {
            ((ForegroundViewCompat) view).setForegroundCompat(d);
        } else if (view instanceof FrameLayout) {
            ((FrameLayout) view).setForeground(d);
        }
    }

    /**
     * mFinished is set only after a run that was not cancelled, so a cancelled runnable is never
     * marked finished.
     */
    private class CancellableRunnable implements Runnable {

        private View v;

        public boolean mCancelled;

        private boolean mFinished;

        public CancellableRunnable(View v) {
            this.v = v;
        }

        @Override
        public void run() {
            if (!mCancelled) {
                performUpdate(v);
                mFinished = true;
            }
        }
    }
}
