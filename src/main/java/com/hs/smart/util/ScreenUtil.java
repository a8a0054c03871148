/*
 * Converts dp and sp to pixels using the display metrics of the given context, reads the screen
 * size, and fits a video into a view.
 */
package com.hs.smart.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp/sp conversions against the current display metrics.
 */
public class ScreenUtil {

    public static int convertDp2Px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float convertSp2px(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * The largest size of the given video aspect that fits the view: {width, height}.
     */
    public static int[] getVideoPlayWidthHeight(int viewWidth, int viewHeight, int videoWidth, int videoHeight) {
        // Comparing cross products avoids floats: for a 2000×1000 view and a 1280×720 video,
        // 1,440,000 > 1,280,000, so height is the limit and the result is {1777, 1000}.
        if (viewWidth * videoHeight > viewHeight * videoWidth) {
            return new int[]{viewHeight * videoWidth / videoHeight, viewHeight};
        }
        return new int[]{viewWidth, viewWidth * videoHeight / videoWidth};
    }

    /**
     * Rounds to the nearest even whole number, e.g. 201.4 gives 202 and 199.2 gives 200.
     */
    public static float roundToNearestEven(float value) {
        // Halves round up, e.g. 201 gives 202.
        return Math.round(value / 2f) * 2f;
    }
}
