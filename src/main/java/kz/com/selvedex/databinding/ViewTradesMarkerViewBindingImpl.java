/*
 * Connects the trades marker layout to its typed binding without binding any expression.
 * mapBindings finds the eight id-bearing views for slots 1 to 8, with the root at slot 0. The
 * dirty flags follow the usual set-then-rebind cycle, but executeBindings only clears them.
 * setStub keeps the value and touches no view.
 */
package kz.com.selvedex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.com.selvedex.R;

public class ViewTradesMarkerViewBindingImpl extends ViewTradesMarkerViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is given a fixed slot, and the constructor reads back the same indices.
        sViewsWithIds.put(R.id.lbl_title, 1);
        sViewsWithIds.put(R.id.lbl_productivity, 2);
        sViewsWithIds.put(R.id.lbl_count, 3);
        sViewsWithIds.put(R.id.lbl_max_productivity, 4);
        sViewsWithIds.put(R.id.btn_hybrid, 5);
        sViewsWithIds.put(R.id.btn_compare, 6);
        sViewsWithIds.put(R.id.btn_data, 7);
        sViewsWithIds.put(R.id.btn_more, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewTradesMarkerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, matching indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewTradesMarkerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order (compare, data, hybrid, more, count, max
        // productivity, productivity, title), not slot order.
        super(bindingComponent, root, 0
            , (kz.com.selvedex.view.TypefacedButton) bindings[6]
            , (kz.com.selvedex.view.TypefacedButton) bindings[7]
            , (kz.com.selvedex.view.TypefacedButton) bindings[5]
            , (kz.com.selvedex.view.TypefacedButton) bindings[8]
            , (kz.com.selvedex.view.TypefacedTextView) bindings[3]
            , (kz.com.selvedex.view.TypefacedTextView) bindings[4]
            , (kz.com.selvedex.view.TypefacedTextView) bindings[2]
            , (kz.com.selvedex.view.TypefacedTextView) bindings[1]
            );
        // The root sits at slot 0; clearing its tag frees the tag mapBindings used.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a bit so hasPendingBindings reports true until the next pass clears it.
                mDirtyFlags = 0x2L;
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
        // 23 is the stub id. A null value throws NullPointerException when unboxed, and a
        // non-Integer throws ClassCastException.
        if (23 == variableId) {
            setStub((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStub(int Stub) {
        // Stores the value only; no dirty bit, notification or rebind follows, and executeBindings
        // never reads it.
        this.mStub = Stub;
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
            // No expression exists, so clearing the flags is all the pass does, which makes
            // hasPendingBindings false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): null
    flag mapping end*/
}
