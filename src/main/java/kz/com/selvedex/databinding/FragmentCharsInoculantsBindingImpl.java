/*
 * Writes three String variables into the three text views of the inoculants layout: composition
 * into view 1, pack into view 2 and storage into view 3. Each setter stores its value, sets its
 * own bit under the object lock, notifies listeners with its variable id and requests a rebind.
 * executeBindings takes and zeroes the bits and rewrites only the text views whose bit, or the 0x8
 * full-refresh bit, is set.
 */
package kz.com.selvedex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.view.TypefacedTextView;

public class FragmentCharsInoculantsBindingImpl extends FragmentCharsInoculantsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: no views are looked up by id and no layouts are included, so mapBindings
        // fills all four slots from the layout's own view tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TypefacedTextView mboundView1;
    @NonNull
    private final TypefacedTextView mboundView2;
    @NonNull
    private final TypefacedTextView mboundView3;

    public FragmentCharsInoculantsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0 and the text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCharsInoculantsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TypefacedTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TypefacedTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TypefacedTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8, which every mask in executeBindings includes, so the first pass
        // writes all three text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Accepts only ids 28, 77 and 41. The String cast lets null through, and a value that is not a
     * String throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setPack((java.lang.String) variable);
        }
        else if (77 == variableId) {
            setComposition((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setStorage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPack(@Nullable String Pack) {
        this.mPack = Pack;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setComposition(@Nullable String Composition) {
        this.mComposition = Composition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setStorage(@Nullable String Storage) {
        this.mStorage = Storage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Always false, since the constructor registers no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: calling setComposition and setStorage before one pass leaves 0x6. Both 0x6 & 0xa
     * and 0x6 & 0xc are nonzero, but 0x6 & 0x9 is zero, so views 1 and 3 are rewritten and view 2
     * keeps its text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String pack = mPack;
        java.lang.String composition = mComposition;
        java.lang.String storage = mStorage;
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, composition);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, pack);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, storage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pack
        flag 1 (0x2L): composition
        flag 2 (0x4L): storage
        flag 3 (0x8L): null
    flag mapping end*/
}
