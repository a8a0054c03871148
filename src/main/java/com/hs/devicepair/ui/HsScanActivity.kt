/*
 * Runs the QR scanning screen for device pairing. The camera decoder bound to the surface view,
 * the gallery picker and the manual serial-number dialog all feed their text into solveResult,
 * which passes it to the view model. The injected scan mode decides which controls are shown, and
 * mode "1" also starts a Bluetooth scan. The add-result and network-error observers store a
 * HsDeviceBindResult in HsDeviceCaches.scanResultCode and then finish; every observer posts null
 * afterwards so a value is not handled twice. The decoder is rebuilt on each onStart and released
 * in onDestroy.
 */
package com.hs.devicepair.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.iot.aep.sdk.scan.manager.MZXingManager
import com.aliyun.iot.aep.sdk.scan.manager.OnDecodeOverListener
import com.aliyun.iot.aep.sdk.scan.utils.AlbumPathUtils
import com.hs.devicepair.R
import com.hs.devicepair.databinding.ActivityHsScanLayoutBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.http.BVHttpResponse
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.bean.device.HsDeviceBindResult
import com.hs.smart.constants.Constants
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.PermissionUtil
import com.hs.smart.util.ToastUtils
import com.hs.smart.util.bluetooth.HsBluetoothManager
import com.hs.smart.view.EditFriendNameDialog
import com.hs.smart.view.EditInputDialog

/**
 * 扫描二维码
 */
class HsScanActivity : BaseMVVMActivity<HsDevicePairingViewModel, ActivityHsScanLayoutBinding>() {
    /**
     * Null until onStart and again after onDestroy; each onStart replaces it with a new instance,
     * and light() does nothing while it is null.
     */
    private var mZxingManager: MZXingManager? = null

    // 由 HsScanActivity$$ARouter$$Autowired 从 "scan_scan_mode" 参数注入
    @JvmField
    var mScanMode: String? = null

    //判断闪光灯是否亮
    private var mLighting = false

    override fun getLayoutId(): Int {
        return R.layout.activity_hs_scan_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the next line copies mScanMode into the view model; otherwise the view
        // model and the mode checks below would see only the field's initial null.
        ARouter.getInstance().inject(this)

        mViewModel.mScanMode = mScanMode
        window.decorView.apply {
            // Clears only the light-status-bar bit and keeps every other flag, so the status bar
            // icons are drawn light over the camera view.
            systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        mViewBinding?.run {
            ivBack.setOnClickListener { finish() }
            ivBack.postDelayed(Runnable { dismissProgressDialog() }, 500)
            //手动输入sn设备编号
            tvInputManual.setOnClickListener {
                val dialog = EditFriendNameDialog(false)
                dialog.setTitleText(getString(R.string.hs_device_input_sn))
                dialog.setHintText(getString(R.string.hs_device_input_sn))
                dialog.setEmail("")
                // The numeric check runs first, and an empty string passes it because
                // allAreNumeric has no characters to reject. So "" reaches the empty branch and
                // shows the input prompt, "12a" shows the not-exist toast, and "12345" goes to
                // solveResult.
                dialog.setOnConfirmListener { text ->
                    if (!text.allAreNumeric()) {
                        ToastUtils.ToastMessage(
                            this@HsScanActivity,
                            getString(R.string.hs_device_not_exist)
                        )
                    } else if (TextUtils.isEmpty(text)) {
                        showMsgToast(R.string.hs_device_input_sn)
                    } else {
                        solveResult(text)
                    }
                }
                dialog.show(supportFragmentManager, EditInputDialog::class.java.simpleName)
            }

            //点击开始灯光
            qrFlash.setOnClickListener { light() }
            qrPicture.setOnClickListener {
                //打开图片流
                var isReadAlbumAuth = false //读相册权限
                var isStoreAuth = false    //存储权限
                // S_V2 is API 32, so this branch covers Android 13 and later, where
                // READ_MEDIA_IMAGES is checked and the write permission is counted as held; older
                // versions need both storage permissions.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    isReadAlbumAuth =
                        (ActivityCompat.checkSelfPermission(
                            this@HsScanActivity,
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED)
                    isStoreAuth = true
                } else {
                    isReadAlbumAuth = (ActivityCompat.checkSelfPermission(
                        this@HsScanActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED)
                    isStoreAuth = (ActivityCompat.checkSelfPermission(
                        this@HsScanActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED)
                }
                // If either permission is missing, an explanation dialog is shown instead. Cancel
                // does nothing, and confirm opens the picker only if PermissionUtil returns true.
                // The return keeps the picker below from opening without that step.
                if (!isReadAlbumAuth || !isStoreAuth) {
                    showDialog(
                        String.format(
                            getString(R.string.hs_device_require_album_title_android),
                            getString(R.string.hs_app_name)
                        ),
                        String.format(
                            getString(R.string.hs_device_require_album_desc_android),
                            getString(R.string.hs_app_name)
                        ),
                        getString(R.string.hs_common_cancel),
                        getString(R.string.hs_common_confirm),
                        true,
                        true,
                        false,
                        true,
                        { dialog, which ->
                            // 取消
                        },
                        { dialog, which ->
                            if (PermissionUtil.requestReadStoragePermission(this@HsScanActivity)) {
                                val intent = Intent(Intent.ACTION_PICK, null)
                                intent.setDataAndType(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    "image/*"
                                )
                                startActivityForResult(intent, Constants.SELECT_FILE)
                                Constants.isPhotoOrCamera = true
                            }
                        }
                    )
                    return@setOnClickListener
                }
                // Permissions are already held, so the picker opens directly; the chosen image
                // comes back in onActivityResult under Constants.SELECT_FILE.
                val intent = Intent(Intent.ACTION_PICK, null)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(intent, Constants.SELECT_FILE)
                Constants.isPhotoOrCamera = true
            }


            // Kotlin's equals on a nullable String returns false for null, so a missing mode gets
            // the default layout. Mode "2" adds an intranet-device link that stores result code
            // 1300 and closes. Mode "4" hides manual entry and shows the share tip; its tip text
            // is set even though that view is hidden.
            if (mScanMode.equals("2")) {
                tvIntranetDevice.visibility = View.VISIBLE
                tvIntranetDevice.setOnClickListener {
                    HsDeviceCaches.scanResultCode = HsDeviceBindResult(1300, 0, "", null)
                    finish()
                }
            } else {
                tvIntranetDevice.visibility = View.GONE
                if (mScanMode.equals("4")) {
                    tvInputManual.visibility = View.GONE
                    scanShareTip.visibility = View.VISIBLE
                    scanTipText.visibility = View.GONE
                    // 扫描对方手机上的二维码
                    scanTipText.text = getString(R.string.hs_scan_share_code)
                } else {
                    tvInputManual.visibility = View.VISIBLE
                    scanShareTip.visibility = View.GONE
                    scanTipText.visibility = View.VISIBLE
                    scanTipText.text = getString(R.string.hs_device_scan_qrcode_tips)
                }
            }

            // This runs after the visibility block, so in mode "1" its tip text replaces the one
            // set above.
            if (mScanMode.equals("1")) {
                tvTitle.text = getString(R.string.hs_scan)
                scanTipText.text = getString(R.string.hs_scan_qr_code)
                startScanBlueTooth()
            } else {
                tvTitle.text = getString(R.string.hs_device_add_device)
            }
        }



        //监听扫描图片后的地址变化
        mViewModel.mPathCallback.observe(this, object : Observer<String?> {
            override fun onChanged(path: String?) {
                if (path != null) {
                    // The decoded result returns through onDecodeSucessFormPic or
                    // onDecodeFailFromPic. Posting null matters because LiveData replays its last
                    // value to a new subscription, which would otherwise decode the same image
                    // again.
                    mZxingManager?.decodefrompic(path)
                    mViewModel.mPathCallback.postValue(null)
                }
            }
        })

        //监听扫描数据完成
        mViewModel.getMOnScanFinish().observe(this, object : Observer<Boolean?> {
            override fun onChanged(isFinish: Boolean?) {
                if (isFinish != null) {
                    finish()
                    mViewModel.getMOnScanFinish().postValue(null)
                }
            }
        })

        //获取到添加设备后结果information
        mViewModel.mAddFromTokenMD.observe(this, object : Observer<BVHttpResponse<String>?> {
            override fun onChanged(bvResponse: BVHttpResponse<String>?) {
                if (bvResponse != null) {
                    // Code 0 bumps the cache version and stores code 100 with the server message.
                    // Any other code is passed through unchanged, so a response code of 2001 is
                    // stored as HsDeviceBindResult(2001, 0, msg).
                    if (bvResponse.code == 0) {
                        HsDeviceCaches.increaseVersion()
                        HsDeviceCaches.scanResultCode = HsDeviceBindResult(100, 0, bvResponse.msg)
                    } else {
                        HsDeviceCaches.scanResultCode = HsDeviceBindResult(bvResponse.code, 0, bvResponse.msg)
                    }
                    finish()
                    mViewModel.mAddFromTokenMD.postValue(null)
                }
            }
        })

        //监听网络链接异常
        mViewModel.mNetErrorMD.observe(this, object : Observer<String?> {
            override fun onChanged(msg: String?) {
                if (msg != null) {
                    // Network failures are stored under code 700 with the error text, so they can
                    // be told apart from server-side codes.
                    HsDeviceCaches.scanResultCode = HsDeviceBindResult(700, 0, msg)
                    finish()
                    mViewModel.mNetErrorMD.postValue(null)
                }
            }
        })
    }

    /**
     * Starts a Bluetooth scan only when every needed permission is already granted and Bluetooth
     * is on; otherwise it returns without scanning and requests nothing. On Android 12 and later
     * the scan, advertise and connect permissions are required.
     */
    private fun startScanBlueTooth() {

        val permissions: MutableList<String> = ArrayList()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(Manifest.permission.BLUETOOTH_ADVERTISE)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        }

        // Fine location is added only when it is not granted, so in that case the loop below
        // always stops at it.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        permissions.forEach {
            val result = ActivityCompat.checkSelfPermission(this, it)
            if (result == PackageManager.PERMISSION_DENIED) {
                return
            }
        }

        if (!HsBluetoothManager.getInstance().isBluetoothEnable()) {
            return
        }
        // Avoids starting a second scan while one is still running.
        if (!HsBluetoothManager.getInstance().scanning()) {
            HsBluetoothManager.getInstance().startScan()
        }

    }

    /**
     * Returns true for an empty string because the loop never runs; "123" gives true and "12a"
     * gives false. Char.isDigit accepts any Unicode digit, not just ASCII 0-9.
     */
    fun String.allAreNumeric(): Boolean {
        this.forEach { char ->
            if (!char.isDigit()) {
                return false
            }
        }
        return true
    }

    override fun onStart() {
        super.onStart()

        mViewBinding?.run {
            // Releases the previous manager before creating a new one, so a stop/start cycle does
            // not leave two managers bound to the same surface.
            mZxingManager?.releaseSelf()
            mZxingManager = MZXingManager(this@HsScanActivity, surfaceView)
            //竖向高度0-1 正方向是从屏幕顶端向底端
            mZxingManager?.scanAreaVerticalPosition(0.4f)
            mZxingManager?.setOnDecodeResultListener(object : OnDecodeOverListener {
                override fun onDecodeSucessFormPic(token: String) {
                    // Picture decoding can report an empty token, which only shows a toast; camera
                    // results are passed on without this check.
                    if (!TextUtils.isEmpty(token)) {
                        solveResult(token)
                    } else {
                        ToastUtils.ToastMessage(
                            this@HsScanActivity,
                            getString(R.string.hs_image_recognition_failed)
                        )
                    }
                }

                override fun onDecodeSucess(token: String) {
                    solveResult(token)
                }

                override fun onDecodeFailFromPic() {
                    // On a failed picture decode, this sets a text view looked up by id on the
                    // whole window, shows a toast and closes the screen. A failed camera decode
                    // only shows a toast and leaves the screen open.
                    window.decorView.findViewById<TextView>(R.id.textview_resultview_des).text =
                        getString(R.string.hs_common_no_qrcode)
                    ToastUtils.ToastMessage(
                        this@HsScanActivity,
                        getString(R.string.hs_image_recognition_failed)
                    )
                    finish()
                }

                override fun onDecodeFail() {
                    ToastUtils.ToastMessage(
                        this@HsScanActivity,
                        getString(R.string.hs_image_recognition_failed)
                    )
                }

            })
        }


        // Without camera permission it requests it with code 100 and waits for
        // onRequestPermissionsResult to wake the decoder; with permission it wakes the decoder at
        // once.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //1.创建权限申请数组,可同时添加多个权限
            val permissions: Array<String> =
                arrayOf<String>(Manifest.permission.CAMERA)
            //动态申请相机权限，如果没有授权则申请权限，并设置100
            requestPermissions(
                permissions,
                100
            )
        } else {
            //已有权限，唤醒开启扫码
            mZxingManager?.wakeup()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
            // Only the first entry is checked and the request code is ignored; the only request
            // made here is the single-entry camera request.
            if (permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mZxingManager?.wakeup()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放掉
        mZxingManager?.releaseSelf()
        // Setting the field to null makes light() and the decode paths do nothing after
        // destruction.
        mZxingManager = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only picks that succeed under SELECT_FILE are handled; an empty path is dropped. The
        // mPathCallback observer above decodes any path the view model posts back.
        if (resultCode == RESULT_OK && requestCode == Constants.SELECT_FILE) {
            //获取选择照片的数据视图
            val path = AlbumPathUtils.decodeImagePathFromIntent(this, data)
            if (!TextUtils.isEmpty(path)) {
                mViewModel.getPathDelay(path ?: "")
            }
        }
    }

    /**
     * All three input paths (camera, picture and manual entry) end here; the token is logged and
     * then handed to the view model.
     */
    fun solveResult(token: String) {
        LogUtils.d("HsScan = $token")
        mViewModel.solveScanResult(token)
    }

    //开灯或关灯
    private fun light() {
        if (mZxingManager != null) {
            // mLighting is the only record of the torch state; each call flips it, switches the
            // torch through the camera manager and swaps the icon to match.
            if (mLighting) {
                //已经开启
                mLighting = false
                // 开关关闭闪光灯
                mZxingManager?.cameraManager?.setTorch(false)
                //闪光灯图标切换成关闪光灯
                mViewBinding?.qrFlash?.setImageResource(R.drawable.ic_phone_light_off)
            } else {
                //关闭状态
                mLighting = true
                // 开关打开闪光灯
                mZxingManager?.cameraManager?.setTorch(true)
                //闪光灯图标切换成开闪光灯
                mViewBinding?.qrFlash?.setImageResource(R.drawable.ic_phone_light_on)
                mZxingManager?.cameraManager?.framingRect
            }
        }
    }

}
