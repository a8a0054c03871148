/*
 * Shows one row per device in mDeviceList for choosing which devices a cloud storage configuration
 * covers and how many days each one keeps. On bind, each row gets its name and channel label, and
 * either an unsupported icon or a checkbox, chosen from order and the device's own fields. Current
 * state comes from mCurrentConfig. Checkbox and day-picker clicks pass changes to mConfigCallback
 * and update the row's text directly. The caller must fill dayList before any day picker opens,
 * and the single tip field holds the most recently created popup for all rows.
 */
package com.xc.sv360.vip.version2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.iot.ilop.herospeed.pop.HsFloatTipPop
import com.hs.smart.bean.cloud.HsCloudConfigParam
import com.hs.smart.bean.cloud.HsCurrentCloudOrder
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.dialog.HsMenuListDialog
import com.hs.smart.util.ScreenUtil
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.ItemCloudConfigIpcBinding
import com.xc.sv360.vip.version2.interfaces.HsCloudConfigDevCallback
import com.xc.sv360.vip.version2.interfaces.HsCloudConfigListener

/**
 * mMaxDay is the fallback day count shown or preselected whenever a device's life cycle reads as
 * zero or null.
 */
class HsCloudConfigIpcAdapter(
    private val mCurrentConfig: HsCloudConfigParam?,
    private val mMaxDay: Int,
    private val mFragmentManager: FragmentManager?,
    private var mDeviceList: MutableList<HsDevice>,
    private val order: HsCurrentCloudOrder?,
    val mConfigCallback: HsCloudConfigDevCallback?
) : RecyclerView.Adapter<HsCloudConfigIpcAdapter.HsCloudIpcViewHolder>() {
    /**
     * All rows share this one field, and each icon click replaces it with a new popup.
     */
    private var tip:HsFloatTipPop? = null
    /**
     * Entries are compared as strings with a day count and parsed with toInt when chosen, so each
     * must be a decimal integer string.
     */
    var dayList: MutableList<String> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsCloudIpcViewHolder {
        val binding =
            ItemCloudConfigIpcBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HsCloudIpcViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDeviceList.size
    }

    override fun onBindViewHolder(holder: HsCloudIpcViewHolder, position: Int) {
        val device = mDeviceList[position]
        holder.binding.run {
            // A null or empty name falls back to getDeviceName().
            cloudDeviceName.text =
                if (device.name != null && device.name!!.isNotEmpty()) device.name else device.getDeviceName()

            if (position == 0) {
                cloudConfigIpcLine1.visibility = View.GONE
            }
            cloudUnSupportIcon.setOnClickListener {
                // Messages are checked in order: the device's used-up configurations come first,
                // then can_use_cloud_storage equal to 0, and otherwise the package-not-supported
                // text.
                tip = if (null != order && order.isConfigurationsUsedUpDevice(device.getDeviceId())) {
                    HsFloatTipPop(
                        rootView.context,
                        cloudUnSupportIcon.context.getString(R.string.hs_configurations_number_used_up)
                    ).createPopup() as HsFloatTipPop?
                }else if (device?.can_use_cloud_storage != null && device?.can_use_cloud_storage == 0){
                    HsFloatTipPop(
                        rootView.context,
                        cloudUnSupportIcon.context.getString(R.string.hs_not_support_cloud_service)
                    ).createPopup() as HsFloatTipPop?
                }else{
                    HsFloatTipPop(
                        rootView.context,
                        cloudUnSupportIcon.context.getString(R.string.hs_not_support_this_package)
                    ).createPopup() as HsFloatTipPop?
                }
                // Both offsets are converted from dp to pixels, and the vertical one is passed
                // negated.
                val offsetX = ScreenUtil.convertDp2Px(rootView.context, 20f)
                val offsetY = ScreenUtil.convertDp2Px(rootView.context, 40f)
                tip?.showAtAnchorView(cloudUnSupportIcon, 0, 4, offsetX, -offsetY);
            }
            // A zero-based channel is shown one higher, with null treated as 0, so channel 2 reads
            // "CH3".
            cloudDeviceId.text = "CH" + ((device.channel ?: 0) + 1)
            //如果共享过来的设备不显示配置
            if ((device.isShare() || order == null || order.isUnDeviceSupport(
                    device.getDeviceId(),
                    device.channel
                )) && (device?.cloud_replay == null || device?.cloud_replay != 1)
            ) {
                cloudUnSupportIcon.visibility = View.VISIBLE
                cloudConfigIpcCb.visibility = View.GONE
                cloudConfigIpcDays.visibility = View.GONE
                daysIpcTv.text = ""
                cloudConfigIpcDays.setOnClickListener(null)
                // Returning here clears the day text and skips setting both click listeners for this row.
                return
            }
            // This is captured once per bind, and the day picker later compares a new choice
            // against it to detect a reduction; a null life cycle gives 0.
            val servedDayAtBind =
                if (mCurrentConfig?.getLifeCycle(device) != null) mCurrentConfig?.getLifeCycle(
                    device
                )?.toInt() ?: 0 else 0
            // The listeners below use this bind-time snapshot, not the checkbox's live state.
            val isConfiged = mCurrentConfig?.isConfig(device) == true
            if (isConfiged) {
                cloudConfigIpcCb.isChecked = true
                cloudConfigIpcDays.visibility = View.VISIBLE
                daysIpcTv.text =
                    String.format(
                        rootView.context.getString(R.string.hs_cloud_service_served_day_android),
                        mCurrentConfig?.getLifeCycle(device)
                    )
            } else {
                cloudConfigIpcCb.isChecked = false
                cloudConfigIpcDays.visibility = View.GONE
                daysIpcTv.text = ""
            }
            // Only can_use_cloud_storage equal to 0 forces the icon outright. An unsupported order
            // reaches this point only when cloud_replay is 1. There, a configured device on a
            // used-up order keeps its checkbox so it can still be unchecked, while other
            // unsupported cases show the icon.
            if (device?.can_use_cloud_storage == null || device?.can_use_cloud_storage != 0) {
                if (order != null && order.isUnDeviceSupport(
                            device.getDeviceId(),
                            device.channel
                        )
                ) {
                    if (order.isConfigurationsUsedUpDevice(device.getDeviceId())) {
                        if (isConfiged) {
                            cloudUnSupportIcon.visibility = View.GONE
                            cloudConfigIpcCb.visibility = View.VISIBLE
                        } else {
                            cloudUnSupportIcon.visibility = View.VISIBLE
                            cloudConfigIpcCb.visibility = View.GONE
                        }
                    } else {
                        cloudUnSupportIcon.visibility = View.VISIBLE
                        cloudConfigIpcCb.visibility = View.GONE
                    }
                } else {
                    cloudUnSupportIcon.visibility = View.GONE
                    cloudConfigIpcCb.visibility = View.VISIBLE
                }
            } else {
                cloudUnSupportIcon.visibility = View.VISIBLE
                cloudConfigIpcCb.visibility = View.GONE
            }
            cloudConfigIpcCb.setOnClickListener {
                // The click has already toggled isChecked when this runs, so true means the user
                // has just checked the box.
                if (cloudConfigIpcCb.isChecked) {
                    val config =
                        mConfigCallback != null && mConfigCallback?.canAddMore() == true
                    // If there is no callback or canAddMore() returns false, the check is undone
                    // below and nothing is added.
                    if (config) {
                        mConfigCallback?.addConfig(device, true)
                        cloudConfigIpcDays.visibility = View.VISIBLE
                        // the served days are read again after the config has been added
                        val servedDay = mCurrentConfig?.getLifeCycle(device)?.toInt() ?: 0
                        // A device with no served days yet shows the maximum, so with mMaxDay 30
                        // and servedDay 0 the text shows 30.
                        val tipDay =
                            if (servedDay == 0) mMaxDay else servedDay
                        daysIpcTv.text =
                            String.format(
                                rootView.context.getString(R.string.hs_cloud_service_served_day_android),
                                tipDay.toString()
                            )
                    } else {
                        cloudConfigIpcCb.isChecked = false
                    }
                } else {
                    // The bind-time isConfiged is passed, so a device added since the last bind is
                    // reported as not configured at bind.
                    mConfigCallback?.removeConfig(device, true, isConfiged)
                    cloudConfigIpcDays.visibility = View.GONE
                }
            }
            cloudConfigIpcDays.setOnClickListener {
                if (mFragmentManager != null) {
                    // Unlike servedDayAtBind, this is read when the picker opens, so it reflects
                    // any setConfigDays made since binding.
                    val servedDay = if (mCurrentConfig?.getLifeCycle(device) != null) mCurrentConfig?.getLifeCycle(device)?.toInt() ?: 0 else 0
                    var selectId = 0
                    val preselectedDay =
                        if (servedDay == 0) {
                            mMaxDay
                        } else
                            servedDay
                    // This looks up the preselected day's index in dayList. If nothing matches,
                    // selectId stays 0 and the first entry is preselected.
                    for (i in dayList.indices) {
                        if (dayList[i] == preselectedDay.toString()) {
                            selectId = i
                            break
                        }
                    }
                    HsMenuListDialog(dayList, selectId) { id: Int, _: String ->
                        if (isConfiged) {
                            // For a device configured at bind, picking fewer days than
                            // servedDayAtBind first goes through onConfigCheck. Days and text
                            // change only if the listener gets true. For example, bound at 30,
                            // picking "7" asks first, while picking "30" or "90" applies at once.
                            if (dayList[id].toInt() < servedDayAtBind) {
                                mConfigCallback?.onConfigCheck(object :
                                    HsCloudConfigListener {
                                    override fun onConfigCheck(config: Boolean) {
                                        if (config) {
                                            mConfigCallback?.setConfigDays(
                                                device,
                                                dayList[id],
                                                true
                                            )
                                            daysIpcTv.text =
                                                String.format(
                                                    rootView.context.getString(R.string.hs_cloud_service_served_day_android),
                                                    dayList[id]
                                                )
                                        }
                                    }
                                }, true)
                            } else {
                                mConfigCallback?.setConfigDays(device, dayList[id], true)
                                daysIpcTv.text =
                                    String.format(
                                        rootView.context.getString(R.string.hs_cloud_service_served_day_android),
                                        dayList[id]
                                    )
                            }
                        } else {
                            // A device not configured at bind has no reduction check, so the
                            // chosen days apply directly.
                            mConfigCallback?.setConfigDays(device, dayList[id], true)
                            daysIpcTv.text =
                                String.format(
                                    rootView.context.getString(R.string.hs_cloud_service_served_day_android),
                                    dayList[id]
                                )
                        }
                    }.show(mFragmentManager, "")
                }
            }
        }
    }

    /**
     * The holder only keeps the generated binding, which onBindViewHolder uses for every view
     * lookup.
     */
    inner class HsCloudIpcViewHolder(val binding: ItemCloudConfigIpcBinding) :
        RecyclerView.ViewHolder(binding.rootView)

}
