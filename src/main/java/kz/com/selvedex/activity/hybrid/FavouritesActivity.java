/*
 * The favourites section is shown through Embedder, either in content_frame or as this activity,
 * which hosts a new FavouritesFragment.
 */
package kz.com.selvedex.activity.hybrid;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.Embedder;
import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.FavouritesFragment;

public class FavouritesActivity extends BaseActivity {

    public static Embedder.ShowMethod startActivity(BaseActivity activity) {
        return Embedder.show(activity, FavouritesActivity.class, FavouritesFragment.class);
    }

    @Override
    protected Fragment createFragment() {
        return new FavouritesFragment();
    }
}
