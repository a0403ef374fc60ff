/*
 * Pages through growth stages with one StageGrowAdviceFragment per stage;
 * FragmentStatePagerAdapter saves and destroys fragments as the user swipes. Fragments that are
 * currently live are kept in a SparseArray keyed by page position: instantiateItem adds them and
 * destroyItem removes them.
 */
package kz.com.selvedex.adapter.stage;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import kz.com.selvedex.database.StageGrow;
import kz.com.selvedex.fragment.stage.StageGrowAdviceFragment;

public class StagePagerAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = "StagePagerAdapter";

    private SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private ArrayList<StageGrow> mStageGrows;
    private FragmentManager mFragMan;
    private Context context;

    public StagePagerAdapter(FragmentManager fm, ArrayList<StageGrow> stages, Context context) {
        super(fm);
        this.context = context;
        this.mStageGrows = stages;
        mFragMan = fm;
    }


    @Override
    public Fragment getItem(int i) {
        // The base class calls this only when the page has no live fragment. Each call builds a
        // fresh fragment for that stage, and the base class then applies any saved state.
        return StageGrowAdviceFragment.newInstance(mStageGrows.get(i));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = null;
        // super returns either the live fragment or a new one from getItem; either way it is
        // recorded under this position.
        fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the base class tears the fragment down, so the map never
        // holds a destroyed fragment.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return mStageGrows.size();
    }
}
