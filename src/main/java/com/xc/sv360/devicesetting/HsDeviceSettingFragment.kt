/*
 * Shows a device's settings through a view model scoped to the host activity. Delete asks for
 * confirmation in a dialog and then calls `deleteDevice`, and the share row opens the share
 * screen. Any value posted to the delete result finishes the activity.
 */
package com.xc.sv360.devicesetting

import androidx.lifecycle.ViewModelStoreOwner
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.ActivityJumpUtil
import com.xc.sv360.devicesetting.databinding.FragmentHsDeviceSettingBinding

class HsDeviceSettingFragment : BaseMVVMFragment<HsDeviceSettingViewModel, FragmentHsDeviceSettingBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_device_setting
    }
    override fun createViewModel(owner: ViewModelStoreOwner): HsDeviceSettingViewModel {
        // Passing the activity instead of `owner` scopes the view model to the activity, so every
        // lookup within that activity gets this same instance.
        return super.createViewModel(requireActivity())
    }

    override fun initView() {
        mViewBinding?.let { binding ->
            binding.viewModel = mViewModel
            binding.btnDelete.setOnClickListener {
                showDialog("", "${getString(R.string.hs_delete_device)}?",  getString(R.string.hs_common_cancel), getString(R.string.hs_common_delete)) { dialog, which ->
                    mViewModel.deleteDevice()
                }
            }
            binding.tvShare.setOnClickListener {
                val device = mViewModel.mDevice

                if (device != null) {
                    val deviceId = device.getDeviceId()
                    // A missing channel is sent as -1. Sharing only happens when both a device and
                    // its id exist.
                    val channel = mViewModel.mDevice?.channel ?: -1
                    if (deviceId != null) {
                        ActivityJumpUtil.startDeviceShareActivity(deviceId, "share_method_normal", channel);
                    }
                }
            }
        }
        initViewModel()
    }

    private fun initViewModel() {
        // Finishes on any posted value, whichever device it carries.
        mViewModel.mDeleteDeviceResult.observe(this) {
            requireActivity().finish()
        }
    }

}
