/*
 * Drives the order detail and payment screen for one cloud-service order, using a view model
 * shared across the activity. Loading starts in onResume. The order then arrives through
 * mPackageInfoMD, and its observer stores it and renders it with showOrderInfo and showDeviceInfo.
 * The order status decides whether the main button pays, buys again or stays hidden. Paying first
 * asks the view model to recheck the order; the result comes back through mCheckOrderBeforePayMD,
 * which hands off to toPayFinal. Every observer posts null back after handling a value, so each
 * LiveData value acts as a one-shot event and is not replayed when the screen is shown again.
 */
package com.xc.sv360.vip.version2

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hs.smart.bean.cloud.HsCloudPackage
import com.hs.smart.bean.cloud.HsCloudSingleOrder
import com.hs.smart.bean.cloud.HsPayMethod
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.StringUtils
import com.hs.smart.util.TimeUtil
import com.hs.smart.util.ToastUtils
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.FragmentCloudPayBinding
import com.xc.sv360.vip.version2.adapter.HsPayMethodAdapter
import com.xc.sv360.vip.version2.interfaces.HsPayMethodCallback
import com.xc.sv360.vip.version2.viewmodel.HsCloudServiceViewModelV2

/**
 *@description: 支付
 */
class HsCloudOrderDetailFragment :
    HsBaseCloudPayFragment<HsCloudServiceViewModelV2, FragmentCloudPayBinding>(), HsPayMethodCallback {

    /**
     * Gate for the main button. A click clears it and a posted task sets it back after 1000 ms, so
     * a tap at 0 ms runs, a second tap at 400 ms is dropped, and a tap at 1100 ms runs again.
     */
    private var canPay: Boolean = true
    /**
     * The given owner is ignored and the activity is passed instead, so this fragment shares one
     * view model instance with the other screens of the activity, such as the package and order
     * screens it navigates to.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsCloudServiceViewModelV2 {
        return super.createViewModel(requireActivity())
    }

    override fun getViewModel(): HsCloudServiceViewModelV2 {
        return mViewModel
    }

    override fun onResume() {
        super.onResume()
        // The order is reloaded on every resume, including on return from a payment flow, so the
        // status, countdown and buttons are always rebuilt from fresh data.
        mViewModel.getPayOrderInfo(mViewModel.mPayOrderId?.toInt(), true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cloud_pay
    }

    /**
     * Latest order, set by the mPackageInfoMD observer and by the mCheckOrderBeforePayMD observer
     * when the status is no longer pending; closeOrder, buyAgain and toPay do nothing while it is
     * null.
     */
    private var mCurrentOrder: HsCloudSingleOrder? = null
    /**
     * Chooses what the main button does: true runs buyAgain, false runs toPay. showOrderInfo sets
     * it from the status, and a successful cancel sets it to true.
     */
    private var isBuyAgain: Boolean = false

    private var mPayMethodAdapter: HsPayMethodAdapter? = null

    /**
     * Id of the fragment this screen was opened from, -1 if unknown
     */
    private var mFromFragmentId: Int? = null

    override fun initView() {
        super.initView()
        // Bundle.getInt yields 0 when the key is absent, so -1 is used only when the fragment has
        // no arguments at all; the value is forwarded as an extra argument in onProcessingPayment.
        mFromFragmentId = arguments?.getInt("fragemnt_from") ?: -1

        // Observers are registered before any view work; values already posted to the shared view
        // model are still delivered because LiveData replays its current value to a new observer.
        initViewModelListener()

        mViewBinding?.apply {

            cloudPayTitle.setTitleBackground(com.xc.sv360.vip.R.color.color_transparent)

            cloudPayTitle.setStatus(R.color.color_transparent, false)

            // Back is routed through mServiceBackListenerMd instead of popping directly; the
            // observer clears the event and then pops the back stack.
            cloudPayTitle.setLeftButtonOnClickListener {
                mViewModel.mServiceBackListenerMd.postValue(true)
            }

            payMethodRecycler.layoutManager = LinearLayoutManager(requireContext())
            // The fragment is passed as the HsPayMethodCallback, so a selection in the list
            // arrives at onMethodSelect.
            mPayMethodAdapter = HsPayMethodAdapter(this@HsCloudOrderDetailFragment)
            payMethodRecycler.adapter = mPayMethodAdapter

            mineServiceExpand.setOnClickListener {
                if(!canPay){
                    return@setOnClickListener
                }
                canPay = false
                mineServiceExpand.postDelayed({
                    canPay = true
                },1000)
                // isBuyAgain was set by the last showOrderInfo call or by the cancel observer, so
                // the same button either reopens the package screen or starts payment.
                if (isBuyAgain) {
                    buyAgain()
                } else {
                    toPay()
                }
            }

            mineServiceCancel.setOnClickListener {
                // Only the confirm handler, the last lambda, does anything; cancelling the dialog
                // is a no-op.
                showDialog(
                    "",
                    requireActivity().getString(R.string.hs_sure_cancel_order),
                    getString(R.string.hs_common_cancel),
                    getString(R.string.hs_common_confirm),
                    true,
                    true,
                    false,
                    true,
                    { _, _ -> },
                    { _, _ ->
                        if (HsDeviceCaches.mNetMobile == -1) {
                            // mNetMobile == -1 is treated as no network here and in toPay, and the
                            // request is not sent.
                            ToastUtils.showToast(requireActivity(),getString(R.string.hs_network_error), 0)
                        } else {
                            // The cancel result comes back through mCancelOrderMD, whose observer
                            // reloads the order and switches to buy-again mode.
                            mViewModel.cancelOrder(mCurrentOrder?.order_info?.cso_id?.toString())
                        }
                    }
                )
            }
        }
    }

    /**
     * Does not cancel anything itself; it reloads the current order by cso_id, so after a cancel
     * or an expired countdown the screen is rebuilt from the status the server returns.
     */
    private fun closeOrder() {
        mCurrentOrder?.apply {
            mViewModel.getPayOrderInfo(mCurrentOrder?.order_info?.cso_id, true)
        }
    }

    /**
     * First looks up the cached device for a day-package order (csp_order_type 1). When the device
     * is found it shows the device name and either a channel label or its id, and return@apply
     * skips the fallback. Otherwise the labels are built from the order's own fields. Channels are
     * shown one-based: channel 0 gives "CH1", and a null channel gives "CH0".
     */
    private fun showDeviceInfo() {
        mViewBinding?.apply {
            HsDeviceCaches.getDeviceByIotIdChannel(
                mCurrentOrder?.order_info?.device_id,
                mCurrentOrder?.order_info?.channel
            )?.let {
                if (mCurrentOrder?.order_info?.csp_order_type == 1) {
                    orderPayDeviceInfo.visibility = View.VISIBLE
                    payDeviceName.text = it.getDeviceName()
                    if (it.isChannel()) {
                        payDeviceID.text = "CH${(it.channel ?: -1) + 1}"
                    } else {
                        payDeviceID.text = it.getDeviceIdId()
                    }
                    return@apply
                }
            }
            // Fallback when there is no cached device or the order is not a day package; with no
            // device id the device block is hidden.
            if (mCurrentOrder?.order_info?.device_id.isNullOrEmpty()) {
                orderPayDeviceInfo.visibility = View.GONE
            } else {
                orderPayDeviceInfo.visibility = View.VISIBLE
                // For channel_type 1 the name comes from the order and the id line reads
                // "ID:<device_id>"; otherwise the name joins id and channel, so device "A1" with
                // channel 2 gives "A1-CH3".
                if (mCurrentOrder?.order_info?.channel_type == 1) {
                    payDeviceName.text =
                        mCurrentOrder?.order_info?.geDeviceName()
                    payDeviceID.text =
                        "ID:${mCurrentOrder?.order_info?.device_id}"
                } else {
                    payDeviceName.text =
                        "${mCurrentOrder?.order_info?.device_id}-CH${(mCurrentOrder?.order_info?.channel ?: -1) + 1}"
                    payDeviceID.text = "CH${(mCurrentOrder?.order_info?.channel ?: -1) + 1}"
                }
            }
        }
    }

    private fun showOrderInfo() {
        mCurrentOrder?.order_info?.run {
            // Before rendering, the order pushes its auto-renewal flag and its wait_pay_time into
            // the shared view model; a null wait time seeds the countdown with 0.
            mViewModel.mTargetBuyPackageIsSubscription = this.autoRenewal()
            mViewModel.isPreSubscription = false
            mViewModel.mPayCountdown = wait_pay_time ?: 0

            mViewBinding?.apply {
                // The branches are checked in order, so a trial order (pay_type 1) shows the trial
                // label even if it is also a day package; storage_max 0 is shown as unlimited
                // storage.
                when {
                    //试用套餐
                    this@run.pay_type == 1 -> {
                        payOrderDevNumTv.text =
                            rootView.context.getString(R.string.hs_free_trial_package)
                    }
                    //天套餐
                    this@run.csp_order_type == 1 -> {
                        payOrderDevNumTv.text = String.format(
                            rootView.context.getString(R.string.hs_days_cloud_recording_android),
                            this@run.life_cycle.toString()
                        ) + "  ${this@run.version_name}"
                    }
                    //空间套餐
                    this@run.storage_max == 0 -> {
                        payOrderDevNumTv.text = rootView.context.getString(R.string.hs_cloud_storage_infinite) +
                                    "  ${this@run.version_name}"
                    }
                    else -> {
                        payOrderDevNumTv.text = "${this@run.storage_max}GB" +
                                    "  ${this@run.version_name}"
                    }
                }


                if (this@run.storage_max == 0) {
                    payOrderStoreTv.text = rootView.context.getString(R.string.hs_cloud_storage_infinite)
                } else {
                    payOrderStoreTv.text = "${this@run.storage_max}GB"
                }

                // channel_num 0 means unlimited devices; a null channel_num is not 0, so it takes
                // the first branch with an empty argument.
                if (this@run.channel_num != 0) {
                    payOrderDaysTv.text = String.format(
                        rootView.context.getString(R.string.hs_device_amount_android),
                        this@run.channel_num?.toString() ?: ""
                    )
                } else {
                    payOrderDaysTv.text =
                        rootView.context.getString(R.string.hs_unlimited_device)
                }
                payOrderTimeTv.text = String.format(
                    rootView.context.getString(R.string.hs_cloud_save_days_android),
                    this@run.life_cycle?.toString() ?: ""
                )

                when {
                    this@run.autoRenewal() -> {
                        // For auto-renewing orders, service_cycle 1 reads monthly and 3 reads
                        // quarterly; every other value, including null, reads yearly.
                        when (this@run.service_cycle) {
                            1 -> {
                                payOrderDeviceIdTv.text =
                                    rootView.context.getString(R.string.hs_monthly_plan)
                            }
                            3 -> {
                                payOrderDeviceIdTv.text =
                                    rootView.context.getString(R.string.hs_season_plan)
                            }
                            else -> {
                                payOrderDeviceIdTv.text =
                                    rootView.context.getString(R.string.hs_year_plan)
                            }
                        }
                    }

                    else -> {
                        // For one-off orders, service_cycle_unit 2 makes service_cycle a day
                        // count. Otherwise service_cycle counts months: 1 shows one month, 3 shows
                        // one quarter, other values below 12 show months (a null counts as 0 here
                        // and prints "1"), 12 shows one year, and larger values show whole years
                        // by integer division, so 24 and 30 both show 2.
                        when {
                            //天套餐
                            this@run.service_cycle_unit == 2 -> {
                                payOrderDeviceIdTv.text = String.format(
                                    rootView.context.getString(R.string.hs_cloud_service_served_day_android),
                                    (this@run.service_cycle ?: 0).toString()
                                )
                            }
                            // 包月
                            this@run.service_cycle == 1 -> {
                                payOrderDeviceIdTv.text = String.format(
                                    rootView.context.getString(R.string.hs_cloud_service_package_months_android),
                                    this@run.service_cycle?.toString() ?: "1"
                                )
                            }
                            // 包季
                            this@run.service_cycle == 3 -> {
                                payOrderDeviceIdTv.text = String.format(
                                    rootView.context.getString(R.string.hs_quarter_num_android),
                                    "1"
                                )
                            }
                            (this@run.service_cycle ?: 0) < 12 -> {
                                payOrderDeviceIdTv.text = String.format(
                                    rootView.context.getString(R.string.hs_cloud_service_package_months_android),
                                    this@run.service_cycle?.toString() ?: "1"
                                )
                            }
                            (this@run.service_cycle ?: 0) == 12 -> {
                                payOrderDeviceIdTv.text = "1" + rootView.context.getString(R.string.hs_common_year)
                            }
                            else -> {
                                payOrderDeviceIdTv.text =
                                    "${(this@run.service_cycle ?: 0) / 12}" +
                                            rootView.context.getString(R.string.hs_common_year)
                            }
                        }
                    }
                }

                val currency = StringUtils.getCurrency(this@run.currency.toString())
                payCurrency.text = currency
                payCurrencyTitle.text = "${getString(R.string.hs_total_amou_payable)} :"
                payPrice.text = this@run.pay_price
                // The original-price view is hidden, but it is still filled with a per-day price
                // that assumes 30 days per service_cycle. For example, pay_price "30.00" with
                // service_cycle 1 gives 30 / 30 = 1.00, and "90.00" with 3 gives 1.00.
                payOriginalPrice.visibility = View.GONE
                //显示天价格
                val dayPay =
                    (this@run.pay_price?.toFloat() ?: 0F) / ((this@run.service_cycle ?: 0) * 30f)
                val total = String.format("%.2f", dayPay)
                payOriginalPrice.text = "$total" + String.format(
                    rootView.context.getString(R.string.hs_cloud_service_served_day_android),
                    "/"
                )


                orderNumberTv.text = this@run.cso_no ?: "--"
                // order_add_time is in seconds and is multiplied by 1000 because stampToTime takes
                // milliseconds; a null time formats as 0.
                orderTimeTv.text =
                    TimeUtil.stampToTime(
                        (this@run.order_add_time ?: 0) * 1000,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                orderAmountTv.text = "${currency}${this@run.pay_price}"

                // The unsupported-device tip is shown only for csp_order_type 2 with at least one
                // listed device; the click checks the list again before opening HsUnSupportDialog.
                if ((this@run.unsupported_device?.size ?: 0) > 0 && this@run.csp_order_type == 2) {
                    unSupportDeviceTip.visibility = View.VISIBLE
                    unSupportDeviceTip.setOnClickListener {
                        this@run.unsupported_device?.apply {
                            if (isNotEmpty()) {
                                HsUnSupportDialog(this).show(childFragmentManager, "")
                            }
                        }
                    }

                } else {
                    unSupportDeviceTip.visibility = View.GONE
                }

            }

            mViewBinding?.apply {
                // Status drives the title and buttons. 0 hides all actions. 2, 4, 8 and 3, 5, 6
                // show closed or completed with a buy-again button when canBugAgain allows it. 1
                // is pending payment. Any other status shows closed with no actions.
                when (this@run.status) {
                    0 -> {
                        cloudPayTitle.setTitle(getString(R.string.hs_order_recharging))
                        mineServiceExpand.visibility = View.GONE
                        mineServiceCancel.visibility = View.GONE
                        isBuyAgain = false
                        layoutPayMethod.visibility = View.GONE
                    }
                    2, 4, 8 -> {
                        cloudPayTitle.setTitle(getString(R.string.hs_transaction_closed))
                        mineServiceExpand.visibility = if (this@run.canBugAgain()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        mineServiceExpand.text = getString(R.string.hs_buy_again)
                        mineServiceCancel.visibility = View.GONE
                        isBuyAgain = true
                        layoutPayMethod.visibility = View.GONE
                    }
                    3, 5, 6 -> {
                        cloudPayTitle.setTitle(
                            getString(R.string.hs_transaction_completed)
                        )
                        mineServiceExpand.visibility = if (this@run.canBugAgain()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        mineServiceExpand.text = getString(R.string.hs_buy_again)
                        mineServiceCancel.visibility = View.GONE
                        isBuyAgain = true
                        layoutPayMethod.visibility = View.GONE
                    }
                    1 -> {
                        // A pending order with under 5 seconds left (or a null wait time) is shown
                        // as closed instead of payable; for example 3 renders closed, while 600
                        // starts the countdown.
                        if ((this@run.wait_pay_time ?: 0) < 5) {
                            cloudPayTitle.setTitle(
                                getString(R.string.hs_transaction_closed)
                            )
                            mineServiceExpand.visibility = if (this@run.canBugAgain()) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }

                            mineServiceExpand.text = getString(R.string.hs_buy_again)
                            mineServiceCancel.visibility = View.GONE
                            isBuyAgain = true
                            layoutPayMethod.visibility = View.GONE
                        } else {
                            cloudPayTitle.setTitle(
                                getString(R.string.hs_pendingPayment)
                            )
                            mineServiceExpand.visibility = View.VISIBLE
                            mineServiceCancel.visibility = View.VISIBLE
                            isBuyAgain = false
                            // Only a payable order starts the countdown, which counts down from
                            // the mPayCountdown value seeded above and reports through
                            // mCountdownMd.
                            mViewModel.startCountdown()
                            // Pay methods are requested per device for day packages, using a
                            // throwaway HsDevice whose empty device id is passed as null; other
                            // order types send no device.
                            mViewModel.getPayMethod(
                                if (this@run.csp_order_type == 1) {
                                    HsDevice().apply {
                                        setDeviceId(this@run.device_id.run {
                                            if (isNullOrEmpty()) {
                                                null
                                            } else {
                                                this
                                            }
                                        })
                                        channel = this@run.channel
                                    }
                                } else {
                                    null
                                }, this@run.csp_order_type
                            )
                            // The flag is set by a failed onPayResultCallback, so the failure
                            // toast appears on the next render of a still-pending order, and the
                            // flag is then cleared below.
                            if (mViewModel.mShowOrderDetailFromPay == true) {
                                ToastUtils.showToast(requireActivity(),getString(R.string.hs_cloud_order_pay_failed), 0)
                            }
                        }
                    }
                    else->{
                        cloudPayTitle.setTitle(getString(R.string.hs_transaction_closed))
                        mineServiceExpand.visibility = View.GONE
                        mineServiceCancel.visibility = View.GONE
                        isBuyAgain = false
                        layoutPayMethod.visibility = View.GONE
                    }
                }
            }
        }

        // Cleared even when order_info is null, so a stale failure flag never shows a toast for a
        // later order.
        mViewModel.mShowOrderDetailFromPay = null
    }

    /**
     * On success it navigates to the result screen; on failure it only sets the flag, and the
     * message is shown after the next reload of the order.
     */
    override fun onPayResultCallback(success: Boolean ,orderId:Int?) {
        if (success) {
            findNavController().navigate(
                R.id.action_fragmentPay_to_fragmentPayResult,
                bundleOf("fragemnt_from" to R.id.fragmentPay)
            )
        } else {
            mViewModel.mShowOrderDetailFromPay = true
        }
    }

    override fun onProcessingPayment(orderId: Int?) {
        // The view model's mCurrentType and mCurrentIndex are set before navigating, and the order
        // screen receives both this screen's id and the id this screen was opened from.
        mViewModel.mCurrentType = 5
        mViewModel.mCurrentIndex = 2
        findNavController().navigate(
            R.id.action_fragmentPay_to_fragmentOrder,
            bundleOf("fragemnt_from" to R.id.fragmentPay, "fragemnt_from_var1" to mFromFragmentId)
        )
    }

    /**
     * 再次购买
     */
    private fun buyAgain() {
        // Checks run in order, and the first failure shows a toast and stops. Day packages must
        // have a bound device that can buy and use the package. Next the package must still be
        // listed (package_status not 0). With an active subscription (subscription_status 1), day
        // packages are always blocked, while other types are blocked only for auto-renewal orders.
        mCurrentOrder?.apply {
            if (this.order_info.csp_order_type == 1) {
                if (!this.order_info.order_status_info.deviceBound()) {
                    if (this.order_info.channel_type == 1) {
                        ToastUtils.showToast(requireContext(),getString(R.string.hs_device_unbind), 0)
                    } else {
                        ToastUtils.showToast(requireContext(),getString(R.string.hs_device_channel_unbound), 0)
                    }
                    return
                }
                if (!this.order_info.order_status_info.deviceCanBuy()) {
                    ToastUtils.showToast(requireContext(),getString(R.string.hs_not_support_cloud_service), 0)
                    return
                }
                if (!this.order_info.order_status_info.deviceCanUse()) {
                    ToastUtils.showToast(requireContext(),getString(R.string.hs_not_support_this_package), 0)
                    return
                }
            }
            if (this.order_info.order_status_info.package_status == 0) {
                ToastUtils.showToast(requireContext(),getString(R.string.hs_package_taken_down), 0)
                return
            }

            if (this.order_info.order_status_info.subscription_status == 1) {
                when (this.order_info.csp_order_type) {
                    1 -> {
                        ToastUtils.showToast(requireContext(),getString(R.string.hs_device_has_services_i_effect), 0)
                        return
                    }
                    else -> {
                        if (this.order_info.autoRenewal()) {
                            ToastUtils.showToast(requireContext(),getString(R.string.hs_account_has_services_i_effect), 0)
                            return
                        }
                    }
                }
            }

            when (this.order_info.csp_order_type) {
                1 -> {
                    // The selected device comes from the cache and can be null if the device is no
                    // longer there; non-day packages clear any earlier selection.
                    mViewModel.mSelectDevice = HsDeviceCaches.getDeviceByIotIdChannel(
                        this.order_info.device_id,
                        this.order_info.channel
                    )
                }
                else -> {
                    mViewModel.mSelectDevice = null
                }
            }

            // The package id is passed through the shared view model and not in the navigation
            // bundle, so the package screen reads it from the same instance.
            mViewModel.mTargetBuyAgainPackageId =
                mCurrentOrder?.order_info?.csp_id?.toString()

            findNavController().navigate(
                R.id.action_fragmentPay_to_fragmentPackage,
                bundleOf("fragemnt_from" to R.id.fragmentPay)
            )
        }
    }

    /**
     * 去支付
     */
    private fun toPay() {
        // No payment request is sent while offline; otherwise the view model rechecks the order,
        // and mCheckOrderBeforePayMD continues the flow.
        if (HsDeviceCaches.mNetMobile == -1) {
            ToastUtils.showToast(requireActivity(),getString(R.string.hs_network_error), 0)
            return
        }


        mCurrentOrder?.apply {
            mViewModel.checkOrderStateBeforePay(
                this.order_info.cso_id,
                this.order_info.device_id,
                this.order_info.channel,
                this.order_info.csp_order_type
            )
        }
    }

    private fun initViewModelListener() {

        val mPayMethodListMd = mViewModel.mPayMethodListMd
        // An existing selection is kept across reloads, and the first method is used only when
        // nothing is selected. When the view model reports Stripe, the list is hidden and method
        // "9" is forced; otherwise the list is shown unless the screen is in buy-again mode.
        mPayMethodListMd.observe(this@HsCloudOrderDetailFragment) { list ->
            list?.apply {
                val orderList = mutableListOf<HsPayMethod>()
                var selectPos = 0
                if (this.isNotEmpty()) {
                    orderList.addAll(list)

                    if (getViewModel().mThisPayMethod == null) {
                        getViewModel().mThisPayMethod = list[0]
                    }
                    //如果有stripe，则选择stripe
                    when {
                        mViewModel.hasStripe -> {
                            mViewBinding?.layoutPayMethod?.visibility = View.GONE
                            getViewModel().mThisPayMethod = HsPayMethod("9", null)
                        }
                        !isBuyAgain -> {
                            mViewBinding?.layoutPayMethod?.visibility = View.VISIBLE
                        }
                    }

                   // selectPos is the index of the selected pay_type and stays 0 when none
                   // matches; for example types [1, 9] with 9 selected give 1.
                   for (i in orderList.indices){
                       if(orderList[i].pay_type == getViewModel().mThisPayMethod?.pay_type ){
                           selectPos = i
                           break
                       }
                   }

                } else {
                    // With no pay methods the main button is disabled, and the adapter receives an
                    // empty list with position 0.
                    mViewBinding?.mineServiceExpand?.isEnabled = false
                }
                mPayMethodAdapter?.subList(selectPos, orderList.toList())
                getViewModel().mPayMethodListMd.postValue(null)
            }
        }


        val mPackageInfoMD = mViewModel.mPackageInfoMD
        // Each loaded order becomes the target package, carrying only csp_id and cso_id as
        // strings, before both views are rendered.
        mPackageInfoMD.observe(this@HsCloudOrderDetailFragment) {
            it?.apply {
                mCurrentOrder = it
                mViewModel.mTargetBuyPackage =
                    HsCloudPackage(
                        order_info.csp_id?.toString(), order_info.cso_id?.toString(), null, null, null, null, null,
                        null, null, null, null, unsupported_device_tree = null, pay_types = null, auto_renewal = null
                    )
                showOrderInfo()
                showDeviceInfo()

                mViewModel.mPackageInfoMD.postValue(null)
            }
        }

        val mCountdownMd = mViewModel.mCountdownMd
        // The value is remaining seconds: 125 gives minute 2 and second 5, shown as "02:05".
        // Reaching 0 or below reloads the order, so the status from the server switches the screen
        // to closed.
        mCountdownMd.observe(this@HsCloudOrderDetailFragment) {
            it?.apply {
                mViewBinding?.apply {
                    if (it <= 0) {
                        closeOrder()
                    } else {
                        val minute = it / 60
                        val second = it % 60
                        val minuteStr = if (minute < 10) {
                            "0$minute"
                        } else {
                            "$minute"
                        }
                        val secondStr = if (second < 10) {
                            "0$second"
                        } else {
                            "$second"
                        }
                        mineServiceExpand.text = "${getString(R.string.hs_continue_payment)}" +
                                "(${getString(R.string.hs_remaining)}${minuteStr}:${secondStr})"
                    }
                }

                mViewModel.mCountdownMd.postValue(null)
            }
        }

        val mCancelOrderMD = mViewModel.mCancelOrderMD
        // After a successful cancel the order is reloaded, the countdown is stopped so it cannot
        // reload again at zero, and the main button switches to buy again.
        mCancelOrderMD.observe(this@HsCloudOrderDetailFragment) {
            it?.apply {
                closeOrder()
                mViewModel.stopCountdown()
                isBuyAgain = true
                mViewModel.mCancelOrderMD.postValue(null)
            }
        }

        val mCheckOrderBeforePayMD = mViewModel.mCheckOrderBeforePayMD
        mCheckOrderBeforePayMD.observe(this@HsCloudOrderDetailFragment) {
            it?.apply {
                // Only an order still pending (status 1) goes on to payment; any other status
                // means it changed since it was shown, so it replaces mCurrentOrder and is
                // rendered again.
                if (it.order_info.status == 1) {
                    val device =
                        if (it.order_info.csp_order_type == 1) {
                            HsDevice().apply {
                                setDeviceId(it.order_info.device_id.run {
                                    if (isNullOrEmpty()) {
                                        null
                                    } else {
                                        it.order_info.device_id
                                    }
                                })
                                channel = it.order_info.channel
                            }
                        } else {
                            null
                        }

                    // An existing subscription blocks payment with a message for the device or the
                    // account; the early returns clear the event themselves because they skip the
                    // clear at the end.
                    if (it.validation?.subscription?.exists == true) {
                        if (it.order_info.csp_order_type == 1) {
                            ToastUtils.showToast(requireActivity(),getString(R.string.hs_device_has_services_i_effect), 0)
                            mViewModel.mCheckOrderBeforePayMD.postValue(null)
                            return@observe
                        } else {
                            ToastUtils.showToast(requireActivity(),getString(R.string.hs_account_has_services_i_effect), 0)
                            mViewModel.mCheckOrderBeforePayMD.postValue(null)
                            return@observe
                        }
                    }

                    toPayFinal(
                        device,
                        it.order_info.cso_id?.toString(),
                        it.order_info.csp_order_type
                    )
                } else {
                    mCurrentOrder = it
                    showOrderInfo()
                }
                mViewModel.mCheckOrderBeforePayMD.postValue(null)
            }
        }

        val mServiceBackListenerMd = mViewModel.mServiceBackListenerMd
        mServiceBackListenerMd.observe(this@HsCloudOrderDetailFragment) {
            it?.apply {
                // The event is cleared before popping, so this shared, activity-scoped LiveData
                // does not replay it and pop the next screen that observes it.
                mViewModel.mServiceBackListenerMd.postValue(null)
                findNavController().popBackStack()
            }
        }
    }

    /**
     * When the Stripe payment check times out, the user is sent to the subscription manager
     * instead of staying on a pending order.
     */
    override fun onStripePayCheckTimeOut() {
        findNavController().navigate(
            R.id.action_fragmentPay_to_fragmentSubscriptionManager,
            bundleOf("fragemnt_from" to R.id.fragmentPay)
        )
    }

    override fun onMethodSelect(method: HsPayMethod) {
        // The choice is stored on the shared view model, where the pay-method observer also reads
        // it to keep the same method selected when the list reloads.
        mViewModel.mThisPayMethod = method
    }
}
