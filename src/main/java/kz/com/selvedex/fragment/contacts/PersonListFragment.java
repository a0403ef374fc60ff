/*
 * Lists contact persons chosen according to Arguments and narrows the list as the user types in a
 * search view. Choosing a person opens ContactDetailsActivity with that person's id and type.
 * onCreate copies the arguments into fields. onCreateView enables the options menu, sets up the
 * RecyclerView and picks a database query in setAdapterForArguments. onCreateOptionsMenu connects
 * the SearchView to this fragment. The search text survives recreation: onSaveInstanceState stores
 * it while search is expanded, onViewCreated reads it into lastQuery, and onCreateOptionsMenu
 * reopens search with it.
 */
package kz.com.selvedex.fragment.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.ContactDetailsActivity;
import kz.com.selvedex.adapter.contacts.PersonListAdapter;
import kz.com.selvedex.database.CursorUtils;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.Utils;

public class PersonListFragment extends BaseFragment implements PersonListAdapter.OnPersonSelectedListener, SearchView.OnQueryTextListener {

    /**
     * NO_ID marks "no group". The three group ids SEARCH_ID, MANAGERS_CC_ID and MAIN_OFFICE_ID are
     * queried by group directly in setAdapterForArguments.
     */
    public static final int NO_ID = -1;
    public static final int SEARCH_ID = -2;
    public static final int MANAGERS_CC_ID = 4;
    public static final int MAIN_OFFICE_ID = 6;

    /**
     * Built only through the three factories. Unset fields keep their defaults: group NO_ID, both
     * queries "", and district ids null. None of the factories sets mRegionIds, so it always
     * arrives null.
     */
    public static class Arguments extends BaseFragment.BaseFragmentArguments {
        int mRegionGroupId = NO_ID;
        String mRegionIds;
        ArrayList<String> mDistrictIds;
        String mRegionsQuery = "";
        String mPersonsQuery = "";

        private Arguments() {}

        public static Arguments emptyArguments() {
            return new Arguments();
        }

        /**
         * The two queries reach the database only when the group is SEARCH_ID, MANAGERS_CC_ID or
         * MAIN_OFFICE_ID.
         */
        public static Arguments newRegionGroup(int regionGroupId, String personsQuery, String regionsQuery) {
            final Arguments arguments = new Arguments();
            arguments.mRegionGroupId = regionGroupId;
            arguments.mRegionsQuery = regionsQuery;
            arguments.mPersonsQuery = personsQuery;
            return arguments;
        }

        /**
         * The group stays NO_ID, so setAdapterForArguments lists the managers of these districts.
         */
        public static Arguments newDistricts(ArrayList<String> districtIds) {
            final Arguments arguments = new Arguments();
            arguments.mDistrictIds = districtIds;
            return arguments;
        }
    }

    @Override
    public PersonListFragment.Arguments getArgs() {
        return super.getArgs();
    }

    @Override
    public Class<? extends BaseFragment.BaseFragmentArguments> getArgsClass() {
        return PersonListFragment.Arguments.class;
    }

    private static final String KEY_SEARCH_QUERY = "search_query";

    /**
     * Has no initializer, so it stays 0 when there are no arguments, not NO_ID.
     */
    private int mRegionGroupId;
    private String mRegionIds;
    private ArrayList<String> mDistrictIds;
    private String mRegionsQuery = "";
    private String mPersonsQuery = "";

    private PersonListAdapter mAdapter;

    private MenuItem searchItem;
    private String lastQuery;

    private RecyclerView mRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: group 0, regions and districts null.
        // setAdapterForArguments then falls through to listing every regional manager.
        if (getArgs() != null) {
            mRegionGroupId = getArgs().mRegionGroupId;
            mRegionIds = getArgs().mRegionIds;
            mDistrictIds = getArgs().mDistrictIds;
            mRegionsQuery = getArgs().mRegionsQuery;
            mPersonsQuery = getArgs().mPersonsQuery;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so that onCreateOptionsMenu is called and the search item appears.
        setHasOptionsMenu(true);
        final View v = inflater.inflate(R.layout.fragment_region, container, false);
        initRecyclerView(v);
        // initRecyclerView must run first, because setAdapter uses mRecyclerView.
        setAdapterForArguments();
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.person_list_menu, menu);
        searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);
        // Restores a saved search by expanding the item and filling in the text without submitting
        // it.
        if (lastQuery != null && !lastQuery.isEmpty()) {
            MenuItemCompat.expandActionView(searchItem);
            searchView.setQuery(lastQuery, false);
        }
    }


    private void initRecyclerView(View parent) {
        mRecyclerView = findView(parent, R.id.list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    }

    /**
     * Search, key clients and central office go by the group id; another group lists the people
     * of its regions; district ids list those districts' managers; no group, no regions and no
     * districts list every regional manager.
     */
    private void setAdapterForArguments() {
        final PioneerDatabase db = PioneerDatabase.getInstance();
        // These three groups use a single query by group id that also takes the persons and
        // regions queries.
        if (mRegionGroupId == SEARCH_ID || mRegionGroupId == MANAGERS_CC_ID || mRegionGroupId == MAIN_OFFICE_ID) {
            setAdapter(db.getRegionalManagersListByRegionGroup(mRegionGroupId, mPersonsQuery, mRegionsQuery, getContext()));
            return;
        }
        // A positive group replaces mRegionIds with the comma-joined ids of its regions. For
        // example, a group holding regions 3 and 5 gives "3,5".
        if (mRegionGroupId > 0) {
            mRegionIds = Utils.concatenate(CursorUtils.listRows(db.getRegionByGroup(mRegionGroupId), "id"), ",");
        }
        // District ids win over region ids. A NO_ID group with no districts and no regions lists
        // all regional managers.
        if (mDistrictIds != null) {
            setAdapter(db.getDistrictManagersListByDistrictIds(mDistrictIds, getContext()));
        } else if (mRegionIds == null) {
            setAdapterForRegionalManagers();
        } else {
            // Regional managers come first and the district managers of the same regions follow,
            // all in one list.
            final ArrayList<PersonListAdapter.PersonListItem> items = db.getRegionalManagersListByRegions(mRegionIds, getContext());
            items.addAll(db.getDistrictManagersListByRegions(mRegionIds, getContext()));
            setAdapter(items);
        }
    }

    private void setAdapterForRegionalManagers() {
        setAdapter(PioneerDatabase.getInstance().getAllRegionalManagers(getContext()));
    }

    /**
     * Each call replaces the adapter and registers this fragment again as the selection listener.
     */
    private void setAdapter(ArrayList<PersonListAdapter.PersonListItem> items) {
        mAdapter = new PersonListAdapter(items);
        mAdapter.setOnItemSelectedListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The query is saved only while the search view is expanded. A collapsed search saves
        // nothing, so lastQuery stays null after recreation.
        if (searchItem != null && searchItem.isActionViewExpanded()) {
            String query = ((SearchView) MenuItemCompat.getActionView(searchItem)).getQuery().toString();
            outState.putString(KEY_SEARCH_QUERY, query);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // Read back here so that onCreateOptionsMenu can reopen the search with this text.
            lastQuery = savedInstanceState.getString(KEY_SEARCH_QUERY, null);
        }
    }

    @Override
    public void onPersonSelected(int id, int type) {
        ContactDetailsActivity.startActivity(getBaseActivity(), id, type);
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_activity_contacts);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on each keystroke and jumps back to the top of the list. This relies on
        // mAdapter, which is set in onCreateView.
        mAdapter.filter(newText);
        mRecyclerView.scrollToPosition(0);
        return true;
    }

    @Override
    public String getScreenName() {
        return getString(R.string.persons_list_activity);
    }

}
