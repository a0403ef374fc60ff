/*
 * Lists news items with pull-to-refresh. The first load and each swipe start a network fetch that
 * writes the list into SharedPrefUtils on a background thread, then stops the refresh spinner on
 * the main thread whether the fetch succeeds or fails. The list on screen comes only from the
 * stored LiveData: each emission replaces mNewsList and builds a new adapter. Lifecycle order
 * matters: the listener is obtained in onAttach, the RecyclerView and an empty adapter are set up
 * in onCreateView, the spinner is started in onViewCreated, and the fetch and observer start in
 * onActivityCreated. Selecting an item opens the detail activity.
 */
package kz.com.selvedex.fragment.news;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.news.NewsContentActivity;
import kz.com.selvedex.adapter.news.NewsListAdapter;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.retrofit.NetModule;
import kz.com.selvedex.util.SharedPrefUtils;
import kz.com.selvedex.util.Utils;

public class NewsListFragment extends BaseFragment implements NewsListAdapter.OnNewsSelectedListener {

    /**
     * Obtained in onAttach, which runs before onCreateView builds the first adapter, and handed to
     * every adapter that setAdapter creates.
     */
    private NewsListAdapter.OnNewsSelectedListener mListener;

    /**
     * Starts empty in initAdapter and is replaced by each list that the stored LiveData emits.
     */
    private ArrayList<NewsListAdapter.News> mNewsList;
    private NewsListAdapter mAdapter;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mContentView;

    private SharedPrefUtils sharedPrefUtils;


    //Observable
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public NewsListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it exists before onActivityCreated fetches and observes through
        // it.
        sharedPrefUtils = new SharedPrefUtils(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = Utils.obtainListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        mRecyclerView = findView(view, R.id.list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        mContentView = findView(view, R.id.contentView);
        // A swipe starts the same fetch as the first load; the spinner shown by the swipe is
        // stopped by getNewsRemote's consumers.
        mContentView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Logs the current time in whole seconds; the integer division drops the
                // milliseconds, so 1234567 ms logs as 1234.
                Log.e("Datetime", "" + Calendar.getInstance().getTime().getTime() / 1000);
                getNewsRemote();
            }
        });

        // Gives the RecyclerView an empty adapter before any data arrives.
        initAdapter();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getNewsRemote();
        // The view lifecycle owner removes this observer when the view is destroyed, so setAdapter
        // never runs against a destroyed RecyclerView.
        sharedPrefUtils.getNewsLiveData().observe(getViewLifecycleOwner(), new Observer<ArrayList<NewsListAdapter.News>>() {
            @Override
            public void onChanged(@Nullable ArrayList<NewsListAdapter.News> news) {
                mNewsList = news;
                setAdapter();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
    }

    private void getNewsRemote() {
        mCompositeDisposable.add(
                NetModule.provideApi(getActivity()).getNews((long) 1500000000, 1)
                        .subscribeOn(Schedulers.newThread())
                        .doOnNext(new Consumer<List<NewsListAdapter.News>>() {
                            @Override
                            public void accept(List<NewsListAdapter.News> news) throws Exception {
                                if (sharedPrefUtils != null) {
                                    sharedPrefUtils.setNewsList(news);
                                }
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<NewsListAdapter.News>>() {
                            @Override
                            public void accept(List<NewsListAdapter.News> news) throws Exception {
                                // The spinner is stopped on success and on error alike, so a
                                // failed request does not leave it spinning.
                                if (mContentView != null)
                                    mContentView.setRefreshing(false);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (mContentView != null)
                                    mContentView.setRefreshing(false);
                            }
                        })
        );
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the spinner for the first load, which onActivityCreated begins after this method
        // returns.
        mContentView.setRefreshing(true);
    }

    private void initAdapter() {
        mNewsList = new ArrayList<>();
        setAdapter();
    }

    private void setAdapter() {
        // A fresh adapter is built on each call rather than updating the existing one, and the
        // listener is attached to it again each time.
        mAdapter = new NewsListAdapter(mNewsList);
        mAdapter.setOnItemSelectedListener(mListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onNewsItemSelected(NewsListAdapter.News item) {
        // Opens the detail activity for the selected item.
        NewsContentActivity.startActivity(getBaseActivity(), item);
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
