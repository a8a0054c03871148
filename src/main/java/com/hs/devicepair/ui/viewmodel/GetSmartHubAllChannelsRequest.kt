/*
 * Fetches a hub's channels and posts them sorted ascending by channel, or null when the data is
 * null; on failure it posts the response message as a network error.
 */
package com.hs.devicepair.ui.viewmodel

import com.hs.http.LongSeHttp

internal class GetSmartHubAllChannelsRequest(
    private val hubId: String,
    private val viewModel: HsDevicePairingViewModel
) {
    suspend fun run() {
        val response = LongSeHttp.getHubAllChannel(hubId).await()
        if (response.success()) {
            viewModel.mSmartHubAllChannelMD.postValue(response.data?.sortedBy { it.channel })
        } else {
            viewModel.mNetErrorMD.postValue(response.msg)
        }
    }
}
