/*
 * Connects a layout with a root linear layout, two range views and a text view to eight settable
 * values, and copies those values into the views when a rebind runs. Each setter that marks a
 * change stores its value, sets a bit in mDirtyFlags, announces the change by its numeric id and
 * asks for a rebind. executeBindings later takes and clears the bits and updates only the views
 * whose bits are set. Bit 0x100 stands for a full refresh: invalidateAll sets it and every mask in
 * executeBindings includes it, so one pass then pushes all values. Every read and write of
 * mDirtyFlags is guarded by synchronizing on this binding.
 */
package kz.com.selvedex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRecomCornBindingImpl extends FragmentRecomCornBinding  {

    /**
     * Both tables are null, so the layout has no included layouts and no views found by id alone;
     * mapBindings collects only tagged views.
     */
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

    public FragmentRecomCornBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 4 views. As the casts below show, index 0 is the root
        // linear layout, 1 the text view, and 2 and 3 the range views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRecomCornBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (kz.com.selvedex.view.RangeView) bindings[2]
            , (kz.com.selvedex.view.RangeView) bindings[3]
            , (kz.com.selvedex.view.TypefacedTextView) bindings[1]
            );
        this.cornRecomEnoughHumidity.setTag(null);
        this.cornRecomNotEnoughHumidity.setTag(null);
        this.cornRecomText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first pass that fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment rather than an OR, so any pending bits are replaced by the single
        // full-refresh bit. That is enough because every mask checks that bit.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, that is, from a setter call or invalidateAll until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a value by its numeric id to the matching setter and returns false for an id this
     * layout does not know. The int and boolean casts unbox, so a null or wrongly typed value for
     * those ids throws instead of being ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setRecommendation((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setCommentIsEmpty((boolean) variable);
        }
        else if (88 == variableId) {
            setComment((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setRecommendationIsEmpty((boolean) variable);
        }
        else if (60 == variableId) {
            setNotEnoughWaterValueMax((int) variable);
        }
        else if (87 == variableId) {
            setNotEnoughWaterValueMin((int) variable);
        }
        else if (37 == variableId) {
            setEnoughWaterValueMin((int) variable);
        }
        else if (52 == variableId) {
            setEnoughWaterValueMax((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setRecommendation sets bit 0x1, so at the next pass mask 0x101 matches and the text
     * view gets the new string while both range views stay untouched.
     */
    public void setRecommendation(@Nullable java.lang.String Recommendation) {
        this.mRecommendation = Recommendation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setCommentIsEmpty(boolean CommentIsEmpty) {
        this.mCommentIsEmpty = CommentIsEmpty;
    }
    public void setComment(@Nullable java.lang.String Comment) {
        this.mComment = Comment;
    }
    public void setRecommendationIsEmpty(boolean RecommendationIsEmpty) {
        this.mRecommendationIsEmpty = RecommendationIsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setNotEnoughWaterValueMax(int NotEnoughWaterValueMax) {
        this.mNotEnoughWaterValueMax = NotEnoughWaterValueMax;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setNotEnoughWaterValueMin(int NotEnoughWaterValueMin) {
        this.mNotEnoughWaterValueMin = NotEnoughWaterValueMin;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public void setEnoughWaterValueMin(int EnoughWaterValueMin) {
        this.mEnoughWaterValueMin = EnoughWaterValueMin;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setEnoughWaterValueMax(int EnoughWaterValueMax) {
        this.mEnoughWaterValueMax = EnoughWaterValueMax;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock, so a setter that runs during this pass sets
     * fresh bits that trigger another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recommendation = mRecommendation;
        boolean recommendationIsEmpty = mRecommendationIsEmpty;
        int notEnoughWaterValueMax = mNotEnoughWaterValueMax;
        int notEnoughWaterValueMin = mNotEnoughWaterValueMin;
        int enoughWaterValueMin = mEnoughWaterValueMin;
        int enoughWaterValueMax = mEnoughWaterValueMax;

        // Each mask is the value's own bit plus 0x100. For instance, setEnoughWaterValueMin sets
        // 0x40, which matches 0x140 here but not 0x180, so only the start of the first range is
        // updated.
        if ((dirtyFlags & 0x140L) != 0) {
            this.cornRecomEnoughHumidity.setRangeStart(enoughWaterValueMin);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.cornRecomEnoughHumidity.setRangeEnd(enoughWaterValueMax);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.cornRecomNotEnoughHumidity.setRangeStart(notEnoughWaterValueMin);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.cornRecomNotEnoughHumidity.setRangeEnd(notEnoughWaterValueMax);
        }
        // The text and the underline state both go to the same text view. The text is applied
        // first, then the underline adapter runs when the emptiness bit or the full-refresh bit is
        // set.
        if ((dirtyFlags & 0x101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cornRecomText, recommendation);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.cornRecomText, recommendationIsEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendation
        flag 3 (0x8L): recommendationIsEmpty
        flag 4 (0x10L): notEnoughWaterValueMax
        flag 5 (0x20L): notEnoughWaterValueMin
        flag 6 (0x40L): enoughWaterValueMin
        flag 7 (0x80L): enoughWaterValueMax
        flag 8 (0x100L): null
    flag mapping end*/
}
