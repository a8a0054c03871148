/*
 * Shows which working modes the device supports, which one is active and the recording frame rate,
 * all read from the cached device configuration, and requests a mode change when a mode row is
 * tapped. Each of the five rows passes a fixed mode value; setWorkMode turns it into that value's
 * position in the device's modeSupport list and onTurnOn sends the position through the
 * activity-scoped HsAovViewModel. When the view model posts a setConfigMd result the screen
 * reloads from cache and toasts failures; onResume reloads as well. supportModes is only filled by
 * showCurrentWorkModeConfig, so mode lookups depend on a load having run first. Preference flags
 * keyed "work_mode_prohibit_ask_" plus a number record choices not to be asked again.
 */
package com.xc.sv360.devicesetting.aov

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.MultiLanguageUtil
import com.hs.smart.util.SPUtils
import com.hs.smart.util.ToastUtils
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentHsWorkModeBinding
import com.xc.sv360.devicesetting.dialog.HsWorkModeDescribeDialog
import com.xc.sv360.devicesetting.view.OnSwitchListener
import com.xc.sv360.devicesetting.viewmodel.HsAovViewModel

class HsAovWorkModeFragment : BaseMVVMFragment<HsAovViewModel, FragmentHsWorkModeBinding>(), OnSwitchListener{
     private var changeConfirmDialog: HsWorkModeDescribeDialog?=null
     /**
      * Mode values in device order; a value's position here is what currentMode and
      * setWorkModeIndex use, e.g. [0, 2, 3] puts mode 2 at index 1.
      */
     private var supportModes: MutableList<Int> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_work_mode
    }

    override fun createViewModel(owner: ViewModelStoreOwner): HsAovViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun initView() {
        initViewModel()
        mViewBinding?.let {binding->
            binding.viewModel=mViewModel
            binding.aovWorkModeTitle.setTitle(getString(R.string.hs_work_mode))
            binding.aovWorkModeTitle.setTitleBackground(R.color.transparent)
            binding.aovWorkModeTitle.setStatus(R.color.color_transparent,false)
            binding.aovWorkModeTitle.setLeftButtonOnClickListener {
                requireActivity().finish()
            }
            val mHsDevice=mViewModel.mHsDevice
            // AOV takes priority; for AoR only the texts and icon change and the description keeps
            // its layout visibility, and other devices keep the layout defaults.
            if (mHsDevice?.isAov()==true){
                binding.aovWorkMode3Tv.text=getString(R.string.hs_aov_mode)
                binding.modeSmartAovTitle.text=getString(R.string.hs_aov_mode)
                binding.aovWorkMode3Iv.setBackgroundResource(R.drawable.ic_work_mode_aov)
                binding.workModeSmartDesc.visibility=View.VISIBLE
            }else if (mHsDevice?.isAoR()==true){
                binding.aovWorkMode3Tv.text=getString(R.string.hs_aor_mode)
                binding.modeSmartAovTitle.text=getString(R.string.hs_aor_mode)
                binding.aovWorkMode3Iv.setBackgroundResource(R.drawable.ic_work_mode_aor)
            }
            // Rows pass mode values 0 to 4, not list positions; getIndex converts them.
            binding.aovWorkMode1Cb.setOnClickListener {
                setWorkMode(0)
            }
            binding.aovWorkMode2Cb.setOnClickListener {
                setWorkMode(1)
            }
            binding.aovWorkMode3Cb.setOnClickListener {
                setWorkMode(2)
            }
            binding.aovWorkMode4Cb.setOnClickListener {
                setWorkMode(3)
            }
            binding.aovWorkMode5Cb.setOnClickListener {
                setWorkMode(4)
            }
            binding.aovWorkMode3Fps.setOnClickListener {
                findNavController().navigate(R.id.action_aovSettingWorkMode_to_aovAdvancedSettings)
            }

            binding.workModeHelp.setOnClickListener {
                // A Chinese system language selects "cn"; any other gets "en".
                val lan = if (MultiLanguageUtil.currentSystemLanguageIsZh()){"cn"}else{"en"}
                ActivityJumpUtil.startWebActivity(HttpApi.getBaseApi()+"common/agreement/aov-mode-help?app_id=166&lan=${lan}",getString(R.string.hs_help_and_explain))
            }
        }
    }
    override fun onResume() {
        super.onResume()
        showCurrentWorkModeConfig()
    }

    private fun initViewModel(){
        mViewModel.setConfigMd.observe(this, Observer {
            if (it!=null){
                showCurrentWorkModeConfig()
                // Resets the value so an activity-scoped result already handled is not handled
                // again; the null check above skips this reset value.
                mViewModel.setConfigMd.postValue(null)
                if (!it.success){
                    // Success only refreshes the screen; failure also shows the returned message.
                    ToastUtils.showToast(requireContext(),it.msg,0)
                }
            }
        })
    }

    private fun showCurrentWorkModeConfig() {
        val mDeviceConfig=HsDeviceCaches.getDeviceConfigFromCache(mViewModel.mDeviceId.toString())
        mViewModel.deviceConfig=mDeviceConfig
        LogUtils.d("设备配置"+GsonUtil.objToJson(mViewModel.deviceConfig))
        mViewModel.deviceConfig?:return
        mViewModel.deviceConfig?.lowPowerDevice?.let {lowPowerDevice->
            lowPowerDevice.workingMode?.takeIf { it.modeSupport != null }?.let {
                mViewModel.currentModeIndex=it.currentMode?:0
                supportModes=it.modeSupport as MutableList<Int>
                // An out-of-range index leaves mCurrentMode unchanged.
                if (mViewModel.currentModeIndex<supportModes.size){
                    mViewModel.mCurrentMode= supportModes[mViewModel.currentModeIndex]
                }
                // Stored as the list's string form, e.g. "[0, 2, 3]".
                mViewModel.mModeSupport=supportModes.toString()
            }

            mViewBinding?.let { binding->
                val recordFramesTotal=lowPowerDevice.workingMode?.recordFramesSupport
                val mSupport=lowPowerDevice.workingMode?.recordStreamsConfig?.isSupportConfig
                mSupport?.toInt()
                // recordFrames is an index into recordFramesSupport: with ["0", "15", "25"], 2
                // shows "25fps" and 0 shows the adaptive label; an out-of-range index leaves the
                // text unchanged.
                if (!recordFramesTotal.isNullOrEmpty()){
                    binding.aovWorkMode3FpsTv.text=getString(R.string.hs_recording_frame_rate)
                    val mFrames=lowPowerDevice.workingMode?.recordFrames?:0
                    if (mFrames<recordFramesTotal.size){
                        val mFrameRate=recordFramesTotal[mFrames]
                        val mFrameRateStr= if (mFrameRate=="0"){
                            getString(R.string.hs_adaptive_realtime_1_5fps)
                        }else "${mFrameRate}fps"
                        binding.workModeFrame.text=mFrameRateStr
                    }
                }
                binding.viewModel=mViewModel
            }
        }
    }


    private fun setWorkMode(mode:Int) {
        val index = getIndex(mode)
        // Tapping the active mode does nothing. A value missing from supportModes maps to index 0,
        // so with [1, 2] tapping mode 4 requests index 0.
        if (index == mViewModel.currentModeIndex) return
        // Passes false, so this path writes no don't-ask-again flag.
        onTurnOn(index,false)

    }

    //取消切换时取消对应模式的勾选
    override fun cancelSwitch(mode:Int,modeDotAgain:Boolean){
        // mode is the row's mode value, so 2 unchecks the third row; the flag is stored first when
        // requested.
        if(modeDotAgain)noAskAgain(mode)
       mViewBinding?.apply {
           when(mode){
               0-> aovWorkMode1Cb.isChecked=false
               1-> aovWorkMode2Cb.isChecked=false
               2-> aovWorkMode3Cb.isChecked=false
               3-> aovWorkMode4Cb.isChecked=false
               4-> aovWorkMode5Cb.isChecked=false
           }
       }
    }


    override fun onTurnOn(targetIndex: Int,modeDotAgain:Boolean) {
        // Here the flag is keyed by targetIndex, a position in supportModes.
        if(modeDotAgain)noAskAgain(targetIndex)
        // Sends the list position, not the mode value.
        mViewModel.setWorkModeIndex(targetIndex)
    }

    private fun getIndex(mode:Int): Int{
        for (i in 0 until supportModes.size ){
            if (supportModes[i]==mode){
                return i
            }
        }
        return 0
    }

    private fun noAskAgain(mode:Int){
        // For 2 the key is "work_mode_prohibit_ask_2".
        SPUtils.getInstance(requireContext())
            .put("work_mode_prohibit_ask_" + mode, true)
    }
    private fun noAsk(mode:Int) : Boolean{
        // Reads the flag noAskAgain writes; false when never set.
        return SPUtils.getInstance(requireContext()).getBoolean("work_mode_prohibit_ask_" + mode,false)
    }
}
