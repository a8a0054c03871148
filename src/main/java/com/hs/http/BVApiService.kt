/*
 * Declares the two Retrofit calls to the cloud. Each takes its path through @Url, so one interface
 * serves every endpoint, and each returns the raw body for the caller to parse.
 */
package com.hs.http

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The cloud's calls: every path is a POST of the request envelope, answered by {code, msg, data},
 * which LongSeHttp parses itself from the raw body.
 */
interface BVApiService {
    @POST
    fun sendRequestSync(@Url path: String, @Body body: BVHttpRequestCommonParam): Call<ResponseBody>

    /**
     * Posts a multipart body (the file as the Filedata part).
     */
    @POST
    fun uploadImage(@Url path: String, @Body body: RequestBody): Call<ResponseBody>
}
