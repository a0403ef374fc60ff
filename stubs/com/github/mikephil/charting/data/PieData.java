// Stand-in for the MPAndroidChart 2.2.5 API, written from the app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.Collections;
import java.util.List;

public class PieData extends ChartData<IPieDataSet> {
    public PieData(List<String> xVals, IPieDataSet dataSet) {
        super(xVals, Collections.singletonList(dataSet));
    }
}
