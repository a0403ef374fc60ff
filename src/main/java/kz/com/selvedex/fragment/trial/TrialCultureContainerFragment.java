/*
 * Hosts a pager that holds a single page: the trial culture list for the location value
 * EXTRA_TRIAL_RUSSIA. The adapter creates that page on demand through the child fragment manager.
 * EXRA_TRIAL_EUROPE is the other location value, which the list screen checks for.
 */
package kz.com.selvedex.fragment.trial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kz.com.selvedex.R;
import kz.com.selvedex.fragment.BaseFragment;

public class TrialCultureContainerFragment extends BaseFragment {

    /**
     * Used as location strings by TrialCulturesListFragment. It compares its location against
     * EXRA_TRIAL_EUROPE to pick its query and treats any other value as the default branch.
     */
    public static final String EXTRA_TRIAL_RUSSIA = "trial_russia";
    public static final String EXRA_TRIAL_EUROPE = "europe_ukraine";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trial_culture_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewPager viewPager = findView(R.id.pager);
        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        viewPager.setCurrentItem(1);
    }

    @Override
    public String getScreenName() {
        return null;
    }

    private class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Only position 0 exists, matching getCount; any other position throws.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return TrialCulturesListFragment.newInstance(EXTRA_TRIAL_RUSSIA);
                default:
                    throw new IllegalArgumentException("Unexpected position: " + position);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Россия";
                default:
                    throw new IllegalArgumentException("Unexpected position: " + position);
            }
        }

        @Override
        public int getCount() {
            return 1;
        }
    }
}
