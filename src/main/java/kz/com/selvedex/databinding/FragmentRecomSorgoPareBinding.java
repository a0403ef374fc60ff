/*
 * Declares the binding for the fragment_recom_sorgo_pare layout, holding one bindable string.
 * Static helpers create the binding either by inflating the layout resource or by binding to a
 * view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package kz.com.selvedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRecomSorgoPareBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected String mProperties;
    protected FragmentRecomSorgoPareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The setter is abstract, so the concrete binding decides how a new value is marked and pushed
     * to the view. getProperties just returns the stored field, which is null until set.
     */
    public abstract void setProperties(@Nullable String Properties);
    @Nullable
    public String getProperties() {
        return mProperties;
    }
    @NonNull
    public static FragmentRecomSorgoPareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecomSorgoPareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_recom_sorgo_pare into root, attaching it only when
        // attachToRoot is true, and returns the binding for that layout.
        return androidx.databinding.ViewDataBinding.<FragmentRecomSorgoPareBinding>inflateInternal(inflater, kz.com.selvedex.R.layout.fragment_recom_sorgo_pare, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRecomSorgoPareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecomSorgoPareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and never attaches, so the caller must add the returned root
        // view itself.
        return androidx.databinding.ViewDataBinding.<FragmentRecomSorgoPareBinding>inflateInternal(inflater, kz.com.selvedex.R.layout.fragment_recom_sorgo_pare, null, false, component);
    }
    public static FragmentRecomSorgoPareBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecomSorgoPareBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_recom_sorgo_pare; passing the
        // layout id lets the matching binding be built.
        return (FragmentRecomSorgoPareBinding)bind(component, view, kz.com.selvedex.R.layout.fragment_recom_sorgo_pare);
    }
}
