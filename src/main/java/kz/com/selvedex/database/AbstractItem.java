/*
 * Base for items built from the current Cursor row. Reads id and ItemName, reads New only when
 * that column exists (otherwise it stays false), then lets the subclass fill mFeatures. Instances
 * are Serializable, so their Feature entries must be too.
 */
package kz.com.selvedex.database;

import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kz.com.selvedex.util.Utils;

public abstract class AbstractItem implements Serializable {
    public int mId;
    public String mName;
    public boolean mNew = false;
    public List<Feature> mFeatures = new ArrayList<>();

    public AbstractItem(Cursor cursor) {
        mId = Utils.getInt(cursor, "id");
        mName = Utils.getString(cursor, "ItemName");
        if (cursor.getColumnIndex("New") != -1) {
            mNew = Utils.getBool(cursor, "New");
        }
        // Called from the constructor, so subclass field initializers have not run yet when
        // readFeatures executes.
        readFeatures();
    }

    protected abstract void readFeatures();

    @Override
    public String toString() {
        return "AbstractItem{" +
                "mId=" + mId +
                ", mName='" + mName + '\'' +
                ", mFeatures=" + mFeatures +
                '}';
    }
}
