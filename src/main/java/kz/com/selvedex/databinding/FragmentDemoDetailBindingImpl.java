/*
 * Binds one DemoLatLng item into six text views: the farm name, a joined region, district and
 * locality line, the sowing date, tillage, predecessor and seeder model. setDemoItem stores the
 * item, sets bit 0x1 under the lock and requests a rebind. executeBindings then reads the item's
 * fields once and writes all six texts. The two buttons are found by id through sViewsWithIds, and
 * no value is bound to them.
 */
package kz.com.selvedex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.com.selvedex.R;

public class FragmentDemoDetailBindingImpl extends FragmentDemoDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts btn_hybrids in slot 8 and btn_contacts in slot 9, so mapBindings places these two
        // views by their ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_hybrids, 8);
        sViewsWithIds.put(R.id.btn_contacts, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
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

    private long mDirtyFlags = -1L;
    public FragmentDemoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 to 7 for the bound views and container, plus 8 and 9 for the buttons from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDemoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes contacts (slot 9), hybrids (slot 8) and the container (slot 1) in the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (kz.com.selvedex.view.TypefacedButton) bindings[9]
            , (kz.com.selvedex.view.TypefacedButton) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Tags are cleared on the container, root and text views. The buttons, located by id, are
        // left untouched.
        this.containerInfo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
                // 0x2 is the full-refresh bit. executeBindings tests 0x3, so either this bit or
                // the item bit triggers the text updates.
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
        // 29 is the id setDemoItem passes to notifyPropertyChanged. A non-DemoLatLng argument
        // throws ClassCastException, while null is accepted and stored as the item.
        if (29 == variableId) {
            setDemoItem((kz.com.selvedex.fragment.demo.DemoMapFragment.DemoLatLng) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDemoItem(@Nullable kz.com.selvedex.fragment.demo.DemoMapFragment.DemoLatLng DemoItem) {
        this.mDemoItem = DemoItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
        // The item is read once into a local so the whole pass uses one snapshot.
        kz.com.selvedex.fragment.demo.DemoMapFragment.DemoLatLng demoItem = mDemoItem;
        java.lang.String mNameFarm = null;
        java.lang.String demoItemMTillage = null;
        java.lang.String demoItemMLocality = null;
        java.lang.String demoItemMDistrict = null;
        java.lang.String demoItemMRegion = null;
        java.lang.String demoItemMSowingDate = null;
        java.lang.String demoItemMPredecessor = null;
        java.lang.String demoItemMSeedersModel = null;
        java.lang.String demoItemMRegionJavaLangStringDemoItemMDistrict = null;

        // All nine text locals stay null unless bit 0x1 or 0x2 is set, and the setText block below
        // uses the same mask, so no view is written otherwise.
        if ((dirtyFlags & 0x3L) != 0) {


                if (demoItem != null) {
                    // read demoItem.mNameFarm
                    mNameFarm = demoItem.mNameFarm;
                    // read demoItem.mTillage
                    demoItemMTillage = demoItem.mTillage;
                    // read demoItem.mLocality
                    demoItemMLocality = demoItem.mLocality;
                    // read demoItem.mDistrict
                    demoItemMDistrict = demoItem.mDistrict;
                    // read demoItem.mRegion
                    demoItemMRegion = demoItem.mRegion;
                    // read demoItem.mSowingDate
                    demoItemMSowingDate = demoItem.mSowingDate;
                    // read demoItem.mPredecessor
                    demoItemMPredecessor = demoItem.mPredecessor;
                    // read demoItem.mSeedersModel
                    demoItemMSeedersModel = demoItem.mSeedersModel;
                }


                // read demoItem.mRegion + ", "
                demoItemMRegion = demoItemMRegion + ", ";
                // read demoItem.mRegion + ", " + demoItem.mDistrict
                demoItemMRegionJavaLangStringDemoItemMDistrict = demoItemMRegion + demoItemMDistrict;
                // read (demoItem.mRegion + ", " + demoItem.mDistrict) + ", "
                demoItemMRegionJavaLangStringDemoItemMDistrict = demoItemMRegionJavaLangStringDemoItemMDistrict + ", ";
                // read ((demoItem.mRegion + ", " + demoItem.mDistrict) + ", ") + demoItem.mLocality
                demoItemMRegionJavaLangStringDemoItemMDistrict = demoItemMRegionJavaLangStringDemoItemMDistrict + demoItemMLocality;
        }
        // Example: region "A", district "B" and locality "C" put "A, B, C" in mboundView3. The
        // other five views get their fields unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mNameFarm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, demoItemMRegionJavaLangStringDemoItemMDistrict);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, demoItemMSowingDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, demoItemMTillage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, demoItemMPredecessor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, demoItemMSeedersModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): demoItem
        flag 1 (0x2L): null
      flag mapping end*/
}
