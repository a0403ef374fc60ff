/*
 * Shows selection results: the matched items and the culture id travel in the intent, and
 * HybridSelectionResultsFragment.newInstance receives the whole extras bundle.
 */
package kz.com.selvedex.activity.hybrid;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.hybrid.HybridSelectionResultsFragment;

public class HybridSelectionResultsActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, ArrayList<ProductItem> items, int cultureId) {
        // The item list goes in through the Serializable overload of putExtra, so every
        // ProductItem must be serializable.
        activity.startActivity(new Intent(activity, HybridSelectionResultsActivity.class)
                .putExtra(HybridSelectionResultsFragment.EXTRA_ITEMS, items)
                .putExtra(HybridSelectionResultsFragment.EXTRA_CULTURE_ID, cultureId));
    }

    @Override
    protected Fragment createFragment() {
        return HybridSelectionResultsFragment.newInstance(getIntent().getExtras());
    }
}
