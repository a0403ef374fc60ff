/*
 * Shows five yes/no indicators for corn sowing periods, where each of five boolean properties
 * drives one ImageView through Adapter.setBooleanImage. Each setter records its value, sets its
 * own bit in mDirtyFlags under the object lock, and requests a rebind. executeBindings later takes
 * and clears those bits and updates only the image views whose bit, or the invalidate-all bit
 * 0x20, is set. The constructor picks the layout's eleven views out by index, hands the five
 * ItemView rows to the superclass, and forces a full first pass through invalidateAll.
 */
package kz.com.selvedex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.com.selvedex.R;
import kz.com.selvedex.binding.Adapter;

public class FragmentSowingCornBindingImpl extends FragmentSowingCornBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 10 hold the rows found by id, from very early to very late. Slots 0 to 5 hold
        // the root LinearLayout and the five image views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_corn_very_early, 6);
        sViewsWithIds.put(R.id.item_corn_early, 7);
        sViewsWithIds.put(R.id.item_corn_optimal, 8);
        sViewsWithIds.put(R.id.item_corn_late, 9);
        sViewsWithIds.put(R.id.item_corn_very_late, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public FragmentSowingCornBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array, one more than the highest index 10 used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSowingCornBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The rows go to the superclass in its parameter order, not in index order: 7 early, 9
        // late, 8 optimal, 6 very early, 10 very late, per the id table above. All five share the
        // ItemView type, so swapping two indices would attach the wrong row without any cast
        // failure.
        super(bindingComponent, root, 0
            , (kz.com.selvedex.view.ItemView) bindings[7]
            , (kz.com.selvedex.view.ItemView) bindings[9]
            , (kz.com.selvedex.view.ItemView) bindings[8]
            , (kz.com.selvedex.view.ItemView) bindings[6]
            , (kz.com.selvedex.view.ItemView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so that a later bind or lookup on that view can
        // return it.
        setRootTag(root);
        // Without this first invalidation the images would keep their layout defaults until some
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the initial all-ones value and any single
                // bits. 0x20 alone is enough because every mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any setter call until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id maps to the setter that reports the same id through
        // notifyPropertyChanged. An unknown id returns false and changes nothing. The value is
        // unboxed from Boolean, so null throws NullPointerException and any other type throws
        // ClassCastException.
        if (71 == variableId) {
            setEarly((boolean) variable);
        }
        else if (5 == variableId) {
            setOptimal((boolean) variable);
        }
        else if (20 == variableId) {
            setLate((boolean) variable);
        }
        else if (9 == variableId) {
            setVeryLate((boolean) variable);
        }
        else if (18 == variableId) {
            setVeryEarly((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All five setters share the same order: write the field, set its dirty bit under the lock,
     * notify listeners, then request a rebind. The bit is what lets executeBindings skip the other
     * four images.
     */
    public void setEarly(boolean Early) {
        this.mEarly = Early;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setOptimal(boolean Optimal) {
        this.mOptimal = Optimal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setLate(boolean Late) {
        this.mLate = Late;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setVeryLate(boolean VeryLate) {
        this.mVeryLate = VeryLate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setVeryEarly(boolean VeryEarly) {
        this.mVeryEarly = VeryEarly;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass is given a local field count of 0), so
        // there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed inside one lock, so a setter that runs during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean early = mEarly;
        boolean optimal = mOptimal;
        boolean late = mLate;
        boolean veryLate = mVeryLate;
        boolean veryEarly = mVeryEarly;

        // An image view is refreshed when its own bit or 0x20 is set. Example: after setLate(true)
        // alone, dirtyFlags is 0x4. 0x4 & 0x24 is non-zero, so only mboundView4 is updated, while
        // the masks 0x30, 0x21, 0x22 and 0x28 all give 0.
        if ((dirtyFlags & 0x30L) != 0) {
            Adapter.setBooleanImage(this.mboundView1, veryEarly);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            Adapter.setBooleanImage(this.mboundView2, early);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            Adapter.setBooleanImage(this.mboundView3, optimal);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            Adapter.setBooleanImage(this.mboundView4, late);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            Adapter.setBooleanImage(this.mboundView5, veryLate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): early
        flag 1 (0x2L): optimal
        flag 2 (0x4L): late
        flag 3 (0x8L): veryLate
        flag 4 (0x10L): veryEarly
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
