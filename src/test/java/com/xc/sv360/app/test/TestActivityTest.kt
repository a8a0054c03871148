package com.xc.sv360.app.test

import android.app.Application
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseCore
import com.hs.smart.constants.ArouterPath
import com.hs.smart.util.HsStringCache
import com.hs.smart.util.MultiLanguageUtil
import com.hs.smart.util.SharePreferenceManager
import com.xc.sv360.AppTestBase
import com.xc.sv360.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The developers' test screen, which the About screen opens by its route.
 */
@Config(application = BaseApplication::class)
class TestActivityTest : AppTestBase() {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun testScreenOpensFromItsRoute() {
        // what the app's start does before any screen
        BaseCore.getInstance().init(app)
        HsStringCache.getInstance().init(app)
        SharePreferenceManager.getInstance().init(app)
        MultiLanguageUtil.init(app)
        ARouter.init(app)
        ARouter.getInstance().build(ArouterPath.APP.TEST_ACTIVITY).navigation()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TestActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(TestActivity::class.java, started).setup().get()
        assertEquals(R.id.testFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        assertEquals("Test", activity.title)
    }
}
