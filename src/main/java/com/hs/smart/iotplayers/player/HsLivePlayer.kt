/*
 * Drives one HSMediaPlayer for one HsDevice, for live view (play type 1) or recorded playback
 * (play type 2), and relays what the player reports to the UI. init creates the player once and
 * installs its listeners. The state listener copies the player's bit mask into mCurrentPlayState,
 * and isPlaying, isBuffering, isPause, isMute and mRecording all read that one field. From the
 * same mask the listener also drives the attached BaseLongSePlayerView and the
 * ILongSeLiveCallback. Call init before startLive, startPlayBack, recording, snapshots or
 * intercom: until then mRealPlayer is null and those calls do nothing through the safe calls.
 * release detaches the view and drops the player, so init must run again before reuse.
 */
package com.hs.smart.iotplayers.player

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.fenlenia.lsplat.HsPlayerControl
import com.fenlenia.lsplat.btv.player.BVZoomGLSurfaceView
import com.fenlenia.lsplat.btv.player.ScaleGestureDetector
import com.fenlenia.lsplat.btv.player.bean.ImageInfo
import com.fenlenia.lsplat.hsplayer.HSMediaPlayer
import com.fenlenia.lsplat.hsplayer.IPlayer
import com.fenlenia.lsplat.hsplayer.TVideoFile
import com.hs.smart.base.BaseApplication
import com.hs.smart.bean.EventResult
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.iotplayers.HsSnapshotInfo
import com.hs.smart.iotplayers.db.DeviceMediaDBTable
import com.hs.smart.iotplayers.enums.ActionTypeEnum
import com.hs.smart.iotplayers.enums.LongSePlayState
import com.hs.smart.iotplayers.player.action.HsSnapshotAction
import com.hs.smart.iotplayers.player.interfaces.ILongSeLiveCallback
import com.hs.smart.iotplayers.player.interfaces.ILongSeLivePlayer
import com.hs.smart.iotplayers.player.interfaces.IRecordingCallback
import com.hs.smart.iotplayers.player.interfaces.ISnapShotCallback
import com.hs.smart.iotplayers.view.BaseLongSePlayerView
import com.hs.smart.log.LogUtils
import com.hs.smart.util.FileUtils
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.SPUtils
import com.hs.smart.util.TimeUtil
import com.xc.hdscreen.view.GLPlayView
import com.xc.hdscreen.view.GLRenderer
import com.xc.hdscreen.view.VideoAction

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * deviceBean only seeds mDeviceBean; setHsDatasource may later replace it with another device.
 */
class HsLivePlayer(deviceBean: HsDevice) : ILongSeLivePlayer {


    /**
     * Set by snapShotOriginalSync and called by the capture listener from init with the saved
     * path. Only the latest callback is kept, so a second request made before the first capture
     * ends takes over the first one's result.
     */
    private var mSnapShotCallback: (String) -> Unit = {}

    /**
     * The getter reads only bit 0x40 of mCurrentPlayState, so assigning this property does not
     * change what it returns. Only the player's state callbacks decide whether recording is
     * reported.
     */
    override var mRecording: Boolean = false
        get() = (mCurrentPlayState and 0x40) > 0

    private var mBasePlayerView: BaseLongSePlayerView? = null

    private var mRealPlayer: HSMediaPlayer? = null

    /**
     * Used only to format mStartTime in log lines.
     */
    private val mSimpleDateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * A shared UTC calendar that getUtcTime mutates in place; each call overwrites the fields set
     * by the previous call.
     */
    private val mSearchCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

    /**
     * 播放类型：1 直播，2 回放
     */
    var mPlayType: Int = 1
    /**
     * The device being played; the stream, rate, file list and playback times reported by the
     * player are written back onto it.
     */
    private var mDeviceBean: HsDevice = deviceBean
    /**
     * Called with the current device when a pinch gesture begins on the zoomable play view (see
     * initClickListener).
     */
    private var mOnScaleStart: (HsDevice) -> Unit = {}

    //镜头索引
    private var mLensIndex = 0

    //是否在语音对讲
    override var mTalking = false

    //是否在播放
    private var mOnReady = false

    // 是否手动暂停
    private var mManualPause = false

    override var mRelease = false

    //当前播放状态
    private var mCurrentPlayState = 0
    /**
     * Wall-clock start time of the latest start call, used only for logging; stopLive resets it to
     * 0.
     */
    private var mStartTime = 0L
    private var mDisplayMode = 1
    override var mILongSeLiveCallback: ILongSeLiveCallback? = null
    /**
     * Zero means no recording is timed; startRecording sets it, and stopRecording clears it back
     * to 0.
     */
    private var mRecordStartTime = 0L
    private var mLastSnapshotPreviewTime = 0L


    fun setOnScaleStartListener(onScaleStart: (HsDevice) -> Unit) {
        this.mOnScaleStart = onScaleStart
    }

    // 是否支持高码流
    private var mHDSupport = false
    /**
     * These three flags stay false until the player delivers liveStreamInfo; only the value 1 sets
     * a flag to true.
     */
    private var mBDSupport = false
    private var mFluencySupport = false
    fun isHDSupport() = mHDSupport

    fun isBDSupport() = mBDSupport
    fun isFluencySupport() = mFluencySupport

    /**
     * While true, resumePlayback returns early and both startPlayBack overloads only reattach the
     * render view instead of starting.
     */
    fun setManualPause(manualPause: Boolean) {
        mManualPause = manualPause
    }

    fun setLensIndex(lensIndex: Int) {
        mLensIndex = lensIndex
    }

    fun getLensIndex(): Int {
        return mLensIndex
    }

    fun getManualPause(): Boolean {
        return mManualPause
    }

    fun setPlayType(playType: Int) {
        mPlayType = playType
    }

    override var mRenderView: View? = null

    /**
     * Returns null before init and after release; the null case is only logged.
     */
    fun getRealPlayer(): HSMediaPlayer? {
        if (mRealPlayer == null) {
            LogUtils.d("mRealPlayer == null")
        }
        return mRealPlayer
    }

    //视频已播放进度
    private var mCurrentPlaybackTime: Long = 0L

    /**
     * Outer listener that receives a copy of each info event from the listener installed in init.
     * It is read when each event arrives, so it may be set before or after init. release clears
     * it.
     */
    private var mOuterInfoListener: IPlayer.OnInfoListener? = null

    fun setInfoListener(infoListener: IPlayer.OnInfoListener) {
        this.mOuterInfoListener = infoListener
    }

    private var mCaptureListener: IPlayer.OnCaptureListener? = null


    /**
     * Stored so that init can add it when it creates the player. If a player already exists, it is
     * added to that player at once.
     */
    fun setOnCaptureListener(onCaptureListener: IPlayer.OnCaptureListener) {
        this.mCaptureListener = onCaptureListener
        mRealPlayer?.addOnCaptureListener(onCaptureListener)
    }

    fun getCurrentPlaybackTime(): Long {
        return mCurrentPlaybackTime
    }

    fun getPlayViewContainer(): BaseLongSePlayerView? {
        return mBasePlayerView
    }

    /**
     * Writes the time to the device bean as well as to the local field, so both copies agree.
     */
    fun setCurrentPlaybackTime(currentPlaybackTime: Long) {
        getHsDatasource().setHSPlaybackPlayTime(currentPlaybackTime)
        this.mCurrentPlaybackTime = currentPlaybackTime
    }

    /**
     * Attaches this player's render view to a container only while playing or buffering. Otherwise
     * the attachment happens later in the state listener, through setPlayViewToContainer, once
     * READY is reached.
     */
    fun setPlayViewContainer(baseLongSePlayerView: BaseLongSePlayerView?) {

        // 容器变化时先清空新容器的渲染视图
        LogUtils.d("${mDeviceBean.getDeviceName()}镜头${mDeviceBean.streamIndex} 设置BaseLongSePlayerView, ${baseLongSePlayerView?.hashCode() ?: 0}")
        // A different container starts with no render view, so it does not keep showing a view it
        // held before.
        if (mBasePlayerView != baseLongSePlayerView) {
            LogUtils.d("${mDeviceBean.getDeviceName()}镜头${mDeviceBean.streamIndex} 清空BaseLongSePlayerView ${baseLongSePlayerView?.hashCode() ?: 0}")
            baseLongSePlayerView?.setRealRenderView(null)
        }
        mBasePlayerView = baseLongSePlayerView
        // Playing is checked first, so the container shows ON_READY whenever bit 4 is set and the
        // pause bit is clear.
        if (baseLongSePlayerView != null && (isPlaying() || isBuffering())) {
            if (isPlaying()) {
                baseLongSePlayerView.setStatus(LongSePlayState.ON_READY)
            } else if (isBuffering()) {
                baseLongSePlayerView.setStatus(LongSePlayState.BUFFERING)
            }
            baseLongSePlayerView.setRealRenderView(mRealPlayer?.playView)

        } else {
            LogUtils.d(" setPlayViewContainer do nothing because player is not playing :${mDeviceBean.getDeviceName()}镜头${mDeviceBean.streamIndex}")
        }
    }

    /**
     * Goes straight to the current player, so before init (or after release) the listener is not
     * registered anywhere.
     */
    fun addOnInfoListener(onInfoListener: IPlayer.OnInfoListener?) {
        LogUtils.d("addOnInfoListener($onInfoListener: IPlayer.OnInfoListener?)")
        mRealPlayer?.addOnInfoListener(onInfoListener)
    }

    fun removeOnInfoListener(onInfoListener: IPlayer.OnInfoListener?) {
        LogUtils.d("removeOnInfoListener($onInfoListener: IPlayer.OnInfoListener?)")
        mRealPlayer?.removeOnInfoListener(onInfoListener)
    }

    override fun getRenderView(): View? {
        return mRealPlayer?.playView
    }

    /**
     * Has no effect; the render view always comes from the player itself (see getRenderView).
     */
    override fun setRenderView(renderView: View?) {
    }

    /**
     * A null play type is treated as 1 (live). The player and its listeners are created only on
     * the first call. Later calls only refresh mRenderView, the gesture listeners and the data
     * source.
     */
    override fun init(renderView: View?, playType: Int?) {
        mPlayType = playType ?: 1
        // For playback with no stored position, the start defaults to local midnight of the
        // current day plus 1 ms. For example, a call in the afternoon sets mCurrentPlaybackTime to
        // that morning's 00:00:00.001.
        if (mPlayType == 2) {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 1)
            if (mCurrentPlaybackTime == 0L) {
                mCurrentPlaybackTime = calendar.timeInMillis
            }
        }

        // Runs on every init, before the player is created.
        HsPlayerControl.getInstance()
            .initNotModule(BaseApplication.getInstance() as Context)
        if (mRealPlayer == null) {
            mRealPlayer = HSMediaPlayer()
            mRealPlayer?.apply {
                setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT)
                addOnErrorListener { _, error, extra ->
                    mILongSeLiveCallback?.onError(error, extra)
                }

                addOnCaptureListener { isSuccess, fullPath ->
                    if (isSuccess) {
                        // A successful capture is expected to come with a non-null path; the !!
                        // throws if it is null.
                        mSnapShotCallback(fullPath!!)
                    }
                }
                // Adds the capture listener given through setOnCaptureListener before init, if
                // there was one.
                mCaptureListener?.let { addOnCaptureListener(it) }

                addOnInfoListener(object : IPlayer.OnInfoListener {
                    //fluencySupport 是否支持流畅码流：1表示支持，0表示不支持；
                    //bdSupport 是否支持超清码流：1表示支持，0表示不支持；
                    //hdSupport 是否支持高清码流：1表示支持，0表示不支持；
                    override fun liveStreamInfo(
                        fluencySupport: Int,
                        bdSupport: Int,
                        hdSupport: Int,
                        highPpdChSupport: Int
                    ) {
                        mOuterInfoListener?.liveStreamInfo(
                            fluencySupport,
                            bdSupport,
                            hdSupport,
                            highPpdChSupport
                        )
                        // Any value other than 1, including 0, leaves a flag false.
                        mFluencySupport = fluencySupport == 1
                        mBDSupport = bdSupport == 1
                        mHDSupport = hdSupport == 1
                    }

                    // Keeps the device bean's current stream in line with what the player actually
                    // switched to.
                    override fun liveCurrentStreamInfo(currentStream: Int) {
                        mOuterInfoListener?.liveCurrentStreamInfo(currentStream)
                        // 状态切换，同步码流
                        mDeviceBean.setCurrentStream(currentStream)
                    }

                    override fun playbackSearchRecordFiles(tVideoFileList: MutableList<TVideoFile>?) {
                        // 回放录像
                        mOuterInfoListener?.playbackSearchRecordFiles(tVideoFileList)
                        // The found record files are stored on the device bean, so other code can
                        // read them from there.
                        mDeviceBean.setVideoFileList(tVideoFileList)
                        LogUtils.d("${mDeviceBean.name} ${mDeviceBean.streamIndex} 卡录像->${tVideoFileList?.size}")
                    }

                    override fun playbackProcess(currentTime: Long) {
                        mOuterInfoListener?.playbackProcess(currentTime)
                        // This value is what resumePlayback checks (> 0) and what setResolution
                        // restarts playback from.
                        mCurrentPlaybackTime = currentTime
                    }

                    override fun rate(rate: Int) {
                        mOuterInfoListener?.rate(rate)
                        mDeviceBean.setRate(rate)
                        // After the rate is stored on the device, the whole device is posted on
                        // the default EventBus so subscribers can refresh.
                        EventBus.getDefault().post(
                            EventResult
                            .getResult("device", EventResult.RESULT_SUCCESS, mDeviceBean)
                        )
                    }
                })
                addOnPlayerStateChangedListener { playerState ->
                    LogUtils.w("${mDeviceBean.name}:${mDeviceBean.streamIndex} 播放状态：$playerState")
                    // The whole mask replaces the previous state, so any bit set locally (such as
                    // the pause bit from setPauseStatus) lasts only until the next callback.
                    mCurrentPlayState = playerState
                    // A pause clears mOnReady, so that the next unpaused playing state reports
                    // ON_READY again.
                    if (playerState and 0x100 > 0) {
                        mOnReady = false
                    }
                    //停止
                    if (playerState and 1 > 0
                        || playerState and 8 > 0
                    ) {
                        LogUtils.d(
                            "${mDeviceBean.name}:${mDeviceBean.getDeviceId()}:${mDeviceBean.hsPlayLens()} player:${this.hashCode()} playerView:${mBasePlayerView?.tag} ${mBasePlayerView?.hashCode()}:播放状态->ON_STOP"
                        )
                        mILongSeLiveCallback?.onPlayStateChange(LongSePlayState.ON_STOP)
                        mBasePlayerView?.dismissLoading(LongSePlayState.ON_STOP)
                        mOnReady = false
                    }


                    //缓冲中
                    if (playerState and 2 > 0
                    ) {
                        mOnReady = false
                        LogUtils.d(
                            "${mDeviceBean.name}:${mDeviceBean.getDeviceId()} player:${this.hashCode()} playerView:${mBasePlayerView?.tag} ${mBasePlayerView?.hashCode()}:播放状态->STATE_BUFFERING"
                        )
                        mILongSeLiveCallback?.onPlayStateChange(LongSePlayState.BUFFERING)
                        mBasePlayerView?.showLoading(90)
                    }
                    //播放中
                    else if (playerState and 4 > 0
                        // 处于暂停状态时不进入就绪
                        && (playerState and 0x100 == 0)
                        // 此处做了去重处理
                        && !mOnReady
                    ) {
                        mOnReady = true
                        LogUtils.d("${mDeviceBean.name}:${mDeviceBean.getDeviceId()}:播放状态:$playerState ->STATE_READY  isMute:${this@HsLivePlayer.isMute()}")
                        // The render view is attached to the container only on this READY edge,
                        // and again through setPlayViewContainer if the container changes.
                        setPlayViewToContainer()
                        mBasePlayerView?.dismissLoading(LongSePlayState.ON_READY)
                        mILongSeLiveCallback?.onPlayStateChange(LongSePlayState.ON_READY)
                    }

                    //声音开启
                    if (playerState and 0x10 > 0
                    ) {
                        LogUtils.d(
                            "${mDeviceBean.name}:${mDeviceBean.getDeviceId()} player:${this.hashCode()} playerView:${mBasePlayerView?.tag} ${mBasePlayerView?.hashCode()}:->开启声音"
                        )
                        mILongSeLiveCallback?.onVoiceStatusChange(true)
                    } else { // 状态取反
                        LogUtils.d(
                            "${mDeviceBean.name}:${mDeviceBean.getDeviceId()} player:${this.hashCode()} playerView:${mBasePlayerView?.tag} ${mBasePlayerView?.hashCode()}:->关闭声音"
                        )
                        mILongSeLiveCallback?.onVoiceStatusChange(false)
                    }
                    //录像
                    if (playerState and 0x40 > 0) {
                        LogUtils.d(
                            "${mDeviceBean.name}:${mDeviceBean.getDeviceId()} player:${this.hashCode()} playerView:${mBasePlayerView?.tag} ${mBasePlayerView?.hashCode()}:->开始录像 ${(playerState and 0x40) > 0}"
                        )
                    }

                    //对讲中
                    if (playerState and 0x20 > 0
                    ) {
                        if (!mTalking) {
                            LogUtils.d("开启对讲成功")
                            mILongSeLiveCallback?.onIntercomStart()
                        }
                        mTalking = true
                    } else {
                        if (mTalking) {
                            LogUtils.d("关闭对讲成功")
                            mILongSeLiveCallback?.onIntercomClose()
                        }
                        mTalking = false
                    }

                }
                // 渲染完第一帧
                addOnRenderedFirstFrameListener { }
            }
        }
        // After release, mRealPlayer is null and this sets mRenderView to null.
        mRenderView = mRealPlayer?.playView
        initClickListener()
        setHsDatasource(mDeviceBean)
    }

    /**
     * Only a BVZoomGLSurfaceView gets handlers. Taps go to the container's tap callbacks and
     * lens-select listener, using its mLensIndex (0 if there is no container), and the start of a
     * pinch goes to mOnScaleStart.
     */
    private fun initClickListener() {
        mRealPlayer?.playView?.apply {
            if (this is BVZoomGLSurfaceView) {
                LogUtils.d("${mDeviceBean.name}:${mDeviceBean.getUniqueIdWithLens()}:设置点击监听")
                setZoomEnable(true)
                setSimpleOnGestureListener(object :
                    GestureDetector.SimpleOnGestureListener() {

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        // The !! relies on the safe-call chain; the lambda only runs when
                        // mBasePlayerView was non-null in the same expression.
                        mBasePlayerView?.getDoubleTap()?.invoke(mBasePlayerView!!)
                        mBasePlayerView?.getLensSelectListener()?.onDoubleClick(mBasePlayerView?.mLensIndex ?: 0)
                        LogUtils.e("${mDeviceBean.name}:${mDeviceBean.getUniqueIdWithLens()}:设置点击监听，触发双击")
                        return true
                    }

                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        mBasePlayerView?.getSingleTap()?.invoke(mBasePlayerView!!)
                        mBasePlayerView?.getLensSelectListener()?.onSelectLens(mBasePlayerView?.mLensIndex ?: 0)
                        LogUtils.e("${mDeviceBean.name}:${mDeviceBean.getUniqueIdWithLens()}:设置点击监听，触发单击")
                        return true
                    }
                })
                setOnScaleGestureListener(object : ScaleGestureDetector.OnScaleGestureListener {
                    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                        mOnScaleStart(mDeviceBean)
                        return false
                    }
                    override fun onScale(detector: ScaleGestureDetector): Boolean {
                        return false
                    }

                    override fun onScaleEnd(detector: ScaleGestureDetector) {
                    }
                })
            }
        }
    }


    /**
     * Runs in the lifecycleScope of the container's context, which is bound to the main
     * dispatcher. If there is no container, or its context is not a LifecycleOwner, nothing is
     * attached. The gesture handlers are reinstalled first, which replaces any set by
     * setDisplayMode.
     */
    private fun setPlayViewToContainer() {
        mBasePlayerView?.context?.let {
            if (it is LifecycleOwner) {
                it.lifecycleScope.launch {
                    initClickListener()
                    mBasePlayerView?.setRealRenderView(mRealPlayer?.playView)
                }
            }
        }
    }

    /**
     * Stores the mode and swaps in tap handlers that call only the container's tap callbacks and
     * skip the lens-select listener. The next READY state puts back the handlers from
     * initClickListener.
     */
    fun setDisplayMode(displayMode: Int) {
        this.mDisplayMode = displayMode
        this.getRealPlayer()?.playView?.apply {
            if (this is BVZoomGLSurfaceView) {
                setZoomEnable(true)
                setSimpleOnGestureListener(object :
                    GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        LogUtils.d("BVLivePlayer:onSingleTapConfirmed")
                        mBasePlayerView?.getSingleTap()?.invoke(mBasePlayerView!!)
                        return true
                    }

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        LogUtils.d("BVLivePlayer:onDoubleTap")
                        mBasePlayerView?.getDoubleTap()?.invoke(mBasePlayerView!!)
                        return true
                    }
                })
            }
        }
    }


    /**
     * Does nothing unless playing. The pause bit is set locally before the player is paused, so
     * isPlaying returns false at once, before the player's own state callback arrives.
     */
    override fun pause() {
        LogUtils.d("暂停播放")
        if (isPlaying()) {
            setPauseStatus()
            mRealPlayer?.pause()
        }
    }


    /**
     * 暂停后恢复播放
     */
    override fun resumePlayback() {
        // The checks run in order: share permission, then online status, then manual pause. Replay
        // happens only when a playback position greater than 0 is known, so live mode with a zero
        // position does nothing here.
        LogUtils.d("恢复播放")
        if (mDeviceBean.isShare() && !mDeviceBean.hasPlayBackPermission()) {
            LogUtils.d("${mDeviceBean.name} 无回放权限")
            return
        }
        if (!mDeviceBean.isOnLine()) {
            LogUtils.d("此通道已离线，return")
            return
        }
        if (mManualPause) {
            LogUtils.d("此通道已被用户手动暂停，return")
            return
        }
        if (mCurrentPlaybackTime > 0) {
            LogUtils.d("mRealPlayer?.rePlay()")
            mRealPlayer?.rePlay()
        }
    }

    /**
     * 开始回放
     *
     * @param playbackTime 回放录像所在的时段的起始时间，单位ms
     * @param targetTime 回放定位的目标时间
     */
    fun startPlayBack(playbackTime: Long, targetTime: Long) {
        // The target and start times are stored on the device bean before the manual-pause check,
        // so they are kept even when the start is skipped.
        LogUtils.d("startPlayBack(playbackTime: $playbackTime, targetTime:$targetTime)")
        if (mDeviceBean.isShare() && !mDeviceBean.hasPlayBackPermission()) {
            LogUtils.d("${mDeviceBean.name} 无回放权限")
            return
        }
        val startTime = playbackTime  // 回放的开始时间

        val playTargetTime = targetTime  // 回放的的目标时间（大于开始时间）
        mDeviceBean.setHSPlaybackPlayTime(playTargetTime)
        mDeviceBean.setHSPlaybackStartTime(startTime)
        if (mManualPause) {
            mBasePlayerView?.setRealRenderView(mRealPlayer?.playView)
            LogUtils.d("此通道已被用户手动暂停，return")
            return
        }
        mStartTime = System.currentTimeMillis()
        LogUtils.d(
            mDeviceBean.name + ":" + mDeviceBean.getDeviceId() + ":" + mDeviceBean.streamIndex
                    + ".startPlayBack(${startTime}), type:" + getHsDatasource().hsPlayerPlaybackFileType()
                    + "  " + mSimpleDateFormat.format(
                mStartTime
            )
        )
        // The player is asked to start at startTime and seek to playTargetTime.
        mRealPlayer?.start(startTime, playTargetTime)
    }


    /**
     * 取所在日期（"yyyy-MM-dd"）的 UTC 零点时间戳
     */
    private fun getUtcTime(startPlaybackTime: Long): Long {
        val startDate =
            TimeUtil.stampToTime(startPlaybackTime, "yyyy-MM-dd")
        val split = startDate.split("-")
        if (split.size == 3) {
            val year = split[0].toInt()
            val month = split[1].toInt()
            val date = split[2].toInt()
            mSearchCalendar.set(Calendar.YEAR, year)
            mSearchCalendar.set(Calendar.MONTH, month - 1)
            mSearchCalendar.set(Calendar.DATE, date)

            mSearchCalendar.set(Calendar.HOUR_OF_DAY, 0)
            mSearchCalendar.set(Calendar.MINUTE, 0)
            mSearchCalendar.set(Calendar.SECOND, 0)
            mSearchCalendar.set(Calendar.MILLISECOND, 0)
        }
        return mSearchCalendar.timeInMillis
    }

    /**
     * Same checks as the two-argument overload, but only a start time is stored and the player
     * starts without a target.
     */
    override fun startPlayBack(startPlaybackTime: Long) {
        if (mDeviceBean.isShare() && !mDeviceBean.hasPlayBackPermission()) {
            LogUtils.d("${mDeviceBean.name} 无回放权限")
            return
        }
        mDeviceBean.setHSPlaybackStartTime(startPlaybackTime)
        if (mManualPause) {
            mBasePlayerView?.setRealRenderView(mRealPlayer?.playView)
            LogUtils.d("此通道已被用户手动暂停，return")
            return
        }
        mStartTime = System.currentTimeMillis()
        LogUtils.d(
            mDeviceBean.name + ":" + mDeviceBean.getDeviceId() + ":" + mDeviceBean.streamIndex
                    + ".startPlayBack(${startPlaybackTime}), type:" + getHsDatasource().hsPlayerPlaybackFileType()
                    + "  " + mSimpleDateFormat.format(
                mStartTime
            )
        )
        getCurrentPlaybackTime()
        mRealPlayer?.start(startPlaybackTime)
    }

    /**
     * Starts only when the player exists and is neither playing nor buffering, so repeated calls
     * while a stream is running are only logged.
     */
    override fun startLive() {
        mRealPlayer?.let { player ->
            if (!isPlaying() && !isBuffering()) {
                mStartTime = System.currentTimeMillis()
                LogUtils.d(
                    mDeviceBean.name + ":" + mDeviceBean.getDeviceId() + ":" + mDeviceBean.streamIndex
                            + ".startLive(), " + mSimpleDateFormat.format(mStartTime)
                )
                player.start()
            } else {
                LogUtils.d(
                    "isPlaying():" + isPlaying() + " isBuffering:" + isBuffering() + " currentState:$mCurrentPlayState"
                )
            }
        }
    }


    /**
     * Captures only while playing; the result arrives through the capture listeners, not through a
     * return value.
     */
    override fun getCapture(path: String) {
        mRealPlayer?.let {
            if (isPlaying()) {
                LogUtils.d("start getCapture.......HsLivePlayer")
                it.getCapture(path)
            }
        }
    }

    /**
     * 停止直播
     */
    override fun stopLive() {
        // Mutes first. When recording, the player is stopped inside the recording callback, after
        // a success has been saved as a media row for the current user and device. Otherwise the
        // player is stopped at once.
        LogUtils.d(
            mDeviceBean.name + ":" + mDeviceBean.getDeviceId() + ":" + mDeviceBean.streamIndex
                    + ".stop() 上次播放出图成功：" + (isPlaying() || isPause())
        )
        mStartTime = 0L
        mute(true)
        if (mRecording) {
            stopRecording(object : IRecordingCallback {
                override fun onSuccess(currentRecordingFilePath: String, lens: Int) {
                    val deviceId = mDeviceBean.getDeviceId()
                    val media: DeviceMediaDBTable.DeviceMedia =
                        DeviceMediaDBTable.DeviceMedia.livePlayRecordVideoFile(
                            LoginHandler.getUserId(),
                            deviceId,
                            File(currentRecordingFilePath)
                        )
                    DeviceMediaDBTable.insert(media)
                    LogUtils.d("保存录像： $lens    $currentRecordingFilePath")
                    mRealPlayer?.stop()
                }

                override fun onError(lens: Int) {
                    mRealPlayer?.stop()
                }

            })
            mRecording = false
        } else {
            mRealPlayer?.stop()
        }
    }

    /**
     * Only sends the request; isMute reflects it once the player's state callback sets or clears
     * bit 0x10.
     */
    override fun mute(mute: Boolean) {
        if (mute) {
            mRealPlayer?.switchSoundOff()
            LogUtils.d("${mDeviceBean.name}?.switchSoundOff()")
        } else {
            mRealPlayer?.switchSoundOn()
            LogUtils.d("${mDeviceBean.name}?.switchSoundOn()")
        }
    }

    /**
     * Muted means bit 0x10 is clear; for example, a state of 0x14 is unmuted and 0x04 is muted.
     */
    override fun isMute(): Boolean {
        val isMute = (mCurrentPlayState and 0x10) <= 0
        LogUtils.d("isMute:$isMute mCurrentPlayState:$mCurrentPlayState")
        return isMute
    }

    private var mCurrentRecordingFilePath: String? = null

    private var mCurrentRecordingLens = 0
    /**
     * Returns the elapsed time since recording started, or 0 when no start time is set. For
     * example, a start 1500 ms ago returns 1500.
     */
    fun getRecordedTimeInMs(): Long {
        val startTime = mRecordStartTime
        return if (startTime != 0L) {
            System.currentTimeMillis() - mRecordStartTime
        } else {
            startTime
        }
    }

    /**
     * 开始录制
     * @param recordingFilePath 录制文件保存的路径
     * @param lens 录制的镜头
     */
    override fun startRecording(recordingFilePath: String, lens: Int, callback: IRecordingCallback) {
        mRealPlayer?.let {
            //开启录制
            try {
                mRecordStartTime = System.currentTimeMillis()
                it.startRecord(File(recordingFilePath))
                mCurrentRecordingFilePath = recordingFilePath
                mCurrentRecordingLens = lens
                mRecording = true
                mCurrentRecordingFilePath?.let { path ->
                    callback.onSuccess(path, lens)
                }
            } catch (e: Exception) {
                callback.onError(lens)
                mRecording = false
            }
        }
    }

    fun setHsDatasource(deviceBean: HsDevice) {
        // Live or buffering playback is stopped only when the device id changes. init passes the
        // current device, so it never stops here.
        if (mDeviceBean.getDeviceId() != deviceBean.getDeviceId() && (isPlaying() || isBuffering())) {
            LogUtils.d(
                "BvLivePlayer hashCode:${this.hashCode()}.setDatasource(${mDeviceBean.name}:${mDeviceBean.getDeviceId()}):playType:$mPlayType:切换设备源" +
                        " old device:${mDeviceBean.getDeviceId()} new device:${deviceBean.getDeviceId()}"
            )
            stopLive()
        } else {
            LogUtils.d(
                "BvLivePlayer hashCode:${this.hashCode()}.setDatasource(${mDeviceBean.name}:${mDeviceBean.getDeviceId()}):playType:$mPlayType"
            )
        }
        // The player gets the new device with the current play type, so setPlayType must run
        // before this for the type to apply.
        mRealPlayer?.setDataSource(deviceBean, mPlayType)
        mDeviceBean = deviceBean
    }

    fun getHsDatasource(): HsDevice {
        return mDeviceBean
    }

    /**
     * 停止录制
     */
    override fun stopRecording(callback: IRecordingCallback) {
        // Works only while the player reports bit 0x40; otherwise neither callback is called.
        if ((mCurrentPlayState and 0x40) > 0) {
            try {
                mRecordStartTime = 0L
                mRealPlayer?.stopRecord()
                mCurrentRecordingFilePath?.let { path ->

                    callback.onSuccess(path, mCurrentRecordingLens)
                }
            } catch (e: Exception) {
                callback.onError(mCurrentRecordingLens)
            }
        }
    }


    override fun snapShotOriginalSync(callback: (String) -> Unit, lens: Int) {
        // The target path is built from the user, the device id (an empty string if null) and the
        // lens. If no path comes back, nothing is captured and the callback is not stored.
        val dir = FileUtils.getImageInternalFullPath(LoginHandler.getUserId(), mDeviceBean.getDeviceId() ?: "", lens)
        dir?.let {
            mSnapShotCallback = callback
            mRealPlayer?.getCapture(it)
        }
    }

    /**
     * Works only when the play view is a GLPlayView. It reads the renderer's private takeCutVideo
     * field by reflection and uses it only if it is an HsSnapshotAction. The photo covers the
     * whole view from (0,0), and the Bitmap comes back through the callback.
     */
    override fun snapShotSync(callback: (Bitmap) -> Unit) {
        mRealPlayer?.playView?.apply {
            if (this is GLPlayView) {
                val rendered = getPlayGLRenderer()
                val field = GLRenderer::class.java.getDeclaredField("takeCutVideo")
                field.setAccessible(true)
                val holder = field.get(rendered)
                if (holder is HsSnapshotAction) {
                    val info = ImageInfo();
                    info.setWidth(this.getWidth());
                    info.setHeight(this.getHeight());
                    info.setX(0);
                    info.setY(0);
                    info.setCurrUser("");
                    info.setTag(1);
                    holder.takePhoto(HsSnapshotInfo(info, callback))
                }
            }
        }
    }

    /**
     * Does nothing if saveFile or the player is null. The play view is cast to VideoAction, and
     * the cast throws if the view is another type. onSuccess is called right after takePhoto
     * returns, with null as its first argument.
     */
    override fun snapShot(saveFile: File?, snapShotCallback: ISnapShotCallback) {
        saveFile?.let {
            mRealPlayer?.let {
                it.playView?.apply {
                    LogUtils.d("BvLivePlayer.snapShot(${saveFile.absolutePath}")
                    val info = ImageInfo();
                    info.setWidth(this.getWidth());
                    info.setHeight(this.getHeight());
                    info.setX(0);
                    info.setY(0);
                    info.setCurrUser("");
                    info.setTag(1);
                    info.setFileName(saveFile.getName());
                    info.setPath(saveFile.absolutePath);
                    (this as VideoAction).takePhoto(info);
                    snapShotCallback.onSuccess(null, saveFile)
                }
            }
        }

    }

    /**
     * 设置播放进度
     */
    fun seekTo(position: Long) {
        LogUtils.d(mDeviceBean.getDeviceName() + " seekTo->" + position)
        // The position is passed to the player unchanged; mCurrentPlaybackTime is updated only by
        // later playbackProcess callbacks.
        mRealPlayer?.seek(position)
    }

    fun isPause(): Boolean {
        return (mCurrentPlayState and 0x100) > 0
    }

    /**
     * Sets the pause bit locally; the next state callback replaces the whole mask.
     */
    fun setPauseStatus() {
        mCurrentPlayState = mCurrentPlayState or 0x100
    }

    /**
     * Needs bit 4 set and bit 0x100 clear; for example 0x04 is playing, while 0x104 is paused and
     * returns false.
     */
    override fun isPlaying(): Boolean {
        return mCurrentPlayState and 4 > 0
                && (mCurrentPlayState and 0x100) == 0
    }

    override fun isBuffering(): Boolean {
        return mCurrentPlayState and 2 > 0
    }

    /**
     * talkMode 0 is logged as half duplex and any other value as full duplex. Whether talking
     * actually started is reported later through bit 0x20 in the state listener.
     */
    override fun startIntercom(talkMode: Int, sampleRate: Int) {
        if (talkMode == 0) {
            LogUtils.d("startIntercom： 半双工")
        } else {
            LogUtils.d("startIntercom： 全双工")
        }
        mRealPlayer?.openTalk(talkMode, sampleRate)
    }


    override fun stopIntercom() {
        LogUtils.d("hsLivePlayer.stopIntercom()")
        mRealPlayer?.stopTalk()
    }


    /**
     * The render view is detached from the container before the player is released. Clearing
     * mRealPlayer makes the next init create a new player.
     */
    override fun release() {
        LogUtils.d("播放状态=====release()")
        this.mBasePlayerView?.setRealRenderView(null)
        this.mRenderView = null
        this.mBasePlayerView = null
        LogUtils.d("${this.hashCode()} ${mDeviceBean.name} release() ")
        mRealPlayer?.release()
        this.mRealPlayer = null
        mOuterInfoListener = null
    }

    override fun setLongSeLiveCallback(longSeLiveCallback: ILongSeLiveCallback?) {
        this.mILongSeLiveCallback = longSeLiveCallback
    }

    override fun setResolution(
        iotId: String,
        channel: Int?,
        desResolutionRatio: String,
        operationCallback: (Boolean, String) -> Unit
    ) {
        // The ratio must parse as an Int; otherwise nothing is stored and operationCallback is
        // never called.
        val lens = desResolutionRatio.toIntOrNull()
        if (lens != null) {
            mDeviceBean.setCurrentStream(lens)
            // The choice is saved under "RESOLUTION_<iotId>_<channel>"; a null channel becomes the
            // text "null" in the key.
            val format = "RESOLUTION_${iotId}_$channel"
            LogUtils.d("$format 切换码流：$desResolutionRatio")
            val spUtils = SPUtils.getInstance(BaseApplication.getInstance() as Context)
            spUtils.put(format, desResolutionRatio)
            // Live mode switches the stream in place, while playback restarts from
            // mCurrentPlaybackTime. In both cases success is reported at once, without waiting for
            // the player.
            if (mPlayType == 1) {
                // 直播切换码流
                mRealPlayer?.switchStream(lens)
            } else {
                mRealPlayer?.start(mCurrentPlaybackTime)
            }
            operationCallback.invoke(true, desResolutionRatio)
        }

    }

    override fun getByteRate(): String {
        return ""
    }

    /**
     * The speed is cut to an Int, so 1.5 becomes 1 and 0.5 becomes 0.
     */
    fun setPlaySpeed(speed: Float) {
        mRealPlayer?.setRate(speed.toInt())
    }
    override fun ptzActionControl(action: ActionTypeEnum) {

    }
}
