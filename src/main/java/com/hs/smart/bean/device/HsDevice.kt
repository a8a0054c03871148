/*
 * Holds one device record whose fields carry identity, status, version, cloud-storage and
 * capability data, and derives from them the yes/no answers and numbers that screens and the
 * player ask for. Several setters clear the areContentsTheSame flag, so a caller can tell whether
 * any tracked field changed since it last set the flag to true. A hub or NVR record also keeps an
 * in-memory list of child HsDevice entries, which clone() copies for hubs. Through the IDevice
 * overrides, the playback window, stream, lens, channel and serial number come from fields that
 * callers set with setHSPlaybackStartTime, setPlaybackType and setCurrentStream before the player
 * reads them.
 */
package com.hs.smart.bean.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.fenlenia.lsplat.hsplayer.IDevice
import com.fenlenia.lsplat.hsplayer.TVideoFile
import com.hs.smart.bean.HsDeviceInfoExtend
import com.hs.smart.bean.LongSeDeviceShadow
import com.hs.smart.bean.device.config.RecordFileType
import com.hs.smart.log.LogUtils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HsDevice : IDevice, Serializable, Cloneable, Parcelable {
    val cloud_storage_info: CloudStorageInfo? = null   //云存储信息
    var pictur_info: HsDevicePictureInfo? = null   //相关图片信息
        set(value) {
            field = value
            // Every tracked setter sets areContentsTheSame to false, and only an explicit true
            // assignment clears it again.
            areContentsTheSame = false
        }
    var device_info_extend: HsDeviceInfoExtend? = null   //设备基础信息
    var shadow: LongSeDeviceShadow? = null
    var share_permission: List<String>? = null   //分享者权限
    var device_owner: String? = null    //设备所有者
    var iot_id: String? = null
    private var device_id: String? = null    //设备序列号
    /**
     * This is the only write path for device_id that also marks the record as changed; setDeviceId
     * delegates here.
     */
    private fun setDevice_id(value: String?) {
        device_id = value
        areContentsTheSame = false
    }

    @Expose(deserialize = false, serialize = false)
    var areContentsTheSame = true
        set(value) {
            field = value
            if (value) {
                device_info_extend?.areContentsTheSame = true
            }
        }

    /**
     * Falls back in order: name, then iot_id, then getDeviceId(), then "". A name of "" is
     * skipped, and a blank iot_id or device id is also skipped.
     */
    fun getDeviceName(): String {
        return if (!name.isNullOrEmpty()) {
            name!!
        } else if (!iot_id.isNullOrBlank()) {
            iot_id!!
        } else {
            val deviceId = getDeviceId()
            if (!deviceId.isNullOrBlank()) deviceId else ""
        }
    }

    fun setDeviceName(deviceName: String) {
        name = deviceName
    }

    var name: String? = null   //设备名称
        set(value) {
            field = value
            areContentsTheSame = false
        }
    var product_model: String? = null   //产品型号
    var version_info: HsDeviceVersionInfo? = null   //设备版本相关内容
        set(value) {
            field = value
            areContentsTheSame = false
        }
    var cate_id: Int? = null   //分类id
    var status_time: Int? = null    //设备在线时间等
        set(value) {
            field = value
            areContentsTheSame = false
        }
    var status: Int? = null   //设备状态
        set(value) {
            field = value
            areContentsTheSame = false
        }
    var dr_id: String? = null

    var local_user: String? = null  //局域网用户名
    var local_pwd: String? = null   //局域网密码
    var is_trial: String? = null    //是否试用
    var is_support_bluetooth: Int? = 0
    var permission: String? = null
    var order_end_time: Int? = null
        set(value) {
            field = value
            areContentsTheSame = false
        }
    var can_use_cloud_storage: Int? = null   //是否可以使用云存储
        set(value) {
            field = value
            areContentsTheSame = false
        }
    var use_cloud_storage: Int? = null    //是否使用云存储
        set(value) {
            field = value
            areContentsTheSame = false
        }
    var capability: HsDeviceCapability? = null    //设备支持相关的
    var device_alarm_time: String? = null    //最后一次报警时间

    var device_alarm_pic: String? = null    //最后一次报警照片
    var device_model: String? = null    //设备型号
    var is_set_local_pwd: Int? = 0    //是否设置局域网密码
    val module_type: String? = null    //模块类型
    var is_master = 1    //是否设备主人(1主人 0 分享的)
    var endTime4G: String? = null

    var cloud_replay: Int? = null

    var state4G: Int? = null

    var channel: Int? = null    //是否是nvr的通道
        set(value) {
            field = value
            areContentsTheSame = false
        }

    var showIpcList = false

    var streamIndex = 0

    /**
     * Joins the device id and the lens index, e.g. id "ABC" with streamIndex 1 gives "ABC_1". A
     * null id prints as "null_1".
     */
    fun getUniqueIdWithLens(): String {
        return "${getDeviceId()}_${streamIndex}"
    }


    /**
     * The child list is transient, so Java serialization and Gson's default settings leave it out.
     * It is filled only through addIPC/setIPCList and is copied only by clone().
     */
    @Transient
    private var mIPCList: MutableList<HsDevice> = ArrayList()

    fun getIPCSize(): Int {
        return mIPCList?.size ?: 0
    }

    fun isShare(): Boolean= is_master == 0

    fun canUseFreeCloud(): Boolean{
        // Elvis binds tighter than ==, so this reads (can_claim_free_package ?: 0) == 1, and a
        // missing cloud_storage_info gives false.
        return cloud_storage_info?.can_claim_free_package ?: 0 == 1
    }


    fun supportZoomFocs(): Boolean {
        return device_info_extend?.dev_type == 8
    }

    fun isAov(): Boolean {
        return when (device_info_extend?.dev_type) {
            2, 8 -> true
            else -> false
        }
    }

    fun isAoR(): Boolean {
        return device_info_extend?.dev_type == 5
    }

    fun isAorDevice(): Boolean {
        return false
    }

    fun supportTimeSleep(): Boolean {
        return true
    }

    fun supportWorkMode(): Boolean {
        return true
    }

    fun presetSize(): Int {
        // dev_type 8 gets 32 preset slots, and every other type, including a missing extend, gets
        // 6.
        return if (device_info_extend?.dev_type == 8) 32 else 6
    }

    fun isBsdDevice(): Boolean {
        return device_info_extend?.dev_type == 8
    }

    fun addIPC(hsDevice: HsDevice) {
        val ipcList = mIPCList ?: ArrayList()
        ipcList.add(hsDevice)
        mIPCList = ipcList
    }

    /**
     * Uses an explicit iterator so it can remove entries while walking the list, and it removes
     * every child whose id matches, not just the first.
     */
    fun removeIPC(deviceId: String) {
        val iterator = mIPCList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.getDeviceId() == deviceId) {
                iterator.remove()
            }
        }
    }

    fun getDeviceFirmVersion(): String {
        return version_info?.firmware_version ?: ""
    }

    /**
     * With channelProtocolType 2 the raw firmware string is returned. Otherwise it is uppercased
     * and cut from its last "V", e.g. "hs_v1.2.3" becomes "V1.2.3". With no "V", the original
     * string is returned, not uppercased. A missing version_info or firmware gives "".
     */
    fun getDeviceFirmVersionShort(): String {
        return version_info?.let {
            return@let it.firmware_version?.let { firmVers ->
                return@let if (capability?.channelProtocolType == 2) {
                    firmVers
                } else {
                    firmVers.uppercase().run {
                        val index = lastIndexOf("V")
                        if (index != -1) substring(index) else firmVers
                    }
                }
            }
                ?: ""
        } ?: ""
    }

    fun getDeviceNewFirmVersion(): String {
        return version_info?.newest_firmware_version ?: ""
    }

    /**
     * Same trimming as getDeviceFirmVersionShort, except that a newest version with no "V" gives
     * "" here instead of the raw string.
     */
    fun getDeviceNewFirmVersionShort(): String {
        return version_info?.newest_firmware_version?.let {
            if (capability?.channelProtocolType == 2) {
                it
            } else {
                with(it.uppercase()) {
                    val index = this.lastIndexOf("V")
                    if (index == -1) "" else this.substring(index)
                }
            }
        } ?: ""
    }

    /**
     * Matches "nvr" anywhere in device_model, ignoring case. A null model gives false.
     */
    fun isNVR() = device_model?.lowercase().let { it?.contains("nvr") } ?: false

    /**
     * A record counts as a channel as soon as setHostDeviceId has been given a non-blank host id;
     * the channel field plays no part here.
     */
    fun isChannel() = !mHostDeviceId.isNullOrBlank()

    fun isIPC() = device_model?.lowercase().let { it?.contains("ipc") } ?: false

    /**
     * A model containing "hub" or "nvr" counts as a hub, so every NVR is also a hub for clone()
     * and hasAlarmMessagePermission.
     */
    fun isHub() = device_model?.lowercase()?.let {
        with(it) {
            contains("hub") || contains("nvr")
        }
    }
        ?: false

    //是否是子设备
    fun isChildDevice() = channel?.let { it >= 0 } ?: false

    /**
     * Only status 1 counts as online; null and every other value give false.
     */
    fun isOnLine() = when (status) {
        1 -> true
        else -> false
    }

    fun getDeviceImageUrl() = this.pictur_info?.small_icon//小图标

    fun getDeviceBigImageUrl() = this.pictur_info?.icon

    fun getBattery() = this.device_info_extend?.battery_level ?: 0

    /**
     * Needs can_use_cloud_storage == 1 and a use flag that is null or not 0. For example, use 0
     * gives false here, while use null gives true here and in isShowAdvs.
     */
    fun isOpenVip(): Boolean {
        return can_use_cloud_storage == 1 && (use_cloud_storage == null || use_cloud_storage != 0)
    }

    /**
     * Needs can_use_cloud_storage == 1 and a use flag that is null or not 1, so use 0 shows ads
     * and use 1 does not.
     */
    fun isShowAdvs(): Boolean {
        return can_use_cloud_storage == 1 && (use_cloud_storage == null || use_cloud_storage != 1)
    }

    fun hasNewDeviceVersion() = version_info?.upgrade_status == 1//是否有新的版本

    fun isBatteryDevice() = device_info_extend?.is_battery_powered == 1//是否 低电耗设备

    /**
     * Needs this record's flag and the flags of both device_info_extend and version_info to be
     * true. If either object is null, the result is false.
     */
    fun areContentsTheSame() =
        areContentsTheSame && device_info_extend?.areContentsTheSame == true && version_info?.areContentsTheSame == true

    fun getCurrentNetworkMethod() =
        device_info_extend?.cur_network_method ?: -1

    /**
     * network_method is a bit mask: 1 is Wi-Fi, 2 is wired and 4 is 4G. For example, 5 supports
     * Wi-Fi and 4G but not wired.
     */
    fun supportWifi() = device_info_extend?.network_method?.and(1) == 1

    fun support4G() = device_info_extend?.network_method?.and(4) == 4

    fun supportWired() = device_info_extend?.network_method?.and(2) == 2

    /**
     * Int.MIN_VALUE stands for "no reading" in both signal getters, and the signal-level methods
     * map it to level 0.
     */
    fun getDevice4gSignal() = device_info_extend?.signal_4g ?: Int.MIN_VALUE

    fun getDeviceWifiSignal() = device_info_extend?.wifi_signal ?: Int.MIN_VALUE


    /**
     * Prefers device_id over iot_id, while getIotId prefers the opposite order. The two can differ
     * when both are set.
     */
    fun getDeviceId(): String? {
        return device_id ?: iot_id
    }

    fun getDeviceIdId(): String {
        return "ID：${getIotId()}"
    }

    /**
     * When there is no name, builds "<device_id>-CH<n>" with a 1-based number, e.g. channel 0
     * gives "-CH1". A null channel gives "CH0".
     */
    fun getChannelName(): String {
        return if (!name.isNullOrEmpty()) {
            name!!
        } else {
            "$device_id-CH${(channel ?: -1) + 1}"
        }
    }

    fun getIotId(): String {
        return iot_id ?: device_id ?: ""
    }


    fun setDeviceId(deviceId: String?) {
        setDevice_id(deviceId)
    }

    fun getLensSize() = device_info_extend?.cam_lens_num ?: 1

    /**
     * Owners always pass. A shared device passes only if its permission list contains "2".
     */
    fun hasCloudServicePermission(): Boolean {
        //是自己的设备或者是分享者并且有回看权限
        return !this.isShare() || share_permission?.contains("2") == true
    }

    /**
     * Only status 0 with a status_time formats a local date from status_time, read as epoch
     * seconds and multiplied by 1000 into milliseconds. Status 1, any other status or a null field
     * leaves "".
     */
    fun getDeviceOfflineTimeFormat(): String {
        var timeDesc: String = ""
        status_time?.let {
            status?.run {
                when (this) {
                    0 -> {
                        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val date = format.format(it * 1000.toLong())
                        timeDesc = date
                    }
                    1 -> {
                        timeDesc = ""
                    }
                }
            }
        }
        return timeDesc
    }

    /**
     * super.clone() copies fields shallowly, so the copy shares mIPCList and every object
     * reference. For a hub with children, the list is replaced by a new list of cloned children,
     * so changes to the clone's children don't reach the original.
     */
    public override fun clone(): HsDevice {
        return (super.clone() as HsDevice).run {
            if (isHub() && getIPCList().size > 0) {
                val copyList = mutableListOf<HsDevice>()
                getIPCList().forEach { copyList.add(it.clone()) }
                setIPCList(copyList as MutableList<HsDevice>)
            }
            return@run this
        }

    }

    fun supportLensLink(): Boolean {
        return capability?.cameraLinkageSupport?.and(1) == 1
    }

    /**
     * Collects the resolution names in main, sub, third order and skips nulls. With no capability
     * or videoResolution, the list is empty.
     */
    fun getStreamList(): MutableList<String> {
        val supportStream: MutableList<String> = mutableListOf()
        capability?.videoResolution?.run {
            mainStream?.let { supportStream.add(it) }
            subStream?.let { supportStream.add(it) }
            thirdStream?.let { supportStream.add(it) }
        }
        return supportStream
    }

    fun supportRecordSetting(): Boolean {
        val support = !isBatteryDevice()
        LogUtils.d("设置录像模式和录像开关 -> ${if (support) "支持" else "不支持 "}")
        return support
    }

    fun supportDataRecharge(): Boolean {
        val support = support4G()
        LogUtils.d("流量充值 -> ${if (support) "支持" else "不支持 "}")
        return support
    }

    fun supportMotionDetection(): Boolean {
        // Reads one bit of supportedRecordingTypes at the enum's position through printBinary,
        // whereas the later supportXxxRecord methods mask with the enum's value.
        val support = printBinary(capability?.supportedRecordingTypes ?: 0, RecordFileType.MOTION_DETECTION.position)
        LogUtils.d("画面变化 -> ${if (support) "支持" else "不支持 "}")
        return support
    }

    fun supportHumanDetection(): Boolean {
        val support = printBinary(capability?.supportedRecordingTypes ?: 0, RecordFileType.HUMAN_DETECTION.position)
        LogUtils.d("人形侦测 -> ${if (support) "支持" else "不支持 "}")
        return support
    }

    fun supportCarDetection(): Boolean {
        val support = printBinary(capability?.supportedRecordingTypes ?: 0, RecordFileType.CAR_DETECTION.position)
        LogUtils.d("有车出现侦测 -> ${if (support) "支持" else "不支持 "}")
        return support
    }

    fun supportCarMotorDetection(): Boolean {
        val support =
            printBinary(capability?.supportedRecordingTypes ?: 0, RecordFileType.NON_MOTORIZED_VEHICLE.position)
        LogUtils.d("非机动车侦测 -> ${if (support) "支持" else "不支持 "}")
        return support
    }

    fun supportPtz(): Boolean {
        val support = capability?.ptzSupport == 1
        LogUtils.d("支持云台 -> ${if (support) "支持" else "不支持 "}")
        return support
    }

    fun supportMobileTracking(): Boolean {
        // Bits 0, 1 and 2 of trackSupport mean mobile, smart and linkage tracking. For example,
        // trackSupport 5 enables mobile and linkage tracking but not smart tracking.
        val support = printBinary(capability?.trackSupport ?: 0, 0)
        LogUtils.d("移动追踪 -> ${if (support) "支持" else "不支持 "}")
        return support
    }

    fun supportSmartTracking(): Boolean {
        val support = printBinary(capability?.trackSupport ?: 0, 1)
        LogUtils.d("智能追踪 -> ${if (support) "支持" else "不支持 "}")
        return support
    }

    fun supportLinkageTracking(): Boolean {
        val support = printBinary(capability?.trackSupport ?: 0, 2)
        LogUtils.d("联动追踪 -> ${if (support) "支持" else "不支持 "}")
        return support
    }

    @Expose(deserialize = false, serialize = false)
    var mHostDeviceId: String? = null// 通道设备使用，表示宿主设备
        set(value) {
            field = value
        }

    fun setHostDeviceId(hostDeviceId: String?) {
        mHostDeviceId = hostDeviceId
    }

    @Expose(deserialize = false, serialize = false)
    private var mCurrentStream: Int? = null;

    @Expose(deserialize = false, serialize = false)
    private var mPlaybackType: Int? = null;

    @Expose(deserialize = false, serialize = false)
    private var tVideoFileList: MutableList<TVideoFile>? = null

    fun getVideoFileList(): MutableList<TVideoFile>? {
        return tVideoFileList
    }

    fun setVideoFileList(videoList: MutableList<TVideoFile>?) {
        tVideoFileList = videoList
    }

    fun setPlaybackType(playbackType: Int) {
        mPlaybackType = playbackType
    }

    @Expose(deserialize = false, serialize = false)
    private var mPlaybackPlayTime: Long = 0 // 播放点

    @Expose(deserialize = false, serialize = false)
    private var mPlaybackStartTime: Long = 0 // 视频起始时间

    fun setHSPlaybackStartTime(playbackStartTime: Long) {
        LogUtils.d(" setHSPlaybackStartTime($playbackStartTime: Long) ")
        mPlaybackStartTime = playbackStartTime
    }

    fun getHSPlaybackStartTime() = hsPlaybackStartTime()

    fun setHSPlaybackPlayTime(playbackPlayTime: Long) {
        mPlaybackPlayTime = playbackPlayTime
    }


    override fun hsPlaybackPlayTime(): Long {
        return mPlaybackPlayTime
    }

    /**
     * Moves the start to today at 00:00:00 local time, whether or not a start was set before.
     */
    fun resetHsPlaybackStartTime() {
        val currentDate = Calendar.getInstance()
        currentDate[Calendar.HOUR_OF_DAY] = 0
        currentDate[Calendar.MINUTE] = 0
        currentDate[Calendar.SECOND] = 0
        mPlaybackStartTime = currentDate.timeInMillis  // 设置起始时间
    }

    /**
     * Lazily falls back to today's local midnight when no start was set, i.e. while the field is
     * still 0, and stores that value so later calls, including hsPlaybackEndTime, see it.
     */
    override fun hsPlaybackStartTime(): Long {
        if (mPlaybackStartTime == 0L) { // 未设置起始时间使用今天的
            val currentDate = Calendar.getInstance()
            currentDate[Calendar.HOUR_OF_DAY] = 0
            currentDate[Calendar.MINUTE] = 0
            currentDate[Calendar.SECOND] = 0
            mPlaybackStartTime = currentDate.timeInMillis
        }
        LogUtils.d("卡录像播放时间：${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(mPlaybackStartTime)}")
        LogUtils.d("卡录像播放时间戳：${mPlaybackStartTime}")
        return mPlaybackStartTime
    }

    override fun hsPlaybackEndTime(): Long {
        // Returns start + 86,399,000 ms, the last second of a 24-hour window; a start at midnight
        // gives 23:59:59 the same day. It reads the field directly, so hsPlaybackStartTime must
        // run first for the midnight default to apply.
        return mPlaybackStartTime + 1000 * 60 * 60 * 24 - 1000
    }

    override fun hsPlaybackTimeZone(): Int {
        val lCalendar = Calendar.getInstance(Locale.getDefault())
        // Returns the total offset in seconds, standard plus daylight. For example, UTC+8 with no
        // DST gives 28800.
        return (lCalendar[Calendar.ZONE_OFFSET] + lCalendar[Calendar.DST_OFFSET]) / 1000
    }

    override fun hsPlaybackEventId(): String {
        return ""
    }

    @Expose(deserialize = false, serialize = false)
    private var mCurrentRate = 1 // 当前倍速


    override fun hsPlayLens(): Int {
        LogUtils.d("hsPlayLens:${streamIndex}")
        return streamIndex
    }

    /**
     * Stream index 0 is always present, 1 is added when BDSupport is 1, and 2 when
     * thirdStreamSupport is 1. For example, both flags on give [0, 1, 2].
     */
    fun getSupportStream(): MutableList<Int> {
        val mutableStream = mutableListOf<Int>()
        mutableStream.add(0)
        capability?.run {
            if (BDSupport == 1) {
                mutableStream.add(1)
            }
            if (thirdStreamSupport == 1) {
                mutableStream.add(2)
            }
        }
        return mutableStream
    }


    override fun hsPlayerPlaybackFileType(): Int {
        // An explicit setPlaybackType value wins, then the capability's recording-type mask, then
        // 0xFF when neither is known.
        val hsPlaybackFileType = mPlaybackType ?: capability?.supportedRecordingTypes ?: 0xFF
        LogUtils.d("hsPlayerPlaybackFileType(): $hsPlaybackFileType")
        return hsPlaybackFileType
    }

    override fun hsPlayerDeviceAccount() = ""
    override fun hsPlayerDevicePassword(): String {
        return "";
    }

    override fun hsPlayerDeviceIP(): String {
        return "";
    }

    override fun hsPlayerDevicePort(): Int {
        // Returns the lens index, the same value as hsPlayLens.
        return streamIndex;
    }

    override fun hsPlayerStream(): Int {
        return mCurrentStream ?: 0;
    }

    fun setCurrentStream(currentStream: Int) {
        mCurrentStream = currentStream
        LogUtils.d("${name} setCurrentStream($currentStream: Int)")
    }

    override fun hsPlayerDevicePlatform(): Int {
        return 1
    }

    override fun hsPlayerDevicePlatformId(): String? {
        // A non-null host id is used even if it is blank, whereas isChannel also requires it to be
        // non-blank.
        return if (mHostDeviceId != null) {
            mHostDeviceId;
        } else {
            getDeviceId();
        }
    }

    override fun hsPlayerDeviceChannel(): Int {
        // Turns the 0-based channel into the player's 1-based number, so a null channel plays as
        // 1.
        return (channel ?: 0) + 1;
    }

    override fun hsPlayerDeviceType(): Int {
        // Checks run in order: NVR, then channel of a host, then battery-powered, then the
        // default. A battery channel of an NVR therefore still gets 3.
        if (isNVR()) {
            return 3;
        }
        if (!mHostDeviceId.isNullOrBlank()) {
            return 3;
        }
        if (isBatteryDevice()) {
            return 0x00000020; // 设备类型为低耗
        }
        return 1 // 默认是 IPC
    }

    override fun hsPlayerDeviceSerialNumber(): String? {
        return mHostDeviceId ?: getDeviceId()
    }

    fun getRate() = mCurrentRate


    fun setRate(rate: Int) {
        mCurrentRate = rate
    }

    fun supportTimedRecord(): Boolean {
        val support = capability?.let { capability ->
            capability.supportedRecordingTypes?.let {
                (it and RecordFileType.TIME_RECORD.value).toInt() == RecordFileType.TIME_RECORD.value
            }
        } ?: false
        LogUtils.d("supportTimedRecord ${if (support) "支持定时录像" else "不支持定时录像"}")
        return support
    }

    fun supportMoveDetectRecord(): Boolean {
        val support = capability?.supportedRecordingTypes?.let {
            (it and RecordFileType.MOTION_DETECTION.value) == RecordFileType.MOTION_DETECTION.value
        } ?: false
        LogUtils.d("supportMoveDetectRecord ${if (support) "支持移动侦测录像" else "不支持移动侦测录像"}")
        return support
    }

    fun supportHumanDetectRecord(): Boolean {
        val support = capability?.supportedRecordingTypes?.let {
            (it and RecordFileType.HUMAN_DETECTION.value) == RecordFileType.HUMAN_DETECTION.value
        } ?: false
        LogUtils.d("supportHumanDetectRecord ${if (support) "支持人体检测录像" else "不支持人体检测录像"}")
        return support
    }

    fun supportCryDetectRecord(): Boolean {
        val support = capability?.supportedRecordingTypes?.let {
            (it and RecordFileType.CRY_DETECTION.value) == RecordFileType.CRY_DETECTION.value
        } ?: false
        LogUtils.d("supportCryDetectRecord ${if (support) "支持哭声检测录像" else "不支持哭声检测录像"}")
        return support
    }

    fun supportPackageDetectRecord(): Boolean {

        val support = capability?.supportedRecordingTypes?.let {
            (it and RecordFileType.PARCEL_DETECTION.value) == RecordFileType.PARCEL_DETECTION.value
        } ?: false
        LogUtils.d("supportPackageDetectRecord ${if (support) "支持包裹检测录像" else "不支持包裹检测录像"}")
        return support
    }

    fun supportHumanStatisticsRecord(): Boolean {
        val support = capability?.supportedRecordingTypes?.let {
            (it and RecordFileType.PASSENGER_STATISTICS.value) == RecordFileType.PASSENGER_STATISTICS.value
        } ?: false
        LogUtils.d("supportHumanStatisticsRecord ${if (support) "支持客流统计" else "不支持客流统计"}")
        return support
    }

    fun supportPetDetectRecord(): Boolean {
        // Nonzero after masking supportedRecordingTypes with 0x20 means supported. A missing
        // capability or mask gives 0.
        val support = (capability?.supportedRecordingTypes?.and(0x20) ?: 0).toInt()
        LogUtils.d("supportPetDetectRecord ${if (support > 0) "支持宠物检测" else "不支持宠物检测"}")
        return support > 0
    }

    fun supportWarmingLamp(): Boolean {
        val support = capability?.warningLampSupport == 1
        LogUtils.d("supportWarmingLamp ${if (support) "支持警示灯" else "不支持警示灯"}")
        return support
    }

    fun supportInterCom(): Boolean {
        val support = capability?.intercomSupport?.let {
            return@let it > 0
        } ?: false
        LogUtils.d("supportInterCom ${if (support) "支持对讲功能" else "不支持对讲功能"}")
        return support
    }

    fun supportHibernate(): Boolean {
        val support = capability?.hibernateSupport == 1
        LogUtils.d("supportHibernate ${if (support) "支持休眠模式" else "不支持休眠模式"}")
        return support
    }

    fun isHibernating(): Boolean {
        val hibernate = capability?.hibernateStatus == 1
        LogUtils.d("isHibernating ${if (hibernate) "设备处于休眠中" else "设备未休眠"}")
        return hibernate
    }

    fun supportBD(): Boolean {
        val support = capability?.BDSupport?.let {
            return@let it == 1
        } ?: true
        LogUtils.d("supportBD ${if (support) "支持BD协议" else "不支持BD协议"}")
        return support
    }

    fun supportThirdStream(): Boolean {
        val support = capability?.thirdStreamSupport == 1
        LogUtils.d("supportThirdStream ${if (support) "支持第三码流" else "不支持第三码流"}")
        return support
    }

    fun supportPTZSupport(): Boolean {
        val support = capability?.ptzSupport == 1
        LogUtils.d("supportPTZSupport ${if (support) "支持云台控制" else "不支持云台控制"}")
        return support
    }

    fun supportZoomControl(): Boolean {
        val support = capability?.zoomControlSupport == 1
        LogUtils.d("supportZoomControl ${if (support) "支持变焦控制" else "不支持变焦控制"}")
        return support
    }

    fun supportManualAlarm(): Boolean {
        val support = capability?.manualAlarmSupport == 1
        LogUtils.d("supportManualAlarm ${if (support) "支持手动报警" else "不支持手动报警"}")
        return support
    }

    fun supportScreenFlipping(): Boolean {
        val support = capability?.screenFlippingSupport == 1
        LogUtils.d("supportScreenFlipping ${if (support) "支持屏幕翻转" else "不支持屏幕翻转"}")
        return support
    }

    fun supportWhiteLight(): Boolean {
        val support = capability?.whiteLightSupport == 1
        LogUtils.d("supportWhiteLight ${if (support) "支持白光灯" else "不支持白光灯"}")
        return support
    }

    fun supportAlarmSound(): Boolean {
        val support = capability?.alarmSoundSupport == 1
        LogUtils.d("supportAlarmSound ${if (support) "支持" else "不支持"}")
        return support
    }

    fun hasPlayBackPermission(): Boolean {
        return share_permission?.contains("2") ?: false


    }


    /**
     * For a hub the device's own permissions are ignored, and it answers true if any child's list
     * contains "3". Other devices check their own list.
     */
    fun hasAlarmMessagePermission(): Boolean {//是否有推送权限
        if (isHub()) {
            getIPCList().forEach { device ->
                if (device.share_permission?.contains("3") == true) return true
            }
            return false
        } else {
            return share_permission?.contains("3") ?: false
        }
    }

    fun needForceUpgrade(): Boolean {
        return version_info?.need_force_upgrade == 1
    }

    fun isUpgrading(): Boolean {//是否在升级中
        return version_info?.upgrade_status == 2
    }

    /**
     * Passing true sets upgrade_status to 2, and passing false leaves the current status as it is.
     * Nothing happens without version_info.
     */
    fun setUpgrading(upgrading: Boolean) {//是否在升级中
        version_info?.run {
            upgrade_status = if (upgrading) 2 else upgrade_status
        }
    }

    fun deviceWifiSignalLevel(): Int {
        // Ranges are written high to low with downTo and checked with contains. For example, -30
        // gives 3, -60 gives 2 and -70 gives 1. Positive values, values below -80 and null give 0.
        return when (device_info_extend?.wifi_signal) {
            in 0 downTo -50 -> 3
            in -51 downTo -65 -> 2
            in -66 downTo -80 -> 1
            else -> 0
        }
    }

    fun device4GSignalLevel(): Int {
        // For example, -90 gives 3 and -110 gives 1. Values above 0, values below -115 and null
        // give 0.
        return when (device_info_extend?.signal_4g) {
            in -85..0 -> 4
            in -95..-86 -> 3
            in -105..-96 -> 2
            in -115..-106 -> 1
            else -> 0
        }
    }

    fun deviceLevel(): Int {
        // The branches are checked top to bottom and the first match wins, so 55 gives 3. Values
        // from 0 down, values above 100 and null give 0.
        return when (device_info_extend?.battery_level) {
            in 1..20 -> 1
            in 21..40 -> 2
            in 41..60 -> 3
            in 51..75 -> 4
            in 76..100 -> 5
            else -> 0
        }
    }

    fun batteryState(): Int {
        return device_info_extend?.is_charging ?: 0
    }

    /**
     * True only if some lens entry has this lens_id and ptzSupport 1. A missing capability or lens
     * list gives false.
     */
    fun isLensSupportPtz(lensId: Int): Boolean {
        capability?.lens?.forEach {
            if (it.lens_id == lensId && it.ptzSupport == 1) {
                return true
            }
        }
        return false
    }

    // 从高位向低位遍历，返回指定位是否为 1
    private fun printBinary(number: Int, position: Int): Boolean {
        // Only bits 0 through 20 are checked. For example, number 0b101 with position 2 gives
        // true, and any position above 20 or below 0 gives false.
        for (i in 20 downTo 0) {
            val bit = number and (1 shl i)
            val isSupport = bit != 0
            if (i == position) {
                return isSupport
            }
        }
        return false
    }

    fun getIPCList(): MutableList<HsDevice> {
        return mIPCList
    }

    fun setIPCList(iPCList: MutableList<HsDevice>) {
        mIPCList = iPCList
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<HsDevice> {
        override fun createFromParcel(parcel: Parcel): HsDevice {
            parcel.readInt()
            return HsDevice()
        }

        override fun newArray(size: Int) = arrayOfNulls<HsDevice>(size)
    }
}
