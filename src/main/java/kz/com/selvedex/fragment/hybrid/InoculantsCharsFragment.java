/*
 * Shows an inoculant's composition, pack and storage text through data binding, filled from the
 * details cursor after the base class's own fetch. The static checkData lets callers test a cursor
 * before showing this page.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.databinding.FragmentCharsInoculantsBinding;
import kz.com.selvedex.util.Utils;

public class InoculantsCharsFragment extends DetailsFragment {

  private FragmentCharsInoculantsBinding mBinding;

  @Override
  protected ViewDataBinding onBind(View view) {
    mBinding = FragmentCharsInoculantsBinding.bind(view);
    return mBinding;
  }

  @Override
  protected void doFetch(Cursor cursor) {
    super.doFetch(cursor);

    mBinding.setComposition(Utils.getString(cursor, "Composition"));
    mBinding.setPack(Utils.getString(cursor, "Pack"));
    mBinding.setStorage(Utils.getString(cursor, "Storage"));
  }

  /**
   * Moves to the first row and returns true only when all three text columns are empty there,
   * which means there is nothing to show.
   */
  public static boolean checkData(Cursor cursor) {
    cursor.moveToFirst();

    String composition = Utils.getString(cursor, "Composition");
    String pack = Utils.getString(cursor, "Pack");
    String storage = Utils.getString(cursor, "Storage");

    return TextUtils.isEmpty(composition) && TextUtils.isEmpty(pack) && TextUtils.isEmpty(storage);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_chars_inoculants;
  }

  @Override
  public String getScreenName() {
    return null;
  }
}
