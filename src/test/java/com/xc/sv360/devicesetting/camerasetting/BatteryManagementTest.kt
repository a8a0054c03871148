/*
 * Checks a battery camera's battery management screen from end to end. The camera is added with a
 * sleep level config and two daily battery points, and the screen is reached from the settings
 * home. The level picked in the bottom menu must then be stored on the camera and shown on screen.
 */
package com.xc.sv360.devicesetting.camerasetting

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.view.HsBottomMenuDialog
import com.xc.sv360.devicesetting.DeviceSettingTestBase
import com.xc.sv360.devicesetting.DeviceSettingsActivity
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.ActivityBatteryManagementBinding
import org.junit.Assert.assertEquals
import org.junit.Test

/** A battery camera's battery screen: its level, the curve it reported, and the level it sleeps at. */
class BatteryManagementTest : DeviceSettingTestBase() {
    private val owner = "owner@mail.example"

    @Test
    fun showsTheCurveAndSetsTheSleepLevel() {
        cloud.accounts.create(owner, password)
        val camera = cloud.devices.add(owner, "CAM0001", json("""{"name":"Porch","device_model":"IPC-B2","status":1,
            "device_info_extend":{"is_battery_powered":1,"battery_level":80}}""")).apply {
            // sleepBatteryLevelIndex points into supportSleepBatterySelect, so index 0 shows as
            // 10% and index 2 as 30%, as the later assertions expect.
            config.add("cameraSettings", json("""{"batteryManage":{"sleepBatteryConfig":{"sleepBatteryLevelIndex":0,
                "supportSleepBatterySelect":[10,20,30],"isSupportSleepBatteryConfig":1}}}"""))
            // These daily points feed the curve whose chart the test waits to see.
            batteryHistory["daily"] = listOf(json("""{"x_axis":"08-00","y_axis":90}"""), json("""{"x_axis":"12-00","y_axis":80}"""))
        }
        signIn(owner)
        ActivityJumpUtil.startDeviceSettingActivity("CAM0001", null, -1)
        val settings = open(DeviceSettingsActivity::class.java)
        val home = settings.settingsShown()
        assertEquals(View.VISIBLE, home.powerManagerRel.visibility)
        home.powerManagerRel.performClick()
        val battery = open(BatteryManagementActivity::class.java)
        val b: ActivityBatteryManagementBinding = battery.mViewBinding!!
        assertEquals(battery.getString(R.string.hs_currentBatteryLevel) + ":80%", b.batteryManagementLevelTv.text.toString())
        assertEquals("10%", b.textView5.text.toString())
        waitFor("the battery curve") { b.batteryManagementChartCar.visibility == View.VISIBLE }

        b.batteryManagementLevelSet.performClick()
        idle()
        // single() fails the test if the click opened no menu or more than one.
        val menu = battery.supportFragmentManager.fragments.filterIsInstance<HsBottomMenuDialog>().single()
        val items = menu.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The menu list is measured and laid out by hand so its rows exist. Row 2 is the third
        // choice, 30, which should store index 2.
        items.measure(0, 0)
        items.layout(0, 0, 1080, 1000)
        items.getChildAt(2).performClick()
        waitFor("the camera's sleep level") {
            camera.config.getAsJsonObject("cameraSettings").getAsJsonObject("batteryManage")
                .getAsJsonObject("sleepBatteryConfig").get("sleepBatteryLevelIndex").asInt == 2
        }
        // The label is polled, like the stored value, rather than read once.
        waitFor("the new level") { b.textView5.text.toString() == "30%" }
    }
}
