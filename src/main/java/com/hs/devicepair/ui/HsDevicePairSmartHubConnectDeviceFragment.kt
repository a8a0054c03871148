/*
 * Asks the shared pairing view model for the device info of the bound device ID and picks the next
 * step once the result arrives in mSimpleDeviceInfoMD. For pairMode 0 or 1 it goes to the reset
 * screen. Otherwise it goes by the device's online state and owner: the init-password screen, the
 * confirm screen with a confirm code, or a connection-failed dialog. The view model is
 * activity-scoped, so pairMode comes from the connect-type screen's choice.
 */
package com.hs.devicepair.ui

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsHubPairConnectDeviceBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.LoginHandler

class HsDevicePairSmartHubConnectDeviceFragment: BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsHubPairConnectDeviceBinding>() {
    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_hub_pair_connect_device
    }

    override fun initView() {
        mViewBinding?.apply {
            viewModel = mViewModel
            btnNext.setOnClickListener {
                // With no bound device ID, the tap does nothing.
                mViewModel.mBoundDeviceDeviceId?.let { deviceId ->
                    mViewModel.getSimpleDeviceInfo(deviceId)
                }
            }
        }
        initViewModel()
    }

    private fun initViewModel(){
        // The observer is tied to this fragment's lifecycle and skips null values, including the
        // null posted after each result is handled.
        mViewModel.mSimpleDeviceInfoMD.observe(this){
            it?.let { simpleDeviceInfo ->
                when(mViewModel.pairMode){
                    // Mode 0, set by the wireless button, and mode 1 go to reset without checking
                    // online state; -1, set by the wired button, falls through to else.
                    0, 1 ->{
                        findNavController().navigate(R.id.action_hsDevicePairSmartHubConnectDeviceFragment_to_hsDevicePairSmartHubResetFragment)
                    }
                    else ->{
                        if (simpleDeviceInfo.isOnLine()) {
                            // A null or empty owner id sends the device straight to password
                            // setup.
                            if(simpleDeviceInfo.device_user_id.isNullOrEmpty()){
                                findNavController().navigate(R.id.action_hsDevicePairSmartHubConnectDeviceFragment_to_hsDevicePairSmartHubInitPasswordFragment)
                            }else{
                                // The code is stored in the shared view model before navigating:
                                // 400 when the owner matches the logged-in user, 900 for anyone
                                // else.
                                if(simpleDeviceInfo.device_user_id == LoginHandler.getUserId()) mViewModel.mDeviceConfirmCode = 400
                                else mViewModel.mDeviceConfirmCode = 900
                                findNavController().navigate(R.id.action_hsDevicePairSmartHubConnectDeviceFragment_to_hsPairConfirmFragment)
                            }
                        } else {
                            showDialog(
                                getString(R.string.hs_ims_err_connect_fail),
                                getString(R.string.hs_device_connect_failed_retry_tips),
                                "",
                                getString(R.string.hs_common_known)
                            ) { dialog, which ->
                            }
                        }
                    }
                }
                // Clear the consumed value; only when one was set, so the cleared value doesn't re-trigger this
                mViewModel.mSimpleDeviceInfoMD.postValue(null)
            }
        }
    }

}
