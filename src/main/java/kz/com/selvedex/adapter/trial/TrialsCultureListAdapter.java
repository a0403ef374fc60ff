/*
 * A culture list adapter for trials that reuses CultureListAdapter but swaps in trial icons, trial
 * row layouts and a count label on each culture row. Binding runs the parent's logic first, then
 * hides header rows completely and writes the count from mCountMap for the culture type behind
 * each other row. mCountMap is held as passed in, so later changes to it show on the next bind.
 */
package kz.com.selvedex.adapter.trial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kz.com.selvedex.R;
import kz.com.selvedex.adapter.hybrid.CultureListAdapter;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.util.CastUtils;

public class TrialsCultureListAdapter extends CultureListAdapter {

    private Map<ProductItem.Type, Integer> mCountMap;

    public TrialsCultureListAdapter(List<ProductItem.Type> cultures, Map<ProductItem.Type, Integer> countMap) {
        super(cultures);
        mCountMap = countMap;

        // Replaces the inherited icon map with trial drawables for the five types listed.
        mIconsMap = new LinkedHashMap<>();
        mIconsMap.put(ProductItem.Type.HybridCorn, R.drawable.ic_culture_item_corn_trial);
        mIconsMap.put(ProductItem.Type.HybridSunflower, R.drawable.ic_culture_item_sunflower_trial);
        mIconsMap.put(ProductItem.Type.HybridPareWinter, R.drawable.ic_culture_item_pare_winter_trial);
        mIconsMap.put(ProductItem.Type.HybridPareArdent, R.drawable.ic_culture_item_pare_ardent_trial);
        mIconsMap.put(ProductItem.Type.Inoculant, R.drawable.ic_culture_item_inoculants_trial);
    }

    @Override
    public CultureListAdapter.CulturesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A header gets the parent's holder. Only non-header rows have a count label.
        if (viewType == TYPE_HEADER) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // TYPE_SIMPLE rows use the plain trial layout, and every other non-header type uses the
        // inoculant trial layout.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                (viewType == TYPE_SIMPLE) ? R.layout.list_item_culture_trial : R.layout.list_item_culture_inoculant_trial, parent, false);

        return new TrialsCultureViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CultureListAdapter.CulturesViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (getItemViewType(position) == TYPE_HEADER) {
            holder.itemView.findViewById(R.id.cultures_title).setVisibility(View.GONE);
            // Hides the title and then the whole header row, so the trial list shows no header.
            holder.itemView.setVisibility(View.GONE);
            return;
        }

        // This cast holds because onCreateViewHolder returns a TrialsCultureViewHolder for every
        // non-header type.
        TrialsCultureViewHolder viewHolder = (TrialsCultureViewHolder) holder;
        // getTranslatedPosition turns the adapter position into an index into mCultures.
        ProductItem.Type type = mCultures.get(getTranslatedPosition(position));
        viewHolder.mCountTextView.setText("" + mCountMap.get(type));
    }

    public class TrialsCultureViewHolder extends CultureListAdapter.CulturesViewHolder  {

        public TextView mCountTextView;

        public TrialsCultureViewHolder(View itemView) {
            super(itemView);
            // Both trial row layouts must contain culture_count_label.
            mCountTextView = CastUtils.findView(itemView, R.id.culture_count_label);
        }
    }


}
