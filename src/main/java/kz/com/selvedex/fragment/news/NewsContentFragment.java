/*
 * Shows the detail of one news item chosen by an int id. A network request is started for that id,
 * and separately a stored copy of the detail kept under the same id is observed. The request only
 * writes its result into SharedPrefUtils on a background thread, so the views are filled only when
 * the stored LiveData emits. Each emission loads the image with Glide and renders the title and
 * body as HTML with clickable links. Pending requests are disposed in onDestroy.
 */
package kz.com.selvedex.fragment.news;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kz.com.selvedex.R;
import kz.com.selvedex.adapter.news.NewsListAdapter;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.retrofit.NetModule;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.SharedPrefUtils;

public class NewsContentFragment extends BaseFragment {

    /**
     * Read from the "item" argument in onCreate; it stays 0 when the fragment has no arguments.
     */
    private int mItemId;
    private TextView mTitle, mDescription;
    private ImageView mImage;
    /**
     * Created in onCreate; used both to store the fetched detail and to observe it.
     */
    private SharedPrefUtils sharedPrefUtils;

    //Observable
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public NewsContentFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the id as an int under "item", the key and type onCreate reads back; a value of
     * another type under that key would read as 0.
     */
    public static NewsContentFragment newInstance(int id) {
        NewsContentFragment fragment = new NewsContentFragment();
        Bundle args = new Bundle();
        args.putInt("item", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mItemId = getArguments().getInt("item");
        }
        // Created here so it already exists when onActivityCreated starts the request and
        // registers the observer.
        sharedPrefUtils = new SharedPrefUtils(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_info, container, false);
        mTitle = CastUtils.findView(view, R.id.text_title);
        mDescription = CastUtils.findView(view, R.id.text_description);
        mImage = CastUtils.findView(view, R.id.image_news);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request is started before the observer is registered; any data already stored for
        // this id can be shown while the request is still running.
        getNewsRemote();
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // onChanged only touches views that still exist.
        sharedPrefUtils.getNewsDetailLiveData(mItemId).observe(getViewLifecycleOwner(), new Observer<NewsListAdapter.News>() {
            @Override
            public void onChanged(@Nullable NewsListAdapter.News news) {
                // The stored image name is appended to a fixed upload path; the error drawable is
                // shown when the load fails.
                Glide.with(mImage.getContext())
                        .load("http://www.news-images.example/web/img/uploads/" + news.getImage())
                        .error(R.drawable.news_no_image)
                        .into(mImage);

                // LinkMovementMethod lets taps on links inside the HTML text be followed.
                mTitle.setMovementMethod(LinkMovementMethod.getInstance());
                mDescription.setMovementMethod(LinkMovementMethod.getInstance());
                mTitle.setText(Html.fromHtml(news.getTitle()));
                mDescription.setText(Html.fromHtml(news.getText()));
            }
        });
    }

    /**
     * Fetches the detail for mItemId and hands it to the store; nothing on screen changes here
     * directly.
     */
    private void getNewsRemote() {
        mCompositeDisposable.add(
                NetModule.provideApi(getActivity()).getNewDetail(mItemId)
                        .subscribeOn(Schedulers.newThread())
                        .doOnNext(new Consumer<NewsListAdapter.News>() {
                            @Override
                            public void accept(NewsListAdapter.News news) throws Exception {
                                if (sharedPrefUtils != null)
                                    sharedPrefUtils.addNewDetail(news);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<NewsListAdapter.News>() {
                            @Override
                            public void accept(NewsListAdapter.News news) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        })
        );
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every pending request and leaves the composite usable.
        mCompositeDisposable.clear();
    }

    @Override
    public String getScreenName() {
        return getString(R.string.news_content_activity);
    }

}
