/*
 * Reuses the culture list from CultureListAdapter for a stage screen and takes a map from culture
 * type to an integer, supplied at construction. Header rows come from the parent unchanged but are
 * hidden when bound. Other rows use a simple or an inoculant layout, chosen by view type.
 */
package kz.com.selvedex.adapter.stage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import kz.com.selvedex.R;
import kz.com.selvedex.adapter.hybrid.CultureListAdapter;
import kz.com.selvedex.database.ProductItem;

public class StageCulturesListAdapter extends CultureListAdapter {
    private Map<ProductItem.Type,Integer> mCountMap;

    public StageCulturesListAdapter(List<ProductItem.Type> cultures ,Map<ProductItem.Type,Integer> map) {
        super(cultures);
        mCountMap = map;
    }

    @Override
    public CulturesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent builds header holders, so its binding code finds the views it expects.
        if (viewType == TYPE_HEADER){
            return super.onCreateViewHolder(parent, viewType);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Any type other than TYPE_SIMPLE gets the inoculant layout, including any further types
        // from the parent.
        int res = viewType == TYPE_SIMPLE ? R.layout.list_item_culture :
                R.layout.list_item_culture_inoculant;
        View itemView = inflater.inflate(res,parent,false);
        return new CultureViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CulturesViewHolder holder, int position) {
        // The parent binds first; the header branch then hides what was filled, both the whole row
        // and its cultures_title view.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == TYPE_HEADER){
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.cultures_title)
                    .setVisibility(View.GONE);
            return;
        }
        CultureViewHolder cultureViewHolder = (CultureViewHolder) holder;
        ProductItem.Type culture = mCultures.get(getTranslatedPosition(position));
    }

    public class CultureViewHolder extends CulturesViewHolder{
        public TextView mCountTextView;

        public CultureViewHolder(View itemView) {
            super(itemView);
        }
    }
}
