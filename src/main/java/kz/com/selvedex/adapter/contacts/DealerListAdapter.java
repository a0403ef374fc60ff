/*
 * Binds rows of a dealer Cursor to a RecyclerView, one list row per cursor row, reading the Name,
 * Phone, Email, URL and id columns by name. Each bind and id lookup first moves the shared cursor
 * to the position, so anything else reading the same cursor sees its position move. A tap reports
 * the row's id to the optional listener.
 */
package kz.com.selvedex.adapter.contacts;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kz.com.selvedex.R;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.Utils;

public class DealerListAdapter extends RecyclerView.Adapter<DealerListAdapter.DealerViewHolder> {

    private OnDealerSelectedListener mListener;
    private Cursor mCursorDealer;

    public interface OnDealerSelectedListener {
        void onDealerSelected(int position);
    }

    public DealerListAdapter(Cursor dealerCursor) {
        mCursorDealer = dealerCursor;
        // Stable ids come from the id column, so they must be unique across cursor rows.
        setHasStableIds(true);
    }

    @Override public DealerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_item_dealer, parent, false);
        return new DealerViewHolder(view);
    }

    @Override public void onBindViewHolder(DealerViewHolder holder, int position) {
        mCursorDealer.moveToPosition(position);
        String name = Utils.getString(mCursorDealer, "Name");
        holder.mName.setText(name);
        String phone = Utils.getString(mCursorDealer, "Phone");
        String mail = Utils.getString(mCursorDealer, "Email");
        String url = Utils.getString(mCursorDealer, "URL");

        // Comma-separated values are split onto lines, so "a, b,c" becomes "a\nb\nc".
        // setupTextView repeats the same replacement, which then changes nothing further.
        setupTextView(holder.mPhone, phone.replace(", ","\n").replace(",","\n"));
        setupTextView(holder.mUrl, url);
        setupTextView(holder.mMail, mail.replace(", ","\n").replace(",","\n"));
    }

    private static void setupTextView(TextView tv, String text){
        // Empty or null text hides the view with GONE so it takes no space. Otherwise the view is
        // made visible again, which matters for recycled holders that were hidden before.
        if(!TextUtils.isEmpty(text)){
            tv.setVisibility(View.VISIBLE);
            tv.setText(text.replace(", ","\n").replace(",","\n"));
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    @Override public long getItemId(int position) {
        mCursorDealer.moveToPosition(position);
        return Utils.getInt(mCursorDealer, "id");
    }

    @Override public int getItemCount() {
        return mCursorDealer.getCount();
    }

    public void setOnItemSelectedListener(OnDealerSelectedListener listener) {
        mListener = listener;
    }

    public class DealerViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private TextView mName;
        private TextView mPhone;
        private TextView mUrl;
        private TextView mMail;

        public DealerViewHolder(View itemView) {
            super(itemView);
            mName = CastUtils.findView(itemView, R.id.name);
            mPhone = CastUtils.findView(itemView, R.id.phone);
            mUrl = CastUtils.findView(itemView, R.id.url);
            mMail = CastUtils.findView(itemView, R.id.mail);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The value passed is the row's stable id from the id column, narrowed to int, not
                // its adapter position.
                mListener.onDealerSelected((int) getItemId());
            }
        }
    }

}
