/*
 * Wraps runtime permission checks and requests for overlays, microphone, storage, notifications,
 * location, camera and Wi-Fi state. Most methods check a permission and, when it is missing, start
 * the system request with a request code of their own; the user's answer arrives later in the
 * activity's onRequestPermissionsResult, so a false return means the permission is not granted
 * yet, not that it was refused. Everything lives in the companion object, and only some members
 * are @JvmStatic for Java callers.
 */
package com.hs.smart.util

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlin.math.abs

class PermissionUtil {

    companion object {
        @JvmStatic
        fun canDrawOverlays(context: Context): Boolean {
            return Settings.canDrawOverlays(context)
        }

        @JvmStatic
        fun requestDrawOverlays(context: Context) {
            // Opens the system overlay settings screen for this package; no result comes back, so
            // the grant must be read again with canDrawOverlays.
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${context.packageName}")
            )
            context.startActivity(intent)
        }

        /**
         * 请求麦克风权限
         */
        @JvmStatic
        fun requestAudioPermission(activity: Activity): Boolean {
            // Returns true only when RECORD_AUDIO is already granted; otherwise it starts the
            // request and returns false. checkAudioRecordPermission uses the same request code, so
            // results from the two cannot be told apart by code.
            val request = ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            if (!request) {
                //如果没有录音权限则申请
                ActivityCompat.requestPermissions(
                    activity, arrayOf(Manifest.permission.RECORD_AUDIO),
                    1831139720
                )
            }
            return request
        }

        @JvmStatic
        fun requestReadStoragePermission(activity: Activity): Boolean {
            val readAndWrite: Boolean
            val write: Boolean
            // Above API 32 (S_V2) image reading needs READ_MEDIA_IMAGES and no write permission is
            // requested; up to 32 both READ_ and WRITE_EXTERNAL_STORAGE are checked. On API 30
            // with only read granted, the request lists just WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                readAndWrite = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                write = true
            } else {
                readAndWrite = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                write = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            }
            if (!readAndWrite || !write) {
                val permissionsList = ArrayList<String>()
                if (!readAndWrite) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                        permissionsList.add(Manifest.permission.READ_MEDIA_IMAGES)
                    } else {
                        permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                }
                if (!write) {
                    permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }

                val permissions = permissionsList.toTypedArray()
                ActivityCompat.requestPermissions(
                    activity, permissions,
                    65552
                )
                return false
            }
            return true
        }

        /**
         * From API 33 POST_NOTIFICATIONS is a runtime permission and is requested when missing.
         * The result also requires areNotificationsEnabled, so it is false when the user has
         * switched notifications off even with the permission granted, and below 33 it depends on
         * that setting alone.
         */
        fun checkNotificationAndroid13(activity: Activity): Boolean {
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val pm = ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                if (pm != PackageManager.PERMISSION_GRANTED) {
                    // Activity.requestPermissions rejects negative request codes, hence abs around
                    // the literal.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        abs(-1925850455)
                    )
                    false
                } else {
                    true
                }
            } else {
                true
            }
            val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            return result && manager.areNotificationsEnabled()
        }

        /**
         * Requests ACCESS_FINE_LOCATION when missing and reports nothing back; the outcome is only
         * visible in the permission-result callback.
         */
        fun requestLocationPermission(activity: Activity) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    abs(-1888586689)
                )
            }
        }

        /**
         * Returns true when CAMERA is granted; otherwise starts the request and returns false.
         */
        fun checkCameraPermission(activity: Activity): Boolean {
            val result =
                ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
            return if (result != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.CAMERA),
                    abs(463403621)
                )
                false
            } else {
                true
            }
        }
        /**
         * ACCESS_WIFI_STATE is a normal, install-time permission, so it is granted whenever the
         * manifest declares it and the request branch is reached only if it does not.
         */
        fun checkWifiPermissions(activity: Activity): Boolean {
            val result =
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_WIFI_STATE)
            return if (result != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.ACCESS_WIFI_STATE),
                    abs(1675316546)
                )
                false
            } else {
                true
            }
        }

        /**
         * Same check-then-request flow as requestAudioPermission, with ContextCompat for the check
         * and the same request code value.
         */
        fun checkAudioRecordPermission(activity: Activity): Boolean {
            val result = ContextCompat.checkSelfPermission(
                activity, Manifest.permission.RECORD_AUDIO
            )
            return if (result != PackageManager.PERMISSION_GRANTED) {
                val perms = arrayOf(Manifest.permission.RECORD_AUDIO)
                //请求权限
                ActivityCompat.requestPermissions(
                    activity, perms,
                    abs(1831139720)
                )
                false
            } else {
                true
            }
        }

    }
}
