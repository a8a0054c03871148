/*
 * Shows a user's cloud-storage orders in a RecyclerView, filling each row from an HsMyCloudOrder
 * and choosing labels, visibility and button text by status, pay_type, order_type, csp_order_type
 * and auto_renewal. Rows with status 1 are waiting for payment and show a live countdown. The view
 * holder is an HsCountDownListener, registers with the timer from HsGetTimerCallback while it is
 * attached, and works out remaining seconds from wait_pay_time and the time passed since
 * timeMillis. Taps go to HsCloudOrderCallback: the control button calls buyAgain or payContinue,
 * and the row calls showDetail. The copy button puts the order number on the clipboard.
 */
package com.xc.sv360.vip.version2.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.hs.smart.adapter.HsCommonListAdapter
import com.hs.smart.bean.cloud.HsMyCloudOrder
import com.hs.smart.util.StringUtils
import com.hs.smart.util.TimeUtil
import com.hs.smart.util.ToastUtils
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.ItemCloudOrderLayoutBinding
import com.xc.sv360.vip.version2.interfaces.HsCloudOrderCallback

/**
 * callback is nullable, so every click handler calls it with ?. and a null callback makes taps do
 * nothing. listener is required, though the timer it returns may be null, and then no countdown
 * runs.
 */
class HsCloudOrderAdapter(
    private val callback: HsCloudOrderCallback?,
    private val listener: HsGetTimerCallback
): HsCommonListAdapter<HsMyCloudOrder, HsCloudOrderAdapter.HsCloudOrderViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsCloudOrderViewHolder {
        val binding = ItemCloudOrderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HsCloudOrderViewHolder(binding)
    }

    /**
     * An order's identity is the pair cso_id and csp_id, so two records that share cso_id but
     * differ in csp_id count as different items.
     */
    override fun areItemTheSame(oldItem: HsMyCloudOrder, newItem: HsMyCloudOrder): Boolean =
        oldItem.cso_id == newItem.cso_id && oldItem.csp_id == newItem.csp_id


    /**
     * Only wait_pay_time and status are compared. A change in any other field, such as pay_price
     * or version_name, alone does not make the contents differ.
     */
    override fun areContentTheSame(oldItem: HsMyCloudOrder, newItem: HsMyCloudOrder): Boolean =
        oldItem.wait_pay_time == newItem.wait_pay_time && oldItem.status == newItem.status


    /**
     * The holder decides for itself whether to join the countdown, based on the order last bound
     * to it.
     */
    override fun onViewAttachedToWindow(holder: HsCloudOrderViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: HsCloudOrderViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }

    /**
     * Click listeners are set again on every bind, so each lambda captures the item bound last to
     * this holder, not an earlier one.
     */
    override fun onBindViewHolder(holder: HsCloudOrderViewHolder, position: Int) {
        getItem(position)?.let {
            // bindViewHolder stores the order before it asks the timer for the remaining time,
            // because getMillisRemaining reads holder.order.
            holder.bindViewHolder(it)
            holder.order = it
            holder.binding.apply {
                //无限渠道数量
                orderCapacityFree.text = if ("0" == it.channel_num) {
                    // With channel_num "0", the infinity sign is put into the format string in
                    // place of a number. Any other value is inserted as given, for example "4".
                    rootView.context.getString(R.string.hs_hub_device_amount_android).format("∞")
                }else {
                    rootView.context.getString(R.string.hs_hub_device_amount_android).format(it.channel_num)
                }
                //无限存量
                orderCapacity.text = if ("0" == it.storage_max) "∞GB" else it.storage_max + "GB"
                //天数
                orderName.text = rootView.context.getString(R.string.hs_max_days_storage_android).format(it.life_cycle)
                //订单号
                orderNumTitle.text = rootView.context.getString(R.string.hs_order_number) + "："
                // The copy button further down reads this TextView rather than the order object,
                // so what is copied is exactly the text shown here.
                orderNumContent.text = it.cso_no
                // Only csp_order_type 1 shows the device row. Every other value hides it.
                when(it.csp_order_type) {
                    1 -> {
                        //设备id
                        orderInfo2.visibility = View.VISIBLE
                        orderDeviceName.text = rootView.context.getString(R.string.hs_deviceID) + "："
                        if (it.isChannelBaseOrder()){
                            // For a per-channel order, the zero-based channel is shown one-based.
                            // Channel 2 gives "<device_id>-CH3", and a null channel counts as 0,
                            // giving "-CH1".
                            orderDeviceNameTv.text = it.device_id + "-CH" + ((it.channel ?: 0) + 1)
                        }else {
                            orderDeviceNameTv.text = it.device_id
                        }
                    }
                    else -> orderInfo2.visibility = View.GONE
                }
                if ("1" == it.order_type) {
                    //云服务项目名称
                    orderInfo3.visibility = View.VISIBLE
                    orderValidityName.text = rootView.context.getString(R.string.hs_cloud_service_package) + "："
                    orderValidityNameTv.text = it.version_name
                }else {
                    orderInfo3.visibility = View.GONE
                }
                //有效期
                orderValidity.text = rootView.context.getString(R.string.hs_service_type) + "："
                // With auto renewal, service_cycle "1" maps to the monthly plan and "3" to the
                // season plan. Any other value, even one that is not a number, shows the yearly
                // plan.
                if (1 == it.auto_renewal) {
                    when(it.service_cycle) {
                        "1" -> orderValidityTv.text = rootView.context.getString(R.string.hs_monthly_plan)
                        "3" -> orderValidityTv.text = rootView.context.getString(R.string.hs_season_plan)
                        else -> orderValidityTv.text = rootView.context.getString(R.string.hs_year_plan)
                    }
                }else {
                    // service_cycle_unit 2 means service_cycle counts days, so the value is put
                    // into the day-count format string.
                    if (2 == it.service_cycle_unit) {
                        //以天为单位 days
                        orderValidityTv.text = rootView.context.getString(R.string.hs_cloud_service_served_day_android).format(it.service_cycle)
                    }else {
                        // Outside the day unit, service_cycle is treated as a count of months.
                        when(it.service_cycle) {
                            "1" -> orderValidityTv.text = rootView.context.getString(R.string.hs_cloud_service_package_months_android).format(it.service_cycle)
                            "3" -> orderValidityTv.text = rootView.context.getString(R.string.hs_quarter_num_android).format("1")
                            else -> {
                                // toInt throws NumberFormatException on a string that is not a
                                // number, so this branch expects service_cycle to hold digits.
                                val month = it.service_cycle.toInt()
                                if (month < 12) {
                                    //小于一年
                                    orderValidityTv.text = rootView.context.getString(R.string.hs_cloud_service_package_months_android).format(it.service_cycle)
                                } else if (month == 12) {
                                    //一年
                                    orderValidityTv.text = "1" + rootView.context.getString(R.string.hs_common_year)
                                } else {
                                    //超过一年
                                    val year = month / 12
                                    // Integer division drops leftover months. 24 shows 2 years,
                                    // and 18 shows 1 year too.
                                    orderValidityTv.text = year.toString() + rootView.context.getString(R.string.hs_common_year)
                                }
                            }
                        }
                    }
                }
                //生效日期
                orderTakeEffect.text = rootView.context.getString(R.string.hs_cloud_order_effective_date) + "："
                // Start and end times are multiplied by 1000, so they are treated as seconds since
                // the epoch. TimeUtil then formats them as a range such as
                // "yyyy.MM.dd-yyyy.MM.dd".
                orderTakeEffectTv.text = TimeUtil.stampToTime(it.order_start_time * 1000L, "yyyy.MM.dd") + "-" + TimeUtil.stampToTime(it.order_end_time * 1000L, "yyyy.MM.dd")
                //订单状态
                orderState.text = rootView.context.getString(R.string.hs_cloud_order_status) + "："

                // pay_type 1 is a free trial: the title is the trial package name, the amount is
                // hidden and the separator line is made transparent.
                if (it.pay_type == 1) {
                    orderTitle.text = rootView.context.getString(R.string.hs_free_trial_package)
                    orderMoney.visibility = View.GONE
                    orderLine3.setBackgroundColor(rootView.context.getColor(R.color.transparent))
                }else {
                    orderLine3.setBackgroundColor(rootView.context.getColor(R.color.separateLine))
                    // The currency prefix comes from StringUtils.getCurrency and is used only when
                    // the amount is shown.
                    val currency = StringUtils.getCurrency(it.currency)
                    // pay_type 2 hides the amount but still builds the title below. Other
                    // non-trial pay types show "amount: <currency><pay_price>".
                    if (it.pay_type == 2){
                        orderMoney.visibility = View.GONE
                    }else {
                        orderMoney.visibility = View.VISIBLE
                        orderMoney.text = rootView.context.getString(R.string.hs_amount) + "：" + currency + it.pay_price
                    }
                    if ("1" == it.order_type) {
                        orderTitle.text = rootView.context.getString(R.string.hs_common_camera) + "(" + it.device_id + ")"
                    }else {
                        if (it.csp_order_type == 1) {
                            orderTitle.text = rootView.context.getString(R.string.hs_days_cloud_recording_android).format(it.life_cycle) + " " + it.version_name
                        }else {
                            // For storage orders, a storage_max of "0" takes the infinite-storage
                            // string instead of "0GB", followed by the package version_name.
                            orderTitle.text = (if ("0" == it.storage_max) rootView.context.getString(R.string.hs_cloud_storage_infinite) else (it.storage_max + "GB")) + " " + it.version_name
                        }
                    }
                }
                // Every branch sets the effective-date views, the status text and colour, and the
                // control button again. Without this, a reused holder would keep them from the
                // order it showed before.
                when(it.status) {
                    0 -> {
                        orderTakeEffect.visibility = View.GONE
                        orderTakeEffectTv.visibility = View.GONE
                        orderStateTv.text = rootView.context.getString(R.string.hs_order_recharging)
                        orderStateTv.setTextColor(rootView.context.getColor(R.color.app_main_color))
                        orderCtrlBtn.visibility = View.GONE
                    }
                    1 -> {
                        //待付款
                        orderTakeEffect.visibility = View.GONE
                        orderTakeEffectTv.visibility = View.GONE
                        // The local countdown is not used here: the closed or pending choice rests
                        // only on the wait_pay_time stored in the order.
                        if (it.wait_pay_time <= 0) {
                            orderStateTv.text = rootView.context.getString(R.string.hs_unpay_and_close)
                            orderStateTv.setTextColor(rootView.context.getColor(R.color.hs_common_text_hint))
                            if (it.canBugAgain()) {
                                orderCtrlBtn.visibility = View.VISIBLE
                                orderCtrlBtn.text = rootView.context.getString(R.string.hs_buy_again)
                            }else {
                                orderCtrlBtn.visibility = View.GONE
                            }
                        }else {
                            // Integer division gives whole minutes, so 125 seconds shows "(2min)"
                            // and 59 seconds shows "(0min)". The timer ticks then replace this
                            // text with a minute:second form.
                            val min = it.wait_pay_time / 60
                            orderStateTv.text = rootView.context.getString(R.string.hs_pendingPayment) + "(" + min + "min)"
                            orderStateTv.setTextColor(rootView.context.getColor(R.color.custom_cloud_my_service_status_waiting_pay))
                            orderCtrlBtn.text = rootView.context.getString(R.string.hs_continue_payment)
                            orderCtrlBtn.visibility = View.VISIBLE
                        }
                    }
                    // Statuses 2 and 8 look the same as an unpaid, closed order.
                    2, 8 -> {
                        //已关闭，已关闭(置空)
                        orderTakeEffect.visibility = View.GONE
                        orderTakeEffectTv.visibility = View.GONE
                        orderStateTv.text = rootView.context.getString(R.string.hs_unpay_and_close)
                        orderStateTv.setTextColor(rootView.context.getColor(R.color.hs_common_text_hint))
                        if (it.canBugAgain()) {
                            orderCtrlBtn.visibility = View.VISIBLE
                            orderCtrlBtn.text = rootView.context.getString(R.string.hs_buy_again)
                        }else {
                            orderCtrlBtn.visibility = View.GONE
                        }
                    }
                    3 -> {
                        //交易成功
                        if ("1" == it.order_type) {
                            orderCtrlBtn.visibility = View.GONE
                        }else {
                            when(it.csp_order_type) {
                                1 -> {
                                    orderCtrlBtn.visibility = View.GONE
                                }
                                else -> orderCtrlBtn.visibility = View.VISIBLE
                            }
                        }
                        orderTakeEffect.visibility = View.VISIBLE
                        orderTakeEffectTv.visibility = View.VISIBLE
                        orderStateTv.text = rootView.context.getString(R.string.hs_cloud_order_status_complete)
                        orderStateTv.setTextColor(rootView.context.getColor(R.color.custom_cloud_my_service_status_complete))
                        // This check runs after the visibility set just above, so for status 3 the
                        // final state of the button depends only on canBugAgain.
                        if (it.canBugAgain()) {
                            orderCtrlBtn.visibility = View.VISIBLE
                            orderCtrlBtn.text = rootView.context.getString(R.string.hs_buy_again)
                        }else {
                            orderCtrlBtn.visibility = View.GONE
                        }
                    }
                    4 -> {
                        //交易失败
                        orderTakeEffect.visibility = View.GONE
                        orderTakeEffectTv.visibility = View.GONE
                        orderStateTv.text = rootView.context.getString(R.string.hs_unpay_and_close)
                        orderStateTv.setTextColor(rootView.context.getColor(R.color.hs_common_text_hint))
                        if (it.canBugAgain()) {
                            orderCtrlBtn.visibility = View.VISIBLE
                            orderCtrlBtn.text = rootView.context.getString(R.string.hs_buy_again)
                        }else {
                            orderCtrlBtn.visibility = View.GONE
                        }
                    }
                    5 -> {
                        //交易完成
                        orderTakeEffect.visibility = View.VISIBLE
                        orderTakeEffectTv.visibility = View.VISIBLE
                        orderStateTv.text = rootView.context.getString(R.string.hs_cloud_order_status_complete)
                        orderStateTv.setTextColor(rootView.context.getColor(R.color.custom_cloud_my_service_status_complete))
                        // The button text set here is replaced by the buy-again text whenever
                        // canBugAgain is true, and the button is hidden otherwise.
                        orderCtrlBtn.text = rootView.context.getString(R.string.hs_menu_device_config)
                        if (it.canBugAgain()) {
                            orderCtrlBtn.visibility = View.VISIBLE
                            orderCtrlBtn.text = rootView.context.getString(R.string.hs_buy_again)
                        }else {
                            orderCtrlBtn.visibility = View.GONE
                        }
                    }
                    6 -> {
                        //已完成，置空
                        orderTakeEffect.visibility = View.VISIBLE
                        orderTakeEffectTv.visibility = View.VISIBLE
                        orderStateTv.text = rootView.context.getString(R.string.hs_cloud_order_status_complete)
                        orderStateTv.setTextColor(rootView.context.getColor(R.color.custom_cloud_my_service_status_complete))
                        if (it.canBugAgain()) {
                            orderCtrlBtn.visibility = View.VISIBLE
                            orderCtrlBtn.text = rootView.context.getString(R.string.hs_buy_again)
                        }else {
                            orderCtrlBtn.visibility = View.GONE
                        }
                    }
                }

                // Statuses 2 to 8 all call buyAgain. Status 0, or any status not listed, leaves
                // the tap without effect even if the button were visible.
                orderCtrlBtn.setOnClickListener { _ ->
                    when(it.status) {
                        2, 4, 6, 8 -> { callback?.buyAgain(it) }
                        3, 5 -> { callback?.buyAgain(it) }
                        1 -> {
                            //等待支付 继续支付
                            holder.order?.let { order ->
                                // Once the payment window has run out, the button offers buying again
                                if (holder.getMillisRemaining() <= 0) {
                                    callback?.buyAgain(order)
                                    return@let
                                }
                                //设置本地剩余时间
                                order.wait_pay_time = holder.currentWaitPayTime
                                callback?.payContinue(order)
                            }
                        }
                    }
                }

                tvOrderCopy.setOnClickListener {
                    // Spaces are removed before copying, so "AB 12 34" is copied as "AB1234".
                    val orderData = orderNumContent.text.toString().replace(" ", "")
                    (rootView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.let { manager ->
                        // 参数1，显示在粘贴板上的标题
                        // 参数2，要复制到粘贴板的内容
                        manager.setPrimaryClip(ClipData.newPlainText("label", orderData))
                        // The toast appears only when the clipboard service is found and the cast
                        // succeeds.
                        ToastUtils.showToast(
                            rootView.context,
                            rootView.context.getString(R.string.hs_copysuccess),
                            Toast.LENGTH_SHORT)
                    }
                }

                // A tap anywhere else on the row opens the detail view for the item bound to this
                // row.
                rootView.setOnClickListener { _ -> callback?.showDetail(it) }
            }
        }


    }

    /**
     * An inner class, so it can reach the adapter's listener to get the shared countdown timer.
     */
    inner class HsCloudOrderViewHolder(val binding: ItemCloudOrderLayoutBinding): RecyclerView.ViewHolder(binding.rootView),
        HsCountDownListener {

        /**
         * Set in bindViewHolder. While it is null, the countdown methods see no status 1 and do
         * nothing.
         */
        var order: HsMyCloudOrder? = null
        /**
         * Starts at 1800 seconds, that is 30 minutes, and is overwritten by each call to
         * getMillisRemaining.
         */
        var currentWaitPayTime: Int = 30 * 60 //时间精确到秒

        fun bindViewHolder(orderData: HsMyCloudOrder) {
            order = orderData
            // The remaining value is handed to the timer together with this holder as the
            // listener. The timer may be null, and then nothing is shown or counted.
            listener.getCountDownTimer()?.showCountDownTimer(getMillisRemaining(), this)
        }

        fun onViewAttachedToWindow() {
            // Only pending-payment rows take part in the countdown, so finished orders never
            // receive ticks.
            if (order?.status == 1) {
                listener.getCountDownTimer()?.register(this)
            }
        }

        /**
         * Unregistering on detach stops ticks for rows that scrolled off screen, so they no longer
         * update views that are not visible.
         */
        fun onViewDetachedFromWindow() {
            if (order?.status == 1) {
                listener.getCountDownTimer()?.unregister(this)
            }
        }

        /**
         * The result is in seconds, not milliseconds. With wait_pay_time 900 and a timeMillis
         * 60,000 ms ago, the elapsed time is 60 seconds and 840 is returned. It turns negative
         * once the window has passed.
         */
        override fun getMillisRemaining(): Long {
            //需要计算本地时间差
            val differenceSeconds = (System.currentTimeMillis() - (order?.timeMillis ?: 0L)) / 1000
            // If order is null, wait_pay_time counts as 0 and timeMillis as 0, so the result is a
            // large negative number.
            val remainingTimes = (order?.wait_pay_time ?: 0) - differenceSeconds
            // The Long is cut down to an Int for currentWaitPayTime. The returned value keeps the
            // full Long.
            currentWaitPayTime = remainingTimes.toInt()
            return remainingTimes
        }

        override fun onCountDownTick(minute: String, second: String) {
            // Ticks that arrive after the order has left status 1 are ignored, so a completed
            // row's status text is not overwritten.
            if (order?.status != 1) return
            val minuteString = binding.rootView.context.getString(R.string.hs_pendingPayment) + "(" + minute + ":" + second + ")"
            // View.post queues the update on the UI thread's message queue, so the TextView is
            // changed there whichever thread the tick arrives on.
            binding.orderStateTv.post {
               binding.orderStateTv.text = minuteString
            }
        }

        override fun onCountDownFinish() {
            // When time runs out, the row switches to the closed look with a buy-again button. The
            // click handler matches this, because getMillisRemaining is then zero or less and
            // buyAgain is called.
            if (order?.status == 1) {
                binding.orderStateTv.post {
                    binding.orderStateTv.text = binding.rootView.context.getString(R.string.hs_unpay_and_close)
                    binding.orderStateTv.setTextColor(binding.orderStateTv.context.getColor(R.color.hs_common_text_hint))
                    binding.orderCtrlBtn.visibility = View.VISIBLE
                    binding.orderCtrlBtn.text = binding.rootView.context.getString(R.string.hs_buy_again)
                }
            }
        }
    }
}
