/*
 * Binds a device by the id held in the activity-scoped pairing view model when the submit button
 * is tapped. The result arrives through mBindDeviceByIdResponse; on true it shows a toast, calls
 * HsDeviceCaches.increaseVersion() and finishes the activity.
 */
package com.hs.devicepair.ui

import androidx.lifecycle.ViewModelStoreOwner
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsDevicePairBySnBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils

class HsDevicePairBySnFragment : BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsDevicePairBySnBinding>() {
    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId() = R.layout.fragment_hs_device_pair_by_sn

    override fun initView() {
        initViewModel()
        mViewBinding?.apply {
            viewModel = mViewModel
            btnSubmit.setOnClickListener {
                val id = mViewModel.mBoundDeviceDeviceId
                // With no id stored in the view model, the tap does nothing.
                if (id != null) {
                    mViewModel.bindDeviceByDeviceId(id)
                }
            }
        }
    }

    private fun initViewModel() {
        mViewModel.mBindDeviceByIdResponse.observe(this) {
            it?.let {
                // Cleared before handling so each result is processed once; a false result only
                // clears it.
                mViewModel.mBindDeviceByIdResponse.postValue(null)
                if (it) {
                    ToastUtils.showToast(
                        requireContext(),
                        getString(R.string.hs_friends_add_success),
                        0
                    )
                    HsDeviceCaches.increaseVersion()
                    requireActivity().finish()
                }
            }
        }
    }
}
