package kz.com.selvedex.activity.news;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.Embedder;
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
}
