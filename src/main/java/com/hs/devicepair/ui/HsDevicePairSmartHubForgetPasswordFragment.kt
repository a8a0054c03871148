/*
 * A forward-only screen whose one button opens the connect-type screen, restarting hub pairing at
 * the choice between wireless and wired connection.
 */
package com.hs.devicepair.ui

import androidx.navigation.fragment.findNavController

import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsHubForgetPasswordBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment

/**
 * Unlike the other pairing screens, it keeps the base createViewModel, and its code reads no view
 * model state.
 */
class HsDevicePairSmartHubForgetPasswordFragment: BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsHubForgetPasswordBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_hub_forget_password
    }

    override fun initView() {
        mViewBinding?.apply {
            btnNext.setOnClickListener {
                findNavController().navigate(R.id.hsDevicePairSmartHubForgetPasswordFragment_to_hsDevicePairSmartHubConnectTypeFragment)
            }
        }
    }


}
