/*
 * RecyclerView that switches a progress view and an empty view on or off depending on whether its
 * adapter has items. An observer on the current adapter re-runs checkIfEmpty when items change,
 * and setAdapter, setEmptyView and setForceProgressbar re-run it as well. attachViews looks both
 * placeholders up by android.R.id.progress and android.R.id.empty and requires both to exist.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kz.com.selvedex.activity.BaseActivity;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.Utils;

public class AdvancedRecyclerView extends RecyclerView {

    private View mEmptyView;
    private View mProgressView;

    /**
     * Reacts to full changes, inserts and removals; item updates and moves leave the count
     * unchanged and are not observed.
     */
    final private AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };
    private boolean mForceProgressbar = false;

    public AdvancedRecyclerView(Context context) {
        super(context);
    }

    public AdvancedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With an adapter: empty and forced shows only the progress view; empty and not forced shows
     * the empty view and hides the list; otherwise both placeholders are hidden and the list
     * shown. Without an adapter the progress view is shown, and the empty view only when there is
     * no progress view, while the list's own visibility is left as it was.
     */
    void checkIfEmpty() {
        if (getAdapter() != null) {
            boolean isEmpty = getAdapter().getItemCount() == 0;
            boolean showProgress = isEmpty && mForceProgressbar;
            boolean showEmpty = !showProgress && isEmpty;
            if (mProgressView != null) {
                mProgressView.setVisibility(Utils.toVisibility(showProgress));
            }
            if (mEmptyView != null) {
                mEmptyView.setVisibility(Utils.toVisibility(showEmpty));
            }
            setVisibility(Utils.toVisibility(!showEmpty));
        } else {
            // If no adapter is set, show the progress view
            if (mProgressView != null) {
                mProgressView.setVisibility(Utils.toVisibility(true));
            }
            if (mEmptyView != null) {
                mEmptyView.setVisibility(Utils.toVisibility(mProgressView == null));
            }
        }
    }

    public void hidePlaceholders() {
        if (mProgressView != null) {
            mProgressView.setVisibility(GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(GONE);
        }
    }

    public void setForceProgressbar(boolean force) {
        mForceProgressbar = force;
        checkIfEmpty();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered first so its later changes stop driving this view's
        // placeholders.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(mObserver);
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }

        checkIfEmpty();
    }

    public void attachViews(BaseActivity activity) {
        mProgressView = activity.findView(android.R.id.progress);
        // setEmptyView runs checkIfEmpty, so the progress view is assigned first to be part of
        // that check; checkViews then throws IllegalStateException if either view was not found.
        setEmptyView(activity.findView(android.R.id.empty));

        checkViews();
    }

    public void attachViews(View view) {
        mProgressView = CastUtils.findView(view, android.R.id.progress);
        setEmptyView(CastUtils.findView(view, android.R.id.empty));

        checkViews();
    }

    private void checkViews() {
        if (mProgressView == null || mEmptyView == null) {
            throw new IllegalStateException("No 'placeholder' views found");
        }
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkIfEmpty();
    }
}
