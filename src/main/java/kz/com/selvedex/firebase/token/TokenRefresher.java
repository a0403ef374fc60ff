/*
 * Forces a new Firebase push token and reports it to the backend. doInBackground deletes the
 * current instance ID on the worker thread and then requests a fresh one. Its listener stores the
 * token in SharedPrefUtils, marked unsent, and posts it through savePushToken if the context is
 * still alive. The sent flag turns true only after a successful reply, so BaseFragment.onCreate
 * resends any unsent token. onCancelled aborts the request and clears the context.
 */
package kz.com.selvedex.firebase.token;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.io.IOException;
import java.lang.ref.WeakReference;

import kz.com.selvedex.retrofit.NetModule;
import kz.com.selvedex.util.SharedPrefUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenRefresher extends AsyncTask<Void, Void, Void> {

    private WeakReference<Context> mContext;
    /**
     * Built at construction; the listener falls back to it when the weak context is already gone.
     */
    private final SharedPrefUtils sharedPrefUtils;
    private Call<ResponseBody> responseBodyCall;

    public TokenRefresher(WeakReference<Context> context) {
        mContext = context;
        sharedPrefUtils = new SharedPrefUtils(context.get());
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // This call blocks and may throw IOException; if it does, no new token is requested.
            FirebaseInstanceId.getInstance().deleteInstanceId();
            // The listener runs later, so the success log below only confirms the deletion.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(@NonNull Task<InstanceIdResult> task) {
                            if (task.isSuccessful()) {
                                String newToken = task.getResult().getToken();
                                if (newToken.isEmpty()) { Log.e("PUSH/NEW_TOKEN", "TOKEN IS NULL"); return; }
                                Context context = mContext.get();
                                SharedPrefUtils sharedPrefUtils = context != null
                                        ? new SharedPrefUtils(context) : TokenRefresher.this.sharedPrefUtils;
                                sharedPrefUtils.savePushToken(newToken);
                                // Marked unsent first, so a failed or rejected send leaves it
                                // queued for BaseFragment's retry.
                                sharedPrefUtils.setPushTokenIsSent(false);
                                // Without a context the token is stored but not posted from here.
                                if (context == null) return;
                                savePushToken(newToken);
                                Log.e("PUSH/NEW_TOKEN", "SUCCESSFUL TOKEN: " + newToken);
                            } else {
                                Log.e("PUSH/NEW_TOKEN", "ERROR");
                            }
                        }
                    });
            Log.e("PUSH/DELETE_TOKEN", "SUCCESSFUL");
        } catch (IOException e) {
            Log.e("PUSH/DELETE_TOKEN", "ERROR");
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The sent flag becomes true only on a successful response with a body.
     */
    private void savePushToken(final String pushToken) {

        responseBodyCall = NetModule.provideApi(mContext.get())
                .sendPushTokenFromAsync("ANDROID", pushToken);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.d("PUSH/SEND_FROM_ASYNC", "TOKEN " + sharedPrefUtils.getPushToken() + " IS SEND");
                    // An error status or an empty body leaves the flag false, as the listener set
                    // it.
                    sharedPrefUtils.setPushTokenIsSent(true);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("PUSH/SEND_FROM_ASYNC", "TOKEN " + sharedPrefUtils.getPushToken() + " IS NOT SEND");
                sharedPrefUtils.setPushTokenIsSent(false);
            }
        });
    }
    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (responseBodyCall != null) {
            responseBodyCall.cancel();
        }
        // A listener that fires after this finds no context, so it stores the token without
        // posting it.
        mContext.clear();
    }
}
