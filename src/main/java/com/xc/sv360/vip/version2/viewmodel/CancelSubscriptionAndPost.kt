/*
 * Cancels a subscription contract by id, posts 0 on success or the server message on failure, and
 * dismisses loading either way.
 */
package com.xc.sv360.vip.version2.viewmodel

import com.hs.http.LongSeHttp

suspend fun HsCloudServiceViewModelV2.cancelSubscriptionAndPost(contractId: Int) {
    val resp = LongSeHttp.cancelSubscription(contractId).await()
    if (resp.success()) {
        mCancelSubscriptionMD.postValue(0)
    } else {
        mNetErrorMD.postValue(resp.msg)
    }
    dismissLoading()
}
