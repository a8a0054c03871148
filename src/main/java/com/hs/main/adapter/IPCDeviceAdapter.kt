/*
 * Shows IPC devices in a RecyclerView and diffs each submitted list of HsDevice with
 * DIFF_CALLBACK, so only rows judged changed are rebound. Each new row's preview view is given a
 * 16:9 height derived from the screen width. Each bind passes the device to the data-bound layout
 * and sets the title backgrounds by online state. It also wires the row click to the listener from
 * setOnItemClickListener, passing the item and the position read at click time.
 */
package com.hs.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hs.main.R
import com.hs.main.databinding.ItemIpcDeviceBinding
import com.hs.smart.base.BaseApplication
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ScreenUtil

class IPCDeviceAdapter : ListAdapter<HsDevice, IPCDeviceAdapter.RealDeviceViewHolder>(DIFF_CALLBACK) {
    companion object {
        //根据具体的业务设置比较规则
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HsDevice>() {
            // Rows are matched by device id alone; field changes are left to areContentsTheSame.
            override fun areItemsTheSame(oldIpcDevice: HsDevice, newIpcDevice: HsDevice): Boolean {
                val areItemsTheSame = oldIpcDevice.getDeviceId() == newIpcDevice.getDeviceId()
                LogUtils.d("IPCDeviceAdapter areItemsTheSame:$areItemsTheSame")
                return areItemsTheSame
            }

            override fun areContentsTheSame(oldIpcDevice: HsDevice, newIpcDevice: HsDevice): Boolean {
                // Both items' own areContentsTheSame() must be true, and all the listed fields
                // must match. A change to any field not listed does not cause a rebind.
                // onBindViewHolder sets the areContentsTheSame property on every item it binds.
                val status1 = oldIpcDevice.areContentsTheSame()
                val status2 = newIpcDevice.areContentsTheSame()
                val nickNameEquals = oldIpcDevice.getDeviceName() == newIpcDevice.getDeviceName()
                val wifiSignalEquals = oldIpcDevice.getDeviceWifiSignal() == newIpcDevice.getDeviceWifiSignal()
                val batteryEquals = oldIpcDevice.getBattery() == newIpcDevice.getBattery()
                val isOpenVip = oldIpcDevice.isOpenVip() == newIpcDevice.isOpenVip()
                val upgradeEquals = oldIpcDevice.isUpgrading() == newIpcDevice.isUpgrading()
                val supportWifi = oldIpcDevice.supportWifi() == newIpcDevice.supportWifi()
                val cloudReplayEquals = oldIpcDevice.cloud_replay == newIpcDevice.cloud_replay
                val supportWired = oldIpcDevice.supportWired() == newIpcDevice.supportWired()
                val onLine = oldIpcDevice.isOnLine() == newIpcDevice.isOnLine()
                val areIpcContentTheSame = (status1 && status2 && nickNameEquals && wifiSignalEquals
                        && batteryEquals && isOpenVip && upgradeEquals && supportWifi && cloudReplayEquals
                        && supportWired && onLine)
                LogUtils.d("IPCDeviceAdapter areIpcContentTheSame:$areIpcContentTheSame")
                return areIpcContentTheSame
            }
        }
    }

    /**
     * Read once when the adapter is created and not refreshed afterwards; resizeWidth uses it for
     * every new row.
     */
    private var mScreenWidth = ScreenUtil.getScreenWidth(BaseApplication.getInstance())
    /**
     * Defaults to a no-op, so clicks before a listener is set do nothing.
     */
    private var mOnItemClickListener: (device: HsDevice, position: Int) -> Unit = { _, _ -> }

    @JvmName("setOnItemClickListener")
    fun setOnItemClickListener(itemClickListener: (device: HsDevice, position: Int) -> Unit) {
        mOnItemClickListener = itemClickListener
    }


    inner class RealDeviceViewHolder(val binding: ItemIpcDeviceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RealDeviceViewHolder {
        LogUtils.d("IPCDeviceAdapter onCreateViewHolder")
        /**
         * attachToParent is false because the RecyclerView adds the row to itself.
         */
        val binding = ItemIpcDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val devicePreview = binding.devicePreview
        //动态设置预览图的高度
        resizeWidth(devicePreview)
        return RealDeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RealDeviceViewHolder, position: Int) {
        LogUtils.d("IPCDeviceAdapter onBindViewHolder $position")
        val ipcDevice = getItem(holder.bindingAdapterPosition)
        ipcDevice.areContentsTheSame = true
        holder.binding.device = ipcDevice
        //根据设备在线状态，更新背景颜色
        if (getItem(holder.bindingAdapterPosition).isOnLine()) {
            holder.binding.homeDeviceName.setBackgroundResource(R.drawable.device_title_fullscreen_background)
            holder.binding.homeDeviceId.setBackgroundResource(R.drawable.device_opt_container_background)
        } else {
            holder.binding.homeDeviceName.setBackgroundColor(holder.binding.homeDeviceName.context.getColor(R.color.transparent))
            holder.binding.homeDeviceId.setBackgroundColor(holder.binding.homeDeviceId.context.getColor(R.color.transparent))
        }
        // The position is read when the click happens, not captured at bind time, so items moved
        // by later diffs report their current index. NO_POSITION means the row is no longer bound
        // to an item, and the click is ignored.
        holder.binding.rootLayout.setOnClickListener {
            val clickPosition = holder.bindingAdapterPosition
            if (clickPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            mOnItemClickListener.invoke(getItem(clickPosition), clickPosition)
        }
    }


    /**
     * 根据比例动态设置预览图的高度
     */
    private fun resizeWidth(rootView: View) {
        val layoutParams = rootView.layoutParams
        // Example: on a 1080 px screen, with 16 dp converting to 48 px, the width is 1032 and the
        // height is 1032 * 9 / 16 = 580 after integer division. Only the height is written back.
        val targetWidth = mScreenWidth - ScreenUtil.convertDp2Px(rootView.context, 16f)
        val targetHeight = targetWidth * 9 / 16
        layoutParams.height = targetHeight
        rootView.layoutParams = layoutParams
    }

}
