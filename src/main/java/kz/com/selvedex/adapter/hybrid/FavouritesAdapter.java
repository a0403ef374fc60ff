/*
 * Adds swipe-to-delete for children on top of the expandable products adapter. Only a child swipe
 * that ends with result 4 produces a RemoveSwipeAction; every other outcome uses the default
 * action. The action deletes the product from FavouritesDatabase on an AsyncTask, removes it from
 * the shared group list, notifies the expandable item manager, and drops the group when it becomes
 * empty. The RecyclerView reference kept between attach and detach is used to find the swiped
 * holder, and flat positions come from the manager passed to the constructor.
 */
package kz.com.selvedex.adapter.hybrid;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem;

import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.database.FavouritesDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.util.Utils;

public class FavouritesAdapter<G extends ExpandableProductsAdapter.Group> extends ExpandableProductsAdapter<G>
        implements ExpandableSwipeableItemAdapter<ExpandableProductsAdapter.GroupViewHolder, ExpandableProductsAdapter.ChildViewHolder<G>> {

    /**
     * Converts group and child positions to flat positions and receives the removal notifications.
     */
    private RecyclerViewExpandableItemManager mExpandableItemManager;
    /**
     * Non-null only while the adapter is attached; RemoveSwipeAction reads it.
     */
    private RecyclerView mRecyclerView;

    public FavouritesAdapter(List<G> groups, RecyclerViewExpandableItemManager expandableItemManager) {
        super(groups);
        this.mExpandableItemManager = expandableItemManager;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    @Override
    public SwipeResultAction onSwipeGroupItem(GroupViewHolder holder, int groupPosition, int result) {
        // Group swipes always end with the default action, so groups are never removed by swiping.
        return new SwipeResultActionDefault();
    }

    @Override
    public SwipeResultAction onSwipeChildItem(ChildViewHolder<G> holder, int groupPosition, int childPosition, int result) {

        switch (result) {
            // Only result 4 removes the child; any other result leaves it in place.
            case 4: {
                return new RemoveSwipeAction(groupPosition, childPosition);
            }
            default: {
                return new SwipeResultActionDefault();
            }
        }
    }

    @Override
    public int onGetGroupItemSwipeReactionType(GroupViewHolder holder, int groupPosition, int x, int y) {
        // Every group reports reaction type 0, whatever the touch point.
        return 0;
    }

    @Override
    public int onGetChildItemSwipeReactionType(ChildViewHolder<G> holder, int groupPosition, int childPosition, int x, int y) {
        // Every child reports the same reaction type, whatever the touch point.
        return 8192;
    }

    @Override
    public void onSetGroupItemSwipeBackground(GroupViewHolder holder, int groupPosition, int type) {
        //not yet implemented
    }

    @Override
    public void onSetChildItemSwipeBackground(ChildViewHolder<G> holder, int groupPosition, int childPosition, int type) {
        //not yet implemented
    }


    /**
     * The delete runs on a background thread, away from the main thread. Nothing is reported back,
     * whether the delete succeeds or fails.
     */
    private void removeFromDb(final ProductItem productItem) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                FavouritesDatabase.getInstance().removeHybrid(productItem.getId(), productItem.getType());
                return null;
            }
        }.execute();
    }

    @Override
    public ChildViewHolder<G> onCreateChildViewHolder(ViewGroup parent, int viewType) {
        final View view = Utils.inflate(parent, R.layout.item_culture_child);
        // Same layout as the base class, but the holder is SwipeableChildVH.
        return new SwipeableChildVH<>(view, this);
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        final View view = Utils.inflate(parent, R.layout.item_culture_group);

        return new GroupViewHolder(view);
    }

    public static class SwipeableChildVH<T extends ExpandableProductsAdapter.Group> extends ExpandableProductsAdapter.ChildViewHolder<T> {
        public SwipeableChildVH(View v, ExpandableProductsAdapter<T> adapter) {
            super(v, adapter);
        }

        @Override
        public View getSwipeableContainerView() {
            return itemView.findViewById(R.id.swipe_container);
        }
    }

    /**
     * Holds the group and child positions captured when the swipe ended.
     */
    private class RemoveSwipeAction extends SwipeResultActionRemoveItem {

        private final int mGroupPosition;
        private final int mChildPosition;

        private RemoveSwipeAction(int groupPosition, int childPosition) {
            mGroupPosition = groupPosition;
            mChildPosition = childPosition;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            // The group and child pair is packed and then turned into a flat adapter position to
            // find the holder. This relies on the swiped row still being laid out and on
            // mRecyclerView being set.
            final long packedPositionForChild = RecyclerViewExpandableItemManager.getPackedPositionForChild(mGroupPosition, mChildPosition);
            int flatPosition = mExpandableItemManager.getFlatPosition(packedPositionForChild);
            final SwipeableChildVH holder = (SwipeableChildVH) mRecyclerView.findViewHolderForAdapterPosition(flatPosition);
            final ProductItem productItem = holder.mProductItem;

            // The database delete is started first and runs in the background, so the list update
            // below does not wait for it.
            removeFromDb(productItem);
            final Group group = getGroups().get(mGroupPosition);
            // Removes by index, because the argument is an int.
            group.getItems().remove(mChildPosition);
            mExpandableItemManager.notifyChildItemRemoved(mGroupPosition, mChildPosition);

            // For example, if a group held one favourite, that child is removed, the size drops to
            // 0, and the group at the same position is removed so no empty header remains.
            if (group.getItems().size() == 0) {
                getGroups().remove(mGroupPosition);
                mExpandableItemManager.notifyGroupItemRemoved(mGroupPosition);
            }
        }
    }

}
