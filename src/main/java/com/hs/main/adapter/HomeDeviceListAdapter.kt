/*
 * Each row holds its own IPCDeviceAdapter for the cameras, created once per holder and refilled on
 * every bind. No click is acted on here: every function view, and each camera in the nested list,
 * goes through report, which reads the row's current position and forwards to the single listener
 * the screen sets. The expand button switches a row between its shrunk and expanded camera lists,
 * records the choice in SPUtils under key_expand_ipc_list and rebinds the row.
 */
package com.hs.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.main.R
import com.hs.main.databinding.HomeDeviceItemBinding
import com.hs.smart.adapter.HsCommonListAdapter
import com.hs.smart.bean.device.HomeDeviceListItem
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.response.cloudservice.Hs4gOrder
import com.hs.smart.util.SPUtils

/**
 * Home device list: one row per device or hub, the cameras shown for it in a nested list. Taps on
 * the row's function views report the view id, the device, the row and the row's 4G order.
 */
class HomeDeviceListAdapter :
    HsCommonListAdapter<HomeDeviceListItem, HomeDeviceListAdapter.HomeDeviceViewHolder>() {

    /**
     * Defaults to a no-op, so taps that come before setFunctionIconClickListener are dropped.
     */
    private var mFunctionIconClickListener: (viewId: Int, device: HsDevice, index: Int, order: Hs4gOrder?) -> Unit =
        { _, _, _, _ -> }

    fun setFunctionIconClickListener(listener: (viewId: Int, device: HsDevice, index: Int, order: Hs4gOrder?) -> Unit) {
        mFunctionIconClickListener = listener
    }

    /**
     * Rebinds the row the user came back to, so its preview picture is read again.
     */
    fun updatePosition(position: Int) {
        // Positions outside the list are ignored, for example -1 or an index left stale after the
        // list shrank.
        if (position in 0 until itemCount) {
            notifyItemChanged(position)
        }
    }

    override fun areItemTheSame(oldItem: HomeDeviceListItem, newItem: HomeDeviceListItem): Boolean {
        // Rows are matched by device id, so a device keeps its row when its data changes.
        return oldItem.device.getDeviceId() == newItem.device.getDeviceId()
    }

    override fun areContentTheSame(oldItem: HomeDeviceListItem, newItem: HomeDeviceListItem): Boolean {
        // A row counts as unchanged only when both items report true from their own
        // areContentsTheSame().
        return oldItem.areContentsTheSame() && newItem.areContentsTheSame()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeDeviceViewHolder {
        val binding = HomeDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each row gets its layout manager and camera adapter once, at creation; binding only
        // swaps the list.
        binding.realDeviceRecyclerView.layoutManager = LinearLayoutManager(parent.context)
        return HomeDeviceViewHolder(binding, IPCDeviceAdapter())
    }

    override fun onBindViewHolder(holder: HomeDeviceViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.homeDeviceListItem = item
        // Applies the item's bindings at once rather than on the next frame, so a recycled row
        // does not show the previous item's values.
        binding.executePendingBindings()
        // A hub without cameras shows the "add camera" card in place of the camera list.
        val hubWithoutIpc = item.device.isHub() && item.ipcList.isEmpty()
        binding.flHubNoIPC.visibility = if (hubWithoutIpc) View.VISIBLE else View.GONE
        binding.realDeviceRecyclerView.visibility = if (hubWithoutIpc) View.GONE else View.VISIBLE
        binding.realDeviceRecyclerView.adapter = holder.ipcAdapter
        // A copy is submitted, so later changes to shownIPCList do not alter the list the nested
        // adapter holds.
        holder.ipcAdapter.submitList(item.shownIPCList.toMutableList())
        // A camera tap is reported with previewIvContainer as the view id and the camera as the
        // device, which lets the listener tell it apart from the row's own views.
        holder.ipcAdapter.setOnItemClickListener { device, _ ->
            report(R.id.previewIvContainer, device, holder)
        }
        // Listeners are set again on every bind, so a recycled holder never keeps handlers for an
        // old item.
        binding.ivMore.setOnClickListener { report(it.id, item.device, holder) }
        binding.ivDeviceService.setOnClickListener { report(it.id, item.device, holder) }
        binding.tvServiceDes.setOnClickListener { report(it.id, item.device, holder) }
        binding.tvIPCAmount.setOnClickListener { report(it.id, item.device, holder) }
        binding.flHubNoIPC.setOnClickListener { report(it.id, item.device, holder) }
        binding.btnExpand.setOnClickListener {
            // The expanded hubs are kept by id, the form the device list request reads back.
            val sp = SPUtils.getInstance(it.context)
            // Ids are stored by plain concatenation: expanding hub 12 and then hub 34 stores
            // "1234", and shrinking 12 afterwards removes "12", leaving "34".
            val expanded = sp.getString("key_expand_ipc_list", "") ?: ""
            val deviceId = item.device.getDeviceId().toString()
            if (item.isExpandIPCList) {
                item.shrinkIPCList()
                sp.put("key_expand_ipc_list", expanded.replace(deviceId, ""))
            } else {
                item.expandIPCList()
                sp.put("key_expand_ipc_list", expanded + deviceId)
            }
            // Rebinds only this row, so its camera list shows the new shrunk or expanded form.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    private fun report(viewId: Int, device: HsDevice, holder: HomeDeviceViewHolder) {
        // The position is read at tap time, not bind time, because rows may have moved since
        // binding. NO_POSITION means the holder is not in the list, and the tap is dropped.
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            // The 4G order comes from the item now at that position.
            mFunctionIconClickListener(viewId, device, position, getItem(position).order4gPackage)
        }
    }

    /**
     * Holds the row binding and the camera adapter made for it in onCreateViewHolder.
     */
    class HomeDeviceViewHolder(val binding: HomeDeviceItemBinding, val ipcAdapter: IPCDeviceAdapter) :
        RecyclerView.ViewHolder(binding.root)
}
