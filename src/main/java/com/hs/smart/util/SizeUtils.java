/*
 * Same dp-to-pixel rounding as ScreenUtil.convertDp2Px, with the arguments in reverse order.
 */
package com.hs.smart.util;

import android.content.Context;

public class SizeUtils {

    public static int dp2px(float dp, Context context) {
        return ScreenUtil.convertDp2Px(context, dp);
    }
}
