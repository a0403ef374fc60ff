/*
 * Tech list screen opened through Embedder.show with TechListFragment as its content class;
 * createFragment builds a new TechListFragment with no arguments.
 */
package kz.com.selvedex.activity.tech;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.Embedder;
import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.tech.TechListFragment;

public class TechListActivity extends BaseActivity {

    public static Embedder.ShowMethod startActivity(BaseActivity activity) {
        return Embedder.show(activity, TechListActivity.class, TechListFragment.class);
    }

    @Override
    protected Fragment createFragment() {
        return new TechListFragment();
    }
}
