/*
 * Registers itself for the system auto-rotate setting as soon as it is constructed, and forwards
 * each change to an optional listener until stopObserver unregisters it.
 */
package com.hs.smart.util.screen;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

/**
 * Watches the system auto-rotate switch from its creation until stopObserver.
 */
public class ScreenRotationSettingObserver extends ContentObserver {

    public interface ScreenRotationSettingListener {
        void onRotationSettingChanged();
    }

    private final ContentResolver mContentResolver;
    private ScreenRotationSettingListener mListener;

    public ScreenRotationSettingObserver(Handler handler, ContentResolver contentResolver) {
        super(handler);
        mContentResolver = contentResolver;
        // false means only this exact setting URI is watched, not its descendants.
        mContentResolver.registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
    }

    public void setSystemOrientationSettingListener(ScreenRotationSettingListener listener) {
        mListener = listener;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Runs on the handler given to the constructor; after stopObserver the listener is null,
        // so late calls do nothing.
        if (mListener != null) {
            mListener.onRotationSettingChanged();
        }
    }

    public void stopObserver() {
        mContentResolver.unregisterContentObserver(this);
        mListener = null;
    }
}
