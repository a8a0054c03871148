/*
 * Builds the rows of a cloud-service device list in one of two modes that are fixed when the
 * adapter is created. When showAsDeviceList is true, the rows come from the unsupported-device
 * list; otherwise they come from the order-config list. getItemCount and onBindViewHolder both
 * branch on that same flag, so the row count always matches the list being read. Hub rows nest a
 * vertical HsMineCloudIpcAdapter for their channels and pass the flag down to it. Other rows clear
 * that nested list and show a camera icon. Both lists are private vals, so showing new data takes
 * a new adapter.
 */
package com.xc.sv360.vip.version2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.bean.cloud.HsCloudOrderConfig
import com.hs.smart.bean.cloud.HsUnsupportedDevice
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.ItemMyServiceDeviceBinding

/**
 * Only a literal true selects unsupported-device mode, so a null showAsDeviceList behaves like
 * false here.
 */
class HsMineCloudDeviceAdapter(private val showAsDeviceList: Boolean? = false,
                               private val deviceList: List<HsCloudOrderConfig>?,
                               private val noSupportedDevice: List<HsUnsupportedDevice>?) :
    RecyclerView.Adapter<HsMineCloudDeviceAdapter.HsCloudDeviceViewHolder>() {
    inner class HsCloudDeviceViewHolder(val binding: ItemMyServiceDeviceBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsCloudDeviceViewHolder {
        val binding =
            ItemMyServiceDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HsCloudDeviceViewHolder(binding)
    }

    /**
     * A null list in the active mode gives zero rows, and the other list is never consulted. For
     * example, with the flag true, a deviceList of 5 and a null noSupportedDevice, the adapter
     * shows 0 rows.
     */
    override fun getItemCount(): Int {
        return if (showAsDeviceList == true) {
            noSupportedDevice?.size ?: 0
        } else {
            deviceList?.size ?: 0
        }
    }

    /**
     * Payloads are ignored, so a partial-change notification rebinds the whole row.
     */
    override fun onBindViewHolder(holder: HsCloudDeviceViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: HsCloudDeviceViewHolder, position: Int) {
        if (showAsDeviceList == true) {
            showDeviceList(holder, position)
        } else {
            showConfig(holder, position)
        }
    }

    /**
     * The top spacer is shown for every row in this mode, including position 0, which differs from
     * showConfig. The served-day text stays hidden for both hubs and cameras.
     */
    private fun showDeviceList(holder: HsCloudDeviceViewHolder, position: Int) {
        noSupportedDevice?.get(position)?.apply {
            holder.binding.apply {
                spaceView.visibility = View.VISIBLE

                val context = rootView.context
                cloudDeviceName.text = getDeviceName()
                cloudDeviceId.text = "ID:${device_id}"

                if (isUnSupportHub()) {
                    cloudHubIpc.visibility = View.VISIBLE
                    cloudRoughNumber.visibility = View.GONE
                    cloudDeviceIcon.setImageDrawable(context.getDrawable(R.mipmap.icon_smart_hub))
                    // A fresh layout manager and nested adapter are created on each bind of a hub
                    // row.
                    cloudHubIpc.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    getChannelList()?.let {
                        cloudHubIpc.adapter = HsMineCloudIpcAdapter(showAsDeviceList, it)
                    }
                } else {
                    cloudHubIpc.visibility = View.GONE
                    cloudHubIpc.adapter = null
                    cloudDeviceIcon.setImageDrawable(context.getDrawable(R.drawable.ic_common_camera))
                    cloudRoughNumber.visibility = View.GONE
                }
            }
        }
    }

    private fun showConfig(holder: HsCloudDeviceViewHolder, position: Int) {
        deviceList?.get(position)?.apply {
            holder.binding.apply {
                // The spacer only separates a row from the one above it, so position 0 hides it
                // and positions 1 and up show it.
                if (position == 0) {
                    spaceView.visibility = View.GONE
                } else {
                    spaceView.visibility = View.VISIBLE
                }

                val context = rootView.context
                cloudDeviceName.text = name
                cloudDeviceId.text = "ID:${device_id}"

                if (isHub) {
                    cloudHubIpc.visibility = View.VISIBLE
                    cloudRoughNumber.visibility = View.GONE
                    cloudDeviceIcon.setImageDrawable(context.getDrawable(R.mipmap.icon_smart_hub))
                    cloudHubIpc.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    channels?.let {
                        cloudHubIpc.adapter = HsMineCloudIpcAdapter(showAsDeviceList, it)
                    }
                } else {
                    // A recycled hub row may still show its channel list
                    cloudHubIpc.visibility = View.GONE
                    cloudHubIpc.adapter = null
                    cloudDeviceIcon.setImageDrawable(context.getDrawable(R.drawable.ic_common_camera))
                    // Only non-hub config rows show the served-day count. For hubs, that count is
                    // shown per channel inside the nested list instead.
                    cloudRoughNumber.visibility = View.VISIBLE
                    // life_cycle is substituted into the string resource with String.format, which
                    // formats using the default locale.
                    cloudRoughNumber.text =
                        String.format(context.getString(R.string.hs_cloud_service_served_day_android),
                            life_cycle)
                }
            }
        }
    }
}
