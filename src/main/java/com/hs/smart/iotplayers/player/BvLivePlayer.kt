/*
 * Wraps one HSMediaPlayer for a single LongSeDevice, running a live stream (play type 1) or
 * playback (play type 2) and mirroring the player's state into a BaseLongSePlayerView container
 * and an ILongSeLiveCallback. init must run first: it creates the player, registers its listeners
 * and then calls setDatasource, and until then every start, stop, record, snapshot and intercom
 * call does nothing. The state listener stores the player's bit-flag state in mCurrentPlayState,
 * and isPlaying, isBuffering, isPause, isMute and mRecording are all read from those bits. The
 * render view is attached to the current container when the player becomes ready, or at once when
 * a container is set while the player is playing or buffering.
 */
package com.hs.smart.iotplayers.player

import android.graphics.Bitmap
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.fenlenia.lsplat.HsPlayerControl
import com.fenlenia.lsplat.btv.player.BVZoomGLSurfaceView
import com.fenlenia.lsplat.btv.player.bean.ImageInfo
import com.fenlenia.lsplat.hsplayer.HSMediaPlayer
import com.fenlenia.lsplat.hsplayer.IPlayer
import com.fenlenia.lsplat.hsplayer.TVideoFile
import com.hs.smart.base.BaseApplication
import com.hs.smart.bean.EventResult
import com.hs.smart.bean.LongSeDevice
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
import com.xc.hdscreen.view.GLPlayView
import com.xc.hdscreen.view.GLRenderer
import com.xc.hdscreen.view.VideoAction

import java.io.File
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * The constructor argument only seeds mDeviceBean, and setDatasource can later replace it with
 * another device.
 */
class BvLivePlayer(deviceBean: LongSeDevice) : ILongSeLivePlayer {

    /**
     * init overwrites this value. setDatasource passes it to the player, and setResolution
     * branches on it to choose between a stream switch and a restart.
     */
    var mPlayType: Int = 1            //播放类型: 1：实时；2：回放
    private var mRealPlayer: HSMediaPlayer? = null //hsPlayer
    private var mBasePlayerView: BaseLongSePlayerView? = null   //远程播放器
    private var mCurrentRecordingFilePath: String? = null   //录像文件路径
    private var mBDSupport = false  //是否支持高清
    private var mHDSupport = false  //是否支持标清
    private var mFluencySupport = false //是否支持流畅
    private var mDeviceBean: LongSeDevice = deviceBean
    private var mOuterInfoListener: IPlayer.OnInfoListener? = null
    /**
     * Makes the ready branch of the state listener run once per ready transition. It is cleared on
     * stop, on buffering and on release, so the next ready state runs the branch again.
     */
    private var mOnReady: Boolean = false
    override var mRenderView: View? = null
    override var mILongSeLiveCallback: ILongSeLiveCallback? = null
    override var mTalking: Boolean = false //是否正在对讲
    override var mRelease: Boolean = false //是否已释放
    /**
     * The getter always reads bit 0x40 of mCurrentPlayState, so the value read only becomes true
     * once the player reports that bit, whatever is assigned to it.
     */
    override var mRecording: Boolean = false //是否正在录像
        get() = mCurrentPlayState and 0x40 > 0
    /**
     * Holds the last bitmask from the state listener. Release resets it to 0, which turns every
     * derived flag false.
     */
    private var mCurrentPlayState: Int = 0 //当前播发状态
    private var mDisplayMode: Int = 1
    private var mLastReadyTime: Long = 0   //最后一次Ready的时间
    private var mLastSnapshotPreviewTime: Long = 0
    /**
     * While this is true, resumePlayback returns early and startPlayBack only reattaches the view.
     */
    private var mManualPause: Boolean = false //是否用户手动暂停，默认false
    /**
     * Updated by playbackProcess callbacks. init uses it to seed the playback start, setResolution
     * restarts playback from it, and resumePlayback requires it to be above 0.
     */
    private var mCurrentPlaybackTime: Long = 0 //当前回放时间

    var playViewContainer: BaseLongSePlayerView?
        get() = mBasePlayerView
        set(playViewContainer: BaseLongSePlayerView?) {
            // When a different container arrives, its render view is emptied before it is stored,
            // so it shows nothing until the sync below or the next ready state supplies the
            // player's view.
            val playViewDiff = mBasePlayerView != playViewContainer
            if (playViewDiff) {
                LogUtils.d("${mDeviceBean.deviceNickName}-镜头${mDeviceBean.streamIndex} Switch playView, ${mBasePlayerView?.hashCode()?:0}:clear playerView")
                //切换播放容器时先清空容器
                playViewContainer?.setRealRenderView(null)
            }
            mBasePlayerView = playViewContainer

            // The player's view is attached only when the state shows playing or buffering.
            // Otherwise the container stays empty until the ready branch calls
            // setPlayViewToContainer.
            if (mBasePlayerView != null && (isPlaying || isBuffering)) {
                //同步正在播放状态
                if (isPlaying) {
                    mBasePlayerView?.setStatus(LongSePlayState.ON_READY)
                } else if (isBuffering) {
                    mBasePlayerView?.setStatus(LongSePlayState.BUFFERING)
                }
                LogUtils.d("==Player isPlaying:${isPlaying} || isBuffering:${isBuffering}")
                mBasePlayerView?.setRealRenderView(mRealPlayer?.playView)
            }
        }

    fun isHDSupport(): Boolean {
        return mHDSupport
    }

    fun isBDSupport(): Boolean {
        return mBDSupport
    }

    fun isFluencySupport(): Boolean {
        return mFluencySupport
    }

    fun getManualPause(): Boolean {
        return mManualPause
    }

    fun setManualPause(manualPause: Boolean) {
        mManualPause = manualPause
    }

    fun setPlayType(playType: Int) {
        mPlayType = playType
    }

    fun getCurrentPlaybackTime(): Long {
        return mCurrentPlaybackTime
    }

    fun setCurrentPlaybackTime(currentPlaybackTime: Long) {
        this.mCurrentPlaybackTime = currentPlaybackTime
    }


    /**
     * May return null before init or after release. The null case is only logged, so callers must
     * still check for it.
     */
    fun getRealPlayer(): HSMediaPlayer? {
        if (mRealPlayer == null) {
            LogUtils.d("mRealPlayer == null")
        }
        return mRealPlayer
    }

    fun isPause(): Boolean {
        // Bit 0x100 marks pause. For example, state 0x104 gives isPause true and isPlaying false,
        // and state 0x4 gives the reverse.
        return mCurrentPlayState and 0x100 > 0//暂停状态
    }

    /**
     * 录像开始的时间
     */
    private var mRecordStartTime: Long = 0

    /**
     * Counts from the time stamped in startRecording. For example, a start at 10000 ms and a
     * current time of 25000 ms returns 15000. The result is 0 when no recording is running.
     */
    fun getRecordedTimeInMs(): Long {
        return if (mRecordStartTime != 0L) {
            System.currentTimeMillis() - mRecordStartTime
        } else mRecordStartTime
    }

    override fun getRenderView(): View? {
        return mRealPlayer?.playView
    }

    /**
     * A null playType becomes 1. The player and its listeners are created only on the first call,
     * but the render view, tap listener and data source are set again on every call.
     */
    override fun init(renderView: View?, playType: Int?) {
        mPlayType = playType ?: 1
        if (mPlayType == 2) { //回放
            // Sets the time to today's midnight plus 1 ms in the default time zone, for example
            // 00:00:00.001 of the current day.
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 1
            // Only fills an empty value, so a time already set through setCurrentPlaybackTime or
            // earlier callbacks is kept.
            if (mCurrentPlaybackTime == 0L) {
                mCurrentPlaybackTime = calendar.timeInMillis
            }
        }
        HsPlayerControl.getInstance().initNotModule(BaseApplication.getInstance())
        // Listeners are registered only when the player is created, so calling init again does not
        // register them twice.
        if (mRealPlayer == null) {
            mRealPlayer = HSMediaPlayer()
            mRealPlayer!!.setVideoScalingMode(1)
            mRealPlayer?.apply {
                addOnErrorListener { _, errorCode, _ ->
                    mILongSeLiveCallback?.onError(errorCode)
                }
                // Each info event goes first to mOuterInfoListener and is then cached on this
                // player or on the device.
                addOnInfoListener(object : IPlayer.OnInfoListener {
                    override fun liveStreamInfo(
                        fluency_support: Int,
                        bd_support: Int,
                        hd_support: Int,
                        hdpicture_support: Int
                    ) {
                        mOuterInfoListener?.liveStreamInfo(
                            fluency_support, bd_support, hd_support, hdpicture_support
                        )
                        // Only the value 1 counts as supported. Any other value stores false.
                        mFluencySupport = fluency_support == 1
                        mBDSupport = bd_support == 1
                        mHDSupport = hd_support == 1
                    }

                    override fun liveCurrentStreamInfo(current_stream: Int) {
                        mOuterInfoListener?.liveCurrentStreamInfo(current_stream)
                        mDeviceBean.setCurrentStream(current_stream)
                    }

                    override fun playbackSearchRecordFiles(fileList: MutableList<TVideoFile>?) {
                        mOuterInfoListener?.playbackSearchRecordFiles(fileList)
                        mDeviceBean.setVideoFileList(fileList)
                        LogUtils.d("${mDeviceBean.deviceNickName}卡录像->${fileList?.size}")
                    }

                    override fun playbackProcess(time: Long) {
                        mOuterInfoListener?.playbackProcess(time)
                        mCurrentPlaybackTime = time
                    }

                    // The rate is stored on the device and then posted on the default EventBus as
                    // a successful "device" result that carries the device.
                    override fun rate(rate: Int) {
                        mOuterInfoListener?.rate(rate)
                        mDeviceBean.rate = rate
                        EventBus.getDefault().post(
                            EventResult.getResult(
                                "device",
                                EventResult.RESULT_SUCCESS,
                                mDeviceBean
                            )
                        )
                    }

                })
                // Decodes the bitmask on every state change. The stop, buffering and ready checks
                // run first, and then the voice and intercom bits.
                addOnPlayerStateChangedListener { curPlayState: Int ->
                    LogUtils.w("${mDeviceBean.deviceNickName}:播放状态：${curPlayState}")
                    mCurrentPlayState = curPlayState
                    // Either bit 0x1 or bit 0x8 counts as stopped. mOnReady is cleared so that a
                    // later ready state is reported again.
                    if (curPlayState and 0x1 > 0 || curPlayState and 0x8 > 0) {//播放结束
                        LogUtils.d("${mDeviceBean.deviceNickName}:${mDeviceBean.uniqueId} player:${hashCode()} playerView:${mBasePlayerView?.tag} ${mBasePlayerView?.hashCode()}:播放状态->ON_STOP")
                        mILongSeLiveCallback?.onPlayStateChange(LongSePlayState.ON_STOP)
                        mBasePlayerView?.dismissLoading(LongSePlayState.ON_STOP)
                        mOnReady = false
                    }
                    // Buffering wins over ready in the same update. For example, state 0x6 reports
                    // BUFFERING and skips the ready branch.
                    if (curPlayState and 0x2 > 0) {//正在缓冲
                        mOnReady = false
                        LogUtils.d("${mDeviceBean.deviceNickName}:${mDeviceBean.uniqueId} player:${hashCode()} playerView:${mBasePlayerView?.tag} ${mBasePlayerView?.hashCode()}:播放状态->STATE_BUFFERING")
                        mILongSeLiveCallback?.onPlayStateChange(LongSePlayState.BUFFERING)
                        mBasePlayerView?.showLoading(90)
                    } else if (curPlayState and 0x4 > 0 && curPlayState and 0x100 == 0 && !mOnReady) {
                        mOnReady = true
                        LogUtils.d("${mDeviceBean.deviceNickName}:${mDeviceBean.uniqueId}:播放状态:${curPlayState} ->STATE_READY  isMute:${this@BvLivePlayer.isMute}")
                        setPlayViewToContainer()
                        mBasePlayerView?.dismissLoading(LongSePlayState.ON_READY)
                        mILongSeLiveCallback?.onPlayStateChange(LongSePlayState.ON_READY)
                        //onReady 预览时截图
                        if(playType != null && playType == 1 && mLastSnapshotPreviewTime == 0L){
                            //延迟500ms 再截图
                            GlobalScope.launch(Dispatchers.Main) {
                                // Reached only when init's playType argument is 1 and
                                // mLastSnapshotPreviewTime is 0. The preview snapshot is taken 500
                                // ms after the ready state, on the main dispatcher.
                                delay(500)
                                val devicePreviewImageFileFullPath =
                                    FileUtils.getDevicePreviewImageFileFullPath(mDeviceBean.uniqueId)
                                val saveFile = File(devicePreviewImageFileFullPath)
                                this@BvLivePlayer.snapShot(saveFile,  object :ISnapShotCallback{
                                    override fun onSuccess(imag: Bitmap?, fileImage: File?) {
                                        //在主线程执行
                                        GlobalScope.launch(Dispatchers.Main) {
                                            // Stores the preview image's path in SPUtils under a
                                            // key built from the device id, so other screens can
                                            // look up the device's picture.
                                            SPUtils.getInstance(BaseApplication.getInstance())
                                                .put("/hsiot/deviceImg/${mDeviceBean.deviceId}",
                                                    fileImage?.absolutePath)
                                        }
                                    }
                                })
                            }
                        }
                    }
                    // The voice state goes to the callback on every state update, not only when
                    // bit 0x10 changes.
                    if (curPlayState and 0x10 > 0) {//声音已开启
                        mILongSeLiveCallback?.onVoiceStatusChange(true)
                    }
                    if (curPlayState and 0x10 == 0) {
                        mILongSeLiveCallback?.onVoiceStatusChange(false)
                    }
                    // mTalking turns bit 0x20 into edge events: onIntercomStart and
                    // onIntercomClose fire only when the bit flips.
                    if (curPlayState and 0x20 > 0) {
                        if (!mTalking) {
                            mILongSeLiveCallback?.onIntercomStart()
                        }
                        mTalking = true
                    }
                    if (curPlayState and 0x20 == 0) {//数字对讲已关闭
                        if (mTalking) {
                            mILongSeLiveCallback?.onIntercomClose()
                        }
                        mTalking = false
                    }
                }
                // Only logs; the view is attached in the ready branch, not here.
                addOnRenderedFirstFrameListener {
                    LogUtils.d(
                        "==OnRenderedFirstFrame 设置renderView " + mDeviceBean.deviceNickName + " mBasePlayerView " + mBasePlayerView?.hashCode()
                    )
                }
            }
        }
        // Exposes the player's own view. It stays null if the player could not be created.
        mRenderView = mRealPlayer?.playView
        initClickListener()
        setDatasource(mDeviceBean)
    }



    /**
     * Only a BVZoomGLSurfaceView gets zoom and tap handling. Taps go to whichever container is
     * current when they happen, so swapping containers needs no new registration.
     */
    fun initClickListener() {
        val render = mRealPlayer?.playView
        if (render is BVZoomGLSurfaceView) {
            LogUtils.d("${mDeviceBean.deviceNickName}:${mDeviceBean.uniqueId}:设置点击监听")
            render.setZoomEnable(true)
            render.setSimpleOnGestureListener(object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    mBasePlayerView?.singleTap?.invoke()
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    mBasePlayerView?.doubleTap?.invoke()
                    return true
                }
            })
        }
    }

    /**
     * Runs on the main dispatcher because attaching the view to the container touches Android
     * views. The tap listener is registered again at the same time.
     */
    fun setPlayViewToContainer() {
        GlobalScope.launch(Dispatchers.Main) {
            initClickListener();
            mBasePlayerView?.setRealRenderView(
                mRealPlayer?.playView
            )
        }
    }

    /**
     * 设置显示模式
     */
    fun setDisplayMode(displayMode: Int) {
        // Stores the mode and registers the same tap forwarding as initClickListener, with extra
        // logging of each tap.
        mDisplayMode = displayMode
        getRealPlayer()?.apply {
            val render: View? = playView
            if (render is BVZoomGLSurfaceView) {
                render.setZoomEnable(true)
                render.setSimpleOnGestureListener(object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        LogUtils.d("BVLivePlayer:onSingleTapConfirmed")
                        mBasePlayerView?.singleTap?.invoke()
                        return true
                    }

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        LogUtils.d("BVLivePlayer:onDoubleTap")
                        mBasePlayerView?.doubleTap?.invoke()
                        return true
                    }
                })
            }
        }
    }

    override fun pause() {
        mRealPlayer?.apply {
            pause()
        }
    }

    /**
     * Requires playback permission, an online device, no manual pause and a known playback time.
     * For example, with mCurrentPlaybackTime at 0 nothing is replayed.
     */
    override fun resumePlayback() {
        if (mDeviceBean.hasPlayBackPermission()){
            //判断状态
            if (!mDeviceBean.isOnline){
                LogUtils.d("此通道已离线，return")
                return
            }
            if (mManualPause){
                LogUtils.d("此通道已被用户手动暂停，return")
                return
            }
            if (mCurrentPlaybackTime > 0){
                mRealPlayer?.rePlay()
            }
        }else{
            LogUtils.d(mDeviceBean.deviceNickName+" 无回放权限")
        }

    }

    override fun startPlayBack(playbackTimeInMillis: Long) {
        if (mDeviceBean.hasPlayBackPermission()){
            // The device's playback times are updated before the manual-pause check, so they
            // change even when playback does not start.
            mDeviceBean.hsPlaybackPlayTime = playbackTimeInMillis
            mDeviceBean.hsPlaybackStartTime = playbackTimeInMillis
            if (mManualPause){
                // When manually paused, the player's view is only reattached to the container and
                // the stream is not started.
                mBasePlayerView?.setRealRenderView(mRealPlayer?.playView)
                LogUtils.d("此通道已被用户手动暂停，return")
                return
            }

            mRealPlayer?.start(playbackTimeInMillis)
            LogUtils.d("HSMediaPlayer.start($playbackTimeInMillis)")
        }else{
            LogUtils.d(mDeviceBean.deviceNickName+" 无回放权限")
        }

    }

    override fun startLive() {
        mRealPlayer?.apply {
            // Skips start when the state already shows playing or buffering, so repeated calls do
            // not restart the stream.
            if (this@BvLivePlayer.isPlaying || this@BvLivePlayer.isBuffering) return@apply
            LogUtils.d("${mDeviceBean.deviceNickName}:BvLivePlayer startLive()")
            start()
        }
    }

    /**
     * Does nothing unless the state shows playing or buffering. During a recording, stop waits for
     * stopRecording's callback, and both the success and error branches stop the player.
     */
    override fun stopLive() {
        //如果还没播放，则不用stop
        if (isPlaying || isBuffering) {
            LogUtils.d("BvLivePlayer ${mDeviceBean.deviceNickName}:${mDeviceBean.deviceNickName}:${mDeviceBean.uniqueId}.stopLive()")
            if (mRecording) {//在录像中
                stopRecording(object : IRecordingCallback {
                    override fun onSuccess(path: String) {
                        val deviceId: String = mDeviceBean.deviceId
                        // Saves the finished clip under the logged-in user's id and the device id
                        // before the stream is stopped.
                        DeviceMediaDBTable.insert(
                            DeviceMediaDBTable.DeviceMedia.livePlayRecordVideoFile(
                                LoginHandler.getUserId(), deviceId, File(path)
                            )
                        )
                        LogUtils.d("保存录像：${path}")
                        mRealPlayer?.stop()
                    }

                    override fun onError() {
                        mRealPlayer?.stop()
                    }
                })
            } else {
                mRealPlayer?.stop()
            }
        }
    }

    override fun mute(mute: Boolean) {
        if (mute) {
            mRealPlayer?.switchSoundOff()
            LogUtils.d("${mDeviceBean.deviceNickName}?.switchSoundOff()")
        } else {
            mRealPlayer?.switchSoundOn()
            LogUtils.d("${mDeviceBean.deviceNickName}?.switchSoundOn()")
        }
    }

    /**
     * 是否已静音
     *
     */
    override val isMute: Boolean
        get() {
            val state = mCurrentPlayState
            // Muted unless bit 0x10 is set. For example, state 0x14 is not muted and state 0x4 is
            // muted.
            val isMute = state and 0x10 <= 0
            LogUtils.d("isMute:${isMute} mCurrentPlayState:${state}")
            return isMute
        }

    override fun setDatasource(deviceBean: LongSeDevice) {
        // The old stream is stopped only when a different device arrives while playing or
        // buffering. The player then receives the new device with the current play type.
        if (mDeviceBean != deviceBean && (isPlaying || isBuffering)) {
            LogUtils.d("BvLivePlayer.setDatasource(${mDeviceBean.deviceNickName}:${mDeviceBean.uniqueId}):playType:$mPlayType:切换设备源")
            stopLive()
        } else {
            LogUtils.d("BvLivePlayer.setDatasource(${mDeviceBean.deviceNickName}:${mDeviceBean.uniqueId}):playType:$mPlayType")
        }
        mRealPlayer?.setDataSource(
            deviceBean, mPlayType
        )
        // The stored device is replaced only after the player has received it, so the logs above
        // still name the previous device.
        mDeviceBean = deviceBean
    }

    override fun getDatasource(): LongSeDevice {
        return mDeviceBean
    }

    /**
     * Replaces the single listener that the internal info listener forwards to. This works even
     * before init.
     */
    fun setInfoListener(onInfoListener: IPlayer.OnInfoListener) {
        mOuterInfoListener = onInfoListener
    }

    /**
     * Registers directly on the player, so it has no effect when called before init or after
     * release.
     */
    fun addOnInfoListener(onInfoListener: IPlayer.OnInfoListener?) {
        mRealPlayer?.addOnInfoListener(onInfoListener)
    }

    fun removeOnInfoListener(onInfoListener: IPlayer.OnInfoListener?) {
        mRealPlayer?.removeOnInfoListener(onInfoListener)
    }

    override fun startRecording(recordingFilePath: String, callback: IRecordingCallback) {
        LogUtils.d("mPlayer(${getRealPlayer()}).startRecordingContent($recordingFilePath)")
        mRealPlayer?.apply {
            try {
                // The start time is stamped before startRecord, so getRecordedTimeInMs counts from
                // the request.
                mRecordStartTime = System.currentTimeMillis()
                this.startRecord(File(recordingFilePath))
                mCurrentRecordingFilePath = recordingFilePath
                mRecording = true
                mBasePlayerView?.startRecordingCountDown()
                // Success is reported with the requested path as soon as startRecord returns
                // without throwing. When there is no player, neither callback runs.
                mCurrentRecordingFilePath?.let { callback.onSuccess(it) }
            } catch (e: Exception) {
                callback.onError()
                mRecording = false
            }
        }
    }


    override fun stopRecording(callback: IRecordingCallback) {
        // The recording check uses state bit 0x40. When that bit is clear, neither callback is
        // invoked.
        val isRecording = mCurrentPlayState and 0x40 > 0
        if (isRecording) {
            try {
                mBasePlayerView?.stopRecordingCountDown()
                // Clearing the start time makes getRecordedTimeInMs return 0 again.
                mRecordStartTime = 0;
                mRealPlayer?.stopRecord()
                LogUtils.d("  mRealPlayer($mRealPlayer).stopRecord() ")
                mCurrentRecordingFilePath?.let { callback.onSuccess(it) }
            } catch (e: Exception) {
                callback.onError()
            }
        }
    }

    /**
     * Works only for a GLPlayView. It reads GLRenderer's private field takeCutVideo through
     * reflection, and the callback runs only if that field holds an HsSnapshotAction.
     */
    override fun snapShotSync(callback: (bitmap: Bitmap) -> Unit) {
        mRealPlayer?.playView?.apply {
            val view = this
            if (view is GLPlayView) {
                val playRenderer = view.playGLRenderer
                val takeCutVideoFiled = GLRenderer::class.java.getDeclaredField("takeCutVideo")
                takeCutVideoFiled.setAccessible(true)
                val takeCutVideo = takeCutVideoFiled[playRenderer]
                if (takeCutVideo is HsSnapshotAction) {
                    // The capture covers the whole view, from origin 0,0 at its current width and
                    // height.
                    val imageInfo = ImageInfo()
                    imageInfo.setWidth(view.getWidth())
                    imageInfo.setHeight(view.getHeight())
                    imageInfo.setX(0)
                    imageInfo.setY(0)
                    imageInfo.setCurrUser("")
                    imageInfo.setTag(1)
                    takeCutVideo.takePhoto(HsSnapshotInfo(imageInfo, callback))
                }
            }
        }
    }

    /**
     * 截图
     * @param saveFile 截图文件
     * @param callback 截图回调
     */
    override fun snapShot(saveFile: File?, callback: ISnapShotCallback) {
        // A null file returns at once, without calling either callback.
        if (saveFile == null) return
        mRealPlayer?.apply {
            playView?.apply {
                LogUtils.d("BvLivePlayer.snapShot(${saveFile.absolutePath}")
                val imageInfo = ImageInfo()
                imageInfo.width = width
                imageInfo.height = height
                imageInfo.x = 0
                imageInfo.y = 0
                imageInfo.currUser = ""
                imageInfo.setTag(1)
                imageInfo.fileName = saveFile.name
                // The play view is cast to VideoAction, which throws a ClassCastException for any
                // other view. Success is reported with a null bitmap and the target file as soon
                // as takePhoto returns.
                imageInfo.path = saveFile.absolutePath
                (this as VideoAction).takePhoto(imageInfo)
                callback.onSuccess(null,saveFile)
            }
        }
    }

    fun seekTo(position: Long) {
        mRealPlayer?.apply {
            seek(position)
        }
    }

    /**
     * 是否正在播放中（没有处理缓冲画面）
     *
     */
    override val isPlaying: Boolean
        get() = mCurrentPlayState and 0x4 > 0 && mCurrentPlayState and 0x100 == 0 //暂停状态


    /**
     * 是否正在缓冲中
     *
     */
    override val isBuffering: Boolean
        get() = mCurrentPlayState and 0x2 > 0

    override fun startIntercom() {
        mRealPlayer?.apply {
            openTalk()
        }
    }

    /**
     * Always an empty string for this player.
     */
    override val byteRate: String
        get() = ""


    override fun stopIntercom() {
        mRealPlayer?.apply {
            stopTalk()
        }
    }


    override fun ptzActionControl(actionType: ActionTypeEnum) {

    }

    /**
     * The player is released and dropped, and the state and ready flag are cleared. Afterwards
     * every derived flag is false, and the next init creates a new player with new listeners.
     */
    override fun release() {
        mRenderView = null
        LogUtils.d(hashCode().toString() + " " + mDeviceBean.getDeviceNickName() + " release() ")

        mRealPlayer?.apply {
            release()
        }
        mRealPlayer = null
        mCurrentPlayState = 0
        mOnReady = false
    }


    override fun setLongSeLiveCallback(iLiveCallback: ILongSeLiveCallback?) {
        this.mILongSeLiveCallback = iLiveCallback
    }

    override fun setRenderView(renderView: View?) {

    }

    override fun setResolution(
        iotId: String,
        desResolutionRatio: String,
        operationCallback: (Boolean, String) -> Unit
    ) {
        // The ratio must parse as an integer. For example, "2" switches to stream 2, while "HD"
        // gives null, so nothing happens and the callback is not invoked.
        val desStream = desResolutionRatio.toIntOrNull()
        desStream?.apply {
            LogUtils.d("切换码流：${desResolutionRatio}")
            mDeviceBean.setCurrentStream(desStream)
            // A live stream switches in place. Playback restarts from mCurrentPlaybackTime, and
            // the new stream index is already stored on the device.
            if (mPlayType == 1) { //切换实时流
                mRealPlayer?.switchStream(desStream)
            } else { //回放重新设置方法
                mRealPlayer?.start(mCurrentPlaybackTime)
            }
            // Reports success right after issuing the request, without waiting for the player to
            // confirm it.
            operationCallback.invoke(true, desResolutionRatio)
        }
    }

}
