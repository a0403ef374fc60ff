/*
 * Draws one bar chart that compares the revenue of the two options in the inherited calculation
 * data. The option names go into the inherited xLabel1 and xLabel2 views, because the x axis is
 * hidden. onCreateView configures the chart and its axes, then fills it through setData when the
 * page is visible or through setEmptyData when it is not. setUserVisibleHint switches between the
 * two afterwards, so the bars grow from zero each time the page is shown. setEmptyData keeps the
 * current left-axis range, which onCreateView seeds at 115% of the highest revenue, so the scale
 * stays put while the bars are empty. Two spacer views are sized from the x-axis offset to line
 * the labels up with the chart.
 */
package kz.com.selvedex.fragment.calculation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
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

public class RevenueGraphFragment extends BaseGraphFragment {

    private BarChart mChart;
    /**
     * These multiply the x-axis x-offset to size the left and right spacer views beside the name
     * labels.
     */
    private static final int OFFSET_LABEL_FIRST = 8;
    private static final int OFFSET_LABEL_SECOND = 2;

    public static Fragment newInstance(CalculationData calculationData, BaseFragment target) {
        final Fragment fragment = new RevenueGraphFragment();
        final Bundle args = new Bundle();
        args.putSerializable("calculateData", calculationData);
        fragment.setArguments(args);
        fragment.setTargetFragment(target, 0);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mChart = CastUtils.findView(view, R.id.chart1);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);

        mChart.setDescription("");

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);

        // This overrides the earlier true setting, so values are drawn inside the tops of the bars
        // in white text.
        mChart.setDrawValueAboveBar(false);
        mChart.setDoubleTapToZoomEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(getCondensedFont());
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(2);

        // The axis is hidden, and the option names are shown in xLabel1 and xLabel2 instead.
        xAxis.setEnabled(false);

        // Left-axis labels show one decimal digit.
        DefaultYAxisValueFormatter custom = new DefaultYAxisValueFormatter(1);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(getCondensedFont());
        // This asks for about 8 labels. The false flag lets the library round them to even steps
        // instead of forcing exactly 8.
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15% of the axis range free above the tallest bar.
        leftAxis.setSpaceTop(15f);

        mChart.getAxisRight().setEnabled(false);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        if (getUserVisibleHint()) {
            setData(calculationData);
        } else {
            setEmptyData(calculationData);
            // The empty bars are all zero, so the axis maximum is fixed from the real data in
            // advance. A highest revenue of 200 gives a maximum of 230, which matches the 15% top
            // space, and setEmptyData later keeps this bound.
            mChart.getAxisLeft().setAxisMaxValue(calculationData.getMaxRevenue() * 1.15f);
        }

        // The (int) cast applies to offset before the multiply, so the fraction is dropped first.
        // An offset of 5.5 gives widths of 5 × 8 = 40 and 5 × 2 = 10.
        float offset = mChart.getXAxis().getXOffset();
        View labelOffsetLeft = CastUtils.findView(view, R.id.left_offset);
        View labelOffsetRight = CastUtils.findView(view, R.id.right_offset);
        LinearLayout.LayoutParams layoutLeft = CastUtils.getLayoutParams(labelOffsetLeft);
        LinearLayout.LayoutParams layoutRight = CastUtils.getLayoutParams(labelOffsetRight);
        layoutLeft.width = (int) offset * OFFSET_LABEL_FIRST;
        layoutRight.width = (int) offset * OFFSET_LABEL_SECOND;
        labelOffsetLeft.setLayoutParams(layoutLeft);
        labelOffsetRight.setLayoutParams(layoutRight);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mChart stays null until onCreateView has run, and onCreateView itself picks real or
        // empty data from the hint.
        if (mChart != null) {
            if (isVisibleToUser) {
                setData(calculationData);
            } else {
                setEmptyData(calculationData);
            }
        }
    }

    /**
     * Entry index 0 holds the first option's revenue and index 1 the second's, in the same order
     * as the names in xVals.
     */
    private void setData(CalculationData data) {

        ArrayList<String> xVals = new ArrayList<>();
        xVals.add(data.getNameFirst());
        xVals.add(data.getNameSecond());

        xLabel1.setText(data.getNameFirst());
        xLabel2.setText(data.getNameSecond());

        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();

        yVals.add(new BarEntry(data.getRevenueFirst(), 0));
        yVals.add(new BarEntry(data.getRevenueSecond(), 1));


        BarDataSet set1;

        set1 = new BarDataSet(yVals, "DataSet");
        set1.setBarSpacePercent(35f);

        set1.setColor(ContextCompat.getColor(getContext(), R.color.graph_revenue_color));

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        BarData barData = new BarData(xVals, dataSets);
        barData.setValueTextSize(14f);
        barData.setValueTypeface(getCondensedFont());
        barData.setValueFormatter(new DefaultValueFormatter(1));
        // This replaces the 14 set just above, so values are drawn at size 16.
        barData.setValueTextSize(16f);
        barData.setValueTextColor(Color.WHITE);
        barData.setHighlightEnabled(false);

        mChart.setData(barData);
        // setEmptyData leaves zero bars while the page is hidden, so each return to view animates
        // the bars up from the base.
        mChart.animateY(800, Easing.EasingOption.EaseInOutQuad);
    }

    private void setEmptyData(CalculationData data) {
        // The current bounds are read before setData, because new data can make the axis recompute
        // them from the zero values. They are restored afterwards so the empty chart keeps the
        // scale of the real one.
        float minLeftAxisValue = mChart.getAxisLeft().mAxisMinimum;
        float maxLeftAxisValue = mChart.getAxisLeft().mAxisMaximum;
        ArrayList<String> xVals = new ArrayList<>();
        xVals.add(data.getNameFirst());
        xVals.add(data.getNameSecond());

        xLabel1.setText(data.getNameFirst());
        xLabel2.setText(data.getNameSecond());

        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();

        yVals.add(new BarEntry(0, 0));
        yVals.add(new BarEntry(0, 1));


        BarDataSet set1;

        set1 = new BarDataSet(yVals, "DataSet");
        set1.setBarSpacePercent(35f);

        set1.setColor(ContextCompat.getColor(getContext(), R.color.graph_revenue_color));

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        BarData barData = new BarData(xVals, dataSets);
        barData.setValueTypeface(getCondensedFont());
        barData.setValueFormatter(new DefaultValueFormatter(1));
        barData.setValueTextSize(16f);
        barData.setValueTextColor(Color.WHITE);
        barData.setHighlightEnabled(false);

        mChart.setData(barData);
        mChart.getAxisLeft().setAxisMinValue(minLeftAxisValue);
        mChart.getAxisLeft().setAxisMaxValue(maxLeftAxisValue);
        // Redraws without animation, so hiding the page drops the bars at once.
        mChart.invalidate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_graph_revenue;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
