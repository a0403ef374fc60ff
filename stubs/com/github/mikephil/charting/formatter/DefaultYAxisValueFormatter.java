// Stand-in for the MPAndroidChart 2.2.5 API, written from the app's calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

public class DefaultYAxisValueFormatter implements YAxisValueFormatter {
    private final DefaultValueFormatter mFormatter;

    public DefaultYAxisValueFormatter(int digits) {
        mFormatter = new DefaultValueFormatter(digits);
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        return mFormatter.getFormattedValue(value, null, 0, null);
    }
}
