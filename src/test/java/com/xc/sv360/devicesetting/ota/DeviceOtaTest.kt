/*
 * Tests the firmware row of the device settings and the OTA screen behind it. Each test adds a
 * camera whose version_info is given as raw JSON and signs in. It then opens the home screen
 * through firmwareRow, which waits until the row is filled. In the upgrade case, release notes are
 * registered under the camera's fp_id. The test then follows the upgrade through the progress bar
 * to the success text. Finally it checks that both the cloud record and HsDeviceCaches hold the
 * new version.
 */
package com.xc.sv360.devicesetting.ota

import android.view.View
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.xc.sv360.devicesetting.DeviceSettingTestBase
import com.xc.sv360.devicesetting.DeviceSettingsActivity
import com.xc.sv360.devicesetting.DeviceSettingsHomeFragment
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.ActivityHsOtaBinding
import com.xc.sv360.devicesetting.databinding.FragmentDeviceSettingsHomeBinding
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Checking a device's firmware and upgrading it, from the firmware row of its settings, against
 * the firmware packages of the stand-in cloud.
 */
class DeviceOtaTest : DeviceSettingTestBase() {
    private val owner = "owner@mail.example"

    /**
     * Adds CAM0001 for owner, splicing version into version_info as raw text, so callers must pass
     * a JSON object literal.
     */
    private fun camera(version: String) = cloud.devices.add(owner, "CAM0001", json(
        """{"name":"Garden","device_model":"IPC-A1","status":1,"version_info":$version}"""))

    /**
     * Opens device settings for CAM0001 and returns the home binding only after the firmware row
     * has text, since the row is filled after the data loads.
     */
    private fun firmwareRow(): FragmentDeviceSettingsHomeBinding {
        ActivityJumpUtil.startDeviceSettingActivity("CAM0001", null, -1)
        val activity = open(DeviceSettingsActivity::class.java)
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        val home = activity.binding<FragmentDeviceSettingsHomeBinding>()
        waitFor("the firmware row") { home.tvFirmVersion.text.isNotEmpty() }
        return home
    }

    @Test
    fun upgradesToTheNewFirmware() {
        cloud.accounts.create(owner, password)
        // Registers release notes for package 7, which matches fp_id 7 in the version info below.
        cloud.devices.addFirmware(7, "Sharper night vision")
        val device = camera("""{"firmware_version":"IPC_V1.0.0","newest_firmware_version":"IPC_V1.2.0","upgrade_status":1,"fp_id":7}""")
        signIn(owner)
        val home = firmwareRow()
        // The row shows the newest version without its prefix, so IPC_V1.2.0 becomes V1.2.0, and
        // upgrade_status 1 shows the new-version dot.
        assertEquals("V1.2.0", home.tvFirmVersion.text.toString())
        assertEquals(View.VISIBLE, home.dotNewVersion.visibility)

        home.tvFirmVersion.performClick()
        val ota = open(HsOTAActivity::class.java)
        val b = ota.mViewBinding!!
        waitFor("the release notes") { b.tvUpdateContent.text.toString() == "Sharper night vision" }
        // The current version is shown the same way, with IPC_V1.0.0 appearing as V1.0.0 after the
        // label.
        assertEquals(ota.getString(R.string.hs_current_version) + ":V1.0.0", b.tvDes.text.toString())
        b.btnUpgradeImmediately.performClick()
        waitFor("the download") { b.progressBar.visibility == View.VISIBLE }
        // The progress bar first shows at 50.
        assertEquals(50, b.progressBar.progress)
        waitFor("the upgrade to finish") { b.tvContent.text.toString() == ota.getString(R.string.hs_upgrade_successfully) }
        // After the upgrade, the cloud's record and the app's device cache must both carry the new
        // version string with its prefix.
        assertEquals("IPC_V1.2.0", device.info.getAsJsonObject("version_info").get("firmware_version").asString)
        assertEquals("IPC_V1.2.0", HsDeviceCaches.getDeviceByIotIdChannel("CAM0001", -1)!!.version_info!!.firmware_version)
    }

    @Test
    fun latestFirmwareOffersNoUpgrade() {
        cloud.accounts.create(owner, password)
        camera("""{"firmware_version":"IPC_V1.2.0","upgrade_status":0,"fp_id":7}""")
        signIn(owner)
        val home = firmwareRow()
        assertEquals(home.root.context.getString(R.string.hs_latest_firmware_version), home.tvFirmVersion.text.toString())
        assertEquals(View.GONE, home.dotNewVersion.visibility)
        home.tvFirmVersion.performClick()
        val b: ActivityHsOtaBinding = open(HsOTAActivity::class.java).mViewBinding!!
        assertEquals(View.GONE, b.btnUpgradeImmediately.visibility)
    }
}
