/*
 * Anti-flicker settings screen: reads the device's cached config, shows the on/off switch, the
 * 50/60 Hz power frequency and levels 1 to 3, and sends user changes through FlickerViewModel. A
 * click updates its checkboxes at once and then calls the view model. When setConfigMd delivers a
 * result, the screen reads the cache again and redraws, and a toast shows the message on failure.
 * showCurrentConfig runs on every resume and after each result, and canChange keeps the switch
 * listener from sending a request while the code itself sets the switch.
 */
package com.xc.sv360.devicesetting.camerasetting

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.bean.device.HsDeviceConfig
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.ActivityFlickerSettingBinding
import com.xc.sv360.devicesetting.viewmodel.FlickerViewModel

/**
 * 抗频闪设置
 */
class FlickerSettingActivity : BaseMVVMActivity<FlickerViewModel, ActivityFlickerSettingBinding>() {
    /**
     * 设备id标识
     */
    @JvmField
    var mDeviceId: String? = null

    /**
     * 设备通道
     */
    @JvmField
    var mDeviceChannel: Int = -1

    /**
     * Config most recently read from the cache by showCurrentConfig; it is also handed to the view
     * model.
     */
    private var config: HsDeviceConfig? = null

    /**
     * Power frequency from the last cache read; clicks do not change it, so it only changes when
     * the screen is redrawn.
     */
    private var power: Int? = null

    /**
     * Level from the last cache read; null until a config with a level is read, so tapping any
     * level then sends a request.
     */
    private var flickerLevel: Int? = null

    /**
     * False only while showCurrentConfig sets the switch, so that change is not sent back to the
     * device.
     */
    private var canChange: Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.activity_flicker_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before viewBinding and before onResume, both of which read mDeviceId and
        // mDeviceChannel.
        ARouter.getInstance().inject(this)
        viewBinding()
    }

    override fun onResume() {
        super.onResume()
        showCurrentConfig()
    }

    private fun viewBinding(){
        // May be null when nothing is cached; isAoR checks on mHsDevice then yield null and leave
        // those views unchanged.
        val device = HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, mDeviceChannel)
        mViewModel.mHsDevice = device
        mViewBinding?.run {
            flickerSettingTitle.setTitleBackground(R.color.color_transparent)
            flickerSettingTitle.setStatus(R.color.color_transparent, false)
            flickerSettingTitle.setTitle(getString(R.string.hs_anti_flicker))
            flickerSettingTitle.setLeftButtonOnClickListener { finish() }

            // This listener also fires when the code sets isChecked, which is why canChange is
            // checked first.
            flickerSettingEnableSh.setOnCheckedChangeListener{ _, isChecked ->
                if (canChange){
                    setFlickerOnOff(isChecked)
                }
            }

            flickerSettingPower50Cb.setOnClickListener{
                // Compares with the cached value, not the checkbox: with power at 50, tapping 50
                // sends nothing, while tapping 60 checks 60 and sends a request.
                if (power != 50){
                    showPowerHz(50)
                    setPowerHz(50)
                }
            }

            flickerSettingPower60Cb.setOnClickListener{
                if (power != 60){
                    showPowerHz(60)
                    setPowerHz(60)
                }
            }

            flickerSettingLevel1Cb.setOnClickListener{
                if (flickerLevel != 1){
                    showFlickerLevel(1)
                    setFlickerLevel(1)
                }
            }

            flickerSettingLevel2Cb.setOnClickListener {
                if (flickerLevel != 2){
                    showFlickerLevel(2)
                    setFlickerLevel(2)
                }
            }

            flickerSettingLevel3Cb.setOnClickListener {
                if (flickerLevel != 3){
                    showFlickerLevel(3)
                    setFlickerLevel(3)
                }
            }
        }

        // Runs for each result of a set call, whether the call succeeded or failed.
        mViewModel.setConfigMd.observe(this) {
            it?.run {
                // 设置返回后刷新显示状态
                showCurrentConfig()
                // Stores null so the same result is not handled again when the observer becomes
                // active again; the null is skipped by it?.run.
                mViewModel.setConfigMd.postValue(null)
                if (!this.success){
                    ToastUtils.showToast(this@FlickerSettingActivity, this.msg, 0)
                }
            }
        }
    }

    // 显示flicker level
    private fun showFlickerLevel(level : Int){
        mViewBinding?.run {
            // Any level other than 1 or 2, such as 0 or 4, checks the level 3 box.
            when(level){
                1 -> {
                    flickerSettingLevel1Cb.isChecked = true
                    flickerSettingLevel2Cb.isChecked = false
                    flickerSettingLevel3Cb.isChecked = false
                }

                2 -> {
                    flickerSettingLevel1Cb.isChecked = false
                    flickerSettingLevel2Cb.isChecked = true
                    flickerSettingLevel3Cb.isChecked = false
                }

                else -> {
                    flickerSettingLevel1Cb.isChecked = false
                    flickerSettingLevel2Cb.isChecked = false
                    flickerSettingLevel3Cb.isChecked = true
                }
            }

        }
    }

    // 展示当前配置
    private fun showCurrentConfig(){
        config = HsDeviceCaches.getDeviceConfigFromCache(mDeviceId.toString())
        mViewModel.deviceConfig = config
        mViewModel.mDeviceId = mDeviceId!!
        mViewModel.mDeviceChannel = mDeviceChannel

        power = config?.cameraSettings?.antiFlickerConfig?.powerFrequency
        // A config without a power frequency leaves both power boxes as they were.
        power?.run {
            showPowerHz(this)
        }

        val flickerEnable = config?.cameraSettings?.antiFlickerConfig?.antiFlicker?.antiFlickerEnable
        mViewBinding?.run {
            // Guards the switch assignment below; canChange becomes true again once both branches
            // are done.
            canChange = false
            // The level section is shown only when enabled is 1 and isAoR is exactly false; with a
            // null device its visibility is not changed.
            if (flickerEnable == 1){
                flickerSettingEnableSh.isChecked = true
                val isAOR : Boolean? = mViewModel.mHsDevice?.isAoR()
                if (isAOR == false){
                        flickerSettingLevelRel.visibility = View.VISIBLE
                    }
            } else {
                flickerSettingEnableSh.isChecked = false
                flickerSettingLevelRel.visibility = View.GONE
            }
            canChange = true
        }

        // A missing count counts as 0 and hides all three rows; for example, 2 hides only the
        // level 3 row. Rows hidden here are never made visible again by this method.
        val levelSupport = config?.cameraSettings?.antiFlickerConfig?.antiFlicker?.antiFlickerLevelsSupport ?: 0
        mViewBinding?.run {
            if (levelSupport < 3){
                flickerSettingLevel3Rel.visibility = View.GONE
            }

            if (levelSupport < 2){
                flickerSettingLevel2Rel.visibility = View.GONE
            }

            if (levelSupport < 1){
                flickerSettingLevel1Rel.visibility = View.GONE
            }
        }

        flickerLevel = config?.cameraSettings?.antiFlickerConfig?.antiFlicker?.antiFlickerLevel
        flickerLevel?.run {
            showFlickerLevel(this)
        }

        mViewBinding?.run {
            // For AoR devices this runs last, so it hides the card, tip and all level rows
            // whatever the earlier steps set.
            mViewModel.mHsDevice?.isAoR()?.run {
                if (this){
                    flickerSettingCard.visibility = View.GONE
                    flickerSettingTip.visibility = View.GONE
                    flickerSettingLevel1Rel.visibility = View.GONE
                    flickerSettingLevel2Rel.visibility = View.GONE
                    flickerSettingLevel3Rel.visibility = View.GONE

                }

            }
        }


    }

    //展示电力频率
    private fun showPowerHz(powerHz : Int){
        mViewBinding?.run {
            // Only 50 checks the 50 Hz box; any other value, including 0, checks 60 Hz.
            when(powerHz){
                50 -> {
                    flickerSettingPower50Cb.isChecked = true
                    flickerSettingPower60Cb.isChecked = false
                }



                else -> {
                    flickerSettingPower50Cb.isChecked = false
                    flickerSettingPower60Cb.isChecked = true
                }
            }

        }
    }

    // 设置电力频率
    private fun setPowerHz(hz : Int){
        // The result comes back through setConfigMd, which triggers the redraw from the cache.
        mViewModel.setPowerHz(hz)
    }

    // 设置频闪等级
    private fun setFlickerLevel(power : Int){
        mViewModel.setFlickerLevel(power)
    }

    // 设置开关
    private fun setFlickerOnOff(onOff: Boolean){
        mViewModel.setFlickerOnOff(onOff)
    }

}
