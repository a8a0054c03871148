/*
 * Lists hub cameras and reports taps. The diff treats an equal deviceId as the same camera and
 * rebinds the row only when deviceId or camIpAddress changed. Each row shows the id, or the
 * address when the id is null, beside a fixed camera icon.
 */
package com.hs.devicepair.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hs.devicepair.R
import com.hs.devicepair.databinding.ItemSmartHubBindableIpcBinding
import com.hs.smart.adapter.HsCommonListAdapter
import com.hs.smart.bean.HsSmartBindableIPC

/**
 * The cameras a hub found that it can bind, by device id; a tap hands the camera to the listener.
 */
class HsSmartHubBindableIpcAdapter :
    HsCommonListAdapter<HsSmartBindableIPC, HsSmartHubBindableIpcAdapter.HsSmartHubBindableIpcViewHolder>() {
    inner class HsSmartHubBindableIpcViewHolder(val binding: ItemSmartHubBindableIpcBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun areItemTheSame(oldItem: HsSmartBindableIPC, newItem: HsSmartBindableIPC): Boolean {
        /**
         * Two cameras with a null deviceId compare equal here, because Kotlin's == treats null ==
         * null as true.
         */
        return oldItem.deviceId == newItem.deviceId
    }

    override fun areContentTheSame(oldItem: HsSmartBindableIPC, newItem: HsSmartBindableIPC): Boolean {
        return oldItem.deviceId == newItem.deviceId && oldItem.camIpAddress == newItem.camIpAddress
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsSmartHubBindableIpcViewHolder {
        return HsSmartHubBindableIpcViewHolder(
            ItemSmartHubBindableIpcBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: HsSmartHubBindableIpcViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvDeviceId.text = item.deviceId ?: item.camIpAddress
        holder.binding.ivDevice.setImageResource(R.drawable.ic_ip_camera)
        holder.binding.root.setOnClickListener {
            // The position is read at tap time because rows can move after they are bound.
            // NO_POSITION means the row is being removed, and the tap is dropped.
            val clickPosition = holder.bindingAdapterPosition
            if (clickPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            mOnItemClickListener(getItem(clickPosition), clickPosition)
        }
    }
}
