/*
 * Gives the fragment_essentials_benefits layout a binding base with two bindable strings, text and
 * benefitsText, whose setters a subclass supplies. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentEssentialsBenefitsBinding extends ViewDataBinding {
    /**
     * Holds the values read by the getters, and only a subclass setter writes them. Both are null
     * until set.
     */
    @Bindable
    protected String mText;
    @Bindable
    protected String mBenefitsText;

    /**
     * The third argument is the number of observable local fields that the subclass tracks.
     */
    protected FragmentEssentialsBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The subclass stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setText(@Nullable String Text);
    @Nullable
    public String getText() {
        return mText;
    }
    public abstract void setBenefitsText(@Nullable String benefitsText);
    @Nullable
    public String getBenefitsText() {
        return mBenefitsText;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static FragmentEssentialsBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEssentialsBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEssentialsBenefitsBinding)androidx.databinding.ViewDataBinding.<FragmentEssentialsBenefitsBinding>inflateInternal(inflater, R.layout.fragment_essentials_benefits, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static FragmentEssentialsBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEssentialsBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentEssentialsBenefitsBinding)androidx.databinding.ViewDataBinding.<FragmentEssentialsBenefitsBinding>inflateInternal(inflater, R.layout.fragment_essentials_benefits, null, false, component);
    }
    /**
     * The view must be the root of a fragment_essentials_benefits layout, because the result is
     * cast to this type.
     */
    public static FragmentEssentialsBenefitsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEssentialsBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEssentialsBenefitsBinding)bind(component, view, R.layout.fragment_essentials_benefits);
    }
}
