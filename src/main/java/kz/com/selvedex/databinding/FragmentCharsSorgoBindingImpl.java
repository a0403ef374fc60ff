/*
 * Implements the sorgo binding: each of seven String values is shown in its own TypefacedTextView,
 * while the seven ItemView rows are only captured as handles. Each setter stores its value, ORs a
 * distinct bit into mDirtyFlags under the instance lock, fires a property change and requests a
 * rebind. executeBindings then snapshots and clears the bits and writes only the views whose bit,
 * or the full-refresh bit 0x80, is set. All flag access goes through synchronized(this), so a bit
 * set during a pass survives for the next pass.
 */
package kz.com.selvedex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.com.selvedex.R;

public class FragmentCharsSorgoBindingImpl extends FragmentCharsSorgoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the ItemView ids array slots 8 to 14, after the root and the seven text views in slots
     * 0 to 7. mapBindings places these rows by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_sorgo_type, 8);
        sViewsWithIds.put(R.id.item_sorgo_fao_units, 9);
        sViewsWithIds.put(R.id.item_sorgo_vegetation_time, 10);
        sViewsWithIds.put(R.id.item_sorgo_grain_type, 11);
        sViewsWithIds.put(R.id.item_sorgo_tanin_presence, 12);
        sViewsWithIds.put(R.id.item_sorgo_stem_height, 13);
        sViewsWithIds.put(R.id.item_sorgo_optimal_density, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView1;
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView2;
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView3;
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView4;
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView5;
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView6;
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView7;

    public FragmentCharsSorgoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, so it must exceed the largest slot used, which is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCharsSorgoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen per superclass parameter: slot 9 is item_sorgo_fao_units and slot 11 is
        // item_sorgo_grain_type, and so on per sViewsWithIds. This matches the alphabetical
        // parameter order, not the numeric order of the slots.
        super(bindingComponent, root, 0
            , (kz.com.selvedex.view.ItemView) bindings[9]
            , (kz.com.selvedex.view.ItemView) bindings[11]
            , (kz.com.selvedex.view.ItemView) bindings[14]
            , (kz.com.selvedex.view.ItemView) bindings[13]
            , (kz.com.selvedex.view.ItemView) bindings[12]
            , (kz.com.selvedex.view.ItemView) bindings[8]
            , (kz.com.selvedex.view.ItemView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared after its view is captured. The views are then held in fields, so
        // nothing here looks them up by tag again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (kz.com.selvedex.view.TypefacedTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (kz.com.selvedex.view.TypefacedTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (kz.com.selvedex.view.TypefacedTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (kz.com.selvedex.view.TypefacedTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (kz.com.selvedex.view.TypefacedTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (kz.com.selvedex.view.TypefacedTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (kz.com.selvedex.view.TypefacedTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x80, which every mask in executeBindings includes. The next pass
                // therefore rewrites all seven views even if their values have not changed, and
                // the constructor relies on this for the first fill.
                mDirtyFlags = 0x80L;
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
        // Routes each known variable id to its setter with an unchecked String cast, so a
        // non-String value throws ClassCastException. Unknown ids return false.
        if (57 == variableId) {
            setOptimalDensity((String) variable);
        }
        else if (34 == variableId) {
            setStemHeight((String) variable);
        }
        else if (48 == variableId) {
            setGrainType((String) variable);
        }
        else if (36 == variableId) {
            setTannin((String) variable);
        }
        else if (13 == variableId) {
            setType((String) variable);
        }
        else if (4 == variableId) {
            setFaoUnits((String) variable);
        }
        else if (21 == variableId) {
            setVegetationTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptimalDensity(@Nullable String OptimalDensity) {
        this.mOptimalDensity = OptimalDensity;
        synchronized(this) {
            // Bit 0x1 is tested only by the 0x81 mask, so this setter refreshes mboundView7 alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setStemHeight(@Nullable String StemHeight) {
        this.mStemHeight = StemHeight;
        synchronized(this) {
            // Bit 0x2 belongs only to the 0x82 mask, so this setter refreshes mboundView6 alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setGrainType(@Nullable String GrainType) {
        this.mGrainType = GrainType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setTannin(@Nullable String Tannin) {
        this.mTannin = Tannin;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setFaoUnits(@Nullable String FaoUnits) {
        this.mFaoUnits = FaoUnits;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setVegetationTime(@Nullable String VegetationTime) {
        this.mVegetationTime = VegetationTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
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
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // its bit again and requests another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        // Values are read after the lock is released, so a view may receive a value newer than the
        // flag snapshot. The still-set bit then causes one more write with that same value.
        java.lang.String optimalDensity = mOptimalDensity;
        java.lang.String stemHeight = mStemHeight;
        java.lang.String grainType = mGrainType;
        java.lang.String tannin = mTannin;
        java.lang.String type = mType;
        java.lang.String faoUnits = mFaoUnits;
        java.lang.String vegetationTime = mVegetationTime;

        // Example: after setType and setTannin, dirtyFlags is 0x18. Then 0x18 & 0x90 = 0x10
        // updates mboundView1, 0x18 & 0x88 = 0x08 updates mboundView5, and the other five masks
        // give 0.
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, type);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, faoUnits);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vegetationTime);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, grainType);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, tannin);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stemHeight);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, optimalDensity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optimalDensity
        flag 1 (0x2L): stemHeight
        flag 2 (0x4L): grainType
        flag 3 (0x8L): tannin
        flag 4 (0x10L): type
        flag 5 (0x20L): faoUnits
        flag 6 (0x40L): vegetationTime
        flag 7 (0x80L): null
    flag mapping end*/
}
