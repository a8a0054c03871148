/*
 * Shows a pairing failure screen that shares the activity-scoped pairing view model. Cancel always
 * finishes the activity. Retry and the failure-reason dialog both branch on mDeviceConfirmCode:
 * code 1100 finishes the activity on retry and shows the hub-IPC helper text, while any other code
 * pops back to the previous step and shows two joined generic reasons.
 */
package com.hs.devicepair.ui

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsDevicePairFailureBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment

class HsDevicePairFailureFragment :
    BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsDevicePairFailureBinding>() {


    override fun getLayoutId(): Int =
        R.layout.fragment_hs_device_pair_failure

    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel =
        super.createViewModel(requireActivity())

    override fun initView() {
        mViewBinding?.apply {
            btnCancelAdd.setOnClickListener {
                requireActivity().finish()
            }
            btnRetry.setOnClickListener {
                // Code 1100 closes the flow instead of returning to the previous pairing step.
                if (mViewModel.mDeviceConfirmCode == 1100) {
                    requireActivity().finish()
                } else {
                    findNavController().popBackStack()
                }
            }
            tvPairFailureReason.setOnClickListener {
                val msg =
                    if (mViewModel.mDeviceConfirmCode == 1100) {
                        getString(R.string.hs_device_pair_hub_ipc_failed_reason_helper_text)
                    } else
                        getString(R.string.hs_device_pair_failed_reason_1) + "\n\n" + getString(
                            R.string.hs_device_pair_failed_reason_2
                        )

                // The negative text is empty and both button callbacks do nothing, so the dialog
                // is purely informational.
                showDialog(
                    getString(R.string.hs_common_failed_reason),
                    msg,
                    "",
                    getString(R.string.hs_common_known),
                    false,
                    true,
                    true,
                    true,
                    { dialog, which -> },
                    { dialog, which -> })
            }
        }
    }

}
