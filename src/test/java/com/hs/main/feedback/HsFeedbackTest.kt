/*
 * Drives the feedback screens end to end under Robolectric. `signIn` logs in through the app's
 * HTTP layer and stores the session. Each test then opens the feedback activity by its ARouter
 * route and clicks through the list, new-order, detail and photo screens, idling the main looper
 * between steps. Cloud orders are made with `createOrder` before `openFeedback`, so the first list
 * load already sees them. `pick` writes a row into the shared media table before answering the
 * picker's result, so the screen finds it by URI. Assertions check both the UI and what the cloud
 * or media table holds afterwards.
 */
package com.hs.main.feedback

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache
import com.hs.http.LongSeHttp
import com.hs.main.MediaScreenTestBase
import com.hs.main.R
import com.hs.main.feedback.record.HsFeedbackListFragment
import com.hs.main.feedback.record.HsFeedbackRecordAdapter
import com.hs.smart.bean.HsUserInfo
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.feedback.HsFeedbackContent
import com.hs.smart.bean.feedback.HsFeedbackOrder
import com.hs.smart.bean.param.LongSeLoginParam
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MD5Util
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Feedback, opened by its route and run against the stand-in cloud: orders with attachments, the
 * conversation with support, replies and ending an order.
 */
class HsFeedbackTest : MediaScreenTestBase() {
    /**
     * The same account is created in the cloud, used to sign in and used again when tests read the
     * cloud's orders back, so all three uses must agree.
     */
    private val account = "feedback@example.com"
    private val password = "Secret123"

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        // Created first so the login below has an account to match.
        cloud.accounts.create(account, password)
        // A user without a session yet: with none, getCookie starts reloading the stored user,
        // which can land after the user set below and drop its session.
        LoginHandler.setMyUserInfo(HsUserInfo())
        // The password is sent as its MD5 encoding. The login result supplies the user id, session
        // and server address stored below.
        val result = runBlocking { LongSeHttp.longSeLogin(LongSeLoginParam(account, MD5Util.getMD5Encoding(password), "test-device")).await() }.data
        // Stored the way the sign-in screen stores it; the app's later requests and `createOrder`
        // take their session from this user.
        LoginHandler.setMyUserInfo(HsUserInfo().apply {
            source = 0
            userId = result.user_id
            this.account = this@HsFeedbackTest.account
            this.password = MD5Util.getMD5Encoding(this@HsFeedbackTest.password)
            sessionId = result.session_id
            sessionName = result.session_name
        })
        // Requests are addressed to the server the login reports, kept under this cache key.
        StringCache.getInstance().addCacheSync("http_req_server_ip", result.user_server_ip)
        // One cached device, `CAM0000001` named Garden. The new-order test expects picking row 0
        // of the device list to show Garden, and `createOrder` refers to the same id.
        HsDeviceCaches.updateDeviceList(listOf(HsDevice().apply { setDeviceId("CAM0000001"); name = "Garden"; is_master = 1 }))
        // Granted so the attachment click can start the picker; `pick` expects an activity started
        // for result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    @After
    fun clearDevices() {
        // Empties the device cache `signIn` filled, so no test starts with another test's device.
        HsDeviceCaches.updateDeviceList(emptyList())
    }

    private fun openFeedback(): FragmentActivity {
        // Navigation goes through ARouter; `started()` then hands back the activity that the route
        // launched.
        ARouter.getInstance().build("/Main/feedback/activity").navigation()
        return started()
    }

    /** Picks a file in the system picker, as the media store describes it. */
    private fun pick(activity: FragmentActivity, file: File?, mimeType: String, durationMs: Long) {
        // Each pick gets a new content URI numbered one past the rows already in the media table.
        // For example, the third pick, with two rows present, gets `.../file/3`. The number only
        // keeps the keys distinct.
        val uri = Uri.parse("content://media/external/file/${media.rows.size + 1}")
        // The row supplies MIME type, file path and duration. A null file leaves `DATA` null,
        // which the video-without-path test relies on.
        media.rows[uri] = mutableMapOf(MediaStore.MediaColumns.MIME_TYPE to mimeType, MediaStore.MediaColumns.DATA to file?.absolutePath,
            MediaStore.Video.Media.DURATION to durationMs)
        // The strip's last row is clicked to open the picker.
        val adapter = (activity.screen() as HsNewFeedbackFragment).list().adapter!!
        (activity.screen() as HsNewFeedbackFragment).list().row(adapter.itemCount - 1).findViewById<View>(R.id.ivFeedbackImage).performClick()
        // Takes the intent the click started and answers it with `RESULT_OK` and the URI, as the
        // system picker would.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Idling lets the result handler run and update the strip before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Four fixed bytes, so tests can compare an upload or a download with what was written.
     */
    private fun picture(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }

    private fun newFeedbackScreen(activity: FragmentActivity): HsNewFeedbackFragment {
        // Waits for the record list first, since the new-order button is on it.
        idleUntil { activity.screen() is HsFeedbackListFragment }
        activity.findViewById<View>(R.id.btnFeedback).performClick()
        idleUntil { activity.screen() is HsNewFeedbackFragment }
        return activity.screen() as HsNewFeedbackFragment
    }

    /** An order made through the app's own calls, as the new-feedback screen sends it. */
    private fun createOrder(text: String, picture: File? = null) = runBlocking {
        // With a picture, it is uploaded first and the value returned becomes the order's only
        // image; without one the image list is empty.
        val images = listOfNotNull(picture?.let {
            LongSeHttp.postFileAsync(HttpApi.getBaseApi() + "common/image/upload-image", it, "image/*".toMediaType()).await().data
        })
        // Same payload shape the new-order screen sends, with the cached device id and the text in
        // both the order and its content; the order number comes back from the response.
        LongSeHttp.createFeedbackOrder(HsFeedbackOrder(2, text, "CAM0000001", "", "phone", HsFeedbackContent(text, images, listOf(), listOf()))).await()
    }.data.fo_no

    private fun openOrder(activity: FragmentActivity): HsFeedbackDetailFragment {
        // The list loads asynchronously. Elvis binds tighter than `>`, so a missing list counts as
        // 0 and the wait goes on until a row exists.
        idleUntil { (activity.screen() as? HsFeedbackListFragment)?.list()?.adapter?.itemCount ?: 0 > 0 }
        (activity.screen() as HsFeedbackListFragment).list().row(0).findViewById<View>(R.id.clContent).performClick()
        idleUntil { activity.screen() is HsFeedbackDetailFragment }
        val detail = activity.screen() as HsFeedbackDetailFragment
        // Returns only once the conversation has its first entry, so callers can read row 0 at
        // once.
        idleUntil { detail.list(R.id.communicatesRecyclerView).adapter!!.itemCount > 0 }
        return detail
    }

    @Test
    fun newFeedbackWithAPictureIsUploadedCreatedAndListed() {
        val activity = openFeedback()
        // A new account shows the empty view, confirming the first list load finished before the
        // new-order screen opens.
        idleUntil { activity.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
        newFeedbackScreen(activity)
        val submit = activity.findViewById<View>(R.id.btnSubmit)

        // Text alone must leave submit disabled; a question type is also required.
        activity.findViewById<EditText>(R.id.editQuestion).setText("The camera drops offline at night")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("a new order needs a type", submit.isEnabled)
        activity.findViewById<View>(R.id.tvQuestionTypeContent).performClick()
        idleUntil { activity.screen() is HsFeedbackTypeSelectFragment }
        // Row 1 of the type list is picked; the order assertion below checks which type the cloud
        // received.
        activity.screen()!!.list().row(1).performClick()
        idleUntil { activity.screen() is HsNewFeedbackFragment }
        activity.findViewById<View>(R.id.tvSelectDeviceContent).performClick()
        idleUntil { activity.screen() is HsFeedbackSelectDeviceFragment }
        // Row 0 is the single cached device, so the field must then read Garden.
        activity.screen()!!.list().row(0).performClick()
        idleUntil { activity.screen() is HsNewFeedbackFragment }
        activity.findViewById<EditText>(R.id.editContact).setText("me@example.com")
        pick(activity, picture("offline.jpg"), "image/jpeg", 0)
        // The counter reads attachments over the limit of three.
        idleUntil { activity.findViewById<TextView>(R.id.tvPictureCount).text.toString() == "1/3" }
        assertEquals("Garden", activity.findViewById<TextView>(R.id.tvSelectDeviceContent).text.toString())
        assertTrue(submit.isEnabled)

        submit.performClick()
        // Submitting returns to the list, which reloads with the one new order.
        idleUntil { (activity.screen() as? HsFeedbackListFragment)?.list()?.adapter?.itemCount == 1 }

        val row = (activity.screen() as HsFeedbackListFragment).list().row(0)
        assertEquals("The camera drops offline at night", row.findViewById<TextView>(R.id.tvFeedbackContent).text.toString())
        // Reads the order back through the same list call the app uses: page 1, size 20, exactly
        // one order expected.
        val order = runBlocking { LongSeHttp.getFeedbackOrderList(1, 20).await() }.data.single()
        assertEquals(listOf(2, "CAM0000001", "me@example.com"), listOf(order.type, order.device_id, order.contact))
        // The stored image URL must serve the four bytes `picture` wrote, so the file itself was
        // uploaded.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), URL(order.content.imageURLs!!.single()).readBytes())
    }

    @Test
    fun replyOpensOnlyAfterSupportAnswersAndIsSent() {
        // The order exists before the screen opens, so the first list load contains it.
        val foNo = createOrder("No sound in live view")
        val activity = openFeedback()
        var detail = openOrder(activity)
        // Until support answers, reply is disabled and the waiting hint shows.
        assertFalse(activity.findViewById<View>(R.id.feedbackAgain).isEnabled)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.waitForReply).visibility)

        // The reply is added in the cloud only. Going back and reopening the order makes the
        // detail screen fetch the conversation again.
        cloud.feedback.supportReply(foNo, "Please update the firmware")
        activity.onBackPressedDispatcher.onBackPressed()
        detail = openOrder(activity)
        // Two entries: the user's question and support's reply.
        idleUntil { detail.list(R.id.communicatesRecyclerView).adapter!!.itemCount == 2 }
        assertTrue(activity.findViewById<View>(R.id.feedbackAgain).isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.waitForReply).visibility)

        activity.findViewById<View>(R.id.feedbackAgain).performClick()
        idleUntil { activity.screen() is HsNewFeedbackFragment }
        // Replying reuses the new-order screen with the `cl1` section hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl1).visibility)
        activity.findViewById<EditText>(R.id.editQuestion).setText("Updated, still no sound")
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        // A third entry appears after the reply, and reply is disabled again until support
        // answers.
        idleUntil { activity.screen() is HsFeedbackDetailFragment && detail.list(R.id.communicatesRecyclerView).adapter!!.itemCount == 3 }
        assertFalse(activity.findViewById<View>(R.id.feedbackAgain).isEnabled)
    }

    @Test
    fun endingAnOrderAsksFirstThenClosesIt() {
        val foNo = createOrder("Cannot add the camera")
        val activity = openFeedback()
        openOrder(activity)

        // Ending asks for confirmation first; `confirmDialog` accepts it.
        activity.findViewById<View>(R.id.feedbackEnd).performClick()
        confirmDialog()

        idleUntil { activity.findViewById<View>(R.id.feedbackEndTipLv).visibility == View.VISIBLE }
        // The cloud records status "3" for this order once ended, found by the number
        // `createOrder` returned.
        assertEquals("3", cloud.feedback.ordersOf(account).single { it.foNo == foNo }.status)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.submitAgain).visibility)
    }

    @Test
    fun atMostThreeAttachmentsAndRemovingOneBringsTheAddSlotBack() {
        val activity = openFeedback()
        val screen = newFeedbackScreen(activity)
        // Three picks fill every slot.
        for (i in 1..3) pick(activity, picture("p$i.jpg"), "image/jpeg", 0)

        val strip = screen.list()
        idleUntil { activity.findViewById<TextView>(R.id.tvPictureCount).text.toString() == "3/3" }
        // With three attachments the strip holds three rows, so no add slot remains.
        assertEquals(3, strip.adapter!!.itemCount)
        strip.row(0).findViewById<View>(R.id.ivDelete).performClick()
        idleUntil { activity.findViewById<TextView>(R.id.tvPictureCount).text.toString() == "2/3" }
        // Still three rows after one delete: two attachments plus the add slot, whose row at index
        // 2 has no delete button.
        assertEquals(3, strip.adapter!!.itemCount)
        assertEquals(View.GONE, strip.row(2).findViewById<View>(R.id.ivDelete).visibility)
    }

    @Test
    fun videosOfSixtySecondsOrMoreAreRefused() {
        val activity = openFeedback()
        newFeedbackScreen(activity)

        // 60,000 ms is refused with a toast while 59,000 ms below is accepted, so exactly 60
        // seconds is already over the limit.
        pick(activity, picture("long.mp4"), "video/mp4", 60_000)
        assertEquals("Videos must be shorter than 60 seconds", latestToast())
        pick(activity, picture("short.mp4"), "video/mp4", 59_000)

        idleUntil { activity.findViewById<TextView>(R.id.tvPictureCount).text.toString() == "1/3" }
        val strip = (activity.screen() as HsNewFeedbackFragment).list()
        // An accepted video is marked with the video icon on its row.
        assertEquals(View.VISIBLE, strip.row(0).findViewById<View>(R.id.ivVideoIcon).visibility)
    }

    @Test
    fun aVideoWithoutAFilePathIsPickedAgainFromTheAlbum() {
        val activity = openFeedback()
        val screen = newFeedbackScreen(activity)

        // With no file path in the media row, the screen starts an `ACTION_PICK` intent instead of
        // adding the item, so the strip keeps only one row.
        pick(activity, null, "video/mp4", 10_000)

        assertEquals(Intent.ACTION_PICK, shadowOf(activity).nextStartedActivityForResult.intent.action)
        assertEquals(1, screen.list().adapter!!.itemCount)
    }

    @Test
    fun anAttachmentOpensFullScreenAndDownloadsIntoTheAlbum() {
        // The order carries one uploaded picture, shown in the first conversation entry's own
        // strip.
        createOrder("Blurry picture", picture("blurry.jpg"))
        val detail = openOrder(openFeedback())
        val strip = detail.list(R.id.communicatesRecyclerView).row(0).findViewById<RecyclerView>(R.id.recyclerView)
        strip.row(0).findViewById<View>(R.id.ivFeedbackImage).performClick()

        // Tapping the image starts the photo screen: the picture shows and the play button stays
        // hidden.
        val photo = started()
        assertEquals(View.VISIBLE, photo.findViewById<View>(R.id.feedBackPhoto).visibility)
        assertEquals(View.GONE, photo.findViewById<View>(R.id.ivPlay).visibility)
        photo.findViewById<View>(R.id.ivDownload).performClick()
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Downloaded", latestToast())
        // No pick ran in this test, so the download is the only media row; its `DATA` path must
        // hold the original four bytes.
        val saved = media.rows.values.single()
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), File(saved[MediaStore.MediaColumns.DATA] as String).readBytes())
    }

    /**
     * Simulates a finger dragging up the list, then idles two seconds so any load it triggers can
     * finish.
     */
    private fun RecyclerView.dragUp() {
        val x = width / 2f
        val start = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, height * 0.9f, 0))
        // Step i moves to (0.9 − 0.1·i) of the height. On a 1000 px list: down at 900, moves to
        // 800…100, up at 100.
        for (i in 1..8) dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10L, MotionEvent.ACTION_MOVE, x, height * (0.9f - i * 0.1f), 0))
        dispatchTouchEvent(MotionEvent.obtain(start, start + 90, MotionEvent.ACTION_UP, x, height * 0.1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** The record list of 21 feedback orders, once it shows its first page of 20. */
    private fun listOfTwentyOneOrders(): RecyclerView {
        // 21 orders is one more than a page of 20, so the second page holds exactly one.
        for (i in 1..21) createOrder("Question $i")
        val activity = openFeedback()
        // Returns once the first page of 20 is shown.
        idleUntil { (activity.screen() as? HsFeedbackListFragment)?.list()?.adapter?.itemCount == 20 }
        return (activity.screen() as HsFeedbackListFragment).list()
    }

    @Test
    fun theListLoadsPagesOfTwentyAndSwipeDeleteIsLocal() {
        val list = listOfTwentyOneOrders()

        // Drags again on each check until the second page's single order arrives.
        idleUntil { list.dragUp(); list.adapter!!.itemCount == 21 }
        // Dragging past the end shows the toast checked below.
        idleUntil { list.dragUp(); ShadowToast.getLatestToast() != null }
        assertEquals("No more data", latestToast())

        // Row 20 is the 21st order, loaded from page 2. Deleting it shrinks the list while the
        // cloud still holds all 21, so the delete stays on the device.
        list.row(20).findViewById<View>(R.id.tvDelete).performClick()
        idleUntil { list.adapter!!.itemCount == 20 }
        assertEquals(21, cloud.feedback.ordersOf(account).size)
    }

    @Test
    fun anItemDeletedOnTheFirstPageStaysAwayWhenTheNextPageLoads() {
        val list = listOfTwentyOneOrders()

        // Deleting the first row leaves 19 of the first 20.
        list.row(0).findViewById<View>(R.id.tvDelete).performClick()
        idleUntil { list.adapter!!.itemCount == 19 }
        // The next page then loads its one order.
        idleUntil { list.dragUp(); ShadowToast.getLatestToast() != null }

        // 20 shown = 19 kept + 1 from page 2. The assertion takes row 0 to be "Question 21", the
        // last one created, and it must not return with the new page.
        val shown = (list.adapter as HsFeedbackRecordAdapter).currentList.map { it.desc }
        assertEquals(20, shown.size)
        assertFalse(shown.contains("Question 21"))
    }
}
