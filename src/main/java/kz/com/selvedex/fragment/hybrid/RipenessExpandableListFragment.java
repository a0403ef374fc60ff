/*
 * Lists products of one culture type in groups, with each group's products sorted by ripeness.
 * onCreate derives the type from the mCultureId of CultureArguments, and getType and getGroups
 * read it only after that. getGroups loads the groups cursor for the type id, has GroupParser
 * build RipenessCultureGroup and ProductItem objects, then sorts each group in place.
 * SimpleItemCreator is reused by other list fragments in this package.
 */
package kz.com.selvedex.fragment.hybrid;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kz.com.selvedex.GroupParser;
import kz.com.selvedex.R;
import kz.com.selvedex.adapter.hybrid.ExpandableProductsAdapter;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.trial.arguments.CultureArguments;
import kz.com.selvedex.util.Utils;

public class RipenessExpandableListFragment extends ExpandableListFragment {
    private ProductItem.Type mType;
    /**
     * Only narrows the declared return type to CultureArguments, the same class getArgsClass
     * names, so mCultureId can be read without a cast.
     */
    @Override
    public CultureArguments getArgs() {
        return super.getArgs();
    }

    @Override
    public Class<? extends BaseFragment.BaseFragmentArguments> getArgsClass() {
        return CultureArguments.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mType is set only here, so getType returns null before onCreate has run.
        mType = ProductItem.Type.valueOf(getArgs().mCultureId);
    }

    @Override
    protected ProductItem.Type getType() {
        return mType;
    }

    @Override
    protected List<? extends ExpandableProductsAdapter.Group> getGroups() {
        PioneerDatabase pioneer = PioneerDatabase.getInstance();
        Cursor hybridsGroups = pioneer.getHybridsGroups(mType.getId());

        GroupParser parser = new GroupParser();
        // Products are built from the "id" column, and "HybridsGroupId" is the same column
        // CultureGroup stores as mId.
        List<RipenessCultureGroup> groups = parser.parseGroups(new SimpleItemCreator<RipenessCultureGroup>(mType, "id") {
            @Override
            public RipenessCultureGroup createGroup(Cursor cursor) {
                return new RipenessCultureGroup(cursor, mType);
            }
        }, "HybridsGroupId", hybridsGroups);
        sortByRipeness(groups);
        return groups;
    }

    private void sortByRipeness(List<RipenessCultureGroup> groups) {
        Comparator<ProductItem> comparator = new Comparator<ProductItem>() {
            @Override
            public int compare(ProductItem o1, ProductItem o2) {
                // Gives ascending ripeness: items with ripeness 90 and 110 compare as 90 - 110 =
                // -20, so the 90 item comes first.
                return o1.getRipeness() - o2.getRipeness();
            }
        };
        for (CultureGroup group : groups) {
            // Sorts the list returned by getItems in place, so that list must be mutable.
            Collections.sort(group.getItems(), comparator);
        }
    }
    private void sortByVegatationPeriod(List<RipenessCultureGroup> groups) {
    }

    @Override
    public String getScreenName() {
        return null;
    }

    /**
     * Base group built from one cursor row: HybridsGroupId becomes the id, HybridGroupName the
     * title and LongName the subtitle. Subclasses only supply the type, which picks the child
     * title format.
     */
    abstract public static class CultureGroup extends ExpandableProductsAdapter.Group {
        public CultureGroup(Cursor cursor) {
            mId = Utils.getInt(cursor, "HybridsGroupId");
            mTitle = Utils.getString(cursor, "HybridGroupName");
            mSubtitle = Utils.getString(cursor, "LongName");
        }

        abstract protected ProductItem.Type getType();

        @Override
        public String getItemTitle(int position, Context context) {
            ProductItem item = getItems().get(position);
            // Only HybridCorn children show ripeness, passing both name and ripeness to
            // culture_child_title_corn; other types show the name alone.
            if (getType() == ProductItem.Type.HybridCorn) {
                return context.getString(R.string.culture_child_title_corn, item.getName(), item.getRipeness());
            } else {
                return context.getString(R.string.culture_child_title, item.getName());
            }
        }
    }

    public static class RipenessCultureGroup extends CultureGroup {
        private ProductItem.Type mType;
        public RipenessCultureGroup(Cursor cursor, ProductItem.Type type) {
            super(cursor);
            mType = type;
        }

        @Override
        protected ProductItem.Type getType() {
            return mType;
        }
    }

    /**
     * Item half of GroupParser.ItemCreator: createItem turns the int in the configured product
     * column into a ProductItem of mType. createGroup is left to subclasses.
     */
    abstract public static class SimpleItemCreator<T extends ExpandableProductsAdapter.Group> implements GroupParser.ItemCreator<T> {
        protected ProductItem.Type mType;
        private String mProductColumn;

        public SimpleItemCreator(ProductItem.Type type, String productColumn) {
            mType = type;
            mProductColumn = productColumn;
        }

        @Override
        public ProductItem createItem(Cursor cursor) {
            return new ProductItem(Utils.getInt(cursor, mProductColumn), mType);
        }
    }
}
