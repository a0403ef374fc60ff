/*
 * Base type for push notification kinds. The constructor takes the received RemoteMessage but
 * stores nothing, so each subclass keeps whatever it reads from the message for the abstract
 * getters.
 */
package kz.com.selvedex.firebase;

import android.app.PendingIntent;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

/**
 * One kind of push notification: its icons, texts, tag and the screen its tap opens.
 */
public abstract class CoreNotification {

    public CoreNotification(RemoteMessage remoteMessage) {
    }

    public abstract int smallIcon();

    public abstract int largeIcon();

    public abstract PendingIntent configurePendingIntent(Context context);

    public abstract String getTitle();

    public abstract String getContent();

    public abstract String getNotificationTag();
}
