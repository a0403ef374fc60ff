/*
 * Host screen for one product's trial charts. It resolves the product name for the title, then
 * builds a ViewPager with tabs holding the demo/SBS chart page and, unless the location is
 * "europe_ukraine", a trades chart page. Every page receives this fragment's Arguments unchanged;
 * the pages read them as ZoneArguments to filter trials by map bounds or districts. A floating
 * menu opens related screens or shares the current page as an image. Sharing first asks for
 * storage permission, and the permission result is routed back through onRequestPermissionsResult.
 */
package kz.com.selvedex.fragment.trial;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.RegionGroupsListActivity;
import kz.com.selvedex.activity.hybrid.HybridDetailsActivity;
import kz.com.selvedex.activity.trial.TrialsFixedCompareActivity;
import kz.com.selvedex.adapter.ExtendedPagerAdapter;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.misc.FabHelper;
import kz.com.selvedex.misc.SerializableLatLngBounds;
import kz.com.selvedex.util.Utils;
import kz.com.selvedex.util.ViewUtils;
import kz.com.selvedex.view.InterceptableFrameLayout;

public class TrialsChartsFragment extends BaseFragment implements FabHelper.OnFabItemClickListener {

    private ViewPager mViewPager;
    /**
     * Kept so share can find the fragment of the current page.
     */
    private PagerAdapter mPagerAdapter;
    private String mProductName;
    /**
     * Held so onRequestPermissionsResult can pass the system result to the pending request.
     */
    private PermissionUtil.PermissionRequestObject mCallPermissionRequest;

    @Override
    public Class<? extends BaseFragmentArguments> getArgsClass() {
        return Arguments.class;
    }

    @Override
    public Arguments getArgs() {
        return super.getArgs();
    }

    /**
     * Falls back to the generic title when the name lookup returned null.
     */
    @Override
    public String getTitle() {
        String title;
        if (mProductName != null) {
            title = getString(R.string.title_activity_trial_charts_name, mProductName);
        } else {
            title = getString(R.string.title_activity_trial_charts);
        }
        return title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tries getNameForProduct first; if it throws, the name comes from the test-statistic
        // lookup instead.
        try {
            mProductName = PioneerDatabase.getInstance().getNameForProduct(getArgs().mProductId);
        } catch (Exception e) {
            mProductName = PioneerDatabase.getInstance().getNameForProductFromTestStatistic(getArgs().mProductId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trials_results, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mViewPager = findView(R.id.pager);
        // The adapter picks the page count and page classes from the location argument.
        mPagerAdapter = new PagerAdapter(getChildFragmentManager(), getArgs().mLocation);
        mViewPager.setAdapter(mPagerAdapter);
        // Opens on the trades page when two pages exist.
        mViewPager.setCurrentItem(1);
        // With at most two pages, a limit of 2 keeps every page created while swiping, so their
        // loaded data and one-time animation state are kept.
        mViewPager.setOffscreenPageLimit(2);

        TabLayout tabLayout = findView(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(mViewPager);
        ViewUtils.setTabsLayout(R.layout.tab_layout_default, tabLayout, getContext());

        final FabHelper fabHelper = new FabHelper(findView(R.id.overlay_fab), this);
        // The helper is handed the menu container and each item id. Clicks come back through
        // onFabItemClicked.
        fabHelper.setup(view, R.id.overlay_fab,
                R.id.menu,
                R.id.menu_question,
                R.id.menu_hybrid_view,
                R.id.menu_share,
                R.id.menu_compare);
        InterceptableFrameLayout root = findView(R.id.view_root);
        // Every touch intercepted on the root is passed to the helper, so it can react to touches
        // outside the menu.
        root.setTouchEventListener(new InterceptableFrameLayout.OnInterceptTouchEventListener() {
            @Override
            public void onTouchEvent() {
                fabHelper.onTouchIntercepted();
            }
        });
    }

    /**
     * Ids not listed in the switch, such as the menu container itself, do nothing.
     */
    @Override
    public void onFabItemClicked(View fabItem) {
        int productId = getArgs().mProductId;
        switch (fabItem.getId()) {
            case R.id.menu_question:
                RegionGroupsListActivity.startActivity(getBaseActivity());
                break;
            case R.id.menu_share:
                share();
                break;
            case R.id.menu_hybrid_view:
                ProductItem.Type productType = PioneerDatabase.getInstance().getTypeForProduct(productId);
                HybridDetailsActivity.startActivity(getBaseActivity(), productId, productType);
                break;
            case R.id.menu_compare:
                ProductItem.Type type = PioneerDatabase.getInstance().getTypeForProduct(productId);
                // Passes the same districts and bounds, so the comparison uses the zone this
                // screen was filtered by.
                TrialsFixedCompareActivity.startActivity(getBaseActivity(), type, productId, getArgs().mSelectedDistricts, getArgs().mMapBounds);
                break;
        }
    }

    private void share() {
        // The position is captured now, so the permission callback shares the page that was
        // current at the tap even if the user swipes meanwhile.
        final int position = mViewPager.getCurrentItem();
        Fragment fragment = mPagerAdapter.getRegisteredFragment(position);
        String string = null;
        // The caption depends on the page class. A page that is neither type gets a null caption.
        if (fragment instanceof TrialsDemoSbsChartFragment) {
            string = getString(R.string.chart_image_demo_sbs, mProductName);
        }
        if (fragment instanceof TrialsTradesChartFragment) {
            // The trades caption also names the product's group, looked up by product id.
            String groupName = PioneerDatabase.getInstance().getGroupNameForProduct(getArgs().mProductId);
            string = getString(R.string.chart_image_trades_group, mProductName, groupName);
        }
        final String permissionText = string;
        // On grant, the page's view is rendered and shared with the caption; on denial nothing
        // happens. Request code 12 ties the answer to this request through
        // onRequestPermissionsResult.
        mCallPermissionRequest = PermissionUtil
                .with(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .onAllGranted(new Func() {
                    @Override
                    protected void call() {
                        Utils.shareAsImage(getFragmentView(position), permissionText);
                    }
                })
                .onAnyDenied(new Func() {
                    @Override
                    protected void call() {
                    }
                })
                .ask(12);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Null until share has run at least once. Results before that only reach the superclass.
        if (mCallPermissionRequest != null) {
            mCallPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private View getFragmentView(int position) {
        Fragment fragment = mPagerAdapter.getRegisteredFragment(position);
        return fragment.getView();
    }

    @Override
    public String getScreenName() {
        return "Trials charts";
    }

    /**
     * Builds the chart pages. getCount, getItem and getPageTitle must agree on the page count for
     * each location.
     */
    private class PagerAdapter extends ExtendedPagerAdapter {

        private String mLocation;

        public PagerAdapter(FragmentManager fragmentManager, String location) {
            super(fragmentManager);
            mLocation = location;
        }

        @Override
        public Fragment getItem(int position) {
            // For "europe_ukraine" only position 0 exists, so asking for position 1 falls through
            // to the exception.
            if (mLocation.equals("europe_ukraine")) {
                if (position == 0) {
                    return newFragment(getContext(), TrialsDemoSbsChartFragment.class, getArgs());
                }
            } else {
                if (position == 0) {
                    return newFragment(getContext(), TrialsDemoSbsChartFragment.class, getArgs());
                } else if (position == 1) {
                    return newFragment(getContext(), TrialsTradesChartFragment.class, getArgs());
                }
            }
            throw new IllegalArgumentException("Unexpected position: " + position);
        }

        @Override
        public int getCount() {
            // One page for "europe_ukraine", otherwise two, matching getItem.
            return mLocation.equals("europe_ukraine") ? 1 : 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles depend on position alone. With a single page, only position 0 is asked for,
            // giving the demo/SBS title.
            if (position == 0) {
                return getString(R.string.demo_and_sbs);
            } else if (position == 1) {
                return getString(R.string.trades);
            }
            throw new IllegalArgumentException("Unexpected position: " + position);
        }
    }

    /**
     * Zone filter shared by the chart pages. getArgsReadyBuilder uses mMapBounds when it is set,
     * otherwise mSelectedDistricts, and throws when both are null.
     */
    public static class ZoneArguments extends BaseFragmentArguments {
        public final SerializableLatLngBounds mMapBounds;
        public final ArrayList<String> mSelectedDistricts;

        public ZoneArguments(ArrayList<String> selectedDistricts, SerializableLatLngBounds bounds) {
            mMapBounds = bounds;
            mSelectedDistricts = selectedDistricts;
        }
    }

    /**
     * Adds the product and location to the zone. The same object is passed to every page, where
     * TrialsChartBaseFragment reads it through its ZoneArguments type.
     */
    public static class Arguments extends ZoneArguments {
        public final int mProductId;
        public final String mLocation;

        public Arguments(int productId, String location, ArrayList<String> selectedDistricts, SerializableLatLngBounds bounds) {
            super(selectedDistricts, bounds);
            mProductId = productId;
            mLocation = location;
        }
    }
}
