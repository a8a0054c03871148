package com.mellaza.longsevideo

import androidx.navigation.fragment.NavHostFragment
import com.hs.smart.base.BaseApplication
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.mellaza.longsevideo.ui.HSLiveActivity
import com.mellaza.longsevideo.ui.HSLiveFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@Config(application = BaseApplication::class)
class LiveViewTest : LiveTestSupport() {

    private fun openLive(deviceId: String): HSLiveActivity = openRoute(HSLiveActivity::class.java) {
        ActivityJumpUtil.startLiveActivity(HsDeviceCaches.getDeviceByIotIdChannel(deviceId, -1)!!)
    }

    private fun HSLiveActivity.liveFragment(): HSLiveFragment {
        var fragment: HSLiveFragment? = null
        waitFor("the live screen") {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            fragment = host.childFragmentManager.fragments.filterIsInstance<HSLiveFragment>().firstOrNull()
            fragment?.mViewBinding != null
        }
        return fragment!!
    }

    @Test
    fun liveViewOfAnOnlineDevicePlays() {
        cloud.devices.add(user, "CAM1", camera("Front door"))
        signInWithDevices()
        val fragment = openLive("CAM1").liveFragment()
        waitFor("the stream") {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            fragment.mViewModel.playingStatus
        }
        assertTrue(fragment.mViewModel.playingStatus)
    }
}
