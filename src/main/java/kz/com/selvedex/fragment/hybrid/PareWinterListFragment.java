/*
 * Hosts the tabbed list for the HybridPareWinter type. newPagerAdapter supplies an adapter with a
 * single page: a RipenessExpandableListFragment created through BaseFragment.newFragment with
 * CultureArguments that carry this type's id. That page reads the type back in its own onCreate.
 */
package kz.com.selvedex.fragment.hybrid;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kz.com.selvedex.R;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.trial.arguments.CultureArguments;

public class PareWinterListFragment extends TabbedCultureFragment {

    @Override
    protected ProductItem.Type getType() {
        return ProductItem.Type.HybridPareWinter;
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
     * The class is inner, not static, so it can call getType, getString and getContext of the
     * enclosing fragment. FragmentStatePagerAdapter creates pages on demand through getItem.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the only page built here; any other position throws
            // IllegalArgumentException.
            switch (position) {
                case 0:
                    CultureArguments args = new CultureArguments(getType().getId());
                    return BaseFragment.newFragment(getContext(), RipenessExpandableListFragment.class, args);
                default:
                    throw new IllegalArgumentException("Unexpected position: " + position);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.pare_winter_type);
                case 1:
                    return getString(R.string.tab_techs);
                default:
                    throw new IllegalArgumentException("Unexpected position: " + position);
            }
        }

        @Override
        public int getCount() {
            // The pager asks only for positions below this count, so only position 0 reaches
            // getItem and getPageTitle.
            return 1;
        }
    }
}
