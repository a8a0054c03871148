/*
 * Draws a ring in the progress color and covers it with a white pie wedge the size of the
 * unfinished share of the maximum, so more of the ring shows as progress grows. Progress is either
 * set at once or driven from zero to the maximum by a Timer whose tasks post each tick to the UI
 * thread. The timer task, the elapsed time and the tick and end callbacks are shared state that
 * stopAnimation clears together. Every timed run starts by calling it.
 */
package com.hs.smart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.fenlenia.lsapp.bitdogbro.common.R
import java.util.Timer
import java.util.TimerTask

class AnimationCircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var mPaint = Paint()
    private var mArcPaint = Paint()
    private var mProgressColor: Int = context.resources.getColor(R.color.app_main_color)
    /**进度条宽度*/
    private var mStrokeWidth: Float = 50f
    /**进度大小*/
    private var mProgress: Float = 30f
    /**最大进度*/
    private var mMaxProgress: Float = 100f
    /**中间X坐标*/
    private var mCircleX: Float = 0.0f
    /**中间Y坐标*/
    private var mCircleY: Float = 0.0f
    private var mRadius: Float = 0f

    private var mTimer: Timer? = null
    private var mTimerTask: TimerTask? = null
    private var mAnimationPeriodProgress: Float = 0f
    private var mCurrentProgressTimeInMs: Long = 0
    private var mTimeToEnd: Long = 10
    private var mOnTick: ((Int)->Unit)? = null
    private var mOnAnimationEnd: (()->Unit)? = null
    /**
     * Timer period in milliseconds; each tick adds one progress step and this much to the elapsed
     * time.
     */
    private val mAnimationPeriod = 36

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AnimationCircleProgressBar)
        // 获取自定义属性
        mProgressColor = typedArray.getColor(
            R.styleable.AnimationCircleProgressBar_progress_color,
            context.resources.getColor(R.color.app_main_color)
        )
        mStrokeWidth = typedArray.getDimensionPixelSize(
            R.styleable.AnimationCircleProgressBar_stroke_width,
            4
        ).toFloat()
        mProgress = typedArray.getFloat(R.styleable.AnimationCircleProgressBar_android_progress, 0f)
        mMaxProgress = typedArray.getFloat(
            R.styleable.AnimationCircleProgressBar_android_max,
            100f
        )
        // 释放资源
        typedArray.recycle()

        mPaint.color = mProgressColor
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = mStrokeWidth

        mArcPaint.color = Color.WHITE
        mArcPaint.style = Paint.Style.FILL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mCircleX = measuredWidth /2f
        mCircleY = measuredHeight /2f
        // The radius comes from the width alone and keeps the ring two stroke widths inside; a
        // 200-pixel-wide view with 4-pixel strokes gets 100 - 8 = 92.
        mRadius = mCircleX - mStrokeWidth * 2
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(
            mCircleX,
            mCircleY,
            mRadius,
            mPaint)
        // A negative sweep runs counterclockwise from the top (270°) over the part not yet
        // reached; progress 30 of 100 gives a white wedge of -252°.
        val sweepAngle = -360f * ((mMaxProgress - mProgress) / mMaxProgress)
        canvas.drawArc(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            270f,
            sweepAngle,
            true,
            mArcPaint
        )
    }

    /**
     * @param timeToEndInSecond 播放时间
     * */
    fun setProgress(progress: Int, timeToEndInSecond: Int) {
        // Zero seconds means no animation, so the value is shown at once. With a duration, the
        // progress argument is ignored and the run starts from zero because startTimer resets it.
        if (timeToEndInSecond == 0) {
            mProgress = progress.toFloat()
            invalidate()
            return
        }
        mTimeToEnd = timeToEndInSecond * 1000L
        // The duration is cut into 36 ms periods with Long integer division, so 10 s gives 10000 /
        // 36 = 277 ticks and a step of about 0.361.
        mAnimationPeriodProgress = mMaxProgress / (mTimeToEnd / mAnimationPeriod)
        startTimer()
    }

    fun startProgressAnimation(progress: Int, timeToEndInSecond: Int, onAnimationStart:()->Unit, onTick: (Int)->Unit, onAnimationEnd:()->Unit) {
        if (timeToEndInSecond == 0) {
            mProgress = progress.toFloat()
            onAnimationStart()
            invalidate()
            onAnimationEnd()
            return
        }
        mTimeToEnd = timeToEndInSecond * 1000L
        mAnimationPeriodProgress = mMaxProgress / (mTimeToEnd / mAnimationPeriod)
        // The end callback of any earlier run fires inside startTimer before the new callbacks are
        // stored. When this is called on the UI thread, the first posted tick runs only after
        // these assignments.
        startTimer()
        onAnimationStart()
        mOnAnimationEnd = onAnimationEnd
        mOnTick = onTick
    }

    private fun startTimer() {
        stopAnimation()
        mTimerTask = object :TimerTask() {
            // This fires on the Timer's own thread every mAnimationPeriod ms, starting with no
            // delay, and hands each tick to the UI thread.
            override fun run() {
                post {
                    // Ticks already posted by a cancelled task may still arrive; comparing against
                    // the current task drops them.
                    if (mTimerTask !== this) return@post
                    mProgress += mAnimationPeriodProgress
                    invalidate()
                    mCurrentProgressTimeInMs += mAnimationPeriod
                    // Reports whole elapsed seconds: 28 ticks make 1008 ms and report 1.
                    mOnTick?.invoke((mCurrentProgressTimeInMs / 1000).toInt())
                    // The run ends once progress passes the maximum, and stopAnimation then
                    // returns the drawing to zero.
                    if (mProgress > mMaxProgress) {
                        stopAnimation()
                    }
                }
            }
        }
        mTimer = Timer().apply {
            schedule(mTimerTask, 0, mAnimationPeriod.toLong())
        }
    }

    fun stopAnimation() {
        mTimerTask?.cancel()
        mTimerTask = null
        mTimer?.cancel()
        mTimer = null
        mProgress = 0f
        // The end callback is cleared after one call, so a second stop does not report again.
        mOnAnimationEnd?.invoke()
        mOnAnimationEnd = null
        mOnTick = null
        mCurrentProgressTimeInMs = 0
        invalidate()
    }

    fun setProgress(progress: Int) {
        setProgress(progress, 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }
}
