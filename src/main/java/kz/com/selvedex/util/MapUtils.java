package kz.com.selvedex.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class MapUtils {

    /*--------------------------------- Static methods ----------------*/

    /**
     * Moves the camera of the given map to bounds covering Ukraine.
     * If the map is not laid out yet, the move is retried once the fragment's view is ready.
     *
     * @param googleMap {@link GoogleMap} a map object on which the camera will be updated.
     */
    public static void selectUkraine(final GoogleMap googleMap, SupportMapFragment mapFragment,
                                     final int padding, final boolean animate) {
        // newLatLngBounds with padding throws IllegalStateException before the map has a size. The
        // retry then runs once, posted to the fragment's view.
        try {
            moveToUkraine(googleMap, padding, animate);
        } catch (IllegalStateException ex) {
            // getView() is null if the fragment has no view yet, and that would throw here.
            mapFragment.getView().post(new Runnable() {
                @Override
                public void run() {
                    moveToUkraine(googleMap, padding, animate);
                }
            });
        }
    }

    private static void moveToUkraine(final GoogleMap googleMap, int padding, final boolean animate) {
        // The four points set the bounding box; the map zooms to fit all of them inside the
        // padding.
        CameraUpdate updateWholeUkraine = CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder()
                .include(new LatLng(52.334444, 33.288611))
                .include(new LatLng(44.387222, 33.738056))
                .include(new LatLng(48.430556, 22.163889))
                .include(new LatLng(49.259167, 40.198056))
                .build(), padding);

        if (animate) {
            googleMap.animateCamera(updateWholeUkraine);
        } else {
            googleMap.moveCamera(updateWholeUkraine);
        }
    }

    /**
     * Moves the camera of the given map to bounds covering Russia.
     * If the map is not laid out yet, the move is retried once the fragment's view is ready.
     *
     * @param googleMap {@link GoogleMap} a map object on which the camera will be updated.
     */
    public static void selectRussia(final GoogleMap googleMap, SupportMapFragment mapFragment,
                                     final int padding, final boolean animate) {
        try {
            moveToRussia(googleMap, padding, animate);
        } catch (IllegalStateException ex) {
            mapFragment.getView().post(new Runnable() {
                @Override
                public void run() {
                    moveToRussia(googleMap, padding, animate);
                }
            });
        }
    }

    private static void moveToRussia(final GoogleMap googleMap, int padding, final boolean animate) {
        CameraUpdate updateWholeRussia = CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder()
                .include(new LatLng(81.5035, 59.1422))
                .include(new LatLng(41.1314, 47.5128))
                .include(new LatLng(54.27294,19.3821))
                .include(new LatLng(65.47, 169.01))
                .build(), padding);

        if (animate) {
            googleMap.animateCamera(updateWholeRussia);
        } else {
            googleMap.moveCamera(updateWholeRussia);
        }
    }

    public static LatLng getLastKnownCoordinates(final Context context) {
        LatLng lastKnownLatLng = null;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Tries the GPS fix first and then the network fix. This needs location permission, and it
        // returns null when neither has a fix.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        if (location != null) {
            lastKnownLatLng = makeLatLng(location);
        }

        return lastKnownLatLng;
    }

    public static LatLng makeLatLng(Location location) {
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }

}
