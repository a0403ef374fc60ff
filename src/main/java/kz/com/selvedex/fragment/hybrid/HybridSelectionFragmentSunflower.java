/*
 * Builds a four-filter search form (climate zone, grain type, ripeness group, technology) for
 * picking hybrids of one culture, then runs the matching database query. Each filter is a
 * MultiSelectInfo in mInfoMap that holds option labels, read from PioneerDatabase for mCultureId,
 * and a parallel array of checked flags. MultiselectView widgets call back here to remove an item
 * or to ask for a MultiselectionDialog. The dialog's accepted flags replace the filter's array and
 * refresh the widget. The map goes into the saved-state bundle, and Perform turns the checked
 * flags into query parameters on a background task before opening the results screen.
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

public class HybridSelectionFragmentSunflower extends BaseFragment implements
    MultiselectionDialog.OnMultiselectAcceptedListener, MultiselectView.MultiselectionListener {

  /**
   * Argument key for the culture whose options and products are shown; onCreate requires it
   * through checkExtras.
   */
  public static final String EXTRA_CULTURE_ID = "cultureId";
  private static final String KEY_INFO_MAP = "info_map";

  private int mCultureId;

  /**
   * Keyed by Filter; each value's flag array is indexed like its item list, and every callback and
   * query step reads selections from here.
   */
  private HashMap<Filter, MultiSelectInfo> mInfoMap;

  public HybridSelectionFragmentSunflower() {
  }

  public static HybridSelectionFragmentSunflower newInstance(Bundle args) {
    HybridSelectionFragmentSunflower fragment = new HybridSelectionFragmentSunflower();
    fragment.setArguments(args);
    return fragment;
  }

  public static HybridSelectionFragmentSunflower newInstance(int cultureId) {
    return newInstance(makeArgsBundle(cultureId));
  }

  @NonNull
  public static Bundle makeArgsBundle(int cultureId) {
    Bundle args = new Bundle();
    args.putInt(EXTRA_CULTURE_ID, cultureId);
    return args;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_hybrid_selection_sunflower, container, false);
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
  public boolean onOptionsItemSelected(android.view.MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_home:
        MainActivity.startClearActivity(getContext());
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // Must be set before the make*List calls below, since every one of those queries filters by
    // this id; -1 is returned only if the key is absent.
    mCultureId = getArguments().getInt(EXTRA_CULTURE_ID, -1);

    super.onViewCreated(view, savedInstanceState);

    MultiselectView grainTypeView = findView(MultiselectView.class, Filter.GrainType.mViewId);
    grainTypeView.setTitle(R.string.selection_grain_type_sunflower);
    MultiselectView groupsView = findView(MultiselectView.class, Filter.Ripeness.mViewId);
    groupsView.setTitle(R.string.selection_ripeness);

    // A fresh start builds the map from the database. When there is no saved bundle but the map
    // already exists, the instance was kept while its view was rebuilt, so the existing selections
    // are reused as they are.
    if (savedInstanceState == null && mInfoMap == null) {
      mInfoMap = new HashMap<>();
      // Climate keeps zone ids next to the names; index i of the names must match index i of the
      // ids, because makeRegionsSelection maps checked positions to ids by that index.
      mInfoMap.put(Filter.Climate, new ZonesMultiSelectInfo(makeClimateZonesList(), makeClimateZonesIds()));

      mInfoMap.put(Filter.GrainType, new MultiSelectInfo(makeGrainTypesList()));
      mInfoMap.put(Filter.Tech, new MultiSelectInfo(makeTechsList()));
      mInfoMap.put(Filter.Ripeness, new MultiSelectInfo(makeGroupsList()));
    } else if (savedInstanceState != null) {
      // Restores the map written in onSaveInstanceState, including the checked flags.
      mInfoMap = CastUtils.getSerializable(savedInstanceState, KEY_INFO_MAP);
    }

    // Only filters present in the map get a listener, so a callback can always find its info by
    // view id.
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

  @Override
  public void onItemRemoved(MultiselectView view, int index) {
    // The view id is turned into a Filter through getByViewId, which throws
    // IllegalArgumentException for an id no Filter owns.
    MultiSelectInfo multiSelectInfo = getMultiselectionInfo(view.getId());
    // Clears the flag in place; index is the item's position in mItems, and the widget is then
    // redrawn from the updated flags.
    multiSelectInfo.mCheckedItems[index] = false;
    view.setSelectedItems(multiSelectInfo.mItems, multiSelectInfo.mCheckedItems);
  }

  @Override
  public void onSelectionRequested(MultiselectView view) {
    int viewId = view.getId();
    MultiSelectInfo multiSelectInfo = getMultiselectionInfo(viewId);
    // The dialog gets this fragment as its listener, so acceptance returns through
    // onMultiselectAccepted with the same view id.
    MultiselectionDialog.newInstance(viewId, multiSelectInfo.mItems,
        multiSelectInfo.mCheckedItems, this).show(getFragmentManager(), null);
  }

  /**
   * Unchecked cast: the caller picks T by the variable it assigns to. Only Filter.Climate holds a
   * ZonesMultiSelectInfo, so asking for that subtype with another filter fails with
   * ClassCastException.
   */
  private <T extends MultiSelectInfo> T getMultiselectionInfo(Filter filter) {
    return (T) mInfoMap.get(filter);
  }

  private <T extends MultiSelectInfo> T getMultiselectionInfo(int viewId) {
    return getMultiselectionInfo(Filter.getByViewId(viewId));
  }

  private List<String> makeClimateZonesList() {
    return CursorUtils.listRows(PioneerDatabase.getInstance().getClimateZones(mCultureId),
        "climateZonesName");
  }

  /**
   * Runs the climate-zone query a second time for the ids; the column index is looked up once and
   * captured as final so the per-row consumer can read it.
   */
  private List<Integer> makeClimateZonesIds() {
    Cursor c = PioneerDatabase.getInstance().getClimateZones(mCultureId);
    final int idPos = c.getColumnIndex("id");
    return CursorUtils.toList(c, new CursorUtils.CursorConsumer<Integer>() {
      @Override
      public Integer consumeRow(Cursor cursor) {
        return cursor.getInt(idPos);
      }
    });
  }

  private List<String> makeGrainTypesList() {
    return CursorUtils.listRows(PioneerDatabase.getInstance().getGrainTypes(mCultureId), "Name");
  }

  private List<String> makeTechsList() {
    // The second argument is passed to the query as it stands.
    return CursorUtils.listRows(PioneerDatabase.getInstance().getTech(mCultureId, 4), "Name");
  }

  private List<String> makeGroupsList() {
    return CursorUtils.listRows(PioneerDatabase.getInstance().getGroups(mCultureId), "Name");
  }

  /**
   * The query and cursor conversion run off the main thread, and the result is delivered to
   * onPostExecute. For example, climate items [A, B, C] with ids [5, 9, 12] and flags [true,
   * false, true] give climateZones [5, 12]. An empty selection passes an empty list.
   */
  public void onPerformClicked(View view) {
    new AsyncTask<Void, Void, ArrayList<ProductItem>>() {
      @Override
      protected ArrayList<ProductItem> doInBackground(Void... params) {
        ZonesMultiSelectInfo climateSelectionInfo = getMultiselectionInfo(Filter.Climate);
        List<Integer> climateZones = climateSelectionInfo.makeRegionsSelection();
        PioneerDatabase.SelectionParams selectionParams = new PioneerDatabase.SelectionParams();
        // culture id 2 selects the corn table
        selectionParams.table = mCultureId == PioneerDatabase.CULTURE_CORN ?  PioneerDatabase.SelectionTable.CORN : PioneerDatabase.SelectionTable.SUNFLOWER;
        selectionParams.techsList = getMultiselectionInfo(Filter.Tech).makeSelection();
        selectionParams.climateZones = climateZones;
        selectionParams.grainTypes = getMultiselectionInfo(Filter.GrainType).makeSelection();
        selectionParams.groupNames = getMultiselectionInfo(Filter.Ripeness).makeSelection();
        // Converts the result cursor into ProductItem objects tagged as hybrids; these travel to
        // the results screen.
        return DatabaseUtils.toProducts(
            PioneerDatabase.getInstance().performSelectionSunflower(selectionParams),
            ProductItem.Product.Hybrid);
      }

      @Override
      protected void onPostExecute(ArrayList<ProductItem> products) {
        super.onPostExecute(products);
        // Launches the results screen with the products and the same culture id, unless the
        // fragment has left its activity meanwhile.
        if (getBaseActivity() == null) return;
        HybridSelectionResultsActivity.startActivity(getBaseActivity(), products, mCultureId);
      }
    }.execute();
  }

  /**
   * Walks every Filter value, not just the map keys, so each widget is emptied. The null check
   * covers a filter that has no info entry.
   */
  public void onClearClicked(View view) {
    for (Filter value : Filter.values()) {
      MultiselectView itemView = findView(value.mViewId);
      itemView.clearItems();
      MultiSelectInfo multiselectionInfo = getMultiselectionInfo(value);
      if (multiselectionInfo != null) {
        multiselectionInfo.clearCheckedItems();
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // This works because HashMap, the enum keys and MultiSelectInfo are all Serializable.
    outState.putSerializable(KEY_INFO_MAP, mInfoMap);
  }

  @Override
  public void onMultiselectAccepted(int viewId, boolean[] checkedItems) {
    MultiselectView multiselectView = findView(viewId);
    MultiSelectInfo multiselectionInfo = getMultiselectionInfo(viewId);
    // The dialog's array replaces the old one, so later removals in onItemRemoved edit this new
    // array.
    multiselectionInfo.mCheckedItems = checkedItems;
    multiselectView.setSelectedItems(multiselectionInfo.mItems, multiselectionInfo.mCheckedItems);
  }

  @Override
  public String getTitle() {
    // only culture id 1 (sunflower) is supported here
    if (mCultureId == PioneerDatabase.CULTURE_SUNFLOWER) {
      return getString(R.string.selection_sunflower_title);
    } else {
      // Any other id, including the -1 default, ends in this exception whenever the title is
      // requested.
      throw new IllegalArgumentException("Wrong culture requested: " + mCultureId);
    }
  }

  @Override
  public String getScreenName() {
    return getString(R.string.hybrid_selection_activity);
  }

  /**
   * Ties each filter to the id of its MultiselectView; the view id is the only key that listener
   * callbacks supply.
   */
  public enum Filter {
    Climate(R.id.item_climate),
    GrainType(R.id.item_grain_type),
    Ripeness(R.id.item_ripeness),
    Tech(R.id.item_techs)
    ;

    public int mViewId;
    Filter(int resId) {
      mViewId = resId;
    }

    /**
     * A linear scan over the four values, which throws rather than returning null when nothing
     * matches.
     */
    public static Filter getByViewId(int viewId) {
      for (Filter value : values()) {
        if (value.mViewId == viewId) {
          return value;
        }
      }

      throw new IllegalArgumentException("No such view: " + viewId);
    }
  }

  /**
   * mCheckedItems is sized from mItems at construction and stays parallel to it. makeSelection
   * keeps item order, so items [a, b, c] with flags [false, true, true] give [b, c].
   */
  private static class MultiSelectInfo implements Serializable {

    public List<String> mItems;
    public boolean[] mCheckedItems;

    public MultiSelectInfo(List<String> items) {
      mItems = items;
      mCheckedItems = new boolean[mItems.size()];
    }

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

  /**
   * Adds zone ids parallel to the labels, so the query can filter by id instead of by name.
   */
  private static class ZonesMultiSelectInfo extends MultiSelectInfo {

    private List<Integer> mIds;

    public ZonesMultiSelectInfo(List<String> items, List<Integer> ids) {
      super(items);
      mIds = ids;
    }

    public List<Integer> makeRegionsSelection() {
      List<Integer> ids = new ArrayList<>();
      for (int i = 0; i < mCheckedItems.length; i++) {
        if (mCheckedItems[i]) {
          ids.add(mIds.get(i));
        }
      }
      return ids;
    }
  }
}
