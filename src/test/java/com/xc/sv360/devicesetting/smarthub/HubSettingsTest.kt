/*
 * Drives the smart hub's settings screens through Robolectric, starting from the device settings
 * home that openHub reaches, and checks every change both on screen and in the hub record kept by
 * the test cloud. hub() seeds that record with a local password, light and speaker config and one
 * camera channel. Each test adds whatever other config its screen reads before signing in, because
 * openHub waits for the home screen to show loaded values. Saves go out asynchronously, so the
 * tests poll the record with waitFor. Commands sent to the hub are read under a lock on its
 * command list.
 */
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
import org.junit.Assert.assertTrue
import com.xc.sv360.devicesetting.databinding.FragmentHsSmarthubHotspotSettingBinding
import com.xc.sv360.devicesetting.databinding.FragmentHsSmarthubHotspotEditBinding
import com.xc.sv360.devicesetting.databinding.FragmentHsSmartHubResetSettingBinding
import org.robolectric.Shadows.shadowOf
import com.xc.sv360.devicesetting.databinding.FragmentHsDeviceEmailSettingBinding
import com.hs.smart.device.api.HsDeviceAction
import com.xc.sv360.devicesetting.databinding.FragmentHsSmartHubStorageManagerBinding
import com.xc.sv360.devicesetting.databinding.FragmentHsSmartHubTimeSettingBinding
import org.junit.Test
import com.xc.sv360.devicesetting.messageandalarm.HsDeviceAlarmEditFragment
import com.xc.sv360.devicesetting.messageandalarm.HsDeviceAlarmSettingFragment
import com.xc.sv360.devicesetting.databinding.FragmentHsDeviceAlarmEditBinding
import com.xc.sv360.devicesetting.databinding.FragmentDeviceAlarmSettingBinding
import com.xc.sv360.devicesetting.databinding.ItemAlarmSchduleBinding
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.view.HsBottomMenuDialog

/** The smart hub's own settings, from its settings screen, stored on the simulated hub. */
class HubSettingsTest : DeviceSettingTestBase() {
    /**
     * One account creates the hub, signs in and owns the device, so the same value must be used in
     * cloud.accounts.create, hub() and signIn.
     */
    private val owner = "owner@mail.example"

    /**
     * Registers the hub under the owner and returns its record, whose config and info maps the
     * tests both seed and read back. Abc12345 is the old password the password test has to type,
     * and the speaker volume of 40 is what the volume screen must show first.
     */
    private fun hub() = cloud.devices.add(owner, "HUB0001", json("""{"name":"Hub","device_model":"SmartHub-H1","status":1,"local_pwd":"Abc12345"}""")).apply {
        config.add("lightStatus", json("""{"enable":1}"""))
        config.add("speaker", json("""{"volume":40}"""))
        // The camera channel is added to the record returned by add, which is the receiver of
        // apply here, so the hub has one camera on channel 0.
        cloud.devices.addChannel(this, 0, "CAMH0001", json("""{"name":"Door","device_model":"IPC-A1","status":1}"""))
    }

    /**
     * Needs the account created, the hub added and the owner signed in beforehand. It asks for the
     * settings activity of HUB0001 the way the app does, then builds the activity that was
     * started.
     */
    private fun openHub(): Pair<DeviceSettingsActivity, FragmentDeviceSettingsHomeBinding> {
        ActivityJumpUtil.startDeviceSettingActivity("HUB0001", null, -1)
        val activity = open(DeviceSettingsActivity::class.java)
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        val home = activity.binding<FragmentDeviceSettingsHomeBinding>()
        // An empty status-light label means the hub's settings are not on screen yet; waiting for
        // text keeps the asserts that follow off default values.
        waitFor("the hub's settings") { home.tvStatusLight.text.isNotEmpty() }
        return activity to home
    }

    @Test
    fun switchesTheLightOffAndSetsTheVolume() {
        cloud.accounts.create(owner, password)
        val hub = hub()
        signIn(owner)
        val (activity, home) = openHub()
        // A hub's home screen shows the advanced settings row and hides the reboot row.
        assertEquals(View.VISIBLE, home.advanceContainer.visibility)
        assertEquals(View.GONE, home.deviceRebootRel.visibility)
        home.statusLightContainer.performClick()
        activity.waitForScreen<HsDeviceStatusLightFragment>()
        val light = activity.binding<FragmentHsDeviceLightStatusBinding>().switchLightStatus
        // The switch is marked as pressed before it is unchecked, so the change looks like one the
        // user made; the store then turns enable from 1 to 0.
        light.isPressed = true
        light.isChecked = false
        waitFor("the hub to store it") { hub.config.getAsJsonObject("lightStatus").get("enable").asInt == 0 }

        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        home.volumeSettingContainer.performClick()
        activity.waitForScreen<HsSmartHubVolumeSettingFragment>()
        val volume = activity.binding<FragmentSmartHubVolumeSettingBinding>()
        // 40 is the speaker volume that hub() seeded.
        assertEquals(40, volume.speakerVolumeSB.progress)
        // Setting progress only moves the bar. The value 75 is sent when tracking stops, and that
        // is why the listener's stop callback is called next.
        volume.speakerVolumeSB.progress = 75
        // the drag ends
        org.robolectric.Shadows.shadowOf(volume.speakerVolumeSB).onSeekBarChangeListener.onStopTrackingTouch(volume.speakerVolumeSB)
        waitFor("the hub to store it") { hub.config.getAsJsonObject("speaker").get("volume").asInt == 75 }
    }

    @Test
    fun editsAndDeletesTheHubsAlarmSchedule() {
        cloud.accounts.create(owner, password)
        val hub = hub()
        // One period with weekDays 34, startTime 28800 and endTime 64800 seconds. The row shows it
        // as 08:00 - 18:00, because 28800 / 3600 = 8 and 64800 / 3600 = 18, and as Mon、Fri.
        hub.config.add("cameraAlarm", json("""{"cameraAlarmEnable":1,
            "schedTime":[{"weekDays":34,"eventType":0,"startTime":28800,"endTime":64800}]}"""))
        // Reads the schedule afresh from the hub config on every call, so waits see later saves.
        fun schedule() = hub.config.getAsJsonObject("cameraAlarm").getAsJsonArray("schedTime")
        signIn(owner)
        val (activity, home) = openHub()
        home.deviceAlarmRel.performClick()
        activity.waitForScreen<HsDeviceAlarmSettingFragment>()
        val list = activity.binding<FragmentDeviceAlarmSettingBinding>().alarmScheduleRecyclerView
        // A RecyclerView has no child views until it is measured and laid out, so each call sizes
        // the list to 1080 by 2000 before it takes the data binding of the child at that screen
        // position.
        fun row(index: Int): ItemAlarmSchduleBinding {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2000)
            // getBinding finds a binding only for views inflated through data binding; the !!
            // fails the test if the row has none.
            return DataBindingUtil.getBinding(list.getChildAt(index))!!
        }
        // Two items: the one stored period plus the trailing row that adds a new one.
        waitFor("the schedule and the row that adds one") { list.adapter?.itemCount == 2 }
        assertEquals("08:00 - 18:00", row(0).tvTime.text.toString())
        assertEquals("Mon、Fri", row(0).tvWeekDay.text.toString())

        // a new period needs a day and an end after its start
        row(1).rootView.performClick()
        activity.waitForScreen<HsDeviceAlarmEditFragment>()
        // Saving with no weekday checked is refused first, before the times are checked.
        shadowOf(activity).clickMenuItem(R.id.save)
        // Lets the save run so its toast can be read.
        idle()
        assertEquals(activity.getString(R.string.hs_week_select_limit), toast())
        activity.binding<FragmentHsDeviceAlarmEditBinding>().tvMonday.performClick()
        shadowOf(activity).clickMenuItem(R.id.save)
        idle()
        assertEquals(activity.getString(R.string.hs_common_time_limit), toast())
        // Both refusals stored nothing: the hub still has its one period.
        assertEquals(1, schedule().size())
        activity.onBackPressedDispatcher.onBackPressed()

        activity.waitForScreen<HsDeviceAlarmSettingFragment>()
        waitFor("the list again") { list.adapter?.itemCount == 2 }
        row(0).rootView.performClick()
        activity.waitForScreen<HsDeviceAlarmEditFragment>()
        activity.binding<FragmentHsDeviceAlarmEditBinding>().tvTuesday.performClick()
        shadowOf(activity).clickMenuItem(R.id.save)
        // Adding Tuesday changes weekDays from 34 to 38, and the list then shows the period as
        // Mon、Tue、Fri.
        waitFor("Tuesday added on the hub") { schedule()[0].asJsonObject.get("weekDays").asInt == 38 }
        activity.waitForScreen<HsDeviceAlarmSettingFragment>()
        // The list is filled again after the save, so the item count and the first row's text are
        // polled together.
        waitFor("the edited period") { list.adapter?.itemCount == 2 && row(0).tvWeekDay.text.toString() == "Mon、Tue、Fri" }

        // Deleting the only period leaves an empty schedTime array on the hub.
        row(0).deleteTv.performClick()
        waitFor("the period deleted") { schedule().size() == 0 }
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
        // Fills all three fields and clicks. The idle after typing lets the text watchers update
        // the button's enabled state before the click.
        fun submit(old: String, new: String, confirm: String) {
            b.editOldPassword.setText(old)
            b.editNewPassword.setText(new)
            b.editConfirmPassword.setText(confirm)
            idle()
            b.btnModifyPassword.performClick()
            idle()
        }
        // With every field empty the button starts disabled.
        assertFalse(b.btnModifyPassword.isEnabled)
        // A confirmation that differs from the new password is refused with the confirm-password
        // tip.
        submit("Abc12345", "Xyz98765", "Xyz98764")
        assertEquals(activity.getString(R.string.hs_account_confirm_password_error), toast())
        // An all-lowercase new password is refused with the device password rule tip.
        submit("Abc12345", "abcdefgh", "abcdefgh")
        assertEquals(activity.getString(R.string.hs_device_pwd_rule_tips), toast())
        submit("Wrong1234", "Xyz98765", "Xyz98765")
        // A wrong old password reaches the hub, and its refusal text is shown as it comes; the
        // stored password is unchanged.
        waitFor("the hub's refusal") { toast() == "The old password is wrong" }
        assertEquals("Abc12345", hub.info.get("local_pwd").asString)
        submit("Abc12345", "Xyz98765", "Xyz98765")
        // Only a correct old password with an accepted, confirmed new one changes local_pwd; the
        // screen then goes back to advanced settings.
        waitFor("the hub to take it") { hub.info.get("local_pwd").asString == "Xyz98765" }
        activity.waitForScreen<HsSmartHubAdvanceSettingFragment>()
    }

    @Test
    fun formatsTheHubsDiskAndSyncsItsClock() {
        cloud.accounts.create(owner, password)
        val hub = hub()
        // storage_total 30720 appears on the home screen as 30.0G, since 30720 / 1024 = 30.0.
        hub.info.add("device_info_extend", json("""{"storage_capacity":[{"storage_type":0,"storage_num":0,"storage_status":1,
            "storage_total":30720,"storage_available":1024}]}"""))
        // The config copy of the disk, with 1024 free out of 30720, is what formatting resets.
        hub.config.add("storageStatus", json("""{"device":[{"deviceIdx":0,"totalCapacity":30720,"surplusCapacity":1024,"recordingStatus":2}]}"""))
        signIn(owner)
        val (activity, home) = openHub()
        assertEquals("30.0G", home.recordStatusTv.text.toString())
        home.sdStorageRl.performClick()
        activity.waitForScreen<HsSmartHubStorageManagerFragment>()
        activity.binding<FragmentHsSmartHubStorageManagerBinding>().tvFormat.performClick()
        // Formatting runs only after its confirmation dialog is accepted.
        activity.confirmDialog()
        // After formatting, the free space equals the total: 30720.
        waitFor("the formatted disk") { hub.config.getAsJsonObject("storageStatus").getAsJsonArray("device")[0].asJsonObject.get("surplusCapacity").asInt == 30720 }
        waitFor("the result") { popupText() == activity.getString(R.string.hs_sdcar_format_completed) }

        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        home.timeZoonRl.performClick()
        activity.waitForScreen<HsSmartHubTimeZoneFragment>()
        activity.binding<FragmentHsSmartHubTimeSettingBinding>().btnSync.performClick()
        waitFor("the synchronised clock") { toast() == activity.getString(R.string.hs_calibration_success) }
        // The sync button sends SYNC_TIME to the hub. The list is searched while its own lock is
        // held, so a command added at the same moment can't disturb the iteration.
        assertTrue(synchronized(hub.commands) { hub.commands.any { it.get("action").asString == HsDeviceAction.SYNC_TIME.toString() } })
    }

    /** Signs in and opens the hub's alarm mail screen. */
    private fun openMailSettings(): Pair<DeviceSettingsActivity, FragmentHsDeviceEmailSettingBinding> {
        // The caller must create the account and the hub before calling this.
        signIn(owner)
        val (activity, home) = openHub()
        home.emailSettingRl.performClick()
        activity.waitForScreen<HsDeviceEmailSettingFragment>()
        return activity to activity.binding<FragmentHsDeviceEmailSettingBinding>()
    }

    @Test
    fun configuresTheAlarmMailWithTheProvidersServer() {
        cloud.accounts.create(owner, password)
        val hub = hub()
        val (activity, mail) = openMailSettings()
        // With no mail stored, the screen shows its empty state until Config now is pressed.
        assertEquals(View.VISIBLE, mail.emptyContainer.visibility)
        mail.btnConfigNow.performClick()
        mail.editEmail.setText("alarm@mail.example")
        // Typing the address looks up a provider for its domain, and the lookup fills in the
        // server.
        waitFor("the provider's server") { mail.tvSMTServer.text.toString() == "smtp.mail.example" }
        // encrypted by default: the provider's SSL port
        assertEquals("465", mail.editPort.text.toString())
        mail.editPassword.setText("MailSecret1")
        shadowOf(activity).clickMenuItem(R.id.save)
        // The emailSetting key appears only when the save reaches the hub, so the test polls for
        // the key itself.
        waitFor("the hub to store it") { hub.config.has("emailSetting") }
        val stored = hub.config.getAsJsonObject("emailSetting")
        assertEquals("alarm@mail.example", stored.get("username").asString)
        assertEquals("smtp.mail.example", stored.get("server").asString)
        // The port is stored as a number, not as the text of the field.
        assertEquals(465, stored.get("port").asInt)
        // Saving closes the mail screen and goes back to the home screen.
        activity.waitForScreen<DeviceSettingsHomeFragment>()
    }

    @Test
    fun configuresTheAlarmMailWithAServerAndEncryptionTypedByHand() {
        cloud.accounts.create(owner, password)
        val hub = hub()
        val (activity, mail) = openMailSettings()
        mail.btnConfigNow.performClick()
        // The port is typed before the address, so seeing it cleared proves that the lookup ran.
        mail.editPort.setText("2525")
        mail.editEmail.setText("alarm@home.example")
        // no provider serves this domain: the port is cleared for the user to fill in
        waitFor("the provider lookup") { mail.editPort.text.isNullOrEmpty() }
        // With no provider found, the server field stays editable.
        assertTrue(mail.tvSMTServer.isEnabled)
        mail.tvSMTServer.setText("smtp.home.example")
        mail.editPort.setText("2525")
        mail.editPassword.setText("MailSecret1")
        mail.encryptTypeSelect.performClick()
        idle()
        // The encryption choices open as a bottom menu dialog on the activity. Its list gets rows
        // only after the measure and layout calls below.
        val items = activity.supportFragmentManager.fragments.filterIsInstance<HsBottomMenuDialog>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A MeasureSpec of 0 is UNSPECIFIED, so the list takes its natural size before the layout
        // call gives it 1080 by 1000.
        items.measure(0, 0)
        items.layout(0, 0, 1080, 1000)
        // Child 2 picks TLS, which is stored below as encryptionType 2.
        items.getChildAt(2).performClick()
        idle()
        assertEquals("TLS", mail.encryptType.text.toString())
        shadowOf(activity).clickMenuItem(R.id.save)
        waitFor("the hub to store it") { hub.config.has("emailSetting") }
        val stored = hub.config.getAsJsonObject("emailSetting")
        // With ?., a missing key fails as a mismatch with null instead of throwing.
        assertEquals("smtp.home.example", stored.get("server")?.asString)
        assertEquals(2525, stored.get("port").asInt)
        assertEquals(2, stored.get("encryptionType")?.asInt)
    }

    @Test
    fun renamesTheHotspotAndResetsTheHub() {
        cloud.accounts.create(owner, password)
        val hub = hub()
        // Two bands, each with its own ssid. The 2.4G entry, hub24, is the one edited below.
        hub.config.add("networkInfo", json("""{"networkList":[{"band":"5G","ssid":"hub5","password":"12345678","enable":1,"channel":36},
            {"band":"2.4G","ssid":"hub24","password":"12345678","enable":1,"channel":6}]}"""))
        signIn(owner)
        val (activity, home) = openHub()
        home.wifiSettingContainer.performClick()
        activity.waitForScreen<HsSmartHubHotspotSettingFragment>()
        val hotspots = activity.binding<FragmentHsSmarthubHotspotSettingBinding>()
        assertEquals("hub24", hotspots.tv2GSsid.text.toString())
        hotspots.ivEdit2GWifi.performClick()
        activity.waitForScreen<HsSmartHubHotspotEditFragment>()
        val edit = activity.binding<FragmentHsSmarthubHotspotEditBinding>()
        // The editor opens filled with the current 2.4G name.
        assertEquals("hub24", edit.editSsid.text.toString())
        edit.editSsid.setText("garden-hub")
        edit.editPassword.setText("newpass99")
        edit.btnSave.performClick()
        // Any list entry with the new name counts; which band took it is not checked.
        waitFor("the hub's new hotspot") {
            hub.config.getAsJsonObject("networkInfo").getAsJsonArray("networkList").any { it.asJsonObject.get("ssid").asString == "garden-hub" }
        }
        activity.waitForScreen<HsSmartHubHotspotSettingFragment>()
        // The binding is fetched again because the hotspot screen was shown anew after the save.
        waitFor("the new name") { activity.binding<FragmentHsSmarthubHotspotSettingBinding>().tv2GSsid.text.toString() == "garden-hub" }

        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        home.advanceContainer.performClick()
        activity.waitForScreen<HsSmartHubAdvanceSettingFragment>()
        activity.binding<FragmentHsSmartHubAdvanceSettingBinding>().containerReset.performClick()
        activity.waitForScreen<HsSmartHubResetSettingFragment>()
        activity.binding<FragmentHsSmartHubResetSettingBinding>().factoryRestContainer.performClick()
        // The factory reset runs only after its confirmation.
        activity.confirmDialog()
        activity.waitForScreen<HsDeviceResetSuccessfulFragment>()
        // The reset reaches the hub as the DEVICE_RESET_FACTORY action, searched under the list's
        // lock as above.
        assertTrue(synchronized(hub.commands) { hub.commands.any { it.get("action").asString == HsDeviceAction.DEVICE_RESET_FACTORY.toString() } })
    }

    /** The text of the tip pop-up shown last. */
    private fun popupText(): String? {
        // WindowManagerGlobal lists every root view attached in the test. The last one is taken as
        // the newest pop-up, and null comes back when it has no tipsTv.
        val windows = android.view.WindowManagerGlobal.getInstance()
        return windows.viewRootNames.map { windows.getRootView(it) }.lastOrNull()
            ?.findViewById<android.widget.TextView>(R.id.tipsTv)?.text?.toString()
    }
}
