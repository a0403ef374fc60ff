/*
 * Lets the user pick one region and then some of its districts, and passes the chosen district
 * names on. Regions load when the view is created. When they arrive, the current region is applied
 * again, which starts or restarts a districts query filtered by that region and by the
 * single-product or compare arguments. New district results rebuild MultiSelectInfo with every
 * district checked. The dialogs and chip removals then edit that shared checked array, which is
 * saved along with the region. Show results collects the checked districts and offers them to a
 * parent callback; if the parent does not take them, it opens the chart screen for the current
 * mode.
 */
package kz.com.selvedex.fragment.trial;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.trial.TrialsChartsActivity;
import kz.com.selvedex.activity.trial.TrialsCompareChartsActivity;
import kz.com.selvedex.database.CursorUtils;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.dialog.BaseDialogFragment;
import kz.com.selvedex.fragment.hybrid.MultiselectionDialog;
import kz.com.selvedex.misc.BaseAsyncLoader;
import kz.com.selvedex.misc.OnLocationSelectedCallback;
import kz.com.selvedex.misc.SimpleLoaderCallbacks;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.Utils;
import kz.com.selvedex.view.MultiselectView;

public class TrialManualZoneSelectionFragment extends BaseFragment implements MultiselectView.MultiselectionListener, MultiselectionDialog.OnMultiselectAcceptedListener {

    /**
     * Bundle keys written in onSaveInstanceState and read back in onViewCreated.
     */
    private static final String EXTRA_DISTRICTS_INFO = "districts_info";
    private static final String EXTRA_SELECTED_REGION = "selected_region";

    /**
     * Separate ids keep the region and district loaders apart within the same loader manager.
     */
    private static final int LOADER_REGIONS = 11;
    private static final int LOADER_DISTRICTS = 12;

    /**
     * Lists exactly as the loaders return them; mDistricts index i matches index i of
     * mDistrictsInfo's arrays, because clearWith builds those arrays from this list in order.
     */
    private List<Region> mRegions;
    private List<District> mDistricts;

    private MultiselectView mRegionsSelect;
    private MultiselectView mDistrictsSelect;
    private Region mSelectedRegion;
    /**
     * Holds the display strings and checked flags shared by the district chips and dialog. It
     * stays null until the first district load or a state restore.
     */
    private MultiSelectInfo mDistrictsInfo;
    private OnLocationSelectedCallback mLocationListener;
    /**
     * Set when the region changes after districts were already loaded, so the next district result
     * rebuilds the selection instead of being ignored.
     */
    private boolean mChangePending;

    private LoaderManager.LoaderCallbacks<List<Region>> mRegionCallbacks = new SimpleLoaderCallbacks<List<Region>>() {
        @Override
        public Loader<List<Region>> onCreateLoader(int id, Bundle args) {
            return new RegionsLoader(getContext(), getArgs());
        }

        @Override
        public void onLoadFinished(Loader<List<Region>> loader, List<Region> data) {
            // mSelectedRegion may still be null here; then selectRegion only resets the title and
            // loads no districts.
            mRegions = data;
            selectRegion(mSelectedRegion);
        }
    };

    private LoaderManager.LoaderCallbacks<List<District>> mDistrictCallbacks = new SimpleLoaderCallbacks<List<District>>() {
        @Override
        public Loader<List<District>> onCreateLoader(int id, Bundle args) {
            return new DistrictsLoader(getContext(), getArgs(), mSelectedRegion);
        }

        @Override
        public void onLoadFinished(Loader<List<District>> loader, List<District> data) {
            // A restored mDistrictsInfo makes firstTime false, so the saved checks are kept rather
            // than being replaced by an all-checked selection.
            boolean firstTime = mDistrictsInfo == null;
            mDistricts = data;
            // Rebuilds only on the first load or after a region change; any other redelivery of
            // the same data leaves the user's checks alone.
            if (firstTime || mChangePending) {
                mChangePending = false;
                mDistrictsInfo = new MultiSelectInfo();
                selectDistrict();
            }
        }
    };

    @Override
    public boolean hasTitle() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each value is saved only when present; on restore, a missing key leaves its field null.
        if (mDistrictsInfo != null) {
            outState.putSerializable(EXTRA_DISTRICTS_INFO, mDistrictsInfo);
        }
        if (mSelectedRegion != null) {
            outState.putSerializable(EXTRA_SELECTED_REGION, mSelectedRegion);
        }
    }

    @Override
    public Class<? extends BaseFragmentArguments> getArgsClass() {
        // Uses the argument type of TrialZoneSelectionFragment; getArgs below narrows the return
        // type to match.
        return TrialZoneSelectionFragment.Arguments.class;
    }

    @Override
    public TrialZoneSelectionFragment.Arguments getArgs() {
        return super.getArgs();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment may or may not implement the callback; a null listener means the
        // default chart screen is always used.
        mLocationListener = Utils.obtainListenerNullable(OnLocationSelectedCallback.class, getParentFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trial_manual_zone_selection, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRegionsSelect = findView(R.id.region_select);
        mRegionsSelect.setMultiselectionListener(this);

        mDistrictsSelect = findView(R.id.district_multiselect);
        mDistrictsSelect.setMultiselectionListener(this);

        findView(R.id.show_results).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShowClicked();
            }
        });

        // Regions are requested as soon as the view exists; saved state is read just after, before
        // any district work happens.
        getLoaderFragment().getLoaderManager().initLoader(LOADER_REGIONS, null, mRegionCallbacks);

        if (savedInstanceState != null) {
            mDistrictsInfo = CastUtils.getSerializable(savedInstanceState, EXTRA_DISTRICTS_INFO);
            mSelectedRegion = CastUtils.getSerializable(savedInstanceState, EXTRA_SELECTED_REGION);
        }
    }

    @Override
    public void onMultiselectAccepted(int checkedId, boolean[] checkedItems) {
        // The dialog's array becomes the shared state, so later chip removals and
        // getSelectedDistricts see the user's choice.
        mDistrictsInfo.mCheckedItems = checkedItems;
        mDistrictsSelect.setSelectedItems(mDistrictsInfo.mItems, mDistrictsInfo.mCheckedItems);
    }

    @Override
    public void onItemRemoved(MultiselectView source, int position) {
        // position indexes mItems and mCheckedItems; with 5 districts all checked, removing
        // position 2 leaves 4 checked and redraws the chips from the same arrays.
        mDistrictsInfo.mCheckedItems[position] = false;
        source.setSelectedItems(mDistrictsInfo.mItems, mDistrictsInfo.mCheckedItems);
    }

    @Override
    public void onSelectionRequested(MultiselectView source) {
        // The region chip opens a single-choice dialog; any other source is treated as the
        // district chip.
        if (source == mRegionsSelect) {
            RegionSelectionDialog dialog = new RegionSelectionDialog();
            dialog.show(getChildFragmentManager(), null);
        } else {
            // If districts are not loaded yet, or the region has none, an error asks the user to
            // choose a region first.
            if (mDistricts == null || mDistricts.size() == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle(R.string.text_region_error);
                alertDialog.setMessage(getString(R.string.text_error_region_first));
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.cancel();
                    }
                });
                alertDialog.show();
            } else {
                // This fragment is the dialog's target, so an accept comes back to
                // onMultiselectAccepted. The dialog receives the current items and checks, so it
                // opens with the existing selection.
                ZonesMultiSelectionDialog.newInstance(0, mDistrictsInfo.mItems, mDistrictsInfo.mCheckedItems, this)
                        .show(getFragmentManager(), null);
            }
        }
    }

    private void onShowClicked() {
        ArrayList<String> districtIds = getSelectedDistrictsIds();
        // An empty selection only shows a warning; no callback runs and no screen opens.
        if (districtIds.size() == 0) {
            Toast.makeText(getContext(), R.string.trials_manual_selection_warning, Toast.LENGTH_SHORT).show();
            return;
        }

        // The parent may handle the selection itself; otherwise the charts screen is opened.
        boolean preventDefault = mLocationListener != null && mLocationListener.onLocationSelected(districtIds, null);
        if (!preventDefault) {
            // Single mode passes the product id and location; Compare passes both compare product
            // ids. The final argument is null in both cases.
            switch (getArgs().mMode) {
                case Single:
                    TrialsChartsActivity.startActivity(getBaseActivity(),
                            getArgs().mProductId,
                            getArgs().mLocation,
                            districtIds,
                            null
                    );
                    break;
                case Compare:
                    TrialsCompareChartsActivity.startActivity(getBaseActivity(),
                            getArgs().mCompareProductId1,
                            getArgs().mCompareProductId2,
                            districtIds,
                            null
                    );
                    break;
            }
        }
    }

    @NonNull
    private ArrayList<String> getSelectedDistrictsIds() {
        // Each entry is the district's mName, since the District class keeps no id value.
        ArrayList<String> Ids = new ArrayList<>();
        for (District district : getSelectedDistricts()) {
            Ids.add(district.mName);
        }
        return Ids;
    }

    /**
     * A null region only restores the placeholder title. Otherwise the title shows "Name (Count)",
     * and districts are either loaded for the first time or reloaded for the new region.
     */
    private void selectRegion(Region region) {
        mSelectedRegion = region;
        if (mSelectedRegion == null) {
            mRegionsSelect.setTitle(R.string.region_choose);
        } else {
            mRegionsSelect.setTitle(mSelectedRegion.toString());
            if (mDistricts != null) {
                // The flag is set before the restart so the result for the new region resets the
                // selection; restartLoader drops the old region's query.
                mChangePending = true;
                getLoaderFragment().getLoaderManager().restartLoader(LOADER_DISTRICTS, null, mDistrictCallbacks);
            } else {
                getLoaderFragment().getLoaderManager().initLoader(LOADER_DISTRICTS, null, mDistrictCallbacks);
            }
        }
    }

    /**
     * Rebuilds the chips from scratch with every district checked; 3 districts give 3 strings and
     * the flags [true, true, true].
     */
    private void selectDistrict() {
        mDistrictsSelect.clearItems();
        mDistrictsInfo.clearWith(mDistricts);
        mDistrictsInfo.selectAll();
        mDistrictsSelect.setSelectedItems(mDistrictsInfo.mItems, mDistrictsInfo.mCheckedItems);
        syncDistrictsTitle();
    }

    private void syncDistrictsTitle() {
        // With no districts, the chip shows a "none" title instead of the choose prompt.
        if (mDistricts != null && mDistricts.size() != 0) {
            mDistrictsSelect.setTitle(R.string.district_choose);
        } else {
            mDistrictsSelect.setTitle(R.string.district_none);
        }
    }

    @NonNull
    private ArrayList<District> getSelectedDistricts() {
        ArrayList<District> selectedDistricts = new ArrayList<>();
        if (mDistrictsInfo != null && mDistrictsInfo.mCheckedItems != null) {
            for (int i = 0; i < mDistrictsInfo.mCheckedItems.length; i++) {
                boolean isChecked = mDistrictsInfo.mCheckedItems[i];
                if (isChecked) {
                    selectedDistricts.add(mDistricts.get(i));
                }
            }
        }
        return selectedDistricts;
    }

    private void onRegionSelected(Region region) {
        selectRegion(region);
    }

    /**
     * Reads its region list from its parent fragment, so it must be shown through that fragment's
     * child fragment manager. The first row starts preselected. Tapping a row applies it and
     * dismisses the dialog, while Cancel leaves the region unchanged.
     */
    public static class RegionSelectionDialog extends BaseDialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final TrialManualZoneSelectionFragment fragment = (TrialManualZoneSelectionFragment) getParentFragment();
            final ArrayAdapter<Region> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, fragment.mRegions);
            return new AlertDialog.Builder(getContext())
                    .setSingleChoiceItems(adapter, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            fragment.onRegionSelected(adapter.getItem(which));
                            dismiss();
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .create();
        }

    }

    public static class ZonesMultiSelectionDialog extends MultiselectionDialog {

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final AlertDialog dialog = (AlertDialog) super.onCreateDialog(savedInstanceState);
            // Adds a neutral button that checks every item and sends the accept result at once, as
            // if the user had confirmed.
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.zones_select_all), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Arrays.fill(mCheckedItems, true);
                    dispatchAccept();
                }
            });
            return dialog;
        }

        public static ZonesMultiSelectionDialog newInstance(int requestCode,
                                                      List<String> items,
                                                      boolean[] checkedItems,
                                                      BaseFragment target) {
            // Builds the dialog through prepareInstance, which receives the items, checks, request
            // code and target fragment.
            return prepareInstance(new ZonesMultiSelectionDialog(), requestCode, items, checkedItems, target);
        }

    }

    /**
     * Runs in the background. In Single mode it queries regions for the argument ids; in any other
     * mode it queries by both compare product ids. Each cursor row becomes one Region.
     */
    private static class RegionsLoader extends BaseAsyncLoader<List<Region>> {

        private final TrialZoneSelectionFragment.Arguments mArguments;

        public RegionsLoader(Context context, TrialZoneSelectionFragment.Arguments arguments) {
            super(context);
            mArguments = arguments;
        }

        @Override
        public List<Region> loadInBackground() {
            Cursor cursor;
            if (mArguments.mMode == TrialZoneSelectionFragment.Arguments.Mode.Single) {
                cursor = PioneerDatabase.getInstance().getRegions(mArguments.argsIds());
            } else {
                cursor = PioneerDatabase.getInstance().getRegionsForCompare(mArguments.mCompareProductId1, mArguments.mCompareProductId2);
            }
            return parseRegions(cursor);
        }

        private List<Region> parseRegions(Cursor cursor) {
            return CursorUtils.toList(cursor, new CursorUtils.CursorConsumer<Region>() {
                @Override
                public Region consumeRow(Cursor cursor) {
                    return new Region(cursor);
                }
            });
        }

    }

    /**
     * Like RegionsLoader, but the query is also filtered by the region captured when the loader
     * was created. A region change therefore needs restartLoader to take effect.
     */
    private static class DistrictsLoader extends BaseAsyncLoader<List<District>> {
        private final TrialZoneSelectionFragment.Arguments mArguments;
        private final Region mRegion;

        public DistrictsLoader(Context context, TrialZoneSelectionFragment.Arguments arguments, Region region) {
            super(context);
            mArguments = arguments;
            mRegion = region;
        }

        @Override
        public List<District> loadInBackground() {
            Cursor cursor;
            if (mArguments.mMode == TrialZoneSelectionFragment.Arguments.Mode.Single) {
                cursor = PioneerDatabase.getInstance().getDistricts(mRegion, mArguments.argsIds());
            } else {
                cursor = PioneerDatabase.getInstance().getDistrictsForCompare(mRegion, mArguments.mCompareProductId1, mArguments.mCompareProductId2);
            }
            return populateDistricts(cursor);
        }

        private List<District> populateDistricts(Cursor cursor) {
            return CursorUtils.toList(cursor, new CursorUtils.CursorConsumer<District>() {
                @Override
                public District consumeRow(Cursor cursor) {
                    return new District(cursor);
                }
            });
        }
    }

    /**
     * Serializable so it can be stored in the saved-state Bundle. mItems and mCheckedItems always
     * have the same length after clearWith.
     */
    private static class MultiSelectInfo implements Serializable {

        public List<String> mItems;
        public boolean[] mCheckedItems;

        /**
         * Display strings come from toString, so a district named North with count 4 appears as
         * "North (4)". The flags start all false and match the list length.
         */
        public void clearWith(List<?> items) {
            mItems = new ArrayList<>();
            for (Object item : items) {
                mItems.add(item.toString());
            }
            mCheckedItems = new boolean[items.size()];
            Arrays.fill(mCheckedItems, false);
        }

        public void selectAll() {
            // Needs clearWith first, since mCheckedItems is null until then.
            Arrays.fill(mCheckedItems, true);
        }

    }

    /**
     * Built from the Count and Name columns of one cursor row. It is Serializable so the selected
     * region survives in the saved-state Bundle.
     */
    public static class Region implements Serializable {

        public int mCount;

        public String mName;

        public Region(Cursor cursor) {
            mCount = Utils.getInt(cursor, "Count");
            mName = Utils.getString(cursor, "Name");
        }

        @Override
        public String toString() {
            // mName "North" with mCount 4 gives "North (4)". This string is used both for the chip
            // title and for each row of the region dialog.
            return mName + " (" + mCount + ")";
        }

        /**
         * Names the identifier column: RegionId here, DistrictId in District.
         */
        protected String getIdColumn() {
            return "RegionId";
        }

    }

    /**
     * Reuses Region's Count and Name parsing and display format; only the identifier column name
     * differs.
     */
    private static class District extends Region {

        public District(Cursor cursor) {
            super(cursor);
        }

        @Override
        protected String getIdColumn() {
            return "DistrictId";
        }

    }

}
