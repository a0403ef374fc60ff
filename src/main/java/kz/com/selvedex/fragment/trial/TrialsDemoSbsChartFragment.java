/*
 * Shows trial results as a scatter chart of yield against harvest humidity, split by year and
 * trial type. On view creation the fragment sets up the chart and starts a loader. DataLoader
 * queries trial rows in the background, turns each row into a TrialItem, sorts the items by
 * humidity and uses DataSetBuilder to make up to four styled point sets. When loading finishes,
 * the fragment sets the chart data and reveals the legend views those sets used. Tapping a point
 * opens InfoBottomSheet with the TrialItem attached to that point, and the sheet can open the
 * trial's map or the hybrid's details.
 */
package kz.com.selvedex.fragment.trial;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.hybrid.HybridDetailsActivity;
import kz.com.selvedex.activity.trial.TrialLocationMapActivity;
import kz.com.selvedex.database.CursorUtils;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.database.SelectionQueryBuilder;
import kz.com.selvedex.databinding.ViewDemoSbsMarkerViewBinding;
import kz.com.selvedex.fragment.BaseBottomSheetDialogFragment;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.misc.BaseAsyncLoader;
import kz.com.selvedex.misc.chart.ChartSelectionHandler;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.Utils;

public class TrialsDemoSbsChartFragment extends TrialsChartBaseFragment
    implements ChartSelectionHandler.OnChartSelectedListener,
    LoaderManager.LoaderCallbacks<TrialsDemoSbsChartFragment.DataLoader.AdvScatterData> {

    /**
     * Id of the single loader this fragment starts; initLoader with an id that already has a
     * loader reuses it and its last result instead of creating a new one, for example after a
     * configuration change.
     */
    private static final int LOADER_MAIN = 1;
    /**
     * Assigned in onViewCreated before the loader starts, because onLoadFinished writes straight
     * to it.
     */
    private ScatterChart mChart;

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public boolean hasTitle() {
        return false;
    }

    @Override
    public Class<? extends BaseFragment.BaseFragmentArguments> getArgsClass() {
        return TrialsChartsFragment.Arguments.class;
    }

    @Override
    public TrialsChartsFragment.Arguments getArgs() {
        // The cast holds because getArgsClass declares TrialsChartsFragment.Arguments as the
        // arguments type.
        return (TrialsChartsFragment.Arguments) super.getArgs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trials_demo_sbs_results_graph, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mChart = findView(R.id.chart);

        setChartToAnimate(mChart);

        customizeChart(mChart);

        // The fragment itself receives selections, so a tap on a point reaches onValueSelected.
        ChartSelectionHandler.attach(mChart, this);

        // Started last, so the chart is found, styled and listening for selections before any
        // result can be delivered.
        getLoaderManager().initLoader(LOADER_MAIN, null, this);
    }

    @Override
    public Loader<DataLoader.AdvScatterData> onCreateLoader(int id, Bundle args) {
        // Each loader gets the fragment's current arguments, whose location and product id pick
        // the table and hybrid queried in loadInBackground.
        return new DataLoader(getContext(), getArgs());
    }

    @Override
    public void onLoadFinished(Loader<DataLoader.AdvScatterData> loader, DataLoader.AdvScatterData data) {
        // data is null when no year and type combination had points; the chart is then left
        // without data, but setChartDataReady and animateIfNeeded still run.
        if (data != null) {
            mChart.setData(data);
            // Only legend labels for years and types that produced at least one point are made
            // visible; for example, if only 2018 SBS rows exist, just label_2018 and label_sbs are
            // shown.
            for (Integer i : data.mLegendViewIds) {
                findView(i).setVisibility(View.VISIBLE);
            }
        }
        setChartDataReady(true);
        animateIfNeeded(mChart);
    }

    @Override
    public void onLoaderReset(Loader<DataLoader.AdvScatterData> loader) {

    }

    /**
     * Called when nothing has been selected or an "un-select" has been made.
     */
    @Override
    public void onNothingSelected() {
        // nop
    }

    /**
     * Called when a value has been selected inside the chart.
     *
     * @param e The selected Entry.
     */
    @Override
    public void onValueSelected(Entry e) {
        // The Entry's data object is the TrialItem attached in TrialItem.toEntry, so the cast
        // holds for every point built by DataSetBuilder; the location from the arguments is passed
        // on for the map button.
        InfoBottomSheet.newInstance((TrialItem) e.getData(), getArgs().mLocation).show(getFragmentManager(), null);
    }

    /**
     * Bottom sheet with one trial's details; it is built through newInstance so that its arguments
     * carry the TrialItem and location read in onCreateDialogView.
     */
    public static class InfoBottomSheet extends BaseBottomSheetDialogFragment {

        public static final String EXTRA_TRIAL_ITEM = "trialItem";
        private static final String EXTRA_TRIAL_ITEM_LOCATION = "triallocation";
        private ViewDemoSbsMarkerViewBinding mBinding;

        @Override
        public View onCreateDialogView(Bundle savedInstanceState) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.view_demo_sbs_marker_view, null);
            mBinding = ViewDemoSbsMarkerViewBinding.bind(v);

            TrialItem trialItem = CastUtils.getSerializable(getArguments(), EXTRA_TRIAL_ITEM);
            String location = getArguments().getString(EXTRA_TRIAL_ITEM_LOCATION);
            mBinding.setTrial(trialItem);

            // A hybrid id of -1 hides the details button and shows the plain name text instead;
            // any other id, including 0 from a null HybridId column, shows the button.
            if (trialItem.mHybridId == -1) {
                mBinding.btnHybrid.setVisibility(View.GONE);
                mBinding.textHybridName.setVisibility(View.VISIBLE);
            } else {
                mBinding.btnHybrid.setVisibility(View.VISIBLE);
                mBinding.textHybridName.setVisibility(View.GONE);
            }

            // The harvest humidity shown depends on the culture: 7% for CULTURE_SUNFLOWER and
            // CULTURE_PARE_ARDENT, and 14% for every other culture id.
            if (trialItem.mCultureId == PioneerDatabase.CULTURE_SUNFLOWER || trialItem.mCultureId == PioneerDatabase.CULTURE_PARE_ARDENT) {
                mBinding.textHarvesting.setText(getString(R.string.text_harvesting_with_humidity_args, "7%"));
            } else {
                mBinding.textHarvesting.setText(getString(R.string.text_harvesting_with_humidity_args, "14%"));
            }

            // The listeners capture trialItem and location as read when the view was built, so
            // each click uses those values.
            mBinding.btnMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrialLocationMapActivity.startActivity(getBaseActivity(),  trialItem.mTrialId, location);
                }
            });

            mBinding.btnHybrid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HybridDetailsActivity.startActivity(getBaseActivity(), trialItem.mHybridId, trialItem.mCultureId);
                }
            });

            setInitiallyExpanded(true);

            return v;
        }

        /**
         * The TrialItem is stored as a Serializable, so every field it holds has to stay
         * serializable for the sheet to be rebuilt from its arguments.
         */
        public static InfoBottomSheet newInstance(TrialItem entry, String location) {
            Bundle args = new Bundle();
            args.putSerializable(EXTRA_TRIAL_ITEM, entry);
            args.putString(EXTRA_TRIAL_ITEM_LOCATION, location);

            InfoBottomSheet fragment = new InfoBottomSheet();
            fragment.setArguments(args);

            return fragment;
        }
    }

    /**
     * Holds one trial row with final fields; the point's x is harvest humidity and its y is yield,
     * and missing optional columns get fallback values instead of nulls.
     */
    public static class TrialItem implements Serializable, ChartEntry {

        public final float mProductivity, mHumidity;
        public final ProductItem.TrialType mTrialType;
        public final String mRegionName;
        public final String mDistrictName, mHybridName;
        public final int mSowingNorm, mDensityHarvesting;
        public final String mDumpingOff;
        public final String mFarmName, mPredecessor, mLocality;
        public final String mSowingDate, mHarvestDate;
        public final String mBasicTillage;
        public final int mTrialId;
        public final int mHybridId, mCultureId;
        public final String mCompany;
        public final String mIrrigation;
        public final int mYear;

        /**
         * Reads the row at the cursor's current position and does not move or close the cursor.
         * Nullable int columns fall back to -1 (density, sowing norm) or 0 (hybrid, culture), and
         * nullable text falls back to an empty string. Humidity, Yield, year, id and
         * TypeExperience are read without a null check.
         */
        public TrialItem(Cursor c) {
            mHumidity = Utils.getFloat(c, "Humidity");
            mProductivity = Utils.getFloat(c, "Yield");
            mDensityHarvesting = !Utils.isNull(c, "DensityHarvesting") ? Utils.getInt(c, "DensityHarvesting") : -1;
            mSowingNorm = !Utils.isNull(c, "SowingNorm") ? Utils.getInt(c, "SowingNorm") : -1;
            mDumpingOff = !Utils.isNull(c, "DampingOff") ? Utils.getString(c, "DampingOff") : "";
            mHybridName = !Utils.isNull(c, "HybridName") ? Utils.getString(c, "HybridName") : "";
            mFarmName = !Utils.isNull(c, "FarmName") ? Utils.getString(c, "FarmName") : "";
            mPredecessor = !Utils.isNull(c, "Predecessor") ? Utils.getString(c, "Predecessor") : "";
            mLocality = !Utils.isNull(c, "Locality") ? Utils.getString(c, "Locality") : "";
            mSowingDate = !Utils.isNull(c, "SowingDate") ? Utils.getString(c, "SowingDate") : "";
            mHarvestDate = !Utils.isNull(c, "HarvestDate") ? Utils.getString(c, "HarvestDate") : "";
            mBasicTillage = !Utils.isNull(c, "BasicTillage") ? Utils.getString(c, "BasicTillage") : "";
            mIrrigation = !Utils.isNull(c, "Irrigation") ? Utils.getString(c, "Irrigation") : "";
            mHybridId = !Utils.isNull(c, "HybridId") ? Utils.getInt(c, "HybridId") : 0;
            mCultureId = !Utils.isNull(c, "CultureId") ? Utils.getInt(c, "CultureId") : 0;
            mCompany = !Utils.isNull(c, "Company") ? Utils.getString(c, "Company") : "";
            mYear = Utils.getInt(c, "year");
            mTrialId = Utils.getInt(c, "id");

            int trialType = Utils.getInt(c, "TypeExperience");
            // Region and district are looked up by index because the column may be missing from
            // the result; getColumnIndex then returns -1 and the field becomes empty.
            int indexRegion = c.getColumnIndex("RegionName");
            int indexDistrict = c.getColumnIndex("DistrictName");

            if (indexRegion != -1) {
                mRegionName = Utils.getString(c, "RegionName");
            } else {
                mRegionName = "";
            }

            if (indexDistrict != -1) {
                mDistrictName = Utils.getString(c, "DistrictName");
            } else {
                mDistrictName = "";
            }

            // Only TEST_TYPE_DEMO and TEST_TYPE_SBS map to their own types; any other
            // TypeExperience value becomes Trades, which DataSetBuilder never selects, so such
            // rows are never plotted.
            mTrialType = trialType == PioneerDatabase.TEST_TYPE_DEMO ? ProductItem.TrialType.Demo : trialType == PioneerDatabase.TEST_TYPE_SBS
                    ? ProductItem.TrialType.SBS : ProductItem.TrialType.Trades;
        }

        @Override
        public String toString() {
            return "TrialItem{" +
                    "mProductivity=" + mProductivity +
                    ", mHumidity=" + mHumidity +
                    ", mTrialType=" + mTrialType +
                    ", mRegionName='" + mRegionName +
                    "', mDistrictName='" + mDistrictName +
                    "', mHybridName='" + mHybridName +
                    "', mSowingNorm=" + mSowingNorm +
                    ", mDensityHarvesting=" + mDensityHarvesting +
                    ", mDumpingOff=" + mDumpingOff +
                    ", mFarmName='" + mFarmName +
                    "', mPredecessor='" + mPredecessor +
                    "', mLocality='" + mLocality +
                    "', mSowingDate='" + mSowingDate +
                    "', mHarvestDate='" + mHarvestDate +
                    "', mBasicTillage='" + mBasicTillage
                    + "', mTrialId=" + mTrialId + "}";
        }

        /**
         * The entry's value is the yield and its x index is whatever getXIndex returns for this
         * item's humidity within the sorted humidityValues list; the item itself is attached as
         * the entry's data for onValueSelected.
         */
        public Entry toEntry(List<Float> humidityValues) {
            return new Entry(mProductivity, getXIndex(humidityValues, mHumidity), this);
        }

        @Override
        public float getX() {
            return mHumidity;
        }

        @Override
        public float getY() {
            return mProductivity;
        }
    }

    /**
     * Runs the query off the main thread and hands the fragment a finished AdvScatterData, or null
     * when nothing can be plotted.
     */
    protected static class DataLoader extends BaseAsyncLoader<DataLoader.AdvScatterData> {

        private final TrialsChartsFragment.Arguments mArguments;

        public DataLoader(Context context, TrialsChartsFragment.Arguments arguments) {
            super(context);

            mArguments = arguments;
        }

        @Override
        public AdvScatterData loadInBackground() {
            // The location string picks the source: europe_ukraine reads the European statistics
            // table, and every other value reads the general one.
            if (mArguments.mLocation.equals("europe_ukraine")) {
                return makeChartData(getDemoEuropeAndSbsTrials());
            } else {
                return makeChartData(getDemoAndSbsTrials());
            }
        }

        /**
         * Sorts trialItems in place by ascending humidity and returns their humidity values in
         * that order, one per item, so duplicates stay; for example, humidities 15.2, 12.0, 15.2
         * give [12.0, 15.2, 15.2]. This list serves as the x axis for every data set.
         */
        private List<Float> makeXValues(List<TrialItem> trialItems) {
            Collections.sort(trialItems, new Comparator<TrialItem>() {
                @Override
                public int compare(TrialItem trial1, TrialItem trial2) {
                    // signum turns the float difference into -1, 0 or 1; casting the raw
                    // difference to int would turn a gap of 0.4 into 0 and treat unequal values as
                    // equal.
                    return (int) Math.signum(trial1.mHumidity - trial2.mHumidity);
                }
            });

            List<Float> humidityValues = new ArrayList<>();
            for (TrialItem trial : trialItems) {
                humidityValues.add(trial.mHumidity);
            }
            return humidityValues;
        }

        private AdvScatterData makeChartData(List<TrialItem> trialItems) {
            List<Float> xValues = makeXValues(trialItems);
            // Labels come from the same sorted list, so label n names the humidity at x index n.
            List<String> xValueLabels = Utils.toStringList(xValues);

            List<IScatterDataSet> dataSets = new ArrayList<>();

            // Color marks the year, and the flag passed to decor marks the type: true for SBS and
            // false for Demo.
            int legendItem2017Color = ContextCompat.getColor(getContext(), R.color.legend_2017);
            int legendItem2018Color = ContextCompat.getColor(getContext(), R.color.legend_2018);
            // One set shared by all four builders, so the fragment can show every legend label
            // that any set used.
            Set<Integer> legendViewIds = new HashSet<>();

            // Only 2017 and 2018 are plotted, in the order 2017 SBS, 2017 Demo, 2018 SBS, 2018
            // Demo; rows from other years are loaded but dropped.
            new DataSetBuilder(xValues, trialItems)
                    .selectItems(2017, ProductItem.TrialType.SBS)
                    .decor(legendItem2017Color, true)
                    .into(dataSets, legendViewIds, getContext());

            new DataSetBuilder(xValues, trialItems)
                    .selectItems(2017, ProductItem.TrialType.Demo)
                    .decor(legendItem2017Color, false)
                    .into(dataSets, legendViewIds, getContext());

            new DataSetBuilder(xValues, trialItems)
                    .selectItems(2018, ProductItem.TrialType.SBS)
                    .decor(legendItem2018Color, true)
                    .into(dataSets, legendViewIds, getContext());

            new DataSetBuilder(xValues, trialItems)
                    .selectItems(2018, ProductItem.TrialType.Demo)
                    .decor(legendItem2018Color, false)
                    .into(dataSets, legendViewIds, getContext());

            // Returning null instead of empty data lets onLoadFinished skip setting chart data
            // when no combination had entries.
            if (!dataSets.isEmpty()) {
                return new AdvScatterData(xValueLabels, dataSets, legendViewIds);
            } else {
                return null;
            }
        }

        /**
         * Prepares the builder with the general table's longitude, latitude and district column
         * names, queries the argument's product id, and turns every row into a TrialItem.
         */
        public List<TrialItem> getDemoAndSbsTrials() {
            SelectionQueryBuilder builder = getArgsReadyBuilder(mArguments, "testStatistic.Longitude", "testStatistic.Latitude", "District");
            Cursor c = getDemoAndSbsTrials(builder, mArguments.mProductId);

            return CursorUtils.toList(c, new CursorUtils.CursorConsumer<TrialItem>() {
                @Override
                public TrialItem consumeRow(Cursor c) {
                    return new TrialItem(c);
                }
            });
        }

        /**
         * Same as getDemoAndSbsTrials, but with the European table's longitude, latitude and
         * district id column names and the European query.
         */
        public List<TrialItem> getDemoEuropeAndSbsTrials() {
            SelectionQueryBuilder builder = getArgsReadyBuilder(mArguments, "StatisticsDataEurope.Longitude",
                    "StatisticsDataEurope.Latitude", "DistrictId");
            Cursor c = getEuropeDemoAndSbsTrials(builder, mArguments.mProductId);

            return CursorUtils.toList(c, new CursorUtils.CursorConsumer<TrialItem>() {
                @Override
                public TrialItem consumeRow(Cursor c) {
                    return new TrialItem(c);
                }
            });
        }

        /**
         * A null builder is replaced by a fresh one. Columns are aliased to the names TrialItem
         * reads, such as HybridName, RegionName and DistrictName. Rows with HybridId 0 or with a
         * different Company value are excluded, and only the given hybrid id is kept.
         */
        private Cursor getDemoAndSbsTrials(SelectionQueryBuilder builder, int hybridId) {
            if (builder == null) {
                builder = new SelectionQueryBuilder();
            }

            builder.setTable("testStatistic");

            builder.addColumns("testStatistic.id", "testStatistic.FarmName");
            builder.addColumns("testStatistic.DampingOff", "testStatistic.SowingNorm");
            builder.addColumns("testStatistic.Hybrid as HybridName");
            builder.addColumns("testStatistic.DensityHarvesting", "Humidity");
            builder.addColumns("Yield", "TypeExperience", "testStatistic.Region AS RegionName");
            builder.addColumns("testStatistic.District AS DistrictName", "testStatistic.Predecessor");
            builder.addColumns("Locality", "SowingDate");
            builder.addColumns("BasicTillage", "HarvestDate");
            builder.addColumns("Irrigation", "HybridId", "year");
            builder.addColumns("CultureId", "Company");

            builder.appendWhere("testStatistic.HybridId<>0");
            builder.appendWhere("testStatistic.Company = 'Pioneer'");

            builder.appendWhereEquals("HybridId", hybridId);

            return PioneerDatabase.execute(builder.build());
        }
        /**
         * Queries the European table, keeping only demo and SBS trial types for the given hybrid
         * id; as above, a null builder is replaced by a new one.
         */
        private Cursor getEuropeDemoAndSbsTrials(SelectionQueryBuilder builder, int hybridId) {
            if (builder == null) {
                builder = new SelectionQueryBuilder();
            }

            builder.setTable("StatisticsDataEurope");

            builder.addColumns("StatisticsDataEurope.id", "year");
            builder.addColumns("ProductivityStandardHumidity", "HumidityHarvesting", "TestTypeId");
            builder.appendWhereInInt("TypeExperience", PioneerDatabase.TEST_TYPE_DEMO, PioneerDatabase.TEST_TYPE_SBS);
            builder.appendWhereEquals("HybridId", hybridId);
            return PioneerDatabase.execute(builder.build());
        }

        /**
         * Scatter data that also carries the legend view ids collected while its sets were built,
         * so onLoadFinished can reveal them.
         */
        public static class AdvScatterData extends ScatterData {

            public final Set<Integer> mLegendViewIds;

            public AdvScatterData(List<String> xVals, List<IScatterDataSet> dataSets,
                                  Set<Integer> legendViewIds) {
                super(xVals, dataSets);
                this.mLegendViewIds = legendViewIds;
            }
        }
    }

    /**
     * Builds one scatter data set per call chain: selectItems, then decor, then into. Calling
     * decor before selectItems leaves mItems null, and calling into before decor leaves mDataSet
     * null. Each instance handles one year and type pair and keeps its own legend ids.
     */
    private static class DataSetBuilder {

        /**
         * Legend view ids exist only for 2017, 2018, SBS and Demo, which are the only keys
         * makeChartData passes.
         */
        private final Map<Integer,Integer> mYearsLegendMap = new HashMap<>();
        private final Map<ProductItem.TrialType,Integer> mTypesLegendMap = new HashMap<>();

        {
            mYearsLegendMap.put(2017, R.id.label_2017);
            mYearsLegendMap.put(2018, R.id.label_2018);
            mTypesLegendMap.put(ProductItem.TrialType.SBS, R.id.label_sbs);
            mTypesLegendMap.put(ProductItem.TrialType.Demo, R.id.label_demo);
        }

        private final List<TrialItem> mTrials;
        private List<TrialItem> mItems;
        private IScatterDataSet mDataSet;
        /**
         * The shared sorted humidity list, used to turn each item's humidity into an x index.
         */
        private final List<Float> mXValues;
        private Set<Integer> mLegendItems = new HashSet<>();

        public DataSetBuilder(List<Float> xValues, List<TrialItem> trials) {
            mXValues = xValues;
            mTrials = trials;
        }

        /**
         * Legend ids are recorded only when the filter found items, so a year or type without rows
         * leaves its label hidden; for example, 2017 Demo with zero rows adds nothing here.
         */
        public DataSetBuilder selectItems(int year, ProductItem.TrialType trialType) {
            mItems = filterItems(mTrials, year, trialType);

            if (mItems.size() != 0) {
                addLegendItem(mTypesLegendMap.get(trialType));
                addLegendItem(mYearsLegendMap.get(year));
            }

            return this;
        }

        /**
         * Builds the set from the items chosen by selectItems; passing true gives each point a
         * transparent hole, and passing false gives a solid circle.
         */
        public DataSetBuilder decor(@ColorInt int color, boolean filled) {
            mDataSet = makeDataSet(mItems, mXValues, color, filled);
            return this;
        }

        /**
         * A set with no entries is not added to dataSets, while the legend ids are merged either
         * way; they are present only when selectItems found items.
         */
        public DataSetBuilder into(List<IScatterDataSet> dataSets, Set<Integer> legendViewIds, Context context) {
            if (mDataSet.getEntryCount() > 0) {
                setDataSetStyle((ScatterDataSet) mDataSet, context);
                dataSets.add(mDataSet);
            }
            legendViewIds.addAll(mLegendItems);
            return this;
        }

        private void addLegendItem(@IdRes Integer resId) {
            mLegendItems.add(resId);
        }

        /**
         * {@param data} can be both Trials or Demo experiments.
         */
        private List<TrialItem> filterItems(List<TrialItem> data, int year, ProductItem.TrialType trialType) {
            // Keeps items whose year and trial type both match, in the humidity order left by
            // makeXValues.
            List<TrialItem> selectedData = new ArrayList<>();
            for (TrialItem trialItem : data) {
                if (trialItem.mYear == year && trialItem.mTrialType == trialType) {
                    selectedData.add(trialItem);
                }
            }
            return selectedData;
        }

        /**
         * Converts each item to an entry indexed into xValues and applies fixEntriesDisappearing
         * to the list before building the set. The set has no label, uses 13f circles in the given
         * color and draws no value text.
         */
        private IScatterDataSet makeDataSet(List<TrialItem> data, List<Float> xValues, int color, boolean hollow) {
            List<Entry> entries = new ArrayList<>();
            for (TrialItem trialItem : data) {
                entries.add(trialItem.toEntry(xValues));
            }

            fixEntriesDisappearing(entries);

            ScatterDataSet dataSet = new ScatterDataSet(entries, null);
            dataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
            dataSet.setScatterShapeSize(13f);
            dataSet.setColor(color);
            dataSet.setDrawValues(false);

            // A hollow set gets a transparent center of radius 3f, so SBS points show as rings
            // next to the solid Demo points.
            if (hollow) {
                dataSet.setScatterShapeHoleColor(Color.TRANSPARENT);
                dataSet.setScatterShapeHoleRadius(3f);
            }
            return dataSet;
        }
    }
}
