/*
 * Shows the user's favourite products grouped by product type in an expandable, swipeable list.
 * onViewCreated wires the adapter chain and managers once. Each onResume calls loadList, which
 * reads FavouritesDatabase and groups the items in parseFavs on a background thread, then sorts
 * the groups on the main thread and hands them to the adapter. Choosing a product opens its
 * details screen, and the expansion state goes through the saved instance state into the rebuilt
 * manager.
 */
package kz.com.selvedex.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.hybrid.HybridDetailsActivity;
import kz.com.selvedex.adapter.AdvRecyclerViewExpandableItemManager;
import kz.com.selvedex.adapter.hybrid.ExpandableProductsAdapter;
import kz.com.selvedex.adapter.hybrid.FavouritesAdapter;
import kz.com.selvedex.database.DatabaseHelper;
import kz.com.selvedex.database.FavouritesDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.view.AdvancedRecyclerView;

public class FavouritesFragment extends BaseFragment implements ExpandableProductsAdapter.OnProductSelected {

    /**
     * Display order of group type ids, read through indexOf in the sort; a type id absent from
     * this list gets index -1 and sorts ahead of all listed ones.
     */
    private static final List<Integer> mCulturesOrder = new ArrayList<>();

    static {
        mCulturesOrder.add(2);
        mCulturesOrder.add(1);
        mCulturesOrder.add(5);
        mCulturesOrder.add(3);
        mCulturesOrder.add(4);
    }

    private AdvancedRecyclerView mRecyclerView;

    private AdvRecyclerViewExpandableItemManager mExpandableManager;
    private RecyclerViewTouchActionGuardManager mGuardManager;
    private RecyclerViewSwipeManager mSwipeManager;
    private RecyclerView.Adapter mWrappedAdapter;
    private ExpandableProductsAdapter<CultureGroup> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favourites, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = findView(R.id.list);

        // Keeps the progress bar on until onPostExecute clears it once the list has loaded.
        mRecyclerView.setForceProgressbar(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.attachViews(view);

        mGuardManager = new RecyclerViewTouchActionGuardManager();
        mGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        mGuardManager.setEnabled(true);

        // Given the bundle that onSaveInstanceState filled through saveState, so expansion
        // survives recreation.
        mExpandableManager = new AdvRecyclerViewExpandableItemManager(savedInstanceState);

        mAdapter = new FavouritesAdapter<>(new ArrayList<CultureGroup>(), mExpandableManager);
        mAdapter.setOnProductSelectedListener(this);

        // The expandable wrapper is innermost and the swipe wrapper goes around it; the
        // RecyclerView receives the outermost one.
        mWrappedAdapter = mExpandableManager.createWrappedAdapter(mAdapter);
        mSwipeManager = new RecyclerViewSwipeManager();
        mWrappedAdapter = mSwipeManager.createWrappedAdapter(mWrappedAdapter);

        mRecyclerView.setAdapter(mWrappedAdapter);

        mGuardManager.attachRecyclerView(mRecyclerView);
        mSwipeManager.attachRecyclerView(mRecyclerView);
        mExpandableManager.attachRecyclerView(mRecyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so favourites changed elsewhere show up on return.
        loadList();
    }

    private void loadList() {
        new AsyncTask<Void, Void, List<CultureGroup>>() {
            @Override
            protected List<CultureGroup> doInBackground(Void... params) {
                List<ProductItem> favourites = FavouritesDatabase.getInstance().getItems();
                return parseFavs(favourites);
            }

            @Override
            protected void onPostExecute(List<CultureGroup> items) {
                super.onPostExecute(items);
                // parseFavs builds groups from a HashMap with unspecified order, so this sort sets
                // the order: Inoculant groups go last and the rest follow mCulturesOrder. Example:
                // type ids 4, 2 and 1 get indexes 4, 0 and 1, so the order becomes 2, 1, 4.
                Collections.sort(items, new Comparator<CultureGroup>() {
                    @Override
                    public int compare(CultureGroup item, CultureGroup t1) {
                        if (item.mType == ProductItem.Type.Inoculant) {
                            return 1;
                        }
                        if (t1.mType == ProductItem.Type.Inoculant) {
                            return -1;
                        }
                        return mCulturesOrder.indexOf(item.mType.getId()) -
                               mCulturesOrder.indexOf(t1.mType.getId());
                    }
                });
                mRecyclerView.setForceProgressbar(false);
                mAdapter.setGroups(items);
                // A single group is expanded right away; an empty list leaves nothing to expand.
                if (mAdapter.getGroupCount() == 1) {
                    mExpandableManager.expandGroup(0);
                }
            }
        }.execute();
    }

    @Override
    public void onProductSelected(ProductItem product) {
        HybridDetailsActivity.startActivity(getBaseActivity(), product.getId(), product.getType());
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_activity_favorite);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.favourites_activity);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the expanded-group state that the manager built in onViewCreated reads back.
        mExpandableManager.saveState(outState);
    }

    /**
     * Groups items by type and keeps database order within each group; an empty input yields no
     * groups.
     */
    private List<CultureGroup> parseFavs(List<ProductItem> favourites) {
        Map<ProductItem.Type, List<ProductItem>> pairs = new HashMap<>();
        for (ProductItem f : favourites) {
            ProductItem.Type type = f.getType();
            List<ProductItem> typedFavourites = pairs.get(type);
            if (typedFavourites == null) {
                typedFavourites = new ArrayList<>();
                pairs.put(type, typedFavourites);
            }
            typedFavourites.add(f);
        }

        List<CultureGroup> groups = new ArrayList<>();
        for (Map.Entry<ProductItem.Type, List<ProductItem>> pair : pairs.entrySet()) {
            groups.add(new CultureGroup(pair.getKey(), pair.getValue()));
        }

        return groups;
    }

    private static class CultureGroup extends ExpandableProductsAdapter.Group {

        /**
         * Static and never reset, so group ids keep rising across reloads for the life of the
         * process, and each group gets an id not used before.
         */
        private static int mCounter;
        public ProductItem.Type mType;


        public CultureGroup(ProductItem.Type type, List<ProductItem> items) {
            mId = mCounter++;
            mType = type;
            mItems = items;
        }

        @Override
        public String getTitle(Context context) {
            // The title is a string resource chosen per type by DatabaseHelper; there is no
            // subtitle.
            return context.getString(DatabaseHelper.getCultureTitle(mType));
        }

        @Override
        public String getSubtitle(Context context) {
            return null;
        }
    }
}
