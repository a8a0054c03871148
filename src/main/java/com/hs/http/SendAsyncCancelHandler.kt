/*
 * Cancellation bridge for Retrofit calls: once the deferred finishes cancelled, the pending
 * request is cancelled too; other completions are ignored.
 */
package com.hs.http

import kotlinx.coroutines.CompletableDeferred

import retrofit2.Call

/**
 * 异步发送请求时取消的处理
 * @param deferred CompletableDeferred<*>
 * @param requestCall Call<*>
 * @constructor
 */
internal class SendAsyncCancelHandler(private val deferred: CompletableDeferred<*>, private val requestCall: Call<*>): (Throwable?) -> Unit{
	override fun invoke(p1: Throwable?) {
		if (deferred.isCancelled){
			requestCall.cancel()
		}
	}
}
