// Stand-in for the Google Maps SDK's LatLngBounds (+Builder): a lat/lng box that may cross the 180th meridian.
package com.google.android.gms.maps.model;

/**
 * The constructor doesn't check that south ≤ north, where the SDK throws IllegalArgumentException.
 * There is no equals or hashCode, so bounds compare by identity.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public boolean contains(LatLng point) {
        return southwest.latitude <= point.latitude && point.latitude <= northeast.latitude
                && containsLongitude(point.longitude);
    }

    private boolean containsLongitude(double longitude) {
        if (southwest.longitude <= northeast.longitude) {
            return southwest.longitude <= longitude && longitude <= northeast.longitude;
        }
        return southwest.longitude <= longitude || longitude <= northeast.longitude;
    }

    /** Smallest box holding this one and the point; longitude grows on the side that adds less. */
    public LatLngBounds including(LatLng point) {
        double south = Math.min(southwest.latitude, point.latitude);
        double north = Math.max(northeast.latitude, point.latitude);
        double west = southwest.longitude;
        double east = northeast.longitude;
        if (!containsLongitude(point.longitude)) {
            if (eastwardDistance(east, point.longitude) < eastwardDistance(point.longitude, west)) {
                east = point.longitude;
            } else {
                west = point.longitude;
            }
        }
        return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }

    public LatLng getCenter() {
        double west = southwest.longitude;
        double east = northeast.longitude;
        double longitude = west <= east ? (west + east) / 2 : (west + east + 360) / 2;
        return new LatLng((southwest.latitude + northeast.latitude) / 2, longitude);
    }

    private static double eastwardDistance(double from, double to) {
        return ((to - from) % 360 + 360) % 360;
    }

    public static final class Builder {
        private LatLngBounds mBounds;

        public Builder include(LatLng point) {
            mBounds = mBounds == null ? new LatLngBounds(point, point) : mBounds.including(point);
            return this;
        }

        public LatLngBounds build() {
            if (mBounds == null) {
                throw new IllegalStateException("no included points");
            }
            return mBounds;
        }
    }
}
