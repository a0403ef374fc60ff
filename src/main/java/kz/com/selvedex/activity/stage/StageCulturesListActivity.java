/*
 * Stage cultures list screen. startActivity defers to Embedder.show with this activity and
 * StageCulturesListFragment, and createFragment returns a new instance of that fragment with no
 * arguments.
 */
package kz.com.selvedex.activity.stage;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.Embedder;
import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.stage.StageCulturesListFragment;

public class StageCulturesListActivity extends BaseActivity {

    public static Embedder.ShowMethod startActivity(BaseActivity activity) {
        return Embedder.show(activity, StageCulturesListActivity.class, StageCulturesListFragment.class);
    }

    @Override
    protected Fragment createFragment() {
        return new StageCulturesListFragment();
    }
}
