/*
 * Shows each culture that has grow-stage rows together with the number of rows it has, and opens
 * the stage list for a tapped culture. A background loader reads the cultureID column of a
 * database cursor and counts the rows per culture into an insertion-ordered map. The loader
 * callback turns that map into a list of ProductItem.Type values and a type-to-count map for the
 * adapter. Taps come back through onCultureSelected, which starts StageGrowListActivity. The
 * RecyclerView is set up before the loader starts, because a finished load goes straight to
 * setAdapter, which uses it.
 */
package kz.com.selvedex.fragment.stage;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import kz.com.selvedex.activity.stage.StageGrowListActivity;
import kz.com.selvedex.adapter.hybrid.CultureListAdapter;
import kz.com.selvedex.adapter.stage.StageCulturesListAdapter;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.misc.BaseAsyncLoader;
import kz.com.selvedex.util.Utils;
import kz.com.selvedex.view.AdvancedRecyclerView;

public class StageCulturesListFragment extends BaseFragment
        implements CultureListAdapter.OnCultureSelectedListener
    , LoaderManager.LoaderCallbacks<Map<Integer, Integer>> {
    /**
     * Id of the one loader this screen runs.
     */
    private static final int LOADER_CULTURE = 1;

    private AdvancedRecyclerView mRecyclerView;

    @Override
    public String getTitle() {
        return getString(R.string.title_activity_choose_culture);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stage_cultures_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = findView(R.id.list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.attachViews(view);
        // If a loader with this id already exists, as after a configuration change, initLoader
        // reuses it and hands back its last result instead of querying again.
        getLoaderManager().initLoader(LOADER_CULTURE, null, this);
    }

    @NonNull
    @Override
    public Loader<Map<Integer, Integer>> onCreateLoader(int id, Bundle args) {
        return new CulturesLoader(getContext());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Map<Integer, Integer>> loader, Map<Integer, Integer> data) {
        setAdapter(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Map<Integer, Integer>> loader) {
    }

    @Override
    public void onCultureSelected(ProductItem.Type culture) {
        // Only the numeric id of the culture is passed on, so the next screen reloads its data
        // itself.
        StageGrowListActivity.startActivity(getBaseActivity(), culture.getId());
    }

    /**
     * The list follows the key order of the loaded map, so rows appear in the order the cultures
     * first occur in the cursor. For cursor ids 2, 1, 2 the map is {2=2, 1=1} and the list is
     * [type 2, type 1].
     */
    private void setAdapter(Map<Integer, Integer> culturesMap) {
        final List<ProductItem.Type> cultures = new ArrayList<>();
        for (Integer typeId : culturesMap.keySet()) {
            cultures.add(ProductItem.Type.valueOf(typeId));
        }
        final StageCulturesListAdapter adapter = new StageCulturesListAdapter(cultures, convert(culturesMap));
        adapter.setOnCultureSelectedListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The counts are re-keyed by ProductItem.Type through valueOf. Unlike the list built in
     * setAdapter, this HashMap keeps no order.
     */
    private Map<ProductItem.Type, Integer> convert(Map<Integer, Integer> culturesMap) {
        final Map<ProductItem.Type, Integer> convertedMap = new HashMap<>();
        for (Map.Entry<Integer, Integer> culture : culturesMap.entrySet()) {
            convertedMap.put(ProductItem.Type.valueOf(culture.getKey()), culture.getValue());
        }
        return convertedMap;
    }

    @Override
    public String getScreenName() {
        return "Experiments demo cultures list";
    }

    /**
     * Static, so the loader holds no reference to a fragment instance that may be destroyed while
     * it runs.
     */
    private static class CulturesLoader extends BaseAsyncLoader<Map<Integer, Integer>> {

        public CulturesLoader(Context context) {
            super(context);
        }

        @Override
        public Map<Integer, Integer> loadInBackground() {
            return getCulturesMap();
        }

        private Map<Integer, Integer> getCulturesMap() {
            final Cursor cursor = PioneerDatabase.getInstance()
                    .getrCultureGrowStageForCultures();
            try {
                // Moving to position -1 puts the cursor before its first row, so the moveToNext
                // loop below visits every row, the first one included.
                cursor.moveToPosition(-1);
                final Map<Integer, Integer> counts = new LinkedHashMap<>();
                final int colIndex = cursor.getColumnIndex("cultureID");
                while (cursor.moveToNext()) {
                    final int cultureId = cursor.getInt(colIndex);
                    // A culture seen for the first time has no entry yet, so its count starts at 0
                    // and becomes 1; each later row adds 1 to it.
                    Integer count = counts.get(cultureId);
                    count = count != null ? count : 0;
                    count++;
                    counts.put(cultureId, count);
                }
                return counts;
            } finally {
                // Runs whether the loop finishes or throws, so the cursor is closed in both cases.
                Utils.closeCursor(cursor);
            }
        }
    }

}
