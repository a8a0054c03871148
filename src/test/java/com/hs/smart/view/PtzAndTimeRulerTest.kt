/*
 * Drives the rocker view and the time ruler with synthetic touch events, after measuring and
 * laying each out at a fixed size, and records every callback in order. For the rocker, the test
 * checks which directions, releases and taps are reported. For the ruler, it checks the time a
 * drag reaches, where that time is clamped, and whether it falls inside a recorded span.
 */
package com.hs.smart.view

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.hs.smart.base.BaseApplication
import com.hs.smart.interfaces.IVideo
import com.xc.sv360.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The gestures the live PTZ control and the playback ruler turn into commands and seeks.
 */
// HSApplication is not in the build yet; its base class stands in as the application.
@Config(application = BaseApplication::class)
class PtzAndTimeRulerTest : AppTestBase() {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Calls onTouchEvent directly, so no parent or touch listener sees the event. Down time and
     * event time are both the current uptime.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    /**
     * Exact measure specs followed by layout give the view its real width and height. The touch
     * positions below are chosen relative to that size.
     */
    private fun View.layoutAt(width: Int, height: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
    }

    @Test
    fun rockerReportsEachNewDirectionThenReleaseAndTaps() {
        val rocker = RockerView(context).apply { layoutAt(300, 300) }
        val calls = mutableListOf<String>()
        rocker.setActionCallback(object : RockerView.ActionCallback {
            override fun forwardMove() { calls += "up" }
            override fun backMove() { calls += "down" }
            override fun leftMove() { calls += "left" }
            override fun rightMove() { calls += "right" }
            override fun centerMove() { calls += "center" }
            override fun centerClick() { calls += "click" }
            override fun actionUp() { calls += "release" }
        })

        // On a 300 px square the centre is (150, 150). A move 130 px up gives up. A small further
        // move the same way reports nothing new. Moves to the bottom and then to the left edge
        // give down and left, and lifting gives release.
        touch(rocker, MotionEvent.ACTION_DOWN, 150f, 150f)
        touch(rocker, MotionEvent.ACTION_MOVE, 150f, 20f)
        touch(rocker, MotionEvent.ACTION_MOVE, 155f, 25f)
        touch(rocker, MotionEvent.ACTION_MOVE, 150f, 290f)
        touch(rocker, MotionEvent.ACTION_MOVE, 10f, 150f)
        touch(rocker, MotionEvent.ACTION_UP, 10f, 150f)
        // A down and up at the centre with no move between them is reported as a tap, then
        // release.
        touch(rocker, MotionEvent.ACTION_DOWN, 150f, 150f)
        touch(rocker, MotionEvent.ACTION_UP, 150f, 150f)

        assertEquals(listOf("up", "down", "left", "release", "click", "release"), calls)
    }

    @Test
    fun timeRulerDragMovesTheTimeAndReleaseSelectsIt() {
        // One hour in milliseconds, the unit of every ruler time.
        val hour = 60 * 60 * 1000L
        val ruler = TimeRuler(context).apply { layoutAt(600, 120) }
        ruler.beginTime = 0L
        ruler.endTime = 24 * hour
        ruler.currentTime = 12 * hour
        // A single recorded span from hour 12 to hour 13, so any selected time inside it reports
        // hasVideo true.
        ruler.data = listOf(object : IVideo {
            override fun getBeginTimeInMs() = 12 * hour
            override fun getEndTimeInMs() = 13 * hour
            override fun getColor() = 0
        })
        val moves = mutableListOf<Long>()
        val selects = mutableListOf<Pair<Long, Boolean>>()
        ruler.setOnOnTimeMoveListener { moves += it }
        ruler.setOnTimeSelectListener { time, hasVideo -> selects += time to hasVideo }

        // At the default level the 600 px span one hour, so 100 px to the left is ten minutes on.
        touch(ruler, MotionEvent.ACTION_DOWN, 400f, 60f)
        // At 600 px per hour, one minute is 10 px. Moving 100 px left therefore takes the time
        // from 12:00 to 12:10, which lies inside the span.
        touch(ruler, MotionEvent.ACTION_MOVE, 300f, 60f)
        touch(ruler, MotionEvent.ACTION_UP, 300f, 60f)
        // The single MOVE event gives one move callback, and the release selects that same time.
        assertEquals(listOf(12 * hour + 10 * 60 * 1000L), moves)
        assertEquals(listOf(12 * hour + 10 * 60 * 1000L to true), selects)

        // Dragging far to the right stops at the start of the range, where nothing was recorded.
        touch(ruler, MotionEvent.ACTION_DOWN, 0f, 60f)
        touch(ruler, MotionEvent.ACTION_MOVE, 599f, 60f)
        // Starting from 12:10, the first 599 px takes about an hour off and the jump to 17970 px
        // about twenty-nine more. That lands far below beginTime, so the time is held at 0.
        touch(ruler, MotionEvent.ACTION_MOVE, 599f * 30, 60f)
        touch(ruler, MotionEvent.ACTION_UP, 599f * 30, 60f)
        // 0 lies outside the 12:00 to 13:00 span, hence false.
        assertEquals(0L to false, selects.last())
    }
}
