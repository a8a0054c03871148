/*
 * Reads this app's version name and code from its PackageInfo and checks whether another package
 * is installed. A failed lookup of the app's own info becomes null, which the public getters turn
 * into "" or 0.
 */
package com.hs.smart.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageManagerUtil {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The version name with a leading "V", e.g. "V2.13.11".
     */
    public static String getversion(Context context) {
        // With no version name this gives just "V".
        return "V" + getNotShowVVersion(context);
    }

    /**
     * The version name as the manifest gives it, e.g. "2.13.11".
     */
    public static String getNotShowVVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static boolean isWechatInstalled(Context context) {
        try {
            // The lookup throws when the package is absent; on Android 11 and later, packages not
            // visible to this app also count as absent.
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
