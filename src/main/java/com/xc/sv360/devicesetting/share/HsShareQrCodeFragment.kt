/*
 * Shows a QR code for sharing a device and lets the user save or share a screenshot of it. In
 * device-code mode, onResume shows the device ID, hides the share button and encodes the ID
 * directly. Otherwise it asks the view model for a share token while canRefresh is set, and the
 * observer registered in initView encodes the returned token. The view model is requested with the
 * activity as owner instead of the fragment. Save and share both copy the on-screen QR area with
 * PixelCopy and store it in the album, then either show a toast or pass the stored image's URI to
 * the share sheet.
 */
package com.xc.sv360.devicesetting.share

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.view.PixelCopy
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.HsMediaTool
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MainHandler
import com.hs.smart.util.QRCodeBusiness
import com.hs.smart.util.ShareUtil
import com.hs.smart.util.ToastUtils
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentShareQrCodeBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HsShareQrCodeFragment : BaseMVVMFragment<HsDeviceShareViewModel, FragmentShareQrCodeBinding>() {
    override fun createViewModel(owner: ViewModelStoreOwner): HsDeviceShareViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_share_qr_code
    }

    override fun initView() {
        initListener()
        // After a token is handled, the value is posted back to null, so the let skips that null
        // and each token is drawn only once.
        mViewModel.mShareTokenMD.observe(this) {
            it?.let { response ->
                mViewBinding?.let {
                    showQrCode(response.token)
                }
                // Clearing canRefresh stops later onResume calls from requesting a new token, so
                // the shown code stays the same when the fragment comes back to the foreground.
                mViewModel.canRefresh = false
                mViewModel.mShareTokenMD.postValue(null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume rather than initView, so the mode setup and QR drawing repeat each
        // time the fragment resumes.
        if (mViewModel.shareIntent == "share_method_device_code") {
            // 共享设备码
            mViewBinding?.apply {
                shareDesTv.visibility = View.VISIBLE
                shareQrCodeShare.visibility = View.GONE
                shareDeviceIdTv.visibility = View.VISIBLE
                shareQrCodeSave.text = getString(R.string.hs_save_to_gallery)
                mViewModel.mDeviceId?.let {
                    shareDeviceIdTv.text = "${getString(R.string.hs_deviceID)}:$it"
                }
                shareQrCodeTip.text = getString(R.string.hs_appScanAdd)
                mViewModel.mDeviceId?.let {
                    showQrCode(it)
                }
            }
        } else {
            if (mViewModel.canRefresh) {
                mViewModel.getQrCodeToken()
            }
            mViewBinding?.apply {
                shareQrCodeTitle.visibility = View.VISIBLE
            }
        }
    }

    private fun initListener() {
        mViewBinding?.apply {
            shareQrCodeShare.setOnClickListener {
                shotQrCode(true)
            }

            shareQrCodeSave.setOnClickListener {
                shotQrCode(false)
            }
        }
    }

    /**
     * When share is true the saved image goes to the share sheet; when false it is only saved and
     * a toast confirms it.
     */
    private fun shotQrCode(share: Boolean) {
        mViewBinding?.let { binding ->
            val bitmap =
                Bitmap.createBitmap(
                    binding.shareQrCodeShotView.width,
                    binding.shareQrCodeShotView.height,
                    Bitmap.Config.ARGB_8888
                )
            // The view's bounds are relative to its parent, but PixelCopy takes window
            // coordinates, so the view's position in the window is used.
            val location = IntArray(2)
            binding.shareQrCodeShotView.getLocationInWindow(location)
            // For example, a 600×800 view whose window position is (40, 300) gives Rect(40, 300,
            // 640, 1100).
            val shotRect = Rect(
                location[0],
                location[1],
                location[0] + binding.shareQrCodeShotView.width,
                location[1] + binding.shareQrCodeShotView.height
            )
            // The copy is asynchronous, and its result callback is delivered on the handler passed
            // as the last argument.
            PixelCopy.request(
                requireActivity().window,
                shotRect,
                bitmap,
                {
                    if (it == PixelCopy.SUCCESS) {
                        HsMediaTool.saveImageToAlbum2(
                            requireContext(),
                            bitmap,
                            LoginHandler.getUserId(),
                            "${LoginHandler.getUserId()}_${System.currentTimeMillis()}"
                        ) { uri ->

                            if (share) {
                                ShareUtil.shareFileByUri(requireContext(), uri, "image/*", "")
                            } else {
                                ToastUtils.showToast(
                                    requireContext(),
                                    getString(R.string.hs_mine_save_to_album_success),
                                    Toast.LENGTH_SHORT
                                )
                            }

                        }
                    } else {
                        // Any result other than SUCCESS means nothing is saved or shared, and only
                        // a failure toast is shown.
                        ToastUtils.showToast(requireContext(), getString(R.string.hs_save_failed), Toast.LENGTH_SHORT)
                    }
                },
                MainHandler.getInstance(),
            )

        }

    }

    private fun showQrCode(content: String) {
        mViewBinding?.let { binding ->
            lifecycleScope.launch {
                // The short wait gives layout a chance to run first, since the bitmap size is read
                // from the ImageView's current width and height.
                delay(100)
                // Black modules are drawn on the app's common gray background colour, at the image
                // view's current size.
                val bitmap = QRCodeBusiness.createQRCodeBitmap(
                    content,
                    binding.shareQrCode.width,
                    binding.shareQrCode.height,
                    "UTF-8",
                    "H",
                    "1",
                    Color.BLACK,
                    requireActivity().getColor(R.color.hs_common_bg_color_gray)
                )
                binding.shareQrCode.setImageBitmap(bitmap)
                // Share and save are enabled only here, once a QR bitmap has been set on the view.
                binding.shareQrCodeShare.isEnabled = true
                binding.shareQrCodeSave.isEnabled = true
            }

        }

    }
}
