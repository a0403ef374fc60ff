/*
 * RecyclerView adapter over a cursor of region groups, with one header row before them. Adapter
 * positions sit one ahead of cursor rows, so binding and the group click both move the shared
 * cursor to position - 1 before reading it. The header only forwards its info button to an
 * optional listener, and a group row reports its id to the selection listener when clicked.
 */
package kz.com.selvedex.adapter.contacts;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kz.com.selvedex.R;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.Utils;

/**
 * Region groups (cursor columns id, Name, ord) after a header row with the regions info button.
 * A group row reports its group id.
 */
public class RegionsGroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Position 0 is always the header; every later position is a group.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GROUP = 1;

    /**
     * One cursor is shared by binding and clicks, and each read moves it first, so its position
     * between calls means nothing.
     */
    private final Cursor mCursor;
    private final LayoutInflater mInflater;
    private OnGroupSelectedListener mGroupListener;
    private OnRegionsSelectedListener mRegionsListener;
    private OnInfoClickListener mInfoListener;

    public RegionsGroupsAdapter(Cursor cursor, Context context) {
        mCursor = cursor;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemSelectedListener(OnGroupSelectedListener listener) {
        mGroupListener = listener;
    }

    /**
     * Kept for a touchable regions map in the header; the app ships no map image, so it is not
     * called.
     */
    public void setOnMapTouchListener(OnRegionsSelectedListener listener) {
        mRegionsListener = listener;
    }

    public void setOnInfoListener(OnInfoClickListener listener) {
        mInfoListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_GROUP;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: an empty cursor still shows the header, with a count of 1.
        return mCursor.getCount() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(mInflater.inflate(R.layout.list_item_region_groups_header, parent, false));
        }
        return new GroupViewHolder(mInflater.inflate(R.layout.list_item_region_group, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupViewHolder) {
            // For example, list position 3 reads cursor row 2.
            mCursor.moveToPosition(position - 1);
            ((GroupViewHolder) holder).mName.setText(Utils.getString(mCursor, "Name"));
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
            CastUtils.findView(itemView, R.id.regions_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the info button do nothing until setOnInfoListener is called.
                    if (mInfoListener != null) {
                        mInfoListener.onInfoClicked();
                    }
                }
            });
        }
    }

    private class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView mName;

        GroupViewHolder(View itemView) {
            super(itemView);
            mName = CastUtils.findView(itemView, R.id.name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // The NO_POSITION check guards taps on a holder no longer tied to a row, such as one
            // being removed.
            if (mGroupListener != null && position != RecyclerView.NO_POSITION) {
                mCursor.moveToPosition(position - 1);
                // The id is read from the cursor at click time, not stored in the holder, so it
                // always matches the row now shown.
                mGroupListener.onGroupSelected(Utils.getInt(mCursor, "id"));
            }
        }
    }

    public interface OnGroupSelectedListener {
        void onGroupSelected(int groupId);
    }

    public interface OnRegionsSelectedListener {
        void onRegionsSelected(int regionId);
    }

    public interface OnInfoClickListener {
        void onInfoClicked();
    }
}
