/*
 * Interprets the raw JSON reply to a device request, reports the result to a string callback, and
 * may then drop the device's native session. Success needs three zero codes: the transport code,
 * the top-level "code", and the "code" inside httpSDKParam.data. That object's own "data" object
 * is delivered as JSON text, or null when it is absent. Each failure stage has its own code: -1
 * for the inner code, -2 for the outer check, and -3 for any exception.
 */
package com.hs.smart.device.api

import com.fenlenia.lsplat.btv.player.PlatformManager
import com.fenlenia.lsplat.btv.player.bean.JniResponseBean
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.log.LogUtils
import com.xc.p2pVideo.NativeMediaPlayer

import org.json.JSONObject

/**
 * 文件名字：com.hs.smart.device.api
 * 类的介绍： 设备网络请求监听
 */
class SendRequestListener(private val hsDeviceSettingCallback: HsDeviceSettingCallback<String>,
                          private val device: HsDevice
): PlatformManager.DeviceSettingListener  {
    override fun success(result: JniResponseBean) {
        val responseCode = result.responseCode
        val jsonData = result.jsonData
        LogUtils.d("响应结果 " + jsonData)
        try {
            val jsonObject = JSONObject(jsonData)
            // Only a reply carrying "code" reaches the callback. Without it, just the restart
            // check below runs.
            if (jsonObject.has("code")) {
                val code = jsonObject.optInt("code")
                if (responseCode == 0 && code == 0) {
                    val `object` = jsonObject.getJSONObject("httpSDKParam").getJSONObject("data")
                    val rspCode = `object`.getInt("code")
                    if (rspCode == 0) {
                        // The inner "data" is optional. When present it must be a JSON object,
                        // otherwise getJSONObject throws and -3 is reported.
                        val rspData = if (`object`.has("data")) `object`.getJSONObject("data") else null
                        if (rspData != null) {
                            hsDeviceSettingCallback.onSuccess(`object`.getJSONObject("data").toString())
                        } else {
                            hsDeviceSettingCallback.onSuccess(null)
                        }
                    } else {
                        hsDeviceSettingCallback.onFailed(HsDeviceRequest.getErrorDescription(-1))
                    }
                } else {
                    hsDeviceSettingCallback.onFailed(HsDeviceRequest.getErrorDescription(-2))
                }
            }
            // This check runs after the callback. A reply with "restart": true ends the device
            // session through JniDeleteDevSession whenever the branch above did not throw.
            if (jsonObject.has("restart")) {
                if (jsonObject.optBoolean("restart")) {
                    NativeMediaPlayer.JniDeleteDevSession(device.getDeviceId())
                }
            }
        } catch (re: Exception) {
            hsDeviceSettingCallback.onFailed(HsDeviceRequest.getErrorDescription(-3))
            LogUtils.d("Exception=>" + re.message)
        }
    }

    override fun error(errorCode: Int) {
        hsDeviceSettingCallback.onFailed(HsDeviceRequest.getErrorDescription(errorCode))
    }
}
