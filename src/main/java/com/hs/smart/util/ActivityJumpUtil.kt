/*
 * Opens the app's screens through ARouter path routes, so a caller reaches a screen by its path
 * string without holding a reference to its class. Each companion method builds a Postcard for one
 * fixed path, attaches the caller's values as string, int or boolean extras, and calls
 * navigation() as its last step to launch the screen. The path and every extra key must match what
 * the target screen registers and reads, or that screen gets nothing. Methods that take an
 * Activity launch for a result with a request code, so the reply comes back to that Activity. Only
 * the share method reads shared state: it checks the device cache and may show a toast and stop
 * instead of navigating.
 */
package com.hs.smart.util

import android.app.Activity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlenia.lsapp.bitdogbro.common.R
import com.hs.smart.base.BaseApplication
import com.hs.smart.bean.device.HsDevice

/**
 * Holds no state of its own. Every entry point lives in the companion object, so callers never
 * need an instance.
 */
class ActivityJumpUtil {

    companion object {

        /**
         * 去到设备共享页面
         */
        @JvmStatic
        fun startDeviceShareActivity(deviceId: String, shareMethod: String?,channel:Int) {
            // Looks the device up by id and channel together, so the same id on another channel is
            // a different cache entry. A null result means the device is not in the cache.
            val device = HsDeviceCaches.getDeviceByIotIdChannel(deviceId,channel)
            // Blocks sharing only for a cached hub with no bound cameras, unless sharing by device
            // code. Example: hub with 0 IPCs and shareMethod null shows a toast and returns. The
            // same hub with "share_method_device_code" navigates. A device missing from the cache
            // makes the left side false, so it navigates.
            if (device?.isHub() == true && device.getIPCList().size == 0 && shareMethod != "share_method_device_code") {
                // Uses the application instance for both the context and the string lookup, so the
                // toast works without any Activity from the caller.
                ToastUtils.showToast(
                    BaseApplication.getInstance(),
                    BaseApplication.getInstance().getString(R.string.hs_device_no_camera_bound),
                    0
                )
                // Returning here means the share route is never built for the blocked case.
                return
            }
            // shareMethod may be null and is passed through as-is. The share screen decides its
            // mode from this extra.
            ARouter.getInstance().build("/hsDeviceSetting/device/share")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .withString("share_method", shareMethod)
                .navigation()
        }

        /**
         * 去到消息列表页面(门铃、摄像机消息列表
         * @param targetMessageId 定位消息id
         */
        fun startMessageListActivity(
            deviceId: String,
            targetMessageId: String,
            channel: Int
        ) {
            // The "alarm_id" extra carries targetMessageId, which the message list uses to find
            // one entry. This method has no @JvmStatic, so Java must go through Companion.
            ARouter.getInstance().build("/hsCloud/device/message")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .withString("alarm_id", targetMessageId)
                .navigation()
        }

        /**
         * 系统消息列表
         */
        fun startSystemMessageListActivity(messageId: String?) {
            // messageId is nullable and is forwarded under "system_message_id" unchanged,
            // including when it is null.
            ARouter.getInstance().build("/hsCloud/system/message")
                .withString("system_message_id", messageId)
                .navigation()
        }

        /**
         * 去到重置密码界面
         */
        fun startResetPasswordActivity(activity: Activity) {
            // Starts for a result with the fixed request code 10087. The reply reaches the given
            // activity's onActivityResult, so the caller must check for that same code.
            ARouter.getInstance().build("/Main/account/resetpassword").navigation(activity, 10087)
        }

        /**
         * 去到登录界面
         */
        @JvmStatic
        fun startSignIn() {
            // Uses navigation() with no Activity, so no result returns to the caller.
            ARouter.getInstance().build("/HsAccount/account/login").navigation()
        }

        /**
         * 去到国家选择页面
         */
        @JvmStatic
        fun startSetCountryActivity(activity: Activity, requestCode: Int) {
            // Unlike the reset-password method, the caller chooses the request code and must match
            // it in its own result handling.
            ARouter.getInstance().build("/HsAccount/country/select").navigation(activity, requestCode)
        }

        /**
         * 去到设备视频播放界面
         */
        @JvmStatic
        fun startCloudVideoActivity(
            activity: Activity,
            deviceId: String,
            audioEnable: Boolean,
            channel: Int
        ) {
            // Uses the fixed request code 1872343546. The calling activity must compare against
            // this exact value to pick up the result. "ENABLE_AUDIO" tells the video screen
            // whether to start with sound.
            ARouter.getInstance().build("/hsCloud/cloud/video")
                .withBoolean("ENABLE_AUDIO", audioEnable)
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation(activity, 1872343546)
        }

        /**
         * 去到智能界面
         */
        @JvmStatic
        fun startSmartActivity() {
            // Carries no extras, so the smart screen gets all of its state elsewhere.
            ARouter.getInstance().build("/hsSmart/home/smart/activity").navigation()
        }

        /**
         * 去到会员界面页面
         */
        @JvmStatic
        fun startVipServiceActivity(deviceId: String, setType: String, channel: Int) {
            // setType is passed under "set_type". Device id and channel identify which device's
            // membership is shown.
            ARouter.getInstance().build("/hsVipService/home/activity")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .withString("set_type", setType)
                .navigation()
        }

        /**
         * 去到AOV设置界面
         */
        @JvmStatic
        fun startAovSettingActivity(deviceId: String, setType: String, channel: Int) {
            // Uses the same three extras as the membership method, but targets the AOV setting
            // route.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting/aovsetting")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .withString("set_type", setType)
                .navigation()
        }

        /**
         * 去到主界面
         */
        @JvmStatic
        fun startMainActivity() {
            // Plain launch of the main screen. The message-info variant below uses the same path
            // with extra data.
            ARouter.getInstance().build("/Main/Main/activity").navigation()
        }


        /**
         * 去到主界面，带消息列表打开
         * 门铃及摄像机消息Id
         */
        @JvmStatic
        fun startMainActivityWithMessageInfo(
            pushType: Int,
            deviceId: String,
            targetMessageId: String,
            expireTime: Int
        ) {
            // Shares the path with startMainActivity. The added extras let the main screen open a
            // message: push type, alarm id, expiry and device id. No channel is sent.
            ARouter.getInstance().build("/Main/Main/activity")
                .withInt("message_push_type", pushType)
                .withString("alarm_id", targetMessageId)
                .withInt("push_expire_time", expireTime)
                .withString("device_id", deviceId)
                .navigation()
        }

        /**
         * smartDeviceId defaults to null but comes before the required deviceId. Kotlin callers
         * that skip it must name the later arguments. deviceType defaults to -1.
         */
        @JvmStatic
        fun startPairDeviceActivity(
            smartDeviceId: String? = null, deviceId: String, channel: Int,
            deviceType: Int = -1, pairMode: Int, errorCode: String?, online: String?
        ) {
            // Keys mix naming styles ("DEVICE_TYPE" against "device_id"). Each must match the
            // pairing entrance screen's key exactly. online and errorCode are nullable strings and
            // pass through unchanged.
            ARouter.getInstance().build("/HsDevicePair/pair/entrance")
                .withInt("DEVICE_TYPE", deviceType)
                .withString("smart_hub_device_id", smartDeviceId)
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .withInt("DEVICE_PAIR_MODE", pairMode)
                .withString("DEVICE_ONLINE",online)
                .withString("DEVICE_ERROR_CODE",errorCode)
                .navigation()
        }

        /**
         * 去到电池管理界面
         * @param deviceId 设备id
         */
        @JvmStatic
        fun startBatteryManagementActivity(deviceId: String, channel: Int) {
            // Device id and channel are the only extras. The battery screen reads them to choose
            // which device to manage.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting/batterymanagement")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation()
        }

        /**
         * 去到直播页面
         */
        @JvmStatic
        fun startLiveActivity(longSeDevice: HsDevice, previewMode: Int = 0) {
            // Takes the id from the device object. When its channel is null, -1 is sent, so a
            // device with channel null opens with device_channel = -1. previewMode defaults to 0.
            ARouter.getInstance().build("/HsMedia/device/live")
                .withString("device_id", longSeDevice.getDeviceId())
                .withInt("device_channel",longSeDevice.channel?:-1)
                .withInt("PREVIEW_MODE", previewMode)
                .navigation()
        }


        /**
         * 去到直播页面
         */
        @JvmStatic
        fun startLiveActivity(deviceId: String, fromOneKeyCall: Boolean? = false) {
            // This overload shares the live route but sends no channel or preview mode. A null
            // fromOneKeyCall is turned into false before it is stored.
            ARouter.getInstance().build("/HsMedia/device/live")
                .withString("device_id", deviceId)
                .withBoolean("ONE_KEY_CALL", fromOneKeyCall ?: false)
                .navigation()
        }

        /**
         * 去到呼叫页面
         */
        @JvmStatic
        fun startCallIncomeActivity(deviceId: String, expiredTime: Int, channel: Int) {
            // expiredTime goes under "CALL_EXPIRED_TIME". The incoming-call screen reads the
            // call's time limit from it.
            ARouter.getInstance().build("/HsMedia/call/incoming")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .withInt("CALL_EXPIRED_TIME", expiredTime)
                .navigation()
        }

        /**
         * filePath defaults to null. A null path is still put under "MEDIA_PATH", so the album
         * screen must allow a missing value.
         */
        @JvmStatic
        fun startAlbumActivity(deviceId: String, channel: Int, filePath: String? = null) {
            // Same album route as startLocalAlbumActivity. This one adds device_id and the
            // optional media path.
            ARouter.getInstance().build("/Main/album/list")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .withString("MEDIA_PATH", filePath)
                .navigation()
        }

        /**
         * 意见反馈页面选中的图片
         */
        @JvmStatic
        fun startFeedBackPhotoActivity(path: String, type: Int) {
            // The photo path and type go under "IMAGE_PATH" and "IMAGE_TYPE". The same
            // "IMAGE_PATH" key is used by the photo-view route further down.
            ARouter.getInstance().build("/Main/feedback/photo/activity")
                .withString("IMAGE_PATH", path)
                .withInt("IMAGE_TYPE", type)
                .navigation()
        }

        /**
         * 去到系统业务首页 - 相册列表界面
         */
        @JvmStatic
        fun startLocalAlbumActivity(channel: Int) {
            // Opens the album route with only a channel and no device_id. The album screen must
            // treat a missing device id as the local album.
            ARouter.getInstance().build("/Main/album/list")
                .withInt("device_channel", channel)
                .navigation()
        }

        /**
         * 去到设备设置界面
         */
        @JvmStatic
        fun startDeviceSettingActivity(deviceId: String, intent: String?, channel: Int) {
            // intent is nullable and goes under "device_setting_detection". It uses the same route
            // as startChannelSetting, which leaves this extra out.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .withString("device_setting_detection", intent)
                .navigation()
        }

        /**
         * 去到用户信息设置界面
         */
        fun startUserInfoActivity(destination: Int) {
            // destination is sent as "SETTING_TYPE" and picks which user setting the screen shows.
            ARouter.getInstance().build("/Main/user/setting")
                .withInt("SETTING_TYPE", destination)
                .navigation()
        }


        /**
         * Accepts a nullable device. Passing null does nothing at all and shows no message.
         */
        fun startChannelSetting(hsDevice: HsDevice?) {
            // Runs only for a non-null device, so no route is built for null.
            hsDevice?.let {
                // The device's null channel becomes -1, the same rule as the live-by-device
                // overload.
                ARouter.getInstance()
                    .build("/hsDeviceSetting/device/setting")
                    .withString("device_id", it.getDeviceId())
                    .withInt("device_channel", it.channel?:-1)
                    .navigation()
            }

        }


        /**
         * @param pic 图片的路径
         */
        fun startPhotoViewActivity(pic: String) {
            // pic is the image path and is required, not nullable. It is sent under "IMAGE_PATH".
            ARouter.getInstance()
                .build("/hsCloud/photo/view")
                .withString("IMAGE_PATH", pic)
                .navigation()
        }

        /**
         * index is sent as "cam_index" and messagePushType as "message_push_type". Together they
         * tell the detection-area screen which camera and event type to edit.
         */
        @JvmStatic
        fun startAreaSettingActivity(index: Int, deviceId: String, messagePushType: Int, channel: Int) {
            // The "message_push_type" key also appears on the main-screen and intelligence routes.
            // Each target reads it on its own.
            ARouter.getInstance()
                .build("/hsDeviceSetting/device/setting/detectionarea")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .withInt("cam_index", index)
                .withInt("message_push_type", messagePushType)
                .navigation()
        }


        /**
         * 去到会员购买主页
         */
        @JvmStatic
        fun startOrderActivity() {
            // Needs no arguments, so the order screen opens without any device context.
            ARouter.getInstance()
                .build("/hsVipService/home/vip/orderactivity")
                .navigation()
        }

        /**
         * 去到设备报警设置页面
         * */
        @JvmStatic
        fun startDeviceAlarm(deviceId: String) {
            // Sends only device_id, with no channel extra.
            ARouter.getInstance()
                .build("/hsDeviceSetting/device/setting/devicealarm")
                .withString("device_id", deviceId)
                .navigation()
        }

        
        /**
         * 去到设备提示音页面
         */
        @JvmStatic
        fun startSoundSettingActivity(deviceId: String, eventType: Int, channel: Int) {
            // eventType goes under the camel-case key "settingType", unlike most other keys here.
            // It must match what the sound-setting screen reads.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting/soundsetting")
                .withInt("settingType", eventType)
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation()
        }

        /**
         * 去到间隔推送页面
         */
        @JvmStatic
        fun startPushInterval(deviceId: String, channel: Int) {
            // Device id and channel only. The interval value itself is chosen inside the opened
            // screen.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting/notifinterval")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation()
        }

        
        /**
         * 去到设备提示音选择页面
         */
        @JvmStatic
        fun startSoundSelectActivity(deviceId: String, eventType: Int,channel: Int) {
            // Uses the same "settingType" key as the sound-setting route, so both screens agree on
            // how the event type is stored.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting/soundselect")
                .withInt("settingType", eventType)
                .withString("device_id", deviceId)
                .withInt("device_channel",channel)
                .navigation()
        }

        /***
         * 去到道录像设置
         */
        @JvmStatic
        fun startRecordSetting(deviceId: String, channel: Int) {
            // Opens record settings for one device channel.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting/recordsetting")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation()
        }


        /**
         * planType is passed as "plan_type", the same key that startAddRecordTimeActivity uses.
         */
        @JvmStatic
        fun startRecordType(deviceId: String, planType: String, channel: Int) {
            // Builds the record-type route with the plan type as the last extra.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting/recordtype")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .withString("plan_type", planType)
                .navigation()
        }

        /**
         * Opens the device information page. It carries only the device id and channel.
         */
        @JvmStatic
        fun startDeviceInfo(deviceId: String, channel: Int) {
            // Uses the shared "device_id"/"device_channel" keys that most device-setting routes
            // here also use.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting/deviceinfo")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation()
        }

        /**
         * 去到设备详情
         */
        @JvmStatic
        fun startCameraSetting(deviceId: String, channel: Int) {
            // Opens the camera settings route for the given device channel.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting/camerasetting")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation()
        }

        /**
         * 去到网络错误连接缺省图
         */
        @JvmStatic
        fun startNetError() {
            // Uses no extras, so the error screen cannot tell which request failed.
            ARouter.getInstance().build("/Main/net/error/activity").navigation()
        }

        /**
         * 去到反转设置
         */
        @JvmStatic
        fun startCameraSettingFlip(deviceId: String, channel: Int) {
            // Opens the image flip setting for one device channel.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting/flip")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation()
        }

        /***
         * 去到对讲设置
         */
        @JvmStatic
        fun startCameraSettingIntercom(deviceId: String, channel: Int) {
            // Opens the intercom setting for one device channel.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting/intercom")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation()
        }

        /***
         * 去到自动追踪
         */
        @JvmStatic
        fun startCameraSettingAutoTrack(deviceId: String, channel: Int) {
            // Opens the auto-tracking setting for one device channel.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting/autotrack")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation()
        }

        /**
         * 去到加载普通网页界面
         */
        @JvmStatic
        fun startWebActivity(url: String, title: String?) {
            // title is nullable and is sent as "web_title". The url is required.
            ARouter.getInstance().build("/common/web/activity")
                .withString("url", url)
                .withString("web_title", title)
                .navigation()
        }

        /**
         * 去到加载普通网页界面
         */
        @JvmStatic
        fun startWebActivity(url: String) {
            // This one-argument overload goes to a different route from the two-argument version.
            // It sends only "url", so overload choice decides which screen opens.
            ARouter.getInstance().build("/web/recharge/activity")
                .withString("url", url)
                .navigation()
        }

        /**
         * 去到音量设置
         */
        @JvmStatic
        fun startCameraSettingVolume(deviceId: String, channel: Int) {
            // Opens the volume setting for one device channel.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting/volume")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation()
        }

        /**
         * 去到夜晚模式
         */
        @JvmStatic
        fun startCameraSettingNightMode(deviceId: String, channel: Int) {
            // Opens the night-mode setting for one device channel.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting/nightmode")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation()
        }


        /**
         * 去到电话呼叫设置
         */
        @JvmStatic
        fun startCameraSettingCall(deviceId: String, channel: Int) {
            // Opens the call setting for one device channel.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting/callsetting")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation()
        }

        /**
         * 去到选择摄像机时区
         */
        @JvmStatic
        fun startTimeSettingActivity(deviceId: String, posId: Int, channel: Int) {
            // posId is sent as "pos_id". The time-zone screen uses it as its starting selection.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting/timezone")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .withInt("pos_id", posId)
                .navigation()
        }

        /**
         * 去到Wifi设置
         */
        @JvmStatic
        fun startWifiSettingActivity(deviceId: String, channel: Int) {
            // Opens the Wi-Fi setting for one device channel.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting/wifisetting")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation()
        }

        /**
         * 防闪烁
         */
        @JvmStatic
        fun startFlickerConfigActivity(deviceId: String, channel: Int) {
            // Opens the anti-flicker setting for one device channel.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting/flickersetting")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation()
        }

        /**
         * 去到水印设置
         */
        @JvmStatic
        fun startCustomWatermarkActivity(deviceId: String, channel: Int) {
            // Opens the watermark setting for one device channel.
            ARouter.getInstance().build("/hsDeviceSetting/device/setting/watermarksetting")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation()
        }

        /**
         * 去到自定义告警录像页面
         */
        @JvmStatic
        fun startCustomAlarmRecordActivity(activity: Activity, deviceId: String, channel: Int) {
            // Starts for a result with the fixed request code 10086, one less than the
            // reset-password code. The given activity must check for 10086 in its result handling.
            ARouter.getInstance()
                .build("/hsDeviceSetting/device/customalarm")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation(activity, 10086)
        }

        /**
         * 去到OTA界面页面
         */
        @JvmStatic
        fun startDeviceOTAActivity(deviceId: String, channel: Int) {
            // Opens the firmware update screen for one device channel. Nothing is returned to the
            // caller.
            ARouter.getInstance()
                .build("/hsDeviceSetting/device/ota")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation()
        }

        /**
         * @param deviceId 设备id
         * @param type     消息类型
         */
        @JvmStatic
        fun startIntelligentDetectionSettingActivity(deviceId: String, type: Int, channel: Int) {
            // type is sent as "message_push_type" and selects which detection kind the
            // intelligence screen configures.
            ARouter.getInstance()
                .build("/hsDeviceSetting/device/setting/intelligence")
                .withInt("message_push_type", type)
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation()
        }

        /**
         * Collects every field of one recording time slot. isReset and position tell the screen
         * whether to change an existing slot at that index or add a new one.
         */
        @JvmStatic
        fun startAddRecordTimeActivity(
            deviceId: String,
            channel: Int,
            startTime: String?,
            endTime: String?,
            days: Int,
            isReset: Boolean,
            position: Int,
            planType: String
        ) {
            // startTime and endTime may be null and are stored as-is. days is an Int under
            // "record_days". navigation() is chained after the last extra, so every value is set
            // before launch.
            ARouter.getInstance()
                .build("/hsDeviceSetting/device/setting/addtime")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .withString("start_time", startTime)
                .withString("end_time", endTime)
                .withInt("record_days", days)
                .withInt("reset_position", position)
                .withString("plan_type", planType)
                .withBoolean("record_reset", isReset).navigation()
        }

        /**
         * 去到意见反馈
         */
        @JvmStatic
        fun startFeedbackActivity() {
            // Opens the feedback screen with no extras.
            ARouter.getInstance()
                .build("/Main/feedback/activity")
                .navigation()
        }

        /**
         * 去到智能枢纽页面
         */
        @JvmStatic
        fun startSmartHubManagerActivity(deviceId: String, channel: Int) {
            // Opens the smart-hub home for the given hub device and channel.
            ARouter.getInstance()
                .build("/smarthub/home")
                .withString("device_id", deviceId)
                .withInt("device_channel", channel)
                .navigation()
        }

        /**
         * 去到云社保界面页面
         * [configId] 套餐配置id
         * [intent] 跳转的意图
         * [deviceId] 设备唯一码
         * [channelId] 通道号
         */
        @JvmStatic
        fun startCloudServiceActivity(configId:Int = -1,packageId:String?, intent:String, deviceId:String?=null, channelId:Int?=null){
            // Missing optional values are filled in: a null channelId is sent as -1, and configId
            // defaults to -1. deviceId and packageId may reach the screen as null. intent is
            // required and is sent under "cloud_intent".
            ARouter.getInstance()
                .build("/hsVipService/home/vip/version2")
                .withString("cloud_intent", intent)
                .withString("device_id", deviceId)
                .withInt("device_channel", channelId ?: -1)
                .withString("cloud_package_id", packageId)
                .withInt("cloud_config_id", configId)
                .navigation()
        }

        /**
         * 去到扫码界面
         * [scanMode] 扫码后的跳转方式
         */
        @JvmStatic
        fun startScan(scanMode:String){
            // scanMode is stored as "scan_scan_mode". The scan screen reads it to decide where to
            // go after a successful scan.
            ARouter.getInstance()
                .build("/HsDevicePair/pair/scan")
                .withString("scan_scan_mode",scanMode)
                .navigation()
        }

        /**
         * 去到设备授权界面
         */
        @JvmStatic
        fun startAuthorizedLoginActivity(code:Int,token: String?,expireTime:String?,host:String?){
            // Sends the scan result code with the token, host and expiry strings, all three
            // nullable. The authorization screen receives whatever the scan produced, without
            // checks here.
            ARouter.getInstance()
                .build("/HsAccount/account/authorization")
                .withInt("scan_result",code)
                .withString("scan_token",token)
                .withString("scan_host",host)
                .withString("scan_expire",expireTime)
                .navigation()
        }

    }
}
