/*
 * Checks a device's online status for up to times rounds, posting 1 to the view model and
 * cancelling the caller's scope once status 1 is returned.
 */
package com.hs.devicepair.ui.viewmodel

import com.hs.http.LongSeHttp
import com.hs.smart.log.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal class CheckDeviceOnLineStatusPoller(
    private val times: Int,
    private val deviceId: String,
    private val viewModel: HsDevicePairingViewModel
) {
    // Polls every 5 s; once the device reports online, the scope is cancelled to stop polling.
    suspend fun run(scope: CoroutineScope) {
        // With times = 3 the checks land near 5, 10 and 15 s; failed responses and other statuses
        // just wait for the next round.
        repeat(times) { index ->
            LogUtils.d("检查设备上线状态第${index}次")
            delay(5000)
            val response = LongSeHttp.checkDeviceOnLineStatus(deviceId).await()
            if (response.success()) {
                if (response.data?.status == 1) {
                    viewModel.mDeviceOnLineStatusMD.postValue(1)
                    scope.cancel()
                }
            }
        }
    }
}
