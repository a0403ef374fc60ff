/*
 * Lists the grow stages of one culture in a horizontal list and opens the advice pager for a
 * tapped stage. The culture id arrives in the arguments and is read in onViewCreated before the
 * loader starts, since onCreateLoader and getTitle both depend on it. A StageAsyncTaskLoader loads
 * the stages for that id, and each finished load replaces the stored list and builds a new
 * adapter. A tap passes its position and a copy of the whole list on, so the advice screen can
 * page through every stage.
 */
package kz.com.selvedex.fragment.stage;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.stage.StageGrowAdviceActivity;
import kz.com.selvedex.adapter.stage.StageGrowAdapter;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.StageGrow;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.stage.StageAsyncTaskLoader;

public class StageGrowListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<List<StageGrow>> {

    public static final String EXTRA_CULTURE_ID = "extra_culture_id";


    /**
     * Serves only as the loader id, and nothing here changes it from 0.
     */
    private int mCurrentListType = 0;
    private RecyclerView mRecyclerView;
    private StageGrowAdapter mStageGrowAdapter;
    private List<StageGrow> mStageGrows;

    private int mCultureId;

    public StageGrowListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_stage_grow_list, viewGroup, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkExtras(EXTRA_CULTURE_ID);
    }

    public static StageGrowListFragment newInstance(Bundle args) {
        StageGrowListFragment fragment = new StageGrowListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public static StageGrowListFragment newInstance(int cultureID) {
        return newInstance(makeArgsBundle(cultureID));
    }

    @NonNull
    private static Bundle makeArgsBundle(int cultureID) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_CULTURE_ID, cultureID);
        return args;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing argument gives -1, which later makes getTitle throw.
        mCultureId = getArguments().getInt(EXTRA_CULTURE_ID, -1);
        Log.v("mCultureId", "" + mCultureId);
        mRecyclerView = findView(view, R.id.list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        // Started only after mCultureId is read, because onCreateLoader uses it.
        getLoaderManager().initLoader(mCurrentListType, null, this);
    }


    @Override
    public String getTitle() {
        switch (mCultureId) {
            case PioneerDatabase.CULTURE_SUNFLOWER:
                return getString(R.string.stage_grown_case_sunflower);
            case PioneerDatabase.CULTURE_CORN:
                return getString(R.string.stage_grown_case_corn);
            // Ids 3 and 5 share this title, as on the advice screen.
            case PioneerDatabase.CULTURE_PARE_ARDENT:
            case PioneerDatabase.CULTURE_PARE_WINTER:
                return getString(R.string.stage_grown_case_rape);
            default:
                throw new IllegalArgumentException("Wrong culture requested: " + mCultureId);
        }
    }


    private void setAdapter() {
        mStageGrowAdapter = new StageGrowAdapter(mStageGrows, getContext());
        mStageGrowAdapter.setOnItemSelectedListener(new StageGrowAdapter.OnStageGrowSelectedListener() {
            @Override
            public void onNotifItemSelected(int position) {
                // The position indexes into the full list that is passed along. The list is copied
                // into an ArrayList because the advice screen takes that type, while mStageGrows
                // is declared only as a List.
                StageGrowAdviceActivity.startActivity(getBaseActivity(), position, new ArrayList<>(mStageGrows));
            }
        });
        mRecyclerView.setAdapter(mStageGrowAdapter);
    }


    @Override
    public Loader<List<StageGrow>> onCreateLoader(int id, Bundle args) {
        // For culture id 0 no loader is made and null is returned. The -1 default still passes
        // this check.
        if (mCultureId != 0) {
            StageAsyncTaskLoader stageAsyncTaskLoader = new StageAsyncTaskLoader(getContext(), mCultureId);
            // forceLoad starts the background load at once instead of waiting for the loader to be
            // started.
            stageAsyncTaskLoader.forceLoad();
            return stageAsyncTaskLoader;
        }
        return null;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<List<StageGrow>> loader, List<StageGrow> data) {
        // The list is kept in a field because the click listener reads it later to build the list
        // it passes on.
        mStageGrows = data;
        setAdapter();
    }

    @Override
    public void onLoaderReset(@NonNull Loader<List<StageGrow>> loader) {
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
