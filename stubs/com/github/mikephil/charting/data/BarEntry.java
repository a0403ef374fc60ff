// Stand-in for the MPAndroidChart 2.2.5 API, written from the app's calls.
package com.github.mikephil.charting.data;

/** A stacked entry keeps its stack values; its value is their sum. */
public class BarEntry extends Entry {
    private final float[] mVals;

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
        mVals = null;
    }

    public BarEntry(float[] vals, int xIndex) {
        super(sum(vals), xIndex);
        mVals = vals;
    }

    public float[] getVals() {
        return mVals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        for (float v : vals) {
            sum += v;
        }
        return sum;
    }
}
