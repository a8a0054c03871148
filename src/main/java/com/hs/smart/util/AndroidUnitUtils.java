/*
 * Converts dp to whole pixels by passing the call straight to ScreenUtil.convertDp2Px.
 */
package com.hs.smart.util;

import android.content.Context;

public class AndroidUnitUtils {

    public static int dp2px(Context context, float dp) {
        return ScreenUtil.convertDp2Px(context, dp);
    }
}
