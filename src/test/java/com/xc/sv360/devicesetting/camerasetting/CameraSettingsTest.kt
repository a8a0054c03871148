package com.xc.sv360.devicesetting.camerasetting

import android.view.View
import android.widget.CheckBox
import android.widget.Switch
import android.widget.TextView
import com.hs.smart.util.ActivityJumpUtil
import com.xc.sv360.devicesetting.DeviceSettingTestBase
import com.xc.sv360.devicesetting.DeviceSettingsActivity
import com.xc.sv360.devicesetting.DeviceSettingsHomeFragment
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentDeviceSettingsHomeBinding
import org.junit.Assert.assertEquals
import org.junit.Test

/** The camera settings reached from a camera's settings screen, stored on the simulated camera. */
class CameraSettingsTest : DeviceSettingTestBase() {
    private val owner = "owner@mail.example"

    @Test
    fun flipsTheImageSetsNightVisionAndTheStatusLight() {
        cloud.accounts.create(owner, password)
        val camera = cloud.devices.add(owner, "CAM0001", json(
            """{"name":"Garden","device_model":"IPC-A1","status":1,"capability":{"fillLightCapability":1}}""")).apply {
            config.add("cameraSettings", json("""{"statusLights":1,"screenFlipping":0,"fillLightMode":0,"intercomMode":0}"""))
        }
        fun settings() = camera.config.getAsJsonObject("cameraSettings")
        signIn(owner)
        ActivityJumpUtil.startDeviceSettingActivity("CAM0001", null, -1)
        val activity = open(DeviceSettingsActivity::class.java)
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        val home = activity.binding<FragmentDeviceSettingsHomeBinding>()
        waitFor("the camera's settings") { home.powerManagerRel.visibility == View.GONE }
        home.cameraSettingRel.performClick()
        val cameraSettings = open(CameraSettingActivity::class.java)
        assertEquals(cameraSettings.getString(R.string.hs_Unflipped), cameraSettings.findViewById<TextView>(R.id.imageFlpStatusTV).text.toString())
        assertEquals(cameraSettings.getString(R.string.hs_night_bw), cameraSettings.findViewById<TextView>(R.id.nightModelTV).text.toString())

        cameraSettings.findViewById<View>(R.id.imageSwitchRel).performClick()
        val flip = open(ImageFlipActivity::class.java)
        flip.findViewById<View>(R.id.imageFlipRel).performClick()
        waitFor("the camera to flip") { settings().get("screenFlipping").asInt == 1 }
        waitFor("the flipped option") { flip.findViewById<CheckBox>(R.id.imageFlipCB).isChecked }

        cameraSettings.findViewById<View>(R.id.nightModelRel).performClick()
        val night = open(NithtModeActivity::class.java)
        night.findViewById<View>(R.id.fullColorCd).performClick()
        waitFor("the camera's night vision") { settings().get("fillLightMode").asInt == 1 }

        cameraSettings.findViewById<Switch>(R.id.lampEnableSh).isChecked = false
        waitFor("the status light off") { settings().get("statusLights").asInt == 0 }
    }
}
