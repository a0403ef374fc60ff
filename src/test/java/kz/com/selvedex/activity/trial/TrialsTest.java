/*
 * Robolectric tests that drive the trials screens as a user would: find rows and buttons by their
 * text, tap or click them, then follow the activity that was started next. The static helpers do
 * the shared work. await polls a condition while draining the main looper, layout gives the window
 * a fixed 480 by 800 size, and next turns the last recorded start intent into a live activity.
 * Tests assert on chart data, dialogs and map cameras filled from the shipped database, and await
 * is static so other test classes import it.
 */
package kz.com.selvedex.activity.trial;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.PointD;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.MainActivity;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.trial.TrialCultureContainerFragment;
import kz.com.selvedex.fragment.trial.TrialsChartsFragment;
import kz.com.selvedex.fragment.trial.TrialsCompareChartsFragment;
import kz.com.selvedex.fragment.trial.TrialsHybridsContainerFragment;
import kz.com.selvedex.view.AspectButton;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrialsTest {

    /**
     * Calls done until it returns true, idling the main looper and sleeping 20 ms between calls; a
     * condition already true on the first call returns without any idling. The deadline is checked
     * before each idle, so after 10 seconds it fails with "timed out" even if one more idle would
     * have satisfied it.
     */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    static void layout(Activity a) {
        layout(a.getWindow().getDecorView());
    }

    static void layout(View root) {
        // Exact specs fix the size regardless of layout params; tap centres and the chart's
        // value-to-pixel mapping both read the sizes set here.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each start is
        // followed once; if nothing was started the intent is null and the class check throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    static View withText(View v, String text) {
        // Matches by prefix, so "CORN-A" also finds a longer label starting with it; the view is
        // checked before its children, depth first, and the first hit wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (direct child of the list) holding the text. */
    static View row(final ViewGroup list, final String text) throws Exception {
        final View[] row = new View[1];
        await(() -> {
            // Lists create child views only while being laid out, so each poll lays the window out
            // again; only rows that fit the 480 by 800 window are searched, and the await fails if
            // the text never appears.
            layout(list.getRootView());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), text) != null) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** A finger tap at (x, y) of the view (its centre for 0, 0), delivered through the window. */
    static void tap(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // A zero coordinate means the centre, so an exact left or top edge can't be targeted; e.g.
        // a 200 by 40 view at window position (10, 100) tapped with (0, 0) gets (110, 120).
        float wx = at[0] + (x == 0 ? v.getWidth() / 2f : x);
        float wy = at[1] + (y == 0 ? v.getHeight() / 2f : y);
        long t = SystemClock.uptimeMillis();
        // Dispatched from the root in window coordinates, so the usual touch routing picks the
        // view under the point.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wx, wy, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wx, wy, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Picks a region by hand on the zone screen's manual tab; all its districts come selected. */
    static View pickRegion(Activity zone, String name) throws Exception {
        layout(zone);
        View regionSelect = zone.findViewById(R.id.region_select);
        // The chooser is opened only once its prompt text has appeared.
        await(() -> withText(regionSelect, zone.getString(R.string.region_choose)) != null);
        regionSelect.findViewById(R.id.dropdown_header).performClick();
        ShadowLooper.idleMainLooper();
        // The dropdown header opens an AlertDialog whose list view holds the regions, searched by
        // row text like any other list.
        ListView regions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        View region = row(regions, name);
        regions.performItemClick(region, regions.getPositionForView(region), 0);
        // The chooser's parent is the manual page, which holds the districts and the show_results
        // button.
        return (View) regionSelect.getParent();
    }

    @Test
    public void cultureHybridZoneChartsPointLocation() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AspectButton) main.findViewById(R.id.btn_trials)).getImageGroup().performClick();
        TrialCulturesActivity cultures = next(main, TrialCulturesActivity.class);
        RecyclerView cultureList = cultures.findViewById(R.id.list);
        row(cultureList, cultures.getString(R.string.culture_corn)).performClick();

        TrialsHybridListActivity hybrids = next(cultures, TrialsHybridListActivity.class);
        RecyclerView groups = hybrids.findViewById(R.id.list);
        // The group name of product 101 is read from the database, so the test follows whatever
        // that group is called.
        View group = row(groups, PioneerDatabase.getInstance().getGroupNameForProduct(101));
        // The group is tapped only when CORN-A is not already shown, so a group that is already
        // open is left as it is.
        if (withText(groups, "CORN-A") == null) {
            tap(group, 0, 0);
        }
        row(groups, "CORN-A").performClick();

        TrialsZoneSelectionActivity zone = next(hybrids, TrialsZoneSelectionActivity.class);
        View manual = pickRegion(zone, "Ставропольский край");
        await(() -> withText(manual, "Кочубеевский район") != null);
        manual.findViewById(R.id.show_results).performClick();

        TrialsChartsActivity charts = next(zone, TrialsChartsActivity.class);
        layout(charts);
        ScatterChart chart = charts.findViewById(R.id.chart);
        await(() -> chart.getData() != null);
        assertEquals(Arrays.asList("13.8", "14.2"), chart.getData().getXVals());
        Entry point = chart.getData().getDataSetByIndex(0).getEntryForIndex(0);
        assertEquals(98.5f, point.getVal(), 0.01f);
        // The first point is turned into left-axis pixels, which needs the chart laid out first;
        // tapping there must open a sheet showing the same 98.5.
        PointD px = chart.getPixelsForValues(point.getXIndex(), point.getVal(), YAxis.AxisDependency.LEFT);
        tap(chart, (float) px.x, (float) px.y);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(withText(sheet.getWindow().getDecorView(), "98.5"));
        sheet.findViewById(R.id.btn_map).performClick();

        // Granted before next builds the map activity, so it starts with the permission already
        // held.
        shadowOf(charts.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TrialLocationMapActivity map = next(charts, TrialLocationMapActivity.class);
        SupportMapFragment mapFragment = (SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.content)
                .getChildFragmentManager().findFragmentByTag("MapFragment");
        LatLng[] target = new LatLng[1];
        // getMapAsync is asked again on every poll because the map may not be ready yet; latitude
        // 0 counts as not yet moved, so the wait ends only after the camera target has been set.
        await(() -> {
            mapFragment.getMapAsync(m -> target[0] = m.getCameraPosition().target);
            ShadowLooper.idleMainLooper();
            return target[0] != null && target[0].latitude != 0;
        });
        assertEquals(45.37, target[0].latitude, 1e-6);
        assertEquals(41.71, target[0].longitude, 1e-6);
    }

    /**
     * First two entry values of one data set, in entry order; a set with fewer than two entries
     * throws.
     */
    static float[] bars(BarChart chart, int dataSet) {
        IBarDataSet set = chart.getData().getDataSetByIndex(dataSet);
        return new float[]{set.getEntryForIndex(0).getVal(), set.getEntryForIndex(1).getVal()};
    }

    @Test
    public void compareTwoHybridsInAZone() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrialsHybridListActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, new TrialsHybridsContainerFragment.Arguments(
                        ProductItem.Type.HybridCorn, TrialCultureContainerFragment.EXTRA_TRIAL_RUSSIA));
        TrialsHybridListActivity hybrids = Robolectric.buildActivity(TrialsHybridListActivity.class, intent).setup().get();
        layout(hybrids);
        // The compare tab is found by its label inside the tab strip and tapped through the
        // window, which needs the layout just above.
        tap(withText(hybrids.findViewById(R.id.sliding_tabs), hybrids.getString(R.string.trials_tab_compare)), 0, 0);
        View content = hybrids.findViewById(R.id.hybrid2_content);
        // The second hybrid's panel is waited for before the spinners are read, since it becomes
        // visible only after loading.
        await(() -> content.getVisibility() == View.VISIBLE);
        assertNotNull(withText(hybrids.findViewById(R.id.hybrid_1_spinner), "CORN-A"));
        assertNotNull(withText(content, "CORN-B"));
        hybrids.findViewById(R.id.compare_button).performClick();

        // The zone on the map: the user zooms to the Stavropol sites and asks for the results.
        TrialsZoneSelectionActivity zone = next(hybrids, TrialsZoneSelectionActivity.class);
        layout(zone);
        View mapPage = (View) zone.findViewById(R.id.map_fragment_container).getParent();
        // The map fragment sits two child managers deep: first fragment of the activity, its first
        // child, then the child tagged MapFragment.
        SupportMapFragment mapFragment = (SupportMapFragment) zone.getSupportFragmentManager()
                .getFragments().get(0).getChildFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("MapFragment");
        mapFragment.getMapAsync(m -> m.moveCamera(CameraUpdateFactory.newLatLngBounds(
                new LatLngBounds(new LatLng(44.5, 41.6), new LatLng(45.5, 41.9)), 0)));
        // Idled so the camera move has been applied before results are requested.
        ShadowLooper.idleMainLooper();
        mapPage.findViewById(R.id.show_results).performClick();

        TrialsCompareChartsActivity compare = next(zone, TrialsCompareChartsActivity.class);
        BarChart chart = compare.findViewById(R.id.chart);
        await(() -> chart.getData() != null);
        // One x label per hybrid in this order; each data set then holds one value per hybrid, and
        // the hint counts 2 fields.
        assertEquals(Arrays.asList("CORN-A", "CORN-B"), chart.getData().getXVals());
        assertArrayEquals(new float[]{98.5f, 94.1f}, bars(chart, 0), 0.01f);
        assertArrayEquals(new float[]{104.7f, 101.3f}, bars(chart, 1), 0.01f);
        assertEquals("Полей для сравнения: (2)", ((TextView) compare.findViewById(R.id.fields_hint)).getText().toString());
    }

    @Test
    public void chartsCompareKeepsProductAndZone() throws Exception {
        ArrayList<String> district = new ArrayList<>(Arrays.asList("Кочубеевский район"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrialsChartsActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, new TrialsChartsFragment.Arguments(
                        101, TrialCultureContainerFragment.EXTRA_TRIAL_RUSSIA, district, null));
        TrialsChartsActivity charts = Robolectric.buildActivity(TrialsChartsActivity.class, intent).setup().get();
        charts.findViewById(R.id.menu_compare).performClick();

        TrialsFixedCompareActivity fixed = next(charts, TrialsFixedCompareActivity.class);
        View content = fixed.findViewById(R.id.hybrid2_content);
        await(() -> content.getVisibility() == View.VISIBLE);
        Spinner spinner1 = fixed.findViewById(R.id.hybrid_1_spinner);
        // The first spinner holds only product 101, the one the charts were opened for, and is
        // disabled.
        assertEquals(1, spinner1.getCount());
        assertFalse(spinner1.isEnabled());
        Spinner spinner2 = fixed.findViewById(R.id.hybrid_2_spinner);
        // The second spinner offers only CORN-B, matching the hint's count of 1 shared field in
        // that district.
        assertEquals(1, spinner2.getCount());
        assertNotNull(withText(spinner2, "CORN-B"));
        assertEquals("Общих полей в выбранной зоне (1)",
                ((TextView) fixed.findViewById(R.id.hybrid2_sel_hint)).getText().toString());
        fixed.findViewById(R.id.compare_button).performClick();

        TrialsCompareChartsActivity compare = next(fixed, TrialsCompareChartsActivity.class);
        BarChart chart = compare.findViewById(R.id.chart);
        await(() -> chart.getData() != null);
        // The second data set equals the one from the map-zone comparison, showing the product and
        // district carried over from the charts screen.
        assertArrayEquals(new float[]{104.7f, 101.3f}, bars(chart, 1), 0.01f);
    }

    @Test
    public void compareWithNoSharedFieldOpensEmpty() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrialsCompareChartsActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, new TrialsCompareChartsFragment.Arguments(
                        101, 102, new ArrayList<>(Arrays.asList("Белгородский район")), null));
        TrialsCompareChartsActivity compare = Robolectric.buildActivity(TrialsCompareChartsActivity.class, intent).setup().get();
        // The hidden progress bar marks the end of loading, since the chart has no data either
        // way.
        await(() -> compare.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("Полей для сравнения: (0)", ((TextView) compare.findViewById(R.id.fields_hint)).getText().toString());
        assertNull(((BarChart) compare.findViewById(R.id.chart)).getData());
    }
}
