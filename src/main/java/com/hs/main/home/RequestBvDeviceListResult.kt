/*
 * Awaits a device-list HTTP response and resumes the view model's continuation with its data. A
 * failure posts its message to model.mNetErrorMD. requestBvDeviceListTask wraps this as a
 * coroutine block for MainActivityViewModel to launch.
 */
package com.hs.main.home

import com.hs.http.BVHttpResponse
import com.hs.smart.bean.device.HsDevice
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * The work MainActivityViewModel.requestBvDeviceList launches.
 */
fun requestBvDeviceListTask(
    deviceListDeferred: Deferred<BVHttpResponse<List<HsDevice>>>,
    model: MainActivityViewModel,
    cancellableContinuation: CancellableContinuation<MutableList<HsDevice>>
): suspend CoroutineScope.() -> Unit = { requestBvDeviceListResult(deviceListDeferred, model, cancellableContinuation) }

suspend fun requestBvDeviceListResult(
    deviceListDeferred: Deferred<BVHttpResponse<List<HsDevice>>>,
    model: MainActivityViewModel,
    cancellableContinuation: CancellableContinuation<MutableList<HsDevice>>
) {
    val bvDeviceListResponse = deviceListDeferred.await()
    // A failed response still goes on to resume the continuation, with whatever data came back or
    // an empty list.
    if(!bvDeviceListResponse.success()) {
        model.mNetErrorMD.postValue(bvDeviceListResponse.msg)
    }
    val list = bvDeviceListResponse.data?.toMutableList() ?: mutableListOf()
    // Resumed once per call, so the continuation must not already be complete, or resume throws.
    cancellableContinuation.resume(list)
}
