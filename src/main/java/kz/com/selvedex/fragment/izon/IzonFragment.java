/*
 * Hosts the two seed-check pages, the check page and the technology page, in a ViewPager linked to
 * a tab strip. The inner adapter builds each page on demand by position and gives each tab its
 * title. Because it extends FragmentStatePagerAdapter, pages that leave the pager can be destroyed
 * and later rebuilt through getItem.
 */
package kz.com.selvedex.fragment.izon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.ViewUtils;

public class IzonFragment extends BaseFragment {

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_izon, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final ViewPager pager = findView(R.id.pager);
		// Child fragment manager keeps both pages owned by this fragment rather than the activity.
		pager.setAdapter(new PagerAdapter(getChildFragmentManager()));
		final TabLayout tabLayout = findView(R.id.sliding_tabs);
		tabLayout.setupWithViewPager(pager);
		ViewUtils.setTabsLayout(R.layout.tab_layout_default, tabLayout, getContext());
		// Starts on the tech tab (position 1), not the first tab; set after setTabsLayout, which
		// selects tab 0.
		pager.setCurrentItem(1);
	}

	@Override
	public String getTitle() {
		return getString(R.string.title_activity_izon);
	}

	@Override
	public String getScreenName() {
		return getString(R.string.izon_activity);
	}

	/**
	 * Non-static inner class so getPageTitle can resolve strings through the enclosing fragment.
	 */
	private class PagerAdapter extends FragmentStatePagerAdapter {
		public PagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Positions must stay in step with getCount: two pages, indexes 0 and 1.
			switch (position) {
				case 0: return new CheckIzonFragment();
				case 1: return new TechIzonFragment();
				default:
					// Any other index means the count and this switch have drifted apart.
					throw new IllegalArgumentException("Unexpected position:" + position);
			}
		}

		@Override
		public int getCount() {
			// Adding a page means raising this and adding a case to both getItem and getPageTitle.
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Tab 0 titles the check page and tab 1 the technology page, matching getItem.
			switch (position) {
				case 0: return getString(R.string.izon_tab_1_title);
				case 1: return getString(R.string.izon_tab_2_title);
				default:
					throw new IllegalArgumentException("Unexpected position:" + position);
			}
		}
	}
}
