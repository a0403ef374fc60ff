/*
 * Robolectric tests of the home screen. The package's launcher intent must resolve to
 * `MainActivity`, which shows every home button, and the news button must start the news list. At
 * a fixed screen size, tapping the wheel view opens the culture catalogue, and tapping the corn
 * products label reveals, after a delay, a selection label whose button opens hybrid selection.
 * `tap` sends real down/up touch events through the window, so views that act on where they are
 * touched are exercised, not just their click listeners.
 */
package kz.com.selvedex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.hybrid.CultureListActivity;
import kz.com.selvedex.activity.hybrid.HybridCultureSelectionActivity;
import kz.com.selvedex.activity.news.NewsListActivity;
import kz.com.selvedex.view.AspectButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsHomeAndNewsButtonOpensNews() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Checks that the manifest's launcher entry is `MainActivity`.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper();
        // Each id must be found in the inflated layout. A missing one returns null and fails the
        // `assertNotNull` check.
        for (int id : new int[]{R.id.btn_news, R.id.btn_izon, R.id.btn_calculate, R.id.btn_contacts, R.id.corn_view,
                R.id.btn_technology, R.id.btn_stage, R.id.btn_favorites, R.id.btn_ask_question}) {
            assertNotNull(activity.findViewById(id));
        }
        AspectButton news = activity.findViewById(R.id.btn_news);
        // An `AspectButton` takes its clicks on its image group, not on the button view itself.
        news.getImageGroup().performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void wheelOpensCatalogueAndSplitOpensSelection() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The label starts `INVISIBLE` rather than `GONE`, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.lbl_selection).getVisibility());
        tap(activity.findViewById(R.id.corn_view));
        assertEquals(CultureListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tap(activity.findViewById(R.id.lbl_corn_products));
        // Advances the main looper's clock by two seconds, so that tasks the tap posted with a
        // delay run before the visibility check.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lbl_selection).getVisibility());
        tap(activity.findViewById(R.id.btn_selection));
        assertEquals(HybridCultureSelectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A finger tap at the view's centre, sent through the window. */
    private static void tap(View v) {
        // `getLocationInWindow` gives the view's top-left corner in window coordinates, which is
        // what the root view's `dispatchTouchEvent` expects.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre uses the scaled size. For example, a view at x 100 that is 200 px wide with
        // scaleX 0.5 gives 100 + 200 × 0.5 / 2 = 150.
        float x = at[0] + v.getWidth() * v.getScaleX() / 2f;
        float y = at[1] + v.getHeight() * v.getScaleY() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up share the same down time, and the up comes 50 ms later, which makes a short
        // tap rather than a long press.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idles so that click handling posted by the view, such as starting an activity, has run
        // before the caller checks for it.
        ShadowLooper.idleMainLooper();
    }
}
