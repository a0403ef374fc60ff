/*
 * Shows a list of product types in a RecyclerView: position 0 is a hidden header row and every
 * later position is one type from the caller's list. The constructor fills icon and name lookup
 * tables and sorts the caller's list in place into the icon table's insertion order. Binding, item
 * ids and clicks all map adapter positions to list indices through getTranslatedPosition. A click
 * on a row passes that row's type to the registered listener.
 */
package kz.com.selvedex.adapter.hybrid;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kz.com.selvedex.R;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.util.CastUtils;

public class CultureListAdapter extends RecyclerView.Adapter<CultureListAdapter.CulturesViewHolder> {

    /**
     * Item id reported for the header row, which has no culture behind it.
     */
    public static final int NO_ID = -1;

    public interface OnCultureSelectedListener {
        void onCultureSelected(ProductItem.Type productType);
    }

    /**
     * View types returned by getItemViewType. mTypesMap gives the layout for each type that is
     * actually returned.
     */
    protected static final int TYPE_SIMPLE = 0;
    protected static final int TYPE_HEADER = 1;
    protected static final int TYPE_INOCULANT = 2;

    protected final List<ProductItem.Type> mCultures; //we don't copy this list, it is sorted in place

    //should be Type-Icon pairs
    protected Map<ProductItem.Type, Integer> mIconsMap = new LinkedHashMap<>();
    /**
     * Maps view type to layout resource and is read by onCreateViewHolder.
     */
    protected SparseIntArray mTypesMap;

    private OnCultureSelectedListener mListener;
    /**
     * Maps type to string resource for the row label. The bind code unboxes both lookups, so every
     * type in mCultures needs an entry here and in mIconsMap, or binding throws a
     * NullPointerException.
     */
    protected Map<ProductItem.Type, Integer> mCultureNameMap;

    public CultureListAdapter(List<ProductItem.Type> cultures) {
        mIconsMap.put(ProductItem.Type.HybridCorn, R.drawable.ic_culture_item_corn);
        mIconsMap.put(ProductItem.Type.HybridSunflower, R.drawable.ic_culture_item_sunflower);
        mIconsMap.put(ProductItem.Type.HybridPareWinter, R.drawable.ic_culture_item_pare_winter);
        mIconsMap.put(ProductItem.Type.HybridPareArdent, R.drawable.ic_culture_item_pare_ardent);
        mIconsMap.put(ProductItem.Type.Inoculant, R.drawable.ic_culture_item_inoculants);

        mTypesMap = new SparseIntArray();
        mTypesMap.put(TYPE_SIMPLE, R.layout.list_item_culture);
        mTypesMap.put(TYPE_HEADER, R.layout.list_item_header);

        mCultureNameMap = new LinkedHashMap<>();
        mCultureNameMap.put(ProductItem.Type.HybridCorn, R.string.culture_corn);
        mCultureNameMap.put(ProductItem.Type.HybridSunflower, R.string.culture_sunflower);
        mCultureNameMap.put(ProductItem.Type.HybridPareWinter, R.string.culture_pare_winter);
        mCultureNameMap.put(ProductItem.Type.HybridPareArdent, R.string.culture_pare_ardent);
        mCultureNameMap.put(ProductItem.Type.Inoculant, R.string.inoculant);


        mCultures = cultures;
        // Stable ids let RecyclerView match rows across updates by getItemId rather than by
        // position.
        setHasStableIds(true);

        //sort cultures based on order specified in Maps
        final List<ProductItem.Type> iconsOrder = new ArrayList<>(mIconsMap.keySet());
        // LinkedHashMap keys keep insertion order: corn, sunflower, pare winter, pare ardent,
        // inoculant. For [Inoculant, HybridCorn] the indices are 4 and 0, so the list becomes
        // [HybridCorn, Inoculant]. A type missing from the map gets index -1 and sorts first.
        Collections.sort(mCultures, (o1, o2) -> iconsOrder.indexOf(o1) - iconsOrder.indexOf(o2));

    }

    @Override
    public CulturesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View item = LayoutInflater.from(parent.getContext()).inflate(mTypesMap.get(viewType), parent, false);
        return new CulturesViewHolder(item);
    }

    @Override
    public void onBindViewHolder(CulturesViewHolder holder, int position) {
        // The header takes position 0 only; it and its title are hidden, so it shows nothing.
        if (getItemViewType(position) == TYPE_HEADER) {
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.cultures_title).setVisibility(View.GONE);
        } else {
            // Adapter position 3 reads list index 2.
            final ProductItem.Type culture = mCultures.get(getTranslatedPosition(position));
            final int icon = mIconsMap.get(culture);
            final int cultureNameId = mCultureNameMap.get(culture);
            holder.mTextView.setText(cultureNameId);
            holder.mFrameLayout.setBackgroundResource(icon);
        }
    }

    @Override
    public long getItemId(int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return NO_ID;
        }
        return mCultures.get(getTranslatedPosition(position)).getId();
    }

    //add 1 for header
    @Override
    public int getItemCount() {
        // An empty list still gives a count of 1: the header alone.
        return mCultures.size() + 1;
    }

    public void setOnCultureSelectedListener(OnCultureSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a culture row.
        if (position == 0)
            return TYPE_HEADER;
        return TYPE_SIMPLE;
    }

    /**
     * Used for both header and culture rows; the holder listens for clicks on the whole row.
     */
    public class CulturesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView mTextView;
        private final FrameLayout mFrameLayout;

        public CulturesViewHolder(View item) {
            super(item);
            mTextView = CastUtils.findView(item, R.id.culture_name);
            mFrameLayout = CastUtils.findView(item, R.id.item_back);

            item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getAdapterPosition returns -1 (NO_POSITION) while the holder is being removed,
                // which translates to -2. The header translates to -1. Both fail the >= 0 check,
                // so neither reaches the listener.
                final int adapterPosition = getAdapterPosition();
                final int translatedPosition = getTranslatedPosition(adapterPosition);
                if (translatedPosition >= 0) {
                    mListener.onCultureSelected(mCultures.get(translatedPosition));
                }
            }
        }
    }

    /**
     * Subtracts the one header row: position 1 maps to index 0, and position 0 maps to -1.
     */
    protected int getTranslatedPosition(int adapterPosition) {
        return adapterPosition - 1;
    }
}
