/*
 * startActivity lets Embedder choose between embedding the contacts section and starting this
 * activity. Standalone, the activity hosts the fragment from ContactsFragment.getInstance.
 */
package kz.com.selvedex.activity;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.Embedder;
import kz.com.selvedex.fragment.contacts.ContactsFragment;

public class ContactsActivity extends BaseActivity {

    public static Embedder.ShowMethod startActivity(BaseActivity activity) {
        return Embedder.show(activity, ContactsActivity.class, ContactsFragment.class);
    }

    @Override
    protected Fragment createFragment() {
        return ContactsFragment.getInstance();
    }
}
