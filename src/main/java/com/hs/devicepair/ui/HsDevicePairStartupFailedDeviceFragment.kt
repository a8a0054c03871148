/*
 * Troubleshooting screen for a device that failed to come online after power-on. A pairMode of 2
 * in the shared view model selects the SIM card variant, with a 4G top-up entry, an APN tip and
 * its own image and texts. Any other value hides those and shows network checks instead. The APN
 * tip gets a clickable span that opens the APN setting screen, and the success button returns to
 * AP pairing.
 */
package com.hs.devicepair.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsDevicePairStartupFailedFragmentBinding
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.LinkTextViewUtils

/**
 * Two string resource ids handed to LinkTextViewUtils.linkText together with the span map for the
 * APN tip.
 */
val PROTOCOL_LINK = intArrayOf(R.string.hs_device_check_sim_tips_4, R.string.hs_apn_setting_android)
class HsDevicePairStartupFailedDeviceFragment :
    BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsDevicePairStartupFailedFragmentBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_device_pair_startup_failed_fragment
    }

    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun initView() {
        mViewBinding?.apply {
            val linkMap = mutableMapOf<Int, ClickableSpan>()
            // int 值存放clickSpan的索引
            linkMap[1] = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    findNavController().navigate(R.id.action_hsDevicePairStartupFailedDeviceFragment_to_hsDeviceApnSettingFragment)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the default link styling from super but drops the underline.
                    ds.isUnderlineText = false
                }
            }
            LinkTextViewUtils.linkText(tvApnTip, PROTOCOL_LINK, linkMap, R.color.app_main_color)

            btnDeviceConnectedSuccess.setOnClickListener {
                // Navigates by destination id rather than by an action, unlike the other buttons.
                findNavController().navigate(R.id.hsDevicePairApPairingFragment)
            }
            tvCharge4G.setOnClickListener {
                ActivityJumpUtil.startVipServiceActivity("", "5", -1)
            }

            // Example: pairMode 2, set by the startup screen for device type 2, shows the top-up
            // entry and the APN tip; pairMode 0 hides both.
            if (mViewModel.pairMode == 2) {
                tvCharge4G.visibility = View.VISIBLE
                icCharge4G.visibility = View.VISIBLE
                tvApnTip.visibility = View.VISIBLE
                ivReset.setImageResource(R.drawable.ic_aov_device_reset)
            } else {
                tvCharge4G.visibility = View.GONE
                icCharge4G.visibility = View.GONE
                tvApnTip.visibility = View.GONE
                ivReset.setImageResource(R.mipmap.image_reset)
            }
        }
        // Runs after the view block; setText changes nothing if the binding is null.
        setText()
    }

    private fun setText() {
        mViewBinding?.apply {
            if (mViewModel.pairMode == 2) {
                tvCheckDeviceSIMCardTips3.visibility = View.VISIBLE
                tvApnTip.visibility = View.VISIBLE
                tvCheckDeviceSIMCardTips1.text = getString(R.string.hs_device_check_sim_tips_1)
                tvCheckDeviceSIMCardTips2.text = getString(R.string.hs_device_check_sim_tips_2)
                tvCheckDeviceSIMCardTips3.text = getString(R.string.hs_device_check_sim_tips_3)
                tvRebootDeviceTips1.text = getString(R.string.hs_device_try_reset_tips)
                tvCheckDeviceSIMCard.text = getString(R.string.hs_device_check_sim)
            } else {
                // In this branch the third tip is hidden, so its text is left unchanged.
                tvCheckDeviceSIMCardTips3.visibility = View.GONE
                tvApnTip.visibility = View.GONE
                tvCheckDeviceSIMCardTips1.text = getString(R.string.hs_device_check_network_tips_1)
                tvCheckDeviceSIMCardTips2.text = getString(R.string.hs_device_check_network_tips_2)
                tvRebootDeviceTips1.text = getString(R.string.hs_device_wired_try_reset_tips)
                tvCheckDeviceSIMCard.text = getString(R.string.hs_device_check_network)
            }
        }
    }
}
