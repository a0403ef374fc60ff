/*
 * Declares the three views and eight bindable variables of the corn recommendation layout, plus
 * the static factories that inflate or bind that layout. The views are final fields set once by
 * the constructor. The variables are protected fields that a concrete subclass assigns through the
 * abstract setters, and the getters here just return them. There are two strings, each paired with
 * a boolean, and four ints in min and max pairs. The factories without a component argument pass
 * DataBindingUtil's default component.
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
import kz.com.selvedex.view.RangeView;
import kz.com.selvedex.view.TypefacedTextView;

public abstract class FragmentRecomCornBinding extends ViewDataBinding {
  @NonNull
  public final RangeView cornRecomEnoughHumidity;

  @NonNull
  public final RangeView cornRecomNotEnoughHumidity;

  @NonNull
  public final TypefacedTextView cornRecomText;

  /**
   * The string variables are null until their setters run, and the subclass's binding pass reads
   * them from these fields.
   */
  @Bindable
  protected String mRecommendation;

  /**
   * These booleans are primitives, so they read false before any set rather than null.
   */
  @Bindable
  protected boolean mRecommendationIsEmpty;

  @Bindable
  protected String mComment;

  @Bindable
  protected boolean mCommentIsEmpty;

  /**
   * The four ints read 0 until set, and each is stored exactly as the subclass setter receives it.
   */
  @Bindable
  protected int mEnoughWaterValueMin;

  @Bindable
  protected int mEnoughWaterValueMax;

  @Bindable
  protected int mNotEnoughWaterValueMin;

  @Bindable
  protected int mNotEnoughWaterValueMax;

  /**
   * The subclass constructor casts the three views from their mapped slots and passes them in,
   * while _localFieldCount goes through to ViewDataBinding.
   */
  protected FragmentRecomCornBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RangeView cornRecomEnoughHumidity, RangeView cornRecomNotEnoughHumidity,
      TypefacedTextView cornRecomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cornRecomEnoughHumidity = cornRecomEnoughHumidity;
    this.cornRecomNotEnoughHumidity = cornRecomNotEnoughHumidity;
    this.cornRecomText = cornRecomText;
  }

  public abstract void setRecommendation(@Nullable String recommendation);

  @Nullable
  public String getRecommendation() {
    return mRecommendation;
  }

  /**
   * This boolean is a separate variable with its own setter and is not computed from the
   * recommendation string in this class.
   */
  public abstract void setRecommendationIsEmpty(boolean recommendationIsEmpty);

  public boolean getRecommendationIsEmpty() {
    return mRecommendationIsEmpty;
  }

  public abstract void setComment(@Nullable String comment);

  @Nullable
  public String getComment() {
    return mComment;
  }

  public abstract void setCommentIsEmpty(boolean commentIsEmpty);

  public boolean getCommentIsEmpty() {
    return mCommentIsEmpty;
  }

  /**
   * The min and max values are set one at a time through separate setters, so each pair is updated
   * in two calls.
   */
  public abstract void setEnoughWaterValueMin(int enoughWaterValueMin);

  public int getEnoughWaterValueMin() {
    return mEnoughWaterValueMin;
  }

  public abstract void setEnoughWaterValueMax(int enoughWaterValueMax);

  public int getEnoughWaterValueMax() {
    return mEnoughWaterValueMax;
  }

  public abstract void setNotEnoughWaterValueMin(int notEnoughWaterValueMin);

  public int getNotEnoughWaterValueMin() {
    return mNotEnoughWaterValueMin;
  }

  public abstract void setNotEnoughWaterValueMax(int notEnoughWaterValueMax);

  public int getNotEnoughWaterValueMax() {
    return mNotEnoughWaterValueMax;
  }

  @NonNull
  public static FragmentRecomCornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged, and when attachToRoot is true the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecomCornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecomCornBinding>inflateInternal(inflater, R.layout.fragment_recom_corn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecomCornBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached, with a null root and attachToRoot set
    // to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecomCornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecomCornBinding>inflateInternal(inflater, R.layout.fragment_recom_corn, null, false, component);
  }

  public static FragmentRecomCornBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecomCornBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of the corn
    // recommendation layout.
    return (FragmentRecomCornBinding)bind(component, view, R.layout.fragment_recom_corn);
  }
}
