/*
 * Tests how the trial charts pick trials by zone: which trials of product 101 a district list or a
 * map box selects, how trades trials land on their own page, and which products share trial sites
 * within a zone. trialIds runs the demo and SBS data loader directly, with no screen, and returns
 * the trial ids in the order the loader yields them.
 */
package kz.com.selvedex.fragment.trial;

import android.content.Intent;
import android.database.Cursor;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.ScatterChart;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.trial.TrialsChartsActivity;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.misc.SerializableLatLngBounds;
import kz.com.selvedex.util.Utils;

import static kz.com.selvedex.activity.trial.TrialsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class TrialsZoneRulesTest {

    static final String RUSSIA = TrialCultureContainerFragment.EXTRA_TRIAL_RUSSIA;

    static List<Integer> trialIds(ArrayList<String> districts, SerializableLatLngBounds bounds) {
        List<Integer> ids = new ArrayList<>();
        for (TrialsDemoSbsChartFragment.TrialItem item : new TrialsDemoSbsChartFragment.DataLoader(
                RuntimeEnvironment.getApplication(), new TrialsChartsFragment.Arguments(101, RUSSIA, districts, bounds))
                .getDemoAndSbsTrials()) {
            ids.add(item.mTrialId);
        }
        return ids;
    }

    static ArrayList<String> districts(String... names) {
        return new ArrayList<>(Arrays.asList(names));
    }

    @Test
    public void chartTrialsAreThoseOfTheProductInTheZone() {
        assertEquals(Arrays.asList(1601), trialIds(districts("Изобильненский район"), null));
        // Adding a district adds its trial, so trials from any listed district are selected.
        assertEquals(Arrays.asList(1601, 1603), trialIds(districts("Изобильненский район", "Кочубеевский район"), null));
        // Bounds win over districts: a box around the Kochubeevsky site only.
        SerializableLatLngBounds box = SerializableLatLngBounds.newInstance(
                new LatLngBounds(new LatLng(44.5, 41.7), new LatLng(44.8, 41.9)));
        assertEquals(Arrays.asList(1603), trialIds(districts("Изобильненский район"), box));
    }

    /** The Kursk district has only a trades trial of the product: no demo/SBS points, one trades point. */
    @Test
    public void districtWithOnlyTradesTrialsShowsThemOnTheTradesPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrialsChartsActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS,
                        new TrialsChartsFragment.Arguments(101, RUSSIA, districts("Курский район"), null));
        TrialsChartsActivity charts = Robolectric.buildActivity(TrialsChartsActivity.class, intent).setup().get();
        // The pages are the child fragments of the first fragment, in tab order: demo/SBS first,
        // trades second; their views exist right after setup, so both charts can be found before
        // data arrives.
        List<Fragment> pages = charts.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        final ScatterChart demo = pages.get(0).getView().findViewById(R.id.chart);
        final ScatterChart trades = pages.get(1).getView().findViewById(R.id.chart);
        // Only the trades chart is waited for; the demo chart is then expected to still have no
        // data.
        await(() -> trades.getData() != null);
        assertNull(demo.getData());
        // Each entry carries its TradesItem as data, holding the hybrid, trial count and yield
        // behind the point.
        TrialsTradesChartFragment.TradesItem point =
                (TrialsTradesChartFragment.TradesItem) trades.getData().getDataSetByIndex(0).getEntryForIndex(0).getData();
        assertEquals(1, trades.getData().getXValCount());
        assertEquals(101, point.mHybridId);
        assertEquals(1, point.mCount);
        assertEquals(92.4f, point.mYield, 0.01f);
    }

    @Test
    public void compareNarrowsSecondHybridsToSharedSitesInTheZone() {
        TrialsChartsFragment.ZoneArguments zone = new TrialsChartsFragment.ZoneArguments(districts("Изобильненский район"), null);
        // Only products with a trial site shared with 101 inside the zone come back, here just 102
        // with one shared trial; the cursor is read without moving, so it must come back already
        // on its first row.
        Cursor c = PioneerDatabase.getInstance().getProductsWithSameTrialLocations(101, ProductItem.Type.HybridCorn, zone);
        assertEquals(1, c.getCount());
        assertEquals(102, Utils.getInt(c, "HybridId"));
        assertEquals(1, Utils.getInt(c, "HybridTrialsCount"));
        c.close();
    }
}
