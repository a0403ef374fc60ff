package kz.com.selvedex.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import kz.com.selvedex.R;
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
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper();
        for (int id : new int[]{R.id.btn_news, R.id.btn_izon, R.id.btn_calculate, R.id.btn_contacts, R.id.corn_view,
                R.id.btn_technology, R.id.btn_stage, R.id.btn_favorites, R.id.btn_ask_question}) {
            assertNotNull(activity.findViewById(id));
        }
        AspectButton news = activity.findViewById(R.id.btn_news);
        news.getImageGroup().performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsListActivity.class.getName(), next.getComponent().getClassName());
    }
}
