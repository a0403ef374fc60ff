/*
 * Shows a fixed informational layout for a single tech, chosen by tech id from a static table. The
 * id comes from the arguments set by newInstance and is read when the view is created.
 */
package kz.com.selvedex.fragment.tech;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import kz.com.selvedex.R;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.fragment.BaseFragment;

public class TechInfoFragment extends BaseFragment {

    private static final String EXTRA_TECH_ID = "techId";

    /**
     * Static, so the table is filled once per process and shared by every instance. TECH_CLASSIC
     * and TECH_RAPESEED both map to fragment_tech_classic.
     */
    private static SparseIntArray mLayoutMap = new SparseIntArray();

    static {
        mLayoutMap.put(PioneerDatabase.TECH_EXPRESS, R.layout.fragment_tech_express_sun);
        mLayoutMap.put(PioneerDatabase.TECH_PROTECTOR_LMR, R.layout.fragment_tech_protector_lmr);
        mLayoutMap.put(PioneerDatabase.TECH_PROTECTOR_ZARAZIHA, R.layout.fragment_tech_protector_zaraziha);
        mLayoutMap.put(PioneerDatabase.TECH_HIGHTCLEIN, R.layout.fragment_tech_hightclein);

        mLayoutMap.put(PioneerDatabase.TECH_CLASSIC, R.layout.fragment_tech_classic);

        mLayoutMap.put(PioneerDatabase.TECH_SYSTEM_2, R.layout.fragment_tech_system_2);

        mLayoutMap.put(PioneerDatabase.TECH_CLEANFIELD_RAPE, R.layout.fragment_tech_cleanfield_rape);
        mLayoutMap.put(PioneerDatabase.TECH_CLEANFIELD_SUNFLOWER, R.layout.fragment_tech_cleanfield_sun);

        mLayoutMap.put(PioneerDatabase.TECH_AQUAMAX, R.layout.fragment_tech_aquamax);

        mLayoutMap.put(PioneerDatabase.TECH_RAPESEED, R.layout.fragment_tech_classic);
        mLayoutMap.put(PioneerDatabase.TECH_CLEARFIELD_PLUS, R.layout.fragment_tech_clearfield_plus);
    }

    public static TechInfoFragment newInstance(int techId) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_TECH_ID, techId);

        TechInfoFragment fragment = new TechInfoFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        checkExtras(EXTRA_TECH_ID);

        int techId = getArguments().getInt(EXTRA_TECH_ID);

        // SparseIntArray.get returns 0 for an id with no entry, and 0 is not a layout resource, so
        // inflation fails for an unmapped id. Every tech id that can reach this screen needs an
        // entry in the table above.
        return inflater.inflate(mLayoutMap.get(techId), container, false);
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
