/*
 * Fills the corn recommendations layout. On fetch it sets the recommendation and comment texts
 * together with flags telling whether each is empty, then passes the cursor and binding to
 * ViewUtils for the water values and the corn water ranges.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.databinding.FragmentRecomCornBinding;
import kz.com.selvedex.util.Utils;
import kz.com.selvedex.util.ViewUtils;

public class CornRecommendationsFragment extends DetailsFragment {

    private FragmentRecomCornBinding mBinding;

    @Override
    protected ViewDataBinding onBind(View view) {
        mBinding = FragmentRecomCornBinding.bind(view);
        return mBinding;
    }

    @Override
    protected void doFetch(Cursor cursor) {
        super.doFetch(cursor);
        final String recommendation = Utils.getString(cursor, "Recommendation");
        final String comment = Utils.getString(cursor, "comment");

        mBinding.setRecommendation(recommendation);
        // isEmpty is called directly on the returned strings, so this code expects Utils.getString
        // to give non-null text for both columns.
        mBinding.setRecommendationIsEmpty(recommendation.isEmpty());
        mBinding.setComment(comment);
        mBinding.setCommentIsEmpty(comment.isEmpty());

        ViewUtils.setWaterValues(cursor, mBinding);
        // The ranges are chosen by the fixed corn culture constant, not read from the cursor.
        ViewUtils.setWaterRangeValues(PioneerDatabase.CULTURE_CORN, mBinding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recom_corn;
    }

    @Override
    public String getScreenName() {
        return null;
    }

}
