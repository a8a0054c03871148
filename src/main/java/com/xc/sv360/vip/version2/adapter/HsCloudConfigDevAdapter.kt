/*
 * Drives a RecyclerView of cloud storage configuration rows: an entry whose device id is blank
 * becomes a package summary card, and every other entry becomes a device row. Device rows split
 * into hubs, which nest a second adapter for their cameras, and single cameras, which get a
 * checkbox and a retention-day picker. The rows only read mCurrentConfig and the order. Selection,
 * removal and day changes go out through mConfigCallback, which also supplies the package info.
 * The init block builds dayList before any binding, and that same list is handed to every nested
 * camera adapter.
 */
package com.xc.sv360.vip.version2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.iot.ilop.herospeed.pop.HsFloatTipPop
import com.hs.smart.bean.cloud.HsCloudConfigParam
import com.hs.smart.bean.cloud.HsCloudOrderInfo
import com.hs.smart.bean.cloud.HsCurrentCloudOrder
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.dialog.HsMenuListDialog
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.TimeUtil
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.ItemCloudConfigDeviceBinding
import com.xc.sv360.vip.databinding.ItemCloudConfigInfoBinding
import com.xc.sv360.vip.version2.interfaces.HsCloudConfigDevCallback
import com.xc.sv360.vip.version2.interfaces.HsCloudConfigListener

/**
 * mMaxDay caps the day choices in dayList and is the day count shown when a device has no
 * configured life cycle.
 */
class HsCloudConfigDevAdapter(private val mFragmentManager: FragmentManager?,
                              private var mCurrentConfig: HsCloudConfigParam?,
                              private val  mMaxDay:Int,
                              private var mDeviceList: List<HsDevice>?,
                              private val order: HsCurrentCloudOrder?,
                              private val mConfigCallback:HsCloudConfigDevCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter-wide expand flag. It is set to true the first time any hub is expanded, and the
     * shown code never sets it back to false.
     */
    private var showIpcList:Boolean = false
    /**
     * Holds the most recent explanation popup; each tap on an unsupported icon replaces it.
     */
    private var tip: HsFloatTipPop?=null
    /**
     * Allowed retention day counts as strings, in ascending order. The nested camera adapters
     * share this same list instance.
     */
    val dayList: MutableList<String> = mutableListOf()

    inner class HsCloudInfoViewHolder(val binding: ItemCloudConfigInfoBinding):
        RecyclerView.ViewHolder(binding.root)

    inner class HsCloudDevViewHolder(val binding: ItemCloudConfigDeviceBinding):
        RecyclerView.ViewHolder(binding.root)

    init {
        // Keeps only the fixed day values that do not exceed mMaxDay, in loop order. For mMaxDay =
        // 30 the list is 1, 3, 7, 14, 15, 30; for mMaxDay of 0 or less it stays empty.
        for (i in 1..mMaxDay) {
            if (i == 1 || i == 3 || i == 7 || i == 30 || i == 60 || i == 90 || i == 14 || i == 15) {
                dayList.add(i.toString())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
      // View type 1 is the package info card; any other type inflates a device row.
      return if (viewType == 1) {
            // 云服务信息
          val binding = ItemCloudConfigInfoBinding.inflate(
              LayoutInflater.from(parent.context),parent,false
          )
          HsCloudInfoViewHolder(binding)
        } else {
          // 设备列表holder
          val binding = ItemCloudConfigDeviceBinding.inflate(
              LayoutInflater.from(parent.context),parent,false
          )
          HsCloudDevViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
       // A blank device id marks the placeholder entry for the info card. The !! is reached only
       // when getItemCount reported rows, which needs a non-null list.
       return if (mDeviceList!![position].getDeviceId().isNullOrBlank()) 1 else 2
    }

    override fun getItemCount(): Int {
       return mDeviceList?.size ?: 0
    }

    /**
     * Dispatches on the holder's runtime type rather than re-reading the view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HsCloudDevViewHolder) {
            bindDeviceItemHolder(holder,position)
        } else if (holder is HsCloudInfoViewHolder) {
            bindCloudInfoItemHolder(holder)
        }
    }

    //绑定设备列表item显示
    private fun bindDeviceItemHolder(deviceHolder: HsCloudDevViewHolder, position: Int) {
        if (mDeviceList == null) return
        val device = mDeviceList!![position]
        val binding = deviceHolder.binding
        // Holders are recycled, so the background and texts are reset on every bind.
        binding.rootView.setBackgroundResource(R.drawable.bg_white_radius_12)
        binding.cloudDeviceName.text = device.name
        binding.cloudDeviceId.text = "ID:${device.getDeviceId()}"
        // Hubs and single cameras configure the same row views in different ways.
        if (device.isHub()) {
            bindHubHolder(device,deviceHolder)
        } else {
            bindIpcHolder(device,deviceHolder)
        }

        //云服务不可用，点击icon提示文案
        binding.cloudUnSupportIcon.setOnClickListener {
            // Picks the popup message in priority order: configurations used up for this device,
            // then no cloud storage capability, then the current package not covering this device.
            tip = if (order?.isConfigurationsUsedUpDevice(device.getDeviceId()) == true) {
                HsFloatTipPop(
                    binding.rootView.context,
                    binding.cloudUnSupportIcon.context.getString(R.string.hs_configurations_number_used_up)
                ).createPopup() as HsFloatTipPop
            } else {
                if (device.can_use_cloud_storage == 0) {
                    HsFloatTipPop(
                        binding.rootView.context,
                        binding.cloudUnSupportIcon.context.getString(R.string.hs_not_support_cloud_service)
                    ).createPopup() as HsFloatTipPop
                } else {
                    HsFloatTipPop(
                        binding.rootView.context,
                        binding.cloudUnSupportIcon.context.getString(R.string.hs_not_support_this_package)
                    ).createPopup() as HsFloatTipPop
                }
            }
            //弹窗偏移量
            val dp20 = ScreenUtil.convertDp2Px(binding.rootView.context, 20f)
            // The popup is shown 20dp right of and 40dp above the icon.
            val dp40 = ScreenUtil.convertDp2Px(binding.rootView.context, 40f)
            tip?.showAtAnchorView(
                binding.cloudUnSupportIcon,
                0,
                4,
                dp20,
                -dp40
            )
        }
    }

    //判断IPC显示状态，是否选中或展开ipc列表
    private fun bindIpcHolder(device: HsDevice, deviceHolder: HsCloudDevViewHolder) {
        val binding = deviceHolder.binding
        // Clears any nested camera list left behind by a recycled hub row.
        binding.cloudConfigIpcList.visibility = View.GONE
        binding.cloudConfigIpcList.adapter = null
        binding.cloudDeviceIcon.background = binding.rootView.context.getDrawable(
            R.drawable.ic_common_camera)
        //获取已配置天数
        val lifeCycle =
            mCurrentConfig?.getLifeCycle(device.getDeviceId())?.toInt() ?: 0
        //默认展开IPC列表为false
        binding.cloudIconBgDev.visibility = View.GONE
        //判断IPC可用/不可用显示
        if ((order == null || order.isUnDeviceSupport(device.getDeviceId(),
               device.channel)) &&
            device.cloud_replay != 1 ) {
            binding.cloudUnSupportIcon.visibility = View.VISIBLE
            binding.checkboxDev.visibility = View.GONE
            binding.cloudConfigDays.visibility = View.GONE
            return
        }
        //当前在已配置列表中
        var isConfig = false
        device.getDeviceId()?.let {
            if (mCurrentConfig?.isConfig(it) == true) {//设备已配置
                binding.checkboxDev.isChecked = true
                isConfig = true
                binding.cloudConfigDays.visibility = View.VISIBLE
                binding.cloudConfigDevDays.text = String.format(
                    binding.rootView.context.getString(
                        R.string.hs_cloud_service_served_day_android),
                    mCurrentConfig?.getLifeCycle(it)
                )
            } else {//设备未配置
                binding.checkboxDev.isChecked = false
                isConfig = false
                binding.cloudConfigDays.visibility = View.GONE
                binding.cloudConfigDevDays.text = ""
            }
        }
        //判断当前设备是否可用
        if (device.can_use_cloud_storage == 0) {
            binding.cloudUnSupportIcon.visibility = View.VISIBLE
            binding.checkboxDev.visibility = View.GONE
        } else {
            if (order?.isUnDeviceSupport(device.getDeviceId(),device.channel) == true) {
                //判断超出套餐是否已配置，没配置为不可用
                if (order.isConfigurationsUsedUpDevice(device.getDeviceId())) {
                    if (isConfig) {
                        binding.cloudUnSupportIcon.visibility = View.GONE
                        binding.checkboxDev.visibility = View.VISIBLE
                    } else {
                        binding.cloudUnSupportIcon.visibility = View.VISIBLE
                        binding.checkboxDev.visibility = View.GONE
                    }
                } else {
                    binding.cloudUnSupportIcon.visibility = View.VISIBLE
                    binding.checkboxDev.visibility = View.GONE
                }
            } else {
                binding.cloudUnSupportIcon.visibility = View.GONE
                binding.checkboxDev.visibility = View.VISIBLE
            }
        }
        // Checking asks the callback whether another device may be added and undoes the check if
        // not. Unchecking removes the configuration and hides the days row.
        binding.checkboxDev.setOnClickListener {
            if (binding.checkboxDev.isChecked) {
                if (mConfigCallback != null && mConfigCallback.canAddMore()) {
                    addConfig(
                        device, binding.cloudConfigDays,
                        binding.cloudConfigDevDays, binding.rootView.context
                    )
                } else {//已达到最大选中数
                    binding.checkboxDev.isChecked = false
                }
            } else {//移除当前数据
                mConfigCallback?.removeConfig(device,false, isConfig)
                binding.cloudConfigDays.visibility = View.GONE
            }
        }
        binding.cloudConfigDays.setOnClickListener {
            // Preselects the current life cycle, or mMaxDay when none is set. If that value is not
            // in dayList, index 0 stays selected; for example, life cycle 10 with choices 1, 3, 7
            // preselects "1".
            var defaultSelect = 0
            var selectDay = mCurrentConfig?.getLifeCycle(device.getDeviceId())?.toInt() ?: 0
            if (selectDay == 0) selectDay = mMaxDay
            for (i in dayList.indices) {
                if (dayList[i] == selectDay.toString()) {
                    defaultSelect = i
                    break
                }
            }
            // Without a FragmentManager the picker is not shown at all.
            mFragmentManager?.let {
                HsMenuListDialog(dayList,defaultSelect) { index,text ->
                    if (isConfig) {//设备已配置
                        // Choosing fewer days than the bind-time life cycle needs confirmation.
                        // For example, going from 30 to "7" calls onConfigCheck with true, and the
                        // days and label change only if the listener reports true.
                        if (dayList[index].toInt() < lifeCycle) {//减少天数
                            mConfigCallback?.onConfigCheck(object :HsCloudConfigListener{
                                override fun onConfigCheck(config: Boolean) {
                                    if (config) {//点击确定
                                        mConfigCallback?.setConfigDays(device,dayList[index],false)
                                        binding.cloudConfigDevDays.text =
                                            String.format(binding.rootView.context.getString(
                                                R.string.hs_cloud_service_served_day_android),
                                                dayList[index]
                                            )
                                    }
                                }
                            },true)
                        } else {//增加天数
                            // Keeping or raising the day count is applied at once with no
                            // confirmation.
                            mConfigCallback?.setConfigDays(device,dayList[index],false)
                            binding.cloudConfigDevDays.text =
                                String.format(binding.rootView.context.getString(
                                    R.string.hs_cloud_service_served_day_android),
                                    dayList[index]
                                )
                        }
                    } else {
                        // A device that was not configured at bind time takes any chosen day count
                        // directly.
                        mConfigCallback?.setConfigDays(device,dayList[index],false)
                        binding.cloudConfigDevDays.text =
                            String.format(binding.rootView.context.getString(
                                R.string.hs_cloud_service_served_day_android),
                                dayList[index]
                            )
                    }
                }.show(it,"")
            }
        }
    }

    //判断Hub接入IPC显示状态,是否展开ipc列表
    private fun bindHubHolder(device: HsDevice, deviceHolder: HsCloudDevViewHolder) {
        val binding = deviceHolder.binding
        // Hub rows have no checkbox or day picker of their own; selection happens per camera in
        // the nested adapter.
        binding.cloudConfigDays.visibility = View.GONE
        binding.checkboxDev.visibility = View.GONE
        binding.cloudUnSupportIcon.visibility = View.GONE
        binding.cloudConfigIpcList.layoutManager = LinearLayoutManager(binding.rootView.context)
        // A fresh nested adapter is built on every bind and gets the shared dayList reference.
        binding.cloudConfigIpcList.adapter = HsCloudConfigIpcAdapter(
            mCurrentConfig, mMaxDay, mFragmentManager,
            device.getIPCList(), order, mConfigCallback
        ).apply {
            dayList = this@HsCloudConfigDevAdapter.dayList
        }
        binding.cloudDeviceIcon.background = binding.rootView.context.getDrawable(
            R.mipmap.icon_smart_hub)
        // For csp_order_type 1 the camera list is always expanded and has no toggle.
        if (order?.order_info?.csp_order_type == 1) {
            binding.cloudIconBgDev.visibility = View.GONE
            binding.cloudConfigIpcList.visibility = View.VISIBLE
        } else {
            binding.cloudIconBgDev.visibility = View.VISIBLE
            binding.cloudIconBgDev.setOnClickListener {
                // The toggle follows the list's current visibility. Collapsing clears only the
                // device flag, not the adapter-wide one.
                if (binding.cloudConfigIpcList.visibility == View.GONE) {
                    device.showIpcList = true
                    showIpcList = true
                    binding.cloudIconBgDev.background = binding.rootView.context.getDrawable(
                        R.drawable.ic_list_up_icon
                    )
                    binding.cloudConfigIpcList.visibility = View.VISIBLE
                } else {
                    device.showIpcList = false
                    binding.cloudIconBgDev.background = binding.rootView.context.getDrawable(
                        R.drawable.ic_list_down_icon
                    )
                    binding.cloudConfigIpcList.visibility = View.GONE
                }
            }
            // Restores the expanded state on rebind only when both this hub's flag and the
            // adapter-wide flag are true.
            if (device.showIpcList && showIpcList) {
                binding.cloudIconBgDev.background = binding.rootView.context.getDrawable(
                    R.drawable.ic_list_up_icon
                )
                binding.cloudConfigIpcList.visibility = View.VISIBLE
            } else {
                binding.cloudIconBgDev.background = binding.rootView.context.getDrawable(
                    R.drawable.ic_list_down_icon
                )
                binding.cloudConfigIpcList.visibility = View.GONE
            }
        }
    }

    //设备配置判断
    private fun addConfig(device: HsDevice,
                          layout: ConstraintLayout,dayText:TextView,ctx:Context) {
        // Registers the device with the callback first, then shows the days row. The label uses
        // the existing life cycle, or mMaxDay when it is 0; with no config and mMaxDay 90 it reads
        // 90 days.
        mConfigCallback?.addConfig(device,false)
        layout.visibility = View.VISIBLE
        val day = mCurrentConfig?.getLifeCycle(device.getDeviceId())?.toInt() ?: 0
        val textDay = if (day == 0) mMaxDay else day
        dayText.text =
            String.format(ctx.getString(R.string.hs_cloud_service_served_day_android), textDay.toString())
    }

    /**
     * Fills the card only when the callback exposes packageInfo; otherwise the views keep their
     * inflated state.
     */
    private fun bindCloudInfoItemHolder(cloudInfoHolder: HsCloudInfoViewHolder) {
        val binding = cloudInfoHolder.binding
        mConfigCallback?.packageInfo?.let { info ->
            binding.rootView.visibility = View.VISIBLE
            // A channel count of "0" is shown as the infinity sign. storage_max "0" is shown the
            // same way below.
            binding.serviceRoughNumber.text = if (info.channel_num == "0") {
                String.format(binding.rootView.context.getString(R.string.hs_hub_device_amount_android),"\u221E")
            } else {
                String.format(binding.rootView.context.getString(R.string.hs_hub_device_amount_android),info.channel_num)
            }
            binding.serviceRoughSpace.text = if (info.storage_max == "0") {
                "\u221EGB"
            } else {
                info.storage_max + "GB"
            }
            binding.serviceRoughDays.text = String.format(binding.rootView.context.getString(R.string.hs_max_days_storage_android),info.life_cycle)
            if (info.csp_order_type == 1) {
                binding.serviceDeviceId.visibility = View.VISIBLE
                // Channel-based orders show a 1-based channel suffix: channel 0, or a null
                // channel, shows as "-CH1".
                if (info.isChannelBaseOrder) {
                    binding.serviceDeviceId.text = binding.rootView.context.getString(R.string.hs_deviceID) + "：" +
                            info.device_id + "-CH" + ((info.channel ?: 0) + 1)
                } else {
                    binding.serviceDeviceId.text = binding.rootView.context.getString(R.string.hs_deviceID) + "：" + info.device_id
                }
            } else {
                binding.serviceDeviceId.visibility = View.GONE
            }
            // Start and end times are multiplied by 1000 (seconds to milliseconds) before being
            // formatted as yyyy.MM.dd.
            binding.serviceEffectiveTime.text = binding.rootView.context.getString(R.string.hs_cloud_effective) + "：" +
                    TimeUtil.stampToTime(1000L * info.order_start_time, "yyyy.MM.dd") + "-" +
                    TimeUtil.stampToTime(1000L * info.order_end_time,"yyyy.MM.dd")
            binding.serviceDays.text = binding.rootView.context.getString(R.string.hs_rest_days) + "：" +
                    String.format(binding.rootView.context.getString(R.string.hs_cloud_service_served_day_android),info.else_service_day)
            // A pay_type of "1" gets the free trial title. Other orders are titled by day count
            // when csp_order_type is 1, and by storage size otherwise.
            if (info.pay_type == "1") {
                binding.serviceTitleTv.text =
                    binding.rootView.context.getString(R.string.hs_free_trial_package)
            } else {
                if (info.csp_order_type == 1) {
                    binding.serviceTitleTv.text = String.format(binding.rootView.context.getString(R.string.hs_days_cloud_recording_android),info.life_cycle) +
                            "  " + info.version_name
                } else {
                    val space = if (info.storage_max == "0") binding.rootView.context.getString(R.string.hs_cloud_storage_infinite) else info.storage_max + "GB"
                    binding.serviceTitleTv.text = space + "  " + info.version_name
                }
            }
        }
    }
}
