/*
 * Exposes one String preference as live data by supplying the typed read that the generic
 * SharedPreferenceLiveData base calls, with the given default used when the key is absent;
 * stringLiveData is a factory returning the base type.
 */
package kz.com.selvedex.util.livedata;

import android.content.SharedPreferences;

public class SharedPreferenceStringLiveData extends SharedPreferenceLiveData<String> {

    public SharedPreferenceStringLiveData(SharedPreferences sharedPrefs, String key, String defValue) {
        super(sharedPrefs, key, defValue);
    }

    @Override
    String getValueFromPreferences(String key, String defaultValue) {
        return sharedPrefs.getString(key, defaultValue);
    }

    public static SharedPreferenceLiveData<String> stringLiveData(SharedPreferences pref, String key, String defaultValue){
        return new SharedPreferenceStringLiveData(pref, key, defaultValue);
    }
}
