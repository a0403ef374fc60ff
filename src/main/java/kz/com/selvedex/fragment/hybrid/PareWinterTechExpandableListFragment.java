/*
 * Lists HybridPareWinter products grouped by technology. getGroups passes GroupParser the
 * getPareWinterByTech cursor and the column name "id", which TechGroup also reads as its id. Each
 * ProductItem is built from the HybridId column by SimpleItemCreator.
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

public class PareWinterTechExpandableListFragment extends ExpandableListFragment {
    @Override
    protected ProductItem.Type getType() {
        return ProductItem.Type.HybridPareWinter;
    }

    @Override
    protected List<? extends ExpandableProductsAdapter.Group> getGroups() {
        GroupParser parser = new GroupParser();


        // createItem comes from SimpleItemCreator and builds a ProductItem from HybridId with this
        // fragment's type; only createGroup is added here.
        return parser.parseGroups(new RipenessExpandableListFragment.SimpleItemCreator<TechGroup>(getType(), "HybridId") {
            private TechGroup mNonClearFieldGroup;

            @Override
            public TechGroup createGroup(Cursor cursor) {
                return new TechGroup(cursor);
            }
        }, "id", PioneerDatabase.getInstance().getPareWinterByTech());
    }

    /**
     * Returns true only when the id column is non-null and equals 6. A NULL id returns false
     * before any integer is read.
     */
    private boolean isClearfield(Cursor cursor) {
        if (cursor.isNull(cursor.getColumnIndex("id"))) {
            return false;
        }

        return Utils.getInt(cursor, "id") == 6;
    }

    /**
     * The class is inner so the no-arg constructor can call the fragment's getString, which needs
     * the fragment attached. The cursor constructor reads Name and id from the current row.
     */
    public class TechGroup extends ExpandableProductsAdapter.Group {
        public TechGroup(Cursor cursor) {
            mTitle = Utils.getString(cursor, "Name");
            mId = Utils.getInt(cursor, "id");
        }

        public TechGroup() {
            this.mTitle = getString(R.string.group_pare_winter_traditional);
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
