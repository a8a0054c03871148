/*
 * Tests the launcher activity: the terms screen on a fresh start, agreeing and declining, and
 * going from a stored sign-in straight to the main screen. Each test starts the launcher with
 * start(), reads which navigation destination it shows, and follows the next started intent into
 * the account or main screen. The agreement flag lives in HsStringCache, and the signed-in user
 * lives in the database and LoginHandler. signedOff() clears the database and user after each
 * test.
 */
package com.hs.main.launcher

import android.widget.CheckBox
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.aliyun.iot.ilop.herospeed.HSApplication
import com.google.gson.JsonObject
import com.hs.account.HsAccountActivity
import com.hs.account.databinding.FragmentHsSignInBinding
import com.hs.main.R
import com.hs.main.adapter.HomeDeviceListAdapter
import com.hs.main.home.HomeFragment
import com.hs.main.home.MainActivity
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.db.HsDBUtil
import com.hs.smart.util.HsStringCache
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.LongSeUncaughtExceptionHandler
import com.hs.smart.view.HsCommonDialog
import com.xc.sv360.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class HsLauncherActivityTest : AppTestBase() {

    private fun start(): HsLauncherActivity {
        // setup() creates, starts and resumes the launcher.
        val activity = Robolectric.buildActivity(HsLauncherActivity::class.java).setup().get()
        // Lets the launcher's first navigation and queued work finish before the test looks at it.
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Returns the ID of the navigation destination the launcher is showing, or null if there is
     * none yet.
     */
    private fun HsLauncherActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    /** The app's statics outlive this test's Application: its database and user go with it. */
    @After
    fun signedOff() {
        // Closed and cleared, so the next test's Application opens its own database.
        HsDBUtil.db?.close()
        HsDBUtil.db = null
        // Clears the signed-in user held in the static, so the next test starts signed out.
        LoginHandler.setMyUserInfo(null)
    }

    @Test
    fun freshStartShowsAgreementAndAgreeingNeedsTheBox() {
        val activity = start()
        // With no stored agreement, the launcher opens on the terms page.
        assertEquals(R.id.hsProtocolFragment, activity.destination())
        val box = activity.findViewById<CheckBox>(R.id.iv_select)
        assertFalse(box.isChecked)

        // Agreeing with the box unticked does not agree. It shows a reminder dialog instead.
        activity.findViewById<View>(R.id.sure_agree).performClick()
        ShadowLooper.idleMainLooper()
        val reminder = activity.supportFragmentManager.fragments.filterIsInstance<HsCommonDialog>().single()
        // Accepting the reminder ticks the box but stores nothing and keeps the launcher open.
        reminder.requireView().findViewById<View>(R.id.tvRight).performClick()
        assertTrue(box.isChecked)
        assertEquals("false", HsStringCache.getInstance().queryCache("is_agrees_server", "false"))
        assertFalse(activity.isFinishing)

        // Now that the box is ticked, agreeing stores true, installs the app's exception handler,
        // opens the account screen and closes the launcher.
        activity.findViewById<View>(R.id.sure_agree).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("true", HsStringCache.getInstance().queryCache("is_agrees_server", "false"))
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is LongSeUncaughtExceptionHandler)
        assertEquals(HsAccountActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun decliningStoresFalseAndCloses() {
        val activity = start()
        activity.findViewById<View>(R.id.cancel_agree).performClick()
        // The default passed here is "true", so reading "false" proves that declining wrote the
        // value.
        assertEquals("false", HsStringCache.getInstance().queryCache("is_agrees_server", "true"))
        assertTrue(activity.isFinishing)
        // Declining starts no other screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun agreedStartGoesToTheLauncherScreen() {
        HsStringCache.getInstance().addCache("is_agrees_server", "true")
        val activity = start()
        // With the agreement already stored, the launcher skips the terms and opens its launcher
        // page.
        assertEquals(R.id.hsLauncherFragment, activity.destination())
    }

    @Test
    fun restartAfterSignInOpensTheHomeListOfTheStoredAccount() {
        val app = RuntimeEnvironment.getApplication() as HSApplication
        HsStringCache.getInstance().addCache("is_agrees_server", "true")
        // Runs the agreed set-up, as the app would after agreeing, before the account and device
        // are created.
        app.init()
        cloud.accounts.create("ann@mail.example", "Secret123")
        cloud.devices.add("ann@mail.example", "DEV1", JsonObject().apply { addProperty("name", "Front door"); addProperty("device_model", "IPC_1") })
        // nothing stored: the launcher opens the sign-in screen, where signing in stores the user
        start()
        // With no user stored, the launcher started the account screen. It is built from that
        // intent.
        val signIn = Robolectric.buildActivity(HsAccountActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The sign-in form is the current page inside the account screen's navigation host, two
        // fragment managers down.
        val form = (signIn.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .primaryNavigationFragment as BaseMVVMFragment<*, *>).mViewBinding as FragmentHsSignInBinding
        form.account.setText("ann@mail.example")
        form.password.setText("Secret123")
        // The terms box on the form also has to be ticked before sign-in goes ahead.
        form.cbProtocol.isChecked = true
        // Lets the form react to the typed text and the ticked box before the click.
        ShadowLooper.idleMainLooper()
        form.loginBtn.performClick()
        // Signing in is only finished once the user row is in the database.
        waitFor("the stored user") { runBlocking { HsDBUtil.getMyUserInfoDao()!!.getLatest() } != null }
        // the app closes and starts again: a new launcher signs in from the stored record
        LoginHandler.setMyUserInfo(null)
        // Clears the intents already started, so the peek below only sees what the new launcher
        // starts.
        shadowOf(app).clearNextStartedActivities()
        start()
        // The new launcher signs in from the stored record and then starts the main screen.
        waitFor("the main screen") { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().mViewBinding!!.deviceRecyclerView
        // The main screen loads the stored account's devices.
        waitFor("the account's devices") {
            (list.adapter as HomeDeviceListAdapter).getCurrentList().map { it.device.getDeviceId() } == listOf("DEV1")
        }
    }
}
