/*
 * Fetches the car package list for a prepared parameter object and resumes the continuation with
 * its records. Unlike the operation variant, a failed response posts its message to
 * model.mNetErrorMD, yet the continuation still resumes.
 */
package com.hs.main.home

import com.hs.http.LongSeHttp
import com.hs.http.Records
import com.hs.http.Request4gInfoListParam
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * The work MainActivityViewModel.requestCarInfo launches.
 */
fun requestCarInfoTask(
    request4GInfoListParam: Request4gInfoListParam,
    model: MainActivityViewModel,
    cancellableContinuation: CancellableContinuation<List<Records>>
): suspend CoroutineScope.() -> Unit = { requestCarInfoResult(request4GInfoListParam, model, cancellableContinuation) }

suspend fun requestCarInfoResult(
    request4GInfoListParam: Request4gInfoListParam,
    model: MainActivityViewModel,
    cancellableContinuation: CancellableContinuation<List<Records>>
) {
    val carInfo = LongSeHttp.getCarPackageList(request4GInfoListParam).await()
    if(!carInfo.success()) {
        model.mNetErrorMD.postValue(carInfo.message)
    }
    // Records are read from body rather than data, so a missing body or null records yields an
    // empty list.
    val list = carInfo.body?.records ?: mutableListOf()
    cancellableContinuation.resume(list)
}
