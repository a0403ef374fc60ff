/*
 * An expandable product list for trials that builds on ExpandableProductsAdapter over
 * TrialCultureGroup, inflating trial layouts for group and child rows. Each bind call runs the
 * parent's binding first, then fills the extra count label. A group shows its own mCount and a
 * child shows the mCount of its CountableProductItem. The casts in the bind methods hold only
 * because the create methods return the trial holder types.
 */
package kz.com.selvedex.adapter.trial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.adapter.hybrid.ExpandableProductsAdapter;
import kz.com.selvedex.fragment.trial.TrialsHybridListFragment;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.Utils;

public class TrialsExpandableProductsAdapter extends ExpandableProductsAdapter<TrialsHybridListFragment.TrialCultureGroup> {

    public TrialsExpandableProductsAdapter(List<TrialsHybridListFragment.TrialCultureGroup> groups) {
        super(groups);
    }

    @NonNull @Override public ChildViewHolder<TrialsHybridListFragment.TrialCultureGroup> onCreateChildViewHolder(@NonNull ViewGroup parent, int childType) {
        View view = Utils.inflate(parent, R.layout.item_culture_child_trial);
        // The adapter is passed to the parent child holder along with the view.
        return new TrialChildViewHolder(view, this);
    }

    @NonNull @Override public GroupViewHolder onCreateGroupViewHolder(@NonNull ViewGroup parent, int groupType) {
        View view = Utils.inflate(parent, R.layout.item_culture_group_trial);
        return new TrialGroupViewHolder(view);
    }

    @Override public void onBindGroupViewHolder(@NonNull GroupViewHolder holder, int groupPosition, int flatPosition) {
        // The parent binds the shared group fields first, and only the count is added here.
        super.onBindGroupViewHolder(holder, groupPosition, flatPosition);
        TrialGroupViewHolder h = (TrialGroupViewHolder) holder;

        // groupPosition indexes getGroups directly. For example, a group with mCount 4 shows "4".
        int count = getGroups().get(groupPosition).mCount;
        h.mCount.setText("" + count);
    }

    @Override public void onBindChildViewHolder(@NonNull ChildViewHolder holder, int groupPosition, int childPosition, int flatPosition) {
        super.onBindChildViewHolder(holder, groupPosition, childPosition, flatPosition);
        TrialChildViewHolder h = (TrialChildViewHolder) holder;

        // Every item in a TrialCultureGroup must be a CountableProductItem, or this cast throws
        // ClassCastException.
        TrialsHybridListFragment.CountableProductItem pi = (TrialsHybridListFragment.CountableProductItem) getGroups().get(groupPosition).getItems().get(childPosition);
        h.mCount.setText("" + pi.mCount);
    }

    public class TrialGroupViewHolder extends GroupViewHolder {

        public TextView mCount;

        public TrialGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both trial layouts must contain count_label, which group and child holders look up
            // by the same id.
            mCount = CastUtils.findView(itemView, R.id.count_label);
        }
    }

    public class TrialChildViewHolder extends ChildViewHolder<TrialsHybridListFragment.TrialCultureGroup> {

        public TextView mCount;

        public TrialChildViewHolder(@NonNull View childView, ExpandableProductsAdapter adapter) {
            super(childView, adapter);

            mCount = CastUtils.findView(childView, R.id.count_label);
        }
    }
}
