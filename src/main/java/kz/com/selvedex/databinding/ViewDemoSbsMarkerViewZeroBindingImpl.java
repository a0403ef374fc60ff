/*
 * Writes one TrialItem into the zero-variant marker popup: hybrid name, company, sowing norm,
 * harvest density, dumping-off, humidity and productivity rounded to one decimal. The constructor
 * resolves the views through mapBindings, clears their tags and calls invalidateAll. setTrial and
 * invalidateAll set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings takes and clears those bits, then rewrites all seven text views if either bit is
 * set.
 */
package kz.com.selvedex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.com.selvedex.R;

public class ViewDemoSbsMarkerViewZeroBindingImpl extends ViewDemoSbsMarkerViewZeroBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the two id-bearing views without expressions at slots 8 and 9, after the root at slot 0
     * and the seven bound text views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_harvesting, 8);
        sViewsWithIds.put(R.id.btn_map, 9);
    }
    /**
     * mboundView1 to mboundView7 are the bound text views without ids, reachable only through
     * their bindings slots.
     */
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView1;
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView2;
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView3;
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView4;
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView5;
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView6;
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView7;

    public ViewDemoSbsMarkerViewZeroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, covering every index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewDemoSbsMarkerViewZeroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order of btnMap, chartPopup and textHarvesting. The
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (kz.com.selvedex.view.TypefacedButton) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (kz.com.selvedex.view.TypefacedTextView) bindings[8]
            );
        // Clears the tag mapBindings used to locate the view, for this and each bound view below.
        this.chartPopup.setTag(null);
        this.mboundView1 = (kz.com.selvedex.view.TypefacedTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (kz.com.selvedex.view.TypefacedTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (kz.com.selvedex.view.TypefacedTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (kz.com.selvedex.view.TypefacedTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (kz.com.selvedex.view.TypefacedTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (kz.com.selvedex.view.TypefacedTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (kz.com.selvedex.view.TypefacedTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Runs last, so the pass it schedules finds every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x2, which alone still passes the 0x3
                // test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass has yet to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 (trial) is accepted; other ids return false. A non-TrialItem value throws
        // ClassCastException at the cast.
        if (15 == variableId) {
            setTrial((kz.com.selvedex.fragment.trial.TrialsDemoSbsChartFragment.TrialItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrial(@Nullable kz.com.selvedex.fragment.trial.TrialsDemoSbsChartFragment.TrialItem Trial) {
        // The field is written outside the lock; only the dirty bit is set inside it.
        this.mTrial = Trial;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the trial property before the rebind is scheduled.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock means a setTrial made during the pass
            // leaves its own bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kz.com.selvedex.fragment.trial.TrialsDemoSbsChartFragment.TrialItem trial = mTrial;
        java.lang.String trialHybridName = null;
        float trialHumidity = 0f;
        int trialSowingNorm = 0;
        java.lang.String trialDumpingOff = null;
        int trialDensityHarvesting = 0;
        java.lang.String trialCompany = null;
        float trialProductivity = 0f;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null trial leaves the defaults: numbers show "0" or "0.0", and dumping-off
                // shows "null" through String.valueOf(Object).
                if (trial != null) {
                    // read trial.hybrid_name
                    trialHybridName = trial.mHybridName;
                    // read trial.humidity
                    trialHumidity = trial.mHumidity;
                    // read trial.sowingNorm
                    trialSowingNorm = trial.mSowingNorm;
                    // read trial.dumping_off
                    trialDumpingOff = trial.mDumpingOff;
                    // read trial.density_harvesting
                    trialDensityHarvesting = trial.mDensityHarvesting;
                    // read trial.company
                    trialCompany = trial.mCompany;
                    // read trial.productivity
                    trialProductivity = trial.mProductivity;
                }

        }
        // Either bit refreshes every view. Productivity is rounded inline: 4.84 becomes 48.4,
        // which rounds to the int 48; dividing by 10f gives 4.8.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, trialHybridName);
            // Company is shown only by this zero variant, in slot 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, trialCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, java.lang.String.valueOf(trialSowingNorm));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, java.lang.String.valueOf(trialDensityHarvesting));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, java.lang.String.valueOf(trialDumpingOff));
            // Humidity is printed as a float, so 14f reads "14.0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, java.lang.String.valueOf(trialHumidity));
            // productivity rounded to one decimal place
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, java.lang.String.valueOf(Math.round(trialProductivity * (10)) / 10f));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trial
        flag 1 (0x2L): null
    flag mapping end*/
}
