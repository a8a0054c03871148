/*
 * Hosts a second device settings flow. ARouter fills mDeviceId and mDeviceChannel, and onCreate
 * looks the device up in the cache and hands it to the view model. It finishes instead when the id
 * is null or no cached device matches. It then ties the toolbar title to each navigation
 * destination's label.
 */
package com.xc.sv360.devicesetting

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.util.HsDeviceCaches
import com.xc.sv360.devicesetting.databinding.ActivityHsDeviceSettingBinding

class HsDeviceSettingActivity : BaseMVVMActivity<HsDeviceSettingViewModel, ActivityHsDeviceSettingBinding>() {

    @JvmField
    var mDeviceId:String? = null

    @JvmField
    var mDeviceChannel:Int = -1



    override fun getLayoutId(): Int {
        return R.layout.activity_hs_device_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs ahead of super.onCreate, so the id and channel come from the Intent
        // before the lookup below.
        ARouter.getInstance().inject(this)
        val device = if(mDeviceId != null) HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId ,mDeviceChannel) else null
        if(device == null) {
            finish()
        }else {
            mViewModel.mDevice = device
        }
        super.onCreate(savedInstanceState)
        val navFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navFragment.navController.addOnDestinationChangedListener { _, des, _ ->
            this@HsDeviceSettingActivity.title = des.label
        }
    }


}
