/*
 * Provides a live search over the hybrids of one culture type. Each text change is sent to an
 * android.widget.Filter: on its worker thread, the filter lazily reads every hybrid of mType from
 * the database once, keeps the rows whose names contain the query, and wraps them as
 * TrialProductItem objects with their trial counts. On the UI thread, the results replace the
 * adapter's items. The arguments choose between a trials adapter and the plain products adapter,
 * and tapping a result opens the hybrid's details screen.
 */
package kz.com.selvedex.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.hybrid.HybridDetailsActivity;
import kz.com.selvedex.adapter.hybrid.ProductsAdapter;
import kz.com.selvedex.adapter.trial.TrialsProductsAdapter;
import kz.com.selvedex.database.CursorUtils;
import kz.com.selvedex.database.PioneerDatabase;
import kz.com.selvedex.database.ProductItem;
import kz.com.selvedex.fragment.trial.arguments.CultureArguments;
import kz.com.selvedex.util.Utils;
import kz.com.selvedex.view.AdvancedRecyclerView;

public class SearchFragment extends BaseFragment {


    private ProductsAdapter mAdapter;
    private AdvancedRecyclerView mRecyclerView;
    private EditText mSearchEdit;
    private ProductItem.Type mType;

    /**
     * Every hybrid of mType, read from the database on the first search and kept for the life of
     * this fragment; null until then.
     */
    private List<HybridInfo> mAllItems;
    private ViewGroup mSearchHint;

    @Override
    public Arguments getArgs() {
        return super.getArgs();
    }

    @Override
    public Class<? extends BaseFragmentArguments> getArgsClass() {
        return Arguments.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The culture type comes from the arguments and decides both which rows are searched and
        // which details screen a tap opens.
        mType = getArgs().getType();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSearchEdit = findView(R.id.search_edit);
        mRecyclerView = findView(R.id.search_list);
        mSearchHint = findView(R.id.search_hint);

        mRecyclerView.attachViews(view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        ProductsAdapter.ItemTitleGetter itemTitleGetter = new ProductsAdapter.ItemTitleGetter() {
            @Override
            public String getItemTitle(ProductItem item) {
                return item.getName();
            }
        };

        // mShowTrials only picks the adapter class; the filter below always builds
        // TrialProductItem objects, whichever adapter is used.
        if (getArgs().mShowTrials) {
            mAdapter = new TrialsProductsAdapter(new ArrayList<TrialProductItem>(), itemTitleGetter);
        } else {
            mAdapter = new ProductsAdapter<>(new ArrayList<ProductItem>(), itemTitleGetter);
        }
        mRecyclerView.setAdapter(mAdapter);
        // The list starts empty with its placeholders hidden, and the search hint stays visible
        // until the first results arrive.
        mRecyclerView.hidePlaceholders();

        // Paired with switchToolbarIfNeeded(false) in onDestroyView, so the toolbar is switched
        // back when the view goes away.
        switchToolbarIfNeeded(true);

        mAdapter.setOnProductSelectedListener(new ProductsAdapter.OnProductSelectedListener() {
            @Override
            public void onProductSelected(ProductItem item) {
                HybridDetailsActivity.startActivity(getBaseActivity(), item.getId(), mType);
            }
        });

        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including deleting back to empty, starts a new filter pass with the
                // full text.
                filter(s.toString());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        switchToolbarIfNeeded(false);
    }

    private Filter mFilter = new Filter() {

        // Loads all rows only on the first pass; later searches reuse mAllItems, so rows added to
        // the database afterwards are not seen by this fragment.
        private void ensureAllRead() {
            if (mAllItems == null) {
                final Cursor cursor = PioneerDatabase.getInstance().getHybrids(mType);
                mAllItems = CursorUtils.toList(cursor, new CursorUtils.CursorConsumer<HybridInfo>() {
                    @Override
                    public HybridInfo consumeRow(Cursor cursor) {
                        return new HybridInfo(cursor);
                    }
                });
            }
        }

        // A case-insensitive substring match against either name. For example, the query "ab"
        // matches a name like "XAB-1". An empty query matches every row.
        private boolean satisfiesCriteria(HybridInfo info, String str) {
            return info.mNameUa.toLowerCase().contains(str.toLowerCase()) || info.mName.toLowerCase().contains(str.toLowerCase());
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            ensureAllRead();
            final FilterResults filterResults = new FilterResults();
            final String charString = charSequence.toString();
            final List<HybridInfo> filteredList = new ArrayList<>();
            for (HybridInfo info : mAllItems) {
                if (satisfiesCriteria(info, charString)) {
                    filteredList.add(info);
                }
            }
            // Results are turned into product items that carry id, type and trial count, the shape
            // the adapters take.
            final List<TrialProductItem> filteredTrialItems = new ArrayList<>();
            for (HybridInfo hybridInfo : filteredList) {
                filteredTrialItems.add(new TrialProductItem(hybridInfo.mId, mType, hybridInfo.mTrialsCount));
            }
            filterResults.values = filteredTrialItems;
            filterResults.count = filteredTrialItems.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            @SuppressWarnings("unchecked")
            ArrayList value = (ArrayList) filterResults.values;
            if (value == null) {
                value = new ArrayList();
            }
            // The hint is hidden on the first result and never shown again, even when a later
            // search finds nothing.
            mSearchHint.setVisibility(View.GONE);
            mAdapter.setItems(value);
        }
    };

    private void filter(String str) {
        mFilter.filter(str);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.search_activity);
    }

    /**
     * Carries the culture id to CultureArguments, which supplies the type read in onCreate, plus
     * whether the trials adapter is used.
     */
    public static class Arguments extends CultureArguments {

        public final boolean mShowTrials;

        public Arguments(int id, boolean showTrials) {
            super(id);
            mShowTrials = showTrials;
        }

    }

    /**
     * A search result that also carries the hybrid's trial count, for the trials adapter.
     */
    public static class TrialProductItem extends ProductItem {

        private final int mTrialsCount;

        public TrialProductItem(int id, Type type, int trials) {
            super(id, type);
            mTrialsCount = trials;
        }

        public int getTrialsCount() {
            return mTrialsCount;
        }

    }

    /**
     * One hybrid database row: its id, the Name column, the NameEn column held in mNameUa, and its
     * trial count.
     */
    private static class HybridInfo {

        public int mId;
        public String mName, mNameUa;
        public int mTrialsCount;

        public HybridInfo(Cursor cursor) {
            mId = Utils.getInt(cursor, "id");
            mName = Utils.getString(cursor, "Name");
            mNameUa = Utils.getString(cursor, "NameEn");
            mTrialsCount = Utils.getInt(cursor, "TrialsCount");
        }

    }

}
