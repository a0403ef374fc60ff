/*
 * Declares the binding for the fragment_instr_inoculants layout: one text view and one bindable
 * instruction string. The view is set once in the constructor. The instruction is read through
 * getInstruction and written by a subclass's setInstruction. The static inflate and bind overloads
 * forward to their deprecated variants with DataBindingUtil's default component and cast the
 * library result to this type.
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
import kz.com.selvedex.view.TypefacedTextView;

/**
 * Binding class for <code>fragment_instr_inoculants</code>.
 */
public abstract class FragmentInstrInoculantsBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView text;

  /**
   * Null until setInstruction runs. The getter returns it without waiting for a pending bind.
   */
  @Bindable
  protected String mInstruction;

  protected FragmentInstrInoculantsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypefacedTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @Nullable
  public String getInstruction() {
    return mInstruction;
  }

  /**
   * Abstract so the subclass can both store the value and schedule the text to be rebound.
   */
  public abstract void setInstruction(@Nullable String instruction);

  @NonNull
  public static FragmentInstrInoculantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInstrInoculantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentInstrInoculantsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_instr_inoculants, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentInstrInoculantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInstrInoculantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached, so the caller must add the root view to a
    // container.
    return (FragmentInstrInoculantsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_instr_inoculants, null, false, bindingComponent);
  }

  public static FragmentInstrInoculantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInstrInoculantsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of this layout, because the cast assumes the library returns a
    // binding made for it.
    return (FragmentInstrInoculantsBinding)bind(bindingComponent, view, R.layout.fragment_instr_inoculants);
  }
}
