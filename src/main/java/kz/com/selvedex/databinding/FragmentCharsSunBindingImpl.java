/*
 * Binds seven values, four ints and three strings, to a layout holding a title text view, seven
 * ItemView rows, three ProperRatingBar widgets and four TypefacedTextView fields. Each setter
 * stores its value, ORs one bit into mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings then takes the flags, recomputes only the expressions whose bits are set and
 * pushes the results to the views. Each row gets a boolean from Adapter.setUnderlinedText that is
 * true when its value is empty, zero or -1, depending on the field, while the paired view shows
 * the raw value. The title row gets a combined flag that depends on both oilness and
 * dryResistance.
 */
package kz.com.selvedex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The constructor maps the inflated view tree into fields, then invalidates everything so the
 * first pass binds all seven values.
 */
public class FragmentCharsSunBindingImpl extends FragmentCharsSunBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null because the layout has no included layouts and no views looked up by id
        // alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final io.techery.properratingbar.ProperRatingBar mboundView10;
    @NonNull
    private final io.techery.properratingbar.ProperRatingBar mboundView13;
    @NonNull
    private final io.techery.properratingbar.ProperRatingBar mboundView15;
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView2;
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView4;
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView6;
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView8;

    /**
     * Starts with every bit set. The constructor's invalidateAll call then replaces it with 0x80,
     * which matches every mask tested in executeBindings except 0x100, and 0x100 is only set
     * during the pass itself.
     */
    private long mDirtyFlags = -1L;
    public FragmentCharsSunBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the number of binding slots, so the returned array is indexed 0 to 15 and feeds
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCharsSunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, then the title from slot 11 and the seven ItemView
        // rows in the base constructor's parameter order, not slot order. A slot holding a view of
        // another type makes the cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (kz.com.selvedex.view.TypefacedTextView) bindings[11]
            , (kz.com.selvedex.view.ItemView) bindings[14]
            , (kz.com.selvedex.view.ItemView) bindings[5]
            , (kz.com.selvedex.view.ItemView) bindings[12]
            , (kz.com.selvedex.view.ItemView) bindings[9]
            , (kz.com.selvedex.view.ItemView) bindings[3]
            , (kz.com.selvedex.view.ItemView) bindings[1]
            , (kz.com.selvedex.view.ItemView) bindings[7]
            );
        // Clears the tag each bound view carried for the slot lookup, here and for every
        // mboundView below.
        this.itemSunCharsTitle.setTag(null);
        this.itemSunDryResistance.setTag(null);
        this.itemSunNormOfExpress.setTag(null);
        this.itemSunOilConsistency.setTag(null);
        this.itemSunRosa.setTag(null);
        this.itemSunType.setTag(null);
        this.itemSunVegetationPeriod.setTag(null);
        this.itemSunVovchokResistance.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (io.techery.properratingbar.ProperRatingBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (io.techery.properratingbar.ProperRatingBar) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (io.techery.properratingbar.ProperRatingBar) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (kz.com.selvedex.view.TypefacedTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (kz.com.selvedex.view.TypefacedTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (kz.com.selvedex.view.TypefacedTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (kz.com.selvedex.view.TypefacedTextView) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll must come after every view
        // field is assigned, because the first pass writes to all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone satisfies every expression mask, so any
                // earlier per-variable bits add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flags are checked, since this layout has no included bindings whose pending
            // work would also count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged. The (int) unboxing
        // throws NullPointerException for null and ClassCastException for a non-Integer. Unknown
        // ids return false and change no state.
        if (93 == variableId) {
            setRosa((int) variable);
        }
        else if (53 == variableId) {
            setNormOfExpress((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setDryResistance((int) variable);
        }
        else if (91 == variableId) {
            setVegetationPeriod((int) variable);
        }
        else if (12 == variableId) {
            setOilness((int) variable);
        }
        else if (13 == variableId) {
            setType((java.lang.String) variable);
        }
        else if (80 == variableId) {
            setVovchok((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRosa(int Rosa) {
        // The field is written before the lock is taken, and only the flag update is synchronized.
        // Example: setRosa(3) sets bit 0x1, so the next pass finds rosa == 0 false and updates
        // only itemSunRosa and mboundView10.
        this.mRosa = Rosa;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setNormOfExpress(@Nullable java.lang.String NormOfExpress) {
        this.mNormOfExpress = NormOfExpress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setDryResistance(int DryResistance) {
        // Bit 0x4 hits both the 0x84 and 0x94 masks. Besides its own row and mboundView15, a
        // change also refreshes the title row's combined flag.
        this.mDryResistance = DryResistance;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setVegetationPeriod(int VegetationPeriod) {
        this.mVegetationPeriod = VegetationPeriod;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setOilness(int Oilness) {
        // Bit 0x10 hits the 0x94 and 0x90 masks, so a change refreshes the oil row, mboundView13
        // and the title row.
        this.mOilness = Oilness;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setVovchok(@Nullable java.lang.String Vovchok) {
        this.mVovchok = Vovchok;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local observable fields are registered (the count passed up is
        // 0), so there are no field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one synchronized block means a setter that runs during
        // this pass sets a fresh bit for the next pass instead of having it erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied into a local once, so every expression in this pass works from the
        // same values.
        int rosa = mRosa;
        java.lang.String normOfExpress = mNormOfExpress;
        int dryResistance = mDryResistance;
        int vegetationPeriod = mVegetationPeriod;
        int oilness = mOilness;
        java.lang.String type = mType;
        java.lang.String vovchok = mVovchok;

        boolean rosaItemRatingIsZero = false;
        boolean normOfExpressItemTextIsEmpty = false;
        boolean dryResistanceItemRatingIsZero = false;
        boolean mboundView2AndroidStringEmptyValMboundView2Int0 = false;
        java.lang.String mboundView2AndroidStringEmptyValMboundView2 = null;
        boolean OilnessItemRatingIsZero = false;
        boolean typeItemTextIsEmpty = false;
        boolean vovchokItemTextIsEmpty = false;
        boolean OilnessOrDryResistanceItemRatingIsZero = false;

        // Each block runs only when its variable's bit or the 0x80 full-refresh bit is set.
        // Otherwise the local keeps its false or null default, and the matching view update below
        // is skipped by the same mask.
        if ((dirtyFlags & 0x81L) != 0) {
            // read rosa == 0
            rosaItemRatingIsZero = (rosa) == (0);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // read TextUtils.isEmpty(normOfExpress)
            normOfExpressItemTextIsEmpty = android.text.TextUtils.isEmpty(normOfExpress);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // read dryResistance == -1
            dryResistanceItemRatingIsZero = (dryResistance) == (-1);
        }
        // Example: vegetationPeriod 0 gives true and the text "0", while 120 gives false and
        // "120".
        if ((dirtyFlags & 0x88L) != 0) {
            // read (vegetationPeriod) == (0)
            mboundView2AndroidStringEmptyValMboundView2Int0 = (vegetationPeriod) == (0);
            // read String.valueOf(vegetationPeriod)
            mboundView2AndroidStringEmptyValMboundView2 = String.valueOf(vegetationPeriod);
        }
        // Mask 0x94 covers oilness, dryResistance and full refresh because the title flag depends
        // on both values. The result adds one extra bit to the local flags: 0x200 when oilness is
        // -1, otherwise 0x100.
        if ((dirtyFlags & 0x94L) != 0) {
            // read Oilness == -1
            OilnessItemRatingIsZero = (oilness) == (-1);
            if((dirtyFlags & 0x94L) != 0) {
                if(OilnessItemRatingIsZero) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // read TextUtils.isEmpty(type)
            typeItemTextIsEmpty = android.text.TextUtils.isEmpty(type);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // read TextUtils.isEmpty(vovchok)
            vovchokItemTextIsEmpty = android.text.TextUtils.isEmpty(vovchok);
        }

        // The ternary below needs dryResistance only when oilness is not -1, so this recomputation
        // is tied to 0x100. It also fills the value when only oilness changed and the 0x84 block
        // was skipped, which would otherwise leave it false.
        if ((dirtyFlags & 0x100L) != 0) {
            // read dryResistance == -1
            dryResistanceItemRatingIsZero = (dryResistance) == (-1);
        }
        // Example: oilness -1 gives true whatever dryResistance is. Oilness 2 with dryResistance
        // -1 gives true, and oilness 2 with dryResistance 4 gives false.
        if ((dirtyFlags & 0x94L) != 0) {
            // read Oilness == -1 ? true : dryResistance == -1
            OilnessOrDryResistanceItemRatingIsZero = OilnessItemRatingIsZero ? true : dryResistanceItemRatingIsZero;
        }
        if ((dirtyFlags & 0x94L) != 0) {
            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.itemSunCharsTitle, OilnessOrDryResistanceItemRatingIsZero);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.itemSunDryResistance, dryResistanceItemRatingIsZero);
            // The rating bar receives the raw int, including -1, the value that sets this row's
            // flag to true.
            this.mboundView15.setRating(dryResistance);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.itemSunNormOfExpress, normOfExpressItemTextIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, normOfExpress);
        }
        // Uses 0x90 rather than 0x94 because the oil row depends only on oilness, even though
        // OilnessItemRatingIsZero is computed under the wider mask.
        if ((dirtyFlags & 0x90L) != 0) {
            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.itemSunOilConsistency, OilnessItemRatingIsZero);
            this.mboundView13.setRating(oilness);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.itemSunRosa, rosaItemRatingIsZero);
            this.mboundView10.setRating(rosa);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.itemSunType, typeItemTextIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, type);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // Receives the zero check computed under 0x88, while mboundView2 gets the
            // String.valueOf text of the same int.
            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.itemSunVegetationPeriod, mboundView2AndroidStringEmptyValMboundView2Int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringEmptyValMboundView2);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.itemSunVovchokResistance, vovchokItemTextIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vovchok);
        }
    }
    /* flag mapping
        flag 0 (0x1L): rosa
        flag 1 (0x2L): normOfExpress
        flag 2 (0x4L): dryResistance
        flag 3 (0x8L): vegetationPeriod
        flag 4 (0x10L): oilness
        flag 5 (0x20L): type
        flag 6 (0x40L): vovchok
        flag 7 (0x80L): null
        flag 8 (0x100L): oilness != -1
        flag 9 (0x200L): oilness == -1
      flag mapping end*/
}
