/*
 * Logs each uncaught exception with its thread name, then forwards it to the handler held in
 * mPrevious, so installing this one keeps the earlier crash behaviour.
 */
package com.hs.smart.util;

import com.hs.smart.log.LogUtils;

/**
 * The app's handler for uncaught exceptions: logs the crash with its thread, then hands it to the
 * handler that was the default before this one was made.
 */
public class LongSeUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler mPrevious = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        LogUtils.e("uncaught exception in thread " + t.getName(), e);
        // With no earlier handler, the crash is only logged.
        if (mPrevious != null) {
            mPrevious.uncaughtException(t, e);
        }
    }
}
