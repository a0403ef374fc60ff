/*
 * Opens one demo by demo id and culture id, packed with DemoDetailFragment.Arguments.newInstance
 * into the intent. createFragment builds DemoDetailFragment from the arguments read back.
 */
package kz.com.selvedex.activity.demo;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.demo.DemoDetailFragment;

public class DemoDetailActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, int demoId, int cultureId) {
        activity.startActivity(new Intent(activity, DemoDetailActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, DemoDetailFragment.Arguments.newInstance(demoId, cultureId)));
    }

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newFragment(this, DemoDetailFragment.class, getFragmentArgs());
    }
}
