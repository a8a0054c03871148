/*
 * Fragment shown after a QR code is recognized; it binds its layout and shares
 * HsDevicePairingViewModel with the hosting activity. On view creation it clears the view model's
 * progress value and then observes it for the lifetime of the fragment's view.
 */
package com.hs.devicepair.ui.scancode

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsDevicePairByQrcodePairingBinding
import com.hs.devicepair.ui.adapter.HsDevicePairStepAdapter
import com.hs.devicepair.ui.bean.HsDevicePairProcess
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment

/**
 * 功能：识别二维码成功的页面
 */
class HsDevicePairByQrCodePairingFragment :
    BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsDevicePairByQrcodePairingBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_device_pair_by_qrcode_pairing
    }

    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        // Passing the activity instead of owner scopes the view model to the activity, so every
        // fragment that does the same sees one instance and its state.
        return super.createViewModel(requireActivity())
    }

    val mAdapter = HsDevicePairStepAdapter()
    override fun initView() {
        mViewBinding?.apply {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing first stops the observer registered next from receiving a progress value left
        // over from an earlier pairing attempt.
        mViewModel.mProgressMD.value = null
        mViewModel.mProgressMD.observe(viewLifecycleOwner) {
        }
    }

    private fun refreshStepsUI(pairProcess: HsDevicePairProcess){

    }


}
