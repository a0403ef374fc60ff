/*
 * Shows a dialog listing phone numbers, email addresses and a web address, each given as a
 * comma-separated string. Choosing an entry starts a call, an email composer or a browser, and
 * then the dialog closes. newInstance packs the three strings into the arguments and onCreate
 * copies them into fields. onCreateDialog later inflates the layout and builds the list from those
 * fields. When all three strings are null or empty there is nothing to show, and the dialog
 * dismisses itself while it is being built.
 */
package kz.com.selvedex.fragment.contacts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.adapter.contacts.DialogCallAdapter;
import kz.com.selvedex.fragment.dialog.BaseDialogFragment;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.ConnectivityUtils;

public class CallDialogFragment extends BaseDialogFragment {
    private static final String ARG_PHONES = "phones";
    private static final String ARG_EMAILS = "emails";
    private static final String ARG_URL = "url";

    private String mPhones;
    private String mMails;
    private String mUrl;

    public CallDialogFragment() {}

    /**
     * Any of the three strings may be null. A null or empty string adds no entries to the list.
     * The parameter order is phones, url, emails, which differs from the order of the fields.
     */
    public static CallDialogFragment newInstance(@Nullable final String phones, @Nullable final String url, @Nullable final String emails) {
        final CallDialogFragment fragment = new CallDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_PHONES, phones);
        bundle.putString(ARG_URL, url);
        bundle.putString(ARG_EMAILS, emails);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields must be filled here, because onCreateDialog runs later and builds the list
        // only from them.
        checkExtras(ARG_PHONES, ARG_URL, ARG_EMAILS);
        mMails = getArguments().getString(ARG_EMAILS);
        mUrl = getArguments().getString(ARG_URL);
        mPhones = getArguments().getString(ARG_PHONES);
    }

    @NonNull
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_fragment_call, null);
        initListView(dialogView);
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setCustomTitle(null).setView(dialogView);
        builder.setCancelable(true);
        return builder.create();
    }

    /**
     * Splits on commas and trims each piece, so "111, 222" becomes two items, "111" and "222",
     * both with the given type.
     */
    private static void addItems(List<DialogCallAdapter.CallItem> items, int type, final String itemsString) {
        if (!TextUtils.isEmpty(itemsString)) {
            for(String s : itemsString.split(",")) {
                items.add(new DialogCallAdapter.CallItem(s.trim(), type));
            }
        }
    }

    private void initListView(final View dialogView) {
        final ListView list = CastUtils.findView(dialogView, R.id.list);
        final ArrayList<DialogCallAdapter.CallItem> items = new ArrayList<>();
        // Item types: 0 - phone, 1 - e-mail, 2 - URL
        addItems(items, DialogCallAdapter.CallItem.TYPE_PHONE, mPhones);
        // The order of these calls sets the list order: phones first, then emails, then the web
        // address.
        addItems(items, DialogCallAdapter.CallItem.TYPE_MAIL, mMails);
        addItems(items, DialogCallAdapter.CallItem.TYPE_URL, mUrl);
        // With no items, dismiss is requested during dialog creation, and the method returns
        // before any adapter is set.
        if (items.size() == 0) {
            dismiss();
            return;
        }
        final DialogCallAdapter adapter = new DialogCallAdapter(items);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                DialogCallAdapter.CallItem item = adapter.getItem(i);
                // The item type decides the action. A type outside these three cases starts
                // nothing, but the dialog is still dismissed below.
                switch (item.type) {
                    case DialogCallAdapter.CallItem.TYPE_PHONE:
                        ConnectivityUtils.makeCall(getActivity(), item.text);
                        break;
                    case DialogCallAdapter.CallItem.TYPE_MAIL:
                        ConnectivityUtils.composeEmail(getActivity(), new String[]{item.text}, null, null);
                        break;
                    case DialogCallAdapter.CallItem.TYPE_URL:
                        String url = item.text;
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            url = "http://" + url;
                        }
                        ConnectivityUtils.launchBrowser(getActivity(), url);
                        break;
                }
                // The dialog is dismissed after every click, whichever action ran.
                dismiss();
            }
        });
    }
}
