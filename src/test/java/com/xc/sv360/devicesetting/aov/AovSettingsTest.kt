/*
 * Drives the device settings screens against the test cloud to check that changes to a low-power
 * camera's work mode and timed sleep reach the camera's stored config. Each test creates the
 * account, adds the camera with its lowPowerDevice config and signs in. It then opens the settings
 * home through openSettings and follows a card into HsAovSettingActivity. Finally it polls the
 * camera's config with waitFor until the change arrives. The helpers popup and tapRow act in place
 * of user touches on the time picker window and its hour wheel.
 */
package com.xc.sv360.devicesetting.aov

import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import com.xc.sv360.devicesetting.view.WheelView
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.util.ActivityJumpUtil
import com.xc.sv360.devicesetting.DeviceSettingTestBase
import com.xc.sv360.devicesetting.DeviceSettingsActivity
import com.xc.sv360.devicesetting.DeviceSettingsHomeFragment
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentAddSleepTimeBinding
import com.xc.sv360.devicesetting.databinding.FragmentDeviceSettingsHomeBinding
import com.xc.sv360.devicesetting.databinding.FragmentHsTimeSleepBinding
import com.xc.sv360.devicesetting.databinding.FragmentHsWorkModeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The work mode and timed sleep of a low-power (AOV) camera, from its settings, stored on it. */
class AovSettingsTest : DeviceSettingTestBase() {
    private val owner = "owner@mail.example"

    /**
     * Adds the camera under the owner, so the account must exist before this runs. Its config
     * starts in mode 0 with modes 0, 1 and 3 supported, and with timed sleep supported but off and
     * holding no periods. The home card assertions rely on this starting state.
     */
    private fun aovCamera() = cloud.devices.add(owner, "AOV0001", json(
        """{"name":"Porch","device_model":"IPC-B2","status":1,"device_info_extend":{"dev_type":2,"is_battery_powered":1,"battery_level":80}}""")).apply {
        config.add("lowPowerDevice", json("""{"workingMode":{"currentMode":0,"modeSupport":[0,1,3]},
            "scheduledSleep":{"isSupport":1,"scheduledSleepEnable":0,"sleepSchedule":[]}}"""))
    }

    private fun openSettings(): Pair<DeviceSettingsActivity, FragmentDeviceSettingsHomeBinding> {
        ActivityJumpUtil.startDeviceSettingActivity("AOV0001", null, -1)
        val activity = open(DeviceSettingsActivity::class.java)
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        val home = activity.binding<FragmentDeviceSettingsHomeBinding>()
        // The card text stays empty until the camera's config has loaded, so waiting on it keeps
        // later reads from seeing blank values.
        waitFor("the low-power card") { home.aovWorkModeTv.text.isNotEmpty() }
        return activity to home
    }

    @Test
    fun switchesToPowerSaving() {
        cloud.accounts.create(owner, password)
        val camera = aovCamera()
        signIn(owner)
        val (activity, home) = openSettings()
        assertEquals(activity.getString(R.string.hs_smart_mode), home.aovWorkModeTv.text.toString())
        home.aovWorkModeRel.performClick()
        val aov = open(HsAovSettingActivity::class.java)
        aov.waitForScreen<HsAovWorkModeFragment>()
        val modes = aov.binding<FragmentHsWorkModeBinding>()
        waitFor("the supported modes") { modes.aovWorkMode1Cb.isChecked }
        // modes 2 and 4 are not supported by this camera
        assertEquals(View.GONE, modes.aovWorkMode3Cv.visibility)
        // Clicking the fourth mode's checkbox is expected to store currentMode 2, so the checkbox
        // order and the stored mode numbers do not line up.
        modes.aovWorkMode4Cb.performClick()
        waitFor("the camera to save power") {
            camera.config.getAsJsonObject("lowPowerDevice").getAsJsonObject("workingMode").get("currentMode").asInt == 2
        }
    }

    @Test
    fun turnsTimedSleepOnAndAddsAPeriod() {
        cloud.accounts.create(owner, password)
        val camera = aovCamera()
        // Reads the stored config again on each call, so waitFor sees values the app writes later.
        fun sleep() = camera.config.getAsJsonObject("lowPowerDevice").getAsJsonObject("scheduledSleep")
        signIn(owner)
        val (activity, home) = openSettings()
        assertEquals(activity.getString(R.string.hs_disabled), home.aovTimeSleepTv.text.toString())
        home.aovTimeSleepRel.performClick()
        val aov = open(HsAovSettingActivity::class.java)
        aov.waitForScreen<HsAovTimedSleepFragment>()
        val timed = aov.binding<FragmentHsTimeSleepBinding>()
        timed.aovTimeSleepAdd.performClick()
        aov.waitForScreen<HsAddSleepTimeFragment>()
        val add = aov.binding<FragmentAddSleepTimeBinding>()
        // no day chosen: refused
        add.addTimeTitle.findViewById<View>(R.id.titleRightText).performClick()
        // Lets the refusal's toast post before toast() reads it.
        idle()
        assertEquals(aov.getString(R.string.hs_choose_a_week), toast())
        val days: RecyclerView = add.timeScheduleRV
        // The list has no real window size here, so it is measured and laid out by hand, with
        // height spec 0 meaning unspecified. Without this, getChildAt(0) would find no row to
        // click.
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        days.layout(0, 0, 1080, 200)
        days.getChildAt(0).findViewById<View>(R.id.countsRl).performClick()
        // the end at 08:00, picked on the hour wheel
        add.endTimeRel.performClick()
        idle()
        val picker = popup()
        val hours = picker.findViewById<WheelView>(R.id.start_time_hour)
        hours.layout(0, 0, 200, 500)
        // Each tap on row 4, two rows below the middle, is expected to move the wheel by two, so
        // four taps land on hour 8.
        repeat(4) { tapRow(hours, 4) }
        assertEquals(8, hours.currentItem)
        picker.findViewById<View>(R.id.popPosTv).performClick()
        idle()
        assertEquals("08:00", add.endTimeTv.text.toString())
        add.addTimeTitle.findViewById<View>(R.id.titleRightText).performClick()
        waitFor("the new period") { sleep().getAsJsonArray("sleepSchedule").size() == 1 }
        assertTrue(sleep().getAsJsonArray("sleepSchedule")[0].asJsonObject.get("weekDays").asInt != 0)
        aov.waitForScreen<HsAovTimedSleepFragment>()

        // The binding is fetched again for the timed sleep screen now shown, rather than reusing
        // timed.
        aov.binding<FragmentHsTimeSleepBinding>().aovTimeSleepSh.performClick()
        waitFor("timed sleep on") { sleep().get("scheduledSleepEnable").asInt == 1 }
    }

    /** The content of the pop-up window shown last. */
    private fun popup(): View {
        val windows = WindowManagerGlobal.getInstance()
        // The most recently added root window is last in the list, which here is the picker just
        // opened.
        return windows.viewRootNames.map { windows.getRootView(it) }.last()
    }

    /** A tap on the given row (0 to 4, 2 the middle) of a wheel five rows high. */
    private fun tapRow(wheel: WheelView, row: Int) {
        // With the wheel laid out 500 high, row 4 gives y = 500 / 5 * 4 + 1 = 401, one pixel below
        // the row's top edge.
        val y = wheel.height / 5f * row + 1
        // A down and an up 10 ms apart at the same point make a short tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10f, y, 0))
    }
}
