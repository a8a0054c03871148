/*
 * Wraps runtime permission checks and requests built on ContextCompat and ActivityCompat. The
 * check methods report through PermissionCheckCallBack with one of three outcomes: granted, denied
 * but askable again, or denied and not to be asked. "Askable again" is decided by judgePermission,
 * which combines the system rationale flag with whether SharePreferenceManager holds a non-empty
 * string under the permission name. Request methods only start the system dialog. The answer
 * arrives in the activity's permission-result callback, where onRequestPermissionResult maps the
 * grant results onto the same three outcomes. Every request and judge call casts the Context to
 * Activity.
 */
package com.hs.smart.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hs.smart.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPermissionUtils {
    public static final String PERMISSION_GPS_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String PERMISSION_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public static final String PERMISION_AUDIO = Manifest.permission.RECORD_AUDIO;
    public static final String PERMISION_CONTACT = Manifest.permission.READ_CONTACTS;
    public static final String PERMISION_PHONE = Manifest.permission.READ_PHONE_STATE;
    /**
     * A launcher permission string that has no constant in Manifest.permission, so it is written
     * out literally.
     */
    public static final String PERMISION_SHORT_CUT = "com.android.launcher.permission.INSTALL_SHORTCUT";
    public static final String PERMISION_WRITE_SETTING = Manifest.permission.WRITE_SETTINGS;

    //绘制浮动窗口
    public static final String PERMISSION_DRAW_OVERLAYS = Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
    /**
     * This and the next constant hold Settings intent action strings, not manifest permission
     * names.
     */
    public static final String PERMISSION_BATTERY_OPTIMIZING = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS;

    public static final String PERMISSION_NOTIFICATION = Settings.ACTION_APP_NOTIFICATION_SETTINGS;

    public static final String PERMISSION_INSTALL = Manifest.permission.REQUEST_INSTALL_PACKAGES;

    /**
     * 检查是否拥有权限
     */
    public static boolean checkPermission(Context context, String permission) {
        // Compares the result with PERMISSION_GRANTED, so both denied and unknown results count as
        // not granted.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;//已有权限
    }

    /**
     * Returns the permissions still missing, in input order; the list is empty when all are
     * granted.
     */
    public static List<String> checkMorePermissions(Context context, String[] permissions) {
        List<String> needCheckPermissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (!checkPermission(context, permissions[i])) {
                needCheckPermissionList.add(permissions[i]);
            }
        }
        return needCheckPermissionList;
    }

    /**
     * 申请权限
     */
    public static void requestPermission(Context context, String permission, int requestCode) {
        // Throws ClassCastException if the context is not an Activity; the result is delivered to
        // that activity with the same requestCode.
        ActivityCompat.requestPermissions((Activity)context, new String[]{permission}, requestCode);
    }

    public static void requestMorePermissions(Context context, List permissionList, int requestCode) {
        // Uses a raw List, so the elements must be Strings or toArray throws ArrayStoreException.
        String[] permissions = (String[]) permissionList.toArray(new String[permissionList.size()]);
        requestMorePermissions(context,permissions,requestCode);
    }

    public static void requestMorePermissions(Context context, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions((Activity)context, permissions, requestCode);
    }


    /**
     * 再次获取权限功能
     */
    public static boolean judgePermission(Context context, String permission) {
        // Returns true when the system says a rationale should be shown, or when no value is
        // stored under the permission name. For example, a permission with nothing stored returns
        // true even if the rationale flag is false. A permission with a stored value and the
        // rationale flag false returns false.
        String alreadyRequest = SharePreferenceManager.getInstance().getStringCache(permission);
        boolean alreadyRequestIsNull = TextUtils.isEmpty(alreadyRequest);
        boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity)context, permission);
        return shouldShowRequestPermissionRationale || (alreadyRequestIsNull);
    }

    public static void checkAndRequestPermission(Context context, String permission, int requestCode) {
        if (!checkPermission(context, permission)) {
            requestPermission(context, permission, requestCode);
        }
    }

    public static void checkAndRequestMorePermissions(Context context, String[] permissions, int requestCode) {
        List needRequestPermissionList = checkMorePermissions(context, permissions);
        // Requests only the permissions not yet granted; the call is made even when that list is
        // empty.
        requestMorePermissions(context, needRequestPermissionList, requestCode);
    }

    public interface PermissionCheckCallBack {
        void onHasPermission();

        void onUserHasAlreadyTurnedDown(String... permission);

        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    public static void checkPermission(Context context, String permission, PermissionCheckCallBack callBack) {
        if (checkPermission(context, permission)) {
            callBack.onHasPermission();
        } else {
            if (judgePermission(context, permission)) {
                callBack.onUserHasAlreadyTurnedDown(permission);
            } else {
                callBack.onUserHasAlreadyTurnedDownAndDontAsk(permission);
            }
        }
    }

    /**
     * If any single missing permission is still askable, the whole missing list goes to
     * onUserHasAlreadyTurnedDown. For example, with CAMERA askable and RECORD_AUDIO not, the
     * callback receives both.
     */
    public static void checkMorePermissions(Context context, String[] permissions, PermissionCheckCallBack callBack) {
        List needCheckPermissionList = checkMorePermissions(context, permissions);
        if (needCheckPermissionList.size() != 0) {
            boolean openAgain = false;
            for (int i = 0; i < needCheckPermissionList.size(); i++) {
                String permission = (String) needCheckPermissionList.get(i);

                if (judgePermission(context, permission)) {
                    LogUtils.d("再次询问权限 -> " + permission);
                    openAgain = true;
                    break;
                }
            }
            String[] permissionList = (String[]) needCheckPermissionList.toArray(new String[needCheckPermissionList.size()]);
            if (openAgain) {
                callBack.onUserHasAlreadyTurnedDown(permissionList);
            } else {
                LogUtils.d("不再询问权限");
                callBack.onUserHasAlreadyTurnedDownAndDontAsk(permissionList);
            }
        } else {
            callBack.onHasPermission();
        }
    }

    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    /**
     * The callback fires only when the permission is already granted. After a request, the outcome
     * arrives through the activity's result callback instead.
     */
    public static void checkAndRequestPermission(Context context, String permission, int requestCode, PermissionRequestSuccessCallBack callBack) {
        if (checkPermission(context, permission)) {
            callBack.onHasPermission();
        } else {
            requestPermission(context, permission, requestCode);
        }
    }

    public static void checkAndRequestMorePermissions(Context context, String[] permissions, int requestCode, PermissionRequestSuccessCallBack callBack) {
        List needRequestPermissionList = checkMorePermissions(context, permissions);
        if (needRequestPermissionList.size() == 0) {
            callBack.onHasPermission();
        } else {
            requestMorePermissions(context, needRequestPermissionList, requestCode);
        }
    }

    /**
     * 此数组包含请求的结果。
     */
    public static boolean isPermissionRequestSuccess(int[] grantResults) {
        // Checks only the first entry, so results for further permissions in the same request are
        // ignored. An empty array, as for an interrupted request, counts as failure.
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Decides from the supplied grant results rather than a fresh check, then applies the same
     * askable test as checkPermission.
     */
    public static void onRequestPermissionResult(Context context, String permission, int[] grantResults, PermissionCheckCallBack callBack) {
        if (isPermissionRequestSuccess(grantResults)) {
            callBack.onHasPermission();
        } else {
            if (judgePermission(context, permission)) {
                callBack.onUserHasAlreadyTurnedDown(permission);
            } else {
                callBack.onUserHasAlreadyTurnedDownAndDontAsk(permission);
            }
        }
    }
    public static void toAppSetting(Context context) {
        Intent localIntent = new Intent();
        // NEW_TASK lets startActivity run from a context that is not an Activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI makes the settings screen open on this app's own details page.
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
    }

}
