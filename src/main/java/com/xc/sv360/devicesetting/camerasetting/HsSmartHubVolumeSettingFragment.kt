/*
 * Shows the smart hub speaker volume on a seek bar and sends a new value to DeviceSettingModel
 * when the user lets go of the thumb. initView seeds the bar from the model's cached device
 * config, wires the listener, then registers the observer on setConfigMd. A successful reply
 * writes the new volume back into that config and HsDeviceCaches; a failed one shows its message.
 */
package com.xc.sv360.devicesetting.camerasetting

import android.widget.SeekBar
import androidx.lifecycle.ViewModelStoreOwner
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.device.HsSmartHubSpeakerConfig
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentSmartHubVolumeSettingBinding
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel

/**
 * 摄像机扬声器音量调节页面
 */
internal class HsSmartHubVolumeSettingFragment : BaseMVVMFragment<DeviceSettingModel, FragmentSmartHubVolumeSettingBinding>() {

    override fun createViewModel(owner: ViewModelStoreOwner): DeviceSettingModel {
        // Passes the activity instead of the given owner, so the model is looked up under the
        // activity's store rather than this fragment's.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_smart_hub_volume_setting
    }

    override fun initView() {
        mViewBinding?.let { binding ->
            mViewModel.deviceConfig?.let { config ->
                config.speaker?.let {
                    binding.speakerVolumeSB.progress = it.volume
                    binding.speakerVolumeTxt.text = "${it.volume}%"
                }
            }
            binding.speakerVolumeSB.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
                // Only the label follows the drag, and only for user moves; no request is sent
                // until onStopTrackingTouch.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        binding.speakerVolumeTxt.text = "$progress%"
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // One request per drag, carrying the final position; a null seek bar sends 0.
                    mViewModel.modifySmartHubVolume(seekBar?.progress ?: 0)
                }
            })
            // Runs only when the binding exists, so without it no observer is registered.
            initViewModel()
        }
    }

    private fun initViewModel() {
        // LiveData hands its latest value to each new observer, so the result is cleared after
        // handling to keep it from being replayed; the null that follows is skipped by the
        // it?.let.
        mViewModel.setConfigMd.observe(this) {
            it?.let { res ->
                if (res.success) {
                    res.commitData?.let { data ->
                        if (data is HsSmartHubSpeakerConfig) {
                            //需要根据情况更新缓存
                            mViewModel.deviceConfig?.let { config ->
                                config.speaker?.volume = data.volume
                                HsDeviceCaches.addDeviceConfigCache(config)
                            }
                        }
                    }
                } else {
                    ToastUtils.showToast(requireActivity(), res.msg, 0)
                }
                //通知界面刷新后，清除数据
                mViewModel.setConfigMd.postValue(null)
            }
        }
    }
}
