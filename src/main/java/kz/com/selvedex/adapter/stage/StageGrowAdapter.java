/*
 * Lists growth stages in a RecyclerView with two row layouts: one image for a stage on its own,
 * and two images side by side when the stage has sub-stages. getItemViewType picks the type from
 * the stage data, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it
 * according to the holder's class. Images are PNG files in the app's assets, loaded with Glide,
 * with the noimage drawable shown on failure. Taps on the button or on the whole row report the
 * bound position to the OnStageGrowSelectedListener.
 */
package kz.com.selvedex.adapter.stage;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.database.StageGrow;
import kz.com.selvedex.view.ContourTypefacedTextView;

public class StageGrowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view types that getItemViewType returns and onCreateViewHolder switches on;
     * they must stay distinct.
     */
    private final static int STAGE_ONE_TYPE = 1;
    private final static int STAGE_TWO_TYPE = 2;

    private List<StageGrow> mStageGrows;
    private Context mContext;
    private OnStageGrowSelectedListener mListener;

    public StageGrowAdapter(List<StageGrow> stageGrows, Context context) {
        mStageGrows = stageGrows;
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The two-image layout is used only when the sub-stage list is non-null and non-empty; a
        // null or empty list gives the single layout.
        if (mStageGrows.get(position).getStages() != null && mStageGrows.get(position).getStages().isEmpty() == false) {
            return STAGE_TWO_TYPE;
        } else {
            return STAGE_ONE_TYPE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case STAGE_TWO_TYPE:
                holder = new MultiViewHolder(inflater.inflate(R.layout.item_multi_grow_stage, parent, false), parent.getContext());
                break;
            case STAGE_ONE_TYPE:
                holder = new ViewHolder(inflater.inflate(R.layout.item_grow_stage, parent, false), parent.getContext());
                break;

            default:
                // Only the two types from getItemViewType reach this switch, so any other value is
                // rejected.
                throw new IllegalArgumentException();
        }

        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView stage_image;
        public ContourTypefacedTextView stage_button;


        public ViewHolder(View v, Context context) {
            super(v);

            stage_image = v.findViewById(R.id.stage_image);
            stage_button = v.findViewById(R.id.stage_button);
        }
    }

    public class MultiViewHolder extends RecyclerView.ViewHolder {

        public ImageView stage_image1;
        public ImageView stage_image2;
        public ContourTypefacedTextView stage_button;


        public MultiViewHolder(View v, Context context) {
            super(v);

            stage_image1 = v.findViewById(R.id.stage_image1);
            stage_image2 = v.findViewById(R.id.stage_image2);
            stage_button = v.findViewById(R.id.stage_button);
        }
    }

    public void setOnItemSelectedListener(OnStageGrowSelectedListener listener) {
        mListener = listener;
    }

    public interface OnStageGrowSelectedListener {
        void onNotifItemSelected(int position);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        if (holder instanceof ViewHolder ) {
            final StageGrow stageGrow = mStageGrows.get(position);
            String stagePhoto =stageGrow.getStagePhoto();

            // The asset path is built from the photo name: a name such as leaf becomes
            // images/stage/leaf.png inside the assets folder.
            final String encodedUri = "file:///android_asset/images/stage/" + stagePhoto + ".png";

            DrawableRequestBuilder<Uri> mRequest = Glide.with(mContext)
                    .load(Uri.parse(encodedUri))
                    .error(R.drawable.noimage);

            ViewHolder currentHolder = (ViewHolder) holder;
            mRequest.into(currentHolder.stage_image);

            String stageName = stageGrow.getStageName();
            // Both branches set visibility, and the text size is also set either way, because a
            // recycled holder keeps whatever the previous row set.
            if (TextUtils.isEmpty(stageName) == false) {
                currentHolder.stage_button.setVisibility(View.VISIBLE);
                // Long names get smaller text: 30 or more characters gives 12sp, and 29 or fewer
                // gives 14sp.
                if (stageName.length() >= 30) {
                    currentHolder.stage_button.setTextSize(12f);
                } else {
                    currentHolder.stage_button.setTextSize(14f);
                }
            } else {
                currentHolder.stage_button.setVisibility(View.GONE);
            }
            currentHolder.stage_button.setText(stageName);


            // A new listener is set on each bind, capturing this bind's position.
            currentHolder.stage_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onNotifItemSelected(position);
                }
            });
        }

        if (holder instanceof MultiViewHolder ) {
            final StageGrow stageGrow = mStageGrows.get(position);

            // This is checked again here; returning early skips the images and both click
            // listeners for this row.
            if (stageGrow.getStages().isEmpty()) {
                return;
            }

            String stagePhoto =stageGrow.getStagePhoto();
            // The second image shows only the first sub-stage's photo; any further sub-stages are
            // not shown.
            String stagePhoto2 = stageGrow.getStages().get(0).getStagePhoto();

            final String encodedUri1 = "file:///android_asset/images/stage/" + stagePhoto + ".png";
            final String encodedUri2 = "file:///android_asset/images/stage/" + stagePhoto2 + ".png";

            DrawableRequestBuilder<Uri> mRequest = Glide.with(mContext)
                    .load(Uri.parse(encodedUri1))
                    .error(R.drawable.noimage);

            MultiViewHolder currentHolder = (MultiViewHolder) holder;
            mRequest.into(currentHolder.stage_image1);

            Glide.with(mContext)
                    .load(Uri.parse(encodedUri2))
                    .error(R.drawable.noimage)
                    .into(currentHolder.stage_image2);

            // Always set to visible, so a holder reused from a row that had hidden the button
            // shows it again.
            currentHolder.stage_button.setVisibility(View.VISIBLE);
            currentHolder.stage_button.setText(stageGrow.getStageName());


            currentHolder.stage_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onNotifItemSelected(position);
                }
            });
        }

        // The row click reports the same position as the button, so tapping anywhere on the row
        // has the same effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onNotifItemSelected(position);

            }
        });

    }


    @Override
    public int getItemCount() {
        return mStageGrows.size();
    }


}
