/*
 * Lists sunflower products grouped by technology. getGroups passes GroupParser the getSunByTech
 * cursor and the "id" column, and builds each product from HybridId through SimpleItemCreator.
 * TechGroup turns each group row into a title and an id.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;

import java.util.List;

import kz.com.selvedex.GroupParser;
import kz.com.selvedex.R;
import kz.com.selvedex.adapter.hybrid.ExpandableProductsAdapter;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.util.Utils;

public class SunTechExpandableListFragment extends ExpandableListFragment {
    @Override
    protected ProductItem.Type getType() {
        return ProductItem.Type.HybridSunflower;
    }

    @Override
    protected List<? extends ExpandableProductsAdapter.Group> getGroups() {
        GroupParser parser = new GroupParser();
        return parser.parseGroups(new RipenessExpandableListFragment.SimpleItemCreator<TechGroup>(getType(), "HybridId") {
            @Override
            public TechGroup createGroup(Cursor cursor) {
                return new TechGroup(cursor);
            }
        }, "id", PioneerDatabase.getInstance().getSunByTech());
    }

    /**
     * The class is inner so it can call the fragment's getString, which needs the fragment
     * attached.
     */
    private class TechGroup extends ExpandableProductsAdapter.Group {
        public TechGroup(Cursor cursor) {
            // A row with a NULL id gets the group_ordinary title, and no mId is assigned here.
            // Other rows take their title from Name and their id from id.
            if (cursor.isNull(cursor.getColumnIndex("id"))) {
                mTitle = getString(R.string.group_ordinary);
            } else {
                mTitle = Utils.getString(cursor, "Name");
                mId = Utils.getInt(cursor, "id");
            }
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
