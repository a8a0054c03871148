/*
 * Collects the Wi-Fi name and password used to pair a device, fills them in from the phone's
 * current connection, and then navigates to the next pairing screen chosen by the view model's
 * pairMode. Each onStart asks for location and Wi-Fi permissions; the permission callbacks and a
 * network-state broadcast receiver then call getCurrentWifi. That method reads the SSID from
 * WifiManager and falls back to getCurrentWifiFromConnection when it cannot. Both paths end in
 * setWifi. The view model's userInputSsid, userInputPwd and backFromWifi fields decide whether
 * setWifi shows the detected network or restores what the user typed earlier.
 */
package com.hs.devicepair.ui.ap

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsDevicePairConfigureWifiBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.JumpPermissionUtils
import com.hs.smart.util.SPUtils
import com.hs.smart.util.SimpleTextWatcher

/**
 * The view model type comes from BaseMVVMFragment, and its fields keep the typed credentials
 * across navigation to the next step and back.
 */
class HsDevicePairConfigureWiFiFragment :
    BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsDevicePairConfigureWifiBinding>() {

    /**
     * Filled lazily by initWifiManager and reused after that.
     */
    private var mWifiManager: WifiManager? = null
    /**
     * Registered on the activity in initView and unregistered in onDestroy.
     */
    var mLandBroadcastReceiver: LandBroadcastReceiver? = null

    override fun getLayoutId(): Int = R.layout.fragment_hs_device_pair_configure_wifi

    /**
     * Ignores the owner passed in and hands the hosting activity to the base implementation
     * instead.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun initView() {
        val filter = IntentFilter()
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        mLandBroadcastReceiver = LandBroadcastReceiver()
        // The three-argument registerReceiver overload with a flag exists only from API 33
        // (TIRAMISU), so older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                mLandBroadcastReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(mLandBroadcastReceiver, filter)
        }
        mViewBinding?.run {
            viewModel = mViewModel
            // A mDeviceType of 4 swaps in a different illustration; every other value keeps the
            // layout default.
            if (mViewModel.mDeviceType == 4) {
                ivReset.setImageResource(R.mipmap.smart_hub_connect_wifi)
            }
            // Stores the typed values and clears backFromWifi before leaving. When the user comes
            // back, setWifi then restores these values instead of overwriting them with the
            // detected SSID.
            btnStartPairing.setOnClickListener {
                mViewModel.userInputSsid = etWifiName.text.toString()
                mViewModel.userInputPwd = etWifiPassword.text.toString()
                mViewModel.backFromWifi = false
                gotoNextStep()
            }
            btnPasswordShow.setOnClickListener {
                passwordShowAction()
            }
            // Setting backFromWifi first means that, on return, onStart leads to setWifi showing
            // the network actually joined in Settings rather than the earlier typed name.
            ivSwitchWifi.setOnClickListener {
                mViewModel.backFromWifi = true
                // 跳转到系统wifi界面
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intent)
            }
            // Every change to the name field, including setText calls from setWifi, loads the
            // password stored in SPUtils under that exact name into the password field.
            etWifiName.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    super.onTextChanged(s, start, before, count)
                    val name: String = s?.toString() ?: ""
                    val pwd = SPUtils.getInstance(requireContext()).getString(name)
                    mViewBinding?.etWifiPassword?.setText(pwd)
                }
            })
        }
    }

    /**
     * Modes 0, 1 and 2 each map to one navigation action; any other pairMode leaves the user on
     * this screen.
     */
    private fun gotoNextStep() {
        val mode = mViewModel.pairMode
        when (mode) {
            0 -> {
                findNavController().navigate(R.id.action_hsDevicePairConfigureWiFiFragment_to_hsDevicePairConnectDeviceApFragment)
            }

            1 -> {
                findNavController().navigate(R.id.action_hsDevicePairConfigureWiFiFragment_to_hsDevicePairApPairingFragment)
            }

            2 -> {
                findNavController().navigate(R.id.action_hsDevicePairConfigureWiFiFragment_to_hsDevicePairGenerateQrCodeFragment)
            }

        }
    }

    /**
     * The lookup runs only if every requested permission comes back granted.
     */
    private val mRequestWifiPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val granted = result.all { it.value == true }
        if (granted) {
            // 授予了权限
            getCurrentWifi()
        }
    }

    /**
     * Used only as the fallback from getCurrentWifi; on grant it tries the connection-based SSID
     * lookup.
     */
    private val mRequestNetworkStatePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val granted = result.all { it.value == true }
        if (granted) {
            // 授予了权限
            getCurrentWifiFromConnection()
        }
    }

    /**
     * This runs on every start, including when the user returns from system Wi-Fi settings, so the
     * fields are refreshed each time.
     */
    override fun onStart() {
        super.onStart()
        // 申请权限
        HsDeviceCaches.setCanCheckPermission(false)
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The saved flag picks the dialog's confirm action. When it is true, the user is sent
            // to app settings instead of seeing the system prompt again.
            val hasRejectRequest = SPUtils.getInstance(requireContext())
                .getBoolean("hasRejectRequestLocationPermission")
            val title = String.format(
                getString(R.string.hs_device_require_location_permission_title_android),
                getString(R.string.hs_app_name)
            )
            val content = String.format(
                getString(R.string.hs_device_require_location_permission_content_android),
                getString(R.string.hs_app_name)
            )
            val cancelBtn = getString(R.string.hs_common_cancel)
            val confirmBtn = getString(R.string.hs_common_confirm)
            showDialog(title, content, cancelBtn, confirmBtn) { _, _ ->
                if (hasRejectRequest == true) {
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
            // Fine location is already granted, so only ACCESS_WIFI_STATE is requested. On grant,
            // the callback goes straight to getCurrentWifi.
            mRequestWifiPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_WIFI_STATE
                )
            )
        }
    }

    private fun passwordShowAction() {
        mViewBinding?.run {
            // HideReturnsTransformationMethod.getInstance returns a shared instance, so an
            // identity check tells whether the password is currently shown. Any other method,
            // including null, counts as hidden and gets switched to visible.
            if (mViewBinding?.etWifiPassword?.transformationMethod != HideReturnsTransformationMethod.getInstance()) {
                mViewBinding?.btnPasswordShow?.setSelected(true)
                mViewBinding?.etWifiPassword?.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                // Puts the cursor at the end of the text after the transformation changes.
                mViewBinding?.etWifiPassword?.setSelection(mViewBinding?.etWifiPassword?.text?.length?: 0)
            } else {
                mViewBinding?.btnPasswordShow?.setSelected(false)
                mViewBinding?.etWifiPassword?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                mViewBinding?.etWifiPassword?.setSelection(mViewBinding?.etWifiPassword?.text?.length?: 0)
            }
        }
    }

    /**
     * Runs the callback synchronously with the cached manager; the service is looked up from the
     * application context only on the first call.
     */
    private fun initWifiManager(callback: (WifiManager) -> Unit) {
        if (mWifiManager == null) {
            mWifiManager =
                requireActivity().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        }
        callback.invoke(mWifiManager!!)
    }

    private fun getCurrentWifi() {
        // Broadcasts and permission results can arrive while the fragment is hidden, so the fields
        // are only touched when it is visible.
        if (!isVisible) {
            return
        }
        initWifiManager { wifiManager ->
            if (!wifiManager.isWifiEnabled) {
                showDialog(
                    "",
                    getString(R.string.hs_device_pair_turn_on_wifi_alert),
                    "",
                    getString(R.string.hs_common_confirm)
                ) { _, _ -> }
                return@initWifiManager
            }
            val ssid: String = wifiManager.connectionInfo.ssid ?: ""
            // WifiManager reports "<unknown ssid>" when it cannot expose the name, for example
            // without location access. Quoted names such as "\"Home\"" become Home.
            if (!TextUtils.isEmpty(ssid) && ssid != "<unknown ssid>") {
                val replaceSSID = ssid.replace("\"", "")
                setWifi(replaceSSID)
            } else {
                LogUtils.d("获取不到WiFi SSID，尝试通过连接信息获取")
                // The SSID could not be read here. The next attempt is getCurrentWifiFromConnection, which
                // tries NetworkInfo.extraInfo and then the configured network whose networkId
                // matches the current one.
                mRequestNetworkStatePermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_NETWORK_STATE
                    )
                )
            }
        }
    }

    /**
     * For example, with backFromWifi false and userInputSsid "Lab", the fields show Lab and its
     * typed password whatever network is detected. After a trip to Settings they show the detected
     * SSID and its stored password instead.
     */
    private fun setWifi(ssid:String) {
        if (!mViewModel.backFromWifi && mViewModel.userInputSsid != "") {
            mViewBinding?.etWifiName?.setText(mViewModel.userInputSsid)
            // Written after the name, so the typed password wins over the one the name watcher
            // just loaded.
            mViewBinding?.etWifiPassword?.setText(mViewModel.userInputPwd)
        } else {
            mViewBinding?.etWifiName?.setText(ssid)
            val pwd = SPUtils.getInstance(requireContext()).getString(ssid)
            mViewBinding?.etWifiPassword?.setText(pwd)
        }
    }

    /**
     * Falls back through two sources in order and sets the fields only if one of them yields a
     * name. If both fail, the fields are left unchanged.
     */
    private fun getCurrentWifiFromConnection() {
        var ssid: String = ""
        val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (cm != null) {
            val activeNetwork = cm.activeNetworkInfo
            if (activeNetwork != null) {
                // extraInfo is read only for a connected Wi-Fi network, where it carries the SSID
                // in quotes.
                if (activeNetwork.isConnected && activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                    ssid = activeNetwork.extraInfo?.replace("\"", "") ?: ""
                }
            }
        }
        if (!TextUtils.isEmpty(ssid)) {
            setWifi(ssid)
        } else {
            initWifiManager { wifiManager ->
                val wifiInfo = wifiManager.connectionInfo ?: return@initWifiManager
                val currentId = wifiInfo.networkId
                // Reading configured networks needs fine location; without it this fallback does
                // nothing.
                if (ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val configs = wifiManager.configuredNetworks ?: return@initWifiManager
                    for (config in configs) {
                        if (config.networkId == currentId) {
                            var connectedWifiSSID = config.SSID
                            // Only names wrapped in quotes on both ends are stripped, so
                            // "\"Office\"" becomes Office while an unquoted value is passed as-is.
                            if (connectedWifiSSID.startsWith("\"") && connectedWifiSSID.endsWith("\"")) {
                                connectedWifiSSID =
                                    connectedWifiSSID.substring(1, connectedWifiSSID.length - 1)
                            }
                            setWifi(connectedWifiSSID)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mLandBroadcastReceiver?.let {
            try {
                // Any exception from unregistering, such as the receiver not being registered, is
                // swallowed so teardown carries on.
                requireActivity().unregisterReceiver(it)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Declared inner so that it can call the fragment's getCurrentWifi.
     */
    inner class LandBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            if (intent == null || intent.action == null) {
                return
            }
            // The cast assumes the broadcast always carries a NetworkInfo under "networkInfo"; a
            // missing extra would throw here.
            val info = intent.extras?.get("networkInfo") as NetworkInfo
            val status = info.detailedState.name
            // Only the CONNECTED detailed state triggers a refresh, so intermediate states such as
            // connecting are ignored.
            if (status == "CONNECTED") {
                getCurrentWifi()
            }
        }
    }
}
