/*
 * Hosts zone selection as a pager with a map page and, outside the europe_ukraine location, a
 * manual search page; both pages get this fragment's own arguments. A page reports a chosen zone
 * through onLocationSelected, which either returns it to a calling activity as a result extra that
 * getLocation reads back, or forwards it to a target-fragment listener and pops this fragment.
 * Arguments carries the mode and ids for the single-product, compare and single-trial cases.
 */
package kz.com.selvedex.fragment.trial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.misc.OnLocationSelectedCallback;
import kz.com.selvedex.misc.SerializableLatLngBounds;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.Utils;
import kz.com.selvedex.util.ViewUtils;

public class TrialZoneSelectionFragment extends BaseFragment implements OnLocationSelectedCallback {
    private static final String EXTRA_LOCATION = "location";
    /**
     * Set only when a target fragment exists; it receives forwarded selections when there is no
     * calling activity to return a result to.
     */
    private OnLocationSelectedCallback mLocationListener;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getTargetFragment() != null) {
            mLocationListener = Utils.obtainListener(getTargetFragment());
        }
    }

    @Override
    public String getScreenName() {
        return "Trials zone selection";
    }

    @Override
    public Class<? extends BaseFragmentArguments> getArgsClass() {
        return Arguments.class;
    }

    @Override
    public Arguments getArgs() {
        return super.getArgs();
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_activity_zone_selection);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trials_zone_selection, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ViewPager pager = findView(R.id.pager);
        pager.setAdapter(new PagerAdapter(getChildFragmentManager(), getArgs().mLocation));
        // Opens on the second page; where only the map page exists, ViewPager clamps the index to
        // the last page, 0.
        pager.setCurrentItem(1);

        final TabLayout tabLayout = findView(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(pager);
        ViewUtils.setTabsLayout(R.layout.tab_layout_default, tabLayout, getContext());
    }

    /**
     * Reads back the ZoneArguments that onLocationSelected put under EXTRA_LOCATION in the result
     * intent.
     */
    public static TrialsChartsFragment.ZoneArguments getLocation(final Intent intent) {
        return CastUtils.getSerializable(intent, EXTRA_LOCATION);
    }

    @Override
    public boolean onLocationSelected(final ArrayList<String> districtNames,
                                      final LatLngBounds latLngBounds) {
        // An activity started for result gets the districts and bounds as RESULT_OK and is
        // finished. Otherwise the target listener is called and this fragment is popped. Returning
        // false tells the caller, such as the map page, that no one took the selection.
        if (!isEmbedded() && getActivity().getCallingActivity() != null) {
            final TrialsChartsFragment.ZoneArguments zoneArguments = new TrialsChartsFragment.ZoneArguments(districtNames,
                    SerializableLatLngBounds.newInstance(latLngBounds));
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_LOCATION, zoneArguments));
            getActivity().finish();
            return true;
        } else if (mLocationListener != null) {
            mLocationListener.onLocationSelected(districtNames, latLngBounds);
            getFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Fields a factory does not set keep their default of 0 or null, and mMode decides which ids
     * matter.
     */
    public static class Arguments extends BaseFragmentArguments {
        public int mTrialId;
        public int mProductId;
        public int mCompareProductId1;
        public int mCompareProductId2;
        public String mLocation;
        public Mode mMode;

        /**
         * Private so instances come only from the three factories, each of which sets mMode.
         */
        private Arguments() {}

        public static Arguments newLocationInstance(final int trialId, String location) {
            final Arguments args = new Arguments();
            args.mTrialId = trialId;
            args.mMode = Mode.Location;
            args.mLocation = location;
            return args;
        }

        public static Arguments newProductIntance(final int productId, String location) {
            final Arguments args = new Arguments();
            args.mProductId = productId;
            args.mMode = Mode.Single;
            args.mLocation = location;
            return args;
        }

        /**
         * Compare instances leave mLocation null, so the pager shows both pages and the loader
         * uses the default queries.
         */
        public static Arguments newCompareInstance(final int productId1, final int productId2) {
            final Arguments args = new Arguments();
            args.mCompareProductId1 = productId1;
            args.mCompareProductId2 = productId2;
            args.mMode = Mode.Compare;
            return args;
        }

        @NonNull
        public Integer[] argsIds() {
            return new Integer[] {mMode == Mode.Single? mProductId: mCompareProductId1, mCompareProductId2};
        }

        public enum Mode {
            Single,
            Compare,
            Location
        }
    }

    /**
     * The page list depends on mLocation. europe_ukraine has only the map at position 0, and every
     * other value, including null, has the map at 0 and manual zone selection at 1.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        private String mLocation;

        public PagerAdapter(final FragmentManager fm, final String location) {
            super(fm);
            mLocation = location;
        }

        @Override
        public Fragment getItem(final int position) {
            // Each page receives the host's arguments unchanged, so both pages share mode and ids.
            if (mLocation != null) {
                if (mLocation.equals("europe_ukraine")) {
                    if (position == 0) {
                        return BaseFragment.newFragment(getContext(), TrialMapFragment.class,
                                getArgs());
                    }
                } else {
                    if (position == 0) {
                        return BaseFragment.newFragment(getContext(), TrialMapFragment.class,
                                getArgs());
                    }
                    if (position == 1) {
                        return BaseFragment.newFragment(getContext(), TrialManualZoneSelectionFragment.class,
                                getArgs());
                    }
                }
            } else {
                if (position == 0) {
                    return BaseFragment.newFragment(getContext(), TrialMapFragment.class,
                            getArgs());
                }
                if (position == 1) {
                    return BaseFragment.newFragment(getContext(), TrialManualZoneSelectionFragment.class,
                            getArgs());
                }
            }
            // Reached for any position outside the page list, such as 1 under europe_ukraine.
            throw new IllegalArgumentException("Unexpected position: " + position);
        }

        @Override
        public int getCount() {
            // Has to agree with getItem and getPageTitle: one page for europe_ukraine, two
            // otherwise.
            if (mLocation != null && mLocation.equals("europe_ukraine")) {
                return 1;
            }
            return 2;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // Titles follow the same position layout as getItem, so each tab label matches its
            // page.
            if (mLocation != null) {
                if (mLocation.equals("europe_ukraine")) {
                    if (position == 0) {
                        return getString(R.string.zone_selection_map);
                    }
                } else {
                    if (position == 0) {
                        return getString(R.string.zone_selection_map);
                    }
                    if (position == 1) {
                        return getString(R.string.zone_selection_search);
                    }
                }
            } else {
                if (position == 0) {
                    return getString(R.string.zone_selection_map);
                }
                if (position == 1) {
                    return getString(R.string.zone_selection_search);
                }
            }

            throw new IllegalArgumentException("Unexpected position: " + position);
        }
    }
}
