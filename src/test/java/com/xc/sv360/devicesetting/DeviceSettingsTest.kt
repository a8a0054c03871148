/*
 * Runs the device settings screen end to end against a simulated cloud. Each test creates the
 * owner account and a camera, signs in, and starts the settings through the app's own jump helper.
 * It then clicks through the home fragment and the fragments or child activities it opens, and
 * polls until the simulated device's config, info, command log or custom sounds hold the change.
 * The order is fixed because each step reads what the previous one created: the device must exist
 * and the user be signed in before the settings route starts. Outcomes are awaited with waitFor
 * rather than asserted at once.
 */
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
import com.hs.smart.device.api.HsDeviceAction
import com.xc.sv360.devicesetting.databinding.FragmentDeviceAlarmSettingBinding
import com.xc.sv360.devicesetting.messageandalarm.HsDeviceAlarmSettingFragment
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.bean.device.config.RecordTypeConfigEnu
import com.xc.sv360.devicesetting.messageandalarm.NotifIntervalActivity
import com.xc.sv360.devicesetting.messageandalarm.SoundSelectActivity
import com.xc.sv360.devicesetting.storage.RecordTypeSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertNull
import org.junit.Test
import android.Manifest
import android.view.MotionEvent
import com.xc.sv360.devicesetting.messageandalarm.HsCustomAlarmRecordActivity
import org.robolectric.shadows.ShadowAudioRecord
import com.hs.smart.view.EditInputDialog
import android.widget.Switch
import com.hs.smart.view.DetectionSensitivityDialog
import com.xc.sv360.devicesetting.camerasetting.IntelligentDetectionActivity
import com.xc.sv360.devicesetting.camerasetting.DetectionAreaActivity
import com.xc.sv360.devicesetting.databinding.FragmentHsIntelligentDetectionBinding

/**
 * The device settings screen, opened by its route as the home screen's device options open it,
 * against the stand-in cloud and its simulated devices.
 */
class DeviceSettingsTest : DeviceSettingTestBase() {
    /**
     * Owner address used by every test here; the sharing tests add a second, separate friend
     * account beside it.
     */
    private val owner = "owner@mail.example"

    /**
     * Registers a camera for the owner with 30720 total and 10240 available storage and returns
     * the simulated device, so tests can read back what the app writes. The id defaults so every
     * test can address it as CAM0001.
     */
    private fun camera(id: String = "CAM0001") = cloud.devices.add(owner, id, json(
        """{"name":"Garden","device_model":"IPC-A1","status":1,
            "device_info_extend":{"storage_capacity":[{"storage_total":30720,"storage_available":10240,"storage_status":1}]}}""")).apply {
        // Push starts at notificationType 0, which the home row shows as enabled, with a 5-minute
        // interval. The tests that switch push off expect 1 to be stored.
        config.add("messagePush", json("""{"notificationType":0,"notificationInterval":5,"messagePushType":[1]}"""))
        // videoRecordingType 0 is what the home row shows as all-day video, the starting point for
        // changesTheRecordingMode.
        config.add("storageSettings", json("""{"recordingSettings":{"recordingStatus":1,"videoRecordingType":0}}"""))
    }

    /**
     * Starts the settings as the app does, through the jump helper with the device id, no second
     * argument and -1, then open() returns the started activity. The device and signed-in user
     * must already exist.
     */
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
        // The push status text stays empty until the device's settings arrive, so it serves as the
        // load signal before anything is asserted.
        waitFor("the device's settings") { home.pushStatusTv.text.isNotEmpty() }
        assertEquals("Garden", home.deviceNameTxt.text.toString())
        assertEquals(activity.getString(R.string.hs_enabled), home.pushStatusTv.text.toString())

        home.messagePushRel.performClick()
        activity.waitForScreen<MessagePushFragment>()
        val push = activity.binding<FragmentMessagePushBinding>()
        assertEquals(true, push.notifyEnableSh.isChecked)
        // Setting isChecked from code fires the switch's change listener just as a tap would.
        // Switching push off needs the confirmation dialog, and only after it is 1 stored in both
        // notificationType and the messagePush config.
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
        // Deleting needs confirmation. Afterwards the cloud side has no owner for the device, the
        // local device cache no longer finds it, and the screen finishes itself.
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
        // 30720 / 1024 = 30, shown as 30G on the home row and as 30.0GB on the card screen; 10240
        // is likewise 10.0GB.
        assertEquals("30G", home.recordStatusTv.text.toString())
        home.sdStorageRl.performClick()
        val card = open(RecordSettingActivity::class.java)
        waitFor("the card's space") { card.findViewById<TextView>(R.id.spaceTotal).text.isNotEmpty() }
        assertEquals("30.0GB", card.findViewById<TextView>(R.id.spaceTotal).text.toString())
        assertEquals("10.0GB", card.findViewById<TextView>(R.id.spaceAvailable).text.toString())

        card.findViewById<View>(R.id.sdformatLin).performClick()
        card.confirmDialog()
        // Completion is detected by a common dialog whose content argument is the format-completed
        // string. By then the simulated card is empty, so available equals the total 30720.
        waitFor("the formatting to end") { card.supportFragmentManager.fragments.any { it is HsCommonDialog && it.arguments?.getString("content") == card.getString(R.string.hs_sdcar_format_completed) } }
        assertEquals(30720, device.info.getAsJsonObject("device_info_extend").getAsJsonArray("storage_capacity")[0].asJsonObject.get("storage_available").asInt)
        // Once the completion dialog is dismissed, the card screen is expected to show the whole
        // 30.0GB as available.
        card.confirmDialog()
        waitFor("the emptied card") { card.findViewById<TextView>(R.id.spaceAvailable).text.toString() == "30.0GB" }
    }

    @Test
    fun switchesTheCameraAlarmOn() {
        cloud.accounts.create(owner, password)
        val device = camera()
        // The alarm starts disabled with the first detection entry silent. Enabling it is expected
        // to turn that entry's isSoundAlarm from 0 to 1 as well.
        device.config.add("cameraAlarm", json("""{"alarmEnable":0,"detectionAlarm":[{"eventType":0,"messagePushType":255,"isSoundAlarm":0,"lightingAlarm":0}]}"""))
        signIn(owner)
        val activity = openSettings("CAM0001")
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        val home = activity.binding<FragmentDeviceSettingsHomeBinding>()
        waitFor("the alarm row") { home.alarmStatusTv.text.isNotEmpty() }
        assertEquals(activity.getString(R.string.hs_disabled), home.alarmStatusTv.text.toString())

        home.deviceAlarmRel.performClick()
        activity.waitForScreen<HsDeviceAlarmSettingFragment>()
        val alarm = activity.binding<FragmentDeviceAlarmSettingBinding>()
        assertFalse(alarm.deviceAlarmEnableSh.isChecked)
        // Unlike switching push off, switching the alarm on asks for no confirmation.
        alarm.deviceAlarmEnableSh.isChecked = true
        waitFor("the device to store it") { device.config.getAsJsonObject("cameraAlarm").get("alarmEnable").asInt == 1 }
        assertEquals(1, device.config.getAsJsonObject("cameraAlarm").getAsJsonArray("detectionAlarm")[0].asJsonObject.get("isSoundAlarm").asInt)
        // Going back pops the alarm fragment. The home binding captured earlier is still live and
        // its alarm row changes to enabled without the screen being reopened.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        waitFor("the alarm row") { home.alarmStatusTv.text.toString() == activity.getString(R.string.hs_enabled) }
    }

    @Test
    fun rebootsTheDevice() {
        cloud.accounts.create(owner, password)
        val device = camera()
        signIn(owner)
        val activity = openSettings("CAM0001")
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        val home = activity.binding<FragmentDeviceSettingsHomeBinding>()
        waitFor("the device's settings") { home.pushStatusTv.text.isNotEmpty() }
        home.deviceRebootRel.performClick()
        activity.confirmDialog()
        // The reboot must appear in the device's command log, with the action in the enum's string
        // form. The list is scanned while holding its own monitor.
        waitFor("the reboot command") { synchronized(device.commands) { device.commands.any { it.get("action").asString == HsDeviceAction.DEVICE_REBOOT.toString() } } }
    }

    @Test
    fun nameRowOpensRenamingOnlyForTheOwner() {
        cloud.accounts.create(owner, password)
        cloud.accounts.create("friend@mail.example", password)
        camera()
        signIn(owner)
        val activity = openSettings("CAM0001")
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        activity.binding<FragmentDeviceSettingsHomeBinding>().deviceNameRel.performClick()
        // For the owner, the name row starts the rename activity carrying the device id and
        // DEVICE_PAIR_MODE 5. Reading nextStartedActivity also removes that intent from the
        // shadow's queue.
        val rename = shadowOf(app).nextStartedActivity
        assertEquals("CAM0001", rename.getStringExtra("device_id"))
        assertEquals(5, rename.getIntExtra("DEVICE_PAIR_MODE", -1))

        // Because the owner's intent was already taken from the queue, a null after the friend's
        // click means the name row started nothing for a shared device.
        cloud.shares.share("CAM0001", "friend@mail.example")
        signIn("friend@mail.example")
        val shared = openSettings("CAM0001")
        shared.waitForScreen<DeviceSettingsHomeFragment>()
        shared.binding<FragmentDeviceSettingsHomeBinding>().deviceNameRel.performClick()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun sharedDeviceShowsOnlyWhatItsPermissionsAllow() {
        cloud.accounts.create(owner, password)
        cloud.accounts.create("friend@mail.example", password)
        camera()
        cloud.shares.share("CAM0001", "friend@mail.example")
        signIn("friend@mail.example")
        var activity = openSettings("CAM0001")
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        var home = activity.binding<FragmentDeviceSettingsHomeBinding>()
        // Both conditions together mark that the shared device's data has been applied, before the
        // name and hidden rows are checked.
        waitFor("the device's settings") { home.deviceNameTxt.text.isNotEmpty() && home.deviceShareRel.visibility == View.GONE }
        // A shared device's name carries the share string in parentheses as a prefix, e.g. the
        // share label then Garden.
        assertEquals("(" + activity.getString(R.string.hs_common_share) + ")Garden", home.deviceNameTxt.text.toString())
        assertEquals(View.GONE, home.messagePushRel.visibility)
        assertEquals(View.GONE, home.deviceRebootRel.visibility)
        assertEquals(View.GONE, home.sdStorageRl.visibility)

        // After permission codes 1 and 3 are granted, the cached devices are reloaded and the
        // screen is reopened, so the new permissions are read and the push row appears with its
        // status.
        cloud.shares.setPermissions("CAM0001", "friend@mail.example", listOf("1", "3"))
        reloadDevices()
        activity = openSettings("CAM0001")
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        home = activity.binding<FragmentDeviceSettingsHomeBinding>()
        waitFor("the push row") { home.messagePushRel.visibility == View.VISIBLE && home.pushStatusTv.text.isNotEmpty() }
    }

    @Test
    fun offlineDeviceHidesWhatNeedsTheDevice() {
        cloud.accounts.create(owner, password)
        // With the device offline, the reboot, hardware, storage and camera rows are hidden, while
        // sharing and deleting stay visible.
        camera().online = false
        signIn(owner)
        val activity = openSettings("CAM0001")
        activity.waitForScreen<DeviceSettingsHomeFragment>()
        val home = activity.binding<FragmentDeviceSettingsHomeBinding>()
        waitFor("the device's settings") { home.pushStatusTv.text.isNotEmpty() }
        assertEquals(View.GONE, home.deviceRebootRel.visibility)
        assertEquals(View.GONE, home.hardwarRl.visibility)
        assertEquals(View.GONE, home.sdStorageRl.visibility)
        assertEquals(View.GONE, home.cameraSettingRel.visibility)
        assertEquals(View.VISIBLE, home.deviceShareRel.visibility)
        assertEquals(View.VISIBLE, home.deleteDevice.visibility)
    }

    @Test
    fun setsThePushInterval() {
        cloud.accounts.create(owner, password)
        val device = camera()
        signIn(owner)
        val activity = openSettings("CAM0001")
        activity.settingsShown().messagePushRel.performClick()
        activity.waitForScreen<MessagePushFragment>()
        val push = activity.binding<FragmentMessagePushBinding>()
        // The stored 5 is shown followed by the minute unit string.
        assertEquals("5" + activity.getString(R.string.hs_setting_minute), push.timeIntervalTV.text.toString())
        push.notifIntervalRel.performClick()
        val interval = open(NotifIntervalActivity::class.java)
        val rows = interval.findViewById<RecyclerView>(R.id.timeIntervalRV)
        // A RecyclerView creates its row views only during layout. Measuring and laying it out by
        // hand at 1080 by 2000 is what lets getChildAt return rows.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 2000)
        // The third row is expected to be the ticked entry for the stored 5 minutes, and tapping
        // the fifth row is expected to store 30.
        assertTrue(rows.getChildAt(2).findViewById<CheckBox>(R.id.intervalCB).isChecked)
        rows.getChildAt(4).findViewById<View>(R.id.itemLin).performClick()
        waitFor("the device to store it") { device.config.getAsJsonObject("messagePush").get("notificationInterval").asInt == 30 }
    }

    @Test
    fun changesTheRecordingMode() {
        cloud.accounts.create(owner, password)
        val device = camera()
        signIn(owner)
        val activity = openSettings("CAM0001")
        val home = activity.settingsShown()
        // videoRecordingType 0 shows as all-day video on the home row and ticks the all-day option
        // on the mode screen.
        assertEquals(activity.getString(R.string.hs_AllDayVideo), home.recordingSettingTv.text.toString())
        home.sdStorageRl.performClick()
        val card = open(RecordSettingActivity::class.java)
        card.findViewById<View>(R.id.recordModeRel).performClick()
        val modes = open(RecordTypeSettingActivity::class.java)
        assertTrue(modes.findViewById<CheckBox>(R.id.allDayCB).isChecked)
        // Choosing event recording must write EVENT_RECORD's value into storageSettings. The event
        // tick is awaited separately after the stored value.
        modes.findViewById<View>(R.id.eventRecordRel).performClick()
        waitFor("the device to store it") {
            device.config.getAsJsonObject("storageSettings").getAsJsonObject("recordingSettings").get("videoRecordingType").asInt == RecordTypeConfigEnu.EVENT_RECORD.value
        }
        waitFor("the event option") { modes.findViewById<CheckBox>(R.id.eventRecordCB).isChecked }
    }

    /** Opens the sound list from the alarm screen of the signed-in owner's camera, once it shows [shown]. */
    private fun openAlarmSounds(shown: String): SoundSelectActivity {
        // Expects the owner account and a camera with a cameraAlarm config to exist already. The
        // alarm row showing the given sound name is the load signal before the sound list is
        // opened.
        signIn(owner)
        val activity = openSettings("CAM0001")
        activity.settingsShown().deviceAlarmRel.performClick()
        activity.waitForScreen<HsDeviceAlarmSettingFragment>()
        val alarm = activity.binding<FragmentDeviceAlarmSettingBinding>()
        waitFor("the alarm sound") { alarm.soundSelectTv.text.toString() == shown }
        alarm.soundSelectRel.performClick()
        return open(SoundSelectActivity::class.java)
    }

    @Test
    fun picksTheAlarmSound() {
        cloud.accounts.create(owner, password)
        val device = camera()
        // Built-in sounds come from alarmSounds. alarmSoundType 0 with linkageAlarmSound 0 selects
        // the first of them, Siren, which is what the alarm row must show.
        device.config.add("cameraAlarm", json("""{"alarmEnable":1,"alarmSounds":["Siren","Dog","Bell"],
            "detectionAlarm":[{"eventType":0,"messagePushType":255,"isSoundAlarm":1,"lightingAlarm":0,"alarmSoundType":0,"linkageAlarmSound":0}]}"""))
        // One sound of the device's own. The custom list reaching one item marks that it has been
        // fetched.
        device.customAlarms.add(json("""{"dav_id":7,"name":"My voice","url":"x"}"""))
        val sounds = openAlarmSounds("Siren")
        val system = sounds.findViewById<RecyclerView>(R.id.systemSoundsRV)
        val custom = sounds.findViewById<RecyclerView>(R.id.customSoundsRV)
        waitFor("the device's own sounds") { custom.adapter?.itemCount == 1 }
        system.measure(0, 0)
        system.layout(0, 0, 1080, 2000)
        // Tapping the third built-in row, Bell, stores its position 2 as linkageAlarmSound.
        system.getChildAt(2).findViewById<View>(R.id.itemLin).performClick()
        waitFor("the device to store it") {
            device.config.getAsJsonObject("cameraAlarm").getAsJsonArray("detectionAlarm")[0].asJsonObject.get("linkageAlarmSound").asInt == 2
        }
    }

    @Test
    fun recordsUsesRenamesAndDeletesTheDevicesOwnSounds() {
        cloud.accounts.create(owner, password)
        val device = camera()
        device.config.add("cameraAlarm", json("""{"alarmEnable":1,"alarmSounds":["Siren"],
            "detectionAlarm":[{"eventType":0,"messagePushType":255,"isSoundAlarm":1,"lightingAlarm":0,"alarmSoundType":0,"linkageAlarmSound":0}]}"""))
        device.customAlarms.add(json("""{"dav_id":8,"name":"Dog","url":"y"}"""))
        // Re-reads the first detection entry on each call, so every poll sees the latest stored
        // config.
        fun alarm() = device.config.getAsJsonObject("cameraAlarm").getAsJsonArray("detectionAlarm")[0].asJsonObject
        // Recording needs the microphone permission granted before the record screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // the microphone: a tone at 8 kHz, 16-bit, delivered as fast as it is spoken
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // At 8000 samples per second and 2 bytes each, 16 bytes span one millisecond. Sleeping
            // sizeInBytes / 16 ms therefore hands out data no faster than real time; e.g. 3200
            // bytes take 200 ms.
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(sizeInBytes / 16L)
                // Even (low) bytes are 0 and odd (high) bytes are +40 or -40, flipping every 20
                // bytes. That is every 10 samples, a square wave repeating every 20 samples, i.e.
                // 400 Hz at 8 kHz.
                for (i in 0 until sizeInBytes) audioData[offsetInBytes + i] = if (i % 2 == 1) (if (i % 40 < 20) 40 else -40) else 0
                return sizeInBytes
            }
        })
        signIn(owner)
        val activity = openSettings("CAM0001")
        activity.settingsShown().deviceAlarmRel.performClick()
        activity.waitForScreen<HsDeviceAlarmSettingFragment>()
        val alarmSettings = activity.binding<FragmentDeviceAlarmSettingBinding>()
        waitFor("the alarm sound") { alarmSettings.soundSelectTv.text.toString() == "Siren" }
        alarmSettings.soundSelectRel.performClick()
        val sounds = open(SoundSelectActivity::class.java)
        val custom = sounds.findViewById<RecyclerView>(R.id.customSoundsRV)
        // Measures and lays out again on each call, so rows added or removed since the last call
        // exist as children before one is picked.
        fun row(index: Int): View {
            custom.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            custom.layout(0, 0, 1080, 2000)
            return custom.getChildAt(index)
        }
        waitFor("the device's own sounds") { custom.adapter?.itemCount == 1 }

        // a sound recorded for 2.5 s, saved under a name, is uploaded for this device and listed
        sounds.findViewById<View>(R.id.addCustomAlarmRL).performClick()
        // The request is kept because the record screen's result is delivered back to the sound
        // list by hand below; Robolectric does not pass results between activities on its own.
        val request = shadowOf(sounds).peekNextStartedActivityForResult().intent
        val record = open(HsCustomAlarmRecordActivity::class.java)
        val button = record.findViewById<View>(R.id.recordBtn)
        // A long press starts recording and the ACTION_UP after the wait stops it.
        button.performLongClick()
        Thread.sleep(2500) // the screen times the recording by the wall clock
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idle()
        // The title's right-hand action asks for a name in an EditInputDialog before anything is
        // saved.
        record.findViewById<View>(R.id.titleRightText).performClick()
        idle()
        val name = record.supportFragmentManager.fragments.filterIsInstance<EditInputDialog>().single().requireView()
        name.findViewById<TextView>(R.id.tv_edit).text = "Gate chime"
        name.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor("the sound saved") { record.isFinishing }
        val recorded = device.customAlarms.single { it.get("name").asString == "Gate chime" }
        // 2.5 s of input at 16 bytes per ms is about 40000 bytes. The uploaded file, fetched from
        // its stored URL, must exceed 16000 bytes, so a recording cut short fails here.
        assertTrue(java.net.URL(recorded.get("url").asString).readBytes().size > 16000)
        // Passes the record screen's result code and intent to the sound list, which then lists
        // two sounds of the device's own.
        shadowOf(sounds).receiveResult(request, shadowOf(record).resultCode, shadowOf(record).resultIntent)
        waitFor("the recorded sound listed") { custom.adapter?.itemCount == 2 }

        // the sound is handed to the device first, then stored as its alarm
        row(1).findViewById<View>(R.id.content_container).performClick()
        // A sound of the device's own is stored with alarmSoundType 1 and its dav_id as
        // linkageAlarmSound. A built-in sound uses type 0 and its list position.
        waitFor("the recorded sound as the alarm") { alarm().get("linkageAlarmSound").asInt == recorded.get("dav_id").asInt && alarm().get("alarmSoundType").asInt == 1 }
        // The device must also have received a custom-audio command whose data URL matches the
        // uploaded file.
        assertTrue(synchronized(device.commands) { device.commands.any { it.get("action").asInt == HsDeviceAction.CONFIG_CUSTOMAUDIO
            && it.getAsJsonObject("data").get("url").asString == recorded.get("url").asString } })
        waitFor("the sound in use ticked") { row(1).findViewById<CheckBox>(R.id.cb).isChecked }
        // The sound in use offers no delete action.
        assertEquals(View.GONE, row(1).findViewById<View>(R.id.delete_tv).visibility)

        // Row 0 is the older Dog sound with dav_id 8, and the recorded sound is row 1, so renaming
        // and deleting affect only Dog.
        row(0).findViewById<View>(R.id.rename_tv).performClick()
        idle()
        val rename = sounds.supportFragmentManager.fragments.filterIsInstance<EditInputDialog>().single().requireView()
        rename.findViewById<TextView>(R.id.tv_edit).text = "Bark"
        rename.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor("the new name") { device.customAlarms.any { it.get("name").asString == "Bark" } }

        row(0).findViewById<View>(R.id.delete_tv).performClick()
        // Only the recorded sound remains on the device, and the list shrinks to match.
        waitFor("the sound deleted") { device.customAlarms.size == 1 }
        waitFor("the list without it") { custom.adapter?.itemCount == 1 }
    }

    @Test
    fun setsAnIntelligentDetectionEventItsSensitivityAndArea() {
        cloud.accounts.create(owner, password)
        val device = camera()
        device.info.add("capability", json("""{"supportedRecordingTypes":9}"""))
        // Two detection events: the first is off, at sensitivity 0, with area config allowed and a
        // partial area; the second is already on. get("list") stores the array itself under
        // intelligentDetection.
        device.config.add("intelligentDetection", json("""{"list":[
            {"messagePushType":1,"isSupportAreaConfig":1,"cameraConfig":[{"camLensIndex":0,"detectionStatus":0,
                "detectionSensitivity":0,"areaHightWidth":"4:4","detectionArea":[1,0,0,0]}]},
            {"messagePushType":3,"cameraConfig":[{"camLensIndex":0,"detectionStatus":1,"detectionSensitivity":1}]}]}""").get("list"))
        fun detection(index: Int) = device.config.getAsJsonArray("intelligentDetection")[index].asJsonObject
            .getAsJsonArray("cameraConfig")[0].asJsonObject
        signIn(owner)
        val activity = openSettings("CAM0001")
        activity.settingsShown().motionDetectionRel.performClick()
        activity.waitForScreen<IntelligentDetectionFragment>()
        val events = activity.binding<FragmentHsIntelligentDetectionBinding>().detectingEventList
        // Runs pending work first so the adapter holds both events before the list is measured and
        // laid out.
        idle()
        events.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        events.layout(0, 0, 1080, 2000)
        fun row(index: Int) = events.getChildAt(index)
        assertEquals(2, events.adapter!!.itemCount)
        // Each event's state text follows its first camera entry's detectionStatus: 0 shows
        // disabled and 1 enabled.
        assertEquals(app.getString(R.string.hs_disabled), row(0).findViewById<TextView>(R.id.eventStateTv).text.toString())
        assertEquals(app.getString(R.string.hs_enabled), row(1).findViewById<TextView>(R.id.eventStateTv).text.toString())

        row(0).findViewById<View>(R.id.eventRoot).performClick()
        val motion = open(IntelligentDetectionActivity::class.java)
        assertEquals(app.getString(R.string.hs_event_type_picture_changes), motion.findViewById<TextView>(R.id.intelligentCamera1type).text.toString())
        motion.findViewById<Switch>(R.id.intelligentCamera1Sth).isChecked = true
        waitFor("motion detection on") { detection(0).get("detectionStatus").asInt == 1 }
        // Turning the first event on must leave the second event's stored status of 1 untouched.
        assertEquals(1, detection(1).get("detectionStatus").asInt)
        // The sensitivity row appears only once detection is on. The area row reads as partial
        // because the stored area does not cover the whole picture.
        waitFor("the sensitivity row") { motion.findViewById<View>(R.id.intelligentCamera1SenView).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.hs_AreaPart), motion.findViewById<TextView>(R.id.intelligentCamera1Area).text.toString())

        motion.findViewById<View>(R.id.intelligentCamera1SenView).performClick()
        idle()
        motion.supportFragmentManager.fragments.filterIsInstance<DetectionSensitivityDialog>().single()
            .requireView().findViewById<View>(R.id.sensitivitySenior).performClick()
        // The senior option stores detectionSensitivity 2, which the row then shows as High.
        waitFor("the high sensitivity") { detection(0).get("detectionSensitivity").asInt == 2 }
        waitFor("the high sensitivity shown") { motion.findViewById<TextView>(R.id.intelligentCamera1Sen).text.toString() == app.getString(R.string.hs_High) }

        // an area saved empty asks first, then covers the whole picture
        motion.findViewById<View>(R.id.intelligentCamera1AreaView).performClick()
        val area = open(DetectionAreaActivity::class.java)
        area.findViewById<View>(R.id.detectionAreaSelectClear).performClick()
        area.findViewById<View>(R.id.titleRightText).performClick()
        // Saving a cleared area first asks for confirmation, so the stored [1,0,0,0] is still
        // unchanged at this point. Confirming stores 15 in each of the four entries.
        assertEquals(listOf(1, 0, 0, 0), detection(0).getAsJsonArray("detectionArea").map { it.asInt })
        area.confirmDialog()
        waitFor("the whole area") { detection(0).getAsJsonArray("detectionArea").map { it.asInt } == listOf(15, 15, 15, 15) }
    }

    @Test
    fun savesAnEditedRecordingPeriodAgainAfterTheDeviceRefusedIt() {
        cloud.accounts.create(owner, password)
        val device = camera()
        device.config.add("storageSettings", json("""{"recordingSettings":{"recordingStatus":1,"videoRecordingType":2,
            "recordingSchedule":[{"weekDays":1,"startTime":3600,"endTime":7200},{"weekDays":2,"startTime":36000,"endTime":43200}]}}"""))
        // Start times of the stored periods, in order. The schedule begins as [3600, 36000], for
        // weekday 1 from 3600 to 7200 and weekday 2 from 36000 to 43200.
        fun starts() = device.config.getAsJsonObject("storageSettings").getAsJsonObject("recordingSettings")
            .getAsJsonArray("recordingSchedule").map { it.asJsonObject.get("startTime").asInt }
        signIn(owner)
        openSettings("CAM0001").settingsShown().sdStorageRl.performClick()
        open(RecordSettingActivity::class.java).findViewById<View>(R.id.recordModeRel).performClick()
        val periods = open(RecordTypeSettingActivity::class.java).findViewById<RecyclerView>(R.id.timeScheduleRV)
        periods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        periods.layout(0, 0, 1080, 2000)
        // Opens the first period, weekday 1 starting at 3600, for editing without changing it.
        periods.getChildAt(0).findViewById<View>(R.id.clContent).performClick()
        val period = open(com.xc.sv360.devicesetting.storage.AddRecordTimeActivity::class.java)
        idle()
        // Going offline after the edit screen has loaded makes the first save fail with a toast,
        // and the screen stays open.
        device.online = false
        period.findViewById<View>(R.id.titleRightText).performClick()
        waitFor("the refusal") { toast() != null }
        device.online = true
        period.findViewById<View>(R.id.titleRightText).performClick()
        waitFor("the period saved") { period.isFinishing }
        // Once the device is back, the second save finishes the screen. The starts come out as
        // [36000, 3600]: the untouched period first, then the resaved one after it.
        assertEquals(listOf(36000, 3600), starts())
    }

    @Test
    fun pushOptionsComeBackWhenPushIsSwitchedOnAgain() {
        cloud.accounts.create(owner, password)
        val device = camera()
        signIn(owner)
        val activity = openSettings("CAM0001")
        activity.settingsShown().messagePushRel.performClick()
        activity.waitForScreen<MessagePushFragment>()
        val push = activity.binding<FragmentMessagePushBinding>()
        // Switching off needs confirmation and hides the options. Switching on again needs none,
        // stores 0 and must bring the interval, event-type and accept-push rows back.
        push.notifyEnableSh.isChecked = false
        activity.confirmDialog()
        waitFor("the options hidden") { push.notifEventTypeCV.visibility == View.GONE }
        push.notifyEnableSh.isChecked = true
        waitFor("the device to store it") { device.notificationType == 0 }
        waitFor("the options shown") { push.notifIntervalCV.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, push.notifEventTypeCV.visibility)
        assertEquals(View.VISIBLE, push.acceptPushRel.visibility)
    }

    @Test
    fun aDeviceUsingItsOwnSoundCanGoBackToABuiltInOne() {
        cloud.accounts.create(owner, password)
        val device = camera()
        device.config.add("cameraAlarm", json("""{"alarmEnable":1,"alarmSounds":["Siren","Dog","Bell"],
            "detectionAlarm":[{"eventType":0,"messagePushType":255,"isSoundAlarm":1,"lightingAlarm":0,"alarmSoundType":1,"linkageAlarmSound":7}]}"""))
        device.customAlarms.add(json("""{"dav_id":7,"name":"My voice","url":"x"}"""))
        val sounds = openAlarmSounds("My voice")
        val system = sounds.findViewById<RecyclerView>(R.id.systemSoundsRV)
        assertEquals(3, system.adapter?.itemCount)
        system.measure(0, 0)
        system.layout(0, 0, 1080, 2000)
        // Tapping the second built-in row, Dog, must switch alarmSoundType back to 0 and store
        // position 1.
        system.getChildAt(1).findViewById<View>(R.id.itemLin).performClick()
        waitFor("the device to store it") {
            device.config.getAsJsonObject("cameraAlarm").getAsJsonArray("detectionAlarm")[0].asJsonObject
                .let { it.get("alarmSoundType").asInt == 0 && it.get("linkageAlarmSound").asInt == 1 }
        }
    }

    @Test
    fun theAreaScreenStopsItsLiveStreamInTheBackgroundAndStartsItOnReturn() {
        cloud.accounts.create(owner, password)
        val device = camera()
        signIn(owner)
        // Opens the area screen straight through its jump helper, and the controller leaves the
        // lifecycle steps to the test.
        ActivityJumpUtil.startAreaSettingActivity(0, "CAM0001", 1, -1)
        val area = openController(DetectionAreaActivity::class.java)
        val playButton = area.get().findViewById<View>(R.id.ivCenterMain)
        // The centre play button is hidden while a live picture is shown. liveStreams counts
        // streams opened on the simulated camera, so going from 1 to 2 proves the return opened a
        // new stream.
        waitFor("the live picture") { playButton.visibility == View.GONE && device.liveStreams() == 1 }
        area.pause().stop()
        waitFor("the stream stopped") { playButton.visibility == View.VISIBLE }
        area.start().resume()
        waitFor("the live picture again") { playButton.visibility == View.GONE && device.liveStreams() == 2 }
        area.pause().stop()
        waitFor("the stream stopped") { playButton.visibility == View.VISIBLE }
        // left again before its delayed start: nothing starts in the background
        area.start().resume().pause().stop()
        // Advancing 600 ms after the quick start-and-leave checks that the start delayed after
        // resume never ran: the play button stays visible.
        idle(600)
        assertEquals(View.VISIBLE, playButton.visibility)
        area.destroy()
    }
}
