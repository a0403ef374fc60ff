/*
 * Opens contact details for an id and a type, packed as ContactDetailsFragment.Arguments in the
 * intent. createFragment reads those arguments back and builds the fragment from them.
 */
package kz.com.selvedex.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.contacts.ContactDetailsFragment;

public class ContactDetailsActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, int id, int type) {
        activity.startActivity(new Intent(activity, ContactDetailsActivity.class)
                .putExtra(BaseFragment.EXTRA_FRAGMENT_ARGUMENTS, new ContactDetailsFragment.Arguments(id, type)));
    }

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newFragment(this, ContactDetailsFragment.class, getFragmentArgs());
    }
}
