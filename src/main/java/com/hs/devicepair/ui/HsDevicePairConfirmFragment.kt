/*
 * Shows the outcome of a device pairing attempt and lets the user either continue or leave. The
 * fragment reads the result code, device type, device id and an optional failure message from a
 * HsDevicePairingViewModel owned by the host activity, so those values must already be set before
 * this view is built. initView chooses the text, the tip rows and the icon from the result code.
 * For several codes it hands the icon choice to setDeviceIcon, which picks by device type. The
 * confirm button then either navigates to the naming step or finishes the activity.
 */
package com.hs.devicepair.ui

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentDevicePairConfirmBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.formatTextWithColor

class HsDevicePairConfirmFragment:
    BaseMVVMFragment<HsDevicePairingViewModel, FragmentDevicePairConfirmBinding>() {
    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        // The activity is passed instead of the given owner, so this fragment shares one view
        // model with the other fragments of the same activity and sees the values they stored
        // during pairing.
        return super.createViewModel(requireActivity())
    }
    override fun getLayoutId() = R.layout.fragment_device_pair_confirm
    override fun initView() {
        mViewBinding?.apply {
            viewModel = mViewModel
            // The id label is filled before the branch, and codes 100, 800, 700 and any unlisted
            // code then hide it again.
            deviceConfirmId.text = getString(R.string.hs_deviceID) +":"+ mViewModel.mBoundDeviceDeviceId
            // Result code of the pairing attempt decides the message and icon shown
            when (mViewModel.mDeviceConfirmCode) {
                // A null code leaves the layout defaults untouched, and because null is not 100
                // the button still finishes the activity.
                null -> Unit
                100 -> {
                    deviceConfirmTipTv.text = getString(R.string.hs_device_has_been_bound)
                    deviceConfirmId.visibility = View.GONE
                    deviceConfirmIcon.setImageResource(R.drawable.ic_upgrade_success)
                    deviceConfirmKnow.setText(R.string.hs_common_next_step)
                    // Type 5 replaces the generic bound message set just above, so this check must
                    // stay after that assignment.
                    if (mViewModel.mDeviceType == 5){
                        deviceConfirmTipTv.text = getString(R.string.hs_device_add_hub_ipc_success)
                    }
                }
                900 -> {
                    deviceConfirmTipTv.text = getString(R.string.hs_device_added_by_another_account)
                    // For type 4 the extra tip rows stay hidden, but the icon is still chosen by
                    // type below.
                    if (mViewModel.mDeviceType != 4){
                        tipTextCl.visibility = View.VISIBLE
                        formatTextWithColor(deviceConfirmTip1Tv, R.color.app_main_color, R.string.hs_device_added_by_another_account_android, R.string.hs_delete_device)
                        formatTextWithColor(deviceConfirmTip2Tv, R.color.app_main_color, R.string.hs_ask_device_owner_to_share_android, R.string.hs_home_device_share)
                    }
                    setDeviceIcon()
                }
                400 -> {
                    deviceConfirmTipTv.text = getString(R.string.hs_pair_added_device)
                    setDeviceIcon()
                }
                300 -> {
                    deviceConfirmTipTv.text = getString(R.string.hs_ims_err_geturl_fail)
                    setDeviceIcon()
                }
                1000 -> {
                    tipTextCl.visibility = View.VISIBLE
                    deviceConfirmTipTv.text = getString(R.string.hs_device_added_by_another_hub)
                    formatTextWithColor(deviceConfirmTip1Tv, R.color.app_main_color, R.string.hs_device_added_by_another_account_android, R.string.hs_delete_device)
                    formatTextWithColor(deviceConfirmTip2Tv, R.color.app_main_color, R.string.hs_ask_device_owner_to_share_android, R.string.hs_home_device_share)
                    setDeviceIcon()
                }
                800 -> {
                    deviceConfirmTipTv.text = getString(R.string.hs_common_qrcode_is_invalid)
                    deviceConfirmId.visibility = View.GONE
                    deviceConfirmIcon.setImageResource(R.drawable.ic_device_pair_failure)
                }
                700 -> {
                    // The view model's failure message takes priority, and the generic text is
                    // used only when it is null.
                    deviceConfirmTipTv.text = mViewModel.mBindFailMsg ?: getString(R.string.hs_device_add_failed)
                    deviceConfirmId.visibility = View.GONE
                    deviceConfirmIcon.setImageResource(R.drawable.ic_device_pair_failure)
                }
                600 -> {
                    // Unlike 700, code 600 keeps the id label visible and does not change the
                    // icon.
                    deviceConfirmTipTv.text = mViewModel.mBindFailMsg ?: getString(R.string.hs_device_add_failed)
                }
                else -> {
                    deviceConfirmTipTv.text = getString(R.string.hs_device_add_failed)
                    deviceConfirmId.visibility = View.GONE
                    deviceConfirmIcon.setImageResource(R.drawable.ic_device_pair_failure)
                }
            }
            deviceConfirmKnow.setOnClickListener {
                // Only code 100 continues to device naming, and every other code, including null,
                // ends the flow by closing the activity.
                if (mViewModel.mDeviceConfirmCode == 100){
                    findNavController().navigate(R.id.action_hsPairConfirmFragment_to_hsDevicePairDeviceNameConfigureFragment)
                }else{
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Types 1, 3 and 5 share the camera drawable and type 4 gets the hub image. Any other type
     * falls back, so type 2 gets ic_image_aov_device. In this file it is called only for codes
     * 900, 400, 300 and 1000.
     */
    private fun setDeviceIcon(){
        mViewBinding?.apply {
            when (mViewModel.mDeviceType){
                1 , 3 ->{
                    deviceConfirmIcon.setImageResource(R.drawable.ic_ip_camera_line)
                }
                4 ->{
                    deviceConfirmIcon.setImageResource(R.mipmap.image_smarthub)
                }
                5 -> {
                    deviceConfirmIcon.setImageResource(R.drawable.ic_ip_camera_line)
                }
                else -> {
                    deviceConfirmIcon.setImageResource(R.mipmap.ic_image_aov_device)
                }
            }
        }
    }
}
