/*
 * Claims the free cloud service for a device channel. It then re-reads the device to cache its
 * cloud state, and posts a device carrying the id and channel, or the error message.
 */
package com.hs.cloud.cloudvideo

import com.hs.http.LongSeHttp
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.util.HsDeviceCaches
import kotlinx.coroutines.delay

suspend fun HsCloudVideoViewModel.freesCloudRequest(deviceId: String?, channel: Int?) {
    val response = LongSeHttp.getFreeServiceDevice(deviceId, channel).await()
    delay(500)
    // Null or negative channels look up the plain device, so channel 2 queries channel 2 and -1
    // queries with null.
    val isInfoChannel=channel != null && channel >= 0


    val d =LongSeHttp.getDeviceById(deviceId, isInfoChannel, if(isInfoChannel) channel else null).await()
    d.data?.apply {
        // Only a cloud_replay of exactly 1 updates the cache.
        if(cloud_replay!=null && cloud_replay==1) {
            HsDeviceCaches.setDeviceCloudState(deviceId, channel, true)
        }
    }

    dismissLoading()
    if (response.success()) {
        mGetFreeDeviceResult.postValue(HsDevice().also {
            HsDeviceCaches.setDeviceFreeCloudState(deviceId, channel)
            it.setDeviceId(deviceId)
            it.channel = channel
        })
    } else {
        mNetErrorMD.postValue(response.msg)
    }
}
