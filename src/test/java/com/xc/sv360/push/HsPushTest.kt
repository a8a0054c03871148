/*
 * Runs the app from sign-in to its main screen against the test cloud, then feeds push messages
 * straight into the push receiver. openMain takes the steps the main screen needs before it works:
 * the agreement flag, an HTTP reset and app init, a login whose session and server address are
 * cached, and then MainActivity. The tests follow the activities the app starts through the
 * application shadow and build each one in turn, so the order of the nextStartedActivity calls
 * matters. resetConfig clears the interceptors and the database handle, so the next test's app
 * init opens its own.
 */
package com.xc.sv360.push

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import cn.jpush.android.api.NotificationMessage
import com.aliyun.iot.ilop.herospeed.HSApplication
import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache
import com.hs.cloud.message.HsDeviceMessageActivity
import com.hs.http.LongSeHttp
import com.hs.main.home.MainActivity
import com.hs.main.launcher.HsLauncherActivity
import com.hs.smart.bean.HsUserInfo
import com.hs.smart.bean.param.LongSeLoginParam
import com.hs.smart.db.HsDBUtil
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsStringCache
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MD5Util
import com.hs.smart.util.SPUtils
import com.hs.smart.util.UserUtil
import com.mellaza.longsevideo.ui.HsCallIncomingActivity
import com.xc.sv360.AppTestBase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Push from the main screen on: it registers with the push service and hands the registration to
 * the cloud; pushes then reach the app's receiver and its handler.
 */
class HsPushTest : AppTestBase() {
    private val app get() = ApplicationProvider.getApplicationContext<HSApplication>()


    /** Agreed to the terms and signed in, the app opens its main screen. */
    private fun openMain(): ActivityController<MainActivity> {
        // The terms flag is stored before init, so the app starts as already agreed.
        HsStringCache.getInstance().addCache("is_agrees_server", "true")
        // Reset before init, so init builds the HTTP client afresh.
        LongSeHttp.resetHttp()
        app.init()
        // SPUtils keeps the preferences of the first Application it saw; each test has its own.
        SPUtils::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        cloud.accounts.create("ann@mail.example", "Secret123")
        LoginHandler.setMyUserInfo(HsUserInfo())
        val result = runBlocking {
            // The password is sent as its MD5 hash. Inside runBlocking, await holds the test until
            // the cloud answers.
            LongSeHttp.longSeLogin(LongSeLoginParam("ann@mail.example", MD5Util.getMD5Encoding("Secret123"), "test")).await()
        }.data!!
        LoginHandler.setMyUserInfo(HsUserInfo().apply {
            userId = result.user_id
            userName = result.user_name
            sessionId = result.session_id
            sessionName = result.session_name
            account = "ann@mail.example"
        })
        // The server address and port from the login reply are stored before MainActivity starts.
        StringCache.getInstance().addCacheSync("http_req_server_ip", result.user_server_ip)
        StringCache.getInstance().addCacheSync("http_req_server_port", result.user_server_port)
        ActivityJumpUtil.startMainActivity()
        // startMainActivity only queues an intent on the shadow. The activity is built from that
        // intent, and setup takes it through create, start and resume.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    @After
    fun resetConfig() {
        HsPushConfig.clear()
        // The database is closed and its handle nulled, so the next test opens its own.
        HsDBUtil.db?.close()
        HsDBUtil.db = null
    }

    @Test
    fun mainScreenRegistersPushAndThePushesReachTheApp() {
        openMain()
        // The cloud keys push tokens by this device id.
        val uuid = UserUtil.getOnlyAndroidId(app)
        // Registration happens after the main screen starts and is not immediate, so it is polled.
        waitFor("the registration at the cloud") { cloud.common.pushTokens[uuid] != null }
        assertEquals(HsPush.getToken(app), cloud.common.pushTokens[uuid])
        assertTrue(HsPush.getToken(app)!!.isNotEmpty())

        val receiver = HsJPushMessageReceiver()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java))
        // an alarm is shown as a notification
        receiver.onNotifyMessageArrived(app, NotificationMessage().apply {
            msgId = "m1"
            notificationChannelId = "alarm"
            notificationTitle = "Alarm"
            notificationContent = "Person detected"
            notificationExtras = """{"push_type":1,"device_id":"DEV1"}"""
        })
        // The alarm posts exactly one notification.
        assertEquals(1, shown.allNotifications.size)
        // a call, while the app is in front, opens the call screen instead and clears the bar
        receiver.onNotifyMessageArrived(app, NotificationMessage().apply {
            msgId = "m2"
            notificationChannelId = "one_key_call"
            notificationTitle = "Call"
            notificationContent = "Someone is calling"
            notificationExtras = """{"push_type":3,"device_id":"DEV1","push_expire_time":30}"""
        })
        val call = shadowOf(app).nextStartedActivity
        // The call screen is started for the device id from the extras.
        assertEquals(HsCallIncomingActivity::class.java.name, call.component!!.className)
        assertEquals("DEV1", call.getStringExtra("device_id"))
        // The alarm notification posted earlier is gone as well: the count drops to 0.
        assertEquals(0, shown.allNotifications.size)
    }

    @Test
    fun tappedAlarmWithTheAppInTheBackgroundOpensTheDevicesAlarmMessages() {
        val main = openMain()
        // The main screen registers the push interceptors; the tap below needs them in place
        // before the app goes to the background.
        waitFor("the push handler") { HsPushConfig.mIPushInterceptors.isNotEmpty() }
        runBlocking { LoginHandler.insertLoginRecordSync() }
        // the app is closed to the background; the tap goes through the launcher
        main.pause().stop().destroy()
        // Drops the intents queued so far, so the next one taken is the tap's.
        shadowOf(app).clearNextStartedActivities()
        HsJPushMessageReceiver().onNotifyMessageOpened(app, NotificationMessage().apply {
            msgId = "m1"
            notificationChannelId = "alarm"
            notificationTitle = "Alarm"
            notificationContent = "Person detected"
            notificationExtras = """{"push_type":1,"device_id":"DEV1","am_id":"AM7","push_expire_time":60}"""
        })
        // The tap starts the launcher, and building it lets it route on to the main screen.
        Robolectric.buildActivity(HsLauncherActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // peek leaves the intent queued, so the next line can take it.
        waitFor("the main screen") { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The main screen then forwards to the device's alarm messages, passing am_id on as
        // alarm_id.
        val messages = shadowOf(app).nextStartedActivity
        assertEquals(HsDeviceMessageActivity::class.java.name, messages.component!!.className)
        assertEquals("DEV1", messages.getStringExtra("device_id"))
        assertEquals("AM7", messages.getStringExtra("alarm_id"))
    }
}
