/*
 * Redeems a code for a device channel and always posts a result object to the view model. Loading
 * is dismissed before the redeem result is posted.
 */
package com.xc.sv360.vip.version2.viewmodel

import com.hs.http.LongSeHttp
import com.hs.smart.bean.cloud.HsRedeemResult

internal class ServiceByRedeemCodeRequest(
    private val code: String,
    private val deviceId: String?,
    private val channel: Int?,
    private val viewModel: HsCloudServiceViewModelV2
) {
    suspend fun execute() {
        val result = LongSeHttp.getServiceByRedeemCode(code, deviceId, channel).await()
        viewModel.dismissLoading()
        if (result.success()) {
            // Both fields are strings, so each must equal "1" for the immediate flag to be set.
            if (result.data?.csp_order_type == 1.toString() && result.data?.is_immediate == 1.toString()) {
                viewModel.mIsImmediate = true
            }
            // On success the result has an empty message and cso_id as an Int, which is null when
            // cso_id is absent.
            viewModel.mRedeemCodeOrderMD.postValue(
                HsRedeemResult(
                    true, "",
                    result.data?.cso_id?.toInt()
                )
            )
        } else {
            // On failure the result carries the server message and -1 as the order id.
            viewModel.mRedeemCodeOrderMD.postValue(
                HsRedeemResult(
                    false, result.msg,
                    -1
                )
            )
        }
    }
}
