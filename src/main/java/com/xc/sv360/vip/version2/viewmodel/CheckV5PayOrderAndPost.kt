/*
 * Checks a V5 payment order and posts true only when is_pay_success equals 1; a failed request
 * posts false and the server message.
 */
package com.xc.sv360.vip.version2.viewmodel

import com.hs.http.LongSeHttp

suspend fun HsCloudServiceViewModelV2.checkV5PayOrderAndPost(orderId: Int) = run {
    val response = LongSeHttp.checkV5Order(orderId).await()
    if (response.success()) {
        mV5PayResultMd.postValue(response.data?.is_pay_success == 1)

    } else {
        mV5PayResultMd.postValue(false)
        mNetErrorMD.postValue(response.msg)

    }
    dismissLoading()
}
