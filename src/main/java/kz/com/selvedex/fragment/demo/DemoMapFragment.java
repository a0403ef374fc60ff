/*
 * Shows the demo trial fields of one culture as clustered pins on a Google map and opens a detail
 * screen when a single pin is tapped. onCreateView adds a child SupportMapFragment and reads the
 * culture id from the arguments, and onViewCreated asks for the map asynchronously and warns when
 * no location provider is on. onMapReady requests location permissions and calls loadMap whether
 * they are granted or not, and loadMap starts MarkersLoader. The loader turns the culture's
 * database rows into DemoLatLng objects, and onLoadFinished passes them to setupClusters, which
 * draws them through CustomClusterRenderer. mMap is set only in onMapReady, so loadMap and
 * setupClusters depend on that callback having run first.
 */
package kz.com.selvedex.fragment.demo;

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
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.MainActivity;
import kz.com.selvedex.activity.demo.DemoDetailActivity;
import kz.com.selvedex.database.CursorUtils;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.dialog.BaseDialogFragment;
import kz.com.selvedex.misc.BaseAsyncLoader;
import kz.com.selvedex.misc.OnLocationSelectedCallback;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.MapUtils;
import kz.com.selvedex.util.Utils;

/**
 * Acts as the map callback, the location listener and the loader callback for the marker list, so
 * the map, the provider checks and the data load all run through this one fragment instance.
 */
public class DemoMapFragment extends BaseFragment implements OnMapReadyCallback, LocationListener, LoaderManager.LoaderCallbacks<List<DemoMapFragment.DemoLatLng>> {

    /**
     * Argument key for the culture id; getTitle and MarkersLoader both depend on its value.
     */
    public static final String EXTRA_CULTURE_ID = "culture_Id";
    private int           mCultureId;
    /**
     * Argument key for the demo field id; newInstance(int) does not set it, so in that case
     * mFieldId reads as the Bundle default of 0.
     */
    public static final String EXTRA_DEMO_FIELD_ID = "statistic_demo_id";
    private int           mFieldId;
    /**
     * Key used to carry mPositionWarningShown across recreation in onSaveInstanceState and
     * onCreate.
     */
    private static final String EXTRA_POSITION_DIALOG = "position_dialog";
    /**
     * Loader id passed to initLoader; a second initLoader with the same id reuses the existing
     * loader instead of querying again.
     */
    private static final int LOADER_MARKERS = 1;
    /**
     * Zoom level applied by tryMoveCamera together with the target coordinates.
     */
    public static final int    ZOOM = 13;

    private SupportMapFragment        mMapFragment;
    private LocationManager           mLocationManager;
    private OnLocationSelectedCallback mLocationListener;
    /**
     * Once true, showGpsDisabledDialog no longer opens the dialog, and because it is saved with
     * the instance state the warning also stays hidden after a rotation.
     */
    private boolean                   mPositionWarningShown;
    /**
     * Kept in a field so onRequestPermissionsResult can hand the system's answer back to the
     * request that asked for it.
     */
    private PermissionUtil.PermissionRequestObject mMapPermissionRequest;
    /**
     * Null until onMapReady runs; loadMap and setupClusters dereference it without a check and
     * rely on that ordering.
     */
    private GoogleMap                 mMap;

    public static DemoMapFragment newInstance(@NonNull Bundle args) {
        DemoMapFragment fragment = new DemoMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the arguments with only the culture id, so a fragment made this way has no demo field
     * id.
     */
    public static DemoMapFragment newInstance(int cultureId) {
        return newInstance(makeArgsBundle(cultureId));
    }

    @NonNull
    private static Bundle makeArgsBundle(int cultureId) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_CULTURE_ID, cultureId);
        Log.v("productId", " " + cultureId);
        return bundle;
    }


    /**
     * Appends the lowercased culture name to the base title, for example base title + " " + the
     * lowercased corn string for CULTURE_CORN. Any id outside the five listed cultures reaches the
     * default branch and throws.
     */
    @Override
    public String getTitle() {
        String culture = getString(R.string.title_activity_demo_map_cultures);
        switch (mCultureId) {
            case PioneerDatabase.CULTURE_SUNFLOWER:
                culture += " " + getString(R.string.case_sunflower).toLowerCase();
                break;
            case PioneerDatabase.CULTURE_CORN:
                culture += " " + getString(R.string.case_corn).toLowerCase();
                break;
            case PioneerDatabase.CULTURE_PARE_ARDENT:
                culture += " " + getString(R.string.case_pare_ardent).toLowerCase();
                break;
            case PioneerDatabase.CULTURE_SORGO:
                culture += " " + getString(R.string.case_sorgo).toLowerCase();
                break;
            case PioneerDatabase.CULTURE_PARE_WINTER:
                culture += " " + getString(R.string.case_pare_winter).toLowerCase();
                break;
            default:
                throw new IllegalArgumentException("Wrong culture requested: " + mCultureId);
        }
        return culture;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    /**
     * Ignores id and args and captures the current mCultureId. The loader starts only from
     * loadMap, after onCreateView has read the id, so the id is already set.
     */
    @Override
    public Loader<List<DemoLatLng>> onCreateLoader(int id, Bundle args) {
        return new MarkersLoader(getContext(),mCultureId);
    }

    /**
     * Every delivery of data builds a new ClusterManager in setupClusters rather than updating an
     * existing one.
     */
    @Override
    public void onLoadFinished(Loader<List<DemoLatLng>> loader, List<DemoLatLng> data) {
        setupClusters(data);
    }

    @Override
    public void onLoaderReset(Loader<List<DemoLatLng>> loader) {

    }

    /**
     * Restores the warning flag before anything can show the dialog. The listener is looked up on
     * the parent fragment, not on the activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mPositionWarningShown = savedInstanceState.getBoolean(EXTRA_POSITION_DIALOG);
        }
        mLocationListener = Utils.obtainListenerNullable(OnLocationSelectedCallback.class, getParentFragment());
        // Необходимо переопределить, дабы появилось меню
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Resets the activity's toolbar margins before the home menu is inflated into it.
        getBaseActivity().resetToolbarMargins();

        inflater.inflate(R.menu.menu_home, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home action restarts MainActivity through startClearActivity using the application
        // context; any other item goes to the base class.
        if(item.getItemId() == R.id.action_home){
            MainActivity.startClearActivity(getActivity().getApplication());
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_POSITION_DIALOG, mPositionWarningShown);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new SupportMapFragment is made each time the view is created, and replace swaps out
        // any child left in the container from an earlier view.
        mMapFragment = new SupportMapFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.map_fragment_demo_container,mMapFragment,"MapFragment").commit();
        // The culture id is read here, after the constructor, so getTitle and the loader see 0 if
        // they run before onCreateView; getTitle throws for 0.
        mCultureId = getArguments().getInt(EXTRA_CULTURE_ID);
        mFieldId = getArguments().getInt(EXTRA_DEMO_FIELD_ID);
        Log.v("fieldId", "" + mFieldId);
        return inflater.inflate(R.layout.fragment_demo_map, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map arrives later through onMapReady, so nothing here may touch mMap yet.
        mMapFragment.getMapAsync(this);
        mLocationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // Checks location providers independently of the map, so the warning can appear before the
        // map is ready.
        tryAcquireLocation();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Hides the built-in my-location button; the my-location layer itself is turned on later
        // in loadMap when a permission allows it.
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Both the granted and the denied callbacks call loadMap, so the markers always load and
        // only the my-location layer depends on the answer. Request code 12 is what comes back
        // through onRequestPermissionsResult.
        mMapPermissionRequest = PermissionUtil.with(getBaseActivity())
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .onAllGranted(new Func() {
                    protected void call() {
                        loadMap();
                    }
                })
                .onAnyDenied(new Func() {
                    protected void call() {
                        // some permissions are missing, load the map anyway
                        loadMap();
                    }
                })
                .ask(12);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request object exists only after onMapReady has built it, so a result that arrives
        // earlier is passed only to the base class.
        if (mMapPermissionRequest != null) {
            mMapPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @SuppressWarnings("MissingPermission")
    private void loadMap() {
        // Either fine or coarse permission is enough to enable the my-location layer; without
        // both, the call is skipped, because the Maps SDK throws a SecurityException when it is
        // enabled without location permission.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
        mMap.getUiSettings().setMapToolbarEnabled(false);

        MapUtils.selectRussia(mMap,mMapFragment,100, false);

        // Uses the loader fragment's LoaderManager with LOADER_MARKERS; if that loader already has
        // data, initLoader delivers it again without a new query.
        getLoaderFragment().getLoaderManager().initLoader(LOADER_MARKERS,null,this);
    }

    private void setupClusters(List<DemoLatLng> markers) {
        // Each call creates its own ClusterManager and renderer and re-registers the map listeners
        // below, so the manager from the most recent call replaces any earlier one.
        ClusterManager<DemoCluster> clusterManager = new ClusterManager<>(getContext(), mMap);

        clusterManager.setRenderer(new CustomClusterRenderer(getContext(), mMap, clusterManager));

        // Camera changes trigger re-clustering, marker clicks go to the cluster or item listeners,
        // and info windows come from the manager's MarkerManager.
        mMap.setOnCameraChangeListener(clusterManager);
        mMap.setOnMarkerClickListener(clusterManager);
        mMap.setInfoWindowAdapter(clusterManager.getMarkerManager());

        // Each row becomes one DemoCluster at its own LatLng; an empty list leaves the map with no
        // pins.
        for (DemoLatLng demoLatLng : markers) {
            clusterManager.addItem(new DemoCluster(demoLatLng.mLatLng,demoLatLng));
        }

        clusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<DemoCluster>() {
            @Override
            public boolean onClusterClick(Cluster<DemoCluster> cluster) {
                // Returning false leaves the click unconsumed, so the map's default marker
                // handling still runs.
                return false;
            }
        });

        clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<DemoCluster>() {
            @Override
            public boolean onClusterItemClick(DemoCluster item) {
                // Opens the detail screen for the row id and culture id of the tapped pin;
                // returning false also keeps the default marker handling.
                DemoDetailActivity.startActivity(getBaseActivity(),item.mDemoLatLng.mId,item.mDemoLatLng.mCultureId);
                return false;
            }
        });
    }

    private void tryAcquireLocation() {
        boolean isNetwork = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean isGps = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // The warning appears only when both network and GPS are off; either provider alone is
        // enough to skip it.
        if (!isGps && !isNetwork) {
            showGpsDisabledDialog();
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    private void showGpsDisabledDialog() {
        // The tag lookup blocks a second copy while one is showing, and the flag blocks showing it
        // again after it has been dismissed.
        if (findFragment("PositioningWarningDialog") == null && !mPositionWarningShown) {
            mPositionWarningShown = true;
            new PositioningWarningDialog().show(getFragmentManager(), "PositioningWarningDialog");
        }
    }

    /**
     * Takes longitude first but builds LatLng as latitude, longitude. It does nothing while the
     * map is not ready.
     */
    private void tryMoveCamera(double longitude, double latitude) {
        if (mMap != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), ZOOM));
        }
    }


    /**
     * Public and static so the framework can recreate it after a configuration change.
     * setCancelable(false) means only the two buttons close it; the positive button opens the
     * system location settings.
     */
    public static class PositioningWarningDialog extends BaseDialogFragment {

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.map_gps_disabled)
                    .setCancelable(false)
                    .setPositiveButton(R.string.map_button_settings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.map_button_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                    .create();
        }

    }

    /**
     * Static so the loader holds no reference to the fragment across configuration changes; it
     * only keeps the culture id.
     */
    private static class MarkersLoader extends BaseAsyncLoader<List<DemoLatLng>> {
        private int cultureId;

        /**
         * Stores the culture id captured by onCreateView's arguments so the query does not depend
         * on the fragment.
         */
        public MarkersLoader(Context context,int cultureId) {
            super(context);
            this.cultureId = cultureId;
        }

        @Override
        public List<DemoLatLng> loadInBackground() {
            return populateMarkers();
        }

        /**
         * Queries the database for the culture's demo rows and maps each cursor row to one
         * DemoLatLng through CursorUtils.toList.
         */
        private List<DemoLatLng> populateMarkers() {
            Cursor cursor = PioneerDatabase.getInstance().getDemoNewByCulture(cultureId);
            List<DemoLatLng> demoLatLngList = new ArrayList<DemoLatLng>();
            demoLatLngList = CursorUtils.toList(cursor, new CursorUtils.CursorConsumer<DemoLatLng>() {
                @Override
                public DemoLatLng consumeRow(Cursor cursor) {
                    return new DemoLatLng(cursor);
                }
            });
            return demoLatLngList;
        }
    }

    /**
     * One demo field row with its position, culture, place, farm and sowing details. It is
     * Parcelable for Android transfer and Serializable for Java serialization.
     */
    public static class DemoLatLng implements Parcelable,Serializable {
        public int mId;
        public LatLng mLatLng;
        public int    mCultureId;
        public String mCultureName;
        public String mRegionSideWorld;
        public String mPromoter;
        public ProductItem.TrialType mTrialType;
        public String mRegion;
        public String mDistrict;
        public String mLocality;
        public String mNameFarm;
        public String mSowingDate;
        public String mPredecessor;
        public String mTillage;
        public String mSeedersModel;

        /**
         * Reads the current cursor row by column name; latitude and longitude are read first and
         * combined into mLatLng at the end.
         */
        public DemoLatLng(Cursor cursor) {
            mId = Utils.getInt(cursor,"id");
            double latitude = Utils.getDouble(cursor,"latitude");
            double longitude= Utils.getDouble(cursor, "longitude");
            mCultureId = Utils.getInt(cursor,"cultureId");
            mCultureName = Utils.getString(cursor,"cultureName");
            mRegionSideWorld = Utils.getString(cursor,"regionSideWorld");
            mPromoter = Utils.getString(cursor,"promoter");
            int typeExperiments = Utils.getInt(cursor, "typeExperiments");
            // Maps the numeric type to an enum: TEST_TYPE_DEMO becomes Demo, TEST_TYPE_SBS becomes
            // SBS, and any other value becomes Trades, so rows built from a cursor never carry a
            // null type.
            mTrialType = (typeExperiments == PioneerDatabase.TEST_TYPE_DEMO ? ProductItem.TrialType.Demo :
                    (typeExperiments == PioneerDatabase.TEST_TYPE_SBS ? ProductItem.TrialType.SBS : ProductItem.TrialType.Trades));
            mRegion = Utils.getString(cursor,"region");
            mDistrict = Utils.getString(cursor,"district");
            mLocality = Utils.getString(cursor,"locality");
            mNameFarm = Utils.getString(cursor,"nameFarm");
            mSowingDate = Utils.getString(cursor,"sowingDate");
            mPredecessor = Utils.getString(cursor,"predecessor");
            mTillage = Utils.getString(cursor,"tillage");
            mSeedersModel = Utils.getString(cursor,"seedersModel");
            mLatLng = new LatLng(latitude,longitude);
        }

        /**
         * Reads in exactly the order writeToParcel writes: LatLng, id, culture id, the eleven
         * strings, then the trial type ordinal last. Any change to one order must be made to the
         * other.
         */
        protected DemoLatLng(Parcel in) {
            mLatLng = in.readParcelable(LatLng.class.getClassLoader());
            mId = in.readInt();
            mCultureId = in.readInt();
            mCultureName = in.readString();
            mRegionSideWorld = in.readString();
            mPromoter = in.readString();
            mRegion = in.readString();
            mDistrict = in.readString();
            mLocality = in.readString();
            mNameFarm = in.readString();
            mSowingDate = in.readString();
            mPredecessor = in.readString();
            mTillage = in.readString();
            mSeedersModel = in.readString();
            int trialTypeOrdinal = in.readInt();
            // -1 is the marker written for a null type. Any other value is an index into
            // TrialType.values(), which ties the parcel to the enum's declaration order.
            mTrialType = trialTypeOrdinal == -1 ? null : ProductItem.TrialType.values()[trialTypeOrdinal];
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(mLatLng, flags);
            dest.writeInt(this.mId);
            dest.writeInt(this.mCultureId);
            dest.writeString(this.mCultureName);
            dest.writeString(this.mRegionSideWorld);
            dest.writeString(this.mPromoter);
            dest.writeString(this.mRegion);
            dest.writeString(this.mDistrict);
            dest.writeString(this.mLocality);
            dest.writeString(this.mNameFarm);
            dest.writeString(this.mSowingDate);
            dest.writeString(this.mPredecessor);
            dest.writeString(this.mTillage);
            dest.writeString(this.mSeedersModel);
            // Writes the ordinal, or -1 when the type is null, so the reading constructor can
            // restore null.
            dest.writeInt(this.mTrialType == null ? -1 : this.mTrialType.ordinal());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by Parcelable; createFromParcel delegates to the Parcel constructor above.
         */
        public static final Creator<DemoLatLng> CREATOR = new Creator<DemoLatLng>() {
            @Override
            public DemoLatLng createFromParcel(Parcel source) {
                return new DemoLatLng(source);
            }

            @Override
            public DemoLatLng[] newArray(int size) {
                return new DemoLatLng[size];
            }
        };
    }

    /**
     * Adapts a DemoLatLng for the clustering library; setupClusters passes the row's own mLatLng
     * as the position, and the row is kept for the click handler.
     */
    public static class DemoCluster implements ClusterItem {
        private final LatLng mPosition;
        private final DemoLatLng mDemoLatLng;

        public DemoCluster(LatLng position,DemoLatLng demoLatLng) {
            mPosition = position;
            mDemoLatLng = demoLatLng;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }
    }

    /**
     * Draws single items with a shared pin icon and draws clusters as a bitmap made from the
     * view_map_cluster layout with the size text set.
     */
    public static class CustomClusterRenderer extends DefaultClusterRenderer<DemoCluster> {
        private IconGenerator mClusterItemGenerator;
        private BitmapDescriptor mClusterItemIcon;
        private final TextView mSizeView;

        public CustomClusterRenderer(Context context, GoogleMap map, ClusterManager<DemoCluster> clusterManager) {
            super(context, map, clusterManager);

            // Compound drawable for markers
            mClusterItemGenerator = new IconGenerator(context);
            // A null background means only the inflated layout's own drawing shows in the
            // generated icon.
            mClusterItemGenerator.setBackground(null);
            View multiMarker = LayoutInflater.from(context).inflate(R.layout.view_map_cluster,null);
            mClusterItemGenerator.setContentView(multiMarker);
            // Keeps the text view from that layout so each cluster can write its own label before
            // the bitmap is drawn.
            mSizeView = CastUtils.findView(multiMarker,R.id.text);

            // A single descriptor built once and reused for every unclustered pin.
            mClusterItemIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin);
        }

        @Override
        protected void onBeforeClusterItemRendered(DemoCluster item, MarkerOptions markerOptions) {
            super.onBeforeClusterItemRendered(item, markerOptions);
            markerOptions.icon(mClusterItemIcon);

        }

        @Override
        protected void onBeforeClusterRendered(Cluster<DemoCluster> cluster, MarkerOptions markerOptions) {
            super.onBeforeClusterRendered(cluster, markerOptions);
            // With the library's default buckets, getBucket rounds the size down to a bucket and
            // getClusterText labels it, so a cluster of 37 items shows "20+".
            final String text = getClusterText(getBucket(cluster));
            // The same view is reused for every cluster, so the text must be set immediately
            // before makeIcon draws the view into a bitmap.
            mSizeView.setText(text);
            final Bitmap icon = mClusterItemGenerator.makeIcon();
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
        }
    }
}
