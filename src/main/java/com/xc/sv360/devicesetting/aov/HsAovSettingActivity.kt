/*
 * Hosts the AOV settings navigation graph for a single device. onCreate lets ARouter fill
 * mDeviceId, mSetType and mDeviceChannel from the intent, and closes the screen if there is no
 * device id. It copies the id, the channel and the cached device into the view model, then
 * inflates nav_setting_aov. The start destination is chosen from mSetType before the graph is set.
 */
package com.xc.sv360.devicesetting.aov

import android.os.Bundle
import android.text.TextUtils
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.ActivityHsAovSettingBinding
import com.xc.sv360.devicesetting.viewmodel.HsAovViewModel

class HsAovSettingActivity : BaseMVVMActivity<HsAovViewModel, ActivityHsAovSettingBinding>() {

    @JvmField
    var mDeviceId: String? = null

    @JvmField
    var mSetType: String? = null

    @JvmField
    var mDeviceChannel: Int = -1

    override fun getLayoutId(): Int = R.layout.activity_hs_aov_setting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the id check, otherwise the fields still hold their defaults of null and
        // -1.
        ARouter.getInstance().inject(this)

        if (TextUtils.isEmpty(mDeviceId)) {
            finish()
            return
        }

        // Cannot be null here because of the emptiness check above.
        mViewModel.mDeviceId = mDeviceId!!
        mViewModel.mDeviceChannel = mDeviceChannel
        mViewModel.mHsDevice = HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, mDeviceChannel)

        mViewBinding?.apply {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment_aov) as NavHostFragment
            val navController = navHostFragment.navController
            val navInflater = navController.navInflater
            val navGraph = navInflater.inflate(R.navigation.nav_setting_aov)
            // "1" opens work mode and "2" opens sleep time; any other value, including null, keeps
            // the graph's own start destination.
            when (mSetType) {
                "1" -> {
                    navGraph.setStartDestination(R.id.aovSettingWorkMode)
                }
                "2" -> {
                    navGraph.setStartDestination(R.id.aovSettingTimeSleep)
                }
            }
            // The graph is set only after its start destination has been chosen, so navigation
            // begins there.
            navController.setGraph(navGraph, null)
            navController.addOnDestinationChangedListener { _: NavController, destination: NavDestination, _: Bundle? ->
                LogUtils.i("HsAovSettingActivity", destination.label.toString() + "")
            }
        }
    }
}
