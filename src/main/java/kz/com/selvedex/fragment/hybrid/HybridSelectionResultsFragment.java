/*
 * Shows the products found by a hybrid selection as a list sorted by ascending ripeness. The
 * product list and culture id come from the fragment arguments, built by makeArgsBundle. Item
 * titles come from ViewUtils using the culture id, and tapping an item opens the details activity
 * for that product's id and type.
 */
package kz.com.selvedex.fragment.hybrid;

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
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.ViewUtils;
import kz.com.selvedex.view.AdvancedRecyclerView;

public class HybridSelectionResultsFragment extends BaseFragment {

  public static final String EXTRA_ITEMS = "items";
  public static final String EXTRA_CULTURE_ID = "cultureId";

  private int mCultureId;

  private AdvancedRecyclerView mRecyclerView;
  private ProductsAdapter mAdapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_hybrid_selection_results, container, false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both the product list and the culture id are required before the view is built.
    checkExtras(EXTRA_ITEMS, EXTRA_CULTURE_ID);
  }

  public static HybridSelectionResultsFragment newInstance(Bundle extras) {
    HybridSelectionResultsFragment fragment = new HybridSelectionResultsFragment();
    fragment.setArguments(extras);
    return fragment;
  }

  public static HybridSelectionResultsFragment newInstance(ArrayList<ProductItem> items, int cultureId) {
    return newInstance(makeArgsBundle(items, cultureId));
  }

  @NonNull
  private static Bundle makeArgsBundle(ArrayList<ProductItem> items, int cultureId) {
    Bundle args = new Bundle();
    // The list is stored as Serializable, and onViewCreated reads it back with
    // getSerializableArgument.
    args.putSerializable(EXTRA_ITEMS, items);
    args.putInt(EXTRA_CULTURE_ID, cultureId);
    return args;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Read before the adapter is built, because the title getter below uses it for every row.
    mCultureId = getArguments().getInt(EXTRA_CULTURE_ID, -1);

    mRecyclerView = findView(R.id.list);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.attachViews(view);

    ArrayList<ProductItem> items = getSerializableArgument(EXTRA_ITEMS);
    // Sorts the list from the arguments in place, before the adapter sees it.
    sortItemAsc(items);
    mAdapter = new ProductsAdapter<>(items, new ProductsAdapter.ItemTitleGetter() {
      @Override
      public String getItemTitle(ProductItem product) {
        return ViewUtils.getItemTitleWithFaoForCorn(mCultureId, getContext(), product);
      }
    });
    mAdapter.setOnProductSelectedListener(new ProductsAdapter.OnProductSelectedListener() {
      @Override
      public void onProductSelected(ProductItem productItem) {
        // Passes the product's own type, so each row opens the details view that matches it.
        HybridDetailsActivity.startActivity(getBaseActivity(), productItem.getId(), productItem.getType());
      }
    });
    mRecyclerView.setAdapter(mAdapter);
  }

  /**
   * Compares by subtraction: ripeness 300 against 250 gives 50, which is positive, so 250 comes
   * first. Collections.sort is stable, so items with equal ripeness keep their query order.
   */
  private void sortItemAsc(List<ProductItem> items) {
    Collections.sort(items, new Comparator<ProductItem>() {
      @Override
      public int compare(ProductItem o1, ProductItem o2) {
        return o1.getRipeness() - o2.getRipeness();
      }
    });
  }

  @Override
  public String getTitle() {
    return getString(R.string.hybrid_selection_results_title);
  }

  @Override
  public String getScreenName() {
    return getString(R.string.hybrid_selection_results_activity);
  }
}
