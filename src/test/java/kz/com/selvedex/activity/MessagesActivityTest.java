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
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.list);
        ApiServerRule.waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        System.out.println("TITLE " + activity.getSupportActionBar().getTitle());
        for (int i = 0; i < 3; i++) {
            System.out.println("ROW " + ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText() + " | " + ((TextView) list.getChildAt(i).findViewById(R.id.text)).getText());
        }
        View share = activity.findViewById(R.id.menu_share);
        System.out.println("FAB " + share.getVisibility());
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        System.out.println("FAB " + share.getVisibility());
        share.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("SHARE [" + send.getStringExtra(Intent.EXTRA_TEXT) + "]");
    }
}
