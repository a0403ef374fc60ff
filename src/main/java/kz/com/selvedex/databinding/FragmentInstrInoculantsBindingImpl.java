/*
 * Binds one string variable, the instruction, into a text view that sits inside a LinearLayout
 * root. The constructor keeps the two mapped views and then calls invalidateAll, so the first
 * binding pass writes the text. Setting the variable stores the value, raises a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and copies the
 * stored string into the view.
 */
package kz.com.selvedex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentInstrInoculantsBindingImpl extends FragmentInstrInoculantsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentInstrInoculantsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the root layout and index 1 is the text view. Both
        // static tables are null, so both views are found through their binding tags rather than
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentInstrInoculantsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (kz.com.selvedex.view.TypefacedTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that located these views during mapping are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. executeBindings tests the mask 0x3, so this bit
                // alone makes the text be written, with null if setInstruction was never called.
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
        // Only id 14 is recognised here. Any other id returns false, so the caller can tell that
        // the variable does not belong to this layout.
        if (14 == variableId) {
            setInstruction((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInstruction(@Nullable String Instruction) {
        this.mInstruction = Instruction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String instruction = mInstruction;
        // Mask 0x3 covers the instruction bit 0x1 and the full-rebind bit 0x2. For example, flags
        // of 0x1 after setInstruction("x") pass this test and "x" is written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, instruction);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): instruction
        flag 1 (0x2L): null
    flag mapping end*/
}
