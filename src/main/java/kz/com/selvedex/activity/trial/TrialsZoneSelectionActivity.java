/*
 * Zone picker for trials, started either for one product or for a pair to compare. Both entry
 * points build their intent in makeIntent, so TrialZoneSelectionFragment always finds its
 * arguments under BaseFragment.EXTRA_FRAGMENT_ARGUMENTS.
 */
package kz.com.selvedex.activity.trial;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.trial.TrialZoneSelectionFragment;

public class TrialsZoneSelectionActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, int productId, String location) {
        // A plain start; no result is asked for in the single-product case.
        activity.startActivity(makeIntent(activity, TrialZoneSelectionFragment.Arguments.newProductIntance(productId, location)));
    }

    /**
     * With a target fragment the zone comes back as its activity result
     * (TrialZoneSelectionFragment.getLocation); without one the charts open.
     */
    public static void startActivityForCompare(BaseActivity activity, Fragment target, int requestCode,
            int productId1, int productId2) {
        Intent intent = makeIntent(activity, TrialZoneSelectionFragment.Arguments.newCompareInstance(productId1, productId2));
        if (target != null) {
            // startActivityForResult on the fragment routes the result to that fragment's
            // onActivityResult, tagged with requestCode.
            target.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    private static Intent makeIntent(BaseActivity activity, TrialZoneSelectionFragment.Arguments args) {
        return new Intent(activity, TrialsZoneSelectionActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, args);
    }

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newFragment(this, TrialZoneSelectionFragment.class, getFragmentArgs());
    }
}
