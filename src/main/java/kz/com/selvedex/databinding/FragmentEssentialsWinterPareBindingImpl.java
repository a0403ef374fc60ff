/*
 * Shows two strings, plantHeight and oilness, in the winter layout's two text views. Each setter
 * stores its value, raises its own dirty bit and schedules a rebind. executeBindings copies only
 * the dirty values into mboundView1 and mboundView2. The two ItemView children are mapped by id
 * and handed to the base class, but no value is bound to them here. mDirtyFlags is the shared
 * state and is swapped to zero under the object lock at the start of each pass.
 */
package kz.com.selvedex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kz.com.selvedex.R;
import kz.com.selvedex.view.ItemView;
import kz.com.selvedex.view.TypefacedTextView;

public class FragmentEssentialsWinterPareBindingImpl extends FragmentEssentialsWinterPareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-only views get fixed slots, plant height at 3 and oilness at 4, after the root at
        // 0 and the two tagged text views at 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_plant_height, 3);
        sViewsWithIds.put(R.id.item_oilness, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TypefacedTextView mboundView1;
    @NonNull
    private final TypefacedTextView mboundView2;

    public FragmentEssentialsWinterPareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, indexes 0 to 4, covering every slot listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEssentialsWinterPareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes first because the base constructor takes oilness before plant height.
        // Swapping the two arguments would cross the public fields.
        super(bindingComponent, root, 0
            , (ItemView) bindings[4]
            , (ItemView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TypefacedTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TypefacedTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues a first full pass, so both text views are written even if neither setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks in executeBindings, so this single bit refreshes
                // both views.
                mDirtyFlags = 0x4L;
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
        // Id 68 is routed to setPlantHeight and id 12 to setOilness, and an unmatched id returns
        // false.
        if (68 == variableId) {
            setPlantHeight((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setOilness((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlantHeight(@Nullable String plantHeight) {
        // The value is stored before the bit is raised, so any pass that sees the bit also sees
        // the new value.
        this.mPlantHeight = plantHeight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setOilness(@Nullable String Oilness) {
        this.mOilness = Oilness;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read after the lock is released, so a value set just after the snapshot
        // may appear now, and its bit then causes one extra pass.
        java.lang.String plantHeight = mPlantHeight;
        java.lang.String oilness = mOilness;
        // Example: after setOilness alone, dirtyFlags is 0x2. Since 0x2 & 0x5 = 0, mboundView1
        // keeps its text, and since 0x2 & 0x6 = 0x2, mboundView2 gets the new oilness.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, plantHeight);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, oilness);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plantHeight
        flag 1 (0x2L): oilness
        flag 2 (0x4L): null
    flag mapping end*/
}
