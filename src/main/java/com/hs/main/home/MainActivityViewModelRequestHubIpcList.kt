/*
 * Fetches IPC channel lists for the given hub ids and returns them through a continuation the
 * caller suspends on; requestHubIPCListTask only wraps this as a launchable block.
 */
package com.hs.main.home

import com.hs.http.LongSeHttp
import com.hs.smart.bean.response.GetHubIpcListResponse

import kotlin.Result

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * The work MainActivityViewModel.requestHubIPCList launches.
 */
fun requestHubIPCListTask(
    deviceIdList: List<String>,
    viewModel: MainActivityViewModel,
    cont: CancellableContinuation<List<GetHubIpcListResponse>?>
): suspend CoroutineScope.() -> Unit = { viewModel.requestHubIpcListResponse(deviceIdList, cont) }

suspend fun MainActivityViewModel.requestHubIpcListResponse(
    deviceIdList: List<String>,
    cont: CancellableContinuation<List<GetHubIpcListResponse>?>
) {
    val response = LongSeHttp.getHubIpcList(deviceIdList).await()
    // On failure the message goes to mNetErrorMD, yet the continuation still resumes with whatever
    // data the response holds.
    if (!response.success()) {
        mNetErrorMD.postValue(response.msg)
    }
    cont.resumeWith(Result.success(response.data))
}
