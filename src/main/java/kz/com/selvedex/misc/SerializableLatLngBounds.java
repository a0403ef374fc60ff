/*
 * Copies the two corners of a LatLngBounds into plain doubles so the bounds can be
 * Java-serialized. newInstance is the only way to build one, and it maps null to null. The public
 * fields hold the corners exactly as read.
 */
package kz.com.selvedex.misc;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.Serializable;

/**
 * Map bounds that can travel in fragment arguments and intent extras.
 */
public class SerializableLatLngBounds implements Serializable {

    public final SerializableLatLng mSouthwest;
    public final SerializableLatLng mNortheast;

    private SerializableLatLngBounds(SerializableLatLng southwest, SerializableLatLng northeast) {
        mSouthwest = southwest;
        mNortheast = northeast;
    }

    /**
     * Null bounds give null, so a zone chosen by districts keeps no bounds.
     */
    public static SerializableLatLngBounds newInstance(LatLngBounds bounds) {
        if (bounds == null) {
            return null;
        }
        return new SerializableLatLngBounds(new SerializableLatLng(bounds.southwest),
                new SerializableLatLng(bounds.northeast));
    }

    public static class SerializableLatLng implements Serializable {
        public final double mLatitude;
        public final double mLongitude;

        /**
         * The constructor is public, so a single point can be copied on its own. A null LatLng
         * throws NullPointerException here.
         */
        public SerializableLatLng(LatLng latLng) {
            mLatitude = latLng.latitude;
            mLongitude = latLng.longitude;
        }
    }
}
