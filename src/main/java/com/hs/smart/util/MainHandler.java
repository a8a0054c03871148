/*
 * Lazily creates one Handler bound to the main looper and hands the same instance to every caller.
 */
package com.hs.smart.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main looper, for posting work to the UI thread from any thread.
 */
public class MainHandler extends Handler {

    private static volatile MainHandler sInstance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static MainHandler getInstance() {
        // The volatile field and the second check under the lock make sure racing threads never
        // build two instances.
        if (sInstance == null) {
            synchronized (MainHandler.class) {
                if (sInstance == null) {
                    sInstance = new MainHandler();
                }
            }
        }
        return sInstance;
    }
}
