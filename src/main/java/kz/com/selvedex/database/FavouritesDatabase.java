/*
 * SQLite store of favourite products, one row per product id plus a type code (0 hybrid, 1
 * inoculant). init must run before getInstance, which returns null until then. Every type other
 * than Inoculant is stored as 0, so getItems reads those rows back only as Product.Hybrid.
 */
package kz.com.selvedex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.List;

import kz.com.selvedex.util.Utils;

public class FavouritesDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "favourites";
    private static final String DATABASE_NAME = "favourites.db";
    private static final int DATABASE_VERSION = 3;
    private static final String COL_ID = "id";
    private static final String COL_HYBRID_ID = "product_id";
    public static final String COL_TYPE = "type";
    public static final int TYPE_HYBRID = 0;
    public static final int TYPE_INOCULANT = 1;
    public static FavouritesDatabase mInstance;

    public static void init(Context context) {
        mInstance = new FavouritesDatabase(context);
        Log.w("FavouritesDatabase", "Inited");
    }

    public static FavouritesDatabase getInstance() {
        return mInstance;
    }

    public FavouritesDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is an INTEGER PRIMARY KEY and gets an automatic row id, so nothing stops two rows
        // with the same product_id and type.
        db.execSQL("CREATE TABLE " + TABLE
                + " (" + COL_ID + " INTEGER PRIMARY KEY, " + COL_HYBRID_ID + " INTEGER, " + COL_TYPE + " INTEGER)");
    }

    /**
     * Inserts without checking for an existing row. A second add of the same pair makes
     * isFavourite throw.
     */
    public void addProduct(int id, ProductItem.Type type) {
        ContentValues columnValues = new ContentValues();
        columnValues.put(COL_HYBRID_ID, id);
        columnValues.put(COL_TYPE, typeToInt(type));
        getWritableDatabase().insert(TABLE, null, columnValues);
    }

    private int typeToInt(ProductItem.Type type) {
        // For example, HybridCorn and HybridSunflower both map to 0 and only Inoculant maps to 1.
        return type == ProductItem.Type.Inoculant ? TYPE_INOCULANT : TYPE_HYBRID;
    }

    private ProductItem.Product intToProduct(int type) {
        return type == TYPE_INOCULANT ? ProductItem.Product.Inoculant : ProductItem.Product.Hybrid;
    }

    /**
     * Empty, so moving to a newer DATABASE_VERSION leaves the existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    public void removeHybrid(int id, ProductItem.Type type) {
        // Deletes every row matching the id and type code, so duplicates go too.
        getWritableDatabase().delete(TABLE, COL_HYBRID_ID + " = " + id + " AND " + COL_TYPE + " = " + typeToInt(type), null);
    }

    public boolean isFavourite(int id, ProductItem.Type type) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COL_HYBRID_ID, COL_TYPE}, COL_HYBRID_ID + " = " + id + " AND " + COL_TYPE + " = " + typeToInt(type), null,
                null, null, null);
        try {
            // Zero rows means not a favourite, one means favourite, and more than one throws. The
            // cursor is still closed in finally.
            if (cursor.getCount() > 1) {
                throw new RuntimeException("Having more that one result for item id: " + id + ", type " + type );
            }
            return cursor.getCount() == 1;
        } finally {
            Utils.closeCursor(cursor);
        }
    }

    public List<ProductItem> getItems() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + TABLE, null);
        // CursorUtils.toList closes the cursor once every row is mapped.
        return CursorUtils.toList(cursor, new CursorUtils.CursorConsumer<ProductItem>() {
            @Override
            public ProductItem consumeRow(Cursor cursor) {
                int id = Utils.getInt(cursor, COL_HYBRID_ID);
                int typeNumber = Utils.getInt(cursor, COL_TYPE);
                return new ProductItem(id, intToProduct(typeNumber));
            }
        });
    }
}
