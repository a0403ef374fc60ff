/*
 * Draws two pie charts, one for each compared option, and splits each into three slices from the
 * getYieldBased, getDryingCost and getCostsHumidity values of the inherited calculation data.
 * newInstance puts that data into the arguments under "calculateData" and sets a target fragment.
 * onCreateView finds both charts and configures each through setUpChart, which builds the chart's
 * data with setData. Visibility follows the user-visible hint: while hidden the charts are
 * INVISIBLE, and each time the page becomes visible both are shown and their animation replays.
 * The value-selection callbacks are required by the listener interface and do nothing.
 */
package kz.com.selvedex.fragment.calculation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.FontCache;
import kz.com.selvedex.util.calculate.CalculationData;
import kz.com.selvedex.util.calculate.ZeroValueFormatter;

public class PieFragment extends BaseGraphFragment implements OnChartValueSelectedListener {

    private PieChart chart1;
    private PieChart chart2;

    /**
     * The data object must be Serializable to go into the Bundle, and arguments survive fragment
     * recreation by the framework, unlike constructor parameters.
     */
    public static Fragment newInstance(CalculationData calculationData, BaseFragment target) {
        final Fragment fragment = new PieFragment();
        final Bundle args = new Bundle();
        args.putSerializable("calculateData", calculationData);
        fragment.setArguments(args);
        fragment.setTargetFragment(target, 0);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        chart1 = findView(view, R.id.chart1);
        chart2 = findView(view, R.id.chart2);
        setUpChart(chart1, true);
        setUpChart(chart2, false);
        // The hint can already be false when the view is built, as for a page off screen, so the
        // charts start hidden and only animate once setUserVisibleHint reports them visible.
        if (getUserVisibleHint()) {
            chart1.setVisibility(View.VISIBLE);
            chart2.setVisibility(View.VISIBLE);
            chart1.animateY(800, Easing.EasingOption.EaseOutQuad);
            chart2.animateY(800, Easing.EasingOption.EaseInOutQuad);
        } else {
            chart1.setVisibility(View.INVISIBLE);
            chart2.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * isFirstChart picks which side of the comparison, the First or the Second getters, the chart
     * shows. Both calls also set the same xLabel1 and xLabel2 texts, so the second call only
     * repeats them.
     */
    private void setUpChart(PieChart chart, boolean isFirstChart) {

        // Slices show shares of the total, so values 60, 30 and 10 are drawn as 60%, 30% and 10%.
        chart.setUsePercentValues(true);
        chart.setDescription("");

        xLabel1.setText(calculationData.getNameFirst());
        xLabel2.setText(calculationData.getNameSecond());

        chart.setExtraOffsets(5.f, 10.f, 5.f, 5.f);
        chart.setDragDecelerationFrictionCoef(0.55f);
        chart.setDrawHoleEnabled(false);

        chart.setHoleColor(Color.WHITE);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        chart.setTransparentCircleRadius(61f);

        chart.setDrawCenterText(false);

        chart.setRotationAngle(0f);
        // rotation of the chart by touch is disabled
        chart.setRotationEnabled(false);
        // A tap highlights a slice and pushes it out by the data set's selection shift of 15,
        // while the listener callbacks below ignore the selection.
        chart.setHighlightPerTapEnabled(true);
        chart.setOnChartValueSelectedListener(this);

        setData(chart, calculationData, isFirstChart);
        chart.animateY(800, Easing.EasingOption.EaseInOutQuad);
        Legend l = chart.getLegend();
        l.setEnabled(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (chart1 != null && chart2 != null) {
            if (isVisibleToUser) {
                chart1.setVisibility(View.VISIBLE);
                chart2.setVisibility(View.VISIBLE);
                chart1.animateY(800, Easing.EasingOption.EaseOutQuad);
                chart2.animateY(800, Easing.EasingOption.EaseInOutQuad);
            } else {
                chart1.setVisibility(View.INVISIBLE);
                chart2.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_graph_pie;
    }

    /**
     * Builds one data set of three entries with x indices 0, 1 and 2, plus one empty label per
     * entry, so the label list matches the entries in length and no slice text is drawn.
     */
    private void setData(PieChart chart, CalculationData data, boolean isFirst) {
        ArrayList<Entry> yVals1 = new ArrayList<>();

        // IMPORTANT: In a PieChart, no values (Entry) should have the same
        // xIndex (even if from different DataSets), since no values can be
        // drawn above each other.
        ArrayList<String> xVals = new ArrayList<>();

        if (isFirst) {
            yVals1.add(new Entry(data.getYieldBasedFirst(), 0));
            yVals1.add(new Entry(data.getDryingCostFirst(), 1));
            yVals1.add(new Entry(data.getCostsHumidityFirst(), 2));
            xVals.add("");
            xVals.add("");
            xVals.add("");
        } else {
            yVals1.add(new Entry(data.getYieldBasedSecond(), 0));
            yVals1.add(new Entry(data.getDryingCostSecond(), 1));
            yVals1.add(new Entry(data.getCostsHumiditySecond(), 2));
            xVals.add("");
            xVals.add("");
            xVals.add("");
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setValueFormatter(new ZeroValueFormatter());
        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(15f);

        // The inherited getColors supplies the slice colours, and the data set cycles through them
        // if there are fewer colours than slices.
        dataSet.setColors(getColors(getBaseActivity().getApplicationContext()));

        PieData data1 = new PieData(xVals, dataSet);
        data1.setValueTypeface(FontCache.get(getString(R.string.font_condensed), getContext()));
        data1.setValueFormatter(new PercentFormatter());
        data1.setValueTextSize(14f);
        data1.setValueTextColor(Color.WHITE);
        chart.setData(data1);

        // undo all highlights
        chart.highlightValues(null);

        chart.invalidate();
        // Because it is set after setData, this replaces the PercentFormatter given above on every
        // data set, so ZeroValueFormatter is what formats the drawn values.
        chart.getData().setValueFormatter(new ZeroValueFormatter());

    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public String getScreenName() {
        return null;
    }
}
