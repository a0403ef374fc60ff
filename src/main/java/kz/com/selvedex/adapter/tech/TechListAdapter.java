/*
 * A RecyclerView adapter that shows Tech records as rows of two images, an icon and a brand image,
 * after sorting them by ord when it is built. On bind, each row's Tech id is looked up in two
 * static id-to-drawable maps, and a row whose id is missing from either map is set to GONE.
 * Tapping a row hands the Tech at that position to the optional listener set through
 * setOnTechSelectedListener. Item ids come from Tech ids, so the adapter reports stable ids.
 */
package kz.com.selvedex.adapter.tech;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kz.com.selvedex.R;
import kz.com.selvedex.database.Tech;
import kz.com.selvedex.util.CastUtils;

public class TechListAdapter extends RecyclerView.Adapter<TechListAdapter.CulturesViewHolder> {

    /**
     * Maps a Tech id to the drawable for the row's main image. LinkedHashMap keeps insertion
     * order, which mOrderList copies.
     */
    private static Map<Integer, Integer> mIconsMap = new LinkedHashMap<Integer, Integer>() {
        {
            put(5, R.drawable.ic_tech_sunflower);
            put(4, R.drawable.ic_tech_sunflower);
            put(2, R.drawable.ic_tech_sunflower);
            put(3, R.drawable.ic_tech_sunflower);
            put(15, R.drawable.ic_tech_sunflower);
            put(6, R.drawable.ic_tech_sunflower);
            put(13, R.drawable.ic_tech_winter_rape);
            put(12, R.drawable.ic_tech_sunflower);
            put(16, R.drawable.ic_tech_sunflower);
            put(14, R.drawable.ic_tech_corn);
            put(17, R.drawable.ic_tech_winter_rape);
        }
    };

    /**
     * Maps a Tech id to the brand drawable. It holds the same eleven keys as mIconsMap, so an id
     * hides its row only when it is absent from both maps.
     */
    private static Map<Integer, Integer> mBrandIconsMap = new LinkedHashMap<Integer, Integer>() {
        {
            put(5, R.drawable.ic_tech_hightclein);
            put(4, R.drawable.ic_tech_express_sun);
            put(2, R.drawable.ic_tech_protector_lmr);
            put(3, R.drawable.ic_tech_protector_zaraziha);
            put(15, R.drawable.ic_tech_system_2);
            put(6, R.drawable.ic_tech_classic);
            put(13, R.drawable.ic_tech_clearfield_rape);
            put(12, R.drawable.ic_tech_clearfield_sun);
            put(14, R.drawable.ic_tech_aquamax);
            put(16, R.drawable.ic_tech_clearfieldplus_sun);
            put(17, R.drawable.ic_tech_rapeseed);
        }
    };

    /**
     * Copies mIconsMap's keys in insertion order: 5, 4, 2, 3, 15, 6, 13, 12, 16, 14, 17. It must
     * stay declared after mIconsMap, because static initializers run in textual order.
     */
    private static List<Integer> mOrderList = new ArrayList<>(mIconsMap.keySet());


    private Context mContext;
    private List<Tech> mTechs;

    public class CulturesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView mImageView;
        private final ImageView mImageBrandView;

        private final View mContainer;

        public CulturesViewHolder(View itemView) {
            super(itemView);

            mContainer = itemView;
            mImageView = CastUtils.findView(itemView, R.id.image);
            mImageBrandView = CastUtils.findView(itemView, R.id.image_brand);

            // The holder is its own click listener, so each row reports its own position.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getAdapterPosition gives the holder's current index, which matches mTechs
                // because the list is only reordered in the constructor.
                Tech tech = mTechs.get(getAdapterPosition());
                mListener.onTechSelected(tech);
            }
        }
    }

    public interface OnTechSelectedListener {
        void onTechSelected(Tech tech);
    }

    /**
     * Stays null until setOnTechSelectedListener is called, and clicks are ignored until then.
     */
    private OnTechSelectedListener mListener;


    public TechListAdapter(List<Tech> techs, Context context) {
        // Sorts the caller's list in place by ascending getOrd, so the list passed in is reordered
        // too. mTechs then refers to that same list.
        Collections.sort(techs, new Comparator<Tech>() {
           @Override public int compare(Tech t1, Tech t2) {
               return t1.getOrd() - t2.getOrd();
           }
        });

        mTechs = techs;
        mContext = context;

        // Stable ids require getItemId to return a distinct value for each row, which the Tech id
        // provides.
        setHasStableIds(true);
    }

    @Override
    public CulturesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_tech, parent, false);

        return new CulturesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CulturesViewHolder holder, int position) {
        // recycled holders may have been hidden for an earlier item
        holder.mContainer.setVisibility(View.VISIBLE);

        int imageRes;
        // For example, id 14 gets the corn icon here and the aquamax brand image below. An id not
        // in either map gets 0 for both images and a GONE container.
        if (mIconsMap.containsKey(mTechs.get(position).getId())) {
            imageRes = mIconsMap.get(mTechs.get(position).getId());
        } else {
            holder.mContainer.setVisibility(View.GONE);
            imageRes = 0;
        }

        int imageBrandRes ;
        if (mBrandIconsMap.containsKey(mTechs.get(position).getId())) {
            imageBrandRes = mBrandIconsMap.get(mTechs.get(position).getId());
        } else {
            imageBrandRes = 0;
            holder.mContainer.setVisibility(View.GONE);
        }

        // Both images are always set, so a recycled holder never keeps the drawables of its
        // previous row. Resource 0 leaves the image empty.
        holder.mImageView.setImageResource(imageRes);
        holder.mImageBrandView.setImageResource(imageBrandRes);

    }

    @Override
    public long getItemId(int position) {
        // The int Tech id widens to long.
        return mTechs.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return mTechs.size();
    }

    public void setOnTechSelectedListener(OnTechSelectedListener listener) {
        mListener = listener;
    }
}
