/*
 * Keeps a login dialog's two edit fields in two-way sync with a
 * HiddenLoginDialogFragment.LoginModel. setModel stores the model, raises a dirty bit and
 * schedules executeBindings, which copies the model's login and password into the
 * ClearableEditText fields. In the other direction, two InverseBindingListener objects are
 * attached to those fields as text watchers and push each edit back through setLogin and
 * setPassword. mDirtyFlags is the state that the setters and the binding pass share; it is read
 * and cleared under the object's lock, so a change made during a pass triggers another pass.
 */
package kz.com.selvedex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.trial.hidden.HiddenLoginDialogFragment;
import kz.com.selvedex.view.ClearableEditText;
import kz.com.selvedex.view.TypefacedButton;

public class FragmentDialogLoginBindingImpl extends FragmentDialogLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots in the mapped array: the
        // close button at 3 and the login button at 4. The root is at 0 and the two edit fields
        // are at 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_close, 3);
        sViewsWithIds.put(R.id.btn_login, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    private InverseBindingListener editLoginandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each change to the login field once executeBindings has attached the watcher. It
        // reads the field's current text and hands it to the model, and does nothing while no
        // model is set.
        @Override
        public void onChange() {
            // Inverse of model.login
            //         is model.setLogin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editLogin);
            // localize variables for thread safety
            HiddenLoginDialogFragment.LoginModel model = mModel;
            // The model is read into a local first, so a concurrent setModel cannot turn it null
            // between the check and the call.
            if (model != null) {
                model.setLogin(callbackArg_0);
            }
        }
    };
    /**
     * Mirrors the login listener for the password field and feeds model.setPassword.
     */
    private InverseBindingListener editPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password
            //         is model.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editPassword);
            // localize variables for thread safety
            HiddenLoginDialogFragment.LoginModel model = mModel;
            if (model != null) {
                model.setPassword(callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the tree under root and fills a five-slot array, indexes 0 to 4, which the
     * private constructor casts into typed fields.
     */
    public FragmentDialogLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDialogLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields, which fits onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (TypefacedButton) bindings[4]
            , (ImageView) bindings[3]
            , (ClearableEditText) bindings[1]
            , (ClearableEditText) bindings[2]
            );
        this.editLogin.setTag(null);
        this.editPassword.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first full pass, so the text watchers are attached even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending model bit, but executeBindings tests text
                // against 0x3, so a full pass still rewrites both fields.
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
        // Only id 25 is accepted, and it is routed to setModel; any other id returns false so the
        // caller knows the variable is not used here.
        if (25 == variableId) {
            setModel((HiddenLoginDialogFragment.LoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable HiddenLoginDialogFragment.LoginModel Model) {
        // The field is written outside the lock, and only the dirty bit is guarded. requestRebind
        // schedules executeBindings and does not update the views immediately.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them in one locked step, so a setter called during this pass
        // sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        HiddenLoginDialogFragment.LoginModel model = mModel;
        // model.login
        java.lang.String modelLogin = null;
        // model.password
        java.lang.String modelPassword = null;

        // Example: after setModel alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so both fields
        // are refreshed. With a null model, both fields get null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    modelPassword = model.getPassword();
                    modelLogin = model.getLogin();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves a field alone when its contents already match,
            // so a value echoed back from the listener does not rewrite the field.
            TextViewBindingAdapter.setText(this.editLogin, modelLogin);
            TextViewBindingAdapter.setText(this.editPassword, modelPassword);
        }
        // Only bit 0x2, which invalidateAll sets, reattaches the watchers. With only the model bit
        // set, 0x1 & 0x2 = 0, so they are not re-registered.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editLogin, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editLoginandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editPasswordandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
