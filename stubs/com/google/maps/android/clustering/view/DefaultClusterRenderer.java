// Stand-in for maps-utils 0.4.3's DefaultClusterRenderer: puts one marker per cluster (2+ items) or per lone item, with the app's hooks.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private static final int[] BUCKETS = {10, 20, 50, 100, 200, 500, 1000};

    private final GoogleMap mMap;
    private final Map<Marker, Cluster<T>> mClusterMarkers = new HashMap<>();
    private final Map<Marker, T> mItemMarkers = new HashMap<>();

    /**
     * The context and manager are ignored, and markers go straight onto the map without animation,
     * not through the manager's MarkerManager.
     */
    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        mMap = map;
    }

    /** Replaces the markers drawn for the previous clusters. */
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        for (Marker marker : mClusterMarkers.keySet()) {
            marker.remove();
        }
        for (Marker marker : mItemMarkers.keySet()) {
            marker.remove();
        }
        mClusterMarkers.clear();
        mItemMarkers.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions markerOptions = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, markerOptions);
                mClusterMarkers.put(mMap.addMarker(markerOptions), cluster);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions markerOptions = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, markerOptions);
                    mItemMarkers.put(mMap.addMarker(markerOptions), item);
                }
            }
        }
    }

    public Cluster<T> getCluster(Marker marker) {
        return mClusterMarkers.get(marker);
    }

    public T getClusterItem(Marker marker) {
        return mItemMarkers.get(marker);
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /**
     * This is empty here, so a cluster keeps the default pin, while the library's default draws a
     * coloured circle with the bucket text.
     */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    /**
     * The library renders a group as a cluster only above four items, whereas two are enough here.
     */
    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() > 1;
    }

    /** The size itself below 10, else the largest bucket not above it (10, 20, 50, ...). */
    protected int getBucket(Cluster<T> cluster) {
        int size = cluster.getSize();
        for (int i = BUCKETS.length - 1; i >= 0; i--) {
            if (size >= BUCKETS[i]) {
                return BUCKETS[i];
            }
        }
        return size;
    }

    protected String getClusterText(int bucket) {
        return bucket < BUCKETS[0] ? String.valueOf(bucket) : bucket + "+";
    }
}
