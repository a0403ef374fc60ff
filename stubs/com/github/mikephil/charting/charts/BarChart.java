// Stand-in for the MPAndroidChart 2.2.5 API, written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Bars as rects from zero, grouped side by side when there are several data sets, stacks in the
 * set's colours, values through the set's formatter. Bar shadows are not drawn.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        this(context, null, 0);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas c) {
        int setCount = mData.getDataSetCount();
        float slot = 1f / Math.max(1, setCount);
        float phase = mAnimator.getPhaseY();
        for (int s = 0; s < setCount; s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            float space = slot * set.getBarSpace() / 2f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = e.getXIndex() - 0.5f + s * slot + space;
                float[] vals = e.getVals() != null ? e.getVals() : new float[]{e.getVal()};
                float base = 0f;
                for (int k = 0; k < vals.length; k++) {
                    float[] pts = new float[]{left, (base + vals[k]) * phase, left + slot - 2f * space, base * phase};
                    mTransformer.pointValuesToPixel(pts);
                    mRenderPaint.setColor(set.getColor(vals.length > 1 ? k : i));
                    c.drawRect(pts[0], Math.min(pts[1], pts[3]), pts[2], Math.max(pts[1], pts[3]), mRenderPaint);
                    base += vals[k];
                }
            }
        }
        for (int s = 0; s < setCount; s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            if (set.isDrawValuesEnabled() && set.getEntryCount() < mMaxVisibleCount) {
                drawValues(c, set, s, slot, phase);
            }
        }
    }

    private void drawValues(Canvas c, IBarDataSet set, int s, float slot, float phase) {
        applyValuePaint(set);
        float offset = dp(4.5f);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            float x = e.getXIndex() - 0.5f + s * slot + slot / 2f;
            float[] vals = e.getVals();
            if (vals == null) {
                float[] pts = new float[]{x, e.getVal() * phase};
                mTransformer.pointValuesToPixel(pts);
                // Above-bar labels always go over the bar's end, even for a negative bar; the
                // library puts a negative bar's label below its end.
                float y = mDrawValueAboveBar ? pts[1] - offset : pts[1] + offset + mValuePaint.getTextSize();
                c.drawText(set.getValueFormatter().getFormattedValue(e.getVal(), e, s, mViewPortHandler), pts[0], y, mValuePaint);
                continue;
            }
            float base = 0f;
            for (float val : vals) {
                float[] pts = new float[]{x, (base + val / 2f) * phase};
                mTransformer.pointValuesToPixel(pts);
                c.drawText(set.getValueFormatter().getFormattedValue(val, e, s, mViewPortHandler),
                        pts[0], pts[1] + mValuePaint.getTextSize() / 3f, mValuePaint);
                base += val;
            }
        }
    }
}
