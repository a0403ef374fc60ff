/*
 * Holds one tech row (image name, display name, id and sort order) read from a cursor, and
 * resolves its image name to a drawable resource id.
 */
package kz.com.selvedex.database;

import android.content.Context;
import android.database.Cursor;

import kz.com.selvedex.util.Utils;

public class Tech {
    private String mImageName;
    private String mName;
    private int mId;
    private int mOrd;

    /**
     * Sets only the image name, leaving mName null and the id and order at 0.
     */
    public Tech(String name){
        mImageName = name;
    }

    protected Tech(){
    }

    public Tech( Cursor cursor) {
        mImageName = Utils.getString(cursor, "Image");
        mOrd = Utils.getInt(cursor, "ord");
        mName = Utils.getString(cursor, "Name");
        mId = Utils.getInt(cursor, "id");
    }

    /**
     * Lower-cases the name because Android resource names are lower case. A null mImageName, as
     * after the no-argument constructor, throws NullPointerException.
     */
    public int getDrawableId(Context context) {
        return Utils.getDrawableIdByName(context,mImageName.toLowerCase());
    }

    public int getId() {
        return mId;
    }

    public int getOrd() {
        return mOrd;
    }

    public String getName() {
        return mName;
    }
}
