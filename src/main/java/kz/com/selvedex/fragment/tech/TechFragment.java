/*
 * Hosts a two-tab pager for one tech. Tab 0 shows the tech's info page and tab 1 its hybrid list,
 * and both are built from the tech id in the arguments. Callers build those arguments through
 * makeArgsBundle, directly or via a newInstance factory. onViewCreated copies the id into mTechId
 * before attaching the adapter, and the inner adapter reads that field each time the pager asks
 * for a page. The tech name in the same arguments becomes the screen title.
 */
package kz.com.selvedex.fragment.tech;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.ViewUtils;

public class TechFragment extends BaseFragment {

    public static final String EXTRA_TECH_ID = "techId";
    public static final String EXTRA_TECH_NAME = "techName";

    private int mTechId;

    public static TechFragment newInstance(Bundle args) {
        TechFragment fragment = new TechFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delegates to makeArgsBundle so both factories produce the same argument layout.
     */
    public static TechFragment newInstance(int techId, String tehcName) {
        return newInstance(makeArgsBundle(techId, tehcName));
    }

    @NonNull
    public static Bundle makeArgsBundle(int techId, String techName) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TECH_ID, techId);
        args.putString(EXTRA_TECH_NAME, techName);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tech, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkExtras(EXTRA_TECH_ID, EXTRA_TECH_NAME);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Falls back to -1 when the id is absent. This must run before the adapter is attached
        // below, because getItem reads mTechId when it creates each page.
        mTechId = getArguments().getInt(EXTRA_TECH_ID, -1);

        ViewPager viewPager = findView(R.id.pager);
        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        // Opens on index 1, the hybrid list, not on the info page.
        viewPager.setCurrentItem(1);
        TabLayout tabLayout = findView(R.id.sliding_tabs);
        // Once linked, the tabs take their labels from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        ViewUtils.setTabsLayout(R.layout.tab_layout_default, tabLayout,  getContext());
    }

    @Override
    public String getTitle() {
        return getArguments().getString(EXTRA_TECH_NAME);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.tech_activity);
    }

    /**
     * Non-static so getItem can read the enclosing fragment's mTechId. A state pager adapter may
     * destroy off-screen pages and later rebuild them through getItem, which reads the field
     * again.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return TechInfoFragment.newInstance(mTechId);
                case 1:
                    return TechHybridListFragment.newInstance(mTechId);
                default:
                    throw new IllegalArgumentException("Unexpected position:" + position);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.tech_title_about);
                case 1:
                    return getString(R.string.tech_title_hybrids);
                default:
                    throw new IllegalArgumentException("Unexpected position:" + position);
            }

        }

        @Override
        public int getCount() {
            // Must match the cases in getItem and getPageTitle. A larger count would make the
            // pager request a position that throws.
            return 2;
        }

    }
}
