/*
 * Shared base for chart fragments that plays a one-time vertical animation on a chart when the
 * fragment becomes visible, applies common chart styling and offers helpers for x-index lookup and
 * entry sorting. A subclass registers its chart with setChartToAnimate, which hides the chart, and
 * reports loaded data with setChartDataReady. setUserVisibleHint or animateIfNeeded then reveals
 * and animates the chart. mAnimated stops the animation from repeating and is kept across
 * configuration changes.
 */
package kz.com.selvedex.fragment.trial.hidden;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterDataSet;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.BaseFragment;

public abstract class HiddenTrialChartBaseFragment extends BaseFragment {

    /**
     * Bundle key for mAnimated; it is written only during configuration changes.
     */
    private static final String EXTRA_CHART_ANIMATED = "chart_animated";

    private Chart<?> mChartToAnimate;
    private Handler mHandler;

    /**
     * Set as soon as the animation is scheduled, and restored from saved state so that a rotated
     * fragment skips the animation.
     */
    private boolean mAnimated = false;
    private boolean mDataReady;

    /**
     * Hides the chart until animateChart reveals it; if the animation already ran, for example
     * before a rotation, the chart is left visible.
     */
    public void setChartToAnimate(Chart<?> chart) {
        mChartToAnimate = chart;
        if (!mAnimated) {
            mChartToAnimate.setVisibility(View.INVISIBLE);
        }
    }

    public void setChartDataReady(boolean dataReady) {
        mDataReady = dataReady;
    }

    /**
     * Finds the position of x by exact boxed Float equality, for example with list [1.0, 2.5] and
     * x 2.5 the result is 1, while x 3.0 throws IllegalArgumentException.
     */
    public static int getXIndex(List<Float> list, float x) {
        int result = list.indexOf(x);
        if (result == -1) {
            throw new IllegalArgumentException("No such x: " + x);
        } else {
            return result;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is created here, so animateChart works only after onCreate; it posts to the
        // looper of the thread running onCreate.
        mHandler = new Handler();
        if (savedInstanceState != null) {
            mAnimated = savedInstanceState.getBoolean(EXTRA_CHART_ANIMATED);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is kept only across configuration changes, so a fragment restored any other way
        // plays the animation again.
        if (getActivity().isChangingConfigurations()) {
            outState.putBoolean(EXTRA_CHART_ANIMATED, mAnimated);
        }
    }

    @Override
    public Class<? extends BaseFragmentArguments> getArgsClass() {
        // Tells the base class to read arguments as HiddenTrialDetailFragment.Arguments; getArgs
        // narrows its return type to match.
        return HiddenTrialDetailFragment.Arguments.class;
    }

    @Override
    public HiddenTrialDetailFragment.Arguments getArgs() {
        return super.getArgs();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // All three conditions must hold: the fragment is visible, the animation has not run yet
        // and the data is loaded; a registered chart is also required.
        if (isVisibleToUser && !mAnimated && mDataReady) {
            if (mChartToAnimate != null) {
                animateChart(mChartToAnimate);
            }
        }
    }

    /**
     * mAnimated is set before posting, so a second call made before the runnable runs is ignored;
     * the posted runnable shows the chart and animates its Y values over 500 ms on a later turn of
     * the message loop.
     */
    private void animateChart(final Chart<?> chart) {
        if (mAnimated) {
            return;
        }
        mAnimated = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                chart.setVisibility(View.VISIBLE);
                chart.animateY(500);
            }
        });
    }

    /**
     * Meant for subclasses once data is in: it animates only if the fragment is visible now,
     * otherwise setUserVisibleHint does it later, provided mDataReady was set.
     */
    protected void animateIfNeeded(Chart<?> chart) {
        if (getUserVisibleHint()) {
            animateChart(chart);
        }
    }

    /**
     * Gives scatter highlight lines a width of 1 and the primary color.
     */
    public static void setDataSetStyle(ScatterDataSet scatterDataSet, Context context) {
        scatterDataSet.setHighlightLineWidth(1f);
        scatterDataSet.setHighLightColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /**
     * Applies the shared look: no highlighting on tap or drag, no legend and no right axis, with
     * drag, scaling and pinch zoom enabled.
     */
    protected void customizeChart(BarLineChartBase chart) {
        chart.setNoDataText(getString(R.string.trials_chart_no_data));
        chart.setDescriptionColor(Color.BLACK);
        chart.setAutoScaleMinMaxEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setDescription("");
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);
        chart.getLegend().setEnabled(false);
        chart.getAxisRight().setEnabled(false);

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawAxisLine(true);
        yAxis.setTextSize(12);
        yAxis.setDrawGridLines(true);
        yAxis.setDrawZeroLine(true);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(12);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        Paint textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        // Converts 18 sp to pixels for the current display; the paint set as PAINT_INFO draws the
        // no-data text.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        chart.setPaint(textPaint, Chart.PAINT_INFO);
    }

    // Sorts entries by x index so the chart draws all of them
    public static void fixEntriesDisappearing(List<Entry> entries) {
        Collections.sort(entries, new EntryComparator());
    }

    /**
     * Orders entries by ascending x index, for example indices 3, 1, 2 become 1, 2, 3.
     */
    public static class EntryComparator implements Comparator<Entry> {
        @Override
        public int compare(Entry lhs, Entry rhs) {
            return lhs.getXIndex() - rhs.getXIndex();
        }
    }

    /**
     * A point with an x value and a y value.
     */
    public interface ChartEntry {

        float getX();

        float getY();
    }
}
