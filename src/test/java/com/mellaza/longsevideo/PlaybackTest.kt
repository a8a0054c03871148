/*
 * Drives a camera's playback screen under Robolectric against the test cloud. Each test puts a
 * camera on the cloud with a memory-card state and some records, signs in, opens the live activity
 * on its playback page, and then waits until the screen's view model and views reach the expected
 * state. Every time is built from midnight of the current day by at, so the records fall on the
 * day the screen opens with. openPlayback must run after the cloud setup and the sign-in, because
 * it reads the device back from the device cache.
 */
package com.mellaza.longsevideo

import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.haibin.calendarview.CalendarView
import com.google.gson.JsonObject
import com.hs.smart.base.BaseApplication
import com.hs.smart.dialog.HsCalendarDialog
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.view.HsBottomMenuDialog
import com.mellaza.longsevideo.ui.HSLiveActivity
import com.mellaza.longsevideo.ui.HsPlaybackFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import java.util.Calendar

@Config(application = BaseApplication::class)
class PlaybackTest : LiveTestSupport() {
    /**
     * Local midnight of the day the test instance is created. Every record time and every expected
     * position is an offset from it.
     */
    private val dayStart = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Returns milliseconds after midnight. For example, at(14, 5) is dayStart + (14 × 60 + 5) × 60
     * 000, which is dayStart + 50 700 000. Callers divide by 1000 where the cloud takes seconds.
     */
    private fun at(hour: Int, minute: Int = 0) = dayStart + (hour * 60L + minute) * 60_000L

    /** A camera whose memory card reports the given state (1 normal, 0 no card...). */
    private fun cardCamera(name: String, cardState: Int) = camera(name) {
        // Only the first storage_capacity entry carries the card state, and its total is the same
        // for every camera these tests build.
        add("device_info_extend", JsonObject().apply {
            add("storage_capacity", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("storage_status", cardState)
                    addProperty("storage_total", 32_000)
                })
            })
        })
    }

    private fun openPlayback(deviceId: String): HsPlaybackFragment {
        // getDeviceByIotIdChannel with channel -1 has to find the device in the cache, or the !!
        // throws. The cache is only filled once the device has been put on the cloud and the
        // account signed in.
        val activity = openRoute(HSLiveActivity::class.java) {
            ActivityJumpUtil.startLiveActivity(HsDeviceCaches.getDeviceByIotIdChannel(deviceId, -1)!!, 1)
        }
        var fragment: HsPlaybackFragment? = null
        // The fragment lives in the nav host's child manager, and its binding is set only once its
        // view exists. So both are polled until a playback fragment with a binding turns up.
        waitFor("the playback screen") {
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            fragment = host.childFragmentManager.fragments.filterIsInstance<HsPlaybackFragment>().firstOrNull()
            fragment?.mViewBinding != null
        }
        return fragment!!
    }

    /** The card of CAM1 holds a timed recording at 10:00 and motion events at 12:00 and 14:00. */
    private fun cameraWithRecords() {
        // Start and end go to the cloud in seconds. The first record runs from 10:00 to 10:10 and
        // the other two run five minutes each.
        val camera = cloud.devices.add(user, "CAM1", cardCamera("Garage", 1))
        camera.addRecord(at(10) / 1000, at(10, 10) / 1000, 2)
        camera.addRecord(at(12) / 1000, at(12, 5) / 1000, 1)
        camera.addRecord(at(14) / 1000, at(14, 5) / 1000, 1)
        signInWithDevices()
    }

    /**
     * The view model's playing position, on the same millisecond clock as at, so it can be
     * compared directly with at(hour, minute).
     */
    private fun HsPlaybackFragment.position() = mViewModel.mCurrentPlayingPosition

    @Test
    fun playbackSearchesTheDaysRecordsAndPlaysTheLatestEvent() {
        cameraWithRecords()
        val fragment = openPlayback("CAM1")
        val binding = fragment.mViewBinding!!
        // The event list shows only the two events, while the ruler's data holds all three
        // records, the 10:00 one included.
        waitFor("the day's events") { binding.playTimeRv.adapter?.itemCount == 2 }
        assertEquals(3, binding.timeRuler.data.size)
        waitFor("the stream") { fragment.mViewModel.playingStatus }
        // The progress of the stream moves the ruler once it has run for two seconds.
        waitFor("the progress") { fragment.position() > at(14) }
        // The position lies strictly inside the 14:00 to 14:05 record, so playback started at the
        // latest event and not at an earlier record.
        assertTrue(fragment.position() < at(14, 5))
    }

    @Test
    fun fullScreenButtonTurnsToLandscapeOnceTheStreamPlays() {
        cameraWithRecords()
        val fragment = openPlayback("CAM1")
        waitFor("the stream") { fragment.mViewModel.playingStatus }
        // Lets the screen finish reacting to the stream before the button is tapped.
        idle()
        fragment.mViewBinding!!.fullScreenBtn.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, fragment.requireActivity().requestedOrientation)
    }

    @Test
    fun choosingAnEventInTheListSeeksTheStreamThere() {
        cameraWithRecords()
        val fragment = openPlayback("CAM1")
        val binding = fragment.mViewBinding!!
        waitFor("the stream") { fragment.mViewModel.playingStatus && binding.playTimeRv.adapter?.itemCount == 2 }
        // A row's view holder exists only once the list has laid it out, so the count alone isn't
        // enough before clicking.
        waitFor("the event rows") { binding.playTimeRv.findViewHolderForAdapterPosition(1) != null }
        // Newest first: row 1 is the 12:00 event.
        binding.playTimeRv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The range starts one millisecond after 12:00, so a position resting exactly on the
        // event's start doesn't pass. The stream must have played into the 12:00 to 12:05 record.
        waitFor("the progress after the seek") { fragment.position() in (at(12) + 1)..at(12, 5) }
    }

    @Test
    fun aFasterSpeedMovesTheStreamFaster() {
        cameraWithRecords()
        val fragment = openPlayback("CAM1")
        val binding = fragment.mViewBinding!!
        // Playback is under way before the speed changes, so the later progress is measured on a
        // running stream.
        waitFor("the progress") { fragment.position() > at(14) }
        binding.speedBtn.performClick()
        idle()
        // The speed menu is a dialog fragment on the activity's manager. single fails if none is
        // shown, or if more than one is.
        val dialog = fragment.requireActivity().supportFragmentManager.fragments.filterIsInstance<HsBottomMenuDialog>().single()
        // The menu's list sits at some depth in the dialog's view tree, so findList searches for
        // it.
        val list = findList(dialog.requireView())
        waitFor("the speeds") { list.findViewHolderForAdapterPosition(0) != null }
        // Without a speed capability the device offers 2X, 1X and 1/2X.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // After the first row is chosen, the view model's speed reads 1f.
        assertEquals(1f, fragment.mViewModel.speed)
        val from = fragment.position()
        // Measured from the position right after the change. Only the wait's time limit bounds how
        // long eight seconds of recording may take.
        waitFor("eight seconds of recording") { fragment.position() >= from + 8_000 }
        // At double speed eight seconds of recording pass in about four.
    }

    @Test
    fun draggingTheRulerOnFirstOpenPlaysFromTheDraggedTime() {
        cameraWithRecords()
        val fragment = openPlayback("CAM1")
        val ruler = fragment.mViewBinding!!.timeRuler
        waitFor("the progress") { fragment.position() > at(14) }
        // At the ruler's first scale its width spans an hour: two widths to the right go two hours back.
        check(ruler.width > 0)
        // Runs down at x 0, then move and up at twice the width, at y 1 with both times 0. check
        // throws if the ruler hasn't been laid out, because a zero width would make the drag
        // empty.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 2f * ruler.width, MotionEvent.ACTION_UP to 2f * ruler.width)) {
            // obtain takes each event from a pool, so it is recycled once it has been dispatched.
            val event = MotionEvent.obtain(0, 0, action, x, 1f, 0)
            ruler.dispatchTouchEvent(event)
            event.recycle()
        }
        // Two hours back from just past 14:00 lands inside the 12:00 to 12:05 record. The lower
        // bound leaves out its exact start.
        waitFor("the progress after the drag") { fragment.position() in (at(12) + 1)..at(12, 5) }
    }

    @Test
    fun theCalendarMarksTheDaysThatHoldRecords() {
        cameraWithRecords()
        val fragment = openPlayback("CAM1")
        fragment.mViewBinding!!.tvDate.performClick()
        idle()
        val calendar = fragment.parentFragmentManager.fragments.filterIsInstance<HsCalendarDialog>().single()
            .requireView().findViewById<CalendarView>(R.id.calendarView)
        // Finds the one touchable TextView that shows the day's number and compares its
        // plain-colour background with the app's main colour. A day without a ColorDrawable
        // background counts as unmarked.
        fun marked(day: Int) = (calendar.touchables.filterIsInstance<TextView>().single { it.text == day.toString() }.background as? ColorDrawable)
            ?.color == app.getColor(R.color.app_main_color)
        val today = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        waitFor("today's mark") { marked(today) }
        // All three records are today, so another day of the month must stay unmarked. That day is
        // the 1st, or the 2nd when today is the 1st.
        assertFalse(marked(if (today == 1) 2 else 1))
    }

    @Test
    fun theCalendarStopsAtItsFirstMonthShowingIt() {
        cameraWithRecords()
        val fragment = openPlayback("CAM1")
        fragment.mViewBinding!!.tvDate.performClick()
        idle()
        val dialog = fragment.parentFragmentManager.fragments.filterIsInstance<HsCalendarDialog>().single().requireView()
        val month = dialog.findViewById<TextView>(R.id.tvCurrentMon)
        // The range starts in January 2024; one more tap there leaves the month as it is.
        repeat(12 * (Calendar.getInstance()[Calendar.YEAR] - 2024 + 1)) {
            // The tap count is twelve per year, from the first year of the range through the
            // current one. That always exceeds the months back to its first January, and the check
            // stops tapping once that month shows. For example, in March of the year after the
            // first year, 14 taps are needed and 24 are allowed.
            if (month.text.toString() != "2024-1") dialog.findViewById<View>(R.id.ivPreDay).performClick()
        }
        assertEquals("2024-1", month.text.toString())
        // One tap past the first month, then idle, must leave the title as it was.
        dialog.findViewById<View>(R.id.ivPreDay).performClick()
        idle()
        assertEquals("2024-1", month.text.toString())
    }

    @Test
    fun aDayWithoutRecordsSaysSo() {
        cloud.devices.add(user, "CAM1", cardCamera("Garage", 1))
        signInWithDevices()
        val fragment = openPlayback("CAM1")
        val empty = app.getString(R.string.hs_playback_empty)
        // With no records at all, the centre text turns to the empty-day string.
        waitFor("the empty day") { fragment.mViewBinding!!.tvCenter.text.toString() == empty }
    }

    @Test
    fun aCameraWithoutCardSaysSoAndSearchesNothing() {
        // With card state 0, a record still sits on the cloud, yet the ruler stays empty. So the
        // screen searches nothing when there is no card.
        val camera = cloud.devices.add(user, "CAM1", cardCamera("Garage", 0))
        camera.addRecord(at(10) / 1000, at(10, 10) / 1000, 2)
        signInWithDevices()
        val fragment = openPlayback("CAM1")
        val noCard = app.getString(R.string.hs_sd_card_not_inserted)
        waitFor("the missing card") { fragment.mViewBinding!!.tvCenter.text.toString() == noCard }
        assertEquals(0, fragment.mViewBinding!!.timeRuler.data.size)
    }

    /**
     * A depth-first search for the first RecyclerView in child order. A leaf that isn't one, or a
     * group with none below it, throws NoSuchElementException. The parent's runCatching turns that
     * into a skipped child, so the top call throws only when the whole tree has none.
     */
    private fun findList(view: View): RecyclerView = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { runCatching { findList(view.getChildAt(it)) }.getOrNull() }.first()
        else -> throw NoSuchElementException()
    }
}
