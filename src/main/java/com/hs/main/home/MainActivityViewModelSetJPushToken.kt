/*
 * Sends a JPush token together with this device's Android id to the server and only logs the
 * outcome; setJPushTokenTask wraps the upload as a block for the view model to launch.
 */
package com.hs.main.home

import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseApplication
import com.hs.smart.log.LogUtils
import com.hs.smart.util.UserUtil
import kotlinx.coroutines.CoroutineScope

/**
 * The work MainActivityViewModel.setJPushToken launches.
 */
fun MainActivityViewModel.setJPushTokenTask(jPushToken: String): suspend CoroutineScope.() -> Unit =
    { uploadJPushToken(jPushToken) }

/**
 * 向服务器设置 JPush token，设置之后可以推送消息到该设备
 */
private suspend fun MainActivityViewModel.uploadJPushToken(jPushToken: String) {
    val androidId = UserUtil.getOnlyAndroidId(BaseApplication.getInstance())!!
    val response =
        LongSeHttp.setJPushToken(jPushToken, androidId).await()
    // Neither branch changes view model state or retries; failure is only logged with the server
    // message.
    if (response.success()) {
        LogUtils.d("设置JPush token成功")
    } else {
        LogUtils.d("设置JPush token失败：${response.msg}")
    }
}
