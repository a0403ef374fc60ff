/*
 * Listens for group expansion on the item manager. Only for expansions made by the user, it
 * collapses the app bar with animation and scrolls the list so the group's header row sits at the
 * top. attach must be called before any expansion can be handled.
 */
package kz.com.selvedex.misc;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import kz.com.selvedex.adapter.AdvRecyclerViewExpandableItemManager;

/**
 * When the user expands a group, collapses the app bar and scrolls the group to the top of the
 * list so its content is in view.
 */
public class GroupScrollHelper {

    private final RecyclerView mRecyclerView;
    private final AppBarLayout mAppBar;
    private final AdvRecyclerViewExpandableItemManager mItemManager;

    public GroupScrollHelper(RecyclerView recyclerView, AppBarLayout appBar,
            AdvRecyclerViewExpandableItemManager itemManager) {
        mRecyclerView = recyclerView;
        mAppBar = appBar;
        mItemManager = itemManager;
    }

    public void attach() {
        mItemManager.setOnGroupExpandListener(new RecyclerViewExpandableItemManager.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition, boolean fromUser) {
                if (fromUser) {
                    scrollToGroup(groupPosition);
                }
            }
        });
    }

    private void scrollToGroup(int groupPosition) {
        mAppBar.setExpanded(false, true);
        // The group index is packed and converted to a flat adapter position, which counts the
        // child rows of expanded groups above it. For example, group 2 below an expanded group 0
        // with 3 children and a collapsed group 1 sits at flat position 5. The list must use a
        // LinearLayoutManager for the cast, and offset 0 puts the row flush with the top.
        int flatPosition = mItemManager.getFlatPosition(
                RecyclerViewExpandableItemManager.getPackedPositionForGroup(groupPosition));
        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(flatPosition, 0);
    }
}
