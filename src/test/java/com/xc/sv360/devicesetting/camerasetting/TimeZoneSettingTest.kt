/*
 * Checks the time zone screen end to end. The home row shows the camera's
 * generalFunctions.timeZone offset. The zone list comes from the cloud and is sorted and
 * searchable. Saving writes both the position id and the offset back into the camera's config.
 */
package com.xc.sv360.devicesetting.camerasetting

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.hs.smart.util.ActivityJumpUtil
import com.xc.sv360.devicesetting.DeviceSettingTestBase
import com.xc.sv360.devicesetting.DeviceSettingsActivity
import com.xc.sv360.devicesetting.DeviceSettingsHomeFragment
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentDeviceSettingsHomeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** A camera's time zone, chosen from the cloud's list, from the time zone row of its settings. */
class TimeZoneSettingTest : DeviceSettingTestBase() {
    private val owner = "owner@mail.example"

    @Test
    fun picksAZoneFromTheSortedListAndStoresIt() {
        cloud.accounts.create(owner, password)
        val camera = cloud.devices.add(owner, "CAM0001", json("""{"name":"Garden","device_model":"IPC-A1","status":1}""")).apply {
            config.add("generalFunctions", json("""{"timeZone":{"posId":1,"timeZoneOffset":"GMT+08:00"}}"""))
        }
        signIn(owner)
        ActivityJumpUtil.startDeviceSettingActivity("CAM0001", null, -1)
        val settings = open(DeviceSettingsActivity::class.java)
        settings.waitForScreen<DeviceSettingsHomeFragment>()
        val home = settings.binding<FragmentDeviceSettingsHomeBinding>()
        waitFor("the time zone row") { home.timeZoonTv.text.toString() == "GMT+08:00" }
        home.timeZoonRl.performClick()
        val zones = open(TimeZoneSettingActivity::class.java)
        val list = zones.findViewById<ListView>(R.id.zone_setting_list)
        // The cloud's list has five zones, and the adapter stays empty or null until they arrive.
        waitFor("the zones") { list.adapter?.count == 5 }
        // A to Z by initial
        assertEquals(listOf("China", "France", "Germany", "United Kingdom", "United States (New York)"),
            (0 until 5).map { (list.adapter.getItem(it) as com.hs.smart.bean.device.CountryZone).country })
        val save = zones.findViewById<TextView>(R.id.zone_setting_save)
        // Save stays disabled until a zone is picked.
        assertFalse(save.isEnabled)
        // The search "u" leaves 2 of the 5 entries, the two United ones, so the matching ignores
        // case; the first of them, United Kingdom, is the one tapped.
        zones.findViewById<EditText>(R.id.zone_setting_search).setText("u")
        idle()
        assertEquals(2, list.adapter.count)
        // The row view comes straight from the adapter rather than from a laid-out list. Clicking
        // it selects the zone, and idle() lets that settle before saving.
        list.adapter.getView(0, null, list).performClick()
        idle()
        save.performClick()
        // Saving United Kingdom stores posId 4 with offset GMT+00:00, replacing the 1 and
        // GMT+08:00 seeded above.
        waitFor("the camera's zone") { camera.config.getAsJsonObject("generalFunctions").getAsJsonObject("timeZone").get("posId").asInt == 4 }
        assertEquals("GMT+00:00", camera.config.getAsJsonObject("generalFunctions").getAsJsonObject("timeZone").get("timeZoneOffset").asString)
    }
}
