/*
 * Shows the reset-success screen, whose single button starts pairing again for the same device id.
 * The id is read from a ViewModel scoped to the activity, which is why `createViewModel` is given
 * the activity.
 */
package com.xc.sv360.devicesetting.smarthub

import androidx.lifecycle.ViewModelStoreOwner
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.ActivityJumpUtil
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentHsDeviceResetSuccessBinding
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel

class HsDeviceResetSuccessfulFragment :
    BaseMVVMFragment<DeviceSettingModel, FragmentHsDeviceResetSuccessBinding>() {

    override fun createViewModel(owner: ViewModelStoreOwner) =
        super.createViewModel(requireActivity())

    override fun getLayoutId() = R.layout.fragment_hs_device_reset_success

    override fun initView() {
        mViewBinding?.let { binding ->
            binding.btnReBindDevice.setOnClickListener {
                // The device id comes from the shared ViewModel, and all other arguments are fixed
                // values passed as they are.
                ActivityJumpUtil.startPairDeviceActivity(
                    null,
                    mViewModel.mDeviceId,
                    -1,
                    4,
                    0,
                    null,
                    "0"
                )
                // Finishes the settings activity after starting pairing, so back does not return
                // to this screen.
                requireActivity().finish()
            }
        }
    }
}
