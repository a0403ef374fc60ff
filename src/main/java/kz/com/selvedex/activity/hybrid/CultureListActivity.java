/*
 * The culture list section is shown through Embedder, either embedded or as this activity, which
 * then hosts CultureListFragment.newInstance.
 */
package kz.com.selvedex.activity.hybrid;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.Embedder;
import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.hybrid.CultureListFragment;

public class CultureListActivity extends BaseActivity {

    public static Embedder.ShowMethod startActivity(BaseActivity activity) {
        return Embedder.show(activity, CultureListActivity.class, CultureListFragment.class);
    }

    @Override
    protected Fragment createFragment() {
        return CultureListFragment.newInstance();
    }
}
