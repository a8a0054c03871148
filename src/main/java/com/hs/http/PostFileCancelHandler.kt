/*
 * Completion handler for the upload deferred: when the deferred ends by cancellation, it cancels
 * the OkHttp call so the upload stops; any other completion leaves the call alone.
 */
package com.hs.http

import com.hs.smart.log.LogUtils

import kotlinx.coroutines.CompletableDeferred

import okhttp3.Call

/**
 * 上传文件取消处理器
 * @param deferred CompletableDeferred<BVHttpResponse<String>>
 * @param okCall Call
 * @constructor
 */
internal class PostFileCancelHandler(private val deferred: CompletableDeferred<BVHttpResponse<String>>, private val okCall: Call): (Throwable?) -> Unit{
	override fun invoke(p1: Throwable?) {
		if (deferred.isCancelled){
			LogUtils.d("取消上传文件")
			okCall.cancel()
		}
	}
}
