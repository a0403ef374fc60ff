/*
 * Before each measure pass, every axis with a positive cap gets its parent size lowered to at most
 * that cap and passed to the PercentFrameLayout as an AT_MOST spec. Each axis keeps a holder with
 * the cap once a parent size reached it. A later parent size equal to that value passes through
 * with its own mode.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.percentlayout.widget.PercentFrameLayout;

import kz.com.selvedex.R;

/**
 * Caps width and height at a fixed size read as a dimension.
 */
public class MaxFrameLayout extends PercentFrameLayout {

    private ValueHolder mDividedHeight = new ValueHolder();
    private ValueHolder mDividedWidth = new ValueHolder();

    private int mMaxHeight;
    private int mMaxWidth;

    public MaxFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxFrameLayout);
        // Index 0 is height and index 1 width; 0, the default, means no cap on that axis.
        mMaxHeight = array.getDimensionPixelSize(0, 0);
        mMaxWidth = array.getDimensionPixelSize(1, 0);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        widthMeasureSpec = correctMeasureSpec(widthMeasureSpec, mMaxWidth, mDividedWidth);
        heightMeasureSpec = correctMeasureSpec(heightMeasureSpec, mMaxHeight, mDividedHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int correctMeasureSpec(int measureSpec, int maxSize, ValueHolder holder) {
        final int old = View.MeasureSpec.getSize(measureSpec);
        // Example, cap 300: parent 500 gives AT_MOST 300 and stores 300; parent 200 gives AT_MOST
        // 200; a later parent size of 300 matches the holder and keeps its mode.
        if (maxSize > 0 && old != holder.value) {
            final int newValue = Math.min(maxSize, old);
            measureSpec = View.MeasureSpec.makeMeasureSpec(newValue, View.MeasureSpec.AT_MOST);
            if (newValue == maxSize && maxSize != holder.value) {
                holder.value = maxSize;
            }
        }
        return measureSpec;
    }

    private static class ValueHolder {
        public int value;
    }
}
