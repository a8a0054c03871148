/*
 * Receives callbacks from the TPNS push SDK through XGPushBaseReceiver and, for all but one of
 * them, only passes a summary to log, which discards it. Pass-through text messages are the
 * exception: onTextMessage reads the shared HsPushConfig state, checking notificationEnable first
 * and then handing the message fields to every registered interceptor in mIPushInterceptors. The
 * receiver itself keeps no state, so a change to HsPushConfig takes effect on the next message.
 */
package com.xc.sv360.push

import android.content.Context
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage

class HsTPNSMessageReceiver : XGPushBaseReceiver() {
    override fun onRegisterResult(context: Context?, code: Int, result: XGPushRegisterResult?) {
        // The result is nullable, so the safe call makes the template print "null" instead of
        // throwing when registration gives no result.
        log("TPNS注册回调 $code ${result?.toJson()}")
    }

    override fun onUnregisterResult(context: Context?, code: Int) {
        log("TPNS取消注册 $code")
    }

    override fun onSetTagResult(context: Context?, code: Int, tag: String?) {
        log("TPNS onSetTagResult $code $tag")
    }

    override fun onDeleteTagResult(context: Context?, code: Int, tag: String?) {
        log("TPNS onDeleteTagResult $code $tag")
    }

    override fun onSetAccountResult(context: Context?, code: Int, account: String?) {
        log("TPNS onSetAccountResult $code $account")
    }

    override fun onDeleteAccountResult(context: Context?, code: Int, account: String?) {
        log("TPNS onDeleteAccountResult $code $account")
    }

    override fun onSetAttributeResult(context: Context?, code: Int, attribute: String?) {
        log("TPNS onSetAttributeResult $code $attribute")
    }

    override fun onQueryTagsResult(context: Context?, code: Int, tags: String?, result: String?) {
        log("TPNS onQueryTagsResult $code $tags $result")
    }

    override fun onDeleteAttributeResult(context: Context?, code: Int, attribute: String?) {
        log("TPNS onDeleteAttributeResult $code $attribute ")
    }

    /**
     * A null message is ignored entirely; only a non-null one reaches the do-not-disturb check and
     * the interceptors.
     */
    override fun onTextMessage(ctx: Context?, xgPushTextMessage: XGPushTextMessage?) {
        log("TPNS onTextMessage $xgPushTextMessage ")
        if (xgPushTextMessage != null) {
            // When notificationEnable is false the else branch only logs, so no interceptor sees
            // the message.
            if (HsPushConfig.notificationEnable) { // 优先判断免打扰
                if (HsPushConfig.mIPushInterceptors.isNotEmpty()) {
                    // The shared mIPushInterceptors list is copied before reversing, so its order
                    // stays intact. The last one added runs first: [A, B, C] runs C, B, A.
                    var interceptors = HsPushConfig.mIPushInterceptors.toMutableList()
                    interceptors.reverse()
                    for (interceptor in interceptors) {
                        // Channel and message id are turned into strings by the templates, while
                        // title, content and customContent are passed as they are, possibly null;
                        // every interceptor gets the same values.
                        interceptor.processMessageOnArrived(
                            ctx,
                            "${xgPushTextMessage.pushChannel}",
                            "${xgPushTextMessage.msgId}",
                            xgPushTextMessage.title,
                            xgPushTextMessage.content,
                            xgPushTextMessage.customContent
                        )
                    }
                }
            } else {
                log("免打扰模式，不弹出通知")
            }
        }
    }

    override fun onNotificationClickedResult(context: Context?, result: XGPushClickedResult?) {
        // Only the clicked result's content is logged; a null result prints "null".
        log("TPNS onNotificationClickedResult ${result?.content} ")
    }

    override fun onNotificationShowedResult(context: Context?, result: XGPushShowedResult?) {
        log("TPNS onNotificationShowedResult ${result?.content} ")
    }

    // Logging is disabled; messages are discarded.
    fun log(msg: String) {
    }
}
