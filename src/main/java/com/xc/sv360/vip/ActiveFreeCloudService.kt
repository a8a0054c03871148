/*
 * Asks the server to activate the free cloud service for a device, then posts either a success
 * flag or the server's message through the view model.
 */
package com.xc.sv360.vip

import com.hs.http.LongSeHttp

suspend fun activeFreeCloudService(deviceId: String, model: HsCloudServiceViewModel) {
    val request = LongSeHttp.activateFreeCloudService(
        deviceId, 2
    )
    val response = request.await()
    // Loading is cleared before either result is posted.
    model.dismissLoading()
    if (response.success()) {
        model.mOrderPaySuccessMD.postValue(true)
    } else {
        model.mNetErrorMD.postValue(response.msg)
    }
}
