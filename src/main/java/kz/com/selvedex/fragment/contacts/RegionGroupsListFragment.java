/*
 * Lists region groups from a database cursor in a RecyclerView, with this fragment as the
 * adapter's listener for three callbacks. Selecting a group or a region opens PersonListActivity
 * with the reported id and empty name and region filters. The info callback opens
 * RegionsDialogFragment. The menu adds home and search actions, and SpacesItemDecoration computes
 * per-position margins for such a list.
 */
package kz.com.selvedex.fragment.contacts;

import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.MainActivity;
import kz.com.selvedex.activity.PersonListActivity;
import kz.com.selvedex.activity.PersonSearchActivity;
import kz.com.selvedex.adapter.contacts.RegionsGroupsAdapter;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.fragment.BaseFragment;

public class RegionGroupsListFragment extends BaseFragment implements RegionsGroupsAdapter.OnGroupSelectedListener, RegionsGroupsAdapter.OnRegionsSelectedListener, RegionsGroupsAdapter.OnInfoClickListener {

    /**
     * Used by SpacesItemDecoration as a list position, not a database id: position 6 gets wide
     * margins on both sides.
     */
    public static final int MAIN_OFFICE_ID = 6;

    public static RegionGroupsListFragment newInstance() {
        return new RegionGroupsListFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Runs before the menu is inflated, so the toolbar margins are reset each time this menu
        // is built.
        getBaseActivity().resetToolbarMargins();
        inflater.inflate(R.menu.menu_regions_group, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_home :
                MainActivity.startClearActivity(getActivity().getApplication());
                return true;
            case R.id.menu_search :
                // Opens the person search screen, which gathers name and region filters before
                // listing people.
                PersonSearchActivity.startActivity(getBaseActivity());
                return true;
            default :
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_region_groups_list, container, false);
        // The cursor is queried every time the view is created, so each recreated view gets a new
        // cursor and adapter.
        initRecyclerView(PioneerDatabase.getInstance().getRegionsGroups(), rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initRecyclerView(Cursor cursor, View view) {
        RecyclerView recyclerView = findView(view, R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        RegionsGroupsAdapter adapter = new RegionsGroupsAdapter(cursor, getContext());
        // The three setters wire up the three listener interfaces this class implements; each
        // callback below comes from the adapter.
        adapter.setOnItemSelectedListener(this);
        adapter.setOnMapTouchListener(this);
        adapter.setOnInfoListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onGroupSelected(int position) {
        // The adapter reports the group id; both calls use empty name and region filters.
        PersonListActivity.startActivity(getBaseActivity(), position, "", "");
    }

    @Override
    public void onRegionsSelected(int region_id) {
        // Region selection starts the same activity with the same empty filters as group
        // selection; only the id passed differs.
        PersonListActivity.startActivity(getBaseActivity(), region_id, "", "");
    }

    @Override
    public void onInfoClicked() {
        RegionsDialogFragment fragment = new RegionsDialogFragment();
        // The child fragment manager ties the dialog to this fragment, with the class name as its
        // tag.
        fragment.show(getChildFragmentManager(), RegionsDialogFragment.class.getName());
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_activity_regions_list);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.region_groups_list);
    }

    /**
     * Margins per layout position: position 0 has no top or bottom margin, and position 1 has no
     * top margin with wide sides. Position MAIN_OFFICE_ID has wide sides. Other positions
     * alternate the wide side, for example 3 gets a wide right and 4 a wide left.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int defaultSpace;
        private int biggerSpace;

        public SpacesItemDecoration(int defaultSpace, int biggerSpace) {
            this.defaultSpace = defaultSpace;
            this.biggerSpace = biggerSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildLayoutPosition can return -1; in Java -1 % 2 is -1, so neither parity branch
            // below sets left or right for it.
            int pos = parent.getChildLayoutPosition(view);

            // Top and bottom default first, so the branches below only override what differs.
            outRect.top = defaultSpace;
            outRect.bottom = defaultSpace;

            if(pos == 0) {
                outRect.top = 0;
                outRect.bottom = 0;
            } else if(pos == 1) {
                outRect.top = 0;
                outRect.left = outRect.right = biggerSpace;
            } else if(pos == MAIN_OFFICE_ID) {
                outRect.left = outRect.right = biggerSpace;
            } else {
                if(pos % 2 == 1) {
                    outRect.right = biggerSpace;
                    outRect.left = defaultSpace;
                } else if(pos % 2 == 0) {
                    outRect.right = defaultSpace;
                    outRect.left = biggerSpace;
                }
            }
        }
    }
}
