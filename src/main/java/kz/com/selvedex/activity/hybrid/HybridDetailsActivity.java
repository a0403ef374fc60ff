/*
 * Opens hybrid details by product id and type, in a bare layout whose action bar comes from the
 * fragment's toolbar. The overload taking a culture id first maps that id to a ProductItem.Type
 * with ProductItem.Type.valueOf.
 */
package kz.com.selvedex.activity.hybrid;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.hybrid.HybridDetailsFragment;

/**
 * The fragment brings its own app bar, so the layout has no toolbar.
 */
public class HybridDetailsActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, int productId, ProductItem.Type type) {
        activity.startActivity(new Intent(activity, HybridDetailsActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, new HybridDetailsFragment.Arguments(productId, type)));
    }

    public static void startActivity(BaseActivity activity, int productId, int cultureId) {
        startActivity(activity, productId, ProductItem.Type.valueOf(cultureId));
    }

    @Override
    protected int getLayoutId() {
        // With no R.id.toolbar in this layout, onCreate sets no action bar, which leaves
        // attachToolbar to bind the fragment's toolbar.
        return R.layout.activity_fragment_bare;
    }

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newFragment(this, HybridDetailsFragment.class, getFragmentArgs());
    }

    /**
     * The fragment's view exists by now: its toolbar becomes the action bar, for Up.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Uses an empty title and always shows Up, even when this is the task root, unlike the
        // isTaskRoot rule in onCreate.
        attachToolbar("", true);
    }
}
