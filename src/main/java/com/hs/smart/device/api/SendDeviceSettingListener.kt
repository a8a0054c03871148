/*
 * Turns the platform's reply to a pass-through device setting request into either decoded data or
 * an error description for an HsDeviceSettingCallback. A zero response code leads to Gson parsing
 * of the JSON into HsDeviceRequestCommonParam with the caller's data type, and the inner
 * controlParam code then decides success. Every other path ends in onFailed with text from
 * HsDeviceRequest.getErrorDescription, including transport errors and parse exceptions.
 */
package com.hs.smart.device.api

import com.google.gson.reflect.TypeToken
import com.fenlenia.lsplat.btv.player.PlatformManager
import com.fenlenia.lsplat.btv.player.bean.JniResponseBean
import com.hs.smart.bean.common.HsDeviceRequestCommonParam
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GsonUtil

/**
 * 文件名字：com.hs.smart.device.api
 * 类的介绍： 设备网络请求监听
 * typeToken：数据类型解析规则 R类型字段data类型
 */
class SendDeviceSettingListener(private val typeToken: TypeToken<*>,
                                private val callback: HsDeviceSettingCallback<Any?>
): PlatformManager.DeviceSettingListener  {
    override fun success(result: JniResponseBean) {
        val responseCode = result.responseCode
        if (responseCode == 0) {
            val jsonData = result.jsonData
            LogUtils.d("透传接口 响应结果 " + jsonData)
            try {
                // getParameterized builds HsDeviceRequestCommonParam<T> from the given token. For
                // example, TypeToken<Foo> gives HsDeviceRequestCommonParam<Foo>, so
                // controlParam.data is deserialized as Foo instead of a generic structure.
                val data = GsonUtil.jsonToObject<HsDeviceRequestCommonParam<*>>(jsonData, TypeToken.getParameterized(HsDeviceRequestCommonParam::class.java, typeToken.type).type)
                // Codes 0 and 1001 both count as success. Any other code becomes a message, and a
                // null code is treated as 0.
                if (data.controlParam.code == 0 || data.controlParam.code == 1001) {
                    val realData = data.controlParam.data
                    callback.onSuccess(realData)
                } else {
                    callback.onFailed(HsDeviceRequest.getErrorDescription(data.controlParam.code?:0))
                }
            } catch (re: Exception) {
                // Malformed JSON, or a shape Gson cannot map, is reported with code -3.
                callback.onFailed(HsDeviceRequest.getErrorDescription(-3))
                LogUtils.d("Exception=>" + re.message)
            }
        } else {
            callback.onFailed(HsDeviceRequest.getErrorDescription(responseCode))
        }
    }

    override fun error(errorCode: Int) {
        callback.onFailed(HsDeviceRequest.getErrorDescription(errorCode))
    }
}
