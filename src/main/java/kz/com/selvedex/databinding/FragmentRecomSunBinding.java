/*
 * Declares the binding for the fragment_recom_sun layout, exposing two range views and four
 * integer bounds, two for each range view. It also provides static helpers that inflate the layout
 * or bind an existing view. The setters are abstract, so storing and pushing values is left to the
 * concrete binding, while the getters return the protected fields directly. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on.
 */
package kz.com.selvedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRecomSunBinding extends ViewDataBinding {
    @NonNull
    public final kz.com.selvedex.view.RangeView sunRecomEnoughHumidity;
    @NonNull
    public final kz.com.selvedex.view.RangeView sunRecomNotEnoughHumidity;
    // variables
    @Bindable
    protected int mEnoughWaterValueMax;
    @Bindable
    protected int mEnoughWaterValueMin;
    @Bindable
    protected int mNotEnoughWaterValueMax;
    @Bindable
    protected int mNotEnoughWaterValueMin;
    /**
     * The two range views come from the view mapping and are kept in final public fields, so
     * callers can reach them directly as well as through the bound values.
     */
    protected FragmentRecomSunBinding(Object _bindingComponent, View _root, int _localFieldCount
        , kz.com.selvedex.view.RangeView sunRecomEnoughHumidity, kz.com.selvedex.view.RangeView sunRecomNotEnoughHumidity
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sunRecomEnoughHumidity = sunRecomEnoughHumidity;
        this.sunRecomNotEnoughHumidity = sunRecomNotEnoughHumidity;
    }
    public abstract void setEnoughWaterValueMax(int EnoughWaterValueMax);
    public abstract void setEnoughWaterValueMin(int EnoughWaterValueMin);
    public abstract void setNotEnoughWaterValueMax(int NotEnoughWaterValueMax);
    public abstract void setNotEnoughWaterValueMin(int NotEnoughWaterValueMin);
    /**
     * The getters only read the fields and start no rebind. Each returns 0 until a value has been
     * stored, since int fields start at 0.
     */
    public int getEnoughWaterValueMin() {
        return mEnoughWaterValueMin;
    }
    public int getEnoughWaterValueMax() {
        return mEnoughWaterValueMax;
    }
    public int getNotEnoughWaterValueMin() {
        return mNotEnoughWaterValueMin;
    }
    public int getNotEnoughWaterValueMax() {
        return mNotEnoughWaterValueMax;
    }
    @NonNull
    public static FragmentRecomSunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecomSunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true; the returned binding belongs to
        // fragment_recom_sun.
        return androidx.databinding.ViewDataBinding.<FragmentRecomSunBinding>inflateInternal(inflater, kz.com.selvedex.R.layout.fragment_recom_sun, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRecomSunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecomSunBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the caller must place the returned root view.
        return androidx.databinding.ViewDataBinding.<FragmentRecomSunBinding>inflateInternal(inflater, kz.com.selvedex.R.layout.fragment_recom_sun, null, false, component);
    }
    public static FragmentRecomSunBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecomSunBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_recom_sun.
        return (FragmentRecomSunBinding)bind(component, view, kz.com.selvedex.R.layout.fragment_recom_sun);
    }
}
