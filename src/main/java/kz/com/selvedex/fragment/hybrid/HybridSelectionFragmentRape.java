/*
 * Lets the user pick rape hybrid filters (ripeness, sowing ripeness, rape type) and then queries
 * one or both rape selection tables. Ripeness and sowing options come from PioneerDatabase, while
 * the two rape type options are built from string resources. Each filter's labels and checked
 * flags live in a MultiSelectInfo inside mInfoMap, keyed by Filter. Dialogs and chip removal
 * update those flags, and the map is saved and restored through the instance state bundle. On
 * perform, the chosen rape types decide which table queries run, and their products are
 * concatenated before the results activity opens.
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

public class HybridSelectionFragmentRape extends BaseFragment implements
        MultiselectionDialog.OnMultiselectAcceptedListener, MultiselectView.MultiselectionListener {
    public static final String EXTRA_CULTURE_ID = "cultureId";

    private static final String KEY_INFO_MAP = "info_map";

    /**
     * Shared between the view callbacks, the dialog result and the background query; it is also
     * saved to the bundle.
     */
    private HashMap<Filter, MultiSelectInfo> mInfoMap;

    private int mCultureId;

    /**
     * Keeps labels and checked flags in matching positions. Both have the same length from the
     * constructor on, though the dialog result can later replace the flags.
     */
    private static class MultiSelectInfo implements Serializable {
        public List<String> mItems;
        public boolean[] mCheckedItems;

        public MultiSelectInfo(List<String> items) {
            mItems = items;
            mCheckedItems = new boolean[mItems.size()];
        }

        /**
         * Returns the checked labels in list order; it returns an empty list when nothing is
         * checked.
         */
        public List<String> makeSelection() {
            List<String> selection = new ArrayList<>();
            for (int i = 0; i < mCheckedItems.length; i++) {
                if (mCheckedItems[i]) {
                    selection.add(mItems.get(i));
                }
            }
            return selection;
        }

        public void clearCheckedItems() {
            Arrays.fill(mCheckedItems, false);
        }
    }

    public static HybridSelectionFragmentRape newInstance(Bundle args) {
        HybridSelectionFragmentRape fragment = new HybridSelectionFragmentRape();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the culture id in the arguments, where onViewCreated looks for it.
     */
    public static HybridSelectionFragmentRape newInstance(int cultureId) {
        return newInstance(makeArgsBundle(cultureId));
    }

    @NonNull
    public static Bundle makeArgsBundle(int cultureId) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_CULTURE_ID, cultureId);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hybrid_selection_rape_ardent,
                container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        checkExtras(EXTRA_CULTURE_ID);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_home, menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().resetToolbarMargins();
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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Set before the ripeness list is loaded, because that query takes the culture id. It
        // defaults to -1 when missing.
        mCultureId = getArguments().getInt(EXTRA_CULTURE_ID, -1);

        super.onViewCreated(view, savedInstanceState);

        findView(MultiselectView.class, Filter.Ripeness.mViewId)
                .setTitle(R.string.selection_adrent_ripeness);
        findView(MultiselectView.class, Filter.RipenessSow.mViewId)
                .setTitle(R.string.selection_adrent_ripeness_sow);
        findView(MultiselectView.class, Filter.RipeType.mViewId)
                .setTitle(R.string.text_rape_type);

        // Builds fresh lists only on first creation. A saved bundle replaces the map, and a view
        // rebuilt on the same instance keeps the existing map with its checks.
        if (savedInstanceState == null && mInfoMap == null) {
            mInfoMap = new HashMap<>();
            mInfoMap.put(Filter.Ripeness, new MultiSelectInfo(makeRipenessList()));
            mInfoMap.put(Filter.RipeType, new MultiSelectInfo(makeRipeTypeList()));
            mInfoMap.put(Filter.RipenessSow, new MultiSelectInfo(makeRipenessSowList()));
        } else if (savedInstanceState != null) {
            mInfoMap = CastUtils.getSerializable(savedInstanceState, KEY_INFO_MAP);
        }

        // Each of the three filters gets a listener, because all three are put into the map.
        for (Filter filter : mInfoMap.keySet()) {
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
     * Each constant carries the id of its MultiselectView. That id is also the key the dialog
     * sends back.
     */
    public enum Filter {
        RipenessSow(R.id.item_ripeness_sow), RipeType(R.id.item_rape_type),
        Ripeness(R.id.item_ripeness);

        public int mViewId;

        private Filter(int id) {
            this.mViewId = id;
        }

        /**
         * Throws for any id that is not one of the three filter views.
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

    @Override
    public void onItemRemoved(MultiselectView view, int index) {
        MultiSelectInfo multiSelectInfo = getMultiselectionInfo(view.getId());
        multiSelectInfo.mCheckedItems[index] = false;
        view.setSelectedItems(multiSelectInfo.mItems, multiSelectInfo.mCheckedItems);
    }

    @SuppressWarnings("unchecked")
    private <T extends MultiSelectInfo> T getMultiselectionInfo(Filter filter) {
        return (T) mInfoMap.get(filter);
    }

    @SuppressWarnings("unchecked")
    private <T extends MultiSelectInfo> T getMultiselectionInfo(int viewId) {
        return (T) mInfoMap.get(Filter.getByViewId(viewId));
    }

    @Override
    public void onSelectionRequested(MultiselectView view) {
        // The view id doubles as the filter key carried through the dialog.
        int filter = view.getId();
        MultiSelectInfo info = getMultiselectionInfo(filter);
        MultiselectionDialog dlg = MultiselectionDialog.newInstance(filter,
                info.mItems, info.mCheckedItems, HybridSelectionFragmentRape.this);
        dlg.show(getFragmentManager(), null);
    }

    private List<String> makeRipenessList() {
        return CursorUtils.listRows(PioneerDatabase.getInstance()
                .getRipeness(mCultureId), "Units");
    }

    private List<String> makeRipeTypeList() {
        // Option order here fixes the flag indices. onPerformClicked matches these labels by
        // comparing against the same string resources.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.selection_adrent));
        list.add(getString(R.string.selection_winter));
        return list;
    }

    /**
     * Options are read from the "SowingPeriod" column of the sowing ripeness rows.
     */
    private List<String> makeRipenessSowList() {
        return CursorUtils.listRows(PioneerDatabase.getInstance().getRipenessSow(),
                "SowingPeriod");
    }

    public void onPerformClicked(View view) {
        new AsyncTask<Void, Void, ArrayList<ProductItem>>() {
            @Override
            protected ArrayList<ProductItem> doInBackground(
                    Void... voids) {
                // The same params object feeds whichever table queries run below.
                PioneerDatabase.SelectionParams params = new PioneerDatabase.SelectionParams();
                params.table = PioneerDatabase.SelectionTable.RAPE_ARDENT;
                params.ripenessList = getMultiselectionInfo(Filter.Ripeness).makeSelection();
                params.ripenessSowList = getMultiselectionInfo(Filter.RipenessSow).makeSelection();
                List<String> ripeType = getMultiselectionInfo(Filter.RipeType).makeSelection();
                ArrayList<ProductItem> products = new ArrayList<>();
                Cursor winter;
                Cursor ardent;
                // Exactly one rape type picked: query only that table; otherwise query both
                if (ripeType.size() != 0 && ripeType.size() != 2) {
                    // Winter is tested before ardent; with exactly one item selected, only one of
                    // these can match.
                    if (ripeType.contains(getString(R.string.selection_winter))) {
                        winter = PioneerDatabase.getInstance()
                                .performSelectionRapeWinter(params);
                        products.addAll(DatabaseUtils.toProducts(winter, ProductItem.Product.Hybrid));
                    } else if (ripeType.contains(getString(R.string.selection_adrent))) {
                        ardent = PioneerDatabase.getInstance()
                                .performSelectionRapeAdrent(params);
                        products.addAll(DatabaseUtils.toProducts(ardent, ProductItem.Product.Hybrid));
                    } else {
                        ardent = PioneerDatabase.getInstance().performSelectionRapeAdrent(params);
                        winter = PioneerDatabase.getInstance().performSelectionRapeWinter(params);
                        products.addAll(DatabaseUtils.toProducts(ardent, ProductItem.Product.Hybrid));
                        products.addAll(DatabaseUtils.toProducts(winter, ProductItem.Product.Hybrid));
                    }
                } else {
                    // With no type or both types checked, ardent results are listed first, then
                    // winter results.
                    ardent = PioneerDatabase.getInstance().performSelectionRapeAdrent(params);
                    winter = PioneerDatabase.getInstance().performSelectionRapeWinter(params);
                    products.addAll(DatabaseUtils.toProducts(ardent, ProductItem.Product.Hybrid));
                    products.addAll(DatabaseUtils.toProducts(winter, ProductItem.Product.Hybrid));
                }
                return products;
            }

            protected void onPostExecute(ArrayList<ProductItem> result) {
                super.onPostExecute(result);
                // Skips starting the results screen when the fragment is no longer attached after
                // the query.
                if (getBaseActivity() == null) return;
                HybridSelectionResultsActivity.startActivity(getBaseActivity(), result, mCultureId);
            }
        }.execute();

    }

    public void onClearClicked(View view) {
        // Empties every filter's widget and resets its flags. A filter without a map entry only
        // has its widget cleared.
        for (Filter filter : Filter.values()) {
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
        outState.putSerializable(KEY_INFO_MAP, mInfoMap);
    }

    @Override
    public void onMultiselectAccepted(int filter, boolean[] selection) {
        MultiselectView view = findView(filter);
        MultiSelectInfo info = getMultiselectionInfo(filter);
        // Takes the dialog's array as the new flag array, then redraws the chips from it.
        info.mCheckedItems = selection;
        view.setSelectedItems(info.mItems, info.mCheckedItems);
    }

    @Override
    public String getTitle() {
        final String title;
        // Both rape culture ids give the same title, and any other id throws.
        switch (mCultureId) {
            case PioneerDatabase.CULTURE_PARE_ARDENT: {
                title = getString(R.string.selection_rape_title);
                break;
            }
            case PioneerDatabase.CULTURE_PARE_WINTER: {
                title = getString(R.string.selection_rape_title);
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
