/*
 * Shows a selectable list of devices in a dialog and records which camera or hub channel the user
 * picked. Plain devices get a checkbox row. Hubs get a nested vertical list built by
 * HsCloudSelectIpcAdapter, which shares the same selectDeviceId and the same mDeviceStateListener.
 * Any pick, in either level, stores its iotId in selectDeviceId, redraws every row with
 * notifyDataSetChanged so the highlight moves, and reports the device through mOnSendListener.
 * Devices that cannot take the cloud package show an icon instead, and tapping it opens a floating
 * tip.
 */
package com.xc.sv360.vip.version2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.iot.ilop.herospeed.pop.HsFloatTipPop
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.ScreenUtil
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.ItemSelectDeviceBinding
import com.xc.sv360.vip.version2.HsSelectDeviceDialog
import com.xc.sv360.vip.version2.interfaces.HsDeviceStateListener

import kotlin.Unit

/**
 * selectDeviceId is the selection state shared by every row; a null isExchange fails both the ==
 * true and == false checks, so rows get the grey border and the default checkbox drawable.
 */
class HsSelectDeviceAdapter(
    private val isExchange: Boolean?,
    private val dialog: HsSelectDeviceDialog?,
    private var selectDeviceId: String?,
    private val deviceList: List<HsDevice>,
    private var mOnSendListener: ((HsDevice) -> Unit)? = null
) : RecyclerView.Adapter<HsSelectDeviceAdapter.HsSelectDeviceHolder>() {
    /**
     * Holds the most recently built tip popup; each tap on an unsupported icon replaces it.
     */
    private var tip: HsFloatTipPop? = null

    /**
     * Read while a row is bound, so it must be set before binding to affect eligibility or reach
     * the nested hub adapters; null makes every device count as usable.
     */
    var mDeviceStateListener: HsDeviceStateListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsSelectDeviceHolder {
        val binding = ItemSelectDeviceBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return HsSelectDeviceHolder(binding)
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    override fun onBindViewHolder(holder: HsSelectDeviceHolder, position: Int) {
        val device = deviceList[position]
        val binding = holder.binding
        with(binding) {
            deviceItemName.text = device.getDeviceName()
            deviceItemId.text = device.getDeviceIdId()
            if (device.isHub()) { //HUB
                deviceItemCb.visibility = View.GONE
                cloudUnSupportIcon.visibility = View.GONE
                deviceItemIpcList.visibility = View.VISIBLE
                deviceItemIcon.setImageResource(R.mipmap.icon_smart_hub)

                // A hub is highlighted when one of its channels is the current selection, but only
                // when isExchange is exactly false.
                if (isSelectIpc(device) && isExchange == false) {
                    rootView.setBackgroundResource(R.drawable.bg_white_stroke_theme_12)
                } else {
                    rootView.setBackgroundResource(R.drawable.bg_grey_stroke_theme_12)
                }

                deviceItemIpcList.layoutManager = LinearLayoutManager(deviceItemName.context,
                    LinearLayoutManager.VERTICAL,false)
                // The nested adapter gets this adapter's current selection; its callback moves the
                // selection to the picked channel and rebinds the whole outer list so the hub
                // borders update too.
                deviceItemIpcList.adapter = HsCloudSelectIpcAdapter(isExchange,dialog,device.getIPCList(), selectDeviceId) {
                    LogUtils.d("通道 == ${GsonUtil.objToJson(it)}")
                    selectDeviceId = it.getIotId()
                    mOnSendListener?.invoke(it)
                    notifyDataSetChanged()
                }.apply {
                    mIpcStateListener = mDeviceStateListener
                }
                // Replaces any click listener left on a recycled view from a single-device row, so
                // tapping a hub row itself does nothing.
                rootView.setOnClickListener {
                }
            } else { //单个设备
                deviceItemIpcList.visibility = View.GONE
                deviceItemIcon.setImageResource(R.drawable.ic_common_camera)

                // Set on every bind because row views are recycled and may still carry another
                // device's checked state.
                deviceItemCb.isChecked = device.getIotId() == selectDeviceId

                if (device.getIotId() == selectDeviceId && isExchange == false) {
                    rootView.setBackgroundResource(R.drawable.bg_white_stroke_theme_12)
                } else {
                    rootView.setBackgroundResource(R.drawable.bg_grey_stroke_theme_12)
                }

                if (isExchange == true) {
                    deviceItemCb.setButtonDrawable(R.drawable.checkbox_selector_agree)
                }

                //未设置监听时视为可用
                var hasIPC = mDeviceStateListener==null||mDeviceStateListener != null &&
                        mDeviceStateListener!!.canUseRedeemCodePackage(device.getDeviceId(), device.channel)

                //判断是否支持当前兑换码需要走分包接口，如果是设备支持套餐， 直接判断设备能否支持套餐即可
                if (device.can_use_cloud_storage==1&&hasIPC) {
                    deviceItemCb.visibility = View.VISIBLE
                    cloudUnSupportIcon.visibility = View.GONE
                    deviceItemCb.setOnClickListener {
                        selectDeviceId = device.getIotId()
                        notifyDataSetChanged()
                        mOnSendListener?.invoke(device)
                        dialog?.dismiss()
                    }
                    rootView.setOnClickListener {
                        selectDeviceId = device.getIotId()
                        notifyDataSetChanged()
                        mOnSendListener?.invoke(device)
                        dialog?.dismiss()
                    }
                } else {
                    deviceItemCb.visibility = View.GONE
                    cloudUnSupportIcon.visibility = View.VISIBLE
                    cloudUnSupportIcon.setOnClickListener {
                        // can_use_cloud_storage of 0 shows the no-cloud-service text; any other
                        // value shows the package text, e.g. 1 when the state listener rejected
                        // the device.
                        tip = if (device.can_use_cloud_storage!=0)  HsFloatTipPop(rootView.context,
                            deviceItemCb.context.getString(R.string.hs_not_support_this_package)
                        ).createPopup() as HsFloatTipPop
                        else HsFloatTipPop(rootView.context,
                            deviceItemCb.context.getString(R.string.hs_not_support_cloud_service)
                        ).createPopup() as HsFloatTipPop

                        // Pixel offsets for the popup, converted from 20dp and 40dp so the
                        // position scales with screen density.
                        val dp20 = ScreenUtil.convertDp2Px(rootView.context,20f)
                        val dp40 = ScreenUtil.convertDp2Px(rootView.context,40f)

                        tip?.showAtAnchorView(binding.cloudUnSupportIcon, 0,
                            4,dp20,-dp40)
                    }
                }
            }
        }
    }

    /**
     * Returns false for a null device or an empty channel list; otherwise true as soon as any
     * channel's iotId equals selectDeviceId.
     */
    private fun isSelectIpc(device: HsDevice?): Boolean {
        if (device?.getIPCList().isNullOrEmpty()) return false
        for (ipcDevice in device?.getIPCList()!!) {
            if (ipcDevice.getIotId() == selectDeviceId) {
                return true
            }
        }
        return false
    }

    inner class HsSelectDeviceHolder(val binding: ItemSelectDeviceBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

    }
}
