/*
 * Declares the typed binding for the trades marker popup: four buttons and four labels, all found
 * by id, plus one bindable int named stub. setStub is abstract, and getStub returns the stored
 * value, which is 0 until set. The static helpers inflate or bind the view_trades_marker_view
 * layout. Each helper without a component argument passes DataBindingUtil's default component to
 * its sibling.
 */
package kz.com.selvedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;
import kz.com.selvedex.view.TypefacedButton;
import kz.com.selvedex.view.TypefacedTextView;

public abstract class ViewTradesMarkerViewBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final TypefacedButton btnCompare;
    @NonNull
    public final TypefacedButton btnData;
    @NonNull
    public final TypefacedButton btnHybrid;
    @NonNull
    public final TypefacedButton btnMore;
    @NonNull
    public final TypefacedTextView lblCount;
    @NonNull
    public final TypefacedTextView lblMaxProductivity;
    @NonNull
    public final TypefacedTextView lblProductivity;
    @NonNull
    public final TypefacedTextView lblTitle;
    /**
     * A primitive int, so it holds 0 before any setStub and cannot be null.
     */
    @Bindable
    protected int mStub;

    /**
     * _localFieldCount is the count of watched observable fields; the subclass passes 0.
     */
    protected ViewTradesMarkerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TypefacedButton btnCompare,
        TypefacedButton btnData, TypefacedButton btnHybrid, TypefacedButton btnMore,
        TypefacedTextView lblCount, TypefacedTextView lblMaxProductivity,
        TypefacedTextView lblProductivity, TypefacedTextView lblTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCompare = btnCompare;
        this.btnData = btnData;
        this.btnHybrid = btnHybrid;
        this.btnMore = btnMore;
        this.lblCount = lblCount;
        this.lblMaxProductivity = lblMaxProductivity;
        this.lblProductivity = lblProductivity;
        this.lblTitle = lblTitle;
    }

    /**
     * Takes a primitive int, so boxed callers must unbox first.
     */
    public abstract void setStub(int Stub);

    public int getStub() {
        return mStub;
    }

    @NonNull
    public static ViewTradesMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTradesMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_trades_marker_view, root, attachToRoot, component);
    }

    @NonNull
    public static ViewTradesMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTradesMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_trades_marker_view, null, false, component);
    }

    public static ViewTradesMarkerViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewTradesMarkerViewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from view_trades_marker_view.
        return (ViewTradesMarkerViewBinding)bind(component, view, R.layout.view_trades_marker_view);
    }
}
