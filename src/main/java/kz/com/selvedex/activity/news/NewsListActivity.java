/*
 * News list screen opened through Embedder.show with this activity and NewsListFragment, which
 * returns a ShowMethod to the caller; a fresh NewsListFragment replaces the content each time a
 * new intent reaches the running screen.
 */
package kz.com.selvedex.activity.news;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.Embedder;
import kz.com.selvedex.R;
import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.news.NewsListFragment;

public class NewsListActivity extends BaseActivity {

    public static Embedder.ShowMethod startActivity(BaseActivity activity) {
        return Embedder.show(activity, NewsListActivity.class, NewsListFragment.class);
    }

    @Override
    protected Fragment createFragment() {
        return new NewsListFragment();
    }

    /**
     * A news push reopens this screen (CLEAR_TOP|SINGLE_TOP): reload the list.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the push's intent from here on, not the one that first
        // opened the screen.
        setIntent(intent);
        // A new fragment instance takes R.id.content instead of the old one being refreshed in
        // place.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, createFragment()).commit();
    }
}
