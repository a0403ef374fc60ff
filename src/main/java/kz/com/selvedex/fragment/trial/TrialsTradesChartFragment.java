/*
 * Draws a scatter chart of trades trials for the product's hybrid group inside the charts' zone. A
 * background loader gets the group name and one aggregated row per hybrid. It turns the rows into
 * two scatter data sets, the other hybrids and the product itself, on shared humidity slots.
 * Tapping a point opens a bottom sheet for that hybrid, built from the TradesItem carried in the
 * entry together with the charts' arguments. From the sheet the user can open the hybrid's details
 * or compare it with the product over the same districts and bounds.
 */
package kz.com.selvedex.fragment.trial;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.hybrid.HybridDetailsActivity;
import kz.com.selvedex.activity.trial.TrialsCompareChartsActivity;
import kz.com.selvedex.database.CursorUtils;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.SelectionQueryBuilder;
import kz.com.selvedex.databinding.ViewTradesMarkerViewBinding;
import kz.com.selvedex.fragment.BaseBottomSheetDialogFragment;
import kz.com.selvedex.misc.BaseAsyncLoader;
import kz.com.selvedex.misc.chart.ChartSelectionHandler;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.Utils;

/**
 * Trades trials of the product's hybrid group in the chosen zone: one point per hybrid at its
 * average harvest humidity and average yield, the product in its own colour. A point opens a sheet
 * with the hybrid's trial count, average and best yield.
 */
public class TrialsTradesChartFragment extends TrialsChartBaseFragment
        implements ChartSelectionHandler.OnChartSelectedListener,
        LoaderManager.LoaderCallbacks<TrialsTradesChartFragment.TradesData> {

    /**
     * Loader id within this fragment's loader manager.
     */
    private static final int LOADER_TRADES = 2;

    private ScatterChart mChart;
    private TextView mHint;

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public boolean hasTitle() {
        return false;
    }

    @Override
    public Class<? extends BaseFragmentArguments> getArgsClass() {
        return TrialsChartsFragment.Arguments.class;
    }

    @Override
    public TrialsChartsFragment.Arguments getArgs() {
        // Safe to cast because getArgsClass returns this class, so the base builds arguments of
        // this type.
        return (TrialsChartsFragment.Arguments) super.getArgs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trials_trades_chart, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mChart = findView(R.id.chart);
        mHint = findView(R.id.trades_hint);
        // The chart is styled and given its selection handler before initLoader, so a result
        // delivered at once from a finished loader finds a prepared chart.
        setChartToAnimate(mChart);
        customizeChart(mChart);
        ChartSelectionHandler.attach(mChart, this);
        getLoaderManager().initLoader(LOADER_TRADES, null, this);
    }

    @Override
    public Loader<TradesData> onCreateLoader(int id, Bundle args) {
        return new DataLoader(getContext(), getArgs());
    }

    @Override
    public void onLoadFinished(Loader<TradesData> loader, TradesData data) {
        // The name is null when the group lookup threw, and the hint then keeps its layout text.
        if (data.mGroupName != null) {
            mHint.setText(getString(R.string.trades_chart_hint, data.mGroupName));
        }
        // A null ScatterData means there were no trades rows, and the chart stays empty.
        if (data.mScatterData != null) {
            mChart.setData(data.mScatterData);
        }
        // Marked ready even when empty, so the base class can treat the load as done.
        setChartDataReady(true);
        animateIfNeeded(mChart);
    }

    @Override
    public void onLoaderReset(Loader<TradesData> loader) {
    }

    @Override
    public void onValueSelected(Entry e) {
        // Every entry is created with its TradesItem as data in makeChartData, so this cast holds
        // for every point.
        TradesBottomSheet.newInstance((TradesItem) e.getData(), getArgs()).show(getFragmentManager(), null);
    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * Both fields can be null: the group name when its lookup failed, the chart data when there
     * are no rows.
     */
    public static class TradesData {
        final String mGroupName;
        final ScatterData mScatterData;

        TradesData(String groupName, ScatterData scatterData) {
            mGroupName = groupName;
            mScatterData = scatterData;
        }
    }

    /**
     * One hybrid's trades trials in the zone.
     */
    public static class TradesItem implements Serializable, ChartEntry {
        public final int mHybridId;
        public final int mCultureId;
        public final String mHybridName;
        public final int mCount;
        public final float mYield;
        public final float mMaxYield;
        public final float mHumidity;

        /**
         * Column names are the aliases given in getTrades.
         */
        TradesItem(Cursor c) {
            mHybridId = Utils.getInt(c, "HybridId");
            mCultureId = Utils.getInt(c, "CultureId");
            mHybridName = Utils.getString(c, "HybridName");
            mCount = Utils.getInt(c, "TrialsCount");
            mYield = Utils.getFloat(c, "Yield");
            mMaxYield = Utils.getFloat(c, "MaxYield");
            mHumidity = Utils.getFloat(c, "Humidity");
        }

        @Override
        public float getX() {
            return mHumidity;
        }

        @Override
        public float getY() {
            return mYield;
        }
    }

    private static class DataLoader extends BaseAsyncLoader<TradesData> {

        private final TrialsChartsFragment.Arguments mArguments;

        DataLoader(Context context, TrialsChartsFragment.Arguments arguments) {
            super(context);
            mArguments = arguments;
        }

        @Override
        public TradesData loadInBackground() {
            String groupName;
            try {
                // Any failure of the group-name lookup only drops the hint, and the chart still
                // loads.
                groupName = PioneerDatabase.getInstance().getGroupNameForProduct(mArguments.mProductId);
            } catch (Exception e) {
                groupName = null;
            }
            return new TradesData(groupName, makeChartData(getTrades()));
        }

        private List<TradesItem> getTrades() {
            // Passes the arguments together with the location and district columns to
            // getArgsReadyBuilder, which returns the builder the rest of the query is added to.
            SelectionQueryBuilder builder = getArgsReadyBuilder(mArguments,
                    "testStatistic.Longitude", "testStatistic.Latitude", "District");
            builder.setTable("testStatistic");
            builder.addColumns("testStatistic.HybridId AS HybridId", "testStatistic.Hybrid AS HybridName",
                    "testStatistic.CultureId AS CultureId", "COUNT(*) AS TrialsCount",
                    "AVG(Yield) AS Yield", "MAX(Yield) AS MaxYield", "AVG(Humidity) AS Humidity");
            builder.appendJoinEquals("Hybrids", "Hybrids.id", "testStatistic.HybridId");
            // The two placeholders are bound in order by the array passed to rawQuery: the trades
            // test type first, then the product id.
            builder.appendWhere("testStatistic.TypeExperience = ?");
            // If the product has no row in Hybrids, the subquery yields NULL. The comparison then
            // matches nothing and the list is empty.
            builder.appendWhere("Hybrids.HybridsGroupId = (SELECT HybridsGroupId FROM Hybrids WHERE id = ?)");
            // Grouping by hybrid gives one row per hybrid: its trial count, average and highest
            // yield, and average humidity.
            builder.groupByColumns("testStatistic.HybridId");

            Cursor cursor = PioneerDatabase.getInstance().getReadableDatabase().rawQuery(builder.build(),
                    new String[]{String.valueOf(PioneerDatabase.TEST_TYPE_TRADES),
                            String.valueOf(mArguments.mProductId)});
            return CursorUtils.toList(cursor, new CursorUtils.CursorConsumer<TradesItem>() {
                @Override
                public TradesItem consumeRow(Cursor cursor) {
                    return new TradesItem(cursor);
                }
            });
        }

        /**
         * X slots are the sorted humidities; null when there are no trades trials.
         */
        private ScatterData makeChartData(List<TradesItem> items) {
            // Empty input returns null, and onLoadFinished then sets no data.
            if (items.isEmpty()) {
                return null;
            }
            List<Float> xValues = new ArrayList<>();
            for (TradesItem item : items) {
                xValues.add(item.mHumidity);
            }
            // Sorted so the X labels run in rising humidity. For humidities 18.5, 16.2 and 20.1
            // the labels become 16.2, 18.5 and 20.1.
            Collections.sort(xValues);

            List<Entry> productEntries = new ArrayList<>();
            List<Entry> otherEntries = new ArrayList<>();
            for (TradesItem item : items) {
                // The yield is the entry's value and the humidity's slot is its X index. The item
                // rides along as data for the tap handler.
                Entry entry = new Entry(item.mYield, getXIndex(xValues, item.mHumidity), item);
                (item.mHybridId == mArguments.mProductId ? productEntries : otherEntries).add(entry);
            }

            List<IScatterDataSet> dataSets = new ArrayList<>();
            // The others are added first and the product last, so the product's points are drawn
            // over the rest.
            addDataSet(dataSets, otherEntries, R.color.legend_other);
            addDataSet(dataSets, productEntries, R.color.colorPrimary);
            // Labels are the sorted humidities turned to strings, one per slot.
            return new ScatterData(Utils.toStringList(xValues), dataSets);
        }

        private void addDataSet(List<IScatterDataSet> dataSets, List<Entry> entries, int colorRes) {
            // Empty sets are skipped, so ScatterData may hold one set or two.
            if (entries.isEmpty()) {
                return;
            }
            fixEntriesDisappearing(entries);
            ScatterDataSet dataSet = new ScatterDataSet(entries, null);
            dataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
            dataSet.setScatterShapeSize(13f);
            // The loader's context is used for colour and style.
            dataSet.setColor(ContextCompat.getColor(getContext(), colorRes));
            dataSet.setDrawValues(false);
            setDataSetStyle(dataSet, getContext());
            dataSets.add(dataSet);
        }
    }

    /**
     * The sheet of one hybrid: details, and compare with the product in the same zone.
     */
    public static class TradesBottomSheet extends BaseBottomSheetDialogFragment {

        private static final String EXTRA_ITEM = "tradesItem";
        private static final String EXTRA_ARGUMENTS = "chartsArguments";

        /**
         * The item and the charts' arguments go into the bundle, so the sheet still has them after
         * it is recreated.
         */
        public static TradesBottomSheet newInstance(TradesItem item, TrialsChartsFragment.Arguments chartsArguments) {
            Bundle args = new Bundle();
            args.putSerializable(EXTRA_ITEM, item);
            args.putSerializable(EXTRA_ARGUMENTS, chartsArguments);
            TradesBottomSheet fragment = new TradesBottomSheet();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateDialogView(Bundle savedInstanceState) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.view_trades_marker_view, null);
            ViewTradesMarkerViewBinding binding = ViewTradesMarkerViewBinding.bind(v);
            // Both values are read back from the bundle that newInstance filled.
            final TradesItem item = CastUtils.getSerializable(getArguments(), EXTRA_ITEM);
            final TrialsChartsFragment.Arguments chartsArgs =
                    CastUtils.getSerializable(getArguments(), EXTRA_ARGUMENTS);

            binding.lblTitle.setText(item.mHybridName);
            binding.lblCount.setText(getString(R.string.trades_trials_count, item.mCount));
            binding.lblProductivity.setText(getString(R.string.trades_productivity, item.mYield));
            binding.lblMaxProductivity.setText(getString(R.string.trades_max_productivity, item.mMaxYield));
            // The data and more buttons of the shared marker layout have no use on this sheet.
            binding.btnData.setVisibility(View.GONE);
            binding.btnMore.setVisibility(View.GONE);

            binding.btnHybrid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HybridDetailsActivity.startActivity(getBaseActivity(), item.mHybridId, item.mCultureId);
                }
            });
            // The product's own point offers no compare, since it would compare the product with
            // itself.
            if (item.mHybridId == chartsArgs.mProductId) {
                binding.btnCompare.setVisibility(View.GONE);
            } else {
                binding.btnCompare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The charts' product is always first and the tapped hybrid second, with
                        // the same districts and map bounds as the charts.
                        TrialsCompareChartsActivity.startActivity(getBaseActivity(), chartsArgs.mProductId,
                                item.mHybridId, chartsArgs.mSelectedDistricts, chartsArgs.mMapBounds);
                    }
                });
            }
            // The sheet opens fully expanded, not at its collapsed height.
            setInitiallyExpanded(true);
            return v;
        }
    }
}
