/*
 * Tests the hybrid selection queries: the exact SQL the builder assembles, and the ids each
 * culture's selection returns from the shipped database for given filters. Each test sets only the
 * filters under test on a fresh SelectionParams. ids reads the first column of every row, so the
 * expected lists also fix the row order.
 */
package kz.com.selvedex.database;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kz.com.selvedex.database.PioneerDatabase.SelectionParams;
import kz.com.selvedex.database.PioneerDatabase.SelectionTable;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SelectionQueriesTest {

    private static PioneerDatabase db() {
        return PioneerDatabase.getInstance();
    }

    private static List<Integer> ids(Cursor c) {
        return CursorUtils.toList(c, new CursorUtils.CursorConsumer<Integer>() {
            @Override
            public Integer consumeRow(Cursor cursor) {
                return cursor.getInt(0);
            }
        });
    }

    private static SelectionParams params(SelectionTable table) {
        SelectionParams p = new SelectionParams();
        p.table = table;
        return p;
    }

    @Test
    public void builderDropsEmptyFiltersQuotesTextAndJoinsWithAnd() {
        SelectionQueryBuilder b = new SelectionQueryBuilder();
        b.setTable("T");
        b.addColumns("T.id");
        b.appendWhereIn("T.a", Collections.<String>emptyList());
        b.appendWhereIn("T.b", Arrays.asList("x", "y"));
        b.appendWhereInInt("T.c", 1, 2);
        b.groupByColumns("T.n");
        // The empty IN list for T.a adds no clause, text values are single-quoted and numbers are
        // not, and clauses are joined with AND; the newlines belong to the expected string, so any
        // change in the builder's spacing breaks this test.
        assertEquals("SELECT T.id FROM T \n\nWHERE T.b IN ('x','y') AND T.c IN (1,2)\nGROUP BY T.n", b.build());
    }

    @Test
    public void climateZoneMatchesWholeListElementsOnly() {
        // Hybrid 105 gets the zone list "11,21", whose items contain 1 and 2 as substrings.
        db().getWritableDatabase().execSQL("INSERT INTO Hybrids (id, Name, CulturesId, climatzonesId) VALUES (?, ?, ?, ?)",
                new Object[]{105, "CORN-Z", 2, "11,21"});
        db().getWritableDatabase().execSQL("INSERT INTO CornHybrids (id, HybridId, FAOUnits, GrainTypeId) VALUES (?, ?, ?, ?)",
                new Object[]{5, 105, 250, 1});
        SelectionParams p = params(SelectionTable.CORN);
        p.climateZones = Arrays.asList(1);
        // Zone 1 misses 105 and zone 2 misses it too, so a zone matches only a whole
        // comma-separated item; asking for 1 and 11 adds 105 through its item 11.
        assertEquals(Arrays.asList(101), ids(db().performSelectionCorn(p)));
        p.climateZones = Arrays.asList(2);
        assertEquals(Arrays.asList(101, 102, 103), ids(db().performSelectionCorn(p)));
        p.climateZones = Arrays.asList(1, 11);
        assertEquals(Arrays.asList(101, 105), ids(db().performSelectionCorn(p)));
    }

    @Test
    public void cornAndSunflowerFiltersCombineWithAnd() {
        SelectionParams corn = params(SelectionTable.CORN);
        corn.usages = Arrays.asList("Силос");
        assertEquals(Arrays.asList(101, 104), ids(db().performSelectionCorn(corn)));
        corn.ripenessList = Arrays.asList("190", "300");
        // Ripeness narrows the usage result from 101 and 104 to 101, so filters of different kinds
        // combine with AND.
        assertEquals(Arrays.asList(101), ids(db().performSelectionCorn(corn)));
        corn.ripenessList = Collections.emptyList();
        corn.techsList = Arrays.asList("Аквамакс");
        corn.grainTypes = Arrays.asList("Кремнистая");
        // With ripeness cleared, the technology and grain type filters together match no corn
        // hybrid.
        assertEquals(Collections.emptyList(), ids(db().performSelectionCorn(corn)));

        SelectionParams sun = params(SelectionTable.SUNFLOWER);
        sun.grainTypes = Arrays.asList("Высокоолеиновый");
        assertEquals(Arrays.asList(202, 204), ids(db().performSelectionSunflower(sun)));
        sun.grainTypes = Collections.emptyList();
        sun.groupNames = Arrays.asList("Ранние");
        sun.techsList = Arrays.asList("Классическая");
        sun.climateZones = Arrays.asList(1);
        assertEquals(Arrays.asList(201), ids(db().performSelectionSunflower(sun)));
    }

    @Test
    public void rapeFiltersStayInTheirTable() {
        // The same params, table still RAPE_ARDENT, go to both rape queries, and each filter gives
        // different ids in each, so the result depends on the method called rather than on the
        // table field.
        SelectionParams p = params(SelectionTable.RAPE_ARDENT);
        p.ripenessList = Arrays.asList("5");
        assertEquals(Collections.emptyList(), ids(db().performSelectionRapeAdrent(p)));
        assertEquals(Arrays.asList(401), ids(db().performSelectionRapeWinter(p)));
        p.ripenessList = Collections.emptyList();
        p.ripenessSowList = Arrays.asList("Начало мая");
        assertEquals(Arrays.asList(302), ids(db().performSelectionRapeAdrent(p)));
        assertEquals(Collections.emptyList(), ids(db().performSelectionRapeWinter(p)));
    }
}
