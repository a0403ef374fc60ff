/*
 * Shows sunflower disease resistance values (three integer columns) from a cursor row in the
 * matching details layout. onBind stores the binding and doFetch fills it, so doFetch only works
 * after onBind.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.databinding.FragmentExpSunBinding;
import kz.com.selvedex.util.Utils;

public class SunflowerExpirationFragment extends DetailsFragment {

    private FragmentExpSunBinding mBinding;

    @Override
    protected ViewDataBinding onBind(View v) {
        mBinding = FragmentExpSunBinding.bind(v);
        return mBinding;
    }

    @Override
    protected void doFetch(Cursor cursor) {
        // The base fields are filled before the three resistance values below are read from the
        // same row.
        super.doFetch(cursor);
        // Each resistance value is read by column name as an int and passed straight into the
        // binding.
        mBinding.setFomopsys(Utils.getInt(cursor, "Fomopsys"));
        mBinding.setWhiteGnil(Utils.getInt(cursor, "FlowersWhiteGnil"));
        mBinding.setStemGnil(Utils.getInt(cursor, "StemWhiteGnil"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exp_sun;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
