// Stand-in for the MPAndroidChart 2.2.5 API, written from the app's calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.DefaultYAxisValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/** Labels are drawn outside the chart, which is the only position the app asks for. */
public class YAxis extends AxisBase {
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;

    private boolean mCustomAxisMin;
    private boolean mCustomAxisMax;
    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;
    private int mLabelCount = 6;
    private boolean mDrawZeroLine;
    private YAxisValueFormatter mValueFormatter;

    /**
     * Only LEFT here; the library's enum also has RIGHT.
     */
    public enum AxisDependency {
        LEFT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    public void setAxisMaxValue(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void setAxisMinValue(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    /** The count is kept within 2..25; labels are always spread evenly, so force changes nothing. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    /**
     * The position is ignored here; the library stores it, with OUTSIDE_CHART as its default.
     */
    public void setPosition(YAxisLabelPosition position) {
    }

    /** Space above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        YAxisValueFormatter formatter = mValueFormatter;
        if (formatter == null) {
            float step = (mAxisMaximum - mAxisMinimum) / (mLabelCount - 1);
            formatter = new DefaultYAxisValueFormatter(step >= 10f ? 0 : step >= 1f ? 1 : 2);
        }
        return formatter.getFormattedValue(value, this);
    }

    /** Sets the range from the data unless fixed by setAxisMin/MaxValue; positive data starts at zero. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : Math.min(0f, dataMin);
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        float range = max - min;
        if (range <= 0f) {
            range = 1f;
            if (!mCustomAxisMax) {
                max = min + 1f;
            }
        }
        if (!mCustomAxisMin && min < 0f) {
            min -= range * mSpacePercentBottom / 100f;
        }
        if (!mCustomAxisMax) {
            max += range * mSpacePercentTop / 100f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }
}
