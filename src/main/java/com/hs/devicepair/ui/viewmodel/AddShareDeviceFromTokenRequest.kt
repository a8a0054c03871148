/*
 * Redeems a share token over HTTP and posts the response, whether or not it succeeded, to the view
 * model's add-from-token field.
 */
package com.hs.devicepair.ui.viewmodel

import com.hs.http.LongSeHttp

internal class AddShareDeviceFromTokenRequest(
    private val token: String,
    private val viewModel: HsDevicePairingViewModel
) {
    suspend fun run() {
        val response = LongSeHttp.addDeviceFromToken(token).await()
        viewModel.mAddFromTokenMD.postValue(response)
    }
}
