/*
 * One Robolectric test that walks the demo plots flow: home, the demo cultures list with
 * per-culture plot counts and an info screen, the map of one culture's plots, a plot's details,
 * and then that plot's hybrid list and contacts. `texts` flattens every `TextView` in a view tree
 * into "a|b|", so whole rows can be compared as strings. Started activities are checked and built
 * with `HiddenTrialsTest.next`, and asynchronous loading is awaited with `ApiServerRule.waitFor`.
 * The location permission result and the camera moves are fed to the map by hand.
 */
package kz.com.selvedex.activity.demo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.ContactsActivity;
import kz.com.selvedex.activity.MainActivity;
import kz.com.selvedex.view.AspectButton;

import static kz.com.selvedex.ApiServerRule.waitFor;
import static kz.com.selvedex.activity.trial.HiddenTrialsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DemoPlotsTest {

    static String texts(View v) {
        // A `TextView` is a leaf and gives its text plus '|'. Groups recurse depth-first in child
        // order. Any other view gives "".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void cultureMapPlotHybridsAndContacts() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AspectButton) main.findViewById(R.id.btn_demo)).getImageGroup().performClick();
        DemoCulturesActivity cultures = next(main, DemoCulturesActivity.class);
        assertEquals(cultures.getString(R.string.title_activity_demo_cultures), cultures.getSupportActionBar().getTitle());
        final RecyclerView list = cultures.findViewById(R.id.list);
        // Measuring and laying out inside the wait, on every poll, turns rows added after data
        // arrives into children. More than one child means the data has loaded.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return list.getChildCount() > 1;
        });
        // Plots counted per culture, in culture id order: sunflower 2, corn 3, spring rape 2.
        String corn = cultures.getString(R.string.culture_corn);
        View cornRow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // The corn row is the one whose first text equals the culture name. The trailing '|'
            // keeps a longer name that merely starts with the same words from matching.
            if (texts(list.getChildAt(i)).startsWith(corn + "|")) cornRow = list.getChildAt(i);
        }
        // The row holds just the culture name and its plot count, 3.
        assertEquals(corn + "|3|", texts(cornRow));
        shadowOf(cultures).clickMenuItem(R.id.action_info);
        // The info intent is consumed here, so that the row click's intent is the next one popped.
        DemoInfoActivity info = next(cultures, DemoInfoActivity.class);
        assertEquals(info.getString(R.string.title_demo_info), info.getSupportActionBar().getTitle());
        cornRow.performClick();

        DemoMapActivity mapScreen = next(cultures, DemoMapActivity.class);
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // The map screen receives the permission result directly, with request code 12 and both
        // location permissions granted.
        mapScreen.onRequestPermissionsResult(12, location, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // A one-element array lets the callback lambda store the map.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) mapScreen.getSupportFragmentManager().findFragmentById(R.id.content)
                .getChildFragmentManager().findFragmentByTag("MapFragment")).getMapAsync(m -> map[0] = m);
        // The whole country: the three corn plots make one cluster pin; zoomed in on a plot, single pins.
        waitFor(() -> map[0] != null && map[0].getMarkers().size() == 1);
        // Zooming to level 8 on a plot's coordinates splits the single cluster pin into its three
        // plot markers.
        map[0].moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(51.67, 39.21), 8));
        ShadowLooper.idleMainLooper();
        assertEquals(3, map[0].getMarkers().size());
        Marker plot = null;
        for (Marker m : map[0].getMarkers()) {
            // Picks the marker whose latitude is exactly the one the camera was centred on.
            if (m.getPosition().latitude == 51.67) plot = m;
        }
        map[0].clickMarker(plot);

        final DemoDetailActivity detail = next(mapScreen, DemoDetailActivity.class);
        waitFor(() -> texts(detail.findViewById(R.id.container_info)).contains("ООО «Нива»"));
        detail.findViewById(R.id.btn_hybrids).performClick();
        final Intent[] hybridsIntent = new Intent[1];
        // Skips the map screen's location permission request.
        waitFor(() -> (hybridsIntent[0] = shadowOf(detail).getNextStartedActivity()) != null && hybridsIntent[0].getComponent() != null);
        DemoHybridListActivity hybrids = Robolectric.buildActivity(DemoHybridListActivity.class, hybridsIntent[0]).setup().get();
        assertEquals(hybrids.getString(R.string.details_title_corn), hybrids.getSupportActionBar().getTitle());
        final RecyclerView products = hybrids.findViewById(R.id.list);
        // The hybrids list is laid out by hand so that its rows exist as children before their
        // texts are read.
        products.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 480, 800);
        assertTrue(texts(products).contains("CORN-A"));

        // The details activity is still usable after the hybrid list was built, and its contacts
        // button opens the contacts screen.
        detail.findViewById(R.id.btn_contacts).performClick();
        assertEquals(ContactsActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
