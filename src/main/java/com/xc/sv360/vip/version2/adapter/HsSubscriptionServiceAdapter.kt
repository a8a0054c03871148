/*
 * Binds cloud subscription records into rows whose texts are built from each record's fields, with
 * formats chosen by channel type, billing cycle and signing status. Signing status 10 reveals the
 * renewal date, the renewal price and a manage entry. Status 2 hides both date rows, and any other
 * status shows the end date instead. Each branch sets every affected visibility, because recycled
 * views keep whatever state they had before. Taps on the manage entry are handed to the
 * SubscriptionListener given at construction.
 */
package com.xc.sv360.vip.version2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hs.smart.adapter.HsCommonListAdapter
import com.hs.smart.bean.cloud.HsCloudSubscriptionService
import com.hs.smart.util.StringUtils
import com.hs.smart.util.TimeUtil
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.ItemSubscriptionServiceBinding

class HsSubscriptionServiceAdapter(private val listener: SubscriptionListener) : HsCommonListAdapter<HsCloudSubscriptionService, HsSubscriptionServiceAdapter.HsCloudSubscriptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsCloudSubscriptionViewHolder {
        val binding = ItemSubscriptionServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HsCloudSubscriptionViewHolder(binding)
    }

    /**
     * Two records count as having the same content when only their next deduction time matches;
     * other field changes are not compared.
     */
    override fun areContentTheSame(oldItem: HsCloudSubscriptionService, newItem: HsCloudSubscriptionService): Boolean {
        return oldItem?.next_deduction_time == newItem?.next_deduction_time
    }

    override fun onBindViewHolder(holder: HsCloudSubscriptionViewHolder, position: Int) {
        getItem(position)?.let {
            with(holder.viewBinding) {
                val context = subscriptionNameTv.context
                // Channel type 1 shows a day count from life_cycle; other types show storage, so
                // storage_max "50" becomes "50GB" and "0" becomes the infinite-storage text,
                // followed by the version name.
                if (it.channel_type == 1) {
                    subscriptionNameTv.text = "${String.format(context.getString(R.string.hs_days_cloud_recording_android), it.life_cycle)}  ${it.version_name}"
                } else {
                    subscriptionNameTv.text = "${if (it.storage_max == "0") context.getString(R.string.hs_cloud_storage_infinite) else it.storage_max + "GB"}  ${it.version_name}"
                }

                subscriptionTypeTitle.text = "${context.getString(R.string.hs_service_type)}:"

                // Any cycle other than "1" or "3", including null, is shown as a yearly plan.
                when (it.service_cycle) {
                    "1" -> {
                        subscriptionType.text = context.getString(R.string.hs_monthly_plan)
                    }
                    "3" -> {
                        subscriptionType.text = context.getString(R.string.hs_season_plan)
                    }
                    else -> {
                        subscriptionType.text = context.getString(R.string.hs_year_plan)
                    }
                }

                subscriptionStateTitle.text = "${context.getString(R.string.hs_sub_status)}:"

                // The when both picks the status text and sets the date rows; e.g. status 10 shows
                // the renewal date row and hides the end date row.
                subscriptionState.text = when (it.signing_status) {
                    2 -> {
                        subscriptionDateLy.visibility = View.GONE
                        subscriptionEndLay.visibility = View.GONE
                        context.getString(R.string.hs_signing)
                    }
                    10 -> {
                        subscriptionDateLy.visibility = View.VISIBLE
                        subscriptionEndLay.visibility = View.GONE
                        context.getString(R.string.hs_auto_on)
                    }
                    else -> {
                        subscriptionDateLy.visibility = View.GONE
                        subscriptionEndLay.visibility = View.VISIBLE
                        context.getString(R.string.hs_auto_off)
                    }
                }

                subscriptionDateTitle.text = "${context.getString(R.string.hs_renew_date)}:"
                // Times are stored in seconds and multiplied by 1000 for milliseconds; a null time
                // becomes 0, so it shows the epoch start date.
                subscriptionDate.text = TimeUtil.stampToTime((it.next_deduction_time?.toLong() ?: 0) * 1000, "yyyy-MM-dd")

                if (it.signing_status == 10) {
                    subscriptionAmountLin.visibility = View.VISIBLE
                    subscriptionAmountTitle.text = "${context.getString(R.string.hs_renew_price)}:"
                    // The currency symbol comes from StringUtils.getCurrency and is placed
                    // directly before the amount, with no space between them.
                    subscriptionAmount.text = "${StringUtils.getCurrency(it.currency?.toString())}${it.signing_amount}"
                } else {
                    subscriptionAmountLin.visibility = View.GONE
                }

                subscriptionDeviceTitle.text = "${context.getString(R.string.hs_deviceID)}:"

                // The device row is hidden when the record has no device id.
                it.getDeviceId()?.let { iotId ->
                    subscriptionDeviceLin.visibility = View.VISIBLE
                    subscriptionDevice.text = iotId
                } ?: run {
                    subscriptionDeviceLin.visibility = View.GONE
                }

                subscriptionEndDateTitle.text = "${context.getString(R.string.hs_end_date)}:"
                // Formatted the same way as the renewal date, including the fallback to 0 when the
                // value is null.
                subscriptionEndDate.text = TimeUtil.stampToTime((it.final_deduction_time?.toLong() ?: 0) * 1000, "yyyy-MM-dd")

                //仅状态为 10 时显示管理入口
                if (it.signing_status == 10) {
                    line2.visibility = View.VISIBLE
                    subscriptionManager.visibility = View.VISIBLE

                } else {
                    line2.visibility = View.GONE
                    subscriptionManager.visibility = View.GONE
                }

                // Set on every row, even where the entry is hidden, and passes the record that was
                // bound to this row.
                subscriptionManager.setOnClickListener { _ ->
                    listener.managedServices(it)
                }
            }
        }
    }

    override fun areItemTheSame(oldItem: HsCloudSubscriptionService, newItem: HsCloudSubscriptionService): Boolean {
        return false
    }

    inner class HsCloudSubscriptionViewHolder(val viewBinding: ItemSubscriptionServiceBinding) : RecyclerView.ViewHolder(viewBinding.rootView)

    /**
     * Lets the host screen open management for the subscription whose manage entry was tapped.
     */
    interface SubscriptionListener {
        fun managedServices(service: HsCloudSubscriptionService)
    }

}
