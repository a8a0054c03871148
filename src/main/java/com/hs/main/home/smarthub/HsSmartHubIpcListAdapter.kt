/*
 * Adapter listing IPC devices of a smart hub, binding each device to an item layout and routing
 * delete, more and item clicks to replaceable callbacks. Edit mode lives in the adapter and
 * reaches visible rows as a partial-update payload, so toggling it refreshes only the editMode
 * binding. Click handlers read the holder's position at click time rather than the position it was
 * bound at.
 */
package com.hs.main.home.smarthub

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hs.main.R
import com.hs.main.databinding.ItemSmartHubIpcBinding
import com.hs.smart.adapter.HsCommonListAdapter
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.util.ScreenUtil

class HsSmartHubIpcListAdapter :
    HsCommonListAdapter<HsDevice, HsSmartHubIpcListAdapter.HsSmartHubIpcListViewHolder>() {
    var mOnDeleteClickListener: (bean: HsDevice) -> Unit = {}
    var mOnMoreClickListener: (bean: HsDevice) -> Unit = {}

    override fun areItemTheSame(oldItem: HsDevice, newItem: HsDevice): Boolean {
        return oldItem.getDeviceId() == newItem.getDeviceId()
    }

    /**
     * Both items must report themselves unchanged and share a channel; the channel check matters
     * because item identity compares only device ids.
     */
    override fun areContentTheSame(oldItem: HsDevice, newItem: HsDevice): Boolean {
        return oldItem.areContentsTheSame()
                && newItem.areContentsTheSame()
                && oldItem.channel == newItem.channel
    }

    fun setOnDeleteClickListener(listener: (bean: HsDevice) -> Unit) {
        mOnDeleteClickListener = listener
    }

    fun setOnMoreClickListener(listener: (bean: HsDevice) -> Unit) {
        mOnMoreClickListener = listener
    }

    private var mEditMode = false
    fun setEditMode(editMode: Boolean) {
        this.mEditMode = editMode
        // The flag goes out as the payload, so the payload overload of onBindViewHolder sets only
        // editMode on each row instead of fully rebinding it.
        notifyItemRangeChanged(0, itemCount, mEditMode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsSmartHubIpcListViewHolder {
        return HsSmartHubIpcListViewHolder(
            ItemSmartHubIpcBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ).apply {
                // Half the screen width after 48 dp of spacing; for example, a 1080 px screen at
                // 3x density gives (1080 - 144) / 2 = 468 px.
                val itemWidth =
                    (ScreenUtil.getScreenWidth(parent.context) - ScreenUtil.convertDp2Px(
                        parent.context,
                        48f
                    )) / 2
                // 16:9 image height; a 468 px width gives 468 * 9 / 16 = 263 px after integer
                // division.
                val itemHeight = itemWidth * 9 / 16
                ivDevice.layoutParams = ivDevice.layoutParams.apply {
                    height = itemHeight
                }
            }
        )
    }

    override fun onBindViewHolder(
        holder: HsSmartHubIpcListViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind through the two-argument overload; otherwise the
        // first payload is the edit-mode flag sent by setEditMode.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else holder.binding.editMode = payloads.first() as Boolean
    }

    override fun onBindViewHolder(holder: HsSmartHubIpcListViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.device = item
        holder.binding.editMode = mEditMode
        // 共享的IPC,在设备名称前添加标记
        holder.binding.tvDeviceName.text = if (item.isShare()) {
            "(${holder.binding.tvDeviceName.context.getString(R.string.hs_common_share)})${item.getChannelName()}"
        } else {
            item.getChannelName()
        }
        holder.binding.ivDelete.setOnClickListener {
            // Fetches the item when the click happens and ignores the click while the holder has
            // no adapter position.
            val it = getItem(holder.bindingAdapterPosition.takeIf { p -> p != RecyclerView.NO_POSITION } ?: return@setOnClickListener)
            mOnDeleteClickListener(it)
        }
        holder.binding.ivMore.setOnClickListener {
            val it = getItem(holder.bindingAdapterPosition.takeIf { p -> p != RecyclerView.NO_POSITION } ?: return@setOnClickListener)
            mOnMoreClickListener(it)
        }
        holder.binding.root.setOnClickListener {
            val position = holder.bindingAdapterPosition.takeIf { p -> p != RecyclerView.NO_POSITION } ?: return@setOnClickListener
            mOnItemClickListener(
                getItem(position),
                position
            )
        }
    }

    inner class HsSmartHubIpcListViewHolder(
        val binding: ItemSmartHubIpcBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
