/*
 * Shows the signed-in user's id as text and as a QR code, and saves the QR area as an image to the
 * album. Nothing is set up unless both the view binding and LoginHandler's user info are non-null.
 * The QR bitmap is drawn in a lifecycle coroutine after a short delay, so the image view already
 * has its size. The save button copies the window pixels under the QR container with PixelCopy,
 * hands the bitmap to HsMediaTool, and then shows a success toast.
 */
package com.hs.main.setting

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.PixelCopy
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.hs.main.R
import com.hs.main.databinding.FragmentHsAccountQrBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.HsMediaTool
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MainHandler
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.ToastUtils
import com.hs.smart.util.QRCodeBusiness
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HsAccountQRFragment : BaseMVVMFragment<HsUserInfoViewModel, FragmentHsAccountQrBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_account_qr
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding?.let { vb ->
            LoginHandler.getUserInfo()?.let {
                vb.tvAccount.text = getString(R.string.hs_mine_user_id) + ":" + it.userId
                lifecycleScope.launch {
                    // wait for the QR view to be laid out so its size is known
                    delay(100)

                    // The bitmap matches the image view's current pixel size, so it comes out
                    // right only if layout finished within the delay.
                    val qr = QRCodeBusiness.createQRCodeBitmap(
                        it.userId, vb.ivQr.width, vb.ivQr.height, "UTF-8", "H", "1", Color.BLACK,
                        requireActivity().getColor(R.color.hs_common_bg_color_gray)
                    )
                    vb.ivQr.setImageBitmap(qr)
                }
                vb.btnSave.setOnClickListener {
                    val screenShot = Bitmap.createBitmap(
                        vb.clQr.width,
                        vb.clQr.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val titleBarHeight =
                        ScreenUtil.convertDp2Px(requireContext(), 72f)
                    // The clQr bounds are relative to its parent, so they are shifted down by a
                    // fixed 72dp to reach window coordinates. For example, at density 3 the offset
                    // is 216px, so a top of 200 becomes 416.
                    val lockedRect = Rect(
                        vb.clQr.left,
                        vb.clQr.top + titleBarHeight,
                        vb.clQr.right,
                        vb.clQr.bottom + titleBarHeight
                    )
                    // PixelCopy fills screenShot asynchronously and delivers the callback on the
                    // MainHandler instance. Any result other than SUCCESS does nothing.
                    PixelCopy.request(requireActivity().window, lockedRect, screenShot, { result ->
                        if (result == PixelCopy.SUCCESS) {
                            HsMediaTool.saveImageToAlbum2(
                                requireContext(),
                                screenShot,
                                LoginHandler.getUserId(),
                                LoginHandler.getUserId() + "_" + System.currentTimeMillis()
                            ) {

                            }
                            // The toast is shown right after saveImageToAlbum2 is called, not from
                            // its completion lambda.
                            ToastUtils.showToast(
                                requireContext(), getString(R.string.hs_mine_save_to_album_success),
                                Toast.LENGTH_SHORT
                            )
                        }
                    }, MainHandler.getInstance())
                }
            }
        }
    }

    override fun initView() {
    }
}
