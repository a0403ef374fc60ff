// Stand-in for the MPAndroidChart 2.2.5 API, written from the app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {
    private ScatterChart.ScatterShape mShape = ScatterChart.ScatterShape.SQUARE;
    private float mShapeSize = 15f;
    private float mHoleRadius = 0f;
    private int mHoleColor = Color.TRANSPARENT;
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private float mHighlightLineWidth = 0.5f;

    public ScatterDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        mShape = shape;
    }

    @Override
    public ScatterChart.ScatterShape getScatterShape() {
        return mShape;
    }

    /** In dp. */
    public void setScatterShapeSize(float size) {
        // Kept in dp here; the library converts the size to pixels when it is set.
        mShapeSize = size;
    }

    @Override
    public float getScatterShapeSize() {
        return mShapeSize;
    }

    /** In dp; a circle with a hole is drawn as a ring. */
    public void setScatterShapeHoleRadius(float radius) {
        mHoleRadius = radius;
    }

    @Override
    public float getScatterShapeHoleRadius() {
        return mHoleRadius;
    }

    public void setScatterShapeHoleColor(int color) {
        mHoleColor = color;
    }

    @Override
    public int getScatterShapeHoleColor() {
        return mHoleColor;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    /** In dp. */
    public void setHighlightLineWidth(float width) {
        // Kept in dp here; the library converts the width to pixels when it is set.
        mHighlightLineWidth = width;
    }

    @Override
    public float getHighlightLineWidth() {
        return mHighlightLineWidth;
    }
}
