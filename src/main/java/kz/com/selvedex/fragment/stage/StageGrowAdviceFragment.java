/*
 * Shows the name, description and advice text of one grow stage and gives a title chosen by the
 * stage's culture. The stage arrives as a Parcelable in the arguments, built by the factory and
 * checked in onCreate. onViewCreated reads it back and fills three text views. getTitle reads the
 * same stage, so it depends on onViewCreated having run first.
 */
package kz.com.selvedex.fragment.stage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.com.selvedex.R;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.StageGrow;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.view.TypefacedTextView;

public class StageGrowAdviceFragment extends BaseFragment {

    public static final String EXTRA_GROW_STAGE_MODEL = "grow_stage_model";


    private TypefacedTextView mAdviceStageName;
    private TypefacedTextView mAdviceStageDescription;
    private TypefacedTextView mAdviceText;

    private StageGrow mStageGrow;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_stage_grow_advice, viewGroup, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checks the key before any view is built, because onViewCreated reads the stage from it.
        checkExtras(EXTRA_GROW_STAGE_MODEL);
    }

    public static StageGrowAdviceFragment newInstance(Bundle args) {
        StageGrowAdviceFragment fragment = new StageGrowAdviceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Wraps the model in an arguments Bundle, so the stage is restored along with the fragment.
     */
    public static StageGrowAdviceFragment newInstance(StageGrow model) {
        return newInstance(makeArgsBundle(model));
    }

    @NonNull
    private static Bundle makeArgsBundle(StageGrow model) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_GROW_STAGE_MODEL, model);
        return args;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mStageGrow = getArguments().getParcelable(EXTRA_GROW_STAGE_MODEL);
        mAdviceStageName = findView(R.id.advice_stage_name);
        mAdviceStageDescription = findView(R.id.advice_stage_description);
        mAdviceText = findView(R.id.advice_text);

        // When the stored stage is null, the views keep whatever text the layout gives them.
        if (null != mStageGrow) {
            mAdviceStageName.setText(mStageGrow.getStageName());
            mAdviceStageDescription.setText(mStageGrow.getStageDescription());
            mAdviceText.setText(mStageGrow.getStageAdvice());
        }
    }

    /**
     * mStageGrow is set only in onViewCreated, so this must not be called before then.
     * CULTURE_PARE_ARDENT and CULTURE_PARE_WINTER fall through to the same title, and any culture
     * id outside the four cases throws IllegalArgumentException instead of returning a title.
     */
    @Override
    public String getTitle() {
        switch (mStageGrow.getCultureID()) {
            case PioneerDatabase.CULTURE_SUNFLOWER:
                return getString(R.string.stage_grown_case_sunflower);
            case PioneerDatabase.CULTURE_CORN:
                return getString(R.string.stage_grown_case_corn);
            case PioneerDatabase.CULTURE_PARE_ARDENT:
            case PioneerDatabase.CULTURE_PARE_WINTER:
                return getString(R.string.stage_grown_case_rape);
            default:
                throw new IllegalArgumentException("Wrong culture requested");
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }

}
