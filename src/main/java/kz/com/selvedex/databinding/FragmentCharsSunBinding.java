/*
 * Declares the view handles and bindable values for the fragment_chars_sun layout, together with
 * factories that inflate the layout or attach to an existing view and return the concrete binding
 * cast to this type. Four values are ints and three are nullable Strings. Getters read the
 * protected m-fields, while writing them is left to abstract setters implemented in a subclass.
 * The title text view and seven ItemView rows arrive through the protected constructor in a fixed
 * parameter order.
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
import kz.com.selvedex.view.TypefacedTextView;

public abstract class FragmentCharsSunBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TypefacedTextView itemSunCharsTitle;
    @NonNull
    public final ItemView itemSunDryResistance;
    @NonNull
    public final ItemView itemSunNormOfExpress;
    @NonNull
    public final ItemView itemSunOilConsistency;
    @NonNull
    public final ItemView itemSunRosa;
    @NonNull
    public final ItemView itemSunType;
    @NonNull
    public final ItemView itemSunVegetationPeriod;
    @NonNull
    public final ItemView itemSunVovchokResistance;
    // variables
    @Bindable
    protected int mVegetationPeriod;
    @Bindable
    protected String mType;
    @Bindable
    protected String mNormOfExpress;
    @Bindable
    protected String mVovchok;
    @Bindable
    protected int mRosa;
    @Bindable
    protected int mOilness;
    @Bindable
    protected int mDryResistance;

    /**
     * The title comes first, then the ItemView rows in alphabetical order. A subclass must supply
     * views in exactly this order, because every parameter after the first has the same type, so a
     * swap compiles and misassigns rows.
     */
    protected FragmentCharsSunBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TypefacedTextView itemSunCharsTitle
        , ItemView itemSunDryResistance
        , ItemView itemSunNormOfExpress
        , ItemView itemSunOilConsistency
        , ItemView itemSunRosa
        , ItemView itemSunType
        , ItemView itemSunVegetationPeriod
        , ItemView itemSunVovchokResistance
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSunCharsTitle = itemSunCharsTitle;
        this.itemSunDryResistance = itemSunDryResistance;
        this.itemSunNormOfExpress = itemSunNormOfExpress;
        this.itemSunOilConsistency = itemSunOilConsistency;
        this.itemSunRosa = itemSunRosa;
        this.itemSunType = itemSunType;
        this.itemSunVegetationPeriod = itemSunVegetationPeriod;
        this.itemSunVovchokResistance = itemSunVovchokResistance;
    }
    /**
     * Takes a primitive int, so unlike the String setters it can never be cleared with null.
     */
    public abstract void setVegetationPeriod(int VegetationPeriod);
    /**
     * Returns 0 until a value is set, since int fields default to zero.
     */
    public int getVegetationPeriod() {
        return mVegetationPeriod;
    }
    public abstract void setType(@Nullable String Type);
    @Nullable
    public String getType() {
        return mType;
    }
    public abstract void setNormOfExpress(@Nullable String NormOfExpress);
    @Nullable
    public String getNormOfExpress() {
        return mNormOfExpress;
    }
    public abstract void setVovchok(@Nullable String Vovchok);
    /**
     * Returns null before the first setVovchok call.
     */
    @Nullable
    public String getVovchok() {
        return mVovchok;
    }
    public abstract void setRosa(int Rosa);
    public int getRosa() {
        return mRosa;
    }
    public abstract void setOilness(int Oilness);
    public int getOilness() {
        return mOilness;
    }
    public abstract void setDryResistance(int DryResistance);
    public int getDryResistance() {
        return mDryResistance;
    }
    /**
     * Passes the default component from DataBindingUtil. The result is attached to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentCharsSunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCharsSunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCharsSunBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chars_sun, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCharsSunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, which leaves the caller to add the root view to
     * a container.
     */
    @Deprecated
    @NonNull
    public static FragmentCharsSunBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCharsSunBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chars_sun, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated rather than creating one. The cast assumes the view
     * came from fragment_chars_sun.
     */
    public static FragmentCharsSunBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCharsSunBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCharsSunBinding)bind(bindingComponent, view, R.layout.fragment_chars_sun);
    }
}
