/*
 * One Robolectric test of the messages screen, with `ApiServerRule` applied. The test waits for
 * three messages to load and checks the title and the first row. It then selects the first and
 * third rows, which makes the hidden share button visible. Sharing must start a chooser whose
 * inner send intent holds both texts, separated by a blank line, followed by two store links on
 * their own lines.
 */
package kz.com.selvedex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kz.com.selvedex.ApiServerRule;
import kz.com.selvedex.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagesActivityTest {

    @Rule
    public final ApiServerRule mServer = new ApiServerRule();

    @Test
    public void twoSelectedMessagesAreSharedWithStoreLinks() throws Exception {
        MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.list);
        // Loading finishes after setup returns, so the test polls with the rule's helper until the
        // adapter holds three items.
        ApiServerRule.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Measured and laid out by hand at 480×2000, so that the rows become children. Before
        // this, `getChildAt` has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals("Сообщения для Вас", activity.getSupportActionBar().getTitle());
        assertEquals("Сроки сева", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        View share = activity.findViewById(R.id.menu_share);
        // Share starts `INVISIBLE` while nothing is selected.
        assertEquals(View.INVISIBLE, share.getVisibility());

        // The two clicks select the first and third rows rather than opening them, since the share
        // button appears afterwards.
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // The started intent is a wrapper. The actual send intent sits in its `EXTRA_INTENT`, the
        // layout `Intent.createChooser` produces.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("В центральных областях почва прогрелась до +10 °C: можно начинать сев кукурузы.\n\n"
                + "Начинайте уборку кукурузы при влажности зерна 20–22 %.\n\n"
                + "https://play.google.com/store/apps/details?id=com.example.catalog\n"
                + "https://itunes.apple.com/us/app/seed-catalog/id0000000000?l=kz&ls=1&mt=8",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
