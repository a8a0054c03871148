/*
 * Shows order records in a RecyclerView, one row per record, with package name, period, state,
 * date range and the optional ICCID and device name. The adapter holds one list reference that
 * getItemCount and onBindViewHolder both read, and updateList replaces it as a whole. A null list
 * therefore shows no rows rather than failing.
 */
package com.xc.sv360.vip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.bean.response.HsOrderHistory
import com.hs.smart.util.TimeUtil
import com.xc.sv360.vip.databinding.ItemHsOrderHistoryItemBinding

/**
 * Order history list: one row per package (cloud or 4G), with its period, state and dates.
 */
class HsCloudServiceOrderListAdapter(private var mOrderList: List<HsOrderHistory>?) :
    RecyclerView.Adapter<HsCloudServiceOrderListAdapter.HsOrderViewHolder>() {

    inner class HsOrderViewHolder(val binding: ItemHsOrderHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces the held list and rebinds every row at once, with no per-item diff; passing null
     * empties the view because getItemCount then returns 0.
     */
    fun updateList(orderList: List<HsOrderHistory>?) {
        mOrderList = orderList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsOrderViewHolder {
        return HsOrderViewHolder(
            ItemHsOrderHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount() = mOrderList?.size ?: 0

    override fun onBindViewHolder(holder: HsOrderViewHolder, position: Int) {
        // A null list leaves the row unbound; otherwise the position stays within the size that
        // getItemCount reported.
        val order = mOrderList?.get(position) ?: return
        with(holder.binding) {
            val context = root.context
            tvPackageName.text = order.package_name
            // The period follows the package's time unit, as on the pay dialog: days (2000 days is
            // permanent), minutes, or months.
            tvServiceCycle.text = when (order.settlementMode) {
                2 -> if (order.service_cycle == 2000) context.getString(R.string.hs_permanent) else String.format(
                    context.getString(R.string.hs_cloud_service_served_day_android), order.service_cycle
                )
                21 -> "${order.service_cycle}${context.getString(R.string.hs_setting_minute)}"
                else -> String.format(context.getString(R.string.hs_cloud_service_package_months_android), "${order.service_cycle}")
            }
            // Status 0 shows as in effect, 1 and 3 show as pending, and every other value,
            // including unknown ones, shows as complete.
            tvOrderState.text = when (order.status) {
                0 -> context.getString(R.string.hs_cloud_effective)
                1, 3 -> context.getString(R.string.hs_cloud_order_status_pending)
                else -> context.getString(R.string.hs_cloud_order_status_complete)
            }
            // Times are multiplied by 1000 before formatting, so they are held in seconds; the
            // 1000L literal makes the product a Long, so a large seconds value cannot overflow
            // Int.
            tvOrderTime.text = "${TimeUtil.stampToTime(order.start_time * 1000L, "yyyy-MM-dd")} - " +
                    TimeUtil.stampToTime(order.end_time * 1000L, "yyyy-MM-dd")
            // Each optional row is hidden when its value is null or empty, so an order without an
            // ICCID or device name shows neither line.
            tvIccid.visibility = if (order.iccId.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvIccid.text = "ICCID:${order.iccId}"
            tvDeviceName.visibility = if (order.deviceName.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvDeviceName.text = order.deviceName
        }
    }
}
