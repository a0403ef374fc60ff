/*
 * Picks the scatter point nearest to a single tap and pushes the result into both the
 * ChartRenderer and the chart's own highlight. On each tap, every entry's attached ChartEntry
 * coordinates are converted to pixels, and entries within a resource-defined radius on both axes
 * are kept and sorted by squared pixel distance. The nearest one becomes a Highlight, or the
 * highlight is cleared when none is close enough. The listener is then told about the entry or
 * about no selection. attach installs the renderer and the gesture listener together.
 */
package kz.com.selvedex.misc.chart;

import android.view.MotionEvent;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.PointD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.trial.TrialsChartBaseFragment;

public class ChartSelectionHandler extends SimpleOnChartGestureListener {
    private final ScatterChart mChart;
    private final ChartRenderer mRenderer;
    private final OnChartSelectedListener mListener;

    private ChartSelectionHandler(ScatterChart chart, ChartRenderer renderer, OnChartSelectedListener listener) {
        mChart = chart;
        mRenderer = renderer;
        mListener = listener;
    }

    public interface OnChartSelectedListener {
        void onValueSelected(Entry e);

        void onNothingSelected();
    }

    @Override
    public void onChartSingleTapped(MotionEvent event) {

        // The x labels are parsed as floats, so a label that is not a number throws
        // NumberFormatException here.
        List<String> xVals = ((ScatterData) mChart.getData()).getXVals();
        List<Float> xValues = new ArrayList<>();
        for (String x : xVals) {
            xValues.add(Float.valueOf(x));
        }

        List<IScatterDataSet> dataSets = ((ScatterData) mChart.getData()).getDataSets();

        List<PosHolder> holders = new ArrayList<>();
        final int allowedDistance = getAllowedDistance();

        // Counts data sets in list order; the value is stored as the holder's mDataSetIndex and
        // passed as the last Highlight argument.
        int index = 0;
        for (IScatterDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                // Assumes every entry carries a ChartEntry as its data; any other type throws
                // ClassCastException.
                TrialsChartBaseFragment.ChartEntry entryInfo = (TrialsChartBaseFragment.ChartEntry) e.getData();
                float xIndex = TrialsChartBaseFragment.getXIndex(xValues, entryInfo.getX());
                float yIndex = entryInfo.getY();
                // Pixels are always computed against the left axis, whatever axis the set depends
                // on.
                PointD position = mChart.getPixelsForValues(
                        xIndex,
                        yIndex,
                        YAxis.AxisDependency.LEFT);
                float dX = getDistance(event.getX(), (float) position.x);
                float dY = getDistance(event.getY(), (float) position.y);
                // This is a square test, not a circle: with a radius of 20, dX 15 and dY 15 passes
                // even though the straight-line distance is about 21.
                if (dX < allowedDistance && dY < allowedDistance) {
                    PosHolder hd = new PosHolder();
                    hd.mDistanceX = dX;
                    hd.mDistanceY = dY;
                    hd.mEntryInfo = entryInfo;
                    hd.mDataSetIndex = index;
                    hd.mDataSet = set;
                    hd.mEntry = e;
                    holders.add(hd);
                }
            }
            index++;
        }

        Highlight highlight = null;
        int dataSetIndex = -1;
        PosHolder holder = null;
        if (holders.size() > 0) {
            // Ascending order puts the smallest squared distance first.
            Collections.sort(holders);
            holder = holders.get(0);
            dataSetIndex = ((ScatterData) mChart.getData()).getIndexOfDataSet(holder.mDataSet);
            // Uses the entry's own x index and value, the set's position from getIndexOfDataSet,
            // and the loop counter.
            highlight = new Highlight(holder.mEntry.getXIndex(), holder.mEntry.getVal(), dataSetIndex, holder.mDataSetIndex);
        }
        // The renderer is updated before the chart is highlighted, so the stored highlight is in
        // place for the redraw.
        mRenderer.setHighlight(highlight);
        mChart.highlightValue(highlight);

        if (mListener != null) {
            if (highlight != null) {
                mListener.onValueSelected(holder.mEntry);
            } else {
                mListener.onNothingSelected();
            }
        }
    }

    /**
     * Read in pixels from resources on every tap, so it follows the device density.
     */
    private int getAllowedDistance() {
        return mChart.getResources().getDimensionPixelSize(R.dimen.chart_max_selection_radius);
    }

    private float getDistance(float x, float y) {
        return Math.abs(x - y);
    }


    /**
     * The returned handler is a separate instance from the one installed on the chart; both share
     * the same renderer and listener.
     */
    public static ChartSelectionHandler attach(ScatterChart chart, OnChartSelectedListener listener) {
        final ChartRenderer renderer = new ChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler());
        ChartSelectionHandler handler = new ChartSelectionHandler(chart, renderer, listener);
        chart.setRenderer(renderer);
        chart.setOnChartGestureListener(new ChartSelectionHandler(chart, renderer, listener));
        return handler;
    }

    /**
     * Orders candidates by squared distance, which ranks them the same as true distance without a
     * square root.
     */
    private class PosHolder implements Comparable<PosHolder> {
        public TrialsChartBaseFragment.ChartEntry mEntryInfo;
        public float mDistanceX = Float.MAX_VALUE;
        public float mDistanceY = Float.MAX_VALUE;
        public int mDataSetIndex;
        public IScatterDataSet mDataSet;
        public Entry mEntry;

        @Override
        public int compareTo(PosHolder another) {
            return Float.compare(this.mDistanceX * this.mDistanceX + this.mDistanceY * this.mDistanceY,
                    another.mDistanceX * another.mDistanceX + another.mDistanceY * another.mDistanceY);
        }
    }
}
