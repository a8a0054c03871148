/*
 * Receives JPush broadcasts; most overrides only log through log() and then defer to the base
 * JPushMessageReceiver. Notification open and arrival are the exceptions: when
 * HsPushConfig.notificationEnable is set, they hand the message to every registered interceptor,
 * newest first, and run the base handling only if none returned true. onRegister hands the
 * registration ID to HsJPush.mOnInitSuccess once. onCommandResult, for command 10000, turns the
 * platform number into a channel label and stores "label:token" in HsDeviceCaches by reflection.
 */
package com.xc.sv360.push

import android.app.Notification
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import org.json.JSONException

class HsJPushMessageReceiver : JPushMessageReceiver() {

    override fun getNotification(ctx: Context?, jPushMessage: NotificationMessage?): Notification {
        // log writes only when HsPushConfig.logEnable is true; the trailing question mark in these
        // strings is literal text.
        log("getNotification(ctx: Context?, jPushMessage: ${jPushMessage}?)")
        return super.getNotification(ctx, jPushMessage)
    }

    override fun onMessage(ctx: Context?, jPushMessage: CustomMessage?) {
        log("onMessage(ctx: Context?, jPushMessage: ${jPushMessage}?)")
        super.onMessage(ctx, jPushMessage)
    }

    @Throws(JSONException::class)
    override fun onNotifyMessageOpened(ctx: Context?, jPushMessage: NotificationMessage?) {
        log("onNotifyMessageOpened(ctx: Context?, jPushMessage: ${jPushMessage}?)")
        // A null message skips everything here, including the base onNotifyMessageOpened.
        jPushMessage?.let { message ->
            when (message.notificationChannelId) {
                "one_key_call" -> {
                    // Clearing this channel's notifications happens before the notificationEnable
                    // check, so it runs even when notifications are disabled.
                    NotificationUtil.cancelAllNotificationByChannelId(ctx, message.notificationChannelId)
                }
            }
            // When false, neither the interceptors nor the base handling run for the opened
            // notification.
            if (HsPushConfig.notificationEnable) {
                if (HsPushConfig.mIPushInterceptors.isNotEmpty()) {
                    var processed = false
                    // Iterating a reversed copy makes the last-added interceptor run first and
                    // keeps changes to the shared list during the loop from affecting this pass;
                    // with A added before B, B runs and then A.
                    ArrayList(HsPushConfig.mIPushInterceptors).run {
                        reverse()
                        forEach {
                            // Every interceptor is called. If any of them returns true, the
                            // default does not run.
                            processed = processed or it.processedMessageOnOpened(
                                ctx,
                                message.notificationChannelId,
                                message.msgId,
                                message.notificationTitle,
                                message.notificationContent,
                                message.notificationExtras
                            )
                        }
                    }
                    // Logged only after every interceptor has run, showing the combined result.
                    log("消息processed:$processed")
                    if (!processed) {
                        super.onNotifyMessageOpened(ctx, jPushMessage)
                    }
                } else {
                    // With no interceptors registered, the base handling always runs.
                    super.onNotifyMessageOpened(ctx, jPushMessage)
                }
            }
        }

    }

    @Throws(JSONException::class)
    override fun onNotifyMessageArrived(ctx: Context?, jPushMessage: NotificationMessage?) {
        log("onNotifyMessageArrived(ctx: Context?, jPushMessage: ${jPushMessage}?)")
        // Arrival follows the same rules as opening. A null message or disabled notifications
        // means no interceptor and no default. A true result from any interceptor skips the
        // default.
        jPushMessage?.let { message ->
            if (HsPushConfig.notificationEnable) {
                if (HsPushConfig.mIPushInterceptors.isNotEmpty()) {
                    var processed = false
                    // Same copy-and-reverse order as on open, so the newest interceptor sees the
                    // arrival first.
                    ArrayList(HsPushConfig.mIPushInterceptors).run {
                        reverse()
                        forEach {
                            // Kotlin's infix or on Boolean is not short-circuit, so each
                            // interceptor is still invoked after an earlier one returned true.
                            processed = processed or it.processMessageOnArrived(
                                ctx,
                                message.notificationChannelId,
                                message.msgId,
                                message.notificationTitle,
                                message.notificationContent,
                                message.notificationExtras
                            )
                        }
                    }
                    if (!processed) {
                        super.onNotifyMessageArrived(ctx, jPushMessage)
                    }
                } else {
                    // No interceptors means the base arrival handling runs unchanged.
                    super.onNotifyMessageArrived(ctx, jPushMessage)
                }
            }
        }

    }

    override fun onNotifyMessageUnShow(ctx: Context?, jPushMessage: NotificationMessage?) {
        log("onNotifyMessageUnShow(ctx: Context?, jPushMessage: ${jPushMessage}?)")
        // Pass-through callbacks like this one only log and then defer to the base class.
        super.onNotifyMessageUnShow(ctx, jPushMessage)
    }

    override fun onNotifyMessageDismiss(ctx: Context?, jPushMessage: NotificationMessage?) {
        log("onNotifyMessageDismiss(ctx: Context?, jPushMessage: ${jPushMessage}?)")
        super.onNotifyMessageDismiss(ctx, jPushMessage)
    }

    override fun onRegister(ctx: Context?, jPushMessage: String?) {
        log("onRegister(ctx: Context?, jPushMessage: ${jPushMessage}?)")
        // The callback is cleared after use, so a later onRegister finds null and only logs and
        // calls the base class; a null ID leaves the callback in place.
        if (jPushMessage != null) {
            HsJPush.mOnInitSuccess?.invoke(jPushMessage)
            HsJPush.mOnInitSuccess = null
        }
        super.onRegister(ctx, jPushMessage)
    }

    override fun onConnected(ctx: Context?, jPushMessage: Boolean) {
        log("onConnected(ctx: Context?, jPushMessage: ${jPushMessage}?)")
        super.onConnected(ctx, jPushMessage)
    }

    override fun onCommandResult(ctx: Context?, jPushMessage: CmdMessage?) {
        log("onCommandResult(ctx: Context?, jPushMessage: ${jPushMessage}?)")
        jPushMessage?.let {
            // Only command 10000 is handled; every other command is just logged and passed to the
            // base class.
            if (it.cmd == 10000) {
                // A null extra skips the token step entirely.
                it.extra?.apply {
                    val token = getString("token")
                    // Platform numbers outside the listed ones, such as 7, become 未知; for example
                    // platform 2 with token abc is stored as 华为:abc.
                    val osChannel = when (getInt("platform")) {
                        1 -> {
                            "小米"
                        }

                        2 -> {
                            "华为"
                        }

                        3 -> {
                            "魅族"
                        }

                        4 -> {
                            "OPPO"
                        }

                        5 -> {
                            "VIVO"
                        }

                        6 -> {
                            "ASUS"
                        }

                        8 -> {
                            "FCM"
                        }

                        else -> {
                            "未知"
                        }
                    }
                    log("厂商通道Token：$osChannel:$token")
                    // The lookup reads the static INSTANCE field of a Kotlin object and invokes
                    // setOsChannelPushToken with one String.
                    try {
                        // 以反射方式调用内部HsDeviceCaches的setOsChannelPushToken方法
                        val deviceCachesClass =
                            Class.forName("com.hs.smart.util.HsDeviceCaches")
                        val singletonField = deviceCachesClass.getDeclaredField("INSTANCE")
                        singletonField.isAccessible = true
                        val instance = singletonField.get(null)
                        deviceCachesClass.getDeclaredMethod(
                            "setOsChannelPushToken",
                            String::class.java
                        ).invoke(
                            instance,
                            "$osChannel:$token"
                        )
                    } catch (e: Exception) {
                        // Any failure here, such as the class or method being absent, is printed
                        // and swallowed, so the base call below still runs.
                        e.printStackTrace()
                    }
                }
            }
        }
        // Reached for every command, whether or not the token step ran or failed.
        super.onCommandResult(ctx, jPushMessage)
    }

    override fun onMultiActionClicked(ctx: Context?, jPushMessage: Intent?) {
        log("onMultiActionClicked(ctx: Context?, jPushMessage: ${jPushMessage}?)")
        super.onMultiActionClicked(ctx, jPushMessage)
    }

    override fun onPropertyOperatorResult(ctx: Context?, jPushMessage: JPushMessage?) {
        log("onPropertyOperatorResult(ctx: Context?, jPushMessage: ${jPushMessage}?)")
        super.onPropertyOperatorResult(ctx, jPushMessage)
    }

    override fun onTagOperatorResult(ctx: Context?, jPushMessage: JPushMessage?) {
        log("onTagOperatorResult(ctx: Context?, jPushMessage: ${jPushMessage}?)")
        super.onTagOperatorResult(ctx, jPushMessage)
    }

    override fun onCheckTagOperatorResult(ctx: Context?, jPushMessage: JPushMessage?) {
        log("onCheckTagOperatorResult(ctx: Context?, jPushMessage: ${jPushMessage}?)")
        super.onCheckTagOperatorResult(ctx, jPushMessage)
    }

    override fun onAliasOperatorResult(ctx: Context?, jPushMessage: JPushMessage?) {
        log("onAliasOperatorResult(ctx: Context?, jPushMessage: ${jPushMessage}?)")
        super.onAliasOperatorResult(ctx, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(ctx: Context?, jPushMessage: JPushMessage?) {
        log("onMobileNumberOperatorResult(ctx: Context?, jPushMessage: ${jPushMessage}?)")
        super.onMobileNumberOperatorResult(ctx, jPushMessage)
    }

    override fun onNotificationSettingsCheck(
        ctx: Context?,
        jPushMessage: Boolean,
        p2: Int
    ) {
        log("onNotificationSettingsCheck(ctx: Context?, jPushMessage: ${jPushMessage}, p2:$p2)")
        // Settings, tag, alias, property and mobile-number results are logged and left to the base
        // class.
        super.onNotificationSettingsCheck(ctx, jPushMessage, p2)
    }

    override fun isNeedShowNotification(
        ctx: Context?,
        jPushMessage: NotificationMessage?,
        p2: String?
    ): Boolean {
        log("isNeedShowNotification(ctx: Context?, jPushMessage: ${jPushMessage}, p2:$p2)")
        // The show decision is the base class's, unchanged by this receiver.
        return super.isNeedShowNotification(ctx, jPushMessage, p2)
    }

    override fun onInAppMessageShow(ctx: Context?, jPushMessage: NotificationMessage?) {
        log("onInAppMessageShow(ctx: Context?, jPushMessage: ${jPushMessage}?)")
        super.onInAppMessageShow(ctx, jPushMessage)
    }

    override fun onInAppMessageClick(ctx: Context?, jPushMessage: NotificationMessage?) {
        log("onInAppMessageClick(ctx: Context?, jPushMessage: ${jPushMessage}?)")
        super.onInAppMessageClick(ctx, jPushMessage)
    }

    override fun onGeofenceRegion(
        ctx: Context?,
        jPushMessage: String?,
        p2: Double,
        p3: Double
    ) {
        // Geofence and in-app message callbacks add only a log line before the base call.
        log("onGeofenceRegion(ctx: Context?, jPushMessage: ${jPushMessage}, p2:$p2,p3：$p3)")
        super.onGeofenceRegion(ctx, jPushMessage, p2, p3)
    }

    override fun onGeofenceReceived(ctx: Context?, jPushMessage: String?) {
        log("onGeofenceReceived(ctx: Context?, jPushMessage: $jPushMessage)")
        super.onGeofenceReceived(ctx, jPushMessage)
    }

}
