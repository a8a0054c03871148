/*
 * Lets the user name a device to pair in one of three ways: scanning a QR code with the camera,
 * decoding one from a gallery image, or typing the number by hand. Every path ends in solveResult,
 * which accepts only a 13-digit string and asks the view model for device info. Anything else goes
 * straight to the confirm screen with code 800. The view model is scoped to the activity, so the
 * fields set here (pairMode, confirm codes, bound device id) are shared beyond this fragment. Two
 * LiveData observers turn view-model results into navigation and then reset each value to null.
 * The scanner is rebuilt on every onStart and released in onDestroy.
 */
package com.hs.devicepair.ui.scancode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.aliyun.iot.aep.sdk.scan.manager.MZXingManager
import com.aliyun.iot.aep.sdk.scan.manager.OnDecodeOverListener
import com.aliyun.iot.aep.sdk.scan.utils.AlbumPathUtils
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsDevicePairScanQrcodeBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.constants.Constants
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.PermissionUtil
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.EditFriendNameDialog

class HsDevicePairScanQrCodeFragment :
    BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsDevicePairScanQrcodeBinding>() {

    /**
     * Stays null until onStart builds it. Every use outside initZXing goes through a safe call, so
     * taps before then do nothing.
     */
    private var mZxingManager: MZXingManager? = null
    /**
     * Records the torch state as last set by light(). It is not read back from the camera and
     * starts false for each fragment instance.
     */
    private var mLighting = false

    /**
     * Ignores the given owner and scopes the view model to the activity, so the instance is shared
     * with anything else using that activity.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_device_pair_scan_qrcode
    }


    override fun initView() {
        mViewBinding?.apply {
            ivBack.setOnClickListener {
                // When pairMode is 4, back closes the whole activity; in every other mode it takes
                // the normal back step.
                if (mViewModel.pairMode == 4) {
                    requireActivity().finish()
                } else {
                    requireActivity().onBackPressed()
                }
            }
            tvInputManual.setOnClickListener {
                val dialog = EditFriendNameDialog(false)
                dialog.setTitleText(getString(R.string.hs_device_input_sn))
                dialog.setHintText(getString(R.string.hs_device_input_sn))
                dialog.setEmail("")
                dialog.setOnConfirmListener { friendName: String ->
                    if (!allAreNumeric(friendName)) {
                        ToastUtils.ToastMessage(requireActivity(),getString(R.string.hs_device_not_exist))
                    }else{
                        if (TextUtils.isEmpty(friendName)) {
                            showMsgToast(getString(R.string.hs_device_input_sn))
                        } else {
                            // Digits of any length get here; the 13-character rule is enforced
                            // inside solveResult.
                            solveResult(friendName)
                        }
                    }

                }
                dialog.show(
                    childFragmentManager,
                    EditFriendNameDialog::class.java.simpleName
                )
            }

            tvIntranetDevice.setOnClickListener {
                // Type 5 searches nearby IPCs after setting the search mode to 1. Type 4 clears
                // pairMode to -1 first. Other types do nothing on this tap.
                if (mViewModel.mDeviceType == 5) {
                    mViewModel.mSmartHubIPCSearchMode = 1
                    gotoSearchIPCPage()
                } else if (mViewModel.mDeviceType == 4) {
                    mViewModel.pairMode = -1
                    // 去搜索局域网摄像机
                    gotoSearchLanDevicePage()
                }
            }

            tvDeviceList.setOnClickListener {
                ToastUtils.showToast(requireContext(), "暂未开放", 0)
            }

            qrFlash.setOnClickListener {
                light()
            }

            qrPicture.setOnClickListener {
                //判断SDK版本
                val isReadGranted: Boolean
                val isWriteGranted: Boolean
                // SDK_INT above S_V2 means API 33 or later. There only READ_MEDIA_IMAGES is
                // checked, and the write check counts as passed.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) { //Android13.0+权限设置
                    isReadGranted = ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED
                    isWriteGranted = true
                } else { //Android13以下权限设置
                    // Below API 33 both the read and the write storage permissions must be granted
                    // before the picker opens.
                    isReadGranted = ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                    isWriteGranted = ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }

                if (isReadGranted && isWriteGranted) {
                    // 跳转到系统的图库
                    val intent = Intent(Intent.ACTION_PICK, null)
                    intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*"
                    )
                    // The chosen image returns through onActivityResult under the SELECT_FILE
                    // request code. The global isPhotoOrCamera flag is set right after launching.
                    startActivityForResult(intent, Constants.SELECT_FILE)
                    Constants.isPhotoOrCamera = true
                } else {
                    val title: String = String.format(
                        getString(R.string.hs_device_require_album_title_android),
                        getString(R.string.hs_app_name)
                    )
                    val desc: String = String.format(
                        getString(R.string.hs_device_require_album_desc_android),
                        getString(R.string.hs_app_name)
                    )
                    // Explains why album access is needed. Cancel does nothing. Confirm opens the
                    // picker only when requestReadStoragePermission returns true; otherwise
                    // nothing further happens here.
                    showDialog(
                        title,
                        desc,
                        getString(R.string.hs_common_cancel),
                        getString(R.string.hs_common_confirm),
                        true,
                        true,
                        false,
                        true,
                        { _, _ ->
                        },
                        { _, _ ->
                            if (PermissionUtil.requestReadStoragePermission(requireActivity())) {
                                val intent = Intent(Intent.ACTION_PICK, null)
                                intent.setDataAndType(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    "image/*"
                                )
                                startActivityForResult(intent, Constants.SELECT_FILE)
                                Constants.isPhotoOrCamera = true
                            }
                        })
                }
            }



            // The intranet button is visible only for device types 5 and 4, and type 5 also gets
            // the nearby-devices label.
            if (mViewModel.mDeviceType == 5) {
                tvIntranetDevice.visibility = View.VISIBLE
                tvIntranetDevice.text = getString(R.string.hs_hub_nearby_devices)
            }
            if (mViewModel.mDeviceType == 4) {
                tvIntranetDevice.visibility = View.VISIBLE
            }
        }
        // The observers are registered after the click handlers, at the end of view setup.
        initViewModel()
    }

    private fun gotoSearchLanDevicePage() {
        findNavController().navigate(R.id.action_hsDevicePairScanQrCodeFragment_to_hsSearchLanDeviceFragment)
    }

    /**
     * 进入智能家居IPC局域网搜索IPC页面
     */
    private fun gotoSearchIPCPage() {
        findNavController().navigate(R.id.action_hsDevicePairScanQrCodeFragment_to_hsSmartHubBindableIpcListFragment)
    }


    private fun initZXing() {
        mViewBinding?.apply {
            // The scanner draws its preview into the binding's surfaceView and needs the activity.
            // The vertical scan-area position is given as 0.4f.
            mZxingManager = MZXingManager(requireActivity(), surfaceView)
            mZxingManager!!.scanAreaVerticalPosition(0.4f)
            mZxingManager!!.setOnDecodeResultListener(object : OnDecodeOverListener {
                // Handles results from gallery images: a non-empty string goes to solveResult, and
                // an empty one only shows the recognition-failed toast.
                override fun onDecodeSucessFormPic(tokenData: String) {
                    if (!TextUtils.isEmpty(tokenData)) {
                        solveResult(tokenData)
                    } else {
                        ToastUtils.ToastMessage(requireActivity(),getString(R.string.hs_image_recognition_failed))
                    }
                }

                override fun onDecodeSucess(scanID: String) {
                    // A camera scan result goes to solveResult unfiltered; the length and digit
                    // checks happen there.
                    solveResult(scanID)
                }

                override fun onDecodeFailFromPic() {
                    ToastUtils.ToastMessage(requireActivity(),getString(R.string.hs_image_recognition_failed))
                    // A failed image decode also pops this screen off the back stack. A failed
                    // camera decode below only shows the toast.
                    findNavController().popBackStack()
                }

                override fun onDecodeFail() {
                    ToastUtils.ToastMessage(requireActivity(),getString(R.string.hs_image_recognition_failed))
                }
            })
        }
        // Called after the listener is attached.
        mZxingManager?.wakeup()
    }


    private fun initViewModel() {
        // Null means nothing to handle. The value is cleared with postValue(null), which is
        // delivered later and ignored by this same null check. True leads to the name
        // configuration screen, and false to the failure screen.
        mViewModel.mBindDeviceByIdResponse.observe(this@HsDevicePairScanQrCodeFragment) {
            if (it != null) {
                mViewModel.mBindDeviceByIdResponse.postValue(null)
                if (it) {
                    findNavController().navigate(R.id.action_hsDevicePairScanQrCodeFragment_to_hsDevicePairDeviceNameConfigureFragment)
                } else {
                    findNavController().navigate(R.id.action_hsDevicePairScanQrCodeFragment_to_hsDevicePairFailureFragment)
                }
            }
        }

        // Decision order: a missing device_id gives code 800. Otherwise an unowned device goes to
        // the hub connect-type screen for type 4 and to channel selection for other types. A
        // device owned by another user gives code 900 and passes the info along. A bound device is
        // checked against the hub. Anything else goes to channel selection.
        mViewModel.mSimpleDeviceInfoMD.observe(this@HsDevicePairScanQrCodeFragment) {
            if (it != null) {
                // Stored before any branch, so it is set even when device_id is null.
                mViewModel.mBoundDeviceDeviceId = it.device_id
                if (it.device_id == null) {
                    mViewModel.mDeviceConfirmCode = 800
                    findNavController().navigate(R.id.action_hsDevicePairScanQrCodeFragment_to_hsPairConfirmFragment)
                } else {
                    if (it.device_owner.isNullOrBlank() && mViewModel.mDeviceType == 4) {
                        // Pairing a hub: its connect-type screen, where a scanned hub code opens pairing.
                        findNavController().navigate(R.id.hsDevicePairSmartHubConnectTypeFragment)
                    } else if (it.device_owner.isNullOrBlank()) {
                        findNavController().navigate(R.id.action_hsDevicePairScanQrCodeFragment_to_hsSelectChannelFragment)
                    } else if (it.device_user_id != LoginHandler.getUserId()) {
                        mViewModel.mDeviceConfirmCode = 900
                        findNavController().navigate(
                            R.id.action_hsDevicePairScanQrCodeFragment_to_hsPairConfirmFragment,
                            bundleOf("DEVICE_INFO" to it)
                        )
                    } else if (it.is_bind) {
                        // 设备已被绑定，而且就是绑定在该Hub之上
                        mViewModel.mSmartHubDeviceId?.let { hubDeviceId ->
                            val channelInfo = HsDeviceCaches.getDeviceByIotIdChannel(it.device_id, -1)
                            // If the cached channel's host is the current hub, a bound message is
                            // left in HsDeviceCaches and the activity closes. When
                            // mSmartHubDeviceId is null, this whole block is skipped and nothing
                            // navigates.
                            if (channelInfo?.mHostDeviceId == hubDeviceId) {
                                HsDeviceCaches.channelBound = getString(R.string.hs_device_has_been_bound)
                                requireActivity().finish()
                            } else {
                                // bind_type 1 gives confirm code 400; any other value, including
                                // null, gives 1000.
                                it.bind_type.let { bindType ->
                                    if (bindType != null && bindType == 1) {
                                        mViewModel.mDeviceConfirmCode = 400
                                    } else {
                                        mViewModel.mDeviceConfirmCode = 1000
                                    }
                                }
                                findNavController().navigate(R.id.action_hsDevicePairScanQrCodeFragment_to_hsPairConfirmFragment)
                            }
                        }
                    } else {
                        findNavController().navigate(R.id.action_hsDevicePairScanQrCodeFragment_to_hsSelectChannelFragment)
                    }
                }
                // Cleared after the branch has navigated, so re-observing, for example after
                // returning to this screen, finds null and does not repeat the step.
                mViewModel.mSimpleDeviceInfoMD.postValue(null)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The scanner is created in onStart, replacing and releasing any previous one, and is
        // released in onDestroy.
        mZxingManager?.releaseSelf()
        mZxingManager = null
        initZXing()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("ON_RESUME=START")
        // The toolbar is hidden while this screen is resumed. onDestroy turns it back on through
        // the same view-model flag.
        mViewModel.showToolbar = false
    }

    override fun onDestroy() {
        super.onDestroy()
        mZxingManager?.releaseSelf()
        mZxingManager = null
        mViewModel.showToolbar = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        /**
         * 选择系统图片并解析
         */
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            Constants.SELECT_FILE -> {
                // 获取选中图片的路径
                val photoPath = AlbumPathUtils.decodeImagePathFromIntent(requireActivity(), data)
                // An empty path is silently ignored. For a real path, the decode result arrives
                // through the onDecodeSucessFormPic or onDecodeFailFromPic callbacks.
                if (!TextUtils.isEmpty(photoPath)) {
                    mZxingManager?.decodefrompic(photoPath)
                }
            }

        }
    }
    /**
     * Returns true for an empty string. Kotlin's isDigit accepts any Unicode decimal digit, not
     * only '0' to '9'.
     */
    fun allAreNumeric(targetString: String): Boolean {
        for (char in targetString) {
            if (!char.isDigit()) {
                return false
            }
        }
        return true
    }
    /**
     * For example, "1234567890123" (13 digits) requests device info, whose outcome this screen
     * handles in the mSimpleDeviceInfoMD observer. "12345" or "AB12" sets code 800 and opens the
     * confirm screen directly.
     */
    fun solveResult(scanID: String){
        if (allAreNumeric(scanID)&& scanID.length == 13){
            mViewModel.getSimpleDeviceInfo(scanID)
        }else{
            mViewModel.mDeviceConfirmCode = 800
            findNavController().navigate(R.id.action_hsDevicePairScanQrCodeFragment_to_hsPairConfirmFragment)
        }
    }





    // 闪光灯
    private fun light() {
        // Does nothing before the scanner exists. Otherwise it flips mLighting, sets the torch to
        // match and swaps the icon.
        mZxingManager?.apply {
            if (mLighting) {
                mLighting = false
                cameraManager.setTorch(false)
                mViewBinding?.qrFlash?.setImageResource(R.drawable.ic_phone_light_off)
            } else {
                mLighting = true
                cameraManager.setTorch(true)
                mViewBinding?.qrFlash?.setImageResource(R.drawable.ic_phone_light_on)
            }
        }
    }
}
