/*
 * Hosts the cloud service screens in one navigation graph and seeds their shared view model from
 * the launch extras. onCreate first lets ARouter fill the fields, then copies them into the view
 * model, and only then sets the graph. That order means the start screen already sees the intent,
 * config id, buy-again package and device.
 */
package com.xc.sv360.vip.version2

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.util.HsDeviceCaches
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.ActivityCloudBinding
import com.xc.sv360.vip.version2.viewmodel.HsCloudServiceViewModelV2

/**
 * Cloud service screens (route /hsVipService/home/vip/version2): my services, a device's service,
 * packages, orders, payment, configuration and subscriptions share this activity's view model.
 */
class HsCloudServiceActivityV2 : BaseMVVMActivity<HsCloudServiceViewModelV2, ActivityCloudBinding>() {

    override fun getLayoutId() = R.layout.activity_cloud

    /** What the caller opens: "3" packages, "4" configuration, "5" the device's service, else my services. */
    @JvmField
    var mCloudIntent: String? = null

    @JvmField
    var mDeviceId: String? = null

    @JvmField
    var mDeviceChannel: Int = -1

    @JvmField
    var mPackageId: String? = null

    @JvmField
    var mConfigId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the fields are read below, or they keep their defaults.
        ARouter.getInstance().inject(this)
        mViewModel.serviceIntent = mCloudIntent
        // -1 means no config id was passed, so the view model's value is left untouched.
        if (mConfigId != -1) {
            mViewModel.mConfigCsoId = mConfigId.toString()
        }
        mViewModel.mTargetBuyAgainPackageId = mPackageId
        if (!mDeviceId.isNullOrEmpty()) {
            // The channel goes to the lookup as passed, which is -1 when the extra is absent.
            mViewModel.mSelectDevice = HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, mDeviceChannel)
        }
        val host = supportFragmentManager.findFragmentById(R.id.cloudHost) as NavHostFragment
        // Set in code after seeding, so the graph's first screen starts with a filled view model.
        host.navController.setGraph(R.navigation.nav_cloud_service_v2)
    }
}
