/*
 * Supplies CoreNotification details for "news" pushes and for any push whose type is missing or
 * unknown: fixed icons, title and text from the "title" and "text" data keys, tag "1", and a click
 * intent that opens NewsListActivity.
 */
package kz.com.selvedex.firebase.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.news.NewsListActivity;
import kz.com.selvedex.firebase.CoreNotification;

public class NewsNotification extends CoreNotification {

    public static final String KEY_TITLE = "title";

    public static final String KEY_TEXT = "text";

    public static final String KEY_DATE = "date";

    private final RemoteMessage mRemoteMessage;

    public NewsNotification(RemoteMessage remoteMessage) {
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
        Intent notificationIntent = new Intent(context, NewsListActivity.class);
        notificationIntent.setPackage(context.getApplicationContext().getPackageName());
        // Reuses an existing NewsListActivity in the task, clearing activities above it and
        // delivering the intent to it rather than creating another instance.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Shares request code 1 with MessageNotification; the different target component keeps
        // their PendingIntents separate.
        return PendingIntent.getActivity(context, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public String getTitle() {
        return mRemoteMessage.getData().get(KEY_TITLE);
    }

    @Override
    public String getContent() {
        return mRemoteMessage.getData().get(KEY_TEXT);
    }

    @Override
    public String getNotificationTag() {
        // The one tag slot shared by news and fallback notifications, so each new one replaces the
        // previous.
        return "1";
    }

}
