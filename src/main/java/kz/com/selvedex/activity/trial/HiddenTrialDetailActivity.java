/*
 * Result screen for one hidden trial site. startActivity wraps the culture id and the site's
 * latitude and longitude in a HiddenTrialDetailFragment.Arguments stored under
 * BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, and createFragment builds the fragment from
 * getFragmentArgs through BaseFragment.newFragment.
 */
package kz.com.selvedex.activity.trial;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.trial.hidden.HiddenTrialDetailFragment;

public class HiddenTrialDetailActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, int cultureId, double lat, double lng) {
        activity.startActivity(new Intent(activity, HiddenTrialDetailActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, HiddenTrialDetailFragment.Arguments.newLocationInstance(cultureId, lat, lng)));
    }

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newFragment(this, HiddenTrialDetailFragment.class, getFragmentArgs());
    }
}
