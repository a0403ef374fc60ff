/*
 * Supplies the compare-chart base class with a data set loader limited to the demo and SBS trial
 * types, and enlarges the x-axis text to 14f. The loader's computeValues reduces the queried
 * cursor to its largest Yield value.
 */
package kz.com.selvedex.fragment.trial;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarLineChartBase;

import java.util.Arrays;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.database.CursorUtils;
import kz.com.selvedex.database.PioneerDatabase;

public class TrialsDemoSbsCompareChartFragment extends TrialsCompareChartBaseFragment {

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public boolean hasTitle() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trials_demo_sbs_compare_chart, container, false);
    }

    @Override
    protected BaseDataSetLoader onCreateDataSetLoader() {
        return new DemoSbsDataSetLoader(getContext(), getArgs());
    }

    @Override
    protected void customizeChart(BarLineChartBase chart) {
        super.customizeChart(chart);

        chart.getXAxis().setTextSize(14f);
    }

    @Override
    protected int getDatasetLoaderId() {
        // Loader id for the data set loader; it has to differ from any other loader id used in the
        // same LoaderManager.
        return 12;
    }

    private static class DemoSbsDataSetLoader extends BaseDataSetLoader {

        /**
         * Running maximum kept as a field because the anonymous iterator cannot assign a local
         * variable; it is reset on every call.
         */
        private float mMaxValue;

        public DemoSbsDataSetLoader(Context context, TrialsCompareChartsFragment.Arguments arguments) {
            super(context, arguments);
        }

        private float getMaxProductivity(Cursor c) {
            final int colIndex = c.getColumnIndex("Yield");
            // Float.MIN_VALUE is the smallest positive float, not the most negative, so an empty
            // cursor returns about 1.4e-45 and the result is never below it; yields of 48.5 and
            // 61.2 give 61.2.
            mMaxValue = Float.MIN_VALUE;

            CursorUtils.iterate(c, new CursorUtils.CursorIterator() {
                @Override
                public void consumeRow(Cursor c) {
                    float value = c.getFloat(colIndex);
                    mMaxValue = Math.max(mMaxValue, value);
                }
            });
            return mMaxValue;
        }

        @Override
        protected float computeValues(Cursor cursor) {
            return getMaxProductivity(cursor);
        }

        @Override
        protected List<Integer> getTrialTypes() {
            // Only demo and SBS trial types are requested from the base loader.
            return Arrays.asList(PioneerDatabase.TEST_TYPE_DEMO, PioneerDatabase.TEST_TYPE_SBS);
        }
    }
}
