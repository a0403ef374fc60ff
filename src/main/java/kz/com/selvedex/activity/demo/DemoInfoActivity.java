/*
 * A demo info screen with no extras: startActivity opens it, and createFragment hosts a new
 * DemoInfoFragment.
 */
package kz.com.selvedex.activity.demo;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.demo.DemoInfoFragment;

public class DemoInfoActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, DemoInfoActivity.class));
    }

    @Override
    protected Fragment createFragment() {
        return new DemoInfoFragment();
    }
}
