/*
 * Opens the demo map for a culture id and a demo field id, put in as two int extras. The fragment
 * receives the whole extras bundle through DemoMapFragment.newInstance.
 */
package kz.com.selvedex.activity.demo;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.demo.DemoMapFragment;

public class DemoMapActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, int cultureId, int demoFieldId) {
        activity.startActivity(new Intent(activity, DemoMapActivity.class)
                .putExtra(DemoMapFragment.EXTRA_CULTURE_ID, cultureId)
                .putExtra(DemoMapFragment.EXTRA_DEMO_FIELD_ID, demoFieldId));
    }

    @Override
    protected Fragment createFragment() {
        return DemoMapFragment.newInstance(getIntent().getExtras());
    }
}
