/*
 * Binds the fragment_exp_corn layout to four integer scores, one for each tolerance row, and
 * exposes the four ItemView rows as fields. The static inflate and bind methods produce an
 * instance for that layout. A concrete subclass implements the abstract setters, which store a
 * score and schedule a view refresh. The getters only read back the last stored value. Callers get
 * an instance through inflate or bind and then call the setters. The views change on the next
 * binding pass, not inside the setter.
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

public abstract class FragmentExpCornBinding extends ViewDataBinding {
  @NonNull
  public final ItemView itemCornToleranceDustyBunt;

  @NonNull
  public final ItemView itemCornToleranceEarlieBasalFit;

  @NonNull
  public final ItemView itemCornToleranceHelminthosporium;

  @NonNull
  public final ItemView itemCornToleranceLateBasalFit;

  /**
   * Each score starts at 0 until its setter runs. The subclass writes the field before marking the
   * row dirty, so a getter returns the new value at once, even while the views still show the old
   * one.
   */
  @Bindable
  protected int mDustyBunt;

  @Bindable
  protected int mEarlieBasalFit;

  @Bindable
  protected int mHelminthosporium;

  @Bindable
  protected int mLateBasalFit;

  protected FragmentExpCornBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemView itemCornToleranceDustyBunt, ItemView itemCornToleranceEarlieBasalFit,
      ItemView itemCornToleranceHelminthosporium, ItemView itemCornToleranceLateBasalFit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCornToleranceDustyBunt = itemCornToleranceDustyBunt;
    this.itemCornToleranceEarlieBasalFit = itemCornToleranceEarlieBasalFit;
    this.itemCornToleranceHelminthosporium = itemCornToleranceHelminthosporium;
    this.itemCornToleranceLateBasalFit = itemCornToleranceLateBasalFit;
  }

  /**
   * The shown subclass implements this by storing the value, notifying property observers and
   * requesting a rebind; the getter below reads the same field back.
   */
  public abstract void setDustyBunt(int dustyBunt);

  public int getDustyBunt() {
    return mDustyBunt;
  }

  public abstract void setEarlieBasalFit(int earlieBasalFit);

  public int getEarlieBasalFit() {
    return mEarlieBasalFit;
  }

  public abstract void setHelminthosporium(int helminthosporium);

  public int getHelminthosporium() {
    return mHelminthosporium;
  }

  public abstract void setLateBasalFit(int lateBasalFit);

  public int getLateBasalFit() {
    return mLateBasalFit;
  }

  @NonNull
  public static FragmentExpCornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the overload that takes one, so this form and
    // the deprecated one inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExpCornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as the prospective parent. When attachToRoot
    // is false, root only supplies layout parameters and the returned view stays detached.
    return ViewDataBinding.<FragmentExpCornBinding>inflateInternal(inflater, R.layout.fragment_exp_corn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpCornBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExpCornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the returned root view has no container layout parameters until
    // it is added to one.
    return ViewDataBinding.<FragmentExpCornBinding>inflateInternal(inflater, R.layout.fragment_exp_corn, null, false, component);
  }

  public static FragmentExpCornBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpCornBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_exp_corn layout.
    return (FragmentExpCornBinding)bind(component, view, R.layout.fragment_exp_corn);
  }
}
