/*
 * Adapts a string callback to one with no result: any successful reply becomes onSuccess(null),
 * and failure messages pass through unchanged.
 */
package com.hs.smart.device.api

/**
 * 文件名字：com.hs.smart.device.api
 * 类的介绍：设置NVR设备升级
 */
class SetDeviceUpdateForNvrCallback(private val hsDeviceSettingCallback: HsDeviceSettingCallback<Void?>): HsDeviceSettingCallback<String> {
    override fun onSuccess(r: String?) {
        hsDeviceSettingCallback.onSuccess(null)
    }

    override fun onFailed(error: String?) {
        hsDeviceSettingCallback.onFailed(error)
    }
}
