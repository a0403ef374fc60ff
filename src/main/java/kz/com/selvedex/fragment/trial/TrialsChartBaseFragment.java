/*
 * Base class for trial chart pages. It turns the zone arguments (map bounds or selected districts)
 * into a query filter and applies the shared chart styling. It also reveals the chart with a
 * single Y animation. The animation needs three things, in order: the subclass registers the chart
 * with setChartToAnimate, marks its data ready with setChartDataReady, and the page becomes
 * visible. The animation then starts from animateIfNeeded when data arrives while the page is
 * shown, or from setUserVisibleHint when the page is shown after the data. Whether the animation
 * already ran survives configuration changes only.
 */
package kz.com.selvedex.fragment.trial;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.database.SelectionQueryBuilder;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.misc.SerializableLatLngBounds;

public abstract class TrialsChartBaseFragment extends BaseFragment {

    /**
     * Bundle key for mAnimated. onSaveInstanceState writes it only during a configuration change,
     * so any other recreation restores false and the chart animates again.
     */
    private static final String EXTRA_CHART_ANIMATED = "chart_animated";

    /**
     * Chart registered by the subclass. setUserVisibleHint animates it when the page becomes
     * visible after the data is ready.
     */
    private Chart<?> mChartToAnimate;
    private boolean mDataReady;
    private Handler mHandler;
    /**
     * Once true, animateChart returns at once, so each fragment instance animates at most once.
     */
    private boolean mAnimated = false;

    /**
     * Hides the chart only if it has not been animated yet. After a rotation that restored
     * mAnimated as true, the chart stays visible and is not animated again.
     */
    public void setChartToAnimate(Chart<?> chart) {
        mChartToAnimate = chart;
        if (!mAnimated) {
            chart.setVisibility(View.INVISIBLE);
        }
    }

    public void setChartDataReady(boolean chartDataReady) {
        mDataReady = chartDataReady;
    }

    @Override
    public Class<? extends BaseFragmentArguments> getArgsClass() {
        return TrialsChartsFragment.ZoneArguments.class;
    }

    @Override
    public TrialsChartsFragment.ZoneArguments getArgs() {
        return super.getArgs();
    }

    /**
     * Uses List.indexOf, so the boxed Float must be exactly equal: 2.0f matches a stored 2.0f but
     * not 2.0001f. A miss throws instead of returning -1.
     */
    public static int getXIndex(List<Float> xVals, float value) {
        int index = xVals.indexOf(value);
        if (index == -1) {
            throw new IllegalArgumentException("No such x: " + value);
        }
        return index;
    }

    /**
     * Map bounds take precedence over districts, and one of the two is required. Bounds with
     * southwest (40, 60) and northeast (45, 70) give latitude BETWEEN 40 AND 45 plus longitude
     * BETWEEN 60 AND 70. Without bounds the filter is an IN list on districtColumn. With both null
     * the method throws IllegalStateException.
     */
    public static SelectionQueryBuilder getArgsReadyBuilder(TrialsChartsFragment.ZoneArguments args, String longitudeColumn, String latitudeColumn, String districtColumn) {
        SelectionQueryBuilder builder = new SelectionQueryBuilder();

        SerializableLatLngBounds bounds = args.mMapBounds;
        ArrayList<String> selectedDistrictNames = args.mSelectedDistricts;
        if (bounds != null) {
            builder.appendWhere(latitudeColumn + " BETWEEN %f AND %f", bounds.mSouthwest.mLatitude, bounds.mNortheast.mLatitude);
            builder.appendWhere(longitudeColumn + " BETWEEN %f AND %f", bounds.mSouthwest.mLongitude, bounds.mNortheast.mLongitude);
        } else if (selectedDistrictNames != null) {
            List<String> districtNames = new ArrayList<>();
            for (String name : args.mSelectedDistricts) {
                districtNames.add(name);
            }
            builder.appendWhereIn(districtColumn, districtNames);
        } else {
            throw new IllegalStateException("None of arguments were specified.");
        }

        return builder;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-argument Handler binds to the looper of the thread running onCreate, so the
        // posted animation runs on the UI thread.
        mHandler = new Handler();
        if (savedInstanceState != null) {
            mAnimated = savedInstanceState.getBoolean(EXTRA_CHART_ANIMATED);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when the activity is recreated for a configuration change.
        if (getActivity().isChangingConfigurations()) {
            outState.putBoolean(EXTRA_CHART_ANIMATED, mAnimated);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers the case where the data was ready before the page was shown; animateIfNeeded
        // covers the opposite order.
        if (isVisibleToUser && !mAnimated && mDataReady && mChartToAnimate != null) {
            animateChart(mChartToAnimate);
        }
    }

    private void animateChart(final Chart<?> chart) {
        if (mAnimated) {
            return;
        }

        // Set before posting, so a second call arriving before the runnable runs does not queue
        // another animation.
        mAnimated = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The chart was hidden in setChartToAnimate. It is shown right before the 500 ms
                // vertical animation so it does not flash at full height first.
                chart.setVisibility(View.VISIBLE);
                chart.animateY(500);
            }
        });
    }

    /**
     * When the page is not visible, the animation is left to setUserVisibleHint.
     */
    protected void animateIfNeeded(Chart<?> chart) {
        if (getUserVisibleHint()) {
            animateChart(chart);
        }
    }

    protected SelectionQueryBuilder getArgsReadyBuilder(String longitudeColumn, String latitudeColumn, String districtColumn) {
        return getArgsReadyBuilder(getArgs(), longitudeColumn, latitudeColumn, districtColumn);
    }

    public static void setDataSetStyle(ScatterDataSet dataSet, Context context) {
        dataSet.setHighlightLineWidth(1f);
        dataSet.setHighLightColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /**
     * Highlighting and the right axis are off, and the info paint draws the no-data text at 18sp,
     * converted to pixels through the display metrics. Subclasses may override individual settings
     * after calling this method.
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

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextSize(12);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawZeroLine(true);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(12);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        Paint textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        chart.setPaint(textPaint, Chart.PAINT_INFO);
    }

    // Sorts entries by x index so the chart draws all of them
    public static void fixEntriesDisappearing(List<Entry> lineEntries) {
        // Collections.sort is stable and sorts in place, so entries with the same x index keep
        // their relative order.
        Collections.sort(lineEntries, new EntryComparator());
    }

    public static class EntryComparator implements Comparator<Entry> {

        @Override
        public int compare(Entry lhs, Entry rhs) {
            // Plain difference of x indices: 3 versus 5 gives -2, so entries sort in ascending x.
            return lhs.getXIndex() - rhs.getXIndex();
        }
    }

    public interface ChartEntry {
        float getX();
        float getY();
    }
}
