/*
 * Drives the live-video screen through Robolectric against a simulated cloud and camera. Each test
 * registers a camera, signs in, opens the live screen through the app's own launcher and waits for
 * the stream before pressing the screen's controls. Results are read in three places: the
 * fragment's view models and binding, files written under the album folders, and the commands the
 * simulated device recorded. openLive must follow signInWithDevices, because it looks the device
 * up in HsDeviceCaches. Because the screen's work finishes asynchronously, every check polls with
 * waitFor. Dialogs are located with dialog and pressed by their visible label with tap.
 */
package com.mellaza.longsevideo

import android.Manifest
import android.content.pm.ActivityInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import com.hs.smart.base.BaseApplication
import com.hs.smart.dialog.HsCallPresetDialog
import com.hs.smart.dialog.HsMoreSettingDialog
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.FileUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.SPUtils
import com.hs.smart.view.HsBottomMenuDialog
import com.hs.smart.view.HsPresetPointDialog
import com.mellaza.longsevideo.ui.HSLiveActivity
import com.mellaza.longsevideo.ui.HSLiveFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.cloud.DeviceApi
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Runs every test inside the app's real BaseApplication, so its own start-up code runs as it would
 * on a device.
 */
@Config(application = BaseApplication::class)
class LiveViewTest : LiveTestSupport() {

    /**
     * Starts the live activity the way the app does, then polls until the nav host holds an
     * HSLiveFragment whose view exists. The `!!` on the cached device throws if the device list
     * was not loaded first.
     */
    private fun openLive(deviceId: String): HSLiveFragment {
        val activity = openRoute(HSLiveActivity::class.java) {
            ActivityJumpUtil.startLiveActivity(HsDeviceCaches.getDeviceByIotIdChannel(deviceId, -1)!!)
        }
        // The lambda reassigns this on every poll, so the instance from the check that succeeded
        // is the one returned.
        var fragment: HSLiveFragment? = null
        waitFor("the live screen") {
            // The live fragment is a child of the nav host, not of the activity's own fragment
            // manager, so the search goes through the host.
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            fragment = host.childFragmentManager.fragments.filterIsInstance<HSLiveFragment>().firstOrNull()
            // A non-null binding is the readiness test, since the fragment can be attached before
            // its views exist.
            fragment?.mViewBinding != null
        }
        return fragment!!
    }

    /**
     * playingStatus on the view model is the only sign of a running stream that these tests rely
     * on.
     */
    private fun HSLiveFragment.waitUntilPlaying() = waitFor("the stream") { mViewModel.playingStatus }

    /** A camera that can turn and talk, as its capability says. */
    private fun ptzCamera(name: String) = camera(name) {
        // Both flags set to 1 make the screen offer the turning and talking controls that the PTZ,
        // preset, watch and intercom tests press.
        add("capability", JsonObject().apply {
            addProperty("ptzSupport", 1)
            addProperty("intercomSupport", 1)
        })
    }

    /** The PTZ commands the simulated camera received, in order. */
    private fun DeviceApi.Device.ptz(): List<Int> = received("cmd_ptz_control").map { it.get("data").asInt }

    private fun touch(view: View, action: Int) {
        // A single event at (1, 1) with zero down and event times, dispatched straight to the view
        // so its touch handling sees it. It is recycled after dispatch because obtain takes it
        // from a pool.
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
        // The camera is offline before sign-in, so the device list itself already reports it
        // offline.
        cloud.devices.add(user, "CAM1", camera("Front door")).online = false
        signInWithDevices()
        val fragment = openLive("CAM1")
        val offline = app.getString(R.string.hs_device_offline_time)
        // Only the prefix is compared, so whatever the screen appends after the offline string
        // does not matter.
        waitFor("the offline state") { fragment.mViewBinding!!.tvCenter.text.startsWith(offline) }
        assertFalse(fragment.mViewModel.playingStatus)
    }

    @Test
    fun aDeviceThatWentOfflineAfterTheListShowsTheOfflineStateWhenItsStreamFails() {
        val camera = cloud.devices.add(user, "CAM1", camera("Front door"))
        signInWithDevices()
        // The camera goes offline after the list is loaded, so the cached device still looks
        // online and the offline state can only come from the failed stream.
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
        // The album folder is the parent of the path for image index 0. Exactly one non-empty file
        // there means one snapshot was written with content.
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
        // single() requires exactly one file while recording, so the clip is taken before
        // stopping; its name must later match the tip text.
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
        // With fresh preferences, sound starts muted.
        assertFalse(fragment.mActViewModel.audioEnable)

        binding.voiceBtn.performClick()
        waitFor("the sound") { fragment.mActViewModel.audioEnable }
        assertTrue(SPUtils.getInstance(app).getBoolean("LIVE_AUDIO_ENABLE", false))

        binding.voiceBtn.performClick()
        waitFor("the mute") { !fragment.mActViewModel.audioEnable }
        // The default here is true, so a false result proves false was stored rather than the key
        // being absent.
        assertFalse(SPUtils.getInstance(app).getBoolean("LIVE_AUDIO_ENABLE", true))
    }

    @Test
    fun talkButtonOpensAndClosesTheIntercom() {
        val camera = cloud.devices.add(user, "CAM1", ptzCamera("Front door"))
        // Microphone permission is granted beforehand so the intercom starts without asking for
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        signInWithDevices()
        val fragment = openLive("CAM1")
        fragment.waitUntilPlaying()
        val binding = fragment.mViewBinding!!
        // Taps within 1.5 s of the screen opening or of the last tap are ignored.
        Thread.sleep(1600)
        binding.ivIntercomOpt.performClick()
        // Either flag counts as the intercom having started.
        waitFor("the intercom") { fragment.mViewModel.talking || fragment.mViewModel.intercoming }
        assertTrue(fragment.mActViewModel.audioEnable)

        Thread.sleep(1600)
        binding.ivIntercomOpt.performClick()
        waitFor("the end of the intercom") { !fragment.mViewModel.talking && !fragment.mViewModel.intercoming }
        waitFor("the talk at the device") {
            // The device must have received exactly a start followed by a stop, in that order.
            camera.received("talk").map { it.get("cmd").asString } == listOf("cmd_start_talk", "cmd_stop_talk")
        }
    }

    @Test
    fun hdStreamKeepsTheSoundAsTheUserLeftIt() {
        // Three stream sizes give the resolution menu entries to choose from, including the high
        // one.
        val camera = cloud.devices.add(user, "CAM1", camera("Front door") {
            add("capability", JsonObject().apply {
                add("videoResolution", JsonObject().apply {
                    addProperty("mainStream", "2560x1440")
                    addProperty("subStream", "640x360")
                    addProperty("thirdStream", "1280x720")
                })
            })
        })
        signInWithDevices()
        val fragment = openLive("CAM1")
        fragment.waitUntilPlaying()
        val binding = fragment.mViewBinding!!
        binding.voiceBtn.performClick()
        waitFor("the sound") { fragment.mActViewModel.audioEnable }

        binding.revolutionBtn.performClick()
        tap(fragment.dialog<HsBottomMenuDialog>().requireView(), app.getString(R.string.hs_steam_high))
        // Choosing the high stream must end with a live command whose data is 2.
        waitFor("the HD stream") { camera.received("live").lastOrNull()?.get("data")?.asInt == 2 }
        // The sound is set again after the switch, at once and a second later; the screen goes on.
        val switched = SystemClock.uptimeMillis()
        // The check cannot pass until 4000 ms of uptime have passed since the switch, so both
        // sound re-applications have happened before audioEnable is read; playingStatus must also
        // be back.
        waitFor("the HD stream playing", Duration.ofMillis(100)) {
            SystemClock.uptimeMillis() > switched + 4000 && fragment.mViewModel.playingStatus
        }
        // The view model keeps the chosen stream as the string "2".
        assertEquals("2", fragment.mViewModel.revolution)
        assertTrue(fragment.mActViewModel.audioEnable)
    }

    @Test
    fun fullScreenButtonTurnsToLandscapeAndBack() {
        cloud.devices.add(user, "CAM1", camera("Front door"))
        signInWithDevices()
        val fragment = openLive("CAM1")
        fragment.waitUntilPlaying()
        val activity = fragment.requireActivity()
        fragment.mViewBinding!!.fullScreenBtn.performClick()
        // The first click only requests landscape; the configuration is still portrait at this
        // point.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)

        // Switching the qualifiers and sending the configuration change makes the second click run
        // against a landscape configuration, as after a real rotation.
        RuntimeEnvironment.setQualifiers("+land")
        controller!!.configurationChange()
        idle()
        fragment.mViewBinding!!.fullScreenBtn.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }

    @Test
    fun presetsAreAddedListedCalledAndDeleted() {
        val camera = cloud.devices.add(user, "CAM1", ptzCamera("Garden"))
        signInWithDevices()
        val fragment = openLive("CAM1")
        fragment.waitUntilPlaying()
        val binding = fragment.mViewBinding!!
        binding.tvPresetPoint.performClick()
        // Presets are reached through the more-settings sheet, by its label.
        tap(fragment.dialog<HsMoreSettingDialog>().requireView(), app.getString(R.string.hs_play_preset_point))
        // The adapter exists only once the saved presets have loaded.
        waitFor("the saved presets") { fragment.mPresetPointAdapter != null }
        // withIndex counts 0 and 1, so after saving "Gate" the list holds 1 item and after "Yard"
        // it holds 2.
        for ((count, name) in listOf("Gate", "Yard").withIndex()) {
            binding.btnAddPtrList.performClick()
            // The name dialog is shown through the parent fragment manager, so the wait looks
            // there.
            waitFor("the name dialog") { fragment.parentFragmentManager.fragments.any { it is HsPresetPointDialog } }
            val dialog = fragment.dialog<HsPresetPointDialog>().requireView()
            dialog.findViewById<EditText>(R.id.editName).setText(name)
            dialog.findViewById<View>(R.id.tvRight).performClick()
            waitFor("the preset $name") { fragment.mPresetPointAdapter!!.itemCount == count + 1 }
        }
        // The simulated camera keeps presets in the order they were saved.
        assertEquals(listOf("Gate", "Yard"), camera.presets.map { it.get("name").asString })

        binding.livePresetCall.performClick()
        val keypad = fragment.dialog<HsCallPresetDialog>().requireView()
        // Pressing key 1 then send should call preset 1. The toast is read from the app's custom
        // toast layout, not from a plain toast text.
        keypad.findViewById<View>(R.id.keyboardNumber1).performClick()
        keypad.findViewById<View>(R.id.keyboardSend).performClick()
        waitFor("the call of preset 1") {
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvContent)?.text?.toString() == app.getString(R.string.hs_nstruction_sent)
        }
        assertEquals(1, camera.received("set").last().getAsJsonObject("data").get("presetId").asInt)

        binding.btnEditPtrList.performClick()
        idle()
        // Position 0 is "Gate", the first preset saved.
        val gate = binding.rvPresetPoint.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.cbPresetPoint)
        // The box is marked pressed before the click, so its change arrives as if from a touch.
        gate.isPressed = true
        gate.performClick()
        binding.btnDeletePtrPoint.performClick()
        waitFor("the deletion") { camera.presets.map { it.get("name").asString } == listOf("Yard") }
        // After the deletion, the device's last set command must carry action "7".
        waitFor("the deletion at the device") { camera.received("set").last().get("action").asString == "7" }
    }

    @Test
    fun aWatchPositionIsSavedWithItsPicture() {
        val camera = cloud.devices.add(user, "CAM1", ptzCamera("Garden"))
        signInWithDevices()
        val fragment = openLive("CAM1")
        fragment.waitUntilPlaying()
        val binding = fragment.mViewBinding!!
        // The watch control lives inside the function button bar, not directly in the binding.
        binding.liveFunctionButton.findViewById<View>(R.id.liveFunctionWatch).performClick()
        waitFor("the watch positions") { fragment.mViewModel.mWatchPositionMD.value != null }
        binding.addWatchPosition.performClick()
        waitFor("the watch position") { fragment.mActViewModel.mHasWatchPosition }
        // single() requires exactly one stored watch position, and its picture URL must equal the
        // one the screen holds as current.
        assertEquals(fragment.mViewModel.mCurrentWatchPosition!!.url, camera.watchPositions.single().get("url").asString)
        assertEquals("23", camera.received("set").last().get("action").asString)
    }

    /** The dialog of type [T] that the live screen shows, in its own, its host's or its activity's fragments. */
    private inline fun <reified T : DialogFragment> HSLiveFragment.dialog(): T {
        // Runs pending work first so that dialog transactions already requested are committed
        // before the search.
        idle()
        // Dialogs may be shown from the fragment, its host or the activity, so all three lists are
        // searched. last() takes the latest match and throws if there is none.
        return (childFragmentManager.fragments + parentFragmentManager.fragments + requireActivity().supportFragmentManager.fragments)
            .filterIsInstance<T>().last()
    }

    /** Taps the text [label] within [root], as the view that takes its taps. */
    private fun tap(root: View, label: String) {
        // allViews walks the whole tree, root included, until a TextView shows exactly the label.
        waitFor("the entry $label") { root.allViews.any { it is TextView && it.text.toString() == label } }
        var view = root.allViews.first { it is TextView && it.text.toString() == label }
        // The text is often inside a row that owns the listener, so parents are climbed until one
        // has a click listener.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    @Test
    fun ptzButtonsTurnTheCameraWhileHeldAndStopOnRelease() {
        val camera = cloud.devices.add(user, "CAM1", ptzCamera("Garden"))
        signInWithDevices()
        val fragment = openLive("CAM1")
        fragment.waitUntilPlaying()
        val binding = fragment.mViewBinding!!
        // Each direction button gets a press, a move and a release, in turn.
        for (button in listOf(binding.btnPtzLeft, binding.btnPtzRight, binding.btnPtzUp, binding.btnPtzDown)) {
            touch(button, MotionEvent.ACTION_DOWN)
            touch(button, MotionEvent.ACTION_MOVE)
            touch(button, MotionEvent.ACTION_UP)
        }
        // 4 buttons with 2 commands each make 8, so a move adds no command.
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
        // The zoom control's id belongs to the common module's resources, not this module's.
        val zoomIn = panel.findViewById<View>(com.fenlenia.lsapp.bitdogbro.common.R.id.ptzZoomIn)
        touch(zoomIn, MotionEvent.ACTION_DOWN)
        touch(zoomIn, MotionEvent.ACTION_UP)
        waitFor("the zoom commands") { camera.ptz().size == 2 }
        // The press sends 17 and the release sends 18.
        assertEquals(listOf(17, 18), camera.ptz())
    }

    @Test
    fun theMoreSettingsSheetComesBackAfterTheScreenTurns() {
        cloud.devices.add(user, "CAM1", ptzCamera("Garden"))
        signInWithDevices()
        // dialog() throws if the sheet is missing, so this line also checks that the sheet opened.
        openLive("CAM1").apply { mViewBinding!!.tvPresetPoint.performClick() }.dialog<HsMoreSettingDialog>()

        // The system makes the showing dialog again from its class, without arguments.
        controller!!.recreate()
        // Lets the recreated activity and its fragments finish restoring before they are searched.
        idle()
        // After recreate the controller holds a new activity, so the nav host is looked up again
        // on it.
        val host = (controller!!.get() as HSLiveActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // single() checks that exactly one live fragment was restored, and dialog() checks that
        // the sheet came back with it.
        host.childFragmentManager.fragments.filterIsInstance<HSLiveFragment>().single().dialog<HsMoreSettingDialog>()
    }
}
