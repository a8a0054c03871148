/*
 * Shows the result screen after a cloud service purchase, claim, redemption or subscription, with
 * its wording and buttons chosen by mOpenMethod. The view model is scoped to the activity, so this
 * screen reads the order and flags that earlier screens left there, and it writes the IDs that the
 * next screens use. Each resume asks for the paid order's detail. The observer of
 * mPaySuccessOrderMD sets the buttons and then clears the value, so that each order update is
 * handled only once.
 */
package com.xc.sv360.vip.version2

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import com.hs.smart.base.BaseMVVMFragment
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.FragmentCloudPayResultBinding
import com.xc.sv360.vip.version2.viewmodel.HsCloudServiceViewModelV2

class HsCloudServicePayResultFragment: BaseMVVMFragment<HsCloudServiceViewModelV2, FragmentCloudPayResultBinding>() {
    private var mFromFragmentId: Int? = null
    override fun createViewModel(owner: ViewModelStoreOwner): HsCloudServiceViewModelV2 {
        // Shared with the activity so the other cloud service screens see the same state
        return super.createViewModel(requireActivity())
    }
    override fun getLayoutId(): Int = R.layout.fragment_cloud_pay_result

    override fun onResume() {
        super.onResume()
        // The fetch runs on every resume, not only on the first one, so the buttons are set again
        // when the user comes back from a screen pushed from here.
        mViewModel.getPaySuccessOrderDetail()
    }
    override fun initView() {
        // The -1 fallback applies only when there are no arguments; if the bundle lacks the key,
        // getInt returns 0.
        mFromFragmentId = arguments?.getInt("fragemnt_from") ?: -1
        mViewModel.mPaySuccessOrderMD.observe(this) {
            it?.apply {
                mViewBinding?.apply {
                    // For a subscription (4), only the button to view subscriptions is shown.
                    // Otherwise the order button is always shown, and the config button appears
                    // when the order or the view model marks the order as immediate.
                    if (mViewModel.mOpenMethod == 4) {
                        payResultBtn1.visibility = View.GONE
                        payResultBtn2.visibility = View.VISIBLE
                        payResultBtn2.text = getString(R.string.hs_view_subscription_services)
                    } else {
                        payResultBtn1.visibility = View.VISIBLE
                        if (it.is_immediate == 1 || mViewModel.mIsImmediate == true) {
                            payResultBtn2.visibility = View.VISIBLE
                            // The flag is reset after use, so it shows the config button for one
                            // order only.
                            mViewModel.mIsImmediate = null
                        } else {
                            payResultBtn2.visibility = View.GONE
                        }
                    }
                }
                // The value is cleared because the LiveData lives as long as the activity and
                // would otherwise be delivered again to the next observer. The null guard above
                // ignores this cleared value.
                mViewModel.mPaySuccessOrderMD.postValue(null)
            }
        }
        mViewModel.mServiceBackListenerMd.observe(this) {
            it?.apply {
                // The signal is cleared before popping, so that a later instance of this screen
                // does not pop at once.
                mViewModel.mServiceBackListenerMd.postValue(null)
                findNavController().popBackStack(R.id.fragmentMineService, false)
            }
        }
        mViewBinding?.apply {
            payResultTitle.setTitle(getString(R.string.hs_payment_result))
            payResultTitle.setTitleBackground(R.color.color_transparent)
            payResultTitle.setStatus(R.color.color_transparent, false)
            payResultTitle.setLeftButtonOnClickListener {
                mViewModel.mServiceBackListenerMd.postValue(true)
            }
            payResultBtn2.setOnClickListener {
                if (mViewModel.mOpenMethod == 4) {
                    findNavController().navigate(
                        R.id.action_fragmentPayResult_to_fragmentSubscriptionManager,
                        bundleOf("fragemnt_from" to R.id.fragmentPayResult)
                    )
                } else {
                    // The config screen reads mConfigCsoId, so the paid order's ID must be stored
                    // before navigating.
                    mViewModel.mConfigCsoId = mViewModel.mPayOrderId
                    findNavController().navigate(
                        R.id.action_fragmentPayResult_to_fragmentConfig,
                        bundleOf("fragemnt_from" to R.id.fragmentPayResult)
                    )
                }
            }
            payResultBtn1.setOnClickListener {
                    // These shared fields are reset so that values left by earlier screens do not
                    // carry over to the order screen.
                    mViewModel.mCurrentType = -1
                    mViewModel.mCurrentIndex = 0
                    findNavController().navigate(
                        R.id.action_fragmentPayResult_to_fragmentOrder,
                        bundleOf("fragemnt_from" to R.id.fragmentPayResult)
                    )
            }
            // For example, mOpenMethod 3 shows the redeem text and the title "Redemption result".
            // Any value not listed falls to the purchase wording.
            when (mViewModel.mOpenMethod) {
                2 ->{
                    payResultTv.text = getText(R.string.hs_cloud_receive_success)
                    payResultBtn2.text = getString(R.string.hs_cloudSetup)
                }
                3 ->{
                    payResultTv.text = getText(R.string.hs_cloud_redeem_success)
                    payResultBtn2.text = getString(R.string.hs_cloudSetup)
                    payResultTitle.setTitle(getString(R.string.hs_RedemptionResult))
                }
                4 ->{
                    payResultTv.text = getText(R.string.hs_subscription_successful)
                    payResultBtn2.text = getString(R.string.hs_view_subscription_services)
                    payResultBtn2.visibility = View.VISIBLE
                    payResultTitle.setTitle(getString(R.string.hs_sub_result))
                }
                else -> {
                    payResultTv.text = getText(R.string.hs_purchaseSuccessful)
                    payResultBtn2.text = getString(R.string.hs_cloudSetup)
                    payResultTitle.setTitle(getString(R.string.hs_payment_result))
                }
            }
        }
    }

}
