/*
 * Lets the user pick or type a Wi-Fi network name and password, stores them in the shared pairing
 * view model, and then moves to the next pairing screen chosen by that view model's pairMode.
 * initView wires up the list, the start button and the last-used-network shortcut. It also
 * registers a receiver for scan results and asks for the location and Wi-Fi state permissions.
 * Once the permissions are granted, scanWifi starts a scan. The receiver then merges every
 * reported SSID into mWifiSSIDSet and resubmits the whole set to the adapter, where tapping a row
 * fills the name field.
 */
package com.hs.devicepair.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsDevicePairWifiListBinding
import com.hs.devicepair.ui.adapter.HsWifiListAdapter
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.log.LogUtils
import com.hs.smart.util.JumpPermissionUtils
import com.hs.smart.util.SPUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HsDevicePairWifiListFragment :
    BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsDevicePairWifiListBinding>() {

    /**
     * Scanning starts only if every requested permission was granted; a single denial leaves the
     * list empty with no further prompt from here.
     */
    private val mRequestWifiPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.all { it.value }) {
            scanWifi()
        }
    }

    private val mAdapter = HsWifiListAdapter()

    /**
     * Collects SSIDs across all scan broadcasts for the fragment's lifetime; the LinkedHashSet
     * drops duplicates, such as one name broadcast by two access points, and keeps first-seen
     * order for the list.
     */
    private val mWifiSSIDSet = LinkedHashSet<String>()

    /**
     * Created lazily by initWifiManager; the receiver ignores broadcasts until it is set.
     */
    private var mWifiManager: WifiManager? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_device_pair_wifi_list
    }

    /**
     * Ignores the given owner and scopes the view model to the activity, so the SSID, password and
     * pairMode set here are shared with the other pairing screens.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun initView() {
        val binding = mViewBinding
        if (binding != null) {
            binding.rvWifi.adapter = mAdapter
            binding.rvWifi.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.rvWifi.setHasFixedSize(true)

            // A tapped row fills only the name field and leaves the password field as it was.
            mAdapter.setOnItemClickListener {
                binding.etApName.setText(it)
            }

            // Both fields are trimmed first, so a name made only of spaces counts as empty and
            // shows the select-network dialog.
            binding.btnStartPairing.setOnClickListener {
                val wifiSSID = binding.etApName.text.toString().trim()
                val wifiPassword = binding.etApPwd.text.toString().trim()
                if (TextUtils.isEmpty(wifiSSID)) {
                    showDialog("", "请选择WiFi", "", "OK") { _, _ ->

                    }
                    return@setOnClickListener
                }

                // An empty password is allowed for open networks, but only after the user
                // confirms; this path writes nothing to SPUtils, so the previously saved pair
                // remains the history entry.
                if (TextUtils.isEmpty(wifiPassword)) {
                    showDialog("", "请输入WiFi密码，如果是免密WiFi，请点击确认进入下一步", "取消", "确认") { _, _ ->
                        mViewModel.wifiSSID = wifiSSID
                        mViewModel.wifiPassWord = wifiPassword
                        gotoNextPage()
                    }
                    return@setOnClickListener
                }

                mViewModel.wifiSSID = wifiSSID
                mViewModel.wifiPassWord = wifiPassword
                // Saved under wifi_ssid and wifi_pwd, the keys getHistoryWifiInfo reads on the
                // next visit.
                SPUtils.getInstance(requireActivity()).put("wifi_ssid", wifiSSID)
                SPUtils.getInstance(requireActivity()).put("wifi_pwd", wifiPassword)
                gotoNextPage()
            }

            getHistoryWifiInfo()
        }

        val filter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        requireActivity().registerReceiver(mWifiScanReceiver, filter)

        // From Android 13 (TIRAMISU) the receiver is registered as not exported, so broadcasts
        // from other apps cannot reach it.
        mWifiScanReceiver = ScanWifiBroadcastReceiver()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                mWifiScanReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            );
        } else {
            requireActivity().registerReceiver(mWifiScanReceiver, filter)
        }

        // Without fine location the user first sees an explanation dialog. If the
        // hasRejectRequestLocationPermission flag is set, confirming opens the settings screen
        // instead of requesting again. When location is already granted, only ACCESS_WIFI_STATE is
        // requested, and its result callback starts the scan.
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val hasReject = SPUtils.getInstance(requireActivity())
                .getBoolean("hasRejectRequestLocationPermission")
            val permissionTitle = String.format(
                getString(R.string.hs_device_require_location_permission_title_android),
                getString(R.string.hs_app_name)
            )
            val permissionMessage = String.format(
                getString(R.string.hs_device_require_location_permission_content_android),
                getString(R.string.hs_app_name)
            )
            showDialog(
                permissionTitle, permissionMessage,
                getString(R.string.hs_common_cancel),
                getString(R.string.hs_common_confirm)
            ) { _, _ ->
                if (hasReject) {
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
            mRequestWifiPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_WIFI_STATE
                )
            )
        }
    }

    /**
     * 获取历史使用过的Wi-Fi
     */
    private fun getHistoryWifiInfo() {
        // The shortcut appears only when both a saved name and a saved password are non-empty, so
        // an open network never shows it. The label masks the password with asterisks, and tapping
        // it fills both fields and the view model without navigating.
        val ssidCache = SPUtils.getInstance(requireActivity()).getString("wifi_ssid")
        if (!TextUtils.isEmpty(ssidCache)) {
            val pwdCache = SPUtils.getInstance(requireActivity()).getString("wifi_pwd")
            if (!TextUtils.isEmpty(pwdCache)) {
                val binding = mViewBinding ?: return
                binding.tvWifiHistory.text = "使用上次的Wifi：${ssidCache} / ******"
                binding.tvWifiHistory.setOnClickListener {
                    binding.etApName.setText(ssidCache)
                    binding.etApPwd.setText(pwdCache!!)

                    mViewModel.wifiSSID = ssidCache
                    mViewModel.wifiPassWord = pwdCache
                }
            }
        }
    }

    /**
     * 跳转到下一页
     */
    private fun gotoNextPage() {
        // A pairMode of 0 or 3 goes to the AP pairing fragment and 2 goes to the QR code fragment;
        // any other value keeps the user on this page.
        when (mViewModel.pairMode) {
            0, 3 -> {
                findNavController().navigate(R.id.hsDevicePairApPairingFragment)
            }

            2 -> {
                findNavController().navigate(R.id.hsDevicePairGenerateQrCodeFragment)
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters through the activity, matching the registration made on the same activity in
        // initView.
        requireActivity().unregisterReceiver(mWifiScanReceiver)
    }

    private var mWifiScanReceiver: BroadcastReceiver? = null

    @SuppressLint("MissingPermission")
    private fun scanWifi() {
        // A scan is started only while the fragment is resumed, so a permission result that
        // arrives after the user has left is ignored.
        if (!isResumed) {
            return
        }

        initWifiManager {
            // The loop runs num times, here once, calling startScan and then waiting 3000 ms, and
            // afterwards hides the searching label and progress bar. Results arrive separately
            // through ScanWifiBroadcastReceiver, not from this coroutine, and lifecycleScope
            // cancels the wait if the fragment is destroyed.
            lifecycleScope.launch {
                val num = 1
                for (index in 0 until num) {
                    LogUtils.d("搜索WiFi，第" + (index + 1) + "次")
                    it.startScan()
                    delay(3000)
                }
                mViewBinding?.tvWifiSearching?.visibility = View.INVISIBLE
                mViewBinding?.progressBar?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Caches the system WifiManager taken from the application context and hands it to resultCb
     * synchronously on every call.
     */
    private fun initWifiManager(resultCb: (WifiManager) -> Unit) {
        if (mWifiManager == null) {
            mWifiManager =
                requireActivity().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        }
        resultCb.invoke(mWifiManager!!)
    }

    /**
     * An inner class, so it can read the fragment's mWifiManager, mWifiSSIDSet and mAdapter.
     */
    inner class ScanWifiBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (mWifiManager == null) {
                return
            }
            if (intent != null &&
                intent.action == WifiManager.SCAN_RESULTS_AVAILABLE_ACTION
            ) {
                // Reading scanResults needs fine location; without it the broadcast is dropped and
                // the list keeps its earlier contents.
                if (ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }

                val scanResults = mWifiManager!!.scanResults
                val wifiSSIDStringBuilder = StringBuilder()
                for (scanResult in scanResults) {
                    // On Android 13 and later the name comes from wifiSsid.toString; older
                    // versions read the SSID field.
                    val scanWifiSSID = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        scanResult.wifiSsid.toString()
                    } else {
                        scanResult.SSID
                    }
                    if (!TextUtils.isEmpty(scanWifiSSID)) {
                        var finalSSID = scanWifiSSID
                        // Surrounding double quotes are stripped only when the name is longer than
                        // two characters, so "\"Home\"" becomes Home while a bare "\"\"" is kept
                        // as it is.
                        if (scanWifiSSID.length > 2 &&
                            scanWifiSSID.first() == '\"' && scanWifiSSID.last() == '\"'
                        ) {
                            finalSSID = scanWifiSSID.substring(1, scanWifiSSID.length - 1)
                        }
                        mWifiSSIDSet.add(finalSSID)
                        wifiSSIDStringBuilder.append(finalSSID).append(",")
                    }
                }
                LogUtils.d("搜索到WiFi:$wifiSSIDStringBuilder")
                // A fresh list copy is submitted each time, so the adapter gets a new instance
                // rather than the live set.
                val ssidList = mWifiSSIDSet.toMutableList()
                mAdapter.submitList(ssidList)
            }
        }
    }
}
