// Stand-in for the MPAndroidChart 2.2.5 API, written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * Slices as arcs in the set's colours, the selected one moved out by the selection shift, values
 * through the set's formatter. Rotation by touch, the transparent circle and centre text are not
 * drawn, so their settings are ignored.
 */
public class PieChart extends Chart<PieData> {
    /**
     * The hole radius is fixed at half the circle's radius; the library reads it from
     * setHoleRadius, whose default is 50.
     */
    private static final float HOLE_RADIUS_PERCENT = 50f;

    private final RectF mCircleBox = new RectF();
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mRotationAngle = 270f;
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;

    public PieChart(Context context) {
        this(context, null, 0);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /** Offsets in dp around the chart. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    private void calcCircle() {
        float shift = mData == null ? 0f : dp(mData.getDataSetByIndex(0).getSelectionShift());
        float left = dp(mExtraLeft) + shift;
        float top = dp(mExtraTop) + shift;
        float right = getWidth() - dp(mExtraRight) - shift;
        float bottom = getHeight() - dp(mExtraBottom) - shift;
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mViewPortHandler.setContentRect(mCircleBox.left, mCircleBox.top, mCircleBox.right, mCircleBox.bottom);
    }

    private static float total(IPieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getVal();
        }
        return total;
    }

    private float sweep(IPieDataSet set, int index, float total) {
        return total == 0f ? 0f : set.getEntryForIndex(index).getVal() / total * 360f * mAnimator.getPhaseY();
    }

    private boolean isHighlighted(Entry e) {
        if (mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                if (h != null && h.getXIndex() == e.getXIndex()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        calcCircle();
        float radius = mCircleBox.width() / 2f;
        double distance = Math.hypot(x - mCircleBox.centerX(), y - mCircleBox.centerY());
        if (distance > radius || (mDrawHole && distance < radius * HOLE_RADIUS_PERCENT / 100f)) {
            return null;
        }
        double angle = Math.toDegrees(Math.atan2(y - mCircleBox.centerY(), x - mCircleBox.centerX()));
        angle = ((angle - mRotationAngle) % 360 + 360) % 360;
        IPieDataSet set = mData.getDataSetByIndex(0);
        float total = total(set);
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += sweep(set, i, total);
            if (angle < start) {
                Entry e = set.getEntryForIndex(i);
                return new Highlight(e.getXIndex(), e.getVal(), 0, 0);
            }
        }
        return null;
    }

    @Override
    protected void drawContent(Canvas c) {
        calcCircle();
        IPieDataSet set = mData.getDataSetByIndex(0);
        float total = total(set);
        float radius = mCircleBox.width() / 2f;
        float shift = dp(set.getSelectionShift());
        float gap = radius > 0f ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        RectF box = new RectF();
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sweep(set, i, total);
            box.set(mCircleBox);
            if (isHighlighted(set.getEntryForIndex(i))) {
                box.inset(-shift, -shift);
            }
            mRenderPaint.setColor(set.getColor(i));
            if (sweep > gap) {
                c.drawArc(box, angle + gap / 2f, sweep - gap, true, mRenderPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mRenderPaint.setColor(mHoleColor);
            c.drawCircle(mCircleBox.centerX(), mCircleBox.centerY(), radius * HOLE_RADIUS_PERCENT / 100f, mRenderPaint);
        }
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        applyValuePaint(set);
        float labelRadius = mDrawHole ? radius * 0.75f : radius * 0.6f;
        angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float sweep = sweep(set, i, total);
            double mid = Math.toRadians(angle + sweep / 2f);
            float value = mUsePercentValues && total != 0f ? e.getVal() / total * 100f : e.getVal();
            c.drawText(set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler),
                    mCircleBox.centerX() + labelRadius * (float) Math.cos(mid),
                    mCircleBox.centerY() + labelRadius * (float) Math.sin(mid) + mValuePaint.getTextSize() / 3f,
                    mValuePaint);
            angle += sweep;
        }
    }
}
