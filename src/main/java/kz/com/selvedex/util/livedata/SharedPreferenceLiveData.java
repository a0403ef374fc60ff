/*
 * Subclasses supply getValueFromPreferences for their value type. The base registers a change
 * listener only while there are active observers. It pushes a fresh read on activation and on each
 * change to its own key, so any stale value is replaced as soon as an observer becomes active
 * again.
 */
package kz.com.selvedex.util.livedata;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

/**
 * Live value of one preference key: set when observed and again whenever that key changes.
 */
public abstract class SharedPreferenceLiveData<T> extends LiveData<T> {

    protected final SharedPreferences sharedPrefs;
    private final String key;
    private final T defValue;

    /**
     * Kept in a field because SharedPreferences holds its listeners only weakly, and so that
     * unregistering uses the same instance.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
                    // The check is key.equals, not changedKey.equals, so a null changedKey simply
                    // fails to match. Changes to other keys are ignored.
                    if (key.equals(changedKey)) {
                        // setValue must run on the main thread, which is where SharedPreferences
                        // delivers change callbacks.
                        setValue(getValueFromPreferences(key, defValue));
                    }
                }
            };

    public SharedPreferenceLiveData(SharedPreferences sharedPrefs, String key, T defValue) {
        this.sharedPrefs = sharedPrefs;
        this.key = key;
        this.defValue = defValue;
    }

    /**
     * Package-private and abstract, so only subclasses in this package can implement it.
     */
    abstract T getValueFromPreferences(String key, T defValue);

    @Override
    protected void onActive() {
        super.onActive();
        // Registered before the read: a write from another thread in between is not lost.
        sharedPrefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        setValue(getValueFromPreferences(key, defValue));
    }

    @Override
    protected void onInactive() {
        // Unregistered while inactive, so no reads happen without observers.
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
        super.onInactive();
    }
}
