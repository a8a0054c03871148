/*
 * Builds the home device list: it may post the cached list first, then fetches devices, attaches
 * 4G package records and hub channel lists, and stores and posts the result. requestDeviceListTask
 * only wraps requestDeviceListWork as a block for the view model to launch. The steps run one
 * after another: cache read, device fetch, two 4G record lookups, hub channel fetch, then a JSON
 * cache write under the same key that was read first. Results reach the screen through
 * currentShownDeviceListMD and the device cache through HsDeviceCaches.
 */
package com.hs.main.home

import android.content.Context

import com.hs.http.LongSeHttp
import com.hs.smart.bean.device.HomeDeviceListItem
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.response.cloudservice.Hs4gOrder
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.SPUtils
import com.hs.smart.util.StringUtil
import com.hs.smart.util.TimeUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * The work MainActivityViewModel.requestDeviceList launches.
 */
fun requestDeviceListTask(
    context: Context?,
    showLocalDevice: Boolean,
    viewModel: MainActivityViewModel,
    netError: Boolean
): suspend CoroutineScope.() -> Unit = { viewModel.requestDeviceListWork(context, showLocalDevice, netError) }

/**
 * 请求设备列表
 */
private suspend fun MainActivityViewModel.requestDeviceListWork(
    context: Context?,
    showLocalDevice: Boolean,
    netError: Boolean
) = coroutineScope {
    // With a null context the cache step is skipped and the network path always runs.
    context?.apply {
        val localList = SPUtils.getInstance(context).getString("key_device_list_caches", "")
        // The cached list is shown only when the caller asks for it and the cache is non-empty, so
        // the screen fills before the network answers.
        if (localList != null && localList != "" && showLocalDevice) {
            val homeDeviceList = parseUserList(localList)
            val deviceList = ArrayList<HsDevice>()
            homeDeviceList.forEach {
                it.conversionChannelList()
                deviceList.add(it.device)
            }
            currentShownDeviceListMD.postValue(homeDeviceList)
            HsDeviceCaches.updateDeviceList(deviceList)
            if (netError) {
                // On a known network error the cached list is left as the final result and no
                // request is made.
                return@coroutineScope
            }
        }
    }
    // The block is awaited at once, so this fetch runs in sequence, not in parallel with later
    // steps.
    val data = async {
        hsDeviceListDeferred(this@requestDeviceListWork)
    }.await()
    HsDeviceCaches.updateDeviceList(data)
    val DeviceList = ArrayList<HomeDeviceListItem>()
    // 需要请求车卡的设备ICCID集合
    val hsDevice4GIccIdList = ArrayList<String>()
    val hsDevice4GFullIccIdList = ArrayList<String>()
    data.forEach {
        // Only non-shared devices with support4G exactly true take part; a null support4G counts
        // as false.
        if (!it.isShare() && it.support4G() == true) {
            it.device_info_extend?.iccid?.apply {
                hsDevice4GFullIccIdList.add(this)
                // The shortened ICCID is kept only if non-empty, while the full ICCID is always
                // kept for the second lookup.
                val carICCID = StringUtil.getIccId(this)!!
                if (carICCID.isNotEmpty()) {
                    hsDevice4GIccIdList.add(carICCID)
                }
            }
        }
    }

    // Each lookup is skipped and yields null when its ICCID list is empty.
    val record4Gs = if (hsDevice4GIccIdList.isEmpty()) {
        null
    } else {
        async {
            carListDeferred(this@requestDeviceListWork, hsDevice4GIccIdList)
        }.await()
    }

    val record4GFullICCIDs = if (hsDevice4GFullIccIdList.isEmpty()) {
        null
    } else {
        async {
            iccidDeferred(this@requestDeviceListWork, hsDevice4GFullIccIdList)
        }.await()
    }
    // Records from the full-ICCID lookup are merged into the short-ICCID result, so one list is
    // matched per device below.
    if (null != record4GFullICCIDs) {
        record4Gs?.addAll(record4GFullICCIDs)
    }

    // 需要请求 Hub 下的 IPC 的集合
    val hubIdList = ArrayList<String>()

    data.forEach { device ->
        val deviceListItem = HomeDeviceListItem(device)
        // 如果是 Hub
        if (device.isHub()) {
            // A hub with a null id is queued as an empty string; its channels are filled in after
            // the per-device loop.
            hubIdList.add(device.getDeviceId() ?: "")
        } else {
            deviceListItem.mChannelJson = GsonUtil.objToJson(listOf(device))
            deviceListItem.addIPC(device)
        }
        // 加载4G车企套餐信息和试用状态
        if (device.support4G() == true && record4Gs != null && record4Gs.isNotEmpty()) {
            // Platform records overwrite the 4G fields outright, while other records only fill
            // fields still null, so a matching platform record wins whatever its position in the
            // list.
            record4Gs.forEach { license ->
                if (license.is4GPlatform()) {
                    // Platform records are matched on the shortened ICCID; other records are
                    // matched on the full ICCID.
                    val carICCID = StringUtil.getIccId(device.device_info_extend?.iccid)
                    if (license.iccid == carICCID) {
                        val endTime =
                            (TimeUtil.timeToStamp(license.packageEndTime, "yyyy-MM-dd HH:mm:ss") / 1000)
                        val order = Hs4gOrder(license.status, endTime.toString(), license.networkStatus)
                        deviceListItem.device.apply {
                            state4G = license.status
                            endTime4G = endTime.toString()
                        }
                        deviceListItem.order4gPackage = order
                    }
                } else if (license.iccid == device.device_info_extend?.iccid) {
                    // A null day count counts as 0 days, so the end time becomes the current time.
                    val daySum = license.sum_day ?: 0

                    // Example: 2 days gives now plus 172,800,000 ms, then divided by 1000 to whole
                    // seconds.
                    val endTime = (System.currentTimeMillis() + daySum * (24 * 60 * 60 * 1000L)) / 1000
                    // 状态 5 记为 1，状态 6 记为 2，其余保持不变
                    val status = if (license.status == 5) {
                        1
                    } else if (license.status == 6) {
                        2
                    } else {
                        license.status
                    }
                    val order = Hs4gOrder(status, endTime.toString(), license.networkStatus)
                    if (deviceListItem.device.state4G == null) {
                        deviceListItem.device.state4G = status
                    }
                    if (deviceListItem.device.endTime4G == null) {
                        deviceListItem.device.endTime4G = endTime.toString()
                    }
                    if (deviceListItem.device.is_trial == null) {
                        deviceListItem.device.is_trial = license.is_trial
                    }
                    if (deviceListItem.order4gPackage == null) {
                        deviceListItem.order4gPackage = order
                    }
                }
            }
        }
        DeviceList.add(deviceListItem)
    }

    // 多IPC的 调用接口 查询多IPC集合非空
    if (hubIdList.isNotEmpty()) {
        // One request covers every queued hub; on failure no channels are attached and the hubs
        // stay in the list without them.
        val hubResponse = LongSeHttp.getHubIpcList(hubIdList).await()
        val hubResponseList = if (hubResponse.success()) hubResponse.data else null
        hubResponseList?.forEach { hubIpcListResponse ->
            DeviceList.forEach { deviceListItem ->
                val hubId = deviceListItem.device.getDeviceId()
                // Each returned hub is matched to list items by device id; an empty channel list
                // leaves the item unchanged.
                if (hubId == hubIpcListResponse.device_id) {
                    if (null != hubIpcListResponse.channel_list && hubIpcListResponse.channel_list!!.isNotEmpty()) {
                        hubIpcListResponse.channel_list?.forEach { device ->
                            device.is_master = deviceListItem.device.is_master
                            // Channels of an offline hub get status 0 whatever the server
                            // reported.
                            if (!deviceListItem.device.isOnLine()) {
                                device.status = 0
                            }
                            // 已 Hub 设备 id 作为hostDeviceId
                            device.setHostDeviceId(deviceListItem.device.getDeviceId())
                        }
                        // For hubs the channel JSON holds the channel list, where other devices
                        // hold a one-item list of themselves.
                        deviceListItem.mChannelJson =
                            GsonUtil.objToJson(hubIpcListResponse.channel_list!!)
                        deviceListItem.ipcList.addAll(hubIpcListResponse.channel_list!!)
                        // 判断是否需要展开 IPC 列表
                        val content = if (context != null) {
                            SPUtils.getInstance(context)
                                .getString("key_expand_ipc_list", "")!!
                        } else {
                            ""
                        }
                        // The stored string is searched for the id text anywhere in it, so
                        // expansion state persists across refreshes.
                        val expand = content.contains(deviceListItem.device.getDeviceId().toString())
                        deviceListItem.setExpandIPCListEnable(expand)
                        if (expand) {
                            deviceListItem.expandIPCList()
                        } else {
                            deviceListItem.shrinkIPCList()
                        }
                    }
                }
            }
        }
    }

    // The full list is saved under the key read at the start, so the next call with
    // showLocalDevice can show it.
    val deviceListJson = GsonUtil.objToJson(DeviceList)

    context?.run {
        SPUtils.getInstance(this).put("key_device_list_caches", deviceListJson)
    }
    currentShownDeviceListMD.postValue(DeviceList)
}
