/*
 * The culture id goes into the extras bundle built by HybridSelectionFragmentCorn.makeArgsBundle,
 * and createFragment chooses the selection fragment class by that id.
 */
package kz.com.selvedex.activity.hybrid;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.fragment.hybrid.HybridSelectionFragmentCorn;
import kz.com.selvedex.fragment.hybrid.HybridSelectionFragmentRape;
import kz.com.selvedex.fragment.hybrid.HybridSelectionFragmentSunflower;

public class HybridSelectionActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, int cultureId) {
        activity.startActivity(new Intent(activity, HybridSelectionActivity.class)
                .putExtras(HybridSelectionFragmentCorn.makeArgsBundle(cultureId)));
    }

    /**
     * Culture ids as HybridCultureSelectionFragment sends them: 1 sunflower, 2 corn, 5 rape.
     */
    @Override
    protected Fragment createFragment() {
        // Whichever fragment is chosen gets all of the intent's extras as its input.
        Bundle args = getIntent().getExtras();
        // Any id other than sunflower or corn, rape's included, gets the rape fragment. A missing
        // extra reads as 0 and also lands there.
        switch (args.getInt(HybridSelectionFragmentCorn.EXTRA_CULTURE_ID)) {
            case PioneerDatabase.CULTURE_SUNFLOWER:
                return HybridSelectionFragmentSunflower.newInstance(args);
            case PioneerDatabase.CULTURE_CORN:
                return HybridSelectionFragmentCorn.newInstance(args);
            default:
                return HybridSelectionFragmentRape.newInstance(args);
        }
    }
}
