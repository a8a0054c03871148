/*
 * Shows the video parameter settings screen from the fragment_video_setting layout, using the same
 * DeviceSettingModel as the other setting fragments.
 */
package com.xc.sv360.devicesetting

import androidx.lifecycle.ViewModelStoreOwner

import com.hs.smart.base.BaseMVVMFragment
import com.xc.sv360.devicesetting.databinding.FragmentVideoSettingBinding
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel

class HsVideoParametersSettingFragment : BaseMVVMFragment<DeviceSettingModel, FragmentVideoSettingBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_setting
    }

    override fun createViewModel(owner: ViewModelStoreOwner): DeviceSettingModel {
        // The activity is used as the owner instead of the given one, so every fragment in the
        // activity gets the same model instance.
        return super.createViewModel(requireActivity())
    }

    override fun initView() {
        mViewBinding?.apply {
            showConfig()

        }
    }

    private fun showConfig() {
        if(mViewModel.deviceConfig!=null){


        }
    }
}
