/*
 * Shows a checkbox list dialog and reports the final checked flags to a target fragment.
 * newInstance, or prepareInstance for subclasses, packs the labels, a copy of the flags and an id
 * into the arguments, and also uses the id as the target request code. onAttach gets the listener
 * from the target, and onCreateDialog binds the flags so each tap rewrites one entry. The positive
 * button then passes the id and the array to the listener through dispatchAccept.
 */
package kz.com.selvedex.fragment.hybrid;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.dialog.BaseDialogFragment;
import kz.com.selvedex.util.Utils;

public class MultiselectionDialog extends BaseDialogFragment {
	private OnMultiselectAcceptedListener mListener;
	
	protected boolean[] mCheckedItems;
	
	static public MultiselectionDialog newInstance(int id, List<String> options, boolean[] checkedItems, BaseFragment target) {
		return prepareInstance(new MultiselectionDialog(), id, options, checkedItems, target);
	}
	
	/**
	 * The method is generic over the subclass, so a subclass keeps this argument layout and gets
	 * its own type back. Entry i of checkedItems is the state of option i.
	 */
	protected static <T extends MultiselectionDialog> T prepareInstance(T res, int id, List<String> options, boolean[] checkedItems, BaseFragment target) {
		Bundle args = new Bundle();
		args.putStringArray(EXTRA_ITEMS, options.toArray(new String[0]));
		// The flags are copied, so taps in the dialog never change the caller's array.
		args.putBooleanArray(EXTRA_CHECKED_ITEMS, Arrays.copyOf(checkedItems, checkedItems.length));
		args.putInt(EXTRA_ID, id);
		
		res.setArguments(args);
		res.setTargetFragment(target, id);
		
		return res;
	}
	
	private static final String EXTRA_ITEMS = "items";
	private static final String EXTRA_CHECKED_ITEMS = "checkedItems";
	private static final String EXTRA_ID = "id";
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkExtras(EXTRA_ITEMS, EXTRA_CHECKED_ITEMS, EXTRA_ID);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the target's listener does not implement
		// OnMultiselectAcceptedListener. dispatchAccept relies on this field being set here,
		// before any button press.
		mListener = (OnMultiselectAcceptedListener) Utils.obtainListener(getTargetFragment());
	}
	
	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		mCheckedItems = getArguments().getBooleanArray(EXTRA_CHECKED_ITEMS);
		String[] items = getArguments().getStringArray(EXTRA_ITEMS);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMultiChoiceItems(items, mCheckedItems, new DialogInterface.OnMultiChoiceClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which, boolean isChecked) {
				// Writes into the same array the builder displays, so at accept time it holds
				// every toggle made.
				mCheckedItems[which] = isChecked;
			}
		});
		
		builder.setPositiveButton(R.string.selection_select, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dispatchAccept();
			}
		});
		
		return builder.create();
	}
	
	protected void dispatchAccept() {
		int id = getArguments().getInt(EXTRA_ID);
		
		mListener.onMultiselectAccepted(id, mCheckedItems);
	}
	
	public interface OnMultiselectAcceptedListener {
		void onMultiselectAccepted(int id, boolean[] items);
	}
}
