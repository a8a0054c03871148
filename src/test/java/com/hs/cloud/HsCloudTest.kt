/*
 * Drives the cloud-video, alarm-message and system-message screens under Robolectric against the
 * `cloud` of AppTestBase, after signedIn has opened a real session for one account. Each test
 * seeds `cloud` with a camera, alarms dated by today, paid orders or system messages. It then
 * opens a screen through an ActivityJumpUtil route and open, and taps views reached through
 * fragment, laidOut and the row helpers. Results are awaited with waitFor and idle on the main
 * looper. They are checked both on screen and on the server through LongSeHttp queries such as
 * serverAlarms and unreadSystemMessages.
 */
package com.hs.cloud

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aliyun.iot.ilop.herospeed.HSApplication
import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache
import com.google.gson.JsonObject
import com.haibin.calendarview.CalendarView
import com.hs.cloud.cloudvideo.HsCloudVideoActivity
import com.hs.cloud.cloudvideo.HsCloudVideoListAdapter
import com.hs.cloud.cloudvideo.HsCloudVideoListFragment
import com.hs.cloud.cloudvideo.HsCloudVideoPlayFragment
import com.hs.cloud.databinding.ItemCloudVideoListBinding
import com.hs.cloud.databinding.ItemDeviceMessageListBinding
import com.hs.cloud.databinding.ItemSystemMessageListBinding
import com.hs.cloud.message.HsDeviceMessageActivity
import com.hs.cloud.message.HsDeviceMessageDetailFragment
import com.hs.cloud.message.HsDeviceMessageListAdapter
import com.hs.cloud.message.HsDeviceMessageListFragment
import com.hs.cloud.message.HsSystemMessageActivity
import com.hs.cloud.message.HsSystemMessageDetailFragment
import com.hs.cloud.message.HsSystemMessageListAdapter
import com.hs.cloud.message.HsSystemMessageListFragment
import com.hs.http.LongSeHttp
import com.hs.smart.bean.HsUserInfo
import com.hs.smart.bean.param.LongSeLoginParam
import com.hs.smart.dialog.HsCalendarDialog
import com.hs.smart.dialog.HsGetServiceFreeDialogV3
import com.hs.smart.dialog.HsSnapshotDialog
import com.hs.smart.dialog.HsToastDialog
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.FileUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.HsStringCache
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MD5Util
import com.hs.smart.util.SPUtils
import com.hs.smart.view.HsBottomMenuDialog
import com.hs.smart.view.HsCommonDialog
import com.xc.sv360.AppTestBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Cloud recordings, alarm messages and system messages, opened from their routes against the
 * stand-in cloud.
 */
class HsCloudTest : AppTestBase() {
    private val app get() = ApplicationProvider.getApplicationContext<HSApplication>()
    /**
     * The one account of every test: created in signedIn, used for the login and as owner of each
     * camera and system message.
     */
    private val user = "ann@mail.example"

    @Before
    fun signedIn() {
        HsStringCache.getInstance().addCache("is_agrees_server", "true")
        LongSeHttp.resetHttp()
        app.init()
        // Clears SPUtils' static sInstance through reflection, so an instance left by an earlier
        // test in the same process is not reused.
        SPUtils::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        cloud.accounts.create(user, "Secret123")
        // An empty HsUserInfo is in place while the login request runs; the one carrying the
        // session is built from the response below.
        LoginHandler.setMyUserInfo(HsUserInfo())
        val result = runBlocking {
            LongSeHttp.longSeLogin(LongSeLoginParam(user, MD5Util.getMD5Encoding("Secret123"), "test")).await()
        }.data!!
        LoginHandler.setMyUserInfo(HsUserInfo().apply {
            userId = result.user_id
            userName = result.user_name
            sessionId = result.session_id
            sessionName = result.session_name
            account = user
        })
        // Later requests go to the server the login response names, so its address and port are
        // cached synchronously before any test step.
        StringCache.getInstance().addCacheSync("http_req_server_ip", result.user_server_ip)
        StringCache.getInstance().addCacheSync("http_req_server_port", result.user_server_port)
    }

    /**
     * Runs the main-looper tasks due now, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The screens' own delays run on the main looper's clock, which moves on with real time here. */
    private fun waitFor(what: String, condition: () -> Boolean) = waitFor(what, Duration.ofMillis(20), condition = condition)

    /** A camera of the account, in the device cache as the home screen leaves it. */
    private fun camera(id: String, name: String, vararg fields: Pair<String, Int>) {
        // The device is added under user with a name and a model. A supportedRecordingTypes pair
        // is nested in a capability object; any other pair goes on the top level, e.g.
        // "can_use_cloud_storage" to 1 becomes a top-level property.
        cloud.devices.add(user, id, JsonObject().apply {
            addProperty("name", name)
            addProperty("device_model", "IPC_1")
            for ((key, value) in fields) {
                if (key == "supportedRecordingTypes") add("capability", JsonObject().apply { addProperty(key, value) }) else addProperty(key, value)
            }
        })
        // Each call fetches the account's whole device list again (first page, up to 200) and
        // hands it to HsDeviceCaches, so cameras added earlier stay listed.
        HsDeviceCaches.updateDeviceList(runBlocking { LongSeHttp.getDeviceListV2(1, 200).await() }.data!!)
    }

    /** Epoch seconds of today at the given local hour and minute. */
    private fun today(hour: Int, minute: Int = 0, daysBack: Int = 0) = Calendar.getInstance().run {
        // The day is moved back first, then hour, minute and second are set. Milliseconds are left
        // as they are, and the integer division drops them, e.g. today(11, 0, daysBack = 1) is
        // yesterday 11:00:00 in epoch seconds.
        add(Calendar.DAY_OF_MONTH, -daysBack)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        timeInMillis / 1000
    }

    private fun <A : Activity> open(type: Class<A>): A {
        // Takes the intent of the last started activity from the shadow application, so a route
        // must have been started just before.
        val intent = shadowOf(app).nextStartedActivity
        // A route that started some other screen fails here rather than later in the test.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * The lists are not laid out here until asked. A fixed 1080 by 4000 pixel measure and layout
     * gives the visible rows view holders, so findViewHolderForAdapterPosition can find them.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** The screen the activity's navigation shows now. */
    private inline fun <reified F> FragmentActivity.fragment(): F =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as F

    @Test
    fun deviceMessagesOfTheDayNewestFirstUnderHourTitles() {
        camera("DEV1", "Front door")
        cloud.messages.addAlarm("DEV1", null, 3, today(9, 5))
        cloud.messages.addAlarm("DEV1", null, 1, today(10, 40))
        cloud.messages.addAlarm("DEV1", null, 3, today(10, 2))
        cloud.messages.addAlarm("DEV1", null, 3, today(11, 0, daysBack = 1))
        val activity = openMessages()
        val adapter = activity.messageList()
        // Five items: two hour titles and today's three alarms.
        waitFor("the messages") { adapter.currentList.size == 5 }
        // Hour titles carry no seconds, while alarm rows show HH:mm:ss. Within each hour the list
        // runs newest first: the 10 o'clock title, 10:40, 10:02, then the 9 o'clock title and
        // 09:05.
        assertEquals(listOf("10:00", "10:40:00", "10:02:00", "9:00", "09:05:00"), adapter.currentList.map { it.alarmTimeFormat })
        // The screen is titled with the camera's name from the device cache.
        assertEquals("Front door", activity.title.toString())
    }

    @Test
    fun messageDetailShowsTheAlarmAndItsPicture() {
        camera("DEV1", "Front door")
        // The raw bytes of a drawable serve as the alarm picture, so the file saved to the album
        // can be compared byte for byte.
        val picture = app.resources.openRawResource(R.drawable.ic_event_all).readBytes()
        val time = today(8, 30)
        cloud.messages.addAlarm("DEV1", null, 3, time, picture)
        val activity = openMessages()
        // Two items: the hour title and the alarm.
        waitFor("the message") { activity.messageList().currentList.size == 2 }
        // Position 0 is the hour title, so the alarm row is at adapter position 1.
        activity.messageRow(1).cvContent.performClick()
        idle()
        val detail = activity.fragment<HsDeviceMessageDetailFragment>().mViewBinding!!
        assertEquals("Person detected", detail.tvEventType.text.toString())
        assertEquals("Device:Front door", detail.tvDeviceName.text.toString())
        // The expected date uses the default time zone, the same zone today builds its seconds in.
        assertEquals("Time:" + SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(time * 1000)), detail.tvDate.text.toString())
        // No recording (the device has no cloud service): the button stays off.
        assertFalse(detail.btnViewRecord.isEnabled)
        detail.image.performClick()
        val photo = open(HsPhotoViewActivity::class.java)
        // The photo viewer receives a path under the cloud's files URL.
        assertTrue(photo.mImagePath!!.startsWith(cloud.url() + "/files/"))
        detail.tvDownload.performClick()
        val pictures = File(FileUtils.getDeviceInnerPictureDir(LoginHandler.getUserId(), "DEV1"))
        // Waits until some file in the device's picture folder has the same bytes as the alarm
        // picture.
        waitFor("the picture in the album") { pictures.listFiles()!!.any { it.readBytes().contentEquals(picture) } }
        waitFor("the saved-picture dialog") { activity.dialogs().any { it is HsSnapshotDialog } }
    }

    @Test
    fun messagesAreDeletedBySwipeOrBySelectingAll() {
        camera("DEV1", "Front door")
        // Three alarms at 7:01, 7:02 and 7:03 give four items with their hour title.
        for (minute in 1..3) cloud.messages.addAlarm("DEV1", null, 3, today(7, minute))
        val activity = openMessages()
        waitFor("the messages") { activity.messageList().currentList.size == 4 }
        // The delete icon of the first alarm row removes that one alarm.
        activity.messageRow(1).ivDelete.performClick()
        waitFor("one message fewer") { activity.messageList().currentList.size == 3 }
        // The server is asked directly: two of the three alarms remain.
        assertEquals(2, serverAlarms("DEV1"))
        // Edit mode, then select-all, marks the two remaining alarms for one delete.
        shadowOf(activity).clickMenuItem(R.id.menu_edit)
        idle()
        activity.mViewBinding!!.cbSelectAll.apply { isPressed = true }.performClick()
        idle()
        val list = activity.fragment<HsDeviceMessageListFragment>().mViewBinding!!
        assertTrue(list.btnDelete.isEnabled)
        list.btnDelete.performClick()
        // The empty view shows once nothing is left; the server count below confirms the delete
        // reached the cloud.
        waitFor("the empty list") { list.tvEmpty.visibility == View.VISIBLE }
        assertEquals(0, serverAlarms("DEV1"))
    }

    @Test
    fun eventTypeAndDayFilterTheMessages() {
        // With this capability value the event-type menu is expected to offer three entries.
        camera("DEV1", "Front door", "supportedRecordingTypes" to 9)
        cloud.messages.addAlarm("DEV1", null, 1, today(6))
        cloud.messages.addAlarm("DEV1", null, 3, today(7))
        cloud.messages.addAlarm("DEV1", null, 3, today(7, daysBack = 1))
        val activity = openMessages()
        waitFor("the messages") { activity.messageList().currentList.size == 4 }
        val list = activity.fragment<HsDeviceMessageListFragment>()
        // Opens the event-type menu, a HsBottomMenuDialog that typeRow reads.
        list.mViewBinding!!.ivEventType.performClick()
        idle()
        val types = activity.fragment<HsDeviceMessageListFragment>().mEventTypeAdapter
        // Labels come from the view model's menu list, one per adapter item.
        assertEquals(listOf("All events", "Motion detected", "Person detected"), (0 until types.itemCount).map { list.mViewModel.mEventTypeMenuList[it].eventDes })
        // Row 2 of the menu, Person detected.
        typeRow(activity, 2).performClick()
        // Only the hour title (type null) and the type "3" alarm at 7:00 remain; the type 1 alarm
        // at 6:00 drops out.
        waitFor("the people only") { activity.messageList().currentList.map { it.type } == listOf(null, "3") }
        // Yesterday holds one alarm, so its list is a title plus that row, dated 7:00 a day back.
        pickDay(activity, daysBack = 1)
        waitFor("yesterday's") { activity.messageList().currentList.size == 2 && activity.messageList().currentList[1].alarmTime == today(7, daysBack = 1).toInt() }
    }

    @Test
    fun systemMessageDetailMarksItRead() {
        camera("DEV1", "Front door")
        // A battery level of 15 in the device's extended info is the figure the battery message's
        // help text quotes below.
        cloud.devices.get("DEV1").info.add("device_info_extend", JsonObject().apply { addProperty("battery_level", 15) })
        cloud.messages.addSystemMessage(user, "3", "DEV1")
        val friend = "bob@mail.example"
        cloud.accounts.create(friend, "Secret123")
        cloud.devices.add(friend, "DEV2", JsonObject().apply { addProperty("name", "Garden") })
        // Sharing DEV2 from another account is expected to give the user a second system message;
        // with the DEV1 message the list reports three items.
        cloud.shares.share("DEV2", user)
        ActivityJumpUtil.startSystemMessageListActivity(null)
        val activity = open(HsSystemMessageActivity::class.java)
        val list = activity.fragment<HsSystemMessageListFragment>().mViewBinding!!.recyclerView
        waitFor("the messages") { list.adapter!!.itemCount == 3 }
        val row = systemRow(list, 1)
        assertEquals("A friend shared a device with you", row.tvType.text.toString())
        // The shared-device message is unread before it is opened.
        assertEquals(View.VISIBLE, row.ivUnread.visibility)
        row.cvContent.performClick()
        idle()
        assertEquals("Message details", activity.title.toString())
        val detail = activity.fragment<HsSystemMessageDetailFragment>().mViewBinding!!
        assertEquals("A friend shared a device with you", detail.tvEventType.text.toString())
        // The shared device's name is marked (Shared), and the detail names the account that
        // shared it.
        assertEquals("Device：(Shared)Garden", detail.tvDeviceName.text.toString())
        assertEquals("Shared by：$friend", detail.tvShare.text.toString())
        // Opening the detail marks the message read on the server, leaving one of the two unread.
        waitFor("the message read in the cloud") { unreadSystemMessages() == 1 }
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val back = activity.fragment<HsSystemMessageListFragment>().mViewBinding!!.recyclerView
        // Back on the list the opened row no longer shows its unread mark.
        assertEquals(View.INVISIBLE, systemRow(back, 1).ivUnread.visibility)
        systemRow(back, 2).cvContent.performClick()
        idle()
        // The second message is the battery one, and its help text quotes the 15% set above.
        assertEquals("The battery is low (15%). Please charge the device.",
            activity.fragment<HsSystemMessageDetailFragment>().mViewBinding!!.tvHelpContent.text.toString())
    }

    @Test
    fun systemMessagesAreMarkedReadOrDeletedInEditMode() {
        // Two system messages, of types "3" and "4", tied to no device.
        cloud.messages.addSystemMessage(user, "3", null)
        cloud.messages.addSystemMessage(user, "4", null)
        ActivityJumpUtil.startSystemMessageListActivity(null)
        val activity = open(HsSystemMessageActivity::class.java)
        val binding = activity.fragment<HsSystemMessageListFragment>().mViewBinding!!
        waitFor("the messages") { binding.recyclerView.adapter!!.itemCount == 3 }
        shadowOf(activity).clickMenuItem(R.id.menu_edit)
        idle()
        assertEquals(View.VISIBLE, binding.systemMessageCtrl.visibility)
        // Nothing is selected yet, so Read stays disabled.
        assertFalse(binding.btnRead.isEnabled)
        // In edit mode a row click selects the row instead of opening it, which enables Read.
        systemRow(binding.recyclerView, 1).cvContent.performClick()
        assertTrue(binding.btnRead.isEnabled)
        binding.btnRead.performClick()
        // the screen clears its selection once the read is back, so select all after that
        waitFor("one read") { unreadSystemMessages() == 1 && (binding.recyclerView.adapter as HsSystemMessageListAdapter).checkedList.isEmpty() }
        activity.mViewBinding!!.cbSelectAll.performClick()
        idle()
        binding.btnDelete.performClick()
        idle()
        // Delete asks for confirmation in an HsCommonDialog, answered with OK.
        clickDialogButton(activity, "OK")
        waitFor("the empty list") { binding.tvEmpty.visibility == View.VISIBLE }
        // The server's first page of 20 system messages is empty after the delete.
        assertEquals(0, runBlocking { LongSeHttp.getSystemMessageList(1, 20).await() }.data!!.list!!.size)
    }

    @Test
    fun cloudVideosOfADeviceWithCloudServiceByHourAndDay() {
        camera("DEV1", "Front door")
        cloud.messages.addAlarm("DEV1", null, 3, today(5))
        // Creating and paying an order gives DEV1 cloud service. Only alarms added after this
        // point get recordings.
        cloud.orders.pay(cloud.orders.create(user, "DEV1", null, 30))
        cloud.messages.addAlarm("DEV1", null, 3, today(9, 10))
        cloud.messages.addAlarm("DEV1", null, 1, today(9, 20))
        // Added after the service although dated yesterday, so it has a recording and shows on
        // yesterday's list.
        cloud.messages.addAlarm("DEV1", null, 3, today(6, daysBack = 1))
        val activity = openCloudVideos()
        val list = activity.fragment<HsCloudVideoListFragment>().mViewBinding!!
        val adapter = list.recyclerView.adapter as HsCloudVideoListAdapter
        // The 5 o'clock alarm came before the service: it has no recording.
        waitFor("the videos") { adapter.itemCount == 3 }
        // Hour title, then newest first: 9:20, the type 1 alarm, then 9:10.
        assertEquals(listOf("9:00", "09:20:00", "09:10:00"), adapter.differ.currentList.map { it.alarmTimeFormat })
        val calendar = calendarView(activity)
        val today = Calendar.getInstance()
        // A day with recordings gets the app's main colour as its calendar cell background.
        waitFor("the recorded days") { calendar.cellBackground(today[Calendar.DAY_OF_MONTH]) == app.getColor(R.color.app_main_color) }
        pickDay(activity, daysBack = 1)
        // Yesterday's list is a title plus the 6:00 recording.
        waitFor("yesterday's video") { adapter.itemCount == 2 && adapter.differ.currentList[1].alarmTime == today(6, daysBack = 1).toInt() }
    }

    @Test
    fun aCloudVideoPlaysAndDownloadsIntoTheAlbum() {
        camera("DEV1", "Front door")
        cloud.orders.pay(cloud.orders.create(user, "DEV1", null, 30))
        cloud.messages.addAlarm("DEV1", null, 3, today(9))
        val opened = mutableListOf<DataSource>()
        // Every data source the player opens is recorded. Each one is reported as 1000 ms of media
        // that signals video rendering start 1 ms in.
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            opened += source
            ShadowMediaPlayer.MediaInfo(1000, 0).apply { scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0) }
        }
        val activity = openCloudVideos()
        val play = activity.playTheVideo()
        waitFor("playback") { play.mMainPlayer?.isPlaying() == true && play.mViewModel.playingStatus == 1 }
        // The one message's one video entry holds the playlist address the player is expected to
        // have opened.
        val playlist = play.mViewModel.mOriginalMessageListMD.value!!.single().videoInfo!!.list.single().m3u8_address
        assertTrue(playlist.startsWith(cloud.url() + "/files/"))
        // The player opened exactly that playlist, once.
        assertEquals(listOf(DataSource.toDataSource(playlist)), opened)
        assertEquals("Front door", activity.title.toString())
        play.mViewBinding!!.tvDownload.performClick()
        val videos = File(FileUtils.getDeviceInnerVideoDir(LoginHandler.getUserId(), "DEV1"))
        // The download ends with an HsCommonDialog prompt.
        waitFor("the saved-video prompt") { activity.dialogs().any { it is HsCommonDialog } }
        // The segments of the playlist, joined: an MPEG transport stream.
        val saved = videos.listFiles()!!.single()
        // The saved file must be a whole number of 188-byte packets and begin with byte 0x47, as a
        // transport stream does.
        assertTrue(saved.length() > 0 && saved.length() % 188 == 0L && saved.readBytes()[0].toInt() == 0x47)
        clickDialogButton(activity, "View")
        // View starts the media viewer with the saved file's absolute path in its MEDIA_PATH
        // extra.
        assertEquals(saved.absolutePath, shadowOf(app).nextStartedActivity.getStringExtra("MEDIA_PATH"))
    }

    @Test
    fun aClipRecordedWhileACloudVideoPlaysIsSavedForTheAlbum() {
        camera("DEV1", "Front door")
        cloud.orders.pay(cloud.orders.create(user, "DEV1", null, 30))
        cloud.messages.addAlarm("DEV1", null, 3, today(9))
        // This media has no rendering-start info; playback alone is awaited here.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val activity = openCloudVideos()
        val play = activity.playTheVideo()
        val view = play.mViewBinding!!
        waitFor("playback") { play.mMainPlayer?.isPlaying() == true }
        view.recordBtn.performClick()
        idle()
        // The first tap of the record button starts recording on the player.
        assertTrue(play.mMainPlayer!!.isRecording())
        // Three seconds of main-looper time pass while recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        view.recordBtn.performClick()
        waitFor("the saved-clip tip") { view.tvSnapshotTips.text.toString() == "Recording saved to the album" }
        // The played segment, in the device's video folder that the album lists.
        val clip = File(FileUtils.getDeviceInnerVideoDir(LoginHandler.getUserId(), "DEV1")).listFiles()!!.single()
        // The clip name must end in .mp4, and its bytes pass the same packet checks as a
        // downloaded video.
        assertTrue(clip.name.endsWith(".mp4") && clip.length() % 188 == 0L && clip.readBytes()[0].toInt() == 0x47)
        // The tip's view link opens the clip through the MEDIA_PATH extra.
        view.llSnapshotTips.findViewById<View>(R.id.tvViewSnapshot).performClick()
        assertEquals(clip.absolutePath, shadowOf(app).nextStartedActivity.getStringExtra("MEDIA_PATH"))
    }

    @Test
    fun deletingTheVideoPlayedKeepsItsMessage() {
        camera("DEV1", "Front door")
        cloud.orders.pay(cloud.orders.create(user, "DEV1", null, 30))
        cloud.messages.addAlarm("DEV1", null, 3, today(9))
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val activity = openCloudVideos()
        // The video is deleted from the player screen itself and confirmed with Delete.
        activity.playTheVideo().mViewBinding!!.tvDelete.performClick()
        idle()
        clickDialogButton(activity, "Delete")
        // The as? cast lets the wait go on while the player is still shown;
        // fragment<HsCloudVideoListFragment>() would throw ClassCastException then.
        waitFor("back at the empty list") {
            (activity.fragment<Fragment>() as? HsCloudVideoListFragment)?.mViewBinding?.emptyView?.visibility == View.VISIBLE
        }
        assertEquals(0, runBlocking { LongSeHttp.getCloudVideoItemList("DEV1", null, 0, 0, 1).await() }.data!!.list.size)
        // The alarm message is still on the server after its video is gone.
        assertEquals(1, serverAlarms("DEV1"))
    }

    @Test
    fun selectedCloudVideosAreDeletedAfterConfirming() {
        camera("DEV1", "Front door")
        cloud.orders.pay(cloud.orders.create(user, "DEV1", null, 30))
        for (minute in 1..3) cloud.messages.addAlarm("DEV1", null, 3, today(9, minute))
        val activity = openCloudVideos()
        val list = activity.fragment<HsCloudVideoListFragment>().mViewBinding!!
        waitFor("the videos") { list.recyclerView.adapter!!.itemCount == 4 }
        shadowOf(activity).clickMenuItem(R.id.menu_edit)
        idle()
        // Edit mode retitles the screen.
        assertEquals("Edit", activity.title.toString())
        // Delete stays disabled until something is selected.
        assertFalse(list.btnDelete.isEnabled)
        activity.mViewBinding!!.cbSelectAll.apply { isPressed = true }.performClick()
        idle()
        assertTrue(list.btnDelete.isEnabled)
        list.btnDelete.performClick()
        idle()
        clickDialogButton(activity, "Delete")
        waitFor("the empty list") { list.emptyView.visibility == View.VISIBLE }
        // The server's video list for DEV1 is empty after the confirmed delete.
        assertEquals(0, runBlocking { LongSeHttp.getCloudVideoItemList("DEV1", null, 0, 0, 1).await() }.data!!.list.size)
    }

    @Test
    fun withoutCloudServiceThereAreNoVideosAndTheMessageOffersTheService() {
        // No order is paid for this camera, so it has no cloud service.
        camera("DEV1", "Front door", "can_use_cloud_storage" to 1)
        cloud.messages.addAlarm("DEV1", null, 3, today(9))
        val videos = openCloudVideos()
        val list = videos.fragment<HsCloudVideoListFragment>().mViewBinding!!
        waitFor("the empty list") { list.emptyView.visibility == View.VISIBLE }
        // The messages screen is opened in the same test after the empty videos screen.
        val activity = openMessages()
        waitFor("the message") { activity.messageList().currentList.size == 2 }
        activity.messageRow(1).cvContent.performClick()
        idle()
        val detail = activity.fragment<HsDeviceMessageDetailFragment>()
        // Without service the detail's record button offers activation instead of a recording.
        assertEquals("Activate cloud service", detail.mViewBinding!!.btnViewRecord.text.toString())
        assertEquals(View.VISIBLE, detail.mViewBinding!!.messageCloudFree.visibility)
        detail.mViewBinding!!.btnViewRecord.performClick()
        // The free-service offer is a dialog among the detail fragment's child fragments.
        waitFor("the free cloud offer") { detail.childFragmentManager.fragments.any { it is HsGetServiceFreeDialogV3 } }
    }

    @Test
    fun theMessageDetailDeletesTheMessageItShows() {
        camera("DEV1", "Front door")
        cloud.messages.addAlarm("DEV1", null, 3, today(7, 1))
        cloud.messages.addAlarm("DEV1", null, 3, today(7, 2))
        val activity = openMessages()
        // Three items: the hour title and the two alarms.
        waitFor("the messages") { activity.messageList().currentList.size == 3 }
        // the older message, second of the list
        activity.messageRow(2).cvContent.performClick()
        idle()
        val detail = activity.fragment<HsDeviceMessageDetailFragment>().mViewBinding!!
        deleteInDetail(activity)
        // The first delete leaves one alarm on the server.
        waitFor("the message deleted") { serverAlarms("DEV1") == 1 }
        // the detail now shows the one left, and deleting again deletes that one
        waitFor("the message left") { detail.tvDate.text.toString().endsWith(SimpleDateFormat("HH:mm:ss").format(Date(today(7, 2) * 1000))) }
        // A second delete from the same detail removes the last alarm and returns to the list.
        deleteInDetail(activity)
        waitFor("back at the empty list") {
            (activity.fragment<Fragment>() as? HsDeviceMessageListFragment)?.mViewBinding?.tvEmpty?.visibility == View.VISIBLE
        }
        assertEquals(0, serverAlarms("DEV1"))
    }

    @Test
    fun aCloudVideoPausedByHandStaysPausedWhenTheScreenReturns() {
        camera("DEV1", "Front door")
        cloud.orders.pay(cloud.orders.create(user, "DEV1", null, 30))
        cloud.messages.addAlarm("DEV1", null, 3, today(9))
        ShadowMediaPlayer.setMediaInfoProvider {
            ShadowMediaPlayer.MediaInfo(1000, 0).apply { scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0) }
        }
        // A bare activity is the caller the route starts from; the controller is kept to drive
        // pause and resume.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityJumpUtil.startCloudVideoActivity(home, "DEV1", false, -1)
        val screen = Robolectric.buildActivity(HsCloudVideoActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = screen.get()
        val play = activity.playTheVideo()
        waitFor("playback") { play.mMainPlayer?.isPlaying() == true && play.mViewModel.playingStatus == 1 }
        // Tapping the player's background pauses playback.
        play.mViewBinding!!.playBtnBackground.performClick()
        idle()
        assertFalse(play.mMainPlayer!!.isPlaying())
        // Leaving and returning must not resume a video the user paused, and playingStatus must
        // read 0.
        screen.pause().resume()
        idle()
        assertFalse(play.mMainPlayer!!.isPlaying())
        assertEquals(0, play.mViewModel.playingStatus)
    }

    /** Deletes through the detail's menu: its share button opens a popup whose second item deletes. */
    private fun deleteInDetail(activity: HsDeviceMessageActivity) {
        shadowOf(activity).clickMenuItem(R.id.menu_item_share)
        idle()
        // The popup just shown is taken from the shadow application; its list is laid out so its
        // rows have view holders.
        val menu = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.popRecyclerView).laidOut()
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
    }

    private fun openMessages(): HsDeviceMessageActivity {
        // Routes to DEV1's alarm messages; the intent is then taken by open.
        ActivityJumpUtil.startMessageListActivity("DEV1", "", -1)
        return open(HsDeviceMessageActivity::class.java)
    }

    private fun openCloudVideos(): HsCloudVideoActivity {
        // startCloudVideoActivity is started from an activity, so a bare one is built first.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityJumpUtil.startCloudVideoActivity(home, "DEV1", false, -1)
        return open(HsCloudVideoActivity::class.java)
    }

    /** Opens the one video of the list (its row under the hour title) in the player. */
    private fun HsCloudVideoActivity.playTheVideo(): HsCloudVideoPlayFragment {
        val list = fragment<HsCloudVideoListFragment>().mViewBinding!!.recyclerView
        // Two items, the hour title and the video; the click goes to the root of the bound row at
        // position 1.
        waitFor("the video") { list.adapter!!.itemCount == 2 }
        DataBindingUtil.getBinding<ItemCloudVideoListBinding>(list.laidOut().findViewHolderForAdapterPosition(1)!!.itemView)!!.rootView.performClick()
        idle()
        return fragment<HsCloudVideoPlayFragment>()
    }

    /**
     * The device message list's adapter; its currentList includes the hour title rows.
     */
    private fun HsDeviceMessageActivity.messageList() =
        fragment<HsDeviceMessageListFragment>().mViewBinding!!.recyclerView.adapter as HsDeviceMessageListAdapter

    /**
     * Binding of the row at an adapter position, taken after laying the list out.
     */
    private fun HsDeviceMessageActivity.messageRow(index: Int) = DataBindingUtil.getBinding<ItemDeviceMessageListBinding>(
        fragment<HsDeviceMessageListFragment>().mViewBinding!!.recyclerView.laidOut().findViewHolderForAdapterPosition(index)!!.itemView)!!

    private fun systemRow(list: RecyclerView, index: Int) =
        DataBindingUtil.getBinding<ItemSystemMessageListBinding>(list.laidOut().findViewHolderForAdapterPosition(index)!!.itemView)!!

    /**
     * Counts the alarms the server returns for the device in one query, independent of what the
     * screen shows.
     */
    private fun serverAlarms(deviceId: String) = runBlocking { LongSeHttp.getMessageList(deviceId, null, 0, 0, 1).await() }.data!!.list.size

    /**
     * Counts unread entries among the server's first 20 system messages.
     */
    private fun unreadSystemMessages() = runBlocking { LongSeHttp.getSystemMessageList(1, 20).await() }.data!!.list!!.count { !it.isRead() }

    /**
     * Fragments of the activity plus those of the nav host, so dialogs shown at either level are
     * found. The list also holds the nav host and the screens, so callers filter by type.
     */
    private fun FragmentActivity.dialogs(): List<Fragment> = supportFragmentManager.fragments +
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments

    /** Taps the button of the app's confirm dialog that reads [label]. */
    private fun clickDialogButton(activity: FragmentActivity, label: String) {
        // The newest HsCommonDialog in the activity's manager. single fails unless exactly one
        // touchable TextView reads the label.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<HsCommonDialog>().last()
        dialog.requireView().touchables.filterIsInstance<TextView>().single { it.text.toString() == label }.performClick()
        idle()
    }

    private fun typeRow(activity: FragmentActivity, index: Int): View {
        // Exactly one bottom menu must be showing.
        val menu = activity.dialogs().filterIsInstance<HsBottomMenuDialog>().single()
        return menu.requireView().findViewById<RecyclerView>(R.id.recyclerView).laidOut().findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** The calendar of the list's date, opened by tapping the date if it isn't showing. */
    private fun calendarView(activity: FragmentActivity): CalendarView {
        // Opens the calendar only when none is showing, so pickDay after cellBackground reuses the
        // open one.
        if (activity.dialogs().none { it is HsCalendarDialog }) {
            activity.findViewById<View>(R.id.tvDate).performClick()
            idle()
        }
        return activity.dialogs().filterIsInstance<HsCalendarDialog>().single().requireView().findViewById(R.id.calendarView)
    }

    /** Taps the day [daysBack] days ago in the list's calendar. */
    private fun pickDay(activity: FragmentActivity, daysBack: Int) {
        val calendar = calendarView(activity)
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysBack) }
        // If the day falls in the previous month, e.g. yesterday on the 1st, the calendar is moved
        // back one month first.
        if (day[Calendar.MONTH] != Calendar.getInstance()[Calendar.MONTH]) {
            (calendar.parent as View).rootView.findViewById<View>(R.id.ivPreDay).performClick()
        }
        // The day cell is the single touchable TextView whose text is the day number.
        calendar.touchables.filterIsInstance<TextView>().single { it.text == day[Calendar.DAY_OF_MONTH].toString() }.performClick()
        idle()
    }

    private fun CalendarView.cellBackground(day: Int) =
        (touchables.filterIsInstance<TextView>().single { it.text == day.toString() }.background as? ColorDrawable)?.color

    @Test
    fun theDeleteToastClosesWhenTheUserTurnsThePhoneAndLeavesWithinItsSecond() {
        cloud.messages.addSystemMessage(user, "3", null)
        cloud.messages.addSystemMessage(user, "4", null)
        ActivityJumpUtil.startSystemMessageListActivity(null)
        val screen = Robolectric.buildActivity(HsSystemMessageActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val binding = screen.get().fragment<HsSystemMessageListFragment>().mViewBinding!!
        waitFor("the messages") { binding.recyclerView.adapter!!.itemCount == 3 }
        shadowOf(screen.get()).clickMenuItem(R.id.menu_edit)
        idle()
        systemRow(binding.recyclerView, 1).cvContent.performClick()
        // Deletes the one selected system message, confirmed with OK below.
        binding.btnDelete.performClick()
        idle()
        clickDialogButton(screen.get(), "OK")
        waitFor("the toast") { screen.get().supportFragmentManager.fragments.any { it is HsToastDialog } }

        // The user turns the phone and leaves the app before the toast has closed itself.
        screen.recreate().pause().stop()
        // One second of looper time passes; the toast must then be gone from the recreated
        // activity's fragments.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(screen.get().supportFragmentManager.fragments.any { it is HsToastDialog })
    }
}
