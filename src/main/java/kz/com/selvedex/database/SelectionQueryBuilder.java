/*
 * Builds the text of a SQL SELECT statement piece by piece. Callers set the table and add columns,
 * joins, WHERE fragments, GROUP BY and ORDER BY entries in any order. build() then writes them out
 * in fixed SQL clause order. WHERE fragments go into one shared StringBuilder, and a fragment
 * counter decides whether an AND or OR connector comes before the next one. Static makeSet helpers
 * turn lists into parenthesised value sets for IN clauses.
 */
package kz.com.selvedex.database;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SelectionQueryBuilder {

    /**
     * Separator that qualifies a column with its table: "stage" + DEL + "id" gives "stage.id".
     */
    public static final String DEL = ".";
    /**
     * Holds only the WHERE body, without the keyword. Connectors are written into it as each
     * fragment arrives.
     */
    private StringBuilder mWhereBuilder;
    /**
     * Only compared with zero, to decide whether a connector must come before the next fragment.
     * Any fragment type increments it, and an empty IN list does not.
     */
    private int mWhereClauseCount;

    private List<String> mColumns;
    private List<String> mJoins;
    private List<String> mGroupByColumns;
    private List<String> mOrderByColumns;
    private String mTable;

    public SelectionQueryBuilder() {
        mWhereBuilder = new StringBuilder();
        mColumns = new ArrayList<>();
        mJoins = new ArrayList<>();
        mGroupByColumns = new ArrayList<>();
        mOrderByColumns = new ArrayList<>();
    }

    /**
     * Only column1 is qualified with its table. column2 is passed through unchanged, so it must
     * already be qualified or unambiguous.
     */
    public void appendJoinEquals(String table, String column1Table, String column1, String
            column2) {
        appendJoinEquals(table, column1Table + DEL + column1, column2);
    }

    public void appendJoinEquals(String table, String column1Table, String column1, String
            column2Table, String column2) {
        appendJoinEquals(table, column1Table + DEL + column1, column2Table + DEL + column2);
    }

    /**
     * leftColumn and rightColumn are full column expressions for the ON equality, e.g.
     * "A.id = B.aId".
     */
    public void appendJoinEquals(String table, String leftColumn, String rightColumn) {
        mJoins.add("JOIN " + table + " ON " + leftColumn + " = " + rightColumn);
    }

    /**
     * The text is stored as is, so the caller supplies the whole clause including its JOIN
     * keyword. build() writes joins one per line in insertion order.
     */
    public void appendJoin(String join) {
        mJoins.add(join);
    }

    public void appendLeftJoinEquals(String table, String leftColumn, String rightColumn) {
        mJoins.add("LEFT JOIN " + table + " ON " + leftColumn + " = " + rightColumn);
    }

    /**
     * Joins with a SQL LIKE instead of equality, so rightColumn may hold wildcard patterns.
     */
    public void appendLeftJoinLike(String table, String leftColumn, String rightColumn) {
        mJoins.add("LEFT JOIN " + table + " ON " + leftColumn + " like " + rightColumn);
    }

    public void setTable(String table) {
        mTable = table;
    }

    /**
     * Adds "table.*", which selects every column of that table.
     */
    public void addColumnsFrom(String table) {
        addColumns(table + ".*");
    }

    public void clearColumns() {
        mColumns.clear();
    }

    public void addColumns(String... columns) {
        mColumns.addAll(Arrays.asList(columns));
    }

    public void groupByColumns(String... columns) {
        mGroupByColumns.addAll(Arrays.asList(columns));
    }

    /**
     * Uses Locale.US so that numbers are formatted the same on every device. For example, ("%s >
     * %d", "ord", 3) appends "ord > 3".
     */
    public void appendWhere(String format, Object... args) {
        appendWhere(String.format(Locale.US, format, args));
    }

    public void appendWhere(String where) {
        ensureAndAppended();
        mWhereBuilder.append(where);
        mWhereClauseCount++;
    }

    /**
     * No parentheses are added, so normal SQL precedence applies. appendWhere("a"),
     * appendWhere("b"), appendWhereOr("c") yields "a AND b OR c", which means (a AND b) OR c.
     */
    public void appendWhereOr(String where) {
        ensureORAppended();
        mWhereBuilder.append(where);
        mWhereClauseCount++;
    }

    /**
     * The value's text is placed between single quotes as is. For example, ("t", "name", "rice")
     * appends "t.name = 'rice'".
     */
    public void appendWhereEqualsString(String table, String column, Object value) {
        appendWhereEquals(table, column, "'" + value + "'");
    }

    public void appendWhereEquals(String table, String column, Object value) {
        appendWhere(table + DEL + column + " = " + value);
    }

    public void appendWhereEquals(String column, Object value) {
        appendWhere(column + " = " + value);
    }


    public void appendWhereIn(String column, List<String> in) {
        appendWhereIn(column, in, true);
    }

    public void appendWhereInInt(String column, Integer... in) {
        appendWhereIn(column, Arrays.asList(in), false);
    }

    public void appendWhereInInt(String column, List<Integer> in) {
        appendWhereIn(column, in, false);
    }

    /**
     * An empty list returns before any text is written, so no "IN ()" appears and the counter
     * stays unchanged. For example, "id" with [1, 2] and no quotes appends "id IN (1,2)".
     */
    public void appendWhereIn(String column, List<?> in, boolean appendQuotes) {
        if (in.size() == 0) {
            return;
        }

        ensureAndAppended();

        mWhereBuilder.append(column).append(" IN ");

        String set = makeSet(appendQuotes, in);
        mWhereBuilder.append(set);
        mWhereClauseCount++;
    }

    /**
     * The connector is written only when a fragment already exists, so the first fragment never
     * starts with AND.
     */
    private void ensureAndAppended() {
        if (mWhereClauseCount != 0) {
            mWhereBuilder.append(" AND ");
        }
    }

    private void ensureORAppended() {
        if (mWhereClauseCount != 0) {
            mWhereBuilder.append(" OR ");
        }
    }

    public void appendOrderByColumns(String... columns) {
        for (String column : columns) {
            mOrderByColumns.add(column);
        }
    }


    /**
     * Throws IllegalStateException when no column was added. Builder state is not reset, so a
     * later call returns the same query plus anything added since.
     */
    public String build() {

        if (mColumns.size() == 0) {
            throw new IllegalStateException("No columns added.");
        }

        String query = "SELECT " + concatenate(mColumns, ", ", false) + " FROM " + mTable + " \n";

        query += concatenate(mJoins, "\n", false);

        String where = mWhereBuilder.toString();

        // An empty builder means no WHERE fragment was added, so the WHERE keyword is left out
        // entirely.
        if (!TextUtils.isEmpty(where)) {
            query += "\nWHERE " + where;
        }

        if (mGroupByColumns.size() != 0) {
            query += "\nGROUP BY ";
            query += concatenate(mGroupByColumns, ", ", false);
        }

        if (mOrderByColumns.size() != 0) {
            query += "\nORDER BY ";
            query += concatenate(mOrderByColumns, ", ", false);
        }

        return query;
    }

    /**
     * Returns the WHERE body without the keyword, padded with a space on each side. With no
     * fragments it returns two spaces.
     */
    public String buildWhere() {
        return " " + mWhereBuilder.toString() + " ";
    }

    public static String makeSet(String... in) {
        return makeSet(Arrays.asList(in));
    }

    public static String makeSet(List<String> in) {
        return makeSet(true, in);
    }

    public static String makeIntSet(Integer... in) {
        return makeIntSet(Arrays.asList(in));
    }

    public static String makeIntSet(List<Integer> in) {
        return makeSet(false, in);
    }

    /**
     * makeSet(true, ["a", "b"]) gives "('a','b')". An empty list gives "()".
     */
    public static String makeSet(boolean appendQuotes, List<?> in) {
        return "(" + concatenate(in, ",", appendQuotes) + ")";
    }

    /**
     * Puts the delimiter after every element except the last by comparing the running index with
     * in.size() - 1. For example, [x, y, z] with "," gives "x,y,z". With appendQuotes, each
     * element is wrapped in single quotes before the delimiter.
     */
    private static String concatenate(List<?> in, String delim, boolean appendQuotes) {
        StringBuilder str = new StringBuilder();

        int index = 0;
        for (Object string : in) {
            if (appendQuotes) {
                str.append('\'');
            }
            str.append(string);
            if (appendQuotes) {
                str.append('\'');
            }

            if (index != in.size() - 1) {
                str.append(delim);
            }
            index++;
        }
        return str.toString();
    }
}
