/*
 * Replaces the scatter chart's highlight drawing so that a highlight stored through setHighlight
 * takes priority over the ones the chart passes in. drawHighlighted still returns early when the
 * chart passes no highlights, so the stored one is drawn only while the chart has a highlight of
 * its own. Each highlight is checked against its data set, the x animation phase and a NaN value
 * before it is converted to pixels and drawn as lines.
 */
package kz.com.selvedex.misc.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.ScatterChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class ChartRenderer extends ScatterChartRenderer {
    public ChartRenderer(ScatterDataProvider provider, ChartAnimator animator, ViewPortHandler viewport) {
        super(provider, animator, viewport);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        if (indices == null || indices.length <= 0) return;
        if (mHighlights != null) {
            // The stored array replaces the incoming one entirely, so the chart's own highlights
            // are not drawn alongside it.
            indices = mHighlights;
        }

        for (int i = 0; i < indices.length; i++) {
            IScatterDataSet dataSet = mChart.getScatterData().getDataSetByIndex(indices[i].getDataSetIndex());
            if (dataSet == null || !dataSet.isHighlightEnabled())
                continue;

            final float x = indices[i].getXIndex(); // get the x-position
            final float y = indices[i].getValue();

            // Skips points that the x animation has not reached yet; for example, with an x max of
            // 10 and phaseX 0.5, a point at x 6 is not drawn.
            if (x > mChart.getXChartMax() * mAnimator.getPhaseX()) {
                continue;
            }

            if (Float.isNaN(y))
                continue;

            // y is scaled by phaseY so the lines follow the point's animated height, not its final
            // value.
            final float[] pts = new float[]{
                    x,
                    y * mAnimator.getPhaseY(),
            };

            mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(pts);

            drawHighlightLines(c, pts, dataSet);
        }
    }

    /**
     * Written by setHighlight; null lets drawHighlighted use the highlights the chart supplies.
     */
    public Highlight[] mHighlights;

    public void setHighlight(Highlight highlight) {
        if (highlight == null) {
            mHighlights = null;
        } else {
            mHighlights = new Highlight[]{highlight};
        }
    }
}
