/*
 * Lists the hybrids of one culture that have trials in the location, grouped by hybrid group, with
 * a trial count for each group and each hybrid. A loader reads the grouped rows and builds the
 * groups and their items off the main thread. Each group and item runs its own count query as it
 * is built. The result is shown in an expandable list whose expansion state survives recreation.
 * Picking a hybrid opens zone selection for that hybrid and location. The European location uses
 * separate queries that ignore the year filter.
 */
package kz.com.selvedex.fragment.trial;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import kz.com.selvedex.GroupParser;
import kz.com.selvedex.R;
import kz.com.selvedex.activity.trial.TrialsZoneSelectionActivity;
import kz.com.selvedex.adapter.AdvRecyclerViewExpandableItemManager;
import kz.com.selvedex.adapter.hybrid.ExpandableProductsAdapter;
import kz.com.selvedex.adapter.trial.TrialsExpandableProductsAdapter;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.hybrid.RipenessExpandableListFragment;
import kz.com.selvedex.misc.BaseAsyncLoader;
import kz.com.selvedex.util.Utils;
import kz.com.selvedex.view.AdvancedRecyclerView;

/**
 * Hybrids of one culture that have trials in the location, grouped by hybrid group, with trial
 * counts per group and per hybrid. A hybrid opens the zone selection for its charts.
 */
public class TrialsHybridListFragment extends BaseFragment
        implements LoaderManager.LoaderCallbacks<List<TrialsHybridListFragment.TrialCultureGroup>> {

    /**
     * Loader id, unique only within this fragment's loader manager.
     */
    private static final int LOADER_GROUPS = 1;
    /**
     * The trial years the charts show.
     */
    private static final Integer[] YEARS = {2017, 2018};

    private AdvancedRecyclerView mRecyclerView;
    private AdvRecyclerViewExpandableItemManager mItemManager;

    @Override
    public Class<? extends BaseFragmentArguments> getArgsClass() {
        return TrialsHybridsContainerFragment.Arguments.class;
    }

    @Override
    public TrialsHybridsContainerFragment.Arguments getArgs() {
        return super.getArgs();
    }

    @Override
    public boolean hasTitle() {
        return false;
    }

    @Override
    public String getScreenName() {
        return "Trials hybrids list";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_expandable_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = findView(R.id.list);
        mRecyclerView.attachViews(view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The saved bundle, which is null on first creation, lets the manager restore which groups
        // were expanded. The same manager writes that state back in onSaveInstanceState.
        mItemManager = new AdvRecyclerViewExpandableItemManager(savedInstanceState);
        mItemManager.attachRecyclerView(mRecyclerView);

        // initLoader reuses a running or finished loader across configuration changes, so the
        // query is not repeated on rotation.
        getLoaderManager().initLoader(LOADER_GROUPS, null, this);
    }

    @Override
    public Loader<List<TrialCultureGroup>> onCreateLoader(int id, Bundle args) {
        return new GroupsLoader(getContext(), getArgs());
    }

    @Override
    public void onLoadFinished(Loader<List<TrialCultureGroup>> loader, List<TrialCultureGroup> groups) {
        // A new adapter is built for each result, and the item manager wraps it. Without the
        // wrapper the list would not expand.
        TrialsExpandableProductsAdapter adapter = new TrialsExpandableProductsAdapter(groups);
        adapter.setOnProductSelectedListener(new ExpandableProductsAdapter.OnProductSelected() {
            @Override
            public void onProductSelected(ProductItem productItem) {
                // Opens zone selection for the picked hybrid's id and this screen's location.
                TrialsZoneSelectionActivity.startActivity(getBaseActivity(), productItem.getId(), getArgs().mLocation);
            }
        });
        mRecyclerView.setAdapter(mItemManager.createWrappedAdapter(adapter));
        // A lone group is opened at once, to save the user a tap.
        if (adapter.getGroupCount() == 1) {
            mItemManager.expandGroup(0);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<TrialCultureGroup>> loader) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onSaveInstanceState can run before a view was created, in which case the item manager
        // does not exist yet.
        if (mItemManager != null) {
            mItemManager.saveState(outState);
        }
    }

    /**
     * Only an exact match with the Europe constant counts, so a null location falls to the
     * non-European queries.
     */
    private static boolean isEurope(String location) {
        return TrialCultureContainerFragment.EXRA_TRIAL_EUROPE.equals(location);
    }

    private static class GroupsLoader extends BaseAsyncLoader<List<TrialCultureGroup>> {

        private final ProductItem.Type mType;
        private final boolean mEurope;

        GroupsLoader(Context context, TrialsHybridsContainerFragment.Arguments args) {
            super(context);
            // Type and the Europe flag are copied out of the arguments in the constructor, on the
            // main thread, and read later on the loader thread.
            mType = args.getType();
            mEurope = isEurope(args.mLocation);
        }

        @Override
        public List<TrialCultureGroup> loadInBackground() {
            PioneerDatabase db = PioneerDatabase.getInstance();
            // The European query takes no YEARS, so its lists and counts are not limited to those
            // years.
            Cursor cursor = mEurope ? db.getTrialsForCultureEurope(mType) : db.getTrialsForCulture(mType, YEARS);
            // GroupParser receives creators for group and item rows and the name of the column
            // that holds the group id.
            return new GroupParser().parseGroups(new GroupParser.ItemCreator<TrialCultureGroup>() {
                @Override
                public TrialCultureGroup createGroup(Cursor cursor) {
                    // Built on the loader thread, so the count query that the constructor runs
                    // stays off the main thread.
                    return new TrialCultureGroup(cursor, mType, mEurope);
                }

                @Override
                public ProductItem createItem(Cursor cursor) {
                    // Only the hybrid id is read from the row. The item's trial count is queried
                    // again for each item.
                    return new CountableProductItem(Utils.getInt(cursor, "HybridId"), mType, mEurope);
                }
            }, "HybridsGroupId", cursor);
        }
    }

    /**
     * A hybrid group with the number of its trials; its items are CountableProductItems.
     */
    public static class TrialCultureGroup extends RipenessExpandableListFragment.CultureGroup {
        /**
         * Filled in the constructor with one count query on the group id. It uses the Europe count
         * when the flag is set, otherwise the count limited to YEARS.
         */
        public int mCount;
        private final ProductItem.Type mType;

        public TrialCultureGroup(Cursor cursor, ProductItem.Type type, boolean europe) {
            super(cursor);
            mType = type;
            mCount = europe
                    ? PioneerDatabase.getInstance().getTrialsEuropeCountForGroup(type, mId)
                    : PioneerDatabase.getInstance().getTrialsCountForGroup(type, mId, YEARS);
        }

        @Override
        protected ProductItem.Type getType() {
            return mType;
        }
    }

    /**
     * A product with the number of its trials.
     */
    public static class CountableProductItem extends ProductItem {
        /**
         * Taken from a count query for this product id in the constructor, the same way as for a
         * group. A product with many trials costs one query per row.
         */
        public int mCount;

        public CountableProductItem(int id, Type type, boolean europe) {
            super(id, type);
            mCount = europe
                    ? PioneerDatabase.getInstance().getTrialsEuropeCountForProduct(type, id)
                    : PioneerDatabase.getInstance().getTrialsCountForProduct(type, id, YEARS);
        }
    }
}
