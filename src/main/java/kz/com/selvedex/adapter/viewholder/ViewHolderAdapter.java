package kz.com.selvedex.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import kz.com.selvedex.R;

/**
 * ListView adapter that applies
 * the common viewholder pattern
 */
public abstract class ViewHolderAdapter<VH extends ViewHolder> extends BaseAdapter {

    @Override
    final public int getCount() {
        return getItemCount();
    }

    public abstract int getItemCount();

    /**
     * Create/inflate and return viewholder for this position
     *
     * @param parent   parent view group
     * @param viewType type
     * @return viewholder
     */
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * Bind data to viewholder
     *
     * @param viewHolder holder to bind
     * @param position   item position
     */
    public abstract void onBindViewHolder(VH viewHolder, int position);

    @Override
    final public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        // A recycled view already carries its holder in its tag, so only new views are inflated; a
        // convertView created outside this adapter would yield a null holder.
        if (convertView != null) {
            holder = getHolder(convertView);
        } else {
            holder = onCreateViewHolder(parent, getItemViewType(position));
            // The holder is stored under a resource id key so the plain tag stays free for other
            // uses.
            setHolder(holder.itemView, holder);
        }
        // Binding runs for both new and recycled views, so it must reset every field a previous
        // position may have set.
        onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Set view holder to the provided view's tag
     */
    private void setHolder(View view, VH holder) {
        view.setTag(R.id.convert_view, holder);
    }

    /**
     * Extract view holder from view tag
     */
    @SuppressWarnings("unchecked")
    private VH getHolder(View view) {
        return (VH) view.getTag(R.id.convert_view);
    }
}
