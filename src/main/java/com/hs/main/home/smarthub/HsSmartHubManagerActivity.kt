/*
 * Hosts the smart hub management screens in a navigation host, taking a device id and channel from
 * the launch intent. The device is looked up in the device cache by id and channel in onCreate and
 * again on each resume, and stored on the view model. The toolbar title shows the device name on
 * the hub home destination and the destination label elsewhere.
 */
package com.hs.main.home.smarthub

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.main.R
import com.hs.main.databinding.ActivityHsHubManagerBinding
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.util.HsDeviceCaches

class HsSmartHubManagerActivity : BaseMVVMActivity<HsSmartHubViewModel, ActivityHsHubManagerBinding>() {
    @JvmField
    @Autowired(name = "device_id")
    var mDeviceId: String? = null

    @JvmField
    @Autowired(name = "device_channel")
    var mDeviceChannel: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_hs_hub_manager
    }

    override fun onResume() {
        super.onResume()
        mViewModel.mDevice = HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, mDeviceChannel)
        setTitle(mViewModel.mDevice?.getDeviceName() ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the cache lookup below because it fills mDeviceId and mDeviceChannel;
        // without it the lookup would use null and -1.
        ARouter.getInstance().inject(this)
        mViewModel.mDevice = HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, mDeviceChannel)
        mViewModel.mDeviceId = mDeviceId
        mViewBinding?.apply {
            setSupportActionBar(toolbar)
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
            navHostFragment?.navController?.addOnDestinationChangedListener { _, destination, _ ->
                if (destination.id == R.id.hsSmartHubManagerHomeFragment) {
                    setTitle(mViewModel.mDevice?.getDeviceName() ?: "")
                } else {
                    setTitle(destination.label)
                }
            }
        }
    }
}
