/*
 * Runs the camera settings screens reached from a device's settings home, with every change
 * checked on the simulated camera. Each test adds a device whose capability flags and
 * cameraSettings config decide which rows the screen offers, signs in, and opens the settings
 * through the app's jump helper, or opens a screen directly through its own helper. It then drives
 * a row and polls until the camera's stored config or command log changes. The last two tests use
 * activity controllers to pause, stop, resume and destroy by hand, and count the live streams
 * opened on the camera.
 */
package com.xc.sv360.devicesetting.camerasetting

import android.view.View
import android.widget.CheckBox
import android.widget.Switch
import android.widget.SeekBar
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import com.hs.smart.util.ActivityJumpUtil
import com.xc.sv360.devicesetting.DeviceSettingTestBase
import com.xc.sv360.devicesetting.DeviceSettingsActivity
import com.xc.sv360.devicesetting.DeviceSettingsHomeFragment
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentDeviceSettingsHomeBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Assert.assertTrue
import com.hs.smart.device.api.HsDeviceAction
import androidx.recyclerview.widget.RecyclerView
import com.xc.sv360.devicesetting.call.CallSettingActivity
import com.xc.hdscreen.view.GLPlayView
import org.junit.Assert.assertNull

/** The camera settings reached from a camera's settings screen, stored on the simulated camera. */
class CameraSettingsTest : DeviceSettingTestBase() {
    /**
     * Owner address shared by every test; the call-button tests add a separate friend account
     * beside it.
     */
    private val owner = "owner@mail.example"

    @Test
    fun flipsTheImageSetsNightVisionAndTheStatusLight() {
        cloud.accounts.create(owner, password)
        val camera = cloud.devices.add(owner, "CAM0001", json(
            """{"name":"Garden","device_model":"IPC-A1","status":1,"capability":{"fillLightCapability":1,"statusLights":1}}""")).apply {
            config.add("cameraSettings", json("""{"statusLights":1,"screenFlipping":0,"fillLightMode":0,"intercomMode":0}"""))
        }
        fun settings() = camera.config.getAsJsonObject("cameraSettings")
        signIn(owner)
        ActivityJumpUtil.startDeviceSettingActivity("CAM0001", null, -1)
        val activity = open(DeviceSettingsActivity::class.java)
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        val home = activity.binding<FragmentDeviceSettingsHomeBinding>()
        // The power row is expected to be hidden for this camera, and that is used as the sign its
        // settings have been applied.
        waitFor("the camera's settings") { home.powerManagerRel.visibility == View.GONE }
        home.cameraSettingRel.performClick()
        val cameraSettings = open(CameraSettingActivity::class.java)
        assertEquals(cameraSettings.getString(R.string.hs_Unflipped), cameraSettings.findViewById<TextView>(R.id.imageFlpStatusTV).text.toString())
        assertEquals(cameraSettings.getString(R.string.hs_night_bw), cameraSettings.findViewById<TextView>(R.id.nightModelTV).text.toString())
        // only the rows this camera has: a status light, no anti-flicker setting, no watermark
        assertEquals(View.VISIBLE, cameraSettings.findViewById<View>(R.id.lampStatusRel).visibility)
        assertEquals(View.GONE, cameraSettings.findViewById<View>(R.id.antiFlickerRel).visibility)
        assertEquals(View.GONE, cameraSettings.findViewById<View>(R.id.watermarkRel).visibility)

        cameraSettings.findViewById<View>(R.id.imageSwitchRel).performClick()
        val flip = open(ImageFlipActivity::class.java)
        // Flipping stores screenFlipping 1 and then ticks the flipped option.
        flip.findViewById<View>(R.id.imageFlipRel).performClick()
        waitFor("the camera to flip") { settings().get("screenFlipping").asInt == 1 }
        waitFor("the flipped option") { flip.findViewById<CheckBox>(R.id.imageFlipCB).isChecked }

        cameraSettings.findViewById<View>(R.id.nightModelRel).performClick()
        val night = open(NithtModeActivity::class.java)
        // The full-colour choice stores fillLightMode 1.
        night.findViewById<View>(R.id.fullColorCd).performClick()
        waitFor("the camera's night vision") { settings().get("fillLightMode").asInt == 1 }

        // The status light switch writes straight through without confirmation, storing 0.
        cameraSettings.findViewById<Switch>(R.id.lampEnableSh).isChecked = false
        waitFor("the status light off") { settings().get("statusLights").asInt == 0 }
    }

    @Test
    fun setsIntercomTrackingAndSpeakerVolume() {
        cloud.accounts.create(owner, password)
        val camera = cloud.devices.add(owner, "CAM0001", json("""{"name":"Garden","device_model":"IPC-A1","status":1,
            "capability":{"intercomSupport":1,"trackSupport":7}}""")).apply {
            config.add("cameraSettings", json("""{"statusLights":1,"screenFlipping":0,"intercomMode":0,
                "autoTrackingConfig":{"autoTrackingEnable":0,"autoTrackingType":0},
                "volumeControl":{"inputAudio":{"volume":50},"outputAudio":{"volume":60}}}"""))
        }
        fun settings() = camera.config.getAsJsonObject("cameraSettings")
        signIn(owner)
        ActivityJumpUtil.startDeviceSettingActivity("CAM0001", null, -1)
        val activity = open(DeviceSettingsActivity::class.java)
        activity.settingsShown().cameraSettingRel.performClick()
        val cameraSettings = open(CameraSettingActivity::class.java)
        assertEquals(cameraSettings.getString(R.string.hs_intercom_mode), cameraSettings.findViewById<TextView>(R.id.talkModelTv).text.toString())

        cameraSettings.findViewById<View>(R.id.talkModelRel).performClick()
        // The talk option stores intercomMode 1, replacing the stored 0.
        open(IntercomModeActivity::class.java).findViewById<View>(R.id.talkRel).performClick()
        waitFor("the phone-like intercom") { settings().get("intercomMode").asInt == 1 }

        cameraSettings.findViewById<View>(R.id.autoTrackRl).performClick()
        val track = open(AutoTrackSettingActivity::class.java)
        // Enabling tracking keeps the stored type 0, which ticks the movement option. Picking
        // smart tracking then stores type 1.
        track.findViewById<Switch>(R.id.autoTrackSh).isChecked = true
        waitFor("tracking on") { settings().getAsJsonObject("autoTrackingConfig").get("autoTrackingEnable").asInt == 1 }
        waitFor("the tracking type shown") { track.findViewById<CheckBox>(R.id.moveTrackCb).isChecked }
        track.findViewById<View>(R.id.smartTrackRel).performClick()
        waitFor("smart tracking") { settings().getAsJsonObject("autoTrackingConfig").get("autoTrackingType").asInt == 1 }

        cameraSettings.findViewById<View>(R.id.cameraVoiceRel).performClick()
        val volume = open(VolumeSettingActivity::class.java)
        val speaker = volume.findViewById<SeekBar>(R.id.speakerVolumeSB)
        assertEquals(60, speaker.progress)
        speaker.progress = 85
        // Setting progress from code does not end a drag, so the stop-tracking callback is fired
        // by hand through the shadow's listener. Only the speaker's output volume is sent, and the
        // microphone's input must stay at 50.
        shadowOf(speaker).onSeekBarChangeListener.onStopTrackingTouch(speaker)
        waitFor("the speaker volume") { settings().getAsJsonObject("volumeControl").getAsJsonObject("outputAudio").get("volume").asInt == 85 }
        assertEquals(50, settings().getAsJsonObject("volumeControl").getAsJsonObject("inputAudio").get("volume").asInt)
    }

    @Test
    fun setsAntiFlicker() {
        cloud.accounts.create(owner, password)
        val camera = cloud.devices.add(owner, "CAM0001", json("""{"name":"Garden","device_model":"IPC-A1","status":1}""")).apply {
            // Starts on 50 Hz mains with anti-flicker off at level 1, which the camera row shows
            // as disabled. In the first test, a config without antiFlickerConfig had the row
            // hidden.
            config.add("cameraSettings", json("""{"statusLights":1,"screenFlipping":0,
                "antiFlickerConfig":{"powerFrequency":50,"antiFlicker":{"antiFlickerEnable":0,"antiFlickerLevel":1}}}"""))
        }
        fun flicker() = camera.config.getAsJsonObject("cameraSettings").getAsJsonObject("antiFlickerConfig")
        signIn(owner)
        ActivityJumpUtil.startDeviceSettingActivity("CAM0001", null, -1)
        open(DeviceSettingsActivity::class.java).settingsShown().cameraSettingRel.performClick()
        val cameraSettings = open(CameraSettingActivity::class.java)
        assertEquals(cameraSettings.getString(R.string.hs_disabled), cameraSettings.findViewById<TextView>(R.id.antiFlickerTV).text.toString())
        cameraSettings.findViewById<View>(R.id.antiFlickerRel).performClick()
        val screen = open(FlickerSettingActivity::class.java)
        // The flicker screen's view binding, present once the activity has opened.
        val b = screen.mViewBinding!!
        // Each control writes one field on its own: the 60 Hz option sets powerFrequency, the
        // switch sets antiFlickerEnable, and the level-3 option sets antiFlickerLevel.
        b.flickerSettingPower60Cb.performClick()
        waitFor("60 Hz mains") { flicker().get("powerFrequency").asInt == 60 }
        b.flickerSettingEnableSh.isChecked = true
        waitFor("anti-flicker on") { flicker().getAsJsonObject("antiFlicker").get("antiFlickerEnable").asInt == 1 }
        b.flickerSettingLevel3Cb.performClick()
        waitFor("the high level") { flicker().getAsJsonObject("antiFlicker").get("antiFlickerLevel").asInt == 3 }
    }

    @Test
    fun picksWhoTheCallButtonRings() {
        val friend = "friend@mail.example"
        cloud.accounts.create(owner, password)
        cloud.accounts.create(friend, password)
        val doorbell = cloud.devices.add(owner, "BELL001", json("""{"name":"Door","device_model":"DB-A1","status":1}""")).apply {
            // One call button, key 0, with an empty list of users to ring.
            config.add("cameraSettings", json("""{"statusLights":1,"callButton":[{"keyId":"0","userId":[]}]}"""))
        }
        cloud.shares.share("BELL001", friend)
        // The friend's user id is the value the call button stores when the friend is picked.
        val friendId = cloud.accounts.find(friend).userId
        fun rung() = doorbell.config.getAsJsonObject("cameraSettings").getAsJsonArray("callButton")[0].asJsonObject
            .getAsJsonArray("userId").map { it.asString }
        signIn(owner)
        ActivityJumpUtil.startDeviceSettingActivity("BELL001", null, -1)
        open(DeviceSettingsActivity::class.java).settingsShown().cameraSettingRel.performClick()
        open(CameraSettingActivity::class.java).findViewById<View>(R.id.callSettingRel).performClick()
        val call = open(CallSettingActivity::class.java)
        val users = call.findViewById<RecyclerView>(R.id.userListRV)
        fun row(index: Int): View {
            users.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            users.layout(0, 0, 1080, 2000)
            return users.getChildAt(index)
        }
        waitFor("the friends") { users.adapter?.itemCount == 2 }
        // Row 0 is the signed-in owner, labelled this account, and row 1 is the friend by address.
        assertEquals(call.getString(R.string.hs_this_account), row(0).findViewById<TextView>(R.id.intervalTV).text.toString())
        assertEquals(friend, row(1).findViewById<TextView>(R.id.intervalTV).text.toString())

        // Tapping a row toggles that user in the button's list: the first tap adds the friend's id
        // and the second removes it, leaving the list empty.
        row(1).findViewById<View>(R.id.itemLin).performClick()
        waitFor("the friend to be rung") { rung() == listOf(friendId) }
        waitFor("the friend ticked") { row(1).findViewById<CheckBox>(R.id.intervalCB).isChecked }
        row(1).findViewById<View>(R.id.itemLin).performClick()
        waitFor("the friend no longer rung") { rung().isEmpty() }
    }

    @Test
    fun cameraWithoutCameraSettingsOpensItsFlipAndCallScreens() {
        val friend = "friend@mail.example"
        cloud.accounts.create(owner, password)
        cloud.accounts.create(friend, password)
        // This device has no cameraSettings config at all. Both screens must still open, and
        // picking the friend must create the callButton entry.
        val doorbell = cloud.devices.add(owner, "BELL001", json("""{"name":"Door","device_model":"DB-A1","status":1}"""))
        cloud.shares.share("BELL001", friend)
        val friendId = cloud.accounts.find(friend).userId
        signIn(owner)
        ActivityJumpUtil.startDeviceSettingActivity("BELL001", null, -1)
        open(DeviceSettingsActivity::class.java).settingsShown().cameraSettingRel.performClick()
        val cameraSettings = open(CameraSettingActivity::class.java)
        cameraSettings.findViewById<View>(R.id.imageSwitchRel).performClick()
        open(ImageFlipActivity::class.java)

        cameraSettings.findViewById<View>(R.id.callSettingRel).performClick()
        val call = open(CallSettingActivity::class.java)
        val users = call.findViewById<RecyclerView>(R.id.userListRV)
        waitFor("the friends") { users.adapter?.itemCount == 2 }
        users.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        users.layout(0, 0, 1080, 2000)
        users.getChildAt(1).findViewById<View>(R.id.itemLin).performClick()
        waitFor("the friend to be rung") {
            // Safe calls keep the poll from throwing while cameraSettings or callButton is still
            // absent.
            doorbell.config.getAsJsonObject("cameraSettings")?.getAsJsonArray("callButton")?.get(0)?.asJsonObject
                ?.getAsJsonArray("userId")?.map { it.asString } == listOf(friendId)
        }
    }

    @Test
    fun calibratesThePanTiltHead() {
        cloud.accounts.create(owner, password)
        val camera = cloud.devices.add(owner, "PTZ0001", json("""{"name":"Yard","device_model":"PT-A1","status":1,
            "capability":{"ptzSupport":1}}""")).apply { config.add("cameraSettings", json("""{"statusLights":1}""")) }
        signIn(owner)
        ActivityJumpUtil.startDeviceSettingActivity("PTZ0001", null, -1)
        open(DeviceSettingsActivity::class.java).settingsShown().cameraSettingRel.performClick()
        val cameraSettings = open(CameraSettingActivity::class.java)
        val ptz = cameraSettings.findViewById<View>(R.id.ptzRel)
        assertEquals(View.VISIBLE, ptz.visibility)
        ptz.performClick()
        // Calibration asks for confirmation, then reports success by a toast and logs a PTZ
        // calibration command on the camera.
        cameraSettings.confirmDialog()
        waitFor("the calibration") { toast() == cameraSettings.getString(R.string.hs_calibration_success) }
        assertTrue(synchronized(camera.commands) { camera.commands.any { it.get("action").asInt == HsDeviceAction.PTZ_CALIBRATION } })
    }

    @Test
    fun theWatermarkScreenLetsGoOfItsLiveStreamWhenItCloses() {
        cloud.accounts.create(owner, password)
        cloud.devices.add(owner, "CAM0001", json("""{"name":"Garden","device_model":"IPC-A1","status":1}"""))
        signIn(owner)
        ActivityJumpUtil.startCustomWatermarkActivity("CAM0001", -1)
        val watermark = openController(CustomWatermarkActivity::class.java)
        val playView = watermark.get().mViewBinding!!.customWatermarkPlayView
        // Searches the view tree depth first and returns the first GLPlayView, or null if none is
        // attached yet.
        fun picture(view: View): GLPlayView? = view as? GLPlayView
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { picture(group.getChildAt(it)) } }
        waitFor("the live picture") { picture(playView) != null }
        val live = picture(playView)!!
        watermark.pause().stop().destroy()
        // After destroy, the picture view found earlier has been removed from its parent.
        assertNull(live.parent)
    }

    @Test
    fun theWatermarkAndFlipScreensStopTheirLiveStreamsInTheBackgroundAndStartThemOnReturn() {
        cloud.accounts.create(owner, password)
        val camera = cloud.devices.add(owner, "CAM0001", json("""{"name":"Garden","device_model":"IPC-A1","status":1}"""))
        signIn(owner)
        ActivityJumpUtil.startCustomWatermarkActivity("CAM0001", -1)
        val watermark = openController(CustomWatermarkActivity::class.java)
        waitFor("the live stream") { camera.liveStreams() == 1 }
        // Stopping and then restarting must open a second stream on the camera.
        watermark.pause().stop().start().resume()
        waitFor("the live stream again") { camera.liveStreams() == 2 }
        watermark.pause().stop().destroy()

        // the flip screen, left while its stream is still opening
        ActivityJumpUtil.startCameraSettingFlip("CAM0001", -1)
        val flip = openController(ImageFlipActivity::class.java)
        idle(350)
        flip.pause().stop().start().resume()
        // The watermark screen opened two streams, so 4 means the flip screen opened one before it
        // was left and another on return.
        waitFor("the flip screen's live stream again") { camera.liveStreams() == 4 }
        flip.pause().stop().destroy()
    }
}
