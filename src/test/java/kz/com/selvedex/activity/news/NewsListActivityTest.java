/*
 * Checks the news screens against the local HTTP server that ApiServerRule provides. In the first
 * test the list loads three articles, and a tap opens the article screen, whose share and browser
 * actions start intents carrying the article link. The second test loads the list once with the
 * server up, then stops the server and expects a new list activity to show the same rows, so the
 * rows must outlive the first activity. Both tests use ApiServerRule.waitFor to poll until
 * asynchronous loading settles.
 */
package kz.com.selvedex.activity.news;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kz.com.selvedex.ApiServerRule;
import kz.com.selvedex.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {

    /**
     * The rule wraps every test; the second test stops its server early through the server field.
     */
    @Rule
    public final ApiServerRule mServer = new ApiServerRule();

    @Test
    public void newsListOpensArticleWhichSharesAndOpensInBrowser() throws Exception {
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        RecyclerView rows = showRows(list, 3);
        assertEquals("Новости", list.getSupportActionBar().getTitle());
        assertEquals("Итоги испытаний 2023", rowTitle(rows, 0));
        assertEquals("Новые гибриды подсолнечника", rowTitle(rows, 1));
        assertEquals("Дни поля 2024", rowTitle(rows, 2));

        rows.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsContentActivity.class.getName(), next.getComponent().getClassName());
        NewsContentActivity article = Robolectric.buildActivity(NewsContentActivity.class, next).setup().get();
        final TextView title = article.findViewById(R.id.text_title);
        // The article loads asynchronously, and an empty title means it has not arrived yet.
        ApiServerRule.waitFor(() -> title.getText().length() > 0);
        assertEquals("Итоги испытаний 2023", title.getText().toString());
        assertTrue(((TextView) article.findViewById(R.id.text_description)).getText().toString().contains("SBS"));

        article.findViewById(R.id.menu_share).performClick();
        // The share action starts a chooser, so the actual send intent is the one wrapped in its
        // EXTRA_INTENT.
        Intent send = shadowOf(article).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the title, a space, a line break, then the article link.
        assertEquals("Итоги испытаний 2023 \nhttps://example.com/news/3", send.getStringExtra(Intent.EXTRA_TEXT));
        article.findViewById(R.id.menu_web).performClick();
        Intent web = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/news/3", web.getDataString());
    }

    @Test
    public void cachedNewsShowWhenTheServerIsDown() throws Exception {
        showRows(Robolectric.buildActivity(NewsListActivity.class).setup().get(), 3);
        mServer.server.stop();

        NewsListActivity offline = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        final SwipeRefreshLayout refresh = offline.findViewById(R.id.contentView);
        // Waiting for the refresh spinner to stop means the failed network request has finished
        // before the rows are checked.
        ApiServerRule.waitFor(() -> !refresh.isRefreshing());
        assertEquals("Дни поля 2024", rowTitle(showRows(offline, 3), 2));
    }

    private static RecyclerView showRows(NewsListActivity activity, final int count) throws Exception {
        final RecyclerView rows = activity.findViewById(R.id.list);
        // Waits until the adapter reports the expected count, then measures and lays out the list
        // so its rows exist as child views. rowTitle reads children by index, which matches
        // adapter position only while the list is at the top.
        ApiServerRule.waitFor(() -> rows.getAdapter().getItemCount() == count);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        return rows;
    }

    private static String rowTitle(RecyclerView rows, int position) {
        return ((TextView) rows.getChildAt(position).findViewById(R.id.title)).getText().toString();
    }
}
