/*
 * Declares the bindable state and view handles for the sowing-time corn layout, and leaves the
 * five setters to a concrete subclass that also applies the values to the views. The constructor
 * stores the five ItemView rows it is given, and the getters return the protected flags directly.
 * The static inflate and bind methods create or wrap an instance for
 * R.layout.fragment_sowing_time_corn, using DataBindingUtil.getDefaultComponent when no component
 * is passed.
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

public abstract class FragmentSowingTimeCornBinding extends ViewDataBinding {
  @NonNull
  public final ItemView sowingTimeEarly;

  @NonNull
  public final ItemView sowingTimeLate;

  @NonNull
  public final ItemView sowingTimeOptimal;

  @NonNull
  public final ItemView sowingTimeVeryLate;

  @NonNull
  public final ItemView sowingTomeVeryEarly;

  /**
   * The five flags start false, and the getters below read them without any synchronization.
   */
  @Bindable
  protected boolean mSowingTimeEarly;

  @Bindable
  protected boolean mSowingTimeLate;

  @Bindable
  protected boolean mSowingTimeOptimal;

  @Bindable
  protected boolean mSowingTimeVeryEarly;

  @Bindable
  protected boolean mSowingTimeVeryLate;

  /**
   * Parameter order is early, late, optimal, very late, very early. Callers must keep exactly this
   * order, since all five share the ItemView type and a mix-up would not show as a type error.
   */
  protected FragmentSowingTimeCornBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemView sowingTimeEarly, ItemView sowingTimeLate, ItemView sowingTimeOptimal,
      ItemView sowingTimeVeryLate, ItemView sowingTomeVeryEarly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sowingTimeEarly = sowingTimeEarly;
    this.sowingTimeLate = sowingTimeLate;
    this.sowingTimeOptimal = sowingTimeOptimal;
    this.sowingTimeVeryLate = sowingTimeVeryLate;
    this.sowingTomeVeryEarly = sowingTomeVeryEarly;
  }

  public boolean getSowingTimeVeryEarly() {
    return mSowingTimeVeryEarly;
  }

  public boolean getSowingTimeEarly() {
    return mSowingTimeEarly;
  }

  public boolean getSowingTimeOptimal() {
    return mSowingTimeOptimal;
  }

  public boolean getSowingTimeLate() {
    return mSowingTimeLate;
  }

  public boolean getSowingTimeVeryLate() {
    return mSowingTimeVeryLate;
  }

  /**
   * The setters are abstract so that the concrete binding can mark the matching dirty bit and
   * schedule a rebind along with storing the value.
   */
  public abstract void setSowingTimeEarly(boolean sowingTimeEarly);

  public abstract void setSowingTimeLate(boolean sowingTimeLate);

  public abstract void setSowingTimeOptimal(boolean sowingTimeOptimal);

  public abstract void setSowingTimeVeryEarly(boolean sowingTimeVeryEarly);

  public abstract void setSowingTimeVeryLate(boolean sowingTimeVeryLate);

  @NonNull
  public static FragmentSowingTimeCornBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSowingTimeCornBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // With a null parent, the layout params declared on the XML root are not applied to the
    // inflated view.
    return (FragmentSowingTimeCornBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sowing_time_corn, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentSowingTimeCornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, its layout params apply to the inflated root even when attachToRoot is false.
    // Passing true also adds the root to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSowingTimeCornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (FragmentSowingTimeCornBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sowing_time_corn, root, attachToRoot, _bindingComponent);
  }

  public static FragmentSowingTimeCornBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one, and casts the
    // result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSowingTimeCornBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (FragmentSowingTimeCornBinding)bind(_bindingComponent, view, R.layout.fragment_sowing_time_corn);
  }
}
