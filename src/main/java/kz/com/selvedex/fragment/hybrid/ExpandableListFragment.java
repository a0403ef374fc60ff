/*
 * Base for screens that show product groups in an expandable list and open a product's details
 * when one is tapped. onViewCreated builds the recycler view and an expandable item manager. An
 * AsyncTask then loads getGroups off the main thread and, back on it, wraps an
 * ExpandableProductsAdapter with the manager and installs it. Subclasses supply the groups and the
 * ProductItem.Type, which sets the title and the details screen. The manager is built from the
 * saved instance state and writes its state back on save.
 */
package kz.com.selvedex.fragment.hybrid;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.hybrid.HybridDetailsActivity;
import kz.com.selvedex.adapter.AdvRecyclerViewExpandableItemManager;
import kz.com.selvedex.adapter.hybrid.ExpandableProductsAdapter;
import kz.com.selvedex.database.DatabaseHelper;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.view.AdvancedRecyclerView;

public abstract class ExpandableListFragment extends BaseFragment {

    /**
     * Set in initRecyclerView and null before it runs, which onSaveInstanceState checks.
     */
    protected AdvRecyclerViewExpandableItemManager mItemManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_expandable_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView(savedInstanceState);
    }

    @Override
    public String getTitle() {
        // DatabaseHelper.getCultureTitle maps the type to a string resource id, which getString
        // resolves.
        return getString(DatabaseHelper.getCultureTitle(getType()));
    }

    private void initRecyclerView(Bundle savedInstanceState) {
        // getView() is only non-null once onCreateView has returned, which holds here because this
        // runs from onViewCreated.
        final AdvancedRecyclerView recyclerView = findView(getView(), R.id.list);
        recyclerView.attachViews(getView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Receives the saved bundle, which is null on first creation, and the same bundle type
        // that onSaveInstanceState later fills through saveState.
        mItemManager = new AdvRecyclerViewExpandableItemManager(savedInstanceState);
        mItemManager.attachRecyclerView(recyclerView);

        new AsyncTask<Void, Void, List<? extends ExpandableProductsAdapter.Group>>() {
            @Override
            protected List<? extends ExpandableProductsAdapter.Group> doInBackground(Void... params) {
                // getGroups runs on a background thread, so subclass implementations must not
                // touch views.
                return getGroups();
            }

            @Override
            protected void onPostExecute(List<? extends ExpandableProductsAdapter.Group> groups) {
                super.onPostExecute(groups);
                final ExpandableProductsAdapter adapter = new ExpandableProductsAdapter<>(groups);
                adapter.setOnProductSelectedListener(new ExpandableProductsAdapter.OnProductSelected() {
                    @Override
                    public void onProductSelected(ProductItem productItem) {
                        HybridDetailsActivity.startActivity(getBaseActivity(), productItem.getId(), getType());
                    }
                });
                // Only the wrapper from the manager is set on the recycler view, not the plain
                // adapter.
                RecyclerView.Adapter wrappedAdapter = mItemManager.createWrappedAdapter(adapter);
                recyclerView.setAdapter(wrappedAdapter);

                // With exactly one group, it is expanded at once through expandGroup(0). With zero
                // or several groups nothing is expanded here.
                if (adapter.getGroupCount() == 1) {
                    mItemManager.expandGroup(0);
                }
            }
        }.execute();
    }

    protected abstract List<? extends ExpandableProductsAdapter.Group> getGroups();

    protected abstract ProductItem.Type getType();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mItemManager != null) {
            mItemManager.saveState(outState);
        }
    }
}
