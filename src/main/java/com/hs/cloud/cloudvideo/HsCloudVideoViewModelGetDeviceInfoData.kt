/*
 * Fetches one device's info, optionally for a hub channel, and posts it or the server's error
 * message.
 */
package com.hs.cloud.cloudvideo

import com.hs.http.LongSeHttp

suspend fun HsCloudVideoViewModel.deviceInfoDataRequest(
    deviceId: String?,
    isSmartHubChannel: Boolean?,
    channel: Int?
) {
    val response = LongSeHttp.getDeviceById(deviceId, isSmartHubChannel, channel).await()
    if (response.success()) {
        deviceInfoLiveData.postValue(response.data)
    } else {
        mNetErrorMD.postValue(response.msg)
    }
}
