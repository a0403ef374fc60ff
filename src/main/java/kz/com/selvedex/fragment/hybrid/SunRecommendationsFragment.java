/*
 * Fills the sunflower recommendations screen with four integer columns: the maximum and minimum
 * values for enough water and for not enough water. Each is read after the base doFetch and passed
 * to its own binding variable.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.databinding.FragmentRecomSunBinding;
import kz.com.selvedex.util.Utils;

public class SunRecommendationsFragment extends DetailsFragment {
	private FragmentRecomSunBinding mBinding;

	@Override
	protected ViewDataBinding onBind(View root) {
		return mBinding = FragmentRecomSunBinding.bind(root);
	}

	@Override
	protected void doFetch(Cursor cursor) {
		super.doFetch(cursor);

		// All four columns are read as ints and passed to the binding unchanged.
		int emax = Utils.getInt(cursor, "EnoughWaterValueMax");
		int emin = Utils.getInt(cursor, "EnoughWaterValueMin");
		int nemax = Utils.getInt(cursor, "NotEnoughWaterValueMax");
		int nemin = Utils.getInt(cursor, "NotEnoughWaterValueMin");

		mBinding.setEnoughWaterValueMax(emax);
		mBinding.setEnoughWaterValueMin(emin);
		mBinding.setNotEnoughWaterValueMax(nemax);
		mBinding.setNotEnoughWaterValueMin(nemin);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_recom_sun;
	}

	@Override
	public String getScreenName() {
		return null;
	}
}
