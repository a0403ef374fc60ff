package kz.com.selvedex.adapter.viewholder;

import android.view.View;

/**
 * Abstraction for holders, used in ViewHolderAdapter
 */
public abstract class ViewHolder {

    /**
     * The inflated item view; the adapter stores this holder in its tag and returns it from
     * getView.
     */
    public View itemView;

    protected ViewHolder(View v) {
        itemView = v;
    }
}
