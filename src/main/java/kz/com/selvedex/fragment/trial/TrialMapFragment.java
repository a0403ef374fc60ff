/*
 * Shows trial sites on a clustered map and lets the user pass the visible map area on as a zone
 * filter. The fragment reads its mode and ids from the zone-selection arguments, looks up product
 * names for the title, embeds a map fragment and waits for both the map and the fine-location
 * permission before starting MarkersLoader. The loader queries trial rows off the main thread,
 * TrialLatLng turns each row into a position, and onLoadFinished hands them to a ClusterManager
 * drawn by CustomClusterRenderer. The show-results button offers the visible bounds to the parent
 * fragment's callback, or opens a charts screen when no callback takes them.
 */
package kz.com.selvedex.fragment.trial;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.trial.TrialsChartsActivity;
import kz.com.selvedex.activity.trial.TrialsCompareChartsActivity;
import kz.com.selvedex.database.CursorUtils;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.dialog.BaseDialogFragment;
import kz.com.selvedex.misc.BaseAsyncLoader;
import kz.com.selvedex.misc.OnLocationSelectedCallback;
import kz.com.selvedex.misc.SerializableLatLngBounds;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.MapUtils;
import kz.com.selvedex.util.Utils;

public class TrialMapFragment extends BaseFragment
        implements OnMapReadyCallback, LocationListener,
        LoaderManager.LoaderCallbacks<List<TrialMapFragment.TrialLatLng>> {

    /**
     * Id of the markers loader; initLoader with the same id reuses a running or finished loader
     * instead of querying again.
     */
    private static final int LOADER_MARKERS = 1;
    /**
     * Bundle key that carries mPositionWarningShown across recreation, so the disabled-location
     * dialog is not offered again after a rotation.
     */
    private static final String EXTRA_POSITION_DIALOG = "position_dialog";
    /**
     * Camera zoom used when centering on the single trial shown in Location mode.
     */
    public static final int ZOOM = 10;
    /**
     * Null until onMapReady; onShowResultsClicked and tryMoveCamera check for null before using
     * it.
     */
    private GoogleMap mMap;
    private LocationManager mLocationManager;
    private boolean mPositionWarningShown;
    /**
     * Callback taken from the parent fragment in onCreate; when it is null, show-results opens a
     * charts activity directly.
     */
    private OnLocationSelectedCallback mLocationListener;
    private SupportMapFragment mMapFragment;
    /**
     * Product names for the title. Both stay empty in Location mode, whose title takes no product
     * name, and mProductName1 is filled only in Compare mode.
     */
    private String mProductName = "";
    private String mProductName1 = "";

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public Class<? extends BaseFragmentArguments> getArgsClass() {
        // The arguments class is shared with TrialZoneSelectionFragment, whose pager passes its
        // own arguments on to this page unchanged.
        return TrialZoneSelectionFragment.Arguments.class;
    }

    @Override
    public TrialZoneSelectionFragment.Arguments getArgs() {
        return super.getArgs();
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public String getTitle() {
        // Single shows one product name, Compare shows both, and Location uses a fixed title.
        switch (getArgs().mMode) {
            case Single:
                return getString(R.string.title_activity_trial_map, mProductName);
            case Compare:
                return getString(R.string.title_activity_trial_map_compare, mProductName, mProductName1);
            case Location:
            default:
                return getString(R.string.title_activity_trial_location_map);
        }
    }

    @Override
    public Loader<List<TrialLatLng>> onCreateLoader(final int id, final Bundle args) {
        return new MarkersLoader(getContext(), getArgs());
    }

    @Override
    public void onLoaderReset(final Loader<List<TrialLatLng>> loader) {

    }

    @Override
    public void onLoadFinished(final Loader<List<TrialLatLng>> loader, final List<TrialLatLng> data) {
        // In Location mode the loader returns the rows of one trial, and the camera is centered on
        // the first of them at ZOOM; the other modes keep the framing set in loadMap.
        if (getArgs().mMode == TrialZoneSelectionFragment.Arguments.Mode.Location) {
            final TrialLatLng trialLatLng = data.get(0);
            tryMoveCamera(trialLatLng.mLatLng.longitude, trialLatLng.mLatLng.latitude);
        }

        setupClusters(data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else so showGpsDisabledDialog, reached from onViewCreated, sees
        // whether the dialog was already offered.
        if (savedInstanceState != null) {
            mPositionWarningShown = savedInstanceState.getBoolean(EXTRA_POSITION_DIALOG);
        }

        // Each name is looked up in the product table first; if that lookup throws, the name is
        // read from the test statistic data instead.
        switch (getArgs().mMode){
            case Single:
                try {
                    mProductName = PioneerDatabase.getInstance().getNameForProduct(getArgs().mProductId);
                } catch (Exception ex) {
                    mProductName = PioneerDatabase.getInstance().getNameForProductFromTestStatistic(getArgs().mProductId);
                }
                break;
            case Compare:
                try {
                    mProductName = PioneerDatabase.getInstance().getNameForProduct(getArgs().mCompareProductId1);
                } catch (Exception ex) {
                    mProductName = PioneerDatabase.getInstance().getNameForProductFromTestStatistic(getArgs().mCompareProductId1);
                }
                try {
                    mProductName1 = PioneerDatabase.getInstance().getNameForProduct(getArgs().mCompareProductId2);
                } catch (Exception ex) {
                    mProductName1 = PioneerDatabase.getInstance().getNameForProductFromTestStatistic(getArgs().mCompareProductId2);
                }
                break;
        }
        // The result is checked for null in onShowResultsClicked, where a missing callback leads
        // to opening the charts screen directly.
        mLocationListener = Utils.obtainListenerNullable(OnLocationSelectedCallback.class, getParentFragment());
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated fragment does not show the location warning a second time.
        outState.putBoolean(EXTRA_POSITION_DIALOG, mPositionWarningShown);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // A fresh SupportMapFragment is placed into the container of the layout inflated below;
        // commit only schedules the transaction, so it runs once this view is in place.
        mMapFragment = new SupportMapFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.map_fragment_container, mMapFragment,
                "MapFragment").commit();
        return inflater.inflate(R.layout.fragment_trials_map, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getMapAsync delivers the map to onMapReady, and mMap stays null until then.
        mMapFragment.getMapAsync(this);
        mLocationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        final Button showResults = findView(R.id.show_results);
        // Show-results is hidden in Location mode, which only displays one trial.
        showResults.setVisibility(Utils.toVisibility(getArgs().mMode
                != TrialZoneSelectionFragment.Arguments.Mode.Location));
        showResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                TrialMapFragment.this.onShowResultsClicked();
            }
        });

        // Only checks whether a location provider is enabled; it does not register this fragment
        // for location updates.
        tryAcquireLocation();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);

        // Markers load only after fine location is granted, because loadMap turns on the
        // my-location layer. Without the grant, the request goes out with code 22 and loadMap
        // waits for onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 22);
        } else {
            loadMap();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String permissions[],
                                         @NonNull int[] grantResults) {
        switch (requestCode) {
            case 22: {
                // An empty grantResults array means the request was interrupted; a denial leaves
                // the map without markers.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadMap();
                }
            }
        }
    }

    public void loadMap() {
        // Reached only with fine location granted, which the my-location layer needs.
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        // Product modes start framed by MapUtils.selectRussia, while Location mode instead centers
        // on its trial in onLoadFinished.
        if (getArgs().mMode != TrialZoneSelectionFragment.Arguments.Mode.Location) {
            MapUtils.selectRussia(mMap, mMapFragment, 100, false);
        }
        // Uses the loader fragment's LoaderManager rather than this fragment's own; if the loader
        // already finished, initLoader redelivers its result to onLoadFinished.
        getLoaderFragment().getLoaderManager().initLoader(LOADER_MARKERS, null, TrialMapFragment.this);
    }

    private void onShowResultsClicked() {
        if (mMap == null) return;
        // The current on-screen rectangle becomes the zone filter, so the user picks a zone by
        // panning and zooming.
        LatLngBounds latLngBounds = mMap.getProjection().getVisibleRegion().latLngBounds;

        // The parent callback gets the first chance to handle the bounds, with no district names.
        // Only when it is absent or returns false does this fragment start a charts activity
        // itself.
        if (mLocationListener == null || !mLocationListener.onLocationSelected(null, latLngBounds)) {
            SerializableLatLngBounds bounds = SerializableLatLngBounds.newInstance(latLngBounds);
            // Every mode other than Single goes to the compare screen here; Location mode never
            // gets here because its button is hidden.
            if (getArgs().mMode == TrialZoneSelectionFragment.Arguments.Mode.Single) {
                TrialsChartsActivity.startActivity(getBaseActivity(), getArgs().mProductId,
                        getArgs().mLocation, null, bounds);
            } else {
                TrialsCompareChartsActivity.startActivity(getBaseActivity(), getArgs().mCompareProductId1,
                        getArgs().mCompareProductId2, null, bounds);
            }
        }
    }

    private void setupClusters(final List<TrialLatLng> result) {
        // A new ClusterManager is built for each load result, and the map's camera-change and
        // marker-click listeners point at it so grouping follows zoom changes.
        final ClusterManager clusterManager = new ClusterManager(getContext(), mMap);
        clusterManager.setRenderer(new CustomClusterRenderer(getContext(), mMap, clusterManager));
        mMap.setOnCameraChangeListener(clusterManager);
        mMap.setOnMarkerClickListener(clusterManager);
        for (TrialLatLng item: result) {
            // Only the position is kept per item, so two trials at the same coordinates fall into
            // one cluster.
            clusterManager.addItem(new TrialCluster(item.mLatLng));
        }
    }

    private void tryAcquireLocation() {
        // Location counts as available when either GPS or the network provider is on; with both
        // off, the settings dialog is offered.
        final boolean networkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        final boolean isEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || networkEnabled;
        if (!isEnabled) {
            showGpsDisabledDialog();
        }
    }

    private void showGpsDisabledDialog() {
        // The tag check avoids a second dialog while one is attached, and the flag keeps it from
        // returning after dismissal, even across recreation.
        if (findFragment(PositioningWarningDialog.class.getSimpleName()) == null
                && !mPositionWarningShown) {
            // Set before showing, so a repeat call in the same lifecycle does nothing.
            mPositionWarningShown = true;
            final PositioningWarningDialog dialog = new PositioningWarningDialog();
            dialog.show(getFragmentManager(), PositioningWarningDialog.class.getSimpleName());
        }
    }

    @Override
    public void onLocationChanged(final Location location) {

    }

    @Override
    public void onStatusChanged(final String provider, final int status, final Bundle extras) {

    }

    @Override
    public void onProviderEnabled(final String provider) {

    }

    @Override
    public void onProviderDisabled(final String provider) {

    }

    /**
     * Takes longitude first, matching the call in onLoadFinished; the LatLng below is built
     * latitude first.
     */
    private void tryMoveCamera(final double longitufe, final double latitude) {
        if (mMap != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitufe), ZOOM));
        }
    }

    /**
     * Runs the trial query for the current mode in the background and maps every cursor row to a
     * TrialLatLng.
     */
    private static class MarkersLoader extends BaseAsyncLoader<List<TrialLatLng>> {
        private final TrialZoneSelectionFragment.Arguments mArguments;
        private String mLocation;

        public MarkersLoader(Context context, TrialZoneSelectionFragment.Arguments arguments) {
            super(context);
            mArguments = arguments;
        }

        @Override
        public List<TrialLatLng> loadInBackground() {
            return populateMarkers();

        }

        private List<TrialLatLng> populateMarkers() {
            final Cursor cursor;
            switch (mArguments.mMode) {
                case Single:
                    // The europe_ukraine location reads the Europe variant of each query; any
                    // other value, including null, uses the default queries.
                    if ("europe_ukraine".equals(mArguments.mLocation)) {
                        cursor = PioneerDatabase.getInstance().getTrialsForHybridEurope(mArguments.mProductId);
                    } else {
                        cursor = PioneerDatabase.getInstance()
                                .getTrialsForHybrid(mArguments.mProductId);
                    }
                    break;
                case Compare:
                    // Both cursors come from the same table pair. They differ only in which
                    // product is passed first.
                    Cursor product2Trials;
                    Cursor product1Trials;
                    if ("europe_ukraine".equals(mArguments.mLocation)) {
                        product1Trials = PioneerDatabase.getInstance()
                                .getTrialsEroupeSameByGps(mArguments.mCompareProductId1, mArguments.mCompareProductId2);
                        product2Trials = PioneerDatabase.getInstance()
                                .getTrialsEroupeSameByGps(mArguments.mCompareProductId2, mArguments.mCompareProductId1);
                    } else {
                        product1Trials = PioneerDatabase.getInstance()
                                .getTrialsSameByGps(mArguments.mCompareProductId1, mArguments.mCompareProductId2);
                        product2Trials = PioneerDatabase.getInstance()
                                .getTrialsSameByGps(mArguments.mCompareProductId2, mArguments.mCompareProductId1);
                    }
                    // Keeps the larger result and closes the other. On equal counts product2Trials
                    // is kept: 7 rows against 3 keeps product1Trials, while 4 against 4 keeps
                    // product2Trials.
                    if (product1Trials.getCount() > product2Trials.getCount()) {
                        cursor = product1Trials;
                        Utils.closeCursor(product2Trials);
                    } else {
                        Utils.closeCursor(product1Trials);
                        cursor = product2Trials;
                    }
                    break;
                // Location mode loads only the trial chosen by mTrialId.
                case Location:
                    if ("europe_ukraine".equals(mArguments.mLocation)) {
                        cursor = PioneerDatabase.getInstance().getTrialEuropeById(mArguments.mTrialId);
                    } else {
                        cursor = PioneerDatabase.getInstance().getTrialById(mArguments.mTrialId);
                    }
                    break;
                default:
                    // Reached only if a new Mode value is added without a query here.
                    throw new IllegalArgumentException("Wrong type: " + mArguments.mMode);
            }
            // CursorUtils.toList builds one TrialLatLng per row through the consumer below.
            return CursorUtils.toList(cursor, new CursorUtils.CursorConsumer<TrialLatLng>() {
                @Override
                public TrialLatLng consumeRow(final Cursor cursor) {
                    return new TrialLatLng(cursor);
                }
            });
        }
    }

    protected static class TrialLatLng {
        public LatLng mLatLng;
        public int mId;

        /**
         * Reads the Latitude, Longitude and id columns of the row the cursor is on; the cursor
         * must already be positioned.
         */
        public TrialLatLng(final Cursor cursor) {
            final double latitude = Utils.getDouble(cursor, "Latitude");
            final double longtitude = Utils.getDouble(cursor, "Longitude");
            mLatLng = new LatLng(latitude, longtitude);
            mId = Utils.getInt(cursor, "id");
        }
    }

    /**
     * Dialog shown when no location provider is on. It cannot be dismissed by back or outside
     * taps, only through its two buttons.
     */
    public static class PositioningWarningDialog extends BaseDialogFragment {

        @Override
        @NonNull
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.map_gps_disabled)
                    .setCancelable(false)
                    .setPositiveButton(R.string.map_button_settings,
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    // Sends the user to the system location source settings.
                                    final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(intent);
                                }
                            })
                    .setNegativeButton(R.string.map_button_cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.cancel();
                                }
                            })
                    .create();
        }
    }

    /**
     * Draws single trials with the pin drawable and groups with an icon rendered from
     * view_map_cluster that shows the group size.
     */
    public static class CustomClusterRenderer extends DefaultClusterRenderer<TrialCluster> {

        /**
         * Text view inside the one shared cluster layout; it is rewritten for each cluster just
         * before its icon is generated.
         */
        private final TextView mSizeView;
        private BitmapDescriptor mClusterItemIcon;
        private IconGenerator mClusterItemGenerator;

        public CustomClusterRenderer(Context context,
                                     GoogleMap map,
                                     ClusterManager<TrialCluster> clusterManager) {
            super(context, map, clusterManager);

            mClusterItemGenerator = new IconGenerator(context);
            // A null background lets the inflated layout supply its own look instead of the
            // IconGenerator bubble.
            mClusterItemGenerator.setBackground(null);
            View multiSquare = LayoutInflater.from(context).inflate(R.layout.view_map_cluster, null);
            mClusterItemGenerator.setContentView(multiSquare);
            mSizeView = CastUtils.findView(multiSquare, R.id.text);
            // Built once and reused for every single-trial marker.
            mClusterItemIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin);
        }

        @Override
        protected void onBeforeClusterItemRendered(TrialCluster item, MarkerOptions markerOptions) {
            super.onBeforeClusterItemRendered(item, markerOptions);

            markerOptions.icon(mClusterItemIcon);
        }

        @Override
        protected void onBeforeClusterRendered(Cluster<TrialCluster> cluster, MarkerOptions markerOptions) {
            super.onBeforeClusterRendered(cluster, markerOptions);
            // The library rounds large cluster sizes down to buckets, so a group of 23 is labelled
            // 20+ while small groups show their exact count. The text has to be set before
            // makeIcon, which renders the layout in its current state into a bitmap.
            String s = getClusterText(getBucket(cluster));
            mSizeView.setText(s);
            Bitmap icon = mClusterItemGenerator.makeIcon();
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
        }
    }

    /**
     * Cluster item that holds only the trial position; the trial id is not carried over.
     */
    public static class TrialCluster implements ClusterItem {

        private final LatLng mPosition;

        public TrialCluster(final LatLng latLng) {
            mPosition = latLng;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }
    }

}
