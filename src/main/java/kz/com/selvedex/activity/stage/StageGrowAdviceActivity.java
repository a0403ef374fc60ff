/*
 * Advice screen for one growth stage within a list. The whole stage list goes in as a parcelable
 * array extra and the chosen index as an int extra, both under StageGrowAdviceContainerFragment
 * keys. createFragment passes all the extras to that fragment.
 */
package kz.com.selvedex.activity.stage;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.database.StageGrow;
import kz.com.selvedex.fragment.stage.StageGrowAdviceContainerFragment;

public class StageGrowAdviceActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, int position, ArrayList<StageGrow> stages) {
        activity.startActivity(new Intent(activity, StageGrowAdviceActivity.class)
                .putParcelableArrayListExtra(StageGrowAdviceContainerFragment.EXTRA_GROW_STAGES, stages)
                .putExtra(StageGrowAdviceContainerFragment.EXTRA_GROW_STAGE_ADVICE_POSITION, position));
    }

    @Override
    protected Fragment createFragment() {
        return StageGrowAdviceContainerFragment.newInstance(getIntent().getExtras());
    }
}
