/*
 * Shows a scatter chart of the trials recorded at one exact latitude and longitude for one
 * culture. A loader queries testStatistic joined to Hybrids and turns each row into a TrialItem.
 * It sorts the items by humidity to get the x labels, then splits them into a hybrid-id-0 set and
 * a non-zero set, collecting the legend view ids of the sets that have points. onViewCreated
 * prepares the chart and starts the loader, and onLoadFinished fills the chart, reveals the
 * legends and binds the header. Tapping a point opens ZeroBottomSheet for hybrid id 0, or
 * InfoBottomSheet for any other id.
 */
package kz.com.selvedex.fragment.trial.hidden;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.trial.TrialLocationMapActivity;
import kz.com.selvedex.database.CursorUtils;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.SelectionQueryBuilder;
import kz.com.selvedex.databinding.FragmentHiddenTrialsDetailBinding;
import kz.com.selvedex.databinding.ViewDemoSbsMarkerViewZeroBinding;
import kz.com.selvedex.fragment.BaseBottomSheetDialogFragment;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.trial.TrialsDemoSbsChartFragment.InfoBottomSheet;
import kz.com.selvedex.fragment.trial.TrialsDemoSbsChartFragment.TrialItem;
import kz.com.selvedex.misc.BaseAsyncLoader;
import kz.com.selvedex.misc.chart.ChartSelectionHandler;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.Utils;

public class HiddenTrialDetailFragment extends HiddenTrialChartBaseFragment implements ChartSelectionHandler.OnChartSelectedListener, LoaderManager.LoaderCallbacks<HiddenTrialDetailFragment.DataLoader.AdvScatterData> {

    /**
     * Id of the single loader this fragment registers with its LoaderManager in onViewCreated.
     */
    private static final int LOADER_DETAIL = 2;
    private ScatterChart mChart;
    FragmentHiddenTrialsDetailBinding mBinding;

    @Override
    public String getTitle() {
        return getString(R.string.title_activity_trial_location_map);
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hidden_trials_detail, container, false);
        mBinding = FragmentHiddenTrialsDetailBinding.bind(view);
        return view;
    }

    /**
     * Fluent builder whose calls must run in the order selectItems, decor, into: decor reads the
     * list that selectItems stores, and into reads the data set that decor builds.
     */
    private static class DataSetBuilder {
        private final List<TrialItem> mTrials;
        private final List<Float> mXValues;
        private List<TrialItem> mItems;
        private IScatterDataSet mDataSet;
        /**
         * Maps the "other" flag to a legend label view id: false gives the Pioneer label and true
         * gives the other label.
         */
        private final Map<Boolean, Integer> mTypesLegendMap = new HashMap<>();
        private Set<Integer> mLegendItems = new HashSet<>();

        {
            mTypesLegendMap.put(false, R.id.label_pioneer);
            mTypesLegendMap.put(true, R.id.label_other);
        }

        public DataSetBuilder(List<Float> xValues, List<TrialItem> trials) {
            mXValues = xValues;
            mTrials = trials;
        }

        /**
         * The legend id is recorded only when the filtered list is non-empty, so the legend of an
         * empty category stays hidden.
         */
        public DataSetBuilder selectItems(boolean other) {
            mItems = filterItems(mTrials, other);
            if (mItems.size() != 0)
                addLegendItem(mTypesLegendMap.get(other));
            return this;
        }

        private void addLegendItem(@IdRes Integer legendId) {
            mLegendItems.add(legendId);
        }

        public DataSetBuilder decor(@ColorInt int color, boolean bShapeHollow) {
            mDataSet = makeDataSet(mItems, mXValues, color, bShapeHollow);
            return this;
        }

        /**
         * An empty data set is not added to the chart, but the legend ids are still copied; they
         * are already empty in that case because selectItems skipped them.
         */
        public DataSetBuilder into(List<IScatterDataSet> dataSets, Set<Integer> legendItems, Context context) {
            if (mDataSet.getEntryCount() > 0) {
                setDataSetStyle((ScatterDataSet) mDataSet, context);
                dataSets.add(mDataSet);
            }
            legendItems.addAll(mLegendItems);
            return this;
        }

        // Items without a hybrid (id 0) are "other", the rest are Pioneer hybrids
        private List<TrialItem> filterItems(List<TrialItem> items, boolean other) {
            List<TrialItem> res = new ArrayList<TrialItem>();
            for (TrialItem item : items)
                if ((other ? item.mHybridId == 0 : item.mHybridId != 0))
                    res.add(item);
            return res;
        }

        /**
         * Builds one Entry per item, placing it on the x axis from the shared humidity list; then
         * sets circles of size 13 with no value labels, and a transparent hole of radius 3 when a
         * hollow shape is asked for.
         */
        private IScatterDataSet makeDataSet(List<TrialItem> items, List<Float> xValues, int color, boolean bShapeHollow) {
            List<Entry> entries = new ArrayList<>();
            for (TrialItem item : items)
                entries.add(item.toEntry(xValues));

            fixEntriesDisappearing(entries);

            ScatterDataSet dataSet = new ScatterDataSet(entries, null);
            dataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
            dataSet.setScatterShapeSize(13);
            dataSet.setColor(color);
            dataSet.setDrawValues(false);

            if (bShapeHollow) {
                dataSet.setScatterShapeHoleColor(Color.TRANSPARENT);
                dataSet.setScatterShapeHoleRadius(3f);
            }

            return dataSet;
        }

    }

    /**
     * Runs the query and chart building in the background and hands an AdvScatterData, or null, to
     * the fragment's loader callbacks.
     */
    protected static class DataLoader extends BaseAsyncLoader<DataLoader.AdvScatterData> {

        private final Arguments mArguments;

        public DataLoader(Context context, Arguments args) {
            super(context);
            mArguments = args;
        }

        @Override
        public AdvScatterData loadInBackground() {
            Cursor cursor = getTradesTrials();
            List<TrialItem> trials = CursorUtils.toList(cursor, new CursorUtils.CursorConsumer<TrialItem>() {
                @Override
                public TrialItem consumeRow(Cursor cursor) {
                    return new TrialItem(cursor);
                }
            });
            return makeChartData(trials);
        }

        /**
         * The WHERE clause is built from the culture id and the coordinates written as Java
         * numbers, so only rows whose Latitude and Longitude equal those values are returned.
         */
        private Cursor getTradesTrials() {
            SelectionQueryBuilder queryBuilder = new SelectionQueryBuilder();
            queryBuilder.setTable("testStatistic");
            queryBuilder.addColumns("testStatistic.id", "testStatistic.FarmName");
            queryBuilder.addColumns("testStatistic.DampingOff", "testStatistic.SowingNorm");
            queryBuilder.addColumns("testStatistic.Hybrid as HybridName");
            queryBuilder.addColumns("testStatistic.DensityHarvesting", "testStatistic.Humidity");
            queryBuilder.addColumns("testStatistic.Yield", "testStatistic.TypeExperience", "testStatistic.Region AS RegionName");
            queryBuilder.addColumns("testStatistic.District AS DistrictName", "testStatistic.Predecessor");
            queryBuilder.addColumns("testStatistic.Locality", "testStatistic.SowingDate");
            queryBuilder.addColumns("testStatistic.BasicTillage", "testStatistic.HarvestDate");
            queryBuilder.addColumns("testStatistic.Irrigation,testStatistic.year");
            // Hybrid ids missing from the Hybrids table become -1, while 0 stays 0
            String hybridIdSelectRaw = "case when Hybrids.id is null and testStatistic.HybridId <> 0 then -1 else Hybrids.id end as HybridId";
            queryBuilder.addColumns(hybridIdSelectRaw);
            queryBuilder.addColumns("testStatistic.CultureId", "testStatistic.Company");
            // A left join keeps trials whose HybridId has no row in Hybrids; the case expression
            // above then marks them with -1.
            queryBuilder.appendLeftJoinEquals("Hybrids", "Hybrids.id", "testStatistic.HybridId");
            queryBuilder.appendWhere("CultureId = " + mArguments.mCultureId);
            queryBuilder.appendWhere("Latitude = " + mArguments.mLat);
            queryBuilder.appendWhere("Longitude = " + mArguments.mLng);
            String sql = queryBuilder.build();
            return PioneerDatabase.getInstance().execute(sql);
        }

        /**
         * Sorts the given list in place, so the caller's trials end up in humidity order too;
         * duplicate humidities each keep their own x value.
         */
        private List<Float> makeXValues(List<TrialItem> items) {
            Collections.sort(items, new Comparator<TrialItem>() {
                @Override
                public int compare(TrialItem item1, TrialItem item2) {
                    // Taking signum before the int cast keeps small gaps from being lost: 14.3
                    // against 14.0 gives 1 here, while casting 0.3 directly would give 0 and treat
                    // the two as equal.
                    return (int) Math.signum(item1.mHumidity - item2.mHumidity);
                }
            });
            List<Float> res = new ArrayList<>();
            for (TrialItem item : items)
                res.add(item.mHumidity);
            return res;
        }

        /**
         * The "other" set is added before the Pioneer set, so index 0 holds the "other" set
         * whenever it has points. Returns null when neither set has points.
         */
        private AdvScatterData makeChartData(List<TrialItem> trials) {
            List<Float> xValues = makeXValues(trials);
            List<String> labels = Utils.toStringList(xValues);

            List<IScatterDataSet> dataSets = new ArrayList<>();

            @ColorInt int colorPioneer = ContextCompat.getColor(getContext(), R.color.legend_pioneer);
            @ColorInt int colorOther = ContextCompat.getColor(getContext(), R.color.legend_other);

            Set<Integer> legendItems = new HashSet<>();

            Log.e("tagg", TextUtils.join("\n", trials));

            new DataSetBuilder(xValues, trials).selectItems(true).decor(colorOther, false).into(dataSets, legendItems, getContext());
            new DataSetBuilder(xValues, trials).selectItems(false).decor(colorPioneer, false).into(dataSets, legendItems, getContext());

            if (dataSets.size() > 0)
                return new AdvScatterData(labels, dataSets, legendItems);
            else
                return null;
        }

        /**
         * ScatterData that also carries the legend view ids, so onLoadFinished knows which legend
         * labels to show.
         */
        public static class AdvScatterData extends ScatterData {
            public final Set<Integer> mLegendViewIds;

            public AdvScatterData(List<String> xValues,
                                  List<IScatterDataSet> dataSets,
                                  Set<Integer> legendViewIds) {
                super(xValues, dataSets);
                mLegendViewIds = legendViewIds;
            }
        }

    }

    /**
     * The entry's data is cast back to TrialItem. Its hybrid id picks the sheet, and the
     * "trial_russia" tag is passed on to the map screen.
     */
    @Override
    public void onValueSelected(Entry entry) {
        TrialItem item = (TrialItem) entry.getData();
        if (item.mHybridId == 0)
            ZeroBottomSheet.newInstance(item, "trial_russia").show(getFragmentManager(), null);
        else
            InfoBottomSheet.newInstance(item, "trial_russia").show(getFragmentManager(), null);
    }

    /**
     * The chart is found, styled and hooked to the selection handler before initLoader, so it
     * already exists when onLoadFinished sets its data.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mChart = findView(R.id.chart);

        setChartToAnimate(mChart);
        customizeChart(mChart);


        ChartSelectionHandler.attach(mChart, this);

        getLoaderManager().initLoader(LOADER_DETAIL, null, this);

    }

    /**
     * Details sheet for a trial with hybrid id 0. It is built from a serialized TrialItem plus a
     * location tag kept in its arguments.
     */
    public static class ZeroBottomSheet extends BaseBottomSheetDialogFragment {

        public static final String EXTRA_TRIAL_ITEM = "trialItem";
        private static final String EXTRA_TRIAL_ITEM_LOCATION = "triallocation";

        private ViewDemoSbsMarkerViewZeroBinding mBinding;

        public static ZeroBottomSheet newInstance(TrialItem trialItem, String location) {
            Bundle args = new Bundle();
            args.putSerializable(EXTRA_TRIAL_ITEM, trialItem);
            args.putString(EXTRA_TRIAL_ITEM_LOCATION, location);
            ZeroBottomSheet res = new ZeroBottomSheet();
            res.setArguments(args);
            return res;
        }

        @Override
        public View onCreateDialogView(Bundle savedInstanceState) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_demo_sbs_marker_view_zero, null);
            mBinding = ViewDemoSbsMarkerViewZeroBinding.bind(view);

            final TrialItem trialItem = CastUtils.getSerializable(getArguments(), EXTRA_TRIAL_ITEM);
            final String location = getArguments().getString(EXTRA_TRIAL_ITEM_LOCATION);
            mBinding.setTrial(trialItem);

            // Sunflower and the second listed culture show a harvesting humidity of 7%; every
            // other culture shows 14%.
            if (trialItem.mCultureId == PioneerDatabase.CULTURE_SUNFLOWER || trialItem.mCultureId == PioneerDatabase.CULTURE_PARE_ARDENT)
                mBinding.textHarvesting.setText(getString(R.string.text_harvesting_with_humidity_args, "7%"));
            else
                mBinding.textHarvesting.setText(getString(R.string.text_harvesting_with_humidity_args, "14%"));

            // Opens the trial's location map using the trial id and the location tag from the
            // arguments.
            mBinding.btnMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrialLocationMapActivity.startActivity(getBaseActivity(), trialItem.mTrialId, location);
                }
            });

            setInitiallyExpanded(true);

            return view;
        }
    }

    @Override
    public Class<? extends BaseFragment.BaseFragmentArguments> getArgsClass() {
        return Arguments.class;
    }

    /**
     * Narrows the return type so callers, such as onCreateLoader, get Arguments without a cast.
     */
    @Override
    public Arguments getArgs() {
        return super.getArgs();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * The header is bound to the first point of data set 0, which is the "other" set when it has
     * points and the Pioneer set otherwise. The ready flag and the animation check run even when
     * no data came back.
     */
    @Override
    public void onLoadFinished(Loader<DataLoader.AdvScatterData> loader, DataLoader.AdvScatterData data) {
        if (data != null) {
            mChart.setData(data);
            for (int id : data.mLegendViewIds)
                findView(id).setVisibility(View.VISIBLE);

            mBinding.setTrialItem((TrialItem) data.getDataSets().get(0).getEntryForIndex(0).getData());
        }

        setChartDataReady(true);
        animateIfNeeded(mChart);
    }

    @Override
    public void onLoaderReset(Loader<DataLoader.AdvScatterData> loader) {

    }

    @Override
    public Loader<DataLoader.AdvScatterData> onCreateLoader(int id, Bundle args) {
        // The loader gets this fragment's Arguments, so its query uses the culture and coordinates
        // the fragment was opened with.
        return new DataLoader(getContext(), getArgs());
    }

    /**
     * Culture id and coordinates that select which trials are charted. newLocationInstance fills
     * all three fields.
     */
    public static class Arguments extends BaseFragment.BaseFragmentArguments {

        public int mCultureId;
        public double mLat;
        public double mLng;

        public Arguments() {

        }

        public static Arguments newLocationInstance(int cultureId, double Latitude, double Longitude) {
            Arguments res = new Arguments();
            res.mLat = Latitude;
            res.mLng = Longitude;
            res.mCultureId = cultureId;
            return res;
        }

    }
}
