/*
 * Lists devices for a single-choice picker, checking the row whose getIotId() equals
 * selectDeviceId. Each row decides from can_use_cloud_storage, and from mIpcStateListener's
 * redeem-code check when that listener is set, whether the device can be chosen. Choosable rows
 * get click handlers, and the others show an icon that opens a tip popup. Choosing a row updates
 * selectDeviceId, rebinds all rows, hands the device to mOnSendListener and dismisses the dialog.
 */
package com.xc.sv360.vip.version2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.iot.ilop.herospeed.pop.HsFloatTipPop
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.util.ScreenUtil
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.ItemSelectIpcBinding
import com.xc.sv360.vip.version2.HsSelectDeviceDialog
import com.xc.sv360.vip.version2.interfaces.HsDeviceStateListener

/**
 * 我的 -云服务 选择设备 recyclerView
 */
internal class HsCloudSelectIpcAdapter(
    private val isExchange :Boolean?,
    private val dialog: HsSelectDeviceDialog?,
    private val deviceList: List<HsDevice>,
    private var selectDeviceId: String?,
    private var mOnSendListener: ((data: HsDevice) -> Unit)? = null
) : RecyclerView.Adapter<HsCloudSelectIpcAdapter.SelectDeviceHolder>() {

    /**
     * When null, every device passes the redeem-code check. When set, it is asked once per device
     * with the device id and channel.
     */
    var mIpcStateListener: HsDeviceStateListener? = null // 云兑换码使用状态监听

    /**
     * Holds the most recently created tip popup, which each icon tap replaces.
     */
    private var tip: HsFloatTipPop? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectDeviceHolder {
        return SelectDeviceHolder(
            ItemSelectIpcBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    override fun onBindViewHolder(holder: SelectDeviceHolder, position: Int) {
        val dev = deviceList[position] // bean 设备
        with(holder.viewBinding){
            //如果是兑换云服务就使用cb_agree选中样式
            if (isExchange == true){
                cloudConfigIpcCb.setButtonDrawable(R.drawable.checkbox_selector_agree)
            }
            cloudConfigIpcCb.setChecked(dev.getIotId() == selectDeviceId)
            // The divider under the row is hidden only for the last device.
            if (position == deviceList.size - 1) {
                cloudConfigIpcLine1.visibility = View.GONE
            } else {
                cloudConfigIpcLine1.visibility = View.VISIBLE
            }
            //设备名称
            cloudSelectName.text = dev.getDeviceName()
            //第几个通道id
            cloudSelectId.text = "CH${(dev.channel ?: 0) + 1}"

            // 还是显示原有的样式吧 不能用的话不显示
            val use_redeem_code = mIpcStateListener == null || mIpcStateListener!!.canUseRedeemCodePackage(dev.getDeviceId(), dev.channel)

            // A row can be chosen only if can_use_cloud_storage is exactly 1 and the redeem-code
            // check passes. Otherwise the checkbox is replaced by the unsupported icon.
            if (dev.can_use_cloud_storage==null ||
                dev.can_use_cloud_storage!=1 ||
                    !use_redeem_code
            ) { // 0 不支持云服务 或者 不支持当前兑换码
                cloudConfigIpcCb.visibility = View.GONE
                cloudUnSupportIcon.visibility = View.VISIBLE

                cloudUnSupportIcon.setOnClickListener {
                    // A value of 0 shows the no-cloud-service text. Any other value, such as 1
                    // with a failed redeem-code check, or null, shows that this package is not
                    // supported.
                    when (dev.can_use_cloud_storage) {
                        0 -> tip = HsFloatTipPop(rootView.context, cloudUnSupportIcon.context.getString(R.string.hs_not_support_cloud_service)).createPopup() as HsFloatTipPop
                        else -> tip = HsFloatTipPop(rootView.context, cloudUnSupportIcon.context.getString(R.string.hs_not_support_this_package)).createPopup() as  HsFloatTipPop
                    }

                    tip?.apply {
                        // The popup offsets are pixels converted from 20 and 40 dp, so they scale
                        // with screen density.
                        val dp20 = ScreenUtil.convertDp2Px(rootView.context, 20f)
                        val dp40 = ScreenUtil.convertDp2Px(rootView.context, 40f)
                        showAtAnchorView(cloudUnSupportIcon, 0, 4, dp20, -dp40)
                    }
                }
            }else{
                cloudConfigIpcCb.visibility = View.VISIBLE
                cloudUnSupportIcon.visibility = View.GONE

                cloudConfigIpcCb.setOnClickListener {
                    // The id is stored before notifyDataSetChanged, so the rebind moves the check
                    // mark to this device before the listener runs and the dialog closes.
                    selectDeviceId = dev.getIotId()
                    notifyDataSetChanged()
                    mOnSendListener?.invoke(dev)
                    // 关闭当前选择设备窗口
                    dialog?.dismiss()
                }
                rootView.setOnClickListener {
                    selectDeviceId = dev.getIotId()
                    notifyDataSetChanged()
                    mOnSendListener?.invoke(dev)
                    // 关闭当前选择设备窗口
                    dialog?.dismiss()
                }
            }
        }

    }


    inner class SelectDeviceHolder(val viewBinding: ItemSelectIpcBinding) : RecyclerView.ViewHolder(viewBinding.rootView)

}
