/*
 * Caches the last loaded value. onStartLoading hands back the cached value at once and loads only
 * when nothing is cached or the content changed. deliverResult stores every result, and onReset
 * drops it.
 */
package kz.com.selvedex.misc;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Loads once in the background and keeps the result, so a restarted observer gets it again
 * without a new query.
 */
public abstract class BaseAsyncLoader<T> extends AsyncTaskLoader<T> {

    private T mData;
    private boolean mHasData;

    public BaseAsyncLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        if (mHasData) {
            deliverResult(mData);
        }
        // takeContentChanged also clears the flag, so one onContentChanged gives exactly one
        // reload.
        if (!mHasData || takeContentChanged()) {
            forceLoad();
        }
    }

    @Override
    public void deliverResult(T data) {
        // A result that arrives after reset is dropped, so it cannot refill the cleared cache.
        if (isReset()) {
            return;
        }
        mData = data;
        mHasData = true;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        mData = null;
        mHasData = false;
    }
}
