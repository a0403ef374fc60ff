/*
 * A flat list of TrialProductItem built on ProductsAdapter, showing each item as a trial child row
 * styled with the group background. The parent binds the shared fields and the title from the
 * ItemTitleGetter, and this class adds the trials count label.
 */
package kz.com.selvedex.adapter.trial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import kz.com.selvedex.R;
import kz.com.selvedex.adapter.hybrid.ProductsAdapter;
import kz.com.selvedex.fragment.SearchFragment;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.Utils;

public class TrialsProductsAdapter extends ProductsAdapter<SearchFragment.TrialProductItem> {

    public TrialsProductsAdapter(ArrayList<SearchFragment.TrialProductItem> items, ProductsAdapter.ItemTitleGetter titleGetter) {
        super(items, titleGetter);
    }

    @NonNull @Override public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = Utils.inflate(parent, R.layout.item_culture_child_trial);
        // The background is set once when the view is created, so recycled rows keep it without
        // resetting it on bind.
        view.findViewById(R.id.root_view).setBackgroundResource(R.drawable.group_item_bg);
        return new TrialsChildViewHolder(view);
    }

    @Override public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TrialsChildViewHolder h = (TrialsChildViewHolder) holder;

        // position indexes getItems directly, so the list has one row per item and no header.
        SearchFragment.TrialProductItem item = getItems().get(position);
        // String.valueOf turns the trials count into the label text, so a count of 7 shows as "7".
        h.mTrialsCountLabel.setText(String.valueOf(item.getTrialsCount()));
    }

    public class TrialsChildViewHolder extends ChildViewHolder {

        public final TextView mTrialsCountLabel;

        public TrialsChildViewHolder(@NonNull View itemView) {
            super(itemView);

            mTrialsCountLabel = CastUtils.findView(itemView, R.id.count_label);
        }
    }
}
