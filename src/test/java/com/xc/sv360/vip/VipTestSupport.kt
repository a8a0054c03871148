package com.xc.sv360.vip

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.hs.http.LongSeNetClient
import com.xc.sv360.vip.version2.JS_CALLBACK_INTERFACE_NAME
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.mozilla.javascript.Context
import org.mozilla.javascript.ScriptableObject
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache
import com.google.gson.JsonObject
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseCore
import com.hs.smart.base.BaseMVVMFragment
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
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import com.fenlenia.lsapp.bitdogbro.common.R as CommonR

/**
 * What the cloud and 4G plan tests share: the app started as HSApplication starts it, a signed-in
 * account whose devices the home screen has cached, and the plan screens opened from their routes.
 */
abstract class VipTestSupport : AppTestBase() {
    protected val app get() = ApplicationProvider.getApplicationContext<BaseApplication>()
    protected val user = "ann@mail.example"

    @Before
    fun startLikeTheApplication() {
        BaseCore.getInstance().init(app)
        HsStringCache.getInstance().init(app)
        SharePreferenceManager.getInstance().init(app)
        MultiLanguageUtil.init(app)
        ARouter.init(app)
        StringCache.getInstance().init(app)
        LongSeHttp.init(app, HttpApi.getBaseApi())
        HsDBUtil.init(app)
        HsDeviceCaches.setNetMobile(1)
        HsDeviceCaches.mPayResultCode = null
        HsDeviceCaches.mToActivationCloudDevice = null
        HsDeviceCaches.mRefreshDeviceCloudService = null
        cloud.accounts.create(user, "Secret123")
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Advances the main looper's clock too, for work the screens delay. */
    protected fun waitFor(what: String, condition: () -> Boolean) = waitFor(what, java.time.Duration.ofMillis(50), condition = condition)

    protected fun camera(name: String, extra: JsonObject.() -> Unit = {}) = JsonObject().apply {
        addProperty("name", name)
        addProperty("device_model", "IPC_1")
        addProperty("can_use_cloud_storage", 1)
        extra()
    }

    /** Signs in as the sign-in screen does and lets the home screen's device list fill the cache. */
    protected fun signInWithDevices() {
        val result = runBlocking {
            LongSeHttp.longSeLogin(LongSeLoginParam(user, MD5Util.getMD5Encoding("Secret123"), "test")).await()
        }.data!!
        val info = HsUserInfo().apply {
            userId = result.user_id
            userName = result.user_name
            nickName = result.nick_name
            sessionId = result.session_id
            sessionName = result.session_name
        }
        // Stored as the app stores a signed-in user, so that a reload of the stored user (which a
        // request made before sign-in starts) finds this one.
        runBlocking { HsDBUtil.getMyUserInfoDao()!!.insert(info) }
        LoginHandler.setMyUserInfo(info)
        refreshDevices()
    }

    protected fun refreshDevices() {
        HsDeviceCaches.updateDeviceList(runBlocking { LongSeHttp.getDeviceListV2(1, 200).await() }.data!!)
    }

    /** Follows a route the way ARouter starts its activity, and opens that activity. */
    protected fun <T : Activity> openRoute(type: Class<T>, navigate: () -> Unit): T = routeController(type, navigate).get()

    /** The activity the route opens, held by its controller so a test can make it again. */
    protected fun <T : Activity> routeController(type: Class<T>, navigate: () -> Unit): ActivityController<T> {
        navigate()
        val intent = shadowOf(app).nextStartedActivity
        check(intent.component?.className == type.name) { "route opened ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The screen of the given type once the activity's navigation shows it. */
    protected inline fun <reified F : BaseMVVMFragment<*, *>> FragmentActivity.screen(hostId: Int): F {
        var found: F? = null
        waitFor("the screen ${F::class.java.simpleName}") {
            val host = supportFragmentManager.findFragmentById(hostId) as NavHostFragment
            found = host.childFragmentManager.primaryNavigationFragment as? F
            found?.isResumed == true && found?.mViewBinding != null
        }
        return found!!
    }

    /** The row views of a list once it has laid them out. */
    protected fun RecyclerView.rows(count: Int): List<View> {
        waitFor("$count rows") {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            layout(0, 0, 1080, measuredHeight)
            (adapter?.itemCount ?: 0) == count && (0 until count).all { findViewHolderForAdapterPosition(it) != null }
        }
        return (0 until count).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    protected fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    protected fun lastToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(CommonR.id.tvContent)?.text?.toString()

    protected inline fun <reified D : Fragment> Fragment.dialog(): D {
        var found: D? = null
        waitFor("the dialog ${D::class.java.simpleName}") {
            found = childFragmentManager.fragments.filterIsInstance<D>().firstOrNull()
            found?.view != null
        }
        return found!!
    }

    /** Taps an item of the menu popup that is showing. */
    protected fun clickMenuItem(index: Int) {
        val popup = shadowOf(app).latestPopupWindow
        val list = popup.contentView.findViewById<RecyclerView>(R.id.popRecyclerView)
        list.rows(list.adapter!!.itemCount)[index].performClick()
    }

    /**
     * The page a WebView of the app was told to load, as the WebView would run it: Robolectric's
     * WebView fetches nothing and runs no script, so the page is fetched through the app's HTTP client
     * (which reaches the stand-in) and its scripts run in Rhino, with the object the app registered
     * as its JavaScript bridge and the page's location.
     */
    protected class WebPage(private val web: WebView) {
        val url: String = shadowOf(web).lastLoadedUrl
        val html: String = LongSeNetClient.okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        private val scope = script { cx ->
            cx.initStandardObjects().also { scope ->
                ScriptableObject.putProperty(scope, "longSeWebInterface",
                    Context.javaToJS(shadowOf(web).getJavascriptInterface(JS_CALLBACK_INTERFACE_NAME), scope))
                ScriptableObject.putProperty(scope, "location", cx.newObject(scope).also { ScriptableObject.putProperty(it, "href", url) })
            }
        }

        init {
            for (code in Regex("<script>(.*?)</script>", RegexOption.DOT_MATCHES_ALL).findAll(html)) script { it.evaluateString(scope, code.groupValues[1], url, 1, null) }
        }

        /** Taps the element with the id: runs its onclick, and loads the address the page moved to, as the WebView does. */
        fun click(id: String) {
            val onclick = Regex("id=\"$id\"[^>]*onclick=\"([^\"]*)\"").find(html)!!.groupValues[1]
            script { it.evaluateString(scope, onclick, url, 1, null) }
            val href = Context.toString(ScriptableObject.getProperty(ScriptableObject.getProperty(scope, "location") as ScriptableObject, "href"))
            if (href != url) web.loadUrl(url.toHttpUrl().resolve(href).toString())
        }

        private fun <T> script(block: (Context) -> T): T {
            val cx = Context.enter()
            try {
                cx.optimizationLevel = -1
                return block(cx)
            } finally {
                Context.exit()
            }
        }
    }
}
