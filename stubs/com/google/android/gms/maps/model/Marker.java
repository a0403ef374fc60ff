// Stand-in for the Google Maps SDK's Marker: a marker added to a GoogleMap from MarkerOptions.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * The position reads the live options, which the SDK copies instead.
 */
public final class Marker {
    private final List<Marker> mMapMarkers;
    private final MarkerOptions mOptions;

    public Marker(List<Marker> mapMarkers, MarkerOptions options) {
        mMapMarkers = mapMarkers;
        mOptions = options;
    }

    public LatLng getPosition() {
        return mOptions.getPosition();
    }

    public void remove() {
        mMapMarkers.remove(this);
    }
}
