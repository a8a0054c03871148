/*
 * Sets up what every live-screen test runs on, against the test's simulated cloud. Before each
 * test it hands the app's singletons this test's application and creates the account. A test then
 * calls signInWithDevices, which signs in over HTTP, fills the device cache and waits for the
 * native platform's sign-in message. It opens a screen with openRoute, which keeps the activity's
 * controller. After each test that controller is destroyed, and the OkHttp dispatcher is polled
 * until no call is running or queued.
 */
package com.mellaza.longsevideo

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlenia.lsplat.HsPlayerControl
import com.fenlenia.lsplat.btv.player.NativeHandler
import com.fenlenia.lsplat.btv.player.PlatformManager
import com.fenlenia.lsplat.btv.player.bean.JniResponseBean
import com.xc.p2pVideo.NativeMediaPlayer
import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache
import com.google.gson.JsonObject
import com.hs.http.LongSeHttp
import com.hs.http.LongSeNetClient
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseCore
import com.hs.smart.bean.HsUserInfo
import com.hs.smart.bean.param.LongSeLoginParam
import com.hs.smart.db.HsDBUtil
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.HsStringCache
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MD5Util
import com.hs.smart.util.MultiLanguageUtil
import com.hs.smart.util.SharePreferenceManager
import com.xc.sv360.AppTestBase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.cloud.DeviceApi
import java.time.Duration

/**
 * What the live tests share: the app started as HSApplication starts it, a signed-in account whose
 * devices the home screen has cached, the device platform signed in, and the screens opened from
 * their routes.
 */
abstract class LiveTestSupport : AppTestBase() {
    /**
     * Read on every access, since Robolectric creates a new application for each test.
     */
    protected val app get() = ApplicationProvider.getApplicationContext<BaseApplication>()
    protected val user = "ann@mail.example"
    /**
     * Set by openRoute or directly by a test; whichever activity was stored last is the one closed
     * after the test.
     */
    protected var controller: ActivityController<out Activity>? = null

    @Before
    fun startLikeTheApplication() {
        // Each singleton receives this test's application, in the order the application's start-up
        // gives it.
        BaseCore.getInstance().init(app)
        HsStringCache.getInstance().init(app)
        SharePreferenceManager.getInstance().init(app)
        MultiLanguageUtil.init(app)
        ARouter.init(app)
        StringCache.getInstance().init(app)
        LongSeHttp.init(app, HttpApi.getBaseApi())
        HsDBUtil.init(app)
        // The net-mobile value is set to 1 before any screen reads it.
        HsDeviceCaches.setNetMobile(1)
        // The account that signInWithDevices logs into; its password must match the one hashed
        // there.
        cloud.accounts.create(user, "Secret123")
    }

    /**
     * Closes the screen a test opened, so that its polling and players stop with it, and lets its
     * last requests finish while this test's cloud still answers them.
     */
    @After
    fun closeScreen() {
        // With no screen opened, controller is null and the chain does nothing.
        controller?.pause()?.stop()?.destroy()
        val http = LongSeNetClient.okHttpClient.dispatcher
        // Both counts must reach zero: a queued call starts later, and it must still be answered
        // by this test's cloud.
        waitFor("the last requests") { http.runningCallsCount() == 0 && http.queuedCallsCount() == 0 }
    }

    /**
     * Runs every task already due on the main looper, without advancing its clock.
     */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Lets the main looper's clock follow real time while the stand-ins answer on their threads.
     */
    protected fun waitFor(what: String, condition: () -> Boolean) = waitFor(what, Duration.ofMillis(20), condition = condition)

    /** The commands the simulated device received whose name contains [part], oldest first. */
    protected fun DeviceApi.Device.received(part: String): List<JsonObject> = synchronized(commands) {
        // Filtering under the commands lock keeps the list from changing while the simulated
        // device records commands on its own thread.
        commands.filter { it.get("cmd").asString.contains(part) }
    }

    /**
     * The minimal device JSON the cloud lists: a name and model IPC_1. extra adds fields such as a
     * capability object.
     */
    protected fun camera(name: String, extra: JsonObject.() -> Unit = {}) = JsonObject().apply {
        addProperty("name", name)
        addProperty("device_model", "IPC_1")
        extra()
    }

    /**
     * Signs in as the sign-in screen does, lets the home screen's device list fill the cache, and
     * signs the device platform in as the app does after sign-in.
     */
    protected fun signInWithDevices() {
        // Signed out, as after the launcher found no stored user: with no user at all, each request
        // would reload the stored one in the background and could replace the session set below.
        LoginHandler.setMyUserInfo(HsUserInfo())
        // Blocks the test thread on the login call; the !! fails the test at once if the response
        // carries no data.
        val result = runBlocking {
            LongSeHttp.longSeLogin(LongSeLoginParam(user, MD5Util.getMD5Encoding("Secret123"), "test")).await()
        }.data!!
        // The ids and session from the response become the current user before the device list is
        // requested.
        LoginHandler.setMyUserInfo(HsUserInfo().apply {
            userId = result.user_id
            userName = result.user_name
            nickName = result.nick_name
            sessionId = result.session_id
            sessionName = result.session_name
        })
        // withTimeout throws after 15 s, so a silent cloud fails the test instead of hanging it.
        val devices = runBlocking { withTimeout(15_000) { LongSeHttp.getDeviceListV2(1, 200).await() } }.data
        // Fills the cache in which openLive and other callers look up devices by id.
        HsDeviceCaches.updateDeviceList(devices!!)
        val userId = LoginHandler.getUserId()
        // As the sign-in screen does, the platform sign-in is awaited through its "login" message.
        var signedIn = false
        // The flag is set on the message's thread and read by waitFor's polling. Only message 7827
        // carrying a JniResponseBean of type login sets it.
        val listener = NativeHandler.NativeMsgListener { msg ->
            if (msg.what == 7827 && (msg.obj as? JniResponseBean)?.type == "login") {
                signedIn = true
            }
        }
        // Registered before the sign-in starts, so its reply cannot arrive unheard.
        NativeHandler.getInstance().addHandleMsgListener(listener)
        HsPlayerControl.getInstance().setDeviceName(userId)
        // A player that already has a context only switches its user name; otherwise init starts
        // it with this application.
        if (HsPlayerControl.getInstance().applicationContext != null) {
            NativeMediaPlayer.JniChangeLoginUserName(userId)
        } else {
            HsPlayerControl.getInstance().init(app)
        }
        waitFor("the platform sign-in") { signedIn }
        // Removed so that later messages do not reach this listener.
        NativeHandler.getInstance().removeHandleMsgListener(listener)
        // Fails the test if the message came but the platform does not report itself signed in.
        check(PlatformManager.getInstance().isLogin())
    }

    /**
     * Follows a route the way ARouter starts its activity, and opens that activity.
     */
    protected fun <T : Activity> openRoute(type: Class<T>, navigate: () -> Unit): T {
        // navigate must start the activity; nextStartedActivity takes the next recorded intent
        // without launching it.
        navigate()
        val intent = shadowOf(app).nextStartedActivity
        // When another screen was started, the failure message names the component that was
        // opened.
        check(intent.component?.className == type.name) { "route opened ${intent.component}" }
        // setup takes the activity through create, start, postCreate, resume and visible.
        val built = Robolectric.buildActivity(type, intent).setup()
        controller = built
        return built.get()
    }
}
