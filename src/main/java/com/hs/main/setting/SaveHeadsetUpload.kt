package com.hs.main.setting

import com.hs.http.BVHttpResponse
import com.hs.http.LongSeHttp
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.log.LogUtils
import java.io.File
import kotlinx.coroutines.Deferred
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * 上传头像: posts the file as the Filedata part to set-user-img. The reply's data.url, the new
 * avatar, becomes the response data.
 */
fun LongSeHttp.uploadHeadset(file: File): Deferred<BVHttpResponse<String>> {
    LogUtils.d("上传图片")
    // The wildcard image type is sent for the JPEG file.
    val mediaType: MediaType = "image/*".toMediaType()
    return postFileAsync(HttpApi.SET_USER_IMG_URL, file, mediaType)
}
