/*
 * Declares the binding type for the inoculants characteristics layout: three nullable String
 * variables with getters, abstract setters implemented by FragmentCharsInoculantsBindingImpl, and
 * static factories. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones. Those inflate or bind R.layout.fragment_chars_inoculants and cast the result to
 * this type.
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

public abstract class FragmentCharsInoculantsBinding extends ViewDataBinding {
    /**
     * These hold the latest value given to each setter; the getters return them even before a
     * rebind has written them to the views.
     */
    @Bindable
    protected String mPack;
    @Bindable
    protected String mComposition;
    @Bindable
    protected String mStorage;

    /**
     * No view fields are passed up here; the implementation keeps the layout's views in its own
     * private fields.
     */
    protected FragmentCharsInoculantsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setPack(@Nullable String Pack);

    @Nullable
    public String getPack() {
        return mPack;
    }
    public abstract void setComposition(@Nullable String Composition);

    @Nullable
    public String getComposition() {
        return mComposition;
    }
    public abstract void setStorage(@Nullable String Storage);

    @Nullable
    public String getStorage() {
        return mStorage;
    }

    @NonNull
    public static FragmentCharsInoculantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCharsInoculantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCharsInoculantsBinding)ViewDataBinding.<FragmentCharsInoculantsBinding>inflateInternal(inflater, R.layout.fragment_chars_inoculants, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCharsInoculantsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCharsInoculantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so nothing is attached and the caller must add the root view
        // itself.
        return (FragmentCharsInoculantsBinding)ViewDataBinding.<FragmentCharsInoculantsBinding>inflateInternal(inflater, R.layout.fragment_chars_inoculants, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from fragment_chars_inoculants, using the default component.
     */
    public static FragmentCharsInoculantsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCharsInoculantsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCharsInoculantsBinding)bind(bindingComponent, view, R.layout.fragment_chars_inoculants);
    }
}
