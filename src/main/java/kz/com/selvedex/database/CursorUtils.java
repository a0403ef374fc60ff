/*
 * Helpers that walk every row of a Cursor from the start, either handing each row to a callback or
 * collecting non-null mapped values into a list. By default the cursor is closed afterwards, even
 * when the callback throws.
 */
package kz.com.selvedex.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import kz.com.selvedex.util.Utils;

public class CursorUtils {
    private CursorUtils() {
    }

    public static List<String> listRows(Cursor cursor, String columnName) {
        // Looked up once outside the loop. getColumnIndex returns -1 for a missing column.
        final int columnIndex = cursor.getColumnIndex(columnName);

        return toList(cursor, new CursorConsumer<String>() {
            @Override
            public String consumeRow(Cursor cursor) {
                return cursor.getString(columnIndex);
            }
        });
    }

    public static void iterate(Cursor cursor, CursorIterator iterator) {
        iterate(cursor, iterator, true);
    }

    public static void iterate(Cursor cursor, CursorIterator iterator, boolean closeCursor) {
        try {
            // Rewinds first, so all rows are visited even if the cursor was already moved.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                iterator.consumeRow(cursor);
            }
        } finally {
            if (closeCursor) {
                Utils.closeCursor(cursor);
            }
        }
    }

    public static <T> ArrayList<T> toList(Cursor cursor, CursorConsumer<T> consumer) {
        return toList(cursor, consumer, true);
    }

    public static <T> ArrayList<T> toList(Cursor cursor, CursorConsumer<T> consumer, boolean closeCursor) {
        ArrayList<T> list = new ArrayList<>();
        try {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                T value = consumer.consumeRow(cursor);
                // A consumer can skip a row by returning null, so the list may be shorter than the
                // row count.
                if (value != null) {
                    list.add(value);
                }
            }
        } finally {
            if (closeCursor) {
                Utils.closeCursor(cursor);
            }
        }
        return list;
    }

    public interface CursorConsumer<T> {
        T consumeRow(Cursor cursor);
    }

    public interface CursorIterator {
        void consumeRow(Cursor cursor);
    }
}
