/*
 * Binds a list of cloud storage orders to cards, each showing the package limits, the order dates,
 * the renewal plan or remaining days, and a settings button that passes the order's cso_id to the
 * listener. The host sets canUse and deviceId through the two setters. They are read only inside
 * onBindViewHolder, so a change appears only on rows bound afterwards. areContentTheSame decides
 * whether a row needs redrawing, using the device list, status, remaining days, waiting order and
 * channel type. isOrderInUse marks the cards whose devices include deviceId.
 */
package com.xc.sv360.vip.version2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hs.smart.adapter.HsCommonListAdapter
import com.hs.smart.bean.cloud.HsCloudOrderInfo
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.TimeUtil
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.ItemDevicePackageBinding
import com.xc.sv360.vip.version2.interfaces.HsCloudServiceListener

class HsDeviceCloudServiceAdapter(private val listener: HsCloudServiceListener) :
    HsCommonListAdapter<HsCloudOrderInfo, HsDeviceCloudServiceAdapter.HsDeviceServiceViewHolder>() {

    /**
     * Controls the settings button, its divider and the in-use badge; when false, every card hides
     * all three.
     */
    private var canUse: Boolean = false
    /**
     * Id that isOrderInUse matches against the order's devices; it stays null until setDeviceId is
     * called.
     */
    private var deviceId: String? = null

    fun setIsCanUse(can: Boolean) {
        canUse = can
    }

    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    override fun areItemTheSame(
        oldItem: HsCloudOrderInfo,
        newItem: HsCloudOrderInfo
    ): Boolean {
        return false
    }
    override fun areContentTheSame(
        oldItem: HsCloudOrderInfo,
        newItem: HsCloudOrderInfo
    ): Boolean {
        // Different device list sizes, including a null list against an empty one, count as
        // changed content at once.
        if (oldItem.device_list?.size != newItem.device_list?.size) return false
        // The per-device check runs only when both lists hold the same nonzero number of entries;
        // two null lists skip it and go straight to the field checks.
        if (oldItem.device_list != null && !oldItem.device_list!!.isEmpty() && newItem.device_list != null && !newItem.device_list!!.isEmpty() && oldItem.device_list!!.size == newItem.device_list!!.size) {
            for (i in oldItem.device_list!!.indices) {
                // Devices are compared by position, so the same devices in a different order count
                // as changed.
                if (oldItem.device_list!![i].device_id != newItem.device_list!![i].device_id || oldItem.device_list!![i].channel != newItem.device_list!![i].channel) {
                    return false
                }
            }
        }
        // Once the device lists match, the row counts as unchanged only if status, remaining days,
        // the waiting-order flag and channel type all agree.
        return oldItem.status == newItem.status
                && oldItem.else_service_day == newItem.else_service_day
                && oldItem.have_wait_order == newItem.have_wait_order
                && oldItem.channel_type == newItem.channel_type
    }

    inner class HsDeviceServiceViewHolder(val binding: ItemDevicePackageBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsDeviceServiceViewHolder {
        return HsDeviceServiceViewHolder(
            ItemDevicePackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: HsDeviceServiceViewHolder, position: Int) {
        holder.binding.apply {
            val context = orderTitle.context
            // A null item leaves the recycled views exactly as they were last bound.
            val item = getItem(position)
            if (item != null) {
                orderCtrlBtn.setOnClickListener {
                    // The click handler is replaced on every bind, so a recycled holder always
                    // reports the cso_id of the item it now shows.
                    listener.configOrder(item.cso_id)
                }
                // 套餐描述信息
                orderCapacityFree.text = when {
                    // A channel_num of "0" is shown as unlimited; any other value goes into the
                    // format as is, so "4" shows 4.
                    item.channel_num == "0" -> String.format(
                        context.getString(R.string.hs_hub_device_amount_android),
                        "∞"
                    )

                    else -> String.format(
                        context.getString(R.string.hs_hub_device_amount_android),
                        item.channel_num
                    )
                }
                orderCapacity.text = when {
                    // storage_max "0" reads "∞GB", while "50" reads "50GB".
                    item.storage_max == "0" -> "∞GB"
                    else -> "${item.storage_max}GB"
                }
                orderName.text = String.format(
                    context.getString(R.string.hs_max_days_storage_android),
                    item.life_cycle
                )
                // 是否显示设备ID
                val isBATCHDevice = item.csp_order_type == 1
                // The device id row is shown only for csp_order_type 1; for other orders the
                // container is hidden and its texts keep whatever an earlier bind set.
                orderDeviceInfo.visibility = if (isBATCHDevice) View.VISIBLE else View.GONE
                if (isBATCHDevice) {
                    orderDeviceIdTitle.text = context.getString(R.string.hs_deviceID) + "："
                    // Channel-based orders show the channel counted from one: device_id "A" with
                    // channel 0 reads "A-CH1", and a null channel is treated as 0.
                    if (item.isChannelBaseOrder) {
                        orderDeviceIdContent.text =
                            "${item.device_id}" + "-CH" + "${(item.channel ?: 0) + 1}"
                    } else {
                        orderDeviceIdContent.text = item.device_id
                    }
                }

                // Status 3 labels the dates as pending, status 5 as effective, and any other
                // status as the effective date.
                orderNumTitle.text = when {
                    item.status == 3 -> context.getString(R.string.hs_cloud_order_status_pending)
                    item.status == 5 -> context.getString(R.string.hs_cloud_effective)
                    else -> context.getString(R.string.hs_cloud_order_effective_date)
                } + "："

                // Start and end stamps are multiplied by 1000 before TimeUtil formats them as
                // yyyy.MM.dd, and the two are joined with a hyphen.
                orderNumContent.text = "${
                    TimeUtil.stampToTime(
                        item.order_start_time * 1000L, "yyyy.MM.dd"
                    )
                }-" + TimeUtil.stampToTime(item.order_end_time * 1000L, "yyyy.MM.dd")

                // For pay_type "1" the title is only the free-trial text; otherwise it is the
                // capacity, two spaces, then version_name.
                orderTitle.text = when {
                    // 云存赠送配置显示
                    item.pay_type == "1" -> context.getString(R.string.hs_free_trial_package)

                    else -> {
                        // csp_order_type 1 shows days of recording, storage_max "0" shows the
                        // unlimited text, and any other value such as "100" shows "100GB".
                        val capacity = when {
                            item.csp_order_type == 1 -> String.format(
                                context.getString(R.string.hs_days_cloud_recording_android),
                                item.life_cycle
                            )

                            item.storage_max == "0" -> context.getString(R.string.hs_cloud_storage_infinite)
                            else -> "${item.storage_max}GB"
                        }

                        "$capacity  ${item.version_name}"
                    }
                }

                // Auto-renewing orders show their plan type in the second info row instead of the
                // remaining days.
                if (item.auto_renewal == 1) {
                    // service_cycle 1 is monthly and 3 is seasonal; every other value falls
                    // through to the yearly plan.
                    val renewalType = when (item.service_cycle) {
                        1 -> rootView.context.getString(R.string.hs_monthly_plan)
                        3 -> rootView.context.getString(R.string.hs_season_plan)
                        else -> rootView.context.getString(R.string.hs_year_plan)
                    }
                    orderInfo2.visibility = View.VISIBLE
                    orderDeviceName.text = context.getString(R.string.hs_service_type) + "："
                    orderDeviceNameTv.text = renewalType
                } else {
                    // Pending orders (status 3) without auto-renewal hide the row; all other
                    // orders show else_service_day as the remaining days.
                    if (item.status == 3) {
                        orderInfo2.visibility = View.GONE
                    } else {
                        orderInfo2.visibility = View.VISIBLE
                        orderDeviceName.text = context.getString(R.string.hs_rest_days) + "："
                        orderDeviceNameTv.text = String.format(
                            context.getString(R.string.hs_cloud_service_served_day_android),
                            item.else_service_day
                        )
                    }
                }
                val unlimited = "∞"
                // The button counts configured devices against the channel limit: 2 configured
                // with channel_num "4" gives "(2/4)", and with "0" it gives "(2/∞)".
                orderCtrlBtn.text = context.getString(R.string.hs_common_setting) + "(" +
                        "${item.getConfigSize()}/${if (item.channel_num != "0") item.channel_num else unlimited}" + ")"
                // This first pass sets the button and divider from canUse alone; the status branch
                // below may hide them again.
                if (canUse) {
                    orderCtrlBtn.visibility = View.VISIBLE
                    orderLine3.visibility = View.VISIBLE
                } else {
                    orderCtrlBtn.visibility = View.GONE
                    orderLine3.visibility = View.GONE
                }
                // Holders are recycled, so every branch sets the badge visibility and title
                // padding explicitly. The title gets 12dp of top padding whenever the badge is
                // hidden and none when it is shown.
                if (canUse) {
                    when (item.status) {
                        // Pending orders hide the badge and the settings controls even when canUse
                        // is true.
                        3 -> {
                            deviceOrderInUse.visibility = View.GONE
                            orderLine3.visibility = View.GONE
                            orderCtrlBtn.visibility = View.GONE
                            orderTitle.setPadding(
                                0, ScreenUtil.convertDp2Px(orderTitle.context, 12F), 0, 0
                            )
                        }

                        5 -> {
                            when (item.getConfigSize()) {
                                // With no devices configured, the badge gets the not-configured
                                // text and colours but stays hidden.
                                0 -> {
                                    // 套餐未配置
                                    deviceOrderInUse.visibility = View.GONE
                                    deviceOrderInUse.background =
                                        context.getDrawable(R.drawable.bg_not_configured_tip)
                                    deviceOrderInUse.setTextColor(
                                        context.getColor(R.color.custom_cloud_my_service_status_waiting_pay)
                                    )
                                    deviceOrderInUse.text = context.getString(R.string.hs_not_configured)
                                    orderTitle.setPadding(
                                        0, ScreenUtil.convertDp2Px(orderTitle.context, 12F), 0, 0
                                    )
                                }

                                else -> {
                                    // Configured orders show the activated badge only when one of
                                    // their devices matches deviceId.
                                    val isInUse = isOrderInUse(item)
                                    if (isInUse) {
                                        deviceOrderInUse.visibility = View.VISIBLE
                                        deviceOrderInUse.background =
                                            context.getDrawable(R.drawable.bg_in_use_tip)
                                        deviceOrderInUse.setTextColor(
                                            context.getColor(R.color.app_video_type_normal)
                                        )
                                        deviceOrderInUse.text = context.getString(R.string.hs_cloud_activated)
                                        orderTitle.setPadding(0, 0, 0, 0)
                                    } else {
                                        deviceOrderInUse.visibility = View.GONE
                                        orderTitle.setPadding(
                                            0, ScreenUtil.convertDp2Px(orderTitle.context, 12F), 0, 0
                                        )
                                    }
                                }
                            }
                        }

                        else -> {
                            deviceOrderInUse.visibility = View.GONE
                            orderTitle.setPadding(
                                0, ScreenUtil.convertDp2Px(orderTitle.context, 12F), 0, 0
                            )
                        }
                    }
                } else {
                    deviceOrderInUse.visibility = View.GONE
                    orderTitle.setPadding(
                        0, ScreenUtil.convertDp2Px(orderTitle.context, 12F), 0, 0
                    )
                }
            }
        }
    }

    /**
     * Hub devices are matched through each channel's iot_id and other devices through device_id.
     * The first match returns true, and a null order, device list or channel list yields no match.
     */
    private fun isOrderInUse(order: HsCloudOrderInfo?): Boolean {
        order?.device_list?.forEach { device ->
            if (device.isHub) {
                device.channels?.forEach { hubChannel ->
                    if (hubChannel.iot_id == deviceId) {
                        return true
                    }
                }
            } else {
                if (device.device_id == deviceId) return true
            }
        }
        return false
    }
}
