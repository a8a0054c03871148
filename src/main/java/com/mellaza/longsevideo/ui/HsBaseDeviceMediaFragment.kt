/*
 * Drives a live or playback video screen for a device with one, two or four lenses: it builds one
 * play view per lens, creates a player for each, and lays them out as a single view, a stacked
 * pair, a draggable small window in landscape, or a four-way grid with one lens enlarged. The
 * per-lens lists mPlayViews and mPlayers, the floating view mCurrentDragView and the enlarged-lens
 * index mMagnifyLensIndex are shared by layout, zoom, recording and snapshot code. initView must
 * fill mPlayViews before initPlayer runs, because the four-lens players bind to those views by
 * index. Orientation changes go through onConfigurationChanged, which rebuilds window flags, sizes
 * and z-order. Coroutine jobs auto-hide the operation controls, time the recording, dismiss the
 * snapshot tip, and pause a battery device's live view when idle.
 */
package com.mellaza.longsevideo.ui

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenlenia.lsplat.btv.player.BVZoomGLSurfaceView
import com.mellaza.longsevideo.R
import com.mellaza.longsevideo.player.HsPlayerManager
import com.mellaza.longsevideo.viewmodel.BaseAVViewModel
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.iotplayers.enums.LongSePlayState
import com.hs.smart.iotplayers.player.HsLivePlayer
import com.hs.smart.iotplayers.player.interfaces.IRecordingCallback
import com.hs.smart.iotplayers.view.BaseLongSePlayerView
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.FileUtils
import com.hs.smart.util.GlideUtil
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsMediaTool
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.SPUtils
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.FloatLayout2

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base for device media screens; subclasses supply pauseLive, isPlayLive and the view fields. The
 * fragment registers itself as the lens-select listener on each quad play view and as the scale
 * listener on zoomable render views.
 */
abstract class HsBaseDeviceMediaFragment<VM : BaseAVViewModel, VDB : ViewDataBinding> :
    BaseMVVMFragment<VM, VDB>(),
    BaseLongSePlayerView.LensSelectListener,
    BVZoomGLSurfaceView.ScaleListener {


    protected var llSnapshotTips: View? = null
    protected var tvSnapshotTips: TextView? = null
    /**
     * Shows the capture tip for a saved snapshot or recording. The previous dismiss job is
     * cancelled first, so a new tip always gets its full 5 seconds instead of being hidden by an
     * older timer.
     */
    fun showSnapshotTips(tip: String, file: File) {
        mDismissSnapshotDialogJob?.cancel()
        llSnapshotTips?.visibility = View.VISIBLE
        tvSnapshotTips?.text = tip
        // The listener is rebound on every call so the view button always opens the file passed
        // this time.
        llSnapshotTips?.findViewById<View>(R.id.tvViewSnapshot)?.setOnClickListener {
            gotoAlbumDetail(file)
        }
        // The thumbnail is loaded with Glide's disk cache turned off, and the same drawable serves
        // as both placeholder and error image.
        GlideUtil.loadImage(
            requireActivity(), file, R.drawable.no_video_bg3x, R.drawable.no_video_bg3x,
            DiskCacheStrategy.NONE,false,ivSnapshot
        )
        // Waits 5 seconds off the caller, then switches to the main dispatcher for the visibility
        // change.
        mDismissSnapshotDialogJob = launch {
            delay(1000 * 5L)
            lifecycleScope.launch (Dispatchers.Main){
                dismissSnapshotTips()
            }
        }
    }

    private fun gotoAlbumDetail(file: File) {
        // Opens the album only when the device has an id; a missing channel is passed as -1.
        mViewModel.mDevice.getDeviceId()?.let {
            ActivityJumpUtil.startAlbumActivity(it, mViewModel.mDevice.channel?:-1, file.absolutePath)
        }

    }

    /**
     * Popup_text_timer
     */
    private var mDismissSnapshotDialogJob: Job? = null
    /**
     * Seconds left before the controls hide. User actions write 5 to restart the wait. Dragging
     * writes Int.MAX_VALUE so a running countdown never reaches zero mid-drag.
     */
    protected var mHideOptViewCountDownTime = 5 // 单位 s
    private var mHideOptViewJob: Job? = null
    protected var mProgressBar: ProgressBar? = null
    protected var mRetryBtn: TextView? = null
    /**
     * Player for lens 0; also the reference player for record, mute and the main preview snapshot.
     */
    protected var mMainPlayer: HsLivePlayer? = null
    /**
     * Player for lens 1 on two-lens devices; stays null otherwise.
     */
    protected var mSubPlayer: HsLivePlayer? = null
    var mainPlayView: BaseLongSePlayerView? = null
    var subPlayView: BaseLongSePlayerView? = null
    /**
     * Container that holds the play views and moves the current drag view as a small window.
     */
    protected var floatLayout: FloatLayout2? = null
    protected var fullScreenBtn: ImageView? = null
    protected var snapShotBtn: ImageView? = null
    protected var recordBtn: ImageView? = null
    protected var voiceBtn: ImageView? = null
    protected var mDeviceNameTv: TextView? = null
    protected var mRecordTimeTv: Chronometer? = null
    protected var mRecordTimeCv: View? = null
    protected var btnExpandPreview: ImageView? = null
    protected var ivShrinkPreview: ImageView? = null
    protected var ivSnapshot: ImageView? = null
    var mPauseTip: TextView? = null
    var mStopLin: LinearLayout? = null
    var mKeepPlayButton: TextView? = null
    protected var mCenterTv: TextView? = null
    protected var mCenterBtn: ImageView? = null

    /**
     * The lens-step buttons below get their outer margins from setChangeLensBtn: 8dp in portrait,
     * 50dp in landscape.
     */
    protected var ivBackArrow: View? = null
    protected var mPreviousLensBtn: ImageView? = null
    protected var mNextLensBtn: ImageView? = null
    protected var subPlayViewContainer: View? = null

    /**
     * Idle countdown job; null when no countdown runs, so startIdleCountdown only launches when it
     * is null.
     */
    private var mTimeTask: Job? = null
    /**
     * Seconds of idle live play left before pauseLive. Every reset writes 150, and the countdown
     * decrements it once per second.
     */
    internal var time = 150
    /**
     * Last state given to setPlayState. It lets ON_STOP leave an OFFLINE display alone and
     * BUFFERING leave a NO_SD_CAR display alone.
     */
    private var mStatus: LongSePlayState? = null

    /**
     * Play views in lens order, so the list index equals mLensIndex: one entry for single-lens,
     * main then sub for two lenses, main plus three created views for four.
     */
    protected var mPlayViews: MutableList<BaseLongSePlayerView> = ArrayList()

    /**
     * Players in creation order, main first. An entry can be null when createPlayer returns none,
     * so every reader checks for null.
     */
    protected var mPlayers: MutableList<HsLivePlayer?> = ArrayList()

    /**
     * View the float layout lets the user drag as the small window. It is null in portrait, where
     * nothing floats.
     */
    private var mCurrentDragView: View? = null
    abstract fun pauseLive()

    /**
     * True when the last configuration change reported landscape.
     */
    protected var fullScreen: Boolean = false

    /**
     * Tap and drag handlers only change control visibility while this is true.
     */
    protected var deviceOnLine: Boolean = true

    protected var isTip: Boolean = false

    /**
     * Activity-scoped view model shared with the host activity; it holds the audio-enable flag and
     * a nullable device used for the upgrade check.
     */
    val mActViewModel: BaseAVViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BaseAVViewModel::class.java)
    }

    /**
     * Order matters here: the float layout is sized, play views are registered in mPlayViews,
     * listeners are bound, and only then is initPlayer called, since it binds four-lens players to
     * mPlayViews by index.
     */
    override fun initView() {
        mViewBinding?.run {
            ivBackArrow?.setOnClickListener {
                requireActivity().onBackPressed()
            }
            floatLayout?.setFinalOffsets(0,45,0,45)
            floatLayout?.setOnLayoutListener { _, _, _, _, _ -> }
            mKeepPlayButton?.setOnClickListener {
                // Resets the idle countdown to 150 seconds without cancelling it, so the running
                // task counts down again from the full time.
                time = 150
                mStopLin?.visibility = View.GONE
            }
            floatLayout?.setOnDragComplete { _, _ ->
                if (deviceOnLine) {
                    // After a drag ends, the controls show and a new 5-second hide countdown
                    // starts.
                    mViewModel.mShowFullScreenOptView = true
                    startHideFullScreenOptViewCountdownJob()
                }
            }
            floatLayout?.setOnDraggingCallback {
                // Pins the countdown while dragging so the controls stay visible until the drag
                // completes.
                mHideOptViewCountDownTime = Int.MAX_VALUE
                if (deviceOnLine) {
                    mViewModel.mShowFullScreenOptView = true
                }
            }

            resizeFloatLayout(floatLayout, 16, 9)
            // Four lenses get a grid of four views built in code. Other devices register only the
            // main view, sized full width at 16:9.
            if (mViewModel.mDevice.getLensSize() == 4) {
                addMultiEyePlayView()
            } else {
                mPlayViews.add(mainPlayView!!)
                resizePlayViewPortrait(mainPlayView, 16, 9)
            }
            // A second lens is registered as index 1. Every other lens count, four included,
            // switches the small preview flag off.
            if (mViewModel.mDevice.getLensSize() == 2) {
                subPlayView!!.mLensIndex = 1
                mPlayViews.add(subPlayView!!)
                resizePlayViewPortrait(subPlayViewContainer, 16, 9)
            } else {
                mViewModel.showSmallPreview = false
            }
            // Starts with the sub container as the drag view. makeScreenPortrait clears it again
            // on the first switch to portrait.
            mCurrentDragView = subPlayViewContainer
            setMCurrentDragView(mCurrentDragView)
            mainPlayView?.setOnPlayBtnClickListener {
                onPlayBtnClick()
            }
            subPlayView?.setOnPlayBtnClickListener {
                onPlayBtnClick()
            }
            mainPlayView?.setOnShrinkButtonClickListener {
                hideFloatPlayView()
            }
            subPlayView?.setOnShrinkButtonClickListener {
                hideFloatPlayView()
            }
            // In landscape, tapping the main view while it is the small window swaps the two
            // views. Any other tap toggles the controls. Four-lens devices ignore these taps.
            mainPlayView?.setSingleTap {
                if (mViewModel.mDevice.getLensSize() != 4) {
                    if (!mViewModel.fullScreen) {
                        autoHideFullScreenOptView()
                    } else {
                        if (mCurrentDragView === mainPlayView) {
                            if (mViewModel.fullScreen) {
                                switchPlayerViewPicture()
                            } else {
                                autoHideFullScreenOptView()
                            }
                        } else {
                            autoHideFullScreenOptView()
                        }
                    }
                }

            }
            // Mirrors the main-view tap: a landscape tap on the sub container while it floats
            // swaps the windows, and other taps toggle the controls.
            subPlayView?.setSingleTap {
                if (mViewModel.mDevice.getLensSize() != 4) {
                    if (!mViewModel.fullScreen) {
                        // 竖屏
                        autoHideFullScreenOptView()
                    } else {
                        // 横屏，双画面时，点击小窗口，切换大小窗口视图；点击大窗口，显示全屏操作按钮
                        if (mCurrentDragView === subPlayViewContainer) {
                            if (mViewModel.fullScreen) {
                                switchPlayerViewPicture()
                            } else {
                                autoHideFullScreenOptView()
                            }
                        } else {
                            autoHideFullScreenOptView()
                        }
                    }
                }
            }
            // The player view reports true to stop the idle countdown and false to start the pause
            // task, which only counts down for battery devices.
            mainPlayView?.setStopLiveTap {
                if (it) {
                    stopPauseTime()
                } else {
                    startPauseTask()
                }
            }
            mainPlayView?.setPlayStateTap {
                setPlayState(it)
            }
            mainPlayView?.setLoadingTap {
                mCenterTv?.text = it
            }
            mainPlayView?.setCenterTextTap{
                setCenterText(it)
            }
            mCenterBtn?.setOnClickListener {
                onPlayBtnClick()
            }
            mRetryBtn?.setOnClickListener {
                onPlayBtnClick()
            }
            recordBtn?.setOnClickListener {
                onRecordBtnClick()
            }
            snapShotBtn?.setOnClickListener {
                snapshot()
            }
            voiceBtn?.setOnClickListener {
                onVoiceBtnClick()
            }
            fullScreenBtn?.setOnClickListener {
                // The button rotates only while rotation is locked. Otherwise it does nothing, and
                // the orientation sensor is left to drive rotation.
                if (mViewModel.isRotationLocked)
                    onFullBtnClick()
            }
            // Same steps as showFloatPlayView: shows the small window and restarts the 5-second
            // hide wait.
            btnExpandPreview?.setOnClickListener {
                floatLayout?.hideDraggableView(false)
                mViewModel.showSmallPreview = true
                mHideOptViewCountDownTime = 5
            }
            // Must run after the play views are registered above.
            initPlayer()

            llSnapshotTips?.findViewById<View>(R.id.ivCloseSnapshotTips)?.setOnClickListener {
                dismissSnapshotTips()
            }
        }
        autoHideFullScreenOptView()
        // On a device mid firmware upgrade both views are forced into the upgrade display.
        // createPlayer also returns null for such a device, so no player is created.
        if(mActViewModel.mDevice?.isUpgrading() == true){
            setUpgradingStatus(mainPlayView)
            setUpgradingStatus(subPlayView)
        }
    }

    /**
     * Sets OFFLINE first, which also drives the OFFLINE branch of setPlayState. The text and
     * rocket icon are written 100 ms later, so they come after the offline icon and replace it.
     */
    fun setUpgradingStatus(baseLongSePlayerView: BaseLongSePlayerView?) {
        if (baseLongSePlayerView == null) return
        baseLongSePlayerView.setStatus(LongSePlayState.OFFLINE)
        lifecycleScope.launch {
            delay(100)
            setCenterText(getString(R.string.hs_firmware_upgrading))
            mCenterBtn?.post {
                mCenterBtn?.visibility = View.VISIBLE
                mProgressBar?.visibility = View.GONE
                mCenterBtn?.setImageResource(R.drawable.ic_upgrade_rocket)
            }
        }
    }

    /**
     * Runs on lifecycleScope, so the players exist only after this call returns. mPlayers is
     * cleared first so repeated calls do not keep stale players.
     */
    open fun initPlayer() {
        val mDevice = mViewModel.mDevice
        lifecycleScope.launch {
            mPlayers.clear()
            // 创建播放器
            mDevice.let { hsDevice ->
                ((hsDevice.capability?.supportedRecordingTypes ?: 255).apply {
                    hsDevice.setPlaybackType(this)
                })
                // The main player is added first, which keeps it at index 0 of mPlayers.
                mainPlayView?.let { mainPlayView ->
                    mMainPlayer =
                        createPlayer(mainPlayView, mViewModel.mPlayType, hsDevice)
                    mPlayers.add(mMainPlayer)
                }
                when (mDevice.getLensSize()) {
                    2 -> {
                        // Each extra lens gets a clone of the device, so changing its stream index
                        // leaves the original device untouched. Two lenses: the sub stream is the
                        // main stream index plus one.
                        val hsDeviceSub = hsDevice.clone().apply {
                            setPlaybackType(capability?.supportedRecordingTypes ?: 255)
                            streamIndex += 1
                        }
                        subPlayView?.let {
                            mSubPlayer = createPlayer(
                                it,
                                mViewModel.mPlayType, hsDeviceSub
                            )
                            mPlayers.add(mSubPlayer)
                        }
                    }

                    4 -> {
                        // Four lenses: clones get stream indices 1 to 3 and bind to
                        // mPlayViews[1..3]. If the grid was not built, no extra players are
                        // created.
                        for (index in 1..3) {
                            val hsDeviceSub = hsDevice.clone().apply {
                                setPlaybackType(capability?.supportedRecordingTypes ?: 255)
                                streamIndex = index
                            }
                            if (mPlayViews.size == 4) {
                                val createPlayer = createPlayer(
                                    mPlayViews[index],
                                    mViewModel.mPlayType, hsDeviceSub
                                )
                                mPlayers.add(createPlayer)
                            }
                        }
                    }
                }
            }
        }
    }

    protected fun singleTap() {
        autoHideFullScreenOptView()
    }

    /**
     * Shows the small window and restarts the control-hide wait.
     */
    private fun showFloatPlayView() {
        floatLayout?.hideDraggableView(false)
        mViewModel.showSmallPreview = true
        mHideOptViewCountDownTime = 5
    }

    /**
     * Hides the small window and clears the preview flag; used by both views' shrink buttons.
     */
    private fun hideFloatPlayView() {
        mViewModel.showSmallPreview = false
        floatLayout?.hideDraggableView(true)
        mHideOptViewCountDownTime = 5
    }


    // 显示/隐藏 暂停按钮、录像按钮、全屏按钮布局
    private fun autoHideFullScreenOptView() {
        // Toggles the controls. Showing them starts the 5-second hide. Hiding them cancels any
        // pending hide so it cannot fire later. Offline devices leave the controls as they are.
        if (deviceOnLine) {
            mViewModel.mShowFullScreenOptView = !mViewModel.mShowFullScreenOptView
            if (mViewModel.mShowFullScreenOptView) {
                startHideFullScreenOptViewCountdownJob()
            } else {
                mHideOptViewJob?.cancel()
            }
        }
    }

    // 隐藏全屏操作布局 倒计时５s任务
    protected fun startHideFullScreenOptViewCountdownJob() {
        LogUtils.d("隐藏操作窗口倒计时")
        // The old job is cancelled so only one countdown writes the flag. Trace from 5: after each
        // 1-second delay the value drops 4, 3, 2, 1, 0, and at 0, about 5 seconds in, the controls
        // hide. Writing 5 from elsewhere mid-run pushes the hide back.
        mHideOptViewJob?.cancel()
        mHideOptViewCountDownTime = 5
        mHideOptViewJob = lifecycleScope.launch {
            if (mHideOptViewCountDownTime > 0) {
                delay(1000)
                do {
                    mHideOptViewCountDownTime--
                    LogUtils.d("隐藏操作窗口倒计时：$mHideOptViewCountDownTime")
                    if (mHideOptViewCountDownTime <= 0) {
                        mViewModel.mShowFullScreenOptView = false
                        return@launch
                    }
                    delay(1000)
                } while (true)
            } else {
                mViewModel.mShowFullScreenOptView = false
            }
        }
    }

    /**
     * Only SurfaceView render views are changed. setZOrderMediaOverlay decides whether this
     * surface draws above another media surface in the same window, which keeps the small window
     * visible over the large one.
     */
    protected fun setZOrderOnTop(surfaceView: View?, onTop: Boolean, tag: String) {
        if (surfaceView != null && surfaceView is SurfaceView) {
            surfaceView.setZOrderMediaOverlay(onTop)
            LogUtils.d("Z:${surfaceView.z} translationZ:${surfaceView.translationZ} elevation:${surfaceView.elevation} onTop:$onTop tag:$tag")
        }
    }

    /**
     * Keeps the field and the float layout's drag target in step; null turns dragging off.
     */
    private fun setMCurrentDragView(value: View?) {
        mCurrentDragView = value
        LogUtils.d("mCurrentDragView = $mCurrentDragView")
        floatLayout?.setDragView(mCurrentDragView)
    }

    /**
     * Walks the subtree depth-first. ViewGroups are only descended into, and every zoomable render
     * view found gets the flag.
     */
    private fun resetZoomEnable(parent: View?, enable: Boolean) {
        if (parent is ViewGroup) {
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val view = parent.getChildAt(i)
                resetZoomEnable(view, enable)
            }
        } else if (parent is BVZoomGLSurfaceView) {
            parent.setZoomEnable(enable)
        }
    }

    /**
     * Both render views are reset to unzoomed first, so neither keeps a zoom level sized for its
     * old window.
     */
    private fun switchPlayerViewPicture() {
        LogUtils.d("切换大小屏")
        mainPlayView?.let { resizeRenderZoomLevel(it.getRealRenderView()) }
        subPlayView?.let { resizeRenderZoomLevel(it.getRealRenderView()) }
        floatLayout?.switchPlayView { newDragView ->
            resetZoomEnable(mCurrentDragView, true)
            resetZoomEnable(newDragView, false)
            mCurrentDragView = newDragView
            setMCurrentDragView(mCurrentDragView)
            // z层级
            setZOrderOnTop(
                mSubPlayer?.getRealPlayer()?.playView,
                mCurrentDragView === subPlayViewContainer,
                "sub"
            )
            setZOrderOnTop(
                mMainPlayer?.getRealPlayer()?.playView,
                mCurrentDragView === mainPlayView,
                "main"
            )
            // The background decorator and the shrink button show only on the view that is now
            // floating.
            mainPlayView?.showBackgroundDecorator(mCurrentDragView === mainPlayView)
            mainPlayView?.showShrinkView(mCurrentDragView === mainPlayView)
            subPlayView?.showShrinkView(mCurrentDragView === subPlayViewContainer)
            subPlayView?.showBackgroundDecorator(mCurrentDragView === subPlayViewContainer)
        }
    }

    /**
     * Returns null for an upgrading device or when the manager supplies no player. A created
     * player is bound to the given view and to the device's stream index as its lens.
     */
    open fun createPlayer(
        baseLongSePlayerView: BaseLongSePlayerView,
        playType: Int,
        hsDevice: HsDevice
    ): HsLivePlayer? {
        LogUtils.d("创建播放器")
        if (hsDevice.isUpgrading()) return null
        return HsPlayerManager.getPlayer(hsDevice, playType)?.apply {
            setPlayViewContainer(baseLongSePlayerView)
            setHsDatasource(hsDevice)
            setLensIndex(hsDevice.streamIndex)
            // When a lens starts zooming, the other lenses' zoom is reset, then the two surfaces'
            // z-order is set by which lens is scaling.
            setOnScaleStartListener {
                onLensScaleStart(it.streamIndex)
                if (it.streamIndex == 0) {
                    setZOrderOnTop(mSubPlayer?.getRealPlayer()?.playView, true, "sub")
                    setZOrderOnTop(mMainPlayer?.getRealPlayer()?.playView, false, "main")
                } else {
                    setZOrderOnTop(mSubPlayer?.getRealPlayer()?.playView, false, "sub")
                    setZOrderOnTop(mMainPlayer?.getRealPlayer()?.playView, true, "main")
                }

            }
        }
    }

    /**
     * Resets zoom on every player whose lens differs from index; null entries yield no view and
     * are skipped by the type check. Passing -1, as onConfigurationChanged does, resets every
     * lens.
     */
    protected fun onLensScaleStart(index: Int) {
        for (hsLivePlayer in mPlayers) {
            if (hsLivePlayer == null || hsLivePlayer.getLensIndex() != index) {
                resizeRenderZoomLevelSmooth(hsLivePlayer?.getRealPlayer()?.playView)
            }
        }
    }

    /**
     * Resets zoom immediately and allows zooming again.
     */
    protected fun resizeRenderZoomLevel(renderView: View?) {
        if (renderView is BVZoomGLSurfaceView) {
            renderView.resetZoom()
            renderView.setZoomEnable(true)
        }
    }

    /**
     * Same as resizeRenderZoomLevel but calls smoothReset instead of resetZoom.
     */
    private fun resizeRenderZoomLevelSmooth(renderView: View?) {
        if (renderView is BVZoomGLSurfaceView) {
            renderView.smoothReset()
            renderView.setZoomEnable(true)
        }
    }

    /**
     * Decides from the main player alone. Starting a recording stops the idle pause so the live
     * view is not paused mid-recording; stopping it lets the pause task run again.
     */
    private fun onRecordBtnClick() {
        mHideOptViewCountDownTime = 5
        mMainPlayer?.let {
            if (it.isRecording()) {
                startPauseTask()
                stopRecording()
            } else {
                stopPauseTask()
                startRecording()
            }
        }
    }

    fun onFullBtnClick() {
        // Any pending message 10086 on the activity's orientation handler is removed before the
        // orientation is forced.
        if (requireActivity() is HSLiveActivity) {
            (requireActivity() as HSLiveActivity).mOrientationHandler?.run {
                removeMessages(10086)
            }
        }
        // Flips between the two fixed orientations based on the current configuration, not on the
        // sensor.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Orientation listening restarts only on HSLiveActivity.
        if (requireActivity() is HSLiveActivity) {
            (requireActivity() as HSLiveActivity).startScreenOrientationListen()
        }
    }

    /**
     * Acts only while the main player is playing; the mute state is read from it.
     */
    open fun onVoiceBtnClick() {
        mHideOptViewCountDownTime = 5
        mMainPlayer?.let {
            if (it.isPlaying()) {
                // The old mute value equals the new audio-enabled value: a muted player becomes
                // unmuted, so true is stored as audio on. It is saved under LIVE_AUDIO_ENABLE.
                val mute = it.isMute()
                it.mute(!mute)
                mActViewModel.audioEnable = mute
                SPUtils.getInstance(requireContext())
                    .put("LIVE_AUDIO_ENABLE", mute)
                LogUtils.d("本地化声音状态：$mute")
            }
        }
    }

    /**
     * Only players that are playing are recorded. Each gets a path built from the user id and the
     * device id, which falls back to an empty string when null, plus its lens index.
     */
    open fun startRecording() {
        mPlayers.forEach {
            if (it != null) {
                if (it.isPlaying()) {
                    it.startRecording(
                        FileUtils.getRecordVideoInternalFullPath(
                            LoginHandler.getUserId(),
                            mViewModel.mDevice
                                ?.getDeviceId() ?: ""
                        ), it.getLensIndex(),
                        object : IRecordingCallback {
                            override fun onSuccess(currentRecordingFilePath: String, lens: Int) {
                                LogUtils.d(
                                    mMainPlayer?.getHsDatasource()?.getDeviceName().toString()
                                            + " "
                                            + lens
                                            + " : startRecording() "
                                            + currentRecordingFilePath
                                )
                                // recordingStatus is one flag shared by all lenses, so the last
                                // callback to arrive sets it.
                                mViewModel.recordingStatus = true
                                // Only lens 0 starts the on-screen timer, so multi-lens recording
                                // shows a single timer.
                                if (it.getLensIndex() == 0)
                                    startRecordingCountDown()
                            }

                            override fun onError(lens: Int) {
                                mViewModel.recordingStatus = false
                                LogUtils.d(
                                    mMainPlayer?.getHsDatasource()?.getDeviceName().toString()
                                            + " "
                                            + lens
                                            + " : startRecording() onError!"
                                )
                            }
                        })
                }
            }

        }
    }

    /**
     * Returns at once when the view model reports no recording. The timer stops before any player
     * callback arrives.
     */
    fun stopRecording() {
        if (!mViewModel.isRecording) return
        stopRecordingCountDown()
        mPlayers.forEach {
            if (it != null) {
                if (it.isRecording()) {
                    it.stopRecording(object : IRecordingCallback {
                        override fun onSuccess(currentRecordingFilePath: String, lens: Int) {
                            LogUtils.d(
                                "${mMainPlayer?.getHsDatasource()?.getDeviceName()} $lens : stopRecording success!    $currentRecordingFilePath"
                            )
                            mViewModel.recordingStatus = false
                            // All players are stopped, but only one lens reports to the user. In
                            // grid layout (-1) it is the selected lens; with a lens enlarged it is
                            // the enlarged lens. Other lenses only clear the flag.
                            if (mMagnifyLensIndex == -1) {
                                if (it.getLensIndex() == mViewModel.mCurrentSelectLens) {
                                    onStopRecording(currentRecordingFilePath)
                                }
                            } else {
                                if (lens == mMagnifyLensIndex) {
                                    onStopRecording(currentRecordingFilePath)
                                }
                            }
                        }

                        // Failures follow the same one-lens rule, so only one failure toast
                        // appears.
                        override fun onError(lens: Int) {
                            mViewModel.recordingStatus = false
                            if (mMagnifyLensIndex == -1) {
                                if (it.getLensIndex() == mViewModel.mCurrentSelectLens) {
                                    ToastUtils.showToast(
                                        requireContext(),
                                        getString(R.string.hs_media_record_failed),
                                        Toast.LENGTH_SHORT
                                    )
                                }
                            } else {
                                if (lens == mMagnifyLensIndex) {
                                    ToastUtils.showToast(
                                        requireContext(),
                                        getString(R.string.hs_media_record_failed),
                                        Toast.LENGTH_SHORT
                                    )
                                }
                            }
                            LogUtils.d("$lens : stopRecording onError!")
                        }
                    })
                }
            }
        }
    }

    /**
     * Ends the recording state without calling the players' stopRecording; only the flag and the
     * timer are cleared, then a failure toast shows.
     */
    fun stopRecordingEnd() {
        if (!mViewModel.isRecording) return
        stopRecordingCountDown()
        mViewModel.recordingStatus = false
        ToastUtils.showToast(
            requireContext(),
            getString(R.string.hs_media_record_failed),
            Toast.LENGTH_SHORT
        )
    }

    //录像计时
    fun startRecordingCountDown() {
        // Stops any running timer first, so the elapsed time always starts from zero.
        mRecordTimeTv?.run {
            stopRecordingCountDown()
            mRecordTimeCv?.visibility = View.VISIBLE
            visibility = View.VISIBLE
            val drawableIcon = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_recording_video
            ) // Icon
            // The icon is 15dp square, and its padding is a fifth of that size.
            var size = ScreenUtil.convertDp2Px(requireContext(), 15f)
            drawableIcon?.setBounds(0, 0, size, size)
            setCompoundDrawables(drawableIcon, null, null, null)
            compoundDrawablePadding = size / 5
            // base is now, so the minute term below is 0 and the format becomes "00:%s". The
            // Chronometer fills %s with its own MM:SS, so at 65 seconds it shows 00:01:05.
            base = SystemClock.elapsedRealtime()
            format = "0" + ((SystemClock.elapsedRealtime() - base) / 1000 / 60)
                .toInt() + ":%s"
            start()
        }
    }

    //录像计时
    fun stopRecordingCountDown() {
        // base is reset before stopping, so a later start() without a new base still counts from
        // zero.
        mRecordTimeTv?.run {
            base = SystemClock.elapsedRealtime()
            stop()
        }
        mRecordTimeCv?.visibility = View.GONE
        mRecordTimeTv?.visibility = View.GONE
    }


    /**
     * Shows the tip with the recording file's name and a thumbnail from the same file.
     */
    private fun onStopRecording(currentRecordingFilePath: String) {
        lifecycleScope.launch {
            val recordFile = File(currentRecordingFilePath)
            showSnapshotTips(recordFile.name, recordFile)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {   //调方向时变化回调
        // If the main view is floating, the views are swapped back first, so the main view is the
        // large one before the new layout is applied.
        if (mCurrentDragView != null && mCurrentDragView === mainPlayView) {
            switchPlayerViewPicture()
        }
        super.onConfigurationChanged(newConfig)
        LogUtils.d(
            "onConfigurationChanged: newConfig.orientation:"
                    + newConfig.orientation + "  resources.configuration.orientation:" + resources.configuration.orientation
        )
        mViewBinding?.run {
            mainPlayView?.let { resizeRenderZoomLevel(it.getRealRenderView()) }
            subPlayView?.let { resizeRenderZoomLevel(it.getRealRenderView()) }
            // The orientation is read from resources after super has run, and it decides
            // everything below.
            fullScreen = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            mViewModel.showSmallPreview = true
            configFullTheme(fullScreen)
            resizeFloatLayout(floatLayout, 16, 9)
            // Dragging is enabled only in landscape.
            floatLayout?.enableDrag(fullScreen)
            // -1 matches no lens, so zoom is reset on every player.
            onLensScaleStart(-1)
            if (fullScreen) {
                makeScreenFull()
            } else {
                makeScreenPortrait()
            }
            if (mViewModel.mDevice.getLensSize() == 2) {
                subPlayView?.showBackgroundDecorator(fullScreen)
                subPlayView?.showShrinkView(fullScreen)
            }
            if (deviceOnLine) {
                // After a rotation the controls always show, with a fresh 5-second hide.
                mViewModel.mShowFullScreenOptView = true
                startHideFullScreenOptViewCountdownJob()
            }
            mainPlayView?.visibility = View.VISIBLE
            if (mViewModel.mDevice.getLensSize() == 2) {
                subPlayViewContainer?.visibility = View.VISIBLE
            }
            // The view model's flag is written last, so tap handlers see the new orientation only
            // after the layout work above is done.
            mViewModel.fullScreen = fullScreen
        }
    }

    private fun makeScreenFull() {
        LogUtils.d("切换横屏")
        // Four lenses keep the grid but use the full float layout height; the enlarged lens, if
        // any, is kept.
        if (mViewModel.mDevice.getLensSize() == 4) {
            setPlayViewWindows(false, mMagnifyLensIndex, isPlayLive())

        } else {
            // Other devices: the main view fills the layout and may zoom, and the sub view becomes
            // the floating small window.
            mainPlayView?.let {
                resetZoomEnable(it.getRealRenderView(), true)
                val layoutParams = it.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                if (layoutParams is FrameLayout.LayoutParams) {
                    layoutParams.gravity = Gravity.TOP
                }
            }
            makeSubPlayViewFloat()
        }
        setChangeLensBtn(50f)
    }

    /**
     * Landscape: the layout fills its parent both ways. Portrait: height is heightRatio *
     * screenWidth / widthRatio in integer math, doubled for two lenses because the two views
     * stack. A 1080 px wide screen at 16:9 gives 607, or 1214 for two lenses, before
     * ScreenUtil.roundToNearestEven.
     */
    open fun resizeFloatLayout(
        targetView: View?,
        widthRatio: Int,
        heightRatio: Int) {
        if (targetView == null) return
        mViewModel.mDevice.run {
            val layoutParams = targetView.layoutParams
            layoutParams.height = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ViewGroup.LayoutParams.MATCH_PARENT.also {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }

            } else {
                val v = (heightRatio * ScreenUtil.getScreenWidth(requireContext()) / widthRatio) *
                        (if (getLensSize() == 2) 2f else 1f) // 双画面时保持总体高度一致
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                ScreenUtil.roundToNearestEven(v).toInt()
            }
            targetView.layoutParams = layoutParams
            LogUtils.d("${targetView.hashCode()} 重置FloatLayout尺寸 -> ${layoutParams.width}:${layoutParams.height} ${GsonUtil.objToJson(this)}")
        }
    }

    /**
     * Four lenses go back to the 16:9 grid. Two lenses become two full-width 16:9 views, the sub
     * view pinned to the bottom of the float layout, which resizeFloatLayout made twice as tall.
     */
    private fun makeScreenPortrait() {
        LogUtils.d("切换竖屏")
        if (mViewModel.mDevice?.let { it.getLensSize() == 4 } == true) {
            setPlayViewWindows(true, mMagnifyLensIndex, isPlayLive())
        } else {
            resizePlayViewPortrait(mainPlayView, 16, 9)
            if (mViewModel.mDevice?.let { it.getLensSize() == 2 } == true) {
                resizePlayViewPortrait(subPlayViewContainer, 16, 9)
                subPlayViewContainer?.run {
                    val layoutParams = this.layoutParams
                    if (layoutParams is FrameLayout.LayoutParams) {
                        layoutParams.gravity = Gravity.BOTTOM
                    }
                }
            }
            // Clearing the drag view turns dragging off in portrait.
            mCurrentDragView = null
            setMCurrentDragView(mCurrentDragView)
            floatLayout?.setDragView(mCurrentDragView)
        }
        setChangeLensBtn(8f)
    }

    // 设置切换镜头按钮边距
    private fun setChangeLensBtn(margin: Float) {
        mPreviousLensBtn?.run {
            val layoutParams = this.layoutParams
            (layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                lp.leftMargin = ScreenUtil.convertDp2Px(requireContext(), margin)
                this.layoutParams = lp
            }
        }
        mNextLensBtn?.run {
            val layoutParams = this.layoutParams
            (layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                lp.rightMargin = ScreenUtil.convertDp2Px(requireContext(), margin)
                this.layoutParams = lp
            }
        }
    }

    /**
     * true adds FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS to the window; false removes both and
     * leaves other flags as set.
     */
    private fun configFullTheme(arg: Boolean) {
        val window = requireActivity().window
        val params = window.attributes
        if (arg) {
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.attributes = params
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else {
            params.flags = params.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window.attributes = params
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * Only for two-lens devices with a sub container. The sub view becomes the drag view, loses
     * zoom, and gets the decorator and shrink button, which the main view loses.
     */
    private fun makeSubPlayViewFloat() {
        if (mViewModel.mDevice.getLensSize() == 2
            && subPlayViewContainer != null
        ) {
            subPlayViewContainer?.run {
                resetZoomEnable(this, false)
                mCurrentDragView = this.also { setMCurrentDragView(it) }

                val layoutParams = this.layoutParams
                floatLayout?.setDragView(this)
                subPlayView?.showBackgroundDecorator(true)
                subPlayView?.showShrinkView(true)
                mainPlayView?.showBackgroundDecorator(false)
                mainPlayView?.showShrinkView(false)
                // The small window is a quarter of the screen height, 16:9 wide. A 1080 px tall
                // landscape screen gives 270 x 480, placed top-end 45dp below the top.
                val height = ScreenUtil.getScreenHeight(requireContext()) / 4
                layoutParams.height = height
                layoutParams.width = height * 16 / 9
                if (layoutParams is FrameLayout.LayoutParams) {
                    layoutParams.setMargins(
                        0,
                        ScreenUtil.convertDp2Px(requireContext(), 45f),
                        0,
                        0
                    )
                    layoutParams.gravity = Gravity.END or Gravity.TOP
                }
                // 小窗置于大窗之上
                setZOrderOnTop(mMainPlayer?.getRealPlayer()?.playView, false, "main")
                setZOrderOnTop(mSubPlayer?.getRealPlayer()?.playView, true, "sub")
            }
        }
    }

    /**
     * Rebuilds the list so each index equals its mLensIndex. Three new views are created in code
     * and added to the float layout next to the main view.
     */
    private fun addMultiEyePlayView() {
        mPlayViews.clear()
        mainPlayView?.mLensIndex = 0
        mPlayViews.add(mainPlayView!!)
        mainPlayView?.setLensSelectListener(this@HsBaseDeviceMediaFragment)
        for (i in 1..3) {
            val playerView = BaseLongSePlayerView(requireContext())
            playerView.mLensIndex = i
            playerView.setLensSelectListener(this@HsBaseDeviceMediaFragment)
            floatLayout?.addView(playerView)
            mPlayViews.add(playerView)
        }
        // The first grid layout is posted 50 ms later, so it runs after this call returns and
        // reads the float layout's size then.
        setPlayViewWindows(true, mMagnifyLensIndex, isPlayLive(), 50L)
    }

    // 设置播放视图大小
    protected fun setPlayViewWindows(
        vertical: Boolean,
        magnifyLensIndex: Int?,
        playLive: Boolean,
        delayTimeMillis: Long = 0L// 延时
    ) {
        // magnifyLensIndex -1 means the four-way grid; any other value is the lens shown across
        // the whole area.
        LogUtils.d("全屏镜头$magnifyLensIndex")
        System.currentTimeMillis()
        // All sizing runs in a posted runnable on mainPlayView, after any delay given.
        mainPlayView?.postDelayed({
            // 计算当前宽高
            val width = (floatLayout?.width ?: ScreenUtil.getScreenWidth(requireContext()))
            val heightWithRatio = (width * 9f / 16).toInt()
            val height = if (vertical) heightWithRatio else
                (floatLayout?.height
                    ?: ScreenUtil.getScreenHeight(requireContext()))
            // The enlarged view is brought to the front so it draws over the shrunk views.
            if (magnifyLensIndex != -1)
                mPlayViews[magnifyLensIndex!!].bringToFront()
            mPlayers.forEach { hsPlayer ->
                val playView = hsPlayer?.getRealPlayer()?.playView
                // Only the enlarged lens may zoom. In the grid (-1) or with null, no lens matches,
                // so zoom is off for all.
                if (playView is BVZoomGLSurfaceView) {
                    // 仅放大显示的镜头可缩放
                    val zoomEnable =
                        magnifyLensIndex != null && hsPlayer.getLensIndex() == magnifyLensIndex
                    playView.setQuadZoomEnable(zoomEnable)
                }
            }
            mPlayViews.forEach { playView ->
                val layoutParams = playView.layoutParams
                if (layoutParams is FrameLayout.LayoutParams) {
                    //索引为-1，代表恢复视图为4分屏
                    if (magnifyLensIndex == -1) {
                        playView.setFullScreenEnable(false)
                        layoutParams.width = width / 2
                        layoutParams.height = height / 2
                        playView.visibility = View.VISIBLE
                        when (playView.mLensIndex) {
                            0 -> layoutParams.gravity =
                                Gravity.START or Gravity.TOP

                            1 -> layoutParams.gravity =
                                Gravity.END or Gravity.TOP

                            2 -> layoutParams.gravity =
                                Gravity.START or Gravity.BOTTOM

                            3 -> layoutParams.gravity =
                                Gravity.END or Gravity.BOTTOM

                        }

                    } else {
                        // The enlarged lens fills the area, and its selection state follows
                        // playLive.
                        if (magnifyLensIndex == playView.mLensIndex) {
                            layoutParams.width = width
                            layoutParams.height = height
                            layoutParams.gravity = Gravity.START or Gravity.TOP
                            playView.setFullScreenEnable(true)
                            playView.setSelectState(playLive)
                        } else {
                            // The other lenses are shrunk to 1 x 1 px rather than hidden, and are
                            // deselected.
                            layoutParams.width = 1
                            layoutParams.height = 1
                            playView.setFullScreenEnable(false)
                            playView.setSelectState(false)
                        }
                    }
                }
                // Reassigning the params makes the view lay out again with the changed values.
                playView.layoutParams = layoutParams
            }
        }, delayTimeMillis)
    }


    /**
     * -1 shows the grid; 0 and up is the lens shown enlarged. Changed by nextLens and
     * previousLens.
     */
    var mMagnifyLensIndex = -1
    /**
     * Steps forward with wrap-around. With 4 lenses, -1 goes to 0 and 3 goes to 0; after wrapping
     * to 0, canPreviousLens is false and canNextLens is true.
     */
    protected fun nextLens() {
        mMagnifyLensIndex += 1
        if (mMagnifyLensIndex >= mViewModel.mDevice.getLensSize()) {
            mMagnifyLensIndex = 0
        }
        mViewModel.canPreviousLens = mMagnifyLensIndex > 0
        mViewModel.canNextLens =
            mMagnifyLensIndex < mViewModel.mDevice.getLensSize() - 1
        setPlayViewWindows(!fullScreen, mMagnifyLensIndex, isPlayLive())
        startHideFullScreenOptViewCountdownJob()
    }

    /**
     * Steps back with wrap-around. With 4 lenses, 0 goes to 3, and -1 becomes -2, which also wraps
     * to 3.
     */
    protected fun previousLens() {
        mMagnifyLensIndex -= 1
        if (mMagnifyLensIndex < 0) {
            mMagnifyLensIndex = mViewModel.mDevice.getLensSize() - 1
        }
        mViewModel.canPreviousLens = mMagnifyLensIndex > 0
        mViewModel.canNextLens =
            mMagnifyLensIndex < mViewModel.mDevice.getLensSize() - 1
        setPlayViewWindows(!fullScreen, mMagnifyLensIndex, isPlayLive())
        startHideFullScreenOptViewCountdownJob()
    }

    /**
     * Full screen width with height at the given ratio: 1080 at 16:9 gives 607. Margins are
     * cleared so a floating layout's top margin does not carry over.
     */
    private fun resizePlayViewPortrait(view: View?, sizeRatio: Int, heightRatio: Int) {
        if (view == null) return
        val layoutParams = view.layoutParams
        val screenWidth = ScreenUtil.getScreenWidth(requireContext())
        layoutParams.width = screenWidth
        layoutParams.height = heightRatio * screenWidth / sizeRatio
        (layoutParams as? FrameLayout.LayoutParams)?.setMargins(0, 0, 0, 0)
        view.layoutParams = layoutParams
        LogUtils.d("${view.hashCode()} 重置View尺寸 -> ${layoutParams.width}:${layoutParams.height}")
    }

    open fun onPlayBtnClick() {}

    protected abstract fun isPlayLive(): Boolean

    /**
     * Without media-store write access it asks for the storage permission and returns, so the user
     * must tap again after granting.
     */
    open fun snapshot() {
        mHideOptViewCountDownTime = 5
        if (!HsMediaTool.canWriteInMediaStore(requireActivity())) {
            LogUtils.d("没有权限")
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
            return
        }
        lifecycleScope.launch {
            // Each playing player takes an original-size snapshot handed to SnapshotPathCallback.
            // The catch covers only exceptions thrown while the loop runs, not failures reported
            // later through the callback.
            try {
                mPlayers.forEach {
                    if (it != null && it.isPlaying()) {
                        it.snapShotOriginalSync(SnapshotPathCallback(it, this@HsBaseDeviceMediaFragment), it.getLensIndex())
                    }
                }
            } catch (e: Exception) {
                ToastUtils.showToast(
                    requireContext(), getString(R.string.hs_media_snapshot_failed),
                    Toast.LENGTH_SHORT
                )
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the digits between an underscore and the final extension of the file name:
     * "clip_2.mp4" gives 2, and a name without that pattern gives 0. A digit run too large for Int
     * makes toInt throw NumberFormatException.
     */
    fun extractNumberAfterUnderscoreRegex(filePath: String): Int {
        val file = File(filePath)
        val filename = file.name
        val regex = Regex("_([0-9]+)\\.[^.]+$")
        val matcher = regex.find(filename)
        return matcher?.groupValues?.get(1)?.toInt() ?: 0
    }

    /**
     * Each state sets which of the center button, center text, progress bar and retry button show.
     * mStatus is written at the end, so the guards below compare with the state before this one.
     */
    protected fun setPlayState(playStatus: LongSePlayState) {
        LogUtils.d("播放状态=====》" + playStatus.name)
        when (playStatus) {
            LongSePlayState.ON_READY -> {
                LogUtils.d("${this.hashCode()} ->ON_READY")
                mCenterBtn?.visibility = View.GONE
                mCenterTv?.visibility = View.GONE
                mProgressBar?.visibility = View.GONE
                mRetryBtn?.visibility = View.GONE
                mRetryBtn?.visibility = View.GONE
            }

            LongSePlayState.ON_STOP -> {
                // A stop right after OFFLINE keeps the offline icon instead of showing the play
                // icon.
                if (mStatus != LongSePlayState.OFFLINE) {
                    LogUtils.d("PlayerView(" + hashCode() + ")->ON_STOP")
                    mCenterBtn?.visibility = View.VISIBLE
                    mCenterBtn?.setImageResource(com.hs.smart.iotplayers.R.drawable.ic_play_device_list)
                    mCenterTv?.visibility = View.GONE
                    mProgressBar?.visibility = View.GONE
                    mRetryBtn?.visibility = View.GONE
                }
            }

            LongSePlayState.VISIT_OVER_LIMIT -> {
                // This stops only the on-screen record timer; the players' recordings are left as
                // they are. The same holds for ON_COMPLIETE, OFFLINE and BUFFERING.
                stopRecordingCountDown()
                LogUtils.d("${this.hashCode()} ->VISIT_OVER_LIMIT")
                mCenterBtn?.visibility = View.GONE
                mCenterTv?.visibility = View.VISIBLE
                mProgressBar?.visibility = View.GONE
                mRetryBtn?.visibility = View.GONE
            }

            LongSePlayState.ON_COMPLIETE -> {
                stopRecordingCountDown()
                LogUtils.d("${this.hashCode()} ->ON_COMPLIETE")
                mCenterBtn?.visibility = View.GONE
                mCenterTv?.visibility = View.VISIBLE
                mProgressBar?.visibility = View.GONE
                mRetryBtn?.visibility = View.GONE
            }

            LongSePlayState.OFFLINE -> {
                stopRecordingCountDown()
                LogUtils.d("${this.hashCode()} ->OFFLINE")
                mCenterBtn?.visibility = View.VISIBLE
                mCenterBtn?.setImageResource(com.hs.smart.iotplayers.R.drawable.ic_device_offline)
                mCenterTv?.visibility = View.VISIBLE
                mProgressBar?.visibility = View.GONE
                mRetryBtn?.visibility = View.GONE
            }

            LongSePlayState.BUFFERING -> {
                // While the SD-card message shows, buffering does not replace it. Otherwise the
                // text restarts at "0%" under the progress bar.
                if (mStatus != LongSePlayState.NO_SD_CAR) {
                    stopRecordingCountDown()
                    mCenterTv?.text = "0%"
                    LogUtils.d("${this.hashCode()} ->BUFFERING")
                    mCenterBtn?.visibility = View.GONE
                    mCenterTv?.visibility = View.VISIBLE
                    mProgressBar?.visibility = View.VISIBLE
                    mRetryBtn?.visibility = View.GONE
                }
            }

            LongSePlayState.NO_VIDEO -> {
                LogUtils.d("${this.hashCode()} ->NO_VIDEO")
                mProgressBar?.visibility = View.GONE
                mCenterBtn?.visibility = View.VISIBLE
                mCenterTv?.visibility = View.VISIBLE
                mCenterBtn?.setImageResource(com.hs.smart.iotplayers.R.drawable.ic_hub_no_ipc)
                mRetryBtn?.visibility = View.GONE
            }

            LongSePlayState.PLAY_FINISH -> {
                mProgressBar?.visibility = View.GONE
                mCenterBtn?.visibility = View.VISIBLE
                mCenterTv?.visibility = View.VISIBLE
                mCenterBtn?.setImageResource(com.hs.smart.iotplayers.R.drawable.ic_video_play_again)
                mRetryBtn?.visibility = View.GONE
            }

            LongSePlayState.NO_SD_CAR -> {
                mProgressBar?.visibility = View.GONE
                mCenterBtn?.visibility = View.VISIBLE
                mCenterTv?.visibility = View.VISIBLE
                mCenterTv?.text = getString(R.string.hs_sd_card_not_inserted)
                mCenterBtn?.setImageResource(com.hs.smart.iotplayers.R.drawable.ic_playback_no_sd)
                mRetryBtn?.visibility = View.GONE
            }

            // A network error shows only the retry button, which calls onPlayBtnClick.
            LongSePlayState.NET_ERROR -> {
                mProgressBar?.visibility = View.GONE
                mCenterBtn?.visibility = View.GONE
                mCenterTv?.visibility = View.VISIBLE
                mRetryBtn?.visibility = View.VISIBLE
            }

            else -> {
                mCenterBtn?.visibility = View.GONE
                mCenterTv?.visibility = View.GONE
                mProgressBar?.visibility = View.GONE
                mRetryBtn?.visibility = View.GONE
            }
        }
        this.mStatus = playStatus
    }

    fun setCenterText(msg: String) {
        // Writes directly on the main thread; from other threads the write is posted to the text
        // view.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mCenterTv?.run {
                visibility = View.VISIBLE
                text = msg
            }
        } else {
            mCenterTv?.post {
                mCenterTv!!.visibility = View.VISIBLE
                mCenterTv!!.text = msg
            }
        }
    }

    /**
     * Saves the main player's frame under the device iot id and stores its path under a key with
     * the device id. areContentsTheSame is set false so the device no longer compares as
     * unchanged. shotSub also saves the other lenses as "_sub_<lens>" files that showLastFrame
     * reads back.
     */
    fun snapShotPreviewImage(shotSub: Boolean) {
        LogUtils.d("截取预览图：${Thread.currentThread().name}")
        mMainPlayer?.snapShotSync {
            val devicePreviewImageFileFullPath = FileUtils.getDevicePreviewImageFileFullPath(
                mViewModel.mDevice.getIotId()
            )
            val devicePreviewImageFile = File(devicePreviewImageFileFullPath)
            LogUtils.d("Main预览图：" + devicePreviewImageFile.absolutePath)
            HsMediaTool.saveBitmapToFile(it, devicePreviewImageFile)
            SPUtils.getInstance(BaseApplication.getInstance()).put(
                "/hsiot/deviceImg/" + mViewModel.mDevice.getDeviceId(),
                devicePreviewImageFile.absolutePath
            )
            mViewModel.mDevice.areContentsTheSame = false
        }
        if (shotSub) {
            if (mViewModel.mDevice.getLensSize() == 4) {
                // Four lenses read mPlayers[1..3], which assumes initPlayer created all four
                // players in lens order.
                for (i in 1..3) {
                    val mPlayer = mPlayers[i]
                    mPlayer?.snapShotSync {
                        val devicePreviewImageFileSubFullPath =
                            FileUtils.getDevicePreviewImageFileFullPath(
                                mViewModel.mDevice.getIotId() + "_sub_" + i
                            )
                        val devicePreviewImageSubFile =
                            File(devicePreviewImageFileSubFullPath)
                        LogUtils.d("Sub预览图：${devicePreviewImageSubFile.absolutePath}")
                        HsMediaTool.saveBitmapToFile(it, devicePreviewImageSubFile)
                    }
                }
            } else {
                // Two-lens and single-lens devices use the "_sub_1" name, and a missing sub player
                // saves nothing.
                mSubPlayer?.snapShotSync {
                    val devicePreviewImageFileSubFullPath =
                        FileUtils.getDevicePreviewImageFileFullPath(
                            mViewModel.mDevice.getIotId() + "_sub_1"
                        )
                    val devicePreviewImageSubFile =
                        File(devicePreviewImageFileSubFullPath)
                    LogUtils.d("Sub预览图：${devicePreviewImageSubFile.absolutePath}")
                    HsMediaTool.saveBitmapToFile(it, devicePreviewImageSubFile)
                }
            }
        }
    }

    /**
     * Shows the last saved frame for each lens whose preview file exists, using the names
     * snapShotPreviewImage writes.
     */
    protected fun showLastFrame() {
        val devicePreviewImageFileFullPath =
            FileUtils.getDevicePreviewImageFileFullPath(mViewModel.mDevice.getIotId())
        if (File(devicePreviewImageFileFullPath).exists()) {
            mainPlayView?.showLastFrame(true, devicePreviewImageFileFullPath)
        }
        // The grid views are filled only when the four-view list exists; otherwise the "_sub_1"
        // frame goes to subPlayView.
        if (mViewModel.mDevice.getLensSize() == 4 && mPlayViews.size == 4) {
            for (i in 1..3) {
                val devicePreviewImageFileSubFullPath =
                    FileUtils.getDevicePreviewImageFileFullPath(mViewModel.mDevice.getIotId() + "_sub_" + i)

                if (File(devicePreviewImageFileSubFullPath).exists()) {
                    mPlayViews[i].showLastFrame(true, devicePreviewImageFileSubFullPath)
                }
            }
        } else {
            val devicePreviewImageFileSubFullPath =
                FileUtils.getDevicePreviewImageFileFullPath(mViewModel.mDevice.getIotId() + "_sub_1")
            if (File(devicePreviewImageFileSubFullPath).exists()) {
                subPlayView?.showLastFrame(true, devicePreviewImageFileSubFullPath)
            }
        }
    }

    /**
     * Only zoomable render views are wired. On four-lens devices zoom starts off, and
     * setPlayViewWindows later turns it on for the enlarged lens.
     */
    protected fun setPlayViewScaleListener(view: View?, index: Int?) {
        if (view == null) return
        if (view is BVZoomGLSurfaceView) {
            view.setScaleListener(this@HsBaseDeviceMediaFragment)
            index?.let { view.setLensIndex(it) }
            if (mViewModel.mDevice.getLensSize() == 4) {
                view.setQuadZoomEnable(false)
            }
        }
    }

    /**
     * Blocks the main view from starting a pause and stops any idle countdown.
     */
    protected fun stopPauseTask() {
        mainPlayView?.mCanStartPause = false
        stopPauseTime()
    }

    /**
     * Always allows the main view to pause. The idle countdown starts only for a battery device
     * playing live on the main player.
     */
    protected fun startPauseTask() {
        mainPlayView?.mCanStartPause = true
        if (mViewModel.mDevice.isBatteryDevice() && isPlayLive()
            && mMainPlayer?.isPlaying() == true
        ) {
            startIdleCountdown()
        }
    }

    /**
     * stopPauseTime runs first, which resets time to 150 and nulls mTimeTask, so the null check
     * always passes and one new task starts.
     */
    private fun startIdleCountdown() {
        LogUtils.d("LiveStopTime", "启动倒计时")
        stopPauseTime()
        if (mTimeTask == null) {
            mTimeTask = lifecycleScope.launch {
                for (index in 0 until Integer.MAX_VALUE - 1) {
                    // The visibility change and pauseLive() run on the main thread. The decrement
                    // and the delay stay on the outer coroutine.
                    launch(Dispatchers.Main) {
                        // pauseLive fires only when a check reads exactly 0. After that time goes
                        // negative and the pause does not repeat unless time is reset.
                        if (time == 0) {
                            mStopLin?.visibility = View.VISIBLE
                            pauseLive()
                        }
                    }
                    time--
                    delay(1000)
                }
            }
        }
    }

    /**
     * Resets time to 150, cancels the task, and hides the stop prompt. Calling it with no task
     * running is harmless.
     */
    internal fun stopPauseTime() {
        time = 150
        if (mTimeTask != null) {
            LogUtils.d("LiveStopTime", "停止倒计时")
            mTimeTask?.cancel()
            mTimeTask = null
        }
        mStopLin?.run {
            visibility = View.GONE
        }

    }

    /**
     * Hides the tip only; the pending dismiss job, if any, is left running.
     */
    internal fun dismissSnapshotTips() {
        llSnapshotTips?.visibility = View.GONE
    }
}
