/*
 * Gives the app read access to a prepackaged SQLite database that SQLiteAssetHelper copies from
 * assets: hybrids and their cultures, techs, features and ripeness, unit conversion tables,
 * regional and district staff, dealers, demo fields and trial statistics. init creates one
 * instance and getInstance shares it. The static execute helpers and several instance methods go
 * through that shared instance, so init must run before any query. Many methods hand back a raw
 * Cursor for the caller to read and close, while others read one value or build lists of
 * PersonListItem, GroupModel or Feature. Cursors from execute already sit on their first row;
 * those from rawQuery or SQLiteQueryBuilder.query do not.
 */
package kz.com.selvedex.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kz.com.selvedex.R;
import kz.com.selvedex.adapter.contacts.PersonListAdapter;
import kz.com.selvedex.adapter.contacts.PersonListAdapter.PersonListItem;
import kz.com.selvedex.fragment.trial.TrialManualZoneSelectionFragment;
import kz.com.selvedex.fragment.trial.TrialsChartBaseFragment;
import kz.com.selvedex.fragment.trial.TrialsChartsFragment;
import kz.com.selvedex.models.GroupModel;
import kz.com.selvedex.models.RegionModel;
import kz.com.selvedex.util.Utils;
import kz.com.selvedex.util.calculate.AgroConversionData;

/**
 * Extends SQLiteAssetHelper, so the file named by DATABASE_NAME is opened from a copy of the
 * bundled asset rather than built by an onCreate. Every query here is a read except
 * updateDemoFieldDay.
 */
public class PioneerDatabase extends SQLiteAssetHelper {

    /**
     * Culture ids as compared with Cultures.id and the CulturesId columns. For example, the
     * literal CulturesId = 1 in getSunByOil is the same value as CULTURE_SUNFLOWER, and
     * getGrainTypes, getRipeness and makeRipenessAlias switch on these.
     */
    public static final int CULTURE_SUNFLOWER = 1;
    public static final int CULTURE_CORN = 2;
    public static final int CULTURE_PARE_ARDENT = 3;
    public static final int CULTURE_SORGO = 4;
    public static final int CULTURE_PARE_WINTER = 5;
    /**
     * The conversion type that getConversionTypesForMeasureConversion leaves out. It has the same
     * number as CULTURE_PARE_WINTER, but it is compared with ConversionTypes ids, a separate set
     * of values.
     */
    public static final int CONVERSION_TYPE_PRODUCTIVITY = 5;
    /**
     * Values of the trial experiment type. getTrialsForCultures keeps only rows of type 2 or 3,
     * and getStatisticDataMaxHumidity uses the literal TestTypeId=2, the same value as
     * TEST_TYPE_DEMO.
     */
    public static final int TEST_TYPE_DEMO = 2;
    public static final int TEST_TYPE_SBS = 3;
    public static final int TEST_TYPE_TRADES = 4;
    public static final int DEALERS_TYPE_SEED = 1;
    public static final int DEALERS_TYPE_INOCULUMS = 2;
    public static final String TABLE_CULTURES = "Cultures";
    public static final String TABLE_HYBRIDS = "Hybrids";
    /**
     * Passed to SQLiteAssetHelper as the schema version. Because the constructor calls
     * setForcedUpgrade, raising this number makes the helper replace the installed copy with the
     * asset. Anything written locally, such as FieldDay changes from updateDemoFieldDay, is lost
     * on that upgrade.
     */
    public static final int DATABASE_VERSION = 177;
    public static final int TECH_PROTECTOR_LMR = 2;
    public static final int TECH_PROTECTOR_ZARAZIHA = 3;
    public static final int TECH_EXPRESS = 4;
    public static final int TECH_CLASSIC = 6;
    public static final int TECH_HIGHTCLEIN = 5;
    public static final int TECH_CLEANFIELD_SUNFLOWER = 12;
    public static final int TECH_CLEANFIELD_RAPE = 13;
    public static final int TECH_AQUAMAX = 14;
    public static final int TECH_SYSTEM_2 = 15;
    public static final int TECH_CLEARFIELD_PLUS = 16;
    public static final int TECH_RAPESEED = 17;

    /**
     * Table names used only inside this class; TABLE_CULTURES and TABLE_HYBRIDS above are the
     * public ones.
     */
    private static final String TABLE_CONVERTIBLE_CULTURES = "ConvertibleCultures";
    private static final String TABLE_CONVERSION_TYPES = "ConversionTypes";
    private static final String TABLE_CONVERSION_MEASURES = "ConversionMeasures";
    private static final String TABLE_CONVERTIBLE_MEASURES = "ConvertibleMeasures";
    private static final String TABLE_REGIONS_GROUPS = "RegionsGroups";
    private static final String TABLE_REGIONS = "Regions";
    private static final String TABLE_REGIONAL_MANAGERS = "RegionalManagers";
    private static final String TABLE_DISTRICTS = "Districts";
    private static final String TABLE_DISTRICT_MANAGERS = "DistrictManagers";
    private static final String TABLE_DEALERS = "Dealers";
    private static final String TABLE_DEMO_STATISTICS_DATA = "DemoStatisticsData";

    private static final String DATABASE_NAME = "database.db";
    /**
     * These SQL fragments start with a space so they can follow a column name directly. For
     * example, "RegionsId" + IS_NULL gives "RegionsId IS NULL".
     */
    private static final String IS_NULL = " IS NULL";
    private static final String SORT_DESC = " DESC";
    private static final String SORT_ASC = " ASC";
    /**
     * Renames a selected id column to _id, the column name Android's CursorAdapter requires.
     * getCulturesForCalculate also filters on this alias.
     */
    private static final String QUERY_ID_RENAME = " AS _id";
    /**
     * The shared instance, set by init and null until init has run. Every static execute call and
     * every getInstance() call below depends on it.
     */
    private static PioneerDatabase mInstance;

    /**
     * The constructor is private, so init is the only place an instance is created.
     */
    private PioneerDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Makes any version increase replace the database file with the asset copy instead of
        // running onUpgrade steps.
        setForcedUpgrade();
    }

    /**
     * Must run once, with a Context, before any query. Calling it again replaces the shared
     * instance, and later getInstance() calls return the new one.
     */
    public static void init(Context context) {
        mInstance = new PioneerDatabase(context);
        Log.w("PioneerDatabase", "Inited");
    }

    public static PioneerDatabase getInstance() {
        return mInstance;
    }

    /**
     * Zero-pads to at least two digits with ASCII digits: 5 gives "05", and 123 keeps all three
     * digits.
     */
    public static String formatRegionId(int value) {
        return format("%02d", value);
    }

    /**
     * Zero-pads to at least four digits: 42 gives "0042".
     */
    public static String formatDistrictId(int value) {
        return format("%04d", value);
    }

    /**
     * Locale.US keeps digits ASCII and the decimal mark a dot on every device locale, because the
     * result is spliced into SQL text.
     */
    public static String format(String pattern, Object... args) {
        return String.format(Locale.US, pattern, args);
    }

    /**
     * String.format fills the placeholders before the query runs, so a literal percent sign in the
     * SQL, as in a LIKE pattern, must be written as %%.
     */
    public static Cursor execute(String query, Object... args) {
        return execute(format(query, args));
    }

    /**
     * Runs the SQL on the shared instance and returns the cursor already moved to its first row.
     * Callers read row one directly; a caller that loops with moveToNext must step back first, as
     * getAllRegionalManagers does. The caller owns the cursor and must close it.
     */
    public static Cursor execute(String query) {
        Cursor cursor = getInstance().getReadableDatabase().rawQuery(query, null);
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Builds one flat contact list: a header before the first region head, another before the
     * first ordinary manager, each followed by its people. With IsRegionHead values 1, 1, 0 the
     * result is the head header, two heads, the manager header, then one manager.
     */
    public ArrayList<PersonListItem> getAllRegionalManagers(Context context) {
        Cursor cursor = execute("SELECT * FROM RegionalManagers ORDER BY RegionalManagers.IsRegionHead DESC");
        // execute already moved the cursor to row one. Stepping back one puts it before the first
        // row, so the loop's first moveToNext lands on row one instead of skipping it.
        cursor.move(-1);
        ArrayList<PersonListItem> data = new ArrayList<>();
        boolean regionHeadHeaderAdded = false;
        boolean regionalManagerHeadAdded = false;
        while (cursor.moveToNext()) {
            int isRegionHead = Utils.getInt(cursor, "IsRegionHead");
            // The descending sort puts every head before every manager, so each header flag flips
            // at most once. A row whose value is neither 0 nor 1 gets no header and is typed like
            // a head.
            if (isRegionHead == 1 && !regionHeadHeaderAdded) {
                regionHeadHeaderAdded = true;
                data.add(new PersonListItem(context.getString(R.string.text_region_head)));
            } else if (isRegionHead == 0 && !regionalManagerHeadAdded) {
                regionalManagerHeadAdded = true;
                data.add(new PersonListItem(context.getString(R.string.text_region_manager)));
            }
            // The item type is 0 for managers and 1 for any other value; the remaining arguments
            // are id, name, position and photo.
            PersonListItem item = new PersonListItem(isRegionHead == 0 ? 0 : 1, Utils.getInt(cursor, "id"),
                    Utils.getString(cursor, "Name"),
                    Utils.getString(cursor, "Position"),
                    Utils.getString(cursor, "Photo"));
            data.add(item);
        }

        return data;
    }

    /**
     * Sunflower hybrids with their grain type id and name, ordered by grain type so rows of one
     * type are adjacent. The cursor comes straight from rawQuery and is not positioned.
     */
    public Cursor getSunByOil() {
        String query = "SELECT Hybrids.id, GrainTypeId, GrainType.Name\n" +
                "FROM SunHybrids\n" +
                "JOIN Hybrids ON SunHybrids.HybridId = Hybrids.id\n" +
                "JOIN GrainType ON SunHybrids.GrainTypeId = GrainType.id\n" +
                "WHERE CulturesId = 1 ORDER BY GrainTypeId";
        return getInstance().getReadableDatabase().rawQuery(query, null);
    }

    /**
     * One row per sunflower hybrid and tech pair, with old hybrids left out. The LEFT JOINs keep
     * hybrids that have no tech, and their Tech columns come back null. Ordering by Tech.ord puts
     * those null rows first, since SQLite sorts nulls before values in ascending order.
     */
    public Cursor getSunByTech() {
        String query = "SELECT SunHybrids.HybridId AS HybridId, Tech.*\n" +
                "FROM SunHybrids\n" +
                "LEFT JOIN TechInHybrids ON TechInHybrids.HybridId = SunHybrids.HybridId\n" +
                "JOIN Hybrids ON Hybrids.id = SunHybrids.HybridId\n" +
                "LEFT JOIN Tech ON Tech.id = TechInHybrids.TechId\n" +
                "WHERE Hybrids.isOld = 0 ORDER BY Tech.ord";
        return getInstance().getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Hybrid and tech pairs for culture id 4, old hybrids left out, sorted by tech id. A hybrid
     * with no tech yields a row with a null id. Unlike its neighbours, this method goes through
     * execute, so the cursor already sits on its first row.
     */
    public Cursor getPareWinterByTech() {
        String query = "SELECT TechInHybrids.TechId AS id, Hybrids.id AS HybridId, Tech.Name FROM Hybrids \n" +
                "LEFT JOIN TechInHybrids ON TechInHybrids.HybridId = Hybrids.id\n" +
                "LEFT JOIN Tech ON Tech.id = TechInHybrids.TechId\n" +
                "WHERE Hybrids.CulturesId = 4 AND Hybrids.IsOld = 0\n" +
                "ORDER BY TechInHybrids.TechId";
        return PioneerDatabase.execute(query);
    }

    /**
     * Reads the culture id from the first row of the tech's row. The cursor is closed in the
     * finally block even if reading throws.
     */
    public int getCultureForTech(int techId) {
        String query = "SELECT CulturesId FROM Tech WHERE id = " + techId;
        Cursor cursor = getReadableDatabase().rawQuery(query, null);
        try {
            cursor.moveToFirst();
            return Utils.getInt(cursor, "CulturesId");
        } finally {
            Utils.closeCursor(cursor);
        }
    }

    public Cursor getCultures() {
        String query = "SELECT id, Name FROM Cultures";
        return getReadableDatabase().rawQuery(query, null);
    }

    public Cursor getTechs() {
        String query = "SELECT id, Name, Image, ord FROM Tech";
        return getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Only the first id in the comma list is used: "0101,0205" looks up district "0101", bound as
     * a query argument. Returns null when no region matches.
     */
    public String getRegionNameByDistrictIds(String districtIds) {
        String[] districtIdsArray = districtIds.split(",");
        String distId = districtIdsArray[0];
        String query = "SELECT Regions.Name FROM Regions LEFT JOIN Districts ON Districts.RegionId = Regions.id WHERE Districts.id = ?";
        Cursor cursor = getReadableDatabase().rawQuery(query, new String[]{distId});
        cursor.moveToFirst();
        // moveToFirst on an empty result leaves the cursor past the end, which is the no-match
        // case.
        if (cursor.isAfterLast())
            return null;
        return cursor.getString(0);
    }

    /**
     * Returns ordinary managers (IsRegionHead=0) whose RegionsId text contains any of the given
     * region ids. The list starts with one fixed header item, added even when no manager matches.
     */
    public ArrayList<PersonListItem> getRegionalManagersListByRegions(
            String regions,
            Context context) {
        StringBuilder where = new StringBuilder();
        // Quotes are stripped and the ids sorted, so "'05','01'" becomes tokens 01 and 05 and the
        // condition (RegionsId LIKE ('%01%') OR RegionsId LIKE ('%05%')) AND IsRegionHead=0. The
        // LIKE is a plain substring test on the stored id list.
        regions = regions.replace("'", "");
        String[] tokens = regions.split(",");
        Arrays.sort(tokens);
        if (tokens.length > 0)
            where.append("(");
        for (int index = 0; index < tokens.length; index++) {
            where.append("RegionsId")
                    .append(" LIKE ('%")
                    .append(tokens[index])
                    .append("%')");
            if (index != tokens.length - 1) {
                where.append(" OR ");
            }
        }
        if (tokens.length > 0)
            where.append(") AND IsRegionHead=0");

        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_REGIONAL_MANAGERS);
        String[] visibleColumns = new String[]{"id", "Name", "Email", "Phone", "RegionsId", "Position", "Photo", "IsRegionHead"};
        String selection = where.toString();
        // Reached only when split yields no tokens, as for an input of commas alone. In that case
        // managers with no RegionsId are selected, rather than running with an empty condition.
        if (selection.isEmpty()) {
            selection = "RegionsId" + IS_NULL + " AND IsRegionHead=0";
        }
        // Every selected row has IsRegionHead 0, so in effect the order is by id alone.
        Cursor cursor = qb.query(db, visibleColumns, selection, null, null, null, "IsRegionHead" + SORT_DESC + ", id" + SORT_ASC);
        cursor.moveToFirst();
        ArrayList<PersonListItem> items = new ArrayList<>();
        items.add(new PersonListItem(context.getResources().getString(R.string.regional_managers)));
        // Walks from the first row until the cursor passes the last. Each row becomes a regional
        // item whose position text is shown under the name.
        while (!cursor.isAfterLast()) {
            items.add(new PersonListItem(
                    PersonListAdapter.TYPE_ITEM_REGIONAL,
                    Utils.getInt(cursor, "id"),
                    Utils.getString(cursor, "Name"),
                    Utils.getString(cursor, "Position"),
                    Utils.getString(cursor, "Photo")));
            cursor.moveToNext();
        }

        return items;
    }

    /**
     * Builds district-manager sections, one per requested region. Regions are sorted by id, and
     * one region is moved as the comments below describe. For each region, every district manager
     * whose DistrictId text contains one of that region's district ids is listed under a header
     * that names the region.
     */
    public ArrayList<PersonListItem> getDistrictManagersListByRegions(
            String regions,
            Context context) {
        ArrayList<Pair<String, String>> regionsGroups = new ArrayList<>();
        Pair<String, String> movedRegion = null;

        regions = regions.replace("'", "");
        String[] tokens = regions.split(",");
        Arrays.sort(tokens);
        for (int index = 0; index < tokens.length; index++) {
            // Each region's display name serves twice: in the first-letter test below and in the
            // section header.
            String name = getRegionName(tokens[index]);
            if (name.startsWith("\u0406")) {
                movedRegion = new Pair<>(tokens[index], name);
            } else {
                regionsGroups.add(new Pair<>(tokens[index], name));
            }
        }
        // the region whose name starts with this letter is listed third
        if (movedRegion != null) {
            // With fewer than two other regions, it is listed last instead.
            regionsGroups.add(Math.min(2, regionsGroups.size()), movedRegion);
        }

        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_DISTRICTS);
        String[] visibleColumns = new String[]{"id", "RegionId", "Name"};

        ArrayList<PersonListItem> items = new ArrayList<>();
        for (Pair<String, String> group : regionsGroups) {
            // Region ids are compared as quoted text, and the region's districts come back sorted
            // by name.
            String where = "RegionId = '" + group.first + "'";
            Cursor cursor = qb.query(db, visibleColumns, where, null, null, null, "Name");
            cursor.moveToFirst();

            StringBuilder districts = new StringBuilder();
            // A region with no districts still needs a valid WHERE, so a null-id test is used
            // instead of leaving the clause bare.
            if (cursor.getCount() > 0) {
                districts.append(" WHERE ");
            } else {
                districts.append(" WHERE ").append("id").append(IS_NULL);
            }

            while (!cursor.isAfterLast()) {
                // Each district id becomes a substring test. Districts 0101 and 0102 give
                // DistrictId LIKE ('%0101%') OR DistrictId LIKE ('%0102%'), and isLast decides
                // where the OR separators go.
                districts.append("DistrictId")
                        .append(" LIKE ('%")
                        .append(Utils.getString(cursor, "id"))
                        .append("%')");
                if (!cursor.isLast()) {
                    districts.append(" OR ");
                }
                cursor.moveToNext();
            }

            // Managers are ordered by their DistrictId text, then by name. A manager whose
            // districts span two requested regions is listed in both sections.
            String query = "SELECT id,Name,Email,Phone,DistrictId,Photo FROM DistrictManagers" +
                    districts.toString() +
                    " ORDER BY DistrictId,Name ASC";
            Cursor cu = db.rawQuery(query, null);
            cu.moveToFirst();
            if (cu.getCount() > 0) {
                // A region header is added only when it has at least one manager.
                items.add(new PersonListItem(context.getResources().getString(R.string.district_managers) + " " + group.second + " " + context.getResources().getString(R.string.region)));
            }
            while (!cu.isAfterLast()) {
                // The DistrictId text goes into the position slot for now; the loop after all
                // regions turns it into district names.
                items.add(new PersonListItem(
                        PersonListAdapter.TYPE_ITEM_DISTRICT,
                        Utils.getInt(cu, "id"),
                        Utils.getString(cu, "Name"),
                        Utils.getString(cu, "DistrictId"),
                        Utils.getString(cu, "Photo")));
                cu.moveToNext();
            }
        }

        // Replaces each item's district id list with comma-separated district names. Header items
        // go through the same lookup, and getDistrictsByIds returns an empty string for null or
        // empty input.
        for (PersonListItem item : items) {
            item.mPosition = PioneerDatabase.getInstance().getDistrictsByIds(item.mPosition);
        }

        return items;
    }

    /**
     * Maps a culture to its per-culture table and ripeness column and returns two SQL fragments.
     * For CULTURE_CORN these are " CornHybrids.FAOUnits AS Units, " and " LEFT JOIN CornHybrids ON
     * Hybrids.Id = CornHybrids.HybridId ". Any other culture, CULTURE_PARE_ARDENT included, gets
     * two empty strings, so splicing them in leaves a query unchanged.
     */
    private RipenessAlias makeRipenessAlias(int culture) {
        String table, column;
        switch (culture){
            case CULTURE_CORN:
                table = "CornHybrids";
                column = "FAOUnits";
                break;
            case CULTURE_SUNFLOWER:
                table = "SunHybrids";
                column = "RMDay";
                break;
            case CULTURE_PARE_WINTER:
                table = "PareWinterHybrids";
                column = "Ripeness";
                break;
            case CULTURE_SORGO:
                table = "SorgoHybrids";
                column = "FAOUnits";
                break;
            default:
                return new RipenessAlias("", "");
        }
        // The column fragment ends with a comma, so it must be placed before another selected
        // column.
        String columnSelect = String.format(" %s.%s AS Units, ", table, column);
        String join = String.format(" LEFT JOIN %s ON Hybrids.Id = %s.HybridId ", table, table);
        return new RipenessAlias(columnSelect, join);
    }

    /**
     * Holds the select fragment in mColumn and the join fragment in mJoin, both as raw SQL text.
     */
    private static class RipenessAlias{

        public RipenessAlias(String mColumn, String mJoin) {
            this.mColumn = mColumn;
            this.mJoin = mJoin;
        }

        public String mColumn;
        public String mJoin;
    }

    /**
     * Non-old hybrids of one culture with their group's short and long names, ordered by group ord
     * and then group id. The culture fills the %d, and the cursor comes back on its first row.
     */
    public Cursor getHybridsGroups(int culture) {
        String query = "SELECT Hybrids.id, Hybrids.HybridsGroupId, HybridsGroup.Name AS HybridGroupName, HybridsGroup.LongName FROM Hybrids " +
                "LEFT JOIN HybridsGroup ON Hybrids.HybridsGroupId = HybridsGroup.id " +
                "WHERE Hybrids.CulturesId = %d AND isOld = 0 " +
                "ORDER BY HybridsGroup.ord, Hybrids.HybridsGroupId";
        return execute(query, culture);
    }

    public Cursor getInoculantsIds() {
        String query = "SELECT id FROM Inoculants";
        return getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Features linked to one hybrid through FeaturesInHybrids, with each feature's image and name.
     */
    public Cursor getHybridsFeatures(int hybridId) {
        String query = String.format("SELECT FeaturesInHybrids.FeaturesId, Features.Image, Features.Name FROM FeaturesInHybrids\n" +
                "JOIN Features ON Features.id = FeaturesInHybrids.FeaturesId\n" +
                "WHERE FeaturesInHybrids.HybridsId = %d", hybridId);
        return getReadableDatabase().rawQuery(query, null);
    }

    public Cursor getInoculantsFeatures(int id) {
        String query = String.format("SELECT FeaturesInInoculants.FeaturesId, Features.Image, Features.Name FROM FeaturesInInoculants\n" +
                "JOIN Features ON Features.id = FeaturesInInoculants.FeaturesId\n" +
                "WHERE FeaturesInInoculants.InoculantsId = %d", id);
        return getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Techs linked to one hybrid. The WHERE on TechInHybrids.HybridId drops the unlinked rows the
     * LEFT JOIN would keep, so the query acts as an inner join.
     */
    public Cursor getTechs(int hybridId) {
        String query = String.format("SELECT Tech.id, Tech.Name, Tech.Image, Tech.ord\n" +
                "FROM Tech\n" +
                "LEFT JOIN TechInHybrids ON TechInHybrids.TechId = Tech.id\n" +
                "WHERE TechInHybrids.HybridId = %d", hybridId);
        return getReadableDatabase().rawQuery(query, null);
    }

    public Cursor getUsages() {
        String query = "SELECT Name FROM UseTarget";
        return getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Returns climate zones used by at least one hybrid of the culture. Hybrids.climatzonesId
     * holds comma-separated zone ids, and the four tests match an id in the middle, at the start,
     * at the end, or as the whole value. For "3,12,7", zone 12 matches '%,12,%', zone 3 matches
     * '3,%', zone 7 matches '%,7', and zone 2 matches none. Grouping by name lists each zone once.
     */
    public Cursor getClimateZones(int cultureId) {
        String query = "SELECT climateZonesName, ClimatZones.id FROM ClimatZones " +
                "inner JOIN Hybrids on Hybrids.climatzonesId like '%,' || ClimatZones.id || ',%' " +
                "or Hybrids.climatzonesId like ClimatZones.id || ',%' " +
                "or Hybrids.climatzonesId like '%,' || ClimatZones.id " +
                "or Hybrids.climatzonesId = ClimatZones.id " +
                "WHERE Hybrids.CulturesId=" + cultureId + " GROUP BY ClimatZones.climateZonesName";
        return getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Returns grain type names for a culture. Sunflower keeps ids 4 and 5, corn keeps every other
     * id, and any other culture throws IllegalArgumentException before a query runs.
     */
    public Cursor getGrainTypes(int culture) {
        String typesCompare;
        switch (culture) {
            case CULTURE_SUNFLOWER:
                typesCompare = " IN " + SelectionQueryBuilder.makeIntSet(4, 5);
                break;
            case CULTURE_CORN:
                typesCompare = " NOT IN " + SelectionQueryBuilder.makeIntSet(4, 5);
                break;
            default:
                throw new IllegalArgumentException("Culture unsupported: " + culture);
        }

        String query = "SELECT Name FROM GrainType WHERE id " + typesCompare;
        return getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Distinct names of techs attached, through TechInHybrids, to at least one hybrid of the
     * culture.
     */
    public Cursor getTechsForCulture(int culture) {
        String query = String.format("SELECT Tech.Name FROM TechInHybrids " +
                "LEFT JOIN Tech ON TechInHybrids.TechId = Tech.id " +
                "LEFT JOIN Hybrids ON Hybrids.id = TechInHybrids.HybridId " +
                "WHERE Hybrids.CulturesId = %d " +
                "GROUP BY Tech.Name", culture);
        return getReadableDatabase().rawQuery(query, null);
    }

    public Cursor getTech(int culture, int techId) {
        String query = String.format("SELECT Tech.Name FROM TechInHybrids " +
                "LEFT JOIN Tech ON TechInHybrids.TechId = Tech.id " +
                "LEFT JOIN Hybrids ON Hybrids.id = TechInHybrids.HybridId " +
                "WHERE Hybrids.CulturesId = %d " +
                "GROUP BY Tech.Name", culture);

        return getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Distinct ripeness values for a culture, in a column named Units. The default text unites
     * both rape tables, and UNION removes duplicates. Sunflower and corn replace it with a query
     * on their own table, and any other culture throws.
     */
    public Cursor getRipeness(int culture) {
        String query = "SELECT Ripeness AS Units FROM PareArdentHybrids union " +
                "SELECT Ripeness AS Units FROM PareWinterHybrids ";
        switch (culture) {
            case CULTURE_SUNFLOWER:
                query = "SELECT RMDay AS Units FROM SunHybrids GROUP BY RMDay";
                break;
            case CULTURE_CORN:
                query = "SELECT FAOUnits AS Units FROM CornHybrids GROUP BY FAOUnits";
                break;
            case CULTURE_PARE_WINTER:
            case CULTURE_PARE_ARDENT:
                break;
            default:
                throw new IllegalArgumentException("Culture not supported: " + culture);
        }

        return getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Distinct sowing periods across both rape tables, merged by UNION.
     */
    public Cursor getRipenessSow() {
        String queryParamWinter = "SELECT SowingPeriod  FROM PareArdentHybrids union " +
                "SELECT SowingPeriod  FROM PareWinterHybrids ";
        return getReadableDatabase().rawQuery(queryParamWinter, null);
    }

    /**
     * Each group that has at least one hybrid of the culture, listed once with all HybridsGroup
     * columns.
     */
    public Cursor getGroups(int culture) {
        String query = "SELECT HybridsGroup.* From Hybrids " +
                "JOIN HybridsGroup ON Hybrids.HybridsGroupId = HybridsGroup.id " +
                "WHERE Hybrids.CulturesId = " + culture + " " +
                "GROUP BY HybridsGroup.ord, HybridsGroup.id";
        return getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Filter values for the performSelection methods. table picks the hybrid table and ripeness
     * column, and each list starts out empty, so callers can add values directly.
     */
    public static class SelectionParams {

        public SelectionTable table;
        public List<Integer> climateZones = new ArrayList<>();
        public List<String> usages = new ArrayList<>();
        public List<String> grainTypes = new ArrayList<>();
        public List<String> groupNames = new ArrayList<>();
        public List<String> ripenessList = new ArrayList<>();
        public List<String> ripenessSowList = new ArrayList<>();
        public List<String> techsList = new ArrayList<>();
    }

    /**
     * Pairs a per-culture hybrid table with its ripeness column. performSelectionSunflower and
     * performSelectionCorn take the table from here; the rape methods take only the column.
     */
    public enum SelectionTable {
        CORN("CornHybrids", "FAOUnits"),
        SUNFLOWER("SunHybrids", "RMDay"),
        RAPE_ARDENT("PareArdentHybrids", "Ripeness");


        private String mTable;
        private String mRipenessColumn;

        SelectionTable(String table, String ripenessColumn) {
            mTable = table;
            mRipenessColumn = ripenessColumn;
        }
    }

    /**
     * Turns the getHybridsFeatures cursor into a list of name and image pairs through
     * CursorUtils.toList.
     */
    public List<Feature> getHybridsFeaturesList(int hybridId) {
        return getFeatureImageNamesAsList(getHybridsFeatures(hybridId));
    }

    public List<Feature> getInoculantsFeaturesList(int inoculantId) {
        return getFeatureImageNamesAsList(getInoculantsFeatures(inoculantId));
    }

    private List<Feature> getFeatureImageNamesAsList(final Cursor featuresCursor) {
        return CursorUtils.toList(featuresCursor, new CursorUtils.CursorConsumer<Feature>() {
            @Override
            public Feature consumeRow(Cursor c) {
                // Reads the Name and Image columns of the current row.
                String name = Utils.getString(featuresCursor, "Name");
                String image = Utils.getString(featuresCursor, "Image");
                return new Feature(name, image);
            }
        });
    }

    /**
     * Returns ids of PareArdentHybrids rows joined to Hybrids, filtered by the ripeness and sowing
     * period lists and grouped by hybrid name so each hybrid appears once. The ripeness column
     * name comes from params.table, so params.table must be set.
     */
    public Cursor performSelectionRapeAdrent(SelectionParams params) {
        SelectionQueryBuilder builder = new SelectionQueryBuilder();
        builder.setTable("PareArdentHybrids");
        builder.addColumns("Hybrids.id");
        builder.appendLeftJoinEquals("Hybrids", "PareArdentHybrids.HybridId", "Hybrids.id");
        String whereInColumn = "PareArdentHybrids." + params.table.mRipenessColumn;
        builder.appendWhereIn(whereInColumn, params.ripenessList);
        builder.appendWhereIn("PareArdentHybrids.SowingPeriod", params.ripenessSowList);
        builder.groupByColumns("Hybrids.Name");
        String sql = builder.build();
        return getReadableDatabase().rawQuery(sql, null);
    }

    /**
     * The same selection on PareWinterHybrids. The ripeness column name still comes from
     * params.table, while the sowing period filter uses this table's SowingPeriod.
     */
    public Cursor performSelectionRapeWinter(SelectionParams params) {
        SelectionQueryBuilder builder = new SelectionQueryBuilder();
        builder.setTable("PareWinterHybrids");
        builder.addColumns("Hybrids.id");
        builder.appendLeftJoinEquals("Hybrids", "PareWinterHybrids.HybridId", "Hybrids.id");
        String whereInColumn = "PareWinterHybrids." + params.table.mRipenessColumn;
        builder.appendWhereIn(whereInColumn, params.ripenessList);
        builder.appendWhereIn("PareWinterHybrids.SowingPeriod", params.ripenessSowList);
        builder.groupByColumns("Hybrids.Name");
        String sql = builder.build();
        return getReadableDatabase().rawQuery(sql, null);
    }

    /**
     * Returns ids of hybrids in params.table's table that pass the grain type, group, tech and
     * climate-zone filters. The TechInHybrids join can produce one row per tech, so grouping by
     * hybrid name collapses each hybrid to one row.
     */
    public Cursor performSelectionSunflower(SelectionParams params) {
        SelectionQueryBuilder builder = new SelectionQueryBuilder();
        builder.setTable(params.table.mTable);
        builder.addColumns("Hybrids.id");
        builder.appendLeftJoinEquals("Hybrids", params.table.mTable + ".HybridId", "Hybrids.id");
        builder.appendLeftJoinEquals("GrainType", params.table.mTable + ".GrainTypeId", "GrainType.id");
        builder.appendWhereIn("GrainType.Name", params.grainTypes);
        builder.appendLeftJoinEquals("HybridsGroup", "Hybrids.HybridsGroupId", "HybridsGroup.id");
        builder.appendWhereIn("HybridsGroup.Name", params.groupNames);
        builder.appendLeftJoinEquals("TechInHybrids", params.table.mTable + ".HybridId", "TechInHybrids.HybridId");
        builder.appendLeftJoinEquals("Tech", "Tech.id", "TechInHybrids.TechId");
        builder.appendWhereIn("Tech.Name", params.techsList);
        builder.groupByColumns("Hybrids.Name");

        // Zones are OR-ed together: a hybrid passes if any chosen zone appears in its comma list,
        // using the same four position tests as getClimateZones. For zones [2, 5] the added clause
        // has the form (( ... 2 ... ) or ( ... 5 ... )). An empty list adds no clause.
        if (params.climateZones.size() > 0) {
            List<String> values = new ArrayList<>();
            for (Integer item : params.climateZones){
                values.add("( Hybrids.climatzonesId like '%,' || " + item + " || ',%' or Hybrids.climatzonesId like " + item + " || ',%' or Hybrids.climatzonesId like '%,' || " + item + " or Hybrids.climatzonesId = " + item + " )");
            }
            builder.appendWhere("(" + TextUtils.join(" or ", values) + ")");
        }

        String sql = builder.build();
        return getReadableDatabase().rawQuery(sql, null);
    }

    /**
     * Works like performSelectionSunflower but adds use-target and ripeness filters, with the
     * ripeness column taken from params.table. UseTargetsForCorn is joined on Hybrids.id.
     */
    public Cursor performSelectionCorn(SelectionParams params) {
        SelectionQueryBuilder builder = new SelectionQueryBuilder();
        builder.setTable(params.table.mTable);
        builder.addColumns("Hybrids.id");
        builder.appendLeftJoinEquals("Hybrids", params.table.mTable + ".HybridId", "Hybrids.id");
        builder.appendLeftJoinEquals("GrainType", params.table.mTable + ".GrainTypeId", "GrainType.id");
        builder.appendWhereIn("GrainType.Name", params.grainTypes);
        builder.appendLeftJoinEquals("UseTargetsForCorn", "UseTargetsForCorn.CornHybridId", "Hybrids.id");
        builder.appendLeftJoinEquals("UseTarget", "UseTargetsForCorn.UseTargetId", "UseTarget.id");
        builder.appendWhereIn("UseTarget.Name", params.usages);
        builder.appendWhereIn(params.table.mTable  + "." + params.table.mRipenessColumn, params.ripenessList);
        builder.appendLeftJoinEquals("TechInHybrids", params.table.mTable + ".HybridId", "TechInHybrids.HybridId");
        builder.appendLeftJoinEquals("Tech", "Tech.id", "TechInHybrids.TechId");
        builder.appendWhereIn("Tech.Name", params.techsList);
        builder.groupByColumns("Hybrids.Name");

        // The same OR of comma-list zone tests as in performSelectionSunflower.
        if (params.climateZones.size() > 0) {
            List<String> values = new ArrayList<>();
            for (Integer item : params.climateZones){
                values.add("( Hybrids.climatzonesId like '%,' || " + item + " || ',%' or Hybrids.climatzonesId like " + item + " || ',%' or Hybrids.climatzonesId like '%,' || " + item + " or Hybrids.climatzonesId = " + item + " )");
            }
            builder.appendWhere("(" + TextUtils.join(" or ", values) + ")");
        }
        String sql = builder.build();
        return getReadableDatabase().rawQuery(sql, null);
    }

    /**
     * Returns demo rows in the given regions whose FieldDay is at least two days ahead when the
     * device clock reads before 10:00, and at least three days ahead otherwise. The region ids are
     * bound as arguments, one placeholder each.
     */
    public Cursor performDemoDate(ArrayList<String> regionsIds) {
        int newDay;
        Calendar calendar = Calendar.getInstance();
        // At 09:30 newDay is 2; at 10:00 or later it is 3. The hour comes from the device
        // calendar, while SQLite computes 'now' itself in UTC.
        if(calendar.get(Calendar.HOUR_OF_DAY)<10){
            newDay=2;
        } else {
            newDay=3;
        }
        // FieldDay is compared as text against a 'YYYY.MM.DD' string, which orders correctly only
        // when stored dates use the same zero-padded form. Rows that hold the literal text null
        // are excluded.
        String query = "SELECT * FROM  DemoStatisticsData \n"+
                "WHERE RegionId IN (" + makePlaceholders(regionsIds.size()) + ")\n" +
                "AND FieldDay >= strftime('%Y.%m.%d','now','+"+newDay+" day')\n" +
                "AND FieldDay!='null'";
        return getReadableDatabase().rawQuery(query, regionsIds.toArray(new String[0]));
    }

    /**
     * The same filter with today as the lower bound, so field days from today onward match.
     */
    public Cursor performDemoNotifDate(ArrayList<String> regionsIds) {

        String query = "SELECT * FROM  DemoStatisticsData \n"+
                "WHERE RegionId IN (" + makePlaceholders(regionsIds.size()) + ")\n" +
                "AND FieldDay >= strftime('%Y.%m.%d','now')\n" +
                "AND FieldDay!='null'";
        return getReadableDatabase().rawQuery(query, regionsIds.toArray(new String[0]));
    }

    /**
     * Overwrites FieldDay of one demo row, inserting the value as quoted text. It must keep the
     * YYYY.MM.DD form for the text comparisons in performDemoDate and performDemoNotifDate to
     * order correctly.
     */
    public void updateDemoFieldDay(int id, String newFieldDay) {
        String query = "UPDATE DemoStatisticsData\n" +
                "SET FieldDay ='" + newFieldDay+"'\n" +
                "WHERE id =" + id;
        getReadableDatabase().execSQL(query);
    }

    /**
     * Builds len comma-separated question marks: 3 gives "?,?,?", exactly len*2-1 characters. A
     * length below one throws RuntimeException, so performDemoDate and performDemoNotifDate need
     * at least one region id.
     */
    private String makePlaceholders(int len) {
        if (len < 1) {
            throw new RuntimeException("No placeholders");
        } else {
            StringBuilder sb = new StringBuilder(len * 2 - 1);
            sb.append("?");
            for (int i = 1; i < len; i++) {
                sb.append(",?");
            }
            return sb.toString();
        }
    }


    // query for getting hybrids by tech

    public Cursor getHybridsForTech(int techId) {

        // Joins the tech outward to its hybrids and groups by hybrid name so each hybrid comes
        // once. A tech with no hybrids still yields one row, with a null id.
        String query=String.format("SELECT Hybrids.id FROM Tech\n" +
                "LEFT OUTER JOIN TechInHybrids ON Tech.id = TechInHybrids.TechId\n"+
                "LEFT OUTER JOIN Hybrids ON Hybrids.id = TechInHybrids.HybridId\n"+
                "WHERE Tech.id = %s GROUP BY Hybrids.Name ",techId);
        return getReadableDatabase().rawQuery(query, null);
    }
    // query for get hybrids for one Demo exp
    public Cursor getHybridsForDemo(int fieldId) {

        // Hybrids listed in DemoHybrids for one field.
        String query=String.format("SELECT Hybrids.id FROM Hybrids\n" +
                "JOIN DemoHybrids ON DemoHybrids.HybridId=Hybrids.id\n"+
                "WHERE DemoHybrids.FieldId = %s",fieldId);
        return getReadableDatabase().rawQuery(query, null);

    }
    // query for get all hybrids for demo
    public Cursor getHybridsForDemoByCultureId(int cultureId) {

        // All hybrids of a culture, old ones included.
        String query=String.format("SELECT Hybrids.id FROM Hybrids\n" +
                "WHERE Hybrids.CulturesId = %s",cultureId);
        return getReadableDatabase().rawQuery(query, null);

    }

    /**
     * Finds demo rows at this exact latitude and longitude for a culture and returns their hybrid
     * ids as comma-separated text. Rows for hybrids 12 and 40 give "12,40", and no rows give an
     * empty string. This is the form getHybridsForDemoNew expects.
     */
    public String getHybridIdByLatLong(double lat, double longitude, int cultId) {
        // The coordinates are compared for exact equality with the stored values, so a coordinate
        // that differs in its last digit matches nothing.
        String latitude = ""+lat;
        String longitudes = ""+longitude;
        String query= String.format(
                " SELECT " +
                        "DemoStatisticsDataNew.id, " +
                        "DemoStatisticsDataNew.CulturesId, " +
                        "DemoStatisticsDataNew.Latitude, " +
                        "DemoStatisticsDataNew.Longitude, " +
                        "DemoStatisticsDataNew.Type, " +
                        "DemoStatisticsDataNew.RegionalManager, "+
                        "DemoStatisticsDataNew.Consultant, " +
                        "DemoStatisticsDataNew.FAO, " +
                        "DemoStatisticsDataNew.Segment, " +
                        "DemoStatisticsDataNew.YearField, " +
                        "DemoStatisticsDataNew.Comment, " +
                        "DemoStatisticsDataNew.HybridId AS hybridId, " +
                        "Hybrids.Name AS HybridName, " +
                        "Hybrids.New AS HybridNew " +
                        " FROM DemoStatisticsDataNew " +
                        "LEFT JOIN Hybrids ON Hybrids.id = DemoStatisticsDataNew.HybridId " +
                        "WHERE Latitude=%1$s AND Longitude=%2$s AND DemoStatisticsDataNew.CulturesId=%3$d \n" +
                        "GROUP BY hybridId",
                latitude.replace(",", "."),
                        longitudes.replace(",", "."),
                        cultId
                );
        Cursor cu;
        cu =getReadableDatabase().rawQuery(query, null);
        // Logs the same query, built from the coordinate strings before the comma replacement.
        Log.v("query", String.format(
                " SELECT " +
                        "DemoStatisticsDataNew.id, " +
                        "DemoStatisticsDataNew.CulturesId, " +
                        "DemoStatisticsDataNew.Latitude, " +
                        "DemoStatisticsDataNew.Longitude, " +
                        "DemoStatisticsDataNew.Type, " +
                        "DemoStatisticsDataNew.RegionalManager, "+
                        "DemoStatisticsDataNew.Consultant, " +
                        "DemoStatisticsDataNew.FAO, " +
                        "DemoStatisticsDataNew.Segment, " +
                        "DemoStatisticsDataNew.YearField, " +
                        "DemoStatisticsDataNew.Comment, " +
                        "DemoStatisticsDataNew.HybridId AS hybridId, " +
                        "Hybrids.Name AS HybridName, " +
                        "Hybrids.New AS HybridNew " +
                        " FROM DemoStatisticsDataNew " +
                        "LEFT JOIN Hybrids ON Hybrids.id = DemoStatisticsDataNew.HybridId " +
                        "WHERE Latitude=%1$s AND Longitude=%2$s AND DemoStatisticsDataNew.CulturesId=%3$d \n" +
                        "GROUP BY hybridId",
                latitude,
                longitudes,
                cultId
        ));

        String result  ="";
        try {
            // GROUP BY hybridId already makes each id appear once. The loop joins them with commas
            // and leaves no trailing comma.
            if (cu.moveToFirst()) {
                do {
                    int hybId = Utils.getInt(cu, "hybridId");
                    if( result.isEmpty()){
                        result = hybId + "";
                    } else{
                        result = result + "," + hybId;
                    }
                } while (cu.moveToNext());
            }
        } finally {
           Utils.closeCursor(cu);
        }
        return result;
    }



    /**
     * hybridIds is inserted as raw SQL inside the IN list, so it must be comma-separated numbers,
     * such as the text from getHybridIdByLatLong.
     */
    public Cursor getHybridsForDemoNew(String hybridIds) {

        String query=String.format("SELECT Hybrids.id FROM Hybrids\n" +
                "WHERE Hybrids.id IN (%s)", hybridIds);
        return getReadableDatabase().rawQuery(query, null);

    }
    /**
     * Short display data for one hybrid: names, tagline, culture, new flag and link.
     */
    public Cursor getHybridShortInfo(int hybridId){
        String query=String.format( "SELECT NameEn, Name, Tagline, CulturesId, New, Link\n"+
                "FROM Hybrids\n"+
                "WHERE id = %d", hybridId);
        return getReadableDatabase().rawQuery(query,null);


    }
    public Cursor getInoculantShortInfo(int inoculantId){
        String query=String.format( "SELECT NameEn, Name, Tagline, Link\n"+
                "FROM Inoculants\n"+
                "WHERE id = %d", inoculantId);
        return getReadableDatabase().rawQuery(query,null);

    }
    /**
     * Reads the ripeness column of the product type's own table for one hybrid. The column and
     * table names come from the type and are spliced into the SQL.
     */
    public Cursor getRipenessCursor(ProductItem.Type typeEnum, int hybrId) {
        String query ="SELECT " + typeEnum.getRipenessColumn() + " FROM " + typeEnum.getTable() + " WHERE HybridId = " + hybrId;
        return getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Returns 0 without querying when the type has no ripeness column. Otherwise it reads the
     * first row and closes the cursor.
     */
    public int getRipeness(ProductItem.Type typeEnum, int hybrId) {
        String ripenessColumn = typeEnum.getRipenessColumn();
        if (ripenessColumn != null) {
            Cursor cursor = getInstance().getRipenessCursor(typeEnum, hybrId);
            try {
                cursor.moveToFirst();
                return Utils.getInt(cursor, ripenessColumn);
            } finally {
                Utils.closeCursor(cursor);
            }
        } else {
            return 0;
        }
    }

    /**
     * Returns the Properties text of one hybrid and closes the cursor in finally.
     */
    public String getHybridProperties(int hybrId) {
        String query = String.format("SELECT id, Properties FROM Hybrids WHERE Hybrids.id = %d", hybrId);
        Cursor cursor = getReadableDatabase().rawQuery(query, null);
        try {
            cursor.moveToFirst();
            return Utils.getString(cursor, "Properties");
        } finally {
            Utils.closeCursor(cursor);
        }
    }

    /**
     * Returns the maximum standardised productivity and the average harvest humidity over one
     * hybrid's rows of test type 2, each rounded to two decimals. The columns have no alias, so
     * callers read them by index 0 and 1. The aggregates always return one row, holding nulls when
     * no row matches.
     */
    public Cursor getStatisticDataMaxHumidity(int hybrId) {

        String query = String.format("SELECT round(MAX(ProductivityStandardHumidity),2), round(AVG(HumidityHarvesting),2) FROM StatisticsData WHERE TestTypeId=2 AND HybridId = %d", hybrId);
        return getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Minimum and maximum density from one culture's Cultures row.
     */
    public DensityRange getDensityRange(int culture) {

        String query = String.format("SELECT MinDensity, MaxDensity FROM Cultures WHERE Cultures.id = %d", culture);
        Cursor cursor = getReadableDatabase().rawQuery(query, null);
        try {
            cursor.moveToFirst();
            return new DensityRange(Utils.getInt(cursor, "MinDensity"), Utils.getInt(cursor, "MaxDensity"));
        } finally {
            Utils.closeCursor(cursor);
        }
    }

    /**
     * Returns corn details for one hybrid, one row per use target. The UseTargetsForCorn join
     * gives a separate row for each linked target, so a hybrid with two targets yields two rows
     * that differ in UseTargetName.
     */
    public Cursor getCornInfo(int hybrId) {
        String query="SELECT CornHybrids.id, CornHybrids.MonoculturesCornId, Hybrids.Properties, CornHybrids.HybridId, FAOUnits, GrainType.Name AS GrainTypeName, UseTarget.Name AS UseTargetName, Water, DryResistant, MonoculturesCorn.Value AS MonoculturesValue, MinimalProcessing, LateHarvest, earlieBasalFit, lateBasalFit, helminthosporium, dustyBunt, stemStrength, Hybrids.comment, Hybrids.result2016, Hybrids.result2017, Hybrids.note, height, mountingHeight, SowingTimeId, Recommendation, EnoughWaterValueMin, EnoughWaterValueMax, NotEnoughWaterValueMin, NotEnoughWaterValueMax, SowingTime.VeryEarly, SowingTime.Early, SowingTime.Optimal, SowingTime.Late, SowingTime.VeryLate FROM CornHybrids " +
                "LEFT JOIN GrainType ON GrainType.id = CornHybrids.GrainTypeId " +
                "LEFT JOIN Hybrids ON Hybrids.id = CornHybrids.HybridId " +
                "LEFT JOIN UseTargetsForCorn ON UseTargetsForCorn.CornHybridId = Hybrids.id " +
                "LEFT JOIN UseTarget ON UseTarget.id = UseTargetsForCorn.UseTargetId " +
                "LEFT JOIN MonoculturesCorn ON MonoculturesCorn.id = CornHybrids.MonoculturesCornId " +
                "LEFT JOIN HumidificationAndDensity ON HumidificationAndDensity.id = CornHybrids.HumidificationAndDensityId " +
                "LEFT JOIN SowingTime ON CornHybrids.SowingTimeId = SowingTime.id " +
                "WHERE Hybrids.id = %d ";

        // Formatting happens after the whole string is built, so its single %d takes the hybrid
        // id. No other percent sign appears in this query.
        query = String.format(query, hybrId);
        return getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Sunflower details for one hybrid. Unqualified columns such as GrainTypeId resolve against
     * whichever joined table has them.
     */
    public Cursor getSunInfo(int hybrId) {
        String query = "SELECT HybridId, Properties, RMDay, VegetPeriod, GrainType.Name AS GrainTypeName, VovchokCode, Rosa, Oil, DryResistant, Fomopsys, FlowersWhiteGnil, StemWhiteGnil, Hybrids.comment, Hybrids.result2016, Hybrids.result2017, Hybrids.note, Recommendation, plantsHight, normOfExpress, tolerantnost1, potential, EnoughWaterValueMin, EnoughWaterValueMax, NotEnoughWaterValueMin, NotEnoughWaterValueMax, ClimaZoneFitnessID FROM SunHybrids "+
                "LEFT JOIN GrainType ON GrainType.id = GrainTypeId "+
                "LEFT JOIN VovchokSun ON VovchokSun.id = VovchokSunId " +
                "LEFT JOIN HumidificationAndDensity ON HumidificationAndDensity.id = HumidificationAndDensityID " +
                "LEFT JOIN Hybrids ON Hybrids.id = SunHybrids.HybridId WHERE Hybrids.id = %d ";
        query = String.format(query, hybrId);
        return getReadableDatabase().rawQuery(query, null);
    }

    public Cursor getSorgoInfo(int hybrId) {
        String query = "SELECT HybridId, Properties, Types, FAOUnits, VegetPeriod, GrainType.Name AS GrainTypeName, Tanin, StemHeight, Density, Recommendation FROM SorgoHybrids "
                + "LEFT JOIN GrainType ON GrainType.id = GrainTypeId "
                + "LEFT JOIN Hybrids ON Hybrids.id = SorgoHybrids.HybridId WHERE Hybrids.id = %d";
        query = String.format(query, hybrId);
        return getReadableDatabase().rawQuery(query, null);
    }

    /**
     * PareArdentHybrids.* follows the named columns, so columns such as HybridId and Ripeness
     * appear twice in the cursor.
     */
    public Cursor getPareArdentInfo(int hybrId) {
        String query = "SELECT HybridId, Ripeness, Properties, AddingGrowthRegulator, SpringRegrowth, SowingRecommendation, SowingPeriod, Hybrids.comment, Hybrids.result2016, Hybrids.result2017, Hybrids.note, PareArdentHybrids.* FROM PareArdentHybrids "
                + "LEFT JOIN Hybrids ON Hybrids.id = PareArdentHybrids.HybridId WHERE Hybrids.id = %d";
        query = String.format(query, hybrId);
        return getReadableDatabase().rawQuery(query, null);
    }

    public Cursor getPareArdentyHybrid(int hybrId) {
        String query = "SELECT * FROM PareArdentHybrids WHERE PareArdentHybrids.HybridId = %d";
        query = String.format(query, hybrId);
        return getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Winter rape details for one hybrid, with its group name aliased as GroupTypeName.
     */
    public Cursor getPareWinterInfo(int hybrId) {
        String query = "SELECT HybridId, HybridsGroup.Name AS GroupTypeName, Properties, Benefits, Ripeness, ResistanceLodging, PlantsHeight, GlucosinolatesMin, GlucosinolatesMax, Hybrids.comment, Hybrids.result2016, Hybrids.result2017, Hybrids.note, OilContent, CropCapacity, WinterHardiness, SowingRecommendation, SowingPeriod, AutumnGrowth, SpringStandDensity, AddingGrowthRegulator, SpringRegrowth, FloweringTime, HarvestingPeriod FROM PareWinterHybrids "
                + "LEFT JOIN Hybrids ON Hybrids.id = PareWinterHybrids.HybridId LEFT JOIN HybridsGroup ON Hybrids.HybridsGroupId = HybridsGroup.id WHERE Hybrids.id = %d";
        query = String.format(query, hybrId);
        return getReadableDatabase().rawQuery(query, null);
    }

    public Cursor getInoculantsInfo(int id) {
        String query = "SELECT * FROM Inoculants WHERE Id = %d";
        return getReadableDatabase().rawQuery(String.format(query, id), null);
    }

    public Cursor getSowingPeriods(int id) {
        String query = "SELECT * FROM SowingTime WHERE id = %d";
        return getReadableDatabase().rawQuery(String.format(query, id), null);
    }

    /**
     * Returns the name of one region group and closes the cursor in finally.
     */
    public String getRegionGroupName(int groupId) {
        String query = "SELECT Name FROM RegionsGroups WHERE id = %d";
        Cursor cursor = getReadableDatabase().rawQuery(String.format(query, groupId), null);
        try {
            cursor.moveToFirst();
            return Utils.getString(cursor, "Name");
        } finally {
            Utils.closeCursor(cursor);
        }
    }

    /**
     * Region ids are text and compared quoted. getDistrictManagersListByRegions calls this for
     * every region it lists.
     */
    public String getRegionName(String regionId) {
        String query = "SELECT Name FROM Regions WHERE id = '" + regionId + "'";
        Cursor cursor = getReadableDatabase().rawQuery(query, null);
        try {
            cursor.moveToFirst();
            return Utils.getString(cursor, "Name");
        } finally {
            Utils.closeCursor(cursor);
        }
    }

    /**
     * Non-old hybrids of a product type, each with its trial count. The LEFT JOIN keeps hybrids
     * with no StatisticsData rows, and COUNT of the joined id gives them 0 rather than 1.
     */
    public Cursor getHybrids(ProductItem.Type cultureType) {
        String query = "SELECT Hybrids.id, Name, NameEn, COUNT(StatisticsData.id) AS TrialsCount FROM Hybrids \n"
                + "LEFT JOIN StatisticsData ON StatisticsData.HybridId = Hybrids.id\n"
                + "WHERE CulturesId = %d AND IsOld=0\n"
                + "GROUP BY Hybrids.name";
        return execute(query, cultureType.getId());
    }

    /**
     * Only corn and sunflower (ids 2 and 1), sorted by name, with the id aliased to _id.
     */
    public Cursor getCulturesForCalculate() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("Cultures");
        String[] visibleColumns = new String[]{
                "id" + QUERY_ID_RENAME,
                "Name",
                "InSelector"
        };
        String where = "_id=" + CULTURE_CORN
                + " or _id=" + CULTURE_SUNFLOWER;
        String order = "Name" + SORT_ASC;
        return qb.query(db, visibleColumns, where, null, null, null, order);
    }

    /**
     * All convertible cultures in id order, with the id exposed as _id for adapters.
     */
    public Cursor getCulturesForConversion() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_CONVERTIBLE_CULTURES);
        String[] visibleColumns = new String[]{
                "id" + QUERY_ID_RENAME,
                "Name",
        };
        String order = "_id" + SORT_ASC;
        return qb.query(db, visibleColumns, null, null, null, null, order);
    }

    /**
     * Conversion types other than productivity, sorted by name.
     */
    public Cursor getConversionTypesForMeasureConversion() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_CONVERSION_TYPES);
        String[] visibleColumns = new String[]{
                "id" + QUERY_ID_RENAME,
                "Name",
        };
        String where = "_id <>" + CONVERSION_TYPE_PRODUCTIVITY;
        String order = "Name" + SORT_ASC;
        return qb.query(db, visibleColumns, where, null, null, null, order);
    }

    /**
     * Returns source measures of a conversion type, using only culture-independent rows
     * (ConvertibleCultureId null). Each conversion row is joined to its source measure, and
     * grouping by _id lists each source once.
     */
    public Cursor getConvertibleMeasuresByTypeId(int conversionTypeId) {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_CONVERSION_MEASURES + " LEFT JOIN ConvertibleMeasures ON ConversionMeasures.MeasureIdFrom = ConvertibleMeasures.id");
        String[] visibleColumns = new String[]{
                "ConvertibleMeasures.id" + QUERY_ID_RENAME,
                "Name",
                "MeasureIdFrom",
                "MeasureIdTo",
                "Ratio",
                "ConvertibleCultureId",
                "ConversionTypeId",
        };
        String where = "ConvertibleCultureId" + IS_NULL
                + " AND ConversionTypeId=" + conversionTypeId;
        String groupBy = "_id";
        return qb.query(db, visibleColumns, where, null, groupBy, null, null);
    }

    /**
     * Returns target measures reachable from the selected source within a conversion type, again
     * from culture-independent rows only. The join on MeasureIdTo means the names are those of the
     * targets.
     */
    public Cursor getMeasuresConvertTo(int conversionTypeId, int measureIdSelected) {
         SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_CONVERSION_MEASURES + " LEFT JOIN ConvertibleMeasures ON ConversionMeasures.MeasureIdTo = ConvertibleMeasures.id");
        String[] visibleColumns = new String[]{
                "ConvertibleMeasures.id" + QUERY_ID_RENAME,
                "Name",
                "MeasureIdFrom",
                "MeasureIdTo",
                "Ratio",
                "ConvertibleCultureId",
                "ConversionTypeId",
        };
        String where = "ConvertibleCultureId" + IS_NULL
                +  " AND ConversionTypeId=" + conversionTypeId
                +  " AND MeasureIdFrom=" + measureIdSelected;
        String groupBy = "_id";
        return qb.query(db, visibleColumns, where, null, groupBy, null, null);
    }

    /**
     * Returns the Ratio of the row that converts measureFrom to measureTo, or 0 when no such row
     * exists. A stored row from 1 to 2 with Ratio 1000 returns 1000.0, so callers read 0 as no
     * conversion.
     */
    public double getMeasuresConvertRatio(int measureFrom, int measureTo) {
         double ratio = 0;
        SQLiteDatabase db = getReadableDatabase();

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_CONVERSION_MEASURES);
        String[] visibleColumns = new String[]{
                "MeasureIdFrom",
                "MeasureIdTo",
                "Ratio",
        };
        String where = "MeasureIdTo=" + measureTo
                +  " AND MeasureIdFrom=" + measureFrom;
        Cursor cursor = qb.query(db, visibleColumns, where, null, null, null, null);
        if (cursor.moveToFirst())
            ratio = Utils.getDouble(cursor, "Ratio");
        return ratio;
    }

    /**
     * Reads two conversion rows for a culture and conversion type into AgroConversionData. The
     * first row gives the first source measure and its ratio; the second gives the second source,
     * the target and its ratio. With fewer than two rows the object keeps its defaults, and rows
     * past the second are ignored.
     */
    public AgroConversionData getAgroConversionData(int convertibleCulture, int conversionType) {
        AgroConversionData data = new AgroConversionData();

        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_CONVERSION_MEASURES);
        String[] visibleColumns = new String[]{
                "MeasureIdFrom",
                "MeasureIdTo",
                "Ratio",
                "ConvertibleCultureId",
                "ConversionTypeId",
        };
        String where = "ConvertibleCultureId=" + convertibleCulture
                + " AND ConversionTypeId=" + conversionType;
        // There is no ORDER BY, so the first and second rows are whichever SQLite returns first.
        Cursor cursor = qb.query(db, visibleColumns, where, null, null, null, null);
        cursor.move(-1);

        if (cursor.getCount() < 2)
            return data;

        cursor.moveToNext();
        data.mFromFirst = getConvertibleMeasuresById(Utils.getInt(cursor, "MeasureIdFrom"));
        data.mFirstToThirdRatio = Utils.getDouble(cursor, "Ratio");

        cursor.moveToNext();
        data.mFromSecond = getConvertibleMeasuresById(Utils.getInt(cursor, "MeasureIdFrom"));
        data.mToThird = getConvertibleMeasuresById(Utils.getInt(cursor, "MeasureIdTo"));
        data.mSecondToThirdRatio = Utils.getDouble(cursor, "Ratio");

        return data;
    }
    /**
     * Returns the name of one convertible measure, or an empty string when the id is missing. The
     * three measure names in getAgroConversionData come from here.
     */
    public String getConvertibleMeasuresById(int id) {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_CONVERTIBLE_MEASURES);
        String[] visibleColumns = new String[]{
                "id",
                "Name",
        };
        String where = "id=" + id;
        Cursor cursor = qb.query(db, visibleColumns, where, null, null, null, null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast())
            return Utils.getString(cursor, "Name");
        return "";
    }

    /**
     * Non-old hybrids of a culture, sorted by name, with the id aliased to _id.
     */
    public Cursor getHybridsByCulture(int cultureId) {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_HYBRIDS);
        String[] visibleColumns = new String[]{
                "id" + QUERY_ID_RENAME,
                "Name",
        };
        String where = "CulturesId= " + cultureId + " AND isOld= " + 0;
        String order = "Name" + SORT_ASC;
        return qb.query(db, visibleColumns, where, null, null, null, order);
    }

    /**
     * One demo experiment row per distinct latitude and longitude for a culture.
     */
    public Cursor getDemoNewByCulture(int cultureId) {
        String query = "SELECT * from DemoExperiments WHERE DemoExperiments.cultureId="+cultureId+"\n" +
                "GROUP BY latitude,longitude";
        return getReadableDatabase().rawQuery(query, null);
    }
    public Cursor getDemoNewById(int id) {
        String query = "SELECT * from DemoExperiments WHERE DemoExperiments.id="+id+"\n";
        return getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Region groups whose ids are in a fixed list, sorted by ord. getRegionsAll uses a shorter
     * list of its own.
     */
    public Cursor getRegionsGroups() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_REGIONS_GROUPS);
        String[] visibleColumns = new String[]{
                "id",
                "Name",
                "ord",
        };
        String where = "id IN (1,2,3,4,6,7,8)";

        String order = "ord" + SORT_ASC;

        return qb.query(db, visibleColumns, where, null, null, null, order);
    }
    /**
     * Regions of one group, sorted by name. getRegionsAll reads this once per group.
     */
    public Cursor getRegionByGroup(int groupId) {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_REGIONS);
        String[] visibleColumns = new String[]{
                "id",
                "Name",
                "GroupId"
        };
        String where = "GroupId=" + groupId;

        String order = "Name" + SORT_ASC;

        return qb.query(db, visibleColumns, where, null, null, null, order);
    }
    /**
     * All regions in id order. getDistrictManagersListByDistrictIds turns this into an id-to-name
     * map.
     */
    public Cursor getRegions() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_REGIONS);
        String[] visibleColumns = new String[]{
                "id",
                "Name",
                "GroupId"
        };

        String order = "id" + SORT_ASC;

        return qb.query(db, visibleColumns, null, null, null, null, order);
    }

    /**
     * With empty text, returns every region name. Otherwise returns the regions covered by
     * managers whose name contains the text, compared with UPPER on both sides and bound as an
     * argument. RegionsId is a comma list matched against each region id with the same four
     * position tests as getClimateZones.
     */
    public ArrayList<String> getRegionsNames(String withWhat){
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor;
        if(withWhat.isEmpty())
            cursor = db.rawQuery("SELECT Regions.Name FROM "+TABLE_REGIONS, null);
        else cursor = db.rawQuery("SELECT Regions.Name FROM "+TABLE_REGIONAL_MANAGERS + " left join " +
                TABLE_REGIONS + " on " + TABLE_REGIONAL_MANAGERS + ".RegionsId like '%,' || Regions.id || ',%' or " +
                TABLE_REGIONAL_MANAGERS + ".RegionsId like Regions.id || ',%' or " +
                TABLE_REGIONAL_MANAGERS + ".RegionsId like '%,' || Regions.id or Regions.id = " +
                TABLE_REGIONAL_MANAGERS + ".RegionsId where UPPER(" +
                TABLE_REGIONAL_MANAGERS + ".Name) like UPPER('%' || ? || '%') " +
                "AND Regions.Name is not null group by Regions.Name ", new String[]{withWhat});
        ArrayList<String> names = new ArrayList<>();
        // An empty cursor is closed and an empty list returned. Otherwise every Name is collected
        // and the cursor closed.
        if(cursor.getCount()<=0){
            cursor.close();
            return names;
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            names.add(Utils.getString(cursor,"Name"));
            cursor.moveToNext();
        }
        cursor.close();
        return names;
    }

    /**
     * The reverse search. Empty text returns every manager name; otherwise it returns managers
     * covering a region whose name contains the text, grouped so each name appears once.
     */
    public ArrayList<String> getManagerNames(String withWhat){
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor;
        if(withWhat.isEmpty())
            cursor = db.rawQuery("SELECT RegionalManagers.Name FROM "+TABLE_REGIONAL_MANAGERS+" ", null);
        else cursor = db.rawQuery("SELECT RegionalManagers.Name FROM "+TABLE_REGIONAL_MANAGERS + " left join " +
                TABLE_REGIONS + " on " + TABLE_REGIONAL_MANAGERS + ".RegionsId like '%,' || Regions.id || ',%' or " +
                TABLE_REGIONAL_MANAGERS + ".RegionsId like Regions.id || ',%' or " +
                TABLE_REGIONAL_MANAGERS + ".RegionsId like '%,' || Regions.id or Regions.id = " +
                TABLE_REGIONAL_MANAGERS + ".RegionsId where UPPER(" +
                "Regions.Name) like UPPER('%' || ? || '%') " +
                "AND RegionalManagers.Name is not null group by RegionalManagers.Name ", new String[]{withWhat});
        ArrayList<String> names = new ArrayList<>();
        if(cursor.getCount()<=0){
            cursor.close();
            return names;
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            names.add(Utils.getString(cursor,"Name"));
            cursor.moveToNext();
        }
        cursor.close();
        return names;
    }

    /**
     * Builds the contact list in up to four sections. An isHead other than -2 filters on
     * IsRegionHead alone and ignores both texts. With -2, each non-empty text adds a substring
     * filter on manager name or region name; with both texts empty there is no WHERE at all.
     */
    public ArrayList<PersonListItem> getRegionalManagersListByRegionGroup(int isHead, String regionalManager, String regionsName, Context context) {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // Each manager row is joined to every region in its comma-separated RegionsId, so one
        // manager can match several rows. The GROUP BY on manager id below folds them back into
        // one.
        qb.setTables(TABLE_REGIONAL_MANAGERS + " left join " +
                TABLE_REGIONS + " on " + TABLE_REGIONAL_MANAGERS + ".RegionsId like '%,' || Regions.id || ',%' or " +
                TABLE_REGIONAL_MANAGERS + ".RegionsId like Regions.id || ',%' or " +
                TABLE_REGIONAL_MANAGERS + ".RegionsId like '%,' || Regions.id or Regions.id = " +
                TABLE_REGIONAL_MANAGERS + ".RegionsId");
        String[] visibleColumns = new String[]{
                "RegionalManagers.ord",
                "RegionalManagers.id",
                "RegionalManagers.Name",
                "RegionalManagers.Email",
                "RegionalManagers.Phone",
                "RegionalManagers.RegionsId",
                "RegionalManagers.Position",
                "RegionalManagers.Photo",
                "RegionalManagers.IsRegionHead"
        };
        List<String> selElements = new ArrayList<>();
        List<String> selArgs = new ArrayList<>();
        if (isHead != -2) {
            selElements.add(" RegionalManagers.IsRegionHead = " + isHead);
        } else{
            if(!regionalManager.isEmpty()) {
                selElements.add("UPPER("+TABLE_REGIONAL_MANAGERS+".Name) like UPPER('%' || ? || '%')");
                selArgs.add(regionalManager);
            }
            if(!regionsName.isEmpty()) {
                selElements.add("UPPER(Regions.Name) like UPPER('%' || ? || '%')");
                selArgs.add(regionsName);
            }
        }
        String where;
        if(selElements.size()>0) where =TextUtils.join(" AND ",selElements);
            else where = null;
        String[] whereArgs = selArgs.isEmpty() ? null : selArgs.toArray(new String[0]);
        String groupBy = TABLE_REGIONAL_MANAGERS+".id";
        // ord<>1 is 0 for ord 1 and 1 otherwise, so within each IsRegionHead value managers with
        // ord 1 come first, then the rest by id.
        String order = "RegionalManagers.IsRegionHead" + SORT_DESC + ",  ord<>1, RegionalManagers.id" + SORT_ASC;
        Cursor cursor = qb.query(db, visibleColumns, where, whereArgs, groupBy, null, order);
        cursor.moveToFirst();
        ArrayList<PersonListItem> regionalManagers = new ArrayList<>();
        ArrayList<PersonListItem> otherManagers = new ArrayList<>();
        ArrayList<PersonListItem> keyClientsManagers = new ArrayList<>();
        ArrayList<PersonListItem> centralOffice = new ArrayList<>();

        while (!cursor.isAfterLast()) {
            // The bucket order matters: IsRegionHead 4 and 6 are checked before ord, so a
            // key-client or central-office manager with ord 1 still goes to its own section. For
            // example, (IsRegionHead 0, ord 1) goes to regional managers and (0, ord 2) goes to
            // the others.
            if (Utils.getInt(cursor, "IsRegionHead") == 4) {
                keyClientsManagers.add(new PersonListItem(
                        PersonListAdapter.TYPE_ITEM_REGIONAL,
                        Utils.getInt(cursor, "id"),
                        Utils.getString(cursor, "Name"),
                        Utils.getString(cursor, "Position"),
                        Utils.getString(cursor, "Photo")));
            }else if(Utils.getInt(cursor,"IsRegionHead")==6){
                centralOffice.add(new PersonListItem(
                        PersonListAdapter.TYPE_ITEM_REGIONAL,
                        Utils.getInt(cursor, "id"),
                        Utils.getString(cursor, "Name"),
                        Utils.getString(cursor, "Position"),
                        Utils.getString(cursor, "Photo")));
            }
            else if (Utils.getInt(cursor, "ord") == 1) {
                regionalManagers.add(new PersonListItem(
                        PersonListAdapter.TYPE_ITEM_REGIONAL,
                        Utils.getInt(cursor, "id"),
                        Utils.getString(cursor, "Name"),
                        Utils.getString(cursor, "Position"),
                        Utils.getString(cursor, "Photo")));
            } else {
                otherManagers.add(new PersonListItem(
                        PersonListAdapter.TYPE_ITEM_REGIONAL,
                        Utils.getInt(cursor, "id"),
                        Utils.getString(cursor, "Name"),
                        Utils.getString(cursor, "Position"),
                        Utils.getString(cursor, "Photo")));

            }

            cursor.moveToNext();
        }
        // Sections are added in a fixed order: regional, other, key clients, central office. Each
        // gets a header only when it has people, and the last three headers are fixed text.
        ArrayList<PersonListItem> arr = new ArrayList<>();
        if(regionalManagers.size()>0){
            arr.add(new PersonListItem(context.getResources().getString(R.string.regional_managers)));
            arr.addAll(regionalManagers);
        }
        if(otherManagers.size()>0){
            arr.add(new PersonListItem("Территориальные менеджеры и консультанты"));
            arr.addAll(otherManagers);
        }
        if(keyClientsManagers.size()>0){
            arr.add(new PersonListItem("Менеджеры по работе с ключевыми клиентами"));
            arr.addAll(keyClientsManagers);
        }
        if(centralOffice.size()>0){
            arr.add(new PersonListItem("Центральный офис"));
            arr.addAll(centralOffice);
        }
        cursor.close();
        return arr;
    }

    /**
     * Returns district managers for a set of district ids, grouped under one numbered header for
     * each region that has any.
     */
    public ArrayList<PersonListItem> getDistrictManagersListByDistrictIds(
            List<String> districtIds, Context context) {
        // Builds a region id-to-name map. Iterating a HashMap gives no sorted order, so the
        // sections need not follow region ids.
        Cursor regions = getRegions();
        regions.moveToFirst();
        HashMap<String, String> regionsSet = new HashMap<>();
        while (!regions.isAfterLast()) {
            regionsSet.put(Utils.getString(regions, "id"), Utils.getString(regions, "Name"));
            regions.moveToNext();
        }
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_DISTRICTS);
        String[] visibleColumns = new String[]{
                "id",
                "RegionId",};
        ArrayList<PersonListItem> districtManagers = new ArrayList<>();
        int firstIndex = 1;
        StringBuilder sb = new StringBuilder();
        // Quotes each id and joins them with commas: [0101, 0102] gives '0101','0102'.
        for (Iterator<String> it = districtIds.iterator(); it.hasNext(); ) {
            sb.append("'");
            sb.append(it.next());
            sb.append("'");
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        for (Map.Entry<String, String> entry : regionsSet.entrySet()) {

            // Keeps only the requested districts that belong to this region.
            String where = "RegionId = '" + entry.getKey() + "' AND id IN (" + sb.toString() + ")";
            Cursor cursor = qb.query(db, visibleColumns, where, null, null, null, null);
            cursor.moveToFirst();

            StringBuilder districts = new StringBuilder();

            // As in getDistrictManagersListByRegions, a region with none of the districts gets a
            // null-id test so the WHERE stays valid.
            if (cursor.getCount() > 0) {
                districts.append(" WHERE ");
            } else
                districts.append(" WHERE ").append("id").append(IS_NULL);
            while (!cursor.isAfterLast()) {
                districts.append("DistrictId")
                        .append(" LIKE ('%")
                        .append(Utils.getString(cursor, "id"))
                        .append("%')");
                if (!cursor.isLast()) {
                    districts.append(" OR ");
                }
                cursor.moveToNext();
            }

            String query = "SELECT id,Name,Email,Phone,DistrictId,Photo FROM DistrictManagers" +
                    districts.toString() +
                    " ORDER BY Name ASC";
            Cursor cu = db.rawQuery(query, null);

            cu.moveToFirst();
            if (cu.getCount() > 0) {
                // Headers are numbered upward from 1 through firstIndex, in the order regions are
                // visited.
                districtManagers.add(new PersonListItem(firstIndex++, PersonListAdapter.TYPE_HEADER, context.getResources().getString(R.string.district_managers) + " " + entry.getValue() + " " + context.getResources().getString(R.string.region)));
            }
            while (!cu.isAfterLast()) {
                districtManagers.add(new PersonListItem(
                        PersonListAdapter.TYPE_ITEM_DISTRICT,
                        Utils.getInt(cu, "id"),
                        Utils.getString(cu, "Name"),
                        Utils.getString(cu, "DistrictId"),
                        Utils.getString(cu, "Photo")));
                cu.moveToNext();
            }

        }

        // As in getDistrictManagersListByRegions, the DistrictId lists in the position slot become
        // district names.
        for (PersonListItem item : districtManagers) {
            item.mPosition = PioneerDatabase.getInstance().getDistrictsByIds(item.mPosition);
        }
        return districtManagers;
    }

    /**
     * Turns a comma list of district ids into their names, in id order and joined by ", ".
     * "0101,0102" gives the two district names. Unknown ids are skipped, and null or empty input
     * returns an empty string. Only the whole string is trimmed, so ids must be separated by bare
     * commas.
     */
    public String getDistrictsByIds(String ids) {
        if(ids!=null && !ids.isEmpty()) {
            String[] token = ids.trim().split(",");
            StringBuilder where = new StringBuilder();
            for (int index = 0; index < token.length; index++) {
                where.append("'").append(token[index]).append("'");
                if (index != token.length - 1) {
                    where.append(",");
                }
            }

            SQLiteDatabase db = getReadableDatabase();
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            qb.setTables(TABLE_DISTRICTS);
            String[] visibleColumns = new String[]{
                    "id",
                    "Name",
            };
            String selection = "id IN (" + where.toString() + ")";
            String order = "id" + SORT_ASC;
            Cursor cursor = qb.query(db, visibleColumns, selection, null, null, null, order);
            cursor.moveToFirst();

            StringBuilder districts = new StringBuilder();
            while (!cursor.isAfterLast()) {
                districts.append(Utils.getString(cursor, "Name"));
                if (!cursor.isLast()) {
                    districts.append(", ");
                }
                cursor.moveToNext();
            }
            cursor.close();
            return districts.toString();
        } else return "";
    }

    /**
     * Returns one district manager by id in an unpositioned cursor, and logs the id at error
     * level.
     */
    public Cursor getDistrictManagerById(int personId) {
        Log.e("personId", ""+personId);
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_DISTRICT_MANAGERS);
        String[] visibleColumns = new String[]{
                "id",
                "Name",
                "Email",
                "Phone",
                "DistrictId",
                "Photo",
        };
        String where = "id = "+personId;
        return qb.query(db, visibleColumns, where, null, null, null, null);
    }

    /**
     * Returns one regional manager by id in an unpositioned cursor, and logs the id at error
     * level.
     */
    public Cursor getRegionalManagerById(int personId) {
        Log.e("personId", ""+personId);

        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_REGIONAL_MANAGERS);
        String[] visibleColumns = new String[]{
                "id",
                "Name",
                "Email",
                "Phone",
                "RegionsId",
                "Position",
                "Photo",
        };
        String where = "id = "+personId;
        return qb.query(db, visibleColumns, where, null, null, null, null);
    }

    /**
     * Dealers whose DealersTypeId equals typeId, sorted by Ord. DEALERS_TYPE_SEED and
     * DEALERS_TYPE_INOCULUMS are the type numbers declared above.
     */
    public Cursor getDealersByType(int typeId) {

        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_DEALERS);
        String[] visibleColumns = new String[]{
                "id",
                "Ord",
                "Name",
                "Phone",
                "Email",
                "URL",};
        String selection =  "DealersTypeId="+typeId;
        String order = "Ord" + SORT_ASC;
        return  qb.query(db, visibleColumns, selection, null, null, null, order);}

    /**
     * Every dealer in Ord order; the Ord column itself is not selected.
     */
    public Cursor getAllDealers() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_DEALERS);
        String[] visibleColumns = new String[]{
                "id",
                "Name",
                "Phone",
                "Email",
                "URL",};
        return  qb.query(db, visibleColumns, null, null, null, null, "Ord ASC");
    }

    /**
     * One dealer by id.
     */
    public Cursor getDealerById(int dealerId) {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_DEALERS);
        String[] visibleColumns = new String[]{
                "id",
                "Name",
                "Phone",
                "Email",
                "URL",};
       String selection =  "id="+dealerId;
        return  qb.query(db, visibleColumns, selection, null, null, null, "Ord ASC");
    }

    /**
     * Returns one CultureId row per qualifying trial, since nothing is grouped. Only the fixed
     * company, non-zero hybrids, demo or SBS types and the given years count. The built SQL goes
     * to the one-argument execute, so no formatting pass touches it.
     */
    public Cursor getTrialsForCultures(Integer... years) {
        SelectionQueryBuilder builder = new SelectionQueryBuilder();
        builder.setTable("testStatistic");
        builder.addColumns("CultureId");
        builder.appendOrderByColumns("CultureId" + SORT_ASC);
        builder.appendWhere("testStatistic.Company = 'Pioneer'");
        builder.appendWhere("testStatistic.HybridId <> 0");
        builder.appendWhere("testStatistic.TypeExperience in (" + TEST_TYPE_DEMO + "," + TEST_TYPE_SBS + ")");
        builder.appendWhereIn("testStatistic.year", Arrays.asList(years), true);
        return execute(builder.build());
    }

    /**
     * Culture ids of European trial rows in the given years, sorted.
     */
    public Cursor getTrialsForEuropeCultures(Integer... years) {
        SelectionQueryBuilder builder = new SelectionQueryBuilder();
        builder.setTable("StatisticsDataEurope");
        builder.addColumns("CultureId");
        builder.appendWhereInInt("Year", years);
        builder.appendOrderByColumns("CultureId" + SORT_ASC);
        return execute(builder.build());
    }

    /**
     * One culture id per distinct demo location, sorted.
     */
    public Cursor getDemoNewForCultures(){
        return execute("SELECT CulturesId FROM DemoStatisticsDataNew \n" +
                "GROUP BY Latitude,Longitude\n" +
                "ORDER BY CulturesId ASC");
    }
    public Cursor getDemoSuperNewForCultures(){
        return execute("SELECT cultureId FROM DemoExperiments \n" +
                "ORDER BY cultureId ASC");
    }

    /**
     * COUNT always returns one row, and execute already sits on it, so the count is read directly.
     * The finally block closes the cursor.
     */
    public int getDemoForCulturesCount(ProductItem.Type culture) {
        Cursor c = null;
        try {
            String query = "SELECT COUNT(*) AS TrialsCount FROM DemoExperiments WHERE CultureId = %d";
            c = execute(query, culture.getId());
            return Utils.getInt(c, "TrialsCount");
        } finally {
            Utils.closeCursor(c);
        }
    }

    /**
     * Each culture that has grow stages, listed once.
     */
    public Cursor getrCultureGrowStageForCultures(){
        return execute("SELECT cultureID FROM CultureGrowStages GROUP BY cultureID ");
    }
    /**
     * Grow stages of one culture, excluding ids 24 and 25, one row per photo order.
     */
    public Cursor getrCultureGrowStage(int cultureId){
        return execute("SELECT * FROM CultureGrowStages WHERE cultureID="+cultureId+" AND NOT ID=25 AND NOT ID=24 GROUP BY photoOrder");
    }

    /**
     * The doubled percent signs survive formatting as LIKE wildcards, so id "0101" becomes LIKE
     * '%0101%' and matches any district id containing it.
     */
    public Cursor getDistrictNameById(String districtId){
        return execute("SELECT * FROM Districts WHERE id LIKE '%%%s%%'",districtId);
    }

    public Cursor getDemoStatisticsById(int id){
        return execute("SELECT * FROM DemoStatisticsData WHERE id = %d",id);
    }

    /**
     * Number of trial rows for a product type, counted over every company and year.
     */
    public int getTrialsCountForType(ProductItem.Type culture) {

        Cursor c = null;
        try {
            String query = "SELECT COUNT(*) AS TrialsCount FROM testStatistic WHERE CultureId = %d";
            c = execute(query, culture.getId());
            return Utils.getInt(c, "TrialsCount");
        } finally {
            Utils.closeCursor(c);
        }
    }

    /**
     * Returns the trial count for one hybrid. The two %d in the built SQL are filled by position,
     * culture id first and hybrid id second, so the CultureId clause must stay ahead of the
     * HybridId clause.
     */
    public int getTrialsCountForProduct(ProductItem.Type culture, int hybrId, Integer... years) {
        SelectionQueryBuilder builder = new SelectionQueryBuilder();
        builder.setTable("testStatistic");
        builder.addColumns("COUNT(*) AS Count");
        builder.appendWhere("testStatistic.Company = 'Pioneer'");
        builder.appendWhere("testStatistic.CultureId = %d");
        builder.appendWhere("testStatistic.HybridId = %d");
        builder.appendWhere("testStatistic.HybridId <> 0");
        builder.appendWhereIn("testStatistic.year", Arrays.asList(years), true);

        Cursor cursor = execute(builder.build(), culture.getId(), hybrId);

        try {
            return Utils.getInt(cursor, "Count");
        } finally {
            Utils.closeCursor(cursor);
        }
    }

    /**
     * European trial count for one hybrid and culture.
     */
    public int getTrialsEuropeCountForProduct(ProductItem.Type culture, int hybrId) {
        Cursor cursor = execute(format("SELECT COUNT(*) AS Count " +
                "FROM StatisticsDataEurope " +
                "WHERE CultureId = %d AND HybridId = %d", culture.getId(), hybrId));
        try {
            return Utils.getInt(cursor, "Count");
        } finally {
            Utils.closeCursor(cursor);
        }
    }

    /**
     * Trial count for all hybrids of one group. The placeholders take the culture id and then the
     * group id, in the order their clauses are appended.
     */
    public int getTrialsCountForGroup(ProductItem.Type culture, int groupId, Integer... years) {

        SelectionQueryBuilder builder = new SelectionQueryBuilder();
        builder.setTable("testStatistic");
        builder.addColumns("COUNT(*) AS Count");
        builder.appendLeftJoinEquals("Hybrids", "Hybrids.id", "testStatistic.HybridId");
        builder.appendWhere("testStatistic.Company = 'Pioneer'");
        builder.appendWhere("testStatistic.CultureId = %d");
        builder.appendWhere("Hybrids.HybridsGroupId = %d");
        builder.appendWhere("testStatistic.HybridId <> 0");
        builder.appendWhereIn("testStatistic.year", Arrays.asList(years), true);

        Cursor cursor = execute(builder.build(), culture.getId(), groupId);

        try {
            return Utils.getInt(cursor, "Count");
        } finally {
            Utils.closeCursor(cursor);
        }
    }

    /**
     * European trial count for all hybrids of one group in a culture.
     */
    public int getTrialsEuropeCountForGroup(ProductItem.Type culture, int groupId) {
        Cursor cursor = execute(format("SELECT COUNT(*) AS Count " +
                "FROM StatisticsDataEurope " +
                "LEFT JOIN Hybrids ON Hybrids.id = StatisticsDataEurope.HybridId " +
                "WHERE StatisticsDataEurope.CultureId = %d AND Hybrids.HybridsGroupId = %d", culture.getId(), groupId));
        try {
            return Utils.getInt(cursor, "Count");
        } finally {
            Utils.closeCursor(cursor);
        }
    }

    /**
     * Returns one row per hybrid with trials of the culture in the given years, with its group
     * data, sorted by group. The "Hybrids.id is not null" test drops trials whose hybrid is absent
     * from Hybrids, which the LEFT JOIN would otherwise keep with null group data.
     */
    public Cursor getTrialsForCulture(ProductItem.Type culture, Integer... years) {
        SelectionQueryBuilder builder = new SelectionQueryBuilder();
        builder.setTable("testStatistic");
        builder.addColumns("CultureId");
        builder.addColumns("HybridId");
        builder.addColumns("Hybrids.HybridsGroupId");
        builder.addColumns("HybridsGroup.Name AS HybridGroupName");
        builder.addColumns("HybridsGroup.LongName");
        builder.appendLeftJoinEquals("Hybrids", "Hybrids.id", "testStatistic.HybridId");
        builder.appendLeftJoinEquals("HybridsGroup", "Hybrids.HybridsGroupId", "HybridsGroup.id");

        builder.appendWhere("testStatistic.Company = 'Pioneer'");
        builder.appendWhere("testStatistic.CultureId = %d");
        builder.appendWhere("testStatistic.HybridId <> 0");
        builder.appendWhere("Hybrids.id is not null");
        builder.appendWhereIn("testStatistic.year", Arrays.asList(years), true);

        builder.groupByColumns("testStatistic.HybridId");
        builder.appendOrderByColumns("Hybrids.HybridsGroupId");

        return execute(builder.build(), culture.getId());
    }

    /**
     * The European version. The isOld = 0 test on the left-joined Hybrids drops old hybrids and
     * also trials without a matching hybrid.
     */
    public Cursor getTrialsForCultureEurope(ProductItem.Type culture) {

        String query = "SELECT CultureId, HybridId, Hybrids.HybridsGroupId, HybridsGroup.Name AS HybridGroupName, HybridsGroup.LongName " +
                "FROM StatisticsDataEurope " +
                "LEFT JOIN Hybrids ON HybridId = Hybrids.id " +
                "LEFT JOIN HybridsGroup ON Hybrids.HybridsGroupId = HybridsGroup.id " +
                "WHERE StatisticsDataEurope.CultureId = %d AND isOld = 0 " +
                "GROUP BY StatisticsDataEurope.HybridId " +
                "ORDER BY Hybrids.HybridsGroupId";
        return execute(format(query, culture.getId()));
    }


    /**
     * Id and coordinates of each trial of one hybrid for the fixed company.
     */
    public Cursor getTrialsForHybrid(int hybridId) {
        return execute("SELECT id, Longitude, Latitude FROM testStatistic "
                + "WHERE HybridId = %d AND Company = 'Pioneer' AND HybridId<>0", hybridId);
    }

    public Cursor getTrialsForHybridEurope(int hybridId) {
        return execute("SELECT id, Longitude, Latitude FROM StatisticsDataEurope "
                + "WHERE HybridId = %d", hybridId);
    }

    /**
     * Trial counts per region for the given hybrids, with Count holding the number of trials in
     * each region.
     */
    public Cursor getRegions(Integer... hybridIds) {
        SelectionQueryBuilder builder = new SelectionQueryBuilder();
        builder.addColumns("testStatistic.Region as Name", "COUNT(testStatistic.Region) AS Count");
        builder.setTable("testStatistic");
        builder.appendWhereInInt("HybridId", hybridIds);
        builder.appendWhere("HybridId<>0");
        builder.groupByColumns("testStatistic.Region");

        return execute(builder.build());
    }

    /**
     * Demo row counts per region, with the region name. The inner JOIN leaves out rows whose
     * RegionId has no Regions row.
     */
    public Cursor getDemoRegions() {
        SelectionQueryBuilder builder = new SelectionQueryBuilder();
        builder.addColumns("DemoStatisticsData.RegionId", "Regions.Name", "COUNT(DemoStatisticsData.RegionId) AS Count");
        builder.setTable("DemoStatisticsData");
        builder.appendJoinEquals("Regions", "Regions.id", "DemoStatisticsData.RegionId");
        builder.groupByColumns("DemoStatisticsData.RegionId");

        return execute(builder.build());
    }

    /**
     * Counts, per region, hybrid 1's trials at a location and culture where hybrid 2 was also
     * tested. The subquery groups hybrid 2's rows by coordinates, so several hybrid-2 trials at
     * one spot still match once. If hybrid 1 has trials at A, A and B and hybrid 2 only at A, A's
     * region gets 2.
     */
    public Cursor getRegionsForCompare(int hybrId1, int hybrId2) {
        String query = "SELECT Others.Region as Name, COUNT(Others.District) AS Count FROM testStatistic AS Others\n" +
                "JOIN (\n" +
                "SELECT CultureId, Longitude, Latitude FROM testStatistic WHERE HybridId = %2$d GROUP BY Longitude, Latitude\n" +
                ") AS H ON H.Latitude = Others.Latitude AND H.Longitude = Others.Longitude AND H.CultureId = Others.CultureId\n" +
                "WHERE HybridId = %1$d\n" +
                " GROUP BY Others.Region";
        return execute(format(query, hybrId1, hybrId2));
    }

    public Cursor getDistricts(TrialManualZoneSelectionFragment.Region region, Integer... hybridIds) {
        SelectionQueryBuilder builder = new SelectionQueryBuilder();
        builder.addColumns("testStatistic.District as Name", "COUNT(testStatistic.District) AS Count");
        builder.setTable("testStatistic");
        builder.appendWhereEqualsString("testStatistic", "Region", region.mName);
        builder.appendWhereInInt("HybridId", hybridIds);
        builder.appendWhere("HybridId<>0");
        builder.groupByColumns("testStatistic.District");

        return execute(builder.build());
    }

    /**
     * The district-level version of getRegionsForCompare, limited to one region whose name is
     * inserted as quoted text.
     */
    public Cursor getDistrictsForCompare(TrialManualZoneSelectionFragment.Region region, int hybrId1, int hybrId2) {
        String query = "SELECT Others.District as Name, COUNT(Others.District) AS Count FROM testStatistic AS Others\n" +
                "JOIN (\n" +
                "SELECT CultureId, Longitude, Latitude FROM testStatistic WHERE HybridId = %2$d GROUP BY Longitude, Latitude\n" +
                ") AS H ON H.Latitude = Others.Latitude AND H.Longitude = Others.Longitude AND H.CultureId = Others.CultureId\n" +
                "WHERE HybridId = %1$d\n" +
                " AND Others.Region = '%3$s' GROUP BY Others.District";
        return execute(format(query, hybrId1, hybrId2, region.mName));
    }

    /**
     * Hybrids of a culture with trials in the given years, one row each, named from the trial
     * table's Hybrid column.
     */
    public Cursor getProductsWithTrialsForType(ProductItem.Type culture, Integer... years) {

        SelectionQueryBuilder builder = new SelectionQueryBuilder();
        builder.setTable("testStatistic");
        builder.addColumns("HybridId");
        builder.addColumns("testStatistic.Hybrid as Name");
        builder.appendLeftJoinEquals("Hybrids", "Hybrids.id", "testStatistic.HybridId");
        builder.appendWhere("testStatistic.Company = 'Pioneer'");
        builder.appendWhere("testStatistic.CultureId = %d");
        builder.appendWhere("testStatistic.HybridId <> 0");
        builder.appendWhereIn("testStatistic.year", Arrays.asList(years), true);

        builder.groupByColumns("testStatistic.HybridId");

        return execute(builder.build(), culture.getId());
    }

    /**
     * Non-old European hybrids with trials for a culture, named from Hybrids.
     */
    public Cursor getProductsEuropeWithTrialsForType(ProductItem.Type culture) {
        return execute(format("SELECT HybridId, Hybrids.Name\n" +
                "FROM StatisticsDataEurope\n" +
                "JOIN Hybrids ON Hybrids.id = HybridId\n" +
                "WHERE CultureId = %d AND isOld = 0 " +
                "GROUP BY HybridId", culture.getId()));
    }

    /**
     * Returns the number of targetHybridId's trials held at locations and a culture where
     * selectedHybridId was tested, optionally limited to the given experiment types. A null or
     * empty types list adds no type filter.
     */
    public int getProductsWithSameTrialLocationsCount(int selectedHybridId, int targetHybridId,
                                                      ProductItem.Type cultureType,
                                                      TrialsChartsFragment.ZoneArguments zoneArguments,
                                                      List<Integer> types) {
        SelectionQueryBuilder builder = getProductsWithSameTrialLocationsBuilder(selectedHybridId, cultureType, zoneArguments);
        builder.appendWhereEquals("StatTable.HybridId", targetHybridId);

        if (types != null && types.size() > 0) {
            builder.appendWhereInInt("StatTable.TypeExperience", types);
        }

        Cursor cursor = execute(builder.build());
        try {
            // No shared location gives no group at all, which counts as none.
            return cursor.getCount() == 0 ? 0 : Utils.getInt(cursor, "HybridTrialsCount");
        } finally {
            Utils.closeCursor(cursor);
        }
    }

    /**
     * For each other hybrid, counts its trials that share a location and culture with the selected
     * hybrid, narrowed by the zone arguments when they are given.
     */
    public Cursor getProductsWithSameTrialLocations(int selectedHybridId,
                                                    ProductItem.Type cultureType,
                                                    TrialsChartsFragment.ZoneArguments zoneArguments) {
        SelectionQueryBuilder builder = getProductsWithSameTrialLocationsBuilder(selectedHybridId, cultureType, zoneArguments);
        return execute(builder.build());
    }

    /**
     * The European version of getProductsWithSameTrialLocations.
     */
    public Cursor getEuropeProductsWithSameTrialLocations(int selectedHybridId,
                                                          ProductItem.Type cultureType,
                                                          TrialsChartsFragment.ZoneArguments zoneArguments) {
        SelectionQueryBuilder builder = getEuropeProductsWithSameTrialLocationsBuilder(selectedHybridId, cultureType, zoneArguments);
        return execute(builder.build());
    }

    /**
     * Builds the shared-location query over StatisticsDataEurope. TargetTable holds each location
     * of the selected hybrid once; StatTable rows at those coordinates and culture are joined to
     * it. The selected hybrid itself and old hybrids are left out, and rows are counted per
     * hybrid.
     */
    @NonNull
    private SelectionQueryBuilder getEuropeProductsWithSameTrialLocationsBuilder(int selectedHybridId, ProductItem.Type cultureType, TrialsChartsFragment.ZoneArguments zoneArguments) {
        SelectionQueryBuilder builder;
        if (zoneArguments != null) {
            // With zone arguments, the builder starts pre-filled from them using this table's
            // coordinate and DistrictId columns; without them it starts empty.
            builder = TrialsChartBaseFragment.getArgsReadyBuilder(zoneArguments, "StatTable.Longitude", "StatTable.Latitude", "StatTable.DistrictId");
        } else {
            builder = new SelectionQueryBuilder();
        }

        builder.addColumns(
                "StatTable.HybridId",
                "Hybrids.Name",
                "COUNT(StatTable.HybridId) AS HybridTrialsCount"
        );
        builder.setTable("StatisticsDataEurope AS StatTable");
        SelectionQueryBuilder targetBuilder = new SelectionQueryBuilder();
        targetBuilder.addColumns(
                "Latitude",
                "Longitude",
                "CultureId",
                "HybridId");
        // Locations are taken from StatisticsDataEurope, the same table as the rows counted.
        targetBuilder.setTable("StatisticsDataEurope");
        targetBuilder.appendWhereEquals("HybridId", selectedHybridId);
        targetBuilder.appendWhereEquals("CultureId", cultureType.getId());
        // Grouping by coordinates leaves one target row per location, so a location where the
        // selected hybrid was tested twice does not double another hybrid's count.
        targetBuilder.groupByColumns("Latitude", "Longitude");
        builder.appendJoin("JOIN (" + targetBuilder.build() + ") AS TargetTable ON "
                + "StatTable.Latitude"
                + " = " + "TargetTable.Latitude"
                + " AND "
                + "StatTable.Longitude"
                + " = " + "TargetTable.Longitude"
                + " AND "
                + "StatTable.CultureId"
                + " = " + "TargetTable.CultureId");
        // An inner join, so trial rows whose hybrid is missing from Hybrids are not counted.
        builder.appendJoinEquals("Hybrids", "Hybrids.id", "StatTable.HybridId");
        builder.appendWhere("StatTable.HybridId != "
                + "TargetTable.HybridId");
        builder.appendWhere("isOld = " + 0);
        builder.groupByColumns("StatTable.HybridId");
        builder.appendOrderByColumns("StatTable.HybridId ASC");
        return builder;
    }

    /**
     * The same construction over testStatistic, using the District column for zone filtering.
     * Instead of an isOld test, it checks that neither side has hybrid id 0.
     */
    @NonNull
    private SelectionQueryBuilder getProductsWithSameTrialLocationsBuilder(int selectedHybridId, ProductItem.Type cultureType, TrialsChartsFragment.ZoneArguments zoneArguments) {
        SelectionQueryBuilder builder;
        if (zoneArguments != null) {
            builder = TrialsChartBaseFragment.getArgsReadyBuilder(zoneArguments, "StatTable.Longitude", "StatTable.Latitude", "StatTable.District");
        } else {
            builder = new SelectionQueryBuilder();
        }

        builder.addColumns(
                "StatTable.HybridId",
                "Hybrids.Name",
                "COUNT(StatTable.HybridId) AS HybridTrialsCount"
        );
        builder.setTable("testStatistic" + " AS " + "StatTable");
        SelectionQueryBuilder targetBuilder = new SelectionQueryBuilder();
        targetBuilder.addColumns(
                "Latitude",
                "Longitude",
                "CultureId",
                "HybridId");
        targetBuilder.setTable("testStatistic");
        targetBuilder.appendWhereEquals("HybridId", selectedHybridId);
        targetBuilder.appendWhereEquals("CultureId", cultureType.getId());
        // As in the European builder, one target row per location keeps the counts from doubling.
        targetBuilder.groupByColumns("Latitude", "Longitude");
        builder.appendJoin("JOIN (" + targetBuilder.build() + ") AS TargetTable ON "
                + "StatTable.Latitude"
                + " = " + "TargetTable.Latitude"
                + " AND "
                + "StatTable.Longitude"
                + " = " + "TargetTable.Longitude"
                + " AND "
                + "StatTable.CultureId"
                + " = " + "TargetTable.CultureId");
        builder.appendJoinEquals("Hybrids", "Hybrids.id", "StatTable.HybridId");
        builder.appendWhere("StatTable.HybridId != "
                + "TargetTable.HybridId");
        builder.appendWhere("StatTable.HybridId <> " + 0);
        builder.appendWhere("TargetTable.HybridId <> " + 0);
        builder.groupByColumns("StatTable.HybridId");
        builder.appendOrderByColumns("StatTable.HybridId ASC");
        return builder;
    }

    /**
     * Maps a hybrid's culture id to a product type through ProductItem.Type.valueOf on the first
     * row, closing the cursor in finally.
     */
    public ProductItem.Type getTypeForProduct(int productId) {
        Cursor cursor = execute(format("SELECT CulturesId FROM Hybrids WHERE id = " + productId));
        try {
            return ProductItem.Type.valueOf(Utils.getInt(cursor, "CulturesId"));
        } finally {
            Utils.closeCursor(cursor);
        }
    }

    /**
     * The same mapping from testStatistic, using the culture of the hybrid's first trial row.
     */
    public ProductItem.Type getTypeForProductTestStatistic(int productId) {
        Cursor cursor = execute(format("SELECT CultureId FROM testStatistic WHERE HybridId = " + productId));
        try {
            return ProductItem.Type.valueOf(Utils.getInt(cursor, "CultureId"));
        } finally {
            Utils.closeCursor(cursor);
        }
    }

    /**
     * Returns a hybrid's name from Hybrids, closing the cursor in finally.
     */
    public String getNameForProduct(int productId) {
        Cursor cursor = execute(format("SELECT Name FROM Hybrids WHERE id = " + productId));
        try {
            return Utils.getString(cursor, "Name");
        } finally {
            Utils.closeCursor(cursor);
        }
    }

    /**
     * Returns the name as written in the trial table's Hybrid column, from the hybrid's first
     * trial row.
     */
    public String getNameForProductFromTestStatistic(int productId) {
        Cursor cursor = execute(format("SELECT Hybrid FROM testStatistic WHERE HybridId = " + productId));
        try {
            return Utils.getString(cursor, "Hybrid");
        } finally {
            Utils.closeCursor(cursor);
        }
    }

    /**
     * Returns SQL text, not a cursor: hybridId's trials for the fixed company at locations and
     * cultures where hybridId2 was tested. %1$s and %2$s are filled by position.
     */
    public String getSelectTrialsSameByGps(int hybridId, int hybridId2){
        String query = "SELECT Others.* FROM testStatistic AS Others\n" +
                "JOIN (\n" +
                "SELECT CultureId, Longitude, Latitude FROM testStatistic WHERE HybridId = %2$s GROUP BY Longitude, Latitude\n" +
                ") AS H1 ON H1.Latitude = Others.Latitude AND H1.Longitude = Others.Longitude AND H1.CultureId = Others.CultureId\n" +
                "WHERE HybridId = %1$s AND HybridId <> 0 AND Company = 'Pioneer'\n ";
                return format(query, hybridId, hybridId2);
    }
    /**
     * The European text version, without the company filter.
     */
    public String getSelectTrialsEroupeSameByGps(int hybridId, int hybridId2){
        String query = "SELECT Others.* FROM StatisticsDataEurope AS Others\n" +
                "JOIN (\n" +
                "SELECT CultureId, Longitude, Latitude FROM StatisticsDataEurope WHERE HybridId = %2$s GROUP BY Longitude, Latitude\n" +
                ") AS H1 ON H1.Latitude = Others.Latitude AND H1.Longitude = Others.Longitude AND H1.CultureId = Others.CultureId\n" +
                "WHERE HybridId = %1$s\n";
        return format(query, hybridId, hybridId2);
    }

    /**
     * Unites both directions and wraps them in parentheses so the text can stand as a subquery.
     * UNION drops rows that appear in both halves.
     */
    public String getSelectedTrialsSameByGpsUnion(int hybridId, int hybridId2) {
        return "(" + getInstance().getSelectTrialsSameByGps(hybridId, hybridId2) + " UNION "+
                getInstance().getSelectTrialsSameByGps(hybridId2, hybridId) + ")";
    }

    /**
     * Runs the one-direction text through execute, so the cursor is already on its first row.
     */
    public Cursor getTrialsSameByGps(int hybridId, int hybridId2) {
        return execute(getSelectTrialsSameByGps(hybridId, hybridId2));
    }

    public Cursor getTrialsEroupeSameByGps(int hybridId, int hybridId2) {
        return execute(getSelectTrialsEroupeSameByGps(hybridId, hybridId2));
    }

    /**
     * One trial row by id, already on its first row.
     */
    public Cursor getTrialById(int id) {
        return execute("SELECT * FROM testStatistic WHERE id = %d", id);
    }

    public Cursor getTrialEuropeById(int id) {
        return execute("SELECT * FROM StatisticsDataEurope WHERE id = %d", id);
    }

    /**
     * Returns the group name of one hybrid. The inner JOIN gives no row for a hybrid without a
     * group.
     */
    public String getGroupNameForProduct(int productId) {
        Cursor cursor = null;
        try {
            String query = "SELECT HybridsGroup.Name\n" +
                    "FROM Hybrids \n" +
                    "JOIN HybridsGroup ON HybridsGroup.id = Hybrids.HybridsGroupId\n" +
                    "WHERE Hybrids.id = %d";
            cursor = execute(query, productId);
            return Utils.getString(cursor, "Name");
        } finally {
            Utils.closeCursor(cursor);
        }
    }

    /**
     * One row per trial location for a culture, with the culture and a hybrid name from that
     * location.
     */
    public Cursor getHiddenTrialsByCultureId(int cultureType) {
        SelectionQueryBuilder builder = new SelectionQueryBuilder();
        builder.setTable("testStatistic");
        builder.addColumns("Latitude", "Longitude", "CultureId", "Hybrid");
        builder.appendWhere("CultureId = " + cultureType);
        builder.groupByColumns("Latitude", "Longitude");
        return execute(builder.build());
    }

    /**
     * Returns region groups from a fixed id list in ord order, each carrying its regions sorted by
     * name. Each group row runs its own getRegionByGroup query.
     */
    public List<GroupModel> getRegionsAll() {

        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_REGIONS_GROUPS);
        String[] visibleColumns = new String[]{
                "id",
                "Name",
                "ord",
        };
        String where = "id IN (1,2,3,7,8)";

        String order = "ord" + SORT_ASC;

        Cursor c = qb.query(db, visibleColumns, where, null, null, null, order);
        return CursorUtils.toList(c, new CursorUtils.CursorConsumer<GroupModel>() {
            @Override
            public GroupModel consumeRow(Cursor cu) {
                // The inner consumer's parameter shadows the outer cursor, so Name and id here
                // come from the region row.
                ArrayList<RegionModel> regions = CursorUtils.toList(getRegionByGroup(Utils.getInt(cu, "id")), new CursorUtils.CursorConsumer<RegionModel>() {
                    @Override
                    public RegionModel consumeRow(Cursor cu) {
                        String name = Utils.getString(cu, "Name");
                        int id = Utils.getInt(cu, "id");
                        return new RegionModel(id, name);
                    }

                });
                // Read after the regions are built, this time from the outer group row.
                String name = Utils.getString(cu, "Name");
                int id = Utils.getInt(cu, "id");
                return new GroupModel(id, name, regions);
            }
        });
    }
}
