/*
 * Declares the view handles and bindable String values for R.layout.fragment_chars_sorgo, plus the
 * static entry points that create a binding or attach one to a view. The inflate and bind
 * factories hand the layout id to ViewDataBinding, which builds the concrete subclass and returns
 * it cast to this type. That subclass receives the seven ItemView handles through the protected
 * constructor. Values live in protected m-fields read by the getters, while writing them is left
 * to the abstract setters, which the subclass implements.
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

public abstract class FragmentCharsSorgoBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ItemView itemSorgoFaoUnits;
    @NonNull
    public final ItemView itemSorgoGrainType;
    @NonNull
    public final ItemView itemSorgoOptimalDensity;
    @NonNull
    public final ItemView itemSorgoStemHeight;
    @NonNull
    public final ItemView itemSorgoTaninPresence;
    @NonNull
    public final ItemView itemSorgoType;
    @NonNull
    public final ItemView itemSorgoVegetationTime;
    // variables
    @Bindable
    protected String mFaoUnits;
    @Bindable
    protected String mType;
    @Bindable
    protected String mVegetationTime;
    @Bindable
    protected String mGrainType;
    @Bindable
    protected String mTannin;
    @Bindable
    protected String mStemHeight;
    @Bindable
    protected String mOptimalDensity;

    /**
     * Arguments run in alphabetical order of field name, not layout order. A subclass must pass
     * each view in this exact slot: all seven share one type, so a swap still compiles but points
     * a handle at the wrong row.
     */
    protected FragmentCharsSorgoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemView itemSorgoFaoUnits
        , ItemView itemSorgoGrainType
        , ItemView itemSorgoOptimalDensity
        , ItemView itemSorgoStemHeight
        , ItemView itemSorgoTaninPresence
        , ItemView itemSorgoType
        , ItemView itemSorgoVegetationTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSorgoFaoUnits = itemSorgoFaoUnits;
        this.itemSorgoGrainType = itemSorgoGrainType;
        this.itemSorgoOptimalDensity = itemSorgoOptimalDensity;
        this.itemSorgoStemHeight = itemSorgoStemHeight;
        this.itemSorgoTaninPresence = itemSorgoTaninPresence;
        this.itemSorgoType = itemSorgoType;
        this.itemSorgoVegetationTime = itemSorgoVegetationTime;
    }
    /**
     * Abstract so that the subclass can mark the value dirty and request a rebind. Assigning
     * mFaoUnits directly would change getFaoUnits without scheduling any view update.
     */
    public abstract void setFaoUnits(@Nullable String FaoUnits);
    /**
     * Returns the last value given to the setter, or null before any call.
     */
    @Nullable
    public String getFaoUnits() {
        return mFaoUnits;
    }
    public abstract void setType(@Nullable String Type);
    @Nullable
    public String getType() {
        return mType;
    }
    public abstract void setVegetationTime(@Nullable String VegetationTime);
    @Nullable
    public String getVegetationTime() {
        return mVegetationTime;
    }
    public abstract void setGrainType(@Nullable String GrainType);
    @Nullable
    public String getGrainType() {
        return mGrainType;
    }
    public abstract void setTannin(@Nullable String Tannin);
    @Nullable
    public String getTannin() {
        return mTannin;
    }
    public abstract void setStemHeight(@Nullable String StemHeight);
    @Nullable
    public String getStemHeight() {
        return mStemHeight;
    }
    public abstract void setOptimalDensity(@Nullable String OptimalDensity);
    @Nullable
    public String getOptimalDensity() {
        return mOptimalDensity;
    }
    /**
     * Uses the process-wide default component from DataBindingUtil. The layout is attached to root
     * only when attachToRoot is true.
     */
    @NonNull
    public static FragmentCharsSorgoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCharsSorgoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCharsSorgoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chars_sorgo, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the root view's layout parameters are not resolved against any
     * container until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentCharsSorgoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCharsSorgoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCharsSorgoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chars_sorgo, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view that is already inflated instead of inflating a new one. The
     * cast assumes the view came from fragment_chars_sorgo.
     */
    public static FragmentCharsSorgoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCharsSorgoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCharsSorgoBinding)bind(bindingComponent, view, R.layout.fragment_chars_sorgo);
    }
}
