/*
 * Side-by-side charts for two products. Both product ids, the districts and the bounds go into a
 * single TrialsCompareChartsFragment.Arguments stored under BaseFragment.EXTRA_FRAGMENT_ARGUMENTS.
 * createFragment rebuilds TrialsCompareChartsFragment from getFragmentArgs via
 * BaseFragment.newFragment, and the two ids keep the order given to startActivity.
 */
package kz.com.selvedex.activity.trial;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.trial.TrialsCompareChartsFragment;
import kz.com.selvedex.misc.SerializableLatLngBounds;

public class TrialsCompareChartsActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, int productId1, int productId2,
            ArrayList<String> districts, SerializableLatLngBounds bounds) {
        activity.startActivity(new Intent(activity, TrialsCompareChartsActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS,
                        new TrialsCompareChartsFragment.Arguments(productId1, productId2, districts, bounds)));
    }

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newFragment(this, TrialsCompareChartsFragment.class, getFragmentArgs());
    }
}
