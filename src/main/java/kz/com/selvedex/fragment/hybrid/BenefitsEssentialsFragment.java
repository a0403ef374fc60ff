/*
 * Shows a record's properties and benefits text. It binds the fragment_essentials_benefits layout
 * and, when DetailsFragment.fetch runs, copies the cursor's "Properties" and "Benefits" columns
 * into the binding.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.databinding.FragmentEssentialsBenefitsBinding;
import kz.com.selvedex.util.Utils;

public class BenefitsEssentialsFragment extends DetailsFragment {

    private FragmentEssentialsBenefitsBinding mBinding;

    @Override
    protected ViewDataBinding onBind(View view) {
        // Keeps the typed binding for doFetch and returns the same object, so DetailsFragment can
        // flush it after each fetch.
        return mBinding = FragmentEssentialsBenefitsBinding.bind(view);
    }

    @Override
    protected void doFetch(Cursor cursor) {
        super.doFetch(cursor);
        mBinding.setText(Utils.getString(cursor, "Properties"));
        mBinding.setBenefitsText(Utils.getString(cursor, "Benefits"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_essentials_benefits;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
