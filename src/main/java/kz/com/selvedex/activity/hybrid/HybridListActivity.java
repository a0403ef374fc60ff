/*
 * Opens a culture's hybrid list from a CultureArguments extra and picks the list fragment by the
 * culture's type.
 */
package kz.com.selvedex.activity.hybrid;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.hybrid.HybridListFragment;
import kz.com.selvedex.fragment.hybrid.InoculantsListFragment;
import kz.com.selvedex.fragment.hybrid.PareWinterListFragment;
import kz.com.selvedex.fragment.trial.arguments.CultureArguments;

public class HybridListActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, int cultureId) {
        activity.startActivity(new Intent(activity, HybridListActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, new CultureArguments(cultureId)));
    }

    /**
     * Winter rape and inoculants have list screens of their own.
     */
    @Override
    protected Fragment createFragment() {
        // Requires the CultureArguments extra that startActivity sets. A missing extra makes
        // getType fail on null, and another arguments class fails the cast.
        CultureArguments args = (CultureArguments) getFragmentArgs();
        switch (args.getType()) {
            case HybridPareWinter:
                return new PareWinterListFragment();
            case Inoculant:
                return new InoculantsListFragment();
            default:
                // Only the generic list receives the arguments; the two special fragments are
                // created without any.
                return BaseFragment.newFragment(this, HybridListFragment.class, args);
        }
    }
}
