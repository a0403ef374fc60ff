/*
 * MPAndroidChart scatter chart subclass with the three standard view constructors. Its
 * getMarkerPosition override only delegates to the base implementation.
 */
package kz.com.selvedex.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class ScatterChart extends com.github.mikephil.charting.charts.ScatterChart {
    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScatterChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public float[] getMarkerPosition(Entry entry, Highlight highlight) {
        return super.getMarkerPosition(entry, highlight);
    }
}
