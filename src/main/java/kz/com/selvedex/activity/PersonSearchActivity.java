/*
 * A person search screen with no extras: startActivity opens it and createFragment hosts
 * PersonSearchFragment.newInstance.
 */
package kz.com.selvedex.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.fragment.contacts.PersonSearchFragment;

public class PersonSearchActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, PersonSearchActivity.class));
    }

    @Override
    protected Fragment createFragment() {
        return PersonSearchFragment.newInstance();
    }
}
