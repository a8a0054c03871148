/*
 * Forwards NVR and channel settings operations to the HsDeviceRequest singleton, with each method
 * adding a fixed relative API path. Every method takes the target HsDevice and an
 * NVRSettingCallback, and results come back only through that callback, typed by its type
 * argument. No state is shared between calls except the singleton. Several operations reuse one
 * path: the disk manager path serves disk info, formatting and format progress, and the channel
 * upgrade path serves version lookup, upgrade and progress. In those cases the HsDeviceRequest
 * method chosen, not the path, decides what the request does. Progress getters are meant to be
 * polled after their matching start call.
 */
package com.hs.smart.device.api

import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.param.nvr.NVRChannelUpgradeParams
import com.hs.smart.bean.response.DeviceChannels
import com.hs.smart.bean.response.DeviceUserInfo
import com.hs.smart.bean.response.FormatDis
import com.hs.smart.bean.response.TimeSynchronizeBean
import com.hs.smart.bean.response.nvr.NVRCapability
import com.hs.smart.bean.response.nvr.NVRChannelAlarmConfig
import com.hs.smart.bean.response.nvr.NVRChannelAudioConfig
import com.hs.smart.bean.response.nvr.NVRChannelBaseInfo
import com.hs.smart.bean.response.nvr.NVRChannelLightConfig
import com.hs.smart.bean.response.nvr.NVRCustomAudioAlarmParam
import com.hs.smart.bean.response.nvr.NVRDetectionConfig
import com.hs.smart.bean.response.nvr.NVRDiskInfoWrapper
import com.hs.smart.bean.response.nvr.NVREmailBean
import com.hs.smart.bean.response.nvr.NVRIPCCapability
import com.hs.smart.bean.response.nvr.NVRImageConfigurationBean
import com.hs.smart.bean.response.nvr.NVRLanguageSetting
import com.hs.smart.bean.response.nvr.NVRQuestionBean
import com.hs.smart.bean.response.nvr.NVRRecordPlanBean
import com.hs.smart.bean.response.nvr.NVRRestoreDeviceParam
import com.hs.smart.bean.response.nvr.NVRSurveillanceNotificationConfig
import com.hs.smart.bean.response.nvr.NVRVideoEncodeBean

/**
 * Each call uses HsDeviceRequest.instance with the ?. operator, so if the singleton is null the
 * request is skipped without any error and the callback is never invoked. mIotId is set at
 * construction, but none of the methods below reads it; the device argument is what identifies the
 * target.
 */
class HsDeviceSettingController(val mIotId: String) {

    /**
     * 恢复默认参数
     */
    fun restoreDevice(
        fullRequest: Boolean,
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<Void?>
    ) {
        // fullRequest picks the single code placed in the list: true sends [128] and false sends
        // [1]. The first argument, 250, is the same on every call. For example,
        // restoreDevice(true, d, cb) builds NVRRestoreDeviceParam(250, [128]).
        val nvrRestoreDeviceParam = NVRRestoreDeviceParam(
            250,
            listOf(if (fullRequest) 128 else 1)
        )
        // The request goes to the system default path, and the callback is typed Void?, so the
        // caller gets no response body.
        HsDeviceRequest.instance?.restoreDevice(
            "/api/system/default",
            device,
            nvrRestoreDeviceParam,
            nvrSettingCallback
        )
    }

    /**
     * 获取磁盘信息
     */
    fun getDiskInfo(device: HsDevice, nvrSettingCallback: NVRSettingCallback<NVRDiskInfoWrapper?>) {
        // The generic getDeviceInfo request is used here, and only the callback's type argument
        // makes the result an NVRDiskInfoWrapper. The same path is also used by setFormatForNVRDis
        // and getFormatDisProgress.
        HsDeviceRequest.instance?.getDeviceInfo(
            "/api/storage/disk-manager",
            device,
            nvrSettingCallback
        )
    }

    /**
     * 获取NVR系统参数
     */
    fun getNVRSysInfo(device: HsDevice, nvrSettingCallback: NVRSettingCallback<String?>) {
        // The system information is passed to the callback as String?, not as a typed bean.
        HsDeviceRequest.instance?.getNVRSysInfo(
            "/api/system/device-info", device,
            nvrSettingCallback
        )
    }

    /**
     * 获取NVR网络参数
     */
    fun getNetWorkInfo(device: HsDevice, nvrSettingCallback: NVRSettingCallback<String?>) {
        // The network interface data is passed to the callback as String?.
        HsDeviceRequest.instance?.getNetWorkInfo(
            "/api/network/interfaces", device,
            nvrSettingCallback
        )
    }

    /**
     * NVR格式化DIS
     */
    fun setFormatForNVRDis(
        device: HsDevice,
        formatDis: FormatDis,
        nvrSettingCallback: NVRSettingCallback<Void?>
    ) {
        // This uses the same disk manager path as getDiskInfo, but a different request method,
        // which carries the FormatDis body.
        HsDeviceRequest.instance?.setFormatForNVRDis(
            "/api/storage/disk-manager",
            device,
            formatDis,
            nvrSettingCallback
        )
    }

    /**
     * 获取格式化DIS进度
     */
    fun getFormatDisProgress(device: HsDevice, nvrSettingCallback: NVRSettingCallback<String?>) {
        // Call this repeatedly after setFormatForNVRDis to follow a running format. The progress
        // arrives as String?.
        HsDeviceRequest.instance?.getFormatProcessNVRDis(
            "/api/storage/disk-manager",
            device,
            nvrSettingCallback
        )
    }

    /**
     * 获取设备用户列表
     */
    fun getDeviceUsers(device: HsDevice, nvrSettingCallback: NVRSettingCallback<String?>) {
        // The user list, delete, add and password change operations all use the same user manager
        // path. Only the HsDeviceRequest method chosen tells them apart.
        HsDeviceRequest.instance?.getDeviceUsers(
            "/api/system/user-manager-app",
            device,
            nvrSettingCallback
        )
    }

    /**
     * 获取通道能力级父设备能力集
     */
    fun getNVRCapability(
        type: Int,
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<NVRCapability?>
    ) {
        // The type value is passed through unchanged. getNVRIPCCapability sends to the same
        // capability path, and the two differ only in the result type they produce.
        HsDeviceRequest.instance?.getNVRCapability(
            type,
            "/api/system/capability",
            device,
            nvrSettingCallback
        )
    }

    /**
     * 获取通道能力级父设备能力集
     */
    fun getNVRIPCCapability(
        type: Int,
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<NVRIPCCapability?>
    ) {
        // Same path and type handling as getNVRCapability, but the result is decoded as
        // NVRIPCCapability.
        HsDeviceRequest.instance?.getNVRIPCCapability(
            type,
            "/api/system/capability",
            device,
            nvrSettingCallback
        )
    }

    /**
     * 删除用户
     */
    fun setDeleteNVRUser(
        device: HsDevice,
        userId: DeviceUserInfo,
        nvrSettingCallback: NVRSettingCallback<String?>
    ) {
        // The parameter is named userId, but it is a whole DeviceUserInfo, and it is passed on as
        // is.
        HsDeviceRequest.instance?.deleteDeviceUsers(
            "/api/system/user-manager-app",
            device,
            userId,
            nvrSettingCallback
        )
    }

    /**
     * 添加用户
     */
    fun setAddNVRUser(
        device: HsDevice,
        deviceUserInfo: DeviceUserInfo,
        nvrSettingCallback: NVRSettingCallback<String?>
    ) {
        // The full DeviceUserInfo is sent to the shared user manager path, through the add request
        // method.
        HsDeviceRequest.instance?.setAddNVRUser(
            "/api/system/user-manager-app",
            device,
            deviceUserInfo,
            nvrSettingCallback
        )
    }

    /**
     * 修改用户密码
     */
    fun setChangeDeviceUserPwd(
        device: HsDevice,
        deviceUserInfo: DeviceUserInfo,
        nvrSettingCallback: NVRSettingCallback<String?>
    ) {
        // Changing a password also sends a complete DeviceUserInfo to the shared user manager
        // path.
        HsDeviceRequest.instance?.setChangeDeviceUserPwd(
            "/api/system/user-manager-app",
            device,
            deviceUserInfo,
            nvrSettingCallback
        )
    }

    /**
     * 设置密保问题
     */
    fun setNVRSecurityQuestion(
        device: HsDevice,
        nvrQuestionBean: NVRQuestionBean,
        nvrSettingCallback: NVRSettingCallback<String?>
    ) {
        // The setter and getSecurityQuestion share the secure-problem path.
        HsDeviceRequest.instance?.setNVRSecurityQuestion(
            "/api/system/secure-problem",
            device,
            nvrQuestionBean,
            nvrSettingCallback
        )
    }

    /**
     * 获取密保问题
     */
    fun getNVRSecurityQuestion(
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<String?>
    ) {
        // The security question data is returned as String?.
        HsDeviceRequest.instance?.getNVRSecurityQuestion(
            "/api/system/secure-problem",
            device,
            nvrSettingCallback
        )
    }

    /**
     * 设置安全邮箱
     */
    fun setNVRSecurityEmail(
        device: HsDevice,
        nvrEmailBean: NVREmailBean,
        nvrSettingCallback: NVRSettingCallback<String?>
    ) {
        // The setter and getter share the secure-mailbox path.
        HsDeviceRequest.instance?.setNVRSecurityEmail(
            "/api/system/secure-mailbox",
            device,
            nvrEmailBean,
            nvrSettingCallback
        )
    }

    /**
     * 获取安全邮箱
     */
    fun getNVRSecurityEmail(device: HsDevice, nvrSettingCallback: NVRSettingCallback<String?>) {
        // The mailbox setting is returned as String?.
        HsDeviceRequest.instance?.getNVRSecurityEmail(
            "/api/system/secure-mailbox",
            device,
            nvrSettingCallback
        )
    }

    /**
     * 获取时间配置
     */
    fun getTimeConfig(
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<TimeSynchronizeBean?>
    ) {
        // Reads the system time settings into TimeSynchronizeBean. setTimeConfig writes the same
        // type to the same path.
        HsDeviceRequest.instance?.getTimeConfig(
            "/api/system/system-time",
            device,
            nvrSettingCallback
        )
    }

    /**
     * 设置时间配置
     */
    fun setTimeConfig(
        device: HsDevice,
        timeSynchronizeBean: TimeSynchronizeBean,
        nvrSettingCallback: NVRSettingCallback<Void?>
    ) {
        // The bean sent here has the same type getTimeConfig returns, so a read, change and write
        // round trip can reuse the same object.
        HsDeviceRequest.instance?.setTimeConfig(
            "/api/system/system-time",
            device,
            timeSynchronizeBean,
            nvrSettingCallback
        )
    }

    /**
     * 获取语言
     */
    fun getLanguage(
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<NVRLanguageSetting?>
    ) {
        // The language is only read here; this class does not provide a setter for it.
        HsDeviceRequest.instance?.getLanguage(
            "/api/system/language",
            device, nvrSettingCallback
        )
    }

    /**
     * 设置重启NVR
     */
    fun setRebootForNVR(device: HsDevice, nvrSettingCallback: NVRSettingCallback<Void?>) {
        // A reboot request returns no body, because the callback is typed Void?.
        HsDeviceRequest.instance?.setNvrReboot(
            "/api/system/reboot",
            device, nvrSettingCallback
        )
    }

    /**
     * 设置通道名称
     */
    fun setChannelNameForNVR(device: HsDevice, nvrSettingCallback: NVRSettingCallback<Void?>) {
        // No name is passed in, so any name sent with the request must come from the device
        // object.
        HsDeviceRequest.instance?.setChannelNameForNVR(
            "/api/channel/priview-channel-name",
            device, nvrSettingCallback
        )
    }

    /**
     * 设置NVR设备名
     */
    fun setDeviceNameForNVR(device: HsDevice, nvrSettingCallback: NVRSettingCallback<Void?>) {
        // Like setChannelNameForNVR, no name argument is taken, so the new name has to come from
        // the device.
        HsDeviceRequest.instance?.setDeviceNameForNVR(
            "/api/system/device-info",
            device, nvrSettingCallback
        )
    }

    /**
     * 在线更新
     */
    fun setDeviceUpdateForNVR(device: HsDevice, nvrSettingCallback: NVRSettingCallback<Void?>) {
        // This starts an online update. Poll getDeviceUpdateProgress afterwards to follow it.
        HsDeviceRequest.instance?.setDeviceUpdateForNVR(
            "/api/system/online-update",
            device, nvrSettingCallback
        )
    }

    /**
     * 获取在线更新进度
     */
    fun getDeviceUpdateProgress(
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<Int?>
    ) {
        // Progress comes back as Int?, unlike the channel upgrade progress, which is String?.
        HsDeviceRequest.instance?.getDeviceUpdateProgress(
            "/api/upgrade/upgrade-process",
            device, nvrSettingCallback
        )
    }

    /**
     * 获取通道声音配置
     */
    fun getNVRChannelAudioConfig(
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<NVRChannelAudioConfig?>
    ) {
        // The audio getter and setter share the channel-audio-info path.
        HsDeviceRequest.instance?.getNVRChannelAudioConfig(
            "/api/channel/channel-audio-info",
            device, nvrSettingCallback
        )
    }

    /**
     * 设置通道声音配置
     */
    fun setNVRChannelAudioConfig(
        device: HsDevice,
        audioConfig: NVRChannelAudioConfig,
        nvrSettingCallback: NVRSettingCallback<Void?>
    ) {
        // Writes back an NVRChannelAudioConfig, the same type getNVRChannelAudioConfig returns.
        HsDeviceRequest.instance?.setNVRChannelAudioConfig(
            "/api/channel/channel-audio-info",
            device,
            audioConfig, nvrSettingCallback
        )
    }

    /**
     * 重启通道
     */
    fun setRebootForChannel(
        device: HsDevice,
        channels: DeviceChannels,
        nvrSettingCallback: NVRSettingCallback<Void?>
    ) {
        // The DeviceChannels argument names the channels to reboot. It is sent to the system
        // channel-reboot path, not to a channel path.
        HsDeviceRequest.instance?.setRebootForChannel(
            "/api/system/channel-reboot",
            device,
            channels, nvrSettingCallback
        )
    }

    /**
     * 获取NVR通道基本信息
     */
    fun getNVRChannelBaseInfo(
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<NVRChannelBaseInfo?>
    ) {
        // Reads the camera information for the channel into NVRChannelBaseInfo.
        HsDeviceRequest.instance?.getNVRChannelBaseInfo(
            "/api/channel/camera-info",
            device, nvrSettingCallback
        )
    }

    /**
     * 获取通道指示灯配置
     */
    fun getChannelLightConfig(
        device: HsDevice,
        channelId: Int,
        nvrSettingCallback: NVRSettingCallback<String?>
    ) {
        // Only the path, device and callback reach the request, so the channelId argument has no
        // effect on it. The setter setChannelLightConfig uses the same path.
        HsDeviceRequest.instance?.getChannelLightConfig(
            "/api/channel/channel-light-info",
            device, nvrSettingCallback
        )
    }

    /**
     * 获取IPC固件升级版本
     */
    fun getChannelFirmVersion(
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<String?>
    ) {
        // The version lookup, the upgrade and the upgrade progress all use the ipc-online-upgrade
        // path. Only the request method tells them apart.
        HsDeviceRequest.instance?.getChannelFirmVersion(
            "/api/channel/ipc-online-upgrade",
            device, nvrSettingCallback
        )
    }

    /**
     * 获取NVR通道视频编码设置
     */
    fun getNVRChannelVideoEncode(
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<NVRVideoEncodeBean?>
    ) {
        // setNVRChannelVideoEncode writes NVRVideoEncodeBean to the same video-encode path.
        HsDeviceRequest.instance?.getNVRChannelVideoEncode(
            "/api/channel/video-encode",
            device, nvrSettingCallback
        )
    }

    /**
     * 获取IPC固件升级进度
     */
    fun getChannelUpdateProgress(
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<String?>
    ) {
        // Poll this after setChannelUpdateFirmVersion. Progress arrives as String?.
        HsDeviceRequest.instance?.getChannelUpdateProgress(
            "/api/channel/ipc-online-upgrade",
            device, nvrSettingCallback
        )
    }

    /**
     * 设置通道固件版本
     */
    fun setChannelUpdateFirmVersion(
        device: HsDevice, version: String,
        nvrSettingCallback: NVRSettingCallback<Void?>
    ) {
        // If device.channel is null, -1 is sent as the channel. For example, channel 3 with
        // version v gives (3, v), and a null channel gives (-1, v).
        val channelUpgradeParams: NVRChannelUpgradeParams =
            NVRChannelUpgradeParams(device.channel ?: -1, version)
        // The upgrade parameters built above are sent to the shared ipc-online-upgrade path.
        HsDeviceRequest.instance?.setChannelUpdateFirmVersion(
            "/api/channel/ipc-online-upgrade",
            device, channelUpgradeParams, nvrSettingCallback
        )
    }

    /**
     * 获取安防通知
     */
    fun getSurveillanceNotificationConfig(
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<NVRSurveillanceNotificationConfig?>
    ) {
        // The four surveillance getters all use the same request method and result type,
        // NVRSurveillanceNotificationConfig. Only the path differs: notification, email, buzzer or
        // ipcamera.
        HsDeviceRequest.instance?.getSurveillanceNotificationConfig(
            "/api/surveillance/notification",
            device, nvrSettingCallback
        )
    }

    /**
     * 获取邮件通知
     */
    fun getSurveillanceEmailConfig(
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<NVRSurveillanceNotificationConfig?>
    ) {
        // The email settings are read through the generic surveillance request, using the email
        // path.
        HsDeviceRequest.instance?.getSurveillanceNotificationConfig(
            "/api/surveillance/email",
            device, nvrSettingCallback
        )
    }

    /**
     * 获取蜂鸣器
     */
    fun getSurveillanceBuzzerConfig(
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<NVRSurveillanceNotificationConfig?>
    ) {
        // The buzzer settings are read through the same generic surveillance request, using the
        // buzzer path.
        HsDeviceRequest.instance?.getSurveillanceNotificationConfig(
            "/api/surveillance/buzzer",
            device, nvrSettingCallback
        )
    }

    /**
     * 获取推送通知
     */
    fun getSurveillanceCameraConfig(
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<NVRSurveillanceNotificationConfig?>
    ) {
        // Push notification settings are read from the ipcamera path, even though the comment
        // calls them push notifications.
        HsDeviceRequest.instance?.getSurveillanceNotificationConfig(
            "/api/surveillance/ipcamera",
            device, nvrSettingCallback
        )
    }

    /**
     * 设置通道指示灯配置
     */
    fun setChannelLightConfig(
        device: HsDevice, nVRChannelLightConfig: NVRChannelLightConfig,
        nvrSettingCallback: NVRSettingCallback<String?>
    ) {
        // Writes the light configuration to the same path that getChannelLightConfig reads from.
        // The result is returned as String?.
        HsDeviceRequest.instance?.setChannelLightConfig(
            "/api/channel/channel-light-info",
            device,
            nVRChannelLightConfig,
            nvrSettingCallback
        )
    }

    /**
     * 设置安防通知设置-蜂鸣器 邮件通知 推送通知
     */
    fun setSurveillanceBuzzerConfig(
        nvrSurveillanceNotificationConfig: NVRSurveillanceNotificationConfig,
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<Void?>,
        url: String
    ) {
        // The caller supplies the URL, so to update one category it must pass the same
        // surveillance path as the matching getter. Note that the request method takes the config
        // first, then the URL.
        HsDeviceRequest.instance?.setSurveillanceConfig(
            nvrSurveillanceNotificationConfig, url,
            device, nvrSettingCallback
        )
    }

    /**
     * 设置录像计划
     */
    fun setNVRRecordPlan(
        device: HsDevice,
        nvrRecordPlanBean: NVRRecordPlanBean,
        nvrSettingCallback: NVRSettingCallback<Void?>
    ) {
        // The record plan setter and getter share the storage record path and both use
        // NVRRecordPlanBean.
        HsDeviceRequest.instance?.setNVRRecordPlan(
            "/api/storage/record",
            device, nvrRecordPlanBean, nvrSettingCallback
        )
    }

    /**
     * 获取录像计划
     */
    fun getNVRRecordPlan(
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<NVRRecordPlanBean?>
    ) {
        // Returns the record plan in the same bean type that setNVRRecordPlan accepts.
        HsDeviceRequest.instance?.getNVRRecordPlan(
            "/api/storage/record",
            device, nvrSettingCallback
        )
    }

    /**
     * 获取通道移动侦测设置
     */
    fun getNVRChannelDetectionConfig(
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<NVRDetectionConfig?>
    ) {
        // Motion detection settings are read from the detection-channel-param path.
        HsDeviceRequest.instance?.getNVRChannelDetectionConfig(
            "/api/channel/detection-channel-param",
            device, nvrSettingCallback
        )
    }

    /**
     * 设置通道移动侦测设置
     */
    fun setNVRChannelDetectionConfig(
        device: HsDevice,
        config: NVRDetectionConfig,
        nvrSettingCallback: NVRSettingCallback<Void?>
    ) {
        // Writes an NVRDetectionConfig back to the same path that getNVRChannelDetectionConfig
        // reads from.
        HsDeviceRequest.instance?.setNVRChannelDetectionConfig(
            "/api/channel/detection-channel-param",
            device,
            config, nvrSettingCallback
        )
    }

    /**
     * 配置画面显示器
     */
    fun setNVRChannelDisplayConfig(
        device: HsDevice,
        displayConfig: NVRImageConfigurationBean,
        nvrSettingCallback: NVRSettingCallback<Void?>
    ) {
        // The display settings are written to the osd path, the same path the getter reads from.
        HsDeviceRequest.instance?.setNVRChannelDisplayConfig(
            "/api/channel/osd",
            device,
            displayConfig, nvrSettingCallback
        )
    }

    /**
     * 获取配置画面显示
     */
    fun getNVRChannelDisplayConfig(
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<NVRImageConfigurationBean?>
    ) {
        // Reads the on-screen display settings into NVRImageConfigurationBean.
        HsDeviceRequest.instance?.getNVRChannelDisplayConfig(
            "/api/channel/osd",
            device, nvrSettingCallback
        )
    }

    /**
     * 设置自定义录制告警音
     */
    fun setNVRCustomAudioAlarm(
        device: HsDevice,
        nvrCustomAudioAlarmParam: NVRCustomAudioAlarmParam,
        nvrSettingCallback: NVRSettingCallback<Void?>
    ) {
        // The custom audio alarm parameters are sent to the channel audio-alarm path. No matching
        // getter is provided in this class.
        HsDeviceRequest.instance?.setNVRCustomAudioAlarm(
            "/api/channel/audio-alarm",
            device,
            nvrCustomAudioAlarmParam, nvrSettingCallback
        )
    }

    /**
     * 获取预览通道告警配置参数
     */
    fun getNVRChannelAlarmConfig(
        device: HsDevice,
        nvrSettingCallback: NVRSettingCallback<List<NVRChannelAlarmConfig>?>
    ) {
        // The result is a list of NVRChannelAlarmConfig, while the setter below sends a single
        // entry.
        HsDeviceRequest.instance?.getNVRChannelAlarmConfig(
            "/api/channel/priview-channel-alarm",
            device, nvrSettingCallback
        )
    }

    /**
     * 设置预览通道告警配置参数
     */
    fun setNVRChannelAlarmConfig(
        device: HsDevice,
        alarmConfig: NVRChannelAlarmConfig,
        nvrSettingCallback: NVRSettingCallback<Void?>
    ) {
        // Sends one alarm configuration to the path that the getter reads as a list. The request
        // method takes the config before the path.
        HsDeviceRequest.instance?.setNVRChannelAlarmConfig(
            alarmConfig, "/api/channel/priview-channel-alarm",
            device, nvrSettingCallback
        )
    }

    /**
     * 设置NVR通道视频编码设置
     */
    fun setNVRChannelVideoEncode(
        device: HsDevice,
        videoEncode: NVRVideoEncodeBean,
        nvrSettingCallback: NVRSettingCallback<Void?>
    ) {
        // As with the alarm setter, the request method takes the bean before the path, which is
        // the reverse of most other calls here.
        HsDeviceRequest.instance?.setNVRChannelVideoEncode(
            videoEncode, "/api/channel/video-encode",
            device, nvrSettingCallback
        )
    }
}
