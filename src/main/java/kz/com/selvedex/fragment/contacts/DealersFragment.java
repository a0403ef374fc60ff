/*
 * Lists every dealer from the database in a RecyclerView. When a dealer is picked, it opens
 * CallDialogFragment with that dealer's phone, web address and email. The fragment implements the
 * adapter's selection callback itself, and setAdapter registers it. The nested DealersPagerAdapter
 * builds DealersListFragment pages for the seed and inoculum dealer types. Those pages look up
 * their listener from the parent fragment, and this class implements that listener interface.
 */
package kz.com.selvedex.fragment.contacts;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kz.com.selvedex.AppConfig;
import kz.com.selvedex.R;
import kz.com.selvedex.adapter.ExtendedPagerAdapter;
import kz.com.selvedex.adapter.contacts.DealerListAdapter;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.Utils;

public class DealersFragment extends BaseFragment implements DealerListAdapter.OnDealerSelectedListener {

    private RecyclerView mRecyclerView;
    private DealerListAdapter mAdapter;

    public DealersFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View v = inflater.inflate(R.layout.fragment_dealers_activity, container, false);
        mRecyclerView = v.findViewById(R.id.rvDealers);
        // The layout manager is set before the adapter, and both are set before the view is
        // returned.
        initRecyclerView();
        setAdapter();
        return v;
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    }

    private void setAdapter() {
        // The adapter takes the cursor holding all dealers directly from the database query.
        mAdapter = new DealerListAdapter(PioneerDatabase.getInstance().getAllDealers());
        mAdapter.setOnItemSelectedListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static DealersFragment newInstance() {
        return new DealersFragment();
    }

    @Override
    public void onDealerSelected(final int id) {
        // The log line is written only when AppConfig.DEBUG is on.
        if (AppConfig.DEBUG)
            Log.e("onPersonSelected", "id="+id);
        final Cursor cursor = PioneerDatabase.getInstance().getDealerById(id);
        // When no row matches the id, a short toast is shown and no dialog opens.
        if (!cursor.moveToFirst()) {
            Toast.makeText(getContext(), R.string.error_show_dealer, Toast.LENGTH_SHORT).show();
            return;
        }
        // The arguments go in the order phones, URL, email, matching newInstance. Each
        // comma-separated value in these columns becomes its own list entry.
        final CallDialogFragment dialog = CallDialogFragment
                .newInstance(Utils.getString(cursor, "Phone"), Utils.getString(cursor, "URL"), Utils.getString(cursor, "Email"));
        dialog.setCancelable(true);
        // Uses the same "call_list" tag as the multi-number dialog in ContactDetailsFragment.
        dialog.show(getFragmentManager(), "call_list");
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_activity_dealers);
    }

    @Override
    public boolean hasTitle() {
        // A page inside the contacts screen, which keeps its own title on both tabs.
        return false;
    }

    @Override
    public String getScreenName() {
        return getString(R.string.dealers_activity);
    }

    public class DealersPagerAdapter extends ExtendedPagerAdapter {

        public DealersPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return DealersListFragment.newInstance(PioneerDatabase.DEALERS_TYPE_SEED);
                case 1:
                    return DealersListFragment.newInstance(PioneerDatabase.DEALERS_TYPE_INOCULUMS);
            }
            return DealersListFragment.newInstance(PioneerDatabase.DEALERS_TYPE_SEED);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same positions as getItem, and any other position gets an empty
            // title.
            switch (position) {
                case 0:
                    return DealersFragment.this.getString(R.string.dealers_seed);
                case 1:
                    return DealersFragment.this.getString(R.string.dealers_inoculums);
            }
            return "";
        }

        @Override
        public int getCount() {
            return 2;
        }

    }

}
