/*
 * Declares the typed handle for the fragment_agro_pare_winter layout. It exposes eight view
 * references, seven ItemView rows and one LinearLayout, and seven nullable String variables that
 * feed the layout's bindings. A caller gets an instance from one of the static inflate or bind
 * methods, which resolve the layout id and pass the work to ViewDataBinding, and then pushes text
 * through the setters. The setters are abstract, so the concrete subclass decides how a new value
 * is stored and when the views are refreshed. The getters here only read back the protected fields
 * that those setters write.
 */
package kz.com.selvedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.view.ItemView;

/**
 * Every view field is filled once by the constructor and never reassigned, so each reference stays
 * valid for the binding's whole lifetime.
 */
public abstract class FragmentAgroPareWinterBinding extends ViewDataBinding {
  @NonNull
  public final ItemView itemAddingGrowthRegulator;

  @NonNull
  public final ItemView itemAutumnGrowth;

  @NonNull
  public final ItemView itemFloweringTime;

  @NonNull
  public final ItemView itemHarvestingPeriod;

  @NonNull
  public final ItemView itemSowingPeriod;

  @NonNull
  public final ItemView itemSowingRecommendation;

  @NonNull
  public final ItemView itemSpringStandDensity;

  @NonNull
  public final LinearLayout springRegrowth;

  /**
   * Protected so the subclass setter can assign it; it starts as null, and its getter returns null
   * until a value is set.
   */
  @Bindable
  protected String mAddingGrowthRegulator;

  @Bindable
  protected String mAutumnGrowth;

  @Bindable
  protected String mFloweringTime;

  @Bindable
  protected String mHarvestingPeriod;

  @Bindable
  protected String mSowingPeriod;

  @Bindable
  protected String mSowingRecommendation;

  @Bindable
  protected String mSpringStandDensity;

  /**
   * The eight view arguments are stored in declaration order, so a subclass must pass each view in
   * the matching position; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentAgroPareWinterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemView itemAddingGrowthRegulator, ItemView itemAutumnGrowth, ItemView itemFloweringTime,
      ItemView itemHarvestingPeriod, ItemView itemSowingPeriod, ItemView itemSowingRecommendation,
      ItemView itemSpringStandDensity, LinearLayout springRegrowth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAddingGrowthRegulator = itemAddingGrowthRegulator;
    this.itemAutumnGrowth = itemAutumnGrowth;
    this.itemFloweringTime = itemFloweringTime;
    this.itemHarvestingPeriod = itemHarvestingPeriod;
    this.itemSowingPeriod = itemSowingPeriod;
    this.itemSowingRecommendation = itemSowingRecommendation;
    this.itemSpringStandDensity = itemSpringStandDensity;
    this.springRegrowth = springRegrowth;
  }

  /**
   * Accepts null; storing the value and scheduling a rebind are left to the subclass.
   */
  public abstract void setAddingGrowthRegulator(@Nullable String addingGrowthRegulator);

  /**
   * Returns the field as it stands, with no fallback for null.
   */
  @Nullable
  public String getAddingGrowthRegulator() {
    return mAddingGrowthRegulator;
  }

  public abstract void setAutumnGrowth(@Nullable String autumnGrowth);

  @Nullable
  public String getAutumnGrowth() {
    return mAutumnGrowth;
  }

  public abstract void setFloweringTime(@Nullable String floweringTime);

  @Nullable
  public String getFloweringTime() {
    return mFloweringTime;
  }

  public abstract void setHarvestingPeriod(@Nullable String harvestingPeriod);

  @Nullable
  public String getHarvestingPeriod() {
    return mHarvestingPeriod;
  }

  public abstract void setSowingPeriod(@Nullable String sowingPeriod);

  @Nullable
  public String getSowingPeriod() {
    return mSowingPeriod;
  }

  public abstract void setSowingRecommendation(@Nullable String sowingRecommendation);

  @Nullable
  public String getSowingRecommendation() {
    return mSowingRecommendation;
  }

  public abstract void setSpringStandDensity(@Nullable String springStandDensity);

  @Nullable
  public String getSpringStandDensity() {
    return mSpringStandDensity;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as they do in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentAgroPareWinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgroPareWinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAgroPareWinterBinding>inflateInternal(inflater, R.layout.fragment_agro_pare_winter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentAgroPareWinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgroPareWinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAgroPareWinterBinding>inflateInternal(inflater, R.layout.fragment_agro_pare_winter, null, false, component);
  }

  /**
   * The view must be the root of a fragment_agro_pare_winter layout, because the result of binding
   * that layout id is cast to this type.
   */
  public static FragmentAgroPareWinterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgroPareWinterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAgroPareWinterBinding)bind(component, view, R.layout.fragment_agro_pare_winter);
  }
}
