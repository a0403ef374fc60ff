/*
 * Shows an inoculant's instruction text, bound from the details cursor's Instruction column after
 * the base class has done its own fetch.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.databinding.FragmentInstrInoculantsBinding;
import kz.com.selvedex.util.Utils;

public class InoculantsInstrFragment extends DetailsFragment {

  private FragmentInstrInoculantsBinding mBinding;

  @Override
  protected ViewDataBinding onBind(View view) {
    mBinding = FragmentInstrInoculantsBinding.bind(view);
    return mBinding;
  }

  @Override
  protected void doFetch(Cursor cursor) {
    super.doFetch(cursor);

    mBinding.setInstruction(Utils.getString(cursor, "Instruction"));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_instr_inoculants;
  }

  @Override
  public String getScreenName() {
    return null;
  }
}
