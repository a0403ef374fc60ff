/*
 * Opens the person list for a region group, passing the group id and both query strings as
 * PersonListFragment.Arguments in the intent. createFragment builds the fragment from the
 * arguments read back.
 */
package kz.com.selvedex.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.contacts.PersonListFragment;

public class PersonListActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, int regionGroupId, String personsQuery, String regionsQuery) {
        start(activity, PersonListFragment.Arguments.newRegionGroup(regionGroupId, personsQuery, regionsQuery));
    }

    /**
     * Puts any ready Arguments instance into the intent; the public launcher builds only the
     * region-group kind.
     */
    private static void start(BaseActivity activity, PersonListFragment.Arguments args) {
        activity.startActivity(new Intent(activity, PersonListActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, args));
    }

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newFragment(this, PersonListFragment.class, getFragmentArgs());
    }
}
