/*
 * Hosts either the revenue options form or the charts, chosen by the class of the arguments object
 * in the intent. The launchers taking culture and product ids carry
 * RevenueOptionsFragment.Arguments, and the one taking CalculationData carries
 * GraphContainerFragment.Arguments. Touches anywhere in the activity are forwarded to the chart
 * fragment while it fills the content.
 */
package kz.com.selvedex.activity.calculation;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.calculation.GraphContainerFragment;
import kz.com.selvedex.fragment.calculation.RevenueOptionsFragment;
import kz.com.selvedex.util.calculate.CalculationData;

public class RevenueOptionsActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity) {
        // Passes 0 for both the culture id and the product id.
        startActivity(activity, 0, 0);
    }

    public static void startActivity(BaseActivity activity, int cultureId, int productId) {
        activity.startActivity(new Intent(activity, RevenueOptionsActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, new RevenueOptionsFragment.Arguments(cultureId, productId)));
    }

    /**
     * The charts get their own screen: their pages live beside them in this activity's manager.
     */
    public static void startActivity(BaseActivity activity, CalculationData data) {
        activity.startActivity(new Intent(activity, RevenueOptionsActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, new GraphContainerFragment.Arguments(data)));
    }

    @Override
    protected Fragment createFragment() {
        BaseFragment.BaseFragmentArguments args = getFragmentArgs();
        // Any other arguments, null included, fall through to the revenue options fragment, since
        // instanceof is false for null.
        if (args instanceof GraphContainerFragment.Arguments) {
            return BaseFragment.newFragment(this, GraphContainerFragment.class, args);
        }
        return BaseFragment.newFragment(this, RevenueOptionsFragment.class, args);
    }

    /**
     * The graph screen's menu button hides itself and comes back on touch.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Looks the fragment up on every touch, so forwarding stops as soon as another fragment
        // sits in R.id.content.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment instanceof GraphContainerFragment) {
            ((GraphContainerFragment) fragment).onUserInteraction();
        }
    }
}
