/*
 * Offers three culture buttons, sunflower, corn and rape, and starts HybridSelectionActivity with
 * the culture constant that matches the tapped button. onViewCreated attaches the same click
 * handling to each button id, and onCultureSelected turns the view's id into a PioneerDatabase
 * culture constant.
 */
package kz.com.selvedex.fragment.hybrid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.hybrid.HybridSelectionActivity;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.fragment.BaseFragment;

public class HybridCultureSelectionFragment extends BaseFragment {


    public HybridCultureSelectionFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_hybrid_culture_selection, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These are the same three ids that onCultureSelected accepts. A new button needs this
        // array, the check and the switch changed together.
        final int[] ids = {R.id.sunflower, R.id.corn, R.id.rape};
        for (int id : ids) {
            findView(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCultureSelected(v);
                }
            });
        }
    }

    public void onCultureSelected(View v) {
        // Any view other than the three buttons is rejected with an IllegalStateException before
        // the mapping runs.
        if (v.getId() != R.id.corn && v.getId() != R.id.sunflower && v.getId() != R.id.rape) {
            throw new IllegalStateException("Wrong view passed: " + v.toString());
        }

        final int culture;
        switch (v.getId()) {
            case R.id.corn:
                culture = PioneerDatabase.CULTURE_CORN;
                break;
            case R.id.rape:
                culture = PioneerDatabase.CULTURE_PARE_WINTER;
                break;
            case R.id.sunflower:
                culture = PioneerDatabase.CULTURE_SUNFLOWER;
                break;
            default:
                culture = -1;
        }

        // For example, tapping the corn button passes CULTURE_CORN here, and tapping rape passes
        // CULTURE_PARE_WINTER.
        HybridSelectionActivity.startActivity(getBaseActivity(), culture);
    }

    @Override
    public String getTitle() {
        return getString(R.string.hybrid_culture_selection_title);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.hybrid_culture_selection);
    }
}
