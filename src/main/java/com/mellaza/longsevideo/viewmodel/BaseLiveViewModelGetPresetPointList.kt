/*
 * Loads preset points for the device channel, records how many there are, and posts the list or
 * the error.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.http.LongSeHttp

/**
 * 获取预置点列表
 */
internal suspend fun BaseLiveViewModel.getPresetPointList(id: String) {
    val response = LongSeHttp.getPresetPoint(id, mDevice.channel).await()
    dismissLoading()
    if (response.success()) {
        // A null list becomes an empty list, so the count is 0.
        val list = response.data?.toMutableList() ?: mutableListOf()
        mPresetPointSize = list.size
        mPresetPointListMD.postValue(list)
    } else {
        mNetErrorMD.postValue(response.msg)
    }
}
