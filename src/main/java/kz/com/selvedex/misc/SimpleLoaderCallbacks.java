/*
 * Supplies an empty onLoaderReset, so subclasses implement only onCreateLoader and onLoadFinished.
 */
package kz.com.selvedex.misc;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

/**
 * Loader callbacks with nothing to release on reset.
 */
public abstract class SimpleLoaderCallbacks<T> implements LoaderManager.LoaderCallbacks<T> {

    @Override
    public void onLoaderReset(Loader<T> loader) {
    }
}
