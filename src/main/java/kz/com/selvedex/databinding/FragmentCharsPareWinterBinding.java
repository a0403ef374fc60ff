/*
 * Declares the binding type for the fragment_chars_pare_winter layout: one public
 * TypefacedTextView field named text, and one nullable String variable read through getText and
 * written through an abstract setText. The static inflate overloads go through inflateInternal
 * with that layout id, and bind wraps a view already inflated from it. Overloads without a
 * component parameter supply DataBindingUtil's default one.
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

public abstract class FragmentCharsPareWinterBinding extends ViewDataBinding {
    /**
     * Holds the last value passed to setText; getText returns it without reading the view.
     */
    @Bindable
    protected String mText;
    @NonNull
    public final TypefacedTextView text;

    /**
     * Stores the text view it receives as a final field, so the same view is used for the whole
     * life of the binding.
     */
    protected FragmentCharsPareWinterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TypefacedTextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
    public abstract void setText(@Nullable String Text);

    @Nullable
    public String getText() {
        return mText;
    }

    @NonNull
    public static FragmentCharsPareWinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCharsPareWinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCharsPareWinterBinding)ViewDataBinding.<FragmentCharsPareWinterBinding>inflateInternal(inflater, R.layout.fragment_chars_pare_winter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCharsPareWinterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach, so the caller must add the root view itself.
     */
    @NonNull
    @Deprecated
    public static FragmentCharsPareWinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCharsPareWinterBinding)ViewDataBinding.<FragmentCharsPareWinterBinding>inflateInternal(inflater, R.layout.fragment_chars_pare_winter, null, false, bindingComponent);
    }
    public static FragmentCharsPareWinterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCharsPareWinterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCharsPareWinterBinding)bind(bindingComponent, view, R.layout.fragment_chars_pare_winter);
    }
}
