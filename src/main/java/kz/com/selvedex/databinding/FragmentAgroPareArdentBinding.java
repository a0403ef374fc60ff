/*
 * Data-binding base type for the fragment_agro_pare_ardent layout. It exposes the layout's views
 * that have ids as final fields, plus eight nullable String variables that the layout's text views
 * display. The setters are abstract, so the concrete binding can mark what changed and schedule a
 * rebind, while the getters read the shared fields directly. The static inflate and bind methods
 * create an instance. The overloads that take an explicit binding component are deprecated, and
 * the others pass DataBindingUtil's default component.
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

public abstract class FragmentAgroPareArdentBinding extends ViewDataBinding {
  /**
   * Each view field is filled once by the constructor from the inflated layout and never
   * reassigned.
   */
  @NonNull
  public final LinearLayout costilLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ItemView floweringContainer;

  @NonNull
  public final ItemView growingContainer;

  @NonNull
  public final ItemView harvestingContainer;

  @NonNull
  public final ItemView itemOmega3;

  @NonNull
  public final ItemView itemOmega9;

  @NonNull
  public final ItemView showSowingContainer;

  @NonNull
  public final ItemView sowingRecomendationContainer;

  @NonNull
  public final LinearLayout springRegrowth;

  /**
   * These fields hold the current variable values. The subclass setters write them and
   * executeBindings reads them. Null is allowed and is shown as empty text.
   */
  @Bindable
  protected String mAddingGrowthRegulator;

  @Bindable
  protected String mFloweringTime;

  @Bindable
  protected String mGrowingSeason;

  @Bindable
  protected String mOmega3;

  @Bindable
  protected String mOmega9;

  @Bindable
  protected String mRipeness;

  @Bindable
  protected String mSowingPeriod;

  @Bindable
  protected String mSowingRecommendation;

  /**
   * _localFieldCount is the number of observable fields the base ViewDataBinding tracks for change
   * listeners.
   */
  protected FragmentAgroPareArdentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout costilLayout, View divider, ItemView floweringContainer, ItemView growingContainer,
      ItemView harvestingContainer, ItemView itemOmega3, ItemView itemOmega9,
      ItemView showSowingContainer, ItemView sowingRecomendationContainer,
      LinearLayout springRegrowth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costilLayout = costilLayout;
    this.divider = divider;
    this.floweringContainer = floweringContainer;
    this.growingContainer = growingContainer;
    this.harvestingContainer = harvestingContainer;
    this.itemOmega3 = itemOmega3;
    this.itemOmega9 = itemOmega9;
    this.showSowingContainer = showSowingContainer;
    this.sowingRecomendationContainer = sowingRecomendationContainer;
    this.springRegrowth = springRegrowth;
  }

  /**
   * Implementations store the value, flag it as dirty and request a rebind, so the view updates on
   * the next binding pass rather than immediately.
   */
  public abstract void setAddingGrowthRegulator(@Nullable String addingGrowthRegulator);

  @Nullable
  public String getAddingGrowthRegulator() {
    return mAddingGrowthRegulator;
  }

  public abstract void setFloweringTime(@Nullable String floweringTime);

  @Nullable
  public String getFloweringTime() {
    return mFloweringTime;
  }

  public abstract void setGrowingSeason(@Nullable String growingSeason);

  @Nullable
  public String getGrowingSeason() {
    return mGrowingSeason;
  }

  public abstract void setOmega3(@Nullable String omega3);

  @Nullable
  public String getOmega3() {
    return mOmega3;
  }

  public abstract void setOmega9(@Nullable String omega9);

  @Nullable
  public String getOmega9() {
    return mOmega9;
  }

  public abstract void setRipeness(@Nullable String ripeness);

  @Nullable
  public String getRipeness() {
    return mRipeness;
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

  /**
   * attachToRoot follows LayoutInflater semantics. When it is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentAgroPareArdentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgroPareArdentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAgroPareArdentBinding>inflateInternal(inflater, R.layout.fragment_agro_pare_ardent, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params from XML are not resolved against a
   * container.
   */
  @NonNull
  public static FragmentAgroPareArdentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgroPareArdentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAgroPareArdentBinding>inflateInternal(inflater, R.layout.fragment_agro_pare_ardent, null, false, component);
  }

  /**
   * Expects a view already inflated from this same layout. The result is cast to this type.
   */
  public static FragmentAgroPareArdentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgroPareArdentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAgroPareArdentBinding)bind(component, view, R.layout.fragment_agro_pare_ardent);
  }
}
