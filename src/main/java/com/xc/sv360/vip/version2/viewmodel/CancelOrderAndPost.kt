/*
 * Cancels an order by id, posts the returned status on success or false plus the server message on
 * failure, then dismisses loading.
 */
package com.xc.sv360.vip.version2.viewmodel

import com.hs.http.LongSeHttp

suspend fun HsCloudServiceViewModelV2.cancelOrderAndPost(orderId: String) {
    val resp = LongSeHttp.cancelOrder(orderId).await()
    if (resp.success()) {
        mCancelOrderMD.postValue(resp.data?.status)
    } else {
        mCancelOrderMD.postValue(false)
        mNetErrorMD.postValue(resp.msg)
    }
    dismissLoading()
}
