/*
 * Runs the device-pairing navigation flow. In onCreate, ARouter injection fills the public fields
 * from intent extras, they are copied into HsDevicePairingViewModel, and the start fragment is
 * chosen from pair mode, error code, device type and online flag. View-model LiveData triggers
 * scanBluetoothDevice, which checks runtime permissions and passes to onPermissionCallback. That
 * either starts scanning or sends the user to Bluetooth settings, and onResume retries through
 * mCheckBluetoothAgain. The activity is also the Bluetooth manager's callback and the
 * nearby-device dialog's listener, so scan hits fill the dialog and a picked device goes back to
 * the view model.
 */
package com.hs.devicepair.ui

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.devicepair.R
import com.hs.devicepair.databinding.ActivityHsDevicePairApPairingBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.JumpPermissionUtils
import com.hs.smart.util.SPUtils
import com.hs.smart.util.bluetooth.HsBleDevice
import com.hs.smart.util.bluetooth.HsBluetoothManager
import com.hs.smart.view.HsBluetoothDeviceListDialog

/**
 * Request code used by both request paths in scanBluetoothDevice; onRequestPermissionsResult
 * ignores any other code.
 */
private const val SCAN_PERMISSION_REQUEST_CODE = 10087

class HsDevicePairingActivity : BaseMVVMActivity<HsDevicePairingViewModel, ActivityHsDevicePairApPairingBinding>(),
    HsBluetoothManager.BluetoothCallback, HsBluetoothDeviceListDialog.BluetoothClick {

    @JvmField
    var mDeviceId: String? = null

    /**
     * 设备通道
     */
    @JvmField
    var mDeviceChannel = -1

    /**
     * Only forwarded to the view model, and stays null when the smart_hub_device_id extra is
     * absent.
     */
    @JvmField
    /**
     * 智能中心设备id
     */
    var mSmartHubDeviceId: String? = null

    // 当前配网方式
    // 1：蓝牙配网
    // 4：重置设备
    @JvmField
    var mDevicePairMode: Int = 0

    /**
     * 设备类型
     * 4.智能中心配网
     */
    @JvmField
    var mDeviceType:Int = -1

    /**
     * DEVICE_ERROR_CODE
     * 400:绑定设备
     */
    @JvmField
    var mErrorCode:String? = null

    /**
     * 是否在线
     */
    @JvmField
    var mIsDeviceOnLine:String? = null

    /**
     * True while the nearby-device dialog is open; onScanFind sets it so the dialog is shown once,
     * and closeDialog clears it.
     */
    private var nearbyShowing = false
    /**
     * Recomputed on every destination change; scan hits are shown only while
     * hsDevicePairTypeFragment is current.
     */
    private var canShowNearbyDevices = true
    /**
     * One dialog instance serves every scan: onStartScan empties its list and onScanFind appends
     * to it.
     */
    private val bluetoothDialog = HsBluetoothDeviceListDialog.newInstance()

    override fun getLayoutId(): Int {
        return R.layout.activity_hs_device_pair_ap_pairing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the copies below, since it is what loads the intent extras into the
        // fields.
        ARouter.getInstance().inject(this)
        // Registers this activity to receive scan events, view-model callbacks and dialog
        // selections.
        HsBluetoothManager.getInstance().setCallback(this)
        mViewModel.callback = this
        bluetoothDialog.setListener(this)
        mViewModel.mSmartHubDeviceId = mSmartHubDeviceId
        mViewModel.mBoundDeviceDeviceId = this.mDeviceId
        mViewModel.mDeviceChannel = mDeviceChannel
        // The channel goes to the view model twice, as the current channel and as the specified
        // channel number.
        mViewModel.mSpecifyChannelNum = mDeviceChannel
        mViewModel.pairMode = mDevicePairMode
        mViewModel.mDeviceType = this.mDeviceType
        // The view model gets an empty string instead of null; the switch below reads the activity
        // field, where null also reaches the else branch.
        mViewModel.mErrorCode = this.mErrorCode?:""
        mViewModel.mIsDeviceOnLine = mIsDeviceOnLine
        LogUtils.d("绑定设备类型 = $mDeviceType 单机ID = $mDeviceId HUB_ID = $mSmartHubDeviceId 配网方式 = $mDevicePairMode 是否在线 = $mIsDeviceOnLine")
        mViewBinding?.apply {
            setSupportActionBar(toolbar)
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val navController = navHostFragment.navController
            val inflater = navController.navInflater
            val graph = inflater.inflate(R.navigation.nav_hs_device_pairing)
            // Pair mode 5 always starts at the name screen; otherwise error codes 400 and 900
            // store the code and open the confirm screen, and anything else dispatches on device
            // type. Example: type 1, mode 1, no error code and a cached BLE device sets pairMode
            // to 1 and starts at Wi-Fi configuration.
            val firstFragment = if(mDevicePairMode == 5){
                R.id.hsDevicePairDeviceNameConfigureFragment
            }else{
                when (mErrorCode) {
                    "400" -> {
                        //绑定设备
                        mViewModel.mDeviceConfirmCode = 400
                        R.id.hsPairConfirmFragment
                    }
                    "900" -> {
                        mViewModel.mDeviceConfirmCode = 900
                        if(mDeviceType == 4){
                            R.id.hsPairConfirmFragment
                        }else{
                            R.id.hsPairConfirmFragment
                        }
                    }
                    else -> {
                        when (mDeviceType) {
                            1 -> {
                                if (mDevicePairMode == 4) {
                                    //直接重置
                                    mViewModel.mPopUpToFragmentId = R.id.hsDevicePairResetDeviceFragment
                                    R.id.hsDevicePairResetDeviceFragment
                                }else{
                                    // With a cached BLE device the Bluetooth search screen is
                                    // skipped and Wi-Fi setup starts directly in Bluetooth mode.
                                    val bleDevice = mViewModel.findBleDeviceFromCache()
                                    if (bleDevice != null) {
                                        mViewModel.bluetoothName = bleDevice.name
                                        mViewModel.pairMode = 1
                                        R.id.hsDevicePairConfigureWiFiFragment
                                    } else {
                                        R.id.hsConfigurationBluetoothFragment
                                    }
                                }
                            }
                            2 -> {//配网
                                // Online means the string "1"; null or any other value counts as
                                // offline and opens the startup-device screen.
                                if (mViewModel.mIsDeviceOnLine == "1") {
                                    R.id.hsDevicePairApPairingFragment
                                } else {
                                    mViewModel.mPopUpToFragmentId = R.id.hsDevicePairStartupDeviceFragment
                                    R.id.hsDevicePairStartupDeviceFragment
                                }
                            }
                            3 -> {
                                mViewModel.mPopUpToFragmentId = R.id.hsDevicePairStartupDeviceFragment
                                R.id.hsDevicePairStartupDeviceFragment
                            }
                            4 -> {
                                //去配网
                                mViewModel.mPopUpToFragmentId = R.id.hsDevicePairSmartHubConnectTypeFragment
                                // A hub with no bound device id must first scan a QR code; with an
                                // id the connect-type screen opens directly.
                                if (mViewModel.mBoundDeviceDeviceId.isNullOrBlank()) {
                                    R.id.hsDevicePairScanQrCodeFragment
                                } else {
                                    R.id.hsDevicePairSmartHubConnectTypeFragment
                                }
                            }
                            5 -> {
                               R.id.hsDevicePairScanQrCodeFragment
                            }
                            7->{
                                // A null device id skips the scan-result step but still opens the
                                // type screen.
                                mDeviceId?.let { mViewModel.solveScanResult(it) }
                                R.id.hsDevicePairTypeFragment
                            }
                            else -> {
                                mViewModel.mPopUpToFragmentId = null
                                R.id.hsDevicePairTypeFragment
                            }
                        }
                    }
                }
            }

            // The start destination is set on the inflated graph before it is assigned, because
            // assigning a graph makes the NavController navigate to its start.
            graph.setStartDestination(firstFragment)
            navController.graph = graph
            // The title is left unchanged on the smart-hub init password screen; elsewhere certain
            // screens override the destination label for device types 2, 3 and 4.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                if (destination.id != R.id.hsDevicePairSmartHubInitPasswordFragment) {
                    title = if (destination.id == R.id.hsDevicePairApPairingFragment
                        && mViewModel.mDeviceType == 2
                    ) {//配网
                        getString(R.string.hs_device_add_device)
                    } else if (destination.id == R.id.hsDevicePairStartupDeviceFragment
                        && (mViewModel.mDeviceType == 3||mViewModel.mDeviceType == 2)
                    ) {
                        //手动设置开机标题
                        getString(R.string.hs_device_add_device)
                    } else if (destination.id == R.id.hsConfigurationBluetoothFragment
                        && mViewModel.mDeviceType == 4
                    ) {
                        //智能中心配网
                        getString(R.string.hs_device_smart_network_prepare)
                    } else {
                        destination.label
                    }
                }

                // Evaluated for every destination, including the password screen that the title
                // logic skips.
                canShowNearbyDevices = destination.id == R.id.hsDevicePairTypeFragment
            }

            setViewModel(mViewModel)
        }

        // Both triggers start the permission-checked scan; null values are ignored, and
        // mGuideClick is posted back to null once handled.
        mViewModel.mGuideClick.observe(this) {
            it ?: return@observe
            scanBluetoothDevice()
            mViewModel.mGuideClick.postValue(null)
        }
        mViewModel.mStartScanBlueToothDevice.observe(this) {
            it ?: return@observe
            scanBluetoothDevice()
            mViewModel.mStartScanBlueToothDevice
        }
        HsBluetoothManager.getInstance().destroyManager()
    }

    override fun onResume() {
        super.onResume()
        // true paints the nav host and root view white, false uses the content-end colour; the
        // value is then posted back to null so the null check skips it.
        mViewModel.mBackgroundWhite.observe(this) {
            it ?: return@observe
            mViewBinding?.apply {
                if (it) {
                    navHostFragment.setBackgroundColor(getColor(R.color.white))
                    pairingAllView.setBackgroundColor(getColor(R.color.white))
                } else {
                    navHostFragment.setBackgroundColor(getColor(R.color.custom_cloud_ny_service_content_end))
                    pairingAllView.setBackgroundColor(getColor(R.color.custom_cloud_ny_service_content_end))
                }
            }
            mViewModel.mBackgroundWhite.postValue(null)
        }

        // Set when the user was sent to Bluetooth settings. On return, scanning starts only if
        // Bluetooth is now on, and the flag is cleared either way so this runs once.
        val isCheck: Boolean? = mViewModel.mCheckBluetoothAgain
        if (isCheck != null) {
            if (HsBluetoothManager.getInstance()
                    .isBluetoothEnable()
            ) {
                startScanBluetooth()
            }
            mViewModel.mCheckBluetoothAgain = null
        }

    }

    /**
     * 设备查找中
     */
    private fun scanBluetoothDevice() {
        // Pair mode 5 and device types 2 and 5 never scan for Bluetooth devices.
        if(mDevicePairMode == 5 || mDeviceType == 2 || mDeviceType == 5){
            return
        }
        // onDestroy resets this gate to true.
        if (!HsDeviceCaches.canCheckPermission()) return
        val permissionList: MutableList<String> = ArrayList()
        // On Android 12 (API 31) and later the three Bluetooth runtime permissions are needed;
        // fine location is added on any version only when not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList.add(Manifest.permission.BLUETOOTH_SCAN)
            permissionList.add(Manifest.permission.BLUETOOTH_ADVERTISE)
            permissionList.add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        // require tells whether location is already granted, which decides below if an explanation
        // dialog comes before the request.
        val require = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if(!require){
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        val permissions = permissionList.toTypedArray()
        // At the first denied permission, the whole list is requested and the method returns. If
        // none is denied, it goes straight to the scan callback as if the request had been
        // granted.
        for (permission in permissionList) {
            if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                if(!require){
                    // The stored hasRejectRequestLocationPermission flag makes the dialog's
                    // confirm button open app settings instead of asking again.
                    val rejectWithNoMoreRequest: Boolean = SPUtils.getInstance(this).getBoolean("hasRejectRequestLocationPermission")
                    showDialog(String.format(getString(R.string.hs_device_require_location_permission_title_android), getString(R.string.hs_app_name)), String.format(getString(R.string.hs_device_require_location_permission_content_android), getString(R.string.hs_app_name)),
                        getString(R.string.hs_common_cancel), getString(R.string.hs_go_to_settings),
                        { _: DialogInterface?, _: Int ->
                            if (rejectWithNoMoreRequest) { //跳转设置界面
                                JumpPermissionUtils.GoToSetting(this@HsDevicePairingActivity)
                            } else {
                                //再次请求权限
                                ActivityCompat.requestPermissions(this@HsDevicePairingActivity, permissions, SCAN_PERMISSION_REQUEST_CODE)
                            }
                        })
                }else{
                    ActivityCompat.requestPermissions(this, permissions, SCAN_PERMISSION_REQUEST_CODE)
                }
                return
            }
        }
        onPermissionCallback(SCAN_PERMISSION_REQUEST_CODE)
    }

    /**
     * Any denied entry shows the settings prompt for that permission and stops; only when every
     * result is granted, or the array is empty, does the scan request continue.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.d("onRequestPermissionsResult", "BaseFragmentAAA11"+requestCode)
        if (grantResults.isNotEmpty()) {
            for (i in grantResults.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    showToAppSettingPop(this, permissions[i], requestCode)
                    return
                }
            }
        }
        when (requestCode) {
            SCAN_PERMISSION_REQUEST_CODE -> onPermissionCallback(requestCode)
            else -> {

            }
        }
    }

    /**
     * With Bluetooth on the scan starts at once; otherwise a dialog offers the system Bluetooth
     * settings and marks mCheckBluetoothAgain so onResume can retry.
     */
    private fun onPermissionCallback(requestCode: Int) {
        when (requestCode) {
            SCAN_PERMISSION_REQUEST_CODE -> {
                if (HsBluetoothManager.getInstance().isBluetoothEnable()) {
                    startScanBluetooth()
                } else {
                    // Failures while showing the dialog are logged, not thrown.
                    try {
                        showDialog("", getString(R.string.hs_device_bluetooth_disable),
                            getString(R.string.hs_common_cancel),
                            getString(R.string.hs_common_confirm),
                            true, true, false, true,
                            { _: DialogInterface?, _: Int -> },
                            { _: DialogInterface?, _: Int ->
                                mViewModel.mCheckBluetoothAgain = true
                                startActivity(Intent("android.settings.BLUETOOTH_SETTINGS"))
                            })
                    } catch (e: Exception) {
                        LogUtils.w("HsDevicePairingActivity", "Can not show dialog")
                    }
                }
            }
        }
    }

    /**
     * Tears down the shared manager and the view-model scan, and re-opens the gate that
     * scanBluetoothDevice checks.
     */
    override fun onDestroy() {
        super.onDestroy()
        HsBluetoothManager.getInstance().destroyManager()
        mViewModel.stopScan()
        HsDeviceCaches.setCanCheckPermission(true)
        LogUtils.w("扫码绑定Activity销毁了")
    }

    /**
     * Starts the manager's BLE scan together with the view model's local scan, resetting its loop
     * counter to 0.
     */
    private fun startScanBluetooth(){
        HsBluetoothManager.getInstance().startScan()
        mViewModel.scanLoopCount = 0
        mViewModel.scanLocalDevice(true)
    }

    /**
     * Emptying the reused dialog keeps devices from an earlier scan out of the new list.
     */
    override fun onStartScan() {
        LogUtils.i("HsDevicePairingActivity", "开始扫描附近蓝牙设备")
        bluetoothDialog.clearDeviceList()
    }

    override fun onBluetoothConfigFailed(msg: String) {
    }

    /**
     * Bluetooth entries switch to pair mode 1 and post a bind request; other entries are treated
     * as a scan result by name.
     */
    override fun selectBluetooth(device: HsBleDevice) {
        bluetoothDialog.dismiss()
        if (device.isBlueToothDevice) {
            mViewModel.bluetoothName = device.name
            mViewModel.pairMode = 1
            if(device.type() == "TYPE_HUB"){
                // Takes the text after the first underscore, so "HUB_A1" gives "A1"; a name
                // without an underscore is kept whole.
                mViewModel.mBoundDeviceDeviceId = device.name.substringAfter("_")
                mViewModel.mDeviceType = 4
            }
            mViewModel.mToBindBlueToothDevice.postValue(true)
        } else {
            mViewModel.solveScanResult(device.name)
        }
    }

    /**
     * While mApnSetting is true, back is posted to the view model instead of closing the activity.
     */
    override fun onBackPressed() {
        if (mViewModel.mApnSetting){
            mViewModel.mBackPress.postValue(true)
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Stops both scans and clears nearbyShowing so a later hit can reopen the dialog.
     */
    override fun closeDialog() {
        HsBluetoothManager.getInstance().stopScan()
        nearbyShowing = false
        mViewModel.stopScan()
    }

    /**
     * Each accepted hit calls setManagerEnable(false); only the first opens the dialog, and every
     * hit is appended to it.
     */
    override fun onScanFind(device: HsBleDevice) {
        if (!canShowNearbyDevices) {
            return
        }
        HsBluetoothManager.getInstance().setManagerEnable(false)
        if (!nearbyShowing) {
            nearbyShowing = true
            LogUtils.d("附近设备弹窗。。。")
            bluetoothDialog.show(supportFragmentManager, "")
        }
        bluetoothDialog.addDevice(device)
    }
}
