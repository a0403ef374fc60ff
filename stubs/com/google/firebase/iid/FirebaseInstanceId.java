// Stand-in for Firebase's FirebaseInstanceId: issues a random token locally and keeps it in memory until deleteInstanceId.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.UUID;

/**
 * Tokens never reach onNewToken, and deleteInstanceId only clears the field, with no network call
 * as in the SDK.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String mToken;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        if (mToken == null) {
            mToken = UUID.randomUUID().toString();
        }
        final String token = mToken;
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }

    public synchronized void deleteInstanceId() throws IOException {
        mToken = null;
    }
}
