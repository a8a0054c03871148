package com.xc.sv360.push

import android.content.Context
import org.json.JSONException

/**
 * Register through HsPushConfig.addIPushInterceptor. All interceptors are called, newest first,
 * and a true from any of them skips the default handling.
 */
interface IPushInterceptor {

    /**
     * 当消息送达时的处理
     * @return 处理true 不再做默认处理
     */
    @Throws(JSONException::class)
    fun processMessageOnArrived(
        ctx: Context?, channelId: String, messageId: String,
        title: String, content: String, notificationExtras: String
    ): Boolean

    /**
     * 当消息点击时的处理
     * @return 处理true 不再做默认处理
     */
    @Throws(JSONException::class)
    fun processedMessageOnOpened(
        ctx: Context?, channelId: String, messageId: String,
        title: String, content: String, notificationExtras: String
    ): Boolean
}
