// Stand-in for the device SDK's string cache: keys and values kept in SharedPreferences.
package com.fenlenia.lsplat.core.sapi.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class StringCache {
    private static final StringCache INSTANCE = new StringCache();
    private SharedPreferences preferences;

    public static StringCache getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("sdk_string_cache", Context.MODE_PRIVATE);
    }

    /**
     * Before init nothing is stored, so every key reads as its default.
     */
    public String queryCache(String key, String defaultValue) {
        if (preferences == null) {
            return defaultValue;
        }
        return preferences.getString(key, defaultValue);
    }

    public void addCache(String key, String value) {
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public void addCacheSync(String key, String value) {
        if (preferences != null) {
            preferences.edit().putString(key, value).commit();
        }
    }
}
