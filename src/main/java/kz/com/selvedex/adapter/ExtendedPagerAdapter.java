/*
 * Extends a state-saving fragment pager adapter with a position-to-fragment map, so live pages can
 * be looked up and swapped. instantiateItem records each page and the container it lives in.
 * replace then removes the recorded fragment and adds a new one into that container. destroyItem
 * drops the entry, so replace only acts on indexes the pager currently holds.
 */
package kz.com.selvedex.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

public abstract class ExtendedPagerAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = "ExtendedPagerAdapter";

    private SparseArray<Fragment> mFragments = new SparseArray<>();
    private final FragmentManager mFragmentManager;
    private ViewGroup mContainer;

    public ExtendedPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
    }

    public void replace(int index, Fragment fragment) {
        Fragment f = mFragments.get(index);
        // Only replace the fragment if it already exists
        if (f == null) {
            return;
        }
        // startUpdate and finishUpdate bracket the transaction the way the pager brackets its own
        // page changes.
        startUpdate(mContainer);
        mFragmentManager.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .remove(f)
                        .add(mContainer.getId(), fragment)
                        .commit();
        // The new fragment takes the old one's slot, so getRegisteredFragment and destroyItem see
        // it from now on.
        mFragments.put(index, fragment);
        notifyDataSetChanged();
        finishUpdate(mContainer);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        mContainer = container;
        Fragment f = (Fragment) super.instantiateItem(container, position);
        mFragments.put(position, f);
        return f;
    }

    public Fragment getRegisteredFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment f = mFragments.get(position);
        mFragments.remove(position);
        // After a replace, the registered fragment differs from the object the pager still holds,
        // so it is removed here as well. commitAllowingStateLoss lets this run even after state
        // has been saved.
        if (f != null && f != object) {
            mFragmentManager.beginTransaction().remove(f).commitAllowingStateLoss();
        }
        super.destroyItem(container, position, object);
    }
}
