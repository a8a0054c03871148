/*
 * Fetches free package info, hides loading, then posts the data or the error message.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.http.LongSeHttp

/**
 * 获取免费数据
 */
internal suspend fun BaseLiveViewModel.getFreeData(deviceId: String, channelNo: Int?) {
    val response = LongSeHttp.getFreePackageInfo(deviceId, channelNo).await()
    dismissLoading()
    if (response.success()) {
        // Stamps the requested device id onto the package before it is posted.
        response.data?.free_package_info?.device_id = deviceId
        mFreeDateMD.postValue(response.data)
    } else {
        mNetErrorMD.postValue(response.msg)
    }
}
