/*
 * Opens the developers' screen by its ARouter route, builds the activity from the intent that
 * routing started, and checks its first navigation destination and title. It then lays out the
 * function list by hand, taps the "Phone info" row, and checks the phone-info fragment's text.
 * Fragments are reached through the nav host, which is the activity's primary navigation fragment.
 */
package com.xc.sv360.app.test

import android.os.Build
import android.os.Looper
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.iot.ilop.herospeed.HSApplication
import com.hs.smart.constants.ArouterPath
import com.xc.sv360.AppTestBase
import com.xc.sv360.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The developers' test screen, which the About screen opens by its route.
 */
class TestActivityTest : AppTestBase() {
    /**
     * Read anew on each use, since every test has its own Application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<HSApplication>()

    @Test
    fun testScreenOpensFromItsRoute() {
        ARouter.getInstance().build(ArouterPath.APP.TEST_ACTIVITY).navigation()
        // Routing starts the activity from the application context, so the intent is taken from
        // the application's shadow.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TestActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(TestActivity::class.java, started).setup().get()
        assertEquals(R.id.testFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        assertEquals("Test", activity.title)

        // the functions are listed by name; "Phone info" shows the phone's hardware
        val list = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .fragments.filterIsInstance<TestFragment>().single().mViewBinding!!.functionRv
        // Robolectric doesn't lay views out by itself. Unspecified measure specs followed by a
        // 1080×2400 layout make the RecyclerView attach its rows as children.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2400)
        // Every row is a TextView. single fails unless exactly one of them reads "Phone info".
        val phoneInfo = (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == "Phone info" }
        phoneInfo.performClick()
        // Runs the navigation that the tap queued before the new title is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Phone info", activity.title)
        val info = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .fragments.filterIsInstance<TestPhoneInfoFragment>().single().mViewBinding!!.cpuInfoTv.text
        // The fragment's text must include the Build.MODEL value that Robolectric reports.
        assertTrue(info.contains("MODEL:" + Build.MODEL))
    }
}
