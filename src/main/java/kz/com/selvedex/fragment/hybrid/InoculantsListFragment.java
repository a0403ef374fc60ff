/*
 * Lists every inoculant and opens a product's details when it is tapped. On first creation the ids
 * are read from PioneerDatabase on a background AsyncTask, and the adapter is made when the load
 * returns. After recreation the list saved in onSaveInstanceState is used directly and the query
 * is skipped. The options menu adds a search action that opens SearchActivity for inoculants, and
 * onSetBackground loads a blurred background image.
 */
package kz.com.selvedex.fragment.hybrid;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.SearchActivity;
import kz.com.selvedex.activity.hybrid.HybridDetailsActivity;
import kz.com.selvedex.adapter.hybrid.ProductsAdapter;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.DatabaseUtils;
import kz.com.selvedex.view.AdvancedRecyclerView;

public class InoculantsListFragment extends BaseFragment {

  private static final String KEY_ITEMS = "items";

  private AdvancedRecyclerView mRecyclerView;
  private ProductsAdapter mAdapter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_inoculants_list, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mRecyclerView = findView(R.id.list);
    // The recycler view is set up here, but it gets no adapter until parseItems provides the item
    // list.
    mRecyclerView.attachViews(view);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    parseItems(savedInstanceState);
  }

  /**
   * Glide.with(this) ties the image load to this fragment's lifecycle.
   */
  protected void onSetBackground() {
    ImageView bgImage = findView(R.id.bg_image);
    Glide.with(this)
        .load(R.drawable.ic_inoculants_blurred)
        .fitCenter().centerCrop()
        .into(bgImage);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // mAdapter is null until the background load finishes, so nothing is saved before then.
    if (mAdapter != null) {
      outState.putSerializable(KEY_ITEMS, mAdapter.getItems());
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.fragment_search, menu);
  }

  @Override
  public boolean onOptionsItemSelected(android.view.MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_search:
        // The boolean is passed to SearchActivity unchanged.
        SearchActivity.startActivity(getBaseActivity(), ProductItem.Type.Inoculant, false);
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void parseItems(Bundle savedInstanceState) {
    // The key check is needed because onSaveInstanceState may skip writing it, so a bundle without
    // items falls back to a fresh database load.
    if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ITEMS)) {
      setAdapter((ArrayList<ProductItem>) CastUtils.getSerializable(savedInstanceState, KEY_ITEMS));
    } else {
      new AsyncTask<Void, Void, ArrayList<ProductItem>>() {
        @Override
        protected ArrayList<ProductItem> doInBackground(Void... params) {
          return DatabaseUtils.toProducts(PioneerDatabase.getInstance().getInoculantsIds(),
              ProductItem.Product.Inoculant);
        }

        @Override
        protected void onPostExecute(ArrayList<ProductItem> products) {
          super.onPostExecute(products);
          // Runs on the main thread, so the adapter can be attached to the view here.
          setAdapter(products);
        }
      }.execute();
    }
  }

  /**
   * Builds a new adapter on each call and replaces the current one; mAdapter is what
   * onSaveInstanceState later saves.
   */
  private void setAdapter(ArrayList<ProductItem> items) {
    mAdapter = new ProductsAdapter<>(items, new ProductsAdapter.ItemTitleGetter() {
      @Override
      public String getItemTitle(ProductItem product) {
        return getString(R.string.culture_child_title, product.getName());
      }
    });
    mAdapter.setOnProductSelectedListener(new ProductsAdapter.OnProductSelectedListener() {
      @Override
      public void onProductSelected(ProductItem productItem) {
        // The type is always Inoculant, whatever type the item reports.
        HybridDetailsActivity.startActivity(
            getBaseActivity(), productItem.getId(), ProductItem.Type.Inoculant);
      }
    });
    mRecyclerView.setAdapter(mAdapter);
  }

  @Override
  public String getTitle() {
    return getString(R.string.title_activity_inoculants);
  }

  @Override
  public String getScreenName() {
    return getString(R.string.inoculants_list_activity);
  }
}
