/*
 * Host activity for the cloud service flow. It fills its fields from the launching intent through
 * ARouter, copies them into the shared view model and sets the navigation graph on the nav host.
 * It tracks the current destination so that a back press on the number recharge screen is
 * redirected.
 */
package com.xc.sv360.vip

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.smart.base.BaseMVVMActivity
import com.xc.sv360.vip.databinding.ActivityHsCloudServiceBinding

class HsCloudServiceActivity : BaseMVVMActivity<HsCloudServiceViewModel, ActivityHsCloudServiceBinding>() {

    override fun getLayoutId() = R.layout.activity_hs_cloud_service

    @JvmField
    var mDeviceId: String? = null

    @JvmField
    var mDeviceChannel: Int = -1

    @JvmField
    var mServiceType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inject must run before the copies below; otherwise the view model receives the default
        // null and -1 values.
        ARouter.getInstance().inject(this)
        mViewModel.mDeviceId = mDeviceId
        mViewModel.mDeviceChannel = mDeviceChannel
        mViewModel.mServiceType = mServiceType
        val fragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = fragment.navController
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.nav_cloud_service),
            null
        )
        // Records each destination so onBackPressed knows which screen is showing.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            currentFragmentId = destination.id
        }
    }

    /**
     * Stays -1 until the first destination is reported.
     */
    private var currentFragmentId: Int = -1

    override fun onBackPressed() {
        if (currentFragmentId == R.id.hsNumberRechargeFragment) {
            // On the recharge screen the activity does not go back. Instead it posts a "back"
            // event for whatever observes mBackListenerMD.
            mViewModel.mBackListenerMD.postValue("back")
        } else super.onBackPressed()
    }
}
