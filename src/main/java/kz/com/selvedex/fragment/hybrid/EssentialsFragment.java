/*
 * Binds the fragment_essentials layout and keeps its binding. doFetch only runs the empty base
 * version, so fetch just flushes the binding and sets no values here.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.databinding.FragmentEssentialsBinding;

public class EssentialsFragment extends DetailsFragment {

    private FragmentEssentialsBinding mBinding;

    @Override
    protected ViewDataBinding onBind(View view) {
        return mBinding = FragmentEssentialsBinding.bind(view);
    }

    @Override
    protected void doFetch(Cursor cursor) {
        super.doFetch(cursor);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_essentials;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
