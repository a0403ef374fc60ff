/*
 * Binds the fragment_exp_corn layout and, on fetch, copies four integer columns of the current row
 * into the binding properties with matching names.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.databinding.FragmentExpCornBinding;
import kz.com.selvedex.util.Utils;

public class CornExpirationFragment extends DetailsFragment {

    private FragmentExpCornBinding mBinding;

    @Override
    protected ViewDataBinding onBind(View view) {
        return mBinding = FragmentExpCornBinding.bind(view);
    }

    @Override
    protected void doFetch(Cursor cursor) {
        super.doFetch(cursor);
        // Each lookup uses the exact column name, so these strings, including earlieBasalFit, must
        // match the cursor's columns as spelled.
        mBinding.setEarlieBasalFit(Utils.getInt(cursor, "earlieBasalFit"));
        mBinding.setLateBasalFit(Utils.getInt(cursor, "lateBasalFit"));
        mBinding.setHelminthosporium(Utils.getInt(cursor, "helminthosporium"));
        mBinding.setDustyBunt(Utils.getInt(cursor, "dustyBunt"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exp_corn;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
