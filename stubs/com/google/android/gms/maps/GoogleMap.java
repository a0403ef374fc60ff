// Stand-in for the Google Maps SDK's GoogleMap: keeps camera (Web Mercator, 256dp tiles), markers, settings and listeners; draws nothing.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the camera, markers, settings and listeners but draws nothing. Unlike the SDK,
 * animateCamera moves the camera at once, with no animation. setMyLocationEnabled only stores the
 * flag and does no location-permission check. The info window adapter is stored but never asked
 * for a view, and a marker tap that no listener consumes gets no default info window or camera
 * move.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    static final float MAX_ZOOM = 21;

    private final SupportMapFragment mFragment;
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), 0);
    private int mMapType = MAP_TYPE_NORMAL;
    private boolean mMyLocationEnabled;
    private OnCameraChangeListener mOnCameraChangeListener;
    private OnMarkerClickListener mOnMarkerClickListener;
    private InfoWindowAdapter mInfoWindowAdapter;

    GoogleMap(SupportMapFragment fragment) {
        mFragment = fragment;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public final void setMapType(int type) {
        mMapType = type;
    }

    public final int getMapType() {
        return mMapType;
    }

    public final UiSettings getUiSettings() {
        return mUiSettings;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mOnCameraChangeListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    public final CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public final void moveCamera(CameraUpdate update) {
        mCameraPosition = update.resolve(this);
        if (mOnCameraChangeListener != null) {
            mOnCameraChangeListener.onCameraChange(mCameraPosition);
        }
    }

    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(mMarkers, options);
        mMarkers.add(marker);
        return marker;
    }

    /** The markers now on the map (host/test hook). */
    public final List<Marker> getMarkers() {
        return new ArrayList<>(mMarkers);
    }

    /** Delivers a tap on the marker as the map would (host/test hook); true if a listener consumed it. */
    public final boolean clickMarker(Marker marker) {
        return mOnMarkerClickListener != null && mOnMarkerClickListener.onMarkerClick(marker);
    }

    public final Projection getProjection() {
        double world = 256 * density() * Math.pow(2, mCameraPosition.zoom);
        double halfWidth = width() / 2.0 / world;
        double halfHeight = height() / 2.0 / world;
        double cx = x(mCameraPosition.target.longitude);
        double cy = y(mCameraPosition.target.latitude);
        double west = -180;
        double east = Math.nextDown(180.0);
        if (halfWidth < 0.5) {
            west = longitude(cx - halfWidth);
            east = longitude(cx + halfWidth);
        }
        LatLngBounds bounds = new LatLngBounds(
                new LatLng(latitude(Math.min(1, cy + halfHeight)), west),
                new LatLng(latitude(Math.max(0, cy - halfHeight)), east));
        return new Projection(new VisibleRegion(bounds));
    }

    int width() {
        View view = mFragment.getView();
        return view != null && view.getWidth() > 0 ? view.getWidth() : metrics().widthPixels;
    }

    int height() {
        View view = mFragment.getView();
        return view != null && view.getHeight() > 0 ? view.getHeight() : metrics().heightPixels;
    }

    float density() {
        return metrics().density;
    }

    private DisplayMetrics metrics() {
        View view = mFragment.getView();
        return view != null ? view.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    /** Web Mercator: longitude to x in [0, 1). */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Web Mercator: latitude to y in [0, 1], 0 at the north edge. */
    static double y(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
