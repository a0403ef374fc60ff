/*
 * Caps each axis at a whole-number percentage of the size the parent offers, read from XML.
 * onMeasure rewrites each spec as AT_MOST the scaled size before normal measuring. Each axis
 * remembers its last scaled size, so a spec already at that size passes through untouched.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import kz.com.selvedex.R;

public class MaxPercentFrameLayout extends FrameLayout {

    private ValueHolder mDividedHeight = new ValueHolder();
    private ValueHolder mDividedWidth = new ValueHolder();

    private int mMaxHeightPercent;
    private int mMaxWidthPercent;

    public MaxPercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxPercentFrameLayout);
        // Index 0 is the height percent and index 1 the width percent; 0 turns the cap off for
        // that axis.
        mMaxHeightPercent = array.getInt(0, 0);
        mMaxWidthPercent = array.getInt(1, 0);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        widthMeasureSpec = correctMeasureSpec(widthMeasureSpec, mMaxWidthPercent, mDividedWidth);
        heightMeasureSpec = correctMeasureSpec(heightMeasureSpec, mMaxHeightPercent, mDividedHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int correctMeasureSpec(int measureSpec, int maxPercent, ValueHolder holder) {
        final int old = View.MeasureSpec.getSize(measureSpec);
        if (maxPercent > 0 && old != holder.value) {
            // Example at 80: parent 1000 gives AT_MOST 800 and stores 800, and a later spec of 800
            // is not cut again to 640. Above 100 the size stays at the parent's, and nothing is
            // stored.
            final int percentValue = (int) ((float) old * ((float) maxPercent / 100.0f));
            final int newValue = Math.min(percentValue, old);
            measureSpec = View.MeasureSpec.makeMeasureSpec(newValue, View.MeasureSpec.AT_MOST);
            if (newValue == percentValue && percentValue != holder.value) {
                holder.value = percentValue;
            }
        }
        return measureSpec;
    }

    private static class ValueHolder {
        public int value;
    }
}
