/*
 * Tests push handling: a data message given to the messaging service must post a notification
 * whose tap opens the right screen, and the push token must reach the local API server. The server
 * rule is built on the temporary folder, and the message lists that writeMessages puts there
 * decide how many rows the messages screen shows. push hands a data map to a freshly set-up
 * service and reads back the notification it posted.
 */
package kz.com.selvedex.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import kz.com.selvedex.ApiServerRule;
import kz.com.selvedex.R;
import kz.com.selvedex.activity.MainActivity;
import kz.com.selvedex.activity.MessagesActivity;
import kz.com.selvedex.activity.news.NewsListActivity;
import kz.com.selvedex.util.SharedPrefUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PioneerFirebaseMessagingServiceTest {

    /**
     * Order 0 creates the folder before the server rule, which is built on it, starts.
     */
    @Rule(order = 0)
    public final TemporaryFolder mData = new TemporaryFolder();
    @Rule(order = 1)
    public final ApiServerRule mServer = new ApiServerRule(mData);

    @Test
    public void messagePushNotifiesAndItsTapOpensTheMessagesWithTheNewOne() throws Exception {
        writeMessages(1);
        Notification first = push("message", "<b>Новое сообщение</b>", "Сев <i>начат</i>", "2");
        // The HTML tags in the pushed title and text are gone from the notification.
        assertEquals("Новое сообщение", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Сев начат", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, tap.getFlags());
        final ActivityController<MessagesActivity> messages = Robolectric.buildActivity(MessagesActivity.class, tap).setup();
        ApiServerRule.waitFor(() -> rowCount(messages) == 1);

        writeMessages(2);
        // The second push uses the same tag, so it is read back under the same tag and id; its
        // intent reaches the running activity as a new intent, and the list must reload to two
        // rows.
        Notification second = push("message", "Ещё", "Текст", "2");
        messages.newIntent(shadowOf(second.contentIntent).getSavedIntent());
        ApiServerRule.waitFor(() -> rowCount(messages) == 2);
    }

    @Test
    public void newsAndUntypedPushesOpenTheNews() {
        // A null type puts no type key in the data, and it still routes to the news list just like
        // "news".
        for (String type : new String[]{"news", null}) {
            Intent tap = shadowOf(push(type, "Новость", "Текст", "1").contentIntent).getSavedIntent();
            assertEquals(NewsListActivity.class.getName(), tap.getComponent().getClassName());
        }
    }

    @Test
    public void launchAndNewTokenStoreTheTokenOnTheServer() throws Exception {
        writeMessages(1);
        final SharedPrefUtils prefs = new SharedPrefUtils(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainActivity.class).setup();
        // Launching the main screen must obtain a token, get it onto the server and mark it sent;
        // later a new token goes up on the next activity launch.
        ApiServerRule.waitFor(() -> !prefs.getPushToken().isEmpty()
                && mServer.server.getTokens().contains(prefs.getPushToken()) && prefs.pushTokenIsSent());

        Robolectric.setupService(PioneerFirebaseMessagingService.class).onNewToken("token-2");
        Robolectric.buildActivity(MessagesActivity.class).setup();
        ApiServerRule.waitFor(() -> mServer.server.getTokens().contains("token-2") && prefs.pushTokenIsSent());
    }

    private void writeMessages(int count) throws Exception {
        StringBuilder json = new StringBuilder("[");
        for (int id = 1; id <= count; id++) {
            // The %1$d placeholders reuse the id for title, date and text; the id follows a
            // literal 0 in the date, so the text keeps its shape only for ids up to 9.
            json.append(id > 1 ? "," : "").append(String.format(
                    "{\"id\": %d, \"title\": \"Сообщение %1$d\", \"date\": \"24-0%1$d-01 08-00-00\", \"text\": \"Текст %1$d\"}", id));
        }
        Files.write(mData.getRoot().toPath().resolve("messages.json"), json.append("]").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static int rowCount(ActivityController<MessagesActivity> messages) {
        return ((RecyclerView) messages.get().findViewById(R.id.list)).getAdapter().getItemCount();
    }

    private static Notification push(String type, String title, String text, String tag) {
        Map<String, String> data = new HashMap<>();
        if (type != null) {
            data.put("type", type);
        }
        data.put("title", title);
        data.put("text", text);
        Robolectric.setupService(PioneerFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Looked up by the tag each test passes and id 225, so a push posted under another tag
        // isn't found.
        return shadowOf(manager).getNotification(tag, 225);
    }
}
