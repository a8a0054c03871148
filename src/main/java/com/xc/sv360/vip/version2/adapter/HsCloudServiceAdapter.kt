/*
 * Binds a list of cloud storage orders into expandable cards. Each card shows limits, dates and
 * plan type, plus a nested non-scrolling list of configured devices. Taps on renew, settings and
 * collapse are passed to the HsCloudServiceListener. Expansion is stored on each order's
 * showDetails flag, so a card keeps its open or closed state after it is rebound. The adapter's
 * diff callbacks compare those fields together with the device bindings.
 */
package com.xc.sv360.vip.version2.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.adapter.HsCommonListAdapter
import com.hs.smart.bean.cloud.HsCurrentCloudOrder
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.TimeUtil
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.ItemMyServiceBinding
import com.xc.sv360.vip.version2.interfaces.HsCloudServiceListener

class HsCloudServiceAdapter(private val listener: HsCloudServiceListener) :
    HsCommonListAdapter<HsCurrentCloudOrder, HsCloudServiceAdapter.HsCloudServiceViewHolder>() {
    /**
     * Always reports two orders as different entries, whatever their ids.
     */
    override fun areItemTheSame(
        oldItem: HsCurrentCloudOrder,
        newItem: HsCurrentCloudOrder
    ) = false

    /**
     * Contents count as unchanged only when remaining days, status, the expansion flag and the
     * ordered device bindings all match.
     */
    override fun areContentTheSame(
        oldItem: HsCurrentCloudOrder,
        newItem: HsCurrentCloudOrder
    ): Boolean {
        // Device lists of different sizes differ, and null against empty also differs because null
        // size is not 0. Two null or two empty lists match. Otherwise each pair is compared in
        // order.
        val deviceSize: Boolean =
            if (oldItem.device_list?.size != newItem.device_list?.size) false
            else if (oldItem.device_list.isNullOrEmpty() || newItem.device_list.isNullOrEmpty()) true
            else {
                var canReturn = true
                oldItem.device_list?.forEachIndexed { index, hsCloudDeviceConfigInfo ->
                    newItem.device_list?.get(index)?.let { newHsCloudDeviceConfigInfo ->
                        if (hsCloudDeviceConfigInfo.device_id != newHsCloudDeviceConfigInfo.device_id
                            || hsCloudDeviceConfigInfo.channel != newHsCloudDeviceConfigInfo.channel
                        ) {
                            canReturn = false
                            // This returns from areContentTheSame itself, since forEachIndexed is
                            // inline; for example [dev A ch0] against [dev A ch1] stops here with
                            // false.
                            return canReturn
                        }
                    }
                }
                canReturn
            }
        return oldItem.else_service_day == newItem.else_service_day
                && oldItem.status == newItem.status
                && oldItem.showDetails == newItem.showDetails
                && deviceSize
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HsCloudServiceViewHolder {
        val binding = ItemMyServiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HsCloudServiceViewHolder(binding)
    }

    /**
     * Sets the flag directly on the item at that index of the current list, so the next bind at
     * this position stays collapsed.
     */
    private fun hideDetailsPosition(position: Int) {
        getCurrentList().onEachIndexed { index, hsCloudListBean ->
            if (index == position) {
                hsCloudListBean.showDetails = false
                return
            }
        }
    }

    /**
     * Counterpart of hideDetailsPosition that records the expanded state, so the next bind at this
     * position shows the details.
     */
    private fun showDetailsPosition(position: Int) {
        getCurrentList().onEachIndexed { index, hsCloudListBean ->
            if (index == position) {
                hsCloudListBean.showDetails = true
                return
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: HsCloudServiceViewHolder,
        position: Int
    ) {
        val binding = holder.binding
        val context = binding.serviceExpand.context
        // Disabling both scroll directions leaves scrolling of the inner device list to the outer
        // list.
        binding.serviceRecyclerView.layoutManager = object : LinearLayoutManager(
            context,
            VERTICAL, false
        ) {
            override fun canScrollVertically(): Boolean = false
            override fun canScrollHorizontally(): Boolean = false
        }
        // The toggle reads the current visibility rather than the flag, and uses the position
        // captured at bind time.
        binding.showOrderMore.setOnClickListener {
            if (binding.serviceRecyclerView.visibility == View.GONE) {
                binding.serviceRecyclerView.visibility = View.VISIBLE
                binding.serviceCtrlTv.text = context.getString(R.string.hs_details_retracted)
                binding.serviceIcon.setBackgroundResource(R.drawable.ic_list_up_icon)
                showDetailsPosition(position)
            } else {
                binding.serviceRecyclerView.visibility = View.GONE
                binding.serviceCtrlTv.text = context.getString(R.string.hs_more)
                binding.serviceIcon.setBackgroundResource(R.drawable.ic_list_down_icon)
                hideDetailsPosition(position)
                // Only collapsing notifies the listener, passing the same position.
                listener.slidePosition(position)
            }
        }
        getItem(position)?.let { it ->
            binding.serviceRenewBtn.setOnClickListener { _ ->
                listener.renewOrder(it.cso_id)
            }
            binding.serviceSetting.setOnClickListener { _ ->
                listener.configOrder(it.cso_id)
            }
            // A channel count of "0" is shown as unlimited, and the same rule is applied to
            // storage_max below.
            binding.serviceRoughNumber.text = if (it.channel_num == "0")
                String.format(context.getString(R.string.hs_hub_device_amount_android), "∞")
            else
                String.format(context.getString(R.string.hs_hub_device_amount_android), it.channel_num)
            binding.serviceRoughSpace.text = if (it.storage_max == "0") "∞GB" else "${it.storage_max}GB"
            binding.serviceRoughDays.text =
                String.format(context.getString(R.string.hs_max_days_storage_android), it.life_cycle)
            if (it.csp_order_type == 1) {
                binding.serviceDeviceId.visibility = View.VISIBLE
                // Channels are shown one-based, so channel 0 appears as CH1, and a null channel is
                // treated as 0.
                if (it.isChannelBaseOrder()) {
                    binding.serviceDeviceId.text = "${context.getString(R.string.hs_deviceID)}：${it.device_id}-CH${
                        (it.channel ?: 0) + 1
                    }"
                } else {
                    binding.serviceDeviceId.text =
                        "${context.getString(R.string.hs_deviceID)}：${it.device_id}"
                }
            } else {
                binding.serviceDeviceId.visibility = View.GONE
            }

            // The title follows this order: a pay_type of "1" shows the free trial label, a
            // csp_order_type of 1 shows days plus the version name, and anything else shows
            // storage size plus the version name.
            if (it.pay_type == "1") {
                binding.serviceTitleTv.text =
                    context.getString(R.string.hs_free_trial_package)
            } else if (it.csp_order_type == 1) {
                binding.serviceTitleTv.text = String.format(
                    context.getString(R.string.hs_days_cloud_recording_android),
                    it.life_cycle
                ) + "  " + it.version_name
            } else {
                val size =
                    if (it.storage_max == "0") context.getString(R.string.hs_cloud_storage_infinite) else "${it.storage_max}GB"
                binding.serviceTitleTv.text = size + "  " + it.version_name
            }
            // Status 3 is labelled pending and status 5 effective, and any other status gets the
            // generic effective-date label.
            val message = when (it.status) {
                3 -> context.getString(R.string.hs_cloud_order_status_pending)
                5 -> context.getString(R.string.hs_cloud_effective)
                else -> context.getString(R.string.hs_cloud_order_effective_date)
            }
            // The start and end times are multiplied by 1000, which treats them as seconds and
            // turns them into milliseconds before formatting.
            binding.serviceEffectiveTime.text = "$message：${
                TimeUtil.stampToTime(
                    it.order_start_time * 1000L,
                    "yyyy.MM.dd"
                )
            }-${
                TimeUtil.stampToTime(
                    it.order_end_time * 1000L,
                    "yyyy.MM.dd"
                )
            }"

            val channelNum = if (it.channel_num == "0") "∞" else it.channel_num
            binding.serviceSetting.text =
                context.getString(R.string.hs_common_setting) + "(${it.getConfigSize()}/$channelNum)"
            // With no configured devices, the expand control is replaced by the not-configured
            // label and the title loses its top padding.
            if (it.getConfigSize() == 0) {
                binding.showOrderMore.visibility = View.GONE
                binding.notConfiguredTv.visibility = View.VISIBLE
                binding.serviceTitleTv.setPadding(
                    0,
                    0,
                    0,
                    0
                )
            } else {
                binding.showOrderMore.visibility = View.VISIBLE
                binding.notConfiguredTv.visibility = View.GONE
                binding.serviceTitleTv.setPadding(
                    0,
                    ScreenUtil.convertDp2Px(binding.serviceTitleTv.context, 12f),
                    0,
                    0
                )
            }

            // This block runs after the configuration block, so for status 3 it overrides it. The
            // not-configured label is hidden and the 12dp padding is restored even when no devices
            // are configured.
            if (it.status == 3) {
                binding.serviceSetting.visibility = View.GONE
                binding.serviceLine2.visibility = View.GONE
                binding.notConfiguredTv.visibility = View.GONE
                binding.serviceTitleTv.setPadding(
                    0,
                    ScreenUtil.convertDp2Px(binding.serviceTitleTv.context, 12f),
                    0,
                    0
                )
            } else {
                binding.serviceSetting.visibility = View.VISIBLE
                binding.serviceLine2.visibility = View.VISIBLE
            }

            // The first card is always expanded on bind, whatever its flag says.
            if (it.showDetails || position == 0) {
                binding.serviceRecyclerView.visibility = View.VISIBLE
                binding.serviceCtrlTv.text = context.getString(R.string.hs_details_retracted)
                binding.serviceIcon.setBackgroundResource(R.drawable.ic_list_up_icon)
            } else {
                binding.serviceRecyclerView.visibility = View.GONE
                binding.serviceCtrlTv.text = context.getString(R.string.hs_more)
                binding.serviceIcon.setBackgroundResource(R.drawable.ic_list_down_icon)
            }
            // This check comes after the expansion choice, so a card with no configured devices
            // stays hidden even at position 0.
            if (it.getConfigSize() > 0) {
                binding.serviceRecyclerView.adapter = HsMineCloudDeviceAdapter(false, it.device_list, null)
            } else {
                binding.serviceRecyclerView.visibility = View.GONE
                binding.serviceRecyclerView.adapter = null
            }
            // For auto-renewing orders the plan type is shown: cycle 1 is monthly, 3 is seasonal,
            // and any other value is yearly.
            if (it.auto_renewal == 1) {
                val renewText = when (it.service_cycle) {
                    1 -> binding.rootView.context.getString(R.string.hs_monthly_plan)
                    3 -> binding.rootView.context.getString(
                        R.string.hs_season_plan
                    )
                    else -> binding.rootView.context.getString(R.string.hs_year_plan)
                }
                binding.serviceDays.text =
                    context.getString(R.string.hs_service_type) + "：" + renewText
            } else {
                // Pending orders hide the remaining-days line; other orders show else_service_day.
                if (it.status == 3) {
                    binding.serviceDays.visibility = View.GONE
                } else {
                    binding.serviceDays.visibility = View.VISIBLE
                    binding.serviceDays.text = context.getString(R.string.hs_rest_days) + "：" +
                            String.format(
                                context.getString(R.string.hs_cloud_service_served_day_android),
                                it.else_service_day
                            )
                }
            }
        }
    }

    inner class HsCloudServiceViewHolder(val binding: ItemMyServiceBinding) :
        RecyclerView.ViewHolder(binding.rootView)
}
