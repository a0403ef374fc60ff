/*
 * Base for chart screens. It reads a CalculationData from the "calculateData" argument. It turns
 * each x-axis label whose hybrid id is not -1 into a button. A label click is forwarded as a
 * culture id and hybrid id to an OnHybridClickListener, which is resolved from the target or
 * parent fragment on attach. Subclasses supply a layout containing chart_x_label1 and
 * chart_x_label2.
 */
package kz.com.selvedex.fragment.calculation;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.FontCache;
import kz.com.selvedex.util.Utils;
import kz.com.selvedex.util.calculate.CalculationData;

public abstract class BaseGraphFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Series colors; getColors resolves them in this order, so index c of its result matches index
     * c here.
     */
    protected static final int[] CHART_COLORS = new int[] {
            R.color.graph_yield_based,
            R.color.graph_costs_humidity,
            R.color.graph_drying_cost
    };
    /**
     * Set in onAttach; onClick relies on it being present whenever a label is clickable.
     */
    protected RevenueOptionsFragment.OnHybridClickListener onHybridClickListener;
    protected CalculationData calculationData;
    protected TextView xLabel1;
    protected TextView xLabel2;

    protected abstract int getLayoutId();

    /**
     * A labelResId of 0 removes the background, and clickable false with a null listener leaves
     * the label as plain text; onCreateView uses both forms.
     */
    protected static void setupLabel(TextView label, @DrawableRes int labelResId, @ColorRes int textColor,
                                   boolean clickable, View.OnClickListener clickListener) {
        label.setBackgroundResource(labelResId);
        label.setTextColor(ContextCompat.getColor(label.getContext(), textColor));
        label.setClickable(clickable);
        label.setOnClickListener(clickListener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e("qwe", getTargetFragment() + "");
        Log.e("qwe", getParentFragment() + "");
        onHybridClickListener = (RevenueOptionsFragment.OnHybridClickListener) Utils.obtainListener(getTargetFragment(),
                getParentFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        if (getArguments() != null && getArguments().containsKey("calculateData")) {
            calculationData = (CalculationData) getArguments().getSerializable("calculateData");
        }
        // Without data the view is returned as inflated, so xLabel1 and xLabel2 stay null and keep
        // their layout defaults.
        if (null == calculationData) {
            return rootView;
        }

        xLabel1 = findView(rootView, R.id.chart_x_label1);
        xLabel2 = findView(rootView, R.id.chart_x_label2);
        // -1 marks an absent hybrid: its label gets black text and no listener, so onClick only
        // fires for a label with a real id.
        if (calculationData.getHybridIdFirst() != -1) {
            setupLabel(xLabel1, R.drawable.graph_label_selector, R.color.md_white_1000, true, this);
        } else {
            setupLabel(xLabel1, 0, R.color.md_black_1000, false, null);
        }
        if (calculationData.getHybridIdSecond() != -1) {
            setupLabel(xLabel2, R.drawable.graph_label_selector, R.color.md_white_1000, true, this);
        } else {
            setupLabel(xLabel2, 0, R.color.md_black_1000, false, null);
        }

        return rootView;
    }

    /**
     * For the three entries in CHART_COLORS the result has length 3, each a color int resolved
     * against the given context.
     */
    protected static int[] getColors(Context context){
        int count = CHART_COLORS.length;
        int[] colors = new int[count];
        for (int c = 0; c < count; c++)
            colors[c] = ContextCompat.getColor(context, CHART_COLORS[c]);
        return colors;
    }

    protected Typeface getCondensedFont() {
        return FontCache.get(getString(R.string.font_condensed), getContext());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chart_x_label1:
                onHybridClickListener.onHybridClick(calculationData.getCultureId(), calculationData.getHybridIdFirst());
                break;
            case R.id.chart_x_label2:
                onHybridClickListener.onHybridClick(calculationData.getCultureId(), calculationData.getHybridIdSecond());
                break;
        }
    }
}
