/*
 * Fills the agronomy screen for one winter product from a cursor. doFetch first lets
 * DetailsFragment handle the cursor and then copies text columns into binding variables. Last, it
 * colours each button in the springRegrowth container from the SpringRegrowth string, one
 * character per button.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.databinding.FragmentAgroPareWinterBinding;
import kz.com.selvedex.util.Utils;

public class PareWinterAgroEssentialsFragment extends DetailsFragment {
	private FragmentAgroPareWinterBinding mBinding;

	@Override
	protected ViewDataBinding onBind(View root) {
		return mBinding = FragmentAgroPareWinterBinding.bind(root);
	}

	@Override
	protected void doFetch(Cursor cursor) {
		super.doFetch(cursor);

		mBinding.setAddingGrowthRegulator(Utils.getString(cursor, "AddingGrowthRegulator"));
		mBinding.setAutumnGrowth(Utils.getString(cursor, "AutumnGrowth"));
		mBinding.setFloweringTime(Utils.getString(cursor, "FloweringTime"));
		mBinding.setHarvestingPeriod(Utils.getString(cursor, "GroupTypeName"));
		mBinding.setSowingPeriod(Utils.getString(cursor, "SowingPeriod"));
		mBinding.setSowingRecommendation(Utils.getString(cursor, "SowingRecommendation"));
		mBinding.setSpringStandDensity(Utils.getString(cursor, "SpringStandDensity"));

		String value = Utils.getString(cursor, "SpringRegrowth");
		// The string must have exactly one character per button. For example, three buttons need a
		// value such as "010"; any other length stops the screen with a RuntimeException.
		if (mBinding.springRegrowth.getChildCount() != value.length()) {
			throw new RuntimeException("Not enough buttons for value in BD. Seems like error in DB or UI.");
		}

		for (int i = 0; i < mBinding.springRegrowth.getChildCount(); ++i) {
			Button button = (Button) mBinding.springRegrowth.getChildAt(i);

			boolean pressed;

			// Only '0' leaves a button unpressed; '1', '2' and any other character all count as
			// pressed. So "012" colours the first button unchecked and the other two checked.
			switch (value.charAt(i)) {
				case '0': pressed = false; break;
				case '1': pressed = true; break;
				case '2': pressed = true; break;
				default: pressed = true;
			}

			// Each button background must be a LayerDrawable whose first layer is a
			// GradientDrawable, or a ClassCastException is thrown.
			GradientDrawable active = (GradientDrawable) ((LayerDrawable) button.getBackground()).getDrawable(0);
			// mutate gives this drawable its own state, so setting the colour does not recolour
			// other views that use the same background resource.
			active.mutate();

			int color;

			if (pressed)
				color = R.color.toggle_checked;
			else
				color = R.color.toggle_unchecked;

			active.setColor(ContextCompat.getColor(getActivity(), color));
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_agro_pare_winter;
	}

	@Override
	public String getScreenName() {
		return null;
	}
}
