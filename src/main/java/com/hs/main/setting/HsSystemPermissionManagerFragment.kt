/*
 * Shows a list of system permissions for this app and lets the user act on each one. Each time the
 * fragment resumes, onResume rebuilds the list from the view model's initSystemPermission, so
 * states changed in the system settings show up on return. Tapping a row goes through
 * requirePermission. An entry already marked enabled opens the app settings page. Otherwise the
 * tap starts a request for that permission, and a denial shows a dialog whose confirm button leads
 * to the matching settings screen.
 */
package com.hs.main.setting

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.main.R
import com.hs.main.databinding.FragmentHsSystemPermissionManagerBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.HsSystemPermission
import com.hs.smart.util.JumpPermissionUtils

class HsSystemPermissionManagerFragment :
    BaseMVVMFragment<HsUserInfoViewModel, FragmentHsSystemPermissionManagerBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_system_permission_manager
    }

    /**
     * Created with the fragment and bound to the list in initView. onResume fills it through
     * submitList.
     */
    val mAdapter = HsSystemPermissionAdapter()

    override fun initView() {
        // Every step here, including the click listener, is skipped when the binding or its
        // recyclerView is null.
        mViewBinding?.recyclerView?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@HsSystemPermissionManagerFragment.context, RecyclerView.VERTICAL, false)
            // The list's own size does not change as items change, so layout can skip re-measuring
            // it.
            setHasFixedSize(true)
            // The listener hands over the tapped HsSystemPermission item, so each row is routed by
            // its own permission string.
            mAdapter.setOnItemClickListener {
                requirePermission(it)
            }
        }
    }

    private fun requirePermission(systemPermission: HsSystemPermission) {
        // An entry that is already enabled cannot be granted again from inside the app, so the
        // user is sent to the app settings page instead.
        if (systemPermission.enable) {
            openAppSettings()
        } else {
            // Only five permission strings are handled. Any other value falls to the empty else
            // branch, so tapping it does nothing.
            when (systemPermission.permission) {
                Manifest.permission.POST_NOTIFICATIONS -> {
                    requestNotificationPermission()
                }

                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    // The callback gets a single boolean for the requested array. false leads to
                    // the dialog, whose confirm button opens app settings, and true does nothing
                    // further.
                    checkPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)){
                        if (!it) {
                            showDialog(
                                getString(R.string.hs_permission_require),
                                getString(R.string.hs_permission_denied_alert),
                                getString(R.string.hs_common_cancel),
                                getString(R.string.hs_go_to_settings)
                            ) { _, _ ->
                                openAppSettings()
                            }
                        }
                    }
                }

                Manifest.permission.RECORD_AUDIO -> {
                    checkPermissions(arrayOf(Manifest.permission.RECORD_AUDIO)){
                        if (!it) {
                            showDialog(
                                getString(R.string.hs_permission_require),
                                getString(R.string.hs_permission_denied_alert),
                                getString(R.string.hs_common_cancel),
                                getString(R.string.hs_go_to_settings)
                            ) { _, _ ->
                                openAppSettings()
                            }
                        }
                    }
                }

                Manifest.permission.CAMERA -> {
                    checkPermissions(arrayOf(Manifest.permission.CAMERA)){
                        if (!it) {
                            showDialog(
                                getString(R.string.hs_permission_require),
                                getString(R.string.hs_permission_denied_alert),
                                getString(R.string.hs_common_cancel),
                                getString(R.string.hs_go_to_settings)
                            ) { _, _ ->
                                openAppSettings()
                            }
                        }
                    }
                }

                Manifest.permission.READ_MEDIA_IMAGES -> {
                    requestReadStoragePermission()
                }

                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on every resume, not only in initView, is what refreshes the enable flags
        // after the user comes back from a settings screen.
        mAdapter.submitList(mViewModel.initSystemPermission(requireContext()))
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS exists only from Android 13 (TIRAMISU). Both conditions must hold to
        // use checkPermissions. Every other case goes to the NotificationManager check in the else
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            checkPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS)) {
                if (!it) {
                    showDialog(
                        getString(R.string.hs_permission_require),
                        getString(R.string.hs_permission_denied_alert),
                        getString(R.string.hs_common_cancel),
                        getString(R.string.hs_go_to_settings)
                    ) { _, _ ->
                        openNotificationSettings()
                    }
                }
            }
        } else {
            // areNotificationsEnabled reflects the app-level notification switch, so this branch
            // works on any API level.
            with(
                (requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            ) {
                if (!areNotificationsEnabled()) {
                    showDialog(
                        getString(R.string.hs_permission_require),
                        getString(R.string.hs_permission_denied_alert),
                        getString(R.string.hs_common_cancel),
                        getString(R.string.hs_go_to_settings)
                    ) { _, _ ->
                        openNotificationSettings()
                    }
                }
            }
        }

    }

    private fun requestReadStoragePermission() {
        val activity = requireActivity()
        // S_V2 is API 32, so the greater-than test selects Android 13 and later, where
        // READ_MEDIA_IMAGES takes the place of READ_EXTERNAL_STORAGE.
        val readPermission = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) ==
                    PackageManager.PERMISSION_GRANTED
        } else {
            ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
        }
        // Write access is only checked below Android 13
        val writePermission = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            true
        } else {
            ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
        }

        // Nothing is requested when every needed permission is already granted, so a tap in that
        // state has no visible effect.
        if (!readPermission || !writePermission) {
            // Only the missing permissions are collected. For example, on Android 12 with read
            // granted and write denied, the array is just [WRITE_EXTERNAL_STORAGE]. On Android 13
            // it can only ever hold READ_MEDIA_IMAGES.
            val permissionArray = arrayListOf<String>()
            if (!readPermission) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    permissionArray.add(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    permissionArray.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
            if (!writePermission) {
                permissionArray.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            checkPermissions(permissionArray.toTypedArray()) {
                if (!it) {
                    showDialog(
                        getString(R.string.hs_permission_require),
                        getString(R.string.hs_permission_denied_alert),
                        getString(R.string.hs_common_cancel),
                        getString(R.string.hs_go_to_settings)
                    ) { _, _ ->
                        openAppSettings()
                    }
                }
            }
        }
    }

    private fun openNotificationSettings() {
        val intent = Intent()
        // This is the platform's app notification settings action. The extra names this package,
        // so the screen opens for this app.
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("android.provider.extra.APP_PACKAGE", requireActivity().packageName)
        startActivity(intent)
    }

    private fun openLocationSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        startActivityForResult(intent, 10086)
    }

    private fun openAppSettings() {
        // Every "go to settings" path except the notification ones goes through this helper.
        // Changing it changes where all of those dialogs lead.
        JumpPermissionUtils.GoToSetting(requireActivity())
    }
}
