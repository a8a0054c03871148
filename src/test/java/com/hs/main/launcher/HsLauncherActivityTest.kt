package com.hs.main.launcher

import android.widget.CheckBox
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.hs.account.HsAccountActivity
import com.hs.main.R
import com.hs.smart.util.HsStringCache
import com.hs.smart.util.LongSeUncaughtExceptionHandler
import com.hs.smart.view.HsCommonDialog
import com.xc.sv360.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class HsLauncherActivityTest : AppTestBase() {

    private fun start(): HsLauncherActivity {
        val activity = Robolectric.buildActivity(HsLauncherActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun HsLauncherActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun freshStartShowsAgreementAndAgreeingNeedsTheBox() {
        val activity = start()
        assertEquals(R.id.hsProtocolFragment, activity.destination())
        val box = activity.findViewById<CheckBox>(R.id.iv_select)
        assertFalse(box.isChecked)

        activity.findViewById<View>(R.id.sure_agree).performClick()
        ShadowLooper.idleMainLooper()
        val reminder = activity.supportFragmentManager.fragments.filterIsInstance<HsCommonDialog>().single()
        reminder.requireView().findViewById<View>(R.id.tvRight).performClick()
        assertTrue(box.isChecked)
        assertEquals("false", HsStringCache.getInstance().queryCache("is_agrees_server", "false"))
        assertFalse(activity.isFinishing)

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
        assertEquals("false", HsStringCache.getInstance().queryCache("is_agrees_server", "true"))
        assertTrue(activity.isFinishing)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun agreedStartGoesToTheLauncherScreen() {
        HsStringCache.getInstance().addCache("is_agrees_server", "true")
        val activity = start()
        assertEquals(R.id.hsLauncherFragment, activity.destination())
    }
}
