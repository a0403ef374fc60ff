/*
 * Lists map regions, each tying an optional ARGB color, a database column name, a legend view ID
 * and a title string resource together; getTitle resolves the title through a Context when called.
 */
package kz.com.selvedex.enums;

import android.content.Context;

import kz.com.selvedex.R;

public enum Region {

    /**
     * The only constant without a source color, so getSourceColor returns null here and callers
     * must check before unboxing.
     */
    MOISTENED_STEP(null, "MoistenedStep", R.id.moistened_step, R.string.steppe_on_irrigation),
    WEST_POLISSYA(0xFF00FFFF, "WestPolissya", R.id.west_polissya, R.string.west_woodland),
    CENTRAL_POLISSYA(0xFFCCFFFF, "CenterPolissya", R.id.central_polissya, R.string.central_woodland),
    EAST_POLISSYA(0xFF99FFFF, "EastPolissya", R.id.east_polissya, R.string.east_woodland),
    WEST_LISOSTEP(0xFFCDFFCC, "WestLisostep", R.id.west_lisostep, R.string.west_forest_steppe),
    CENTRAL_LISOSTEP(0xFF00FF01, "CenterLisostep", R.id.central_lisostep, R.string.central_forest_steppe),
    EAST_LISOSTEP(0xFF99CC33, "EastLisostep", R.id.east_lisostep, R.string.east_forest_steppe),
    NORTH_STEP(0xFFFEFF99, "NorthStep", R.id.north_step, R.string.north_steppe),
    SOUTH_STEP(0xFFFF9934, "SouthStep", R.id.south_step, R.string.south_steppe),
    MOUNTAINS(0xFFFFCB99, "Mountains", R.id.mountains, R.string.mountain_regions);

    /**
     * Boxed so a region can have no color; every other constant holds a packed 0xAARRGGBB value
     * with full alpha.
     */
    private Integer mSourceColor;
    private String mDatabaseColumn;
    private int mLegendViewId;
    private int mTitleStringId;

    Region(Integer sourceColor,
           String databaseColumn,
           int legendViewId,
           int titleStringId) {
        this.mSourceColor = sourceColor;
        this.mDatabaseColumn = databaseColumn;
        this.mLegendViewId = legendViewId;
        this.mTitleStringId = titleStringId;
    }

    public Integer getSourceColor() {
        return mSourceColor;
    }

    public String getDatabaseColumn() {
        return mDatabaseColumn;
    }

    public int getLegendViewId() {
        return mLegendViewId;
    }

    /**
     * Looked up on each call, so the text follows the given Context's current configuration.
     */
    public String getTitle(Context context) {
        return context.getString(mTitleStringId);
    }
}
