/*
 * Holds one camera device or channel record read from server data and adapts it to the player's
 * IDevice interface. Player callbacks read identity, credentials, stream, lens and playback window
 * from the fields here. The setters store the chosen playback type, stream and times in fields
 * marked with @Expose(serialize = false, deserialize = false). Credentials, device type, owner and
 * online state can fall back to a parent record fetched from DeviceCaches by master_device_id, so
 * their results depend on what that cache holds. Capability checks read flag or bitmask integers,
 * and areContentsTheSame compares the values a device row shows.
 */
package com.hs.smart.bean

import android.text.TextUtils
import com.hs.smart.bean.device.HsDevicePictureInfo
import com.google.gson.annotations.Expose
import com.fenlenia.lsplat.hsplayer.IDevice
import com.fenlenia.lsplat.hsplayer.TVideoFile
import com.hs.smart.log.LogUtils
import com.hs.smart.util.DeviceCaches
import java.io.Serializable
import java.util.Calendar
import java.util.Locale

/**
 * clone uses Object.clone, which is shallow, so a copy shares the capability, info, shadow and
 * list objects with the source.
 */
class LongSeDevice : IDevice, Serializable, Cloneable {
    var device_id: String? = null

    var iot_id: String? = null
    var cate_id: String? = null
    var shadow: LongSeDeviceShadow? = null

    /* 通道号 */
    var channel: Int = -1
    var channel_name: String? = null
    var channel_model: String? = null
    var device_model: String? = null
    var product_model: String? = null
    var channel_picture: HsDevicePictureInfo? = null
    var device_info: LongSeDeviceInfo? = null
    var device_name: String? = null
    var device_status: Int? = null
    var device_owner: String? = null
    var channel_info: LongSeDeviceInfo? = null
    var can_use_cloud_storage: Int? = null
    var use_cloud_storage: Int? = null
    var device_picture: HsDevicePictureInfo? = null
    var master_status: Int? = null
    var master_capability: LongSeDeviceCapability? = null
    var channel_capability: LongSeDeviceCapability? = null
    /**
     * An empty list makes isChildDevice return true, and that decides which branch isOnline takes.
     */
    var device_list: List<LongSeDevice> = ArrayList()
    var is_master: Int? = null

    // 设备分享权限，1：直播，2：点播，3：糖果 ,4:资讯 5:设备视频
    var share_permission: List<String>? = null
    var permission: String? = null
    var local_user: String? = null
        get() {
            return getParentDevice()?.local_user ?: field
        }
    var local_pwd: String? = null
        get() {
            return getParentDevice()?.local_pwd ?: field
        }
    var device_info_extend: HsDeviceInfoExtend? = null

    // 主设备的id，这个主设备可能是nvr也可能是通道1的ipc
    @Expose(serialize = false, deserialize = false)
    var master_device_id: String? = null

    /**
     * Stays null until setPlaybackType runs, and hsPlayerPlaybackFileType then falls back to the
     * capability mask.
     */
    @Expose(serialize = false, deserialize = false)
    private var mPlaybackType: Int? = null

    /**
     * Zero means no start has been chosen; hsPlaybackStartTime replaces it with today's midnight
     * on first read.
     */
    @Expose(serialize = false, deserialize = false)
    private var mPlaybackStartTime // ms
            : Long = 0

    @Expose(serialize = false, deserialize = false)
    private var mPlaybackPlayTime: Long = 0

    // 默认流畅
    @Expose(serialize = false, deserialize = false)
    private var mCurrentRate = 1

    // 默认子码流
    @Expose(serialize = false, deserialize = false)
    private var mCurrentStream = 1

    /**
     * Reported to the player both as the port and as the lens index.
     */
    var streamIndex = 0
    override fun hsPlayerDevicePlatformId(): String? {
        return device_id
    }


    override fun clone(): Any {
        return super.clone()
    }

    override fun hsPlayerDevicePlatform(): Int {
        return 1
    }

    override fun hsPlayerDeviceSerialNumber(): String? {
        return device_id
    }

    override fun hsPlayerDeviceChannel(): Int {
        // The stored channel is zero-based for the player, so channel 0 is sent as 1 and the
        // default -1 as 0.
        return channel + 1
    }

    override fun hsPlayerDeviceIP(): String {
        return ""
    }

    override fun hsPlayerDevicePort(): Int {
        return streamIndex
    }

    override fun hsPlayerDeviceAccount(): String {
        return getParentDevice()?.local_user ?: local_user.orEmpty()
    }

    override fun hsPlayerDevicePassword(): String {
        return getParentDevice()?.local_pwd ?: local_pwd.orEmpty()
    }

    // 3: NVR, 1: IPC
    override fun hsPlayerDeviceType(): Int {
        // The match is case-sensitive on "NVR" and uses the parent's model first, then this
        // record's channel_model rather than device_model; for example, a parent model "XX-NVR"
        // gives 3.
        return if ((getParentDevice()?.device_model ?: channel_model ?: "")
                .contains("NVR")
        ) 3 else 1
    }

    override fun hsPlayerPlaybackFileType(): Int {
        // Fallback order: explicit type, then the channel's recording-type mask, then 4.
        val fileType = mPlaybackType ?: channel_capability?.supportedRecordingTypes ?: 4
        LogUtils.d("hsPlayerPlaybackFileType(): $fileType")
        return fileType
    }

    fun setPlaybackType(playbackType: Int) {
        mPlaybackType = playbackType
    }

    override fun hsPlayerStream(): Int {
        return mCurrentStream
    }

    fun setCurrentStream(currentStream: Int) {
        mCurrentStream = currentStream
        LogUtils.d(deviceNickName + " setCurrentStream(" + currentStream + ": Int)")
    }

    override fun hsPlaybackTimeZone(): Int {
        val calendar = Calendar.getInstance(Locale.getDefault())
        // Returns seconds east of UTC including daylight saving; UTC+8 gives 28800000 ms / 1000 =
        // 28800.
        return (calendar[Calendar.ZONE_OFFSET] + calendar[Calendar.DST_OFFSET]) / 1000
    }

    fun setHSPlaybackStartTime(playbackStartTime: Long) {
        mPlaybackStartTime = playbackStartTime
    }

    fun setHSPlaybackPlayTime(playbackPlayTime: Long) {
        mPlaybackPlayTime = playbackPlayTime
    }

    override fun hsPlaybackStartTime(): Long {
        // When no start is set, it becomes today's midnight in the default zone and is kept, so
        // later calls return that same day even after the date changes.
        if (mPlaybackStartTime == 0L) {
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            mPlaybackStartTime = calendar.timeInMillis
        }
        return mPlaybackStartTime
    }

    // 当天开始时间后一天减一秒
    override fun hsPlaybackEndTime(): Long {
        // Reads the field directly rather than through hsPlaybackStartTime. Start plus 86,400,000
        // − 1,000 ms gives 23:59:59 of that day, and it tracks today only after
        // hsPlaybackStartTime has filled a zero start.
        return mPlaybackStartTime + 24 * 3600 * 1000 - 1000
    }

    override fun hsPlaybackPlayTime(): Long {
        return mPlaybackPlayTime
    }

    override fun hsPlaybackEventId(): String {
        return ""
    }

    override fun hsPlayLens(): Int {
        LogUtils.d("hsPlayLens:$streamIndex")
        return streamIndex
    }

    val supportStream: List<Int>
        get() {
            // Stream 0 is always listed, while 1 and 2 need their flag to be exactly 1. With no
            // capability the list is [0], unlike supportBD, which treats a missing flag as
            // supported.
            val supportList = ArrayList<Int>()
            supportList.add(0)
            val capability = channel_capability
            if (capability != null) {
                if (capability.BDSupport == 1) {
                    supportList.add(1)
                }
                if (capability.thirdStreamSupport == 1) {
                    supportList.add(2)
                }
            }
            return supportList
        }

    val deviceStatus: Int?
        get() = device_status

    fun setDeviceStatus(deviceStatus: Int) {
        device_status = deviceStatus
    }

    val deviceModel: String
        get() = device_model ?: channel_model ?: ""

    fun setLocalPwd(pwd: String) {
        local_pwd = pwd
    }

    fun setLocalUser(user: String) {
        local_user = user
    }

    fun setDeviceModel(dModel: String) {
        device_model = dModel
    }

    fun setProductModel(pModel: String) {
        product_model = pModel
    }

    /**
     * 列表中的额名称就是设备昵称，如果没有昵称则是通道备注，如果都没有就是序列号
     */
    val deviceNickName: String
        get() {
            // Falls back from name to channel name to id, giving "" when all three are null.
            return device_name ?: channel_name ?: device_id ?: ""
        }

    fun setDeviceName(deviceName: String) {
        device_name = deviceName
    }

    /**
     * 获取小图标
     *
     * @return 小图标
     */
    val deviceImageUrl: String?
        get() {
            return device_picture?.small_icon
        }

    fun getDeviceBigImageUrl(): String? {
        return device_picture?.icon
    }

    fun setDeviceBigImageUrl(url: String) {
        device_picture?.icon = url
    }

    fun getParentDevice(): LongSeDevice? {
        // A null or empty master id means no parent; otherwise the cache is queried with it as an
        // iot id. Every caller here uses a safe call, so a cache miss behaves like having no
        // parent.
        return if (TextUtils.isEmpty(master_device_id)) {
            null
        } else DeviceCaches.getInstance().getDeviceBeanByIotId(master_device_id)
    }

    fun setParentDevice(device: LongSeDevice) {
        // Stores the other record's deviceId, which is "" when its device_id is null.
        master_device_id = device.deviceId
    }

    fun isChildDevice(): Boolean {
        // Returns true exactly when device_list is empty.
        return device_list.isNullOrEmpty()
    }

    fun isSameDevice(device: LongSeDevice?): Boolean {
        // Matches on id and channel together; a null argument always yields false because channel
        // is a non-null Int.
        return device_id == device?.deviceId && device?.channel == channel
    }

    /**
     * 是否在线
     */
    val isOnline: Boolean
        get() {
            // IPCs, NVRs and records with sub-devices are online only when master_status is 1. All
            // others need the cached parent to be online (checked recursively) and device_status
            // 1, so they are offline when no parent is found.
            return if (this.isNormalIPC() || isNvrDevice() || !isChildDevice()) {
                val masterStatus = master_status
                masterStatus != null && masterStatus == 1
            } else {
                val parentDevice = getParentDevice()
                parentDevice?.isOnline == true && device_status == 1
            }
        }

    /**
     * 是否分享的隔壁家IPC
     */
    val isShare: Boolean
        get() {
            // With a master id, only a cached parent whose is_master is 0 makes this shared; a
            // missing parent gives false. Without one, the record's own is_master must be 0.
            if (master_device_id != null) {
                val parentDevice = getParentDevice()
                if (parentDevice?.is_master == 0) {
                    return true
                }
            } else {
                if (is_master == null) {
                    return false
                }
                if (is_master == 0) {
                    return true
                }
            }
            return false
        }

    /**
     * 是否在休眠
     */
    fun sleeping(): Boolean {
        // If channel_capability is present it alone decides, and master_capability is not
        // consulted even when the channel flags are off.
        if (this.channel_capability != null) {
            if (channel_capability?.hibernateSupport == 1 && channel_capability?.hibernateStatus == 1) {
                return true
            }
        } else {
            if (master_capability == null) {
                return false
            }
            if (master_capability?.hibernateSupport == 1 && master_capability?.hibernateStatus == 1) {
                return true
            }
        }
        return false
    }

    /**
     * 帮定的是否有云存储
     */
    val isOpenVip: Boolean
        get() = !(can_use_cloud_storage == 1 && use_cloud_storage == 0) && can_use_cloud_storage == 1

    fun supportMoveDetectRecord(): Boolean {
        // supportedRecordingTypes is a bitmask read by the six methods below; for example, 6
        // (binary 110) passes the time-plan and manual-alarm checks but not the motion check. A
        // missing capability always gives false.
        val types = channel_capability?.supportedRecordingTypes ?: return false
        return (types and 1) == 1
    }

    fun supportTimePlanRecord(): Boolean {
        val types = channel_capability?.supportedRecordingTypes ?: return false
        return (types and 2) == 2
    }

    fun supportManualAlarmRecord(): Boolean {
        val types = channel_capability?.supportedRecordingTypes ?: return false
        return (types and 4) == 4
    }

    fun supportHumanDetectRecord(): Boolean {
        val types = channel_capability?.supportedRecordingTypes ?: return false
        return (types and 8) == 8
    }

    fun supportCarDetectRecord(): Boolean {
        val types = channel_capability?.supportedRecordingTypes ?: return false
        return (types and 0x10) == 0x10
    }

    fun supportPetDetectRecord(): Boolean {
        val types = channel_capability?.supportedRecordingTypes ?: return false
        return (types and 0x200) == 0x200
    }

    fun supportAlarmSound(): Boolean {
        return channel_capability?.alarmSoundSupport == 1
    }

    fun supportWarmingLamp(): Boolean {
        return channel_capability?.warningLampSupport == 1
    }

    fun supportInterCom(): Boolean {
        return channel_capability?.intercomSupport == 1
    }

    fun supportHibernate(): Boolean {
        return channel_capability?.hibernateSupport == 1
    }

    // 未知时默认支持
    fun supportBD(): Boolean {
        // Unlike the other flags, a missing capability or missing flag counts as supported.
        val bdSupport = channel_capability?.BDSupport
        return bdSupport == null || bdSupport == 1
    }

    fun supportThirdStream(): Boolean {
        return channel_capability?.thirdStreamSupport == 1
    }

    fun supportPTZSupport(): Boolean {
        return channel_capability?.ptzSupport == 1
    }

    fun supportZoomControl(): Boolean {
        return channel_capability?.zoomControlSupport == 1
    }

    fun supportFocusControl(): Boolean {
        return channel_capability?.focusControlSupport == 1
    }

    fun supportManualAlarm(): Boolean {
        return channel_capability?.manualAlarmSupport == 1
    }

    fun supportScreenFlipping(): Boolean {
        return channel_capability?.screenFlippingSupport == 1
    }

    fun supportWhiteLight(): Boolean {
        return channel_capability?.whiteLightSupport == 1
    }

    fun supportMovingTrack(): Boolean {
        return channel_capability?.movingTrackSupport == 1
    }

    fun supportHumanoidTrack(): Boolean {
        return channel_capability?.humanoidTrackSupport == 1
    }

    fun hasPlayBackPermission(): Boolean {
        // Only the string "2" grants playback; a null list gives false.
        return share_permission?.contains("2") == true
    }

    fun needForceUpgrade(): Boolean {
        // NVR records read device_info and all others read channel_info; a missing info object
        // gives false.
        return if (isNvrDevice()) {
            val needForce = device_info?.need_force_upgrade
            needForce == 1
        } else {
            val needForce = channel_info?.need_force_upgrade
            needForce == 1
        }
    }

    val isUpgrading: Boolean
        get() = if (isNvrDevice()) {
            val upgradeStatus = device_info?.upgrade_status
            upgradeStatus == 2
        } else {
            val upgradeStatus = channel_info?.upgrade_status
            upgradeStatus == 2
        }

    fun setUpgrading(upgrading: Boolean) {
        // Status 2 marks upgrading and 0 clears it. Nothing is written when the chosen info object
        // is null, so isUpgrading then stays false.
        val status = if (upgrading) 2 else 0
        if (isNvrDevice()) {
            device_info?.upgrade_status = status
        } else {
            channel_info?.upgrade_status = status
        }
    }

    val battery: Int?
        get() {
            return device_info?.batteryLevel
        }

    val isCharging: Boolean
        get() = false

    fun supportWifi(): Boolean {
        // network_method is a bitmask shared by the three methods below: 1 Wi-Fi, 2 4G, 4 wired.
        // For example, 5 passes the Wi-Fi and wired checks, and a missing value gives false.
        val method = device_info_extend?.network_method ?: return false
        return (method and 1) == 1
    }

    fun support4G(): Boolean {
        val method = device_info_extend?.network_method ?: return false
        return (method and 2) == 2
    }

    fun supportWired(): Boolean {
        val method = device_info_extend?.network_method ?: return false
        return (method and 4) == 4
    }

    /* 读取参数 */
    val uniqueId: String
        get() = iot_id ?: deviceId + "_" + channel

    val channelNo: Int
        get() {
            return channel
        }

    var deviceId: String
        get() = device_id ?: ""
        set(deviceId) {
            device_id = deviceId
        }

    fun isShowAdvs(): Boolean {
        // True when cloud storage is available but not in use, including when use_cloud_storage is
        // null.
        return can_use_cloud_storage == 1 && use_cloud_storage != 1
    }

    val isBatteryDevice: Boolean
        get() = device_info_extend?.is_battery_powered == 1

    val productModel: String
        get() = product_model ?: ""

    var cloudStorageStatus: Int
        get() = use_cloud_storage ?: 0
        set(use_cloud_storage) {
            this.use_cloud_storage = use_cloud_storage
        }

    val deviceList: List<LongSeDevice>
        /**
         * 子设备信息列表
         */
        get() {
            return device_list
        }

    fun isNvrDevice(): Boolean {
        // Case-insensitive match on this record's own device_model. This differs from
        // hsPlayerDeviceType, which checks the parent's model or channel_model for uppercase "NVR"
        // only.
        return device_model?.lowercase()?.contains("nvr") == true
    }

    fun isNvrIPC(): Boolean {
        // Depends on the cache lookup; with no cached parent the result is false.
        return getParentDevice()?.device_model?.lowercase()?.contains("nvr") == true
    }

    fun isNormalIPC(): Boolean {
        return device_model?.lowercase()?.contains("ipc") == true
    }

    val deviceOwner: String
        get() = device_owner ?: getParentDevice()?.device_owner ?: ""

    fun hasNewDeviceVersion(): Boolean {
        // Upgrade status 1 is read as a new version being available, while isUpgrading treats 2 as
        // in progress.
        if (device_info?.upgrade_status == 1) {
            return true
        }
        return false
    }

    var rate: Int
        get() = mCurrentRate
        set(rate) {
            mCurrentRate = rate
        }

    @Expose(serialize = false, deserialize = false)
    private var tVideoFileList: List<TVideoFile>? = null

    var videoFileList: List<TVideoFile>?
        get() = tVideoFileList
        set(videoList) {
            tVideoFileList = videoList
        }

    val deviceWifiSignal: Int
        get() = device_info_extend?.wifi_signal ?: 0

    val device4gSignal: Int
        get() = device_info_extend?.signal_4g ?: 0

    fun areContentsTheSame(device: LongSeDevice): Boolean {
        // Compares only what a device row shows, so channel is ignored. isOnline may query the
        // cache for both records. The upgrade fields always come from device_info, even for
        // non-NVR records whose upgrade state lives in channel_info.
        return deviceId == device.deviceId &&
                isOnline == device.isOnline &&
                deviceNickName == device.deviceNickName &&
                isOpenVip == device.isOpenVip &&
                device_info?.upgrade_status == device.device_info?.upgrade_status &&
                device_info?.need_force_upgrade == device.device_info?.need_force_upgrade &&
                battery == device.battery &&
                deviceWifiSignal == device.deviceWifiSignal &&
                device4gSignal == device.device4gSignal
    }

}
