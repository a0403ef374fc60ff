/*
 * Shows a yes or no icon for each of five corn sowing periods on five ImageViews, driven by five
 * boolean properties. Each setter stores its value, sets its own bit in mDirtyFlags under the
 * object lock, notifies listeners and requests a rebind. executeBindings then snapshots and clears
 * the bits and loads icon_yes or icon_no only for properties whose bit, or the invalidate-all bit
 * 0x20, is set. It applies those drawables in a second step. The constructor picks the eleven
 * layout views out by index, passes the five ItemView rows to FragmentSowingTimeCornBinding, and
 * forces a full first pass.
 */
package kz.com.selvedex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.com.selvedex.R;

public class FragmentSowingTimeCornBindingImpl extends FragmentSowingTimeCornBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 10 hold the rows found by id, from very early to very late. Slots 0 to 5 hold
        // the root LinearLayout and the five image views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sowing_tome_very_early, 6);
        sViewsWithIds.put(R.id.sowing_time_early, 7);
        sViewsWithIds.put(R.id.sowing_time_optimal, 8);
        sViewsWithIds.put(R.id.sowing_time_late, 9);
        sViewsWithIds.put(R.id.sowing_time_very_late, 10);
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

    public FragmentSowingTimeCornBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, because the highest index in sViewsWithIds is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSowingTimeCornBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The rows follow the superclass parameter order early, late, optimal, very late, very
        // early, so the indices read 7, 9, 8, 10, 6. This differs from the corn binding above, and
        // must always match the constructor actually called.
        super(bindingComponent, root, 0
            , (kz.com.selvedex.view.ItemView) bindings[7]
            , (kz.com.selvedex.view.ItemView) bindings[9]
            , (kz.com.selvedex.view.ItemView) bindings[8]
            , (kz.com.selvedex.view.ItemView) bindings[10]
            , (kz.com.selvedex.view.ItemView) bindings[6]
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
        setRootTag(root);
        // Without this the icons would stay as the layout left them until some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x20 is part of every mask in executeBindings, so it
                // alone reloads and applies all five icons.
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
        // Each variable id here matches the id its setter passes to notifyPropertyChanged, for
        // example 32 for optimal. Unknown ids return false with no change. A null or non-Boolean
        // value fails when unboxed.
        if (69 == variableId) {
            setSowingTimeVeryLate((boolean) variable);
        }
        else if (32 == variableId) {
            setSowingTimeOptimal((boolean) variable);
        }
        else if (19 == variableId) {
            setSowingTimeEarly((boolean) variable);
        }
        else if (54 == variableId) {
            setSowingTimeVeryEarly((boolean) variable);
        }
        else if (85 == variableId) {
            setSowingTimeLate((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit order differs from the view order: 0x1 very late goes to mboundView5, 0x2 optimal to
     * mboundView3, 0x4 early to mboundView2, 0x8 very early to mboundView1, and 0x10 late to
     * mboundView4. executeBindings must test these same pairs.
     */
    public void setSowingTimeVeryLate(boolean SowingTimeVeryLate) {
        this.mSowingTimeVeryLate = SowingTimeVeryLate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public void setSowingTimeOptimal(boolean SowingTimeOptimal) {
        this.mSowingTimeOptimal = SowingTimeOptimal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setSowingTimeEarly(boolean SowingTimeEarly) {
        this.mSowingTimeEarly = SowingTimeEarly;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setSowingTimeVeryEarly(boolean SowingTimeVeryEarly) {
        this.mSowingTimeVeryEarly = SowingTimeVeryEarly;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setSowingTimeLate(boolean SowingTimeLate) {
        this.mSowingTimeLate = SowingTimeLate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is no field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed inside one lock, so a setter that runs during this pass sets
        // a new bit and causes another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a value written later also leaves
        // its bit set for the next pass.
        boolean sowingTimeVeryLate = mSowingTimeVeryLate;
        boolean sowingTimeOptimal = mSowingTimeOptimal;
        boolean sowingTimeEarly = mSowingTimeEarly;
        boolean sowingTimeVeryEarly = mSowingTimeVeryEarly;
        boolean sowingTimeLate = mSowingTimeLate;

		// Each drawable stays null unless its mask matches below. The later setImageDrawable calls
		// use the same masks, so a null from here is never applied to an image view.
		android.graphics.drawable.Drawable SowingTimeVeryLateAndroidDrawableIcYesAndroidDrawableIcNo = null;
		android.graphics.drawable.Drawable SowingTimeOptimalAndroidDrawableIcYesAndroidDrawableIcNo = null;
		android.graphics.drawable.Drawable SowingTimeEarlyAndroidDrawableIcYesAndroidDrawableIcNo = null;
		android.graphics.drawable.Drawable SowingTimeVeryEarlyAndroidDrawableIcYesAndroidDrawableIcNo = null;
		android.graphics.drawable.Drawable SowingTimeLateAndroidDrawableIcYesAndroidDrawableIcNo = null;

        // Example: after setSowingTimeVeryLate(true) alone, dirtyFlags is 0x1. 0x1 & 0x21 is
        // non-zero, so icon_yes is loaded for mboundView5, while 0x22, 0x24, 0x28 and 0x30 each
        // give 0 and their icons are not loaded.
        if ((dirtyFlags & 0x21L) != 0) {

                // read sowingTimeVeryLate ? @drawable/icon_yes : @drawable/icon_no
                if (sowingTimeVeryLate) {
                        // The drawable is loaded through the target image view, so it is resolved
                        // from that view's context.
                        SowingTimeVeryLateAndroidDrawableIcYesAndroidDrawableIcNo = getDrawableFromResource(this.mboundView5, R.drawable.icon_yes);
                    if((dirtyFlags & 0x21L) != 0) {
                                dirtyFlags |= 0x8000L;
                    }
                }
                else {
                        SowingTimeVeryLateAndroidDrawableIcYesAndroidDrawableIcNo = getDrawableFromResource(this.mboundView5, R.drawable.icon_no);
                    if((dirtyFlags & 0x21L) != 0) {
                                dirtyFlags |= 0x4000L;
                    }
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // read sowingTimeOptimal ? @drawable/icon_yes : @drawable/icon_no
                if (sowingTimeOptimal) {
                        SowingTimeOptimalAndroidDrawableIcYesAndroidDrawableIcNo = getDrawableFromResource(this.mboundView3, R.drawable.icon_yes);
                    if((dirtyFlags & 0x22L) != 0) {
                                dirtyFlags |= 0x2000L;
                    }
                }
                else {
                        SowingTimeOptimalAndroidDrawableIcYesAndroidDrawableIcNo = getDrawableFromResource(this.mboundView3, R.drawable.icon_no);
                    if((dirtyFlags & 0x22L) != 0) {
                                dirtyFlags |= 0x1000L;
                    }
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // read sowingTimeEarly ? @drawable/icon_yes : @drawable/icon_no
                if (sowingTimeEarly) {
                        SowingTimeEarlyAndroidDrawableIcYesAndroidDrawableIcNo = getDrawableFromResource(this.mboundView2, R.drawable.icon_yes);
                    if((dirtyFlags & 0x24L) != 0) {
                                dirtyFlags |= 0x200L;
                    }
                }
                else {
                        SowingTimeEarlyAndroidDrawableIcYesAndroidDrawableIcNo = getDrawableFromResource(this.mboundView2, R.drawable.icon_no);
                    if((dirtyFlags & 0x24L) != 0) {
                                dirtyFlags |= 0x100L;
                    }
                }
        }
        // Very early uses the fourth bit, 0x8, yet targets mboundView1, the first image view.
        if ((dirtyFlags & 0x28L) != 0) {

                // read sowingTimeVeryEarly ? @drawable/icon_yes : @drawable/icon_no
                if (sowingTimeVeryEarly) {
                        SowingTimeVeryEarlyAndroidDrawableIcYesAndroidDrawableIcNo = getDrawableFromResource(this.mboundView1, R.drawable.icon_yes);
                    if((dirtyFlags & 0x28L) != 0) {
                                dirtyFlags |= 0x800L;
                    }
                }
                else {
                        SowingTimeVeryEarlyAndroidDrawableIcYesAndroidDrawableIcNo = getDrawableFromResource(this.mboundView1, R.drawable.icon_no);
                    if((dirtyFlags & 0x28L) != 0) {
                                dirtyFlags |= 0x400L;
                    }
                }
        }
        // With 0x20 alone set, as after invalidateAll, all five blocks run and every icon is
        // reloaded from resources.
        if ((dirtyFlags & 0x30L) != 0) {

                // read sowingTimeLate ? @drawable/icon_yes : @drawable/icon_no
                if (sowingTimeLate) {
                        SowingTimeLateAndroidDrawableIcYesAndroidDrawableIcNo = getDrawableFromResource(this.mboundView4, R.drawable.icon_yes);
                    if((dirtyFlags & 0x30L) != 0) {
                                dirtyFlags |= 0x80L;
                    }
                }
                else {
                        SowingTimeLateAndroidDrawableIcYesAndroidDrawableIcNo = getDrawableFromResource(this.mboundView4, R.drawable.icon_no);
                    if((dirtyFlags & 0x30L) != 0) {
                                dirtyFlags |= 0x40L;
                    }
                }
        }
        // Drawables are applied only after all five have been chosen, in view order 1 to 5, each
        // guarded by the same mask that computed it.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, SowingTimeVeryEarlyAndroidDrawableIcYesAndroidDrawableIcNo);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, SowingTimeEarlyAndroidDrawableIcYesAndroidDrawableIcNo);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, SowingTimeOptimalAndroidDrawableIcYesAndroidDrawableIcNo);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, SowingTimeLateAndroidDrawableIcYesAndroidDrawableIcNo);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, SowingTimeVeryLateAndroidDrawableIcYesAndroidDrawableIcNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sowingTimeVeryLate
        flag 1 (0x2L): sowingTimeOptimal
        flag 2 (0x4L): sowingTimeEarly
        flag 3 (0x8L): sowingTimeVeryEarly
        flag 4 (0x10L): sowingTimeLate
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
