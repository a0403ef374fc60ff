/*
 * Details screen for the pare ardent culture. It binds the layout through data binding, copies
 * agronomy text columns from the cursor into the binding, and colours a row of buttons from the
 * SpringRegrowth string, one character per button. The fetch throws if the string length differs
 * from the button count.
 */
package kz.com.selvedex.adapter.hybrid;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.databinding.FragmentAgroPareArdentBinding;
import kz.com.selvedex.fragment.hybrid.DetailsFragment;
import kz.com.selvedex.util.Utils;

public class PareArdentAgroEssentialsFragment extends DetailsFragment {

    private FragmentAgroPareArdentBinding mBinding;

    @Override
    protected ViewDataBinding onBind(View view) {
        // doFetch reads mBinding, so it relies on onBind having run first.
        mBinding = FragmentAgroPareArdentBinding.bind(view);
        return mBinding;
    }

    @Override
    protected void doFetch(Cursor cursor) {
        super.doFetch(cursor);

        mBinding.setAddingGrowthRegulator(Utils.getString(cursor, "AddingGrowthRegulator"));
        mBinding.setRipeness(Utils.getString(cursor, "Ripeness"));
        mBinding.setSowingPeriod(Utils.getString(cursor, "SowingPeriod"));
        mBinding.setSowingRecommendation(Utils.getString(cursor, "SowingRecommendation"));
        final String survivalString = Utils.getString(cursor, "SpringRegrowth");
        // Each button needs exactly one character. With five buttons, "10100" passes this check
        // and colours the first and third buttons as active.
        if (!(mBinding.springRegrowth.getChildCount() == survivalString.length())) {
            throw new RuntimeException("Not enough buttons for value in BD. Seems like error in DB or UI.");
        }
        for (int i = 0; i < mBinding.springRegrowth.getChildCount(); i++) {
            final Button button = (Button) mBinding.springRegrowth.getChildAt(i);
            final char activePointFreeSurvivalChar = survivalString.charAt(i);
            // Any character other than '0' counts as active.
            final boolean isActive = activePointFreeSurvivalChar != '0';
            final Drawable bg = button.getBackground();
            //getDrawable(0) - our bg is layer-list
            final LayerDrawable layerDrawable = (LayerDrawable) bg;
            final Drawable drawableForColor = layerDrawable.getDrawable(0);
            // mutate gives this button its own drawable state, so the colour change does not
            // spread to other views that share the same drawable.
            drawableForColor.mutate();
            //now we can make modifications for style and other params
            GradientDrawable gradient = (GradientDrawable) drawableForColor;
            // Inactive buttons also get a colour on every fetch, so no button keeps a colour set
            // earlier.
            int activeColor = isActive ? R.color.toggle_checked : R.color.toggle_unchecked;
            gradient.setColor(ContextCompat.getColor(getActivity(), activeColor));
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agro_pare_ardent;
    }
}
