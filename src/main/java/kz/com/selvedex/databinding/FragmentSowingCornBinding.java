/*
 * Declares the binding for the fragment_sowing_corn layout, with five item views in final public
 * fields and five boolean values. It also provides static helpers that inflate the layout or bind
 * an existing view. The boolean setters are abstract, leaving it to the concrete binding to decide
 * how a change reaches the item views, and the getters just read the protected fields. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the overload that
 * takes one.
 */
package kz.com.selvedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSowingCornBinding extends ViewDataBinding {
    @NonNull
    public final kz.com.selvedex.view.ItemView itemCornEarly;
    @NonNull
    public final kz.com.selvedex.view.ItemView itemCornLate;
    @NonNull
    public final kz.com.selvedex.view.ItemView itemCornOptimal;
    @NonNull
    public final kz.com.selvedex.view.ItemView itemCornVeryEarly;
    @NonNull
    public final kz.com.selvedex.view.ItemView itemCornVeryLate;
    // variables
    @Bindable
    protected boolean mEarly;
    @Bindable
    protected boolean mLate;
    @Bindable
    protected boolean mOptimal;
    @Bindable
    protected boolean mVeryEarly;
    @Bindable
    protected boolean mVeryLate;
    /**
     * The five item views arrive from the view mapping in parameter order and are stored once.
     * Because the fields are final, they keep these references for the binding's whole life.
     */
    protected FragmentSowingCornBinding(Object _bindingComponent, View _root, int _localFieldCount
        , kz.com.selvedex.view.ItemView itemCornEarly, kz.com.selvedex.view.ItemView itemCornLate, kz.com.selvedex.view.ItemView itemCornOptimal
        , kz.com.selvedex.view.ItemView itemCornVeryEarly, kz.com.selvedex.view.ItemView itemCornVeryLate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCornEarly = itemCornEarly;
        this.itemCornLate = itemCornLate;
        this.itemCornOptimal = itemCornOptimal;
        this.itemCornVeryEarly = itemCornVeryEarly;
        this.itemCornVeryLate = itemCornVeryLate;
    }
    /**
     * The setters are abstract. The getters below only return the stored flag, which is false
     * until set, and start no rebind.
     */
    public abstract void setEarly(boolean Early);
    public abstract void setLate(boolean Late);
    public abstract void setOptimal(boolean Optimal);
    public abstract void setVeryEarly(boolean VeryEarly);
    public abstract void setVeryLate(boolean VeryLate);
    public boolean getVeryEarly() {
        return mVeryEarly;
    }
    public boolean getEarly() {
        return mEarly;
    }
    public boolean getOptimal() {
        return mOptimal;
    }
    public boolean getLate() {
        return mLate;
    }
    public boolean getVeryLate() {
        return mVeryLate;
    }
    @NonNull
    public static FragmentSowingCornBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSowingCornBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_sowing_corn into root, attaching it only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<FragmentSowingCornBinding>inflateInternal(inflater, kz.com.selvedex.R.layout.fragment_sowing_corn, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSowingCornBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSowingCornBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view.
        return androidx.databinding.ViewDataBinding.<FragmentSowingCornBinding>inflateInternal(inflater, kz.com.selvedex.R.layout.fragment_sowing_corn, null, false, component);
    }
    public static FragmentSowingCornBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSowingCornBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from fragment_sowing_corn.
        return (FragmentSowingCornBinding)bind(component, view, kz.com.selvedex.R.layout.fragment_sowing_corn);
    }
}
