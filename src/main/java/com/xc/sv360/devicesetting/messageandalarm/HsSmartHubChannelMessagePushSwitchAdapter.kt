/*
 * Binds a list of per-channel message-push settings to rows, each showing a device name and a
 * switch. The diff callbacks treat rows with the same channel as the same item, and redraw a row
 * only when its device name or push flag changes. When the user toggles a switch, the new state
 * and the row's channel go to the listener set through setOnCheckedChangeListener. Changes made in
 * code are not reported.
 */
package com.xc.sv360.devicesetting.messageandalarm

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hs.smart.adapter.HsCommonListAdapter
import com.hs.smart.bean.device.config.HsSmartHubChannelMessagePushConfigAdapterItem
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.ItemSmarthubChannelMessagePushSwitchBinding

class HsSmartHubChannelMessagePushSwitchAdapter
    : HsCommonListAdapter<HsSmartHubChannelMessagePushConfigAdapterItem, HsSmartHubChannelMessagePushSwitchAdapter.HsSmartHubChannelMessagePushSwitchViewHolder>() {

    // Defaults to a no-op, so a switch toggle before any listener is set does nothing.
    private var mOnCheckedChangeListener: (Boolean, Int)->Unit = { b: Boolean, i: Int -> }

    fun setOnCheckedChangeListener(listener: (Boolean, Int)->Unit) {
        mOnCheckedChangeListener = listener
    }

    override fun areItemTheSame(
        oldItem: HsSmartHubChannelMessagePushConfigAdapterItem,
        newItem: HsSmartHubChannelMessagePushConfigAdapterItem
    ): Boolean {
        // Identity is the channel alone, so two items with the same channel are treated as one row
        // even if their devices differ.
        return oldItem.pushConfig.channel == newItem.pushConfig.channel
    }

    override fun areContentTheSame(
        oldItem: HsSmartHubChannelMessagePushConfigAdapterItem,
        newItem: HsSmartHubChannelMessagePushConfigAdapterItem
    ): Boolean {
        return oldItem.hsDevice.getDeviceName() == newItem.hsDevice.getDeviceName()
                && oldItem.pushConfig.messagePushEnable == newItem.pushConfig.messagePushEnable
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HsSmartHubChannelMessagePushSwitchViewHolder {
        val binding = ItemSmarthubChannelMessagePushSwitchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )


        return HsSmartHubChannelMessagePushSwitchViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: HsSmartHubChannelMessagePushSwitchViewHolder,
        position: Int
    ) {
        getItem(position).run {
            // A shared device gets the localized share label in parentheses before its name, with
            // no space between them.
            holder.binding.tvDeviceName.text = if (this.hsDevice.isShare()) {
                "(${holder.binding.tvDeviceName.context.getString(R.string.hs_common_share)})${this.hsDevice.getDeviceName()}"
            } else {
                this.hsDevice.getDeviceName()
            }
            // The listener is attached before isChecked is set, and setting isChecked can fire it.
            // The isPressed check keeps binding and recycled rows from reporting changes the user
            // did not make.
            holder.binding.motionDetectionSh.setOnCheckedChangeListener { compoundButton, b ->
                if (compoundButton.isPressed) {
                    mOnCheckedChangeListener.invoke(b, this.pushConfig.channel)
                }
            }
            // Only the value 1 counts as enabled; 0 or any other value shows the switch off.
            holder.binding.motionDetectionSh.isChecked = this.pushConfig.messagePushEnable == 1
        }
    }

    class HsSmartHubChannelMessagePushSwitchViewHolder(val binding: ItemSmarthubChannelMessagePushSwitchBinding)
        : RecyclerView.ViewHolder(binding.root)
}
