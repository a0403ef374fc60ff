package kz.com.selvedex.fragment.contacts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kz.com.selvedex.R;
import kz.com.selvedex.adapter.contacts.RegionsAdapter;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.fragment.dialog.BaseDialogFragment;

public class RegionsDialogFragment extends BaseDialogFragment {

    private RecyclerView    mRecyclerView;
    private RegionsAdapter  adapter;

    /**
     * The adapter is created here, so it already exists when onCreateDialog attaches it and when
     * onActivityCreated fills it.
     */
    public RegionsDialogFragment(){
        this.adapter = new RegionsAdapter();
    }

    /**
     * Builds the whole dialog in code: a RecyclerView as its content, a single positive button and
     * a custom title view.
     */
    @Override @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(mRecyclerView)
                .setPositiveButton("Вернутся к контактам", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();

        // The title view is inflated with no parent, so the dialog supplies its layout.
        dialog.setCustomTitle(LayoutInflater.from(getContext()).inflate(R.layout.item_region_title, null));
        return dialog;
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, and getButton returns the button only after that, so
        // this order must stay.
        super.onStart();
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Data is submitted after the dialog exists, so the RecyclerView already holds the adapter
        // and renders the list when it arrives.
        adapter.submitList(PioneerDatabase.getInstance().getRegionsAll());
    }
}
