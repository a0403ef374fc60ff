/*
 * Binds the fragment_hidden_trials_detail layout to a single nullable TrialItem. It exposes the
 * scatter chart, its container, two series labels and the two axis labels as fields. The static
 * inflate and bind methods return an instance for that layout. The setter comes from a subclass,
 * and getTrialItem returns the last stored item, or null before any call.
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
import kz.com.selvedex.chart.ScatterChart;
import kz.com.selvedex.fragment.trial.TrialsDemoSbsChartFragment;
import kz.com.selvedex.view.TypefacedTextView;
import kz.com.selvedex.view.VerticalTextView;

public abstract class FragmentHiddenTrialsDetailBinding extends ViewDataBinding {
  /**
   * The views are public so that callers can set up the chart and labels in code; this class fills
   * none of them from mTrialItem.
   */
  @NonNull
  public final ScatterChart chart;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final TypefacedTextView labelOther;

  @NonNull
  public final TypefacedTextView labelPioneer;

  @NonNull
  public final TypefacedTextView xLabel;

  @NonNull
  public final VerticalTextView yLabel;

  @Bindable
  protected TrialsDemoSbsChartFragment.TrialItem mTrialItem;

  /**
   * The views arrive already found by the subclass. This constructor only stores them next to the
   * base binding state.
   */
  protected FragmentHiddenTrialsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScatterChart chart, LinearLayout chartLayout,
      TypefacedTextView labelOther, TypefacedTextView labelPioneer, TypefacedTextView xLabel,
      VerticalTextView yLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.chartLayout = chartLayout;
    this.labelOther = labelOther;
    this.labelPioneer = labelPioneer;
    this.xLabel = xLabel;
    this.yLabel = yLabel;
  }

  /**
   * Accepts null, which clears the current item.
   */
  public abstract void setTrialItem(@Nullable TrialsDemoSbsChartFragment.TrialItem trialItem);

  @Nullable
  public TrialsDemoSbsChartFragment.TrialItem getTrialItem() {
    return mTrialItem;
  }

  @NonNull
  public static FragmentHiddenTrialsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHiddenTrialsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view is returned
    // detached.
    return ViewDataBinding.<FragmentHiddenTrialsDetailBinding>inflateInternal(inflater, R.layout.fragment_hidden_trials_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHiddenTrialsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHiddenTrialsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no container layout parameters are applied.
    return ViewDataBinding.<FragmentHiddenTrialsDetailBinding>inflateInternal(inflater, R.layout.fragment_hidden_trials_detail, null, false, component);
  }

  public static FragmentHiddenTrialsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHiddenTrialsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a fragment_hidden_trials_detail layout.
    return (FragmentHiddenTrialsDetailBinding)bind(component, view, R.layout.fragment_hidden_trials_detail);
  }
}
