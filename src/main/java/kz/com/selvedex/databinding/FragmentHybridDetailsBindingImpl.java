/*
 * Implements the hybrid details binding. The constructor maps 28 views from the layout, passes
 * them to the parent's typed fields, and clears the binding tags on the root and on the three text
 * views that show the variables. Each setter stores its string, sets its own dirty bit, notifies
 * the property and requests a rebind. executeBindings later takes and clears the bits under the
 * object lock and rewrites only the text views whose bits are set. Bit 0x8 means rebind everything
 * and is part of each view's mask, so a full refresh rewrites all three texts.
 */
package kz.com.selvedex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import kz.com.selvedex.R;
import kz.com.selvedex.view.TypefacedTextView;

/**
 * Binding class for <code>fragment_hybrid_details</code>.
 */
public class FragmentHybridDetailsBindingImpl extends FragmentHybridDetailsBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

    static {
    sIncludes = null;
    // Slots 4 to 27 are views known only by id. Slots 0 to 3 are the root and the three text views
    // bound to variables, so the array needs 28 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_image, 4);
    sViewsWithIds.put(R.id.app_bar, 5);
    sViewsWithIds.put(R.id.collapsing_toolbar, 6);
    sViewsWithIds.put(R.id.appbar, 7);
    sViewsWithIds.put(R.id.label_new, 8);
    sViewsWithIds.put(R.id.hibryd_photo, 9);
    sViewsWithIds.put(R.id.bar_top, 10);
    sViewsWithIds.put(R.id.hybrid_icon_group_small, 11);
    sViewsWithIds.put(R.id.hybrid_icon, 12);
    sViewsWithIds.put(R.id.tagline, 13);
    sViewsWithIds.put(R.id.toolbar, 14);
    sViewsWithIds.put(R.id.toolbar_content, 15);
    sViewsWithIds.put(R.id.toolbar_text, 16);
    sViewsWithIds.put(R.id.list, 17);
    sViewsWithIds.put(R.id.menu, 18);
    sViewsWithIds.put(R.id.menu_fav, 19);
    sViewsWithIds.put(R.id.menu_share, 20);
    sViewsWithIds.put(R.id.menu_calculate, 21);
    sViewsWithIds.put(R.id.menu_question, 22);
    sViewsWithIds.put(R.id.overlay_animation, 23);
    sViewsWithIds.put(R.id.icon_group_big, 24);
    sViewsWithIds.put(R.id.hybrid_icon_big, 25);
    sViewsWithIds.put(R.id.icon_text_label, 26);
    sViewsWithIds.put(R.id.interceptor_view, 27);
  }
  /**
   * Starts with every bit set, so hasPendingBindings is true from the start and the first pass
   * writes all three texts.
   */
  private long mDirtyFlags = -1L;

  public FragmentHybridDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 28 must stay one more than the highest slot, which is 27 for interceptor_view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private FragmentHybridDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. Among the tagged views,
    // detailsRoot is slot 0, topbarTitle 1, iconTextLabelSmall 2 and topbarSubtitle 3. The 0 means
    // no observable objects are tracked.
    super(bindingComponent, root, 0
    , (AppBarLayout) bindings[5]
      , (RelativeLayout) bindings[7]
      , (LinearLayout) bindings[10]
      , (ImageView) bindings[4]
      , (CollapsingToolbarLayout) bindings[6]
      , (FrameLayout) bindings[0]
      , (ImageView) bindings[9]
      , (ImageView) bindings[12]
      , (ImageView) bindings[25]
      , (FrameLayout) bindings[11]
      , (RelativeLayout) bindings[24]
      , (TypefacedTextView) bindings[26]
      , (TypefacedTextView) bindings[2]
      , (View) bindings[27]
      , (TypefacedTextView) bindings[8]
      , (RecyclerView) bindings[17]
      , (FloatingActionMenu) bindings[18]
      , (FloatingActionButton) bindings[21]
      , (FloatingActionButton) bindings[19]
      , (FloatingActionButton) bindings[22]
      , (FloatingActionButton) bindings[20]
      , (View) bindings[23]
      , (TypefacedTextView) bindings[13]
      , (Toolbar) bindings[14]
      , (RelativeLayout) bindings[15]
      , (TypefacedTextView) bindings[16]
      , (TypefacedTextView) bindings[1]
      , (TypefacedTextView) bindings[3]
    );
      // Only these four views carried binding tags, so only their tags are cleared.
      this.detailsRoot.setTag(null);
    this.iconTextLabelSmall.setTag(null);
    this.topbarSubtitle.setTag(null);
    this.topbarTitle.setTag(null);
      setRootTag(root);

      invalidateAll();
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, which drops any pending 0x1 to 0x4 bits. Every mask in
                // executeBindings includes 0x8, so all texts are still rewritten.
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
        // Ids 44, 43 and 62 select name, subtitle and title; any other id returns false. A
        // non-null value that is not a String throws ClassCastException.
        if (44 == variableId) {
            setName((String) variable);
        }
        else if (43 == variableId) {
            setSubtitle((String) variable);
        }
        else if (62 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String name) {
        this.mName = name;
        synchronized(this) {
            // Each setter owns one bit: 0x1 for name, 0x2 for subtitle and 0x4 for title. OR
            // leaves other pending bits in place.
            mDirtyFlags |= 0x1L;
        }
        // The notified id matches the id that setVariable accepts for the same value.
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags under the lock means a setter running during this
            // pass marks a new bind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flag snapshot. A value set in between is written now and
        // written again on the next pass.
        java.lang.String name = mName;
        java.lang.String subtitle = mSubtitle;
        java.lang.String title = mTitle;

        // Each mask pairs one variable's bit with the 0x8 bit. After setSubtitle alone the flags
        // are 0x2, so 0x9 and 0xc give 0 and 0xa gives 2, and only topbarSubtitle is rewritten.
        // After invalidateAll (0x8), all three masks are nonzero.
        long dirtyFlagsEquivalent1 = (dirtyFlags & 0x9L);
        long dirtyFlagsEquivalent2 = (dirtyFlags & 0xaL);
        long dirtyFlagsEquivalent3 = (dirtyFlags & 0xcL);

        if (dirtyFlagsEquivalent1 != 0) {
            // A null name is passed on as is. TextViewBindingAdapter.setText leaves the view
            // unchanged when the text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconTextLabelSmall, name);
        }
        if (dirtyFlagsEquivalent2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topbarSubtitle, subtitle);
        }
        if (dirtyFlagsEquivalent3 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topbarTitle, title);
        }
    }
    // dirty flag
  /* flag mapping
      flag 0 (0x1L): name
      flag 1 (0x2L): subtitle
      flag 2 (0x4L): title
      flag 3 (0x8L): null
    flag mapping end*/
}
