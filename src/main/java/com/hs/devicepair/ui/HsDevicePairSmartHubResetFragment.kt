/*
 * Last reset step before hub pairing: the user must tick the checkbox to enable the button. The
 * button then opens Wi-Fi configuration when the shared view model's pairMode is 0, and the hub
 * password screen for any other value.
 */
package com.hs.devicepair.ui

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsHubPairResetHubBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment

class HsDevicePairSmartHubResetFragment :
    BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsHubPairResetHubBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_hub_pair_reset_hub
    }

    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        // Activity scope lets this screen read the pairMode set by earlier screens.
        return super.createViewModel(requireActivity())
    }

    override fun initView() {
        mViewBinding?.apply {
            // The button is enabled only while the box is checked.
            checkbox.setOnCheckedChangeListener { _, b ->
                btnPairedByAP.isEnabled = b
            }
            btnPairedByAP.setOnClickListener {
                if (mViewModel.pairMode == 0) {
                    findNavController().navigate(R.id.action_hsDevicePairSmartHubResetFragment_to_hsDevicePairConfigureWiFiFragment)
                } else {
                    findNavController().navigate(R.id.action_hsDevicePairSmartHubResetFragment_to_hsDevicePairSmartHubInitPasswordFragment)
                }
            }
        }
    }
}
