package kz.com.selvedex.activity.trial;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.PointD;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.Callable;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.MainActivity;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.view.AspectButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrialsTest {

    static void await(Callable<Boolean> done) throws Exception {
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
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    static View withText(View v, String text) {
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
        float wx = at[0] + (x == 0 ? v.getWidth() / 2f : x);
        float wy = at[1] + (y == 0 ? v.getHeight() / 2f : y);
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wx, wy, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wx, wy, 0));
        ShadowLooper.idleMainLooper();
    }

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " " + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    /** Picks a region by hand on the zone screen's manual tab; all its districts come selected. */
    static View pickRegion(Activity zone, String name) throws Exception {
        layout(zone);
        View regionSelect = zone.findViewById(R.id.region_select);
        await(() -> {
            regionSelect.findViewById(R.id.dropdown_header).performClick();
            ShadowLooper.idleMainLooper();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        ListView regions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        View region = row(regions, name);
        regions.performItemClick(region, regions.getPositionForView(region), 0);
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
        View group = row(groups, PioneerDatabase.getInstance().getGroupNameForProduct(101));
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
        PointD px = chart.getPixelsForValues(point.getXIndex(), point.getVal(), YAxis.AxisDependency.LEFT);
        tap(chart, (float) px.x, (float) px.y);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(withText(sheet.getWindow().getDecorView(), "98.5"));
        sheet.findViewById(R.id.btn_map).performClick();

        shadowOf(charts.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TrialLocationMapActivity map = next(charts, TrialLocationMapActivity.class);
        SupportMapFragment mapFragment = (SupportMapFragment) map.getSupportFragmentManager().findFragmentByTag("MapFragment");
        LatLng[] target = new LatLng[1];
        await(() -> {
            mapFragment.getMapAsync(m -> target[0] = m.getCameraPosition().target);
            ShadowLooper.idleMainLooper();
            return target[0] != null && target[0].latitude != 0;
        });
        assertEquals(45.37, target[0].latitude, 1e-6);
        assertEquals(41.71, target[0].longitude, 1e-6);
    }
}
