/*
 * A converter info screen with no extras: startActivity opens it, and createFragment hosts a new
 * ConverterInfoFragment instance.
 */
package kz.com.selvedex.activity.calculation;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.calculation.ConverterInfoFragment;

public class ConverterInfoActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, ConverterInfoActivity.class));
    }

    @Override
    protected Fragment createFragment() {
        return new ConverterInfoFragment();
    }
}
