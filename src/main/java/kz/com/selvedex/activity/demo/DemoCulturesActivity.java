/*
 * The demo cultures section is shown through Embedder, either in the caller's content_frame or as
 * this activity, which hosts a new DemoCulturesListFragment.
 */
package kz.com.selvedex.activity.demo;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.Embedder;
import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.demo.DemoCulturesListFragment;

public class DemoCulturesActivity extends BaseActivity {

    public static Embedder.ShowMethod startActivity(BaseActivity activity) {
        return Embedder.show(activity, DemoCulturesActivity.class, DemoCulturesListFragment.class);
    }

    @Override
    protected Fragment createFragment() {
        return new DemoCulturesListFragment();
    }
}
