/*
 * Growth stages of one culture. startActivity puts the culture id as an int extra under
 * StageGrowListFragment.EXTRA_CULTURE_ID, and createFragment forwards the intent extras to
 * StageGrowListFragment.newInstance.
 */
package kz.com.selvedex.activity.stage;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.stage.StageGrowListFragment;

public class StageGrowListActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, int cultureId) {
        activity.startActivity(new Intent(activity, StageGrowListActivity.class)
                .putExtra(StageGrowListFragment.EXTRA_CULTURE_ID, cultureId));
    }

    @Override
    protected Fragment createFragment() {
        return StageGrowListFragment.newInstance(getIntent().getExtras());
    }
}
