/*
 * Opens the web screen through ActivityJumpUtil's route and checks what the screen shows. It also
 * checks the JavaScript pay bridge, which writes the pay result into HsDeviceCaches. openFromRoute
 * takes the intent that the route started and builds the activity from it, so the screen gets the
 * URL and title extras from the route.
 */
package com.hs.smart.base

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.MultiLanguageUtil
import com.xc.sv360.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// HSApplication is not in the build yet; its base class stands in as the application.
@Config(application = BaseApplication::class)
class HsWebActivityTest : AppTestBase() {

    /**
     * Localisation and ARouter are both started before the route is used, because startWebActivity
     * navigates through ARouter.
     */
    @Before
    fun startLikeTheApplication() {
        // What HSApplication.onCreate does before any screen opens.
        MultiLanguageUtil.init(RuntimeEnvironment.getApplication())
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Asserts that the route starts HsWebActivity, then builds the activity from the started
     * intent through setup.
     */
    private fun openFromRoute(url: String, title: String?): HsWebActivity {
        ActivityJumpUtil.startWebActivity(url, title)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HsWebActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(HsWebActivity::class.java, intent).setup().get()
    }

    @Test
    fun webScreenOpensFromItsRouteWithUrlAndTitleAndBackClosesIt() {
        val activity = openFromRoute("https://127.0.0.1/help", "Help")
        val binding = activity.mViewBinding!!
        // The web view loads the given URL, and the given title shows in a visible title bar.
        assertEquals("https://127.0.0.1/help", shadowOf(binding.webView).lastLoadedUrl)
        assertEquals("Help", binding.tvTitle.text.toString())
        assertEquals(View.VISIBLE, binding.titleContainer.visibility)

        binding.btnBack.performClick()
        // Back finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun payResultBridgeSetsThePayResultCodes() {
        val activity = openFromRoute("https://127.0.0.1/pay", null)
        // Builds the bridge object that the page calls into, bound to this activity.
        val bridge = activity.AndroidWebListener(activity)

        // Status 3 sets the result code to 0, and the order id string "42" is parsed to the
        // integer 42; the timeout flag stays unset.
        bridge.onPayResult("{\"status\":3,\"order_id\":\"42\"}")
        assertEquals(0, HsDeviceCaches.mPayResultCode)
        assertEquals(42, HsDeviceCaches.mPayResultOrderId)
        assertEquals(null, HsDeviceCaches.mPayTimeOut)

        // Status -1 sets the result code to 2 and marks a timeout. These are static fields, so the
        // values from the first call stay until they are overwritten.
        bridge.onPayResult("{\"status\":-1,\"order_id\":\"43\"}")
        assertEquals(2, HsDeviceCaches.mPayResultCode)
        assertEquals(true, HsDeviceCaches.mPayTimeOut)
    }
}
