/*
 * Builds a two-tab screen with a ViewPager and a TabLayout: tab 0 lists people through
 * PersonListFragment and tab 1 lists dealers through DealersFragment. onCreateView creates the
 * pager, its adapter and the tabs. onViewCreated then adds a page listener that changes the
 * activity toolbar's right margin depending on the selected tab. The pager field is shared by the
 * two callbacks, so onCreateView has to run first.
 */
package kz.com.selvedex.fragment.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.adapter.ExtendedPagerAdapter;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.Utils;
import kz.com.selvedex.util.ViewUtils;

public class ContactsFragment extends BaseFragment {

    public static final int TYPE_CONTACTS = 1;
    public static final int TYPE_DEALERS = 2;

    private ViewPager pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contacts, container, false);
        pager = v.findViewById(R.id.pager);
        // The child fragment manager makes the two pages child fragments of this fragment.
        pager.setAdapter(new DealersAndContactsPagerAdapter(getChildFragmentManager()));
        final TabLayout tabLayout = findView(v, R.id.sliding_tabs);
        // setupWithViewPager creates the tabs from the adapter's page titles, so the tabs exist
        // before ViewUtils.setTabsLayout applies tab_layout_default to them.
        tabLayout.setupWithViewPager(pager);
        ViewUtils.setTabsLayout(R.layout.tab_layout_default, tabLayout, inflater);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is captured once and used later by the page listener.
        final BaseActivity baseActivity = getBaseActivity();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int pos) {
                // Only two pages exist. The dealers tab gets a 60 dp right toolbar margin and the
                // contacts tab gets none. The margin is changed only when a page is selected.
                if (pos == 0) {
                    baseActivity.setToolbarMargins(0, 0, 0, 0);
                } else if (pos == 1) {
                    baseActivity.setToolbarMargins(0, 0, Utils.dpToPx(60.0F), 0);
                }
            }

        });

    }

    /**
     * Has exactly two pages. getItem and getPageTitle throw for any position other than 0 or 1.
     */
    public class DealersAndContactsPagerAdapter extends ExtendedPagerAdapter {
        public DealersAndContactsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // A new page fragment is created on each call, with no arguments.
                    return new PersonListFragment();
                case 1:
                    return DealersFragment.newInstance();
            }
            throw new IllegalArgumentException("No fragment with position: " + position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    // The qualified ContactsFragment.this is needed because this adapter is an
                    // inner class.
                    return ContactsFragment.this.getString(R.string.contacts);
                case 1:
                    return ContactsFragment.this.getString(R.string.dealers);
            }
            throw new IllegalArgumentException("No fragment with position: " + position);
        }

        @Override
        public int getCount() {
            return 2;
        }

    }


    /**
     * Returns a new fragment each time, with no arguments set.
     */
    public static ContactsFragment getInstance() {
        return new ContactsFragment();
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_activity_contacts);
    }
    @Override
    public String getScreenName() {
        return getString(R.string.contact_activity);
    }
}
