/*
 * Each cloud call wraps its param in one of these envelopes. All fields are fixed when the object
 * is built, so requestNo records construction time, not send time.
 */
package com.hs.http

import com.hs.smart.interfaces.HttpApi
import com.hs.smart.util.PackageManagerUtil

/**
 * The request envelope every cloud call is sent in: the caller's param plus the app's identity.
 * requestNo is the time of the call in milliseconds.
 */
class BVHttpRequestCommonParam(val param: Any?) {
    val requestNo: String = System.currentTimeMillis().toString()
    val liveTime: Int = 30
    val pId: Int = HttpApi.PID.toInt()
    val appId: Int = HttpApi.APP_ID.toInt()
    val type: String = "android"
    val version: String? = PackageManagerUtil.getNotShowVVersion(LongSeHttp.mApp)
}
