/*
 * Holds app-wide, in-memory device and session state in one singleton: the account's device list,
 * where hubs carry channel cameras in their IPC lists, plus flags for payment, scanning,
 * notifications and UI. Lookups walk each top-level device first and then its children, and
 * getDeviceByIotId falls back to parsing a JSON copy kept in SharedPreferences. Mutators edit
 * matching entries in place and clear areContentsTheSame so they read as changed. Lookups on the
 * live list find nothing until updateDeviceList has run, because the private list starts empty and
 * only that method fills it.
 */
package com.hs.smart.util

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hs.smart.bean.cloud.HsCloudConfigDevice
import com.hs.smart.bean.common.HsAccountInfo
import com.hs.smart.bean.device.HomeDeviceListItem
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.device.HsDeviceBindResult
import com.hs.smart.bean.device.HsDeviceConfig
import com.hs.smart.bean.device.HsSimpleDeviceInfo
import com.hs.smart.bean.response.LongSeCountry
import com.hs.smart.log.LogUtils

/**
 * 设备信息缓存
 * @property cacheSSid 缓存的wifi名称
 */
object HsDeviceCaches {
    var mLongSeCountryWrapper = null as ArrayList<LongSeCountry>?
    var mRefreshDeviceCloudService = null as Boolean?

    var mPayTimeOut = null as Boolean?
    var mPayResultCode = null as Int?

    var mPayResultOrderId = null as Int?
    var mPayResultMsg = null as String?

    var scanResultCode = null as HsDeviceBindResult?
    var scanSimpleDeviceInfo = null as HsSimpleDeviceInfo?
    var channelBound = null as String?
    var cacheSSid: String? = null

    private var mDeviceWifiLevel: Int? = null
    var osChannelPushToken = "" as String?
    var dialogContentCenter = true
    var mAccountInfo: HsAccountInfo? = null

    /**
     * 当前Home页面的方向，1为竖屏，2为横屏
     */
    private var mOrientation = 1

    /**
     * 当前账号下的所有设备列表
     */
    private var mDeviceList: MutableList<HsDevice> = ArrayList()
    var mToActivationCloudDevice: HsDevice? = null

    /**
     * 展开的HUB列表
     */
    private val mExpandIPChub = ArrayList<String>()

    var notificationType = -1
    var notificationTime = -1
    var notificationDeviceId: String? = null
    var notificationDeviceChannel: Int? = null
    var notificationAlarmId: String? = null
    var paypalPlaySuccess: Boolean? = null
    var usePaypalInStripe: Boolean? = null
    var mIsStripePaying: Boolean? = null


    /**
     * 是否在展示聚焦设备的指引图
     */
    private var showGuide1 = false
    fun getShowGuide1():Boolean{
        return showGuide1
    }
    fun setShowGuide1(show:Boolean) {
        showGuide1 = show
    }
    fun getMExpandIPChub(): List<String> {
        return mExpandIPChub;
    }

    /**
     * Falls back to -100 while no level has been stored, including after setCacheWifiLevel(null).
     */
    fun getCacheWifiLevel():Int{
        if(mDeviceWifiLevel==null){
            return -100
        }
        return mDeviceWifiLevel!!

    }
    fun setCacheWifiLevel(level:Int?){
        mDeviceWifiLevel = level
    }

    var mNetMobile: Int = 1
    fun setNetMobile(mo:Int){
        mNetMobile = mo
    }

    /**
     * Exposes the same list instance that updateDeviceList clears and refills, so a caller holding
     * this reference sees later updates rather than a snapshot.
     */
    val deviceList: List<HsDevice>
        /**
         * 获取所有设备列表
         */
        get() = mDeviceList

    /**
     * Children are searched only under a top-level device whose id matches; for a hub with a real
     * channel (not null and not -1) the child must match both id and channel. For example, hub "A"
     * with channel 2 returns its child with id "A" and channel 2; if no child matches, the search
     * moves on and may end with null. For a non-hub, or when the channel is null or -1, the
     * top-level device itself is returned.
     */
    fun getDeviceByIotIdChannel(iotId: String?, channel: Int?):HsDevice?{
        for (device in mDeviceList) {
            if (device.getDeviceId() == iotId) {
                if (device.isHub()&&channel != null&&channel!=-1) {
                    for (ipcDevice in device.getIPCList()) {
                        if (ipcDevice.getDeviceId() == iotId && channel == ipcDevice.channel) {
                            return ipcDevice
                        }
                    }
                } else {
                    return device
                }
            }
        }
        return null
    }
    /**
     * Returns the first hub whose id matches, or null; non-hub devices with the same id are
     * skipped.
     */
    fun getHubDevice(deviceId: String?):HsDevice?{
        var result: HsDevice? = null
        for (device in mDeviceList) {
            if (device.isHub()&&device.getDeviceId() == deviceId) {
                result = device
                break
            }
        }
        return  result
    }
    /**
     * Checks each device and then its children before moving to the next device, returning the
     * first hit. Only when the live list has no match does it fall back to the SharedPreferences
     * copy, which also yields null when context is null.
     */
    fun getDeviceByIotId(iotId: String?, context: Context?): HsDevice? {
        for (device in mDeviceList) {
            if (device.getDeviceId() == iotId || device.getDeviceId() == iotId) {
                return device
            } else {
                for (ipcDevice in device.getIPCList()) {
                    if (ipcDevice.getDeviceId() == iotId || ipcDevice.getDeviceId() == iotId) {
                        return ipcDevice
                    }
                }
            }
        }
        return getDeviceFromSp(iotId, context)
    }

    /**
     * 解析设备列表数据
     *
     *
     *
     * @param userListJson 设备列表的json
     * @return -- 设备列表
     */
    private fun parseUserList(userListJson: String): List<HomeDeviceListItem> {
        val json = Gson()

        // The anonymous TypeToken subclass keeps the generic element type that a class literal
        // would lose to erasure, so Gson builds HomeDeviceListItem objects rather than maps.
        val deviceList: List<HomeDeviceListItem> = json.fromJson<List<HomeDeviceListItem>>(userListJson, object : TypeToken<List<HomeDeviceListItem?>?>(){}.type)

        return deviceList
    }

    /**
     * 从 SharedPreference 中获取己缓存的设备列表
     *
     * @param iotId --设备的iotId
     * @param context -- 上下文
     * @return -- 设备信息
     */
    private fun getDeviceFromSp(iotId: String?, context: Context?): HsDevice? {
        if (context != null) {
            val deviceListCache = SPUtils.getInstance(context).getString("key_device_list_caches", "")
            // A missing key yields the "" default, so both null and empty skip parsing and the
            // method returns null.
            if (deviceListCache != null && "" != deviceListCache) {
                //解析设备列表数据
                val userDeviceList = parseUserList(deviceListCache)
                //获取设备
                val deviceList: MutableList<HsDevice> = ArrayList()
                for (item in userDeviceList) {
                    // Each item is converted before its device is read. The stored JSON is parsed
                    // again on every call and the result is not kept.
                    item.conversionChannelList()
                    deviceList.add(item.device)
                }
                //获取设备
                for (device in deviceList) {
                    if (device.getDeviceId() == iotId || device.getDeviceId() == iotId) {
                        return device
                    } else {
                        for (ipcDevice in device.getIPCList()) {
                            if (ipcDevice.getDeviceId() == iotId || ipcDevice.getDeviceId() == iotId) {
                                return ipcDevice
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * 刷新针对设备的消息通知类型
     *
     * @param deviceId --设备的id
     * @param type -- 消息通知类型
     */
    fun setMessageNotificationType(deviceId: String?, type: Int) {
        // Unlike the lookups, this does not stop at the first hit; every matching device or
        // channel is updated. A match without device_info_extend is skipped by continue.
        for (device in mDeviceList) {
            if (device.getDeviceId() == deviceId || device.getDeviceId() == deviceId) {
                val deviceExtend = device.device_info_extend ?: continue
                deviceExtend.notification_type = type
            } else {
                for (ipcDevice in device.getIPCList()) {
                    if (ipcDevice.getDeviceId() == deviceId || ipcDevice.getDeviceId() == deviceId) {
                        val deviceExtend = ipcDevice.device_info_extend ?: continue
                        deviceExtend.notification_type = type
                    }
                }
            }
        }
    }

    /**
     * 有绑定摄像头 |有绑定HUB(有绑定的通道设备)
     */
    fun hasBindShelfDevice(): Boolean {
        if (mDeviceList.size ==0) {
            return false
        }
        for (device in mDeviceList) {
            //不是分享的设备&&(不是HUB||HUB下有通道设备)
            if (!device.isShare()&&(!device.isHub() || device.getIPCList().size > 0)) {
                return true
            }
        }
        return false
    }

    var isCallingActivity = false

    /**
     * 设置是否是页面跳转
     *
     * @param isCallingActivity 是否页面跳转
     */
    fun setIsCallingActivity(isCallingActivity: Boolean) {
        HsDeviceCaches.isCallingActivity = isCallingActivity
    }

    /**
     * 获取是否是页面跳转
     *
     * @return 是否页面跳转
     */
    fun getIsCallingActivity(): Boolean {
        return isCallingActivity
    }

    private var refreshLocalList = false

    /**
     * 设置刷新设备列表的标记
     */
    fun setRefreshLocal(isRefresh: Boolean) {
        refreshLocalList = isRefresh
    }

    /**
     * 是否在刷新本地列表
     */
    fun isRefreshLocalList(): Boolean {
        return refreshLocalList
    }

    fun setMOrientation(orientation: Int) {
        mOrientation = orientation
    }

    val orientation: Int
        get() = mOrientation

    /**
     * Starts at 0 and only grows through increaseVersion; nothing here resets it.
     */
    private var mVersion = 0
    /**
     * 获取当前版本
     */
    val version: Int
        get() = mVersion

    /**
     * 增加版本号
     */
    fun increaseVersion() {
        mVersion++
    }

    /**
     * 是否可以申请权限
     */
    private var mCanCheckPermission = true

    /**
     * 是否可以申请权限
     */
    fun canCheckPermission(): Boolean {
        return mCanCheckPermission
    }

    fun setCanCheckPermission(canCheck: Boolean) {
        mCanCheckPermission = canCheck
    }


    /**
     * 设备配置缓存
     */
    private var mDeviceConfigList = ArrayList<HsDeviceConfig>()
    /**
     * 设备配置缓存
     */
    private var mCurrentDeviceConfig: HsDeviceConfig? = null

    /**
     * 添加一个设备配置到缓存
     */
    fun addDeviceConfigCache(config: HsDeviceConfig) {
        mCurrentDeviceConfig = config
    }

    /**
     * 获取设备配置
     *
     */
    fun getDeviceConfigFromCache(deviceId: String): HsDeviceConfig {
        return if (mCurrentDeviceConfig != null) {
            mCurrentDeviceConfig!!
        } else HsDeviceConfig()
    }

    /**
     * 获取设备名称
     */
    fun getDeviceNameFromCache(deviceId: String): String? {
        // Searches top-level devices and their children in the same order as getDeviceByIotId, but
        // never consults SharedPreferences, and returns "-" rather than null when nothing matches.
        for (device in mDeviceList) {
            if (device.getDeviceId() == deviceId || device.getDeviceId() == deviceId) {
                return device.name
            } else {
                device.getIPCList().forEach {
                    if (it.getDeviceId() == deviceId || it.getDeviceId() == deviceId) {
                        return it.name
                    }
                }
            }
        }
        return "-"
    }

    /**
     * 设置设备为离线
     */
    fun setDeviceOffLine(deviceId: String) {
        // Only top-level devices are checked, so a hub channel is not set offline here. Status 0
        // is written to the first match, which is then flagged for refresh through
        // setDeviceCanRefresh.
        for (device in mDeviceList) {
            if (device.getDeviceId() == deviceId) {
                device.status = 0
                setDeviceCanRefresh(deviceId)
                break
            }
        }
    }

    /**
     * Hub channels must match both id and channel, while a standalone device matches by id alone,
     * ignoring channel. A null cloud_storage_info is skipped by the safe call, but the entry is
     * still flagged as changed.
     */
    fun setDeviceFreeCloudState(deviceId: String?, channel: Int?) {
        for (device in mDeviceList) {
            if (device.isHub()) {
                for (ipcDevice in device.getIPCList()) {
                    if (ipcDevice.getDeviceId() == deviceId && ipcDevice.channel == channel) {
                        ipcDevice.cloud_storage_info?.can_claim_free_package = 0
                        ipcDevice.areContentsTheSame = false
                    }
                }
            } else {
                if (device.getDeviceId() == deviceId) {
                    device.cloud_storage_info?.can_claim_free_package = 0
                    device.areContentsTheSame = false
                }
            }
        }
    }

    fun setDeviceCloudState(deviceId: String?, channel: Int?, config: Boolean) {
        for (device in mDeviceList) {
            if (device.isHub()) {
                for (ipcDevice in device.getIPCList()) {
                    if (ipcDevice.getDeviceId() == deviceId && ipcDevice.channel == channel) {
                        ipcDevice.cloud_replay = if (config) 1 else 0
                        ipcDevice.areContentsTheSame = false
                    }
                }
            } else {
                if (device.getDeviceId() == deviceId) {
                    device.cloud_replay = if (config) 1 else 0
                    device.areContentsTheSame = false
                }
            }
        }
    }


    /**
     * A null list changes nothing. Every cached device is tested against every entry, with the
     * same hub and standalone matching rules as setDeviceCloudState.
     */
    fun setDeviceChannelCloudState(configDeviceList: List<HsCloudConfigDevice>?, config: Boolean) {
        for (device in mDeviceList) {
            if (configDeviceList != null) {
                for(configDevice in configDeviceList){
                    if (device.isHub()) {
                        for (ipcDevice in device.getIPCList()) {
                            if (ipcDevice.getDeviceId() == configDevice.device_id && ipcDevice.channel == configDevice.channel) {
                                ipcDevice.cloud_replay = if (config) 1 else 0
                                LogUtils.d("云存配置 修改缓存通道设备 ${configDevice.device_id}_${configDevice.channel} 状态为${ipcDevice.cloud_replay} ")
                                ipcDevice.areContentsTheSame = false
                            }
                        }
                    } else {
                        if (device.getDeviceId() == configDevice.device_id) {
                            device.cloud_replay = if (config) 1 else 0
                            LogUtils.d("云存配置 修改缓存单机设备 ${configDevice.device_id} 状态为${device.cloud_replay} ")
                            device.areContentsTheSame = false
                        }
                    }
                }
            }

        }
    }

    /**
     *  4G设备的订阅状态修改
     */
    fun setDevice4GState(deviceId: String?, state: Int, extendMill:Long) {
        // Matches by id only, so every channel of a hub sharing that id is updated.
        for (device in mDeviceList) {
            if (device.isHub()) {
                for (ipcDevice in device.getIPCList()) {
                    if (deviceId == ipcDevice.getDeviceId()) {
                        ipcDevice.state4G = state
                        ipcDevice.areContentsTheSame = false
                        // The stored end time is parsed as a Long, with null taken as 0, then
                        // extended and stored back as text. For example, "1000" with extendMill
                        // 500 becomes "1500", and null becomes "500".
                        ipcDevice.endTime4G = ((ipcDevice.endTime4G?.toLong() ?: 0L)+extendMill).toString()
                    }
                }
            } else {
                if (deviceId == device.getDeviceId()) {
                    device.state4G = state
                    device.areContentsTheSame = false
                    device.endTime4G = ((device.endTime4G?.toLong() ?: 0L)+extendMill).toString()
                }
            }
        }
    }

    /**
     * 设置设备需要刷新
     */
    fun setDeviceCanRefresh(deviceId: String) {
        for (device in mDeviceList) {
            if (device.getDeviceId() == deviceId) {
                device.areContentsTheSame = false
                break
            }
        }
    }

    /**
     * 更新设备信息
     * [mDeviceList] 包含了自己的设备和别人分享的设备
     */
    fun updateDeviceList(newDeviceList: List<HsDevice>) {
        // The list is refilled in place rather than replaced, so the instance exposed by
        // deviceList stays the same.
        mDeviceList.clear()
        mDeviceList.addAll(newDeviceList)
    }

    /**
     * 获取一体机的设备信息
     */
    fun getDeviceByIccId(iccId: String?): HsDevice {
        // Spaces are stripped from the input before comparing. Hubs are matched only through their
        // channels, never through their own iccid.
        for (_device in mDeviceList) {
            if (_device.isHub()) {
                for (ipcDevice in _device.getIPCList()) {
                    // With a null iccId, both sides can be null, so the first entry lacking
                    // device_info_extend or an iccid is returned.
                    if (iccId?.replace(" ", "") == ipcDevice.device_info_extend?.iccid) {
                        return ipcDevice
                    }
                }
            } else {
                if (iccId?.replace(" ", "") == _device.device_info_extend?.iccid) {
                    return _device
                }
            }
        }
        // Returns an empty HsDevice rather than null when nothing matches, so callers cannot test
        // for null.
        return HsDevice()
    }
}
