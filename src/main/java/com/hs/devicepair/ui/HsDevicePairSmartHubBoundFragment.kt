/*
 * Shows the bound hub's device ID from the activity-scoped pairing view model and offers two ways
 * out: closing the activity, or changing the binding by moving on to the init-password screen. The
 * change path first uses a device info returned for the DEVICE_INFO key. When that is null, it
 * falls back to the device cached by a scan, copies it into the view model and then clears the
 * cache. Either way, navigation happens only for an online device; an offline one gets a
 * connection-failed dialog whose callback does nothing.
 */
package com.hs.devicepair.ui

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsDeviceSmarthubBoundBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.device.HsSimpleDeviceInfo
import com.hs.smart.util.HsDeviceCaches

class HsDevicePairSmartHubBoundFragment: BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsDeviceSmarthubBoundBinding>() {

    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        // Passing the activity rather than owner scopes the view model to the activity, so this
        // screen sees the device ID and info that the other pairing screens set.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_device_smarthub_bound
    }

    override fun initView() {
        mViewBinding?.apply {
            tvDeviceId.text = getString(R.string.hs_deviceID)+ ":" +mViewModel.mBoundDeviceDeviceId
            btnKnown.setOnClickListener {
                // Finishing the activity ends the whole pairing flow rather than popping back to
                // an earlier screen.
                requireActivity().finish()
            }
            btnChangeBinding.setOnClickListener {
                val device = getParcelable("DEVICE_INFO", HsSimpleDeviceInfo::class.java)
                if(device != null){
                    if(device.isOnLine()){
                        findNavController().navigate(R.id.action_hsDevicePairSmartHubBoundFragment_to_hsDevicePairSmartHubInitPasswordFragment)
                    }else showDialog(
                        getString(R.string.hs_ims_err_connect_fail),
                        getString(R.string.hs_device_connect_failed_retry_tips),
                        "",
                        getString(R.string.hs_common_known),){dialog, which->
                    }
                }else{
                    // If the cache is null, the tap does nothing at all, with no navigation and no
                    // dialog.
                    HsDeviceCaches.scanSimpleDeviceInfo?.let {
                        // The cached device is copied into the shared view model before
                        // navigating, so the init-password screen finds it there.
                        mViewModel.mSimpleDeviceInfo = it
                        mViewModel.mBoundDeviceDeviceId = it.device_id
                        if(it.isOnLine()){
                            findNavController().navigate(R.id.action_hsDevicePairSmartHubBoundFragment_to_hsDevicePairSmartHubInitPasswordFragment)
                        }else showDialog(
                            getString(R.string.hs_ims_err_connect_fail),
                            getString(R.string.hs_device_connect_failed_retry_tips),
                            "",
                            getString(R.string.hs_common_known),){dialog, which->
                        }
                        // The cache is cleared after either branch runs, so each scanned device is
                        // used by only one tap.
                        HsDeviceCaches.scanSimpleDeviceInfo = null
                    }
                }
            }
        }
    }

}
