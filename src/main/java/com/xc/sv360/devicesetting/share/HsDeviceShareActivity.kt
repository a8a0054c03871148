/*
 * Hosts the device-sharing navigation flow. onCreate injects the router extras and copies them
 * into the view model. It then picks the nav graph's start destination from the share method and,
 * on every destination change, adjusts the toolbar, title and select-all checkbox. Two LiveData
 * fields keep that checkbox and the view model in sync in both directions. onDestroy clears the
 * shared-permission LiveData.
 */
package com.xc.sv360.devicesetting.share

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.smart.base.BaseMVVMActivity
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.ActivityHsDeviceShareBinding

class HsDeviceShareActivity : BaseMVVMActivity<HsDeviceShareViewModel, ActivityHsDeviceShareBinding>() {

    @JvmField
    var mDeviceId: String? = null

    @JvmField
    var mShareMethod: String? = null

    @JvmField
    var mDeviceChannel: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_hs_device_share
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the fields are copied into the view model, otherwise null and -1 would
        // be passed on.
        ARouter.getInstance().inject(this)
        setSupportActionBar(mViewBinding?.toolbar)
        mViewModel.mDeviceChannel = mDeviceChannel
        mViewModel.mDeviceId = mDeviceId
        mViewModel.shareIntent = mShareMethod
        mViewBinding?.let { binding ->
            val hostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val navController = hostFragment.navController
            val graph = navController.navInflater.inflate(R.navigation.nav_device_share)
            // For example, "share_method_scan" starts at the scan fragment, while null or any
            // unknown value starts at the mode-selection fragment.
            when (mShareMethod) {
                "share_method_scan" -> {
                    graph.setStartDestination(R.id.hsDeviceShareByQrCodeFragment)
                }
                "share_method_device_code" -> {
                    graph.setStartDestination(R.id.hsDeviceShareQrCodeFragment)
                }
                else -> {
                    graph.setStartDestination(R.id.hsDeviceShareModeFragment)
                }
            }
            // The graph is set only after its start destination has been chosen, so the first
            // screen shown matches the share method.
            navController.setGraph(graph, null)
            navController.addOnDestinationChangedListener { _, destination, _ ->
                binding.toolbar.visibility = View.VISIBLE
                binding.statusBarHolder.visibility = View.VISIBLE
                if (destination.id == R.id.hsSmartHubShareSelectChannelFragment) {
                    binding.checkboxSelectAll.visibility = View.VISIBLE
                } else {
                    binding.checkboxSelectAll.visibility = View.GONE
                }
                when (destination.id) {
                    R.id.hsDeviceShareInputAccountFragment -> {
                        // Clears any previously entered account each time this screen is entered.
                        mViewModel.mAccount = ""
                        // A share type of 1 gives the phone-number title, and any other value
                        // gives the email title.
                        title = if (mViewModel.mShareType == 1) {
                            getString(R.string.hs_share_by_phone_number)
                        } else {
                            getString(R.string.hs_share_by_email)
                        }
                    }
                    R.id.hsDeviceShareQrCodeFragment -> {
                        title = if (mShareMethod == "share_method_device_code") {
                            getString(R.string.hs_deviceQRCode)
                        } else {
                            getString(R.string.hs_share_qr)
                        }
                    }
                    else -> {
                        title = destination.label
                        if (destination.id == R.id.hsDeviceShareByQrCodeFragment) {
                            binding.toolbar.visibility = View.GONE
                            binding.statusBarHolder.visibility = View.GONE
                        }
                    }
                }
            }
            binding.checkboxSelectAll.setOnCheckedChangeListener { checkbox, isChecked ->
                if (checkbox.isPressed) {
                    mViewModel.mChannelSelectAllClick.postValue(checkbox.isChecked)
                }
            }

        }

        mViewModel.mChannelSelectAll.observe(this) { checkSelectAll ->
            if (checkSelectAll != null) {
                mViewBinding?.checkboxSelectAll?.isChecked = checkSelectAll
                // Posting null consumes the value once. The null check above skips this reset.
                mViewModel.mChannelSelectAll.postValue(null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared permission state so a later screen does not see a stale value.
        mViewModel.mCanSharedPermission.postValue(null)
    }
}
