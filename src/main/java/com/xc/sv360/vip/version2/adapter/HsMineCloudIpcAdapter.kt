/*
 * Renders a hub's channels as rows nested inside a device row. Each row shows the channel's name
 * and a 1-based channel label, and may show a served-day count, controlled by the flag the parent
 * adapter passes down. A divider line separates rows but is left off the last one. The channel
 * list is fixed at construction.
 */
package com.xc.sv360.vip.version2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.bean.cloud.HsConfigChannel
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.ItemMyServiceIpcBinding

class HsMineCloudIpcAdapter(private val showAsDeviceList: Boolean? = false,
                            private val channels: List<HsConfigChannel>) :
    RecyclerView.Adapter<HsMineCloudIpcAdapter.HsCloudIpcViewHolder>() {
    inner class HsCloudIpcViewHolder(val binding: ItemMyServiceIpcBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsCloudIpcViewHolder {
        val binding =
            ItemMyServiceIpcBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HsCloudIpcViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return channels.size
    }

    override fun onBindViewHolder(holder: HsCloudIpcViewHolder, position: Int) {
        holder.binding.apply {
            // For example, with 3 channels, positions 0 and 1 show the divider and position 2
            // hides it.
            cloudIpcLine.visibility = if (position == channels.size - 1) View.GONE else View.VISIBLE

            channels[position].apply {
                cloudIpcName.text = getDeviceName()
                // The channel value is converted to Int and shifted by one, so channel 0 is
                // labelled CH1.
                cloudIpcId.text = "CH${channel.toInt() + 1}"
                // Only an explicit false shows the count. A null flag takes the else branch and
                // hides it, whereas the parent device adapter treats null like false.
                if (showAsDeviceList == false) {
                    cloudRoughNumber.visibility = View.VISIBLE
                    cloudRoughNumber.text =
                        String.format(rootView.context.getString(R.string.hs_cloud_service_served_day_android),
                            life_cycle)
                } else {
                    cloudRoughNumber.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Returns the text before the first underscore, or the whole string if there is none. For
     * example, "abc_2" gives "abc".
     */
    private fun getDeviceIdByIotId(iotId: String): String {
        return if (iotId.contains("_")) {
            iotId.substringBefore("_")
        } else {
            iotId
        }
    }
}
