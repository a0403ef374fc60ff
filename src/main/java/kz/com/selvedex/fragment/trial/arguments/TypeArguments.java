/*
 * Declares the single accessor through which argument objects report their product type.
 */
package kz.com.selvedex.fragment.trial.arguments;

import kz.com.selvedex.database.ProductItem;

public interface TypeArguments {
    ProductItem.Type getType();
}
