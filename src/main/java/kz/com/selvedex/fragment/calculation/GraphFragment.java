/*
 * Draws a stacked bar chart with two bars that compare the first and second items of a
 * CalculationData; each bar stacks the yield-based value, drying cost and humidity costs.
 * onCreateView sets up a fixed, non-zoomable chart and sizes two spacer views from the x-axis
 * offset. The data, the font, the colors and the two name labels come from the inherited
 * calculationData, getCondensedFont, getColors, xLabel1 and xLabel2. Page visibility drives the
 * content: when the pager marks the page visible, setData loads the real values with an 800 ms
 * grow animation. When the page is hidden, setEmptyData swaps in zero stacks and keeps the
 * left-axis maximum, so showing the page again replays the animation on the same scale.
 */
package kz.com.selvedex.fragment.calculation;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.DefaultYAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.calculate.CalculationData;
import kz.com.selvedex.util.calculate.ZeroValueFormatter;

public class GraphFragment extends BaseGraphFragment {

    private static final int OFFSET_LABEL_FIRST = 5;
    private static final int OFFSET_LABEL_SECOND = 2;

    private BarChart chart;
    /**
     * Stores the CalculationData in the arguments under GraphContainerFragment.CALCULATE_DATA and
     * records target as the target fragment with request code 0.
     */
    public static Fragment newInstance(CalculationData calculationData, BaseFragment target){
        Fragment fragment = new GraphFragment();
        Bundle args = new Bundle();
        args.putSerializable(GraphContainerFragment.CALCULATE_DATA, calculationData);
        fragment.setArguments(args);
        fragment.setTargetFragment(target, 0);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        chart = findView(view, R.id.chart1);
        chart.setDescription("");
        // Value labels are drawn only while the visible entry count stays under 60; two bars stay
        // well below that limit.
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        // Values are drawn inside the bars, which is why the value text is white.
        chart.setDrawValueAboveBar(false);
        chart.setDoubleTapToZoomEnabled(false);
        Typeface typeFaceCondensed = getCondensedFont();
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(typeFaceCondensed);
        // Left-axis labels show no decimals.
        leftAxis.setValueFormatter(new DefaultYAxisValueFormatter(0));
        chart.getAxisRight().setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setTypeface(typeFaceCondensed);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X-axis labels are turned off; the bar names appear in xLabel1 and xLabel2 instead.
        xAxis.setEnabled(false);
        chart.getLegend().setEnabled(false);

        // A page already visible at creation gets the real data; otherwise it shows zero stacks
        // with the axis top at 15% above getMaxWeight, so a max weight of 200 gives 230.
        if(getUserVisibleHint()) {
            setData(calculationData);
        } else {
            setEmptyData(calculationData);
            // Applied after setEmptyData, whose saved maximum was read before any data existed;
            // later hides then keep this value.
            chart.getAxisLeft().setAxisMaxValue(calculationData.getMaxWeight() * 1.15f);

        }

        final float offset = chart.getXAxis().getXOffset();

        View labelOffsetLeft = findView(view, R.id.left_offset);
        View labelOffsetRight = findView(view, R.id.right_offset);

        LinearLayout.LayoutParams layoutLeft = CastUtils.getLayoutParams(labelOffsetLeft);
        LinearLayout.LayoutParams layoutRight = CastUtils.getLayoutParams(labelOffsetRight);

        // The cast applies to offset alone, so the offset is truncated before multiplying: an
        // offset of 5.6 gives widths of 25 and 10 pixels.
        layoutLeft.width = (int)offset * OFFSET_LABEL_FIRST;
        layoutRight.width = (int)offset * OFFSET_LABEL_SECOND;

        labelOffsetLeft.setLayoutParams(layoutLeft);
        labelOffsetRight.setLayoutParams(layoutRight);
        return view;
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may call this before onCreateView has built the chart; onCreateView covers
        // that case by checking getUserVisibleHint.
        if(chart == null) {
            return;
        }
        if(isVisibleToUser) {
            setData(calculationData);
        } else {
            setEmptyData(calculationData);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_graph;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    private void setData(CalculationData calculationData) {
        if (chart == null || calculationData == null) return;

        ArrayList<String> xVals = new ArrayList<>();
        xVals.add(calculationData.getNameFirst());
        xVals.add(calculationData.getNameSecond());

        // The names go both to the chart's x values and to the separate labels below it.
        xLabel1.setText(calculationData.getNameFirst());
        xLabel2.setText(calculationData.getNameSecond());


        ArrayList<BarEntry> yVals1 = new ArrayList<>();


        float val1 = calculationData.getYieldBasedFirst();
        float val2 = calculationData.getDryingCostFirst();
        float val3 = calculationData.getCostsHumidityFirst();

        // The segments within a bar are ordered yield-based, drying cost, humidity costs; the
        // first item sits at x index 0 and the second at index 1.
        yVals1.add(new BarEntry(new float[]{val1, val2, val3}, 0));


        float val4 = calculationData.getYieldBasedSecond();
        float val5 = calculationData.getDryingCostSecond();
        float val6 = calculationData.getCostsHumiditySecond();


        yVals1.add(new BarEntry(new float[]{val4, val5, val6}, 1));


        BarDataSet set1 = new BarDataSet(yVals1, "");
        set1.setColors(getColors(chart.getContext().getApplicationContext()));
        set1.setStackLabels(new String[]{getString(R.string.graph_costs_humidity), getString(R.string.graph_drying_cost), getString(R.string.graph_yield_based)});
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(xVals, dataSets);
        data.setValueTypeface(getCondensedFont());
        // ZeroValueFormatter formats the shown values here, while the empty variant uses a
        // one-decimal DefaultValueFormatter.
        data.setValueFormatter(new ZeroValueFormatter());
        data.setValueTextSize(16f);
        data.setValueTextColor(Color.WHITE);
        data.setHighlightEnabled(false);
        chart.setData(data);
        // Bars grow over 800 ms with ease-in-out, and the animation replays each time the page
        // becomes visible.
        chart.animateY(800, Easing.EasingOption.EaseInOutQuad);
    }

    private void setEmptyData(CalculationData calculationData) {
        if (chart == null || calculationData == null) return;
        // Reads the current axis top before chart.setData replaces the data, then restores it at
        // the end, so the zeroed bars keep the real data's scale.
        float maxValue = chart.getAxisLeft().mAxisMaximum;
        ArrayList<String> xVals = new ArrayList<>();
        xVals.add(calculationData.getNameFirst());
        xVals.add(calculationData.getNameSecond());

        xLabel1.setText(calculationData.getNameFirst());
        xLabel2.setText(calculationData.getNameSecond());


        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        // Same two x positions as setData, with all three segments at zero, so bar positions and
        // colors match.
        yVals1.add(new BarEntry(new float[]{0, 0, 0}, 0));

        yVals1.add(new BarEntry(new float[]{0, 0, 0}, 1));


        BarDataSet set1 = new BarDataSet(yVals1, "");
        set1.setValueFormatter(new DefaultValueFormatter(1));
        set1.setColors(getColors(chart.getContext().getApplicationContext()));
        set1.setStackLabels(new String[]{getString(R.string.graph_costs_humidity), getString(R.string.graph_drying_cost), getString(R.string.graph_yield_based)});
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(xVals, dataSets);
        data.setValueFormatter(new DefaultValueFormatter(1));
        data.setValueTypeface(getCondensedFont());
        data.setValueFormatter(new DefaultValueFormatter(1));
        data.setValueTextSize(16f);
        data.setValueTextColor(Color.WHITE);
        data.setHighlightEnabled(false);
        chart.setData(data);
        chart.getAxisLeft().setAxisMaxValue(maxValue);
        // No animation here; invalidate redraws the chart at once.
        chart.invalidate();
    }

}
