/*
 * Polls device info each minute and posts only successful results.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.http.LongSeHttp
import kotlinx.coroutines.delay

/**
 * 每分钟获取一次设备信息
 */
internal suspend fun BaseLiveViewModel.startGetDeviceInfoInterval(id: String, isSmartHubChannel: Boolean?, channel: Int?) {
    repeat(Int.MAX_VALUE - 1) {
        val response =
            LongSeHttp.getDeviceById(id, isSmartHubChannel, channel).await()
        if (response.success()) {
            mDeviceInfoMD.postValue(response.data)
        }
        // The 60000 ms wait comes after each request, so the first request runs at once.
        delay(60000)
    }
}
