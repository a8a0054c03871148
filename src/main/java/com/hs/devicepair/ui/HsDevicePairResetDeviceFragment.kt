/*
 * Shows the reset instructions step of pairing. No pairing button is usable until the user ticks
 * the checkbox confirming the reset. The AP and QR buttons store a pairing mode in the
 * activity-scoped view model and then go to Wi-Fi configuration. The hub-IPC button goes directly
 * to the AP pairing screen and leaves the mode untouched.
 */
package com.hs.devicepair.ui

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsDevicePairResetDeviceBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.formatTextWithColor
import com.hs.smart.view.HsConfirmWifiFrequencyDialog

/**
 * 重置设备页面
 */
class HsDevicePairResetDeviceFragment :
    BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsDevicePairResetDeviceBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_hs_device_pair_reset_device

    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel =
        super.createViewModel(requireActivity())

    private var dialog: HsConfirmWifiFrequencyDialog? = null

    override fun initView() {
        mViewBinding?.apply {
            // This lets the layout's binding expressions read the shared view model.
            viewModel = mViewModel
            // The reset-successful phrase inside the second tip is drawn in the app's main color.
            formatTextWithColor(tvResetTips2, R.color.app_main_color,
                R.string.hs_device_reset_tips2_android,
                *intArrayOf(R.string.hs_device_reset_successful)
            )
            // Ticking enables all three pairing buttons and unticking disables them again, so a
            // reset must be confirmed first.
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                btnPairedByAP.isEnabled = isChecked
                btnPairedByQrCode.isEnabled = isChecked
                btnHubIpcNetworkConfig.isEnabled = isChecked
            }
            // Later screens read pairMode from the same view model, so it must be set before
            // navigating.
            btnPairedByAP.setOnClickListener {
                mViewModel.pairMode = 0
                toConfigureWifiFragment()
            }
            btnPairedByQrCode.setOnClickListener {
                mViewModel.pairMode = 2
                toConfigureWifiFragment()
            }
            // This path does not set pairMode, so any earlier value remains.
            btnHubIpcNetworkConfig.setOnClickListener {
                findNavController().navigate(R.id.hsDevicePairApPairingFragment)
            }
        }
    }

    private fun toConfigureWifiFragment() {
        findNavController().navigate(R.id.action_hsDevicePairResetDeviceFragment_to_hsDevicePairConfigureWiFiFragment)
    }
}
