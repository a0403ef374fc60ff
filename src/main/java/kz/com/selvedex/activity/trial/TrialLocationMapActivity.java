/*
 * Map of one trial's location. startActivity stores a TrialZoneSelectionFragment.Arguments
 * location instance, built from the trial id and the location text, under
 * BaseFragment.EXTRA_FRAGMENT_ARGUMENTS. createFragment then creates TrialMapFragment from that
 * same object via getFragmentArgs.
 */
package kz.com.selvedex.activity.trial;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.trial.TrialMapFragment;
import kz.com.selvedex.fragment.trial.TrialZoneSelectionFragment;

public class TrialLocationMapActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, int trialId, String location) {
        activity.startActivity(new Intent(activity, TrialLocationMapActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, TrialZoneSelectionFragment.Arguments.newLocationInstance(trialId, location)));
    }

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newFragment(this, TrialMapFragment.class, getFragmentArgs());
    }
}
