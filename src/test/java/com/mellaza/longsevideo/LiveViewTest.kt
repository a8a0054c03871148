package com.mellaza.longsevideo

import android.Manifest
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import com.hs.smart.base.BaseApplication
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.FileUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.SPUtils
import com.mellaza.longsevideo.ui.HSLiveActivity
import com.mellaza.longsevideo.ui.HSLiveFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.cloud.DeviceApi
import java.io.File
import java.util.concurrent.TimeUnit

@Config(application = BaseApplication::class)
class LiveViewTest : LiveTestSupport() {

    private fun openLive(deviceId: String): HSLiveFragment {
        val activity = openRoute(HSLiveActivity::class.java) {
            ActivityJumpUtil.startLiveActivity(HsDeviceCaches.getDeviceByIotIdChannel(deviceId, -1)!!)
        }
        var fragment: HSLiveFragment? = null
        waitFor("the live screen") {
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            fragment = host.childFragmentManager.fragments.filterIsInstance<HSLiveFragment>().firstOrNull()
            fragment?.mViewBinding != null
        }
        return fragment!!
    }

    private fun HSLiveFragment.waitUntilPlaying() = waitFor("the stream") { mViewModel.playingStatus }

    /** A camera that can turn and talk, as its capability says. */
    private fun ptzCamera(name: String) = camera(name) {
        add("capability", JsonObject().apply {
            addProperty("ptzSupport", 1)
            addProperty("intercomSupport", 1)
        })
    }

    /** The PTZ commands the simulated camera received, in order. */
    private fun DeviceApi.Device.ptz(): List<Int> = synchronized(commands) {
        commands.filter { it.get("cmd").asString == "cmd_ptz_control" }.map { it.get("data").asInt }
    }

    private fun touch(view: View, action: Int) {
        val event = MotionEvent.obtain(0, 0, action, 1f, 1f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun liveViewOfAnOnlineDevicePlays() {
        cloud.devices.add(user, "CAM1", camera("Front door"))
        signInWithDevices()
        val fragment = openLive("CAM1")
        fragment.waitUntilPlaying()
        val binding = fragment.mViewBinding!!
        assertEquals("Front door", binding.tvDeviceName.text.toString())
        assertEquals(View.GONE, binding.progressBar.visibility)
    }

    @Test
    fun liveViewOfAnOfflineDeviceShowsTheOfflineState() {
        cloud.devices.add(user, "CAM1", camera("Front door")).online = false
        signInWithDevices()
        val fragment = openLive("CAM1")
        val offline = app.getString(R.string.hs_device_offline_time)
        waitFor("the offline state") { fragment.mViewBinding!!.tvCenter.text.startsWith(offline) }
        assertFalse(fragment.mViewModel.playingStatus)
    }

    @Test
    fun aDeviceThatWentOfflineAfterTheListShowsTheOfflineStateWhenItsStreamFails() {
        val camera = cloud.devices.add(user, "CAM1", camera("Front door"))
        signInWithDevices()
        camera.online = false
        val fragment = openLive("CAM1")
        val offline = app.getString(R.string.hs_device_offline_time)
        waitFor("the offline state") { fragment.mViewBinding!!.tvCenter.text.startsWith(offline) }
        assertFalse(fragment.mViewModel.playingStatus)
    }

    @Test
    fun snapshotIsSavedToTheAlbumFolderAndAnnounced() {
        cloud.devices.add(user, "CAM1", camera("Front door"))
        signInWithDevices()
        val fragment = openLive("CAM1")
        fragment.waitUntilPlaying()
        val binding = fragment.mViewBinding!!
        binding.snapShotBtn.performClick()
        waitFor("the snapshot tip") { binding.llSnapshotTips.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.hs_media_snapshot_success), binding.tvSnapshotTips.text.toString())
        val folder = File(FileUtils.getImageInternalFullPath(LoginHandler.getUserId(), "CAM1", 0)).parentFile!!
        assertEquals(1, folder.listFiles()!!.count { it.length() > 0 })
    }

    @Test
    fun recordingWritesAClipToTheAlbumFolderUntilStopped() {
        cloud.devices.add(user, "CAM1", camera("Front door"))
        signInWithDevices()
        val fragment = openLive("CAM1")
        fragment.waitUntilPlaying()
        val binding = fragment.mViewBinding!!
        binding.recordBtn.performClick()
        waitFor("the recording") { fragment.mViewModel.recordingStatus }
        assertEquals(View.VISIBLE, binding.cvRecordTime.visibility)
        val clip = File(FileUtils.getRecordVideoInternalFullPath(LoginHandler.getUserId(), "CAM1")).parentFile!!
            .listFiles()!!.single()

        binding.recordBtn.performClick()
        waitFor("the end of the recording") { !fragment.mViewModel.recordingStatus }
        waitFor("the clip tip") { binding.llSnapshotTips.visibility == View.VISIBLE }
        assertEquals(clip.name, binding.tvSnapshotTips.text.toString())
        assertEquals(View.GONE, binding.cvRecordTime.visibility)
    }

    @Test
    fun soundToggleUnmutesAndIsRemembered() {
        cloud.devices.add(user, "CAM1", camera("Front door"))
        signInWithDevices()
        val fragment = openLive("CAM1")
        fragment.waitUntilPlaying()
        val binding = fragment.mViewBinding!!
        assertFalse(fragment.mActViewModel.audioEnable)

        binding.voiceBtn.performClick()
        waitFor("the sound") { fragment.mActViewModel.audioEnable }
        assertTrue(SPUtils.getInstance(app).getBoolean("LIVE_AUDIO_ENABLE", false))

        binding.voiceBtn.performClick()
        waitFor("the mute") { !fragment.mActViewModel.audioEnable }
        assertFalse(SPUtils.getInstance(app).getBoolean("LIVE_AUDIO_ENABLE", true))
    }

    @Test
    fun talkButtonOpensAndClosesTheIntercom() {
        cloud.devices.add(user, "CAM1", ptzCamera("Front door"))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        signInWithDevices()
        val fragment = openLive("CAM1")
        fragment.waitUntilPlaying()
        val binding = fragment.mViewBinding!!
        // Taps within 1.5 s of the screen opening or of the last tap are ignored.
        Thread.sleep(1600)
        binding.ivIntercomOpt.performClick()
        waitFor("the intercom") { fragment.mViewModel.talking || fragment.mViewModel.intercoming }
        assertTrue(fragment.mActViewModel.audioEnable)

        Thread.sleep(1600)
        binding.ivIntercomOpt.performClick()
        waitFor("the end of the intercom") { !fragment.mViewModel.talking && !fragment.mViewModel.intercoming }
    }

    @Test
    fun ptzButtonsTurnTheCameraWhileHeldAndStopOnRelease() {
        val camera = cloud.devices.add(user, "CAM1", ptzCamera("Garden"))
        signInWithDevices()
        val fragment = openLive("CAM1")
        fragment.waitUntilPlaying()
        val binding = fragment.mViewBinding!!
        for (button in listOf(binding.btnPtzLeft, binding.btnPtzRight, binding.btnPtzUp, binding.btnPtzDown)) {
            touch(button, MotionEvent.ACTION_DOWN)
            touch(button, MotionEvent.ACTION_MOVE)
            touch(button, MotionEvent.ACTION_UP)
        }
        waitFor("the PTZ commands") { camera.ptz().size == 8 }
        // A held direction is sent once; its release sends the direction plus one.
        assertEquals(listOf(5, 6, 7, 8, 1, 2, 3, 4), camera.ptz())
    }

    @Test
    fun zoomAndFocusButtonsOfThePtzPanelSendTheirActionsAndStops() {
        val camera = cloud.devices.add(user, "CAM1", ptzCamera("Garden"))
        signInWithDevices()
        val fragment = openLive("CAM1")
        fragment.waitUntilPlaying()
        val binding = fragment.mViewBinding!!
        val panel = binding.ptzViewPort
        val zoomIn = panel.findViewById<View>(com.fenlenia.lsapp.bitdogbro.common.R.id.ptzZoomIn)
        touch(zoomIn, MotionEvent.ACTION_DOWN)
        touch(zoomIn, MotionEvent.ACTION_UP)
        waitFor("the zoom commands") { camera.ptz().size == 2 }
        assertEquals(listOf(17, 18), camera.ptz())
    }
}
