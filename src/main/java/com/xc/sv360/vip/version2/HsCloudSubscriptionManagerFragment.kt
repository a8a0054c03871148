/*
 * Shows the user's cloud subscriptions and lets them turn off auto-renewal. The view model
 * supplies the list through mSubscriptionServiceMD, which fills the adapter or shows an empty tip.
 * Back presses and cancellations are LiveData events that the observers consume and then reset to
 * null. initView must register those observers before it requests the first load.
 */
package com.xc.sv360.vip.version2

import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.HsMenuItem
import com.hs.smart.bean.cloud.HsCloudSubscriptionService
import com.hs.smart.interfaces.IHsMenuItem
import com.hs.smart.util.ToastUtils
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.FragmentCloudSubscriptionManagerBinding
import com.xc.sv360.vip.version2.adapter.HsSubscriptionServiceAdapter
import com.xc.sv360.vip.version2.viewmodel.HsCloudServiceViewModelV2

class HsCloudSubscriptionManagerFragment :
    BaseMVVMFragment<HsCloudServiceViewModelV2, FragmentCloudSubscriptionManagerBinding>(),
    HsSubscriptionServiceAdapter.SubscriptionListener {
    private var mFromFragmentId: Int? = null

    override fun createViewModel(owner: ViewModelStoreOwner): HsCloudServiceViewModelV2 {
        // Passes the activity as owner rather than the given one, so this view model is tied to
        // the host activity.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cloud_subscription_manager
    }

    override fun initView() {
        initMdListener()

        // Falls back to -1 only when there are no arguments at all.
        mFromFragmentId = arguments?.getInt("fragemnt_from") ?: -1

        serviceAdapter = HsSubscriptionServiceAdapter(this)
        mViewBinding?.apply {
            subscriptionList.adapter = serviceAdapter
            cloudMineServiceTitle.title = getString(R.string.hs_sub_manage)
            cloudMineServiceTitle.setTitleBackground(R.color.color_transparent)
            cloudMineServiceTitle.setStatus(R.color.color_transparent, false)
            cloudMineServiceTitle.setLeftButtonOnClickListener {
                // Back is routed through the view model; the observer in initMdListener does the
                // actual navigation.
                mViewModel.mServiceBackListenerMd.postValue(true)
            }
            subscriptionList.layoutManager = LinearLayoutManager(requireContext())
            myOrderRefresh.setOnRefreshListener {
                mViewModel.getSubscriptionService()
            }
        }
        // First load; later loads come from pull-to-refresh and from a finished cancellation.
        mViewModel.getSubscriptionService()

    }

    /**
     * 初始化监听
     */
    private fun initMdListener() {
        mViewModel.mSubscriptionServiceMD.observe(this) {
            it?.let {
                // Any non-null result, empty or not, ends the pull-to-refresh spinner.
                mViewBinding?.myOrderRefresh?.isRefreshing = false
                // An empty result hides the list, shows the no-content tip and clears the adapter,
                // so stale rows don't stay visible.
                if (it.isEmpty()) {
                    mViewBinding?.subscriptionList?.isVisible = false
                    mViewBinding?.noContentTip?.isVisible = true
                    serviceAdapter?.submitList(arrayListOf())
                } else {
                    mViewBinding?.subscriptionList?.isVisible = true
                    mViewBinding?.noContentTip?.isVisible = false
                    serviceAdapter?.submitList(it.toMutableList())
                }
            }
        }

        mViewModel.mServiceBackListenerMd.observe(this) {
            it?.let {
                // Resetting to null stops the last true from firing again, since LiveData replays
                // its last value to a re-attached observer.
                mViewModel.mServiceBackListenerMd.postValue(null)
                // Arriving from the pay or pay-result screen pops straight back to
                // fragmentMineService, skipping the payment screens; otherwise only this screen is
                // popped.
                if (mFromFragmentId != null && mFromFragmentId == R.id.fragmentPayResult || mFromFragmentId == R.id.fragmentPay
                ) {
                    findNavController().popBackStack(R.id.fragmentMineService, false)
                } else {
                    findNavController().popBackStack()
                }
            }
        }

        mViewModel.mCancelSubscriptionMD.observe(this) {
            it?.let {
                ToastUtils.showToast(
                    requireActivity(),
                    getString(R.string.hs_auto_off),
                    Toast.LENGTH_SHORT
                )
                // Reloads the list so the turned-off subscription shows its new state, then clears
                // the event so it isn't replayed.
                mViewModel.getSubscriptionService()
                mViewModel.mCancelSubscriptionMD.postValue(null)
            }
        }
    }

    override fun managedServices(service: HsCloudSubscriptionService) {
        val items = mutableListOf<IHsMenuItem>()
        val itemTextAutoOff = HsMenuItem(requireActivity().getString(R.string.hs_turn_off_auto))
        items.add(itemTextAutoOff)
        val itemTextCloseMenu = HsMenuItem(requireActivity().getString(R.string.hs_think_again))
        items.add(itemTextCloseMenu)
        // Index 0 is the turn-off item and index 1 only closes the menu; a null selection does
        // nothing.
        showBottomMenuDialog(items, 1) { p, tag ->
            if (p == null) return@showBottomMenuDialog
            if (p == 0) {
                // Cancellation runs only from the confirm button, which uses the service's
                // contract_id converted to Int.
                showDialog(
                    "",
                    requireActivity().getString(R.string.hs_confirm_off),
                    getString(R.string.hs_common_cancel),
                    getString(R.string.hs_common_confirm),
                    true,
                    true,
                    false,
                    true,
                    { _, _ ->
                    },
                    { _, _ ->
                        mViewModel.cancelSubscription(service?.contract_id?.toInt())
                    })
            }
        }
    }

    /**
     * Created in initView; stays null until then, hence the safe calls on it.
     */
    private var serviceAdapter: HsSubscriptionServiceAdapter? = null
}
