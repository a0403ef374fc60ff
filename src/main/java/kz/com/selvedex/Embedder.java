/*
 * Opens a top-level section either inline or as a new activity, chosen by whether the caller's
 * layout has R.id.content_frame. Inline, it first clears the whole back stack of the caller's
 * fragment manager, then pushes the section's fragment, marked embedded and new-stack, as the one
 * entry.
 */
package kz.com.selvedex;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.fragment.BaseFragment;

/**
 * Shows a top-level section: embedded into the caller's content_frame (multipane) as a new stack,
 * or as its own activity.
 */
public class Embedder {

    public enum ShowMethod {
        Fragment, Activity
    }

    /**
     * Set only while the synchronous pop in show runs, so code called during that pop can use
     * isClearingBackStack to tell a clear from a normal back press.
     */
    private static FragmentManager sClearingManager;

    public static boolean isClearingBackStack(FragmentManager fm) {
        return fm == sClearingManager;
    }

    public static ShowMethod show(BaseActivity activity, Class<? extends BaseActivity> activityClass,
            Class<? extends BaseFragment> fragmentClass) {
        // No content_frame means a single-pane layout, so the section opens as its own activity.
        if (activity.findView(R.id.content_frame) == null) {
            activity.startActivity(new Intent(activity, activityClass));
            return ShowMethod.Activity;
        }
        Bundle args = new Bundle();
        args.putBoolean(BaseFragment.EXTRA_EMBEDDED, true);
        args.putBoolean("new_stack", true);
        FragmentManager fm = activity.getSupportFragmentManager();
        sClearingManager = fm;
        // Pops every entry, the first one included, right away, so the replace below lands on an
        // empty stack.
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        sClearingManager = null;
        fm.beginTransaction()
                .replace(R.id.content_frame, BaseFragment.instantiate(activity, fragmentClass.getName(), args))
                .addToBackStack(null)
                .commit();
        return ShowMethod.Fragment;
    }
}
