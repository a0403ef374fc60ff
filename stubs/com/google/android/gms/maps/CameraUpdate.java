// Stand-in for the Google Maps SDK's CameraUpdate: a target+zoom or bounds+padding, resolved against the map's size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Bounds are fitted to the map view's size, or to the display's size before layout, where the SDK
 * throws instead. The fitted zoom is clamped to 0..21.
 */
public final class CameraUpdate {
    private final LatLng mTarget;
    private final float mZoom;
    private final LatLngBounds mBounds;
    private final int mPadding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        mTarget = target;
        mZoom = zoom;
        mBounds = bounds;
        mPadding = padding;
    }

    CameraPosition resolve(GoogleMap map) {
        if (mBounds == null) {
            return new CameraPosition(mTarget, mZoom);
        }
        double x1 = GoogleMap.x(mBounds.southwest.longitude);
        double x2 = GoogleMap.x(mBounds.northeast.longitude);
        if (x2 < x1) {
            x2 += 1;
        }
        double y1 = GoogleMap.y(mBounds.northeast.latitude);
        double y2 = GoogleMap.y(mBounds.southwest.latitude);
        double tile = 256 * map.density();
        double width = Math.max(1, map.width() - 2 * mPadding);
        double height = Math.max(1, map.height() - 2 * mPadding);
        double zoom = Math.min(log2(width / tile / Math.max(x2 - x1, 1e-9)),
                log2(height / tile / Math.max(y2 - y1, 1e-9)));
        zoom = Math.max(0, Math.min(GoogleMap.MAX_ZOOM, zoom));
        LatLng center = new LatLng(GoogleMap.latitude((y1 + y2) / 2), GoogleMap.longitude((x1 + x2) / 2));
        return new CameraPosition(center, (float) zoom);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
