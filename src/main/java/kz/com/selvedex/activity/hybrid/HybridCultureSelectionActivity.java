/*
 * Culture selection for hybrids is shown through Embedder, either in the caller's content_frame or
 * as this activity, which then hosts a new HybridCultureSelectionFragment.
 */
package kz.com.selvedex.activity.hybrid;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.Embedder;
import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.hybrid.HybridCultureSelectionFragment;

public class HybridCultureSelectionActivity extends BaseActivity {

    public static Embedder.ShowMethod startActivity(BaseActivity activity) {
        return Embedder.show(activity, HybridCultureSelectionActivity.class, HybridCultureSelectionFragment.class);
    }

    @Override
    protected Fragment createFragment() {
        return new HybridCultureSelectionFragment();
    }
}
