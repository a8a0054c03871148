/*
 * Calls the receivers of both push services directly with built messages and checks what reaches
 * the notification manager's shadow and the interceptors registered in HsPushConfig. Each
 * Recording interceptor logs name:messageId into received and answers whether it handles the
 * message. HsPushConfig and the device cache are shared by the whole process, so resetConfig puts
 * them back after every test.
 */
package com.xc.sv360.push

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.NotificationMessage
import com.hs.smart.util.HsDeviceCaches
import com.tencent.android.tpush.XGPushTextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push that the push service delivers to the app's receiver is shown, unless notifications are
 * switched off or an interceptor handles it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HsPushReceiverTest {
    private val app: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so every read returns the notifications posted up to that moment.
     */
    private val shown get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private val received = mutableListOf<String>()

    /**
     * Inner, so it can append to this test's received list. The handles value answers both the
     * arrival call and the opening call.
     */
    private inner class Recording(val name: String, val handles: Boolean) : IPushInterceptor {
        override fun processMessageOnArrived(ctx: Context?, channelId: String, messageId: String,
            title: String, content: String, notificationExtras: String): Boolean {
            received.add("$name:$messageId")
            return handles
        }

        override fun processedMessageOnOpened(ctx: Context?, channelId: String, messageId: String,
            title: String, content: String, notificationExtras: String) = handles
    }

    /**
     * Only the message id changes between calls, so each entry in received shows which call
     * produced it.
     */
    private fun message(id: String) = NotificationMessage().apply {
        msgId = id
        notificationChannelId = "alarm"
        notificationTitle = "Alarm"
        notificationContent = "Motion detected"
        notificationExtras = """{"push_type":1,"device_id":"D1"}"""
    }

    @After
    fun resetConfig() {
        // Drops every registered interceptor, so none carries over into the next test.
        HsPushConfig.clear()
        // Notifications are switched back on and the token cache is emptied, so the next test
        // starts from the same settings.
        HsPushConfig.notificationEnable = true
        HsDeviceCaches.osChannelPushToken = ""
    }

    @Test
    fun arrivedMessageIsShownUnlessSwitchedOffOrIntercepted() {
        val receiver = HsJPushMessageReceiver()
        receiver.onNotifyMessageArrived(app, message("1"))
        assertEquals(1, shown.size)

        HsPushConfig.notificationEnable = false
        receiver.onNotifyMessageArrived(app, message("2"))
        // Switched off, the second message posts nothing: the count stays at 1.
        assertEquals(1, shown.size)

        HsPushConfig.notificationEnable = true
        HsPushConfig.addIPushInterceptor(Recording("first", true))
        HsPushConfig.addIPushInterceptor(Recording("second", false))
        receiver.onNotifyMessageArrived(app, message("3"))
        // Newest first; one that handles it keeps the default from showing it.
        assertEquals(listOf("second:3", "first:3"), received)
        // The first interceptor handled it, so nothing new is shown and the count stays at 1.
        assertEquals(1, shown.size)
    }

    @Test
    fun messageHandledByTheNewerInterceptorIsNotShown() {
        HsPushConfig.addIPushInterceptor(Recording("first", false))
        HsPushConfig.addIPushInterceptor(Recording("second", true))
        HsJPushMessageReceiver().onNotifyMessageArrived(app, message("1"))
        assertEquals(listOf("second:1", "first:1"), received)
        // Only the newer interceptor handles it. Both still run, and nothing is shown.
        assertEquals(0, shown.size)
    }

    @Test
    fun textMessageOfTheSecondServiceReachesTheInterceptorsUnlessSwitchedOff() {
        HsPushConfig.addIPushInterceptor(Recording("app", true))
        val receiver = HsTPNSMessageReceiver()
        // Id 7 is what the interceptor records. The second message, sent with notifications off,
        // never reaches it, so received ends with only app:7.
        receiver.onTextMessage(app, XGPushTextMessage(7, 1, "Alarm", "Motion detected", "{}"))
        HsPushConfig.notificationEnable = false
        receiver.onTextMessage(app, XGPushTextMessage(8, 1, "Alarm", "Motion detected", "{}"))
        assertEquals(listOf("app:7"), received)
    }

    @Test
    fun vendorChannelTokenIsKeptInTheDeviceCache() {
        HsJPushMessageReceiver().onCommandResult(app, CmdMessage().apply {
            cmd = 10000
            extra = Bundle().apply {
                putString("token", "abc")
                putInt("platform", 8)
            }
        })
        // The token from the bundle is stored with a prefix chosen by the platform value; with
        // platform 8 the cache reads FCM:abc.
        assertEquals("FCM:abc", HsDeviceCaches.osChannelPushToken)
    }
}
