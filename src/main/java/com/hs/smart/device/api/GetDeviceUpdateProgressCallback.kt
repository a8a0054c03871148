/*
 * Adapts a string-result callback to an Int one: progress text is converted with toInt and
 * forwarded on success, and failure messages pass through unchanged.
 */
package com.hs.smart.device.api

/**
 * 文件名字：com.hs.smart.device.api
 * 类的介绍：获取设备升级进度
 */
class GetDeviceUpdateProgressCallback(private val hsDeviceSettingCallback: HsDeviceSettingCallback<Int>): HsDeviceSettingCallback<String> {
    override fun onSuccess(r: String?) {
        hsDeviceSettingCallback.onSuccess(r!!.toInt())
    }

    override fun onFailed(error: String?) {
        hsDeviceSettingCallback.onFailed(error)
    }
}
