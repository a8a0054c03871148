/*
 * Binds a smart hub over HTTP with the view model's stored device password, then posts either a
 * bind result or a network error followed by bind-exception handling.
 */
package com.hs.devicepair.ui.viewmodel

import com.hs.http.LongSeHttp
import com.hs.smart.bean.device.HsDeviceBindResult
import com.hs.smart.bean.param.BindSmartHubParam
import kotlinx.coroutines.delay

internal class BindSmartHubRequest(
    private val deviceName: String?,
    private val deviceId: String,
    private val bindType: Int,
    private val viewModel: HsDevicePairingViewModel
) {
    suspend fun run() {
        // With no device name the ID is used, so a null name and deviceId "abc" give "SV Home
        // Hub(abc)".
        val smartHubName = "SV Home Hub" + "(" + (deviceName ?: deviceId) + ")"
        val bindParam =
            BindSmartHubParam(
                bindType,
                deviceId,
                viewModel.mDevicePassword,
                smartHubName
            )

        val response = LongSeHttp.bindSmartHub(bindParam).await()
        // Dismissed before branching, so loading closes on both success and failure.
        viewModel.dismissLoading()
        if (response.success()) {
            viewModel.mBindResultMD.postValue(HsDeviceBindResult(100, 100, response.msg, null))
        } else {
            viewModel.mNetErrorMD.postValue(response.msg)
            delay(100)
            viewModel.handleBindExceptionResult(response.code, response.msg)
        }
    }
}
