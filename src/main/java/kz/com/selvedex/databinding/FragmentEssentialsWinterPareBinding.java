/*
 * Gives the fragment_essentials_winter_pare layout a binding base that exposes two ItemView fields
 * and holds two bindable strings, oilness and plantHeight, whose setters a subclass supplies.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout
 * id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import kz.com.selvedex.view.ItemView;

public abstract class FragmentEssentialsWinterPareBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the mapped views, so callers can reach the two item views
     * without a lookup.
     */
    @NonNull
    public final ItemView itemOilness;
    @NonNull
    public final ItemView itemPlantHeight;
    /**
     * These are the values returned by the getters. Only a subclass setter writes them, and both
     * are null until set.
     */
    @Bindable
    protected String mOilness;
    @Bindable
    protected String mPlantHeight;

    /**
     * The order of the item views is oilness first, then plant height, and the subclass must pass
     * its mapped slots in that order.
     */
    protected FragmentEssentialsWinterPareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemView itemOilness, ItemView itemPlantHeight) {
            super(_bindingComponent, _root, _localFieldCount);
            this.itemOilness = itemOilness;
            this.itemPlantHeight = itemPlantHeight;
    }
    /**
     * The subclass stores the value, raises its own dirty bit and schedules a rebind.
     */
    public abstract void setOilness(@Nullable String Oilness);
    @Nullable
    public String getOilness() {
        return mOilness;
    }
    public abstract void setPlantHeight(@Nullable String plantHeight);
    @Nullable
    public String getPlantHeight() {
        return mPlantHeight;
    }

    @NonNull
    public static FragmentEssentialsWinterPareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEssentialsWinterPareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEssentialsWinterPareBinding)androidx.databinding.ViewDataBinding.<FragmentEssentialsWinterPareBinding>inflateInternal(inflater, R.layout.fragment_essentials_winter_pare, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEssentialsWinterPareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEssentialsWinterPareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentEssentialsWinterPareBinding)androidx.databinding.ViewDataBinding.<FragmentEssentialsWinterPareBinding>inflateInternal(inflater, R.layout.fragment_essentials_winter_pare, null, false, component);
    }
    /**
     * The view must be the root of a fragment_essentials_winter_pare layout, because the result is
     * cast to this type.
     */
    public static FragmentEssentialsWinterPareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEssentialsWinterPareBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEssentialsWinterPareBinding)bind(component, view, R.layout.fragment_essentials_winter_pare);
    }
}
