/*
 * Shows a help page whose title and content come from the "TITLE" and "CONTENT" fragment
 * arguments. If either key is missing, that view keeps the text from its layout.
 */
package com.xc.sv360.devicesetting.smarthub

import com.hs.smart.base.BaseMVVMFragment
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentHsDeviceEmailSettingHelpBinding
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel

class HsDeviceEmailSettingHelpFragment :
    BaseMVVMFragment<DeviceSettingModel, FragmentHsDeviceEmailSettingHelpBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_device_email_setting_help
    }

    override fun initView() {
        mViewBinding?.let { binding ->
            arguments?.let { params ->
                params.getString("TITLE")?.let { title ->
                    binding.tvTitle.text = title
                }
                // Content is read on its own, so a missing title does not stop the content from
                // being shown.
                params.getString("CONTENT")?.let { title ->
                    binding.tvContent.text = title
                }
            }
        }
    }
}
