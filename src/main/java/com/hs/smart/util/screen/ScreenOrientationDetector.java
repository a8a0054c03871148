/*
 * Maps sensor degrees onto portrait or landscape bands and fires the listener only when the band
 * differs from the last one. The last orientation starts from the current configuration, and
 * initOrientation can re-sync it later. Readings arrive only while the listener is enabled.
 */
package com.hs.smart.util.screen;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

/**
 * Turns the sensor angle into portrait or landscape (Configuration.ORIENTATION_*) and reports each
 * change to the listener while enabled. Angles between the two bands change nothing.
 */
public class ScreenOrientationDetector extends OrientationEventListener {

    public interface OrientationChangeListener {
        void onOrientationChanged(int orientation);
    }

    private final Context mContext;
    private int mOrientation;
    private OrientationChangeListener mListener;

    /**
     * @param rate a SensorManager.SENSOR_DELAY_* value
     */
    public ScreenOrientationDetector(Context context, int rate) {
        super(context, rate);
        mContext = context;
        // Seeding from the configuration stops the first reading that matches the current
        // orientation from being reported as a change.
        initOrientation();
    }

    /**
     * Takes the current screen orientation as the last known one.
     */
    public void initOrientation() {
        mOrientation = mContext.getResources().getConfiguration().orientation;
    }

    public void setOrientationChangeListener(OrientationChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        int orientation;
        // Portrait is within 20 degrees of 0 or 180, landscape within 20 degrees of 90 or 270;
        // e.g. 95 gives landscape, while 45 returns early and keeps the previous value.
        if (degrees > 340 || degrees < 20 || (degrees > 160 && degrees < 200)) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
        } else if ((degrees > 70 && degrees < 110) || (degrees > 250 && degrees < 290)) {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return;
        }
        if (orientation != mOrientation) {
            mOrientation = orientation;
            if (mListener != null) {
                mListener.onOrientationChanged(orientation);
            }
        }
    }
}
