/*
 * Validates a redeem code and branches on the package's csp_order_type: 1 posts the data for
 * device selection, 2 goes straight on to getServiceByRedeemCode, and any other type or a failed
 * request posts the server message.
 */
package com.xc.sv360.vip.version2.viewmodel

import com.hs.http.LongSeHttp

suspend fun HsCloudServiceViewModelV2.checkRedeemCodeAndPost(code: String) {
    val resp = LongSeHttp.checkRedeemCode(code).await()
    if (resp.success()) {
        // Stores the entered code on the response data before it is posted or passed on.
        resp.data?.redeemCode = code
        mRedeemCodePackage = resp.data?.package_info
        when (resp.data?.package_info?.csp_order_type) {
            1 -> {
                mRedeemCodeSelectDeviceMD.postValue(resp.data)
                dismissLoading()
            }

            2 -> {
                // This branch does not dismiss loading itself.
                getServiceByRedeemCode(false, code, null, null)
            }

            else -> {
                mNetErrorMD.postValue(resp.msg)
                dismissLoading()
            }
        }

    } else {
        mNetErrorMD.postValue(resp.msg)
        dismissLoading()
    }

}
