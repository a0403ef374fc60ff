/*
 * Pages through a list of grow stages with a ViewPager and opens it at a chosen position. The
 * factory methods put the Parcelable stage list and the start index into the arguments, and
 * onCreate checks that both are present. onViewCreated reads them back and builds a
 * StagePagerAdapter over the list. The start position is an index into that same list.
 */
package kz.com.selvedex.fragment.stage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import kz.com.selvedex.R;
import kz.com.selvedex.adapter.stage.StagePagerAdapter;
import kz.com.selvedex.database.StageGrow;
import kz.com.selvedex.fragment.BaseFragment;

public class StageGrowAdviceContainerFragment extends BaseFragment {


    /**
     * Argument keys, used both when the arguments are written and when they are read back.
     */
    public static final String EXTRA_GROW_STAGES = "grow_stages";
    public static final String EXTRA_GROW_STAGE_ADVICE_POSITION = "grow_stages_advise_position";


    private ViewPager mViewPager;
    private StagePagerAdapter mStagePagerAdapter;
    private ArrayList<StageGrow> mStageGrows;
    private int mStageAdvicePosition;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_stage_grow_advice_container, viewGroup, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys are checked before the view is built, because onViewCreated reads them with no
        // fallback value.
        checkExtras(EXTRA_GROW_STAGES);
        checkExtras(EXTRA_GROW_STAGE_ADVICE_POSITION);
    }

    public static StageGrowAdviceContainerFragment newInstance(Bundle args) {
        StageGrowAdviceContainerFragment fragment = new StageGrowAdviceContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The list is stored as a parcelable ArrayList, so StageGrow must be Parcelable and the list
     * survives the fragment being recreated.
     */
    public static StageGrowAdviceContainerFragment newInstance(ArrayList<StageGrow> stageGrows, int stageGrowPosition) {
        return newInstance(makeArgsBundle(stageGrows, stageGrowPosition));
    }

    @NonNull
    private static Bundle makeArgsBundle(ArrayList<StageGrow> stageGrows, int stageGrowPosition) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_GROW_STAGES, stageGrows);
        args.putInt(EXTRA_GROW_STAGE_ADVICE_POSITION, stageGrowPosition);
        return args;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mStageGrows = getArguments().getParcelableArrayList(EXTRA_GROW_STAGES);
        mStageAdvicePosition = getArguments().getInt(EXTRA_GROW_STAGE_ADVICE_POSITION);

        mViewPager = findView(R.id.pager);
        // The child fragment manager ties the page fragments to this fragment's lifecycle instead
        // of the activity's.
        mStagePagerAdapter = new StagePagerAdapter(getChildFragmentManager(), mStageGrows, getContext());
        mViewPager.setAdapter(mStagePagerAdapter);
        // This call must come after setAdapter, because ViewPager ignores setCurrentItem while it
        // has no adapter.
        mViewPager.setCurrentItem(mStageAdvicePosition);
    }

    @Override
    public String getScreenName() {
        return null;
    }

}
