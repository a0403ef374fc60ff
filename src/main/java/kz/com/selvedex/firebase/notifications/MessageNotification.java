/*
 * Supplies CoreNotification details for "message" pushes: fixed icons, title and text from the
 * push data's "title" and "text" keys, tag "2", and a click intent that opens MessagesActivity.
 */
package kz.com.selvedex.firebase.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.MessagesActivity;
import kz.com.selvedex.firebase.CoreNotification;

public class MessageNotification extends CoreNotification {
    public static final String KEY_TITLE = "title";

    public static final String KEY_TEXT = "text";

    public static final String KEY_DATE = "date";

    private final RemoteMessage mRemoteMessage;

    public MessageNotification(RemoteMessage remoteMessage) {
        super(remoteMessage);
        mRemoteMessage = remoteMessage;
    }

    @Override
    public int smallIcon() {
        return R.mipmap.ic_notification;
    }

    @Override
    public int largeIcon() {
        return R.mipmap.ic_launcher_kz;
    }

    @Override
    public PendingIntent configurePendingIntent(Context context) {
        Intent notificationIntent = new Intent(context, MessagesActivity.class);
        notificationIntent.setPackage(context.getApplicationContext().getPackageName());
        // CLEAR_TOP with SINGLE_TOP brings an existing MessagesActivity forward, closing
        // activities above it, instead of stacking a new instance.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 1 is also used by NewsNotification, but the intents target different
        // activities, so the two PendingIntents stay distinct; FLAG_UPDATE_CURRENT refreshes an
        // existing match.
        return PendingIntent.getActivity(context, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public String getTitle() {
        // Returns null when the push data has no "title" key.
        return mRemoteMessage.getData().get(KEY_TITLE);
    }

    @Override
    public String getContent() {
        return mRemoteMessage.getData().get(KEY_TEXT);
    }

    @Override
    public String getNotificationTag() {
        // Differs from the news tag "1", so NotificationCreator can show one message notification
        // beside one news notification.
        return "2";
    }

}
