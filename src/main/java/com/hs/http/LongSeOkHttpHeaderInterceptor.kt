/*
 * Runs once per request and matches the skipped paths by suffix of the encoded path.
 */
package com.hs.http

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the language and session cookie to each cloud call, except the paths in
 * LongSeHttp.mFilterUrls.
 */
class LongSeOkHttpHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (LongSeHttp.mFilterUrls.any { request.url.encodedPath.endsWith(it) }) {
            return chain.proceed(request)
        }
        // header() replaces any Cookie already set, and buildCookie() is called anew for every
        // request.
        return chain.proceed(request.newBuilder().header("Cookie", LongSeHttp.buildCookie()).build())
    }
}
