/*
 * Routes configuration and control commands from the app to cameras, hubs and NVRs through the
 * platform's passthrough channel, and turns numeric SDK error codes into readable text. Most
 * public methods only wrap a request bean and a response class and hand them to the generic send.
 * send looks the device up in HsDeviceCaches, swaps a channel entry for its host device id and
 * channel number, serializes a ControlParam envelope, and passes it with a listener to
 * PlatformManager.deviceSettingRequest. PTZ movement skips that path: it goes to NativeMediaPlayer
 * on a private single-thread executor and gets no reply, while the HTTP-SDK builders assemble JSON
 * strings by hand for sendRequest and sendRequestNew. A shared instance comes from getInstance,
 * and setApplication should be called before send so failure messages are localized.
 */
package com.hs.smart.device.api

import android.app.Application

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.fenlenia.lsplat.btv.player.PlatformManager
import com.hs.smart.bean.HsDevicePresetParam
import com.hs.smart.bean.HsSmartBindableIPC
import com.hs.smart.bean.common.ControlParam
import com.hs.smart.bean.common.HsDeviceRequestCommonParam
import com.hs.smart.bean.device.DeviceWifiItem
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.device.HsDeviceAddPtzParam
import com.hs.smart.bean.device.HsDeviceDeletePtzParam
import com.hs.smart.bean.device.config.SetAlarmLanguageParam
import com.hs.smart.bean.device.config.SetCustomAudioParam
import com.hs.smart.bean.param.CheckOnvifResult
import com.hs.smart.bean.param.EmptyParam
import com.hs.smart.bean.param.FormatDeviceStorageParam
import com.hs.smart.bean.param.HsCheckOnvifParam
import com.hs.smart.bean.param.HsDeleteSmartHubIpcParam
import com.hs.smart.bean.param.HsDeleteWatchPositionParam
import com.hs.smart.bean.param.HsModifyDevicePasswordParam
import com.hs.smart.bean.param.HsWatchPositionParam
import com.hs.smart.bean.param.LensActionLinkParam
import com.hs.smart.bean.param.RecordDaysParam
import com.hs.smart.bean.param.SyncDeviceTime
import com.hs.smart.bean.param.WiFiListWrapper
import com.hs.smart.bean.response.AddPtzParamResponse
import com.hs.smart.bean.response.FormatDis
import com.hs.smart.bean.response.HsSearchBindableIpCameraListResult
import com.hs.smart.bean.response.RecordDaysResponse
import com.hs.smart.bean.response.nvr.NVRHttpSDKParamData
import com.hs.smart.device.R
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.MultiLanguageUtil
import com.xc.p2pVideo.NativeMediaPlayer

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps no per-request state. The only fields are the Application used for string lookup and the
 * PTZ executor, so separate send calls do not affect each other through this object.
 */
class HsDeviceRequest {

    /**
     * A single worker thread means PTZ commands reach the native layer strictly in the order they
     * were queued, so a later command cannot overtake an earlier one.
     */
    private val ptzExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    companion object {

        const val TAG = "LongSe"
        // cmd values placed in the outgoing envelope by the wrappers below. The GET value is used
        // for queries such as Wi-Fi lists, record days and ONVIF checks, and the SET value for
        // changes.
        const val CMD_GET_PARAM_REQUEST = "cmd_get_param"
        const val CMD_GET_PARAM_RESPONSE = "get_param"
        const val CMD_SET_PARAM_REQUEST = "cmd_set_param"
        const val CMD_SET_PARAM_RESPONSE = "set_param"
        const val ACTION_SET = "set"
        // Action string for the HTTP-SDK envelope; getDeviceUpdateProgress uses it to build its
        // progress query.
        const val ACTION_GET = "get"

        // Lazily created shared instance, written only inside the synchronized block in
        // getInstance.
        private var instance: HsDeviceRequest? = null

        // Takes the class lock on every call, not only the first. The null check and the
        // assignment therefore cannot interleave between threads, at the cost of one monitor enter
        // per lookup.
        fun getInstance(): HsDeviceRequest {
            synchronized(HsDeviceRequest::class.java) {
                if (instance == null) {
                    instance = HsDeviceRequest()
                }
                return instance!!
            }
        }

        // Picks the Chinese table only when MultiLanguageUtil reports exactly "cn"; every other
        // language, including an unrecognised one, gets the English text.
        fun getErrorDescription(errorCode: Int?): String {
            return if (MultiLanguageUtil.getLanguageSimple() == "cn") {
                getErrorDescriptionZh(errorCode)
            } else {
                getErrorDescriptionEn(errorCode)
            }
        }

        // Looks the code up and appends it in parentheses. For example, 402 gives "Device username
        // and password verification failed(402)" and 999 gives "Unknown error code(999)". A null
        // code also reaches the else branch and yields "Unknown error code(null)". Code 0 is the
        // only entry with empty text.
        fun getErrorDescriptionEn(errorCode: Int?): String {
            val errorMessage = when (errorCode) {
                0 -> ""
                100 -> "Failed to parse the domain name of the regional server"
                101 -> "Failed to connect to the regional server"
                102 -> "The regional server closed the connection"
                103 -> "Error receiving data from the regional server"
                104 -> "Timeout receiving data from the regional server"
                151 -> "Failed to connect to the gateway server"
                152 -> "Gateway service closed the connection"
                153 -> "Error receiving data from the gateway server"
                154 -> "Timeout receiving data from the gateway server (before login)"
                155 -> "Heartbeat response timeout from the gateway server (after login)"
                156 -> "SDK actively disconnected from the gateway service"
                170 -> "Failed to connect to the TCP forwarding service"
                171 -> "TCP forwarding service closed the connection"
                172 -> "Error in TCP forwarding service data"
                173 -> "Timeout receiving data from TCP forwarding service (before login)"
                174 -> "Heartbeat response timeout from TCP forwarding service (after login)"
                200 -> "Failed to connect to LAN device"
                201 -> "LAN device closed the connection"
                202 -> "LAN device login failed"
                203 -> "Error receiving data from LAN device"
                204 -> "Timeout receiving data from LAN device (before login)"
                205 -> "Heartbeat response timeout from LAN device (after login)"
                250 -> "Failed to map UDP public address"
                255 -> "Session UDP connection failed"
                256 -> "Heartbeat response timeout after successful session UDP connection"
                400 -> "Failed to obtain device information"
                401 -> "Timeout establishing a session with the device"
                402 -> "Device username and password verification failed"
                403 -> "Maximum session number reached on the device"
                404 -> "Device anomaly"
                405 -> "Device session has been deleted, needs to be recreated"
                410 -> "Timeout getting device stream information"
                411 -> "Failed to get device stream information"
                412 -> "Failed to open back-end intercom, device is occupied"
                413 -> "Back-end device does not support intercom"
                415 -> "Failed to request live stream from device"
                416 -> "Timeout requesting live stream from device"
                417 -> "Failed to request live audio from device"
                418 -> "Timeout requesting live audio from device"
                419 -> "Failed to request opening intercom on device"
                420 -> "Timeout requesting opening intercom on device"
                421 -> "Playback channels have reached the device limit"
                425 -> "Failed to search for device video files"
                426 -> "Timeout searching for device video files"
                427 -> "Failed to download video file"
                428 -> "Timeout downloading video file"
                423 -> "Downloading video files is not supported on the device"
                424 -> "Failed to open channel intercom on device, device is occupied"
                430 -> "Failed to request playback stream from device"
                431 -> "Timeout requesting playback stream from device"
                429 -> "Timeout requesting pause of device playback"
                432 -> "Failed to request pause of device playback"
                433 -> "Playback pause is not supported on the device"
                434 -> "Timeout requesting resume of device playback"
                435 -> "Failed to request resume of device playback"
                436 -> "Playback resume is not supported on the device"
                437 -> "Timeout requesting fast forward/rewind of device playback"
                438 -> "Failed to request fast forward/rewind of device playback"
                439 -> "Fast forward/rewind is not supported on the device"
                440 -> "Failed to request device parameters"
                441 -> "Incorrect format requesting device parameters"
                442 -> "Timeout requesting device parameters"
                443 -> "Failed to set device parameters"
                444 -> "Incorrect format setting device parameters"
                445 -> "Timeout setting device parameters"
                447 -> "Failed to notify device upgrade"
                448 -> "Timeout notifying device upgrade"
                449 -> "PTZ request timeout"
                450 -> "PTZ request failed"
                451 -> "Coaxial control not supported"
                500 -> "Sub-session local TCP connection failed"
                505 -> "Sub-session UDT connection failed"
                515 -> "Sub-session TCP forwarding connection failed"
                516 -> "Sub-session TCP forwarding socket error"
                517 -> "Timeout receiving messages via sub-session TCP forwarding"
                518 -> "Error receiving data via sub-session TCP forwarding"
                519 -> "Sub-session TCP forwarding disconnected"
                520 -> "Failed to request device forwarding via sub-session TCP forwarding"
                521 -> "Timeout requesting device forwarding via sub-session TCP forwarding"
                600 -> "Sub-connection connection failed"
                601 -> "The other end closed the sub-connection"
                602 -> "Sub-connection socket error"
                603 -> "Timeout receiving sub-connection"
                604 -> "Error receiving data from sub-connection"
                701 -> "Permission (account does not exist)"
                702 -> "Permission (incorrect account or password)"
                703 -> "Permission (no permission)"
                711 -> "Timeout uploading face library"
                712 -> "Failed to upload face library"
                713 -> "Uploading face library is not supported on the device"
                714 -> "Face recognition failed on the device"
                716 -> "Timeout switching face mode"
                717 -> "Failed to switch face mode"
                718 -> "Switching face mode is not supported on the device"
                720 -> "Requesting main menu bar from device is not supported"
                721 -> "Failed to request main menu bar from device"
                722 -> "Timeout requesting main menu bar from device"
                723 -> "Incorrect format requesting main menu bar from device"
                724 -> "Requesting sub-menu bar from device is not supported"
                725 -> "Failed to request sub-menu bar from device"
                726 -> "Timeout requesting sub-menu bar from device"
                727 -> "Incorrect format requesting sub-menu bar from device"
                728 -> "Setting specific options of device sub-menu is not supported"
                729 -> "Failed to set specific options of device sub-menu"
                730 -> "Timeout setting specific options of device sub-menu"
                731 -> "Incorrect format setting specific options of device sub-menu"
                732 -> "Requesting specific options of device sub-menu is not supported"
                733 -> "Failed to request specific options of device sub-menu"
                734 -> "Timeout requesting specific options of device sub-menu"
                735 -> "Incorrect format requesting specific options of device sub-menu"
                736 -> "Requesting third-level sub-menu bar from device is not supported"
                737 -> "Failed to request third-level sub-menu bar from device"
                738 -> "Timeout requesting third-level sub-menu bar from device"
                739 -> "Incorrect format requesting third-level sub-menu bar from device"
                740 -> "Setting specific options of third-level device sub-menu is not supported"
                741 -> "Failed to set specific options of third-level device sub-menu"
                742 -> "Timeout setting specific options of third-level device sub-menu"
                743 -> "Incorrect format setting specific options of third-level device sub-menu"
                744 -> "Requesting specific options of third-level device sub-menu is not supported"
                745 -> "Failed to request specific options of third-level device sub-menu"
                746 -> "Timeout requesting specific options of third-level device sub-menu"
                747 -> "Incorrect format requesting specific options of third-level device sub-menu"
                else -> "Unknown error code"
            }
            // Returns before the suffix is added, so code 0 yields empty text rather than "(0)",
            // and callers can test the result with isEmpty.
            if(errorMessage.isEmpty()) return ""
            val stringBuilder = StringBuilder()
            stringBuilder.append(errorMessage)
            stringBuilder.append("($errorCode)")
            return stringBuilder.toString()
        }

        // Covers the same set of codes as the English table and builds the result the same way.
        // For example, 403 gives "设备会话数已满(403)", 0 gives an empty string, and null gives
        // "未知错误代码(null)".
        fun getErrorDescriptionZh(errorCode: Int?): String {
            val errorMessage = when (errorCode) {
                0 -> ""
                100 -> "解析区域服务器域名失败"
                101 -> "连接区域服务器失败"
                102 -> "区域服务器关闭连接"
                103 -> "接收区域服务器数据错误"
                104 -> "接收区域服务器数据超时"
                151 -> "连接网关服务器失败"
                152 -> "网关服务关闭连接"
                153 -> "接收网关服务器数据错误"
                154 -> "接收网关服务器数据超时（登录前）"
                155 -> "网关服务器心跳回应超时（登录后）"
                156 -> "SDK主动断开与网关服务的连接"
                170 -> "tcp转发服务连接失败"
                171 -> "tcp转发服务关闭连接"
                172 -> "tcp转发服务数据错误"
                173 -> "tcp转发服务数据超时（登陆前）"
                174 -> "tcp转发服务心跳回应超时（登陆后）"
                200 -> "连接局域网设备失败"
                201 -> "局域网设备关闭连接"
                202 -> "局域网设备登陆失败"
                203 -> "接收局域网设备数据错误"
                204 -> "接收局域网设备数据超时（登录前）"
                205 -> "局域网设备心跳回应超时（登录后）"
                250 -> "udp映射公网地址失败"
                255 -> "会话udp连接失败"
                256 -> "会话udp连接成功后心跳响应超时"
                400 -> "获取设备信息失败"
                401 -> "与设备建立会话超时"
                402 -> "设备用户名和密码校验失败"
                403 -> "设备会话数已满"
                404 -> "设备异常"
                405 -> "设备会话已删除，需要重新创建"
                410 -> "获取设备码流信息超时"
                411 -> "获取设备码流信息失败"
                412 -> "打开后端对讲失败，设备被占用"
                413 -> "后端设备不支持对讲"
                415 -> "请求设备实时流失败"
                416 -> "请求设备实时流超时"
                417 -> "请求设备实时音频失败"
                418 -> "请求设备实时音频超时"
                419 -> "请求打开设备对讲失败"
                420 -> "请求打开设备对讲超时"
                421 -> "回放路数达到设备上限"
                425 -> "请求搜索设备录像文件失败"
                426 -> "请求搜索设备录像文件超时"
                427 -> "请求下载录像文件失败"
                428 -> "请求下载录像文件超时"
                423 -> "设备端不支持下载录像文件"
                424 -> "打开设备通道对讲失败，设备被占用"
                430 -> "请求设备回放流失败"
                431 -> "请求设备回放流超时"
                429 -> "请求设备回放暂停超时"
                432 -> "请求设备回放暂停失败"
                433 -> "设备端不支持回放暂停"
                434 -> "请求设备回放恢复超时"
                435 -> "请求设备回放恢复失败"
                436 -> "设备端不支持回放恢复"
                437 -> "请求设备回放快进/快退超时"
                438 -> "请求设备回放快进/快退失败"
                439 -> "设备端不支持回放快进/快退"
                440 -> "请求获取设备参数失败"
                441 -> "请求获取设备参数格式错误"
                442 -> "请求获取设备参数超时"
                443 -> "请求设置设备参数失败"
                444 -> "请求设置设备参数返回结果格式错误"
                445 -> "请求设置设备参数超时"
                447 -> "通知设备升级失败"
                448 -> "通知设备升级响应超时"
                449 -> "请求PTZ超时"
                450 -> "请求PTZ失败"
                451 -> "不支持同轴控制"
                500 -> "子会话本地tcp连接失败"
                505 -> "字会话udt连接失败"
                515 -> "子会话tcp转发连接失败"
                516 -> "子会话tcp转发socket错误"
                517 -> "子会话tcp转发接收消息超时"
                518 -> "子会话tcp转发接收数据错误"
                519 -> "子会话tcp转发断开连接"
                520 -> "子会话tcp转发请求设备转发失败"
                521 -> "子会话tcp转发请求设备转发超时"
                600 -> "子连接连接失败"
                601 -> "子连接对端关闭了连接"
                602 -> "子连接socket错误"
                603 -> "子连接接收超时"
                604 -> "子连接接数据错误"
                701 -> "权限(账号不存在)"
                702 -> "权限(账号或密码错误)"
                703 -> "权限(没有权限)"
                711 -> "上传人脸库超时"
                712 -> "上传人脸库失败"
                713 -> "设备端不支持上传人脸库"
                714 -> "设备端识别人脸失败"
                716 -> "切换人脸模式超时"
                717 -> "切换人脸模式失败"
                718 -> "设备端不支持切换人脸模式"
                720 -> "设备端不支持请求获取设备主菜单栏"
                721 -> "请求获取设备主菜单栏失败"
                722 -> "请求获取设备主菜单栏超时"
                723 -> "请求获取设备主菜单栏返回结果格式错误"
                724 -> "设备端不支持请求获取设备子菜单栏"
                725 -> "请求获取设备子菜单栏失败"
                726 -> "请求获取设备子菜单栏超时"
                727 -> "请求获取设备子菜单栏返回结果格式错误"
                728 -> "设备端不支持请求设置设备子菜单具体选项参数"
                729 -> "请求设置设备子菜单具体选项参数失败"
                730 -> "请求设置设备子菜单具体选项参数超时"
                731 -> "请求设置设备子菜单具体选项参数返回结果格式错误"
                732 -> "设备端不支持请求获取设备子菜单具体选项参数"
                733 -> "请求获取设备子菜单具体选项参数失败"
                734 -> "请求获取设备子菜单具体选项参数超时"
                735 -> "请求获取设备子菜单具体选项参数返回结果格式错误"
                736 -> "设备端不支持请求获取设备三级子菜单栏"
                737 -> "请求获取设备三级子菜单栏失败"
                738 -> "请求获取设备三级子菜单栏超时"
                739 -> "请求获取设备三级子菜单栏返回结果格式错误"
                740 -> "设备端不支持请求设置设备三级子菜单具体选项参数"
                741 -> "请求设置设备三级子菜单具体选项参数失败"
                742 -> "请求设置设备三级子菜单具体选项参数超时"
                743 -> "请求设置设备三级子菜单具体选项参数返回结果格式错误"
                744 -> "设备端不支持请求获取设备三级子菜单具体选项参数"
                745 -> "请求获取设备三级子菜单具体选项参数失败"
                746 -> "请求获取设备子菜单具体选项参数超时"
                747 -> "请求获取设备三级子菜单具体选项参数返回结果格式错误"
                else -> "未知错误代码"
            }
            if(errorMessage.isEmpty()) return ""
            val stringBuilder = StringBuilder()
            stringBuilder.append(errorMessage)
            stringBuilder.append("($errorCode)")
            return stringBuilder.toString()
        }
    }

    /**
     * Only used to look up the localized text passed to onFailed. While it is null, that failure
     * message is an empty string.
     */
    private var mApplication: Application? = null

    /**
     * Call once, before any send, so the failure path in send can resolve its string resource.
     */
    fun setApplication(application: Application) {
        this.mApplication = application
    }

    /**
     * Overload for non-generic response types. It wraps the Class in TypeToken.get and delegates,
     * so both overloads share one routing path; isTimeOutRetry passes through unchanged to the
     * platform call.
     */
    fun <PARAM, RESPONSE> send(
        deviceId: String,
        channel: Int,
        param: PARAM,
        clazz: Class<RESPONSE>,
        action: Int,
        callback: HsDeviceSettingCallback<RESPONSE>,
        cmd: String,
        isTimeOutRetry: Int = 0
    ) {
        send<PARAM, RESPONSE>(
            deviceId,
            channel,
            param,
            TypeToken.get(clazz),
            action,
            callback,
            cmd,
            isTimeOutRetry
        )
    }

    /**
     * Works out where the request must actually go, then sends it asynchronously. The callback
     * fires later from SendDeviceSettingListener, or immediately through onFailed when a cached
     * channel entry has no channel number. The channels argument is used as given only when the
     * device is not in HsDeviceCaches.
     */
    fun <PARAM, RESPONSE> send(
        deviceId: String,
        channels: Int,
        param: PARAM,
        typeToken: TypeToken<RESPONSE>,
        action: Int,
        callback: HsDeviceSettingCallback<RESPONSE>,
        cmd: String,
        isTimeOutRetry: Int = 0
    ) {
        // Starts as the caller's id and is replaced with the host id when the cached entry is a
        // channel of another device.
        var device_id: String? = deviceId
        // The cache lookup is keyed by both id and channel. A miss keeps the caller's id and
        // channel and leaves the battery flag at 0.
        val device = HsDeviceCaches.getDeviceByIotIdChannel(deviceId, channels)
        val realChannelId: Int?
        var is_battery_powered = 0
        if (device != null) {
            device.channel
            // Channel choice: a hub is addressed with -1, a channel entry with its own channel
            // number on its host, and any other cached device with 0. For example, a cached
            // channel entry with host id "H" and channel 3 is sent to device "H" on channel 3.
            realChannelId = if (device.isHub()) {
                -1
            } else if (device.isChannel()) {
                device_id = device.mHostDeviceId
                device.channel
            } else {
                0
            }
            // Sent to the platform as an integer flag: 1 for battery devices, 0 otherwise.
            is_battery_powered = if (device.isBatteryDevice()) 1 else 0
        } else {
            realChannelId = channels
        }
        // Reachable only when a cached channel entry has a null channel. The caller is told
        // through onFailed, and nothing is sent.
        if (realChannelId == null) {
            val message = mApplication?.getString(R.string.hs_common_device_param_exception) ?: ""
            callback.onFailed(message)
            return
        }
        // If a channel entry's host id is null, execution ends here. No request is sent and the
        // callback is never invoked.
        if (device_id != null) {
            // Pairs the action code with the caller's bean; GsonUtil serializes the bean as part
            // of the whole envelope below.
            val controlParam = ControlParam(action, param)
            // 绑定IPC时通道固定为-1
            val request = HsDeviceRequestCommonParam(
                controlParam,
                if (action != HsDeviceAction.BIND_IPC_CAMERA) realChannelId else -1,
                device_id,
                cmd
            )
            // channel_id is set after construction, whatever value the constructor received: null
            // for every action except BIND_IPC_CAMERA, which gets -1.
            request.channel_id = if (action != HsDeviceAction.BIND_IPC_CAMERA) null else -1
            val requestJson = GsonUtil.objToJson(request)
            LogUtils.d("透传接口 设备请求：$cmd $action")
            // The callback is cast to an Any? callback so a single listener class serves every
            // response type, and the TypeToken gives that listener the concrete type. The second
            // argument is false here and in every other platform call in this class.
            PlatformManager.getInstance()
                .deviceSettingRequest(
                    is_battery_powered,
                    false,
                    device_id,
                    requestJson,
                    isTimeOutRetry,
                    @Suppress("UNCHECKED_CAST")
                    SendDeviceSettingListener(typeToken, callback as HsDeviceSettingCallback<Any?>)
                )
        }
    }

    /**
     * 云台控制
     */
    fun ptzAction(action: Int, device: HsDevice, lens: Int) {
        // Fire-and-forget: there is no callback, and no failure is reported. Routing follows the
        // same hub, channel and other rules as send, but the device comes straight from the
        // argument instead of from HsDeviceCaches.
        var channel: Int?
        var deviceId = device.getDeviceId()
        channel = if (device.isHub()) {
            -1
        } else if (device.isChannel()) {
            deviceId = device.mHostDeviceId
            device.channel
        } else {
            0
        }
        // A channel entry with no channel number or no host id drops the command silently.
        if (channel == null || deviceId == null) {
            return
        }
        // Copied into a non-null val so the executor lambda captures a stable, non-null value even
        // though deviceId is a var.
        val targetDeviceIdValue: String = deviceId
        val jsonObject = JsonObject()
        // The JSON is built on the caller's thread; only the native call runs on the executor.
        jsonObject.addProperty("cmd", "cmd_ptz_control")
        jsonObject.addProperty("channel_id", channel)
        jsonObject.addProperty("device_id", targetDeviceIdValue)
        jsonObject.addProperty("ptz_cmd", action)
        jsonObject.addProperty("lens_id", lens)
        val params = jsonObject.toString()
        LogUtils.d("LongSe", "PTZ request params=>$params")
        // Queued so the calling thread never blocks on the native call, and commands run one after
        // another.
        ptzExecutor.execute {
            // Read when the task runs, not when it is queued, so a change to device_info_extend in
            // between is picked up. A missing extension counts as 0.
            val is_battery_powered = device.device_info_extend?.is_battery_powered ?: 0
            NativeMediaPlayer.JniSendJsonReqToPlatformV2Iml(
                targetDeviceIdValue,
                params,
                is_battery_powered, //is_battery_powered 是否是电池设备
                0
            )
        }
    }

    /**
     *  新增预置点
     * @param presetNo  预置点编号
     * @param hsDevice  操作设备
     */
    fun addPtz(presetNo: Int, hsDevice: HsDevice, callback: HsDeviceSettingCallback<AddPtzParamResponse>) {
        // The preset number goes in the first field and the second is null; cameraAlarm fills the
        // same bean the other way round. A device without a channel falls back to -1, which is
        // also the channel key used for the cache lookup in send.
        val param = HsDeviceAddPtzParam(presetNo, null)
        send(
            hsDevice.getDeviceId() ?: "",
            hsDevice.channel ?: -1,
            param,
            AddPtzParamResponse::class.java,
            HsDeviceAction.PTZ_POINT_ADD,
            callback,
            CMD_SET_PARAM_REQUEST
        )
    }

    /**
     *  发送预置点
     * @param presetId  预置点编号
     * @param hsDevice  操作设备
     */
    fun sendPreset(presetId: Int, hsDevice: HsDevice?, callback: HsDeviceSettingCallback<AddPtzParamResponse>) {
        // A null device is not rejected here: it is sent with an empty id and channel -1, and the
        // outcome depends on the cache lookup in send.
        val param = HsDevicePresetParam(presetId)
        send(
            hsDevice?.getDeviceId() ?: "",
            hsDevice?.channel ?: -1,
            param,
            AddPtzParamResponse::class.java,
            HsDeviceAction.SEND_PRESET,
            callback,
            CMD_SET_PARAM_REQUEST
        )
    }

    /**
     * The action code comes from the caller, so this one method serves any operation that takes a
     * single surveillance position id. The reply is decoded as AddPtzParamResponse.
     */
    fun setWatchPosition(
        action: Int,
        surveillancePositionId: Int,
        hsDevice: HsDevice?,
        callback: HsDeviceSettingCallback<AddPtzParamResponse>
    ) {
        val param = HsWatchPositionParam(surveillancePositionId)
        send(
            hsDevice?.getDeviceId() ?: "",
            hsDevice?.channel ?: -1,
            param,
            AddPtzParamResponse::class.java,
            action,
            callback,
            CMD_SET_PARAM_REQUEST
        )
    }

    /**
     *  检查onvif信息
     */
    fun checkOnvif(deviceId: String?, channel: Int?, param: HsCheckOnvifParam, callback: HsDeviceSettingCallback<CheckOnvifResult>) {
        // Sent as a GET query. A null id or channel becomes an empty id and -1, the same fallback
        // the HsDevice-based wrappers use.
        send(
            deviceId ?: "",
            channel ?: -1,
            param,
            CheckOnvifResult::class.java,
            HsDeviceAction.CHECK_ONVIF_ACCOUNT,
            callback,
            CMD_GET_PARAM_REQUEST
        )
    }

    fun deletePosition(
        action: Int,
        surveillancePositionId: List<Int>,
        hsDevice: HsDevice?,
        callback: HsDeviceSettingCallback<AddPtzParamResponse>
    ) {
        // All ids in the list go in one request; an empty list is sent as it is, not rejected.
        val param = HsDeleteWatchPositionParam(surveillancePositionId)
        send(
            hsDevice?.getDeviceId() ?: "",
            hsDevice?.channel ?: -1,
            param,
            AddPtzParamResponse::class.java,
            action,
            callback,
            CMD_SET_PARAM_REQUEST
        )
    }

    /**
     * The channel is used twice: as the routing channel in send and inside the bean, whose
     * preset-number field is left null.
     */
    fun cameraAlarm(action: Int, deviceId: String?, channel: Int,callback: HsDeviceSettingCallback<AddPtzParamResponse>) {
        send(
            deviceId?: "",
            channel,
            HsDeviceAddPtzParam(null, channel),
            AddPtzParamResponse::class.java,
            action,
            callback,
            CMD_SET_PARAM_REQUEST
        )
    }


    /**
     *  呼叫预置点
     * @param presetNo  预置点编号
     * @param hsDevice  操作设备
     */
    fun moveToPtzPoint(presetNo: Int, hsDevice: HsDevice, callback: HsDeviceSettingCallback<EmptyParam>) {
        // Reuses the add-preset bean with the same preset number. Only the action code differs
        // from addPtz, and no reply data is expected.
        val param = HsDeviceAddPtzParam(presetNo, null)
        send(
            hsDevice.getDeviceId() ?: "",
            hsDevice.channel ?: -1,
            param,
            EmptyParam::class.java,
            HsDeviceAction.PTZ_POINT_CALL,
            callback,
            CMD_SET_PARAM_REQUEST
        )
    }

    /**
     *  删除预置点
     * @param presetNoList  预置点编号
     * @param hsDevice  操作设备
     */
    fun deletePtzPoint(presetNoList: List<Int>, hsDevice: HsDevice, callback: HsDeviceSettingCallback<EmptyParam>) {
        // Every preset number in presetNoList is removed in a single request.
        val param = HsDeviceDeletePtzParam(presetNoList)
        send(
            hsDevice.getDeviceId() ?: "",
            hsDevice.channel ?: -1,
            param,
            EmptyParam::class.java,
            HsDeviceAction.PTZ_POINT_DELETE,
            callback,
            CMD_SET_PARAM_REQUEST
        )
    }

    /**
     *  镜头动作联动
     * @param hsDevice  操作设备
     */
    fun lensActionLink(x: String, y: String, hsDevice: HsDevice, callback: HsDeviceSettingCallback<EmptyParam>) {
        // The coordinates are sent as the given strings; no parsing or range check happens here.
        val param = LensActionLinkParam(x, y)
        send(
            hsDevice.getDeviceId() ?: "",
            hsDevice.channel ?: -1,
            param,
            EmptyParam::class.java,
            HsDeviceAction.LENS_ACTION_LINK,
            callback,
            CMD_SET_PARAM_REQUEST
        )
    }

    /**
     *  设备重启
     * @param hsDevice  操作设备
     */
    fun reboot(
        hsDevice: HsDevice,
        callback: HsDeviceSettingCallback<EmptyParam>
    ) {
        // Passes Unit as the parameter bean, whereas the id-based reboot passes null; both send a
        // DEVICE_REBOOT request with the SET cmd.
        send(
            hsDevice.getDeviceId() ?: "",
            hsDevice.channel ?: -1,
            Unit,
            EmptyParam::class.java,
            HsDeviceAction.DEVICE_REBOOT,
            callback,
            CMD_SET_PARAM_REQUEST
        )
    }

    /**
     *  获取WiFi列表
     * @param deviceId  设备ID
     *  @param channel  通道Id
     */
    fun getDeviceWifi(deviceId: String, channel: Int, callback: HsDeviceSettingCallback<WiFiListWrapper>) {
        // Sends no parameter bean; the device's reply is decoded into WiFiListWrapper.
        send(
            deviceId,
            channel,
            null,
            WiFiListWrapper::class.java,
            HsDeviceAction.DEVICE_GET_AP,
            callback,
            CMD_GET_PARAM_REQUEST
        )
    }

    /**
     *  设置WiFi
     * @param ssid  wifi的名称
     * @param encrypt  加密方式
     * @param pwd  密码
     * @param signal  信号
     * @param deviceId  设备ID
     * @param channel  通道Id
     */
    fun setDeviceWifi(
        ssid: String,
        encrypt: String,
        pwd: String,
        signal: String,
        deviceId: String,
        channel: Int,
        callback: HsDeviceSettingCallback<EmptyParam>
    ) {
        // DeviceWifiItem receives ssid, encrypt, pwd and signal in the same order as this method's
        // parameters.
        val param = DeviceWifiItem(ssid, encrypt, pwd, signal)
        send(
            deviceId,
            channel,
            param,
            EmptyParam::class.java,
            HsDeviceAction.SWITCH_NETWORK,
            callback,
            CMD_SET_PARAM_REQUEST
        )
    }

    /**
     * 录像日期查询
     * @param deviceId  设备ID
     * @param channel  通道Id
     * @param timeZone  时区
     * @param month  月份
     * @param year  年份
     */
    fun getRecordDays(
        deviceId: String,
        channel: Int,
        timeZone: Int,
        month: Int,
        year: Int,
        callback: HsDeviceSettingCallback<RecordDaysResponse>
    ) {
        // Time zone, month and year travel together in one RecordDaysParam as a GET query. The
        // reply is decoded into RecordDaysResponse.
        send(
            deviceId,
            channel,
            RecordDaysParam(timeZone, month, year),
            RecordDaysResponse::class.java,
            HsDeviceAction.GET_RECORD_DAYS,
            callback,
            CMD_GET_PARAM_REQUEST
        )
    }

    /**
     *  设备重启
     * @param deviceId  设备ID
     * @param channel  通道ID
     */
    fun reboot(
        deviceId: String,
        channel: Int,
        callback: HsDeviceSettingCallback<EmptyParam>
    ) {
        send(
            deviceId,
            channel,
            null,
            EmptyParam::class.java,
            HsDeviceAction.DEVICE_REBOOT,
            callback,
            CMD_SET_PARAM_REQUEST
        )
    }

    /**
     *  设备恢复出厂设置
     * @param deviceId  设备ID
     * @param channel  通道ID
     */
    fun factoryResetDevice(
        deviceId: String,
        channel: Int,
        callback: HsDeviceSettingCallback<EmptyParam>
    ) {
        // Sends no payload; only the action code tells the device which reset to perform.
        send(
            deviceId,
            channel,
            null,
            EmptyParam::class.java,
            HsDeviceAction.DEVICE_RESET_FACTORY,
            callback,
            CMD_SET_PARAM_REQUEST
        )
    }

    /**
     *  设备简单重置
     * @param deviceId  设备ID
     * @param channel  通道ID
     */
    fun simpleResetDevice(
        deviceId: String,
        channel: Int,
        callback: HsDeviceSettingCallback<EmptyParam>
    ) {
        // Identical to factoryResetDevice except for the action code.
        send(
            deviceId,
            channel,
            null,
            EmptyParam::class.java,
            HsDeviceAction.DEVICE_RESET_SIMPLE,
            callback,
            CMD_SET_PARAM_REQUEST
        )
    }

    fun ptzCalibration(
        deviceId: String,
        channel: Int,
        callback: HsDeviceSettingCallback<EmptyParam>
    ) {
        // Sent without a payload; the caller only learns success or failure.
        send(
            deviceId,
            channel,
            null,
            EmptyParam::class.java,
            HsDeviceAction.PTZ_CALIBRATION,
            callback,
            CMD_SET_PARAM_REQUEST
        )
    }

    fun sdFormat(
        deviceId: String,
        channel: Int,
        storageIndex: Int?,
        callback: HsDeviceSettingCallback<EmptyParam>
    ) {
        // storageIndex may be null and is placed in the bean unchanged.
        send(
            deviceId,
            channel,
            FormatDeviceStorageParam(storageIndex),
            EmptyParam::class.java,
            HsDeviceAction.SD_FORMAT,
            callback,
            CMD_SET_PARAM_REQUEST
        )
    }

    /**
     *  配置设备声音
     * @param deviceId  设备ID
     * @param channel  通道ID
     */
    fun configCustomAudio(
        deviceId: String,
        channel: Int,
        dav_id: String,
        url: String,
        messageType: Int,
        audioEncodeType: Int, isRetry: Int,
        callback: HsDeviceSettingCallback<EmptyParam>
    ) {
        // SetCustomAudioParam takes url before dav_id, the reverse of this method's parameter
        // order, followed by messageType and audioEncodeType.
        send(
            deviceId,
            channel,
            SetCustomAudioParam(url, dav_id, messageType, audioEncodeType),
            EmptyParam::class.java,
            HsDeviceAction.CONFIG_CUSTOMAUDIO, callback,
            CMD_SET_PARAM_REQUEST
        )
    }

    /**
     *  配置智能消息语言
     * @param deviceId  设备ID
     * @param channel  通道ID
     * @param language  语言
     * @param url  语音信息地址
     */
    fun setAlarmLanguage(
        deviceId: String,
        channel: Int,
        language: String,
        url: String,
        callback: HsDeviceSettingCallback<EmptyParam>
    ) {
        // Language and audio URL are sent unchanged in one bean.
        send(
            deviceId,
            channel,
            SetAlarmLanguageParam(language, url),
            EmptyParam::class.java,
            HsDeviceAction.SET_ALARM_LANGUAGE, callback,
            CMD_SET_PARAM_REQUEST
        )
    }


    /**
     *  可添加IPC摄像机列表
     * @param deviceId  设备ID
     * @param channel  通道ID
     */
    fun searchBindableIpCamera(
        deviceId: String,
        channel: Int,
        callback: HsDeviceSettingCallback<HsSearchBindableIpCameraListResult>
    ) {
        // GET query with no payload; the reply is decoded into HsSearchBindableIpCameraListResult.
        send(
            deviceId,
            channel,
            null,
            HsSearchBindableIpCameraListResult::class.java,
            HsDeviceAction.SEARCH_IPC_CAMERA, callback,
            CMD_GET_PARAM_REQUEST
        )
    }

    /**
     *  绑定IPCamera
     * @param deviceId  设备ID
     * @param channel  通道ID
     */
    fun bindIpCameraToSmartHub(
        deviceId: String,
        channel: Int,
        ipc: HsSmartBindableIPC,
        callback: HsDeviceSettingCallback<EmptyParam>
    ) {
        // BIND_IPC_CAMERA is the only action for which send forces the channel to -1, whatever
        // channel is passed here.
        send(
            deviceId,
            channel,
            ipc,
            EmptyParam::class.java,
            HsDeviceAction.BIND_IPC_CAMERA,
            callback,
            CMD_SET_PARAM_REQUEST
        )
    }

    /**
     *  解绑定IPCamera
     * @param deviceId  设备ID
     * @param channel  通道ID
     */
    fun deleteIpCameraToSmartHub(
        deviceId: String,
        channel: Int,
        param: HsDeleteSmartHubIpcParam,
        callback: HsDeviceSettingCallback<EmptyParam>
    ) {
        // Unlike bind, delete keeps the normal channel handling in send.
        send(
            deviceId,
            channel,
            param,
            EmptyParam::class.java,
            HsDeviceAction.DELETE_IPC_CAMERA,
            callback,
            CMD_SET_PARAM_REQUEST
        )
    }

    /**
     *  修改设备密码
     * @param deviceId  设备ID
     * @param channel  通道ID
     */
    fun modifyDevicePassword(
        deviceId: String,
        channel: Int,
        account: String?,
        oldPwd: String,
        newPwd: String,
        callback: HsDeviceSettingCallback<EmptyParam>
    ) {
        // HsModifyDevicePasswordParam takes the new password before the old one; account may be
        // null.
        send(
            deviceId,
            channel,
            HsModifyDevicePasswordParam(account, newPwd, oldPwd),
            EmptyParam::class.java,
            HsDeviceAction.MODIFY_DEVICE_PASSWORD,
            callback,
            CMD_SET_PARAM_REQUEST
        )
    }

    /**
     *  同步时间
     * @param deviceId  设备ID
     * @param channel  通道ID
     */
    fun syncTime(
        deviceId: String,
        channel: Int,
        timestamp: Long,
        callback: HsDeviceSettingCallback<EmptyParam>
    ) {
        // The timestamp is passed through unconverted, in whatever unit the caller supplies.
        send(
            deviceId,
            channel,
            SyncDeviceTime(timestamp),
            EmptyParam::class.java,
            HsDeviceAction.SYNC_TIME,
            callback,
            CMD_SET_PARAM_REQUEST
        )
    }

    /**
     * Returns the data member's toString only when parsing succeeds, data is present and code is
     * 0. A parse failure, a missing field or a nonzero code all give an empty string.
     */
    @Deprecated("已废弃")
    private fun parseOldVersionResponseJson(originalJson: String): String {
        // The anonymous TypeToken subclass keeps the generic argument at run time, so Gson can
        // build NVRHttpSDKParamData<Any>.
        val type = object : TypeToken<NVRHttpSDKParamData<Any>>() {}.type
        val paramData = GsonUtil.jsonToObject<NVRHttpSDKParamData<Any>>(originalJson, type)
        return run {
            if (paramData != null && paramData.data != null && paramData.code != null) {
                if (paramData.code != null && paramData.code == 0) {
                    return@run paramData.data.toString()
                }
            }
            return@run ""
        }
    }

    /**
     * 获取HttpSdk协议请求参数
     *
     * @param device
     * @param url
     * @param action
     * @param param
     * @param <PARAM>
     * @return
     */
    @Deprecated("已废弃")
    fun <PARAM> getChannelCommonSetParam(
        device: HsDevice,
        url: String?,
        action: String?,
        param: PARAM
    ): String {
        // Builds an HTTP-SDK envelope: top-level routing fields plus httpSDKParam holding url,
        // action and data. cmd is the GET value, and the credentials are sent empty.
        val jsonObject = JsonObject()
        jsonObject.addProperty("cmd", "cmd_get_param")
        // channel_id and channel carry the same value. Gson's addProperty writes a null channel or
        // device id as JSON null instead of leaving the key out.
        jsonObject.addProperty("channel_id", device.channel)
        jsonObject.addProperty("channel", device.channel)
        jsonObject.addProperty("device_id", device.getDeviceId())
        jsonObject.addProperty("dev_username", "")
        jsonObject.addProperty("dev_passwd", "")
        val paramObject = JsonObject()
        paramObject.addProperty("url", url)
        paramObject.addProperty("action", action)
        // A JsonObject param is used as it is; anything else is converted through Gson.
        // asJsonObject throws IllegalStateException when the value does not serialize to an
        // object, for example a null param or a plain string.
        val data =
            if (param is JsonObject) param.asJsonObject else Gson().toJsonTree(param).asJsonObject
        paramObject.add("data", data)
        jsonObject.add("httpSDKParam", paramObject)
        return jsonObject.toString()
    }

    @Deprecated("已废弃")
    private fun <PARAM> getNVRRequestParam(
        url: String,
        cmd: String,
        action: String,
        device: HsDevice,
        data: PARAM
    ): String {
        // Same envelope shape as getChannelCommonSetParam, but it carries the device's local
        // credentials and a fixed code "0" inside httpSDKParam. When data is null the data key is
        // left out entirely.
        val jsonObject = JsonObject()
        jsonObject.addProperty("cmd", cmd)
        jsonObject.addProperty("channel_id", device.channel)
        jsonObject.addProperty("channel", device.channel)
        jsonObject.addProperty("device_id", device.getDeviceId())
        jsonObject.addProperty("dev_username", device.local_user)
        jsonObject.addProperty("dev_passwd", device.local_pwd)
        val paramObject = JsonObject()
        paramObject.addProperty("url", url)
        paramObject.addProperty("action", action)
        paramObject.addProperty("code", "0")
        if (data != null) {
            if (data is JsonObject) {
                paramObject.add("data", data)
            } else {
                // A non-object value makes asJsonObject throw, as in getChannelCommonSetParam.
                paramObject.add("data", Gson().toJsonTree(data).asJsonObject.asJsonObject)
            }
        }
        jsonObject.add("httpSDKParam", paramObject)
        val params = jsonObject.toString()
        // Logs only url, cmd and action, so the credentials contained in params are not written to
        // the log.
        LogUtils.d("$url 请求参数 $cmd $action")
        return params
    }

    @Deprecated("已废弃")
    private fun getRequestCapParam(
        url: String,
        cmd: String,
        action: String,
        device: HsDevice,
        type: Int
    ): String {
        // org.json version of the envelope whose data holds only the type number. Unlike Gson,
        // JSONObject.put with a null value removes the key, so a null channel or device id leaves
        // those keys out instead of writing null.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("cmd", cmd)
            jsonObject.put("channel_id", device.channel)
            jsonObject.put("channel", device.channel)
            jsonObject.put("device_id", device.getDeviceId())
            jsonObject.put("dev_username", device.local_user)
            jsonObject.put("dev_passwd", device.local_pwd)
            val paramObject = JSONObject()
            paramObject.put("url", url)
            paramObject.put("action", action)
            val data = JSONObject()
            data.put("type", type)
            paramObject.put("data", data)
            jsonObject.put("httpSDKParam", paramObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val params = jsonObject.toString()
        LogUtils.d("request params=>$cmd $url $action")
        return params
    }

    @Deprecated("已废弃")
    private fun getRequestIpcCapParam(
        url: String,
        cmd: String,
        action: String,
        device: HsDevice,
        type: Int
    ): String {
        // Same as getRequestCapParam except that the credentials are empty and the whole JSON
        // string is logged.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("cmd", cmd)
            jsonObject.put("channel_id", device.channel)
            jsonObject.put("channel", device.channel)
            jsonObject.put("device_id", device.getDeviceId())
            jsonObject.put("dev_username", "")
            jsonObject.put("dev_passwd", "")
            val paramObject = JSONObject()
            paramObject.put("url", url)
            paramObject.put("action", action)
            val data = JSONObject()
            data.put("type", type)
            paramObject.put("data", data)
            jsonObject.put("httpSDKParam", paramObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val params = jsonObject.toString()
        LogUtils.d("request params=>$params")
        return params
    }

    @Deprecated("已废弃")
    private fun getSetDisFormatParam(
        url: String,
        cmd: String,
        device: HsDevice,
        actions: String,
        dis: FormatDis?
    ): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("cmd", cmd)
            jsonObject.put("channel_id", device.channel)
            jsonObject.put("channel", device.channel)
            jsonObject.put("device_id", device.getDeviceId())
            jsonObject.put("dev_username", device.local_user)
            jsonObject.put("dev_passwd", device.local_pwd)
            val paramObject = JSONObject()
            paramObject.put("url", url)
            paramObject.put("action", actions)
            // data, with diskNoList copied element by element, is added only when dis is non-null.
            // Otherwise httpSDKParam holds just url and action.
            dis?.let { format ->
                val jsonArray = JSONArray()
                val count = format.diskNoList.size
                for (i in 0 until count) {
                    jsonArray.put(format.diskNoList[i])
                }
                val data = JSONObject()
                data.put("diskNoList", jsonArray)
                paramObject.put("data", data)
            }
            jsonObject.put("httpSDKParam", paramObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val params: String = jsonObject.toString()
        LogUtils.d("request params=>$cmd $url $actions")
        return params
    }

    /**
     * NVR请求方法组装
     *
     * @param device
     * @param jsonParam
     * @param clazz
     * @param hsDeviceSettingCallback
     * @param <RESPONSE>
     */
    @Deprecated("已废弃")
    fun <RESPONSE> sendRequestNew(
        device: HsDevice,
        jsonParam: String?,
        clazz: Class<RESPONSE>?,
        hsDeviceSettingCallback: HsDeviceSettingCallback<String>
    ) {
        // Sends the prebuilt string straight to the device id on the HsDevice, without send's
        // cache lookup or channel rewriting. The retry argument is fixed at 0, and
        // SendRequestNewListener reports to a callback typed for String results.
        PlatformManager.getInstance()
            .deviceSettingRequest(
                device.device_info_extend?.is_battery_powered ?: 0,
                false,
                device.getDeviceId(),
                jsonParam,
                0,
                SendRequestNewListener(hsDeviceSettingCallback)
            )
    }

    /**
     * 请求方法组装
     * @param device
     * @param jsonParam
     * @param hsDeviceSettingCallback
     */
    fun <RESPONSE> sendRequest(
        device: HsDevice,
        jsonParam: String?,
        hsDeviceSettingCallback: HsDeviceSettingCallback<String>
    ) {
        // Same direct path as sendRequestNew, with SendRequestListener, which also receives the
        // device. The battery flag falls back to 0 when device_info_extend is null.
        PlatformManager.getInstance()
            .deviceSettingRequest(
                device.device_info_extend?.is_battery_powered ?: 0,
                false,
                device.getDeviceId(),
                jsonParam,
                0,
                SendRequestListener(hsDeviceSettingCallback, device)
            )
    }


    /**
     * Asks an NVR to update to newest_firmware_version through a SET request with action "update".
     * version_info!! throws NullPointerException before anything is sent if the version info is
     * missing. SetDeviceUpdateForNvrCallback sits between the String-typed listener callback and
     * the caller's Void? callback.
     */
    fun setDeviceUpdateForNVR(
        url: String,
        device: HsDevice,
        hsDeviceSettingCallback: HsDeviceSettingCallback<Void?>
    ) {
        val data = JsonObject()
        data.addProperty("newfirmware", device.version_info!!.newest_firmware_version)
        sendRequest<Any>(
            device,
            getNVRRequestParam(url, CMD_SET_PARAM_REQUEST, "update", device, data),
            SetDeviceUpdateForNvrCallback(hsDeviceSettingCallback)
        )
    }


    /**
     * Queries progress with a GET request that carries no data. Nothing? fixes the type argument
     * so null can be passed, and GetDeviceUpdateProgressCallback sits between the String-typed
     * listener and the caller's Int callback.
     */
    fun getDeviceUpdateProgress(
        url: String,
        device: HsDevice,
        hsDeviceSettingCallback: HsDeviceSettingCallback<Int>
    ) {
        sendRequest<Any>(
            device,
            getNVRRequestParam<Nothing?>(url, CMD_GET_PARAM_REQUEST, ACTION_GET, device, null),
            GetDeviceUpdateProgressCallback(hsDeviceSettingCallback)
        )
    }


    /**
     * Puts the channel inside data as well as at the top level, so with org.json a null channel
     * drops all three channel keys. Credentials are sent empty, and the full JSON is logged.
     */
    private fun getRequestChannelParam(
        url: String,
        cmd: String,
        action: String,
        device: HsDevice
    ): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("cmd", cmd)
            jsonObject.put("channel_id", device.channel)
            jsonObject.put("channel", device.channel)
            jsonObject.put("device_id", device.getDeviceId())
            jsonObject.put("dev_username", "")
            jsonObject.put("dev_passwd", "")
            val paramObject = JSONObject()
            paramObject.put("url", url)
            paramObject.put("action", action)
            val data = JSONObject()
            data.put("channel", device.channel)
            paramObject.put("data", data)
            jsonObject.put("httpSDKParam", paramObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val params = jsonObject.toString()
        LogUtils.d("request params=>$params")
        return params
    }
}
