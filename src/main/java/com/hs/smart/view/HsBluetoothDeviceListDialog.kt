/*
 * A DialogFragment anchored to the bottom of the screen that cannot be cancelled and lists
 * Bluetooth devices in a RecyclerView. addDevice merges incoming devices by the part of their name
 * after the last underscore, then pushes the list to the adapter. After the first refresh, the
 * fragment and the adapter hold the same ArrayList, so clearing it through either one empties
 * both. The click callback reaches the adapter only in onStart, so setListener must be called
 * before the dialog starts for item taps to be reported.
 */
package com.hs.smart.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlenia.lsapp.bitdogbro.common.R
import com.fenlenia.lsapp.bitdogbro.common.databinding.BluetoothListPopLayoutBinding
import com.hs.smart.log.LogUtils
import com.hs.smart.util.bluetooth.HsBleDevice

class HsBluetoothDeviceListDialog : DialogFragment() {
    /**
     * 数据列表
     */
    private var deviceList = ArrayList<HsBleDevice>()

    /**
     * 外部点击事件
     */
    private lateinit var listener: BluetoothClick

    /**
     * Adapter 完成数据的显示
     */
    private var adapter = BluetoothAdapter()

    @Suppress("unused")
    companion object {
        fun newInstance(): HsBluetoothDeviceListDialog {
            return HsBluetoothDeviceListDialog()
        }
    }

    /**
     * Devices match when their name suffixes agree, e.g. "cam_A1" and "hub_A1" both give "A1". A
     * device with a new suffix is appended. If the first match has mode() "BLE", every entry with
     * that suffix is removed and the new device is appended at the end; otherwise the new device
     * is dropped. The adapter is refreshed in every case.
     */
    fun addDevice(device: HsBleDevice) {
        val normalizedName = device.name
        val lastPart = getLastPart(normalizedName)
        // 2. 查找是否已存在
        val existingDevice = getDeviceById(lastPart)
        // 3. 决策逻辑
        if (existingDevice == null) {
            // 情况1: 新设备，直接添加
            deviceList.add(device)
        } else if (existingDevice.mode() == "BLE") {
            // 情况2: 替换现有设备
            deviceList.removeAll { getLastPart(it.name) == lastPart }
            deviceList.add(device)
        }
        // 情况3: 已存在且非BLE -> 放弃添加
        adapter.refreshData(deviceList)
    }

    /**
     * Returns the text after the last underscore, or the whole input when there is none:
     * "HS_CAM_123" gives "123" and "abc_" gives an empty string.
     */
    private fun getLastPart(input: String): String {
        val lastUnderscore = input.lastIndexOf('_')
        return if (lastUnderscore != -1) {
            input.substring(lastUnderscore + 1)
        } else {
            input
        }
    }


    /**
     * 清空设备列表
     */
    fun clearDeviceList() {
        // adapter.clearList on the next line clears the adapter's current list, which is this same
        // list once refreshData has run.
        deviceList.clear()
        adapter.clearList()
    }

    /**
     * 按名称最后一段查找设备
     */
    private fun getDeviceById(deviceId: String): HsBleDevice? {
        // Linear scan that returns the first device whose name suffix equals deviceId, or null.
        for (device in deviceList) {
            // 获取设备名称的最后一部分
            val lastPart = getLastPart(device.name)
            if (lastPart.equals(deviceId)) {
                return device
            }
        }
        return null
    }

    fun setListener(callBack: BluetoothClick) {
        listener = callBack
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The fragment is removed from the manager before super.show adds it again. Any
            // exception is logged and swallowed, so the dialog may then not appear.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            LogUtils.w("HsBluetoothDeviceListDialog Exception", "====")
        }
    }

    private fun getNavigationBarHeight(): Int {
        val resources = context?.resources
        val resourceId = resources?.getIdentifier("navigation_bar_height", "dimen", "android")
        // Reads the platform navigation_bar_height dimension and returns 0 when there is no
        // context or the resource is not found.
        return if ((resourceId ?: 0) > 0) resources!!.getDimensionPixelSize(resourceId!!) else 0
    }


    override fun onStart() {
        super.onStart()
        // 禁止back键和点击外部区域取消
        dialog?.apply {
            // With cancel disabled, the dialog closes only through dismiss, which here comes from
            // the close button. Item taps call closeDialog on the listener but do not dismiss.
            setCancelable(false)
        }

        dialog?.window?.let {
            val windowParams = it.attributes
            windowParams.dimAmount = 0.55f//背景黑暗度
            // The window spans the full width, fits its content in height and sits at the bottom
            // edge.
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            //设置拉出状态栏时，不遮挡状态栏
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            it.statusBarColor = Color.TRANSPARENT
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // listener is lateinit; the adapter only gets it once setListener has been called.
        if (::listener.isInitialized) {
            adapter.setListener(listener)
        }
        // The current list is rebound each time the dialog starts, so devices added before it was
        // shown appear.
        adapter.refreshData(deviceList)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val popLayoutBinding = BluetoothListPopLayoutBinding.inflate(inflater, container, false)
        popLayoutBinding.apply {
            bluetoothDeviceList.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
            bluetoothDeviceList.adapter = adapter
            //处理底部间距
            val bottomParams = bottomView.layoutParams as LinearLayout.LayoutParams
            // The bottom spacer takes the navigation bar's height so the list stays above the bar.
            bottomParams.height = getNavigationBarHeight()
            layout_2.updateViewLayout(bottomView, bottomParams);
            //关闭事件
            bluetoothDeviceClose.setOnClickListener {
                dismiss()
                // The callback is optional here: the dialog still closes if setListener was never
                // called.
                if (::listener.isInitialized) {
                    listener.closeDialog()
                }
            }
        }
        return popLayoutBinding.root
    }

    /**
     * 外部调用点击事件
     */
    interface BluetoothClick {
        /**
         * 点击添加时候的点击事件
         */
        fun selectBluetooth(device: HsBleDevice)

        /**
         * 点击关闭弹框的事件
         */
        fun closeDialog()
    }


    class BluetoothAdapter : RecyclerView.Adapter<BluetoothViewHolder>() {


        /**
         * 本地 设备列表
         */
        private var deviceList = ArrayList<HsBleDevice>()

        /**
         * 点击事件
         */
        private var listener: BluetoothClick? = null

        @SuppressLint("NotifyDataSetChanged")
        fun refreshData(deviceList: ArrayList<HsBleDevice>) {
            // Keeps the caller's list by reference, not a copy; later changes to it are drawn only
            // after the next notify.
            this.deviceList = deviceList
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun clearList() {
            this.deviceList.clear()
            notifyDataSetChanged()
        }

        fun setListener(callBack: BluetoothClick) {
            listener = callBack
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BluetoothViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return BluetoothViewHolder(
                inflater.inflate(R.layout.item_bluetooth_device, parent, false)
            )
        }


        override fun getItemCount(): Int {
            return deviceList.size
        }


        override fun onBindViewHolder(holder: BluetoothViewHolder, position: Int) {
            holder.deviceName.text = deviceList[position].name
            // Hubs are recognised by either isHub() or type() "TYPE_HUB" and get the hub icon;
            // everything else gets the camera icon.
            if (deviceList[position].isHub() ||
                deviceList[position].type().equals("TYPE_HUB")
            ) {
                holder.deviceIcon.setImageDrawable(
                    holder.deviceIcon.context.getDrawable(R.mipmap.icon_smart_hub)
                )
            } else {
                holder.deviceIcon.setImageDrawable(
                    holder.deviceIcon.context.getDrawable(R.drawable.ic_common_camera)
                )
            }

            holder.addButton.setOnClickListener {
                // closeDialog runs before selectBluetooth, and the device is looked up by the
                // position captured at bind time.
                listener?.closeDialog()
                listener?.selectBluetooth(deviceList[position])
            }
        }
    }


    /**
     * The super constructor receives itemView.rootView while the lookups use itemView; for a
     * freshly inflated, unattached item these are the same view.
     */
    class BluetoothViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView.rootView) {
        var deviceIcon: ImageView = itemView.findViewById(R.id.itemBluetoothIcon)
        var deviceName: TextView = itemView.findViewById(R.id.itemBluetoothName)
        var addButton: RelativeLayout = itemView.findViewById(R.id.itemBluetoothAdd)
    }


}
