/*
 * Gives the fragment_essentials layout a binding base that exposes its text view as the public
 * field text and holds one bindable string, mText, whose setter a subclass supplies. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package kz.com.selvedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.view.TypefacedTextView;

public abstract class FragmentEssentialsBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the mapped views, so callers can use it without a view
     * lookup.
     */
    @NonNull
    public final TypefacedTextView text;
    /**
     * Holds the last value passed to setText, and getText returns it. It is null until set.
     */
    @Bindable
    protected String mText;

    /**
     * The subclass passes the text view taken from its mapped binding array.
     */
    protected FragmentEssentialsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TypefacedTextView text) {
            super(_bindingComponent, _root, _localFieldCount);
            this.text = text;
    }
    public abstract void setText(@Nullable String Text);
    @Nullable
    public String getText() {
        return mText;
    }

    @NonNull
    public static FragmentEssentialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEssentialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEssentialsBinding)androidx.databinding.ViewDataBinding.<FragmentEssentialsBinding>inflateInternal(inflater, R.layout.fragment_essentials, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEssentialsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEssentialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentEssentialsBinding)androidx.databinding.ViewDataBinding.<FragmentEssentialsBinding>inflateInternal(inflater, R.layout.fragment_essentials, null, false, component);
    }
    /**
     * The view must be the root of a fragment_essentials layout, because the result is cast to
     * this type.
     */
    public static FragmentEssentialsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEssentialsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEssentialsBinding)bind(component, view, R.layout.fragment_essentials);
    }
}
