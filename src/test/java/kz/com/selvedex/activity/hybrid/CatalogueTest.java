/*
 * Robolectric tests of the product catalogue. They cover the path from the home wheel through the
 * culture list, an expandable hybrid list, detail sections and the photo viewer; the right list
 * fragment for each culture and a full winter rape detail; name search within a culture; and
 * favouriting from details, then removing the favourite by swipe. Local helpers drive everything.
 * `next` checks and builds the started activity, then lays it out at 480×4000 so that long lists
 * have all their rows as children. `childWithText` finds a direct list child by any text in its
 * tree, `tap` sends touches near a child's corner, and `await` polls a condition while idling the
 * looper, failing after 10 s.
 */
package kz.com.selvedex.activity.hybrid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.Callable;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.MainActivity;
import kz.com.selvedex.activity.PhotoViewerActivity;
import kz.com.selvedex.activity.SearchActivity;
import kz.com.selvedex.database.FavouritesDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.hybrid.HybridListFragment;
import kz.com.selvedex.fragment.hybrid.InoculantsListFragment;
import kz.com.selvedex.fragment.hybrid.PareWinterListFragment;
import kz.com.selvedex.view.AspectButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @Test
    public void catalogueLeadsFromCornToProductDetailsAndPhoto() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.corn_view).performClick();
        CultureListActivity cultures = next(main, CultureListActivity.class);
        childWithText(cultures, R.id.culture_list, cultures.getString(R.string.culture_corn)).performClick();

        HybridListActivity hybrids = next(cultures, HybridListActivity.class);
        RecyclerView groups = hybrids.findViewById(R.id.list);
        // The list's adapter is set only after loading, so the test waits for it before laying
        // out.
        await(() -> groups.getAdapter() != null);
        layout(hybrids);
        // Groups start collapsed, so no hybrid row exists yet.
        assertNull(childWithText(hybrids, R.id.list, "CORN-A"));
        // Tapping the first group expands it. The layout that follows brings its hybrid rows in as
        // children.
        tap(groups, groups.getChildAt(0));
        layout(hybrids);
        childWithText(hybrids, R.id.list, "CORN-A").performClick();

        HybridDetailsActivity details = next(hybrids, HybridDetailsActivity.class);
        assertEquals("CORN-A", text(details, R.id.icon_text_label_small));
        // Tapping the recommendations heading expands that section, and the following layout makes
        // its text a laid-out child.
        tap(details.findViewById(R.id.list), childWithText(details, R.id.list, details.getString(R.string.details_title_recommendations)));
        layout(details);
        assertFalse(text(details, R.id.corn_recom_text).isEmpty());
        assertEquals(View.VISIBLE, details.findViewById(R.id.corn_recom_text).getVisibility());
        assertNotNull(childWithText(details, R.id.list, details.getString(R.string.details_title_expiration)));

        details.findViewById(R.id.hibryd_photo).performClick();
        PhotoViewerActivity photo = next(details, PhotoViewerActivity.class);
        // The photo title is the product name with a leading space.
        assertEquals(" CORN-A", photo.getSupportActionBar().getTitle().toString());
        // The view finishes loading as it draws, which the host does not do by itself.
        View image = photo.findViewById(R.id.hybrid_image);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Each poll draws the image to an off-screen 480×800 canvas and stops once the progress
        // bar is `GONE`. The error hint staying `GONE` after that means the load succeeded.
        await(() -> {
            image.draw(canvas);
            return photo.findViewById(R.id.progress_bar).getVisibility() == View.GONE;
        });
        assertEquals(View.GONE, photo.findViewById(R.id.error_hint).getVisibility());
    }

    @Test
    public void eachCultureGetsItsOwnListAndWinterRapeDetailsOpenFully() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Culture ids, each paired with the list fragment class expected at the same index.
        int[] cultures = {3, 100, 4};
        Class<?>[] screens = {HybridListFragment.class, InoculantsListFragment.class, PareWinterListFragment.class};
        HybridListActivity list = null;
        for (int i = 0; i < cultures.length; i++) {
            // Each start is consumed by `next` before the following one, so intents and screens
            // stay paired in order.
            HybridListActivity.startActivity(main, cultures[i]);
            list = next(main, HybridListActivity.class);
            assertEquals(screens[i], list.getSupportFragmentManager().findFragmentById(R.id.content).getClass());
        }

        // The last list opened, winter rape, is copied into a final local so that the lambdas
        // below can use it, since `list` is reassigned in the loop.
        HybridListActivity winter = list;
        await(() -> childWithText(winter, R.id.list, "RAPE-W") != null);
        childWithText(winter, R.id.list, "RAPE-W").performClick();
        HybridDetailsActivity details = next(winter, HybridDetailsActivity.class);
        RecyclerView sections = details.findViewById(R.id.list);
        // The two sections are expanded one after the other, with a layout after each, so that the
        // second heading is found at its current position.
        for (int title : new int[]{R.string.details_title_essential, R.string.details_title_agro_essentials}) {
            tap(sections, childWithText(details, R.id.list, details.getString(title)));
            layout(details);
        }
        assertEquals(View.VISIBLE, details.findViewById(R.id.item_sowing_period).getVisibility());
        assertTrue(shows(sections, "Озимый рапс под технологию Клиарфилд."));
        // The whole text of one view must match exactly, newlines included, because `shows`
        // accepts no partial match.
        assertTrue(shows(sections, "Урожайность: 50 ц/га\nМасличность: 46%\nВысота растений: 150–160 см\nГлюкозинолаты: 10 - 18 мкмоль/г"));
        assertTrue(shows(sections, "Начало июля"));
    }

    @Test
    public void searchFindsPartOfANameIgnoringCaseWithinTheCulture() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HybridListActivity.startActivity(main, 2);
        HybridListActivity hybrids = next(main, HybridListActivity.class);
        shadowOf(hybrids).clickMenuItem(R.id.menu_search);
        SearchActivity search = next(hybrids, SearchActivity.class);
        EditText edit = search.findViewById(R.id.search_edit);
        RecyclerView list = search.findViewById(R.id.search_list);

        edit.setText("zzz");
        // The hint is hidden once a search has run. With no results, the empty view shows and the
        // adapter is empty.
        await(() -> search.findViewById(R.id.search_hint).getVisibility() == View.GONE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(android.R.id.empty).getVisibility());

        // "-a" matches part of exactly one name in this culture.
        edit.setText("-a");
        await(() -> list.getAdapter().getItemCount() == 1);
        assertNotNull(childWithText(search, R.id.search_list, "CORN-A"));

        // The lower-case "rn-b" finds an upper-case name, so case is ignored.
        edit.setText("rn-b");
        await(() -> childWithText(search, R.id.search_list, "CORN-B") != null);
        assertEquals(1, list.getAdapter().getItemCount());
        childWithText(search, R.id.search_list, "CORN-B").performClick();
        HybridDetailsActivity details = next(search, HybridDetailsActivity.class);
        assertEquals("CORN-B", text(details, R.id.icon_text_label_small));

        // The inoculant list for culture 100 has its own search, where the lower-case "соя" finds
        // a capitalised name.
        HybridListActivity.startActivity(main, 100);
        HybridListActivity inoculants = next(main, HybridListActivity.class);
        shadowOf(inoculants).clickMenuItem(R.id.menu_search);
        SearchActivity inoculantSearch = next(inoculants, SearchActivity.class);
        ((EditText) inoculantSearch.findViewById(R.id.search_edit)).setText("соя");
        await(() -> childWithText(inoculantSearch, R.id.search_list, "Ризо-Соя") != null);
        childWithText(inoculantSearch, R.id.search_list, "Ризо-Соя").performClick();
        assertEquals("Ризо-Соя", text(next(inoculantSearch, HybridDetailsActivity.class), R.id.icon_text_label_small));
    }

    @Test
    public void productFavouritedOnDetailsShowsInFavouritesAndSwipeRemovesIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Details are opened directly from a product id and type, without going through a list.
        HybridDetailsActivity.startActivity(main, 101, ProductItem.Type.HybridCorn);
        HybridDetailsActivity details = next(main, HybridDetailsActivity.class);
        details.findViewById(R.id.menu_fav).performClick();
        // The favourite is written asynchronously, so the test waits until the database reports
        // it.
        await(() -> FavouritesDatabase.getInstance().isFavourite(101, ProductItem.Type.HybridCorn));

        ((AspectButton) main.findViewById(R.id.btn_favorites)).getImageGroup().performClick();
        FavouritesActivity favourites = next(main, FavouritesActivity.class);
        RecyclerView list = favourites.findViewById(R.id.list);
        // Two items: the culture heading and the favourited product's row.
        await(() -> list.getAdapter().getItemCount() == 2);
        layout(favourites);
        assertNotNull(childWithText(favourites, R.id.list, favourites.getString(R.string.culture_corn)));

        View row = childWithText(favourites, R.id.list, "CORN-A");
        // The drag runs 10 px below the row's top, so every event lands inside that row.
        float y = row.getTop() + 10;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, y, 0));
        // Ten moves, from x 60 to 420 in 40 px steps, with 20 ms of looper time idled between
        // them, give the drag both distance and duration. The up event ends it at x 420.
        for (int x = 60; x <= 420; x += 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 420, y, 0));
        // The swipe must delete the favourite from the database. After that the list is empty and
        // its empty view is shown.
        await(() -> !FavouritesDatabase.getInstance().isFavourite(101, ProductItem.Type.HybridCorn));
        assertEquals(View.VISIBLE, favourites.findViewById(android.R.id.empty).getVisibility());
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // The limit is 10 s of wall-clock time. The condition is checked before any idling, so one
        // that is already true returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round runs pending main-thread work, then sleeps 20 ms so that background work
            // can finish.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static void layout(Activity activity) {
        // Idles first, so that pending adapter changes are applied before measuring.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // The decor view is measured at exactly 480×4000, so tall lists lay out all their rows as
        // children and `childWithText` can find them.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        layout(activity);
        return activity;
    }

    private static void tap(View list, View child) {
        // 5 px inside the child's top-left corner. `getLeft` and `getTop` are relative to the
        // list, which is where the events are sent.
        float x = child.getLeft() + 5, y = child.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down, making a short tap. Idling lets the click handling
        // run.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The direct child of the list with the given id that shows the text, if any. */
    private static View childWithText(Activity activity, int listId, String text) {
        // Lays out on every call, so the search sees the rows as they are now. The first matching
        // direct child is returned, or null if none matches.
        layout(activity);
        ViewGroup list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // `contentEquals` compares the whole text, so a view matches only when its entire text
        // equals the given one.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
