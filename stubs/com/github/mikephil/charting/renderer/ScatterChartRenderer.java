// Stand-in for the MPAndroidChart 2.2.5 API, written from the app's calls.
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Points as squares, circles or rings in the set's colours; a highlight as a cross of lines. */
public class ScatterChartRenderer extends DataRenderer {
    /**
     * Each entry is drawn at its pixel point, with its value scaled by the animator's y phase. The
     * library also draws triangles, crosses and other shapes, but here every shape other than
     * SQUARE comes out as a filled circle or a ring, and no values are drawn.
     */
    protected ScatterDataProvider mChart;
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity = Resources.getSystem().getDisplayMetrics().density;

    public ScatterChartRenderer(ScatterDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        float[] pts = new float[2];
        for (IScatterDataSet set : mChart.getScatterData().getDataSets()) {
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float half = set.getScatterShapeSize() * mDensity / 2f;
            float hole = Math.min(set.getScatterShapeHoleRadius() * mDensity, half);
            // Every entry is drawn and phaseX is ignored, unlike the library, which draws only
            // that share of the entries.
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                pts[0] = e.getXIndex();
                pts[1] = e.getVal() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(pts);
                mRenderPaint.setColor(set.getColor(i));
                if (set.getScatterShape() == ScatterChart.ScatterShape.SQUARE) {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    c.drawRect(pts[0] - half, pts[1] - half, pts[0] + half, pts[1] + half, mRenderPaint);
                } else if (hole > 0f) {
                    mRenderPaint.setStyle(Paint.Style.STROKE);
                    mRenderPaint.setStrokeWidth(half - hole);
                    c.drawCircle(pts[0], pts[1], (half + hole) / 2f, mRenderPaint);
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getScatterShapeHoleColor());
                    c.drawCircle(pts[0], pts[1], hole, mRenderPaint);
                } else {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    c.drawCircle(pts[0], pts[1], half, mRenderPaint);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        if (indices == null) {
            return;
        }
        for (Highlight h : indices) {
            IScatterDataSet set = mChart.getScatterData().getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            float[] pts = new float[]{h.getXIndex(), h.getValue() * mAnimator.getPhaseY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
            drawHighlightLines(c, pts, set);
        }
    }

    protected void drawHighlightLines(Canvas c, float[] pts, IScatterDataSet set) {
        mHighlightPaint.setColor(set.getHighLightColor());
        mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth() * mDensity);
        c.drawLine(pts[0], mViewPortHandler.contentTop(), pts[0], mViewPortHandler.contentBottom(), mHighlightPaint);
        c.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mHighlightPaint);
    }
}
