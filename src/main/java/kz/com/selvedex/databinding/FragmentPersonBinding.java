/*
 * Declares the seven views and seven bindable variables of the person layout, plus the static
 * factories that create a binding for it. The views are final fields filled once by the
 * constructor. The variables are protected fields that a concrete subclass assigns in its setters,
 * while the getters here only read them back. inflate builds the view tree of the person layout,
 * and bind attaches to a view tree that was already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component.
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

import de.hdodenhof.circleimageview.CircleImageView;

import kz.com.selvedex.R;
import kz.com.selvedex.view.TypefacedButton;
import kz.com.selvedex.view.TypefacedTextView;

public abstract class FragmentPersonBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedButton btnAddToContacts;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TypefacedTextView mail;

  @NonNull
  public final TypefacedTextView name;

  @NonNull
  public final TypefacedTextView phone;

  @NonNull
  public final TypefacedTextView position;

  @NonNull
  public final TypefacedTextView region;

  /**
   * These variables stay null until a subclass setter stores a value, and the subclass's
   * executeBindings reads them from here.
   */
  @Bindable
  protected String mName;

  @Bindable
  protected String mPosition;

  @Bindable
  protected String mRegion;

  @Bindable
  protected String mPhone;

  @Bindable
  protected String mMail;

  @Bindable
  protected String mImage;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass constructor casts each view from its mapped slot before passing it in.
   * _localFieldCount goes straight through to ViewDataBinding.
   */
  protected FragmentPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedButton btnAddToContacts, CircleImageView image, TypefacedTextView mail,
      TypefacedTextView name, TypefacedTextView phone, TypefacedTextView position,
      TypefacedTextView region) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToContacts = btnAddToContacts;
    this.image = image;
    this.mail = mail;
    this.name = name;
    this.phone = phone;
    this.position = position;
    this.region = region;
  }

  /**
   * The setters are abstract so that the concrete binding can record which value changed and
   * schedule a rebind, which a plain field write would not do.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setPosition(@Nullable String position);

  @Nullable
  public String getPosition() {
    return mPosition;
  }

  public abstract void setRegion(@Nullable String region);

  @Nullable
  public String getRegion() {
    return mRegion;
  }

  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  public abstract void setMail(@Nullable String mail);

  @Nullable
  public String getMail() {
    return mMail;
  }

  public abstract void setImage(@Nullable String image);

  @Nullable
  public String getImage() {
    return mImage;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged. When attachToRoot is true, the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonBinding>inflateInternal(inflater, R.layout.fragment_person, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated with a null root and attachToRoot set to false,
    // as in the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component argument is forwarded as given. The non-deprecated overloads always supply the
    // default component here.
    return ViewDataBinding.<FragmentPersonBinding>inflateInternal(inflater, R.layout.fragment_person, null, false, component);
  }

  public static FragmentPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of a person layout.
    return (FragmentPersonBinding)bind(component, view, R.layout.fragment_person);
  }
}
