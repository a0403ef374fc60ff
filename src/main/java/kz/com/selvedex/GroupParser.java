/*
 * Turns cursor rows into a list of groups, each holding its items, with a caller-supplied creator
 * building both. Only adjacent rows are compared, so one key yields one group only when the rows
 * arrive ordered by the group column.
 */
package kz.com.selvedex;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import kz.com.selvedex.adapter.hybrid.ExpandableProductsAdapter;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.util.Utils;

/**
 * Splits cursor rows into groups: a new group starts wherever the group column changes (NULL is a
 * value of its own), and every row becomes an item of the current group. Groups keep cursor order.
 */
public class GroupParser {

    public interface ItemCreator<T extends ExpandableProductsAdapter.Group> {
        T createGroup(Cursor cursor);

        ProductItem createItem(Cursor cursor);
    }

    /**
     * Reads from the first row whatever the cursor position, and closes the cursor.
     */
    public <T extends ExpandableProductsAdapter.Group> List<T> parseGroups(ItemCreator<T> creator,
            String groupIdColumn, Cursor cursor) {
        List<T> groups = new ArrayList<>();
        try {
            final int column = cursor.getColumnIndex(groupIdColumn);
            T group = null;
            String groupKey = null;
            // Rewinds to before the first row so that moveToNext visits every row, even when the
            // caller has already moved the cursor.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                String key = cursor.isNull(column) ? null : cursor.getString(column);
                // Example: keys A, A, null, B give three groups of sizes 2, 1 and 1. A first row
                // with a null key still opens a group, because group is null at that point.
                if (group == null || !TextUtils.equals(key, groupKey)) {
                    group = creator.createGroup(cursor);
                    groupKey = key;
                    groups.add(group);
                }
                // The row that starts a group also becomes its first item.
                group.getItems().add(creator.createItem(cursor));
            }
        } finally {
            Utils.closeCursor(cursor);
        }
        return groups;
    }
}
