package kz.com.selvedex.misc;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

/**
 * Receives a chosen trial zone: either district names or map bounds (the other one is null).
 */
public interface OnLocationSelectedCallback {
    /**
     * @return true when the selection was consumed
     */
    boolean onLocationSelected(ArrayList<String> districts, LatLngBounds bounds);
}
