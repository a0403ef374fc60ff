/*
 * Builds the app's home screen, a two-stage menu that MainAnimator splits apart and joins back,
 * and routes each button tap to the matching screen. Taps arrive through onClick, which maps the
 * view id to an activity launcher, and each launcher returns an Embedder.ShowMethod. When the
 * activity hosts a content_frame pane, buttons whose screen opened as a fragment stay highlighted,
 * and mSelectedViewId remembers the highlight across splits. MainAnimator calls back at the start
 * and end of each split or join, and those callbacks fade the first-screen and second-screen views
 * in and out. A back-stack listener, registered in onViewCreated and removed in onDestroyView,
 * clears the highlight and rejoins the menu once every pane fragment has been popped.
 */
package kz.com.selvedex.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import kz.com.selvedex.Embedder;
import kz.com.selvedex.R;
import kz.com.selvedex.activity.ContactsActivity;
import kz.com.selvedex.activity.IzonActivity;
import kz.com.selvedex.activity.calculation.CalculationTypeActivity;
import kz.com.selvedex.activity.demo.DemoCulturesActivity;
import kz.com.selvedex.activity.hybrid.CultureListActivity;
import kz.com.selvedex.activity.hybrid.FavouritesActivity;
import kz.com.selvedex.activity.hybrid.HybridCultureSelectionActivity;
import kz.com.selvedex.activity.news.NewsListActivity;
import kz.com.selvedex.activity.stage.StageCulturesListActivity;
import kz.com.selvedex.activity.tech.TechListActivity;
import kz.com.selvedex.activity.trial.TrialCulturesActivity;
import kz.com.selvedex.animation.MainAnimator;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.view.AspectButton;
import kz.com.selvedex.view.CornView;

public class MainFragment extends BaseFragment implements MainAnimator.AnimationListener, View.OnClickListener {
    /**
     * Fade length in milliseconds, passed to ViewPropertyAnimator.setDuration for every show or
     * hide in setVisibility.
     */
    private static final int VISIBILITY_ANIM_DURATION = 500;
    /**
     * Every id here gets this fragment as its click listener in onViewCreated, and the selection
     * helpers walk the same list, so a button missing from the layout would fail in both places.
     */
    final int[] mSelectableViews = {R.id.btn_news, R.id.btn_calculate, R.id.btn_izon, R.id.btn_contacts,
            R.id.btn_catalog, R.id.btn_selection, R.id.btn_tech, R.id.btn_technology,R.id.btn_stage,R.id.btn_favorites,R.id.btn_ask_question,R.id.btn_trials,R.id.btn_demo};

    /**
     * Views hidden when the menu splits and shown again when it joins; the header container is
     * faded along with the buttons.
     */
    private int[] mFirstScreenViews = {R.id.btn_news, R.id.btn_calculate, R.id.btn_ask_question, R.id.header_container,
            R.id.btn_contacts,R.id.btn_stage};

    /**
     * The second-stage labels and buttons are kept apart: only the labels fade, while the buttons
     * only have their highlight cleared after a join.
     */
    private int[] mSecondScreenLabels = {R.id.lbl_catalog, R.id.lbl_selection, R.id.lbl_techs};
    private int[] mSecondScreenButtons = {R.id.btn_catalog, R.id.btn_selection, R.id.btn_tech};

    private MainAnimator mMainAnimator;
    private CornView mCornView;
    /**
     * Id of the highlighted button, or 0 for none; onSplitStarted reapplies it, and the back-stack
     * listener resets it.
     */
    private int mSelectedViewId;

    /**
     * Two-pane (tablet) mode is detected by the activity's layout having a content_frame
     * container; selection highlighting only applies in that mode.
     */
    private boolean isMultipane() {
        return CastUtils.findView(getActivity(), R.id.content_frame) != null;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For an AspectButton, taps land on its inner image group, so the listener goes there, and
        // onClick maps the event back to the parent button's id.
        for (final int id : mSelectableViews) {
            View child = findView(id);
            if (child instanceof AspectButton) {
                child = ((AspectButton) child).getImageGroup();
            }
            child.setOnClickListener(this);
        }

        setupAnimator(view);

        findView(R.id.web_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.seeds-vendor.example/web/site/russia"));
                // The link opens only if some app can handle it; otherwise the tap does nothing.
                if (browserIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(browserIntent);
                }
            }
        });
        findView(R.id.youtube_logo_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Targets the YouTube app first; when that package can't resolve the intent, the
                // same playlist is opened through any app that handles a plain VIEW intent, and if
                // none does, nothing happens.
                intent.setPackage("com.google.android.youtube");
                intent.setData(Uri.parse("https://www.youtube.com/playlist?list=PLAYLIST_ID_PLACEHOLDER"));
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/playlist?list=PLAYLIST_ID_PLACEHOLDER"));
                    if (browserIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(browserIntent);
                    }
                }

            }
        });

        // Paired with the removal in onDestroyView, so the listener never outlives this view.
        getFragmentManager().addOnBackStackChangedListener(mTabletUiBackStackListener);
    }

    /**
     * Unlike the logo handlers, this does not check resolveActivity first; it catches the
     * exception thrown when no app can open the link.
     */
    private void openLink(@NonNull String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        final View view;
        // A click on an AspectButton's image group reports the inner view, so the parent's id is
        // used to reach the cases below.
        ViewParent parent = v.getParent();
        if (parent != null && parent instanceof AspectButton) {
            view = (View) parent;
        } else {
            view = v;
        }

        Embedder.ShowMethod showMethod = null;
        // Each screen case starts the activity and keeps its ShowMethod, which decides below
        // whether the button stays highlighted; the corn view and the catalog button open the same
        // list, as do the two tech buttons.
        switch (view.getId()) {
            case R.id.btn_news:
                showMethod = NewsListActivity.startActivity(getBaseActivity());
                break;
            case R.id.btn_izon:
                showMethod = IzonActivity.startActivity(getBaseActivity());
                break;
            case R.id.btn_calculate:
                showMethod = CalculationTypeActivity.startActivity(getBaseActivity());
                break;
            case R.id.btn_contacts:
                showMethod = ContactsActivity.startActivity(getBaseActivity());
                break;
            case R.id.corn_view:
            case R.id.btn_catalog:
                showMethod = CultureListActivity.startActivity(getBaseActivity());
                break;
            case R.id.btn_selection:
                showMethod = HybridCultureSelectionActivity.startActivity(getBaseActivity());
                break;
            case R.id.btn_technology:
            case R.id.btn_tech:
                showMethod = TechListActivity.startActivity(getBaseActivity());
                break;
            case R.id.btn_stage:
                Log.v("btn_stage", "btn_stage");
                showMethod = StageCulturesListActivity.startActivity(getBaseActivity());
                break;
            case R.id.btn_demo:
                showMethod = DemoCulturesActivity.startActivity(getBaseActivity());
                break;

            case R.id.btn_favorites:
                showMethod = FavouritesActivity.startActivity(getBaseActivity());
                break;
            case R.id.btn_trials:
                showMethod = TrialCulturesActivity.startActivity(getBaseActivity());
                break;
            case R.id.lbl_corn_products:
            case R.id.lbl_corn_back:
                // The corn labels only split or join the menu, so the method returns before the
                // selection is touched.
                mMainAnimator.toggle();
                return;
            case R.id.btn_ask_question:
                openLink("https://www.agro-vendor.example/contact-us.html");
                // The question button opens an external page, so a null method makes setSelection
                // clear every highlight instead of marking it.
                showMethod = null;
                break;
            default:
                // Ids without a case are ignored and leave the selection as it is.
                return;
        }

        setSelection(view, showMethod);

    }

    private void setSelection(View view, Embedder.ShowMethod showMethod) {
        final int id;
        // A null view maps to id 0, which matches no button, so every highlight is cleared.
        if (view != null) {
            id = view.getId();
        } else {
            id = 0;
        }
        setSelection(id, showMethod);
    }

    /**
     * In single-pane mode this does nothing and leaves mSelectedViewId unchanged. In two-pane
     * mode, at most the button whose id matches is selected, and only when selected is true. The
     * id is remembered either way, so a false call still records the last tapped button.
     */
    private void setSelection(int viewId, boolean selected) {
        if (!isMultipane()) {
            return;
        }
        for (int itemId : mSelectableViews) {
            findView(itemId).setSelected(selected && viewId == itemId);
        }
        mSelectedViewId = viewId;
    }

    private void setSelection(int viewId, Embedder.ShowMethod showMethod) {
        // Only screens shown as a fragment inside this activity keep the highlight; a screen that
        // opened as a separate activity clears it.
        setSelection(viewId, showMethod == Embedder.ShowMethod.Fragment);
    }

    /**
     * Unlike setSelection, this leaves mSelectedViewId alone; the back-stack listener resets it
     * separately.
     */
    private void clearSelection() {
        for (int viewId : mSelectableViews) {
            findView(viewId).setSelected(false);
        }
    }

    /**
     * Called after a join so the second-stage buttons aren't left highlighted while they are
     * hidden behind the first stage.
     */
    private void clearSelectionOnSecond() {
        for (int viewId : mSecondScreenButtons) {
            findView(viewId).setSelected(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any split or join still running, so no callback touches views that no longer
        // exist.
        mMainAnimator.cancelAll();
        getFragmentManager().removeOnBackStackChangedListener(mTabletUiBackStackListener);
    }

    /**
     * Returns true only when the menu was split and a join has now started, so the caller can
     * treat a back press as handled; otherwise the press is left to the caller.
     */
    public boolean playBack() {
        if (mMainAnimator.isSplitted()) {
            mMainAnimator.animateJoin();
            return true;
        } else {
            return false;
        }
    }

    private void setupAnimator(View rootView) {
        // The animator gets this fragment as its AnimationListener, so the split and join
        // callbacks below are driven by it.
        mMainAnimator = new MainAnimator(rootView, this);
        mCornView = findView(rootView, R.id.corn_view);
        mCornView.setOnClickListener(this);
        findView(rootView, R.id.lbl_corn_products).setOnClickListener(this);
        findView(rootView, R.id.lbl_corn_back).setOnClickListener(this);
    }

    private void setVisibility(int[] ids, int visibility) {
        for (int id : ids) {
            setVisibility(id, visibility);
        }
    }

    /**
     * Fades one view over VISIBILITY_ANIM_DURATION. To show it, the view is made VISIBLE first so
     * the fade-in can be seen; to hide it, the view stays visible while alpha falls to 0. At the
     * end, visibility is set from the final alpha, so a GONE request ends as INVISIBLE and the
     * view keeps its layout space.
     */
    private void setVisibility(@IdRes int id, int visibility) {
        final View view = findView(getView(), id);
        final boolean isVisible = visibility == View.VISIBLE;

        if (isVisible) {
            view.setVisibility(visibility);
        }
        view.animate().alpha(isVisible ? 1f : 0f).setDuration(VISIBILITY_ANIM_DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view's ViewPropertyAnimator is shared, so the listener is removed to keep
                // this callback off later animations on the same view.
                view.animate().setListener(null);
                view.setVisibility(view.getAlpha() == 0f ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onSplitStarted() {
        setVisibility(mFirstScreenViews, View.INVISIBLE);

        // When a button was chosen before the split, its highlight is shown again now that the
        // second stage appears.
        if (mSelectedViewId != 0) {
            setSelection(mSelectedViewId, true);
        }
    }

    @Override
    public void onSplitFinished() {
        setVisibility(mSecondScreenLabels, View.VISIBLE);
        setVisibility(R.id.lbl_corn_products, View.GONE);
        setVisibility(R.id.lbl_corn_back, View.VISIBLE);
        // The split screen uses the default drawable background; onJoinFinished restores plain
        // white.
        getView().setBackgroundResource(R.drawable.background_default);
    }

    @Override
    public void onJoinStarted() {
        setVisibility(mSecondScreenLabels, View.INVISIBLE);
    }

    @Override
    public void onJoinFinished() {
        setVisibility(mFirstScreenViews, View.VISIBLE);
        setVisibility(R.id.lbl_corn_back, View.GONE);
        setVisibility(R.id.lbl_corn_products, View.VISIBLE);
        getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.md_white_1000));
        clearSelectionOnSecond();
    }

    @Override
    public String getScreenName() {
        return getString(R.string.main_primary_screen);
    }

    /**
     * Watches the host's fragment back stack so that popping the last pane fragment resets the
     * menu.
     */
    private FragmentManager.OnBackStackChangedListener mTabletUiBackStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            FragmentManager fm = getFragmentManager();
            // Runs only when the stack has just become empty and Embedder is not clearing it in
            // bulk, so each pop during a bulk clear doesn't trigger a reset.
            if (!Embedder.isClearingBackStack(fm) && fm.getBackStackEntryCount() == 0) {
                onBackStackDidChanged();
            }
        }

        private void onBackStackDidChanged() {
            clearSelection();
            mSelectedViewId = 0;
            // The join is posted to the view's queue, so it starts after this back-stack callback
            // returns rather than inside it.
            getView().post(new Runnable() {
                @Override
                public void run() {
                    if (mMainAnimator.isSplitted()) {
                        mMainAnimator.animateJoin();
                    }
                }
            });
        }
    };
}
