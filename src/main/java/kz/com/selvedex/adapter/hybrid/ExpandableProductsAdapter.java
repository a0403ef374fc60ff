/*
 * Adapts a list of groups, each holding ProductItem children, to an expandable RecyclerView from
 * the advrecyclerview library. Groups show a title, an optional subtitle and an expand-state
 * indicator. Children show a title, product name, a new label, a logo and feature images. Counts
 * and ids are read straight from mGroups, so whoever changes that list must also notify the
 * adapter or its manager. A tap on a child goes from ChildViewHolder.onClick through
 * dispatchListener to the OnProductSelected listener, carrying the ProductItem bound to that
 * holder.
 */
package kz.com.selvedex.adapter.hybrid;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.Utils;
import kz.com.selvedex.util.ViewUtils;

public class ExpandableProductsAdapter<G extends ExpandableProductsAdapter.Group>
        extends AbstractExpandableItemAdapter<ExpandableProductsAdapter.GroupViewHolder, ExpandableProductsAdapter.ChildViewHolder<G>> {

    /**
     * Not copied: the caller's list is used as is, and removals through getGroups change the
     * adapter's data directly.
     */
    private List<G> mGroups;

    private OnProductSelected mListener;

    public ExpandableProductsAdapter(List<G> groups) {
        mGroups = groups;
        // With stable ids, rows are tracked by getGroupId and getChildId, so group ids and product
        // ids should stay fixed for the same data.
        setHasStableIds(true);
    }

    public void setGroups(List<G> groups) {
        mGroups = groups;
        // Replaces the whole data set and rebinds every row, without per-item animations.
        notifyDataSetChanged();
    }

    public List<G> getGroups() {
        return mGroups;
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // A group with no items shows no child rows.
        return mGroups.get(groupPosition).getItems().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return mGroups.get(groupPosition).getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return mGroups.get(groupPosition).getItems().get(childPosition).getId();
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        // A single view type is used for all groups and all children.
        return 0;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        final View view = Utils.inflate(parent, R.layout.item_culture_group);
        return new GroupViewHolder(view);
    }

    @Override
    public ChildViewHolder<G> onCreateChildViewHolder(ViewGroup parent, int viewType) {
        final View view = Utils.inflate(parent, R.layout.item_culture_child);
        return new ChildViewHolder<>(view, this);
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int groupPosition, int viewType) {
        final Group group = mGroups.get(groupPosition);
        final Context context = holder.itemView.getContext();

        holder.mTitle.setText(group.getTitle(context));
        final String subtitle = group.getSubtitle(context);
        // TextUtils.isEmpty treats null as empty too, so both a missing and a blank subtitle hide
        // the view.
        final boolean hasSubtitle = !TextUtils.isEmpty(subtitle);
        if (hasSubtitle) {
            holder.mSubtitle.setText(subtitle);
        }

        // Visibility is set on every bind because holders are recycled and may still carry a
        // previous group's state.
        holder.mSubtitle.setVisibility(Utils.toVisibility(hasSubtitle));

        // Passes both the collapsed and expanded drawables together with the holder, whose expand
        // state flags the library stores through setExpandStateFlags.
        final int expandStateIndicator = ViewUtils.getGroupStateIndicator(holder, R.drawable.ic_expandable_collapsed, R.drawable.ic_expandable_expanded);
        holder.mStateIndicator.setImageResource(expandStateIndicator);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        final Group group = mGroups.get(groupPosition);
        ProductItem item = (ProductItem) group.getItems().get(childPosition);
        // The bound item is kept on the holder so onClick, and swipe removal in subclasses, can
        // read it without looking up positions.
        holder.mProductItem = item;

        final Context context = holder.itemView.getContext();
        // The title comes from Group.getItemTitle, which defaults to the item name; the name view
        // below is filled from the same item.
        holder.mTitle.setText(group.getItemTitle(childPosition, context));

        final boolean isNew = item.isNew();
        holder.mNewLabel.setVisibility(Utils.toVisibility(isNew));
        // The same bundled logo resource is loaded for every child; Glide scales it with fitCenter
        // into the view.
        loadProductLogo(holder.mProductLogoView, holder.itemView.getContext());
        holder.mProductName.setText(item.getName());
        ViewUtils.setFeatureImages(item.getFeatures(), holder.mFeaturesGroup, R.layout.item_feature, holder.itemView.getContext());
    }

    private void loadProductLogo(ImageView targetView, Context c) {
        Glide.with(c).load(R.drawable.ic_product_logo).fitCenter().into(targetView);
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(GroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Every group can be expanded or collapsed wherever the tap lands.
        return true;
    }

    /**
     * With no listener set, child taps do nothing.
     */
    private void dispatchListener(ProductItem productItem) {
        if (mListener != null) {
            mListener.onProductSelected(productItem);
        }
    }

    public void setOnProductSelectedListener(OnProductSelected listener) {
        mListener = listener;
    }

    public interface OnProductSelected {
        void onProductSelected(ProductItem productItem);
    }

    /**
     * Subclasses set mId, mTitle and mSubtitle and fill mItems. The Context parameters are unused
     * here but are available to overriding methods.
     */
    public static abstract class Group {
        protected int mId;
        protected String mTitle;
        protected String mSubtitle;
        /**
         * getItems returns this live list, so removing from it changes the group in place.
         */
        protected List<ProductItem> mItems = new ArrayList<>();


        public int getId() {
            return mId;
        }

        public String getTitle(Context context) {
            return mTitle;
        }

        /**
         * Takes the position within this group, not the flat adapter position.
         */
        public String getItemTitle(int getItemPositionWithinGroup, Context context) {
            return getItems().get(getItemPositionWithinGroup).getName();
        }

        public String getSubtitle(Context context) {
            return mSubtitle;
        }

        public List<ProductItem> getItems() {
            return mItems;
        }
    }

    /**
     * Stores the expand state flags the library writes and reads, and names swipe_container as the
     * view that moves during a swipe.
     */
    public static class HybridViewHolder extends AbstractSwipeableItemViewHolder implements ExpandableItemViewHolder {

        public ImageView mProductLogoView;
        private int mExpandStateFlags;

        public HybridViewHolder(View itemView) {
            super(itemView);
            mProductLogoView = CastUtils.findView(itemView, R.id.image);
        }

        @Override
        public void setExpandStateFlags(int flags) {
            mExpandStateFlags = flags;
        }

        @Override
        public int getExpandStateFlags() {
            return mExpandStateFlags;
        }

        @Override
        public View getSwipeableContainerView() {
            // The container is looked up again on each call rather than cached.
            return itemView.findViewById(R.id.swipe_container);
        }
    }

    public static class GroupViewHolder extends HybridViewHolder {
        public TextView mTitle;
        public TextView mSubtitle;
        public ImageView mImage;
        public ImageView mStateIndicator;

        public GroupViewHolder(View itemView) {
            super(itemView);
            mTitle = CastUtils.findView(itemView, R.id.title);
            mSubtitle = CastUtils.findView(itemView, R.id.subtitle);
            mImage = CastUtils.findView(itemView, R.id.image);
            mStateIndicator = CastUtils.findView(itemView, R.id.expanded_state_indicator);
        }
    }

    /**
     * The holder keeps its adapter so onClick can reach the adapter's private dispatchListener,
     * which a nested class may call.
     */
    public static class ChildViewHolder<T extends Group> extends HybridViewHolder implements View.OnClickListener {
        private ExpandableProductsAdapter<? extends Group> mAdapter;
        /**
         * Set in onBindChildViewHolder; null until the first bind.
         */
        public ProductItem mProductItem;
        public TextView mTitle;
        public ImageView mImage;
        public TextView mProductName;
        public TextView mNewLabel;
        public ViewGroup mFeaturesGroup;

        public ChildViewHolder(View view, ExpandableProductsAdapter<T> adapter) {
            super(view);
            mAdapter = adapter;
            mTitle = CastUtils.findView(view, R.id.title);
            mImage = CastUtils.findView(view, R.id.image);
            mProductName = CastUtils.findView(view, R.id.product_name);
            mNewLabel = CastUtils.findView(view, R.id.label_new);
            mFeaturesGroup = CastUtils.findView(view, R.id.features_group);

            //only the whole item view gets clicks
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes whichever item was bound last, which is null if the holder was never bound.
            mAdapter.dispatchListener(mProductItem);
        }
    }

}
