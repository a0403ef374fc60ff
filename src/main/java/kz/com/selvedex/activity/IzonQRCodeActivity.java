package kz.com.selvedex.activity;

import android.content.Intent;

/**
 * QR check screen. The code has no scanner fragment or view for it yet: only the title is shown.
 */
public class IzonQRCodeActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, IzonQRCodeActivity.class));
    }
}
