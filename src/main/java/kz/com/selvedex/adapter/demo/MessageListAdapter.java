/*
 * RecyclerView adapter for messages, where a tap toggles a message's selection. Selection lives in
 * the public selected map keyed by message id, not in the rows. onBindViewHolder sets each
 * checkbox from that map. toggle updates the map, rebinds the row and tells the listener whether
 * anything is still selected.
 */
package kz.com.selvedex.adapter.demo;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kz.com.selvedex.R;
import kz.com.selvedex.adapter.news.NewsListAdapter;
import kz.com.selvedex.util.CastUtils;

/**
 * Messages with multi-selection: a tap on a row selects or deselects it.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageViewHolder> {

    /**
     * Selected message id to its text. Kept across setData, so a reload keeps the selection.
     */
    public final Map<Integer, String> selected = new LinkedHashMap<>();

    /**
     * Never null, so item counting and binding need no null checks.
     */
    private ArrayList<Message> mMessages = new ArrayList<>();
    private OnSelectedChangeListener mListener;

    /**
     * A null list shows no rows.
     */
    public void setData(ArrayList<Message> messages) {
        // The given list is held as is, not copied; later changes to it show only after another
        // setData or notify call.
        mMessages = messages != null ? messages : new ArrayList<Message>();
        notifyDataSetChanged();
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_message, parent, false);
        return new MessageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        Message message = mMessages.get(position);
        // Title and text are both parsed as HTML, so markup in them renders instead of showing as
        // tags.
        holder.mTitle.setText(Html.fromHtml(message.getTitle()));
        holder.mText.setText(Html.fromHtml(message.getText()));
        // Checkbox state is always reset from the map, so a recycled row never keeps another
        // message's check.
        holder.mCheck.setChecked(selected.containsKey(message.getId()));
    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    private void toggle(int position) {
        Message message = mMessages.get(position);
        if (selected.containsKey(message.getId())) {
            selected.remove(message.getId());
        } else {
            // The text is stored with the id, so the selection still holds the texts of selected
            // messages after setData has dropped them from the list.
            selected.put(message.getId(), message.getText());
        }
        notifyItemChanged(position);
        if (mListener != null) {
            // Reports the state after the change: deselecting the only selected message gives
            // false.
            mListener.onSelectedChanged(!selected.isEmpty());
        }
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView mTitle;
        private final TextView mText;
        private final CheckBox mCheck;

        public MessageViewHolder(View itemView) {
            super(itemView);
            mTitle = CastUtils.findView(itemView, R.id.title);
            mText = CastUtils.findView(itemView, R.id.text);
            mCheck = CastUtils.findView(itemView, R.id.check);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                toggle(position);
            }
        }
    }

    public interface OnSelectedChangeListener {
        void onSelectedChanged(boolean hasSelection);
    }

    /**
     * A message from the server or the push: the News shape (id, title, HTML text, date string
     * "yy-MM-dd HH-mm-ss" given out as epoch ms by getDate()).
     */
    public static class Message extends NewsListAdapter.News {

        public Message(Integer id, String title, Long date, String text) {
            // Passes null for the last two News fields.
            super(id, title, date, text, null, null);
        }
    }
}
