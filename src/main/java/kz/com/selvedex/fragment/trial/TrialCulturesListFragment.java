/*
 * Lists the cultures that have trial records for one location, with a count per culture, and opens
 * the trial hybrid list for a chosen culture. onViewCreated copies the location string from the
 * arguments into mCurrentLocationType and uses it to pick the loader id. onCreateLoader passes the
 * same string to a CulturesLoader, which counts rows per culture id off the main thread.
 * onLoadFinished hands that map to setAdapter, which turns the integer keys into culture types. An
 * options-menu entry opens a static info dialog.
 */
package kz.com.selvedex.fragment.trial;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.trial.TrialsHybridListActivity;
import kz.com.selvedex.adapter.hybrid.CultureListAdapter;
import kz.com.selvedex.adapter.trial.TrialsCultureListAdapter;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.dialog.BaseDialogFragment;
import kz.com.selvedex.misc.BaseAsyncLoader;
import kz.com.selvedex.util.Utils;
import kz.com.selvedex.view.AdvancedRecyclerView;

public class TrialCulturesListFragment extends BaseFragment implements CultureListAdapter.OnCultureSelectedListener, LoaderManager.LoaderCallbacks<Map<Integer, Integer>>{

    public static final String EXTRA_TRIAL_LOCATION = "location_europa_ukraine";

    /**
     * Separate ids keep each location's loader apart in the LoaderManager. onCreateLoader itself
     * ignores the id and relies on mCurrentLocationType.
     */
    private static final int LOADER_CULTURE_RUSSIA = 1;
    private static final int LOADER_CULTURE_EUROPE = 2;

    /**
     * Must be set before initLoader, because onCreateLoader reads it, and onCultureSelected reads
     * it later.
     */
    private String mCurrentLocationType;
    private AdvancedRecyclerView mRecyclerView;

    @Override
    public String getTitle() {
        return getString(R.string.title_activity_trial_cultures);
    }

    public static TrialCulturesListFragment newInstance(String location) {
        TrialCulturesListFragment fragment = new TrialCulturesListFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TRIAL_LOCATION, location);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
        checkExtras(EXTRA_TRIAL_LOCATION);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trial_cultures_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCurrentLocationType = getArguments().getString(EXTRA_TRIAL_LOCATION);
        mRecyclerView = findView(R.id.list);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.attachViews(view);

        // initLoader reuses an existing loader with the same id, so a recreated view gets the
        // already loaded result without querying again.
        if (mCurrentLocationType.equals(TrialCultureContainerFragment.EXRA_TRIAL_EUROPE)) {
            getLoaderManager().initLoader(LOADER_CULTURE_EUROPE, null, this);
        } else {
            getLoaderManager().initLoader(LOADER_CULTURE_RUSSIA, null, this);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Runs on every menu build, before the trials menu is inflated.
        getBaseActivity().resetToolbarMargins();

        inflater.inflate(R.menu.trials_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_info) {
            TrialInfoDialog dialog = new TrialInfoDialog();
            // Returning true marks the info item as handled; all other items go to the superclass.
            dialog.show(getFragmentManager(), null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCultureSelected(ProductItem.Type cultureType) {
        TrialsHybridListActivity.startActivity(getBaseActivity(), cultureType, mCurrentLocationType);
    }

    /**
     * cultureTypes follows the key order of the loader's LinkedHashMap, so cultures appear in the
     * order they were first met. The HashMap copy has no order and carries each culture's count
     * keyed by type.
     */
    private void setAdapter(Map<Integer, Integer> result) {
        List<ProductItem.Type> cultureTypes = new ArrayList<>();
        for (Integer cultureId : result.keySet()) {
            cultureTypes.add(ProductItem.Type.valueOf(cultureId.intValue()));
        }
        Map<ProductItem.Type, Integer> convertedCultures = new HashMap<>();
        for (Map.Entry<Integer, Integer> entry : result.entrySet()) {
            convertedCultures.put(ProductItem.Type.valueOf(entry.getKey().intValue()), entry.getValue());
        }

        TrialsCultureListAdapter adapter = new TrialsCultureListAdapter(cultureTypes, convertedCultures);
        adapter.setOnCultureSelectedListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public String getScreenName() {
        return "Experiments cultures list";
    }

    /**
     * Static, so it holds no implicit reference to the enclosing fragment; the location arrives
     * through the constructor instead.
     */
    private static class CulturesLoader extends BaseAsyncLoader<Map<Integer, Integer>> {

        private String mCurrentLocationType;

        public CulturesLoader(Context context, String locationType) {
            super(context);
            mCurrentLocationType = locationType;
        }

        @Override
        public Map<Integer, Integer> loadInBackground() {
            return getCulturesMap();
        }

        // Counts trial rows per culture id, keeping the order cultures first appear in.
        private Map<Integer, Integer> getCulturesMap() {
            PioneerDatabase database = PioneerDatabase.getInstance();
            boolean isEurope = mCurrentLocationType.equals(TrialCultureContainerFragment.EXRA_TRIAL_EUROPE);
            // The Europe location and any other value run different queries with different numeric
            // arguments. Both results are read through a column named CultureId.
            final Cursor cultures = isEurope ?
                    database.getTrialsForEuropeCultures(2015, 2016, 2017) : database.getTrialsForCultures(2017, 2018);
            try {
                // Positions before the first row, so the loop's moveToNext visits every row
                // starting with the first.
                cultures.moveToPosition(-1);
                Map<Integer, Integer> types = new LinkedHashMap<>();
                int pos = cultures.getColumnIndex("CultureId");
                // Example: rows with CultureId 3, 5, 3 give {3=2, 5=1}, with 3 first. An empty
                // cursor gives an empty map.
                while (cultures.moveToNext()) {
                    int cultureId = cultures.getInt(pos);
                    Integer sourceCounts = types.get(cultureId);
                    if (sourceCounts == null) {
                        sourceCounts = 0;
                    }
                    sourceCounts += 1;
                    types.put(cultureId, sourceCounts);
                }
                return types;
            } finally {
                // Placed in finally so the cursor is closed both after a normal return and when
                // reading throws.
                Utils.closeCursor(cultures);
            }
        }
    }

    @Override
    public Loader<Map<Integer, Integer>> onCreateLoader(int id, Bundle args) {
        return new CulturesLoader(getContext(), mCurrentLocationType);
    }

    @Override
    public void onLoadFinished(Loader<Map<Integer, Integer>> loader, Map<Integer, Integer> result) {
        // Builds a fresh adapter on every delivery, including a redelivery to a recreated view.
        setAdapter(result);
    }

    @Override
    public void onLoaderReset(Loader<Map<Integer, Integer>> loader) {
    }

    /**
     * Public and static so the framework can recreate it through its no-argument constructor. The
     * OK button has no listener and simply dismisses the dialog.
     */
    public static class TrialInfoDialog extends BaseDialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getContext())
                    .setMessage(R.string.trials_info)
                    .setPositiveButton(R.string.ok, null)
                    .create();
        }
    }

}
