/*
 * Completion handler that cancels the Retrofit call when its deferred was cancelled; any other
 * completion does nothing.
 */
package com.hs.http

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call

class UploadFileCancelHandler<RSP>(
    private val deferred: CompletableDeferred<RSP?>,
    private val requestCall: Call<Any>
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (deferred.isCancelled) {
            requestCall.cancel()
        }
    }
}
