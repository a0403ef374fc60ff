/*
 * Shows which sowing periods apply to a corn hybrid. On fetch it reads SowingTimeId from the
 * hybrid row, runs a second query for that id, and sets five boolean flags on the binding, from
 * very early to very late.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.databinding.FragmentSowingCornBinding;
import kz.com.selvedex.util.Utils;

public class CornSowingFragment extends DetailsFragment {

    private FragmentSowingCornBinding mBinding;

    @Override
    protected ViewDataBinding onBind(View view) {
        return mBinding = FragmentSowingCornBinding.bind(view);
    }

    @Override
    protected void doFetch(Cursor cursor) {
        super.doFetch(cursor);
        int sowingTimeId = Utils.getInt(cursor, "SowingTimeId");
        // This fragment opens periodCursor, so the finally block closes it even when one of the
        // reads throws.
        final Cursor periodCursor = PioneerDatabase.getInstance().getSowingPeriods(sowingTimeId);
        try {
            // Only the first row of the period query is used for the five flags.
            periodCursor.moveToFirst();
            mBinding.setVeryEarly(Utils.getBool(periodCursor, "VeryEarly"));
            mBinding.setEarly(Utils.getBool(periodCursor, "Early"));
            mBinding.setOptimal(Utils.getBool(periodCursor, "Optimal"));
            mBinding.setLate(Utils.getBool(periodCursor, "Late"));
            mBinding.setVeryLate(Utils.getBool(periodCursor, "VeryLate"));
        } finally {
            Utils.closeCursor(periodCursor);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sowing_corn;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
