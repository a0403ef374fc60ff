/*
 * Hosts two tabs for the HybridSunflower type. Position 0 is a RipenessExpandableListFragment
 * whose CultureArguments carry this type's id, and position 1 is a SunTechExpandableListFragment.
 * getCount of 2 keeps the pager within these positions, and any other position throws
 * IllegalArgumentException.
 */
package kz.com.selvedex.fragment.hybrid;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kz.com.selvedex.R;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.trial.arguments.CultureArguments;

public class SunListFragment extends TabbedCultureFragment {

    @Override
    protected ProductItem.Type getType() {
        return ProductItem.Type.HybridSunflower;
    }

    @Override
    protected PagerAdapter newPagerAdapter(FragmentManager fm) {
        return new PagerAdapter(fm);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.sunflowers_list_activity);
    }

    /**
     * The class is inner, not static, so it can use getType, getString and getContext of the
     * hosting fragment. Pages are created on demand through getItem.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    CultureArguments args = new CultureArguments(getType().getId());
                    // The ripeness list reads its type from these arguments in its own onCreate,
                    // so it must be built through newFragment with them.
                    return BaseFragment.newFragment(getContext(), RipenessExpandableListFragment.class, args);
                case 1:
                    // The tech list fixes its own type, so it is created without arguments.
                    return new SunTechExpandableListFragment();
                default:
                    throw new IllegalArgumentException("Unexpected position: " + position);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.tab_sun_ripeness);
                case 1:
                    return getString(R.string.tab_techs);
                default:
                    throw new IllegalArgumentException("Unexpected position: " + position);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
