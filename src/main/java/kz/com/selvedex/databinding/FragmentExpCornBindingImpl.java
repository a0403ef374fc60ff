/*
 * Holds four integer scores and pushes each one into a pair of views: an ItemView row whose
 * underline state depends on whether the score is -1, and a ProperRatingBar that receives the
 * score itself. Each setter stores its value, sets one bit in mDirtyFlags under the object lock
 * and requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * rows whose own bit, or the full-refresh bit 0x10, is set. setVariable routes numeric ids to the
 * same setters, so both entry points share one dirty mask.
 */
package kz.com.selvedex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentExpCornBindingImpl extends FragmentExpCornBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings receives no include or id tables and the bindings
        // array holds only the tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // all bits set so that the first pass binds everything
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Rating bars by binding index: 2 shows earlieBasalFit, 4 lateBasalFit, 6 helminthosporium and
     * 8 dustyBunt. Each sits one index after its ItemView row at 1, 3, 5 and 7.
     */
    @NonNull
    private final io.techery.properratingbar.ProperRatingBar mboundView2;
    @NonNull
    private final io.techery.properratingbar.ProperRatingBar mboundView4;
    @NonNull
    private final io.techery.properratingbar.ProperRatingBar mboundView6;
    @NonNull
    private final io.techery.properratingbar.ProperRatingBar mboundView8;

    public FragmentExpCornBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, indices 0 through 8, and index 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentExpCornBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. The rows follow the
        // superclass parameter order, so index 7 becomes the dusty-bunt row and indices 1, 5 and 3
        // fill the other three.
        super(bindingComponent, root, 0
            , (kz.com.selvedex.view.ItemView) bindings[7]
            , (kz.com.selvedex.view.ItemView) bindings[1]
            , (kz.com.selvedex.view.ItemView) bindings[5]
            , (kz.com.selvedex.view.ItemView) bindings[3]
            );
        // Clears the tags that mapBindings read, once each view is held in a field.
        this.itemCornToleranceDustyBunt.setTag(null);
        this.itemCornToleranceEarlieBasalFit.setTag(null);
        this.itemCornToleranceHelminthosporium.setTag(null);
        this.itemCornToleranceLateBasalFit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (io.techery.properratingbar.ProperRatingBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (io.techery.properratingbar.ProperRatingBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (io.techery.properratingbar.ProperRatingBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (io.techery.properratingbar.ProperRatingBar) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so later lookups on that view can find it.
        setRootTag(root);
        // Replaces the all-ones initial mask with the single full-refresh bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment drops any pending single-property bits. That is harmless
                // because 0x10 is part of every row mask (0x11, 0x12, 0x14, 0x18), so all four
                // rows refresh on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings. It is true again
            // after any setter, until the following pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The (int) cast unboxes an Integer, so a null variable throws NullPointerException and
        // any other type throws ClassCastException. An unknown id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (81 == variableId) {
            setHelminthosporium((int) variable);
        }
        else if (79 == variableId) {
            setLateBasalFit((int) variable);
        }
        else if (61 == variableId) {
            setDustyBunt((int) variable);
        }
        else if (7 == variableId) {
            setEarlieBasalFit((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Uses bit 0x1 and property id 81. The field is written before the lock is taken, so a pass
     * that picks up this bit under the same lock also sees the new value.
     */
    public void setHelminthosporium(int Helminthosporium) {
        this.mHelminthosporium = Helminthosporium;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    /**
     * Uses bit 0x2 and property id 79, following the same order of steps as the other setters.
     */
    public void setLateBasalFit(int LateBasalFit) {
        this.mLateBasalFit = LateBasalFit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    /**
     * Uses bit 0x4 and property id 61.
     */
    public void setDustyBunt(int DustyBunt) {
        this.mDustyBunt = DustyBunt;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Uses bit 0x8 and property id 7.
     */
    public void setEarlieBasalFit(int EarlieBasalFit) {
        this.mEarlieBasalFit = EarlieBasalFit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so no field change ever needs
        // handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared in one locked step. A setter that runs during this pass
        // sets its bit afresh and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int helminthosporium = mHelminthosporium;
        int lateBasalFit = mLateBasalFit;
        int dustyBunt = mDustyBunt;
        int earlieBasalFit = mEarlieBasalFit;

        // These flags default to false and are computed only for dirty rows. A row whose bit is
        // clear is also skipped below, so a stale false is never applied.
        boolean helminthosporiumHelminthosporiumN1 = false;
        boolean lateBasalFitLateBasalFitN1 = false;
        boolean dustyBuntDustyBuntN1 = false;
        boolean earlieBasalFitEarlieBasalFitN1 = false;

        // Example: setDustyBunt(-1) alone leaves dirtyFlags at 0x4. Here 0x4 & 0x11 is 0, but 0x4
        // & 0x14 is nonzero, so only dustyBuntDustyBuntN1 is computed, and it is true.
        if ((dirtyFlags & 0x11L) != 0) {
            // read helminthosporium == -1
            helminthosporiumHelminthosporiumN1 = (helminthosporium) == (-1);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // read lateBasalFit == -1
            lateBasalFitLateBasalFitN1 = (lateBasalFit) == (-1);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // read dustyBunt == -1
            dustyBuntDustyBuntN1 = (dustyBunt) == (-1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // read earlieBasalFit == -1
            earlieBasalFitEarlieBasalFitN1 = (earlieBasalFit) == (-1);
        }
        // The underline flag is true exactly when the score is -1. The rating bar gets the raw
        // score, -1 included.
        if ((dirtyFlags & 0x14L) != 0) {

            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.itemCornToleranceDustyBunt, dustyBuntDustyBuntN1);
            this.mboundView8.setRating(dustyBunt);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.itemCornToleranceEarlieBasalFit, earlieBasalFitEarlieBasalFitN1);
            this.mboundView2.setRating(earlieBasalFit);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.itemCornToleranceHelminthosporium, helminthosporiumHelminthosporiumN1);
            this.mboundView6.setRating(helminthosporium);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.itemCornToleranceLateBasalFit, lateBasalFitLateBasalFitN1);
            this.mboundView4.setRating(lateBasalFit);
        }
    }
}
