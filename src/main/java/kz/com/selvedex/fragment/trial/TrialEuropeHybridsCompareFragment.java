/*
 * Shows two hybrid pickers and launches a comparison of the chosen pair. Spinner 1 is filled by a
 * background loader with hybrids of the argument's product type that have trials. Each selection
 * in spinner 1 loads spinner 2 with hybrids sharing trial locations with it, each carrying a trial
 * count. Both loaders run on the loader manager from getLoaderFragment and deliver their lists to
 * the UI callbacks. The Compare button reads both selections and opens the zone selection screen.
 */
package kz.com.selvedex.fragment.trial;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.trial.TrialsZoneSelectionActivity;
import kz.com.selvedex.database.CursorUtils;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.fragment.trial.arguments.TypeArguments;
import kz.com.selvedex.misc.BaseAsyncLoader;
import kz.com.selvedex.misc.SimpleLoaderCallbacks;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.Utils;

/**
 * Registered as the item-selected listener of both spinners and tells them apart by comparing the
 * parent view.
 */
public class TrialEuropeHybridsCompareFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {
    /**
     * Loader ids for the two lists; restartLoader for spinner 2 is keyed on its id.
     */
    private static final int LOADER_SPINNER_1 = 11;
    private static final int LOADER_SPINNER_2 = 12;

    /**
     * Spinners and the hybrid 2 views are protected so subclasses can use them; the views are
     * looked up in onViewCreated.
     */
    protected Spinner mSpinner1;
    protected Spinner mSpinner2;
    protected ProgressBar mHybrid2Progressbar;
    protected ViewGroup mHybrid2Content;
    private TextView mHybrid2SelectionHint;

    /**
     * Row text comes from Product.getText, so each row shows the styled name and ripeness rather
     * than the item's toString.
     */
    private static class Adapter<T extends Product> extends ArrayAdapter<T> {
        private static final int mResource = android.R.layout.simple_list_item_1;

        public Adapter(Context context, List<T> data) {
            super(context, mResource, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final View result = super.getView(position, convertView, parent);
            setText(position, result);
            return result;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            final View result = super.getDropDownView(position, convertView, parent);
            setText(position, result);
            return result;
        }

        /**
         * Writes into the text1 view of simple_list_item_1, which getView and getDropDownView both
         * inflate.
         */
        private void setText(int position, View result) {
            final TextView textView = CastUtils.findView(result, android.R.id.text1);
            textView.setText(getItem(position).getText(getContext()));
        }
    }

    /**
     * Final so subclasses cannot override it; this class reads its arguments through getOwnArgs.
     */
    @Deprecated
    @Override
    public final <T extends BaseFragmentArguments> T getArgs() {
        return super.getArgs();
    }

    /**
     * Overridable factory hooks, so a subclass can return a loader subclass with a different
     * query.
     */
    protected Spinner1Loader onCreateSpinner1Loader() {
        return new Spinner1Loader(getContext(), getOwnArgs());
    }

    protected Spinner2Loader onCreateSpinner2Loader(Product product1) {
        return new Spinner2Loader(getContext(), product1, getOwnArgs());
    }

    /**
     * The selected spinner 1 hybrid is captured at construction, so a new selection needs a
     * restarted loader to reach the query.
     */
    protected static class Spinner2Loader extends BaseAsyncLoader<List<CountableProduct>> {
        protected final Product mProduct1;
        private final TypeArguments mArguments;

        public Spinner2Loader(Context context, Product product1, TypeArguments arguments) {
            super(context);
            mProduct1 = product1;
            mArguments = arguments;
        }

        @Override
        public List<CountableProduct> loadInBackground() {
            return getProducts2(mProduct1);
        }

        /**
         * Turns each cursor row into a CountableProduct of the argument type.
         */
        private ArrayList<CountableProduct> getProducts2(Product product1) {
            return CursorUtils.toList(getProducts2Cursor(product1), new CursorUtils.CursorConsumer<CountableProduct>() {
                @Override
                public CountableProduct consumeRow(Cursor cursor) {
                    return new CountableProduct(cursor, mArguments.getType());
                }
            });
        }

        /**
         * Protected query hook; it matches on the first hybrid's id and the argument type.
         */
        protected Cursor getProducts2Cursor(Product product1) {
            return PioneerDatabase.getInstance().getEuropeProductsWithSameTrialLocations(product1.mProductId, mArguments.getType(), null);
        }
    }

    /**
     * Loads the first list: products of the argument type that have European trials.
     */
    protected static class Spinner1Loader extends BaseAsyncLoader<List<Product>> {
        private final TypeArguments mArguments;

        public Spinner1Loader(Context context, TypeArguments arguments) {
            super(context);
            mArguments = arguments;
        }

        @Override
        public List<Product> loadInBackground() {
            return getProducts1();
        }

        private List<Product> getProducts1() {
            Cursor cursor = PioneerDatabase.getInstance().getProductsEuropeWithTrialsForType(mArguments.getType());

            return CursorUtils.toList(cursor, new CursorUtils.CursorConsumer<Product>() {
                @Override
                public Product consumeRow(Cursor cursor) {
                    return new Product(cursor, mArguments.getType());
                }
            });
        }
    }

    /**
     * The return type makes the generic getArgs produce a TypeArguments.
     */
    private TypeArguments getOwnArgs() {
        return getArgs();
    }

    public TrialEuropeHybridsCompareFragment() {
        super();
    }

    /**
     * The argument class this fragment declares it expects.
     */
    @Override
    public Class<? extends BaseFragmentArguments> getArgsClass() {
        return TrialsHybridsContainerFragment.Arguments.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trial_europe_hybrids_compare, container, false);
    }

    @Nullable
    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public boolean hasTitle() {
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSpinner1 = findView(R.id.hybrid_1_spinner);
        mSpinner2 = findView(R.id.hybrid_2_spinner);
        mHybrid2Progressbar = findView(R.id.hybrid2_progressbar);
        mHybrid2Content = findView(R.id.hybrid2_content);

        // Hybrid 2 content stays hidden behind the progress bar until spinner 2 data arrives.
        mHybrid2Content.setVisibility(View.INVISIBLE);
        mHybrid2Progressbar.setVisibility(View.VISIBLE);

        mHybrid2SelectionHint = findView(R.id.hybrid2_sel_hint);

        // Setup Compare button
        findView(R.id.compare_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While loading, spinner 1 holds a plain loading string, so the check stops the
                // cast and the compare call until real products exist.
                if (!(mSpinner1.getSelectedItem() instanceof Product))
                    return;
                final Product product1 = (Product) mSpinner1.getSelectedItem();
                // Null when spinner 2 has no selection; onCompareClicked handles that.
                final Product product2 = (Product) mSpinner2.getSelectedItem();

                onCompareClicked(view, product1, product2);
            }
        });

        setupSpinner1();
    }

    /**
     * onCreateLoader runs only when the loader manager creates the loader; it first shows a
     * disabled loading placeholder.
     */
    private final LoaderManager.LoaderCallbacks<List<Product>> mSpinner1Callbacks = new SimpleLoaderCallbacks<List<Product>>() {
        @Override
        public Loader<List<Product>> onCreateLoader(int id, Bundle args) {
            setLoadingAdapter(mSpinner1, true);
            return onCreateSpinner1Loader();
        }

        @Override
        public void onLoadFinished(Loader<List<Product>> loader, List<Product> data) {
            onSpinner1DataReady(data);
        }
    };
    private final LoaderManager.LoaderCallbacks<List<CountableProduct>> mSpinner2Callbacks = new SimpleLoaderCallbacks<List<CountableProduct>>() {
        @Override
        public Loader<List<CountableProduct>> onCreateLoader(int id, Bundle args) {
            mHybrid2Content.setVisibility(View.INVISIBLE);
            mHybrid2Progressbar.setVisibility(View.VISIBLE);

            // Safe to cast because this loader is only set up from a spinner 1 selection, after
            // its real adapter is in place.
            final Product product1 = (Product) mSpinner1.getSelectedItem();
            return onCreateSpinner2Loader(product1);
        }

        @Override
        public void onLoadFinished(Loader<List<CountableProduct>> loader, List<CountableProduct> data) {
            onSpinner2DataReady(data);
        }
    };

    /**
     * Starts the comparison only when a second hybrid with a nonzero id is selected; otherwise the
     * click does nothing.
     */
    protected void onCompareClicked(View view, Product product1, Product product2) {
        if (product2 != null && product2.mProductId != 0)
            TrialsZoneSelectionActivity.startActivityForCompare(getBaseActivity(), null, 0, product1.mProductId, product2.mProductId);
    }

    protected void onSpinner1DataReady(List<Product> data) {
        setLoadingAdapter(mSpinner1, false);
        // Replaces the loading placeholder. The listener is attached only after real data is set,
        // so the placeholder never triggers the spinner 2 load.
        mSpinner1.setAdapter(new Adapter(getContext(), data));
        mSpinner1.setOnItemSelectedListener(this);
    }

    /**
     * Shows the list and swaps the progress bar back for the hybrid 2 content.
     */
    private void onSpinner2DataReady(List<CountableProduct> data) {
        mSpinner2.setAdapter(new Adapter(getContext(), data));
        mSpinner2.setOnItemSelectedListener(this);

        mHybrid2Progressbar.setVisibility(View.INVISIBLE);
        mHybrid2Content.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == mSpinner1) {
            // A null row view makes it initLoader, which keeps an existing spinner 2 loader.
            // Otherwise restartLoader runs the query again for the new hybrid.
            setupSpinner2(view != null);
        }

        if (parent == mSpinner2) {
            final CountableProduct product = (CountableProduct) mSpinner2.getItemAtPosition(position);
            // The count is wrapped in bold HTML and put into the hint string, e.g. count 3 becomes
            // "<b>(3)</b>".
            final String hintFmt = getString(getHybrid2SpinnerHintId(), "<b>(" + product.mCount + ")</b>");

            mHybrid2SelectionHint.setText(Html.fromHtml(hintFmt));
        }
    }

    /**
     * Protected so a subclass can supply another hint text; the string receives the count as its
     * one argument.
     */
    protected int getHybrid2SpinnerHintId() {
        return R.string.trials_compare_hybrid2_sel_hint_no_place;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * One row of a loaded list. The id and name come from the HybridId and Name columns of the
     * current cursor row.
     */
    protected static class Product {
        public final ProductItem.Type mType;
        public int mProductId;
        public String mName;

        public Product(Cursor cursor, ProductItem.Type type) {
            super();
            mType = type;

            mProductId = Utils.getInt(cursor, "HybridId");
            mName = Utils.getString(cursor, "Name");

            // Runs one extra database query per row, on the loader's background thread.
            mRipeness = PioneerDatabase.getInstance().getRipeness(mType, mProductId);
        }

        public int mRipeness;

        /**
         * The format depends on type: RM for sunflower, FAO for corn, a generic one otherwise.
         * Each gets the bolded name and the ripeness.
         */
        public CharSequence getText(Context context) {
            int textResId;
            switch (mType) {
                case HybridSunflower:
                    textResId = R.string.trial_compare_rm;
                    break;
                case HybridCorn:
                    textResId = R.string.trial_compare_fao;
                    break;
                default:
                    textResId = R.string.trial_compare;
                    break;
            }

            return Html.fromHtml(context.getString(textResId, "<b>" + mName + "</b>", mRipeness));
        }
    }

    /**
     * A spinner 2 row, adding the number of trials from the HybridTrialsCount column.
     */
    protected static class CountableProduct extends Product {
        public int mCount;

        public CountableProduct(Cursor cursor, ProductItem.Type type) {
            super(cursor, type);

            mCount = Utils.getInt(cursor, "HybridTrialsCount");
        }

        @Override
        public CharSequence getText(Context context) {
            int textResId;
            switch (mType) {
                case HybridSunflower:
                    textResId = R.string.trial_compare_rm_count;
                    break;
                case HybridCorn:
                    textResId = R.string.trial_compare_fao_count;
                    break;
                default:
                    textResId = R.string.trial_compare_count;
                    break;
            }

            // The same type-based choice as Product, with the count passed as a third format
            // argument.
            return Html.fromHtml(context.getString(textResId, "<b>" + mName + "</b>", mRipeness, mCount));
        }
    }

    /**
     * initLoader reuses the existing spinner 1 loader and its data when one already exists.
     */
    public void setupSpinner1() {
        final LoaderManager lm = getLoaderFragment().getLoaderManager();
        lm.initLoader(LOADER_SPINNER_1, null, mSpinner1Callbacks);
    }

    public void setupSpinner2(boolean restart) {
        final LoaderManager lm = getLoaderFragment().getLoaderManager();
        if (restart)
            lm.restartLoader(LOADER_SPINNER_2, null, mSpinner2Callbacks);
        else
            lm.initLoader(LOADER_SPINNER_2, null, mSpinner2Callbacks);
    }

    /**
     * Disables the spinner while loading and shows a single loading text item. Clearing the flag
     * only re-enables it; the caller then sets the real adapter.
     */
    private void setLoadingAdapter(Spinner spinner, boolean loading) {
        spinner.setEnabled(!loading);

        if (loading)
            spinner.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, Collections.singletonList(getString(R.string.spinner_loading))));
    }

    /**
     * Holds the product type that selects which hybrids are listed.
     */
    public static class Arguments extends BaseFragmentArguments {
        public final ProductItem.Type mType;

        public Arguments(ProductItem.Type type) {
            mType = type;
        }
    }
}
