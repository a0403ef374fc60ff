/*
 * Gives DetailsFragment the fragment_chars_pare_ardent layout and its binding. doFetch only defers
 * to the base class, so this class sets no binding variable itself, and getScreenName returns
 * null.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.databinding.FragmentCharsPareArdentBinding;

public class PareCharsFragment extends DetailsFragment {
	private FragmentCharsPareArdentBinding mBinding;

	@Override
	protected ViewDataBinding onBind(View root) {
		return mBinding = FragmentCharsPareArdentBinding.bind(root);
	}

	@Override
	protected void doFetch(Cursor cursor) {
		super.doFetch(cursor);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_chars_pare_ardent;
	}

	@Override
	public String getScreenName() {
		return null;
	}
}
