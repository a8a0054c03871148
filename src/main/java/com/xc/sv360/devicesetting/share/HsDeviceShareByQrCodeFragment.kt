/*
 * Runs a QR scan screen for adding a shared device, using a camera preview and an optional album
 * image. The view model is scoped to the hosting activity and exposes two LiveData results. In
 * onStart an MZXingManager is bound to the preview surface, and its decode callbacks feed the
 * token into solveResult. solveResult stores the token on the view model and starts the
 * add-from-token request. The observers then record the outcome in HsDeviceCaches and either
 * finish the activity or pop this destination. The manager is released in onDestroy.
 */
package com.xc.sv360.devicesetting.share

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.aliyun.iot.aep.sdk.scan.manager.MZXingManager
import com.aliyun.iot.aep.sdk.scan.manager.OnDecodeOverListener
import com.aliyun.iot.aep.sdk.scan.utils.AlbumPathUtils
import com.hs.http.BVHttpResponse
import com.hs.smart.base.BaseActivity
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.HsFriend
import com.hs.smart.bean.device.HsDeviceBindResult
import com.hs.smart.constants.Constants
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.PermissionUtil
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.HsPresetPointDialog
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentDeviceShareByQrCodeBinding
import java.lang.ref.WeakReference

class HsDeviceShareByQrCodeFragment : BaseMVVMFragment<HsDeviceShareViewModel, FragmentDeviceShareByQrCodeBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_device_share_by_qr_code
    }

    override fun createViewModel(owner: ViewModelStoreOwner): HsDeviceShareViewModel {
        // Passes the hosting activity instead of the given owner, so the view model is keyed to
        // the activity rather than to this fragment.
        return super.createViewModel(requireActivity())
    }

    /**
     * Created in onStart and released in onDestroy. It stays null until onStart runs, so every use
     * except the forced calls in onStart goes through a safe call.
     */
    private var mZxingManager: MZXingManager? = null
    override fun initView() {
        // Clears only the light-status-bar bit and keeps every other flag. For example, flags
        // 0x2000 | 0x0004 become 0x0004, so the status bar icons are drawn light.
        requireActivity().window.decorView.systemUiVisibility =  requireActivity().window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

        mViewBinding?.let { binding ->
            binding.scanTip.text = getString(R.string.hs_scan_device_share_qr)
            binding.tvTitle.text = getString(R.string.hs_common_scan)
            binding.ivBack.setOnClickListener {
                requireActivity().finish()
            }
            binding.tvInputManual.setOnClickListener {
                showEditAccountDialog()
            }
            binding.lightIcon.setOnClickListener {
                light()
            }
            // This second listener on tvInputManual replaces the earlier one, so tapping it opens
            // the album flow, not showEditAccountDialog.
            binding.tvInputManual.setOnClickListener {
                var isRequestReadStoragePermissionGranted = false
                var isRequestWriteStoragePermissionGranted = false
                // From API 33 onward, image access is governed by READ_MEDIA_IMAGES alone. The
                // write flag is therefore treated as granted, and only the read check can block
                // the picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        isRequestReadStoragePermissionGranted = true
                    }
                    isRequestWriteStoragePermissionGranted = true
                } else {
                    if (ActivityCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        isRequestReadStoragePermissionGranted = true
                    }
                    if (ActivityCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        isRequestWriteStoragePermissionGranted = true
                    }
                }
                // Request code 5000 must match the check in onActivityResult, where the picked
                // image is handed to the decoder.
                if (isRequestReadStoragePermissionGranted && isRequestWriteStoragePermissionGranted) {
                    val openAlbumIntent = Intent(Intent.ACTION_PICK, null).apply {
                        setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*"
                        )
                    }
                    startActivityForResult(openAlbumIntent, 5000)
                    Constants.isPhotoOrCamera = true
                } else {
                    val message = String.format(
                        getString(com.hs.devicepair.R.string.hs_device_require_album_title_android),
                        getString(R.string.hs_app_name)
                    )
                    val desc = String.format(
                        getString(com.hs.devicepair.R.string.hs_device_require_album_desc_android),
                        getString(R.string.hs_app_name)
                    )
                    // On confirm, the picker opens only when PermissionUtil reports the read
                    // permission as granted. Cancel does nothing.
                    showDialog(
                        message, desc,
                        getString(com.hs.devicepair.R.string.hs_common_cancel),
                        getString(com.hs.devicepair.R.string.hs_common_confirm), true, true, false,
                        true,
                        { _,_ ->

                        },
                        { _, _ ->
                            val isRequestReadStoragePermissionGranted =
                                PermissionUtil.requestReadStoragePermission(
                                    requireActivity()
                                )
                            if (isRequestReadStoragePermissionGranted) {
                                val openAlbumIntent =
                                    Intent(Intent.ACTION_PICK, null).apply {
                                        setDataAndType(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            "image/*"
                                        )
                                    }
                                startActivityForResult(
                                    openAlbumIntent,
                                    5000
                                )
                                Constants.isPhotoOrCamera = true
                            }
                        }
                    )
                }
            }
        }

        initViewModel()
    }

    /**
     * The manager is rebuilt on every start because onStart can run several times during one
     * fragment lifetime. Any previous instance is released first so that the preview surface is
     * not held twice.
     */
    override fun onStart() {
        super.onStart()
        mViewBinding?.let {
            mZxingManager?.releaseSelf()
            mZxingManager = MZXingManager(requireActivity(), it.surfaceView)
            // Positions the scan area 0.4 of the way down the preview.
            mZxingManager!!.scanAreaVerticalPosition(0.4f)
            // 设置扫描回调监听
            mZxingManager!!.setOnDecodeResultListener(object : OnDecodeOverListener {
                // Album decodes can yield an empty token, which is reported with a toast instead
                // of being sent to the view model.
                override fun onDecodeSucessFormPic(token: String) {
                    if (!TextUtils.isEmpty(token)) {
                        solveResult(token)
                    } else {
                        ToastUtils.ToastMessage(
                            requireActivity(),
                            getString(R.string.hs_common_qrcode_is_not_recognized)
                        )
                    }
                }

                // Live camera decodes go straight to solveResult, which applies its own empty
                // check.
                override fun onDecodeSucess(token: String) {
                    solveResult(token)
                }

                override fun onDecodeFailFromPic() {
                    // The lookup searches the whole activity's view tree and may return null. In
                    // that case only the toast and the back-stack pop take effect.
                    var decodeImageTipTextView = requireActivity().window.decorView
                        .findViewById<TextView>(com.hs.devicepair.R.id.textview_resultview_des)
                    decodeImageTipTextView?.text = getString(com.hs.devicepair.R.string.hs_common_no_qrcode)
                    ToastUtils.ToastMessage(
                        requireActivity(),
                        getString(R.string.hs_common_qrcode_is_not_recognized)
                    )
                    // After a failed picture decode, the tip text (where the activity has one) is
                    // updated and this screen is popped.
                    findNavController().popBackStack()
                }

                override fun onDecodeFail() {
                    ToastUtils.ToastMessage(
                        requireActivity(),
                        getString(R.string.hs_common_qrcode_is_not_recognized)
                    )
                }

            })
        }
        // Resumes scanning on every start, including a start that reuses the manager created just
        // above.
        mZxingManager?.wakeup()
    }

    private fun initViewModel() {
        // Observed with the fragment as lifecycle owner, so callbacks stop once the fragment is
        // destroyed.
        mViewModel.mShareResultMD.observe(this) { share: HsFriend? ->
            share?.let { shareItem ->
                ToastUtils.showToast(
                    requireActivity(),
                    getString(R.string.hs_share_shared_success),
                    Toast.LENGTH_SHORT
                )
                // The caller reads this key through the fragment-result API. Its value is always
                // true, because this branch only runs for a non-null friend.
                setFragmentResult("SHARE_FRIEND_RESULT", bundleOf("SHARE_FRIEND_RESULT" to true))
                findNavController().popBackStack()
                // Resets the value to null because LiveData redelivers its last value to new
                // observers. The let skips nulls, so an old success is not toasted and popped
                // again.
                mViewModel.mShareResultMD.postValue(null)
            }
        }
        mViewModel.mAddFromTokenMD.observe(this) { item: BVHttpResponse<String>? ->
            item?.let {
                // Only a zero code bumps the cache version. Every code, zero or not, is stored as
                // the scan result before the activity finishes. For example, code 5 stores
                // HsDeviceBindResult(5, 0, "") and the version is left unchanged.
                if (item.code == 0) {
                    HsDeviceCaches.increaseVersion()
                }
                HsDeviceCaches.scanResultCode = HsDeviceBindResult(item.code, 0, "")
                requireActivity().finish()
                // Cleared for the same reason as mShareResultMD, so that a stale response does not
                // finish the activity again.
                mViewModel.mAddFromTokenMD.postValue(null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the scanner when the fragment is destroyed. Nulling the field keeps later safe
        // calls, such as light(), as no-ops.
        mZxingManager?.releaseSelf()
        mZxingManager = null
    }

    private fun showEditAccountDialog() {
        // 弹窗输入账号
        val dialog = HsPresetPointDialog.newInstance(
            getString(R.string.hs_share_input_account),
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_share),
            false
        )
        val mActivity = requireActivity()
        // Registers only a weak reference, so the activity can track the dialog without keeping it
        // alive.
        if (mActivity is BaseActivity) {
            mActivity.mDialogs.add(WeakReference(dialog))
        }
        dialog.setOnConfirmListener {
            // The account is stored even when empty. A share is sent only for a non-empty entry
            // and a non-null mDeviceId, using the channels already selected on the view model.
            mViewModel.mAccount = it
            if (!TextUtils.isEmpty(it)) {
                mViewModel.mDeviceId?.let { deviceId ->
                    mViewModel.shareDeviceToFriend(
                        deviceId,
                        mViewModel.mSelectedChannelNoList
                    )
                }
            }
        }
        dialog.show(parentFragmentManager, HsPresetPointDialog::class.java.name)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and cancelled picks are ignored. A path that cannot be resolved is
        // also dropped, so no decode callback fires for it.
        if (resultCode == Activity.RESULT_OK && requestCode == 5000) {
            val path: String? = AlbumPathUtils.decodeImagePathFromIntent(requireActivity(), data)
            if (!TextUtils.isEmpty(path)) {
                // The decode outcome arrives asynchronously through onDecodeSucessFormPic or
                // onDecodeFailFromPic.
                mZxingManager?.decodefrompic(path)
            }
        }
    }

    private fun solveResult(token: String) {
        if (!TextUtils.isEmpty(token)) {
            // addShareDeviceFromToken takes no argument, so the token must be placed in mAccount
            // before the call.
            mViewModel.mAccount = token
            mViewModel.addShareDeviceFromToken()
        }
    }

    /**
     * Tracks the torch state locally and is toggled only after a manager exists.
     */
    private var mLighting: Boolean = false
    private fun light() {
        // With no manager, both the torch and mLighting stay unchanged, so the icon cannot drift
        // out of step with the flag.
        mZxingManager?.apply {
            if (mLighting) {
                mLighting = false
                cameraManager.setTorch(false)
                mViewBinding?.lightIcon?.setImageResource(R.drawable.ic_phone_light_off)
            } else {
                mLighting = true
                cameraManager.setTorch(true)
                mViewBinding?.lightIcon?.setImageResource(R.drawable.ic_phone_light_on)
            }
        }
    }
}
