/*
 * Base for dialogs shown as Material bottom sheets. Subclasses build the content in
 * onCreateDialogView, and onCreateDialog wraps it in a BottomSheetDialog. If
 * setInitiallyExpanded(true) was called beforehand, a show listener forces the sheet fully
 * expanded.
 */
package kz.com.selvedex.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.dialog.BaseDialogFragment;
import kz.com.selvedex.util.CastUtils;

public abstract class BaseBottomSheetDialogFragment extends BaseDialogFragment {

    private boolean mExpanded;

    /**
     * Read only in onCreateDialog, so it must be set before the dialog is created.
     */
    protected void setInitiallyExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(onCreateDialogView(savedInstanceState));
        if (mExpanded) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    BottomSheetDialog dialog1 = (BottomSheetDialog) dialog;
                    // design_bottom_sheet is the Material library's container around the content,
                    // and its behavior controls the sheet state.
                    FrameLayout bottomSheet = CastUtils.findView(dialog1, R.id.design_bottom_sheet);
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
        }
        return dialog;
    }

    public abstract View onCreateDialogView(Bundle savedInstanceState);

}
