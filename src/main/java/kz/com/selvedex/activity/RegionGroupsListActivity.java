/*
 * A region groups list as its own activity with no extras: startActivity opens it, and
 * createFragment hosts RegionGroupsListFragment.newInstance.
 */
package kz.com.selvedex.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.fragment.contacts.RegionGroupsListFragment;

public class RegionGroupsListActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, RegionGroupsListActivity.class));
    }

    @Override
    protected Fragment createFragment() {
        return RegionGroupsListFragment.newInstance();
    }
}
