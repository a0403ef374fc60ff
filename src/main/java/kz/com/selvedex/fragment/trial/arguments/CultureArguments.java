/*
 * Carries a culture id as fragment arguments and reports it as a product type by passing the id to
 * ProductItem.Type.valueOf.
 */
package kz.com.selvedex.fragment.trial.arguments;

import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;

public class CultureArguments extends BaseFragment.BaseFragmentArguments implements TypeArguments{

    public final int mCultureId;

    public CultureArguments(int cultureId) {
        mCultureId = cultureId;
    }

    @Override
    public ProductItem.Type getType() {
        return ProductItem.Type.valueOf(mCultureId);
    }
}
