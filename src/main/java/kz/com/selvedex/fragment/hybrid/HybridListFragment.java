/*
 * Hosts the hybrid list for one culture: the culture id from its arguments gives the product type,
 * and on first creation it embeds a RipenessExpandableListFragment for that culture in its
 * container. It adds a search action to the options menu that opens SearchActivity for the same
 * type.
 */
package kz.com.selvedex.fragment.hybrid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.SearchActivity;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.trial.arguments.CultureArguments;

public class HybridListFragment extends BaseFragment {

    private ProductItem.Type mType;

    @Override public String getScreenName() { return getString(R.string.hybrid_list_activity); }
    @Override public Class<? extends BaseFragmentArguments> getArgsClass() { return CultureArguments.class; }
    @Override public CultureArguments getArgs() { return super.getArgs(); }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hybrid_list, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this the fragment would not get onCreateOptionsMenu, so the search item would
        // never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int cultureId = getArgs().mCultureId;
        // Converts the culture id to its product type, stored for the search action.
        mType = ProductItem.Type.valueOf(cultureId);

        // Only added on first creation; after recreation the child fragment manager restores the
        // existing child, so adding again would create a duplicate.
        if (savedInstanceState == null) {
            CultureArguments args = new CultureArguments(cultureId);
            // Marks the child as embedded, since it is shown inside this fragment rather than as
            // its own screen.
            args.setEmbedded(true);
            RipenessExpandableListFragment expandableFragment = newFragment(getContext(), RipenessExpandableListFragment.class, args);
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.expandable_list_fragment,
                            expandableFragment,
                            "ExpandableFragment")
                    .commit();
        }
    }

    @Override
    public boolean hasTitle() {
        // Reports no title for this screen.
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search starts SearchActivity filtered to this fragment's type and returns true so the
        // selection is treated as handled; other items go to the superclass.
        if (item.getItemId() == R.id.menu_search) {
            SearchActivity.startActivity(getBaseActivity(), mType, false);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
