// Stand-in for maps-utils 0.4.3's ClusterManager: groups items within 100dp of each other at the camera zoom and dispatches marker taps.
package com.google.maps.android.clustering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraChangeListener, GoogleMap.OnMarkerClickListener {
    private static final double CLUSTER_SIZE_DP = 100;

    private final GoogleMap mMap;
    private final MarkerManager mMarkerManager = new MarkerManager();
    private final List<T> mItems = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private DefaultClusterRenderer<T> mRenderer;
    private OnClusterClickListener<T> mOnClusterClickListener;
    private OnClusterItemClickListener<T> mOnClusterItemClickListener;
    private float mClusteredZoom = -1;
    private boolean mClusterPosted;

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public ClusterManager(Context context, GoogleMap map) {
        mMap = map;
        mRenderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public MarkerManager getMarkerManager() {
        return mMarkerManager;
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        mRenderer = renderer;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        mOnClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        mOnClusterItemClickListener = listener;
    }

    /** Items are drawn by a cluster() posted to the main looper, once per batch of changes. */
    public void addItem(T item) {
        // Unlike maps-utils, whose addItem only stores the item until cluster() is called, adding
        // or clearing items here schedules clustering without that call.
        mItems.add(item);
        postCluster();
    }

    public void addItems(Collection<T> items) {
        mItems.addAll(items);
        postCluster();
    }

    public void clearItems() {
        mItems.clear();
        postCluster();
    }

    private void postCluster() {
        if (mClusterPosted) {
            return;
        }
        mClusterPosted = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mClusterPosted = false;
                cluster();
            }
        });
    }

    /** Each not yet grouped item gathers the remaining items inside a 100dp square around it. */
    public void cluster() {
        // This runs synchronously on the calling thread, unlike the library's background
        // clustering task. It also uses the exact camera zoom, where the library truncates the
        // zoom to a whole level.
        mClusteredZoom = mMap.getCameraPosition().zoom;
        double half = CLUSTER_SIZE_DP / 2 / (256 * Math.pow(2, mClusteredZoom));
        int count = mItems.size();
        double[] xs = new double[count];
        double[] ys = new double[count];
        for (int i = 0; i < count; i++) {
            LatLng position = mItems.get(i).getPosition();
            xs[i] = (position.longitude + 180) / 360;
            double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(position.latitude))));
            ys[i] = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        }
        boolean[] grouped = new boolean[count];
        Set<StaticCluster<T>> clusters = new LinkedHashSet<>();
        for (int i = 0; i < count; i++) {
            if (grouped[i]) {
                continue;
            }
            StaticCluster<T> cluster = new StaticCluster<>();
            for (int j = i; j < count; j++) {
                double dx = Math.abs(xs[j] - xs[i]);
                dx = Math.min(dx, 1 - dx);
                if (!grouped[j] && dx <= half && Math.abs(ys[j] - ys[i]) <= half) {
                    grouped[j] = true;
                    cluster.mItems.add(mItems.get(j));
                }
            }
            clusters.add(cluster);
        }
        mRenderer.onClustersChanged(clusters);
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        if (position.zoom != mClusteredZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Taps are dispatched here through the renderer's own marker maps, where the library
        // delegates them to its MarkerManager.
        Cluster<T> cluster = mRenderer.getCluster(marker);
        if (cluster != null) {
            return mOnClusterClickListener != null && mOnClusterClickListener.onClusterClick(cluster);
        }
        T item = mRenderer.getClusterItem(marker);
        if (item != null) {
            return mOnClusterItemClickListener != null && mOnClusterItemClickListener.onClusterItemClick(item);
        }
        return false;
    }

    private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final List<T> mItems = new ArrayList<>();

        @Override
        public LatLng getPosition() {
            // This is the average of the items' positions, whereas the library places a cluster at
            // the position of the item it grew from.
            double latitude = 0;
            double longitude = 0;
            for (T item : mItems) {
                latitude += item.getPosition().latitude;
                longitude += item.getPosition().longitude;
            }
            return new LatLng(latitude / mItems.size(), longitude / mItems.size());
        }

        @Override
        public Collection<T> getItems() {
            return mItems;
        }

        @Override
        public int getSize() {
            return mItems.size();
        }
    }
}
