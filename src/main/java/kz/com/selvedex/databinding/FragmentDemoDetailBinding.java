/*
 * Declares the binding for the fragment_demo_detail layout. It exposes the two buttons and the
 * info container as final fields and holds one bindable DemoLatLng item, whose setter a subclass
 * implements. Every static inflate and bind overload routes to ViewDataBinding with
 * R.layout.fragment_demo_detail and casts the result to this type. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package kz.com.selvedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.demo.DemoMapFragment;
import kz.com.selvedex.view.TypefacedButton;

public abstract class FragmentDemoDetailBinding extends ViewDataBinding {
    @NonNull
    public final TypefacedButton btnContacts;
    @NonNull
    public final TypefacedButton btnHybrids;
    @NonNull
    public final LinearLayout containerInfo;
    /**
     * Returned by getDemoItem and written by the subclass's setDemoItem, which also schedules the
     * views to refresh.
     */
    @Bindable
    protected DemoMapFragment.DemoLatLng mDemoItem;

    protected FragmentDemoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TypefacedButton btnContacts, TypefacedButton btnHybrids, LinearLayout containerInfo) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        // The subclass here passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContacts = btnContacts;
        this.btnHybrids = btnHybrids;
        this.containerInfo = containerInfo;
    }
    public abstract void setDemoItem(@Nullable DemoMapFragment.DemoLatLng DemoItem);
    @Nullable
    public DemoMapFragment.DemoLatLng getDemoItem() {
        return mDemoItem;
    }
    @NonNull
    public static FragmentDemoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDemoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return (FragmentDemoDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_demo_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDemoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDemoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root is unattached and has no layout
        // parameters from a container.
        return (FragmentDemoDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_demo_detail, null, false, bindingComponent);
    }
    public static FragmentDemoDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDemoDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view instead of inflating one. The cast needs view to be the
        // root of this layout.
        return (FragmentDemoDetailBinding)bind(bindingComponent, view, R.layout.fragment_demo_detail);
    }
}
