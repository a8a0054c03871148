/*
 * Hosts the device settings screens. ARouter fills deviceId, deviceChannel and intent from the
 * launch extras, and onCreate copies them plus the cached device into the view model. It then
 * inflates the settings navigation graph and keeps the toolbar title in step with the shown
 * destination. A launch with a null or blank device id closes at once.
 */
package com.xc.sv360.devicesetting

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.util.HsDeviceCaches
import com.xc.sv360.devicesetting.databinding.SettingsActivityBinding
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel

/**
 *
 * @desc 设备设置
 */
class DeviceSettingsActivity : BaseMVVMActivity<DeviceSettingModel, SettingsActivityBinding>() {
    @JvmField
    var deviceId: String? = null

    @JvmField
    var deviceChannel: Int = -1

    /**
     * Holds the device_setting_detection extra; when it is non-null, the screen closes after one
     * back press.
     */
    @JvmField
    var intent: String? = null

    override fun getLayoutId(): Int {
        return R.layout.settings_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the fields are read, because the injector assigns them from the Intent
        // extras.
        ARouter.getInstance().inject(this)
        if (deviceId.isNullOrBlank()) {
            finish()
        } else {
            mViewModel.deviceId = deviceId!!
            mViewModel.deviceChannel = deviceChannel
            // The !! throws if the cache holds no device for this id and channel.
            val currentDevice = HsDeviceCaches.getDeviceByIotIdChannel(deviceId, mViewModel.mDeviceChannel)!!
            mViewModel.device = currentDevice
            mViewModel.mIntent = intent
            mViewModel.finish = intent != null

            setSupportActionBar(mViewBinding?.toolbar)
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val navController = navHostFragment.navController
            val inflater = navController.navInflater
            val navGraph = inflater.inflate(R.navigation.nav_device_setting)
            // The start destination is set in code before setGraph, so the flow always opens on
            // the settings home fragment.
            navGraph.setStartDestination(R.id.deviceSettingsHomeFragment)
            navController.setGraph(navGraph, null)
            navController.addOnDestinationChangedListener { _, destination, _ ->
                this@DeviceSettingsActivity.title = destination.label
                // The alarm setting page normally uses its own label, but shows the hub alarm
                // string when the device is a hub.
                if (destination.id == R.id.hsDeviceAlarmSettingFragment) {
                    if (currentDevice.isHub()) {
                        this@DeviceSettingsActivity.title = getString(R.string.hs_hub_alarm)
                    }
                }
            }
        }
    }



    override fun onBackPressed() {
        super.onBackPressed()
        // finish is true only when launched with the detection extra; after the normal back
        // handling the activity closes and the flag is cleared, so this runs once.
        if (mViewModel.finish == true){
           finish()
           mViewModel.finish = null
        }
    }
}
