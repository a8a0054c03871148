/*
 * Fetches a device channel's free cloud package info, stamps the device id onto it and posts it.
 * Loading is dismissed on both success and failure.
 */
package com.hs.cloud.cloudvideo

import com.hs.http.LongSeHttp

suspend fun HsCloudVideoViewModel.freeDataRequest(deviceId: String?, channel: Int?) {
    val response = LongSeHttp.getFreePackageInfo(deviceId, channel).await()
    dismissLoading()
    if (response.success()) {
        response.data?.free_package_info?.apply {
            device_id = deviceId
        }
        mFreeDateMD.postValue(response.data)
    } else {
        mNetErrorMD.postValue(response.msg)
    }
}
