/*
 * Requests operation car info for a list of IDs and resumes the caller's continuation with the
 * records, giving a list and never null. Failures are not reported anywhere and only yield an
 * empty list.
 */
package com.hs.main.home

import com.hs.http.LongSeHttp
import com.hs.http.Records
import com.hs.http.Request4gInfoListParam
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * The work MainActivityViewModel.requestCarInfoOperation launches.
 */
fun requestCarInfoOperationTask(
    list: List<String>,
    cancellableContinuation: CancellableContinuation<List<Records>>
): suspend CoroutineScope.() -> Unit = { requestCarInfoOperationResult(list, cancellableContinuation) }

suspend fun requestCarInfoOperationResult(
    list: List<String>,
    cancellableContinuation: CancellableContinuation<List<Records>>
) {
    // The ID list fills the last constructor slot, and the other five are left null.
    val carOperationInfo = LongSeHttp.getOperationCarInfo(Request4gInfoListParam(null, null, null, null, null, list)).await()
    if(carOperationInfo.success()) {
        cancellableContinuation.resume(carOperationInfo.data ?: mutableListOf())
    } else {
        cancellableContinuation.resume(mutableListOf())
    }
}
