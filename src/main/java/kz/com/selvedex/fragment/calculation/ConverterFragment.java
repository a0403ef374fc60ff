/*
 * Converter screen with two swipeable tabs: agricultural conversion first and unit measures
 * second. An info menu item opens ConverterInfoActivity. ConverterPagerAdapter builds the pages on
 * the child fragment manager, so the page fragments belong to this fragment rather than to the
 * activity.
 */
package kz.com.selvedex.fragment.calculation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.calculation.ConverterInfoActivity;
import kz.com.selvedex.adapter.ExtendedPagerAdapter;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.ViewUtils;

public class ConverterFragment extends BaseFragment {

  public static ConverterFragment newInstance() {
    return new ConverterFragment();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.convertor_menu, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_info:
        ConverterInfoActivity.startActivity(getBaseActivity());
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Without this call the framework does not invoke onCreateOptionsMenu, and the info item would
    // not appear.
    setHasOptionsMenu(true);

    View contentView = inflater.inflate(R.layout.fragment_converter_activity, container, false);

    ViewPager viewPager = findView(contentView, R.id.pager);
    ConverterPagerAdapter adapter = new ConverterPagerAdapter(getChildFragmentManager());
    viewPager.setAdapter(adapter);
    // With two pages the limit is 1, so both converter pages stay created and keep their entered
    // values while the user switches tabs.
    viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
    TabLayout tabLayout = findView(contentView, R.id.sliding_tabs);
    tabLayout.setupWithViewPager(viewPager);
    tabLayout.invalidate();
    // Runs after setupWithViewPager, which is what creates the tabs from the adapter's page
    // titles.
    ViewUtils.setTabsLayout(R.layout.tab_layout_default, tabLayout, inflater);

    return contentView;
  }

  @Override
  public String getTitle() {
    return getString(R.string.title_activity_converter);
  }

  @Override
  public String getScreenName() {
    return getString(R.string.converter_activity);
  }

  public class ConverterPagerAdapter extends ExtendedPagerAdapter {

    public ConverterPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {

      // Any position other than 1 gets the agro page.
      switch (position) {
        case 0:
          return ConverterAgroFragment.newInstance();
        case 1:
          return ConverterMeasuresFragment.newInstance();
        default:
          return ConverterAgroFragment.newInstance();
      }
    }

    @Override
    public CharSequence getPageTitle(int position) {
      switch (position) {
        case 0:
          return getString(R.string.converter_agro);
        case 1:
          return getString(R.string.converter_values);
      }
      // Titles exist only for positions 0 and 1, matching getCount.
      return "";
    }

    @Override
    public int getCount() {
      return 2;
    }

    @Override
    public int getItemPosition(Object object) {
      // POSITION_NONE makes the pager rebuild each page on notifyDataSetChanged instead of keeping
      // existing fragments.
      return POSITION_NONE;
    }
  }
}
