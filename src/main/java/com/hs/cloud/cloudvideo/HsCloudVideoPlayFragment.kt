/*
 * Plays a cloud recording through one or two LongSeCloudVideoPlayer instances, one per camera
 * lens, driven by the list and current position held in HsCloudVideoViewModel. startPlay picks the
 * item and playVideo rebuilds the players through createPlayer before streaming each lens; when an
 * item has no cached video info, the view model fetches it and the mVideoInfoMD observer plays it
 * on arrival. Coroutine jobs poll progress every 500 ms, count down to hide the full-screen
 * controls, and dismiss snapshot tips; mHideOptViewCountDownTime is shared between the countdown
 * and the touch handlers. The full-screen button forces a rotation that the orientation detector
 * and handler later hand back to the system, and onConfigurationChanged re-lays the views, seek
 * bar and floating preview for each orientation.
 */
package com.hs.cloud.cloudvideo

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hs.cloud.R
import com.hs.cloud.databinding.FragmentHsCloudVideoPlayBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.HsPlaybackSpeed
import com.hs.smart.bean.response.HsCloudVideoInfo
import com.hs.smart.bean.response.HsCloudVideoInfoWrapper
import com.hs.smart.iotplayers.enums.LongSePlayState
import com.hs.smart.iotplayers.player.LongSeCloudVideoPlayer
import com.hs.smart.iotplayers.player.interfaces.ILongSeCloudPlayerListener
import com.hs.smart.iotplayers.view.BaseLongSePlayerView
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.FileUtils
import com.hs.smart.util.GlideUtil
import com.hs.smart.util.HsMediaTool
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.TimeUtil
import com.hs.smart.util.ToastUtils
import com.hs.smart.util.m3u8.M3U8Downloader
import com.hs.smart.util.screen.ScreenOrientationDetector
import com.hs.smart.util.screen.ScreenRotationSettingObserver
import com.hs.smart.view.CustomZoomableTextureView
import com.hs.smart.view.HsDownloadVideoDialog

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Message what-code posted to mOrientationHandler; handling it releases the activity orientation
 * to UNSPECIFIED and turns the detector off.
 */
const val CHANGE_ORIENTATION = 10086

/**
 * Implements both listener interfaces so that initOrientationListener can register the fragment
 * itself with the rotation-setting observer and the orientation detector.
 */
class HsCloudVideoPlayFragment : BaseMVVMFragment<HsCloudVideoViewModel, FragmentHsCloudVideoPlayBinding>(),
    ScreenRotationSettingObserver.ScreenRotationSettingListener, ScreenOrientationDetector.OrientationChangeListener {

    /**
     * Starts disabled; onConfigurationChanged enables it only while in landscape, so a back press
     * in full screen returns to portrait instead of leaving the screen.
     */
    val mOnBackPressedCallback = object : OnBackPressedCallback(
        false
    ) {
        override fun handleOnBackPressed() {
            // If the main view is in the floating slot, the pictures are swapped first so the main
            // stream leaves that slot before the portrait layout is applied.
            if (isMultiplePlayer()) {
                if (mCurrentDragView == mViewBinding?.mainPlayView) {
                    switchPlayViewPicture()
                }
            }
            requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * True only when the wrapper being played has more than one lens entry; before anything is
     * played, or with a null list, the size counts as 0 and the result is false.
     */
    internal fun isMultiplePlayer(): Boolean {
        return (mCurrentPlayingVideoInfo?.list?.size ?: 0) > 1
    }

    /**
     * Polling loop from startProgressJob, kept so stopProgressJob can cancel it before a new one
     * starts.
     */
    private var mProgressJob: Job? = null

    /**
     * Countdown that hides the full-screen controls; the previous one is cancelled each time a
     * countdown is restarted.
     */
    private var mHideOptViewJob: Job? = null

    /**
     * Delayed dismissal of the file-based tip; cancelled when a newer tip is shown so that tip
     * gets its own full 5 s.
     */
    private var mDismissSnapshotDialogJob: Job? = null

    /**
     * Held so the download dialog's cancel listener can stop the running download; set to null
     * after cancelling.
     */
    private var m3U8Downloader: M3U8Downloader? = null

    /**
     * Wrapper last handed to playVideo; isMultiplePlayer reads its list size.
     */
    private var mCurrentPlayingVideoInfo: HsCloudVideoInfoWrapper? = null

    /**
     * The play view currently in floatLayout's draggable (floating) slot, refreshed after layout
     * changes and swaps; compared with mainPlayView and subPlayView to decide whether a swap is
     * needed.
     */
    private var mCurrentDragView: View? = null

    var mDownloadVideoDialog: HsDownloadVideoDialog? = null

    /**
     * Seconds left before the full-screen controls hide. Handlers write 5 to extend the running
     * countdown, or Int.MAX_VALUE to hold the controls up while dragging or seeking.
     */
    var mHideOptViewCountDownTime: Int = 5

    private var mScreenRotationSettingObserver: ScreenRotationSettingObserver? = null;
    private var mScreenOrientationDetector: ScreenOrientationDetector? = null;
    /**
     * Handler on the activity's main looper, shared by the rotation-setting observer and the
     * delayed CHANGE_ORIENTATION message.
     */
    var mOrientationHandler: Handler? = null;

    /**
     * Player for the entry with cam_lens_id 0; recording, progress polling, mute and the play
     * status are driven by this one.
     */
    var mMainPlayer: LongSeCloudVideoPlayer? = null

    /**
     * Player for the other lens, created only when the wrapper holds more than one entry.
     */
    var mSubPlayer: LongSeCloudVideoPlayer? = null

    /**
     * Set by onPause only when it paused active playback, so onResume resumes that case and leaves
     * a user pause alone.
     */
    private var mPausedByLifecycle = false

    /**
     * Must run before startScreenOrientationListen or onFullBtnClick, which use the handler and
     * detector with !!; initView calls it first.
     */
    private fun initOrientationListener() {
        mOrientationHandler = object :
            Handler(requireActivity().mainLooper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == CHANGE_ORIENTATION) {
                    requireActivity().requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
                    mScreenOrientationDetector?.disable()
                }
            }
        }
        // The observer reports changes to the system rotation setting back through
        // onRotationSettingChanged.
        mScreenRotationSettingObserver =
            ScreenRotationSettingObserver(mOrientationHandler!!, requireActivity().contentResolver)
        mScreenOrientationDetector =
            ScreenOrientationDetector(requireActivity(), 3)

        mScreenRotationSettingObserver?.setSystemOrientationSettingListener(this)
        mScreenOrientationDetector?.setOrientationChangeListener(this)
    }

    /**
     * Re-evaluated when the rotation setting changes and after the full-screen button forces an
     * orientation. With auto-rotate on, the detector is re-initialised and enabled 500 ms later on
     * the handler; with it off, the detector is disabled so the forced orientation stays.
     */
    fun startScreenOrientationListen() {
        if (canActivityAutoRotate()){
            mOrientationHandler!!.postDelayed({
                mScreenOrientationDetector!!.initOrientation()
                mScreenOrientationDetector!!.enable()
            }, 500)
        } else {
            mScreenOrientationDetector!!.disable()
        }
    }

    /**
     * Called by the detector. When the reported orientation equals the configuration's current
     * one, the CHANGE_ORIENTATION message is sent after 500 ms to hand rotation back to the
     * system; nothing happens while auto-rotate is off.
     */
    override fun onOrientationChanged(orientation: Int) {
        if (canActivityAutoRotate()) {
            if (resources.configuration.orientation == orientation) {
                mOrientationHandler?.sendEmptyMessageDelayed(CHANGE_ORIENTATION, 500)
            }
        }
    }

    /**
     * Reads the system auto-rotate switch; only the value 1 counts as on, and a missing setting is
     * logged and treated as off.
     */
    private fun canActivityAutoRotate(): Boolean {
        try {
            return Settings.System.getInt(requireActivity().contentResolver,
            Settings.System.ACCELEROMETER_ROTATION) == 1
        } catch (e: Settings.SettingNotFoundException) {
            LogUtils.e(e.message, e)
        }
        return false
    }

    override fun onRotationSettingChanged() {
        startScreenOrientationListen()
    }

    private fun interceptOnBackPress() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, mOnBackPressedCallback)
    }

    /**
     * Ignores the given owner and passes the hosting activity to the base implementation as the
     * store owner.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsCloudVideoViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_cloud_video_play
    }

    override fun initView() {
        mViewBinding?.apply {
            // Orientation objects and the back callback are set up before any playback; startPlay
            // runs last, and the view model observers are registered right after it.
            initOrientationListener()
            interceptOnBackPress()
            this.viewModel = mViewModel
            ivCloseSnapshotTips.setOnClickListener {
                dismissSnapshotTips()
            }
            // Goes through the activity's back dispatcher, so in full screen the back callback
            // turns this into a return to portrait.
            ivFullScreenBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
            recordBtn.setOnClickListener {
                onRecordBtnClick()
            }

            snapShotBtn.setOnClickListener {
                snapshot()
            }
            voiceBtn.setOnClickListener {
                onVoiceBtnClick()
            }
            fullScreenBtn.setOnClickListener {
                onFullBtnClick()
            }

            // The position is only incremented here; startPlay takes it modulo the list size, so
            // stepping past the last item wraps to the first (position 5 with 5 items plays index
            // 0).
            btnNextMedia.setOnClickListener {
                resetToNorMalSpeed()
                stopPlay()
                mViewModel.mCurrentPlayingPosition++
                startPlay()
            }

            btnPreMedia.setOnClickListener {
                resetToNorMalSpeed()
                stopPlay()
                // A position at or below 0 is first lifted by the list size so the decrement wraps
                // to the last item: with 5 items, 0 becomes 5 and then 4.
                if (mViewModel.mCurrentPlayingPosition <= 0) {
                    mViewModel.mCurrentPlayingPosition += mViewModel.mOriginalMessageListMD.value?.size ?: 0
                }
                mViewModel.mCurrentPlayingPosition--
                startPlay()
            }

            btnDownloadFullScreen.setOnClickListener {
                startDownloadVideo()
            }
            tvDownload.setOnClickListener {
                startDownloadVideo()
            }
            tvDelete.setOnClickListener {
                showDeleteDialog()
            }

            btnPlayFullScreen.setOnClickListener {
                onPlayBtnClick()
            }
            playBtnBackground.setOnClickListener {
                onPlayBtnClick()
            }

            speedBtn.setOnClickListener {
                showSpeedDialog()
            }

            btnBackPlay.setOnClickListener {
                backPlay10S()
            }

            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Only updates the label shown while dragging. The 100000 divisor combines the
                // 0–100 percentage with the same /1000 that startProgressJob applies to positions:
                // duration 60000 at progress 25 gives 1500000 / 100000 = 15.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    mMainPlayer?.let {
                        mViewModel.seekingPositionDes = TimeUtil.timeToDes(((it.getDuration() * progress) / 100000L).toInt(), false)
                    }
                }

                // Flags the touch so startProgressJob stops overwriting the bar, and pins the
                // countdown so the controls stay up while dragging.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    mViewModel.seekBarTouching = true
                    mHideOptViewCountDownTime = Int.MAX_VALUE
                }

                // Seeks both players to the released percentage, then restarts the 5 s hide
                // countdown.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    mViewModel.seekBarTouching = false
                    seekToPosition(seekBar?.progress ?: 0)
                    startHideFullScreenOptViewCountdownJob()
                }

            })

            startPlay()
            // Registered after startPlay, which may request the URL that the mVideoInfoMD observer
            // later consumes.
            initViewModel()
        }
    }

    /**
     * Sizes the float container and play views for the current orientation and wires the drag, tap
     * and shrink/expand handlers; playVideo calls it each time a wrapper is played.
     */
    private fun initPlayView() {
        mViewBinding?.apply {
            resizeFloatLayout(floatLayout, 16, 9)
            resizePlayView(
                mainPlayView,
                16,
                9,
                floatLayout.draView == mainPlayView
            )
            // With two lenses the sub view is shown and sized as floating when it is floatLayout's
            // draggable view; with one lens it is hidden.
            if (isMultiplePlayer()) {
                subPlayView.visibility = View.VISIBLE
                mainPlayView.visibility = View.VISIBLE
                mViewModel.showSmallPreview = true
                subPlayView.setOnShrinkButtonClickListener {
                    shrinkPreview()
                }
                resizePlayView(
                    subPlayView,
                    16,
                    9,
                    floatLayout.draView == subPlayView
                )
            } else {
                mViewModel.showSmallPreview = true
                subPlayView.visibility = View.GONE
            }
            // Keeps mCurrentDragView in step with whichever view floatLayout treats as draggable
            // after a layout pass.
            floatLayout.setOnLayoutListener { changed, _, _, _, _ ->
                if (changed) {
                    this@HsCloudVideoPlayFragment.launch {
                        mCurrentDragView = floatLayout.draView
                    }
                }
            }
            floatLayout.setFinalOffsets(0, 45, 0, 45)
            // After a drag ends, the controls are shown with a fresh 5 s countdown; during the
            // drag the countdown is pinned at Int.MAX_VALUE so they cannot hide mid-drag.
            floatLayout.setOnDragComplete { _, _ ->
                mViewModel.mShowFullScreenOptView = true
                startHideFullScreenOptViewCountdownJob()
            }
            floatLayout.setOnDraggingCallback {
                mHideOptViewCountDownTime = Int.MAX_VALUE
                mViewModel.mShowFullScreenOptView = true
            }

            // In full screen a tap toggles the controls: showing them restarts the countdown at 5
            // s, and hiding them cancels it. Outside full screen this handler does nothing.
            mainPlayView.setSingleTap {
                if (mViewModel.fullScreen) {
                    mViewModel.mShowFullScreenOptView = !mViewModel.mShowFullScreenOptView
                    if (mViewModel.mShowFullScreenOptView) {
                        mHideOptViewJob?.cancel()
                        mHideOptViewCountDownTime = 5
                        mHideOptViewJob = lifecycleScope.launch {
                            hideOptViewCountdown(this@HsCloudVideoPlayFragment)
                        }
                    } else {
                        mHideOptViewJob?.cancel()
                    }
                }
            }
            mainPlayView.setOnShrinkButtonClickListener {
                shrinkPreview()
            }
            // Undoes shrinkPreview by showing the draggable view again and extending the countdown
            // to 5 s.
            btnExpandPreview.setOnClickListener {
                floatLayout.hideDraggableView(false)
                mViewModel.showSmallPreview = true
                mHideOptViewCountDownTime = 5
            }
        }

    }

    /**
     * Hides the floating preview and extends the controls' countdown to 5 s.
     */
    private fun shrinkPreview() {
        mViewModel.showSmallPreview = false
        mViewBinding?.floatLayout?.hideDraggableView(true)
        mHideOptViewCountDownTime = 5
    }

    /**
     * Status 1 pauses. Status 2 (ended) restarts the current item through startPlay. Anything
     * else, such as 0 after a pause or stop, resumes the paused players.
     */
    private fun onPlayBtnClick() {
        // 1：播放中，2：播放结束
        if (mViewModel.playingStatus == 1) {
            pausePlay()
        }else if (mViewModel.playingStatus == 2) {
            mViewModel.playingStatus = 1
            startPlay()
        } else {
            resumePlay()
        }
    }

    /**
     * position is a 0–100 percentage applied to each player's own duration, so 25 on a 60000 ms
     * video seeks to 15000; the players are seeked independently.
     */
    private fun seekToPosition(position: Int) {
        if (mMainPlayer != null) {
            mMainPlayer?.seekTo((mMainPlayer!!.getDuration() * position) / 100)
        }

        if (mSubPlayer != null) {
            mSubPlayer?.seekTo((mSubPlayer!!.getDuration() * position) / 100)
        }
    }

    /**
     * The highlighted row is the one whose speedValue equals the view model's speed, or row 0 (2x)
     * when none matches. Full screen uses a side menu with SpeedSelectListener; otherwise the
     * bottom menu applies the choice inline.
     */
    fun showSpeedDialog() {
        val items = listOf(
            HsPlaybackSpeed(getString(R.string.hs_play_speed_2x), 2F),
            HsPlaybackSpeed(getString(R.string.hs_play_speed_1x), 1F),
            HsPlaybackSpeed(getString(R.string.hs_play_speed_half), 0.5F),
        )
        var curPos = 0
        items.forEachIndexed { index: Int, video: HsPlaybackSpeed ->
            if (mViewModel?.speed == video.speedValue) {
                curPos = index
                return@forEachIndexed
            }
        }
        if (mViewModel.fullScreen) {
            showSideMenuDialog(items, curPos, SpeedSelectListener(items, this))
        } else {
            // The chosen speed goes through setSpeed for mute handling, is stored in the view
            // model, and is then applied to both players.
            showBottomMenuDialog(items, curPos) { pos, _ ->
                setSpeed(items[pos!!].speedValue)
                mViewModel?.speed = items[pos!!].speedValue
                if (mMainPlayer != null) {
                    mMainPlayer?.setSpeed(mViewModel?.speed ?: 1F)
                }

                if (mSubPlayer != null) {
                    mSubPlayer?.setSpeed(mViewModel?.speed ?: 1F)
                }
            }
        }
    }

    /**
     * Adjusts audio state only, not the playback rate. At 1x the main player's mute follows
     * audioEnable and playLiveNormalSpeed is set; any other speed mutes the main player and clears
     * the flag, which also makes onVoiceBtnClick do nothing.
     */
    internal fun setSpeed(speed: Float) {

        LogUtils.d("云回放，播放速度 = $speed")
        if (speed == 1f) {
            mMainPlayer?.mute(!mViewModel.audioEnable)
            mViewModel.playLiveNormalSpeed = true
        } else {
            mViewModel.playLiveNormalSpeed = false
            mMainPlayer?.mute(true)
        }
    }

    /**
     * Rewinds by 10000 ms, clamped at 0: from 25000 it seeks to 15000, and from 7000 to 0. A
     * paused player is resumed first; a player that is neither playing nor paused is left alone.
     */
    private fun makePlayerBack10S(player: LongSeCloudVideoPlayer?) {
        player?.let {
            if (it.isPlaying()) {
                val currentPlayingPos = it.getCurrentPosition()
                LogUtils.d("currentPlayingPos:$currentPlayingPos")
                it.seekTo(if ((currentPlayingPos - 10000) >= 0) (currentPlayingPos - 10000) else 0)
            } else if (it.isPause()) {
                it.resume()
                val currentPlayingPos = it.getCurrentPosition()
                LogUtils.d("currentPlayingPos:$currentPlayingPos")
                it.seekTo(if ((currentPlayingPos - 10000) >= 0) (currentPlayingPos - 10000) else 0)
            }
        }
    }

    private fun backPlay10S() {
        makePlayerBack10S(mMainPlayer)
        makePlayerBack10S(mSubPlayer)
    }

    private fun initViewModel() {
        mViewModel?.mVideoInfoMD?.observe(this) { it ->
            if (it != null) {
                // A fetched URL is played only if its amId still matches the item at the current
                // position. The value is then cleared with null so it is not played a second time.
                if (mViewModel?.mOriginalMessageListMD?.value?.size ?: 0 > 0) {
                    val currentPosition =
                        mViewModel!!.mCurrentPlayingPosition % mViewModel!!.mOriginalMessageListMD.value!!.size
                    val item = mViewModel?.mOriginalMessageListMD?.value?.get(currentPosition)
                    if (item != null && item.am_id == it.amId) {
                        try {
                            playVideo(it)
                        } catch (e: Exception) {
                            LogUtils.w("HsCloudVideoPlayFragment", "play video IllegalStateException！")
                        }
                        mViewModel?.mVideoInfoMD?.postValue(null)
                    }
                } else {
                    // An empty list leaves nothing to play, so the screen is popped.
                    findNavController().popBackStack()
                }
            }
        }

        // After a deletion, a message-origin screen closes; otherwise playback restarts at the
        // same position, which startPlay takes modulo the list size. The value is cleared so each
        // deletion triggers once.
        mViewModel?.mDeletedCloudVideoListMD?.observe(this) {
            if (it != null) {
                if (mViewModel!!.isMessage) {
                    findNavController().popBackStack()
                } else {
                    startPlay()
                }
                mViewModel?.mDeletedCloudVideoListMD?.postValue(null)
            }
        }
    }

    /**
     * Only the confirm callback acts: it deletes the item at the current position modulo the list
     * size. The cancel callback is empty.
     */
    private fun showDeleteDialog() {
        showDialog(
            "",
            requireActivity().getString(R.string.hs_cloud_video_delete_confirm_1),
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_delete),
            false,
            true,
            false,
            true,
            { _, _ ->

            },
            { _, _ ->
                val position = mViewModel?.mCurrentPlayingPosition ?: 0
                mViewModel?.mOriginalMessageListMD?.value?.let {
                    val currentPosition = position % it.size
                    it[currentPosition]?.let {
                        mViewModel?.deleteCloudVideo(listOf(it))
                    }
                }
            }
        )
    }

    /**
     * Records the wrapper, re-lays the views and rebuilds the players before streaming. Entries
     * with cam_lens_id 0 go to mMainPlayer and every other entry to mSubPlayer; the main player
     * stays muted unless audio is enabled at 1x, and the sub player is always muted.
     */
    private fun playVideo(hsCloudVideoInfoWrapper: HsCloudVideoInfoWrapper) {
        mCurrentPlayingVideoInfo = hsCloudVideoInfoWrapper
        initPlayView()
        createPlayer(hsCloudVideoInfoWrapper)
        hsCloudVideoInfoWrapper.list.forEach { video: HsCloudVideoInfo ->
            if (video.cam_lens_id == 0) {
                mViewBinding?.mainPlayView?.setProgressBar(mViewBinding?.progressBar)
                mViewBinding?.mainPlayView?.setStatus(LongSePlayState.BUFFERING)
                mMainPlayer?.play(video.m3u8_address)
                mMainPlayer?.mute(!(mViewModel.audioEnable && mViewModel.playLiveNormalSpeed))
            } else {
                mViewBinding?.mainPlayView?.setProgressBar(mViewBinding?.progressBar)
                mViewBinding?.subPlayView?.setStatus(LongSePlayState.BUFFERING)
                mSubPlayer?.play(video.m3u8_address)
                mSubPlayer?.mute(true)
            }
        }
    }

    /**
     * Used by render-view taps: toggles the full-screen controls, starting a 5 s countdown when
     * they appear and cancelling it when they hide.
     */
    private fun autoHideFullScreenOptView() {
        mViewModel.mShowFullScreenOptView = !mViewModel.mShowFullScreenOptView
        if (mViewModel.mShowFullScreenOptView) {
            startHideFullScreenOptViewCountdownJob()
        } else {
            mHideOptViewJob?.cancel()
        }
    }

    /**
     * Cancels any running countdown, sets it to 5 and ticks once a second, so the controls hide
     * about 5 s later when it reaches 0.
     */
    private fun startHideFullScreenOptViewCountdownJob() {
        LogUtils.d("隐藏操作窗口倒计时")
        mHideOptViewJob?.cancel()
        mHideOptViewCountDownTime = 5
        mHideOptViewJob = lifecycleScope.launch {
            if (mHideOptViewCountDownTime <= 0) {
                mViewModel.mShowFullScreenOptView = false
                return@launch
            }
            delay(1000)
            while (true) {
                // Reads the shared field on each tick, so a write of 5 elsewhere restarts the wait
                // and Int.MAX_VALUE keeps the controls shown.
                mHideOptViewCountDownTime--
                LogUtils.d("隐藏操作窗口倒计时：$mHideOptViewCountDownTime")
                if (mHideOptViewCountDownTime <= 0) {
                    mViewModel.mShowFullScreenOptView = false
                    return@launch
                }
                delay(1000)
            }
        }
    }

    /**
     * Downloads every lens stream of the current item. Nothing happens without a device id,
     * without a list, or when the item has no cached videoInfo.
     */
    private fun startDownloadVideo() {
        val deviceId = mViewModel?.mDevice?.getDeviceId() ?: return
        mViewModel?.mOriginalMessageListMD?.value?.let {
            val currentPosition = mViewModel!!.mCurrentPlayingPosition % it.size
            it[currentPosition].videoInfo?.let {
                val hsCloudVideoM3u8List = ArrayList<String>()
                it.list.forEach { hsCloudVideoInfo ->
                    hsCloudVideoM3u8List.add(hsCloudVideoInfo.m3u8_address)
                }
                if (hsCloudVideoM3u8List.size > 0) {
                    m3U8Downloader = M3U8Downloader(deviceId, requireActivity())
                    // Results are forwarded to handleDownloadResult on Dispatchers.Main.
                    m3U8Downloader?.setDownloadListener { result ->
                        launch(Dispatchers.Main) {
                            handleDownloadResult(this@HsCloudVideoPlayFragment, result)
                        }
                    }
                    m3U8Downloader?.startDownloadM3u8(hsCloudVideoM3u8List)

                    mDownloadVideoDialog = HsDownloadVideoDialog.newInstance()
                    mDownloadVideoDialog?.show(
                        parentFragmentManager,
                        HsDownloadVideoDialog::class.java.name
                    )
                    // Cancelling the dialog stops the download and drops the downloader, so a
                    // later tap creates a fresh one.
                    mDownloadVideoDialog?.setOnCancelListener {
                        m3U8Downloader?.cancelDownload()
                        m3U8Downloader = null
                    }
                }
            }
        }
    }

    /**
     * triggerTimer is passed to both players. Status becomes 0, so callers that need the ended
     * state (2) must set it after this call, as startProgressJob does.
     */
    private fun stopPlay(triggerTimer: Boolean = false) {
        mMainPlayer?.stop(triggerTimer)
        mSubPlayer?.stop(triggerTimer)
        mViewModel.playingStatus = 0
    }

    /**
     * Releases any existing players first, stopping them if they are playing. An empty list shows
     * a toast and leaves both players null; a missing binding or device also returns with no
     * players.
     */
    private fun createPlayer(
        hsCloudVideoInfoWrapper: HsCloudVideoInfoWrapper
    ) {
        mMainPlayer?.let {
            if (it.isPlaying()) {
                it.stop()
            }
            it.release()
            mMainPlayer = null
        }

        mSubPlayer?.let {
            if (it.isPlaying()) {
                it.stop()
            }
            it.release()
            mSubPlayer = null
        }

        if (hsCloudVideoInfoWrapper.list.isNullOrEmpty()){
            ToastUtils.showToast(requireContext(), getString(R.string.hs_playback_empty), 0)
            return
        }

        if (mViewBinding == null || mViewModel?.mDevice == null) return
        mViewBinding?.apply {
            mainPlayView.let {
                val renderView = CustomZoomableTextureView(requireContext())
                // A single tap on the main view while it floats in full screen swaps the pictures
                // and consumes the tap; any other tap toggles the controls and is not consumed.
                renderView.setOnZoomableTextureListener(object :
                    CustomZoomableTextureView.OnZoomableTextureListener {
                    override fun onSingleTapConfirmed(
                        view: CustomZoomableTextureView?, event: MotionEvent?
                    ): Boolean {
                        if (mCurrentDragView == mainPlayView && mViewModel.fullScreen) {
                            switchPlayViewPicture()
                            return true
                        }
                        autoHideFullScreenOptView()
                        return false
                    }

                    override fun onLongPress(view: CustomZoomableTextureView?, event: MotionEvent?) {

                    }

                    override fun onDoubleTap(view: CustomZoomableTextureView?, event: MotionEvent?): Boolean {
                        return false
                    }

                    override fun onScaleChanged(view: CustomZoomableTextureView?, scale: Float) {

                    }

                })
                it.setRealRenderView(renderView)
                mMainPlayer = createPlayer(it, renderView)
                it.setStatus(LongSePlayState.BUFFERING)
            }

            // The sub view and player exist only when the wrapper has more than one entry; the
            // floating-slot reference is refreshed from floatLayout before the taps are wired.
            if (hsCloudVideoInfoWrapper.list.size > 1) {
                subPlayView.visibility = View.VISIBLE
                subPlayView.let {
                    val subRenderView = CustomZoomableTextureView(requireContext())
                    mCurrentDragView = floatLayout.draView
                    subRenderView.setOnZoomableTextureListener(object :
                        CustomZoomableTextureView.OnZoomableTextureListener {
                        override fun onSingleTapConfirmed(
                            view: CustomZoomableTextureView?, event: MotionEvent?
                        ): Boolean {
                            // Mirrors the main view's tap handling, with the sub view as the one
                            // that must be floating.
                            if (mCurrentDragView == subPlayView && mViewModel.fullScreen) {
                                switchPlayViewPicture()
                                return true
                            }
                            autoHideFullScreenOptView()
                            return false
                        }

                        override fun onLongPress(view: CustomZoomableTextureView?, event: MotionEvent?) {

                        }

                        override fun onDoubleTap(view: CustomZoomableTextureView?, event: MotionEvent?): Boolean {
                            return false
                        }

                        override fun onScaleChanged(view: CustomZoomableTextureView?, scale: Float) {

                        }

                    })
                    it.setRealRenderView(subRenderView)
                    mSubPlayer = createPlayer(it, subRenderView)
                    it.setStatus(LongSePlayState.BUFFERING)
                }
            }
        }
    }

    /**
     * Status 0 makes onPlayBtnClick resume on the next tap.
     */
    private fun pausePlay() {
        mViewModel.playingStatus = 0
        mMainPlayer?.pause()
        mSubPlayer?.pause()
    }

    /**
     * Allows user-driven rotation whenever the screen is visible, and resumes only playback that
     * onPause itself paused.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_USER
        if (mPausedByLifecycle) {
            mPausedByLifecycle = false
            resumePlay()
        }
    }

    /**
     * Each player resumes only if it is paused; playingStatus returns to 1 only through the main
     * player.
     */
    private fun resumePlay() {
        if (mMainPlayer != null && mMainPlayer?.isPause() == true) {
            mViewModel.playingStatus = 1
            mMainPlayer?.resume()
        }

        if (mSubPlayer != null && mSubPlayer?.isPause() == true) {
            mSubPlayer?.resume()
        }
    }

    /**
     * Picks the item at the position modulo the list size. Cached videoInfo plays at once;
     * otherwise getVideoUrl is called and the mVideoInfoMD observer plays the result. An empty
     * list pops the screen, and a missing binding or unset list does nothing.
     */
    private fun startPlay() {
        mViewBinding?.let { binding ->
            binding.mainPlayView.setStatus(LongSePlayState.BUFFERING)
            mViewModel.mOriginalMessageListMD.value?.let { originalMessages ->
                if (originalMessages.size > 0) {
                    val item =
                        originalMessages[mViewModel.mCurrentPlayingPosition % originalMessages.size]
                    if (item.videoInfo != null) {
                        try {
                            playVideo(item.videoInfo!!)
                        } catch (e: Exception) {
                            LogUtils.w("HsCloudVideoPlayFragment", "play video IllegalStateException！")
                            e.printStackTrace()
                        }
                    } else {
                        mViewModel.getVideoUrl(item)
                    }
                } else {
                    findNavController().popBackStack()
                }
            }
        }

    }

    /**
     * Without media-store write access, it requests WRITE_EXTERNAL_STORAGE with request code 1 and
     * returns, so the user must tap again. A player qualifies while playing, while paused, or once
     * playback has ended (status 2).
     */
    fun snapshot() {
        mHideOptViewCountDownTime = 5
        if (!HsMediaTool.canWriteInMediaStore(requireActivity())) {
            LogUtils.d("没有权限")
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1
            )
            return
        }
        lifecycleScope.launch {
            try {
                mMainPlayer?.let {
                    if (it.isPlaying() || it.isPause() || mViewModel.playingStatus == 2) {
                        // The main bitmap goes to saveSnapshot on the main dispatcher. The sub
                        // bitmap is written directly with HsMediaTool and shows no tip of its own.
                        val bitmap = it.snapShot()
                        if (bitmap != null) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                saveSnapshot(this@HsCloudVideoPlayFragment, bitmap)
                            }
                        }
                    }
                }
                delay(10)
                mSubPlayer?.let {
                    if (it.isPlaying() || it.isPause() || mViewModel.playingStatus == 2) {
                        val bitmap = it.snapShot()
                        if (bitmap != null) {
                            HsMediaTool.saveBitmapToFile(bitmap, LoginHandler.getUserId(), mViewModel?.mDevice?.getDeviceId() ?: "")
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from either capture or save shows a single failure toast.
                ToastUtils.showToast(requireContext(), getString(R.string.hs_media_snapshot_failed), 0)
                e.printStackTrace()
            }
        }
    }


    /**
     * Opens the album at the given file for the current device, passing channel -1 when the device
     * has none; without a device or device id nothing opens.
     */
    private fun gotoAlbumDetail(file: File) {
        mViewModel?.mDevice?.let {
            it.getDeviceId()?.let { deviceId ->
                ActivityJumpUtil.startAlbumActivity(
                    deviceId,
                    mViewModel?.mDevice?.channel ?: -1,
                    file.absolutePath
                )
            }
        }
    }

    /**
     * Bitmap variant: shows the preview and hides the tip after 2 s; unlike the file variant, it
     * does not cancel an earlier pending dismissal.
     */
    fun showSnapshotTips(bitmap: Bitmap) {
        if (mViewBinding == null) return
        mViewBinding?.apply {
            llSnapshotTips.visibility = View.VISIBLE
            ivSnapshot.setImageBitmap(bitmap)
            tvSnapshotTips.text = getString(R.string.hs_media_snapshot_success)
            launch {
                delay(2000)
                lifecycleScope.launch(Dispatchers.Main) {
                    dismissSnapshotTips()
                }
            }
        }
    }

    /**
     * Used for recording results. Cancelling the previous dismissal first gives each new tip a
     * full 5 s. In full screen the container is centred over floatLayout at half the screen width;
     * otherwise it spans the full width below floatLayout.
     */
    internal fun showSnapshotTips(tip: String, file: File) {

        mDismissSnapshotDialogJob?.cancel()

        if (mViewBinding == null) return
        mViewBinding?.apply {

            // 设置提示布局容器的宽度
            llSnapshotTips.layoutParams.apply {
                if (this is ConstraintLayout.LayoutParams) {
                    if (mViewModel.fullScreen) {
                        // 全屏状态下，宽为屏幕宽度的一半
                        width = ScreenUtil.getScreenWidth(requireContext()) / 2
                        topToTop = R.id.floatLayout;
                        bottomToBottom = R.id.floatLayout
                        topToBottom = -1
                    } else {
                        // 不是全屏状态下，宽为MATCH_PARENT
                        width = ConstraintLayout.LayoutParams.MATCH_PARENT
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                        bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        topToBottom = R.id.floatLayout
                    }
                }
            }

            llSnapshotTips.visibility = View.VISIBLE
            tvSnapshotTips.text = tip
            val tvViewSnapshot = llSnapshotTips.findViewById<View>(R.id.tvViewSnapshot)
            // The view button opens the album positioned at this file.
            tvViewSnapshot?.setOnClickListener {
                gotoAlbumDetail(file)
            }
            GlideUtil.loadImage(
                requireActivity(),
                file,
                R.drawable.no_video_bg3x,
                R.drawable.no_video_bg3x,
                DiskCacheStrategy.NONE,
                false,
            ivSnapshot
            )
            mDismissSnapshotDialogJob = this@HsCloudVideoPlayFragment.launch {
                delay(5000L)
                lifecycleScope.launch(Dispatchers.Main) {
                    dismissSnapshotTips()
                }
            }
        }
    }


    fun dismissSnapshotTips() {
        mViewBinding?.llSnapshotTips?.visibility = View.GONE
    }

    /**
     * Resets both render views to zoom 1 before swapping which view floats. The callback receives
     * the view now in the floating slot, and only that view shows the shrink button and background
     * decorator.
     */
    private fun switchPlayViewPicture() {
        mViewBinding?.apply {
            resizeRenderZoomLevel(mainPlayView.getRealRenderView())
            resizeRenderZoomLevel(subPlayView.getRealRenderView())
            floatLayout.switchPlayView2 { changedView ->
                mCurrentDragView = changedView
                ScreenUtil.convertDp2Px(requireContext(), 1F)
                if (mCurrentDragView == mainPlayView) {
                    mainPlayView.showShrinkView(true)
                    mainPlayView.showBackgroundDecorator(true)
                    subPlayView.showShrinkView(false)
                    subPlayView.showBackgroundDecorator(false)
                } else if (mCurrentDragView == subPlayView) {
                    mainPlayView.showShrinkView(false)
                    mainPlayView.showBackgroundDecorator(false)
                    subPlayView.showShrinkView(true)
                    subPlayView.showBackgroundDecorator(true)
                }
            }
        }
    }


    /**
     * Builds one player bound to the given render view. HsCloudVideoPlayerListener receives the
     * play view, the fragment and the player so that callbacks can update that view; the init
     * callback only logs the useMobileNet flag.
     */
    fun createPlayer(
        hsPlayerView: BaseLongSePlayerView,
        renderView: CustomZoomableTextureView
    ): LongSeCloudVideoPlayer {
        val player = LongSeCloudVideoPlayer()
        player.setAutoFit(true)
        player.init(requireActivity(), renderView, 3, 1, HsCloudVideoPlayerListener(hsPlayerView, this, player)) { useMobileNet ->
            LogUtils.d(this@HsCloudVideoPlayFragment.javaClass.simpleName + ": onInitSuccess -> " + useMobileNet)
        }
        return player
    }

    internal fun stopProgressJob() {
        LogUtils.d("stopProgressJob")
        mProgressJob?.cancel()
        mProgressJob = null
    }

    /**
     * Restarts the 500 ms polling loop. While the main player plays and the bar is not touched,
     * progress = position / duration × 100 (30000 / 60000 gives 50), and the label uses position /
     * 1000.
     */
    internal fun startProgressJob() {
        stopProgressJob()
        LogUtils.d("startProgressJob")
        mProgressJob = lifecycleScope.launch {
            var progress: Int
            while (isActive) {

                mMainPlayer?.let { player ->
                    if (player.isPlaying() && !mViewModel.seekBarTouching) {
                        progress = (player.getCurrentPosition().toFloat() / player.getDuration().toFloat() * 100).toInt()
                        mViewModel.currentPositionDes = TimeUtil.timeToDes((player.getCurrentPosition() / 1000).toInt(), false)
                        LogUtils.d("progress：$progress " + player.getCurrentPosition().toFloat() + "/ " + player.getDuration().toFloat())
                        // Once the position passes the duration, playback stops, status is set to
                        // 2 after stopPlay has reset it to 0, and the bar is pinned at 100.
                        if (player.getCurrentPosition().toFloat() > player.getDuration().toFloat()) {
                            stopPlay(true)
                            mViewModel.playingStatus = 2
                            mViewBinding?.seekBar?.setProgress(100, true)
                        } else {
                            mViewBinding?.seekBar?.setProgress(progress, true)
                        }
                    }
                }
                delay(500)
            }
        }
    }


    /**
     * Toggles recording by the main player's state; with no main player, the tap only extends the
     * countdown.
     */
    private fun onRecordBtnClick() {
        mHideOptViewCountDownTime = 5
        mMainPlayer?.let {
            if (it.isRecording()) {
                stopRecording()
            } else {
                startRecording()
            }
        }

    }

    /**
     * Each player that is playing records to its own path from FileUtils, and recordingStatus ends
     * up as the last started player's result. The elapsed-time display starts only for the main
     * player.
     */
    fun startRecording() {
        LogUtils.d(" mMainPlayer startRecording()")
        lifecycleScope.launch {
            mMainPlayer?.let {
                if (it.isPlaying()) {
                    val mRecordFilePath = FileUtils.getRecordVideoInternalFullPath(LoginHandler.getUserId(), mViewModel?.mDeviceId ?: "")
                    mViewModel.recordingStatus = it.startRecord(mRecordFilePath)
                    startRecordingCountDown()
                }
            }

            delay(100)

            mSubPlayer?.let {
                if (it.isPlaying()) {
                    val mRecordFilePath = FileUtils.getRecordVideoInternalFullPath(LoginHandler.getUserId(), mViewModel?.mDeviceId ?: "")
                    mViewModel.recordingStatus = it.startRecord(mRecordFilePath)
                }
            }
        }
    }

    /**
     * Stops the timer, then both players. Each callback reports a file name: null or empty shows a
     * failure toast; otherwise showRecordingResult checks the file after 500 ms and shows the tip.
     * recordingStatus is cleared either way.
     */
    fun stopRecording() {
        LogUtils.d("mMainPlayer stopRecording()")
        stopRecordingCountDown()
        mMainPlayer?.let {
            it.stopRecord { name ->
                if (name.isNullOrEmpty()) {
                    mViewModel.recordingStatus = false
                    ToastUtils.showToast(requireContext(), getString(R.string.hs_media_record_failed), 0)
                    LogUtils.d("Recording failed!")
                } else {
                    mViewModel.recordingStatus = false
                    LogUtils.d("$name: stopRecording success!")
                    lifecycleScope.launch {
                        showRecordingResult(name)
                    }

                }
            }
        }
        mSubPlayer?.let {
            it.stopRecord { name ->
                if (name.isNullOrEmpty()) {
                    mViewModel.recordingStatus = false
                    ToastUtils.showToast(requireContext(), getString(R.string.hs_media_record_failed), 0)
                    LogUtils.d("Recording failed!")
                } else {
                    mViewModel.recordingStatus = false
                    LogUtils.d("$name: stopRecording success!")
                    lifecycleScope.launch {
                        showRecordingResult(name)
                    }

                }
            }
        }
    }

    fun startRecordingCountDown() {
        mViewBinding?.let {
            stopRecordingCountDown()
            it.tvRecordTime.visibility = View.VISIBLE
            it.tvRecordTime.visibility = View.VISIBLE
            // The recording icon is drawn 20 dp square with half that width as padding before the
            // text.
            val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_recording_video)
            val drawableWidth = ScreenUtil.convertDp2Px(requireContext(), 20F)
            drawable?.setBounds(0, 0, drawableWidth, drawableWidth)
            it.tvRecordTime.setCompoundDrawables(drawable, null, null, null)
            it.tvRecordTime.compoundDrawablePadding = drawableWidth / 2
            it.tvRecordTime.base = SystemClock.elapsedRealtime();
            // hour is computed right after base is set, so the difference is about 0 and the
            // format becomes "00:%s"; after 83 s the timer reads 00:01:23.
            val hour = ((SystemClock.elapsedRealtime() - it.tvRecordTime.base) / 1000 / 60).toInt();
            it.tvRecordTime.format = "0" + hour + ":%s";
            it.tvRecordTime.start();
        }
    }

    /**
     * Also called at the start of startRecordingCountDown to reset any timer already running.
     */
    fun stopRecordingCountDown() {
        mViewBinding?.let {
            it.tvRecordTime.base = SystemClock.elapsedRealtime()
            it.tvRecordTime.stop()
            it.tvRecordTime.visibility = View.GONE
            it.tvRecordTime.visibility = View.GONE
        }
    }


    /**
     * If the main view is floating, the pictures are swapped first. A pending CHANGE_ORIENTATION
     * is removed so an earlier release cannot undo the orientation forced here. Portrait then
     * flips to landscape and any other orientation to portrait, and detector listening restarts.
     */
    fun onFullBtnClick() {
        if (mCurrentDragView == mViewBinding?.mainPlayView) {
            switchPlayViewPicture()
        }
        mOrientationHandler?.removeMessages(CHANGE_ORIENTATION)

        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        }
        startScreenOrientationListen()
    }

    /**
     * Acts only at 1x. Toggles the main player's mute, stores the resulting audioEnable, and puts
     * it as the ENABLE_AUDIO extra in the activity's result.
     */
    fun onVoiceBtnClick() {
        if (mViewModel.playLiveNormalSpeed) {
            mHideOptViewCountDownTime = 5
            mMainPlayer?.let {
                it.mute(!it.isMute())
                mViewModel.audioEnable = !it.isMute()
                requireActivity().setResult(
                    1872343546,
                    Intent().putExtras(bundleOf("ENABLE_AUDIO" to mViewModel.audioEnable))
                )
            }
        }
    }

    /**
     * Only CustomZoomableTextureView render views are reset; null and other views are ignored.
     */
    private fun resizeRenderZoomLevel(view: View?) {
        if (view != null && view is CustomZoomableTextureView) {
            view.setZoomScale(true, 1f)
        }
    }

    /**
     * Used before switching items, so the next item starts at 1x with setSpeed restoring the main
     * player's mute.
     */
    private fun resetToNorMalSpeed() {
        setSpeed(1F)
        mViewModel?.speed = 1f
        mMainPlayer?.setSpeed(1f)
        mSubPlayer?.setSpeed(1f)
    }

    /**
     * Rebuilds the layout for the new orientation, where landscape counts as full screen.
     * currentLandscape is updated even when there is no binding, and fullScreen is written to the
     * view model only at the end.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mViewModel.currentLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (mViewBinding == null) return
        // 播放器比例适配
        mViewBinding?.apply {
            // 是否为全屏显示
            val fullScreen = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            LogUtils.d("onConfigurationChanged fullScreen:$fullScreen")
            mainPlayView.visibility = View.VISIBLE
            if (isMultiplePlayer()) {
                subPlayView.visibility = View.VISIBLE
            }
            // The main view must not stay floating across a rotation, so it is swapped back to the
            // large slot first.
            if (mCurrentDragView == mainPlayView) {
                switchPlayViewPicture()
            }

            // 全屏时拦截返回键
            mOnBackPressedCallback.isEnabled = fullScreen

            // 开启悬浮视频框
            mViewModel.showSmallPreview = true
            // 重置播放器容器View的变焦比例
            resizeRenderZoomLevel(mainPlayView.getRealRenderView())
            if (isMultiplePlayer()) {
                resizeRenderZoomLevel(subPlayView.getRealRenderView())
            }

            // 重置播放器容器的宽高比例
            resizeFloatLayout(floatLayout, 16, 9)
            // 重置播放器的宽高比例
            if (isMultiplePlayer()) {
                // After that swap, the sub view is always sized as the floating view and the main
                // view as the large one.
                resizePlayView(subPlayView, 16, 9, true)
            }
            resizePlayView(mainPlayView, 16, 9, false)
            // 设置为沉浸状态
            makeScreenFullTheme(isFullScreen = fullScreen)

            // The floating preview can be dragged only in full screen.
            floatLayout.enableDrag(fullScreen)

            // 更新 View 节点的布局和装饰
            if (fullScreen) {
                if (isMultiplePlayer()) {
                    subPlayView.showShrinkView(true)
                    subPlayView.showBackgroundDecorator(true)
                }
                // In full screen the main view fills the float container, and the sub view is
                // pinned to the top end.
                mainPlayView.layoutParams.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    mainPlayView.layoutParams = this
                }

                if (isMultiplePlayer()) {
                    subPlayView.layoutParams.apply {
                        if (this is FrameLayout.LayoutParams) {
                            gravity = Gravity.TOP or Gravity.END
                        }
                    }
                }

                // In full screen the seek bar sits above opt_container and ends at tvPlayProgress,
                // with 25 dp margins on both sides.
                seekBar.layoutParams.apply {
                    if (this is ConstraintLayout.LayoutParams) {
                        topToBottom = ConstraintLayout.LayoutParams.UNSET
                        bottomToTop = R.id.opt_container
                        endToEnd = ConstraintLayout.LayoutParams.UNSET
                        endToStart = R.id.tvPlayProgress
                        marginStart = ScreenUtil.convertDp2Px(requireContext(), 25f)
                        marginEnd = ScreenUtil.convertDp2Px(requireContext(), 25f)
                    }
                }
                // Reassigning the same params object makes the view request a new layout with the
                // edited constraints.
                seekBar.layoutParams = seekBar.layoutParams
            } else {
                // In portrait the sub view docks at the bottom without the shrink button or
                // decorator.
                if (isMultiplePlayer()) {
                    subPlayView.layoutParams.apply {
                        if (this is FrameLayout.LayoutParams) {
                            gravity = Gravity.BOTTOM
                        }
                    }
                    subPlayView.showShrinkView(false)
                    subPlayView.showBackgroundDecorator(false)
                }


                // Portrait restores the seek bar below opt_container, spanning to the parent's end
                // with no margins.
                seekBar.layoutParams.apply {
                    if (this is ConstraintLayout.LayoutParams) {
                        topToBottom = R.id.opt_container
                        bottomToTop = ConstraintLayout.LayoutParams.UNSET
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                        marginStart = 0
                        marginEnd = 0
                    }
                }
                seekBar.layoutParams = seekBar.layoutParams

                mainPlayView.showShrinkView(false)
                mainPlayView.showBackgroundDecorator(false)

            }
            mViewModel.fullScreen = fullScreen
        }
    }

    /**
     * Full screen sets FLAG_FULLSCREEN through the window attributes and adds
     * FLAG_LAYOUT_NO_LIMITS; leaving full screen masks FLAG_FULLSCREEN out and clears
     * FLAG_LAYOUT_NO_LIMITS.
     */
    private fun makeScreenFullTheme(isFullScreen: Boolean) {
        val window = requireActivity().window
        val lp = window.attributes
        if (isFullScreen) {
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.attributes = lp
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else {
            lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window.attributes = lp
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }


    /**
     * 重置与播放器内容区域View的宽高比例
     *
     * @param targetView  被测量的View
     * @param ratioWidth  内容宽的比例
     * @param ratioHeight 内容高的比例
     */
    private fun resizeFloatLayout(targetView: View?, ratioWidth: Int, ratioHeight: Int) {
        // Does nothing until the view model has a device.
        if (mViewModel.mDevice == null) return
        if (targetView != null) {
            // 获取当前尺寸
            val layoutParams = targetView.layoutParams
            val width = ScreenUtil.getScreenWidth(requireContext())
            val height = ScreenUtil.getScreenHeight(requireContext())
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = height
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // The portrait height is the 16:9 height of the screen width, doubled when two
                // lenses stack. With integer math, a width of 1080 gives 1080 × 9 / 16 = 607, or
                // 1214 for two.
                layoutParams.height =
                    width * ratioHeight / ratioWidth * (if (!isMultiplePlayer()) 1 else 2)
            }
            LogUtils.d("floatlayout: " + layoutParams.width + " x " + layoutParams.height)
            // 重新更新当前尺寸
            targetView.layoutParams = layoutParams
        }
    }

    /**
     * 重置与播放器内容区域View的宽高比例
     *
     * @param targetView  被测量的View
     * @param ratioWidth  内容宽的比例
     * @param ratioHeight 内容高的比例
     * @param isFloatView 是否是浮动视频框
     */
    fun resizePlayView(
        targetView: View?, ratioWidth: Int, ratioHeight: Int, isFloatView: Boolean
    ) {
        if (targetView != null) {
            // 获取当前尺寸
            val layoutParams = targetView.layoutParams
            val width = ScreenUtil.getScreenWidth(requireContext())
            val height = ScreenUtil.getScreenHeight(requireContext())

            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 全屏情况下
                // A landscape screen wider than the ratio, such as 2400 × 1080 (2.22 > 1.78),
                // gives the floating view a quarter-height 16:9 box of 480 × 270 with a 45 dp top
                // margin, while the main view fills the parent. A narrower screen uses the full
                // width and the ratio's height.
                if (width.toFloat() / height > ratioWidth.toFloat() / ratioHeight) { // 全屏比例播放器比例要宽，说明高度不够用
                    if (isFloatView) {
                        layoutParams.height = height / 4
                        layoutParams.width = layoutParams.height * ratioWidth / ratioHeight
                        if (layoutParams is FrameLayout.LayoutParams) {
                            layoutParams.setMargins(0, ScreenUtil.convertDp2Px(requireContext(), 45F), 0, 0)
                        }
                    } else {
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                } else { // 全屏比例播放器比例要窄，说明宽度不够用
                    layoutParams.width = width
                    layoutParams.height = width * ratioHeight / ratioWidth
                }
                // 重新设置宽高
                targetView.layoutParams = layoutParams
            } else { // 窗口显示情况下，宽度与窗口的宽度一致，高度适配播放器比例
                // In portrait the view takes the full width and the 16:9 height, so a width of
                // 1080 gives 607.
                layoutParams.width = width
                layoutParams.height = width * ratioHeight / ratioWidth
            }
            targetView.layoutParams = layoutParams
            LogUtils.d("重置View尺寸 $targetView isFloatView:$isFloatView-> ${layoutParams.width}:${layoutParams.height}")
        }
    }

    /**
     * Only active playback (status 1) is paused and flagged, so onResume leaves a user pause or
     * ended playback as it is.
     */
    override fun onPause() {
        super.onPause()
        if (mViewModel.playingStatus == 1) {
            pausePlay()
            mPausedByLifecycle = true
        }
    }

    /**
     * Resets the view model speed to 1x and cancels the tip and progress jobs. It detaches and
     * disables the detector, drops pending handler messages so no CHANGE_ORIENTATION fires later,
     * and stops observing the rotation setting. Both players are then stopped and released in a
     * coroutine.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.speed = 1f
        mDismissSnapshotDialogJob?.cancel()
        stopProgressJob()
        mScreenOrientationDetector?.setOrientationChangeListener(null)
        mOrientationHandler?.removeCallbacksAndMessages(null)
        mScreenOrientationDetector?.disable()
        mScreenRotationSettingObserver?.stopObserver()
        this@HsCloudVideoPlayFragment.launch() {
            stopPlay()
            mMainPlayer?.release()
            mSubPlayer?.release()
        }
    }
}
