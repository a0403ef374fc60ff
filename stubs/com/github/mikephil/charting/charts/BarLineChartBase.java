// Stand-in for the MPAndroidChart 2.2.5 API, written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.PointD;
import com.github.mikephil.charting.utils.Transformer;

import java.util.List;

/**
 * Axes, value-to-pixel mapping and nearest-entry picking for bar and scatter charts. X runs over
 * the x-indices, Y over the left axis. There is no drag or zoom, so those settings are ignored.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected final Transformer mTransformer = new Transformer(mViewPortHandler, mAxisLeft);
    protected int mMaxVisibleCount = 100;
    protected float mXChartMin = -0.5f;
    protected float mXChartMax = 0.5f;
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mAxisPaint.setColor(Color.BLACK);
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStrokeWidth(dp(1f));
        // The right axis starts disabled here, while in the library it is enabled by default.
        mAxisRight.setEnabled(false);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /** Kept only as a setting: every data set depends on the left axis. */
    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * The axis argument is ignored and the left-axis transformer always comes back; the library
     * keeps a separate transformer for the right axis.
     */
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return mTransformer;
    }

    public float getXChartMax() {
        return mXChartMax;
    }

    public PointD getPixelsForValues(float x, float y, YAxis.AxisDependency axis) {
        float[] pts = new float[]{x, y};
        getTransformer(axis).pointValuesToPixel(pts);
        return new PointD(pts[0], pts[1]);
    }

    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        return getPixelsArray(highlight.getXIndex(), highlight.getValue() * mAnimator.getPhaseY());
    }

    private float[] getPixelsArray(float x, float y) {
        float[] pts = new float[]{x, y};
        mTransformer.pointValuesToPixel(pts);
        return pts;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /**
     * No grid background is ever drawn here, whatever the flag; the library fills the content area
     * when it is enabled.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    @Override
    protected void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mXChartMin = -0.5f;
        mXChartMax = mData.getXValCount() - 0.5f;
        mTransformer.setXRange(mXChartMin, mXChartMax - mXChartMin);
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        calculateOffsets();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculateOffsets();
    }

    /** Room for the y labels on the left and the x labels below. */
    protected void calculateOffsets() {
        float left = dp(10f);
        float bottom = dp(10f);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            applyAxisPaint(mAxisLeft);
            float widest = 0f;
            for (int i = 0; i < mAxisLeft.getLabelCount(); i++) {
                widest = Math.max(widest, mAxisPaint.measureText(mAxisLeft.getFormattedLabel(yLabelValue(i))));
            }
            left = widest + dp(mAxisLeft.getXOffset()) * 2f;
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            applyAxisPaint(mXAxis);
            bottom = mAxisPaint.getTextSize() + dp(mXAxis.getYOffset()) * 2f;
        }
        mViewPortHandler.setContentRect(left, dp(15f), getWidth() - dp(10f), getHeight() - bottom);
    }

    private float yLabelValue(int i) {
        return mAxisLeft.mAxisMinimum
                + i * (mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum) / (mAxisLeft.getLabelCount() - 1);
    }

    private void applyAxisPaint(AxisBase axis) {
        mAxisPaint.setTextSize(dp(axis.getTextSize()));
        mAxisPaint.setTypeface(axis.getTypeface());
    }

    /**
     * Picks the entry nearest in pixels over all sets, and gives null outside the content area.
     * The library instead takes the x-index under the touch and then the set whose value is
     * closest in y.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || !mViewPortHandler.getContentRect().contains(x, y)) {
            return null;
        }
        Highlight nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] pts = getPixelsArray(e.getXIndex(), e.getVal());
                double distance = Math.hypot(pts[0] - x, pts[1] - y);
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = new Highlight(e.getXIndex(), e.getVal(), s, s);
                }
            }
        }
        return nearest;
    }

    @Override
    protected void drawContent(Canvas c) {
        calculateOffsets();
        drawAxes(c);
        int save = c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        drawData(c);
        c.restoreToCount(save);
    }

    protected abstract void drawData(Canvas c);

    private void drawAxes(Canvas c) {
        RectF r = mViewPortHandler.getContentRect();
        if (mAxisLeft.isEnabled()) {
            applyAxisPaint(mAxisLeft);
            mAxisPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < mAxisLeft.getLabelCount(); i++) {
                float value = yLabelValue(i);
                float y = getPixelsArray(0f, value)[1];
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    c.drawLine(r.left, y, r.right, y, mGridPaint);
                }
                if (mAxisLeft.isDrawLabelsEnabled()) {
                    c.drawText(mAxisLeft.getFormattedLabel(value), r.left - dp(mAxisLeft.getXOffset()),
                            y + mAxisPaint.getTextSize() / 3f, mAxisPaint);
                }
            }
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                c.drawLine(r.left, r.top, r.left, r.bottom, mAxisPaint);
            }
            if (mAxisLeft.isDrawZeroLineEnabled() && mAxisLeft.mAxisMinimum < 0f && mAxisLeft.mAxisMaximum > 0f) {
                float y = getPixelsArray(0f, 0f)[1];
                c.drawLine(r.left, y, r.right, y, mAxisPaint);
            }
        }
        if (mXAxis.isEnabled() && mData != null) {
            if (mXAxis.isDrawAxisLineEnabled()) {
                c.drawLine(r.left, r.bottom, r.right, r.bottom, mAxisPaint);
            }
            applyAxisPaint(mXAxis);
            mAxisPaint.setTextAlign(Paint.Align.CENTER);
            List<String> labels = mData.getXVals();
            float widest = 0f;
            for (String label : labels) {
                widest = Math.max(widest, mAxisPaint.measureText(label));
            }
            widest += mXAxis.getSpaceBetweenLabels() * mAxisPaint.measureText("h");
            int step = Math.max(1, (int) Math.ceil(widest * labels.size() / Math.max(1f, r.width())));
            for (int i = 0; i < labels.size(); i += step) {
                float x = getPixelsArray(i, 0f)[0];
                if (mXAxis.isDrawGridLinesEnabled()) {
                    c.drawLine(x, r.top, x, r.bottom, mGridPaint);
                }
                if (mXAxis.isDrawLabelsEnabled()) {
                    c.drawText(labels.get(i), x, r.bottom + dp(mXAxis.getYOffset()) + mAxisPaint.getTextSize(), mAxisPaint);
                }
            }
        }
    }
}
