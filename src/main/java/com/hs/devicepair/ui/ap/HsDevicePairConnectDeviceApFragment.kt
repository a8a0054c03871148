/*
 * Guides the user onto a device's Wi-Fi hotspot, then reads the phone's current SSID and moves to
 * the AP pairing screen when it looks like a device hotspot. initView sets up the helper text and
 * a button that opens the system Wi-Fi settings. On each resume after the first, onResume checks
 * the location permission and either asks for it, sends the user to app settings, or requests the
 * Wi-Fi state permission through the launcher. The launcher callback calls getCurrentWifi only
 * when every requested permission is granted. The view model is scoped to the activity, so
 * mBoundDeviceDeviceId is shared with the other pairing screens.
 */
package com.hs.devicepair.ui.ap

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.provider.Settings
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsDevicePairConnectDeviceApBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.log.LogUtils
import com.hs.smart.util.JumpPermissionUtils
import com.hs.smart.util.SPUtils
import com.hs.smart.util.formatTextWithColor
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Locale

class HsDevicePairConnectDeviceApFragment :
    BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsDevicePairConnectDeviceApBinding>() {

    /**
     * Created lazily by initWifiManager from the application context and reused after that.
     */
    private var mWifiManager: WifiManager? = null
    /**
     * Counts resumes so the Wi-Fi check is skipped on first display and runs only when the user
     * comes back, for example from Wi-Fi settings.
     */
    private var mResumeTime = 0
    private var mGetWiFiJob: Job? = null

    /**
     * Passing the activity instead of owner gives every fragment in that activity the same
     * HsDevicePairingViewModel.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        return super.createViewModel(requireActivity())
    }

    private val mRequestWifiPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionMap ->
        var allGranted = true
        // Any refused permission clears the flag. For example, {ACCESS_WIFI_STATE=true,
        // ACCESS_FINE_LOCATION=false} gives false, so no SSID check runs. An empty map leaves it
        // true.
        permissionMap.values.forEach { if (!it) allGranted = it }
        if (allGranted) {
            getCurrentWifi()
        }
    }

    /**
     * The callback runs right away with the cached manager, so code after it in getCurrentWifi
     * runs after it.
     */
    private fun initWifiManager(callback: (WifiManager) -> Unit) {
        if (mWifiManager == null) {
            mWifiManager =
                requireActivity().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        }
        mWifiManager?.let {
            callback.invoke(it)
        }
    }

    private fun getCurrentWifi() {
        initWifiManager {
            // When Wi-Fi is off, only a notice is shown and the check ends; the user has to come
            // back again to retry.
            if (!it.isWifiEnabled) {
                showDialog(
                    "",
                    getString(R.string.hs_device_pair_turn_on_wifi_alert),
                    "",
                    getString(R.string.hs_common_confirm)
                ) { _, _ ->

                }
                return@initWifiManager
            }
            showProgressDialog()
            var matched = false
            // Reads the SSID up to three times. The check stops early if the fragment is no longer
            // resumed or a hotspot has already matched.
            repeat(3) { index ->
                if (!matched && isResumed && isActive) {
                    LogUtils.d("获取当前WiFi第${index}次")
                    val ssid = it.connectionInfo.ssid
                    // An SSID that can't be read comes back as "<unknown ssid>", which is treated
                    // like an empty one.
                    if (!TextUtils.isEmpty(ssid) && ssid != "<unknown ssid>") {
                        // The SSID is reported wrapped in double quotes, so "\"SV-1234\"" becomes
                        // SV-1234.
                        val newSsid = ssid.replace("\"", "")
                        LogUtils.d("当前连接的WiFi名称: $newSsid")
                        // The match is case-insensitive and checks anywhere in the name, so
                        // SV_ABC, sv-abc and home_sv-x all pass.
                        if (newSsid.lowercase(Locale.ROOT)
                                .contains("sv_") || newSsid.lowercase(Locale.ROOT).contains("sv-")
                        ) {
                            // Device hotspot: the part after the "sv_"/"sv-" prefix is the device id
                            val hotspotDeviceId = newSsid.substring(3)
                            // If a device is already bound and the hotspot names a different id, a
                            // warning showing that id replaces navigation. If no id is bound, any
                            // hotspot goes on.
                            if (!TextUtils.isEmpty(mViewModel.mBoundDeviceDeviceId) && hotspotDeviceId != mViewModel.mBoundDeviceDeviceId) {
                                showDialog(
                                    "",
                                    String.format(
                                        getString(R.string.hs_device_wifi_limit_android),
                                        hotspotDeviceId
                                    ),
                                    "",
                                    getString(R.string.hs_common_known),
                                    null
                                )
                            } else {
                                lifecycleScope.launch {
                                    // The wait and the navigation run in lifecycleScope, so they
                                    // are cancelled if the fragment is destroyed first.
                                    delay(1000)
                                    findNavController().navigate(
                                        R.id.action_hsDevicePairConnectDeviceApFragment_to_hsDevicePairApPairingFragment
                                    )
                                }
                            }
                            dismissProgressDialog()
                            matched = true
                            // This only ends the current iteration; setting matched is what makes
                            // the remaining iterations do nothing.
                            return@repeat
                        }
                    }
                }
            }
            // Covers the path where no read matched; on the match path the dialog was already
            // dismissed above.
            dismissProgressDialog()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_device_pair_connect_device_ap
    }

    override fun initView() {
        mViewBinding?.apply {
            // Passes the helper text, the connect label, the "SV-" prefix and the app name, with
            // the app's main color, to formatTextWithColor.
            formatTextWithColor(tvConnectDeviceApHelper, requireActivity().getColor(R.color.app_main_color),
                getString(R.string.hs_device_connect_device_ap_helper_text_android),
                getString(R.string.hs_device_connect_device_ap),
                "SV-",
                getString(R.string.hs_app_name)
            )
            tvNotFoundDeviceAp.setOnClickListener {
                showDialog(getString(R.string.hs_device_ap_not_found),
                    getString(R.string.hs_device_ap_not_found_helper_text),
                    "",
                    getString(R.string.hs_common_known),
                    false,
                    true,
                    true,
                    true,
                    { _, _ -> },
                    { _, _ -> }
                )
            }

            btnStartPairing.setOnClickListener {
                // Sends the user to the system Wi-Fi list; returning here triggers the check in
                // onResume.
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume brings the count to 1, which does nothing below.
        mResumeTime++
        if (mResumeTime > 1) {
            if (ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // This stored flag is only read here. It chooses between the system prompt and the
                // app settings page once the user has refused before.
                val hasRejectRequestLocationPermission =
                    SPUtils.getInstance(requireActivity())
                        .getBoolean("hasRejectRequestLocationPermission")
                showDialog(
                    String.format(
                        getString(R.string.hs_device_require_location_permission_title_android),
                        getString(R.string.hs_app_name)
                    ),
                    String.format(
                        getString(R.string.hs_device_require_location_permission_content_android),
                        getString(R.string.hs_app_name)
                    ),
                    getString(R.string.hs_common_cancel),
                    getString(R.string.hs_common_confirm)
                ) { _, which ->
                    if (hasRejectRequestLocationPermission) {
                        JumpPermissionUtils.GoToSetting(requireActivity())
                    } else {
                        mRequestWifiPermissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_WIFI_STATE,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        )
                    }
                }
            } else {
                // With location already granted, only ACCESS_WIFI_STATE is requested, and the
                // launcher callback then runs getCurrentWifi.
                mRequestWifiPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_WIFI_STATE))
            }

        }
    }
}
