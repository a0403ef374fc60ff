/*
 * Declares the binding for fragment_dialog_login. It exposes the login button, the close image and
 * two ClearableEditText fields as final view references, and holds a bindable LoginModel for a
 * subclass to set. The inflate and bind overloads route to ViewDataBinding with
 * R.layout.fragment_dialog_login and cast the result to this type. When the caller gives no
 * component, they use DataBindingUtil's default one.
 */
package kz.com.selvedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.trial.hidden.HiddenLoginDialogFragment;
import kz.com.selvedex.view.ClearableEditText;
import kz.com.selvedex.view.TypefacedButton;

public abstract class FragmentDialogLoginBinding extends ViewDataBinding {
    @NonNull
    public final TypefacedButton btnLogin;
    @NonNull
    public final ImageView buttonClose;
    @NonNull
    public final ClearableEditText editLogin;
    @NonNull
    public final ClearableEditText editPassword;
    /**
     * Returned by getModel and written only through the abstract setModel, whose implementation
     * decides how the views react.
     */
    @Bindable
    protected HiddenLoginDialogFragment.LoginModel mModel;

    protected FragmentDialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TypefacedButton btnLogin, ImageView buttonClose, ClearableEditText editLogin, ClearableEditText editPassword) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.buttonClose = buttonClose;
        this.editLogin = editLogin;
        this.editPassword = editPassword;
    }
    public abstract void setModel(@Nullable HiddenLoginDialogFragment.LoginModel Model);
    @Nullable
    public HiddenLoginDialogFragment.LoginModel getModel() {
        return mModel;
    }
    @NonNull
    public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates against root. With attachToRoot false, root only supplies layout parameters and
        // the view is not added to it.
        return (FragmentDialogLoginBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root view gets no container layout parameters and is not
        // attached anywhere.
        return (FragmentDialogLoginBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_login, null, false, bindingComponent);
    }
    public static FragmentDialogLoginBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDialogLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view tree instead of inflating one. The cast needs view to be the root
        // of this layout.
        return (FragmentDialogLoginBinding)bind(bindingComponent, view, R.layout.fragment_dialog_login);
    }
}
