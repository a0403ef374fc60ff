/*
 * Implements the agro winter binding by pushing seven String variables into seven text views,
 * redrawing only the views whose value changed. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock, reports the property change and asks for a rebind.
 * executeBindings later snapshots and clears those bits, then calls setText only for views whose
 * own bit, or the shared bit 0x80, is set. The constructor locates all sixteen views, clears their
 * tags and calls invalidateAll, so the first pass writes every text view. Each method that touches
 * mDirtyFlags does so inside synchronized(this).
 */
package kz.com.selvedex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;

public class FragmentAgroPareWinterBindingImpl extends FragmentAgroPareWinterBinding {

    /**
     * Null because the layout has no included layouts to wire up.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 15 of the bindings array; slots 0 to 7 hold the root and the
        // seven text views, which mapBindings finds by their binding tags instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_sowing_recommendation, 8);
        sViewsWithIds.put(R.id.item_sowing_period, 9);
        sViewsWithIds.put(R.id.item_autumn_growth, 10);
        sViewsWithIds.put(R.id.item_spring_stand_density, 11);
        sViewsWithIds.put(R.id.item_adding_growth_regulator, 12);
        sViewsWithIds.put(R.id.spring_regrowth, 13);
        sViewsWithIds.put(R.id.item_flowering_time, 14);
        sViewsWithIds.put(R.id.item_harvesting_period, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView7 each show one String variable; executeBindings pairs them as 1
     * sowingRecommendation, 2 sowingPeriod, 3 autumnGrowth, 4 springStandDensity, 5
     * addingGrowthRegulator, 6 floweringTime, 7 harvestingPeriod.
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

    public FragmentAgroPareWinterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each indexed view from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAgroPareWinterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because no observable objects are tracked. The slot indices
        // must agree with sViewsWithIds; for example, item_adding_growth_regulator sits at slot 12
        // and is passed first.
        super(bindingComponent, root, 0
            , (kz.com.selvedex.view.ItemView) bindings[12]
            , (kz.com.selvedex.view.ItemView) bindings[10]
            , (kz.com.selvedex.view.ItemView) bindings[14]
            , (kz.com.selvedex.view.ItemView) bindings[15]
            , (kz.com.selvedex.view.ItemView) bindings[9]
            , (kz.com.selvedex.view.ItemView) bindings[8]
            , (kz.com.selvedex.view.ItemView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared after lookup; the root then gets the binding's own tag
        // through setRootTag.
        this.mboundView0.setTag(null);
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
        // Runs last, after every view field is assigned, because it schedules a pass that writes
        // into those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 7 alone instead of OR-ing it in.
                // Every mask in executeBindings includes 0x80, so this one bit refreshes all seven
                // views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including right after construction until the first
            // executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, while a non-String value for a known id throws
        // ClassCastException.
        boolean variableSet = true;
        if (47 == variableId) {
            setFloweringTime((String) variable);
        }
        else if (46 == variableId) {
            setSpringStandDensity((String) variable);
        }
        else if (75 == variableId) {
            setSowingRecommendation((String) variable);
        }
        else if (40 == variableId) {
            setHarvestingPeriod((String) variable);
        }
        else if (2 == variableId) {
            setAutumnGrowth((String) variable);
        }
        else if (45 == variableId) {
            setAddingGrowthRegulator((String) variable);
        }
        else if (11 == variableId) {
            setSowingPeriod((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFloweringTime(@Nullable String FloweringTime) {
        // Each setter uses the same order: assign the field, set its own bit (here 0x1) under the
        // lock, notify listeners, then request a rebind. The field is written before the bit so
        // the next pass reads the new value.
        this.mFloweringTime = FloweringTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setSpringStandDensity(@Nullable String SpringStandDensity) {
        this.mSpringStandDensity = SpringStandDensity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setSowingRecommendation(@Nullable String SowingRecommendation) {
        this.mSowingRecommendation = SowingRecommendation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setHarvestingPeriod(@Nullable String HarvestingPeriod) {
        this.mHarvestingPeriod = HarvestingPeriod;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setAutumnGrowth(@Nullable String AutumnGrowth) {
        this.mAutumnGrowth = AutumnGrowth;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAddingGrowthRegulator(@Nullable String AddingGrowthRegulator) {
        this.mAddingGrowthRegulator = AddingGrowthRegulator;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setSowingPeriod(@Nullable String SowingPeriod) {
        this.mSowingPeriod = SowingPeriod;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock. A setter that runs during this
            // pass therefore sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so each view gets one consistent value for this pass.
        java.lang.String floweringTime = mFloweringTime;
        java.lang.String springStandDensity = mSpringStandDensity;
        java.lang.String sowingRecommendation = mSowingRecommendation;
        java.lang.String harvestingPeriod = mHarvestingPeriod;
        java.lang.String autumnGrowth = mAutumnGrowth;
        java.lang.String addingGrowthRegulator = mAddingGrowthRegulator;
        java.lang.String sowingPeriod = mSowingPeriod;

        // Each mask pairs one variable's bit with 0x80. For example, after setFloweringTime alone
        // dirtyFlags is 0x1, so 0x1 & 0x81 is nonzero and only mboundView6 is updated; after
        // invalidateAll, 0x80 matches all seven masks.
        long dirtyFlagsForSetText = dirtyFlags & 0x81L;
        long dirtyFlagsForSetText2 = dirtyFlags & 0x82L;
        long dirtyFlagsForSetText3 = dirtyFlags & 0x88L;
        long dirtyFlagsForSetText4 = dirtyFlags & 0x90L;
        long dirtyFlagsForSetText5 = dirtyFlags & 0xa0L;
        long dirtyFlagsForSetText6 = dirtyFlags & 0xc0L;

        // mboundView1's mask 0x84 is tested inline; 0x4 is the sowingRecommendation bit.
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sowingRecommendation);
        }
        if (dirtyFlagsForSetText6 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, sowingPeriod);
        }
        if (dirtyFlagsForSetText4 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, autumnGrowth);
        }
        if (dirtyFlagsForSetText2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, springStandDensity);
        }
        if (dirtyFlagsForSetText5 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, addingGrowthRegulator);
        }
        if (dirtyFlagsForSetText != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, floweringTime);
        }
        if (dirtyFlagsForSetText3 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, harvestingPeriod);
        }
    }

    /**
     * No observable fields are registered, since the local field count is zero, so this never
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): floweringTime
        flag 1 (0x2L): springStandDensity
        flag 2 (0x4L): sowingRecommendation
        flag 3 (0x8L): harvestingPeriod
        flag 4 (0x10L): autumnGrowth
        flag 5 (0x20L): addingGrowthRegulator
        flag 6 (0x40L): sowingPeriod
        flag 7 (0x80L): null
    flag mapping end*/
}
