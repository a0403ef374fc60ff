/*
 * Hybrid list for one culture type and location. startActivity stores a
 * TrialsHybridsContainerFragment.Arguments, built from the type and the location, under
 * BaseFragment.EXTRA_FRAGMENT_ARGUMENTS. createFragment turns getFragmentArgs back into that
 * fragment via BaseFragment.newFragment.
 */
package kz.com.selvedex.activity.trial;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.trial.TrialsHybridsContainerFragment;

public class TrialsHybridListActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, ProductItem.Type type, String location) {
        activity.startActivity(new Intent(activity, TrialsHybridListActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, new TrialsHybridsContainerFragment.Arguments(type, location)));
    }

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newFragment(this, TrialsHybridsContainerFragment.class, getFragmentArgs());
    }
}
