/*
 * Narrows the general hybrid-compare screen to one fixed first hybrid. Spinner 1 is filtered to
 * the product from the arguments and locked. Spinner 2 is filled only with products that share
 * trial locations with it, filtered by the arguments' type and zone. Compare opens the compare
 * charts for the pair and passes the same districts and map bounds on.
 */
package kz.com.selvedex.fragment.trial;

import android.database.Cursor;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.trial.TrialsCompareChartsActivity;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.trial.arguments.TypeArguments;
import kz.com.selvedex.misc.SerializableLatLngBounds;

/**
 * The compare screen opened from the charts: the first hybrid is the charts' product, the second
 * is chosen among the hybrids tested at the same sites within the charts' zone.
 */
public class TrialsFixedCompareFragment extends TrialHybridsCompareFragment {

    @Override
    public Class<? extends BaseFragmentArguments> getArgsClass() {
        return Arguments.class;
    }

    @Override
    protected void onSpinner1DataReady(List<Product> products) {
        Arguments args = getArgs();
        List<Product> fixed = new ArrayList<>();
        for (Product product : products) {
            if (product.mProductId == args.mProductId) {
                fixed.add(product);
            }
        }
        super.onSpinner1DataReady(fixed);
        // Disabled after the base class has filled it, so the user cannot change the fixed
        // product.
        mSpinner1.setEnabled(false);
    }

    @Override
    protected Spinner2Loader onCreateSpinner2Loader(Product product1) {
        final Arguments args = getArgs();
        return new Spinner2Loader(getContext(), product1, args) {
            @Override
            protected Cursor getProducts2Cursor(Product product1) {
                // The arguments object is passed as well, so the query can apply the charts' zone
                // and not only the type.
                return PioneerDatabase.getInstance().getProductsWithSameTrialLocations(product1.mProductId, args.mType, args);
            }
        };
    }

    @Override
    protected int getHybrid2SpinnerHintId() {
        return R.string.trials_compare_hybrid2_sel_hint;
    }

    @Override
    protected void onCompareClicked(View button, Product hyb1, Product hyb2) {
        // With no second hybrid chosen, the click does nothing.
        if (hyb2 != null) {
            Arguments args = getArgs();
            TrialsCompareChartsActivity.startActivity(getBaseActivity(), hyb1.mProductId, hyb2.mProductId,
                    args.mSelectedDistricts, args.mMapBounds);
        }
    }

    /**
     * Carries the culture type and the fixed product on top of the zone. TypeArguments lets shared
     * code read the type through getType.
     */
    public static class Arguments extends TrialsChartsFragment.ZoneArguments implements TypeArguments {
        public final ProductItem.Type mType;
        public final int mProductId;

        public Arguments(ProductItem.Type type, int productId, ArrayList<String> selectedDistricts,
                SerializableLatLngBounds bounds) {
            super(selectedDistricts, bounds);
            mType = type;
            mProductId = productId;
        }

        @Override
        public ProductItem.Type getType() {
            return mType;
        }
    }
}
