/*
 * Stores strings in a private SharedPreferences file, each optionally paired with a companion key
 * that holds an absolute expiry time in milliseconds. init must run first; until then every write
 * returns false and every read gives the default. Reads check the companion and drop an expired
 * pair lazily, and writing without a lifetime clears any older expiry.
 */
package com.hs.smart.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * String cache of the app, kept in its own SharedPreferences file: the agreement flag, the chosen
 * language, the gesture lock and other string settings. Callers pass the key first, then the
 * value. A value stored with a lifetime reads as the default once that time has passed.
 */
public class HsStringCache implements ICache<String, String> {

    /**
     * A key "k" keeps its expiry under "k#expiry".
     */
    private static final String EXPIRY_SUFFIX = "#expiry";
    private static final HsStringCache sInstance = new HsStringCache("hs_string_cache");

    private final String mName;
    private SharedPreferences mSp;

    protected HsStringCache(String name) {
        mName = name;
    }

    public static HsStringCache getInstance() {
        return sInstance;
    }

    @Override
    public void init(Context context) {
        mSp = context.getApplicationContext().getSharedPreferences(mName, Context.MODE_PRIVATE);
    }

    @Override
    public boolean addCache(String key, String value, long time, TimeUnit timeUnit) {
        if (mSp == null) {
            return false;
        }
        // Expiry is an absolute wall-clock time, e.g. a 5-minute lifetime added at 1,000,000 ms is
        // stored as 1,300,000.
        mSp.edit().putString(key, value)
                .putLong(key + EXPIRY_SUFFIX, System.currentTimeMillis() + timeUnit.toMillis(time)).apply();
        return true;
    }

    @Override
    public boolean addCache(String key, String value) {
        if (mSp == null) {
            return false;
        }
        // Removing the old expiry stops a value first cached with a lifetime from expiring after
        // it is rewritten as permanent.
        mSp.edit().putString(key, value).remove(key + EXPIRY_SUFFIX).apply();
        return true;
    }

    @Override
    public boolean delCache(String key) {
        if (mSp == null) {
            return false;
        }
        mSp.edit().remove(key).remove(key + EXPIRY_SUFFIX).apply();
        return true;
    }

    @Override
    public boolean changeCache(String key, String value, long time, TimeUnit timeUnit) {
        return addCache(key, value, time, timeUnit);
    }

    @Override
    public boolean changeCache(String key, String value) {
        return addCache(key, value);
    }

    @Override
    public String queryCache(String key, String defaultValue) {
        if (mSp == null || !mSp.contains(key)) {
            return defaultValue;
        }
        long expiry = mSp.getLong(key + EXPIRY_SUFFIX, 0);
        // Zero means no lifetime; an expiry strictly earlier than now deletes both entries, and
        // then the default is returned.
        if (expiry != 0 && expiry < System.currentTimeMillis()) {
            delCache(key);
            return defaultValue;
        }
        return mSp.getString(key, defaultValue);
    }
}
