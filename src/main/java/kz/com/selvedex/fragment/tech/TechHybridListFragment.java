/*
 * Lists the hybrids linked to one tech id and opens a hybrid's details screen when one is tapped.
 * onCreate reads the id from the arguments. onCreateView inflates the list and then either reuses
 * the result cached in mHybridItems or starts a background query, whose result is passed to
 * setAdapter on the main thread. setAdapter both caches the list and builds the adapter, so a view
 * rebuilt on the same fragment instance skips the query.
 */
package kz.com.selvedex.fragment.tech;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.hybrid.HybridDetailsActivity;
import kz.com.selvedex.adapter.hybrid.ProductsAdapter;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.DatabaseUtils;
import kz.com.selvedex.util.ViewUtils;
import kz.com.selvedex.view.AdvancedRecyclerView;

public class TechHybridListFragment extends BaseFragment {

    private static final String EXTRA_TECH_ID = "techId";

    /**
     * Null until the first query returns. It survives view destruction, so a recreated view can be
     * filled at once.
     */
    private ArrayList<ProductItem> mHybridItems;

    private int mTechId;
    private AdvancedRecyclerView mRecyclerView;

    public static TechHybridListFragment newInstance(int techId) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_TECH_ID, techId);

        TechHybridListFragment fragment = new TechHybridListFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkExtras(EXTRA_TECH_ID);

        mTechId = getArguments().getInt(EXTRA_TECH_ID);
    }

    private void loadAdapter() {
        AsyncTask<Void, Void, ArrayList<ProductItem>> queryTask = new AsyncTask<Void, Void, ArrayList<ProductItem>>() {
            @Override
            protected ArrayList<ProductItem> doInBackground(Void... params) {
                PioneerDatabase database = PioneerDatabase.getInstance();
                return DatabaseUtils.toProducts(database.getHybridsForTech(mTechId), ProductItem.Product.Hybrid);
            }

            @Override
            protected void onPostExecute(ArrayList<ProductItem> result) {
                super.onPostExecute(result);
                setAdapter(result);
            }
        };
        queryTask.execute();
    }

    private void setAdapter(ArrayList<ProductItem> result){
        mHybridItems = result;
        ProductsAdapter adapter = new ProductsAdapter(result, new ProductsAdapter.ItemTitleGetter() {
            @Override
            public String getItemTitle(ProductItem item) {
                // The title text depends on the item's type id and uses the hosting activity as
                // context.
                return ViewUtils.getItemTitleWithFaoForCorn(item.getType().getId(), getActivity(), item);
            }
        });
        adapter.setOnProductSelectedListener(new ProductsAdapter.OnProductSelectedListener() {
            @Override
            public void onProductSelected(ProductItem item) {
                // Opens the details screen using both the item's id and its type.
                HybridDetailsActivity.startActivity(getBaseActivity(), item.getId(), item.getType());
            }
        });
        mRecyclerView.setAdapter(adapter);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tech_hybrid_list, container, false);

        mRecyclerView = CastUtils.findView(root, R.id.list);
        mRecyclerView.attachViews(root);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The layout manager is already set, so either path that fills the list finds it ready.
        if(mHybridItems != null){
            setAdapter(mHybridItems);
        } else {
            loadAdapter();
        }

        PioneerDatabase.getInstance().getCultureForTech(mTechId);
        return root;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
