/*
 * Reports success with an empty string for any reply whose text parses as a JSON object. It does
 * not look at the content or the response code. Parse failures map to -3, and transport errors map
 * to their own code.
 */
package com.hs.smart.device.api

import com.fenlenia.lsplat.btv.player.PlatformManager
import com.fenlenia.lsplat.btv.player.bean.JniResponseBean
import com.hs.smart.log.LogUtils

import org.json.JSONObject

/**
 * 文件名字：com.hs.smart.device.api
 * 类的介绍： 设备网络请求监听
 */
class SendRequestNewListener(private val hsDeviceSettingCallback: HsDeviceSettingCallback<String>
): PlatformManager.DeviceSettingListener  {
    override fun success(result: JniResponseBean) {
        val responseCode = result.responseCode
        val jsonData = result.jsonData
        LogUtils.d("响应结果 " + jsonData)
        try {
            // JSONObject throws on malformed text or a top-level array, which sends the flow to
            // the -3 branch.
            val jsonObject = JSONObject(jsonData)
            hsDeviceSettingCallback.onSuccess("")
        } catch (re: Exception) {
            hsDeviceSettingCallback.onFailed(HsDeviceRequest.getErrorDescription(-3))
            LogUtils.d("Exception=>" + re.message)
        }
    }

    override fun error(errorCode: Int) {
        hsDeviceSettingCallback.onFailed(HsDeviceRequest.getErrorDescription(errorCode))
    }
}
