/*
 * Keeps one process-wide instance that stores the Application given at startup, so code without a
 * Context of its own can still reach one.
 */
package com.hs.smart.base;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for core classes that have none of their own.
 */
public class BaseCore {

    private static final BaseCore sInstance = new BaseCore();
    private Application mApplication;

    public static BaseCore getInstance() {
        return sInstance;
    }

    public void init(Application application) {
        mApplication = application;
    }

    /**
     * Returns null until init has run.
     */
    public Context getApplicationContext() {
        return mApplication;
    }
}
