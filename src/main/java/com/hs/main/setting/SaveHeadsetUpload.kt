package com.hs.main.setting

import com.hs.http.BVHttpResponse
import com.hs.http.LongSeHttp
import com.hs.http.LongSeNetClient
import com.hs.http.PostFileCallback
import com.hs.http.PostFileCancelHandler
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.log.LogUtils
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 上传头像: posts the file as the Filedata part to set-user-img. The reply's data.url, the new
 * avatar, becomes the response data; a failure completes with -1 and the message.
 */
fun LongSeHttp.uploadHeadset(file: File): Deferred<BVHttpResponse<String>> {
    LogUtils.d("上传图片")
    // The wildcard image type is sent for the JPEG file.
    val mediaType: MediaType = "image/*".toMediaType()
    val requestBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("Filedata", file.name, file.asRequestBody(mediaType))
        .build()
    val request = okhttp3.Request.Builder().url(HttpApi.SET_USER_IMG_URL).post(requestBody)
        .addHeader("Cookie", buildCookie())
        .build()
    val call = LongSeNetClient.okHttpClient.newCall(request)
    val deferred = CompletableDeferred<BVHttpResponse<String>>()
    deferred.invokeOnCompletion(PostFileCancelHandler(deferred, call))
    call.enqueue(PostFileCallback(deferred))
    return deferred
}
