/*
 * Shows a list of messages that the user can select and share as text. When the activity is
 * created it starts a network fetch; each result is written into shared preferences, and the list
 * is filled from a LiveData read from those preferences, not straight from the network result.
 * onViewCreated first sets up views, the share button and an empty list. onActivityCreated then
 * starts the fetch and the observer. A swipe refresh repeats the fetch, and every subscription is
 * kept in one container that is cleared in onDestroy.
 */
package kz.com.selvedex.fragment.messages;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import kz.com.selvedex.R;
import kz.com.selvedex.adapter.demo.MessageListAdapter;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.retrofit.NetModule;
import kz.com.selvedex.util.ConnectivityUtils;
import kz.com.selvedex.util.SharedPrefUtils;

public class MessageListFragment extends BaseFragment {

    /**
     * Collects every fetch subscription, including those from repeated swipe refreshes, so all can
     * be disposed together in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private RecyclerView mRecyclerView;
    private FloatingActionButton mFabShare;
    private SwipeRefreshLayout mContentView;
    private MessageListAdapter mAdapter;
    /**
     * The list currently handed to the adapter; starts empty and is then replaced by each value
     * the observer receives, which may be null.
     */
    private ArrayList<MessageListAdapter.Message> mMessages;

    private SharedPrefUtils sharedPrefUtils;

    public static MessageListFragment newInstance() {
        return new MessageListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPrefUtils = new SharedPrefUtils(getActivity());
        // Adapter is created once per fragment, not per view, so its selection survives a view
        // being rebuilt.
        mAdapter = new MessageListAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_list, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onViewCreated, so the views used by the callbacks and by setAdapter are
        // already found.
        getMessegesRemote();
        // Observing with the view's lifecycle stops updates when the view is destroyed and
        // delivers the stored list again when a new view starts.
        sharedPrefUtils.getMessagesLiveData().observe(getViewLifecycleOwner(), new Observer<ArrayList<MessageListAdapter.Message>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MessageListAdapter.Message> messages) {
                mMessages = messages;

                setAdapter();
            }
        });
    }

    /**
     * The request runs on a new thread; doOnNext stores the messages on that thread before the
     * result moves to the main thread, where only the refresh spinner is stopped.
     */
    private void getMessegesRemote() {
        mCompositeDisposable.add(NetModule.provideApi(getActivity())
                .getMessages(1500000000L, 1)
                .subscribeOn(Schedulers.newThread())
                .doOnNext(new Consumer<List<MessageListAdapter.Message>>() {
                    @Override
                    public void accept(List<MessageListAdapter.Message> messages) throws Exception {
                        // Guard for a preferences helper that is not set.
                        if(sharedPrefUtils != null) {
                            sharedPrefUtils.setMessagesList(messages);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MessageListAdapter.Message>>() {
                    @Override
                    public void accept(List<MessageListAdapter.Message> e) throws Exception {
                        // Both success and error just end the spinner; the list itself changes
                        // only through the preferences observer.
                        if(mContentView != null) {
                            mContentView.setRefreshing(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(mContentView != null) {
                            mContentView.setRefreshing(false);
                        }
                    }
                }));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = findView(R.id.list);
        mFabShare = findView(R.id.menu_share);
        mContentView = findView(R.id.contentView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // The spinner shows from the start and stays on until the first fetch succeeds or fails.
        mContentView.setRefreshing(true);
        mAdapter.setOnSelectedChangeListener(new MessageListAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChanged(boolean hasSelection) {
                if (hasSelection) {
                    mFabShare.show(true);
                } else {
                    mFabShare.hide(false);
                }
            }
        });
        mFabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = "";
                // Each selected value becomes one line of the shared text.
                for (Map.Entry<Integer, String> entry : mAdapter.selected.entrySet()) {
                    text += entry.getValue()+"\n";
                }
                // Html.fromHtml parses the joined text as HTML, and the concatenation keeps only
                // its plain text, to which the two store links are appended.
                ConnectivityUtils.sendText(getContext(), Html.fromHtml(text)+"https://play.google.com/store/apps/details?id=com.example.catalog\n" +
                        "https://itunes.apple.com/us/app/seed-catalog/id0000000000?l=kz&ls=1&mt=8");
            }
        });
        // Restores the button state for a selection kept from an earlier view, since the adapter
        // outlives the view.
        if (mAdapter.selected.size() > 0) {
            mFabShare.show(true);
        } else {
            mFabShare.hide(true);
        }
        mContentView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Logs the current Unix time in seconds: milliseconds divided by 1000, so
                // 1700000000123 ms logs 1700000000.
                Log.e("Datetime", "" + Calendar.getInstance().getTime().getTime() / 1000);
                getMessegesRemote();
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        // Empty list shows an empty screen until the observer delivers data.
        mMessages = new ArrayList<>();

        setAdapter();
    }

    private void setAdapter() {
        // Called again for every observed change, so the adapter gets the latest list and is
        // re-attached to the RecyclerView.
        mAdapter.setData(mMessages);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes fetches still running so their callbacks no longer reach this fragment.
        mCompositeDisposable.clear();
    }

    @Override
    public String getScreenName() {
        return "Сообщения для Вас";
    }

    @Override
    public String getTitle() {
        return "Сообщения для Вас";
    }
}
