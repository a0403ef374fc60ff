/*
 * Binds the fragment_exp_sun layout to three integer scores and exposes its three ItemView rows as
 * fields. The static inflate and bind methods return an instance for that layout. A subclass
 * supplies the setters, which store a score and schedule a view refresh. The getters return the
 * stored score, which is 0 before any setter runs.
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

public abstract class FragmentExpSunBinding extends ViewDataBinding {
  @NonNull
  public final ItemView itemSunPhomopsis;

  @NonNull
  public final ItemView itemSunWhiteRotFlower;

  @NonNull
  public final ItemView itemSunWhiteRotStem;

  /**
   * Each getter returns its field unchanged. The subclass updates the field before marking the
   * matching row dirty.
   */
  @Bindable
  protected int mFomopsys;

  @Bindable
  protected int mStemGnil;

  @Bindable
  protected int mWhiteGnil;

  protected FragmentExpSunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemView itemSunPhomopsis, ItemView itemSunWhiteRotFlower, ItemView itemSunWhiteRotStem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSunPhomopsis = itemSunPhomopsis;
    this.itemSunWhiteRotFlower = itemSunWhiteRotFlower;
    this.itemSunWhiteRotStem = itemSunWhiteRotStem;
  }

  public abstract void setFomopsys(int fomopsys);

  public int getFomopsys() {
    return mFomopsys;
  }

  public abstract void setStemGnil(int stemGnil);

  public int getStemGnil() {
    return mStemGnil;
  }

  public abstract void setWhiteGnil(int whiteGnil);

  public int getWhiteGnil() {
    return mWhiteGnil;
  }

  @NonNull
  public static FragmentExpSunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, the same as calling the deprecated overload with
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExpSunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout parameters and the inflated view is
    // returned detached.
    return ViewDataBinding.<FragmentExpSunBinding>inflateInternal(inflater, R.layout.fragment_exp_sun, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpSunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExpSunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no container layout parameters until it is added to one.
    return ViewDataBinding.<FragmentExpSunBinding>inflateInternal(inflater, R.layout.fragment_exp_sun, null, false, component);
  }

  public static FragmentExpSunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpSunBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_exp_sun layout.
    return (FragmentExpSunBinding)bind(component, view, R.layout.fragment_exp_sun);
  }
}
