/*
 * Gives the app's dialogs one argument check, which passes the arguments bundle and the required
 * keys to Utils.checkExtras, and typed access to the hosting activity.
 */
package kz.com.selvedex.fragment.dialog;

import androidx.fragment.app.DialogFragment;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.util.Utils;

/**
 * Base for the app's dialogs, with the same argument check and activity access as BaseFragment.
 */
public class BaseDialogFragment extends DialogFragment {

    public void checkExtras(String... ids) {
        Utils.checkExtras(getArguments(), ids);
    }

    /**
     * Unchecked cast, as in BaseFragment.
     */
    public <T extends BaseActivity> T getBaseActivity() {
        // Generics are erased, so a caller that asks for the wrong activity type gets a
        // ClassCastException where it assigns the result, not here.
        return (T) getActivity();
    }

    /**
     * Called by subclasses once their dialog is built in onCreateDialog.
     */
    protected void onDialogCreated() {
    }
}
