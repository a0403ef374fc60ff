package kz.com.selvedex.activity;

import android.content.Context;
import android.content.Intent;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.MainFragment;

/**
 * Launcher: the home screen, MainFragment, declared in the layout.
 */
public class MainActivity extends BaseActivity {

    /**
     * Back to home with a fresh task; callers may pass the Application.
     */
    public static void startClearActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        MainFragment fragment = (MainFragment) getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        if (fragment == null || !fragment.playBack()) {
            super.onBackPressed();
        }
    }
}
