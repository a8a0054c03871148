/*
 * Lets the user choose wireless or wired hub pairing. It stores a pairMode in the activity-scoped
 * pairing view model, then opens the connect-device screen for either choice, and that screen
 * branches on the stored mode.
 */
package com.hs.devicepair.ui

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsHubPairConnectTypeBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment

class HsDevicePairSmartHubConnectTypeFragment: BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsHubPairConnectTypeBinding>() {

    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        // Activity scope is what lets pairMode outlive this fragment and reach the next screen.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_hub_pair_connect_type
    }

    override fun initView() {
        mViewBinding?.apply {
            btnWirelessConnect.setOnClickListener {
                // Mode 0 makes the connect-device screen go to its reset step.
                mViewModel.pairMode = 0
                findNavController().navigate(R.id.action_hsDevicePairSmartHubConnectTypeFragment_to_hsDevicePairSmartHubConnectDeviceFragment)
            }
            btnWiredConnect.setOnClickListener {
                // Mode -1 makes the connect-device screen check the device's online state and
                // owner instead of resetting.
                mViewModel.pairMode = -1
                findNavController().navigate(R.id.action_hsDevicePairSmartHubConnectTypeFragment_to_hsDevicePairSmartHubConnectDeviceFragment)
            }
        }
    }
}
