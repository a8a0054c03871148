/*
 * Uploads a device configuration, then updates the cached auto-tracking flag and posts the result.
 * After a successful commit, battery devices are also sent a wake-up request.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.http.LongSeHttp
import com.hs.smart.bean.device.HsDeviceConfig
import com.hs.smart.bean.device.config.SetConfig
import com.hs.smart.bean.response.SetConfigResponse

suspend fun BaseLiveViewModel.commitConfig(deviceConfig: HsDeviceConfig, deviceId : String, on: Boolean? = null) {
    val setConfig = SetConfig()
    setConfig.config = deviceConfig
    setConfig.device_id = deviceId
    val result = LongSeHttp.setDeviceConfig(setConfig, mDevice.channel).await()
    if (result.success()) {
        // When a toggle value is given, the cached flag is stored as 1 for true and 0 for false.
        on?.let {
            mDeviceConfig?.cameraSettings?.autoTrackingConfig?.autoTrackingEnable = if (it) 1 else 0
        }
        mSetConfigMD.postValue(SetConfigResponse(true, "", null))
        if (mDevice.isBatteryDevice()) {
            // The wake-up result is ignored here.
            awakenDevice(mDevice.getDeviceId()) { }
        }
    } else {
        // A failure is posted only for toggle commits, with !on as the last argument. For example,
        // a failed enable (on = true) posts false.
        if (on != null)
            mSetConfigMD.postValue(SetConfigResponse(false, result.msg, null, !on))
    }
    dismissLoading()
}
