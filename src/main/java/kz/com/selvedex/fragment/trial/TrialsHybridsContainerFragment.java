/*
 * Shows the trials of one culture in one location as two tabs: the hybrid list and the compare
 * screen. Both pages are created with this fragment's own Arguments. The compare page is the
 * European variant when the location equals the Europe constant. The options menu adds search for
 * the culture type and a screen of hidden trials.
 */
package kz.com.selvedex.fragment.trial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.SearchActivity;
import kz.com.selvedex.activity.trial.HiddenTrialsActivity;
import kz.com.selvedex.adapter.ExtendedPagerAdapter;
import kz.com.selvedex.database.DatabaseHelper;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.trial.arguments.TypeArguments;
import kz.com.selvedex.util.ViewUtils;

/**
 * Trials of one culture in one location: the hybrids with their trial counts, and the compare tab.
 * Both tabs get this fragment's arguments.
 */
public class TrialsHybridsContainerFragment extends BaseFragment {

    @Override
    public Class<? extends BaseFragmentArguments> getArgsClass() {
        return Arguments.class;
    }

    @Override
    public Arguments getArgs() {
        return super.getArgs();
    }

    @Override
    public String getTitle() {
        // The title resource is chosen by culture type, so each culture shows its own name.
        return getString(DatabaseHelper.getCultureTitle(getArgs().mType));
    }

    @Override
    public String getScreenName() {
        return "Trials hybrids";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected below are never called
        // for this fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trials_hybrids_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager viewPager = findView(R.id.pager);
        // The child fragment manager makes the pages belong to this fragment, so they are restored
        // and removed with it.
        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));

        TabLayout tabLayout = findView(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager, because that call creates the tabs this layout is applied
        // to.
        ViewUtils.setTabsLayout(R.layout.tab_layout_default, tabLayout, getContext());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Both menus are inflated into the same menu, so search and hidden trials appear together.
        inflater.inflate(R.menu.fragment_search, menu);
        inflater.inflate(R.menu.menu_hidden_trials, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            SearchActivity.startActivity(getBaseActivity(), getArgs().mType, true);
            return true;
        }
        if (item.getItemId() == R.id.action_hidden_trials) {
            // Hidden trials are opened by the type's numeric id, while search gets the type
            // itself.
            HiddenTrialsActivity.startActivity(getBaseActivity(), getArgs().mType.getId());
            return true;
        }
        // Any other item goes to the default handling, which returns false when nothing handles
        // it.
        return super.onOptionsItemSelected(item);
    }

    private class PagerAdapter extends ExtendedPagerAdapter {

        PagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is always the hybrid list. Every other position is a compare page, and
            // getCount limits the pages to 0 and 1.
            if (position == 0) {
                return newFragment(getContext(), TrialsHybridListFragment.class, getArgs());
            }
            // Same Europe test as in TrialsHybridListFragment. A null location gives the general
            // compare fragment.
            if (TrialCultureContainerFragment.EXRA_TRIAL_EUROPE.equals(getArgs().mLocation)) {
                return newFragment(getContext(), TrialEuropeHybridsCompareFragment.class, getArgs());
            }
            return newFragment(getContext(), TrialHybridsCompareFragment.class, getArgs());
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same position rule as getItem.
            return getString(position == 0 ? R.string.trials_tab_hybrids : R.string.trials_tab_compare);
        }
    }

    /**
     * Passed unchanged to both tab fragments. mLocation is compared only against the Europe
     * constant to choose queries and the compare variant.
     */
    public static class Arguments extends BaseFragmentArguments implements TypeArguments {
        public final ProductItem.Type mType;
        public final String mLocation;

        public Arguments(ProductItem.Type type, String location) {
            mType = type;
            mLocation = location;
        }

        @Override
        public ProductItem.Type getType() {
            return mType;
        }
    }
}
