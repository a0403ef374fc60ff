/*
 * Shows one news item: the item is read from the arguments, and a child fragment is added that
 * loads and shows the item's details by id. A floating action menu offers share and
 * open-in-browser actions over an overlay. The menu's toggle listener passes the open state to an
 * overlay animator, and each menu action or overlay tap closes the menu again. Scroll callbacks
 * hide the menu button on a negative vertical change and show it on a positive one. onViewCreated
 * reads the item back from the arguments, so callers of newInstance(Bundle) must put a News under
 * EXTRA_ITEM.
 */
package kz.com.selvedex.fragment.news;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.clans.fab.FloatingActionMenu;

import kz.com.selvedex.R;
import kz.com.selvedex.adapter.news.NewsListAdapter;
import kz.com.selvedex.animation.FabOverlayAnimator;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.ConnectivityUtils;
import kz.com.selvedex.view.ObservableWebView;

public class NewContentContainerFragment extends BaseFragment implements View.OnClickListener,
        ObservableWebView.OnScrollChangedCallback {

    /**
     * Bundle key that makeArgsBundle stores the parcelable item under and that onViewCreated reads
     * it back from.
     */
    public static final String EXTRA_ITEM = "item";

    private FloatingActionMenu mFloatingActionMenu;
    private View mOverlay;
    private FabOverlayAnimator mOverlayAnimator;

    /**
     * Set in onViewCreated and used by onClick for the share text and link, so clicks rely on
     * onViewCreated having run first.
     */
    private NewsListAdapter.News mNewsItem;

    /**
     * The bundle is used as given for the arguments; the caller is responsible for putting a News
     * under EXTRA_ITEM.
     */
    public static NewContentContainerFragment newInstance(Bundle bundle) {
        NewContentContainerFragment f = new NewContentContainerFragment();
        f.setArguments(bundle);
        return f;
    }

    public static NewContentContainerFragment newInstance(@NonNull NewsListAdapter.News item) {
        return newInstance(makeArgsBundle(item));
    }

    @NonNull
    private static Bundle makeArgsBundle(NewsListAdapter.News item) {
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_ITEM, item);
        return b;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_activity_news);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is handed to the base-class check here, in onCreate, before any view code reads
        // it from the arguments.
        checkExtras(EXTRA_ITEM);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_content_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        mNewsItem = args.getParcelable(EXTRA_ITEM);

        // The child is keyed only by the item id; it reloads the rest of the item itself. This
        // adds the child only when a restored one is not already present.
        if (getChildFragmentManager().findFragmentByTag("NewsInfoFragment") == null) {
            // getId() is narrowed with intValue() because the child takes an int id; the tag
            // passed here must match the one looked up above, or a restored child would be added a
            // second time.
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, NewsContentFragment.newInstance(mNewsItem.getId().intValue()),
                            "NewsInfoFragment")
                    .commit();
        }

        mFloatingActionMenu = findView(R.id.menu);
        mOverlay = findView(R.id.overlay);

        // Overlay taps and both menu entries all go to onClick, which branches on the view id.
        int[] ids = new int[]{R.id.overlay, R.id.menu_share, R.id.menu_web};
        for (int id : ids) {
            View childView = findView(id);
            childView.setOnClickListener(NewContentContainerFragment.this);
        }

        // The toggle listener below tells the animator about every open and close, so the overlay
        // follows the menu state.
        mOverlayAnimator = new FabOverlayAnimator(mOverlay, mFloatingActionMenu, false);
        mFloatingActionMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                mOverlayAnimator.perform(opened);
            }
        });
        mFloatingActionMenu.showMenuButton(true);
        // A tap outside the open menu closes it, and that close also reaches the toggle listener.
        mFloatingActionMenu.setClosedOnTouchOutside(true);
        mFloatingActionMenu.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_share:
                // The title is run through Html.fromHtml to drop its markup, then a space, a
                // newline and the link follow; for a title "<b>Crop</b>" the text is "Crop " then
                // the link on the next line.
                ConnectivityUtils.sendText(getContext(), String.format("%s \n%s", Html.fromHtml(mNewsItem.getTitle()),
                        getShareUrl(mNewsItem)));
                // After each menu action the menu is closed, which also hides the overlay through
                // the toggle listener.
                onClickOverlay();
                break;
            case R.id.menu_web:
                ConnectivityUtils.launchBrowser(getContext(), getShareUrl(mNewsItem));
                onClickOverlay();
                break;
            case R.id.overlay:
                onClickOverlay();
                break;
        }
    }

    private String getShareUrl(NewsListAdapter.News item) {
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the fixed
        // default site address.
        return TextUtils.isEmpty(item.getUrl()) ? "https://www.corteva.kz/" : item.getUrl();
    }

    void onClickOverlay() {
        // close is called only when the menu is open, so a tap on the overlay while the menu is
        // closed does nothing.
        if (mFloatingActionMenu.isOpened()) {
            mFloatingActionMenu.close(true);
        }
    }

    @Override
    public void onScroll(int l, int t) {
        // Only the sign of t matters: t = -5 hides a visible button, t = 12 shows a hidden one,
        // and t = 0 leaves it as it is. Each branch also checks the current state so the animation
        // is not started twice.
        if (t < 0 && !mFloatingActionMenu.isMenuButtonHidden()) {
            mFloatingActionMenu.hideMenuButton(true);
        } else if (t > 0 && mFloatingActionMenu.isMenuButtonHidden()) {
            mFloatingActionMenu.showMenuButton(true);
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
