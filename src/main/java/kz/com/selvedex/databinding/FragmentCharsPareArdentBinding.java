/*
 * Declares the binding type for the fragment_chars_pare_ardent layout. It exposes the layout's
 * single TypefacedTextView as the public field text, and one nullable String variable through
 * getText and an abstract setText. All inflate and bind overloads resolve to that layout id; those
 * without a component parameter use DataBindingUtil's default component.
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

public abstract class FragmentCharsPareArdentBinding extends ViewDataBinding {
    /**
     * Latest value given to setText; getText returns it even before a rebind has written it to the
     * view.
     */
    @Bindable
    protected String mText;
    @NonNull
    public final TypefacedTextView text;

    /**
     * The text view arrives from the implementation's bindings array and is stored final, so
     * callers can reach it directly.
     */
    protected FragmentCharsPareArdentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TypefacedTextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
    public abstract void setText(@Nullable String Text);

    @Nullable
    public String getText() {
        return mText;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentCharsPareArdentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCharsPareArdentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCharsPareArdentBinding)ViewDataBinding.<FragmentCharsPareArdentBinding>inflateInternal(inflater, R.layout.fragment_chars_pare_ardent, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCharsPareArdentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCharsPareArdentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCharsPareArdentBinding)ViewDataBinding.<FragmentCharsPareArdentBinding>inflateInternal(inflater, R.layout.fragment_chars_pare_ardent, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static FragmentCharsPareArdentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCharsPareArdentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCharsPareArdentBinding)bind(bindingComponent, view, R.layout.fragment_chars_pare_ardent);
    }
}
