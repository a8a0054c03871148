/*
 * Opens the incoming-call screen through its route, with an expiry time set relative to now, and
 * checks the three ways the call ends. Answering finishes the screen and starts the live screen
 * flagged as a one-key call; that screen opens the intercom and sends a start-talk command to the
 * simulated doorbell. Hanging up finishes the screen at once, and a call already past its expiry
 * closes by itself.
 */
package com.mellaza.longsevideo

import android.Manifest
import androidx.navigation.fragment.NavHostFragment
import com.hs.smart.base.BaseApplication
import com.hs.smart.util.ActivityJumpUtil
import com.mellaza.longsevideo.ui.HSLiveActivity
import com.mellaza.longsevideo.ui.HSLiveFragment
import com.mellaza.longsevideo.ui.HsCallIncomingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(application = BaseApplication::class)
class CallTest : LiveTestSupport() {

    /**
     * The expiry is in whole Unix seconds, so 60 leaves a minute and -5 makes a call that expired
     * five seconds ago. The last argument is passed as -1.
     */
    private fun openCall(deviceId: String, expiresInSeconds: Int) = openRoute(HsCallIncomingActivity::class.java) {
        ActivityJumpUtil.startCallIncomeActivity(deviceId, (System.currentTimeMillis() / 1000).toInt() + expiresInSeconds, -1)
    }

    @Test
    fun answeringACallOpensTheLiveViewWithTheIntercomOn() {
        val doorbell = cloud.devices.add(user, "CAM1", camera("Doorbell"))
        // The intercom records audio, so the permission is granted before the answer starts it.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        signInWithDevices()
        val call = openCall("CAM1", 60)
        val binding = call.mViewBinding!!
        waitFor("the caller") { binding.tvDeviceName.text.toString() == "Doorbell" }

        binding.ivAnswer.performClick()
        waitFor("the answer") { call.isFinishing }
        // The live screen's intent is only recorded by the shadow application, not launched, so
        // the activity is built by hand from it.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HSLiveActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("ONE_KEY_CALL", false))

        val live = Robolectric.buildActivity(HSLiveActivity::class.java, intent).setup()
        // Replacing controller hands the live screen to the After hook for closing.
        controller = live
        var fragment: HSLiveFragment? = null
        waitFor("the intercom of the call") {
            val host = live.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            fragment = host.childFragmentManager.fragments.filterIsInstance<HSLiveFragment>().firstOrNull()
            fragment?.mViewModel?.intercoming == true
        }
        // Exactly one talk command, the start, must have reached the doorbell.
        waitFor("the talk at the doorbell") { doorbell.received("talk").map { it.get("cmd").asString } == listOf("cmd_start_talk") }
    }

    @Test
    fun hangingUpClosesTheCall() {
        cloud.devices.add(user, "CAM1", camera("Doorbell"))
        signInWithDevices()
        val call = openCall("CAM1", 60)
        call.mViewBinding!!.ivHandup.performClick()
        // Hanging up finishes the screen within the click itself, so no wait is needed.
        assertTrue(call.isFinishing)
    }

    @Test
    fun anExpiredCallClosesAtOnce() {
        cloud.devices.add(user, "CAM1", camera("Doorbell"))
        signInWithDevices()
        val call = openCall("CAM1", -5)
        waitFor("the expired call to close") { call.isFinishing }
    }
}
