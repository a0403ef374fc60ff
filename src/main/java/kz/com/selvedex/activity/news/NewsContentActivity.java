/*
 * Screen for one news item. The item travels as an intent extra under
 * NewContentContainerFragment.EXTRA_ITEM, and createFragment passes the whole extras bundle to
 * NewContentContainerFragment.newInstance, so sender and fragment share that one key constant.
 */
package kz.com.selvedex.activity.news;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.adapter.news.NewsListAdapter;
import kz.com.selvedex.fragment.news.NewContentContainerFragment;

public class NewsContentActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, NewsListAdapter.News item) {
        activity.startActivity(new Intent(activity, NewsContentActivity.class)
                .putExtra(NewContentContainerFragment.EXTRA_ITEM, item));
    }

    @Override
    protected Fragment createFragment() {
        return NewContentContainerFragment.newInstance(getIntent().getExtras());
    }
}
