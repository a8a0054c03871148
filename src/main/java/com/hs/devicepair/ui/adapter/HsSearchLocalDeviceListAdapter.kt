/*
 * Shows LocalDevice entries as rows with the device id and an icon chosen by device type, built on
 * HsCommonListAdapter. The base class provides getItem and mOnItemClickListener. This class
 * supplies the item comparison overrides and the view holder. A click looks up the item at the
 * holder's current position and passes both the item and that position to the listener.
 */
package com.hs.devicepair.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hs.devicepair.R
import com.hs.devicepair.databinding.ItemSmartHubBindableIpcBinding
import com.hs.smart.adapter.HsCommonListAdapter
import com.hs.smart.bean.LocalDevice

class HsSearchLocalDeviceListAdapter :
    HsCommonListAdapter<LocalDevice, HsSearchLocalDeviceListAdapter.HsSearchLocalDeviceViewHolder>() {
    inner class HsSearchLocalDeviceViewHolder(val binding: ItemSmartHubBindableIpcBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun areItemTheSame(oldItem: LocalDevice, newItem: LocalDevice): Boolean {
        return oldItem.device_id == newItem.device_id
    }

    /**
     * Contents compare the same field as identity, so two entries with equal device_id count as
     * unchanged whatever their DEVICE_TYPE.
     */
    override fun areContentTheSame(oldItem: LocalDevice, newItem: LocalDevice): Boolean {
        return oldItem.device_id == newItem.device_id
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): HsSearchLocalDeviceViewHolder {
        val binding =
            ItemSmartHubBindableIpcBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return HsSearchLocalDeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HsSearchLocalDeviceViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvDeviceId.text = item.device_id
        holder.binding.root.setOnClickListener {
            // bindingAdapterPosition is read when the click happens, so the item passed on matches
            // what the row shows after list changes.
            val clickPosition = holder.bindingAdapterPosition
            if (clickPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            mOnItemClickListener(getItem(clickPosition),
                clickPosition)
        }

        // uppercase makes the match case-insensitive, so "hub" and "Hub" also get the smart hub
        // icon; every other type gets the camera icon.
        when (item.DEVICE_TYPE.uppercase()) {
            "HUB" -> {
                holder.binding.ivDevice
                    .setImageResource(R.mipmap.icon_smart_hub)
            }

            else -> {
                holder.binding.ivDevice
                    .setImageResource(R.drawable.ic_ip_camera)
            }
        }
    }
}
