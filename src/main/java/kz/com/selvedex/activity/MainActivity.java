/*
 * The home activity uses the main layout, which declares its fragment itself instead of adding one
 * through createFragment. On first creation it starts a push-token refresh task that holds the
 * activity weakly. Back is offered to the home fragment before the default handling runs.
 */
package kz.com.selvedex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import kz.com.selvedex.R;
import kz.com.selvedex.firebase.token.TokenRefresher;
import kz.com.selvedex.fragment.MainFragment;

/**
 * Launcher: the home screen, MainFragment, declared in the layout.
 */
public class MainActivity extends BaseActivity {

    /**
     * Back to home with a fresh task; callers may pass the Application.
     */
    public static void startClearActivity(Context context) {
        // NEW_TASK lets a non-activity context such as the Application start it. CLEAR_TASK
        // removes every activity of the task before home appears.
        context.startActivity(new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Each launch gets a fresh push token and sends it to the server.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Skipped on recreation, such as rotation, so each launch refreshes once. The weak
            // reference keeps the task from holding a destroyed activity.
            new TokenRefresher(new WeakReference<Context>(this)).execute();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        MainFragment fragment = (MainFragment) getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        // Default Back runs only when the fragment is missing or playBack returns false.
        if (fragment == null || !fragment.playBack()) {
            super.onBackPressed();
        }
    }
}
