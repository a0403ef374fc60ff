/*
 * Lists the hybrids passed in as arguments, sorted by ripeness, and opens the detail screen for
 * the one tapped. newInstance packs the list and a culture id into the argument bundle.
 * onViewCreated reads both back, sorts the list and builds the adapter. The row titles and the
 * screen title both depend on the culture id.
 */
package kz.com.selvedex.fragment.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.hybrid.HybridDetailsActivity;
import kz.com.selvedex.adapter.hybrid.ProductsAdapter;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.ViewUtils;
import kz.com.selvedex.view.AdvancedRecyclerView;

public class DemoHybridListFragment extends BaseFragment {
    public static final String EXTRA_ITEMS = "items";
    public static final String EXTRA_CULTURE_ID = "cultureId";

    private AdvancedRecyclerView mRecyclerView;
    private ProductsAdapter mAdapter;
    private int mCultureId;

    /**
     * Stores the list under EXTRA_ITEMS and the culture id under EXTRA_CULTURE_ID, the two keys
     * that onCreate checks.
     */
    public static DemoHybridListFragment newInstance(ArrayList<ProductItem> list, int cultureId) {
        return newInstance(makeArgsBundle(list, cultureId));
    }

    public static DemoHybridListFragment newInstance(Bundle args) {
        DemoHybridListFragment fragment = new DemoHybridListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    private static Bundle makeArgsBundle(ArrayList<ProductItem> list, int cultureId) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_ITEMS, list);
        args.putInt(EXTRA_CULTURE_ID, cultureId);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_demo_hybrid_list, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        // Runs checkExtras on both keys at creation, before onViewCreated reads them.
        checkExtras(EXTRA_ITEMS, EXTRA_CULTURE_ID);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing id reads as -1, which getTitle rejects by throwing.
        mCultureId = getArguments().getInt(EXTRA_CULTURE_ID, -1);

        mRecyclerView = findView(R.id.list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.attachViews(view);

        ArrayList<ProductItem> productItems = getSerializableArgument(EXTRA_ITEMS);
        // The list is sorted before the adapter is built, so rows appear in ascending ripeness.
        sortItemAsc(productItems);
        mAdapter = new ProductsAdapter<>(productItems,
                new ProductsAdapter.ItemTitleGetter() {

                    @Override
                    public String getItemTitle(ProductItem item) {
                        // Each row title is built from the item together with mCultureId.
                        return ViewUtils.getItemTitleWithFaoForCorn(mCultureId, getContext(), item);
                    }
                });

        mAdapter.setOnProductSelectedListener(
                new ProductsAdapter.OnProductSelectedListener() {

                    @Override
                    public void onProductSelected(ProductItem item) {
                        HybridDetailsActivity.startActivity(getBaseActivity(), item.getId(), item.getType());
                    }
                });

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Sorts the list in place by ripeness, smallest first. For example, ripeness 300 compared with
     * 250 gives 50, a positive result, so the item with 250 comes first.
     */
    private void sortItemAsc(List<ProductItem> productItems) {
        Collections.sort(productItems, new Comparator<ProductItem>() {
            @Override
            public int compare(ProductItem productItem, ProductItem productItem2) {
                return productItem.getRipeness() - productItem2.getRipeness();
            }
        });
    }

    @Override
    public String getTitle() {
        // mCultureId is assigned only in onViewCreated, so a title requested earlier sees the
        // field default of 0. Any value other than the five culture constants throws.
        switch (mCultureId) {
            case PioneerDatabase.CULTURE_SUNFLOWER:
                return getString(R.string.details_title_sunflower);
            case PioneerDatabase.CULTURE_CORN:
                return getString(R.string.details_title_corn);
            case PioneerDatabase.CULTURE_PARE_ARDENT:
                return getString(R.string.details_title_pare_ardent);
            case PioneerDatabase.CULTURE_SORGO:
                return getString(R.string.details_title_sorgo);
            case PioneerDatabase.CULTURE_PARE_WINTER:
                return getString(R.string.details_title_pare_winter);
            default:
                throw new IllegalArgumentException("Wrong culture requested: " + mCultureId);
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
