/*
 * Gives a smart hub's advanced settings screen three entries: reboot, reset and change password.
 * Reset and password only navigate to other destinations. Reboot first asks for confirmation, then
 * calls the view model's rebootDevice, and the result comes back through deviceRebootResult. The
 * view model is taken from the hosting activity, so that result lives on the shared model until
 * this observer clears it with null.
 */
package com.xc.sv360.devicesetting.smarthub

import android.content.DialogInterface
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.xc.p2pVideo.NativeMediaPlayer
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentHsSmartHubAdvanceSettingBinding
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel

class HsSmartHubAdvanceSettingFragment: BaseMVVMFragment<DeviceSettingModel, FragmentHsSmartHubAdvanceSettingBinding>(){

    /**
     * Scoping to requireActivity() rather than the passed owner gives this fragment the activity's
     * DeviceSettingModel instance.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): DeviceSettingModel =
        super.createViewModel(requireActivity())

    override fun getLayoutId(): Int = R.layout.fragment_hs_smart__hub_advance_setting

    override fun initView() {
        mViewBinding?.apply {
            containerReboot.setOnClickListener {
                showDialog("", getString(R.string.hs_setting_reboot_tips),
                    getString(R.string.hs_common_cancel), getString(R.string.hs_common_confirm),
                    DialogInterface.OnClickListener { _, _ ->
                        mViewModel.rebootDevice()
                })
            }
            containerReset.setOnClickListener {
                findNavController().navigate(R.id.hsSmartHubResetSettingFragment)
            }
            containerModifyPassword.setOnClickListener {
                findNavController().navigate(R.id.hsSmartHubModifyPasswordFragment)
            }
            // Runs inside the apply block, so the observer is registered only when the view
            // binding is non-null.
            initViewModel()
        }
    }

    private fun initViewModel(){
        mViewModel.deviceRebootResult.observe(this, Observer {
            // Null means no pending result. A false result is not acted on and is simply cleared
            // below.
            if(it != null){
                if(it){
                    //重启成功，设备下线并返回主页
                    NativeMediaPlayer.JniDeleteDevSession(mViewModel.deviceId)
                    HsDeviceCaches.setDeviceOffLine(mViewModel.deviceId)
                    HsDeviceCaches.setRefreshLocal(true)
                    ActivityJumpUtil.startMainActivity()
                    requireActivity().finish()
                }
                // Resetting to null consumes the result, so a later observer of the shared model
                // does not repeat the teardown.
                mViewModel.deviceRebootResult.postValue(null)
            }
        })
    }
}
