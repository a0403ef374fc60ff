/*
 * Robolectric tests of the revenue comparison. The first test opens the form from the calculation
 * type screen and checks the values pre-filled from the first corn hybrid's trials. It then shows
 * that a blank drying cost blocks the calculation with a field error and starts nothing. The form
 * activity class is then rebuilt from its own started intent to show the charts. The test switches
 * the chart, saves it after granting the requested permission, and taps the first hybrid label to
 * open that product's details. The second test starts from a hybrid's details and checks that the
 * culture and both hybrid spinners are preselected.
 */
package kz.com.selvedex.activity.calculation;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.hybrid.HybridDetailsActivity;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.hybrid.HybridDetailsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RevenueOptionsActivityTest {

    @Test
    public void formShowsChartsThatSaveAndOpenHybrid() throws Exception {
        CalculationTypeActivity types = Robolectric.buildActivity(CalculationTypeActivity.class).setup().get();
        types.findViewById(R.id.btn_revenue).performClick();
        RevenueOptionsActivity form = Robolectric.buildActivity(RevenueOptionsActivity.class,
                shadowOf(types).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // Corn comes first; CORN-A's two demo trials (98.4 at 18.5 %, 105.8 at 15.2 %) fill the best
        // yield and the mean humidity.
        assertEquals("105.8", ((EditText) form.findViewById(R.id.hybrid1_yield)).getText().toString());
        // The mean humidity of the two trials is (18.5 + 15.2) / 2 = 16.85. The best yield,
        // checked above, is the larger of 98.4 and 105.8.
        assertEquals("16.85", ((EditText) form.findViewById(R.id.hybrid1_humidity)).getText().toString());
        ((EditText) form.findViewById(R.id.hybrid2_yield)).setText("90");
        EditText humidity2 = form.findViewById(R.id.hybrid2_humidity);
        humidity2.setText("20");
        // Typed over the whole value, as a keyboard does after select-all: the filter checks 18.
        humidity2.getText().replace(0, 2, "18");
        // The replacement passes the filter unchanged.
        assertEquals("18", humidity2.getText().toString());
        ((EditText) form.findViewById(R.id.sell_price)).setText("10");
        EditText drying = form.findViewById(R.id.drying_cost);
        // The drying cost is left empty on the first attempt.
        form.findViewById(R.id.calculate).performClick();
        assertNotNull(drying.getError());
        // While a field shows an error, the calculate button starts nothing.
        assertNull(shadowOf(form).getNextStartedActivity());

        drying.setText("1");
        form.findViewById(R.id.calculate).performClick();
        // The same activity class is built from the intent the form started, and its extras make
        // it show charts instead of the form.
        RevenueOptionsActivity charts = Robolectric.buildActivity(RevenueOptionsActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The second chart label names the second hybrid that was compared.
        assertEquals("CORN-B", ((TextView) charts.findViewById(R.id.chart_x_label2)).getText().toString());

        shadowOf(charts).clickMenuItem(R.id.action_switch);
        ShadowLooper.idleMainLooper();
        charts.findViewById(R.id.menu_save).performClick();
        // Saving asked for a permission. The test answers with the same request code and
        // permissions, all granted, as the system would.
        ShadowActivity.PermissionsRequest ask = shadowOf(charts).getLastRequestedPermission();
        charts.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The save result arrives asynchronously, so the test polls up to 100 times, 20 ms apart
        // (about 2 s), and idles the looper each round so that a posted toast gets shown.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(charts.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());

        // The first chart label opens details of the product it names.
        charts.findViewById(R.id.chart_x_label1).performClick();
        Intent details = shadowOf(charts).getNextStartedActivity();
        assertEquals(HybridDetailsActivity.class.getName(), details.getComponent().getClassName());
        HybridDetailsFragment.Arguments args = (HybridDetailsFragment.Arguments)
                details.getSerializableExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS);
        // Product 101 is the first hybrid, the one the form pre-filled.
        assertEquals(101, args.mProductId);
    }

    @Test
    public void detailsCalculateButtonPreselectsCultureAndHybrid() {
        // The arguments are put under the fragment-arguments extra, which is where
        // `HybridDetailsActivity` reads them.
        Intent intent = new Intent().putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS,
                new HybridDetailsFragment.Arguments(202, ProductItem.Type.valueOf(1)));
        HybridDetailsActivity details = Robolectric.buildActivity(HybridDetailsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        details.findViewById(R.id.menu_calculate).performClick();
        RevenueOptionsActivity form = Robolectric.buildActivity(RevenueOptionsActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The culture passed to details (id 1) is selected in the form, the first hybrid spinner
        // holds the opened product 202, and the second spinner holds product 201.
        assertEquals(1, ((Spinner) form.findViewById(R.id.culture_spinner)).getSelectedItemId());
        assertEquals(202, ((Spinner) form.findViewById(R.id.hybrid1_spinner)).getSelectedItemId());
        assertEquals(201, ((Spinner) form.findViewById(R.id.hybrid2_spinner)).getSelectedItemId());
    }
}
