/*
 * Deletes preset points on the server and hides loading first. On success it hands the same ids to
 * the callback; otherwise it posts the error.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.http.LongSeHttp

suspend fun BaseLiveViewModel.deleteDevicePosition(dp_ids: List<String>, deleteCallback: (List<String>) -> Unit) {
    val result = LongSeHttp.deletePresetPoint(dp_ids).await()
    dismissLoading()

    if (result.success()) {
        deleteCallback(dp_ids)
    } else {
        mNetErrorMD.postValue(result.msg)
    }
}
