/*
 * Lists sunflower products grouped by oil type. getGroups passes GroupParser the getSunByOil
 * cursor and the GrainTypeId column. Each OilGroup takes its title from Name and its id from a
 * shared counter.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.List;

import kz.com.selvedex.GroupParser;
import kz.com.selvedex.adapter.hybrid.ExpandableProductsAdapter;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.util.Utils;

public class SunOilExpandableListFragment extends ExpandableListFragment {
    @Override
    protected ProductItem.Type getType() {
        return ProductItem.Type.HybridSunflower;
    }

    @Override
    protected List<? extends ExpandableProductsAdapter.Group> getGroups() {
        GroupParser parser = new GroupParser();
        // Resetting the static counter makes ids start at 0 on every call; three groups get ids 0,
        // 1 and 2.
        mCounter = 0;
        return parser.parseGroups(new RipenessExpandableListFragment.SimpleItemCreator<OilGroup>(getType(), "id") {
            @Override
            public OilGroup createGroup(Cursor cursor) {
                return new OilGroup(cursor);
            }
        }, "GrainTypeId", PioneerDatabase.getInstance().getSunByOil());
    }

    /**
     * The counter is static, so all instances share it; OilGroup ids come from it, not from the
     * cursor.
     */
    private static int mCounter;
    private static class OilGroup extends ExpandableProductsAdapter.Group {
        public OilGroup(Cursor cursor) {
            mTitle = Utils.getString(cursor, "Name");
            if (!TextUtils.isEmpty(mTitle)) {
                // Upper-cases only the first character: "linoleic" becomes "Linoleic". An empty or
                // null title is left as it is.
                mTitle = mTitle.substring(0, 1).toUpperCase() + mTitle.substring(1, mTitle.length());
            }
            mId = mCounter++;
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
