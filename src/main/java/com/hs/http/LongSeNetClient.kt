/*
 * Builds one shared client with a 15 s connect timeout and 30 s read and write timeouts, plus one
 * interceptor that may redirect each request.
 */
package com.hs.http

import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/**
 * The one OkHttp client all app HTTP goes through. When the system property "cloud.url" is set
 * (e.g. http://127.0.0.1:43210), every host the code names is sent there instead; unset, the
 * code's own hosts stay.
 */
object LongSeNetClient {
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request()
            // The property is read on every request, so setting or clearing it takes effect from
            // the next call. A malformed value makes toHttpUrl throw.
            val cloudUrl = System.getProperty("cloud.url")?.toHttpUrl()
            if (cloudUrl == null) {
                chain.proceed(request)
            } else {
                // Only scheme, host and port are swapped. The request's path, query and headers
                // stay, and any path inside cloud.url is ignored.
                val url = request.url.newBuilder().scheme(cloudUrl.scheme).host(cloudUrl.host).port(cloudUrl.port).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        }
        .build()
}
