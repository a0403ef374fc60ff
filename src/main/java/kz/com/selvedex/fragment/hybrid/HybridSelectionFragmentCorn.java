/*
 * Lets the user pick corn hybrid filters (climate zones, usages, grain types, technologies,
 * ripeness), then runs a corn selection query and opens the results screen. Each filter's option
 * labels are loaded from PioneerDatabase into a MultiSelectInfo stored in mInfoMap under its
 * Filter key. A MultiselectView opens a MultiselectionDialog, and the array the dialog returns
 * replaces the stored checked flags. Removing one chip clears a single flag. The map is built or
 * restored in onViewCreated after mCultureId is read, because every database list builder queries
 * by that id.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.MainActivity;
import kz.com.selvedex.activity.hybrid.HybridSelectionResultsActivity;
import kz.com.selvedex.database.CursorUtils;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.DatabaseUtils;
import kz.com.selvedex.view.MultiselectView;

public class HybridSelectionFragmentCorn extends BaseFragment implements MultiselectionDialog.OnMultiselectAcceptedListener,
        MultiselectView.MultiselectionListener{
    public static final String EXTRA_CULTURE_ID = "cultureId";

    private static final String KEY_INFO_MAP = "info_map";

    /**
     * Shared state for the view callbacks, the dialog callback and the background query; it is
     * written to the saved-state bundle so checks survive recreation.
     */
    private HashMap<Filter, MultiSelectInfo> mInfoMap; 

    private int mCultureId;
    
    /**
     * Holds two parallel sequences: mItems.get(i) is the label shown and mCheckedItems[i] says
     * whether it is chosen. Their lengths match from construction on.
     */
    private static class MultiSelectInfo implements Serializable {
        public List<String> mItems;
        public boolean[] mCheckedItems;

        public MultiSelectInfo(List<String> items) {
            mItems = items;
            // Every option starts unchecked, and the array length is fixed to the item count.
            mCheckedItems = new boolean[mItems.size()];
        }
        
        /**
         * Walks the flags in item order and collects the checked labels, e.g. items [A, B, C] with
         * flags [true, false, true] gives [A, C]. With nothing checked it returns an empty list.
         */
        public List<String> makeSelection(){
            List<String> selection = new ArrayList<>(); 
            for (int i = 0; i < mCheckedItems.length; i++) {
                if (mCheckedItems[i]) {
                    selection.add(mItems.get(i));
                }
            }
            return selection;
        }
        
        public void clearCheckedItems(){
            Arrays.fill(mCheckedItems, false);
        }        
    }
    
    /**
     * Adds database ids parallel to the zone labels, so the query filters by id rather than by
     * displayed name. mIds must have the same order and length as mItems.
     */
    private static class ZonesMultiSelectInfo extends MultiSelectInfo {

        private List<Integer> mIds;

        public ZonesMultiSelectInfo(List<String> items, List<Integer> ids) {
            super(items);
            mIds = ids;
        }

        /**
         * Uses the same index walk as makeSelection but returns ids, e.g. flags [false, true] with
         * ids [7, 9] gives [9].
         */
        public List<Integer> makeRegionsSelection() {
            List<Integer> selection = new ArrayList<>();
            for (int i = 0; i < mCheckedItems.length; i++) {
                if (mCheckedItems[i]) {
                    selection.add(mIds.get(i));
                }
            }
            return selection;
        }
    }

    public static HybridSelectionFragmentCorn newInstance(Bundle args) {
        HybridSelectionFragmentCorn fragment = new HybridSelectionFragmentCorn();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Packs the culture id into the arguments so it is restored with the fragment.
     */
    public static HybridSelectionFragmentCorn newInstance(int cultureId) {
        return newInstance(makeArgsBundle(cultureId));
    }

    @NonNull
    public static Bundle makeArgsBundle(int cultureId) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_CULTURE_ID, cultureId);
        return args;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_home, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_home) {
            MainActivity.startClearActivity(getContext());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hybrid_selection_corn,
                container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passes the key that onViewCreated later reads from getArguments().
        checkExtras(EXTRA_CULTURE_ID);
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().resetToolbarMargins();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Read before the lists below are built, since each query takes this id. It falls back to
        // -1 when the argument is absent.
        mCultureId = getArguments().getInt(EXTRA_CULTURE_ID, -1);
       
        super.onViewCreated(view, savedInstanceState);

        findView(MultiselectView.class, Filter.GrainType.mViewId).setTitle(R.string.selection_grain_type_corn);
        findView(MultiselectView.class, Filter.Ripeness.mViewId).setTitle(R.string.selection_ripeness_fao);
        
        // On first creation the lists come from the database. With a saved bundle the map is
        // replaced from it. When the view is rebuilt without a bundle but this instance already
        // holds a map, that map is kept so earlier checks persist.
        if(savedInstanceState == null && mInfoMap == null){
            mInfoMap = new HashMap<>();
            // The labels and ids come from two separate getClimateZones queries, so both must
            // return rows in the same order for index i to match.
            ZonesMultiSelectInfo zonesInfo = new ZonesMultiSelectInfo(makeClimateZonesList(),
                    makeClimateZonesIds());
            mInfoMap.put(Filter.Usage, new MultiSelectInfo(makeUsagesList())); 
            mInfoMap.put(Filter.Climate, zonesInfo);             
            mInfoMap.put(Filter.GrainType, new MultiSelectInfo(makeGrainTypesList()));
            mInfoMap.put(Filter.Tech, new MultiSelectInfo(makeTechsList()));
            mInfoMap.put(Filter.Ripeness, new MultiSelectInfo(makeRipenessList()));
        } else if(savedInstanceState != null){
            mInfoMap = CastUtils.getSerializable(savedInstanceState, KEY_INFO_MAP);
        }
        
        // Attaches listeners only to filters present in the map; all five are put above.
        for(Filter filter: mInfoMap.keySet()){
            findView(MultiselectView.class, filter.mViewId).setMultiselectionListener(this);
        }
        
        findView(R.id.selection_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClearClicked(v);
            }
        });
        findView(R.id.selection_perform).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPerformClicked(v);
            }
        });
    }

    /**
     * Ties each filter to its view id. The view id also serves as the int key passed to the dialog
     * and returned in onMultiselectAccepted.
     */
    public enum Filter {
        Climate(R.id.item_climate), Usage(R.id.item_usage), GrainType(R.id.item_grain_type), Ripeness(
                R.id.item_ripeness), Tech(R.id.item_techs);

        public int mViewId;

        private Filter(int id) {
            this.mViewId = id;
        }

        /**
         * Linear scan over the values. An id belonging to no filter throws, so callbacks must come
         * from these views.
         */
        public static Filter getByViewId(int viewId) {
            for (Filter f : Filter.values()) {
                if (f.mViewId == viewId) {
                    return f;
                }
            }
            throw new IllegalArgumentException("No such view: " + viewId);
        }
    }

    /**
     * Treats index as a position in the full item list, clears that flag and redraws the view from
     * the updated flags.
     */
    @Override
    public void onItemRemoved(MultiselectView view, int index) {
        MultiSelectInfo multiSelectInfo = getMultiselectionInfo(view.getId());
        multiSelectInfo.mCheckedItems[index] = false;
        view.setSelectedItems(multiSelectInfo.mItems, multiSelectInfo.mCheckedItems);
    }

    @Override
    public void onSelectionRequested(MultiselectView view) {
        int filter = view.getId();
        MultiSelectInfo info = getMultiselectionInfo(filter);
        // The dialog receives the current labels and flags and reports back to this fragment.
        MultiselectionDialog dlg = MultiselectionDialog.newInstance(filter,          
                info.mItems, info.mCheckedItems, HybridSelectionFragmentCorn.this);
        dlg.show(getFragmentManager(), null);
    }
    
    /**
     * The unchecked cast lets callers assign the result straight to ZonesMultiSelectInfo. A
     * mismatched subtype fails with ClassCastException at the assignment.
     */
    @SuppressWarnings("unchecked")
    private <T extends MultiSelectInfo> T getMultiselectionInfo(Filter filter){
        return (T) mInfoMap.get(filter);
    }

    @SuppressWarnings("unchecked")
    private <T extends MultiSelectInfo> T getMultiselectionInfo(int viewId){
        return (T) mInfoMap.get(Filter.getByViewId(viewId));
    }

    private List<String> makeClimateZonesList() {
        return CursorUtils.listRows(PioneerDatabase.getInstance().getClimateZones(mCultureId),
                "climateZonesName");
    }

    private List<Integer> makeClimateZonesIds() {
        Cursor zones = PioneerDatabase.getInstance().getClimateZones(mCultureId);
        // The column index is looked up once, outside the per-row consumer.
        final int idIndex = zones.getColumnIndex("id");
        return CursorUtils.toList(zones, new CursorUtils.CursorConsumer<Integer>() {
            @Override
            public Integer consumeRow(Cursor c) {
                return c.getInt(idIndex);
            }

        });
    }

    private List<String> makeUsagesList() {
        return CursorUtils.listRows(PioneerDatabase.getInstance().getUsages(),
                "Name");
    }

    private List<String> makeTechsList() {
        return CursorUtils.listRows(PioneerDatabase.getInstance().getTech(mCultureId, 4),
                "Name");
    }

    private List<String> makeGrainTypesList() {
        return CursorUtils.listRows(PioneerDatabase.getInstance()
                .getGrainTypes(mCultureId), "Name");
    }

    private List<String> makeRipenessList() {
        return CursorUtils.listRows(PioneerDatabase.getInstance()
                .getRipeness(mCultureId), "Units");
    }

    /**
     * Runs the query off the main thread, turns the product cursor into items and hands them to
     * the results activity.
     */
    public void onPerformClicked(View view){
        new AsyncTask<Void, Void, ArrayList<ProductItem>>() {
            @Override
            protected ArrayList<ProductItem> doInBackground(
                    Void... voids) {
                ZonesMultiSelectInfo climateInfo = getMultiselectionInfo(Filter.Climate);
                // Climate is sent as zone ids, while the other filters are sent as labels.
                List<Integer> zones = climateInfo.makeRegionsSelection();
                PioneerDatabase.SelectionParams params = new PioneerDatabase.SelectionParams();
                params.table = PioneerDatabase.SelectionTable.CORN;
                MultiSelectInfo usageInfo = getMultiselectionInfo(Filter.Usage);
                // Usages are copied into params only when that entry exists in the map.
                if(usageInfo != null){
                    params.usages = usageInfo.makeSelection();
                }
                params.climateZones = zones;                
                params.grainTypes = getMultiselectionInfo(Filter.GrainType).makeSelection();
                params.techsList = getMultiselectionInfo(Filter.Tech).makeSelection();
                params.ripenessList = getMultiselectionInfo(Filter.Ripeness).makeSelection();
                return DatabaseUtils.toProducts(PioneerDatabase.getInstance()
                        .performSelectionCorn(params), ProductItem.Product.Hybrid);
            }
            
            protected void onPostExecute(ArrayList<ProductItem> result) {
                super.onPostExecute(result);
                // The fragment may have detached while the query ran; in that case no results
                // screen is started.
                if (getBaseActivity() == null) return;
                HybridSelectionResultsActivity.startActivity(getBaseActivity(), result, mCultureId);
            }
        }.execute();
        
    }
    
    /**
     * Clears the widget for every Filter value and resets the stored flags. The null check skips
     * filters that have no entry in the map.
     */
    public void onClearClicked(View view){
        for(Filter filter : Filter.values()) {
            MultiselectView v = findView(filter.mViewId);
            v.clearItems();
            MultiSelectInfo info = getMultiselectionInfo(filter);
            if (info != null) {
                info.clearCheckedItems();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map is serialized together with the zone ids held by the subclass.
        outState.putSerializable(KEY_INFO_MAP, mInfoMap);
    }
    
    @Override
    public void onMultiselectAccepted(int filter, boolean[] selection) {
        MultiselectView view = findView(filter);
        MultiSelectInfo info = getMultiselectionInfo(filter);
        // The dialog's array replaces the stored one rather than being merged. The view is then
        // redrawn from it.
        info.mCheckedItems = selection;        
        view.setSelectedItems(info.mItems, info.mCheckedItems);
    }
    
    @Override
    public String getTitle() {
        final String title;
        // Only CULTURE_CORN has a title; any other id throws, so this fragment must be created
        // with that culture id.
        switch (mCultureId) {
            case PioneerDatabase.CULTURE_CORN: {
                title = getString(R.string.selection_corn_title);
                break;
            }
            default: {
                throw new IllegalArgumentException("Wrong culture requested: " + mCultureId);
            }
        }
        return title;
    }

    @Override
    public String getScreenName() {
        return getString(R.string.hybrid_selection_activity);
    }    
}
