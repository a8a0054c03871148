/*
 * Maps time to x around currentTime, which always sits at the horizontal centre. The scale level
 * picks how many milliseconds the full width spans and how far apart the marks are. Each draw
 * works out the visible window, paints the recording bars inside it, then the marks and labels,
 * and finally the centre line on top. Dragging shifts currentTime by the finger's movement times
 * the milliseconds per pixel. The setter clamps and redraws, so the listeners receive the clamped
 * value.
 */
package com.hs.smart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.hs.smart.interfaces.IVideo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Playback time ruler: currentTime sits under the red centre line, the recordings in data are
 * drawn as bars in their own colours, and the view spans a time range chosen by scaleLevel (0 is
 * MIN_MS, the last level MAX_MS). Dragging moves the time within beginTime..endTime and reports
 * it to the move listener; releasing after a drag reports it to the select listener together with
 * whether a recording covers it.
 */
class TimeRuler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Milliseconds spanned by the whole width, indexed by scaleLevel; the default level 2 shows
     * one hour.
     */
    private val mRanges = longArrayOf(MIN_MS.toLong(), 30 * 60 * 1000L, 60 * 60 * 1000L, 2 * 60 * 60 * 1000L, MAX_MS.toLong())
    /**
     * Mark spacing for the same levels; at level 2 marks fall every 10 minutes and labels every
     * 20.
     */
    private val mTickSteps = longArrayOf(60 * 1000L, 5 * 60 * 1000L, 10 * 60 * 1000L, 15 * 60 * 1000L, 30 * 60 * 1000L)
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTickPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mBarPaint = Paint()
    private val mCenterPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Labels use the device's default time zone, while marks fall on multiples of the step counted
     * in epoch milliseconds.
     */
    private val mTimeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val mDensity = resources.displayMetrics.density
    private var mLastX = 0f
    private var mMoved = false
    private var mOnTimeSelectListener: ((Long, Boolean) -> Unit)? = null
    private var mOnTimeMoveListener: ((Long) -> Unit)? = null

    /**
     * Bounds for currentTime; changing them neither re-clamps currentTime nor redraws.
     */
    var beginTime: Long = 0L
    var endTime: Long = 24 * 60 * 60 * 1000L

    var currentTime: Long = 0L
        set(value) {
            // An empty or inverted range turns the clamp off; with begin 0 and end 86,400,000, a
            // value of -5 becomes 0.
            field = if (endTime > beginTime) value.coerceIn(beginTime, endTime) else value
            invalidate()
        }

    var scaleLevel: Int = 2
        set(value) {
            field = value.coerceIn(0, mRanges.size - 1)
            invalidate()
        }

    /**
     * TEXT_FIRST puts the time labels above the scale marks, SCALE_FIRST below them.
     */
    var drawStrategy: Int = TEXT_FIRST
        set(value) {
            field = value
            invalidate()
        }

    var data: List<IVideo> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    init {
        mTextPaint.textSize = 10 * resources.displayMetrics.scaledDensity
        mTextPaint.textAlign = Paint.Align.CENTER
        mTextPaint.color = Color.DKGRAY
        mTickPaint.color = Color.GRAY
        mTickPaint.strokeWidth = mDensity
        mCenterPaint.color = Color.RED
        mCenterPaint.strokeWidth = 2 * mDensity
    }

    /**
     * Puts the ruler back at the start of its range.
     */
    fun initTime() {
        currentTime = beginTime
    }

    fun setTextColor(color: Int) {
        mTextPaint.color = color
        invalidate()
    }

    fun setOnTimeSelectListener(listener: (Long, Boolean) -> Unit) {
        mOnTimeSelectListener = listener
    }

    fun setOnOnTimeMoveListener(listener: (Long) -> Unit) {
        mOnTimeMoveListener = listener
    }

    /**
     * Returns zero before layout, so a drag then moves nothing; onDraw returns before it would use
     * this value.
     */
    private fun msPerPixel(): Float = if (width == 0) 0f else mRanges[scaleLevel].toFloat() / width

    /**
     * Pixel offset from the centre: width 600 at level 2 gives 6000 ms per pixel, so a time one
     * minute after currentTime lands at x 310.
     */
    private fun xOf(time: Long): Float = width / 2f + (time - currentTime) / msPerPixel()

    /**
     * Both ends count, so a time on a recording's last millisecond is covered.
     */
    private fun hasVideoAt(time: Long): Boolean = data.any { time >= it.beginTimeInMs && time <= it.endTimeInMs }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0) return
        val h = height.toFloat()
        // Any value other than SCALE_FIRST is drawn as TEXT_FIRST.
        val textFirst = drawStrategy != SCALE_FIRST
        // Three bands: labels, scale marks and, in the middle of the marks, the recordings.
        val textBaseline = if (textFirst) h * 0.3f else h * 0.9f
        val tickTop = if (textFirst) h * 0.4f else 0f
        val tickBottom = if (textFirst) h else h * 0.6f

        val leftTime = currentTime - (width / 2f * msPerPixel()).toLong()
        val rightTime = currentTime + (width / 2f * msPerPixel()).toLong()
        for (video in data) {
            // Only bars wholly outside the window are skipped; partly visible ones are drawn with
            // their ends off-screen.
            if (video.endTimeInMs < leftTime || video.beginTimeInMs > rightTime) continue
            mBarPaint.color = video.color
            canvas.drawRect(xOf(video.beginTimeInMs), tickTop + (tickBottom - tickTop) * 0.3f,
                xOf(video.endTimeInMs), tickTop + (tickBottom - tickTop) * 0.7f, mBarPaint)
        }

        val step = mTickSteps[scaleLevel]
        // Integer division rounds a non-negative leftTime down to a multiple of the step, so the
        // first mark sits at or before the left edge. index counts steps from zero, so which marks
        // are major stays the same while dragging.
        var tick = (leftTime / step) * step
        var index = tick / step
        while (tick <= rightTime) {
            val x = xOf(tick)
            // Every second mark is long and labelled.
            val major = index % 2 == 0L
            val markLength = (tickBottom - tickTop) * if (major) 0.5f else 0.25f
            if (textFirst) {
                canvas.drawLine(x, tickTop, x, tickTop + markLength, mTickPaint)
            } else {
                canvas.drawLine(x, tickBottom - markLength, x, tickBottom, mTickPaint)
            }
            if (major) {
                canvas.drawText(mTimeFormat.format(Date(tick)), x, textBaseline, mTextPaint)
            }
            tick += step
            index++
        }
        canvas.drawLine(width / 2f, 0f, width / 2f, h, mCenterPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mLastX = event.x
                mMoved = false
                // Keeps a scrolling parent from taking over the horizontal drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - mLastX
                if (dx != 0f) {
                    mMoved = true
                    mLastX = event.x
                    // Dragging to the left moves the picture left, so later times come to the centre.
                    currentTime -= (dx * msPerPixel()).toLong()
                    mOnTimeMoveListener?.invoke(currentTime)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A tap without movement selects nothing, while a CANCEL after a drag still
                // reports.
                if (mMoved) {
                    mOnTimeSelectListener?.invoke(currentTime, hasVideoAt(currentTime))
                }
                mMoved = false
            }
        }
        // Every event is consumed, DOWN included, so the view keeps receiving the moves.
        return true
    }
}
