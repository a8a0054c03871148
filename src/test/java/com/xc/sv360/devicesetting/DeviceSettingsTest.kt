package com.xc.sv360.devicesetting

import android.view.View
import com.hs.smart.util.ActivityJumpUtil
import com.xc.sv360.devicesetting.databinding.FragmentDeviceSettingsHomeBinding
import com.xc.sv360.devicesetting.databinding.FragmentMessagePushBinding
import com.xc.sv360.devicesetting.messageandalarm.MessagePushFragment
import android.widget.TextView
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.view.HsCommonDialog
import com.xc.sv360.devicesetting.storage.RecordSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The device settings screen, opened by its route as the home screen's device options open it,
 * against the stand-in cloud and its simulated devices.
 */
class DeviceSettingsTest : DeviceSettingTestBase() {
    private val owner = "owner@mail.example"

    private fun camera(id: String = "CAM0001") = cloud.devices.add(owner, id, json(
        """{"name":"Garden","device_model":"IPC-A1","status":1,
            "device_info_extend":{"storage_capacity":[{"storage_total":30720,"storage_available":10240,"storage_status":1}]}}""")).apply {
        config.add("messagePush", json("""{"notificationType":0,"notificationInterval":5,"messagePushType":[1]}"""))
        config.add("storageSettings", json("""{"recordingSettings":{"recordingStatus":1,"videoRecordingType":1}}"""))
    }

    private fun openSettings(deviceId: String): DeviceSettingsActivity {
        ActivityJumpUtil.startDeviceSettingActivity(deviceId, null, -1)
        return open(DeviceSettingsActivity::class.java)
    }

    @Test
    fun opensSettingsAndStoresAPushChangeOnTheDevice() {
        cloud.accounts.create(owner, password)
        val device = camera()
        signIn(owner)
        val activity = openSettings("CAM0001")
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        val home = activity.binding<FragmentDeviceSettingsHomeBinding>()
        waitFor("the device's settings") { home.pushStatusTv.text.isNotEmpty() }
        assertEquals("Garden", home.deviceNameTxt.text.toString())
        assertEquals(activity.getString(R.string.hs_enabled), home.pushStatusTv.text.toString())

        home.messagePushRel.performClick()
        activity.waitForScreen<MessagePushFragment>()
        val push = activity.binding<FragmentMessagePushBinding>()
        assertEquals(true, push.notifyEnableSh.isChecked)
        push.notifyEnableSh.isChecked = false
        activity.confirmDialog()
        waitFor("the device to store it") { device.notificationType == 1 }
        assertEquals(1, device.config.getAsJsonObject("messagePush").get("notificationType").asInt)
    }

    @Test
    fun deletesTheDeviceFromTheAccount() {
        cloud.accounts.create(owner, password)
        val device = camera()
        signIn(owner)
        val activity = openSettings("CAM0001")
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        val home = activity.binding<FragmentDeviceSettingsHomeBinding>()
        home.deleteDevice.performClick()
        activity.confirmDialog()
        waitFor("the screen to close") { activity.isFinishing }
        assertNull(device.ownerId)
        assertNull(HsDeviceCaches.getDeviceByIotIdChannel("CAM0001", -1))
    }

    @Test
    fun showsTheSdCardAndFormatsIt() {
        cloud.accounts.create(owner, password)
        val device = camera()
        signIn(owner)
        val activity = openSettings("CAM0001")
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        val home = activity.binding<FragmentDeviceSettingsHomeBinding>()
        waitFor("the card") { home.recordStatusTv.text.isNotEmpty() }
        assertEquals("30G", home.recordStatusTv.text.toString())
        home.sdStorageRl.performClick()
        val card = open(RecordSettingActivity::class.java)
        waitFor("the card's space") { card.findViewById<TextView>(R.id.spaceTotal).text.isNotEmpty() }
        assertEquals("30.0GB", card.findViewById<TextView>(R.id.spaceTotal).text.toString())
        assertEquals("10.0GB", card.findViewById<TextView>(R.id.spaceAvailable).text.toString())

        card.findViewById<View>(R.id.sdformatLin).performClick()
        card.confirmDialog()
        waitFor("the formatting to end") { card.supportFragmentManager.fragments.any { it is HsCommonDialog && it.arguments?.getString("content") == card.getString(R.string.hs_sdcar_format_completed) } }
        assertEquals(30720, device.info.getAsJsonObject("device_info_extend").getAsJsonArray("storage_capacity")[0].asJsonObject.get("storage_available").asInt)
        card.confirmDialog()
        waitFor("the emptied card") { card.findViewById<TextView>(R.id.spaceAvailable).text.toString() == "30.0GB" }
    }
}
