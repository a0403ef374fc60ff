/*
 * Writes one TrialItem into a marker popup: the hybrid name, sowing norm, harvest density,
 * dumping-off, humidity and rounded productivity. The constructor finds the views with
 * mapBindings, clears their tags, then calls invalidateAll so that a first pass is scheduled.
 * setTrial and invalidateAll set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits, and rewrites every text view when either bit
 * is set.
 */
package kz.com.selvedex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.com.selvedex.R;

public class ViewDemoSbsMarkerViewBindingImpl extends ViewDemoSbsMarkerViewBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places the two views that have ids but no expression at slots 8 and 9 of the bindings array,
     * after the root and the bound views.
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
     * mboundView3 to mboundView7 are bound text views that have no id, so they are reached only
     * through their slots in the bindings array.
     */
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

    public ViewDemoSbsMarkerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, matching the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewDemoSbsMarkerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. Slot 0 is the root
        // LinearLayout, and the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (kz.com.selvedex.view.TypefacedTextView) bindings[1]
            , (kz.com.selvedex.view.TypefacedButton) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (kz.com.selvedex.view.TypefacedTextView) bindings[8]
            , (kz.com.selvedex.view.TypefacedTextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find this view, leaving the view's tag free for
        // other code.
        this.btnHybrid.setTag(null);
        this.chartPopup.setTag(null);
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
        this.textHybridName.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Must run last, because the pass it schedules reads every view field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value drops to 0x2, and a
                // pending 0x1 is replaced. Bit 0x2 alone still passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left unconsumed by executeBindings counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the trial's variable id, the same one passed to notifyPropertyChanged. Any other
        // id returns false. A value of another type fails the cast with ClassCastException.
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
        // Only the flag update is locked; the field write itself happens outside the lock.
        this.mTrial = Trial;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setTrial arriving mid-pass sets
            // fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kz.com.selvedex.fragment.trial.TrialsDemoSbsChartFragment.TrialItem trial = mTrial;
        java.lang.String trialHybridName = null;
        int trialSowingNorm = 0;
        int trialDensityHarvesting = 0;
        float trialHumidity = 0f;
        java.lang.String trialDumpingOff = null;
        float trialProductivity = 0f;
        float trialProductivityRounded = 0f;

        // The 0x3 mask covers both a new trial (0x1) and invalidateAll (0x2); either one refreshes
        // all views alike.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null trial the defaults stay, so the numeric views read "0" or "0.0" and
                // dumping-off, passed through String.valueOf(Object), reads "null".
                if (trial != null) {
                    // read trial.hybrid_name
                    trialHybridName = trial.mHybridName;
                    // read trial.productivity
                    trialProductivity = trial.mProductivity;
                    // read trial.dumping_off
                    trialDumpingOff = trial.mDumpingOff;
                    // read trial.sowingNorm
                    trialSowingNorm = trial.mSowingNorm;
                    // read trial.density_harvesting
                    trialDensityHarvesting = trial.mDensityHarvesting;
                    // read trial.humidity
                    trialHumidity = trial.mHumidity;
                }


                // productivity rounded to one decimal place
                trialProductivityRounded = Math.round(trialProductivity * (10)) / 10f;

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The hybrid name is written to both btnHybrid and textHybridName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnHybrid, trialHybridName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, java.lang.String.valueOf(trialSowingNorm));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, java.lang.String.valueOf(trialDensityHarvesting));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, java.lang.String.valueOf(trialDumpingOff));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, java.lang.String.valueOf(trialHumidity));
            // For example, productivity 7.26 becomes 72.6, which rounds to the int 73; dividing by
            // 10f gives 7.3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, java.lang.String.valueOf(trialProductivityRounded));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHybridName, trialHybridName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trial
        flag 1 (0x2L): null
    flag mapping end*/
}
