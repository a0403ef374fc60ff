/*
 * Hosts a single child chart that compares two products within one zone. The two product ids and
 * the zone arrive in Arguments. onCreate resolves both product names once so the title can show
 * them. The same Arguments object is passed unchanged to TrialsDemoSbsCompareChartFragment, which
 * is added to the chart container only on the first creation.
 */
package kz.com.selvedex.fragment.trial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import kz.com.selvedex.R;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.misc.SerializableLatLngBounds;

/**
 * Compares two hybrids in one zone: hosts the demo/SBS compare chart with these arguments.
 */
public class TrialsCompareChartsFragment extends BaseFragment {

    /**
     * Set in onCreate, which runs before getTitle reads these fields.
     */
    private String mProductName1;
    private String mProductName2;

    @Override
    public Class<? extends BaseFragmentArguments> getArgsClass() {
        return Arguments.class;
    }

    @Override
    public Arguments getArgs() {
        return super.getArgs();
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_trials_compare_charts, mProductName1, mProductName2);
    }

    @Override
    public String getScreenName() {
        return "Trials compare charts";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each name lookup runs a database query on the main thread, once per creation.
        mProductName1 = getProductName(getArgs().mProductId1);
        mProductName2 = getProductName(getArgs().mProductId2);
    }

    /**
     * Falls back to the trials table when the product is not in the catalogue, as the charts do.
     */
    private static String getProductName(int productId) {
        // Any exception from the catalogue lookup, not only a missing row, sends the lookup to the
        // trials table. An exception from that second query reaches the caller.
        try {
            return PioneerDatabase.getInstance().getNameForProduct(productId);
        } catch (Exception e) {
            return PioneerDatabase.getInstance().getNameForProductFromTestStatistic(productId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trials_compare_charts, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager restores the chart by itself. Adding it
        // again would stack a second chart in the container.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.chart_container,
                            newFragment(getContext(), TrialsDemoSbsCompareChartFragment.class, getArgs()))
                    .commit();
        }
    }

    /**
     * Adds the two product ids to the zone fields. The first id is the one opened from the charts,
     * and the second is the one chosen to compare.
     */
    public static class Arguments extends TrialsChartsFragment.ZoneArguments {
        public final int mProductId1;
        public final int mProductId2;

        public Arguments(int productId1, int productId2, ArrayList<String> selectedDistricts,
                SerializableLatLngBounds bounds) {
            super(selectedDistricts, bounds);
            mProductId1 = productId1;
            mProductId2 = productId2;
        }
    }
}
