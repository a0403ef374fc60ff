/*
 * Base for detail tabs that bind a layout and fill it from a cursor. onCreateView inflates
 * getLayoutId and stores the binding returned by onBind. fetch runs the subclass's doFetch and
 * then flushes the binding so the views update at once.
 */
package kz.com.selvedex.fragment.hybrid;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kz.com.selvedex.fragment.BaseFragment;

public abstract class DetailsFragment extends BaseFragment {

    private ViewDataBinding mDataBinding;

    /**
     * Must be called after onCreateView, because mDataBinding is only set there.
     */
    public final void fetch(Cursor cursor) {
        doFetch(cursor);
        mDataBinding.executePendingBindings();
    }

    protected void doFetch(Cursor cursor) {

    }

    protected abstract ViewDataBinding onBind(View view);

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(getLayoutId(), container, false);
        mDataBinding = onBind(view);
        return view;
    }
}
