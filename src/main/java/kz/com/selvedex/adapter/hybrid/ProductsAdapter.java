/*
 * Shows a list of product items in a RecyclerView, one card per item built from
 * item_culture_child. Each bind fills the title through the caller-supplied ItemTitleGetter, then
 * sets the name, the "new" label, a fixed logo image and the item's feature icons. A tap on a card
 * goes to the registered OnProductSelectedListener with the item at the tapped position. The
 * adapter holds the caller's list reference rather than a copy, so getItems and setItems work on
 * that same list.
 */
package kz.com.selvedex.adapter.hybrid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kz.com.selvedex.R;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.Utils;
import kz.com.selvedex.util.ViewUtils;

/**
 * T lets callers keep their own ProductItem subtype in the list, while the binding code needs only
 * ProductItem methods.
 */
public class ProductsAdapter<T extends ProductItem> extends RecyclerView.Adapter<ProductsAdapter<T>.ChildViewHolder> {
    private ItemTitleGetter mItemTitleGetter;
    private OnProductSelectedListener mListener;
    private ArrayList<T> mItems;

    public ProductsAdapter(ArrayList<T> items ,ItemTitleGetter getter) {
        mItems = items;
        mItemTitleGetter = getter;
        // Stable ids come from getItemId, which uses each item's getId, so RecyclerView can match
        // rows to items across data changes.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Utils.inflate(parent, R.layout.item_culture_child);
        // The background is set once when the view is created, so every recycled holder keeps it.
        view.setBackgroundResource(R.drawable.group_item_bg);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        final ProductItem item = mItems.get(position);
        holder.mTitle.setText(mItemTitleGetter.getItemTitle(item));
        boolean isNew = mItems.get(position).isNew();
        holder.mNewLabel.setVisibility(Utils.toVisibility(isNew));
        holder.mProductName.setText(item.getName());
        // Every row loads the same drawable resource; nothing from the item affects the image.
        Glide.with(holder.itemView.getContext())
                .load(R.drawable.ic_product_logo)
                .fitCenter()
                .into(holder.mImage);

        // Runs on every bind, since the holder may have been bound to another item before; the
        // layout and context let the helper fill mFeaturesGroup from this item's features.
        ViewUtils.setFeatureImages(item.getFeatures(),holder.mFeaturesGroup,
                R.layout.item_feature,holder.itemView.getContext());
    }

    public ArrayList<T> getItems() {
        return mItems;
    }

    public void setItems(ArrayList<T> items) {
        mItems = items;
        // A full refresh is used because the whole list reference changes and no per-item
        // difference is known.
        notifyDataSetChanged();
    }

    public interface ItemTitleGetter {
        String getItemTitle(ProductItem productItem);
    }
    public interface OnProductSelectedListener {
        void onProductSelected(ProductItem productItem);
    }

    @Override
    public long getItemId(int position) {
        return mItems.get(position).getId();
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mTitle,mProductName,mNewLabel;
        public ImageView mImage;
        private final ViewGroup mFeaturesGroup;

        public ChildViewHolder(View view) {
            super(view);

            mTitle = CastUtils.findView(view, R.id.title);
            mImage = CastUtils.findView(view, R.id.image);
            mProductName = CastUtils.findView(view, R.id.product_name);
            mNewLabel = CastUtils.findView(view, R.id.label_new);
            mFeaturesGroup = CastUtils.findView(view,R.id.features_group);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is optional, and taps do nothing without one. The position is read at
            // click time, not at bind time, so it follows moves in the list.
            if (mListener != null)
                mListener.onProductSelected(mItems.get(getAdapterPosition()));
        }
    }

    public void setOnProductSelectedListener(OnProductSelectedListener listener) {
        mListener = listener;
    }
}
