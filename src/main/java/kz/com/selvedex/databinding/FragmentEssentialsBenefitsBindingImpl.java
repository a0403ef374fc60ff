/*
 * Shows two strings in the benefits layout's two text views. setText and setBenefitsText each
 * store a value, raise their own dirty bit and schedule a rebind. executeBindings later copies
 * whichever values are dirty into mboundView1 and mboundView2. The bit mask in mDirtyFlags is the
 * only state that the setters and the binding pass share, and it is swapped to zero under the
 * object lock at the start of each pass.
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

import kz.com.selvedex.view.TypefacedTextView;

public class FragmentEssentialsBenefitsBindingImpl extends FragmentEssentialsBenefitsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings collects only the root and
        // the two tagged text views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TypefacedTextView mboundView1;
    @NonNull
    private final TypefacedTextView mboundView2;

    public FragmentEssentialsBenefitsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0 and the text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEssentialsBenefitsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TypefacedTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TypefacedTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues a first pass, so both views are written even if no setter is ever called. In that
        // case they get null text.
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
        // Id 82 is routed to setText and id 3 to setBenefitsText, and an unmatched id returns
        // false.
        if (82 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setBenefitsText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        // The value is stored before the bit is raised, so any pass that sees the bit also sees
        // the new value.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setBenefitsText(@Nullable String benefitsText) {
        this.mBenefitsText = benefitsText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
        // may appear now, and its bit then causes one extra, harmless pass.
        java.lang.String text = mText;
        java.lang.String benefitsText = mBenefitsText;
        // Example: after setText alone, dirtyFlags is 0x1. Since 0x1 & 0x5 = 0x1, mboundView1 is
        // updated, and since 0x1 & 0x6 = 0, mboundView2 is left as it is. After invalidateAll, 0x4
        // matches both masks.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, benefitsText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): benefitsText
        flag 2 (0x4L): null
    flag mapping end*/
}
