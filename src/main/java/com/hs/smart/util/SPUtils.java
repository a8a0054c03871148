/*
 * Wraps one private SharedPreferences file with typed put, get and remove calls, shared through a
 * per-application singleton. Every write is applied asynchronously, and each typed getter called
 * without a default falls back to "", -1 or false.
 */
package com.hs.smart.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings store of the app (one SharedPreferences file), for flags and values that outlive
 * the process: login method, guide shown, cached Wi-Fi names and passwords, device preview paths.
 */
public class SPUtils {

    private static final String SP_NAME = "hs_sp_utils";
    private static volatile SPUtils sInstance;
    /**
     * Kept to tell whether the cached instance belongs to the current Application.
     */
    private final Context mAppContext;
    private final SharedPreferences mSp;

    private SPUtils(Context appContext) {
        mAppContext = appContext;
        mSp = appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application; a new Application (a new process) gets its own.
     */
    public static SPUtils getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Reads the volatile field once into a local, so the fast path does a single volatile
        // read.
        SPUtils sp = sInstance;
        // Rebuilds when the stored instance was made for another application context; the second
        // check under the lock stops two threads from both rebuilding.
        if (sp == null || sp.mAppContext != appContext) {
            synchronized (SPUtils.class) {
                sp = sInstance;
                if (sp == null || sp.mAppContext != appContext) {
                    sInstance = sp = new SPUtils(appContext);
                }
            }
        }
        return sp;
    }

    public void put(String key, String value) {
        // apply writes to memory at once and to disk in the background, so a read right after sees
        // the new value.
        mSp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return mSp.getString(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return mSp.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mSp.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        mSp.edit().remove(key).apply();
    }
}
