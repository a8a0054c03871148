/*
 * A single Retrofit GET whose four arguments become query parameters. It returns a Deferred, so
 * the result is awaited from a coroutine.
 */
package com.hs.http

import com.hs.smart.bean.response.WechatAuthTokenResult
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The WeChat API host: exchanges a sign-in authorization code for the user's tokens.
 */
interface WechatApiService {
    /**
     * The path is relative, so it resolves against the Retrofit base URL.
     */
    @GET("sns/oauth2/access_token")
    fun sendRequest(
        @Query("appid") appId: String?,
        @Query("secret") secret: String?,
        @Query("code") code: String?,
        @Query("grant_type") grantType: String,
    ): Deferred<WechatAuthTokenResult>
}
