/*
 * Checks a WeChat payment order by id, clears loading, then posts either a success flag or the
 * server's error message.
 */
package com.xc.sv360.vip

import com.hs.http.LongSeHttp

suspend fun checkWechatOrder(orderId: Int, model: HsCloudServiceViewModel) {
    val request = LongSeHttp.checkWechatPayOrder(orderId)
    val response = request.await()
    model.dismissLoading()
    if (response.success()) {
        model.mOrderPaySuccessMD.postValue(true)
    } else {
        model.mNetErrorMD.postValue(response.msg)
    }
}
