/*
 * Turns a cursor of product rows into a list of ProductItem objects, handing CursorUtils.toList a
 * consumer that maps one row at a time.
 */
package kz.com.selvedex.util;

import android.database.Cursor;

import java.util.ArrayList;

import kz.com.selvedex.database.CursorUtils;
import kz.com.selvedex.database.ProductItem;

public class DatabaseUtils {

    /*-------------------------- Constructors -------------------------*/

    private DatabaseUtils() {

    }

    /*-------------------------- Static methods -----------------------*/

    public static ArrayList<ProductItem> toProducts(Cursor cursor, final ProductItem.Product product) {
        return CursorUtils.toList(cursor, new CursorUtils.CursorConsumer<ProductItem>() {
            @Override
            public ProductItem consumeRow(Cursor cursor) {
                // Each item takes the row's id column and the product passed to toProducts, so
                // every item shares that same product value.
                return new ProductItem(Utils.getInt(cursor, "id"), product);
            }
        });
    }

}
