/*
 * Shows demo hybrid items passed in the intent together with their culture id. The whole extras
 * bundle becomes the fragment's input through DemoHybridListFragment.newInstance.
 */
package kz.com.selvedex.activity.demo;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.demo.DemoHybridListFragment;

public class DemoHybridListActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, ArrayList<ProductItem> items, int cultureId) {
        // The ArrayList goes in through the Serializable overload of putExtra, so every
        // ProductItem must be serializable.
        activity.startActivity(new Intent(activity, DemoHybridListActivity.class)
                .putExtra(DemoHybridListFragment.EXTRA_ITEMS, items)
                .putExtra(DemoHybridListFragment.EXTRA_CULTURE_ID, cultureId));
    }

    @Override
    protected Fragment createFragment() {
        return DemoHybridListFragment.newInstance(getIntent().getExtras());
    }
}
