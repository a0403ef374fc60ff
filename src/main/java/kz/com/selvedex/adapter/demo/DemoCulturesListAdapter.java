/*
 * Adds no behaviour of its own: the culture list and the per-culture count map go straight to
 * TrialsCultureListAdapter.
 */
package kz.com.selvedex.adapter.demo;

import java.util.List;
import java.util.Map;

import kz.com.selvedex.adapter.trial.TrialsCultureListAdapter;
import kz.com.selvedex.database.ProductItem;

/**
 * Demo plots per culture: the trials culture list, with the plot count as the count label.
 */
public class DemoCulturesListAdapter extends TrialsCultureListAdapter {

    public DemoCulturesListAdapter(List<ProductItem.Type> cultures, Map<ProductItem.Type, Integer> countMap) {
        super(cultures, countMap);
    }
}
