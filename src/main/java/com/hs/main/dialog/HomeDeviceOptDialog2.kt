/*
 * Builds a centered, dimmed grid menu for one cached device, choosing entries from the device's
 * sharing, permission, channel, hub and 4G state. getInstance puts the device id, channel and
 * permission list into the arguments. onCreateView looks the device up in HsDeviceCaches, builds a
 * list of HomeMenuDialogItem, reverses it and hands it to an inner Adapter laid out three per row.
 * Taps on an entry's icon or label go to the item callback and dismiss, while the notification
 * switch reports through a second callback and leaves the dialog open. The host can call
 * rollbackNotificationStatus to flip the switch back, which works only while the view binding
 * exists.
 */
package com.hs.main.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.main.R
import com.hs.main.databinding.DialogHomeDeviceOpt2Binding
import com.hs.main.databinding.ItemHomeOptDialogBinding
import com.hs.smart.bean.HomeMenuDialogItem
import com.hs.smart.util.HsDeviceCaches

class HomeDeviceOptDialog2 : DialogFragment() {

    private var mOnItemClick: ((Int) -> Unit)? = null
    /**
     * The first argument is whether the switch view was pressed when it changed, which lets the
     * host tell a user toggle from one made by rebinding; the second is the new checked state.
     */
    private var mOnNotificationSwitchListener: ((Boolean, Boolean) -> Unit)? = null

    /**
     * Kept so rollbackNotificationStatus can reach the adapter after onCreateView; it stays null
     * until then.
     */
    private var mBinding: DialogHomeDeviceOpt2Binding? = null

    fun setOnNotificationSwitchListener(onNotificationSwitchListener: ((Boolean, Boolean) -> Unit)) {
        mOnNotificationSwitchListener = onNotificationSwitchListener
    }

    fun setOnItemClickListener(onItemClick: ((Int) -> Unit)) {
        mOnItemClick = onItemClick
    }

    companion object {
        /**
         * @param deviceId 设备iotId
         * @param channel  摄像头通道号
         */
        @JvmStatic
        fun getInstance(permissionList: List<String>?, deviceId: String, channel: Int):
                HomeDeviceOptDialog2 {
            val dialog = HomeDeviceOptDialog2()
            // The values go into arguments so they survive fragment recreation; the callbacks do
            // not.
            dialog.arguments = bundleOf(
                "permission" to permissionList,
                "device_id" to deviceId,
                "device_channel" to channel
            )
            return dialog
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A dim of 0.55 darkens what lies behind. The width matches the screen, the height
            // wraps the grid, and gravity centers it.
            attributes.dimAmount = 0.55f
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogHomeDeviceOpt2Binding.inflate(inflater, container, false)
        mBinding?.run {
            // If the id is missing or the cache has no device for this id and channel, the
            // returned view has no items and the background has no dismiss handler.
            arguments?.getString("device_id")?.let { deviceId ->
                val device = HsDeviceCaches.getDeviceByIotIdChannel(deviceId,
                    arguments?.getInt("device_channel") ?: -1)
                device?.let {
                    val deviceInfoExt = it.device_info_extend
                    val notificationType = deviceInfoExt?.notification_type
                    // The switch starts on only when the extension exists and notification_type is
                    // exactly 0; any other value or a missing field starts it off.
                    val notificationOn =
                        deviceInfoExt != null && notificationType != null && notificationType == 0
                    val permissionList = arguments?.getStringArrayList("permission") ?: arrayListOf()
                    val data = ArrayList<HomeMenuDialogItem>()
                    // Shared devices get on-top first. Devices with alarm-message permission then
                    // get notification (non-channel only) and alarm messages. Setting follows, and
                    // cloud playback is added when playback is permitted and the device is not a
                    // hub.
                    if (it.isShare()) {
                        //置顶
                        data.add(HomeMenuDialogItem(R.string.hs_common_device_on_top, R.drawable.ic_on_top))
                        if (it.hasAlarmMessagePermission()) {
                            if (!it.isChannel()) {
                                //消息通知
                                data.add(HomeMenuDialogItem(R.string.hs_MsgNotification,R.drawable.ic_notification_off,
                                    notificationOn))
                            }
                            //报警消息
                            data.add(
                                HomeMenuDialogItem(
                                    R.string.hs_alarm_message,
                                    R.drawable.ic_alarm_message
                                )
                            )
                        }
                        //设备设置
                        data.add(
                            HomeMenuDialogItem(
                                R.string.hs_common_setting,
                                R.drawable.ic_setting_stroke_black,
                                !it.isShare() && it.hasNewDeviceVersion()
                            )
                        )
                        if (it.hasPlayBackPermission() && !it.isHub()) {
                            //回放
                            data.add(
                                HomeMenuDialogItem(R.string.hs_cloud_playback, R.drawable.ic_cloud_playback)
                            )
                        }
                    } else {
                        //4G回放
                        if (it.support4G()) {
                            data.add(HomeMenuDialogItem(R.string.hs_cloud_playback, R.drawable.ic_cloud_playback))
                        }
                        //置顶
                        data.add(
                            HomeMenuDialogItem(R.string.hs_common_device_on_top, R.drawable.ic_on_top))
                        if (!it.isChannel()) {
                            //消息通知
                            data.add(
                                HomeMenuDialogItem(
                                    R.string.hs_MsgNotification,
                                    R.drawable.ic_notification_off,
                                    notificationOn
                                )
                            )
                            //设备分享
                            data.add(
                                HomeMenuDialogItem(
                                    R.string.hs_home_share_device,
                                    R.drawable.ic_share_2
                                )
                            )
                        }
                        //报警消息
                        data.add(
                            HomeMenuDialogItem(
                                R.string.hs_alarm_message,
                                R.drawable.ic_alarm_message
                            )
                        )
                        //设备设置
                        data.add(
                            HomeMenuDialogItem(
                                R.string.hs_common_setting,
                                R.drawable.ic_setting_stroke_black,
                                !it.isShare() && it.hasNewDeviceVersion()
                            )
                        )
                        if (it.support4G()) {
                            //充值套餐
                            data.add(
                                HomeMenuDialogItem(R.string.hs_service_4g_charge, R.drawable.ic_charge_4g)
                            )
                        } else {
                            if (!it.isHub()) {
                                //回放
                                data.add(
                                    HomeMenuDialogItem(R.string.hs_cloud_playback, R.drawable.ic_cloud_playback)
                                )
                            }
                        }
                    }
                    // Reversed so the last-added entry comes first. For an owned, non-4G,
                    // non-channel, non-hub device, the six entries become playback, setting,
                    // alarm, share, notification, on-top, filling two rows of three.
                    data.reverse()
                    recyclerView.adapter = Adapter(data)
                    recyclerView.layoutManager =
                        GridLayoutManager(recyclerView.context, 3, RecyclerView.VERTICAL,
                            false).apply {
                            // Every entry takes one of the three spans, so each full row holds
                            // three cells.
                            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                override fun getSpanSize(position: Int): Int {
                                    return 1
                                }
                            }
                        }
                    background.setOnClickListener { dismiss() }
                }
            }
        }
        return mBinding?.root
    }

    /**
     * Flips the stored state of the notification entry and rebinds, so the switch shows the
     * opposite of its current state; it does nothing before onCreateView or when no Adapter is
     * set.
     */
    fun rollbackNotificationStatus() {
        val adapter = mBinding?.recyclerView?.takeIf {
            mBinding != null
        }?.adapter
        if (adapter is Adapter) {
            adapter.rollbackSwitchStatus()
        }
    }

    private inner class Adapter(val menuDialogItem: List<HomeMenuDialogItem>) :
        RecyclerView.Adapter<ViewHolder>() {
        /**
         * Matches entries by their string id, so every notification entry is flipped; a null state
         * counts as off and becomes on.
         */
        fun rollbackSwitchStatus() {
            menuDialogItem.forEach {
                if (it.desId == R.string.hs_MsgNotification) {
                    it.checked = !(it.checked ?: false)
                }
            }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemHomeOptDialogBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false)
            )
        }

        override fun getItemCount(): Int {
            return menuDialogItem.size
        }


        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.run {
                val data = menuDialogItem[position]
                // The notification entry shows a switch in place of the icon.
                if (data.desId == R.string.hs_MsgNotification) {
                    icon.visibility = View.GONE
                    iconContainer.visibility = View.GONE
                    switchNotification.visibility = View.VISIBLE
                    switchNotification.isChecked = data.checked ?: false
                    // The listener is attached after isChecked is set, so the first bind of a
                    // fresh holder does not report; each change is written back to the entry so a
                    // rebind keeps the latest state.
                    switchNotification.setOnCheckedChangeListener { view, isChecked ->
                        data.checked = isChecked
                        mOnNotificationSwitchListener?.invoke(view.isPressed, isChecked)
                    }
                } else {
                    if (data.desId == R.string.hs_common_setting)
                        // For the setting entry, a checked value of true shows the red dot.
                        ivRedDot.visibility = if (data.checked == true) View.VISIBLE else View.GONE
                    icon.setImageResource(data.resId)
                    icon.visibility = View.VISIBLE
                    iconContainer.visibility = View.VISIBLE
                    switchNotification.visibility = View.GONE
                }

                text.setText(data.desId)
                // The icon reports the drawable id while the label reports the string id, so the
                // host receives a different id depending on which part was tapped.
                icon.setOnClickListener {
                    mOnItemClick?.invoke(data.resId)
                    dismiss()
                }
                // Every label gets a tap handler except the one whose string id is
                // hs_alarm_notification.
                if(data.desId != R.string.hs_alarm_notification){
                    text.setOnClickListener {
                        mOnItemClick?.invoke(data.desId)
                        dismiss()
                    }
                }
            }
        }
    }


    private inner class ViewHolder(val binding: ItemHomeOptDialogBinding) :
        RecyclerView.ViewHolder(binding.root)
}
