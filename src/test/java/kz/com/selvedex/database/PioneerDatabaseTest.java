/*
 * Checks that the database shipped with the app opens through the singleton and that the corn
 * groups list only current corn hybrids, confirmed row by row against the Hybrids table.
 */
package kz.com.selvedex.database;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kz.com.selvedex.util.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PioneerDatabaseTest {

    /** The application opens the shipped database; cultures and the current products of one culture come back. */
    @Test
    public void shippedDatabaseListsCulturesAndProductsOfCorn() {
        PioneerDatabase db = PioneerDatabase.getInstance();
        Cursor cultures = db.getCultures();
        assertTrue(cultures.getCount() >= 4);
        Cursor corn = db.getHybridsGroups(PioneerDatabase.CULTURE_CORN);
        assertTrue(corn.getCount() > 1);
        // The do-while reads a row before moving, so it relies on the returned cursor already
        // sitting on its first row; each id must belong to corn and have isOld 0.
        do {
            int id = Utils.getInt(corn, "id");
            Cursor culture = db.getReadableDatabase().rawQuery(
                    "SELECT CulturesId, isOld FROM Hybrids WHERE id = ?", new String[]{String.valueOf(id)});
            culture.moveToFirst();
            assertEquals(PioneerDatabase.CULTURE_CORN, Utils.getInt(culture, "CulturesId"));
            assertEquals(0, Utils.getInt(culture, "isOld"));
        } while (corn.moveToNext());
    }
}
