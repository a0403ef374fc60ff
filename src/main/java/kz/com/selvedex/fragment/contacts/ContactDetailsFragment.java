/*
 * Shows one manager's card, filled from a database row, with buttons to call, send an email or add
 * the person to the phone's contacts. The Arguments carry a contact id and a type: types 0 and 1
 * read a regional manager row, type 2 reads a district manager row, and any other type throws.
 * onCreateView binds the layout, and onViewCreated fills the binding and installs one click
 * listener that dispatches on the view id. The action methods read name, phone and mail back from
 * the binding, so they depend on that fill step.
 */
package kz.com.selvedex.fragment.contacts;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import kz.com.selvedex.R;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.databinding.FragmentPersonBinding;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.ConnectivityUtils;
import kz.com.selvedex.util.ImageLoaderUtils;
import kz.com.selvedex.util.Utils;

public class ContactDetailsFragment extends BaseFragment {

    public static class Arguments extends BaseFragment.BaseFragmentArguments {
        public final int mContactId;
        public final int mType;

        public Arguments(int contactId, int type) {
            mContactId = contactId;
            mType = type;
        }
    }

    @Override
    public Arguments getArgs() {
        // Narrows the return type to Arguments. getArgsClass names Arguments as the argument
        // class.
        return super.getArgs();
    }

    @Override
    public Class<? extends BaseFragment.BaseFragmentArguments> getArgsClass() {
        return Arguments.class;
    }

    private FragmentPersonBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_person, container, false);
        mBinding = FragmentPersonBinding.bind(v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final int contactId = getArgs().mContactId;
        final int type = getArgs().mType;
        // Types 0 and 1 share the regional setup. An unknown type fails fast here, before any
        // click listener is set.
        switch (type) {
            case 0:
            case 1:
                setupRegionalType(contactId);
                break;
            case 2:
                setupDistrictType(contactId);
                break;
            default:
                throw new IllegalArgumentException("Unknown type: " + type);
        }
        mBinding.setClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.phone:
                        makeACall();
                        break;
                    case R.id.mail:
                        composeMail();
                        break;
                    case R.id.btn_add_to_contacts:
                        addToContacts();
                        break;
                }
            }
        });
    }

    /**
     * Fills the card from the first row of the regional manager query. The cursor is closed in
     * finally, even if a column read throws.
     */
    private void setupRegionalType(int contactId) {
        final Cursor cursor = PioneerDatabase.getInstance().getRegionalManagerById(contactId);
        try {
            cursor.moveToFirst();
            // The region line is hidden for regional managers, because this branch never sets a
            // region.
            findView(R.id.region).setVisibility(View.GONE);
            mBinding.setName(Utils.getString(cursor, "Name"));
            mBinding.setPosition(Utils.getString(cursor, "Position"));
            mBinding.setPhone(Utils.getString(cursor, "Phone"));
            mBinding.setMail(Utils.getString(cursor, "Email"));
            // The photo asset path is built from the Photo column with a ".png" ending. The
            // district branch uses ".jpg" instead.
            ImageLoaderUtils.displayRoundedImageFromAssets(mBinding.image,
                    "file:///android_asset/images/faces/" + Utils.getString(cursor, "Photo") + ".png");
        } finally {
            Utils.closeCursor(cursor);
        }
    }

    private void setupDistrictType(int contactId) {
        final Cursor cursor = PioneerDatabase.getInstance().getDistrictManagerById(contactId);
        try {
            cursor.moveToFirst();
            mBinding.setName(Utils.getString(cursor, "Name"));

            // The region name is looked up from the row's DistrictId value. The region text is set
            // only when a name is found. For example, "North" becomes "North " followed by the
            // region string resource.
            final String regionName = PioneerDatabase.getInstance()
                    .getRegionNameByDistrictIds(Utils.getString(cursor, "DistrictId"));
            if (regionName != null) {
                mBinding.setRegion(regionName + " " + getString(R.string.region));
            }

            // For district managers, the position line shows the districts found for DistrictId,
            // not a Position column.
            mBinding.setPosition(PioneerDatabase.getInstance()
                    .getDistrictsByIds(Utils.getString(cursor, "DistrictId")));

            mBinding.setPhone(Utils.getString(cursor, "Phone"));
            mBinding.setMail(Utils.getString(cursor, "Email"));
            ImageLoaderUtils.displayRoundedImageFromAssets(mBinding.image,
                    "file:///android_asset/images/faces/" + Utils.getString(cursor, "Photo") + ".jpg");
        } finally {
            Utils.closeCursor(cursor);
        }
    }

    /**
     * Sends the single address held in the binding as the only recipient, with the remaining two
     * arguments null.
     */
    private void composeMail() {
        ConnectivityUtils.composeEmail(getActivity(), new String[]{mBinding.getMail()}, null, null);
    }

    private void makeACall() {
        // A comma means several numbers. For example, "111,222" opens CallDialogFragment listing
        // both numbers. A value with no comma is dialled directly.
        if (mBinding.getPhone().contains(",")) {
            final CallDialogFragment dialog = CallDialogFragment.newInstance(mBinding.getPhone(), null, null);
            dialog.setCancelable(true);
            dialog.show(getFragmentManager(), "call_list");
        } else {
            ConnectivityUtils.makeCall(getActivity(), mBinding.getPhone());
        }
    }

    @SuppressWarnings("unused")
    private void makeHotACall() {
        final String phone = getString(R.string.text_hot_phone);
        ConnectivityUtils.makeCall(getActivity(), phone);
    }

    private void addToContacts() {
        // The trimmed phone text is split on commas. The first piece is the main number and the
        // second piece, if there is one, is passed as the extra number. For example, "111,222,333"
        // passes "111" and "222", and "333" is not passed.
        final String[] phone = mBinding.getPhone().trim().split(",");
        final String extra;
        if (phone.length == 1) {
            extra = null;
        } else {
            extra = phone[1];
        }
        // Passes the app name along with the person's name, the numbers and the email address from
        // the binding.
        ConnectivityUtils.addContact(getActivity(), mBinding.getName(), phone[0], extra,
                getString(R.string.app_name), mBinding.getMail());
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_activity_contact_details);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.contact_details_activity);
    }

}
