/*
 * Lists call-dialog entries, each a text with a phone, mail or URL type, through a
 * ViewHolderAdapter. The entry type is reported as the view type, but every type inflates the same
 * list_item_call layout and shows only the text.
 */
package kz.com.selvedex.adapter.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import kz.com.selvedex.R;
import kz.com.selvedex.adapter.viewholder.ViewHolder;
import kz.com.selvedex.adapter.viewholder.ViewHolderAdapter;
import kz.com.selvedex.util.CastUtils;

public class DialogCallAdapter extends ViewHolderAdapter<DialogCallAdapter.CallViewHolder> {

    /**
     * Plain holder for one entry. type holds one of TYPE_PHONE, TYPE_MAIL or TYPE_URL as set by
     * whoever builds the list.
     */
    public static class CallItem {
        public static final int TYPE_PHONE = 0;
        public static final int TYPE_MAIL = 1;
        public static final int TYPE_URL = 2;

        public String text;
        public int type;

        public CallItem(String text, int type) {
            this.text = text;
            this.type = type;
        }
    }

    private final ArrayList<CallItem> mCallItems;

    public DialogCallAdapter(ArrayList<CallItem> items) {
        // The list is kept by reference, so changes the caller makes to it show up on the next
        // count or bind.
        mCallItems = items;
    }

    @Override public int getItemViewType(int position) {
        return mCallItems.get(position).type;
    }

    @Override public CallItem getItem(int position) {
        return mCallItems.get(position);
    }

    @Override public CallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_item_call, parent, false);
        return new CallViewHolder(view);
    }

    @Override public void onBindViewHolder(CallViewHolder holder, int position) {
        holder.mName.setText(mCallItems.get(position).text);
    }

    @Override public int getItemCount() {
        return mCallItems.size();
    }

    @Override public long getItemId(int position) {
        // Ids are the positions themselves, so they stay tied to an entry only while the list is
        // not reordered or changed.
        return position;
    }

    protected static class CallViewHolder extends ViewHolder {

        public TextView mName;

        public CallViewHolder(@NonNull View v) {
            super(v);
            mName = CastUtils.findView(v, R.id.name);
        }
    }

}
