/*
 * Static lookup tables mapping each of five product types to a blurred background drawable, a
 * title string and a case-form title string.
 */
package kz.com.selvedex.database;

import java.util.HashMap;
import java.util.Map;

import kz.com.selvedex.R;

public class DatabaseHelper {
    private static final Map<ProductItem.Type, Integer> mBackgroundsMap = new HashMap<>();
    private static final Map<ProductItem.Type, Integer> mTitlesMap;
    private static final Map<ProductItem.Type, Integer> mCaseTitlesMap;

    static {
        mBackgroundsMap.put(ProductItem.Type.HybridPareArdent, R.drawable.ic_pare_ardent_blurred);
        mBackgroundsMap.put(ProductItem.Type.HybridPareWinter, R.drawable.ic_pare_winter_blurred);
        mBackgroundsMap.put(ProductItem.Type.HybridSunflower, R.drawable.ic_sunflower_blurred);
        mBackgroundsMap.put(ProductItem.Type.HybridCorn, R.drawable.ic_corn_blurred);
        mBackgroundsMap.put(ProductItem.Type.Inoculant, R.drawable.ic_inoculants_blurred);

        mTitlesMap = new HashMap<>();
        mTitlesMap.put(ProductItem.Type.HybridPareArdent, R.string.culture_pare_ardent);
        mTitlesMap.put(ProductItem.Type.HybridPareWinter, R.string.culture_pare_winter);
        mTitlesMap.put(ProductItem.Type.HybridSunflower, R.string.culture_sunflower);
        mTitlesMap.put(ProductItem.Type.HybridCorn, R.string.culture_corn);
        mTitlesMap.put(ProductItem.Type.Inoculant, R.string.inoculant);

        mCaseTitlesMap = new HashMap<>();
        mCaseTitlesMap.put(ProductItem.Type.HybridPareArdent, R.string.case_pare_ardent);
        mCaseTitlesMap.put(ProductItem.Type.HybridPareWinter, R.string.case_pare_winter);
        mCaseTitlesMap.put(ProductItem.Type.HybridSunflower, R.string.case_sunflower);
        mCaseTitlesMap.put(ProductItem.Type.HybridCorn, R.string.case_corn);
        mCaseTitlesMap.put(ProductItem.Type.Inoculant, R.string.case_inoculant);
    }

    private DatabaseHelper() {
    }

    public static int getCultureBackground(ProductItem.Type type) {
        // The map returns an Integer that is unboxed to int. A type missing from the map, or a
        // null type, throws NullPointerException.
        return mBackgroundsMap.get(type);
    }

    public static int getCultureTitle(ProductItem.Type type) {
        return mTitlesMap.get(type);
    }

    public static int getCultureTitleCase(ProductItem.Type type) {
        return mCaseTitlesMap.get(type);
    }
}
