/*
 * Lists the cultures stored in the database and opens the matching list screen when one is tapped.
 * onViewCreated builds the adapter from makeCulturesList, which turns each row's id into a
 * ProductItem.Type. The adapter's selection callback sends sunflower to SunListActivity and every
 * other type to HybridListActivity with the type's id. The options menu adds a home action that
 * starts MainActivity through startClearActivity.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.MainActivity;
import kz.com.selvedex.activity.hybrid.HybridListActivity;
import kz.com.selvedex.activity.hybrid.SunListActivity;
import kz.com.selvedex.adapter.hybrid.CultureListAdapter;
import kz.com.selvedex.database.CursorUtils;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;

public class CultureListFragment extends BaseFragment {

    /**
     * Null until onViewCreated creates it.
     */
    @Nullable
    private CultureListAdapter mAdapter;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static CultureListFragment newInstance() {
        Bundle args = new Bundle();
        CultureListFragment fragment = new CultureListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework does not call onCreateOptionsMenu for this fragment, so
        // the home action would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getBaseActivity().resetToolbarMargins();
        inflater.inflate(R.menu.menu_home, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_home:
                // Returning true marks the click as handled; every other item goes to the
                // superclass.
                MainActivity.startClearActivity(getContext());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_culture_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final RecyclerView recyclerView = findView(R.id.culture_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new CultureListAdapter(makeCulturesList());

        mAdapter.setOnCultureSelectedListener(new CultureListAdapter.OnCultureSelectedListener() {
            @Override
            public void onCultureSelected(ProductItem.Type type) {
                // HybridSunflower has its own list screen; every other type opens the shared
                // hybrid list, keyed by the type's numeric id.
                switch (type) {
                    case HybridSunflower:
                        SunListActivity.startActivity(getBaseActivity());
                        break;
                    default:
                        HybridListActivity.startActivity(getBaseActivity(), type.getId());
                }
            }
        });

        recyclerView.setAdapter(mAdapter);
    }

    private List<ProductItem.Type> makeCulturesList() {
        final Cursor cursor = PioneerDatabase.getInstance().getCultures();
        // The column index is looked up once and reused for every row. If the query has no id
        // column, getColumnIndex returns -1 and the getInt call below fails.
        final int idColumn = cursor.getColumnIndex("id");
        return CursorUtils.toList(cursor, new CursorUtils.CursorConsumer<ProductItem.Type>() {
            @Override
            public ProductItem.Type consumeRow(Cursor cursor) {
                // Each row's id is turned into a type through ProductItem.Type.valueOf(int).
                return ProductItem.Type.valueOf(cursor.getInt(idColumn));
            }
        });
    }

    @Override
    public String getTitle() {
        // The title and the screen name both come from string resources, so getString needs the
        // fragment to be attached to a context.
        return getString(R.string.catalog);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.culture_list_activity);
    }
}
