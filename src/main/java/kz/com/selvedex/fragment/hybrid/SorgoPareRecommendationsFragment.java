/*
 * Shows the Properties text of a sorghum product. The static checkData tests whether a cursor's
 * comment, result and note columns are all empty.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.databinding.FragmentRecomSorgoPareBinding;
import kz.com.selvedex.util.Utils;

public class SorgoPareRecommendationsFragment extends DetailsFragment {
	private FragmentRecomSorgoPareBinding mBinding;

	@Override
	protected ViewDataBinding onBind(View root) {
		return mBinding = FragmentRecomSorgoPareBinding.bind(root);
	}

	@Override
	protected void doFetch(Cursor cursor) {
		super.doFetch(cursor);

		// Only the Properties column is read here; everything else is handled by the base doFetch.
		mBinding.setProperties(Utils.getString(cursor, "Properties"));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_recom_sorgo_pare;
	}

	/**
	 * Moves to the first row and reads only that row. It returns true when all four strings are
	 * empty, so a single non-empty note makes it false. The boxed Boolean is built from the
	 * literals true and false, so it is never null.
	 */
	public static Boolean checkData (Cursor cursor) {
		cursor.moveToFirst();

		String comment = Utils.getString(cursor, "comment");
		String result2016 = Utils.getString(cursor, "result2016");
		String result2017 = Utils.getString(cursor, "result2017");
		String note = Utils.getString(cursor, "note");

		if(comment.isEmpty() && result2016.isEmpty() && result2017.isEmpty() && note.isEmpty()){
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String getScreenName() {
		return null;
	}
}
