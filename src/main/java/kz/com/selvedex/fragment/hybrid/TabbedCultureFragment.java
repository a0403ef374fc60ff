/*
 * Base screen for a crop category shown as swipeable tabs with a search action. Subclasses supply
 * the page adapter and the product type; the type drives both the screen title and which catalogue
 * the search screen opens on. onCreate turns on the options menu, onViewCreated wires the pager to
 * the tab strip, and the menu callbacks launch search.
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
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.SearchActivity;
import kz.com.selvedex.database.DatabaseHelper;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.ViewUtils;

public abstract class TabbedCultureFragment extends BaseFragment {
	@Override
	public String getTitle() {
		// getCultureTitle maps the type to a string resource id, which is resolved here into the
		// title text.
		return getString(DatabaseHelper.getCultureTitle(getType()));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_tabbed_culture_list, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final ViewPager pager = findView(R.id.pager);
		// Child fragment manager is used so the pages belong to this fragment and are torn down
		// with it.
		pager.setAdapter(newPagerAdapter(getChildFragmentManager()));
		// Opens on the second page; ViewPager clamps the index, so an adapter with one page opens
		// on page 0.
		pager.setCurrentItem(1);
		TabLayout tabLayout = findView(R.id.sliding_tabs);
		tabLayout.setupWithViewPager(pager);
		// Replaces each tab's view with the default custom tab layout after the tabs exist.
		ViewUtils.setTabsLayout(R.layout.tab_layout_default, tabLayout, getContext());
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu below would not be called for this fragment.
		setHasOptionsMenu(true);
	}

	protected abstract PagerAdapter newPagerAdapter(FragmentManager manager);

	protected abstract ProductItem.Type getType();

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.fragment_search, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == R.id.menu_search) {
			// Search is opened for the same product type this screen lists.
			SearchActivity.startActivity(getBaseActivity(), getType(), false);
			// Returning true marks the item as handled so it is not passed on.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
