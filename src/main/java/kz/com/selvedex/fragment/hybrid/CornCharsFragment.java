/*
 * Fills the corn characteristics layout from the current cursor row when DetailsFragment.fetch
 * runs. Two string columns feed FAO units and grain type. Five integer columns feed humidity,
 * drought resistance, minimal processing, late harvest and monoculture. The use-target names are
 * shown as one line.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.databinding.FragmentCharsCornBinding;
import kz.com.selvedex.util.Utils;

public class CornCharsFragment extends DetailsFragment {

    private FragmentCharsCornBinding mBinding;

    @Override
    protected ViewDataBinding onBind(View view) {
        return mBinding = FragmentCharsCornBinding.bind(view);
    }

    @Override
    protected void doFetch(Cursor cursor) {
        super.doFetch(cursor);
        mBinding.setFaoUnits(Utils.getString(cursor, "FAOUnits"));
        mBinding.setGrainType(Utils.getString(cursor, "GrainTypeName"));
        mBinding.setHumidity(Utils.getInt(cursor, "Water"));
        mBinding.setDryResistance(Utils.getInt(cursor, "DryResistant"));
        mBinding.setMinimalProcessing(Utils.getInt(cursor, "MinimalProcessing"));
        mBinding.setLateHarvest(Utils.getInt(cursor, "LateHarvest"));
        mBinding.setMonoculture(Utils.getInt(cursor, "MonoculturesCornId"));
        // Utils.getColumnValues returns the use-target names as a list, and concatenate receives
        // ", " as the separator, so several names end up on one line.
        final List<String> values = Utils.getColumnValues(cursor, "UseTargetName");
        mBinding.setUseTarget(Utils.concatenate(values, ", "));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chars_corn;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
