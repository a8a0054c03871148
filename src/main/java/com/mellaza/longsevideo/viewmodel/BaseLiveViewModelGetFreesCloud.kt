/*
 * Checks for a free cloud service, updates the cached cloud flags, hides loading, and then posts
 * the device or the error.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.http.LongSeHttp
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.util.HsDeviceCaches
import kotlinx.coroutines.delay

/**
 * 检查是否存在免费的云储存服务
 */
internal suspend fun BaseLiveViewModel.getFreesCloud(deviceId: String, channel_no: Int?) {
    val response = LongSeHttp.getFreeServiceDevice(deviceId, channel = channel_no).await()
    // The device lookup runs whatever the first result was.
    delay(500)
    val deviceResponse =
        LongSeHttp.getDeviceById(deviceId, channel_no != null && channel_no >= 0, channel = if (channel_no != null && channel_no >= 0) channel_no else null).await()
    if (deviceResponse.data != null) {
        // Only a cloud_replay value of 1 sets the cached cloud state; other values leave it
        // unchanged.
        if (deviceResponse.data?.cloud_replay == 1) {
            HsDeviceCaches.setDeviceCloudState(deviceId, channel_no, true)
        }
    }
    dismissLoading()
    if (response.success()) {
        mGetFreeDeviceResult.postValue(HsDevice().apply {
            setDeviceId(deviceId)
            // This runs inside apply, so the free cloud cache is marked only on success.
            HsDeviceCaches.setDeviceFreeCloudState(deviceId, channel_no)
            this.channel = channel_no
        })

    } else {
        mNetErrorMD.postValue(response.msg)
    }
}
