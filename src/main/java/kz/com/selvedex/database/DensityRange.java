package kz.com.selvedex.database;

/**
 * Plain holder for a density range. hasDensity depends only on the maximum, for example (0, 50)
 * gives true and (10, 0) gives false.
 */
public class DensityRange {
    private int mMinDensity;
    private int mMaxDensity;

    public DensityRange(int minDensity, int maxDensity) {
        mMinDensity = minDensity;
        mMaxDensity = maxDensity;
    }

    public boolean hasDensity() {
        return mMaxDensity > 0 && mMaxDensity > 0;
    }

    public int getMinDensity() {
        return mMinDensity;
    }

    public int getMaxDensity() {
        return mMaxDensity;
    }
}
