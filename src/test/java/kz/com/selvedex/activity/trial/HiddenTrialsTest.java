/*
 * Exercises the hidden trials area, which sits behind a login dialog, against the local server of
 * ApiServerRule. openHiddenTrials starts the corn trial hybrid list with the Russia argument,
 * clicks the hidden-trials menu item and builds the activity that click started. next is shared by
 * both tests; it checks the started class and then builds that activity. The first test stops the
 * server before logging in and expects the dialog to stay open with no field errors. The second
 * test gets field errors from a bad login, then logs in, waits for map markers, taps a site, opens
 * its chart, taps a point and follows the popup to the location map.
 */
package kz.com.selvedex.activity.trial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.PointD;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import kz.com.selvedex.ApiServerRule;
import kz.com.selvedex.R;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.trial.TrialCultureContainerFragment;
import kz.com.selvedex.fragment.trial.TrialsHybridsContainerFragment;

import static kz.com.selvedex.ApiServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HiddenTrialsTest {
    @Rule
    public final ApiServerRule mServer = new ApiServerRule();

    /**
     * Asserts the started class before building it, so a wrong target fails here instead of as a
     * cast error; idling lets posted setup run.
     */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    static HiddenTrialsActivity openHiddenTrials() {
        // The intent is built by hand instead of coming from an earlier screen, so the arguments
        // object goes under BaseFragment's extra key.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TrialsHybridListActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, new TrialsHybridsContainerFragment.Arguments(
                        ProductItem.Type.HybridCorn, TrialCultureContainerFragment.EXTRA_TRIAL_RUSSIA));
        TrialsHybridListActivity hybrids = Robolectric.buildActivity(TrialsHybridListActivity.class, start).setup().get();
        // Robolectric clicks the options item directly, without opening the menu.
        shadowOf(hybrids).clickMenuItem(R.id.action_hidden_trials);
        return next(hybrids, HiddenTrialsActivity.class);
    }

    @Test
    public void unreachableServerShowsNoFieldErrors() throws Exception {
        HiddenTrialsActivity hidden = openHiddenTrials();
        // Not an HTTP answer: the dialog stays open with no field errors.
        mServer.server.stop();
        // The login dialog is already shown when the hidden trials screen opens and is found by
        // its tag.
        DialogFragment login = (DialogFragment) hidden.getSupportFragmentManager().findFragmentByTag("HiddenLoginDialog");
        login.getDialog().findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper();
        final Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog is the latest one shown after the click, and its closing marks the
        // failed request as finished.
        waitFor(() -> !progress.isShowing());
        assertNull(((EditText) login.getDialog().findViewById(R.id.edit_password)).getError());
        assertTrue(login.getDialog().isShowing());
    }

    @Test
    public void wrongLoginShowsErrorsRightLoginOpensSiteResultsAndPointLocation() throws Exception {
        HiddenTrialsActivity hidden = openHiddenTrials();
        final DialogFragment login = (DialogFragment) hidden.getSupportFragmentManager().findFragmentByTag("HiddenLoginDialog");
        final EditText name = login.getDialog().findViewById(R.id.edit_login);
        final EditText password = login.getDialog().findViewById(R.id.edit_password);
        name.setText("agronom");
        password.setText("wrong");
        login.getDialog().findViewById(R.id.btn_login).performClick();
        // The errors arrive asynchronously, so the test waits on the password error and then
        // checks that each field has its own message.
        waitFor(() -> password.getError() != null);
        assertEquals(hidden.getString(R.string.text_wrong_login), name.getError().toString());
        assertEquals(hidden.getString(R.string.text_wrong_password), password.getError().toString());

        password.setText("pole2018");
        login.getDialog().findViewById(R.id.btn_login).performClick();
        // A one-element array lets the lambdas store the map, because a captured local must be
        // effectively final.
        final GoogleMap[] map = new GoogleMap[1];
        waitFor(() -> {
            SupportMapFragment f = (SupportMapFragment) hidden.getSupportFragmentManager().findFragmentByTag("MapFragment");
            // getMapAsync is requested only once the fragment exists and no map is held yet, so
            // repeated polls register no further callbacks.
            if (f != null && map[0] == null) f.getMapAsync(m -> map[0] = m);
            return map[0] != null && !map[0].getMarkers().isEmpty();
        });
        // A successful login removes the dialog fragment.
        assertNull(hidden.getSupportFragmentManager().findFragmentByTag("HiddenLoginDialog"));
        // One pin per corn trial site.
        assertEquals(DatabaseUtils.longForQuery(PioneerDatabase.getInstance().getReadableDatabase(),
                "SELECT COUNT(*) FROM (SELECT DISTINCT Latitude, Longitude FROM testStatistic WHERE CultureId = ?)",
                new String[]{"2"}), map[0].getMarkers().size());
        Marker site = null;
        for (Marker m : map[0].getMarkers()) {
            // Keeps the marker whose latitude is exactly 51.67, or the last such marker if several
            // match.
            if (m.getPosition().latitude == 51.67) site = m;
        }
        // Clicking the marker must start the trial detail activity.
        map[0].clickMarker(site);

        HiddenTrialDetailActivity detail = next(hidden, HiddenTrialDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        final ScatterChart chart = detail.findViewById(R.id.chart);
        // Chart data and visibility are set only after an asynchronous load.
        waitFor(() -> chart.getData() != null && chart.getVisibility() == View.VISIBLE);
        // Competitors (hybrid 0) form the first set, the company's hybrids the second.
        assertEquals(1, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(4, chart.getData().getDataSetByIndex(1).getEntryCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.label_other).getVisibility());

        // Measuring and laying out the decor view at 480 by 800 gives the chart a real size, so
        // getPixelsForValues maps values onto actual pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        IScatterDataSet others = chart.getData().getDataSetByIndex(0);
        Entry point = others.getEntryForIndex(0);
        // Converts the competitor point's x index and value into pixels relative to the chart,
        // using the left axis.
        PointD px = chart.getPixelsForValues(point.getXIndex(), point.getVal(), YAxis.AxisDependency.LEFT);
        int[] at = new int[2];
        // Adding the chart's window offset turns chart pixels into window coordinates, which
        // dispatchTouchEvent on the root expects.
        chart.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // A down event followed 50 ms later by an up event at the same spot is read as a tap on
        // that point.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + (float) px.x, at[1] + (float) px.y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + (float) px.x, at[1] + (float) px.y, 0));
        ShadowLooper.idleMainLooper();

        // The tap opens a dialog, and the first child of its chart_popup must name the tapped
        // hybrid.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Конкурент-1", ((TextView) ((ViewGroup) sheet.findViewById(R.id.chart_popup)).getChildAt(0)).getText().toString());
        // The popup's map button must start the location map activity.
        sheet.findViewById(R.id.btn_map).performClick();
        TrialLocationMapActivity location = next(detail, TrialLocationMapActivity.class);
        assertEquals(location.getString(R.string.title_activity_trial_location_map), location.getSupportActionBar().getTitle());
    }
}
