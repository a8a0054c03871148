package com.xc.sv360.devicesetting.smarthub

import android.view.View
import com.hs.smart.util.ActivityJumpUtil
import com.xc.sv360.devicesetting.DeviceSettingTestBase
import com.xc.sv360.devicesetting.DeviceSettingsActivity
import com.xc.sv360.devicesetting.DeviceSettingsHomeFragment
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.camerasetting.HsSmartHubVolumeSettingFragment
import com.xc.sv360.devicesetting.databinding.FragmentDeviceSettingsHomeBinding
import com.xc.sv360.devicesetting.databinding.FragmentHsDeviceLightStatusBinding
import com.xc.sv360.devicesetting.databinding.FragmentHsSmartHubAdvanceSettingBinding
import com.xc.sv360.devicesetting.databinding.FragmentHsSmartHubModifyPasswordBinding
import com.xc.sv360.devicesetting.databinding.FragmentSmartHubVolumeSettingBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The smart hub's own settings, from its settings screen, stored on the simulated hub. */
class HubSettingsTest : DeviceSettingTestBase() {
    private val owner = "owner@mail.example"

    private fun hub() = cloud.devices.add(owner, "HUB0001", json("""{"name":"Hub","device_model":"SmartHub-H1","status":1,"local_pwd":"Abc12345"}""")).apply {
        config.add("lightStatus", json("""{"enable":1}"""))
        config.add("speaker", json("""{"volume":40}"""))
        cloud.devices.addChannel(this, 0, "CAMH0001", json("""{"name":"Door","device_model":"IPC-A1","status":1}"""))
    }

    private fun openHub(): Pair<DeviceSettingsActivity, FragmentDeviceSettingsHomeBinding> {
        ActivityJumpUtil.startDeviceSettingActivity("HUB0001", null, -1)
        val activity = open(DeviceSettingsActivity::class.java)
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        val home = activity.binding<FragmentDeviceSettingsHomeBinding>()
        waitFor("the hub's settings") { home.tvStatusLight.text.isNotEmpty() }
        return activity to home
    }

    @Test
    fun switchesTheLightOffAndSetsTheVolume() {
        cloud.accounts.create(owner, password)
        val hub = hub()
        signIn(owner)
        val (activity, home) = openHub()
        assertEquals(View.VISIBLE, home.advanceContainer.visibility)
        assertEquals(View.GONE, home.deviceRebootRel.visibility)
        home.statusLightContainer.performClick()
        activity.waitForScreen<HsDeviceStatusLightFragment>()
        val light = activity.binding<FragmentHsDeviceLightStatusBinding>().switchLightStatus
        light.isPressed = true
        light.isChecked = false
        waitFor("the hub to store it") { hub.config.getAsJsonObject("lightStatus").get("enable").asInt == 0 }

        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        home.volumeSettingContainer.performClick()
        activity.waitForScreen<HsSmartHubVolumeSettingFragment>()
        val volume = activity.binding<FragmentSmartHubVolumeSettingBinding>()
        assertEquals(40, volume.speakerVolumeSB.progress)
        volume.speakerVolumeSB.progress = 75
        // the drag ends
        org.robolectric.Shadows.shadowOf(volume.speakerVolumeSB).onSeekBarChangeListener.onStopTrackingTouch(volume.speakerVolumeSB)
        waitFor("the hub to store it") { hub.config.getAsJsonObject("speaker").get("volume").asInt == 75 }
    }

    @Test
    fun changesTheHubPasswordByItsRules() {
        cloud.accounts.create(owner, password)
        val hub = hub()
        signIn(owner)
        val (activity, home) = openHub()
        home.advanceContainer.performClick()
        activity.waitForScreen<HsSmartHubAdvanceSettingFragment>()
        activity.binding<FragmentHsSmartHubAdvanceSettingBinding>().containerModifyPassword.performClick()
        activity.waitForScreen<HsSmartHubModifyPasswordFragment>()
        val b = activity.binding<FragmentHsSmartHubModifyPasswordBinding>()
        fun submit(old: String, new: String, confirm: String) {
            b.editOldPassword.setText(old)
            b.editNewPassword.setText(new)
            b.editConfirmPassword.setText(confirm)
            idle()
            b.btnModifyPassword.performClick()
            idle()
        }
        assertFalse(b.btnModifyPassword.isEnabled)
        submit("Abc12345", "Xyz98765", "Xyz98764")
        assertEquals(activity.getString(R.string.hs_account_confirm_password_error), toast())
        submit("Abc12345", "abcdefgh", "abcdefgh")
        assertEquals(activity.getString(R.string.hs_device_pwd_rule_tips), toast())
        submit("Wrong1234", "Xyz98765", "Xyz98765")
        waitFor("the hub's refusal") { toast() == "The old password is wrong" }
        assertEquals("Abc12345", hub.info.get("local_pwd").asString)
        submit("Abc12345", "Xyz98765", "Xyz98765")
        waitFor("the hub to take it") { hub.info.get("local_pwd").asString == "Xyz98765" }
        activity.waitForScreen<HsSmartHubAdvanceSettingFragment>()
    }
}
