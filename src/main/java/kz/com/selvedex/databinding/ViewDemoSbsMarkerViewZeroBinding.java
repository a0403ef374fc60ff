/*
 * Declares the typed binding for the zero-variant marker popup layout. It holds the views that
 * have ids, keeps the bindable trial, and offers static inflate and bind helpers tied to that
 * layout resource. How the trial reaches the views is left to the subclass's abstract setTrial.
 * Each helper without a component argument forwards to its sibling with DataBindingUtil's default
 * component.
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
import kz.com.selvedex.fragment.trial.TrialsDemoSbsChartFragment;
import kz.com.selvedex.view.TypefacedButton;
import kz.com.selvedex.view.TypefacedTextView;

public abstract class ViewDemoSbsMarkerViewZeroBinding extends ViewDataBinding {
    /**
     * Assigned once, from the views the subclass resolved by id.
     */
    @NonNull
    public final TypefacedButton btnMap;
    @NonNull
    public final LinearLayout chartPopup;
    @NonNull
    public final TypefacedTextView textHarvesting;
    @Bindable
    protected TrialsDemoSbsChartFragment.TrialItem mTrial;

    /**
     * _localFieldCount is the number of observable fields watched; the subclass passes 0.
     */
    protected ViewDemoSbsMarkerViewZeroBinding(Object _bindingComponent, View _root, int _localFieldCount, TypefacedButton btnMap,
        LinearLayout chartPopup, TypefacedTextView textHarvesting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMap = btnMap;
        this.chartPopup = chartPopup;
        this.textHarvesting = textHarvesting;
    }

    public abstract void setTrial(@Nullable TrialsDemoSbsChartFragment.TrialItem Trial);

    @Nullable
    public TrialsDemoSbsChartFragment.TrialItem getTrial() {
        return mTrial;
    }

    @NonNull
    public static ViewDemoSbsMarkerViewZeroBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDemoSbsMarkerViewZeroBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // left unattached.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_demo_sbs_marker_view_zero, root, attachToRoot, component);
    }

    @NonNull
    public static ViewDemoSbsMarkerViewZeroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDemoSbsMarkerViewZeroBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the view has no parent layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_demo_sbs_marker_view_zero, null, false, component);
    }

    public static ViewDemoSbsMarkerViewZeroBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewDemoSbsMarkerViewZeroBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from this layout; the cast assumes
        // the result is of this type.
        return (ViewDemoSbsMarkerViewZeroBinding)bind(component, view, R.layout.view_demo_sbs_marker_view_zero);
    }
}
