/*
 * Base for bar charts comparing two products' trial results for 2017 and 2018. When the view is
 * created it styles the chart, registers it for the one-time reveal animation and starts a loader
 * with the subclass's id. In the background, the loader queries each product's trials per year
 * inside the zone and reduces every cursor to one bar with the subclass's computeValues. It then
 * builds one colored dataset per year and counts the products that share trial locations.
 * onLoadFinished shows that count in a hint, shows the bars only when the count is not zero, marks
 * the data ready and triggers the animation.
 */
package kz.com.selvedex.fragment.trial;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.database.SelectionQueryBuilder;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.misc.BaseAsyncLoader;

public abstract class TrialsCompareChartBaseFragment extends TrialsChartBaseFragment implements LoaderManager.LoaderCallbacks<TrialsCompareChartBaseFragment.BarDataHolder> {
    /**
     * Found in onViewCreated; the loader callbacks use it afterwards.
     */
    protected BarChart mChart;
    protected ProgressBar mProgressBar;
    protected TextView mFieldsHint;

    @Override
    public TrialsCompareChartsFragment.Arguments getArgs() {
        // The cast relies on getArgsClass below, which declares the compare Arguments type.
        return (TrialsCompareChartsFragment.Arguments) super.getArgs();
    }

    @Override
    public Class<? extends BaseFragmentArguments> getArgsClass() {
        return TrialsCompareChartsFragment.Arguments.class;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mChart = findView(R.id.chart);
        // Registered before loading starts, so the chart stays hidden until its animation runs.
        setChartToAnimate(mChart);
        mProgressBar = findView(R.id.progressBar);
        mFieldsHint = findView(R.id.fields_hint);

        customizeChart(mChart);

        // initLoader reuses an existing loader with the same id, so a rotation gets the
        // already-loaded result instead of querying again.
        getLoaderManager().initLoader(getDatasetLoaderId(), null, this);
    }

    protected abstract int getDatasetLoaderId();

    @Override
    public Loader<BarDataHolder> onCreateLoader(int id, Bundle args) {
        // Only the subclass's id is handled; the progress bar stays up until onLoadFinished.
        if (id == getDatasetLoaderId()) {
            mProgressBar.setVisibility(View.VISIBLE);
            return onCreateDataSetLoader();
        }

        return null;
    }

    protected abstract BaseDataSetLoader onCreateDataSetLoader();

    @Override
    public void onLoadFinished(Loader<BarDataHolder> loader, BarDataHolder data) {
        mProgressBar.setVisibility(View.GONE);
        // The count is wrapped in bold HTML before going into the hint: a count of 5 becomes
        // "<b>(5)</b>".
        String text = getString(R.string.compare_fields_hint, "<b>(" + data.mCount + ")</b>");
        mFieldsHint.setText(Html.fromHtml(text));
        // With no shared field every bar is empty, and the chart shows its no-data text instead.
        mChart.setData(data.mCount == 0 ? null : data.mBarData);
        mChart.invalidate();
        // Data is marked ready before animateIfNeeded. If the page is not visible yet,
        // setUserVisibleHint starts the animation later.
        setChartDataReady(true);
        animateIfNeeded(mChart);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    protected void customizeChart(BarLineChartBase chart) {
        super.customizeChart(chart);
        // Turns off the touch the base styling enabled, so comparison charts do not pan or zoom.
        chart.setTouchEnabled(false);
    }

    /**
     * Fills one BarDataSet. Each add places its value at the next x index, so the first add is
     * index 0, the first product, and the second is index 1, the second product, matching the
     * label order in setupData.
     */
    private static class DataSetBuilder {
        private final BarDataSet mDataSet;
        private int mAddXPosition = 0;
        private final Context mContext;
        /**
         * Two decimals in the default locale: 3.14159 is shown as "3.14", with a comma separator
         * in locales that use one.
         */
        private ValueFormatter mFloatValueFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return String.format("%.2f", value);
            }
        };

        private DataSetBuilder(String name, Context context) {
            mContext = context;
            mDataSet = new BarDataSet(new ArrayList<BarEntry>(), name);
            mDataSet.setValueTextSize(14f);
            mDataSet.setValueFormatter(mFloatValueFormatter);
        }

        public DataSetBuilder add(float value) {
            mDataSet.addEntry(new BarEntry(value, mAddXPosition++));
            return this;
        }

        public DataSetBuilder into(List<IBarDataSet> dataSets) {
            dataSets.add(mDataSet);
            return this;
        }

        public DataSetBuilder color(@ColorRes int color) {
            mDataSet.setColor(ContextCompat.getColor(mContext, color));
            return this;
        }
    }

    protected abstract static class BaseDataSetLoader extends BaseAsyncLoader<BarDataHolder> {
        private TrialsCompareChartsFragment.Arguments mArguments;

        public BaseDataSetLoader(Context context, TrialsCompareChartsFragment.Arguments arguments) {
            super(context);
            mArguments = arguments;
        }

        @Override
        public BarDataHolder loadInBackground() {
            return setupData(getContext());
        }

        /**
         * Resolves both names, builds one dataset per year with product 1 then product 2, looks up
         * the product type and counts products with shared trial locations. The result is returned
         * as one holder to onLoadFinished.
         */
        private BarDataHolder setupData(Context context) {
            String productName1;
            try {
                // As on the host screen, a failing name lookup falls back to the test-statistic
                // table. The same fallback is repeated for the second product and for the type.
                productName1 = PioneerDatabase.getInstance().getNameForProduct(mArguments.mProductId1);
            } catch (Exception e) {
                productName1 = PioneerDatabase.getInstance().getNameForProductFromTestStatistic(mArguments.mProductId1);
            }
            String productName2;
            try {
                productName2 = PioneerDatabase.getInstance().getNameForProduct(mArguments.mProductId2);
            } catch (Exception e) {
                productName2 = PioneerDatabase.getInstance().getNameForProductFromTestStatistic(mArguments.mProductId2);
            }
            // Used as the x labels of the BarData: index 0 for product 1 and index 1 for product
            // 2.
            List<String> names = Arrays.asList(productName1, productName2);
            List<IBarDataSet> dataSets = new ArrayList<>();
            // The first dataset holds the 2017 bars in its own legend color; the second repeats
            // the steps for 2018.
            new DataSetBuilder(productName2, context)
                    .color(R.color.legend_2017)
                    .add(computeValues(getData(mArguments.mProductId1, 2017)))
                    .add(computeValues(getData(mArguments.mProductId2, 2017)))
                    .into(dataSets);

            new DataSetBuilder(productName2, context)
                    .color(R.color.legend_2018)
                    .add(computeValues(getData(mArguments.mProductId1, 2018)))
                    .add(computeValues(getData(mArguments.mProductId2, 2018)))
                    .into(dataSets);

            // The type comes from the first product only and is passed on to the shared-location
            // count.
            ProductItem.Type type;
            try {
                type = PioneerDatabase.getInstance().getTypeForProduct(mArguments.mProductId1);
            } catch (Exception e) {
                type = PioneerDatabase.getInstance().getTypeForProductTestStatistic(mArguments.mProductId1);
            }
            // This count drives both the hint text and whether onLoadFinished shows the bars or
            // the no-data text.
            int productsWithSameTrialLocationsCount = PioneerDatabase.getInstance()
                    .getProductsWithSameTrialLocationsCount(
                            mArguments.mProductId1,
                            mArguments.mProductId2,
                            type,
                            mArguments,
                            getTrialTypes());
            return new BarDataHolder(new BarData(names, dataSets), productsWithSameTrialLocationsCount);
        }

        /**
         * Combines the zone filter with the listed columns, the subclass's trial types, one hybrid
         * id and one year. The table source is built from both product ids, so each product is
         * read only from trials matched between the two.
         */
        private Cursor getData(int hybridId, int year) {
            SelectionQueryBuilder builder = getArgsReadyBuilder(mArguments, "Longitude", "Latitude", "District");
            builder.addColumns("id AS TrialId",
                    "TypeExperience",
                    "Latitude",
                    "Longitude",
                    "HybridId",
                    "Yield",
                    "Humidity");
            int productId1 = mArguments.mProductId1;
            int productId2 = mArguments.mProductId2;
            builder.setTable(PioneerDatabase.getInstance().getSelectedTrialsSameByGpsUnion(productId1, productId2));
            builder.appendWhereInInt("TypeExperience", getTrialTypes());
            builder.appendWhereEquals("HybridId", hybridId);
            builder.appendWhere("year=" + year);
            return PioneerDatabase.execute(builder.build());
        }

        /**
         * Reduces one product-year query result to a single bar height.
         */
        protected abstract float computeValues(Cursor cursor);

        /**
         * Used both in the per-year queries and in the shared-location count, so the bars and the
         * hint cover the same kinds of trial.
         */
        protected abstract List<Integer> getTrialTypes();
    }

    /**
     * Carries the chart data together with the shared-location count from the background load to
     * onLoadFinished.
     */
    public static class BarDataHolder {
        public final BarData mBarData;
        public final int mCount;

        public BarDataHolder(BarData barData, int count) {
            mBarData = barData;
            mCount = count;
        }
    }
}
