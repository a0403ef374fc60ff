/*
 * Charts screen for one product. startActivity packs the product id, location text, district names
 * and map bounds into one TrialsChartsFragment.Arguments under
 * BaseFragment.EXTRA_FRAGMENT_ARGUMENTS. createFragment creates TrialsChartsFragment from
 * getFragmentArgs through BaseFragment.newFragment.
 */
package kz.com.selvedex.activity.trial;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.trial.TrialsChartsFragment;
import kz.com.selvedex.misc.SerializableLatLngBounds;

public class TrialsChartsActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, int productId, String location,
            ArrayList<String> districts, SerializableLatLngBounds bounds) {
        activity.startActivity(new Intent(activity, TrialsChartsActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, new TrialsChartsFragment.Arguments(productId, location, districts, bounds)));
    }

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newFragment(this, TrialsChartsFragment.class, getFragmentArgs());
    }
}
