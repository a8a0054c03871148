package com.hs.main.home

import com.hs.smart.log.LogUtils

/**
 * Push-init failure callback; it only logs the code and message.
 */
internal object PushInitFailureLogger : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        LogUtils.d("初始化极光推送是失败，code:${code} msg:${msg}")
    }
}

/**
 * The push-init failure callback MainActivityViewModel.initPush hands to HsPush.
 */
fun initPushFailureHandler(): (Int, String) -> Unit = PushInitFailureLogger
