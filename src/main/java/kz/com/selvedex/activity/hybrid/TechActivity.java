/*
 * Screen for one Tech. startActivity packs the tech's id and name into the intent extras through
 * TechFragment.makeArgsBundle, and createFragment hands those same extras to
 * TechFragment.newInstance, so both sides use one bundle format.
 */
package kz.com.selvedex.activity.hybrid;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.database.Tech;
import kz.com.selvedex.fragment.tech.TechFragment;

public class TechActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, Tech tech) {
        activity.startActivity(new Intent(activity, TechActivity.class)
                .putExtras(TechFragment.makeArgsBundle(tech.getId(), tech.getName())));
    }

    @Override
    protected Fragment createFragment() {
        return TechFragment.newInstance(getIntent().getExtras());
    }
}
