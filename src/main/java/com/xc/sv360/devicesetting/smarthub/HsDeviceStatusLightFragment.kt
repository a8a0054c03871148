/*
 * Shows and toggles a hub's status light, using the activity-scoped device config as its source. A
 * press on the switch sends a change request through the ViewModel. When the commit result arrives
 * in `setConfigMd`, the new enable value is copied into the cached config.
 */
package com.xc.sv360.devicesetting.smarthub

import androidx.lifecycle.ViewModelStoreOwner
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.device.HsSmartHubLightStatus
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentHsDeviceLightStatusBinding
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel

class HsDeviceStatusLightFragment :
    BaseMVVMFragment<DeviceSettingModel, FragmentHsDeviceLightStatusBinding>() {

    override fun createViewModel(owner: ViewModelStoreOwner) =
        super.createViewModel(requireActivity())

    override fun getLayoutId() = R.layout.fragment_hs_device_light_status

    override fun initView() {
        mViewBinding?.let { binding ->
            mViewModel.deviceConfig?.let { deviceConfig ->
                binding.switchLightStatus.isChecked = deviceConfig.lightStatus?.enable == 1
                binding.switchLightStatus.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.isPressed) {
                        mViewModel.modifyLightStatus(isChecked)
                    }
                }
            }
            // The observer is registered even when the config is null, but it updates only the
            // cached config if one exists.
            mViewModel.setConfigMd
                .observe(this) {
                    it?.let {
                        // Only light status commits are applied here, and other commit types are
                        // ignored.
                        if (it.commitData != null && it.commitData is HsSmartHubLightStatus) {
                            mViewModel.deviceConfig?.lightStatus?.enable =
                                (it.commitData as HsSmartHubLightStatus).enable
                        }
                        // Clears the event so the same commit is not applied twice.
                        mViewModel.setConfigMd.postValue(null)
                    }
                }
        }
    }
}
