/*
 * Receives push events: each message is logged and handed to a new NotificationCreator to be
 * shown, and each new registration token is saved with its sent flag cleared so it counts as not
 * yet delivered.
 */
package kz.com.selvedex.firebase;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import kz.com.selvedex.util.SharedPrefUtils;

public class PioneerFirebaseMessagingService extends FirebaseMessagingService {
    public static final String PUSH_TAG = "PUSH";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.e(PUSH_TAG, "data: " + remoteMessage.getData().toString());

        // A fresh creator per message; it holds only the context and channel ID.
        NotificationCreator creator = new NotificationCreator(this);
        creator.showNotification(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e(PUSH_TAG, "new push token received");

        SharedPrefUtils sharedPrefUtils = new SharedPrefUtils(this);
        sharedPrefUtils.savePushToken(token);
        sharedPrefUtils.setPushTokenIsSent(false);
    }


}
