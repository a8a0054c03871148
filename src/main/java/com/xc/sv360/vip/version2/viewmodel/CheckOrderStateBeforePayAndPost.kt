/*
 * Fetches an order's info by id before payment and posts the data, or the server message on
 * failure, then dismisses loading.
 */
package com.xc.sv360.vip.version2.viewmodel

import com.hs.smart.log.LogUtils
import com.hs.http.LongSeHttp

suspend fun HsCloudServiceViewModelV2.checkOrderStateBeforePayAndPost(
    orderId: Int,
    deviceId: String?,
    channel: Int?,
    cspOrderType: Int?,
) {
    val resp = LongSeHttp.getOrderInfo(orderId).await()
    // The request uses only orderId; deviceId, channel and cspOrderType are just logged.
    LogUtils.d("checkOrderStateBeforePay $deviceId  $channel  $cspOrderType")
    if (resp.success()) {
        mCheckOrderBeforePayMD.postValue(resp.data)
    } else {
        mNetErrorMD.postValue(resp.msg)
    }
    dismissLoading()

}
