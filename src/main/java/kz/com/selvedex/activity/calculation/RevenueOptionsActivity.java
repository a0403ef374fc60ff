package kz.com.selvedex.activity.calculation;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.calculation.GraphContainerFragment;
import kz.com.selvedex.fragment.calculation.RevenueOptionsFragment;

public class RevenueOptionsActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity) {
        startActivity(activity, 0, 0);
    }

    public static void startActivity(BaseActivity activity, int cultureId, int productId) {
        activity.startActivity(new Intent(activity, RevenueOptionsActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, new RevenueOptionsFragment.Arguments(cultureId, productId)));
    }

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newFragment(this, RevenueOptionsFragment.class, getFragmentArgs());
    }

    /**
     * The graph screen's menu button hides itself and comes back on touch.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment instanceof GraphContainerFragment) {
            ((GraphContainerFragment) fragment).onUserInteraction();
        }
    }
}
