/*
 * Concrete binding for the fragment_agro_pare_ardent layout. It locates 19 views, keeps each of
 * the eight String variables behind its own dirty bit, and writes changed values into the matching
 * text views. Each setter stores its value, sets its bit under the object lock, notifies property
 * listeners and requests a rebind. executeBindings then takes and clears the bits under the same
 * lock and applies them. Bit 8 (0x100) is set by invalidateAll and is part of every mask, so a
 * full invalidation refreshes all eight text views.
 */
package kz.com.selvedex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kz.com.selvedex.R;
import kz.com.selvedex.view.TypefacedTextView;

public class FragmentAgroPareArdentBindingImpl extends FragmentAgroPareArdentBinding  {

    /**
     * No included layouts. sViewsWithIds maps view ids to array slots 9–18. Slots 0–8 are the root
     * and the eight bound text views, which are found through their binding tags instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sowingRecomendationContainer, 9);
        sViewsWithIds.put(R.id.showSowingContainer, 10);
        sViewsWithIds.put(R.id.costil_layout, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.spring_regrowth, 13);
        sViewsWithIds.put(R.id.item_omega9, 14);
        sViewsWithIds.put(R.id.item_omega3, 15);
        sViewsWithIds.put(R.id.harvestingContainer, 16);
        sViewsWithIds.put(R.id.floweringContainer, 17);
        sViewsWithIds.put(R.id.growingContainer, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TypefacedTextView mboundView1;
    @NonNull
    private final TypefacedTextView mboundView2;
    @NonNull
    private final TypefacedTextView mboundView3;
    @NonNull
    private final TypefacedTextView mboundView4;
    @NonNull
    private final TypefacedTextView mboundView5;
    @NonNull
    private final TypefacedTextView mboundView6;
    @NonNull
    private final TypefacedTextView mboundView7;
    @NonNull
    private final TypefacedTextView mboundView8;

    /**
     * mapBindings walks the root's view tree and fills a 19-element array, one slot for each index
     * 0–18 used below.
     */
    public FragmentAgroPareArdentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAgroPareArdentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared. The casts must follow the base constructor's
        // parameter order, so slot 17 becomes floweringContainer and slot 9 becomes
        // sowingRecomendationContainer.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (kz.com.selvedex.view.ItemView) bindings[17]
            , (kz.com.selvedex.view.ItemView) bindings[18]
            , (kz.com.selvedex.view.ItemView) bindings[16]
            , (kz.com.selvedex.view.ItemView) bindings[15]
            , (kz.com.selvedex.view.ItemView) bindings[14]
            , (kz.com.selvedex.view.ItemView) bindings[10]
            , (kz.com.selvedex.view.ItemView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view has its binding tag cleared once it has been mapped.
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
        this.mboundView8 = (kz.com.selvedex.view.TypefacedTextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces the first binding pass to write all eight text views, even while every variable
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 8 alone is enough because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by data-binding variable id. An unknown id returns false and leaves everything
     * unchanged. A non-String value throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (56 == variableId) {
            setGrowingSeason((String) variable);
        }
        else if (66 == variableId) {
            setRipeness((String) variable);
        }
        else if (49 == variableId) {
            setFloweringTime((String) variable);
        }
        else if (83 == variableId) {
            setOmega3((String) variable);
        }
        else if (75 == variableId) {
            setSowingRecommendation((String) variable);
        }
        else if (76 == variableId) {
            setOmega9((String) variable);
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

    /**
     * Each of the eight setters follows this pattern with its own bit and id. Old and new values
     * are not compared, so setting the same value still triggers a rebind.
     */
    @Override
    public void setGrowingSeason(@Nullable String GrowingSeason) {
        this.mGrowingSeason = GrowingSeason;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setRipeness(@Nullable String Ripeness) {
        this.mRipeness = Ripeness;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setFloweringTime(@Nullable String FloweringTime) {
        this.mFloweringTime = FloweringTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setOmega3(@Nullable String Omega3) {
        this.mOmega3 = Omega3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setSowingRecommendation(@Nullable String SowingRecommendation) {
        this.mSowingRecommendation = SowingRecommendation;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setOmega9(@Nullable String Omega9) {
        this.mOmega9 = Omega9;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setAddingGrowthRegulator(@Nullable String AddingGrowthRegulator) {
        this.mAddingGrowthRegulator = AddingGrowthRegulator;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setSowingPeriod(@Nullable String SowingPeriod) {
        this.mSowingPeriod = SowingPeriod;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * No observable local fields exist, so no field change ever requires a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags inside the lock means a setter running afterwards sets a fresh
     * bit and schedules another pass, so its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String growingSeason = mGrowingSeason;
        java.lang.String ripeness = mRipeness;
        java.lang.String floweringTime = mFloweringTime;
        java.lang.String omega3 = mOmega3;
        java.lang.String sowingRecommendation = mSowingRecommendation;
        java.lang.String omega9 = mOmega9;
        java.lang.String addingGrowthRegulator = mAddingGrowthRegulator;
        java.lang.String sowingPeriod = mSowingPeriod;

        // Each mask is the variable's own bit plus 0x100. After only setOmega3, the flags are 0x8,
        // which matches only 0x108, so just mboundView5 changes. After invalidateAll, 0x100
        // matches every mask.
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, sowingRecommendation);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, sowingPeriod);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, addingGrowthRegulator);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, omega9);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, omega3);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, ripeness);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, floweringTime);
        }
        // mboundView8 shows growingSeason, mboundView1 shows sowingRecommendation, and the views
        // in between follow the flag mapping below.
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, growingSeason);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): growingSeason
        flag 1 (0x2L): ripeness
        flag 2 (0x4L): floweringTime
        flag 3 (0x8L): omega3
        flag 4 (0x10L): sowingRecommendation
        flag 5 (0x20L): omega9
        flag 6 (0x40L): addingGrowthRegulator
        flag 7 (0x80L): sowingPeriod
        flag 8 (0x100L): null
    flag mapping end*/
}
