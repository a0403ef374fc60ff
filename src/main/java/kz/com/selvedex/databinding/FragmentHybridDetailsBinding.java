/*
 * Declares typed view references and three bindable strings for the fragment_hybrid_details
 * layout, along with the static entry points that create a binding from it. Each inflate and bind
 * overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). That twin calls the ViewDataBinding helpers with
 * R.layout.fragment_hybrid_details and casts the result to this type. The view fields are final
 * and set once in the constructor. The name, subtitle and title values live in protected fields: a
 * subclass's setters write them and the getters here only read them.
 */
package kz.com.selvedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import kz.com.selvedex.R;
import kz.com.selvedex.view.TypefacedTextView;

/**
 * Binding class for <code>fragment_hybrid_details</code>.
 */
public abstract class FragmentHybridDetailsBinding extends ViewDataBinding {
  /**
   * appBar and appbar are distinct fields, an AppBarLayout and a RelativeLayout, whose names
   * differ only in case.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final LinearLayout barTop;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout detailsRoot;

  @NonNull
  public final ImageView hibrydPhoto;

  @NonNull
  public final ImageView hybridIcon;

  @NonNull
  public final ImageView hybridIconBig;

  @NonNull
  public final FrameLayout hybridIconGroupSmall;

  @NonNull
  public final RelativeLayout iconGroupBig;

  @NonNull
  public final TypefacedTextView iconTextLabel;

  @NonNull
  public final TypefacedTextView iconTextLabelSmall;

  @NonNull
  public final View interceptorView;

  @NonNull
  public final TypefacedTextView labelNew;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FloatingActionMenu menu;

  @NonNull
  public final FloatingActionButton menuCalculate;

  @NonNull
  public final FloatingActionButton menuFav;

  @NonNull
  public final FloatingActionButton menuQuestion;

  @NonNull
  public final FloatingActionButton menuShare;

  @NonNull
  public final View overlayAnimation;

  @NonNull
  public final TypefacedTextView tagline;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final TypefacedTextView toolbarText;

  @NonNull
  public final TypefacedTextView topbarSubtitle;

  @NonNull
  public final TypefacedTextView topbarTitle;

  /**
   * All three bindable strings start as null. They are meant to be written through the subclass
   * setters, which also flag the matching view for rebinding; a direct write to the field skips
   * that.
   */
  @Bindable
  protected String mName;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mTitle;

  /**
   * Views arrive already cast, in this parameter order. Several parameters share a type, such as
   * the four FloatingActionButtons, so a swapped argument in a subclass still compiles and
   * silently binds the wrong view.
   */
  protected FragmentHybridDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RelativeLayout appbar, LinearLayout barTop, ImageView bgImage,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout detailsRoot, ImageView hibrydPhoto,
      ImageView hybridIcon, ImageView hybridIconBig, FrameLayout hybridIconGroupSmall,
      RelativeLayout iconGroupBig, TypefacedTextView iconTextLabel,
      TypefacedTextView iconTextLabelSmall, View interceptorView, TypefacedTextView labelNew,
      RecyclerView list, FloatingActionMenu menu, FloatingActionButton menuCalculate,
      FloatingActionButton menuFav, FloatingActionButton menuQuestion,
      FloatingActionButton menuShare, View overlayAnimation, TypefacedTextView tagline,
      Toolbar toolbar, RelativeLayout toolbarContent, TypefacedTextView toolbarText,
      TypefacedTextView topbarSubtitle, TypefacedTextView topbarTitle) {
    // _localFieldCount is the number of observable fields the binding tracks;
    // FragmentHybridDetailsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appbar = appbar;
    this.barTop = barTop;
    this.bgImage = bgImage;
    this.collapsingToolbar = collapsingToolbar;
    this.detailsRoot = detailsRoot;
    this.hibrydPhoto = hibrydPhoto;
    this.hybridIcon = hybridIcon;
    this.hybridIconBig = hybridIconBig;
    this.hybridIconGroupSmall = hybridIconGroupSmall;
    this.iconGroupBig = iconGroupBig;
    this.iconTextLabel = iconTextLabel;
    this.iconTextLabelSmall = iconTextLabelSmall;
    this.interceptorView = interceptorView;
    this.labelNew = labelNew;
    this.list = list;
    this.menu = menu;
    this.menuCalculate = menuCalculate;
    this.menuFav = menuFav;
    this.menuQuestion = menuQuestion;
    this.menuShare = menuShare;
    this.overlayAnimation = overlayAnimation;
    this.tagline = tagline;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
    this.toolbarText = toolbarText;
    this.topbarSubtitle = topbarSubtitle;
    this.topbarTitle = topbarTitle;
  }

  /**
   * Returns the last value given to setTitle, or null if it was never set. Reading it does not run
   * a pending bind.
   */
  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Abstract so the subclass can pair each assignment with its own dirty bit and rebind request.
   */
  public abstract void setName(@Nullable String name);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static FragmentHybridDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHybridDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding for its root view. attachToRoot
    // decides whether the new view is added to root.
    return (FragmentHybridDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hybrid_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHybridDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHybridDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and no attaching, so the caller must place the returned root
    // view in a container.
    return (FragmentHybridDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hybrid_details, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated fragment_hybrid_details layout, because the lookup is
   * made with that layout id.
   */
  public static FragmentHybridDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHybridDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Calls the inherited ViewDataBinding.bind with the layout id and casts the result to this
    // type.
    return (FragmentHybridDetailsBinding)bind(bindingComponent, view, R.layout.fragment_hybrid_details);
  }
}
