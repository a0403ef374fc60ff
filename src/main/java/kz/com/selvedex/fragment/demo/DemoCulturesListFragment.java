/*
 * Shows the cultures that have demo entries, with how many entries each has, and opens the demo
 * map for the culture the user picks. When the view is created, a loader runs CulturesLoader,
 * which queries the database and tallies the rows by cultureId with getDemoCultureMap.
 * onLoadFinished passes that map to setAdapter, which either builds the list adapter or, when the
 * map is empty, replaces the list with the title view. The options menu adds an info action.
 */
package kz.com.selvedex.fragment.demo;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.demo.DemoInfoActivity;
import kz.com.selvedex.activity.demo.DemoMapActivity;
import kz.com.selvedex.adapter.demo.DemoCulturesListAdapter;
import kz.com.selvedex.adapter.hybrid.CultureListAdapter;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.misc.BaseAsyncLoader;
import kz.com.selvedex.util.Utils;
import kz.com.selvedex.view.AdvancedRecyclerView;
import kz.com.selvedex.view.TypefacedTextView;

public class DemoCulturesListFragment extends BaseFragment implements CultureListAdapter.OnCultureSelectedListener,
        LoaderManager.LoaderCallbacks<Map<Integer, Integer>> {
    /**
     * Preference key that showDialog reads, with false as the default.
     */
    public static final String EXTRA_FIELD_DAY_REMIND = "field_day_remind";

    /**
     * Loader id. initLoader with an id that already has a loader reuses that loader, so a
     * recreated view receives the existing result instead of running a new query.
     */
    private static final int LOADER_CULTURE = 1;
    private TypefacedTextView mDemoTitle;
    private AdvancedRecyclerView mRecyclerView;

    @Override
    public String getScreenName() {
        return "Experiments demo cultures list";
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_activity_demo_cultures);
    }

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_demo_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDemoTitle = findView(R.id.demo_title);
        mRecyclerView = findView(R.id.list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.attachViews(view);

        showDialog();

        // The loader is started only after the views are found, because onLoadFinished can run at
        // once when a result is already held.
        getLoaderManager().initLoader(LOADER_CULTURE, null, this);
    }

    private void showDialog() {
        PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(EXTRA_FIELD_DAY_REMIND, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getBaseActivity().resetToolbarMargins();
        inflater.inflate(R.menu.demo_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the info action is handled here; every other item goes to the base class.
        if (item.getItemId() == R.id.action_info) {
            DemoInfoActivity.startActivity(getBaseActivity());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Loader<Map<Integer, Integer>> onCreateLoader(int id, Bundle args) {
        return new CulturesLoader(getContext());
    }

    @Override
    public void onLoadFinished(Loader<Map<Integer, Integer>> loader, Map<Integer, Integer> data) {
        // This can run more than once for the same loader, and setAdapter replaces the
        // RecyclerView adapter rather than adding another.
        setAdapter(data);
    }

    @Override
    public void onLoaderReset(Loader<Map<Integer, Integer>> loader) {
    }

    @Override
    public void onCultureSelected(ProductItem.Type value) {
        DemoMapActivity.startActivity(getBaseActivity(), value.getId(), 0);
    }

    /**
     * Counts the rows for each cultureId value and closes the cursor even if reading throws. The
     * LinkedHashMap keeps cultures in the order they first appear: rows with ids 3, 1, 3 give
     * {3=2, 1=1}. A cursor with no rows gives an empty map.
     */
    @NonNull
    private static Map<Integer, Integer> getDemoCultureMap(Cursor cursor) {
        Map<Integer, Integer> demoCultureMap = new LinkedHashMap<>();
        try {
            // Rewinds to before the first row so the loop visits every row, whatever position the
            // cursor was left at.
            cursor.moveToPosition(-1);
            int cultureIdx = cursor.getColumnIndex("cultureId");
            while (cursor.moveToNext()) {
                int val = cursor.getInt(cultureIdx);
                Integer cnt = demoCultureMap.get(val);
                // The first time an id is seen, its count starts at zero before the increment.
                if (cnt == null) cnt = 0;
                demoCultureMap.put(val, ++cnt);
            }
        } finally {
            Utils.closeCursor(cursor);
        }
        return demoCultureMap;
    }

    /**
     * Turns the loaded map into two structures: a list of types in the map's order, which sets the
     * row order, and a type-to-count map that the adapter looks counts up in.
     */
    private void setAdapter(Map<Integer, Integer> typeMap) {
        List<ProductItem.Type> originalTypeList = new ArrayList<>(); // Saved order list

        for (int val : typeMap.keySet()) {
            originalTypeList.add(ProductItem.Type.valueOf(val));
        }

        Map<ProductItem.Type, Integer> typeCountMap = new HashMap<>(); // Unordered map

        for (Map.Entry<Integer, Integer> entry : typeMap.entrySet()) {
            typeCountMap.put(ProductItem.Type.valueOf(entry.getKey()), entry.getValue());
        }

        // With no cultures, the list and its placeholders are hidden and the title view is shown
        // instead of an empty list.
        if (originalTypeList.size() != 0) {
            DemoCulturesListAdapter adapter = new DemoCulturesListAdapter(originalTypeList, typeCountMap);
            adapter.setOnCultureSelectedListener(this);
            mRecyclerView.setAdapter(adapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mRecyclerView.hidePlaceholders();
            mDemoTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static, so the loader keeps only the Context it was given and holds no reference to the
     * fragment.
     */
    private static class CulturesLoader extends BaseAsyncLoader<Map<Integer, Integer>> {

        public CulturesLoader(Context context) {
            super(context);
        }

        @Override
        public Map<Integer, Integer> loadInBackground() {
            return getCulturesMap();
        }

        /**
         * putAll walks the source LinkedHashMap in insertion order, so the copy keeps the
         * first-appearance order.
         */
        private Map<Integer, Integer> getCulturesMap() {
            Cursor demoCultures = PioneerDatabase.getInstance().getDemoSuperNewForCultures();
            Map<Integer, Integer> originalCultureMap = new LinkedHashMap<>(); // Saved order list
            originalCultureMap.putAll(getDemoCultureMap(demoCultures));
            return originalCultureMap;
        }
    }
}
