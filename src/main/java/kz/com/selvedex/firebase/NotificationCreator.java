/*
 * Turns an incoming push message into a posted system notification. showNotification reads the
 * "type" data field, picks a CoreNotification subclass for it, builds a NotificationCompat.Builder
 * from that object's icons, HTML title and text, and click intent, then posts it. The subclass's
 * tag travels in the builder's extras and is read back when posting, so each notification type
 * occupies its own slot under one fixed ID. On Android 8.0 and later the channel is registered
 * before every build.
 */
package kz.com.selvedex.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import kz.com.selvedex.R;
import kz.com.selvedex.firebase.notifications.MessageNotification;
import kz.com.selvedex.firebase.notifications.NewsNotification;

class NotificationCreator {

    public static final String CHANNEL_NAME = "message";
    private final Context mContext;
    /**
     * Read from resources in the constructor and used as the channel ID on every API level.
     */
    private final String CHANNEL_ID;

    // Type of push notifications
    public static final String KEY_DEFAULT_MESSAGE = "message";
    public static final String KEY_NEWS_MESSAGE = "news";
    public static final String KEY_TYPE = "type";

    //Default values for notifications
    public static final String DEFAULT_TAG = "NotificationCreator.DefaultTag";
    /**
     * Shared by every post, so notifications are told apart only by tag.
     */
    public static final int DEFAULT_NOTIFICATION_ID = 225;
    public static final String KEY_NOTIFICATION_TAG = "NotificationCreator.TagKey";

    public NotificationCreator(Context context) {
        mContext = context;
        CHANNEL_ID = context.getResources().getString(R.string.default_notification_chanel);
    }

    public void showNotification(RemoteMessage remoteMessage) {
        CoreNotification notification = factoryMethod(getNotificationType(remoteMessage), remoteMessage);
        NotificationCompat.Builder builder = builderFromPushNotification(mContext, notification);
        notify(builder);
    }

    private String getNotificationType(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // An absent type yields the empty string, which factoryMethod sends to its default branch.
        String type = "";

        if (data.containsKey(KEY_TYPE)) {
            type = data.get(KEY_TYPE);
        }

        return type;
    }

    private CoreNotification factoryMethod(String notificationType, RemoteMessage remoteMessage) {
        switch (notificationType) {
            case KEY_NEWS_MESSAGE:
                return new NewsNotification(remoteMessage);
            case KEY_DEFAULT_MESSAGE:
                return new MessageNotification(remoteMessage);
            // Unknown or empty types, such as a push with no "type" key, fall back to a news
            // notification.
            default:
                return new NewsNotification(remoteMessage);
        }
    }

    private NotificationCompat.Builder builderFromPushNotification(
            Context context,
            CoreNotification notification) {

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), notification.largeIcon());
        String channelId;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering a channel whose ID already exists does not add a second one, so
            // repeating this per notification keeps a single channel.
            channelId = createNotificationChannel(CHANNEL_ID, CHANNEL_NAME);
        } else {
            channelId = CHANNEL_ID;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(notification.smallIcon())
                .setAutoCancel(true)
                .setChannelId(channelId)
                .setDefaults(Notification.DEFAULT_ALL)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(Html.fromHtml(notification.getContent())
                                .toString().replace("\n", "")))
                .setContentTitle(Html.fromHtml(notification.getTitle()).toString().replace("\n", ""))
                .setContentText(Html.fromHtml(notification.getContent()).toString().replace("\n", ""))
                .setLargeIcon(bitmap);

        // Carries the tag to notify inside the builder instead of as a separate argument.
        builder.getExtras().putString(KEY_NOTIFICATION_TAG, notification.getNotificationTag());
        builder.setContentIntent(notification.configurePendingIntent(context));

        return builder;
    }

    private void notify(NotificationCompat.Builder builder) {
        String tag = getNotificationTag(builder);
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears any earlier notification in the same tag and ID slot before posting, so at most
        // one per type is shown.
        notificationManager.cancel(tag, DEFAULT_NOTIFICATION_ID);
        notificationManager.notify(tag, DEFAULT_NOTIFICATION_ID, builder.build());
    }

    private String getNotificationTag(NotificationCompat.Builder builder) {
        Bundle bundle = builder.getExtras();
        // DEFAULT_TAG applies only when the extras lack the key.
        return bundle.containsKey(KEY_NOTIFICATION_TAG) ? bundle.getString(KEY_NOTIFICATION_TAG) : DEFAULT_TAG;
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel(String channelID, String channelNAME) {
        NotificationChannel chan = new NotificationChannel(channelID,
                channelNAME, NotificationManager.IMPORTANCE_HIGH);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);
        return channelID;
    }
}
