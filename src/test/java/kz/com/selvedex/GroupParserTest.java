/*
 * Robolectric test of GroupParser.parseGroups over a six-row MatrixCursor. It checks that a new
 * group starts wherever column g changes and that parsing starts from the first row whatever the
 * cursor's current position. It also checks that each group keeps its rows' ids in order and that
 * the cursor is closed afterwards.
 */
package kz.com.selvedex;

import android.database.Cursor;
import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import kz.com.selvedex.adapter.hybrid.ExpandableProductsAdapter;
import kz.com.selvedex.database.ProductItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GroupParserTest {

    /**
     * Minimal group: the title comes from column 0, and a null value gets the title ordinary.
     */
    static class Group extends ExpandableProductsAdapter.Group {
        Group(Cursor cursor) {
            mTitle = cursor.isNull(0) ? "ordinary" : cursor.getString(0);
        }
    }

    @Test
    public void groupsStartWhereTheColumnChangesFromTheFirstRowAndCloseTheCursor() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"g", "id"});
        // The g values 1, 1, null, null, 2, 1 give four groups. The trailing 1 forms its own
        // group, because only adjacent equal values share a group.
        Object[][] rows = {{1, 101}, {1, 102}, {null, 201}, {null, 202}, {2, 301}, {1, 401}};
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        // Leaves the cursor at row 3 (id 202). The expected result still starts with ids 101 and
        // 102.
        cursor.moveToPosition(3);

        // createGroup is expected to see the cursor on a group's first row, which is why column 0
        // there gives the title. createItem reads the id from column 1.
        List<Group> groups = new GroupParser().parseGroups(new GroupParser.ItemCreator<Group>() {
            @Override
            public Group createGroup(Cursor c) {
                return new Group(c);
            }

            @Override
            public ProductItem createItem(Cursor c) {
                return new ProductItem(c.getInt(1), ProductItem.Product.Hybrid);
            }
        }, "g", cursor);

        String[] titles = {"1", "ordinary", "2", "1"};
        int[][] ids = {{101, 102}, {201, 202}, {301}, {401}};
        assertEquals(titles.length, groups.size());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], groups.get(i).getTitle(null));
            assertEquals(ids[i].length, groups.get(i).getItems().size());
            for (int j = 0; j < ids[i].length; j++) {
                assertEquals(ids[i][j], groups.get(i).getItems().get(j).getId());
            }
        }
        assertTrue(cursor.isClosed());
    }
}
