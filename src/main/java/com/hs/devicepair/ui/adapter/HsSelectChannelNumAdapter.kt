/*
 * Lists a hub's channels as rows and lets the user pick one free channel, reporting its zero-based
 * index to SelectChannelListener. Only channels with online_status 2 show a checkbox and accept a
 * pick. The chosen index is kept in mSelectPosition, and every pick redraws the whole list so the
 * previously checked box unchecks. Tapping the checkbox or the row leads to the same pick.
 */
package com.hs.devicepair.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hs.devicepair.R
import com.hs.devicepair.databinding.ItemSelectBindChannelBinding
import com.hs.smart.bean.response.HsChannelBean

class HsSelectChannelNumAdapter(
    private val hubChannels: List<HsChannelBean>,
    private var mSelectPosition: Int? = null,
    private val selectListener: SelectChannelListener,
) : RecyclerView.Adapter<HsSelectChannelNumAdapter.CommonChannelViewHolder>() {
    /**
     * Mutes the checkbox listener while onBindViewHolder sets isChecked, so restoring a row's
     * checked state is not taken as a user pick.
     */
    private var mCbListenerEnable = false

    interface SelectChannelListener {
        fun selectChannel(channel: Int)
    }

    inner class CommonChannelViewHolder constructor(val binding: ItemSelectBindChannelBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonChannelViewHolder {
        return CommonChannelViewHolder(
            ItemSelectBindChannelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = hubChannels.size

    override fun onBindViewHolder(holder: CommonChannelViewHolder, position: Int) {
        val bean = hubChannels[position]
        holder.binding.apply {
            // online_status 2: the channel has no camera bound yet and can be selected
            channelCb.isEnabled = bean.online_status == 2
            // Labels are one-based: position 0 is shown as CH1, while the listener still receives
            // 0.
            channelNumber.text = ("CH${position.plus(1)}")
            if (bean.online_status == 2) {
                channelName.text = channelName.context
                    .getString(R.string.hs_device_no_camera_bound)
                channelCb.visibility = View.VISIBLE
                isBoundText.visibility = View.GONE
            } else {
                channelName.text = bean.channel_name
                channelCb.visibility = View.GONE
                isBoundText.visibility = View.VISIBLE
            }
            if (bean.have_order == 1) {
                cloudIcon.visibility = View.VISIBLE
            } else {
                cloudIcon.visibility = View.GONE
            }

            // The listener from this view's previous binding is still attached here, so the flag
            // must be off before isChecked can fire it.
            mCbListenerEnable = false
            channelCb.isChecked = mSelectPosition == position
            mCbListenerEnable = true
            channelCb.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && mCbListenerEnable &&
                    bean.online_status == 2
                ) {
                    mSelectPosition = position
                    notifyDataSetChanged()
                    selectListener.selectChannel(position)
                }
            }

            constraintLayout.setOnClickListener {
                if (bean.online_status == 2) {
                    mSelectPosition = position
                    notifyDataSetChanged()
                    selectListener.selectChannel(position)
                }
            }
        }
    }
}
