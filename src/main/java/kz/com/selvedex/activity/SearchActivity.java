/*
 * Opens search for one product type, storing the type's id and the trials flag as
 * SearchFragment.Arguments in the intent. createFragment rebuilds the fragment from those
 * arguments.
 */
package kz.com.selvedex.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.SearchFragment;

public class SearchActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, ProductItem.Type type, boolean showTrials) {
        activity.startActivity(new Intent(activity, SearchActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, new SearchFragment.Arguments(type.getId(), showTrials)));
    }

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newFragment(this, SearchFragment.class, getFragmentArgs());
    }
}
