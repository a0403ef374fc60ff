/*
 * Binds a TrialItem to a scrolling detail layout with a chart and eight text views. The
 * constructor takes views from the mapped bindings array, passes the chart and label views to the
 * parent, keeps ten container and text views itself and schedules a first bind. setTrialItem or
 * setVariable stores the item and sets a dirty bit. executeBindings later takes and clears the
 * bits under the object lock, reads the item's fields, builds the joined location string and
 * writes eight texts. mDirtyFlags is the state the setters and the binding pass share, and every
 * read or write of it after construction is synchronized on this.
 */
package kz.com.selvedex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;

public class FragmentHiddenTrialsDetailBindingImpl extends FragmentHiddenTrialsDetailBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to slots 10 to 15 of the bindings array.
        // Slots 0 to 9 hold the tagged views read in the constructor, so the array needs 16
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chartLayout, 10);
        sViewsWithIds.put(R.id.y_label, 11);
        sViewsWithIds.put(R.id.chart, 12);
        sViewsWithIds.put(R.id.x_label, 13);
        sViewsWithIds.put(R.id.label_pioneer, 14);
        sViewsWithIds.put(R.id.label_other, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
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
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView8;
    @NonNull
    private final kz.com.selvedex.view.TypefacedTextView mboundView9;

    public FragmentHiddenTrialsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 must stay one more than the highest slot used, which is 15 for label_other.
        // mapBindings fills the array that the private constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHiddenTrialsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the parent in the order its constructor expects: 12, 10, 15, 14, 13, 11,
        // which sViewsWithIds maps to chart, chartLayout, label_other, label_pioneer, x_label and
        // y_label. The 0 is the count of observable fields, so onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0
            , (kz.com.selvedex.chart.ScatterChart) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (kz.com.selvedex.view.TypefacedTextView) bindings[15]
            , (kz.com.selvedex.view.TypefacedTextView) bindings[14]
            , (kz.com.selvedex.view.TypefacedTextView) bindings[13]
            , (kz.com.selvedex.view.VerticalTextView) bindings[11]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tag removes the binding marker set in the layout once the view has been
        // mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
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
        this.mboundView8 = (kz.com.selvedex.view.TypefacedTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (kz.com.selvedex.view.TypefacedTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Schedules the first bind, so every text is written even before any TrialItem is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 is the rebind-everything bit, and because
                // executeBindings tests mask 0x3 it alone rewrites every text, so a pending 0x1
                // bit is covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a bind is pending. mDirtyFlags starts as all ones, so this is true
        // before invalidateAll has run.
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
        // 22 is the only variable id this binding accepts. Any other id changes nothing and
        // returns false. A non-null value of another type throws ClassCastException at the cast.
        if (22 == variableId) {
            setTrialItem((kz.com.selvedex.fragment.trial.TrialsDemoSbsChartFragment.TrialItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTrialItem(@Nullable kz.com.selvedex.fragment.trial.TrialsDemoSbsChartFragment.TrialItem TrialItem) {
        // Only the flag update below is locked. executeBindings reads the flags under the lock
        // first and then reads this field.
        this.mTrialItem = TrialItem;
        synchronized(this) {
            // OR keeps a pending 0x2 bit set.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 22 on this binding that the item changed, before the rebind
        // is requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so there is
        // never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass sets its bit again and causes another bind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so all texts in this pass come from the same object.
        kz.com.selvedex.fragment.trial.TrialsDemoSbsChartFragment.TrialItem ti = mTrialItem;
        java.lang.String tiMRegionName = null;
        java.lang.String tiMIrrigation = null;
        java.lang.String tiMLocality = null;
        java.lang.String tiMPredecessor = null;
        java.lang.String tiMHarvestDate = null;
        kz.com.selvedex.database.ProductItem.TrialType tiMTrialType = null;
        java.lang.String tiMDistrictName = null;
        java.lang.String tiMFarmName = null;
        java.lang.String tiMSowingDate = null;
        java.lang.String tiRegionPlusIrrDistrict = null;
        java.lang.String tiMBasicTillage = null;
        java.lang.String tiRegionPlusIrrDistrictCommaLocality = null;
        java.lang.String tiTrialTypeString = null;

        // Both bits fall within mask 0x3, so any dirty state recomputes every value. When ti is
        // null, every field stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ti != null) {
                    // read ti.mRegionName
                    tiMRegionName = ti.mRegionName;
                    // read ti.mIrrigation
                    tiMIrrigation = ti.mIrrigation;
                    // read ti.mLocality
                    tiMLocality = ti.mLocality;
                    // read ti.mPredecessor
                    tiMPredecessor = ti.mPredecessor;
                    // read ti.mHarvestDate
                    tiMHarvestDate = ti.mHarvestDate;
                    // read ti.mTrialType
                    tiMTrialType = ti.mTrialType;
                    // read ti.mDistrictName
                    tiMDistrictName = ti.mDistrictName;
                    // read ti.mFarmName
                    tiMFarmName = ti.mFarmName;
                    // read ti.mSowingDate
                    tiMSowingDate = ti.mSowingDate;
                    // read ti.mBasicTillage
                    tiMBasicTillage = ti.mBasicTillage;
                }


                // read (ti.mRegionName) + (", ")
                tiRegionPlusIrrDistrict = (tiMRegionName) + (", ");
                // read String.valueOf(ti.mTrialType)
                tiTrialTypeString = String.valueOf(tiMTrialType);
                // read (((ti.mRegionName) + (", ")) + (ti.mDistrictName))
                tiRegionPlusIrrDistrictCommaLocality = (((tiMRegionName) + (", ")) + (tiMDistrictName));
                // read (((((ti.mRegionName) + (", ")) + (ti.mDistrictName))) + (", "))
                tiRegionPlusIrrDistrict = ((tiRegionPlusIrrDistrictCommaLocality)) + (", ");
                // read (((((((ti.mRegionName) + (", ")) + (ti.mDistrictName))) + (", "))) + (ti.mLocality))
                tiRegionPlusIrrDistrictCommaLocality = ((tiRegionPlusIrrDistrict)) + (tiMLocality);
        }
        // The location text is region, district and locality joined with ", ". For example, region
        // "R", district "D" and locality "L" give "R, D, L". Concatenation writes "null" for a
        // null part, so a null item shows "null, null, null" there and String.valueOf gives "null"
        // for the trial type, while the other six views receive null.
        if ((dirtyFlags & 0x3L) != 0) {

            // Views 2 to 9 receive, in order: farm name, location, trial type, sowing date,
            // harvest date, basic tillage, irrigation and predecessor.
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tiMFarmName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tiRegionPlusIrrDistrictCommaLocality);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, tiTrialTypeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, tiMSowingDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, tiMHarvestDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, tiMBasicTillage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, tiMIrrigation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, tiMPredecessor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trialItem
        flag 1 (0x2L): null
    flag mapping end*/
}
