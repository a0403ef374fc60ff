// Stand-in for the MPAndroidChart 2.2.5 API, written from the app's calls.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.utils.Transformer;

public interface ScatterDataProvider {
    ScatterData getScatterData();

    Transformer getTransformer(YAxis.AxisDependency axis);

    float getXChartMax();
}
