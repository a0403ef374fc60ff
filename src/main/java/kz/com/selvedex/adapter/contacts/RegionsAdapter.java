/*
 * Shows region groups in a RecyclerView through ListAdapter, which diffs each submitted list
 * against the previous one using DIFF_CALLBACK. Each row shows the group name with a coloured
 * point chosen by group id. Below it, the group's region names are shown joined with commas.
 */
package kz.com.selvedex.adapter.contacts;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;

import kz.com.selvedex.R;
import kz.com.selvedex.models.GroupModel;
import kz.com.selvedex.models.RegionModel;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.CollectionTransformer;

public class RegionsAdapter extends ListAdapter<GroupModel, RegionsAdapter.ViewHolder> {

    private static final DiffUtil.ItemCallback<GroupModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<GroupModel>() {
        // Rows are matched by group id. equals then decides whether a matched row needs rebinding.
        @Override
        public boolean areItemsTheSame(@NonNull GroupModel oldItem, @NonNull GroupModel newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull GroupModel oldItem, @NonNull GroupModel newItem) {
            return oldItem.equals(newItem);
        }
    };
    /**
     * Maps group id to point drawable. Ids 4 and 6 share one drawable, and id 5 or any id above 8
     * has no entry.
     */
    private LinkedHashMap<Integer, Integer> mapPoints = new LinkedHashMap<>();
    private CollectionTransformer transformer;

    public RegionsAdapter() {
        super(DIFF_CALLBACK);
        mapPoints.put(1,R.drawable.ic_point_green);
        mapPoints.put(2,R.drawable.ic_point_light_grey);
        mapPoints.put(3,R.drawable.ic_point_blue);
        mapPoints.put(4,R.drawable.ic_point_tranc);
        mapPoints.put(6,R.drawable.ic_point_tranc);
        mapPoints.put(7,R.drawable.ic_point_light_orange);
        mapPoints.put(8,R.drawable.ic_point_orange);

        // Maps one RegionModel to its name. bind passes the group's whole region list to this
        // transformer and casts the result to an Iterable of names.
        transformer = new CollectionTransformer<RegionModel, String>() {
            @Override
            public String transform(RegionModel from) {
                return from.getName();
            }
        };
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_region, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitle;
        private TextView mBody;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitle = CastUtils.findView(itemView, R.id.title);
            mBody = CastUtils.findView(itemView, R.id.body);
        }

        public void bind(GroupModel model) {
            mTitle.setText(model.getGroupName());
            // For regions named A, B and C, the body reads "A, B, C".
            String str = TextUtils.join(", ", (Iterable<String>) transformer.transform(model.getRegionModels()));
            mBody.setText(str);
            // Устанавливаем для групп регионов соответствующие цвета точек.
            try {
                // For an id without an entry, get returns null and unboxing it to int throws. The
                // catch swallows that, and the title's drawables are left as they were.
                mTitle.setCompoundDrawablesWithIntrinsicBounds(mapPoints.get(model.getId()), 0, 0, 0);
            }
            catch (Exception ignored) {

            }
        }
    }
}
