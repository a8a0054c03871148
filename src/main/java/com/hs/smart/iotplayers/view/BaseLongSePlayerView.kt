/*
 * Hosts one render view in a FrameLayout and overlays status UI on it: a center icon, center text,
 * progress bar, retry button and black cover that the host hands in, plus PTZ arrows, a recording
 * timer and a last-frame image from the layout. setStatus posts a block through MainHandler that
 * sets those overlays' visibility for each LongSePlayState and reports the state to the host.
 * showLoading runs a coroutine that raises a simulated percentage toward a target until
 * dismissLoading cancels it. Taps on the container while it is empty reach the tap and lens
 * callbacks through a GestureDetector. The sizing methods rewrite the root and container layout
 * params.
 */
package com.hs.smart.iotplayers.view

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hs.smart.iotplayers.R
import com.hs.smart.iotplayers.enums.LongSePlayState
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GlideUtil
import com.hs.smart.util.MainHandler
import com.hs.smart.util.ScreenUtil

import java.util.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

const val AUT_PAUSE_TIME_SECOND = 150

open class BaseLongSePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var mOnHelpBtnClickListener: (() -> Unit)? = null
    /**
     * Target percentage for the loading ticker. showLoading ignores any lower target, and
     * dismissLoading resets it to 0.
     */
    private var mDestinationProgress = 0

    private val mRenderViewContainer: FrameLayout
    /**
     * Percentage shown while loading, raised by 0 to 2 per tick toward mDestinationProgress and
     * reset to 0 by dismissLoading. onDetachedFromWindow leaves it as is, so a later showLoading
     * continues from the old value.
     */
    internal var mCurrentProgress = 0
    /**
     * The overlay views below stay null until the host passes them in. setStatus reaches them
     * through safe calls, so any view that was not set is simply left out of the state display.
     */
    private var mCenterBtn: ImageView? = null
    private var mCenterTv: TextView? = null
    private var mProgressBar: ProgressBar? = null
    private var mRetryBtn: TextView? = null
    private var mBlackView: View? = null


    var mCanStartPause = true
    /**
     * Source of the random step of 0, 1 or 2 added to the loading percentage each second.
     */
    private val mRandom = Random()
    private var mOnDetachCallback: (() -> Unit)? = null
    private var mOnAttachCallback: (() -> Unit)? = null
    private var mStopLiveTap: ((Boolean) -> Unit)? = null
    private var mOnShrinkButtonClickListener: (() -> Unit)? = null
    private var mOnPlayBtnClick: (() -> Unit)? = null
    /**
     * onSelectLens receives mLensIndex when a single tap on the empty render container is
     * confirmed.
     */
    interface LensSelectListener {
        fun onSelectLens(index: Int)
        fun onDoubleClick(index: Int)
    }

    private var mPlayStateTap: ((LongSePlayState) -> Unit)? = null
    internal var mLoadingTap: ((String) -> Unit)? = null
    private var mCenterTextTap: ((String) -> Unit)? = null
    /**
     * Status from the latest setStatus call, assigned before that call's posted block runs. It
     * starts as ON_STOP, which init applies.
     */
    private var mStatus = LongSePlayState.ON_STOP
    private var mLensSelectListener: LensSelectListener? = null

    fun getSingleTap(): ((View) -> Unit)? {
        return mSingleTap
    }

    fun getLensSelectListener(): LensSelectListener? {
        return mLensSelectListener
    }

    fun getDoubleTap(): ((View) -> Unit)? {
        return mOnDoubleTap
    }

    private var mSingleTap: ((View) -> Unit)? = null
    private var mOnDoubleTap: ((View) -> Unit)? = null

    private val mBackground: View
    private val mRecordTimeTv: Chronometer
    private val mRecordTagIv: ImageView
    private var mBackgroundDecorator: View?
    private var mShrinkView: View?

    private val mLastFrame: ImageView
    private val mPtzUp: ImageView
    private val mPtzDown: ImageView
    private val mPtzRight: ImageView
    private val mPtzLeft: ImageView
    private var mScaleTextView: TextView?
    private val mLensSelect: View

    private val mGestureDetector: GestureDetector


    init {
        // Inflating with attachToRoot true must come first, because every findViewById below looks
        // up views from that layout.
        LayoutInflater.from(context)
            .inflate(R.layout.base_longse_playerview, this, true)

        mRenderViewContainer =
            findViewById<View>(R.id.renderViewContainer) as FrameLayout

        mBackground = findViewById<View>(R.id.playViewBackground)
        mRecordTimeTv = findViewById(R.id.record_time_tv)
        mRecordTagIv = findViewById(R.id.record_tag_iv)
        mBackgroundDecorator = findViewById(R.id.decorate)
        mShrinkView = findViewById(R.id.ivShrinkPreview)
        mLastFrame = findViewById(R.id.lastFrameIv)
        mPtzUp = findViewById(R.id.mPtzUp)
        mPtzDown = findViewById(R.id.mPtzDown)
        mPtzRight = findViewById(R.id.mPtzRight)
        mPtzLeft = findViewById(R.id.mPtzLeft)
        mScaleTextView = findViewById(R.id.liveScaleTv)
        mLensSelect = findViewById(R.id.decorateLensSelect)

        mShrinkView?.setOnClickListener {
            mOnShrinkButtonClickListener?.invoke()
        }
        // Applies the initial ON_STOP state. Because the work is posted, overlay views that the
        // host sets right after construction may already be in place when it runs.
        setStatus(mStatus)
        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // GestureDetector calls this only after the double-tap timeout passes without a second
            // tap, so a double tap does not also fire the single-tap and lens-selection callbacks.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                LogUtils.d("BaseLongSePlayerView:onSingleTapConfirmed")
                mSingleTap?.invoke(this@BaseLongSePlayerView)
                mLensSelectListener?.onSelectLens(mLensIndex)
                return true
            }

            // Returning true for ACTION_DOWN makes the touch listener report the event as
            // consumed, so the container keeps receiving the rest of the gesture and taps can be
            // detected.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                LogUtils.d("BaseLongSePlayerView:onDoubleTap")
                mOnDoubleTap?.invoke(this@BaseLongSePlayerView)
                return true
            }
        })
    }

    /**
     * Posts to the label's thread. Exactly 1.0f hides the label, and any other value is shown with
     * one decimal: 1.5f shows 1.5X, and 1.04f shows 1.0X and stays visible.
     */
    fun setScale(scale: Float) {
        mScaleTextView?.post {
            val scaleValue = String.format("%.1f", scale)
            // 保留1位小数
            if (scale == 1.0f) {
                mScaleTextView?.visibility = GONE
            } else {
                mScaleTextView?.visibility = VISIBLE
                mScaleTextView?.text = scaleValue + "X"
            }
        }
    }

    fun setIvCenter(imageView: ImageView) {
        mCenterBtn = imageView
    }

    fun setBlackView(view: View) {
        mBlackView = view
    }

    fun setTvCenter(textView: TextView) {
        mCenterTv = textView
    }

    fun setProgressBar(progressBar: ProgressBar?) {
        mProgressBar = progressBar
    }

    fun setRetryBtn(textView: TextView) {
        mRetryBtn = textView
    }

    //被选中的镜头索引
    var mLensIndex = 0

    private var mLensSelected = false

    /**
     * Remembers the selection so that setFullScreenEnable can restore the lens-selection marker
     * when leaving full screen.
     */
    fun setSelectState(select: Boolean) {
        mLensSelect.visibility = if (select) View.VISIBLE else View.GONE
        mLensSelected = select
    }

    var fullScreen = false
    /**
     * Full screen always hides the lens-selection marker. Leaving it shows the marker again only
     * if setSelectState last passed true.
     */
    fun setFullScreenEnable(fullScreen: Boolean) {
        this.fullScreen = fullScreen
        if (fullScreen) {
            mLensSelect.visibility = View.GONE
        } else {
            mLensSelect.visibility = if (mLensSelected) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each direction method first hides all four arrows, so at most one PTZ arrow is visible at a
     * time. hide on its own clears them all.
     */
    fun up() {
        hide()
        mPtzUp.visibility = View.VISIBLE
    }

    fun down() {
        hide()
        mPtzDown.visibility = View.VISIBLE
    }

    fun left() {
        hide()
        mPtzLeft.visibility = View.VISIBLE
    }

    fun right() {
        hide()
        mPtzRight.visibility = View.VISIBLE
    }

    fun hide() {
        mPtzUp.visibility = View.GONE
        mPtzDown.visibility = View.GONE
        mPtzLeft.visibility = View.GONE
        mPtzRight.visibility = View.GONE
    }

    fun setBackgroundState(show: Boolean) {
        mBackground.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setSingleTap(singleTap: (View) -> Unit) {
        mSingleTap = singleTap
    }

    fun setDoubleTap(doubleTap: (View) -> Unit) {
        mOnDoubleTap = doubleTap
    }


    fun setStopLiveTap(stop: (Boolean) -> Unit) {
        mStopLiveTap = stop
    }

    /**
     * 设置回显当前的播放状态
     */
    fun setPlayStateTap(tap: (LongSePlayState) -> Unit) {
        mPlayStateTap = tap
    }

    /**
     * 设置回显当前Loading的百分比数值
     */
    fun setLoadingTap(tap: (String) -> Unit) {
        mLoadingTap = tap
    }
    fun setCenterTextTap(tap: (String) -> Unit) {
        mCenterTextTap = tap
    }


    fun setLensSelectListener(listener: LensSelectListener) {
        mLensSelectListener = listener
    }


    fun setOnShrinkButtonClickListener(onShrinkButtonClickListener: () -> Unit) {
        mOnShrinkButtonClickListener = onShrinkButtonClickListener
    }


    private var mWidth: Int = 0
    private var mHeight: Int = 0


    /**
     * Caches the laid-out size, so getViewWidth and getViewHeight return 0 until the first layout
     * pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mWidth = width
        mHeight = height
    }

    fun getViewWidth(): Int {
        return mWidth
    }

    fun getViewHeight(): Int {
        return mHeight
    }


    override fun onFinishInflate() {
        super.onFinishInflate()

        setBackgroundColor(Color.TRANSPARENT)

        // Touches go to the GestureDetector only while the container has no child. Once a render
        // view is attached, the container's own onTouchEvent handles them, so the tap and lens
        // callbacks fire only on an empty container.
        mRenderViewContainer.setOnTouchListener { view, motionEvent ->
            if (mRenderViewContainer.childCount == 0)
                mGestureDetector.onTouchEvent(motionEvent)
            else
                view.onTouchEvent(motionEvent)
        }

    }


    /**
     * show false hides the image. show true with a null path makes it visible with whatever it
     * showed before. Loads pass DiskCacheStrategy.NONE, so Glide does not use its disk cache for
     * this image.
     */
    fun showLastFrame(show: Boolean, path: String?) {
        mLastFrame.visibility = if (show) View.VISIBLE else View.GONE
        if (show && path != null) {
            GlideUtil.loadImage(
                context,
                path,
                R.mipmap.image_device_preview_default,
                R.mipmap.image_device_preview_default,
                DiskCacheStrategy.NONE,
                true,
                mLastFrame
            )
        }
    }

    /**
     * 设置帮助按钮监听
     */
    fun setOnHelpBtnClickListener(onHelpBtnClickListener: () -> Unit) {
        mOnHelpBtnClickListener = onHelpBtnClickListener
    }


    fun setOnPlayBtnClickListener(onPlayBtnClickListener: () -> Unit) {
        mOnPlayBtnClick = onPlayBtnClickListener
    }

    fun setDetachCallback(onDetachCallback: () -> Unit) {
        mOnDetachCallback = onDetachCallback
    }

    fun setAttachCallback(onAttachCallback: () -> Unit) {
        mOnAttachCallback = onAttachCallback
    }

    /**
     * Puts view into the container as its only child at MATCH_PARENT (-1, -1). If the view is
     * already at index 0, the method returns without change. Otherwise the container is cleared
     * and the view is first removed from any previous parent, because addView throws for a View
     * that still has a parent. A null view just empties the container. Exceptions are logged and
     * swallowed.
     */
    fun setRealRenderView(view: View?) {
        try {
            if (mRenderViewContainer.childCount != 0 && view == mRenderViewContainer.getChildAt(0)) {
                LogUtils.d("PlayerView hashCode:${hashCode()} 相同SurfaceView${view.hashCode()} ${mRenderViewContainer.getChildAt(0).hashCode()}，Return")
                return
            }
            mRenderViewContainer.removeAllViews()
            if (view != null) {
                val parent = view.parent
                if (parent != null) {
                    LogUtils.d("SurfaceView原始父控件：${parent.hashCode()}")
                    (parent as? ViewGroup)?.removeView(view)
                }
                LogUtils.d("BaseLongSePlayerView ${hashCode()} 设置SurfaceView ${view.hashCode()} ${view.width}*${view.height}")
                mRenderViewContainer.addView(view, -1, -1)
            }
        } catch (e: Exception) {
            LogUtils.e(e.message, e)
        }
    }


    /**
     * Logs each removal with this view's hashCode before removing, so the log shows which instance
     * removed which child.
     */
    override fun removeView(view: View?) {
        LogUtils.d("BaseLongSePlayView:${hashCode()} override fun removeView(view: $view)")
        super.removeView(view)
    }

    /**
     * Returns null when the container is empty, because getChildAt returns null for an index out
     * of range.
     */
    fun getRealRenderView(): View? {
        return mRenderViewContainer.getChildAt(0)
    }

    /**
     * Only forwards the message to the host's callback; mCenterTv is not changed here.
     */
    fun setCenterText(msg: String) {
        mCenterTextTap?.invoke(msg)
    }


    fun setStatus(status: LongSePlayState) {
        // Captured before mStatus is overwritten, so the ON_STOP branch can see the status that
        // preceded this call.
        val lastStatus = mStatus
        MainHandler.getInstance().post {
            //监听回显状态
            mPlayStateTap?.invoke(status)
            when (status) {
                //加载中
                LongSePlayState.BUFFERING -> {
                    // Example: setStatus(BUFFERING) is followed by setStatus(NO_SD_CAR) before the
                    // first block runs. mStatus is then already NO_SD_CAR, so the buffering
                    // overlay is skipped and the no-card screen stays.
                    if (mStatus == LongSePlayState.NO_SD_CAR) return@post
                    stopRecordingCountDown()
                    // Starts the text at 0%. Later percentages reach the host through mLoadingTap
                    // from showLoading, not through this view.
                    mCenterTv?.text = "0%"
                    LogUtils.d("${hashCode()} ->BUFFERING")
                    mCenterBtn?.visibility = View.GONE
                    mCenterTv?.visibility = View.VISIBLE
                    mProgressBar?.visibility = View.VISIBLE
                    mRetryBtn?.visibility = View.GONE
                }
                //播放完成
                LongSePlayState.PLAY_FINISH -> {
                    mProgressBar?.visibility = View.GONE
                    mCenterBtn?.visibility = View.VISIBLE
                    mCenterTv?.visibility = View.VISIBLE
                    mCenterBtn?.setImageResource(R.drawable.ic_video_play_again)
                    mRetryBtn?.visibility = View.GONE
                }
                //无SD卡
                LongSePlayState.NO_SD_CAR -> {
                    mProgressBar?.visibility = View.GONE
                    mCenterBtn?.visibility = View.VISIBLE
                    mCenterTv?.visibility = View.VISIBLE
                    mCenterBtn?.setImageResource(R.drawable.ic_playback_no_sd)
                    mRetryBtn?.visibility = View.GONE
                }

                /**
                 * 准备
                 */
                LongSePlayState.ON_READY -> {
                    // Playback is ready: the container is shown, the black cover and last frame
                    // are hidden, and mStopLiveTap tells the host that live view is not stopped.
                    mRenderViewContainer.visibility = View.VISIBLE
                    mBlackView?.visibility = View.GONE
                    mStopLiveTap?.invoke(false)
                    showLastFrame(false, null)
                    mCenterBtn?.visibility = View.GONE
                    mCenterTv?.visibility = View.GONE
                    mProgressBar?.visibility = View.GONE
                    mRetryBtn?.visibility = View.GONE
                }
                /**
                 * 停止
                 */
                LongSePlayState.ON_STOP -> {
                    // An ON_STOP that comes right after OFFLINE keeps the offline screen and skips
                    // mStopLiveTap. A second ON_STOP then applies, because lastStatus has become
                    // ON_STOP.
                    if (lastStatus == LongSePlayState.OFFLINE)
                        return@post
                    stopRecordingCountDown()
                    mStopLiveTap?.invoke(true)
                    mCenterBtn?.visibility = View.VISIBLE
                    mCenterBtn?.setImageResource(R.drawable.ic_play_device_list)
                    mCenterTv?.visibility = View.GONE
                    mProgressBar?.visibility = View.GONE
                    mRetryBtn?.visibility = View.GONE
                }
                /**
                 * 无视频资源
                 */
                LongSePlayState.NO_VIDEO -> {
                    mProgressBar?.visibility = View.GONE
                    mCenterBtn?.visibility = View.VISIBLE
                    mCenterTv?.visibility = View.VISIBLE
                    mCenterBtn?.setImageResource(R.drawable.ic_hub_no_ipc)
                    mRetryBtn?.visibility = View.GONE
                }
                /**
                 * 错误
                 */
                LongSePlayState.NET_ERROR -> {
                    // Network errors show the retry button instead of the center icon. Unlike
                    // OFFLINE and ON_STOP, this branch does not call stopRecordingCountDown.
                    mProgressBar?.visibility = View.GONE
                    mCenterBtn?.visibility = View.GONE
                    mCenterTv?.visibility = View.VISIBLE
                    mRetryBtn?.visibility = View.VISIBLE
                }
                /**
                 * 离线
                 */
                LongSePlayState.OFFLINE -> {
                    stopRecordingCountDown()
                    mCenterBtn?.visibility = View.VISIBLE
                    mCenterBtn?.setImageResource(R.drawable.ic_device_offline)
                    mCenterTv?.visibility = View.VISIBLE
                    mProgressBar?.visibility = View.GONE
                    mRetryBtn?.visibility = View.GONE

                }


                /**
                 * 次数限制
                 */
                LongSePlayState.VISIT_OVER_LIMIT -> {
                    stopRecordingCountDown()
                    mCenterBtn?.visibility = View.GONE
                    mCenterTv?.visibility = View.VISIBLE
                    mProgressBar?.visibility = View.GONE
                    mRetryBtn?.visibility = View.GONE

                }
                /**
                 * 完成
                 */
                LongSePlayState.ON_COMPLIETE -> {
                    stopRecordingCountDown()
                    mCenterBtn?.visibility = View.GONE
                    mCenterTv?.visibility = View.VISIBLE
                    mProgressBar?.visibility = View.GONE
                    mRetryBtn?.visibility = View.GONE
                }
                else -> {
                    // Any state without its own branch stops the recording timer and hides the
                    // render container.
                    stopRecordingCountDown()
                    mRenderViewContainer.visibility = View.GONE
                }
            }
        }
        // mStatus is assigned at once, but the block above runs later on the main thread. The
        // mStatus check inside the block therefore reads the status set by the latest call, while
        // the ON_STOP check uses lastStatus, the status before this call.
        mStatus = status
    }


    /**
     * Raises the loading target and shows BUFFERING. A target below the current one is ignored,
     * and so is any call while NET_ERROR is the status. A higher target while the ticker runs only
     * moves the goal. Example: showLoading(30) then showLoading(20) keeps 30, and a later
     * showLoading(60) lets the same coroutine continue up to 60.
     */
    fun showLoading(destinationProgress: Int) {
        if (destinationProgress < mDestinationProgress || mStatus == LongSePlayState.NET_ERROR)
            return
        mDestinationProgress = destinationProgress
        setStatus(LongSePlayState.BUFFERING)
        if (mLoadingTask == null) {
            // GlobalScope is not tied to the view, so dismissLoading and onDetachedFromWindow
            // cancel the job explicitly. The job runs on Dispatchers.Default and sends UI updates
            // to Dispatchers.Main.
            mLoadingTask = GlobalScope.launch {
                // Runs at most 100 iterations. Each tick below the target adds nextInt(3), which
                // is 0, 1 or 2, and waits one second, so the value can pass the target by one: 29
                // plus 2 gives 31 against a target of 30.
                for (i in 0..99) {
                    if (mCurrentProgress < mDestinationProgress) {
                        mCurrentProgress += mRandom.nextInt(3)
                        // While NET_ERROR is the status, the percentage still rises but is not
                        // reported.
                        if (mStatus != LongSePlayState.NET_ERROR)
                            launch(Dispatchers.Main) {
                                mLoadingTap?.invoke("$mCurrentProgress%")
                            }
                        delay(1000)
                    } else {
                        // Once the target is reached, dismissLoading(ON_STOP) runs on the main
                        // thread, cancels this job and resets both counters.
                        launch(Dispatchers.Main) {
                            dismissLoading(LongSePlayState.ON_STOP)
                        }
                    }
                }
            }
        }
    }


    /**
     * Non-null while a ticker coroutine exists, which keeps showLoading from launching a second
     * one.
     */
    private var mLoadingTask: Job? = null


    fun showBackgroundDecorator(show: Boolean) {
        if (show) {
            // bringToFront makes the decorator draw above the render container and its other
            // siblings.
            mBackgroundDecorator?.visibility = View.VISIBLE
            mBackgroundDecorator?.bringToFront()
        } else {
            mBackgroundDecorator?.visibility = View.GONE
        }
    }

    fun showShrinkView(show: Boolean) {
        if (show) {
            mShrinkView?.visibility = View.VISIBLE
            mBackgroundDecorator?.bringToFront()
        } else {
            mShrinkView?.visibility = View.GONE
        }
    }


    /**
     * @param hadRecordTimeInMs 已经录制的时长，毫秒。
     */
    fun startRecordingCountDown(hadRecordTimeInMs: Long = 0L) {
        // Stopping first resets the chronometer and clears the old animation, so a repeated start
        // does not stack a second animation.
        stopRecordingCountDown()
        //开始录像后开启计时器 start
        mRecordTimeTv.visibility = View.VISIBLE
        mRecordTagIv.visibility = View.VISIBLE
        val mRecordingAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_loop)
        mRecordTagIv.animation = mRecordingAnim
        mRecordingAnim.start()
        // Moving the base back by the time already recorded makes the chronometer show that time
        // at once. For example, 90000 ms shows 00:01:30.
        mRecordTimeTv.base = SystemClock.elapsedRealtime() - hadRecordTimeInMs
        // The hour prefix is computed once here and stays fixed while the chronometer runs. %s
        // formats minutes and seconds under an hour, so 600000 ms already recorded gives hour 0
        // and shows 00:10:00.
        val hour = ((SystemClock.elapsedRealtime() - mRecordTimeTv.base) / 1000 / 60 / 60).toInt()
        mRecordTimeTv.format = "0$hour:%s"
        mRecordTimeTv.start()
        //end
    }


    /**
     * 从零开始计时
     */
    fun startRecordingCountDown() {
        stopRecordingCountDown()
        //开始录像后开启计时器 start
        mRecordTimeTv.visibility = View.VISIBLE
        mRecordTagIv.visibility = View.VISIBLE
        val mRecordingAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_loop)
        mRecordTagIv.animation = mRecordingAnim
        mRecordingAnim.start()
        // The base equals now, so elapsed time starts at zero and the prefix below computes to 0,
        // giving the format 00:%s.
        mRecordTimeTv.base = SystemClock.elapsedRealtime()
        val hour = ((SystemClock.elapsedRealtime() - mRecordTimeTv.base) / 1000 / 60).toInt()
        mRecordTimeTv.format = "0$hour:%s"
        mRecordTimeTv.start()
        //end
    }

    /**
     * Can be called when no timer is running: it resets the base, stops the chronometer, cancels
     * the blinking animation and hides both views. setStatus calls it for BUFFERING, ON_STOP,
     * OFFLINE, VISIT_OVER_LIMIT, ON_COMPLIETE and any unlisted state.
     */
    fun stopRecordingCountDown() {
        //停止录像时停止计时器  清楚数据 start
        mRecordTimeTv.base = SystemClock.elapsedRealtime()
        mRecordTimeTv.stop()
        val anim = mRecordTagIv.animation
        anim?.cancel()
        mRecordTagIv.clearAnimation()
        mRecordTimeTv.visibility = View.GONE
        mRecordTagIv.visibility = View.GONE
        //end
    }

    /**
     * Besides applying the state, this sets the counters back to 0 and the job reference to null,
     * so a later showLoading starts a fresh ticker from 0%.
     */
    fun dismissLoading(playerState: LongSePlayState) {
        setStatus(playerState)
        mLoadingTask?.cancel()
        mLoadingTask = null
        mDestinationProgress = 0
        mCurrentProgress = 0
    }

    fun setBigWindow() {
    }

    fun setCenterIcon(iconRes: Int) {
    }

    fun setSmallWindow() {
    }


    /**
     * The root fills its parent, and the container is sized to the largest widthRatio:heightRatio
     * box that fits the screen. Example: on a 2400 by 1080 screen at 16:9, 2400/1080 is about
     * 2.22, which is above 1.78, so the height is 1080 and the width is 16 * 1080 / 9 = 1920. Both
     * ratios must be non-zero.
     */
    fun enableFullScreenMode(widthRatio: Int, heightRatio: Int) {
        //改变RootView view 宽高
        val rootViewParams = (layoutParams)
        rootViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        rootViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams = rootViewParams
        //改变RenderViewContainer宽高
        val screenWidth = ScreenUtil.getScreenWidth(context)
        val screenHeight = ScreenUtil.getScreenHeight(context)

        val finalRenderViewWidth: Int
        val finalRenderViewHeight: Int


        val width = screenWidth
        val height = screenHeight

        if (width.toFloat() / height > widthRatio.toFloat() / heightRatio) {
            //以高度优先，宽度按比例计算
            finalRenderViewHeight = height
            finalRenderViewWidth = widthRatio * finalRenderViewHeight / heightRatio
        } else {
            //以宽度优先，高度按比例计算
            finalRenderViewWidth = width
            finalRenderViewHeight = heightRatio * finalRenderViewWidth / widthRatio
        }
        val params = mRenderViewContainer.layoutParams
        params.width = finalRenderViewWidth
        params.height = finalRenderViewHeight
        mRenderViewContainer.layoutParams = params
        LogUtils.d("全屏，渲染控件宽高：$finalRenderViewWidth:$finalRenderViewHeight")
    }

    /**
     * The root takes the screen width and a height derived from the ratio, multiplying before
     * dividing: 1080 wide at 16:9 gives 1080 * 9 / 16 = 607. The container then fills the root.
     */
    fun disableFullScreenMode(widthRatio: Int, heightRatio: Int) {
        val screenWidth = ScreenUtil.getScreenWidth(context)
        //改变RootView view 宽高
        val rootViewParams = (layoutParams)
        rootViewParams.width = screenWidth
        rootViewParams.height = screenWidth * heightRatio / widthRatio
        layoutParams = rootViewParams
        //改变RenderViewContainer宽高
        val renderViewParams = mRenderViewContainer.layoutParams
        renderViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        renderViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mRenderViewContainer.layoutParams = renderViewParams
        LogUtils.d("竖屏，渲染控件宽高：${rootViewParams.width}:${rootViewParams.height}")
    }

    /**
     * Sets the root to an exact pixel size and makes the container fill it.
     */
    fun setPlayViewSize(width: Int, height: Int) {
        //改变RootView view 宽高
        val rootViewParams = (layoutParams)
        rootViewParams.width =  width
        rootViewParams.height = height
        layoutParams = rootViewParams
        //改变RenderViewContainer宽高
        val renderViewParams = mRenderViewContainer.layoutParams
        renderViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        renderViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mRenderViewContainer.layoutParams = renderViewParams
    }

    fun changeRootViewRatio(width: Int = 16, height: Int = 9) {
        val screenWidth = ScreenUtil.getScreenWidth(context)
        //改变RootView view 宽高
        val lp = (layoutParams)
        lp.width = screenWidth
        // Divides before multiplying, so the height is truncated at the first step: 1080 wide at
        // 16:9 gives 1080 / 16 = 67, then 67 * 9 = 603.
        lp.height = screenWidth / width * height
        layoutParams = lp
    }

    /**
     * Same calculation as changeRootViewRatio, applied to the render container instead of the
     * root.
     */
    fun changeRenderRatio(width: Int = 16, height: Int = 9) {
        val screenWidth = ScreenUtil.getScreenWidth(context)
        //改变RenderViewContainer宽高
        val lp = (mRenderViewContainer.layoutParams)
        lp.width = screenWidth
        lp.height = screenWidth / width * height
        mRenderViewContainer.layoutParams = lp
    }


    /**
     * Cancelling here keeps the GlobalScope ticker from posting updates after the view leaves the
     * window. The host's detach callback runs afterwards.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mLoadingTask?.cancel()
        mLoadingTask = null
        mOnDetachCallback?.invoke()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mOnAttachCallback?.invoke()
    }

}
