/*
 * Lets the user pick two hybrids of one product type and open a comparison of them. Spinner 1 is
 * filled by a background loader with products that have trials for the type. Each selection in it
 * starts or restarts a second loader, which fills spinner 2 with products sharing trial locations
 * with the first pick, each carrying a trial count that also feeds a hint line. The compare button
 * acts only when both spinners hold real products, then passes both ids to the zone selection
 * screen. Both loaders run on the loader manager of getLoaderFragment(), and subclasses can swap
 * the loaders, the hint text and the compare action.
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

public class TrialHybridsCompareFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {

    /**
     * Distinct loader ids keep the two loaders on the shared loader manager from replacing each
     * other's data.
     */
    private static final int LOADER_SPINNER_1 = 11;
    private static final int LOADER_SPINNER_2 = 12;

    protected Spinner mSpinner1;
    protected Spinner mSpinner2;
    protected ViewGroup mHybrid2Content;
    protected ProgressBar mHybrid2Progressbar;

    private TextView mHybrid2SelectionHint;

    @Override
    public boolean hasTitle() {
        return false;
    }

    /**
     * Sealed so subclasses go through getOwnArgs, which casts the result to TypeArguments; an
     * arguments object that does not implement it makes that cast throw.
     */
    @Override
    @Deprecated
    public final <T extends BaseFragmentArguments> T getArgs() {
        return super.getArgs();
    }

    protected Spinner1Loader onCreateSpinner1Loader() {
        return new Spinner1Loader(getContext(), getOwnArgs());
    }

    protected Spinner2Loader onCreateSpinner2Loader(Product product1) {
        return new Spinner2Loader(getContext(), product1, getOwnArgs());
    }

    @Override
    public Class<? extends BaseFragmentArguments> getArgsClass() {
        return TrialsHybridsContainerFragment.Arguments.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trial_hybrids_compare, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSpinner1 = findView(R.id.hybrid_1_spinner);
        mSpinner2 = findView(R.id.hybrid_2_spinner);
        mHybrid2Progressbar = findView(R.id.hybrid2_progressbar);
        mHybrid2Content = findView(R.id.hybrid2_content);
        // The spinner 2 half stays hidden behind the progress bar until onSpinner2DataReady has
        // data to show.
        mHybrid2Content.setVisibility(View.INVISIBLE);
        mHybrid2Progressbar.setVisibility(View.VISIBLE);
        mHybrid2SelectionHint = findView(R.id.hybrid2_sel_hint);

        findView(R.id.compare_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects a null selection and the "loading" string that setLoadingAdapter puts
                // into spinner 1, so only two real products reach onCompareClicked.
                if(!(mSpinner1.getSelectedItem() instanceof Product) || !(mSpinner2.getSelectedItem() instanceof Product)) {
                    return;
                }
                Product p1 = (Product)mSpinner1.getSelectedItem();
                Product p2 = (Product)mSpinner2.getSelectedItem();
                onCompareClicked(view, p1, p2);
            }
        });

        // Only spinner 1 loads here; spinner 2 loads once spinner 1 reports a selection through
        // onItemSelected.
        setupSpinner1();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(parent == mSpinner1) {
            // With a non-null view, restartLoader re-queries for the new pick; with a null view,
            // initLoader reuses an existing loader 12 and its last result if there is one.
            setupSpinner2(view != null);
        }

        if(parent == mSpinner2) {
            // Spinner 2 only ever gets an adapter of CountableProduct from onSpinner2DataReady,
            // which makes this cast hold.
            CountableProduct cp = (CountableProduct) mSpinner2.getItemAtPosition(position);
            // The count is wrapped in bold tags before Html.fromHtml renders it; a count of 3 is
            // passed as "<b>(3)</b>" into the hint string.
            String s = getString(getHybrid2SpinnerHintId(), "<b>(" + cp.mCount + ")</b>");
            mHybrid2SelectionHint.setText(Html.fromHtml(s));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public String getScreenName() {
        return null;
    }

    protected void onCompareClicked(View button, Product hyb1, Product hyb2) {
        // Only the two product ids identify the pair; the other two arguments are given as null
        // and 0.
        TrialsZoneSelectionActivity.startActivityForCompare(getBaseActivity(), null, 0, hyb1.mProductId, hyb2.mProductId);
    }

    /**
     * The spinner is re-enabled before the real adapter replaces the placeholder, and registering
     * the listener lets spinner 1's first selection trigger the spinner 2 load.
     */
    protected void onSpinner1DataReady(List<Product> products) {
        setLoadingAdapter(mSpinner1, false);
        mSpinner1.setAdapter(new Adapter(getContext(), products));
        mSpinner1.setOnItemSelectedListener(this);
    }

    private void onSpinner2DataReady(List<CountableProduct> products) {
        mSpinner2.setAdapter(new Adapter(getContext(), products));
        mSpinner2.setOnItemSelectedListener(this);

        // Swaps the progress bar for the loaded content, the reverse of what spinner 2's
        // onCreateLoader does.
        mHybrid2Progressbar.setVisibility(View.INVISIBLE);
        mHybrid2Content.setVisibility(View.VISIBLE);
    }

    private TypeArguments getOwnArgs() {
        return (TypeArguments)getArgs();
    }

    public void setupSpinner1() {
        // initLoader creates the loader only if id 11 is absent; otherwise it delivers the cached
        // list, so onCreateLoader and its placeholder are skipped.
        getLoaderFragment().getLoaderManager().initLoader(LOADER_SPINNER_1, null, mSpinner1Callbacks);
    }

    public void setupSpinner2(boolean restart) {
        if(restart) {
            getLoaderFragment().getLoaderManager().restartLoader(LOADER_SPINNER_2, null, mSpinner2Callbacks);
        } else {
            getLoaderFragment().getLoaderManager().initLoader(LOADER_SPINNER_2, null, mSpinner2Callbacks);
        }
    }

    private LoaderManager.LoaderCallbacks<List<Product>> mSpinner1Callbacks = new SimpleLoaderCallbacks<List<Product>>() {
        @Override
        public Loader<List<Product>> onCreateLoader(int id, Bundle bundle) {
            // Runs only when a new loader is really created, so the disabled "loading" placeholder
            // appears just for real loads.
            setLoadingAdapter(mSpinner1, true);
            return onCreateSpinner1Loader();
        }

        @Override
        public void onLoadFinished(Loader<List<Product>> loader, List<Product> products) {
            onSpinner1DataReady(products);
        }
    };

    /**
     * Subclasses override this to use a different hint string; it must take one argument for the
     * bolded count.
     */
    protected int getHybrid2SpinnerHintId() {
        return R.string.trials_compare_hybrid2_sel_hint_no_place;
    }

    /**
     * With loading false, only the enabled state changes, and the caller is expected to set the
     * real adapter right after.
     */
    private void setLoadingAdapter(Spinner spinner, boolean loading) {
        spinner.setEnabled(!loading);

        if(loading) {
            final int layout = android.R.layout.simple_list_item_1;
            final List singletonList = Collections.singletonList(getString(R.string.spinner_loading));
            spinner.setAdapter(new ArrayAdapter(getContext(), layout, singletonList));
        }
    }

    private LoaderManager.LoaderCallbacks<List<CountableProduct>> mSpinner2Callbacks = new SimpleLoaderCallbacks<List<CountableProduct>>() {
        @Override
        public Loader<List<CountableProduct>> onCreateLoader(int id, Bundle bundle) {
            // Hides the old spinner 2 list while the new one loads, so stale products for the
            // previous pick are not shown.
            mHybrid2Content.setVisibility(View.INVISIBLE);
            mHybrid2Progressbar.setVisibility(View.VISIBLE);
            // The current spinner 1 selection becomes the reference product, and the query for
            // spinner 2 is built around it.
            Product hyb1 = (Product) mSpinner1.getSelectedItem();
            return onCreateSpinner2Loader(hyb1);
        }

        @Override
        public void onLoadFinished(Loader<List<CountableProduct>> loader, List<CountableProduct> products) {
            onSpinner2DataReady(products);
        }
    };

    protected static class Spinner1Loader extends BaseAsyncLoader<List<Product>> {

        private final TypeArguments mArguments;

        public Spinner1Loader(Context context, TypeArguments args) {
            super(context);
            mArguments = args;
        }

        @Override
        public List<Product> loadInBackground() {
            return getProducts1();
        }

        /**
         * The year range is fixed in code rather than taken from the arguments; each cursor row
         * becomes a Product of the argument type.
         */
        private List<Product> getProducts1() {
            int yearFrom = 2017;
            int yearTo = 2018;
            final Cursor cursor = PioneerDatabase.getInstance().getProductsWithTrialsForType(mArguments.getType(), yearFrom, yearTo);
            return CursorUtils.toList(cursor, new CursorUtils.CursorConsumer<Product>() {
                @Override
                public Product consumeRow(Cursor cursor) {
                    return new Product(cursor, mArguments.getType());
                }
            });
        }
    }

    protected static class Spinner2Loader extends BaseAsyncLoader<List<CountableProduct>> {

        protected final Product mProduct1;
        private final TypeArguments mArguments;

        public Spinner2Loader(Context context, Product product1, TypeArguments args) {
            super(context);
            mProduct1 = product1;
            mArguments = args;
        }

        @Override
        public List<CountableProduct> loadInBackground() {
            return getProducts2(mProduct1);
        }

        /**
         * Protected hook so a subclass can run a narrower query; the cursor must still provide the
         * columns read by CountableProduct.
         */
        protected Cursor getProducts2Cursor(Product product1) {
            return PioneerDatabase.getInstance().getProductsWithSameTrialLocations(product1.mProductId, mArguments.getType(), null);
        }

        private ArrayList<CountableProduct> getProducts2(Product product1) {
            return CursorUtils.toList(getProducts2Cursor(product1), new CursorUtils.CursorConsumer<CountableProduct>() {
                @Override
                public CountableProduct consumeRow(Cursor cursor) {
                    return new CountableProduct(cursor, mArguments.getType());
                }
            });
        }
    }

    /**
     * The cursor must include a HybridTrialsCount column in addition to the Product columns.
     */
    protected static class CountableProduct extends Product {

        public int mCount;

        public CountableProduct(Cursor cursor, ProductItem.Type type) {
            super(cursor, type);
            mCount = Utils.getInt(cursor, "HybridTrialsCount");
        }

        @Override
        public CharSequence getText(Context context) {
            int resourceId;
            // Corn uses the FAO string, sunflower the RM string and other types a plain one; each
            // gets the bold name, ripeness and count as format arguments.
            switch(mType) {
                case HybridCorn: resourceId = R.string.trial_compare_fao_count; break;
                case HybridSunflower: resourceId = R.string.trial_compare_rm_count; break;
                default: resourceId = R.string.trial_compare_count;
            }
            return Html.fromHtml(context.getString(resourceId, "<b>" + mName + "</b>", mRipeness, mCount));
        }
    }

    protected static class Product {

        public String mName;
        public int mProductId;
        public int mRipeness;
        public final ProductItem.Type mType;

        public Product(Cursor cursor, ProductItem.Type type) {
            mType = type;
            mProductId = Utils.getInt(cursor, "HybridId");
            mName = Utils.getString(cursor, "Name");
            // Any failure of the ripeness lookup is stored as -1, which getText treats as no
            // ripeness value.
            try {
                mRipeness = PioneerDatabase.getInstance().getRipeness(type, mProductId);
            } catch (Exception e) {
                mRipeness = -1;
            }
        }

        public CharSequence getText(Context context) {
            int resourceId;
            switch(mType) {
                // A corn hybrid with ripeness 300 gets trial_compare_fao filled with the bold name
                // and 300; with -1 it falls back to trial_compare, and the unused extra argument
                // is ignored by the formatter.
                case HybridCorn: resourceId = (mRipeness != -1 ? R.string.trial_compare_fao : R.string.trial_compare); break;
                case HybridSunflower: resourceId = (mRipeness != -1 ? R.string.trial_compare_rm : R.string.trial_compare); break;
                default: resourceId = R.string.trial_compare;
            }
            return Html.fromHtml(context.getString(resourceId, "<b>" + mName + "</b>", mRipeness));
        }
    }

    /**
     * Carries the product type the screen is built for.
     */
    public static class Arguments extends BaseFragmentArguments {

        public final ProductItem.Type mType;

        public Arguments(ProductItem.Type type) {
            mType = type;
        }
    }

    /**
     * Replaces ArrayAdapter's default toString text with each item's getText, in both the closed
     * spinner view and its dropdown rows.
     */
    private static class Adapter<T extends Product> extends ArrayAdapter<T> {
        /**
         * The platform single-line layout, whose TextView has the id android.R.id.text1 looked up
         * in setText.
         */
        private static final int mResource = android.R.layout.simple_list_item_1;

        public Adapter(Context context, List<T> products) {
            super(context, mResource, products);
        }

        @Override
        public View getView(int pos, View view, ViewGroup parent) {
            View result = super.getView(pos, view, parent);
            setText(pos, result);
            return result;
        }

        @Override
        public View getDropDownView(int pos, View view, ViewGroup parent) {
            View result = super.getDropDownView(pos, view, parent);
            setText(pos, result);
            return result;
        }

        /**
         * Rewrites the label after the superclass has filled it, so the formatted HTML text
         * replaces the plain toString output.
         */
        private void setText(int pos, View view) {
            TextView tv = CastUtils.findView(view, android.R.id.text1);
            tv.setText(((T)getItem(pos)).getText(getContext()));
        }
    }
}
