/*
 * Shows the detail screen for one hybrid or inoculant product, chosen by the product id and type
 * passed in Arguments. onViewCreated builds the ProductItem first, binds the layout and only then
 * builds the list. The list's header is inflated here and filled from the item: toolbar title,
 * culture background, feature images, strings, "new" label and technology icons. A floating menu
 * offers calculate, favourite toggle, question and share actions, all routed back through
 * onFabItemClicked. onSaveInstanceState and onDestroyView undo or persist what onViewCreated set
 * up: expansion state, the adapter cursor, animations and the toolbar switch.
 */
package kz.com.selvedex.fragment.hybrid;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.PhotoViewerActivity;
import kz.com.selvedex.activity.RegionGroupsListActivity;
import kz.com.selvedex.activity.calculation.RevenueOptionsActivity;
import kz.com.selvedex.activity.hybrid.TechActivity;
import kz.com.selvedex.adapter.AdvRecyclerViewExpandableItemManager;
import kz.com.selvedex.adapter.hybrid.HybridDetailsAdapter;
import kz.com.selvedex.animation.FeaturesAnimator;
import kz.com.selvedex.animation.ProductBigIconAnimator;
import kz.com.selvedex.database.DatabaseHelper;
import kz.com.selvedex.database.FavouritesDatabase;
import kz.com.selvedex.database.Feature;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.database.Tech;
import kz.com.selvedex.databinding.FragmentHybridDetailsBinding;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.trial.arguments.TypeArguments;
import kz.com.selvedex.misc.FabHelper;
import kz.com.selvedex.misc.GroupScrollHelper;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.ConnectivityUtils;
import kz.com.selvedex.util.Utils;
import kz.com.selvedex.util.ViewUtils;

public class HybridDetailsFragment extends BaseFragment implements FabHelper.OnFabItemClickListener {

    private FragmentHybridDetailsBinding mBinding;
    private HybridDetailsAdapter mAdapter;
    private ProductItem mProductItem;
    private ProductItem.Type mType;
    private FabHelper mFabHelper;
    private ProductBigIconAnimator mBigIconAnimator;
    private AdvRecyclerViewExpandableItemManager mItemManager;
    private View mHeader;
    private ImageView mHybrydImage;

    /**
     * Maps each product type to its string resource for the culture title; used for the header
     * title and the share text.
     */
    private Map<ProductItem.Type, Integer> mTitlesMap = new HashMap<>();

    /**
     * Fills the title map for five types; any other type has no entry, so lookups for it return
     * null.
     */
    public HybridDetailsFragment() {
        mTitlesMap.put(ProductItem.Type.HybridCorn, R.string.details_title_corn);
        mTitlesMap.put(ProductItem.Type.HybridSunflower, R.string.details_title_sunflower);
        mTitlesMap.put(ProductItem.Type.HybridPareArdent, R.string.details_title_pare_ardent);
        mTitlesMap.put(ProductItem.Type.HybridPareWinter, R.string.details_title_pare_winter);
        mTitlesMap.put(ProductItem.Type.Inoculant, R.string.inoculant);
    }

    @Override public Class<? extends BaseFragmentArguments> getArgsClass() { return Arguments.class; }
    @Override public Arguments getArgs() { return super.getArgs(); }
    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hybrid_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // mType and mProductItem are set before anything else because initRecyclerView, the header
        // setup and the FAB menu all read them.
        mType = getArgs().getType();
        mProductItem = new ProductItem(getArgs().mProductId, mType);

        super.onViewCreated(view, savedInstanceState);
        // Binding must exist before initRecyclerView, because setupHeaderView and setupStrings
        // write into mBinding.
        mBinding = FragmentHybridDetailsBinding.bind(view);

        switchToolbarIfNeeded(true);
        initRecyclerView(savedInstanceState);

        Log.v("product_name", mProductItem.getName());

        mBigIconAnimator = new ProductBigIconAnimator(getBaseActivity());
        // The icon is animated only on first creation; after a restore (non-null state) it is
        // shown in its final state.
        if (savedInstanceState == null)
            mBigIconAnimator.initIconAnimation(mProductItem.getName(), false);
        else
            mBigIconAnimator.initWithoutAnimation();

        // The photo is only shown when a matching image exists in the assets
        mHybrydImage = findView(view, R.id.hibryd_photo);
        // The asset name is the product name plus ".png", so a product named "X" shows its photo
        // only if images/hybrid contains "X.png"; otherwise the view keeps its layout visibility.
        String fileName = mProductItem.getName()+".png";
        try {
            List<String> files = Arrays.asList(getResources().getAssets().list("images/hybrid"));
            if (files.contains(fileName)) {
                mHybrydImage.setVisibility(View.VISIBLE);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        mHybrydImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoViewerActivity.startActivity(getBaseActivity(), mProductItem.getName());
            }
        });

        // The listener is registered before mFabHelper is assigned, but it only runs on a touch,
        // after this method has finished.
        findView(R.id.interceptor_view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mBigIconAnimator.onTouch(v, event);
                mFabHelper.onTouchIntercepted();
                // Returning false leaves the event unconsumed, so views below still receive it
                // after the animator and FAB menu have seen it.
                return false;
            }
        });

        // Subclasses FabHelper to customise onSetup: the calculate item is visible only for corn
        // and sunflower, and the favourite label reflects the current database state.
        mFabHelper = new FabHelper(null, this) {
            @Override
            public void onSetup() {
                super.onSetup();
                HybridDetailsFragment.this.findView(R.id.menu_calculate).setVisibility(Utils.toVisibility(
                        mType == ProductItem.Type.HybridCorn
                                || mType == ProductItem.Type.HybridSunflower));
                if (!FavouritesDatabase.getInstance().isFavourite(mProductItem.getId(), mType)) {
                    setFavButtonText(R.string.add_to_favs);
                } else {
                    setFavButtonText(R.string.remove_from_favs);
                }
            }
        };

        // Passes the overlay, menu and four item ids; because this fragment is the listener, item
        // clicks arrive in onFabItemClicked.
        mFabHelper.setup(view,
                R.id.overlay_fab,
                R.id.menu,
                R.id.menu_fav,
                R.id.menu_calculate,
                R.id.menu_question,
                R.id.menu_share);
    }

    private void setFavButtonText(@StringRes int stringRes) {
        FloatingActionButton fab = findView(R.id.menu_fav);
        fab.setLabelText(getString(stringRes));
    }

    @Override
    public void onFabItemClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_calculate:
                RevenueOptionsActivity.startActivity(getBaseActivity(), mType.getId(), mProductItem.getId());
                break;
            case R.id.menu_fav:

                // Toggles favourite status off the main thread: if the product is not a favourite
                // it is added, otherwise removed.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... aVoid) {
                        if (!FavouritesDatabase.getInstance().isFavourite(mProductItem.getId(), mType)) {
                            FavouritesDatabase.getInstance().addProduct(mProductItem.getId(), mType);
                        } else {
                            FavouritesDatabase.getInstance().removeHybrid(mProductItem.getId(), mType);
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);

                        // Re-reads the state after the change to pick label and toast: a product
                        // that was a favourite is now not one, so the label becomes "add" and the
                        // toast says it was removed.
                        if (!FavouritesDatabase.getInstance().isFavourite(mProductItem.getId(), mType)) {
                            setFavButtonText(R.string.add_to_favs);
                            Toast.makeText(getContext(),
                                    R.string.removed_from_favs,Toast.LENGTH_SHORT).show();
                        } else {
                            setFavButtonText(R.string.remove_from_favs);
                            Toast.makeText(getContext(),
                                    R.string.added_to_favs,Toast.LENGTH_SHORT).show();
                        }
                    }
                }.execute();

                break;
            case R.id.menu_question:
                RegionGroupsListActivity.startActivity(getBaseActivity());
                break;
            case R.id.menu_share:
                // Builds a newline-separated message: culture title and product name, then the
                // product link, then two fixed store links.
                String text = getString(mTitlesMap.get(mType))+" "+mProductItem.getName()+"\n"+
                        mProductItem.getLink()+"\n"+"https://play.google.com/store/apps/details?id=kz.com.selvedex&hl=ru\n"+
                        "https://apps.apple.com/us/app/id1490434007";
                ConnectivityUtils.sendText(getContext(),text);
                break;
        }
    }

    private void initRecyclerView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findView(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Created from savedInstanceState so group expansion survives recreation;
        // onSaveInstanceState writes that state back.
        mItemManager = new AdvRecyclerViewExpandableItemManager(savedInstanceState);
        mItemManager.attachRecyclerView(recyclerView);

        // The header is inflated with the list as parent only for layout params (not attached);
        // the adapter receives it and displays it.
        mHeader = LayoutInflater.from(getContext()).inflate(R.layout.appbar_hybrid_details, recyclerView, false);
        setupHeaderView(mHeader);

        mAdapter = new HybridDetailsAdapter(mHeader, mType, mProductItem.getId(), getContext());

        // The wrapped adapter, not mAdapter itself, goes to the list so the item manager can
        // handle expanding and collapsing groups.
        RecyclerView.Adapter wrappedAdapter = mItemManager.createWrappedAdapter(mAdapter);

        recyclerView.setAdapter(wrappedAdapter);

        // A negative position means the adapter has no characteristics group, so nothing is
        // expanded.
        final int groupPosition = mAdapter.getCharsGroupPosition();
        if (groupPosition >= 0)
            mItemManager.expandGroup(groupPosition);

        AppBarLayout appBar = findView(R.id.app_bar);
        new GroupScrollHelper(recyclerView, appBar, mItemManager).attach();

    }

    private void setupHeaderView(View header) {
        // The toolbar text and appbar are looked up in the fragment's view, while the feature and
        // tech groups come from the detached header.
        TextView toolbarText = findView(R.id.toolbar_text);
        toolbarText.setText(getTitleTextRes());

        ViewGroup featuresRoot = findView(header, R.id.features_group);

        @DrawableRes int backgroundRes = DatabaseHelper.getCultureBackground(mProductItem.getType());
        findView(R.id.appbar).setBackgroundResource(backgroundRes);

        List<Feature> features = mProductItem.getFeatures();
        ViewUtils.setFeatureImages(features, featuresRoot, R.layout.item_feature_details, getContext());
        // When no feature images were added, the whole features frame is hidden rather than
        // leaving an empty block.
        if (featuresRoot.getChildCount() == 0) {
            CastUtils.<View>findView(header, R.id.features_frame).setVisibility(View.GONE);
        }

        setupStrings(mProductItem);
        mBinding.labelNew.setVisibility(Utils.toVisibility(mProductItem.isNew()));

        new FeaturesAnimator().setupFeaturesSelector(header, features);

        ViewGroup techsGroup = findView(header, R.id.techs_group);
        // Hidden first; setupTechs either keeps it hidden for an empty list or fills it and makes
        // it visible.
        techsGroup.setVisibility(View.GONE);
        setupTechs((ViewGroup) findView(header, R.id.techs_group), mProductItem);

    }

    private int getTitleTextRes() {
        return DatabaseHelper.getCultureTitle(mProductItem.getType());
    }

    private void setupStrings(ProductItem item) {
        mBinding.setTitle(getString(getHeaderTitleRes()));

        mBinding.setSubtitle(item.getNameUa());

        mBinding.setName(item.getName().trim());

        TextView tagline = findView(R.id.tagline);
        tagline.setText(item.getTagline());
    }

    /**
     * Returns the boxed resource from the title map, which is null for types outside the five
     * mapped ones.
     */
    private Integer getHeaderTitleRes() {
        return mTitlesMap.get(mProductItem.getType());
    }

    private void setupTechs(ViewGroup techsGroup, ProductItem item) {
        // An empty list hides the group; otherwise old children are removed so repeated calls
        // don't stack duplicate icons.
        if (item.getTechs().size() == 0) {
            techsGroup.setVisibility(View.GONE);
            return;
        } else {
            techsGroup.removeAllViews();
        }

        for (final Tech tech : item.getTechs()) {
            View techView = LayoutInflater.from(getContext()).inflate(R.layout.item_tech, techsGroup, false);
            ImageView imageView = CastUtils.findView(techView, R.id.image);
            // Each technology icon is loaded by Glide from the drawable the Tech resolves, scaled
            // with fitCenter.
            Glide.with(getActivity())
                    .load(tech.getDrawableId(getContext()))
                    .fitCenter()
                    .into(imageView);

            // The Tech captured by the loop variable is final so each click opens the TechActivity
            // for its own technology.
            techView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TechActivity.startActivity(getBaseActivity(), tech);
                }
            });
            techsGroup.addView(techView);
        }

        techsGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mItemManager.saveState(outState);
    }

    /**
     * Releases the adapter's cursor, stops icon animations and reverses the toolbar switch made in
     * onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAdapter != null) {
            Utils.closeCursor(mAdapter.getCursor());
        }
        mBigIconAnimator.stopAllAnimations();
        switchToolbarIfNeeded(false);
    }

    /**
     * The screen name is a formatted string with the product name filled in.
     */
    @Override public String getScreenName() { return getString(R.string.hybrid_details_activity, mProductItem.getName()); }

    /**
     * Immutable arguments holding the product id and type; getType supplies mType in
     * onViewCreated.
     */
    public static class Arguments extends BaseFragmentArguments implements TypeArguments {
        public final int mProductId;
        public final ProductItem.Type mType;

        public Arguments(int productId, ProductItem.Type type) {
            mProductId = productId;
            mType = type;
        }

        @Override public ProductItem.Type getType() {
            return mType;
        }
    }
}
