/*
 * Supplies the coroutine body that pins a device to the top on the server, then refreshes the
 * device list.
 */
package com.hs.main.home

import android.content.Context
import com.hs.http.LongSeHttp
import kotlinx.coroutines.CoroutineScope

/**
 * The work MainActivityViewModel.devicePinToTop launches.
 */
fun devicePinToTopTask(deviceId: String, viewModel: MainActivityViewModel, context: Context?): suspend CoroutineScope.() -> Unit =
    { viewModel.devicePinToTop(deviceId, context) }

suspend fun MainActivityViewModel.devicePinToTop(deviceId: String, act: Context?) {
    val response = LongSeHttp.pinDeviceToTop(deviceId).await()
    when {
        // Loading is dismissed here only on failure; success instead requests the device list
        // again.
        response.success() -> requestDeviceList(act, false)
        else -> dismissLoading()
    }
}
