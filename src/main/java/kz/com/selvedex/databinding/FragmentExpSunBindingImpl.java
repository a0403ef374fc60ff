/*
 * Pushes three integer scores into three rows. Each row is an ItemView whose underline state
 * depends on whether its score is -1, plus a ProperRatingBar that shows the score. The setters are
 * reached directly or through setVariable ids 58, 55 and 64. Each one stores the value, sets one
 * bit of mDirtyFlags under the object lock and requests a rebind. executeBindings takes and clears
 * the mask and refreshes only the rows whose own bit, or the full-refresh bit 0x8, is set.
 */
package kz.com.selvedex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentExpSunBindingImpl extends FragmentExpSunBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // all bits set so that the first pass binds everything
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding index 2 rates fomopsys for the row at 1, index 4 rates whiteGnil for the row at 3,
     * and index 6 rates stemGnil for the row at 5.
     */
    @NonNull
    private final io.techery.properratingbar.ProperRatingBar mboundView2;
    @NonNull
    private final io.techery.properratingbar.ProperRatingBar mboundView4;
    @NonNull
    private final io.techery.properratingbar.ProperRatingBar mboundView6;

    public FragmentExpSunBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots, indices 0 through 6, and index 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentExpSunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (kz.com.selvedex.view.ItemView) bindings[1]
            , (kz.com.selvedex.view.ItemView) bindings[3]
            , (kz.com.selvedex.view.ItemView) bindings[5]
            );
        this.itemSunPhomopsis.setTag(null);
        this.itemSunWhiteRotFlower.setTag(null);
        this.itemSunWhiteRotStem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (io.techery.properratingbar.ProperRatingBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (io.techery.properratingbar.ProperRatingBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (io.techery.properratingbar.ProperRatingBar) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every row mask (0x9, 0xa, 0xc), so this assignment refreshes all
                // three rows even though it drops any pending single-property bits.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A null variable fails to unbox with NullPointerException, and a non-Integer throws
        // ClassCastException. Any other id returns false and leaves the state alone.
        if (58 == variableId) {
            setWhiteGnil((int) variable);
        }
        else if (55 == variableId) {
            setStemGnil((int) variable);
        }
        else if (64 == variableId) {
            setFomopsys((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Uses bit 0x1 and id 58. The field is written before the locked bit update, so a pass that
     * sees the bit also reads the new value.
     */
    public void setWhiteGnil(int WhiteGnil) {
        this.mWhiteGnil = WhiteGnil;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Uses bit 0x2 and id 55.
     */
    public void setStemGnil(int StemGnil) {
        this.mStemGnil = StemGnil;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * Uses bit 0x4 and id 64.
     */
    public void setFomopsys(int Fomopsys) {
        this.mFomopsys = Fomopsys;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the count is 0), so this never reacts.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask together means a setter that runs during the pass marks a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int whiteGnil = mWhiteGnil;
        int stemGnil = mStemGnil;
        int fomopsys = mFomopsys;

        boolean whiteGnilWhiteGnilN1 = false;
        boolean stemGnilStemGnilN1 = false;
        boolean fomopsysFomopsysN1 = false;

        // Example: setStemGnil(5) alone gives dirtyFlags 0x2. Then 0x2 & 0x9 and 0x2 & 0xc are 0,
        // while 0x2 & 0xa is nonzero, so only the stem row updates: its flag is false and its
        // rating is 5.
        if ((dirtyFlags & 0x9L) != 0) {
            // read whiteGnil == -1
            whiteGnilWhiteGnilN1 = (whiteGnil) == (-1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // read stemGnil == -1
            stemGnilStemGnilN1 = (stemGnil) == (-1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read fomopsys == -1
            fomopsysFomopsysN1 = (fomopsys) == (-1);
        }
        // The underline flag is true only for a score of -1. The rating bar still receives the raw
        // value.
        if ((dirtyFlags & 0xcL) != 0) {

            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.itemSunPhomopsis, fomopsysFomopsysN1);
            this.mboundView2.setRating(fomopsys);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.itemSunWhiteRotFlower, whiteGnilWhiteGnilN1);
            this.mboundView4.setRating(whiteGnil);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.itemSunWhiteRotStem, stemGnilStemGnilN1);
            this.mboundView6.setRating(stemGnil);
        }
    }
}
