package kz.com.selvedex.activity.trial;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.trial.TrialHybridsCompareFragment;
import kz.com.selvedex.fragment.trial.TrialsHybridsContainerFragment;
import kz.com.selvedex.misc.SerializableLatLngBounds;

/**
 * The compare screen for the product's type. The code has no fragment that fixes the first
 * hybrid and the zone, so productId, districts and bounds are not applied.
 */
public class TrialsFixedCompareActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, ProductItem.Type type, int productId,
            ArrayList<String> districts, SerializableLatLngBounds bounds) {
        activity.startActivity(new Intent(activity, TrialsFixedCompareActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, new TrialsHybridsContainerFragment.Arguments(type, null)));
    }

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newFragment(this, TrialHybridsCompareFragment.class, getFragmentArgs());
    }
}
