/*
 * Checks whether an order was paid and posts the order to the view model, or posts the failure
 * message. Loading is dismissed afterwards in both cases.
 */
package com.xc.sv360.vip.version2.viewmodel

import com.hs.http.LongSeHttp
import com.hs.smart.bean.cloud.HsCurrentCloudOrder
import com.hs.smart.util.HsDeviceCaches

internal class PaySuccessOrderDetailRequest(
    private val csoId: String,
    private val viewModel: HsCloudServiceViewModelV2
) {
    suspend fun execute() {
        val result = LongSeHttp.checkOrderPay(csoId).await()
        if (result.success()) {
            val data: HsCurrentCloudOrder? = result.data
            // The selected device is marked as having cloud service only when the view model's
            // order type is 1 and the order is immediate.
            if (viewModel.mCspOrderType == 1 && data != null) {
                if (data.is_immediate == 1) {
                    HsDeviceCaches.setDeviceCloudState(
                        viewModel.mSelectDevice?.getDeviceId(),
                        viewModel.mSelectDevice?.channel, true
                    )
                }
            }
            viewModel.mPaySuccessOrderMD.postValue(result.data)
        } else {
            viewModel.mNetErrorMD.postValue(result.msg)
        }
        viewModel.dismissLoading()
    }
}
