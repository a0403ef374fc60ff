/*
 * Generic helpers that return views, fragments, layout params and serializable extras typed as
 * whatever the caller assigns them to, so call sites need no explicit cast. The cast is unchecked:
 * a wrong type shows up as a ClassCastException at the caller's assignment, not inside these
 * methods. A missing id, tag or key gives null.
 */
package kz.com.selvedex.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;

/**
 * Contains utility methods for type casting
 */
public class CastUtils {

    /*-------------------------- Static methods -----------------------*/

    // Inferring type from argument for simpler usage:
    // CastUtils.findView(parent, R.id.id);
    public static <T extends View> T findView(View parent, @IdRes int id) {
        return parent.findViewById(id);
    }

    public static <T extends View> T findView(Dialog parent, @IdRes int id) {
        return parent.findViewById(id);
    }

    public static <T extends View> T findView(Activity parent, @IdRes int id) {
        return parent.findViewById(id);
    }

    /**
     * The Class argument is never read. It only lets a caller fix T where no assignment target can
     * infer it, such as in a chained call.
     */
    public static <T extends View> T findView(View parent, Class<T> type, @IdRes int id) {
        return parent.findViewById(id);
    }

    public static <T extends View> T findView(Activity parent, Class<T> type, @IdRes int id) {
        return parent.findViewById(id);
    }

    public static <T extends Fragment> T findFragment(FragmentManager parent, @IdRes int id) {
        return (T) parent.findFragmentById(id);
    }

    public static <T extends Fragment> T findFragment(FragmentManager parent, String tag) {
        return (T) parent.findFragmentByTag(tag);
    }

    /**
     * The same fragment lookups, for the framework android.app fragment classes, kept apart from
     * the androidx overloads above.
     */
    public static <T extends android.app.Fragment> T findFragment(android.app.FragmentManager parent, @IdRes int id) {
        return (T) parent.findFragmentById(id);
    }

    public static <T extends android.app.Fragment> T findFragment(android.app.FragmentManager parent, String tag) {
        return (T) parent.findFragmentByTag(tag);
    }

    public static <T extends ViewGroup.LayoutParams> T getLayoutParams(View view) {
        return (T) view.getLayoutParams();
    }

    public static <T extends Serializable> T getSerializable(Intent intent, String key) {
        return (T) intent.getSerializableExtra(key);
    }

    public static <T extends Serializable> T getSerializable(Bundle bundle, String key) {
        return (T) bundle.getSerializable(key);
    }

}
