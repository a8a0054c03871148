/*
 * Shows the user's cloud-service orders in a list with four filter tabs, using a view model shared
 * with the host activity. Tab taps, pull-to-refresh and onResume all go through getOrderByType,
 * which stores the tab in the view model, restyles the tabs and requests orders. The order
 * LiveData then refills the adapter and starts a new countdown timer, which adapter rows reach
 * through getCountDownTimer. Row callbacks navigate to payment or package screens, and the back
 * button posts to a shared LiveData whose observer pops the back stack according to the screen
 * this fragment was opened from.
 */
package com.xc.sv360.vip.version2

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.cloud.HsMyCloudOrder
import com.hs.smart.util.HsDeviceCaches
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.FragmentCloudOrderBinding
import com.xc.sv360.vip.version2.adapter.HsCloudOrderAdapter
import com.xc.sv360.vip.version2.adapter.HsGetTimerCallback
import com.xc.sv360.vip.version2.adapter.HsHolderCountDownTimer
import com.xc.sv360.vip.version2.interfaces.HsCloudOrderCallback
import com.xc.sv360.vip.version2.viewmodel.HsCloudServiceViewModelV2

class HsMineOrderFragment : BaseMVVMFragment<HsCloudServiceViewModelV2, FragmentCloudOrderBinding>(),
    HsCloudOrderCallback, HsGetTimerCallback {
    /**
     * Empty implementation; configuring an order does nothing on this screen.
     */
    override fun configOrder(order: HsMyCloudOrder) {}
    /**
     * Tab text views and indicator views, in tab order: all, payment, using, finish.
     * getOrderByType matches its index against these positions.
     */
    private val title = mutableListOf<TextView>()
    private val tag = mutableListOf<View>()

    /**
     * 定时器
     */
    private var countDownTimer: HsHolderCountDownTimer? = null

    /**
     * Read in initView; both become -1 only when there is no arguments bundle, while a missing key
     * in an existing bundle gives 0.
     */
    private var mFromFragmentId: Int? = null
    private var mFromFragmentIdVar1: Int? = null
    /**
     * Using the activity as owner lets every fragment in the activity share this view model, so
     * mCurrentIndex and mCurrentType survive navigating away and back.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsCloudServiceViewModelV2 {
        // 与宿主 Activity 共享 ViewModel
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int = R.layout.fragment_cloud_order

    override fun onResume() {
        super.onResume()
        // Reloads the tab last stored in the view model, so returning from another screen keeps
        // the same filter.
        getOrderByType(
            mViewModel.mCurrentIndex,
            mViewModel.mCurrentType,
            true
        )
    }

    override fun onPause() {
        super.onPause()
        // The timer stops while the screen is hidden; the order observer creates a new one when
        // the next list arrives after onResume.
        closeCountDownTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        closeCountDownTimer()
    }

    /**
     * 关闭定时器
     */
    private fun closeCountDownTimer() {
        countDownTimer?.cancelTimer()
    }

    private var adapter: HsCloudOrderAdapter? = null
    override fun payContinue(order: HsMyCloudOrder) {
        payContinues(order)
    }

    override fun buyAgain(order: HsMyCloudOrder) {
        againBuy(order)
    }

    override fun showDetail(order: HsMyCloudOrder) {
        detailShow(order)
    }

    /**
     * Adapter rows fetch the running timer here; it is null until the first list arrives and is
     * replaced with each new list.
     */
    override fun getCountDownTimer(): HsHolderCountDownTimer? {
        return countDownTimer;
    }

    override fun initView() {
        mFromFragmentId = arguments?.getInt("fragemnt_from") ?: -1
        mFromFragmentIdVar1 = arguments?.getInt("fragemnt_from_var1") ?: -1
        mViewModel.mShowOrderMD.observe(this) {
            if (it != null) {
                mViewBinding?.apply {
                    mViewBinding?.myOrderRefresh?.isRefreshing = false
                    // The old timer is cancelled before the list changes, so rows from the
                    // previous list stop ticking on a timer that is about to be discarded.
                    closeCountDownTimer()
                    adapter?.submitList(it.toMutableList())
                    countDownTimer = HsHolderCountDownTimer()
                    countDownTimer?.startCountDown()

                    if (it.isNotEmpty()){
                        mViewBinding?.orderNoContent?.visibility = View.GONE
                    } else {
                        mViewBinding?.orderNoContent?.visibility = View.VISIBLE
                    }
                }

                // Clearing the value means the null check skips it, so a lifecycle restart does
                // not redeliver an already shown list.
                mViewModel.mShowOrderMD.postValue(null)
            }
        }
        mViewModel.mServiceBackListenerMd.observe(this) { it ->
            it?.apply {
                // Reset before navigating so one back press is handled only once.
                mViewModel.mServiceBackListenerMd.postValue(null)
                // fragmentMineService and fragmentPackage pop back to themselves,
                // fragmentPayResult pops to fragmentMineService, and any other id, such as -1 or
                // 0, does nothing.
                when (mFromFragmentId) {
                    R.id.fragmentMineService -> {
                        findNavController().popBackStack(R.id.fragmentMineService, false)
                    }

                    R.id.fragmentPackage -> {
                        findNavController().popBackStack(R.id.fragmentPackage, false)
                    }
                    R.id.fragmentPayResult -> {
                        findNavController().popBackStack(R.id.fragmentMineService, false)
                    }

                    R.id.fragmentPay -> {
                        // From fragmentPay, the stack pops to fragmentOrder only when the second
                        // argument equals fragmentOrder; every other path pops to
                        // fragmentMineService.
                        if (mFromFragmentIdVar1 != null && mFromFragmentId != null){
                            if (mFromFragmentId != -1){
                                if (mFromFragmentIdVar1 == R.id.fragmentOrder){
                                    findNavController().popBackStack(mFromFragmentIdVar1!!, false)
                                } else {
                                    findNavController().popBackStack(R.id.fragmentMineService, false)
                                }
                            } else {
                                findNavController().popBackStack(R.id.fragmentMineService, false)
                            }
                        } else {
                            findNavController().popBackStack(R.id.fragmentMineService, false)
                        }
                    }
                }
            }
        }
        mViewBinding?.apply {
            cloudOrderTitle.setTitle(getString(R.string.hs_cloud_my_order))
            cloudOrderTitle.setTitleBackground(R.color.color_transparent)
            cloudOrderTitle.setStatus(R.color.color_transparent,false)
            cloudOrderTitle.setLeftButtonOnClickListener {
                // The back button does not pop directly; it goes through the shared LiveData so
                // the observer above picks the destination.
                mViewModel.mServiceBackListenerMd.postValue(true)
            }
            myOrderRv.layoutManager = LinearLayoutManager(requireContext())
            adapter = HsCloudOrderAdapter(this@HsMineOrderFragment, this@HsMineOrderFragment)
            myOrderRv.adapter = adapter
            myOrderRefresh.setOnRefreshListener {
                getOrderByType(
                    mViewModel.mCurrentIndex,
                    mViewModel.mCurrentType,
                    true
                )
            }
            // Each tab passes its list position and an order type: positions 0 to 3 map to types
            // -1, 1, 5 and 6. Taps pass refresh false.
            myOrderAll.setOnClickListener {
                getOrderByType(0, -1, false)
            }
            myOrderPayment.setOnClickListener {
                getOrderByType(1, 1, false)
            }
            myOrderUsing.setOnClickListener {
                getOrderByType(2, 5, false)
            }
            myOrderFinish.setOnClickListener {
                getOrderByType(3, 6, false)
            }
            title.add(myOrderAll)
            title.add(myOrderPayment)
            title.add(myOrderUsing)
            title.add(myOrderFinish)
            tag.add(myOrderAllTag)
            tag.add(myOrderPaymentTag)
            tag.add(myOrderUsingTag)
            tag.add(myOrderFinishTag)
        }
    }

    /**
     * For dex 2, the third text gets the title color and the third indicator gets bg_tag_selected,
     * while the others get the hint color and a transparent background. The method then calls
     * getMyOrder(5, refresh).
     */
    private fun getOrderByType(dex: Int, type: Int, refresh: Boolean) {
        mViewModel.mCurrentType = type
        mViewModel.mCurrentIndex = dex
        for (i in 0 until title.size) {
            if (i == dex) {
                title[i].setTextColor(requireContext().getColor(R.color.hs_common_title_text))
            } else {
                title[i].setTextColor(requireContext().getColor(R.color.hs_common_text_hint))
            }
        }
        for (i in 0 until tag.size) {
            if (i == dex) {
                tag[i].setBackgroundResource(R.drawable.bg_tag_selected)
            } else {
                tag[i].setBackgroundColor(requireContext().getColor(R.color.color_transparent))
            }
        }
        mViewModel.getMyOrder(type, refresh)
    }

    /**
     * Viewing details reuses the payment path, which opens fragmentPay for this order.
     */
    private fun detailShow(order: HsMyCloudOrder) {
        payContinues(order)
    }

    private fun againBuy(order: HsMyCloudOrder) {
        // Only csp_order_type 1 looks up a device by device_id and channel. Other types clear
        // mSelectDevice so an earlier selection is not carried over.
        if (order.csp_order_type == 1) {
            mViewModel.mSelectDevice =
                HsDeviceCaches.getDeviceByIotIdChannel(order.device_id, order.channel)
        } else {
            mViewModel.mSelectDevice = null
        }
        mViewModel.mTargetBuyAgainPackageId = order.csp_id
        // Passes fragmentOrder as fragemnt_from so the package screen knows where it was opened
        // from.
        findNavController().navigate(
            R.id.action_fragmentOrder_to_fragmentPackage,
            bundleOf(
                "fragemnt_from" to R.id.fragmentOrder
            )
        )
    }

    private fun payContinues(order: HsMyCloudOrder) {
        // The order id is stored as a string, and the detail flag is cleared so fragmentPay treats
        // this as a pay-from-order visit.
        mViewModel.mPayOrderId = "${order.cso_id}"
        mViewModel.mShowOrderDetailFromPay = null
        findNavController().navigate(R.id.action_fragmentOrder_to_fragmentPay)
    }
}
