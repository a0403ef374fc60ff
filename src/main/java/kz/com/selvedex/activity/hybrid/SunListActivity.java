/*
 * Screen that hosts a new SunListFragment with no arguments; startActivity opens it from any
 * BaseActivity with a bare intent, so the fragment gets nothing from the caller.
 */
package kz.com.selvedex.activity.hybrid;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.hybrid.SunListFragment;

public class SunListActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, SunListActivity.class));
    }

    @Override
    protected Fragment createFragment() {
        return new SunListFragment();
    }
}
