/*
 * Shows the power-on instructions for the device and lets the user report whether it connected,
 * leading to AP pairing on success and to the troubleshooting screen otherwise. It also sets
 * pairMode in the activity-shared view model, which later screens read to choose their content.
 */
package com.hs.devicepair.ui

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsDevicePairStartupDeviceBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.formatTextWithColor

class HsDevicePairStartupDeviceFragment :
    BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsDevicePairStartupDeviceBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_device_pair_startup_device
    }

    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun initView() {
        mViewBinding?.apply {
            // Asks the shared view model to show the toolbar for this step.
            mViewModel.showToolbar = true
            formatTextWithColor(tvResetTips2, R.color.app_main_color,
                R.string.hs_device_launch_tips_2_android,
                R.string.hs_device_launch_tips_2_connected
            )
            btnDeviceConnectedSuccess.setOnClickListener {
                findNavController().navigate(R.id.action_hsDevicePairStartupDeviceFragment_to_hsDevicePairApPairingFragment)
            }
            btnDeviceConnectedFailure.setOnClickListener {
                findNavController().navigate(R.id.action_hsDevicePairStartupDeviceFragment_to_hsDevicePairStartupFailedDeviceFragment)
            }

            // 按设备类型设置上电图片
            if (mViewModel.mDeviceType == 2) {
                mViewModel.pairMode = 2
                ivReset.setBackgroundResource(R.mipmap.ic_image_reset_aov)
            } else {
                ivReset.setBackgroundResource(R.drawable.image_reset_4g)
            }
        }
    }
}
