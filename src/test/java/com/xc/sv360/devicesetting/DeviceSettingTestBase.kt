package com.xc.sv360.devicesetting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseCore
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.HsUserInfo
import com.hs.smart.bean.device.HsDeviceConfig
import com.hs.smart.bean.param.LongSeLoginParam
import com.hs.smart.device.api.HsDeviceRequest
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.HsStringCache
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MD5Util
import com.hs.smart.util.MultiLanguageUtil
import com.hs.smart.util.SharePreferenceManager
import com.hs.smart.view.HsCommonDialog
import com.xc.sv360.AppTestBase
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.cloud.DeviceApi
import com.fenlenia.lsapp.bitdogbro.common.R as CommonR

/**
 * What the device-setting tests share: the app set up as after agreeing, an account signed in with
 * its devices loaded as the home screen loads them, and waiting on the screens' work.
 */
@Config(application = BaseApplication::class)
abstract class DeviceSettingTestBase : AppTestBase() {
    val app get() = ApplicationProvider.getApplicationContext<BaseApplication>()
    val password = "Secret123"

    @Before
    fun agreed() {
        BaseCore.getInstance().init(app)
        HsStringCache.getInstance().init(app)
        SharePreferenceManager.getInstance().init(app)
        MultiLanguageUtil.init(app)
        ARouter.init(app)
        StringCache.getInstance().init(app)
        LongSeHttp.resetHttp()
        LongSeHttp.init(app, HttpApi.getBaseApi())
        HsDeviceRequest.getInstance().setApplication(app)
        // signed out, with no session yet: an absent user would make the next request read the
        // last stored user back in the background, after the sign-in below
        LoginHandler.setMyUserInfo(HsUserInfo())
        LoginHandler.setTempCookie("")
        // the caches are statics that outlive each test's application
        HsDeviceCaches.updateDeviceList(emptyList())
        HsDeviceCaches.addDeviceConfigCache(HsDeviceConfig())
    }

    fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /** Signs in as the sign-in screen leaves it, and loads the account's devices as the home screen does. */
    fun signIn(account: String) = runBlocking {
        val result = LongSeHttp.longSeLogin(LongSeLoginParam(account, MD5Util.getMD5Encoding(password), "test-phone")).await().data!!
        LoginHandler.setMyUserInfo(HsUserInfo().apply {
            userId = result.user_id
            this.account = account
            email = result.mail
            phone = result.phone
            userName = result.user_name
            sessionId = result.session_id
            sessionName = result.session_name
        })
        StringCache.getInstance().addCacheSync("http_req_server_ip", result.user_server_ip)
        reloadDevices()
    }

    fun reloadDevices() = runBlocking {
        HsDeviceCaches.updateDeviceList(LongSeHttp.getDeviceListV2(1, 50).await().data!!)
    }

    /** Runs the main thread's due work, moving its clock on a little for the work it delays. */
    fun idle(millis: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun waitFor(what: String, condition: () -> Boolean) =
        waitFor(what, Duration.ofMillis(50), 20, { " (toast: ${toast()})" }, condition)

    /** The activity the app asked for last, created and resumed. */
    fun <A : Activity> open(type: Class<A>, intent: Intent? = shadowOf(app).nextStartedActivity): A =
        openController(type, intent).get()

    /** As [open], with the controller, for tests that move the screen through its lifecycle. */
    fun <A : Activity> openController(type: Class<A>, intent: Intent? = shadowOf(app).nextStartedActivity): ActivityController<A> {
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent).also { screens += it }.setup()
    }

    /** How many live streams the simulated device has been asked to play. */
    fun DeviceApi.Device.liveStreams() = synchronized(commands) { commands.count { it.get("cmd").asString == "cmd_play_live_video" } }

    private val screens = mutableListOf<ActivityController<out Activity>>()

    /**
     * Closes the test's screens, so that answers still on their way stop with their view models
     * instead of landing in the next test's caches.
     */
    @After
    fun closeScreens() {
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
    }

    fun FragmentActivity.screen(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    inline fun <reified F : Fragment> FragmentActivity.waitForScreen(): F {
        waitFor(F::class.java.simpleName + " (on " + screen().javaClass.simpleName + ")") { screen() is F && screen().isResumed }
        return screen() as F
    }

    @Suppress("UNCHECKED_CAST")
    fun <B> FragmentActivity.binding(): B = (screen() as BaseMVVMFragment<*, *>).mViewBinding as B

    fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(CommonR.id.tvContent)?.text?.toString()

    /** The settings screen of the device once the device's settings have arrived and are shown. */
    fun DeviceSettingsActivity.settingsShown(): com.xc.sv360.devicesetting.databinding.FragmentDeviceSettingsHomeBinding {
        val home = waitForScreen<DeviceSettingsHomeFragment>()
        waitFor("the device's settings") { home.mViewModel.deviceConfig != null && home.mViewModel.hsRefreshDevice != null }
        idle()
        return binding()
    }

    /** Presses the confirming (right) button of the dialog the screen shows last. */
    fun FragmentActivity.confirmDialog() {
        idle()
        supportFragmentManager.fragments.filterIsInstance<HsCommonDialog>().last()
            .requireView().findViewById<android.view.View>(CommonR.id.tvRight).performClick()
        idle()
    }
}
