/*
 * Binds eight layout variables onto the views of a corn characteristics layout. Strings go into
 * three text views and integer scores into three rating bars. Three item rows are passed to an
 * underline adapter with a flag that is true when the score is -1 or the usage text is empty. Six
 * of the setters store a value, set one bit of mDirtyFlags under the object lock, notify listeners
 * and request a rebind. executeBindings then refreshes only the views whose bit, or the 0x100 bit
 * from invalidateAll, is set.
 */
package kz.com.selvedex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.techery.properratingbar.ProperRatingBar;

import kz.com.selvedex.R;
import kz.com.selvedex.view.TypefacedTextView;

public class FragmentCharsCornBindingImpl extends FragmentCharsCornBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps seven view ids to slots 10 to 16 of the bindings array so mapBindings can place
        // those views by id; no slot below 10 is listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_corn_grain_type, 10);
        sViewsWithIds.put(R.id.item_corn_fao_units, 11);
        sViewsWithIds.put(R.id.item_corn_mim_harvest, 12);
        sViewsWithIds.put(R.id.imgMinHarvesting, 13);
        sViewsWithIds.put(R.id.item_corn_late_harvest, 14);
        sViewsWithIds.put(R.id.imgLateClean, 15);
        sViewsWithIds.put(R.id.item_corn_monocultures_corn, 16);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TypefacedTextView mboundView1;
    @NonNull
    private final TypefacedTextView mboundView2;
    @NonNull
    private final TypefacedTextView mboundView4;
    @NonNull
    private final ProperRatingBar mboundView6;
    @NonNull
    private final ProperRatingBar mboundView7;
    @NonNull
    private final ProperRatingBar mboundView9;

    /**
     * mapBindings walks the inflated tree once and returns 17 slots, indexed 0 to 16. The private
     * constructor casts each slot, so a view of another type in a slot throws ClassCastException.
     */
    public FragmentCharsCornBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCharsCornBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (kz.com.selvedex.view.ItemView) bindings[8]
            , (kz.com.selvedex.view.ItemView) bindings[11]
            , (kz.com.selvedex.view.ItemView) bindings[10]
            , (kz.com.selvedex.view.ItemView) bindings[5]
            , (kz.com.selvedex.view.ItemView) bindings[14]
            , (kz.com.selvedex.view.ItemView) bindings[12]
            , (kz.com.selvedex.view.ItemView) bindings[16]
            , (kz.com.selvedex.view.ItemView) bindings[3]
            );
        // Each view that executeBindings writes to has its tag reset to null once it has been
        // captured from the bindings array.
        this.itemCornDryResistance.setTag(null);
        this.itemCornHumidity.setTag(null);
        this.itemCornUsage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TypefacedTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TypefacedTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TypefacedTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ProperRatingBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ProperRatingBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (ProperRatingBar) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x100; every mask in executeBindings
        // includes 0x100, so the first pass refreshes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True from the moment any setter or invalidateAll sets a bit until executeBindings takes and
     * zeroes the flags; the read uses the same lock as the writers.
     */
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
     * Routes a variable by its numeric id to the typed setter and returns false for any other id.
     * The int variables are cast through Integer and unboxed, so null throws NullPointerException,
     * while the String variables accept null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setLateHarvest((int) variable);
        }
        else if (17 == variableId) {
            setDryResistance((int) variable);
        }
        else if (78 == variableId) {
            setMinimalProcessing((int) variable);
        }
        else if (4 == variableId) {
            setFaoUnits((java.lang.String) variable);
        }
        else if (84 == variableId) {
            setMonoculture((int) variable);
        }
        else if (24 == variableId) {
            setHumidity((int) variable);
        }
        else if (48 == variableId) {
            setGrainType((java.lang.String) variable);
        }
        else if (70 == variableId) {
            setUseTarget((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLateHarvest(int LateHarvest) {
        this.mLateHarvest = LateHarvest;
    }
    /**
     * Example: setDryResistance(3) marks 0x2, notifies id 17 and requests a rebind. In the next
     * pass 0x2 & 0x102 is nonzero, so the dry-resistance row gets a false underline flag and
     * rating bar 9 gets 3.
     */
    @Override
    public void setDryResistance(int DryResistance) {
        this.mDryResistance = DryResistance;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setMinimalProcessing(int MinimalProcessing) {
        this.mMinimalProcessing = MinimalProcessing;
    }
    @Override
    public void setFaoUnits(@Nullable String FaoUnits) {
        this.mFaoUnits = FaoUnits;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setMonoculture(int Monoculture) {
        this.mMonoculture = Monoculture;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setHumidity(int Humidity) {
        this.mHumidity = Humidity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setGrainType(@Nullable String GrainType) {
        this.mGrainType = GrainType;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setUseTarget(@Nullable String UseTarget) {
        this.mUseTarget = UseTarget;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * Always returns false, since the constructor registers zero observable fields and no field
     * change can need a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes mDirtyFlags under the lock before reading the variables, so a setter
     * running during the pass sets a fresh bit for the next pass. Example: after setHumidity alone
     * the flags are 0x20. Since 0x20 & 0x120 is nonzero, the humidity row and rating bar 6
     * refresh; since 0x20 & 0x102 is zero, dry resistance is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int dryResistance = mDryResistance;
        java.lang.String faoUnits = mFaoUnits;
        int monoculture = mMonoculture;
        int humidity = mHumidity;
        java.lang.String grainType = mGrainType;
        java.lang.String useTarget = mUseTarget;
        // A score of -1 sets the row's underline flag to true, and the value is passed unchanged
        // to rating bar 9.
        if ((dirtyFlags & 0x102L) != 0) {
            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.itemCornDryResistance, dryResistance == -1);
            this.mboundView9.setRating(dryResistance);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.itemCornHumidity, humidity == -1);
            this.mboundView6.setRating(humidity);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // TextUtils.isEmpty is true for null and for an empty string, so either one sets the
            // usage row's flag.
            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.itemCornUsage, android.text.TextUtils.isEmpty(useTarget));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, useTarget);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, grainType);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, faoUnits);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.mboundView7.setRating(monoculture);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): dryResistance
        flag 3 (0x8L): faoUnits
        flag 4 (0x10L): monoculture
        flag 5 (0x20L): humidity
        flag 6 (0x40L): grainType
        flag 7 (0x80L): useTarget
        flag 8 (0x100L): null
    flag mapping end*/
}
