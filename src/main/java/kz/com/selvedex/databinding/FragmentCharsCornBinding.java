/*
 * Declares the typed handle for the fragment_chars_corn layout. It exposes two ImageView and eight
 * ItemView references plus eight binding variables: three nullable Strings and five ints. The
 * static inflate and bind methods resolve the layout id and pass the work to ViewDataBinding to
 * create or attach an instance, after which callers push values through the setters. The setters
 * are abstract, so a concrete subclass decides how values are stored and when views refresh. The
 * getters only return the protected fields that those setters write.
 */
package kz.com.selvedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.view.ItemView;

/**
 * View fields are assigned once in the constructor and never reassigned, so the references stay
 * valid while the binding lives.
 */
public abstract class FragmentCharsCornBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLateClean;

  @NonNull
  public final ImageView imgMinHarvesting;

  @NonNull
  public final ItemView itemCornDryResistance;

  @NonNull
  public final ItemView itemCornFaoUnits;

  @NonNull
  public final ItemView itemCornGrainType;

  @NonNull
  public final ItemView itemCornHumidity;

  @NonNull
  public final ItemView itemCornLateHarvest;

  @NonNull
  public final ItemView itemCornMimHarvest;

  @NonNull
  public final ItemView itemCornMonoculturesCorn;

  @NonNull
  public final ItemView itemCornUsage;

  /**
   * Null until setFaoUnits stores a value, and returned unchanged by getFaoUnits.
   */
  @Bindable
  protected String mFaoUnits;

  @Bindable
  protected String mGrainType;

  @Bindable
  protected String mUseTarget;

  /**
   * The five int variables default to 0, so their getters return 0 before any setter runs, unlike
   * the String variables, which start as null.
   */
  @Bindable
  protected int mHumidity;

  @Bindable
  protected int mMinimalProcessing;

  @Bindable
  protected int mLateHarvest;

  @Bindable
  protected int mMonoculture;

  @Bindable
  protected int mDryResistance;

  /**
   * The ten view arguments are stored in declaration order, images first, so a subclass must pass
   * each view in its matching position.
   */
  protected FragmentCharsCornBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLateClean, ImageView imgMinHarvesting, ItemView itemCornDryResistance,
      ItemView itemCornFaoUnits, ItemView itemCornGrainType, ItemView itemCornHumidity,
      ItemView itemCornLateHarvest, ItemView itemCornMimHarvest, ItemView itemCornMonoculturesCorn,
      ItemView itemCornUsage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLateClean = imgLateClean;
    this.imgMinHarvesting = imgMinHarvesting;
    this.itemCornDryResistance = itemCornDryResistance;
    this.itemCornFaoUnits = itemCornFaoUnits;
    this.itemCornGrainType = itemCornGrainType;
    this.itemCornHumidity = itemCornHumidity;
    this.itemCornLateHarvest = itemCornLateHarvest;
    this.itemCornMimHarvest = itemCornMimHarvest;
    this.itemCornMonoculturesCorn = itemCornMonoculturesCorn;
    this.itemCornUsage = itemCornUsage;
  }

  public abstract void setFaoUnits(@Nullable String FaoUnits);

  @Nullable
  public String getFaoUnits() {
    return mFaoUnits;
  }

  public abstract void setGrainType(@Nullable String GrainType);

  @Nullable
  public String getGrainType() {
    return mGrainType;
  }

  public abstract void setUseTarget(@Nullable String UseTarget);

  @Nullable
  public String getUseTarget() {
    return mUseTarget;
  }

  /**
   * Takes a primitive int, so there is no null case; storing the value and refreshing the views
   * are left to the subclass.
   */
  public abstract void setHumidity(int Humidity);

  public int getHumidity() {
    return mHumidity;
  }

  public abstract void setMinimalProcessing(int MinimalProcessing);

  public int getMinimalProcessing() {
    return mMinimalProcessing;
  }

  public abstract void setLateHarvest(int LateHarvest);

  public int getLateHarvest() {
    return mLateHarvest;
  }

  public abstract void setMonoculture(int Monoculture);

  public int getMonoculture() {
    return mMonoculture;
  }

  public abstract void setDryResistance(int DryResistance);

  public int getDryResistance() {
    return mDryResistance;
  }

  /**
   * Uses the default binding component; root and attachToRoot have their usual LayoutInflater
   * meaning.
   */
  @NonNull
  public static FragmentCharsCornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCharsCornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCharsCornBinding>inflateInternal(inflater, R.layout.fragment_chars_corn, root, attachToRoot, component);
  }

  /**
   * Creates the view tree with no parent, leaving the caller to attach the root.
   */
  @NonNull
  public static FragmentCharsCornBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCharsCornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCharsCornBinding>inflateInternal(inflater, R.layout.fragment_chars_corn, null, false, component);
  }

  /**
   * The view must be the root of a fragment_chars_corn layout, because the result of binding that
   * layout id is cast to this type.
   */
  public static FragmentCharsCornBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCharsCornBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCharsCornBinding)bind(component, view, R.layout.fragment_chars_corn);
  }
}
