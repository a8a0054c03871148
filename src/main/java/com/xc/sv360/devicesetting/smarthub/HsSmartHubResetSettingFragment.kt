/*
 * Offers a simple reset and a factory reset for a smart hub, each behind a cancel/confirm dialog.
 * The dialog callback calls simpleResetDevice or factoryResetDevice on the activity-scoped
 * DeviceSettingModel. The fragment observes deviceResetResult and moves to the reset-success
 * screen only when the result is true.
 */
package com.xc.sv360.devicesetting.smarthub

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.smart.base.BaseMVVMFragment
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentHsSmartHubResetSettingBinding
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel

class HsSmartHubResetSettingFragment :
    BaseMVVMFragment<DeviceSettingModel, FragmentHsSmartHubResetSettingBinding>() {
    // Share the view model with the host activity
    override fun createViewModel(owner: ViewModelStoreOwner): DeviceSettingModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_smart__hub_reset_setting
    }

    override fun initView() {
        mViewBinding?.let { binding ->
            binding.simpleResetContainer.setOnClickListener {
                showSimpleConfirmResetDialog()
            }
            binding.factoryRestContainer.setOnClickListener {
                showFactoryResetConfirmDialog()
            }
            // The observer is registered inside the binding check, so it is skipped when no
            // binding exists.
            initViewModel()
        }
    }

    private fun initViewModel() {
        mViewModel.deviceResetResult.observe(this) { result ->
            if (result != null) {
                // A false result leaves the user on this screen with no message, but the value is
                // still cleared below.
                if (result) {
                    findNavController().navigate(R.id.hsDeviceResetSuccessfulFragment)
                }
                // Clearing stops the shared LiveData from replaying a true result to a later
                // observer and navigating again.
                mViewModel.deviceResetResult.postValue(null)
            }
        }
    }

    private fun showFactoryResetConfirmDialog() {
        // The reset is requested only from the dialog callback, never straight from the container
        // tap.
        showDialog(
            "",
            getString(R.string.hs_device_reset_setting_factory_confirm),
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_confirm)
        ) { _, _ ->
            mViewModel.factoryResetDevice()
        }
    }

    private fun showSimpleConfirmResetDialog() {
        showDialog(
            "",
            getString(R.string.hs_device_reset_setting_simple_confirm),
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_confirm)
        ) { _, _ ->
            mViewModel.simpleResetDevice()
        }
    }
}
