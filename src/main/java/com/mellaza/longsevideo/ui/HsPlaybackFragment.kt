/*
 * Drives SD-card playback for one device screen by tying a time ruler and an event list to the
 * main and sub HsLivePlayer and to every entry of mPlayers. Record searches and progress ticks
 * arrive through mInfoListener: searches fill the ruler and event adapter, and ticks move the
 * ruler and the selected row. Ruler drags, event taps, the calendar, the event-type menu, speed
 * and play buttons all go out to each player. The flags canChangeTimeRuler, mRefreshTimeRuler and
 * playerCanChange are shared between these callbacks, and each one holds back a single refresh at
 * a time. onPause saves the position and pauses, and onResume resumes or restarts from a coroutine
 * that onPause cancels.
 */
package com.mellaza.longsevideo.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.fenlenia.lsplat.hsplayer.IPlayer
import com.fenlenia.lsplat.hsplayer.TVideoFile
import com.mellaza.longsevideo.R
import com.mellaza.longsevideo.adapter.HsPlaybackTimeAdapter
import com.mellaza.longsevideo.bean.HsTvVideoWrapper
import com.mellaza.longsevideo.databinding.FragmentHsPlaybackBinding
import com.mellaza.longsevideo.player.HsPlayerManager
import com.mellaza.longsevideo.viewmodel.BaseAVViewModel
import com.mellaza.longsevideo.viewmodel.BasePlaybackViewModel
import com.hs.smart.adapter.EventTypeAdapter
import com.hs.smart.base.BaseActivity
import com.hs.smart.bean.HsEventTypeMenuItem
import com.hs.smart.bean.HsPlaybackSpeed
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.device.config.RecordFileType
import com.hs.smart.device.api.HsDeviceRequest
import com.hs.smart.dialog.HsCalendarDialog
import com.hs.smart.enums.HSPlaySpeedMode
import com.hs.smart.iotplayers.enums.LongSePlayState
import com.hs.smart.iotplayers.player.HsLivePlayer
import com.hs.smart.iotplayers.player.interfaces.ILongSeLiveCallback
import com.hs.smart.iotplayers.view.BaseLongSePlayerView
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.WJLinearLayoutManager
import com.hs.smart.view.HsBottomMenuDialog
import com.xc.p2pVideo.NativeMediaPlayer
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Also acts as the adapter's ClickCallback, because initView passes this fragment to
 * HsPlaybackTimeAdapter.
 */
class HsPlaybackFragment : HsBaseDeviceMediaFragment<BasePlaybackViewModel, FragmentHsPlaybackBinding>(),
    HsPlaybackTimeAdapter.ClickCallback {
    /**
     * Reused by showCalendarDialog to split mCurrentDayTimeInMs into a year and a one-based month
     * string.
     */
    private val mCalendar = Calendar.getInstance(TimeZone.getDefault())
    /**
     * Started in onResume and cancelled in onPause, so a delayed restart that is still waiting
     * does not run after the fragment pauses.
     */
    private var mPlayJob: Job? = null
    /**
     * Wall-clock time of the last onPause; onResume waits an extra 1000 ms when it comes back less
     * than a second after it.
     */
    private var mPauseTime = 0L

    /**
     * Row of the event list that is currently selected, or -1 when the playback time matched no
     * row; scrollToPosition compares against it to skip repeated scrolls.
     */
    private var currentPosition = 0
    /**
     * When false, the next scrollToPosition call only sets it back to true and returns, so the
     * first progress tick after a row tap leaves the selection alone.
     */
    private var playerCanChange = false

    /**
     * Set only on the player whose device has streamIndex 0 (see createPlayer), so record searches
     * and progress for the whole screen come from that one stream.
     */
    private val mInfoListener = object : IPlayer.OnInfoListener {

        // The live-stream callbacks only log; this screen acts only on record searches and
        // playback progress.
        override fun liveStreamInfo(
            fluencySupport: Int,
            bdSupport: Int,
            hdSupport: Int,
            highPpdChSupport: Int
        ) {
            LogUtils.d("IPlayer.OnInfoListener:liveStreamInfo(${fluencySupport}: fluencySupport, ${bdSupport}: bdSupport, ${hdSupport}: hdSupport, ${highPpdChSupport}: highPpdChSupport)")
        }

        override fun liveCurrentStreamInfo(currentStream: Int) {
            LogUtils.d("IPlayer.OnInfoListener:liveCurrentStreamInfo(currentStream: ${currentStream})")
        }

        // Rebuilds the ruler and event list from a search result. When mRefreshTimeRuler is false
        // (seekToPosition sets that before a fresh startPlayBack), this one result is dropped and
        // the flag is set true again, so the search triggered by a seek does not move the ruler
        // back to an event.
        override fun playbackSearchRecordFiles(tVideoFileList: List<TVideoFile>?) {
            LogUtils.d("IPlayer.OnInfoListener:playbackSearchRecordFiles(tVideoFileList: ${tVideoFileList?.size ?: 0})")
            if (!mRefreshTimeRuler) {
                mRefreshTimeRuler = true
                return
            }

            // With no binding the result is dropped. Otherwise playNormalSpeed is set back to true
            // on every applied search.
            mViewBinding?.timeRuler?.let { ruler ->
                mActViewModel.playNormalSpeed = true
                val timeLs = mutableListOf<HsTvVideoWrapper>()
                var motionLs = mutableListOf<HsTvVideoWrapper>()
                val aiLs = mutableListOf<HsTvVideoWrapper>()
                // eventRecordList is replaced rather than cleared, so the adapter and
                // onConfigurationChanged only see the events from this search.
                eventRecordList = mutableListOf()
                // The start position is the day start when the list is null or empty, and
                // otherwise the first file's start. The newest event replaces it further down if
                // there are any events.
                var startTime: Long = mViewModel.mCurrentDayTimeInMs
                tVideoFileList?.firstOrNull()?.let {
                    startTime = it.getStartTime()
                }

                // Files are split three ways by fileType: time records, motion detection, and
                // everything else into aiLs, which includes low-power recordings.
                tVideoFileList?.forEach {
                    val fileType = it.fileType
                    if (fileType == RecordFileType.TIME_RECORD.value) {
                        timeLs.add(HsTvVideoWrapper(it))
                    } else if (fileType == RecordFileType.MOTION_DETECTION.value) {
                        motionLs.add(HsTvVideoWrapper(it))
                    } else {
                        aiLs.add(HsTvVideoWrapper(it))
                    }

                    // The event list takes every file that is neither a time record nor a
                    // low-power recording.
                    if (it.fileType != RecordFileType.TIME_RECORD.value && it.fileType != RecordFileType.LOW_POWER_RECORDING.value) {
                        eventRecordList?.add(it)
                    }
                }

                // Sorting newest first makes the top row and the start position both point at the
                // latest event. Example: events starting 08:00 and 14:30 come out as 14:30, 08:00,
                // and startTime becomes 14:30.
                if (eventRecordList != null && (eventRecordList?.size ?: 0) > 1) {
                    eventRecordList?.sortByDescending { it.getStartTime() }
                }
                if (eventRecordList != null && eventRecordList?.isNotEmpty() == true) {
                    startTime = eventRecordList?.first()?.getStartTime() ?: mViewModel.mCurrentDayTimeInMs
                }
                LogUtils.d("定时录像size:${timeLs.size} ai录像size:${aiLs.size} 移动侦测录像size：${motionLs.size}")

                // The ruler gets one list ordered time records first, then motion, then the rest.
                timeLs.addAll(motionLs)
                timeLs.addAll(aiLs)
                ruler.data = timeLs
                // The ruler cursor and mCurrentPlayingPosition both move to startTime, so a later
                // login restart through onDayChange starts from that point.
                ruler.currentTime = startTime
                mViewModel.mCurrentPlayingPosition = startTime

                mViewBinding?.apply {
                    // Posted through the RecyclerView, so the adapter is updated on the UI thread
                    // whichever thread delivers this callback.
                    playTimeRv.post {
                        timeEventAdapter?.setData(eventRecordList)
                    }
                }
            }
        }

        // The event list follows every tick through scrollToPosition. The ruler and
        // mCurrentPlayingPosition move only while the user is not dragging and more than 2000 ms
        // have passed since the last seek, so a stale tick cannot pull the ruler back. Example:
        // seek at t; a tick at t+1500 ms leaves the ruler, and a tick at t+2500 ms moves it.
        override fun playbackProcess(currentTime: Long) {
            val now = System.currentTimeMillis()
            scrollToPosition(currentTime)
            if (now - mLastInvalidateTimeRulerTime > 2000 && canChangeTimeRuler) {
                mViewBinding?.timeRuler?.currentTime = currentTime
                mViewModel.mCurrentPlayingPosition = currentTime
            }
        }

        override fun rate(rate: Int) {
            LogUtils.d("IPlayer.OnInfoListener:rate(rate: ${rate})")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_playback
    }

    /**
     * The inherited view fields are assigned before super.initView runs. The player callbacks and
     * view-model observers are attached only after it.
     */
    override fun initView() {
        // Scoped to the activity rather than this fragment; initViewModel observes its
        // mNetChangeMD.
        mShareViewModel = ViewModelProvider(requireActivity()).get(BaseAVViewModel::class.java)
        mViewBinding?.also {

            it.device = mActViewModel.mDevice
            // floatLayout through mRecordTimeCv are not declared in this class; they are inherited
            // fields filled from the binding.
            floatLayout = it.floatLayout
            mainPlayView = it.mainPlayView
            mCenterTv = it.tvCenter
            mCenterBtn = it.ivCenter
            mProgressBar = it.progressBar
            mRetryBtn = it.btnText
            //把黑屏或无网View交给对应View去展示
            mainPlayView?.setBlackView(it.playBackBlack)
            subPlayView = it.subPlayView
            mPreviousLensBtn = it.previousLens
            mNextLensBtn = it.nextLens
            subPlayViewContainer = it.subPlayView
            recordBtn = it.recordBtn
            snapShotBtn = it.snapShotBtn
            voiceBtn = it.voiceBtn
            fullScreenBtn = it.fullScreenBtn
            btnExpandPreview = it.btnExpandPreview
            llSnapshotTips = it.llSnapshotTips
            ivSnapshot = it.ivSnapshot
            tvSnapshotTips = it.tvSnapshotTips
            ivBackArrow = it.ivFullScreenBack
            mRecordTimeTv = it.tvRecordTime
            mRecordTimeCv = it.cvRecordTime

            it.viewModel = mViewModel
            it.commonViewModel = mActViewModel
            // Letting go of the ruler at a time turns progress updates back on and sends every
            // player to that time.
            it.timeRuler.setOnTimeSelectListener { time, _ ->
                LogUtils.d("卡回放 == canChangeTimeRuler = true  ")
                canChangeTimeRuler = true
                seekToPosition(time)
            }
            // While the ruler is being dragged, progress ticks must not move it; only the position
            // label follows, formatted with mSimpleDateFormat.
            it.timeRuler.setOnOnTimeMoveListener {
                LogUtils.d("卡回放 == canChangeTimeRuler = false  ")
                canChangeTimeRuler = false
                mViewModel.mCurrentPlayingPositionDes = mViewModel.mSimpleDateFormat.format(it)
            }

            //播放速度
            it.speedBtn.setOnClickListener { showSpeedDialog() }
            // 播放开始/暂停按钮点击
            it.btnPlay.setOnClickListener { onPlayBtnClick() }
            //日历事件显示
            it.tvDate.setOnClickListener {
                showCalendarDialog()
            }
            //事件选择
            it.tvCardType.setOnClickListener {
                showEventDialog()
            }
            //上一个镜头
            it.previousLens.setOnClickListener {
                previousLens()
            }
            //下一个镜头
            it.nextLens.setOnClickListener {
                nextLens()
            }
            //缩小时间轴
            it.btnZoomOut.setOnClickListener { _ ->
                val level = it.timeRuler.scaleLevel
                it.timeRuler.scaleLevel = level + 1
            }
            //放大时间轴
            it.btnZoomIn.setOnClickListener { _ ->
                val level = it.timeRuler.scaleLevel
                it.timeRuler.scaleLevel = level - 1
            }
            // recyclerView keeps the same list for later scrolls. The adapter gets this fragment
            // as its click callback.
            recyclerView = it.playTimeRv
            it.playTimeRv.layoutManager = WJLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            timeEventAdapter = HsPlaybackTimeAdapter(this@HsPlaybackFragment)
            it.playTimeRv.adapter = timeEventAdapter
        }
        super.initView()
        setPlayerStateListener()
        // The sub player's callback only changes the sub view: 421 shows it stopped, 10022/425/426
        // show a network error, and other codes are ignored. State changes are logged and never
        // written to the view model.
        mSubPlayer?.setLongSeLiveCallback(object : ILongSeLiveCallback {
            override fun onError(playError: Int, ctrlError: Int) {
                LogUtils.e("sub onError(errorCode: $playError, ctrlError:$ctrlError)")
                when (playError) {
                    421 -> {
                        // View updates go through Dispatchers.Main, so they run on the UI thread
                        // whichever thread calls onError.
                        launch(Dispatchers.Main) {
                            subPlayView?.setStatus(LongSePlayState.ON_STOP)
                        }
                    }
                    10022, 425, 426 -> {
                        launch(Dispatchers.Main) {
                            subPlayView?.setStatus(LongSePlayState.NET_ERROR)
                        }
                    }
                    else -> {
                    }
                }
            }

            override fun onPlayStateChange(playState: LongSePlayState) {
                LogUtils.d("播放状态Sub  onPlayStateChange($playState: LongSePlayState) ")
            }

            override fun onIntercomClose() {
            }

            override fun onIntercomStart() {
            }

            override fun onVoiceStatusChange(enable: Boolean) {
            }
        })
        initViewModel()
    }

    /**
     * Time of the last seek; playbackProcess leaves the ruler alone for 2000 ms after it. It
     * starts at construction time, so the ruler also holds still for the first two seconds.
     */
    private var mLastInvalidateTimeRulerTime = System.currentTimeMillis()
    /**
     * Events from the latest applied search, newest first. It is null until the first search, and
     * onConfigurationChanged checks that before refreshing the list.
     */
    private var eventRecordList: MutableList<TVideoFile>? = null
    private var mShareViewModel: BaseAVViewModel? = null
    private var canChangeTimeRuler = true // 拖动时间轴时为false，不随播放进度更新
    /**
     * switchRecordType sets it back to true, so the search after a type change always redraws the
     * ruler.
     */
    private var mRefreshTimeRuler = true // 拖动触发seekto时，handle playbackSearchRecordFiles回调
    private var recyclerView: RecyclerView? = null
    private var timeEventAdapter: HsPlaybackTimeAdapter? = null

    /**
     * Playback starts at local midnight of today: the device's playback start time is set from the
     * system clock with hour, minute, second and millisecond zeroed. mPlayType 2 is set on the
     * view model right after init.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.init(mActViewModel.mDevice)
        mViewModel.mPlayType = 2
        // 采用系统时间，不使用ServerTimeZone
        val dayStartTime = Calendar.getInstance(Locale.getDefault())
        dayStartTime[Calendar.HOUR_OF_DAY] = 0
        dayStartTime[Calendar.MINUTE] = 0
        dayStartTime[Calendar.SECOND] = 0;
        dayStartTime[Calendar.MILLISECOND] = 0;

        // startPlayback later reads this value through hsPlaybackStartTime.
        mViewModel.mDevice.setHSPlaybackStartTime(dayStartTime.timeInMillis)

        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        mViewModel.isRotationLocked = false
    }

    /**
     * Checks four cases in order. Playing: mark every player manually paused and pause the main
     * one. Main paused: clear the marks and resume. No main player and mNetMobile == -1: show a
     * network error. Otherwise: start every player with its lens view. onResume does not
     * auto-resume a player marked as manually paused.
     */
    override fun onPlayBtnClick() {
        if (mViewModel.playingStatus) {
            // Only the main player is paused directly; the others only get the manual-pause mark.
            mPlayers.forEach { player ->
                player?.setManualPause(true)
            }
            mMainPlayer?.pause()
            mViewModel.playingStatus = false
        } else if (mMainPlayer?.isPause() == true) {
            mViewModel.playingStatus = true
            mPlayers.forEach { player ->
                player?.setManualPause(false)
            }
            mMainPlayer?.resumePlayback()
        } else if (mMainPlayer == null && HsDeviceCaches.mNetMobile == -1) {
            //无网络
            mViewBinding?.mainPlayView?.setStatus(LongSePlayState.BUFFERING)
            // With no player and no network, the view shows buffering at "0%" and switches to the
            // network error 1000 ms later. Nothing is started.
            setCenterText("0%")
            mViewBinding?.mainPlayView?.postDelayed({
                mViewBinding?.mainPlayView?.setStatus(LongSePlayState.NET_ERROR)
                setCenterText(getString(R.string.hs_network_error_try))
            }, 1000L)
        } else {
            mPlayers.forEach { player ->
                if (player != null) {
                    // mPlayViews is looked up by each player's lens index, so views must be stored
                    // at their lens index.
                    startPlayback(player, mPlayViews.get(player.getLensIndex()))
                }
            }
        }
    }

    /**
     * Replaces the main player's callback. It runs from initView and again after every
     * createPlayer, so the callback ends up on whatever mMainPlayer is at each point.
     */
    private fun setPlayerStateListener() {
        mMainPlayer?.setLongSeLiveCallback(object : ILongSeLiveCallback {
            override fun onVoiceStatusChange(enable: Boolean) {
                mActViewModel.audioEnable = enable
            }

            // 421 shows the finished state, and 10022/425/426 go to the SD-card state check. Any
            // other code logs a description, using ctrlError's when playError's is empty, and
            // shows an error message for playError.
            override fun onError(playError: Int, ctrlError: Int) {
                when (playError) {
                    421 -> {
                        launch(Dispatchers.Main) {
                            showPlaybackFinished()
                        }
                    }
                    10022, 425, 426 -> {
                        launch(Dispatchers.Main) {
                            showSdCardStateAfterDelay()
                        }
                    }
                    else -> {
                        val hsError = HsDeviceRequest.getErrorDescription(playError)
                        LogUtils.d("Playback Error = ${hsError.ifEmpty { HsDeviceRequest.getErrorDescription(ctrlError) }}")
                        launch(Dispatchers.Main) {
                            showPlayErrorMessage(playError)
                        }
                    }
                }
            }

            // playingStatus is true only in ON_READY and playingStop only in ON_STOP. Any state
            // other than ready sets speed back to 1.0f and playNormalSpeed to true.
            override fun onPlayStateChange(playState: LongSePlayState) {
                LogUtils.d("播放状态Main  onPlayStateChange($playState: LongSePlayState) ")
                mViewModel.playingStatus = playState == LongSePlayState.ON_READY
                mViewModel.playingStop = playState == LongSePlayState.ON_STOP
                if (!mViewModel.playingStatus) {
                    mActViewModel.playNormalSpeed = true
                    mViewModel.speed = 1.0f
                }

                // An audio choice saved in onPause is applied once, at the next ready state, and
                // then cleared, so later ready states keep whatever mute setting the user picked.
                if (mViewModel.playingStatus) {
                    mActViewModel.mAudioStartStatus?.also { startStatus ->
                        mMainPlayer?.mute(!startStatus)
                        mActViewModel.mAudioStartStatus = null
                    }
                }

                when (playState) {
                    LongSePlayState.ON_STOP -> {
                        // isAdded guards getString, which needs an attached context. The BUFFERING
                        // branch sets no string resource and has no such guard.
                        if (isAdded) {
                            launch(Dispatchers.Main) {
                                mViewBinding?.apply {
                                    mainPlayView.setStatus(LongSePlayState.ON_STOP)
                                }
                                setCenterText(getString(R.string.hs_play_playback_not_ready))
                            }
                        }
                    }
                    LongSePlayState.ON_READY -> {
                        if (isAdded) {
                            launch(Dispatchers.Main) {
                                mViewBinding?.apply {
                                    mainPlayView.setStatus(LongSePlayState.ON_READY)
                                }
                                setCenterText("")
                                enterFullscreenPlayback()
                            }
                        }

                        // Every player's play view gets the scale listener keyed by its lens
                        // index, and this is done again on each ready state.
                        mPlayers.forEach { player ->
                            setPlayViewScaleListener(
                                player?.getRealPlayer()?.getPlayView(),
                                player?.getLensIndex()
                            )
                        }
                    }
                    LongSePlayState.BUFFERING -> {
                        launch(Dispatchers.Main) {
                            mViewBinding?.apply {
                                mainPlayView.setStatus(LongSePlayState.BUFFERING)
                            }
                            setCenterText("")
                        }
                    }
                    else -> {
                    }
                }
            }

            override fun onIntercomStart() {
            }

            override fun onIntercomClose() {
            }
        })
    }

    /**
     * When the login result is true, the players are rebuilt and the shown day replays from the
     * stored position. When it is false and a main player exists, all native devices and the
     * playback player are released and both references are nulled. Posting null afterwards makes
     * the observer run again, and the null check skips that run.
     */
    private fun initViewModel() {
        mActViewModel.mLoginPlatformSuccessMD.observe(viewLifecycleOwner) {
            it?.let {
                val curTime = mViewModel.mCurrentDayTimeInMs
                val curPosition = mViewModel.mCurrentPlayingPosition
                LogUtils.d("卡回放 HsPlaybackFragment mLoginPlatformSuccessMD $it  $curTime  $curPosition")

                if (it) {
                    LogUtils.d("卡回放 --restartPlayback()--")
                    initPlayer()
                    onDayChange(mViewModel.mCurrentDayTimeInMs, mViewModel.mCurrentPlayingPosition)
                } else {
                    if (mMainPlayer != null) {
                        LogUtils.d("卡回放 释放播放器")
                        NativeMediaPlayer.JniDeleteAllLocalDevices()
                        HsPlayerManager.releasePlaybackPlayer()
                        mMainPlayer = null
                        mSubPlayer = null
                    }
                }

                mActViewModel.mLoginPlatformSuccessMD.postValue(null)
            }
        }

        // With value -1 both views zoom back to 1.0 and any recording countdown stops. Otherwise
        // the status depends on whether the device is online.
        mShareViewModel?.mNetChangeMD?.observe(viewLifecycleOwner) {
            it?.let {
                val device = mActViewModel.mDevice

                mViewBinding?.apply {
                    if (it == -1) {
                        //无网络
                        mainPlayView.setStatus(LongSePlayState.NET_ERROR)
                        setCenterText(getString(R.string.hs_network_error_try))
                        mainPlayView.setScale(1.0f)
                        subPlayView.setScale(1.0f)
                        mViewModel.recordingStatus = false
                        stopRecordingCountDown()
                    } else if (!device.isOnLine()) {
                        //不在线
                        mainPlayView.setStatus(LongSePlayState.OFFLINE)
                        setCenterText(
                            "${getString(R.string.hs_device_offline_time)}: ${device.getDeviceOfflineTimeFormat()}"
                        )
                    } else {
                        //重新连接
                        mainPlayView.setStatus(LongSePlayState.BUFFERING)
                        setCenterText("")
                    }
                }

                mViewModel.mNetChangeMD.postValue(null)
            }
        }
    }

    /**
     * Only the device with streamIndex 0 gets mInfoListener. setPlayerStateListener then runs for
     * each created player and re-attaches the state callback to the current mMainPlayer.
     */
    override fun createPlayer(
        baseLongSePlayerView: BaseLongSePlayerView,
        playType: Int,
        hsDevice: HsDevice
    ): HsLivePlayer? {
        val player = super.createPlayer(baseLongSePlayerView, playType, hsDevice)
        if (hsDevice.streamIndex == 0) {
            player?.setInfoListener(mInfoListener)
        }
        setPlayerStateListener()
        return player
    }

    /**
     * Playback starts only when the device is online and getSdCarState returns 1. Every other
     * result only sets the view status and a center message. Example: 3, which getSdCarState
     * returns when no storage info exists, falls into the else branch.
     */
    private fun startPlayback(player: HsLivePlayer, playView: BaseLongSePlayerView?) {
        val device = mViewModel.mDevice
        if (device.isOnLine()) {
            when (getSdCarState()) {
                1 -> {
                    // 正常
                    playView?.setStatus(LongSePlayState.BUFFERING)
                    player.startPlayBack(device.hsPlaybackStartTime())
                }
                0 -> {
                    // 无卡
                    playView?.setStatus(LongSePlayState.NO_SD_CAR)
                    setCenterText(getString(R.string.hs_sd_card_not_inserted))
                }
                2 -> {
                    // 需要格式化
                    playView?.setStatus(LongSePlayState.NO_SD_CAR)
                    setCenterText(getString(R.string.hs_card_needs_formatted))
                }
                4 -> {
                    // 格式化中
                    playView?.setStatus(LongSePlayState.NO_SD_CAR)
                    setCenterText(getString(R.string.hs_card_formatting))
                }
                else -> {
                    // 读卡失败
                    playView?.setStatus(LongSePlayState.NO_SD_CAR)
                    setCenterText(getString(R.string.hs_read_exception))
                }
            }
        } else {
            // 不在线
            playView?.setStatus(LongSePlayState.OFFLINE)
            setCenterText("${getString(R.string.hs_device_offline_time)}: ${device.getDeviceOfflineTimeFormat()}")
        }
    }

    /**
     * For a channel device the state comes from its cached hub device when there is one. With
     * exactly one storage entry that entry's status is used; otherwise the device-level
     * storage_status is used. A null status with total capacity above zero counts as 1. Example:
     * status null with entries of 64 and 0 gives a total of 64, so the result is 1. No extended
     * info or no capacity list gives 3.
     */
    fun getSdCarState(): Int {
        var hubCamera = mViewModel.mDevice
        if (hubCamera.isChannel()) {
            //如果是通过Hub转换而来，则取出原始的Hub远程服务对象
            HsDeviceCaches.getHubDevice(hubCamera.getDeviceId())?.let {
                hubCamera = it
            }
        }
        var cardStateTmp: Int? = null
        hubCamera.device_info_extend?.apply {
            val cap = storage_capacity
            if (cap != null) {
                cardStateTmp = if (cap.size == 1) {
                    cap[0].storage_status
                } else {
                    storage_status
                }

                var totalSize = 0L
                cap.forEach {
                    totalSize += it.storage_total
                }
                // 卡状态为空但有容量时，按正常处理
                if (cardStateTmp == null && totalSize > 0) {
                    cardStateTmp = 1
                }
            }
        }
        return cardStateTmp ?: 3
    }

    /**
     * The dialog is stored in BaseActivity's mDialogs through a WeakReference, so the list does
     * not keep it alive. Confirming a day writes both the play time and the start time on each
     * player's data source before onDayChange restarts them.
     */
    private fun showCalendarDialog() {
        val dialog = HsCalendarDialog.newInstance(
            currentDayTimeInMs = mViewModel.mCurrentDayTimeInMs,
            deviceId = mActViewModel.mDevice.getDeviceId()
        )
        dialog.show(parentFragmentManager, HsCalendarDialog::class.java.simpleName)

        val act = requireActivity()
        if (act is BaseActivity) {
            act.mDialogs.add(WeakReference(dialog))
        }

        dialog.setOnConfirmListener {
            mMainPlayer?.getHsDatasource()?.setHSPlaybackPlayTime(it)
            mMainPlayer?.getHsDatasource()?.setHSPlaybackStartTime(it)
            mSubPlayer?.getHsDatasource()?.setHSPlaybackPlayTime(it)
            mSubPlayer?.getHsDatasource()?.setHSPlaybackStartTime(it)

            onDayChange(it)
        }
        // Each month change fetches that month's record days for the device; channel -1 is sent
        // when the device has none.
        dialog.setOnMothChangedListener { yearMonth ->
            mViewModel.getRecordDays(
                deviceId = mActViewModel.mDevice.getDeviceId(),
                channel = mActViewModel.mDevice.channel ?: -1,
                yearMonth = yearMonth,
                callback = RecordDaysForMonthCallback(dialog, yearMonth)
            )
        }

        // 首次打开calendar dialog,需要把首次可能需要回显的日期取出来
        mViewModel.launch {
            // The first fetch waits 250 ms in the view model's scope. Calendar.MONTH is
            // zero-based, so MONTH 2 becomes "-3" in the key, with no zero padding.
            delay(250)
            mCalendar.timeInMillis = mViewModel.mCurrentDayTimeInMs
            val month = "${mCalendar[Calendar.YEAR]}-${mCalendar[Calendar.MONTH] + 1}"
            mViewModel.getRecordDays(
                deviceId = mActViewModel.mDevice.getDeviceId(),
                channel = mActViewModel.mDevice.channel ?: -1,
                yearMonth = month,
                callback = RecordDaysForMonthStrCallback(dialog, month)
            )
        }
    }

    /**
     * Resets the ruler to a 24-hour window (86,400,000 ms) from dayTimeInMs, clears its data and
     * the event list, then restarts every player on that day. When seekToPosition is given, it
     * becomes both the stored position and each player's current time. When it is null, the stored
     * position is the day start and the players get 0.
     */
    private fun onDayChange(dayTimeInMs: Long, seekToPosition: Long? = null) {
        mViewBinding?.timeRuler?.apply {
            beginTime = dayTimeInMs
            endTime = dayTimeInMs + 86400000L
            initTime()
            data = emptyList()

            clearDateList()
            currentTime = dayTimeInMs
            mViewModel.mCurrentPlayingPosition = seekToPosition ?: dayTimeInMs

        }
        mViewModel.mCurrentDayTimeInMs = dayTimeInMs
        // The label is set to a fixed "12:00:00" until the ruler is next moved.
        mViewModel.mCurrentPlayingPositionDes = "12:00:00"

        mPlayers.forEach { player ->
            player?.setManualPause(false)
            player?.setCurrentPlaybackTime(seekToPosition ?: 0L)
            player?.startPlayBack(dayTimeInMs)
        }
    }

    /**
     * The menu is filled from mEventTypeMenuList, and a confirmed choice goes to
     * EventTypeSelectedCallback along with this fragment. The dialog is shown before its adapter
     * is set.
     */
    private fun showEventDialog() {
        val dialog = HsBottomMenuDialog.newInstance(getString(R.string.hs_event_type), false)
        dialog.show(parentFragmentManager, HsBottomMenuDialog::class.java.simpleName)

        val adapter = EventTypeAdapter()
        adapter.setOnConfirmListener(EventTypeSelectedCallback(dialog, this))
        dialog.setAdapter(adapter)
        adapter.submitList(mViewModel.mEventTypeMenuList)

        val act = requireActivity()
        if (act is BaseActivity) {
            act.mDialogs.add(WeakReference(dialog))
        }
    }

    /**
     * Clears the ruler and the list, then sets mRefreshTimeRuler so the next search redraws. Each
     * player is stopped and given the new event type, and 300 ms later it restarts: the main
     * player on the shown day, the sub player on its data source's start time. Both are then
     * positioned at the day start. The waits run one after another, so the sub player restarts at
     * least 600 ms after the call.
     */
    fun switchRecordType() {
        LogUtils.d("卡回放切换录像类型${mViewModel.mCurrentType.eventType}")
        mRefreshTimeRuler = true
        lifecycleScope.launch {
            mViewBinding?.timeRuler?.data = emptyList()
            clearDateList()
            val device = mViewModel.mDevice
            mMainPlayer?.also {
                it.setManualPause(false)
                it.stopLive()
                it.getHsDatasource().setPlaybackType(mViewModel.mCurrentType.eventType)
                delay(300)
                it.startPlayBack(mViewModel.mCurrentDayTimeInMs)
                it.setCurrentPlaybackTime(mViewModel.mCurrentDayTimeInMs)
            }

            mSubPlayer?.also {
                it.setManualPause(false)
                it.stopLive()
                val subDevice = it.getHsDatasource()
                subDevice.setPlaybackType(mViewModel.mCurrentType.eventType)
                delay(300)
                it.startPlayBack(subDevice.hsPlaybackStartTime())
                it.setCurrentPlaybackTime(mViewModel.mCurrentDayTimeInMs)
            }

        }
    }

    /**
     * Stamps the seek time, so playbackProcess holds the ruler still for 2000 ms. Each player
     * seeks if it is playing, resumes then seeks if it is paused, and otherwise restarts at
     * newTime within the shown day. Only the main player's restart clears mRefreshTimeRuler.
     */
    private fun seekToPosition(newTime: Long) {
        mLastInvalidateTimeRulerTime = System.currentTimeMillis()
        mViewModel.mManualPause = false
        mViewModel.playingStatus = true
        mMainPlayer?.also {
            it.setManualPause(false)
            // 主句柄
            if (it.isPlaying()) {
                it.seekTo(newTime)
            } else if (it.isPause()) {
                it.resumePlayback()
                it.seekTo(newTime)
            } else {
                // 跳过这次查询结果对时间轴的刷新
                mRefreshTimeRuler = false
                it.startPlayBack(mViewModel.mCurrentDayTimeInMs, newTime)
            }
        }

        mSubPlayer?.also {
            it.setManualPause(false)
            // 从句柄
            if (it.isPlaying()) {
                it.seekTo(newTime)
            } else if (it.isPause()) {
                it.resumePlayback()
                it.seekTo(newTime)
            } else {
                it.startPlayBack(mViewModel.mCurrentDayTimeInMs, newTime)
            }
        }
    }

    /**
     * Refused with a toast unless the main player is playing. Without speedRecordType the list is
     * 2X, 1X, 1/2X. Otherwise each speed is listed whose bit printBinary reports, from bit 7 (32X)
     * down to bit 0 (1/8X), and 1X always sits between them. Example: bits 3 and 2 give 2X, 1X,
     * 1/2X.
     */
    private fun showSpeedDialog() {
        if (mMainPlayer?.isPlaying() != true) {
            ToastUtils.showToast(
                requireContext(),
                getString(R.string.hs_play_playback_not_ready),
                0
            )
            return
        }

        var currentIndex = 0
        var speeds = mutableListOf<HsPlaybackSpeed>()
        if (mViewModel.mDevice.capability?.speedRecordType == null) {
            // 无字段按照2倍、1倍、1/2倍处理
            speeds.add(HsPlaybackSpeed("2X", HSPlaySpeedMode.HSPlaySpeedMode_FAST_2.value.toFloat()))
            speeds.add(HsPlaybackSpeed("1X", HSPlaySpeedMode.HSPlaySpeedMode_NORMAL.value.toFloat()))
            speeds.add(HsPlaybackSpeed("1/2X", HSPlaySpeedMode.AAC_HSPlaySpeedMode_LOW_2.value.toFloat()))
        } else {
            val bitType = mViewModel.mDevice.capability?.speedRecordType
            bitType?.also {
                if (mViewModel.printBinary(it, 7)) {
                    speeds.add(HsPlaybackSpeed("32X", HSPlaySpeedMode.HSPlaySpeedMode_FAST_32.value.toFloat()))
                }
                if (mViewModel.printBinary(it, 6)) {
                    speeds.add(HsPlaybackSpeed("16X", HSPlaySpeedMode.HSPlaySpeedMode_FAST_16.value.toFloat()))
                }
                if (mViewModel.printBinary(it, 5)) {
                    speeds.add(HsPlaybackSpeed("8X", HSPlaySpeedMode.HSPlaySpeedMode_FAST_8.value.toFloat()))
                }
                if (mViewModel.printBinary(it, 4)) {
                    speeds.add(HsPlaybackSpeed("4X", HSPlaySpeedMode.HSPlaySpeedMode_FAST_4.value.toFloat()))
                }
                if (mViewModel.printBinary(it, 3)) {
                    speeds.add(HsPlaybackSpeed("2X", HSPlaySpeedMode.HSPlaySpeedMode_FAST_2.value.toFloat()))
                }
                speeds.add(HsPlaybackSpeed("1X", HSPlaySpeedMode.HSPlaySpeedMode_NORMAL.value.toFloat()))
                if (mViewModel.printBinary(it, 2)) {
                    speeds.add(HsPlaybackSpeed("1/2X", HSPlaySpeedMode.AAC_HSPlaySpeedMode_LOW_2.value.toFloat()))
                }
                if (mViewModel.printBinary(it, 1)) {
                    speeds.add(HsPlaybackSpeed("1/4X", HSPlaySpeedMode.HSPlaySpeedMode_LOW_4.value.toFloat()))
                }
                if (mViewModel.printBinary(it, 0)) {
                    speeds.add(HsPlaybackSpeed("1/8X", HSPlaySpeedMode.HSPlaySpeedMode_LOW_8.value.toFloat()))
                }
            }
        }

        // The dialog opens on the entry equal to the current speed, or on the first entry when
        // none matches.
        for ((index, playbackSpeed) in speeds.withIndex()) {
            if (playbackSpeed.speedValue == mViewModel.speed) {
                currentIndex = index
                break
            }
        }
        // Both players get the same speed. playNormalSpeed is true only when the chosen value
        // equals the normal mode's value.
        val onConfirm: (Int, String) -> Unit = { index, _ ->
            mViewModel.speed = speeds[index].speedValue
            mActViewModel.playNormalSpeed = mViewModel.speed == HSPlaySpeedMode.HSPlaySpeedMode_NORMAL.value.toFloat()
            mMainPlayer?.setPlaySpeed(mViewModel.speed)
            mSubPlayer?.setPlaySpeed(mViewModel.speed)
        }
        // Full screen uses a side menu and otherwise a bottom menu, with the same list, index and
        // callback.
        if (mViewModel.fullScreen) {
            showSideMenuDialog(speeds.toList(), currentIndex, onConfirm)
        } else {
            showBottomMenuDialog(
                speeds.toList(),
                currentIndex,
                onConfirm
            )
        }
    }

    /**
     * Playback stops with the view. The playback player is released only in onDestroy, when the
     * fragment itself goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        HsPlayerManager.stopPlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        HsPlayerManager.releasePlaybackPlayer()
    }

    /**
     * Runs in mPlayJob so onPause can cancel a restart that is still waiting. A main player marked
     * as manually paused is left alone. Otherwise both views show buffering, and the main player
     * resumes if paused or is reset to today and restarted. Example: pausing at t and resuming at
     * t+400 ms waits 1000 ms first; resuming at t+1500 ms does not wait.
     */
    override fun onResume() {
        super.onResume()
        mPlayJob = launch {

            mMainPlayer?.also {
                if (it.getManualPause()) {
                    //手动暂停不需要自动 播放
                    LogUtils.d("pause manual , do not resume playback")
                } else {
                    // 刚暂停不足1s就回来时，先等待1s
                    val delayTime =
                        if (System.currentTimeMillis() - mPauseTime < 1000) 1000L else 0L
                    delay(delayTime)
                    LogUtils.d("delayTime:$delayTime")
                    mainPlayView?.setStatus(LongSePlayState.BUFFERING)
                    subPlayView?.setStatus(LongSePlayState.BUFFERING)
                    if (it.isPause()) {
                        it.resumePlayback()
                    } else {
                        resetSpinner()
                        startPlayback(it, mViewBinding?.mainPlayView)
                    }
                }
            }

            // With no main player, only the shown day, ruler window and record type are reset.
            if (mMainPlayer == null) {
                resetSpinner()
            }

            // needResume is read after the main player was handled. Other lenses (index not 0)
            // start unless they are manually paused or the main player is still paused.
            val needResume = mMainPlayer?.isPause() ?: false
            mPlayers.forEach {
                if (it != null && it.getLensIndex() != 0) {
                    if (!it.getManualPause() && !needResume) {
                        startPlayback(it, mPlayViews.get(it.getLensIndex()))
                    }
                    // The 100 ms gap applies to every non-zero lens, even one that was not
                    // started.
                    delay(100)
                }
            }
        }
    }

    /**
     * Moves the shown day and the ruler window to today and pushes the record type and day start
     * to the main player and the device. Only the first menu entry is left checked.
     */
    private fun resetSpinner() {
        val today = Calendar.getInstance()
        today[Calendar.HOUR_OF_DAY] = 0
        today[Calendar.MINUTE] = 0
        today[Calendar.SECOND] = 0
        mViewModel.mCurrentDayTimeInMs = today.timeInMillis
        // The ruler spans the shown day from the first search on, as onDayChange sets it.
        mViewBinding?.timeRuler?.apply {
            beginTime = today.timeInMillis
            endTime = beginTime + 86400000L
        }

        // supportedRecordingTypes is used directly as the event type value. Without it,
        // mCurrentType keeps its previous value.
        mViewModel.mDevice.capability?.supportedRecordingTypes?.also {
            mViewModel.mCurrentType = HsEventTypeMenuItem(
                eventType = it.toInt(),
                eventDes = getString(R.string.hs_record_all),
                eventIcon = R.drawable.ic_event_all,
                checked = true
            )
        }
        mMainPlayer?.getHsDatasource()?.setPlaybackType(mViewModel.mCurrentType.eventType)
        mViewModel.mDevice.setHSPlaybackStartTime(mViewModel.mCurrentDayTimeInMs)
        mMainPlayer?.setCurrentPlaybackTime(mViewModel.mCurrentDayTimeInMs)
        mViewModel.mEventTypeMenuList.forEachIndexed { index, event ->
            event.checked = (index == 0)
        }
    }

    override fun pauseLive() {
        // 回放页面无需暂停直播
    }

    override fun isPlayLive(): Boolean {
        return false
    }

    /**
     * Cancels the resume job first, stamps the pause time for onResume's one-second check, and
     * saves the audio state for the next ready state. The main player's current time becomes the
     * device's start and play time before it pauses. startPlayback reads that start time unless
     * resetSpinner replaces it.
     */
    override fun onPause() {
        super.onPause()
        mPlayJob?.cancel("取消PlayJob $mPlayJob ")
        mPauseTime = System.currentTimeMillis()
        mActViewModel.mAudioStartStatus = mActViewModel.audioEnable
        stopRecording()
        mMainPlayer?.also {
            mViewModel.mDevice.setHSPlaybackStartTime(it.getCurrentPlaybackTime())
            mViewModel.mDevice.setHSPlaybackPlayTime(it.getCurrentPlaybackTime())
            it.pause()
        }
    }

    /**
     * Re-anchors the ruler, zoom buttons and option bar for the orientation read from resources.
     * Landscape puts the ruler at floatLayout's bottom with white text, drawStrategy 2, and the
     * option bar above it. Portrait puts the ruler under tvDate with drawStrategy 1, and the
     * option bar at floatLayout's bottom.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        mViewBinding?.apply {

            val timeRulerLp = timeRuler.layoutParams as ConstraintLayout.LayoutParams
            val optContainerLp = optContainer.layoutParams as ConstraintLayout.LayoutParams
            val btnZoomInLp = btnZoomIn.layoutParams as ConstraintLayout.LayoutParams
            val btnZoomOutLp = btnZoomOut.layoutParams as ConstraintLayout.LayoutParams

            if (landscape) {
                playBackBackground.setBackgroundColor(requireActivity().getColor(R.color.black))
                timeRuler.setBackgroundColor(requireActivity().getColor(R.color.hs_black_90))
                timeRulerLp.topToBottom = ConstraintLayout.LayoutParams.UNSET
                timeRulerLp.bottomToBottom = R.id.floatLayout
                timeRuler.setTextColor(Color.WHITE)
                timeRuler.drawStrategy = 2
                //横屏，缩小放大按钮与时间轴对齐
                btnZoomInLp.topToTop = R.id.time_ruler
                btnZoomInLp.bottomToBottom = R.id.time_ruler
                btnZoomOutLp.topToTop = R.id.time_ruler
                btnZoomOutLp.bottomToBottom = R.id.time_ruler
                //更改时间文字颜色和背景
                currentTimeTv.setBackgroundColor(
                    requireActivity().getColor(
                        R.color.transparent
                    )
                )
                currentTimeTv.setTextColor(Color.WHITE)

                optContainerLp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                optContainerLp.bottomToTop = R.id.time_ruler
            } else {
                playBackBackground.setBackgroundColor(requireActivity().getColor(R.color.white))
                timeRuler.setBackgroundColor(requireActivity().getColor(R.color.hs_common_bg_color_gray))
                timeRulerLp.topToBottom = R.id.tvDate
                timeRulerLp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                timeRuler.setTextColor(requireActivity().getColor(R.color.hs_common_content_text))
                timeRuler.drawStrategy = 1

                btnZoomInLp.topToTop = R.id.current_time_tv
                btnZoomInLp.bottomToBottom = R.id.current_time_tv
                btnZoomOutLp.topToTop = R.id.current_time_tv
                btnZoomOutLp.bottomToBottom = R.id.current_time_tv

                //更改时间文字颜色和背景
                currentTimeTv.setBackgroundColor(
                    requireActivity().getColor(
                        R.color.hs_common_bg_color_gray
                    )
                )
                currentTimeTv.setTextColor(requireActivity().getColor(R.color.hs_common_content_text))

                optContainerLp.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                optContainerLp.bottomToBottom = R.id.floatLayout
                // 从横屏切换竖屏的时候，需要刷新下recyclerview
                if (eventRecordList != null) {
                    mViewBinding?.playTimeRv?.adapter = timeEventAdapter
                    if (currentPosition > -1) {
                        recyclerView?.smoothScrollToPosition(currentPosition)
                        timeEventAdapter?.selectPosition(currentPosition)
                    }
                }
            }
            optContainer.layoutParams = optContainerLp
        }
    }

    /**
     * Snapshots need a playing main player; otherwise a toast says playback is not ready.
     */
    override fun snapshot() {
        if (mMainPlayer?.isPlaying() == true) {
            super.snapshot()
        } else {
            ToastUtils.showToast(
                requireContext(),
                getString(R.string.hs_play_playback_not_ready),
                0
            )
        }
    }

    /**
     * Empties only the adapter; eventRecordList and currentPosition keep their values.
     */
    private fun clearDateList() {
        timeEventAdapter?.setData(mutableListOf())
    }

    /**
     * Recording needs a playing main player, the same as snapshot.
     */
    override fun startRecording() {
        if (mMainPlayer?.isPlaying() == true) {
            super.startRecording()
        } else {
            ToastUtils.showToast(
                requireContext(),
                getString(R.string.hs_play_playback_not_ready),
                0
            )
        }
    }

    /**
     * A tap on an event row sends all players to that time, stores the row and moves the ruler.
     * Clearing playerCanChange makes the next progress tick skip reselection.
     */
    override fun seekTo(time: Long, position: Int) {
        seekToPosition(time)
        currentPosition = position
        mViewBinding?.timeRuler?.currentTime = time
        // 主动变化要停顿一次
        playerCanChange = false
    }

    /**
     * changeToTime maps a time to a row, or -1 for none. An unchanged row returns early; otherwise
     * the scroll and selection are posted to the list. -1 is still passed to selectPosition but is
     * never scrolled to. Example: with currentPosition 2, ticks mapping to 3, 3, 4 scroll twice,
     * to 3 and then to 4.
     */
    override fun scrollToPosition(currentTime: Long) {
        if (!playerCanChange) {
            playerCanChange = true
            return
        }
        // 1.获取当前时间对应列表的position，recyclerview滑动到指定位置
        // 2.列表该条设置为播放中状态
        val position = timeEventAdapter?.changeToTime(currentTime) ?: -1
        if (position == currentPosition) return
        mViewBinding?.playTimeRv?.post {
            if (position != -1) {
                recyclerView?.scrollToPosition(position)
            }
            timeEventAdapter?.selectPosition(position)
        }
        currentPosition = position
    }

    /**
     * A single tap reaches singleTap only on four-lens devices.
     */
    override fun onSelectLens(index: Int) {
        LogUtils.d("HsPlaybackFragment", "镜头单击$index")
        if (mViewModel.mDevice.getLensSize() == 4) {
            singleTap()
        }
    }

    /**
     * The previous and next flags are set for any lens count: index 0 has no previous and the last
     * index has no next. On four-lens devices a double tap toggles between the grid and the tapped
     * lens magnified, with mMagnifyLensIndex -1 meaning the grid. Example: four lenses, tapping
     * index 3 gives previous true and next false.
     */
    override fun onDoubleClick(index: Int) {
        mViewModel.canPreviousLens = index > 0
        mViewModel.canNextLens = index < mViewModel.mDevice.getLensSize() - 1

        if (mViewModel.mDevice.getLensSize() == 4) {
            LogUtils.d("LiveFragment", "镜头双击$index")
            if (mMagnifyLensIndex != -1) {
                //要从全屏切半屏
                mMagnifyLensIndex = -1
                mViewModel.showPlayBackLensFullScreen = false
                // Going back to the grid passes -1 as the magnified index and then calls
                // onLensScaleStart(-1).
                setPlayViewWindows(!fullScreen, mMagnifyLensIndex, false, 0L)
                onLensScaleStart(-1)
            } else {
                //全屏
                mMagnifyLensIndex = index
                mViewModel.showPlayBackLensFullScreen = true
                setPlayViewWindows(!fullScreen, mMagnifyLensIndex, false, 0L)
            }
        }
    }

    /**
     * Applies the scale to every view whose mLensIndex matches. When none matches, nothing
     * changes.
     */
    override fun onScale(scale: Float, lensIndex: Int) {
        mPlayViews.forEach {
            if (it.mLensIndex == lensIndex) {
                it.setScale(scale)
            }
        }
    }
}
