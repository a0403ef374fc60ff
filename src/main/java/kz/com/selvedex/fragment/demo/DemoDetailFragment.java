/*
 * Shows one demo record on a data-bound layout and offers two next steps. When the view is
 * created, DataLoader reads the demo row for Arguments.mDemoId into a DemoLatLng. onLoadFinished
 * binds that record and wires two buttons: the hybrids button runs a background query for that
 * culture's hybrids and then opens the hybrid list, and the contacts button opens contacts.
 * Arguments.mCultureId drives both the title and the hybrid list, and the home menu action
 * restarts the main screen.
 */
package kz.com.selvedex.fragment.demo;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.ContactsActivity;
import kz.com.selvedex.activity.MainActivity;
import kz.com.selvedex.activity.demo.DemoHybridListActivity;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.databinding.FragmentDemoDetailBinding;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.demo.DemoMapFragment.DemoLatLng;
import kz.com.selvedex.misc.BaseAsyncLoader;
import kz.com.selvedex.util.DatabaseUtils;

public class DemoDetailFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<DemoLatLng> {
    private static final int LOADER_DETAIL = 3;

    /**
     * Set in onCreateView. onLoadFinished writes to it, which works because the loader is started
     * only after the view exists.
     */
    FragmentDemoDetailBinding mBinding;

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public String getTitle() {
        // Appends the lowercased culture name to the shared title. An id outside the five known
        // cultures throws, so Arguments.mCultureId must be one of them.
        String cultureName = getString(R.string.title_activity_demo_map_cultures);
        switch (getArgs().mCultureId) {
            case PioneerDatabase.CULTURE_SUNFLOWER:
                return cultureName + " " + getString(R.string.case_sunflower).toLowerCase();
            case PioneerDatabase.CULTURE_CORN:
                return cultureName + " " + getString(R.string.case_corn).toLowerCase();
            case PioneerDatabase.CULTURE_PARE_ARDENT:
                return cultureName + " " + getString(R.string.case_pare_ardent).toLowerCase();
            case PioneerDatabase.CULTURE_SORGO:
                return cultureName + " " + getString(R.string.case_sorgo).toLowerCase();
            case PioneerDatabase.CULTURE_PARE_WINTER:
                return cultureName + " " + getString(R.string.case_pare_winter).toLowerCase();
            default:
                throw new IllegalArgumentException("Wrong culture requested: " + getArgs().mCultureId);
        }
    }

    @Override
    public Class<? extends BaseFragmentArguments> getArgsClass() {
        return Arguments.class;
    }

    /**
     * Narrows the base return type so callers can read the Arguments fields without casting;
     * getArgsClass names the same class.
     */
    @Override
    public Arguments getArgs() {
        return super.getArgs();
    }

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_demo_detail, container, false);
        mBinding = FragmentDemoDetailBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getLoaderManager().initLoader(LOADER_DETAIL, null, this);
    }

    @Override
    public Loader<DemoLatLng> onCreateLoader(int id, Bundle args) {
        return new DataLoader(getContext(), getArgs());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getBaseActivity().resetToolbarMargins();
        inflater.inflate(R.menu.menu_home, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home action is handled here. It restarts MainActivity through the application
        // context and consumes the click.
        if (item.getItemId() != R.id.action_home) {
            return super.onOptionsItemSelected(item);
        }
        MainActivity.startClearActivity(getActivity().getApplication());
        return true;
    }

    @Override
    public void onLoadFinished(Loader<DemoLatLng> loader, final DemoLatLng data) {
        // Binds the loaded record to the layout. The click handlers below capture data, so they
        // act on this result until a later result replaces them.
        mBinding.setDemoItem(data);
        mBinding.btnHybrids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // doInBackground runs the hybrid query off the main thread; onPostExecute then
                // runs on the main thread.
                AsyncTask<Void, Void, ArrayList<ProductItem>> task = new AsyncTask<Void, Void, ArrayList<ProductItem>>() {

                    @Override
                    protected ArrayList<ProductItem> doInBackground(Void... voids) {
                        // Converts the cursor rows into ProductItem entries of the Hybrid kind,
                        // for the culture stored in the loaded record.
                        return DatabaseUtils.toProducts(PioneerDatabase.getInstance()
                                .getHybridsForDemoByCultureId(data.mCultureId), ProductItem.Product.Hybrid);
                    }

                    @Override
                    protected void onPostExecute(ArrayList<ProductItem> products) {
                        super.onPostExecute(products);
                        // The fragment may be detached by the time the query finishes; in that
                        // case no activity is started.
                        if (getBaseActivity() == null) return;
                        // The list screen receives the argument culture id, not the id from the
                        // loaded record.
                        DemoHybridListActivity.startActivity(getBaseActivity(), products, getArgs().mCultureId);
                    }
                };
                task.execute();
            }
        });
        mBinding.btnContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactsActivity.startActivity(getBaseActivity());
            }
        });
    }

    @Override
    public void onLoaderReset(Loader<DemoLatLng> loader) {
    }

    /**
     * mDemoId selects the record to load; mCultureId picks the title and is passed on to the
     * hybrid list.
     */
    public static class Arguments extends BaseFragmentArguments {
        public int mDemoId;
        public int mCultureId;

        public static Arguments newInstance(int demoId, int cultureId) {
            Arguments args = new Arguments();
            args.mDemoId = demoId;
            args.mCultureId = cultureId;
            return args;
        }
    }

    /**
     * Static, so it keeps only the Arguments it was given and holds no reference to the fragment.
     */
    protected static class DataLoader extends BaseAsyncLoader<DemoLatLng> {
        private final Arguments mArguments;

        public DataLoader(Context context, Arguments arguments) {
            super(context);
            mArguments = arguments;
        }

        @Override
        public DemoLatLng loadInBackground() {
            Cursor cursor = PioneerDatabase.getInstance().getDemoNewById(mArguments.mDemoId);
            try {
                // The result of moveToFirst is ignored, so the demo id must match a row.
                // DemoLatLng has to read its values in its constructor, because the cursor is
                // closed straight after.
                cursor.moveToFirst();
                return new DemoLatLng(cursor);
            } finally {
                cursor.close();
            }
        }
    }
}
