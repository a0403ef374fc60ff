/*
 * Loads one hybrid or inoculant from the database singleton when constructed and keeps it as a
 * serializable value. The constructor fetches the feature list, then reads names, tagline, link
 * and, for hybrids, the new flag and culture id from the first row of a short-info cursor. It then
 * asks for the ripeness of the resolved type. Techs are fetched only on the first getTechs call.
 */
package kz.com.selvedex.database;

import android.database.Cursor;

import java.io.Serializable;
import java.util.List;

import kz.com.selvedex.util.Utils;

public class ProductItem implements Serializable {
    public enum TrialType {
        Demo,
        SBS,
        Trades
    }

    public enum Product {
        Hybrid("Hybrids"),
        Inoculant("Inoculants");
        private String mTable;
        Product(String table) {
            mTable = table;
        }
        public String getTable() {
            return mTable;
        }
    }

    /**
     * Each hybrid id matches the culture id read from a hybrid row; the ripeness column is null
     * for HybridPareArdent and Inoculant.
     */
    public enum Type {
        HybridSunflower(1, "SunHybrids", PioneerColumns.VEGET_PERIOD),
        HybridCorn(2, "CornHybrids", PioneerColumns.FAO_UNITS),
        HybridPareArdent(3, "PareArdentHybrids", null),
        HybridPareWinter(4, "PareWinterHybrids", PioneerColumns.PARE_WINTER_RIPENESS),
        Inoculant(100, "Inoculants", null);
        private int mId;
        private String mTable;
        private String mRipenessColumn;

        Type(int id, String table, String ripenessColumn) {
            mId = id;
            mTable = table;
            mRipenessColumn = ripenessColumn;
        }
        
        public int getId() {
            return mId;
        }

        /**
         * Linear scan over values(), e.g. 3 returns HybridPareArdent; an unknown id throws
         * IllegalArgumentException, which escapes the constructor after the cursor is closed.
         */
        static public Type valueOf(int id) {
            for (Type type: Type.values()) {
                if (type.getId() == id) {
                    return type;
                }
            }
            throw new IllegalArgumentException("No such id: " + id);
        }

        String getRipenessColumn() {
            return mRipenessColumn;
        }

        String getTable() {
            return mTable;
        }

        /**
         * Inoculant maps to Product.Inoculant and every hybrid type to Product.Hybrid.
         */
        public Product getProduct() {
            return this == Inoculant? Product.Inoculant: Product.Hybrid;
        }
    }

    private int mId;
    private List<Feature> mFeatures;
    private String mTagline;
    private String mLink;
    private Type mType;
    private String mNameUa;
    private String mName;
    private boolean mNew;
    private int mRipeness = -1;
    private List<Tech> mTechs;

    /**
     * Order matters: mType must be set from the cursor before the ripeness query, which needs it,
     * and the finally block closes the cursor even when Type.valueOf throws.
     */
    public ProductItem(int id, Product product) {
        mId = id;
        boolean isInoculant = product == Product.Inoculant;
        mFeatures = isInoculant ?
                PioneerDatabase.getInstance().getInoculantsFeaturesList(getId()) :
                PioneerDatabase.getInstance().getHybridsFeaturesList(getId());
        Cursor cursor = isInoculant ?
                PioneerDatabase.getInstance().getInoculantShortInfo(getId()) :
                PioneerDatabase.getInstance().getHybridShortInfo(getId());

        try {
            cursor.moveToFirst();
            mNameUa = Utils.getString(cursor, PioneerColumns.NAME_EN);
            mName = Utils.getString(cursor, PioneerColumns.NAME);
            mTagline = Utils.getString(cursor, PioneerColumns.TAGLINE);
            mLink = Utils.getString(cursor, PioneerColumns.LINK);
            // Inoculants keep mNew false and get their type directly.
            if (!isInoculant) {
                mNew = Utils.getBool(cursor, PioneerColumns.HYBRIDS_NEW);
                mType = Type.valueOf(Utils.getInt(cursor, PioneerColumns.HYBRIDS_CULTURES_ID));
            } else {
                mType = Type.Inoculant;
            }
        } finally {
            Utils.closeCursor(cursor);
        }
        mRipeness = PioneerDatabase.getInstance().getRipeness(mType, getId());
    }

    /**
     * Maps a type to its product the same way Type.getProduct does.
     */
    public ProductItem(int id, Type type) {
        this(id, type == Type.Inoculant ? Product.Inoculant : Product.Hybrid);
    }

    public int getId() {
        return mId;
    }

    public Type getType() {
        return mType;
    }

    public List<Feature> getFeatures() {
        return mFeatures;
    }

    public String getTagline() {
        return mTagline;
    }
    
    public String getLink() {
        return mLink;
    }

    public String getNameUa() {
        return mNameUa;
    }

    public String getName() {
        return mName;
    }

    public boolean isNew() {
        return mNew;
    }

    public int getRipeness() {
        return mRipeness;
    }

    public List<Tech> getTechs() {
        // An empty list counts as not loaded, so a product with no techs queries again on every
        // call.
        if (mTechs == null || mTechs.size() == 0) {
            mTechs = readTechs();
        }
        return mTechs;
    }

    private List<Tech> readTechs() {
        // Builds one Tech per row of the techs cursor for this id.
        return CursorUtils.toList(
                PioneerDatabase.getInstance().getTechs(getId()),
                new CursorUtils.CursorConsumer<Tech>() {
                    @Override
                    public Tech consumeRow(Cursor cursor) {
                        return new Tech(cursor);
                    }
                });
    }
}
