/*
 * Holds view handles and one nullable bindable TrialItem for the view_demo_sbs_marker_view layout,
 * and leaves the setter abstract for a concrete subclass that applies the trial to the views. The
 * constructor stores the five views it is given, and getTrial returns the stored item directly.
 * The static inflate and bind overloads create or wrap an instance, using
 * DataBindingUtil.getDefaultComponent when no component is passed.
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
import kz.com.selvedex.fragment.trial.TrialsDemoSbsChartFragment;
import kz.com.selvedex.view.TypefacedButton;
import kz.com.selvedex.view.TypefacedTextView;

public abstract class ViewDemoSbsMarkerViewBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView btnHybrid;

  @NonNull
  public final TypefacedButton btnMap;

  @NonNull
  public final LinearLayout chartPopup;

  @NonNull
  public final TypefacedTextView textHarvesting;

  @NonNull
  public final TypefacedTextView textHybridName;

  /**
   * Null until setTrial is called, and it can be set back to null, so readers of getTrial must
   * handle null.
   */
  @Bindable
  protected TrialsDemoSbsChartFragment.TrialItem mTrial;

  /**
   * Three parameters share the TypefacedTextView type, so passing btnHybrid, textHarvesting and
   * textHybridName in a different order would not show as a type error.
   */
  protected ViewDemoSbsMarkerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView btnHybrid, TypefacedButton btnMap, LinearLayout chartPopup,
      TypefacedTextView textHarvesting, TypefacedTextView textHybridName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHybrid = btnHybrid;
    this.btnMap = btnMap;
    this.chartPopup = chartPopup;
    this.textHarvesting = textHarvesting;
    this.textHybridName = textHybridName;
  }

  @Nullable
  public TrialsDemoSbsChartFragment.TrialItem getTrial() {
    return mTrial;
  }

  public abstract void setTrial(@Nullable TrialsDemoSbsChartFragment.TrialItem trial);

  @NonNull
  public static ViewDemoSbsMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overloads inflate a detached view whose XML root layout params are not
    // applied, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDemoSbsMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ViewDemoSbsMarkerViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_demo_sbs_marker_view, null, false, _bindingComponent);
  }

  @NonNull
  public static ViewDemoSbsMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, its layout params apply to the inflated root. attachToRoot decides whether
    // the root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDemoSbsMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ViewDemoSbsMarkerViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_demo_sbs_marker_view, root, attachToRoot, _bindingComponent);
  }

  public static ViewDemoSbsMarkerViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_demo_sbs_marker_view instead of inflating one, and
    // casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDemoSbsMarkerViewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ViewDemoSbsMarkerViewBinding)bind(_bindingComponent, view, R.layout.view_demo_sbs_marker_view);
  }
}
