/*
 * Trial cultures screen opened through Embedder.show, which returns a ShowMethod; its content is a
 * new TrialCultureContainerFragment created without arguments.
 */
package kz.com.selvedex.activity.trial;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.Embedder;
import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.trial.TrialCultureContainerFragment;

public class TrialCulturesActivity extends BaseActivity {

    public static Embedder.ShowMethod startActivity(BaseActivity activity) {
        return Embedder.show(activity, TrialCulturesActivity.class, TrialCultureContainerFragment.class);
    }

    @Override
    protected Fragment createFragment() {
        return new TrialCultureContainerFragment();
    }
}
