/*
 * Turns an OkHttp upload reply into a BVHttpResponse and completes the given deferred with it, so
 * the suspended caller gets one result per call. A successful upload gives status 0 with the
 * returned URL as data. Every failure path gives -1 and null data, with whatever message is
 * available.
 */
package com.hs.http

import android.text.TextUtils

import com.hs.smart.log.LogUtils

import java.io.IOException

import kotlinx.coroutines.CompletableDeferred

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

/**
 * 上传文件的回调
 * @param deferred CompletableDeferred<BVHttpResponse<String>>
 * @constructor
 */
internal class PostFileCallback(private val deferred: CompletableDeferred<BVHttpResponse<String>>) : Callback {
	override fun onFailure(call: Call, e: IOException) {
		deferred.complete(BVHttpResponse(-1, e.message ?: "", null))
	}

	override fun onResponse(call: Call, response: Response) {
		if (response.body != null && response.isSuccessful) {
			try {
				val respBody = response.body!!.string()
				val respJSON = JSONObject(respBody)
				LogUtils.d("上传文件结果：${respJSON}")
				// A body like {"code":0,"data":{"url":"x"}} yields status 0 with "x"; a missing
				// data object throws here and is handled by the catch below.
				if (respJSON.optInt("code") == 0) {
					val data = respJSON.getJSONObject("data")
					val imageUrl = data.optString("url")
					if (!TextUtils.isEmpty(imageUrl)) {
						deferred.complete(BVHttpResponse(0, "", imageUrl))
					} else {
						// Code 0 with an empty url still counts as failure; the message falls back
						// to empty when the app context is unset.
						deferred.complete(BVHttpResponse(-1, LongSeHttp.mApp?.getString(R.string.hs_network_error) ?: "", null))
					}
				} else {
					// A nonzero code passes the server's msg text straight through to the caller.
					deferred.complete(BVHttpResponse(-1, respJSON.optString("msg"), null))
				}
			} catch (e: Exception) {
				LogUtils.e(e.message, e)
				deferred.complete(BVHttpResponse(-1, e.message ?: "", null))
			}
		} else {
			LogUtils.e("上传图片失败:" + response.message)
			// Non-2xx or bodiless replies complete with -1 and no message text.
			deferred.complete(BVHttpResponse(-1, "", null))
		}
		// Runs after every branch, including the catch, so the response is always released.
		response.close()
	}
}
