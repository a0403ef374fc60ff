/*
 * Map screen gated by a login dialog. On first creation onCreate shows HiddenLoginDialogFragment,
 * and onAttachFragment wires that dialog to this activity. onLogin swaps a SupportMapFragment into
 * the content, and that fragment's attach asks for the map. onMapReady pins the culture's sites
 * from PioneerDatabase and sends a tapped pin to HiddenTrialDetailActivity.
 */
package kz.com.selvedex.activity.trial;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.database.CursorUtils;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.fragment.trial.hidden.HiddenLoginDialogFragment;
import kz.com.selvedex.util.MapUtils;
import kz.com.selvedex.util.Utils;

/**
 * Hidden trial sites of one culture: a login first, then a pin per site; a pin opens the site's results.
 */
public class HiddenTrialsActivity extends BaseActivity implements HiddenLoginDialogFragment.OnLoginListener, OnMapReadyCallback {

    private static final String EXTRA_CULTURE_ID = "cultureId";

    private SupportMapFragment mMapFragment;
    /**
     * Set only by onLogin; it lets the destroy callback tell a dismissed dialog apart from one
     * removed after login.
     */
    private boolean mLoggedIn;

    public static void startActivity(BaseActivity activity, int cultureId) {
        activity.startActivity(new Intent(activity, HiddenTrialsActivity.class).putExtra(EXTRA_CULTURE_ID, cultureId));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_hidden_trials);
        // Closing the login dialog without logging in leaves the screen.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // isChangingConfigurations excludes the dialog's destruction during a rotation,
                // when the manager recreates it; without this check a rotation before login would
                // close the screen.
                if (f instanceof HiddenLoginDialogFragment && !mLoggedIn && !isChangingConfigurations()) {
                    finish();
                }
            }
        }, false);
        // After recreation the manager restores the dialog itself, so showing it again here would
        // stack a second one.
        if (savedInstanceState == null) {
            HiddenLoginDialogFragment.newInstance().show(getSupportFragmentManager(), "HiddenLoginDialog");
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        // This also runs for fragments the manager restores after recreation, so the login
        // listener and the map callback are wired again then.
        if (fragment instanceof HiddenLoginDialogFragment) {
            ((HiddenLoginDialogFragment) fragment).setOnLoginListener(this);
        } else if (fragment instanceof SupportMapFragment) {
            mMapFragment = (SupportMapFragment) fragment;
            mMapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onLogin() {
        mLoggedIn = true;
        // Attaching the map fragment leads to getMapAsync in onAttachFragment, so the map loads
        // only after login.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new SupportMapFragment(), "MapFragment").commit();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        final int cultureId = getIntent().getIntExtra(EXTRA_CULTURE_ID, 0);
        List<LatLng> sites = CursorUtils.toList(PioneerDatabase.getInstance().getHiddenTrialsByCultureId(cultureId),
                new CursorUtils.CursorConsumer<LatLng>() {
                    @Override
                    public LatLng consumeRow(Cursor cursor) {
                        return new LatLng(Utils.getDouble(cursor, "Latitude"), Utils.getDouble(cursor, "Longitude"));
                    }
                });
        for (LatLng site : sites) {
            map.addMarker(new MarkerOptions().position(site));
        }
        MapUtils.selectRussia(map, mMapFragment, 100, false);
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A pin carries no row id here; the detail screen is given the site as culture id
                // plus the pin's latitude and longitude.
                HiddenTrialDetailActivity.startActivity(HiddenTrialsActivity.this, cultureId,
                        marker.getPosition().latitude, marker.getPosition().longitude);
                // Returning true consumes the tap, so the map's default marker behaviour
                // (centering, info window) does not run.
                return true;
            }
        });
    }
}
