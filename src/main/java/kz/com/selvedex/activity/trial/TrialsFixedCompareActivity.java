/*
 * Comparison screen fixed on one product of a given ProductItem.Type. The type, product id,
 * districts and bounds form one TrialsFixedCompareFragment.Arguments under
 * BaseFragment.EXTRA_FRAGMENT_ARGUMENTS. createFragment creates TrialsFixedCompareFragment from
 * getFragmentArgs through BaseFragment.newFragment, so sender and fragment share that single
 * argument object.
 */
package kz.com.selvedex.activity.trial;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.trial.TrialsFixedCompareFragment;
import kz.com.selvedex.misc.SerializableLatLngBounds;

public class TrialsFixedCompareActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, ProductItem.Type type, int productId,
            ArrayList<String> districts, SerializableLatLngBounds bounds) {
        activity.startActivity(new Intent(activity, TrialsFixedCompareActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS,
                        new TrialsFixedCompareFragment.Arguments(type, productId, districts, bounds)));
    }

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newFragment(this, TrialsFixedCompareFragment.class, getFragmentArgs());
    }
}
