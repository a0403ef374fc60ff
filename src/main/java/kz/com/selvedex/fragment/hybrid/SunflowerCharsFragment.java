/*
 * Binds one sunflower hybrid's characteristics from a database cursor row into the sunflower
 * characteristics layout. The base class fetches its common fields first, then this class reads
 * six named columns of the same row into the binding. mBinding is set in onBind, so doFetch
 * depends on onBind having run for the current view.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.databinding.FragmentCharsSunBinding;
import kz.com.selvedex.util.Utils;

public class SunflowerCharsFragment extends DetailsFragment {

    private FragmentCharsSunBinding mBinding;

    @Override
    protected ViewDataBinding onBind(View v) {
        // Binding is kept in a field so doFetch can fill it later; returning it hands the same
        // instance to the base class.
        mBinding = FragmentCharsSunBinding.bind(v);
        return mBinding;
    }

    @Override
    protected void doFetch(Cursor cursor) {
        // Base fields are filled first from the same cursor row, so the cursor must already sit on
        // the row to show.
        super.doFetch(cursor);
        // Integer columns go to integer binding variables and text columns to string ones; each
        // column name must match the query's result exactly.
        mBinding.setRosa(Utils.getInt(cursor, "Rosa"));
        mBinding.setType(Utils.getString(cursor, "GrainTypeName"));
        mBinding.setVovchok(Utils.getString(cursor, "VovchokCode"));
        mBinding.setNormOfExpress(Utils.getString(cursor, "normOfExpress"));
        mBinding.setDryResistance(Utils.getInt(cursor, "DryResistant"));
        mBinding.setOilness(Utils.getInt(cursor, "Oil"));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chars_sun;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
