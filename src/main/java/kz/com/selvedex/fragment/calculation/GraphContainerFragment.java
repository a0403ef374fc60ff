/*
 * Hosts a two-page tab pager of result charts built from one CalculationData taken from the
 * fragment arguments, plus a floating menu that saves, shares or mails the chart page currently
 * showing. onViewCreated wires the pager, the tabs, the floating menu and a root touch listener.
 * The options-menu switch swaps the pager between two adapters that differ only in the fragment
 * built for page 0. The current adapter and the pager are shared state that getCurrentVisibleView
 * and the save action read, so both act on whichever page is selected. Hybrid clicks reported
 * through the listener interface open the hybrid details screen.
 */
package kz.com.selvedex.fragment.calculation;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.hybrid.HybridDetailsActivity;
import kz.com.selvedex.adapter.ExtendedPagerAdapter;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.misc.FabHelper;
import kz.com.selvedex.misc.ScreenSaver;
import kz.com.selvedex.util.ConnectivityUtils;
import kz.com.selvedex.util.Utils;
import kz.com.selvedex.util.ViewUtils;
import kz.com.selvedex.util.calculate.CalculationData;
import kz.com.selvedex.view.InterceptableFrameLayout;

/**
 * Implements the floating-menu click callback and RevenueOptionsFragment's hybrid click callback;
 * chart pages receive this fragment as their target fragment when they are created.
 */
public class GraphContainerFragment  extends BaseFragment implements FabHelper.OnFabItemClickListener,
        RevenueOptionsFragment.OnHybridClickListener {


    /**
     * Bundle key under which GraphFragment.newInstance stores the serialized CalculationData.
     */
    public static final String CALCULATE_DATA = "calculateData";

    /**
     * Adapter currently attached to the pager; it is replaced on every menu switch and read when
     * saving or when locating the visible page.
     */
    private ExtendedPagerAdapter adapter;
    /**
     * Set only when the pie variant is chosen; at that point adapter is set to the same object.
     */
    private PiePagerAdapter pieAdapter;

    private FabHelper mFabHelper;

    private CalculationData calculationData;

    /**
     * Most recent permission request; share and save both overwrite it, and
     * onRequestPermissionsResult forwards results to it.
     */
    private PermissionUtil.PermissionRequestObject mCallPermissionRequest;

    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Type returned by getArgs; it carries the CalculationData this screen plots.
     */
    public static class Arguments extends BaseFragmentArguments {

        public final CalculationData mCalculationData;

        public Arguments(CalculationData calculationData) {
            mCalculationData = calculationData;
        }
    }



    /**
     * Options item that toggles adapters; it stays null until onCreateOptionsMenu runs, which is
     * why the page listeners check it.
     */
    private MenuItem switchGraphMenuItem;

    @Override
    public Class<? extends BaseFragmentArguments> getArgsClass() {
        return Arguments.class;
    }

    /**
     * Narrows the inherited arguments to the Arguments type declared by getArgsClass.
     */
    @NonNull
    @Override
    public Arguments getArgs() {
        return super.getArgs();
    }

    @Override
    public String getScreenName() {
        return getString(R.string.revenue_results_activity);
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_activity_revenue);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_graph_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Embedded screens start with the toolbar margins reset, the same state the page listener
        // below sets for page 0.
        if(isEmbedded()) {
            getBaseActivity().resetToolbarMargins();
        }
        setHasOptionsMenu(true);
        // Must be read before the adapter is created, because getItem passes calculationData to
        // every page it builds.
        calculationData = getArgs().mCalculationData;
        viewPager = findView(R.id.pager);
        adapter = new GraphPagerAdapter(getFragmentManager());
        viewPager.setAdapter(adapter);
        // Keep all Fragments in memory
        viewPager.setOffscreenPageLimit(1);

        // Only page 0 shows the switch item; every other page sets a right toolbar margin of
        // toolbar_margin pixels.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if(switchGraphMenuItem == null) {
                    return;
                }
                switchGraphMenuItem.setVisible(position == 0);
                if(getBaseActivity() != null && position == 0) {
                    getBaseActivity().resetToolbarMargins();
                } else {
                    final int right = getResources().getDimensionPixelSize(R.dimen.toolbar_margin);
                    getBaseActivity().setToolbarMargins(0, 0, right, 0);
                }
            }
        });
        tabLayout = findView( R.id.sliding_tabs );
        // Tab titles come from the adapter's getPageTitle, so the tabs are linked after
        // setAdapter.
        tabLayout.setupWithViewPager( viewPager );
        tabLayout.invalidate();
        ViewUtils.setTabsLayout(R.layout.tab_layout_default, tabLayout, getContext());

        // The floating menu reports share, save and mail item clicks to onFabItemClicked.
        mFabHelper = new FabHelper(null, this);
        mFabHelper.setup(view, R.id.overlay, R.id.menu, R.id.menu_share, R.id.menu_save, R.id.menu_mail);

        ((InterceptableFrameLayout) findView(R.id.view_root)).setTouchEventListener(
                new InterceptableFrameLayout.OnInterceptTouchEventListener() {
                    @Override
                    public void onTouchEvent() {
                        // Every touch on the root layout is passed on to the floating menu through
                        // onUserInteraction.
                        onUserInteraction();
                    }
                });
    }

    @Override
    public void onFabItemClicked(View v) {
        // Any other id falls through with no action.
        switch (v.getId()) {
            case R.id.menu_save:
                saveAsImage();
                break;
            case R.id.menu_mail:
                sendMail();
                break;
            case R.id.menu_share:
                shareAsImage();
                break;
        }
    }

    /**
     * Captures the visible page as an image file, then opens an email composer with that file as
     * the only attachment; if the file is null, an error toast is shown and no email is composed.
     */
    private void sendMail() {
        final ScreenSaver screenSaver = new ScreenSaver();
        screenSaver.saveViewAsImage(getCurrentVisibleView(), new ScreenSaver.OnBitmapSavedListener() {
            @Override
            public void onBitmapSaved(File bitmap) {
                if (bitmap == null) {
                    Toast.makeText(getContext(), R.string.error_save_file, Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<String> paths = new ArrayList<>();
                paths.add(bitmap.getAbsolutePath());
                ConnectivityUtils.composeEmail(getContext(), null, null, paths);
            }
        });
    }


    /**
     * Requests READ_EXTERNAL_STORAGE with request code 12; the visible page goes to
     * Utils.shareAsImage only after permission is granted, and a denial does nothing.
     */
    private void shareAsImage() {
        mCallPermissionRequest = PermissionUtil
                .with(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .onAllGranted(new Func() {
                    @Override
                    protected void call() {
                        Utils.shareAsImage(GraphContainerFragment.this.getCurrentVisibleView());
                    }
                })
                .onAnyDenied(new Func() {
                    @Override
                    protected void call() {
                    }
                })
                .ask(12);
    }

    /**
     * Uses the same permission flow as shareAsImage, but saves through the adapter by page index
     * rather than from a view.
     */
    private void saveAsImage() {
        mCallPermissionRequest = PermissionUtil
                .with(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .onAllGranted(new Func() {
                    @Override
                    protected void call() {
                        //save to right view
                        ViewUtils.saveFragmentView(adapter, viewPager.getCurrentItem(), new WeakReference<Context>(getContext()));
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
    public void onRequestPermissionsResult(int requestCode, @NonNull
            String[] permissions, @NonNull int[] grantResults) {
        // Forwarding first lets PermissionUtil run the granted or denied callback of the stored
        // request; without this step, share and save would never run after the system dialog
        // closes.
        if (mCallPermissionRequest != null)
            mCallPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }



    @Override
    public void onHybridClick(int hybridType, int hybridId) {
        // Passes the id before the type, in the order HybridDetailsActivity.startActivity takes
        // them.
        HybridDetailsActivity.startActivity(getBaseActivity(), hybridId, hybridType);
    }

    /**
     * Pager variant whose page 0 is a PieFragment; it is installed when the switch item turns
     * showPie false.
     */
    public class PiePagerAdapter extends ExtendedPagerAdapter {

        public PiePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return PieFragment.newInstance(calculationData, GraphContainerFragment.this);
                case 1:
                    return RevenueGraphFragment.newInstance(calculationData, GraphContainerFragment.this);
                default:
                    // Positions past 1 fall back to GraphFragment, though getCount limits the
                    // pager to two pages.
                    return GraphFragment.newInstance(calculationData, GraphContainerFragment.this);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 0 and 1 get an empty title.
            String title = "";
            switch (position) {
                case 0:
                    title = getString(R.string.calculate_graph);
                    break;
                case 1:
                    title = getString(R.string.calculate_revenue);
                    break;
            }
            return title;

        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every existing page as removed on a data-set
            // change, so pages are rebuilt through getItem.
            return POSITION_NONE;
        }
    }


    /**
     * Default variant with the bar-chart GraphFragment on page 0; it is used at startup and
     * whenever showPie is true.
     */
    public class GraphPagerAdapter extends ExtendedPagerAdapter {

        public GraphPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return GraphFragment.newInstance(calculationData, GraphContainerFragment.this);
                case 1:
                    return RevenueGraphFragment.newInstance(calculationData, GraphContainerFragment.this);
                default:
                    return GraphFragment.newInstance(calculationData, GraphContainerFragment.this);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";
            switch (position) {
                case 0:
                    title = getString(R.string.calculate_graph);
                    break;
                case 1:
                    title = getString(R.string.calculate_revenue);
                    break;
            }
            return title;

        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Brings the menu button back and restarts its auto-hide timer on any touch.
     */
    public void onUserInteraction() {
        // mFabHelper stays null until onViewCreated, so touches that arrive earlier are ignored.
        if (mFabHelper != null)
            mFabHelper.onTouchIntercepted();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.switch_graph_menu, menu);
        // Kept so the page listeners and the switch handler can change its visibility, title and
        // icon.
        switchGraphMenuItem = menu.findItem(R.id.action_switch);
    }
    /**
     * Starts true to match the GraphPagerAdapter installed in onViewCreated; each switch flips it
     * before choosing an adapter.
     */
    private boolean showPie = true;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home action is consumed with no further action.
                return true;
            case R.id.action_switch:
                switchGraphMenuItem.setTitle(R.string.calculate_graph);
                showPie = !showPie;
                // Example: the first press flips showPie from true to false, installs
                // PiePagerAdapter and shows ic_pie_chart; the second press returns to
                // GraphPagerAdapter with ic_bar_chart.
                switchGraphMenuItem.setIcon(showPie?R.drawable.ic_bar_chart:R.drawable.ic_pie_chart);
                if(showPie) {
                    // A new adapter instance is made on every switch, so its pages are built
                    // afresh from getItem with the same calculationData.
                    adapter = new GraphPagerAdapter(getFragmentManager());
                    viewPager.setAdapter(adapter);
                    // Keep all Fragments in memory
                    viewPager.setOffscreenPageLimit(1);

                    // Same page rule as in onViewCreated: the switch item appears only on page 0,
                    // and other pages get the right toolbar margin.
                    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            if(switchGraphMenuItem == null) {
                                return;
                            }
                            switchGraphMenuItem.setVisible(position == 0);
                            if(getBaseActivity() != null && position == 0) {
                                getBaseActivity().resetToolbarMargins();
                            } else {
                                final int right = getResources().getDimensionPixelSize(R.dimen.toolbar_margin);
                                getBaseActivity().setToolbarMargins(0, 0, right, 0);
                            }
                        }
                    });
                    // Re-linking rebuilds the tabs from the new adapter's titles.
                    tabLayout.setupWithViewPager( viewPager );
                    tabLayout.invalidate();
                    ViewUtils.setTabsLayout(R.layout.tab_layout_default, tabLayout, getContext());
                } else {
                    pieAdapter = new PiePagerAdapter(getFragmentManager());
                    // adapter must also point at the pie adapter, because saveAsImage and
                    // getCurrentVisibleView read adapter, not pieAdapter.
                    adapter = pieAdapter;
                    viewPager.setAdapter(pieAdapter);
                    // Keep all Fragments in memory
                    viewPager.setOffscreenPageLimit(1);

                    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            if(switchGraphMenuItem == null) {
                                return;
                            }
                            switchGraphMenuItem.setVisible(position == 0);
                            if(getBaseActivity() != null && position == 0) {
                                getBaseActivity().resetToolbarMargins();
                            } else {
                                final int right = getResources().getDimensionPixelSize(R.dimen.toolbar_margin);
                                getBaseActivity().setToolbarMargins(0, 0, right, 0);
                            }
                        }
                    });
                    tabLayout = findView( R.id.sliding_tabs );
                    tabLayout.setupWithViewPager( viewPager );
                    tabLayout.invalidate();
                    ViewUtils.setTabsLayout(R.layout.tab_layout_default, tabLayout, getContext());
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Asks the current adapter for the fragment registered at the current position and returns
     * that fragment's root view; returns null when the adapter, pager or fragment is absent, or
     * when the fragment has no view yet.
     */
    public View getCurrentVisibleView() {
        View result = null;
        if (adapter != null && viewPager != null) {
            Fragment fragment = adapter.getRegisteredFragment(viewPager.getCurrentItem());
            if (fragment != null) {
                result = fragment.getView();
            }
        }
        return result;
    }
}
