/*
 * Shows a QR code built from the shared view model's Wi-Fi SSID and password, a freshly generated
 * token and the logged-in user id, serialized to JSON and drawn as a square two thirds of the
 * screen width. The same bitmap fills both a small view and an enlarged overlay; tapping one shows
 * the other. Window brightness is raised in onResume and handed back to the system in onDestroy.
 * The next button follows the checkbox state and navigates to the AP pairing screen.
 */
package com.hs.devicepair.ui.scancode

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsDevicePairGenerateQrcodeBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.HsDevicePairQrCodeBean
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.QRCodeBusiness
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.formatTextWithColor

/**
 * 功能：智能配网信息
 */
class HsDevicePairGenerateQrCodeFragment :
    BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsDevicePairGenerateQrcodeBinding>() {
    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        // Activity scope lets this fragment read the SSID and password that other fragments of the
        // same activity stored on the shared instance.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_device_pair_generate_qrcode
    }

    //初始化二维码的大小
    private fun initQrCodeSize(callback: (Int, Int) -> Unit) {
        val screenWidth = ScreenUtil.getScreenWidth(requireActivity())
        // Integer math: a screen 1080 px wide gives a 720 by 720 code.
        val size = screenWidth * 2 / 3
        callback.invoke(size, size)
    }

    override fun onResume() {
        super.onResume()
        // 0.8 is a fraction of full brightness, reapplied every time the fragment resumes.
        setScreenBrightness(0.8f)
    }

    override fun onDestroy() {
        super.onDestroy()
        // BRIGHTNESS_OVERRIDE_NONE removes the override, so the user's brightness setting applies
        // again.
        setScreenBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
    }

    private fun setScreenBrightness(value: Float) {
        val window = requireActivity().window
        val layoutParams = window.attributes
        layoutParams.screenBrightness = value
        // Assigning the attributes back is what makes the window apply the change; editing the
        // returned object alone does not.
        window.attributes = layoutParams
    }

    override fun initView() {
        mViewBinding?.apply {
            initQrCodeSize { width, height ->
                //设置大小
                ivQrCode.layoutParams.let { it ->
                    it.width = width
                    it.height = height
                    // Only inside a ConstraintLayout are both horizontal edges pinned to the
                    // parent, which centers the image; reassigning the params requests a new
                    // layout.
                    if (it is ConstraintLayout.LayoutParams) {
                        it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        ivQrCode.layoutParams = it
                    }

                    //生成二维码信息
                    val wifiPassWord = mViewModel.wifiPassWord
                    val wifiSSID = mViewModel.wifiSSID
                    // A new token is generated each time this block runs, so each generated code
                    // differs.
                    val wifiToken = mViewModel.generateRandomCode()
                    val wifiBean = HsDevicePairQrCodeBean(wifiSSID, wifiPassWord, wifiToken, LoginHandler.getUserId())
                    //生成二维码
                    val qrCodeBitmap = QRCodeBusiness.createQRCodeBitmap(
                        GsonUtil.objToJson(wifiBean),
                        width,
                        height,
                        "UTF-8",
                        "L",
                        "1",
                        Color.BLACK,
                        Color.WHITE
                    )
                    // The one bitmap is shared by the small and the enlarged image.
                    ivQrCode.setImageBitmap(qrCodeBitmap)
                    ivQrCodeBig.setImageBitmap(qrCodeBitmap)
                }
            }

            ivQrCodeBig.layoutParams.let {
                // Runs before measurement, so the height copies the width given in the layout
                // rather than a measured width.
                it.height = it.width
                ivQrCodeBig.layoutParams = it
            }

            ivQrCodeBig.setOnClickListener {
                ivQrCodeBigContainer.visibility = View.GONE
            }
            // The dialog only gives help; both callbacks do nothing.
            tvNotHearSound.setOnClickListener {
                // 没听到声音的弹窗
                showDialog(
                    getString(R.string.hs_device_no_voice_prompt),
                    getString(R.string.hs_device_no_voice_prompt_help_text1) + "\n\n" + getString(R.string.hs_device_no_voice_prompt_help_text2),
                    "",
                    getString(R.string.hs_common_known),
                    false,
                    true,
                    true,
                    true,
                    { _, _ ->
                    },
                    { _, _ ->
                    }
                )
            }
            ivQrCode.setOnClickListener {
                ivQrCodeBigContainer.visibility = View.VISIBLE
            }
            //父视图设置点击事件监听器，当点击父视图或者 CheckBox 时，会触发 CheckBox 状态的切换
            tvHearWifiConnectionAlert.setOnClickListener {
                // Toggling here fires the change listener below, so the label and the checkbox
                // enable the button the same way.
                checkbox.isChecked = !checkbox.isChecked
            }
            //复选框状态发生改变时就会执行（如改变下一步的按钮状态）
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                btnNext.isEnabled = isChecked
            }

            //下一步，进入配网界面
            btnNext.setOnClickListener {
                // Uses the navigation action to move to the AP pairing fragment.
                findNavController().navigate(R.id.action_hsDevicePairGenerateQrCodeFragment_to_hsDevicePairApPairingFragment)
            }

            val text = tvScanQrCodeTips
            // Passes the help text, one highlight string and the main app color to
            // formatTextWithColor for tvScanQrCodeTips.
            formatTextWithColor(
                text,
                R.color.app_main_color,
                R.string.hs_device_pair_by_qrcode_help_text_android,
                *intArrayOf(
                    R.string.hs_device_wifi_recognize_success
                )
            )
        }
    }
}
