/*
 * Feeds four integer bounds into two range views under a root linear layout. Each setter stores
 * its value, sets its bit, announces its numeric id and requests a rebind. executeBindings takes
 * and clears the bits under the lock, then calls setRangeStart or setRangeEnd only where the
 * matching bit or the full-refresh bit 0x10 is set. The full refresh, set by invalidateAll and so
 * by the constructor, is also the only time both range views receive their fixed minimum 40 and
 * maximum 90.
 */
package kz.com.selvedex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRecomSunBindingImpl extends FragmentRecomSunBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRecomSunBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views: index 0 is the root layout, and 1 and 2 are the two
        // range views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRecomSunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (kz.com.selvedex.view.RangeView) bindings[1]
            , (kz.com.selvedex.view.RangeView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sunRecomEnoughHumidity.setTag(null);
        this.sunRecomNotEnoughHumidity.setTag(null);
        setRootTag(root);
        // The first pass scheduled here applies the fixed bounds along with the current start and
        // end values, which are still 0 if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x10 alone. Every mask in executeBindings includes
                // that bit, so one pass refreshes both views completely.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setNotEnoughWaterValueMax((int) variable);
        }
        else if (63 == variableId) {
            setNotEnoughWaterValueMin((int) variable);
        }
        else if (8 == variableId) {
            setEnoughWaterValueMax((int) variable);
        }
        else if (26 == variableId) {
            setEnoughWaterValueMin((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setNotEnoughWaterValueMax(70) sets bit 0x1, which at the next pass matches only
     * mask 0x11, so just the end of the second range view changes.
     */
    public void setNotEnoughWaterValueMax(int NotEnoughWaterValueMax) {
        this.mNotEnoughWaterValueMax = NotEnoughWaterValueMax;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setNotEnoughWaterValueMin(int NotEnoughWaterValueMin) {
        this.mNotEnoughWaterValueMin = NotEnoughWaterValueMin;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setEnoughWaterValueMax(int EnoughWaterValueMax) {
        this.mEnoughWaterValueMax = EnoughWaterValueMax;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setEnoughWaterValueMin(int EnoughWaterValueMin) {
        this.mEnoughWaterValueMin = EnoughWaterValueMin;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step keeps a setter call during this
            // pass from being lost; it sets new bits for the next pass instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int notEnoughWaterValueMax = mNotEnoughWaterValueMax;
        int notEnoughWaterValueMin = mNotEnoughWaterValueMin;
        int enoughWaterValueMax = mEnoughWaterValueMax;
        int enoughWaterValueMin = mEnoughWaterValueMin;

        if ((dirtyFlags & 0x18L) != 0) {
            this.sunRecomEnoughHumidity.setRangeStart(enoughWaterValueMin);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.sunRecomEnoughHumidity.setRangeEnd(enoughWaterValueMax);
        }
        // Mask 0x10 has no per-value bit, so a setter call alone never reapplies these bounds;
        // only invalidateAll does. On a full pass, this block runs after the first range view gets
        // its start and end but before the second range view gets its own.
        if ((dirtyFlags & 0x10L) != 0) {
            this.sunRecomEnoughHumidity.setMinValue(40);
            this.sunRecomEnoughHumidity.setMaxValue(90);
            this.sunRecomNotEnoughHumidity.setMinValue(40);
            this.sunRecomNotEnoughHumidity.setMaxValue(90);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.sunRecomNotEnoughHumidity.setRangeStart(notEnoughWaterValueMin);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.sunRecomNotEnoughHumidity.setRangeEnd(notEnoughWaterValueMax);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notEnoughWaterValueMax
        flag 1 (0x2L): notEnoughWaterValueMin
        flag 2 (0x4L): enoughWaterValueMax
        flag 3 (0x8L): enoughWaterValueMin
        flag 4 (0x10L): null
    flag mapping end*/
}
