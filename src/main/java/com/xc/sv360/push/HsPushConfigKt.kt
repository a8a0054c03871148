/*
 * Shared log tag, notification ids and a debug logger gated by HsPushConfig.logEnable.
 */
package com.xc.sv360.push

import android.util.Log

const val LOG_TAG = "LongSe"

const val QUICK_CONVERSATION_NOTIFICATION_ID = 1002

const val QUICK_CONVERSATION_FOREGROUND_CHANNEL_ID = 1001

fun log(msg: String) {
    if (HsPushConfig.logEnable) {
        Log.d(LOG_TAG, msg)
    }
}
