/*
 * Writes five strings into text views and puts a single click listener on the button, mail and
 * phone views, all under a ScrollView root. Each setter stores its value, ORs its own dirty bit
 * into mDirtyFlags under the object's lock and requests a rebind. executeBindings takes and clears
 * the bits in one locked step, then updates only the views whose mask matches. Bit 0x80 is set by
 * invalidateAll and appears in every mask, so a full invalidation refreshes every bound view. The
 * listener reaches the views through one reused OnClickListenerImpl wrapper.
 */
package kz.com.selvedex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.R;

public class FragmentPersonBindingImpl extends FragmentPersonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view has no binding tag, so it is located by its id and placed in slot 7 of
        // the mapped array.
        sViewsWithIds.put(R.id.image, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private OnClickListenerImpl clickListenerImpl;

    public FragmentPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are mapped: 0 is the ScrollView root, 1 to 6 are the tagged views, and 7 is
        // the image found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is 6 button, 7 image, 5 mail, 1 name, 4 phone, 3 position, 2 region,
        // which matches the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (kz.com.selvedex.view.TypefacedButton) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (kz.com.selvedex.view.TypefacedTextView) bindings[5]
            , (kz.com.selvedex.view.TypefacedTextView) bindings[1]
            , (kz.com.selvedex.view.TypefacedTextView) bindings[4]
            , (kz.com.selvedex.view.TypefacedTextView) bindings[3]
            , (kz.com.selvedex.view.TypefacedTextView) bindings[2]
            );
        // The image view is left out of this tag clearing because it was found by id, not by tag.
        this.btnAddToContacts.setTag(null);
        this.mail.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        this.position.setTag(null);
        this.region.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x80 bit is set here. Every mask in executeBindings includes 0x80, so
                // the next pass rewrites every text and listener.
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
        // Each recognised id goes to its typed setter. A value of the wrong type fails at the cast
        // with a ClassCastException, and an unknown id returns false.
        if (31 == variableId) {
            setImage((String) variable);
        }
        else if (72 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (50 == variableId) {
            setPosition((String) variable);
        }
        else if (51 == variableId) {
            setRegion((String) variable);
        }
        else if (44 == variableId) {
            setName((String) variable);
        }
        else if (42 == variableId) {
            setPhone((String) variable);
        }
        else if (6 == variableId) {
            setMail((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable String Image) {
        this.mImage = Image;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x2 is the listener bit, and executeBindings tests it together with 0x80 as mask
            // 0x82.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable String Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setRegion(@Nullable String Region) {
        this.mRegion = Region;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setMail(@Nullable String Mail) {
        this.mMail = Mail;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step. A setter that runs during this
            // pass therefore sets bits for the next pass instead of having them cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String position = mPosition;
        java.lang.String region = mRegion;
        java.lang.String name = mName;
        java.lang.String phone = mPhone;
        java.lang.String mail = mMail;
        // The default is false, and it stays false when phone is null, because isEmpty is read
        // only for a non-null phone.
        boolean phoneIsEmpty = false;
        OnClickListenerImpl clickListenerOnClick = null;

        // For example, setClickListener(l) leaves flags at 0x2, and 0x2 & 0x82 is non-zero, so the
        // wrapper is pointed at l. When the listener is null, clickListenerOnClick stays null and
        // the three views are given a null listener.
        if ((dirtyFlags & 0x82L) != 0) {



                if (clickListener != null) {
                    // the wrapper is created once and reused for later listeners
                    if (clickListenerImpl == null) {
                        clickListenerImpl = new OnClickListenerImpl();
                    }
                    clickListenerOnClick = clickListenerImpl.setValue(clickListener);
                }
        }
        // This block runs when the phone bit 0x20 or the full-rebind bit 0x80 is set.
        if ((dirtyFlags & 0xa0L) != 0) {



                if (phone != null) {
                    // read phone.isEmpty()
                    phoneIsEmpty = phone.isEmpty();
                }
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // All three views get the same wrapper instance, so a click on any of them reaches the
            // one stored listener.
            this.btnAddToContacts.setOnClickListener(clickListenerOnClick);
            this.mail.setOnClickListener(clickListenerOnClick);
            this.phone.setOnClickListener(clickListenerOnClick);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mail, mail);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, name);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // For example, setPhone("") gives flags 0x20 and phoneIsEmpty true, while
            // setPhone(null) leaves phoneIsEmpty false. Both adapters are called under the same
            // mask.
            kz.com.selvedex.binding.Adapter.setUnderlinedText(this.phone, phoneIsEmpty);
            kz.com.selvedex.binding.Adapter.setVisibility(this.phone, phone);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.position, position);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.region, region);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the listener that onClick forwards to. It is replaced on each pass whose flags
         * match mask 0x82.
         */
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returns null instead of the wrapper when the listener is null, so callers pass null
            // on to the views.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The click is forwarded with the clicked view unchanged.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): position
        flag 3 (0x8L): region
        flag 4 (0x10L): name
        flag 5 (0x20L): phone
        flag 6 (0x40L): mail
        flag 7 (0x80L): null
    flag mapping end*/
}
