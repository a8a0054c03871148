/*
 * Shows one feedback attachment, either a still image or a video, chosen by two routed extras. In
 * onStart, a type of 0 loads the image through Glide and hides the video controls. Any other type
 * builds a LongSeCloudVideoPlayer over a zoomable texture view and plays the path. Player state
 * callbacks set the play icon and progress text and start or stop a progress-polling coroutine,
 * while taps and seeks restart a five-second coroutine that hides the control bar. Download
 * results arrive through view-model LiveData, and orientation changes toggle fullscreen window
 * flags and resize the play view.
 */
package com.hs.main.feedback

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.main.R
import com.hs.main.databinding.ActivityHsFeedbackPhotoBinding
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.iotplayers.enums.LongSePlayState
import com.hs.smart.iotplayers.player.LongSeCloudVideoPlayer
import com.hs.smart.iotplayers.player.interfaces.ILongSeCloudPlayerListener
import com.hs.smart.iotplayers.view.BaseLongSePlayerView
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GlideUtil
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.TimeUtil
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.CustomZoomableTextureView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class HsFeedbackPhotoActivity :
    BaseMVVMActivity<HsFeedbackViewModel, ActivityHsFeedbackPhotoBinding>() {
    /**
     * Filled by ARouter injection in onCreate; used as the image source, the video play target and
     * the download argument.
     */
    @Autowired(name = "IMAGE_PATH")
    @JvmField
    var resourcePath: String? = null

    /**
     * 0 selects image display; every other value is treated as a video.
     */
    @Autowired(name = "IMAGE_TYPE")
    @JvmField
    var resourceType: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_hs_feedback_photo
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onStart reads resourcePath and resourceType, which it does
        // because onCreate always precedes onStart.
        ARouter.getInstance().inject(this)
        initViewListener()
        LogUtils.d("反馈播放 = onCreate")
    }

    protected override fun onStart() {
        super.onStart()
        LogUtils.d("反馈播放 = onStart")
        // onStart runs again after each return from the background, so a video gets a fresh player
        // each time; createPlayer releases the previous one first.
        if (resourceType == 0) {
            showImage()
        } else {
            showVideo()
        }
    }

    protected override fun onResume() {
        super.onResume()
        LogUtils.d("反馈播放 = onResume")
    }

    private var mMainPlayer: LongSeCloudVideoPlayer? = null


    protected override fun onDestroy() {
        super.onDestroy()
        // The progress and hide-countdown jobs live in lifecycleScope and are cancelled with it,
        // so only the player needs explicit release.
        mMainPlayer?.release()
    }


    private fun initViewListener() {
        mViewModel.mDownloadResultMD.observe(this) {
            if (it != null) {
                if (it) {
                    ToastUtils.showToast(
                        this@HsFeedbackPhotoActivity,
                        getString(R.string.hs_common_download_successfully),
                        Toast.LENGTH_SHORT
                    )
                } else {
                    ToastUtils.showToast(
                        this@HsFeedbackPhotoActivity,
                        getString(R.string.hs_common_download_failed),
                        Toast.LENGTH_SHORT
                    )
                }
                // Resetting to null makes the observer fire once more with null, which the null
                // check ignores, so a stale result cannot show its toast again.
                mViewModel.mDownloadResultMD.postValue(null)
            }


        }
        mViewBinding?.apply {
            ivBack.setOnClickListener {
                finish()
            }

            ivPlay.setOnClickListener {
                // Three cases: playing pauses, paused resumes, and anything else (such as the
                // stopped state after ON_STOP) starts playback of the path from the beginning.
                mMainPlayer?.let { player ->
                    //暂停播放
                    if (player.isPlaying()) {
                        player.pause()
                        ivPlay.setImageResource(R.drawable.ic_play_white)
                    } else {
                        if (player.isPause()) {
                            player.resume()
                        } else {
                            player.play(resourcePath.toString())
                        }
                        // Needed because ON_STOP cancels polling; resuming or replaying would
                        // otherwise leave the bar frozen.
                        startProgressJob()
                        ivPlay.setImageResource(R.drawable.ic_pause_white)
                    }
                }
                hideOptAfter5Seconds()
            }

            ivVoice.setOnClickListener {
                mViewBinding?.let { it ->
                    mMainPlayer?.let { player ->
                        if (player.isMute()) {
                            player.mute(false)
                            it.ivVoice.setImageResource(R.drawable.ic_audio_on)
                        } else {
                            player.mute(true)
                            it.ivVoice.setImageResource(R.drawable.ic_audio_off)
                        }
                    }
                }

                hideOptAfter5Seconds()
            }

            ivDownload.setOnClickListener {
                // Unlike the other controls, this does not restart the hide countdown.
                mViewModel.downloadFile(resourceType, resourcePath)
            }

            feedBackPhoto.setOnClickListener {
                hideOrShowOpt()
                hideOptAfter5Seconds()
            }

            barProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                    // Also fires for the polling job's setProgress calls whenever the value
                    // changes, so those updates restart the countdown too.
                    hideOptAfter5Seconds()
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {
                    // While true, the polling job skips its updates so it does not move the thumb
                    // under the user's finger.
                    seekBarTouching = true
                }

                override fun onStopTrackingTouch(p0: SeekBar?) {
                    mMainPlayer?.let { player ->
                        //定位到播放位置
                        val progress = p0?.progress ?: 0
                        val duration = player.getDuration()
                        // Progress is treated as a percentage of duration; for example, 40 with a
                        // duration of 90000 ms seeks to 36000 ms.
                        player.seekTo(progress * duration / 100)
                    }
                    seekBarTouching = false
                }
            })

        }

    }

    /**
     * Flips the control bar between VISIBLE and GONE; any other state counts as hidden and becomes
     * VISIBLE.
     */
    private fun hideOrShowOpt() {
        mViewBinding?.videoCtrlView?.apply {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Seconds left before the control bar is hidden; reset to 5 by every hideOptAfter5Seconds
     * call.
     */
    private var mHideOptViewCountDownTime = 5
    private var mHideOptViewJob: Job? = null

    /**
     * 5秒无操作后隐藏控制栏
     */
    fun hideOptAfter5Seconds() {
        // Cancelling first keeps a single countdown alive, so each interaction restarts the full
        // five seconds rather than adding a second timer.
        mHideOptViewJob?.cancel()
        mHideOptViewCountDownTime = 5
        mHideOptViewJob = lifecycleScope.launch {
            // Counts down in one-second delays; cancellation takes effect at a delay, so a
            // restarted timer never hides the bar early.
            while (mHideOptViewCountDownTime > 0) {
                delay(1000)
                mHideOptViewCountDownTime--
            }
            mViewBinding?.videoCtrlView?.visibility = View.GONE
        }

    }

    /**
     * 进度条
     */
    private var mProgressJob: Job? = null
    fun startProgressJob() {
        // Cancels any existing poller so repeated calls from play clicks and ON_READY never run
        // two loops at once.
        stopProgressJob()
        mProgressJob = lifecycleScope.launch {
            // Loops until cancelled, waking every second; while paused or dragging it updates
            // nothing.
            while (this.isActive) {
                mMainPlayer?.let { player ->
                    if (player.isPlaying() && !seekBarTouching) {
                        // Example: position 30000 ms of 120000 ms gives 0.25 × 100 = 25.
                        val progress =
                            (player.getCurrentPosition().toFloat() / player.getDuration() * 100).toInt()
                        // Renders current time over the total cached in videoTime at ON_READY.
                        val des = TimeUtil.timeToDes(
                            (player.getCurrentPosition() / 1000).toInt(), false
                        ) + "/" + videoTime
                        mViewBinding?.apply {
                            tvProgress.text = des
                            barProgress.setProgress(progress, true)
                        }
                    }
                }
                delay(1000)
            }
        }
    }

    fun stopProgressJob() {
        mProgressJob?.cancel()
        mProgressJob = null
    }

    /**
     * Shared between the seek-bar listener, which sets it, and the polling job, which reads it.
     */
    private var seekBarTouching = false

    /**
     * Empty until ON_READY fills in the formatted total duration.
     */
    var videoTime = ""

    /**
     * 播放视频
     */
    private fun showVideo() {
        mViewBinding?.playView?.visibility = View.VISIBLE
        createPlayer()
        // Playback starts at once; the icon, timer and polling are set up later, in the ON_READY
        // callback.
        mMainPlayer?.play(resourcePath.toString())
    }

    /**
     * 播放图片
     */
    private fun showImage() {
        mViewBinding?.apply {
            feedBackPhoto.visibility = View.VISIBLE
            // An image has no timeline or audio, so the progress, play and mute controls are
            // hidden.
            barProgress.visibility = View.GONE
            tvProgress.visibility = View.GONE
            ivPlay.visibility = View.GONE
            ivVoice.visibility = View.GONE
            GlideUtil.loadImageWithoutCenterCrop(
                this@HsFeedbackPhotoActivity, resourcePath, feedBackPhoto
            )
        }

    }

    private fun createPlayer() {
        // Tears down any earlier player, stopping it first if playing, before a new one is built.
        mMainPlayer?.let { player ->
            player.apply {
                if (isPlaying()) {
                    stop()
                }
                release()
            }
            mMainPlayer = null
        }

        mViewBinding?.let {
            val playView = it.playView
            // A new render view is created for every player and handed to playView before the
            // player is initialised with it.
            val renderView = CustomZoomableTextureView(this)
            renderView.setOnZoomableTextureListener(object :
                CustomZoomableTextureView.OnZoomableTextureListener {
                override fun onDoubleTap(
                    textureView: CustomZoomableTextureView?, event: MotionEvent
                ): Boolean {
                    // Double taps are consumed with no action.
                    return true
                }

                // A single tap on the video toggles the control bar, matching a tap on the image
                // view.
                override fun onSingleTapConfirmed(
                    textureView: CustomZoomableTextureView, event: MotionEvent
                ): Boolean {
                    hideOrShowOpt()
                    hideOptAfter5Seconds()
                    return true
                }

                override fun onScaleChanged(textureView: CustomZoomableTextureView?, scale: Float) {

                }

                override fun onLongPress(textureView: CustomZoomableTextureView?, event: MotionEvent) {

                }
            })
            playView.setRealRenderView(renderView)
            mMainPlayer = createPlayer(playView, renderView)
            // Shows buffering until the player's state callbacks report a new state.
            playView.setStatus(LongSePlayState.BUFFERING)
        }
    }


    private fun createPlayer(
        baseLongSePlayerView: BaseLongSePlayerView, renderView: CustomZoomableTextureView
    ): LongSeCloudVideoPlayer {
        val longSeCloudVideoPlayer = LongSeCloudVideoPlayer()
        // The trailing lambda only logs the initialisation result.
        longSeCloudVideoPlayer.init(
            this,
            renderView,
            5,
            2,
            object : ILongSeCloudPlayerListener {
                override fun onError(exception: Exception?) {
                    baseLongSePlayerView.setStatus(LongSePlayState.ON_ERROR)
                }

                override fun onPlayerStateChange(state: LongSePlayState) {
                    LogUtils.d("HsFeedbackPhotoActivity", "------$state")
                    when (state) {
                        LongSePlayState.ON_READY -> {
                            // Duration is converted from milliseconds to whole seconds before
                            // formatting, so 125400 ms becomes 125 s.
                            videoTime = TimeUtil.timeToDes(
                                (longSeCloudVideoPlayer.getDuration() / 1000).toInt(),
                                false
                            )
                            baseLongSePlayerView.setStatus(LongSePlayState.ON_READY)
                            // Playback is running now, so polling starts, the hide countdown
                            // begins and the icon shows pause.
                            startProgressJob()
                            hideOptAfter5Seconds()
                            mViewBinding?.apply {
                                tvProgress.text = TimeUtil.timeToDes(0, false) + "/" + videoTime
                                ivPlay.setImageResource(R.drawable.ic_pause_white)
                            }

                        }

                        LongSePlayState.ON_STOP -> {
                            // ON_STOP is shown to the view as ON_COMPLIETE; polling stops and the
                            // bar is pinned at 100 with full duration text. The play icon makes
                            // the next tap take the play-from-start branch.
                            baseLongSePlayerView.setStatus(LongSePlayState.ON_COMPLIETE)
                            stopProgressJob()
                            mViewBinding?.apply {
                                tvProgress.text =
                                    TimeUtil.timeToDes(
                                        (longSeCloudVideoPlayer.getDuration() / 1000).toInt(),
                                        false
                                    ) + "/" + videoTime
                                barProgress.setProgress(100, true)
                                ivPlay.setImageResource(R.drawable.ic_play_white)
                            }

                        }

                        else -> baseLongSePlayerView.setStatus(state)
                    }
                }

                override fun onRenderedFirstFrame(render_time: Int) {

                }

                override fun onWidthHeight(width: Int, height: Int) {
                    // A zero product means at least one dimension is not known yet, so no resize
                    // is attempted.
                    if (width * height == 0) {
                        return
                    }
                    mViewBinding?.let {
                        // Index 0 is used as the width and index 1 as the height for the fitted
                        // play-view size.
                        val playViewWidthHeight = ScreenUtil.getVideoPlayWidthHeight(
                            it.playView.getViewWidth(),
                            it.playView.getViewHeight(),
                            width,
                            height
                        )
                        it.playView.setPlayViewSize(
                            playViewWidthHeight[0], playViewWidthHeight[1]
                        )
                    }

                }

            },
        ) {
            LogUtils.d(this::class.java.simpleName + ": onInitSuccess -> " + it)
        }

        return longSeCloudVideoPlayer
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape turns fullscreen on; every other orientation turns it off.
        val fullScreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        fullScreen(fullScreen)

        // Resizes the play view from feedBackPlayView's current size, passing its height first and
        // its width second.
        mViewBinding?.let { it ->
            it.playView.setPlayViewSize(
                it.feedBackPlayView.getHeight(), it.feedBackPlayView.getWidth()
            )
            LogUtils.d("${it::class.java.simpleName}:反馈播放 = 宽 ${it.feedBackPlayView.getWidth()}")
            LogUtils.d("${it::class.java.simpleName}:反馈播放 = 高 ${it.feedBackPlayView.getHeight()}")

        }

        LogUtils.d("${this::class.java.simpleName}:反馈播放 = onConfigurationChanged ${newConfig.orientation}")
    }

    private fun fullScreen(enable: Boolean) {
        if (enable) {
            val lp = window.attributes
            // Sets the fullscreen bit on a copy of the attributes, which only takes effect once
            // written back with setAttributes.
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.setAttributes(lp)
            // Lets the window extend beyond the normal screen decoration area while in fullscreen.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else {
            val attr = window.attributes
            // ANDing with the inverted flag clears only the fullscreen bit and keeps all other
            // flags.
            attr.flags = attr.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window.setAttributes(attr)
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

}
