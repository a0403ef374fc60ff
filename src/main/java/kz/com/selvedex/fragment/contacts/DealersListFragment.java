/*
 * Lists the dealers of one type, stored as an int argument, and passes each selection to its
 * parent fragment. newInstance stores the type. onAttach obtains the listener through
 * Utils.obtainListener on the parent fragment. onCreateView then queries dealers of that type and
 * hands both the cursor and the listener to the adapter. onAttach comes before onCreateView in the
 * fragment lifecycle, so mListener is already set when the adapter is built.
 */
package kz.com.selvedex.fragment.contacts;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kz.com.selvedex.R;
import kz.com.selvedex.adapter.contacts.DealerListAdapter;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.Utils;

public class DealersListFragment extends BaseFragment {

    public static final String ARG_TYPE = "type";

    /**
     * Set in onAttach from the parent fragment, and passed on to each adapter built in
     * initRecyclerView.
     */
    private DealerListAdapter.OnDealerSelectedListener mListener;

    public DealersListFragment() {
    }

    public static DealersListFragment newInstance(int type) {
        DealersListFragment fragment = new DealersListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type argument must be present before initRecyclerView reads it with getInt.
        checkExtras(ARG_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_dealers_list, container, false);
        initRecyclerView(v);
        return v;
    }

    private void initRecyclerView(View v) {
        // The dealer type comes from the arguments that newInstance stored under ARG_TYPE.
        final Cursor cursor = PioneerDatabase.getInstance().getDealersByType(getArguments().getInt(ARG_TYPE));
        final DealerListAdapter adapter = new DealerListAdapter(cursor);
        adapter.setOnItemSelectedListener(mListener);
        final RecyclerView list = findView(v, R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        list.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the object returned for the parent fragment does
        // not implement OnDealerSelectedListener.
        mListener = (DealerListAdapter.OnDealerSelectedListener) Utils.obtainListener(getParentFragment());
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
        return getString(R.string.dealers_list_activity);
    }
}
