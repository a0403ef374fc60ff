// Stand-in for the MPAndroidChart 2.2.5 API, written from the app's calls.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.components.YAxis;

/** Maps (x-index, value) pairs to pixels in the content rect, by the x range and the axis range. */
public class Transformer {
    /**
     * Maps points linearly, with no zoom, pan or offset matrices, unlike the library's
     * matrix-based Transformer.
     */
    private final ViewPortHandler mViewPortHandler;
    private final YAxis mAxis;
    private float mXChartMin;
    private float mDeltaX = 1f;

    public Transformer(ViewPortHandler viewPortHandler, YAxis axis) {
        mViewPortHandler = viewPortHandler;
        mAxis = axis;
    }

    public void setXRange(float xChartMin, float deltaX) {
        mXChartMin = xChartMin;
        mDeltaX = deltaX > 0f ? deltaX : 1f;
    }

    public void pointValuesToPixel(float[] pts) {
        float deltaY = mAxis.mAxisMaximum - mAxis.mAxisMinimum;
        if (deltaY == 0f) {
            deltaY = 1f;
        }
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mViewPortHandler.contentLeft() + (pts[i] - mXChartMin) / mDeltaX * mViewPortHandler.contentWidth();
            pts[i + 1] = mViewPortHandler.contentBottom()
                    - (pts[i + 1] - mAxis.mAxisMinimum) / deltaY * mViewPortHandler.contentHeight();
        }
    }
}
