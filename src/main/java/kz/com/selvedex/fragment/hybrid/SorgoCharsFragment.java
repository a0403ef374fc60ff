/*
 * Fills the sorghum characteristics screen. After DetailsFragment's doFetch, each cursor column is
 * read as a string and passed to exactly one binding variable.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.databinding.FragmentCharsSorgoBinding;
import kz.com.selvedex.util.Utils;

public class SorgoCharsFragment extends DetailsFragment {
	private FragmentCharsSorgoBinding mBinding;

	@Override
	protected ViewDataBinding onBind(View root) {
		return mBinding = FragmentCharsSorgoBinding.bind(root);
	}

	@Override
	protected void doFetch(Cursor cursor) {
		super.doFetch(cursor);

		mBinding.setType(Utils.getString(cursor, "Types"));
		mBinding.setGrainType(Utils.getString(cursor, "GrainTypeName"));
		mBinding.setFaoUnits(Utils.getString(cursor, "FAOUnits"));
		mBinding.setOptimalDensity(Utils.getString(cursor, "Density"));
		mBinding.setStemHeight(Utils.getString(cursor, "StemHeight"));
		// The cursor column is spelled "Tanin" while the setter is setTannin; the string must
		// match the query result's column name exactly.
		mBinding.setTannin(Utils.getString(cursor, "Tanin"));

		// VegetPeriod is read as a string like the others and is passed to the vegetationTime
		// variable unchanged.
		mBinding.setVegetationTime(Utils.getString(cursor, "VegetPeriod"));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_chars_sorgo;
	}

	@Override
	public String getScreenName() {
		return null;
	}
}
