/*
 * Binds a device by ID after a two-second pause, then posts success to two view-model fields or
 * passes the error code and message to the view model's bind-exception handler.
 */
package com.hs.devicepair.ui.viewmodel

import com.hs.http.LongSeHttp
import com.hs.smart.bean.device.HsDeviceBindResult
import com.hs.smart.bean.param.BindDeviceParam
import kotlinx.coroutines.delay

internal class BindDeviceByIdRequest(
    private val bindDeviceParam: BindDeviceParam,
    private val viewModel: HsDevicePairingViewModel
) {
    suspend fun run() {
        // Cancelling the coroutine during this pause means the bind request is never sent.
        delay(2000)
        val response = LongSeHttp.bindDevice(bindDeviceParam).await()
        if (response.success()) {
            viewModel.mBindDeviceByIdResponse.postValue(true)
            viewModel.mBindResultMD.postValue(HsDeviceBindResult(100, 100, ""))
        } else {
            viewModel.handleBindExceptionResult(response.code, response.msg)
        }
    }
}
