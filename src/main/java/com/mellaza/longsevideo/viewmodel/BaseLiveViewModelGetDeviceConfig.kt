/*
 * Loads the configuration for the device's channel, then caches it in mDeviceConfig and posts it.
 * A failed request changes nothing.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.http.LongSeHttp

suspend fun BaseLiveViewModel.getDeviceConfig(deviceUUID: String) {
    val result = LongSeHttp.getDeviceConfigDataKt(deviceUUID, mDevice.channel).await()
    if (result.success()) {
        mDeviceConfig = result.data?.config
        mDeviceConfigMD.postValue(result.data?.config)
    }
}
