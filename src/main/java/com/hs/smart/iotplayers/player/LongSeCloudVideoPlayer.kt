/*
 * Wraps three playback engines (ExoPlayer, Android MediaPlayer and IjkPlayer) behind one API that
 * renders onto a TextureView and reports state, errors and video size to an
 * ILongSeCloudPlayerListener. init picks the engine and must run before play, which hands the URL
 * to whichever engine mPlayerType names. With auto-fit on, an ExoPlayer or MediaPlayer error
 * releases that engine, marks it failed, builds one not yet failed and replays the same URL. The
 * class hears surface events itself, so MediaPlayer and IjkPlayer get a Surface, and a deferred
 * init callback fires, once the texture is ready. Recording stores only play positions, which
 * stopRecord maps to playlist segments.
 */
package com.hs.smart.iotplayers.player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import android.view.Surface
import android.view.TextureView
import android.view.TextureView.SurfaceTextureListener
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import com.hs.smart.base.BaseApplication
import com.hs.smart.iotplayers.R
import com.hs.smart.iotplayers.enums.LongSePlayState
import com.hs.smart.iotplayers.player.interfaces.ILongSeCloudPlayerListener
import com.hs.smart.log.LogUtils
import com.hs.smart.util.OkHttpUtils
import com.hs.smart.util.m3u8.M3U8Downloader
import com.hs.smart.util.m3u8.segmentUrl
import com.hs.smart.view.CustomZoomableTextureView
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements SurfaceTextureListener so it can hand a fresh Surface to the engines when the view's
 * texture becomes available, and drop it when the texture is destroyed.
 */
class LongSeCloudVideoPlayer : SurfaceTextureListener {

    /**
     * When true, an ExoPlayer or MediaPlayer error switches to another engine instead of reaching
     * the listener's onError; IjkPlayer errors always go to the listener.
     */
    private var mAutoFit = true
    /**
     * Set by startRecord and cleared by stopRecord; no video bytes are captured while recording.
     */
    private var mRecordingFilePath: String? = null
    private var mRecording: Boolean = false
    private var mMute: Boolean = false
    /**
     * Set by pause; cleared by resume, play and ExoPlayer's ENDED state. ExoPlayer's READY handler
     * reads it to decide whether to start on its own.
     */
    private var mPause: Boolean = false
    /**
     * Volume last set by mute, 0 or 1; isMute reads it only when an IjkPlayer exists.
     */
    private var mVolume: Float = 0f
    /**
     * Init callback held back when the view had no texture at engine creation;
     * onSurfaceTextureAvailable invokes it once and clears it.
     */
    private var mInitCallback: ((Boolean) -> Unit)? = null
    /**
     * Surface built from the view's texture and shared by the engines; released and nulled when
     * the texture is destroyed or setTextTureView runs.
     */
    private var mSurface: Surface? = null
    /**
     * Replaced by a new CustomZoomableTextureView when MediaPlayer fails under auto-fit, so it is
     * not always the view passed to init.
     */
    internal var mRenderView: TextureView? = null

    /**
     * Chooses where position and duration are read; init replaces this default with M3U8 when
     * given null.
     */
    private var mVideoType: Int = VIDEO_TYPE_MP4
    private var mPlayerType: Int = C_PLAYER_TYPE_EXO_PLAYER
    private var mVideoUrl: String? = null
    private var mPlayerListener: ILongSeCloudPlayerListener? = null

    /** IJKPlayer */
    private var mIJKPlayer: IjkMediaPlayer? = null

    /** MediaPlayer */
    private var mMediaPlayer: MediaPlayer? = null

    /** ExoPlayer */
    private var mExoPlayer: ExoPlayer? = null

    /** MediaPlayer异常 */
    private var mMediaPlayerException = false

    /** ExoPlayer异常 */
    private var mExoPlayerException = false

    /** IJKPlayer异常 */
    private var mIJKPlayerException = false

    /** 开始录制时的播放进度 */
    private var mRecordStartPosition = 0L

    /**
     * Only a playing video records: the clip is what plays from here until stopRecord.
     */
    fun startRecord(filePath: String): Boolean {
        // Returns false without touching any state when nothing plays or no URL has been set.
        if (!isPlaying() || mVideoUrl.isNullOrEmpty()) return false
        mRecordingFilePath = filePath
        // The start mark is a play position, read from the engine that getCurrentPosition picks
        // for the video type.
        mRecordStartPosition = getCurrentPosition()
        mRecording = true
        return true
    }

    /**
     * The playlist's segments played since startRecord are joined by M3U8Downloader (in the video
     * folder the recording path lies in) and moved to that path. The callback gets the path on the
     * main thread, or "" when nothing was saved.
     */
    fun stopRecord(callback: (path: String) -> Unit) {
        // A player that is not recording reports nothing, as the live players do.
        val filePath = mRecordingFilePath ?: return
        val videoUrl = mVideoUrl ?: ""
        val owner = mRenderView?.context as? LifecycleOwner
        // Both marks are read before state is cleared; after a backward seek they can be out of
        // order, hence the minOf and maxOf below.
        val from = mRecordStartPosition
        val to = getCurrentPosition()
        // Recording ends here whatever follows, so a missing owner or a failed download still
        // leaves the player not recording.
        mRecording = false
        mRecordingFilePath = null
        // Without a LifecycleOwner context there is no scope to run the download in, so the
        // callback gets an empty path at once.
        if (owner == null) {
            callback("")
            return
        }
        val file = File(filePath)
        val downloader = M3U8Downloader(file.parentFile?.name ?: "", owner)
        downloader.setDownloadListener { result ->
            val saved = result.code == 200 && File(result.mp4Path).renameTo(file)
            // The callback goes through lifecycleScope, so it is dropped if the owner is destroyed
            // first.
            owner.lifecycleScope.launch(Dispatchers.Main) { callback(if (saved) filePath else "") }
        }
        // playedSegments fetches the playlist with a blocking call, so the list is built on the IO
        // dispatcher.
        owner.lifecycleScope.launch(Dispatchers.IO) {
            downloader.mDownloadingTsUrls = playedSegments(videoUrl, minOf(from, to), maxOf(from, to))
            // Empty when the playlist could not be fetched or no segment overlaps the recorded
            // span.
            if (downloader.mDownloadingTsUrls.isEmpty()) {
                downloader.downloadFailed("录制期间没有播放的TS")
            } else {
                downloader.downloadTsList()
            }
        }
    }

    /**
     * Segment URLs of the playlist whose #EXTINF time span meets from..to (ms of play time).
     */
    private fun playedSegments(url: String, from: Long, to: Long): MutableList<String> {
        val segments = mutableListOf<String>()
        // A failed request or a non-success response yields no lines and an empty result; use
        // closes the response in both cases.
        val lines = OkHttpUtils.getInstance().getData(url)?.use {
            if (it.isSuccessful) it.body?.string() else null
        }?.split("\n") ?: return segments
        // Running sum of segment durations in ms, so each segment spans start..end counted from
        // the playlist's beginning.
        var start = 0L
        lines.forEachIndexed { index, line ->
            if (line.startsWith("#EXTINF:")) {
                // Duration text between the colon and the comma, in seconds; unparseable text
                // counts as 0 ms. For example, durations 4, 4 and 2.5 give spans 0-4000, 4000-8000
                // and 8000-10500.
                val end = start + ((line.substringAfter(":").substringBefore(",").toDoubleOrNull() ?: 0.0) * 1000).toLong()
                // The segment URI is the line after #EXTINF, passed with the playlist URL to
                // segmentUrl; a missing next line passes null.
                val tsUrl = segmentUrl(url, lines.getOrNull(index + 1))
                // Overlap test with inclusive bounds: for from 5000 and to 9000, the spans above
                // keep the second and third segments. Entries not starting with http are skipped
                // but still advance start.
                if (tsUrl.startsWith("http") && start <= to && end >= from) {
                    segments.add(tsUrl)
                }
                start = end
            }
        }
        return segments
    }

    fun isRecording(): Boolean {
        return mRecording
    }

    /**
     * 是否开启自动切换播放器
     */
    fun setAutoFit(autoFit: Boolean) {
        // Read only inside the error listeners, so a change takes effect at the next error.
        this.mAutoFit = autoFit
    }

    /**
     * 是否播放中
     */
    fun isPlaying(): Boolean {
        // Asks the first engine present, in the order MediaPlayer, IjkPlayer, ExoPlayer; false
        // when none exists.
        return (mMediaPlayer?.isPlaying ?: mIJKPlayer?.isPlaying ?: mExoPlayer?.isPlaying) ?: false
    }

    /**
     * 初始化播放器
     */
    fun init(
        context: Context,
        textureView: TextureView,
        videoType: Int?,
        playerType: Int?,
        playerListener: ILongSeCloudPlayerListener,
        initCallback: ((Boolean) -> Unit)?
    ) {
        // Null arguments fall back to ExoPlayer and M3U8.
        mPlayerType = playerType ?: C_PLAYER_TYPE_EXO_PLAYER
        mVideoType = videoType ?: VIDEO_TYPE_M3U8
        mPlayerListener = playerListener
        // Each branch builds one engine; an unknown player type builds none and never calls
        // initCallback.
        when (mPlayerType) {
            C_PLAYER_TYPE_MEDIA_PLAYER -> {
                LogUtils.d("初始化播放器 -> MediaPlayer")
                mRenderView = textureView
                createMediaPlayer(playerListener, textureView, initCallback)
            }

            C_PLAYER_TYPE_IJK_PLAYER -> {
                LogUtils.d("初始化播放器 -> IjkPlayer")
                mRenderView = textureView
                createIjkPlayer(context, playerListener, textureView, initCallback)
            }

            C_PLAYER_TYPE_EXO_PLAYER -> {
                LogUtils.d("初始化播放器 -> ExoPlayer")
                mRenderView = textureView
                createExoPlayer(playerListener, textureView, initCallback)
            }

            else -> {}
        }
    }

    /**
     * Rebuilds the shared Surface from the view's current texture and hands it to whichever
     * MediaPlayer and IjkPlayer fields are set at the time of the call; the listener catches a
     * texture that arrives later.
     */
    private fun setTextTureView(renderView: TextureView) {
        mSurface?.release()
        mSurface = null
        if (renderView.isAvailable) {
            mSurface = Surface(renderView.surfaceTexture)
            mMediaPlayer?.setSurface(mSurface)
            mIJKPlayer?.setSurface(mSurface)
        }
        // Makes this object receive the view's availability and destroy events.
        renderView.surfaceTextureListener = this
        mRenderView = renderView
    }

    /**
     * ExoPlayer
     */
    private fun createExoPlayer(
        playerListener: ILongSeCloudPlayerListener,
        textureView: TextureView,
        initCallback: ((Boolean) -> Unit)?
    ) {
        // ExoPlayer attaches to the view through setVideoTextureView, so it does not need the
        // shared Surface here.
        mExoPlayer = ExoPlayer.Builder(textureView.context).build().apply {
            setVideoTextureView(textureView)
            addListener(object : Player.Listener {

                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            playerListener.onPlayerStateChange(LongSePlayState.BUFFERING)
                        }

                        Player.STATE_READY -> {
                            playerListener.onPlayerStateChange(LongSePlayState.ON_READY)
                            // Playback starts every time the player reaches READY, including after
                            // rebuffering, unless the user has paused it.
                            if (!mPause) play()
                        }

                        // Ending clears the pause flag, so the next READY, for example after a new
                        // play, starts playback.
                        Player.STATE_ENDED -> {
                            playerListener.onPlayerStateChange(LongSePlayState.ON_STOP)
                            mPause = false
                        }
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    LogUtils.d("onPlayerError-> errorCode:${error.errorCode} message:${error.message} errorCodeName:${error.errorCodeName}")
                    super.onPlayerError(error)
                    // Auto-fit path: the failing ExoPlayer is detached and released, and its flag
                    // keeps it from being chosen again.
                    if (mAutoFit) {
                        mExoPlayer?.clearVideoTextureView(mRenderView)
                        mExoPlayer?.release()
                        mExoPlayerException = true
                        mExoPlayer = null
                        // Without a URL there is nothing to replay, so the engine is only dropped.
                        val videoUrl = mVideoUrl
                        if (videoUrl != null) {
                            // MediaPlayer is tried first, then IjkPlayer; if both failed before,
                            // no engine is built and the listener gets no onError.
                            if (!mMediaPlayerException) {
                                LogUtils.e("播放出错，切换Android MediaPlayer")
                                createMediaPlayer(mPlayerListener!!, mRenderView!!, null)
                                // mPlayerType must change before play, because play dispatches on
                                // it.
                                mPlayerType = C_PLAYER_TYPE_MEDIA_PLAYER
                                play(videoUrl)
                            } else if (!mIJKPlayerException) {
                                LogUtils.e("播放出错，切换IjkPlayer")
                                createIjkPlayer(
                                    mRenderView?.context,
                                    mPlayerListener!!,
                                    mRenderView!!,
                                    null
                                )
                                mPlayerType = C_PLAYER_TYPE_IJK_PLAYER
                                play(videoUrl)
                            }
                        }
                    } else {
                        // With auto-fit off, the ExoPlayer stays in place and the error goes to
                        // the listener.
                        playerListener.onError(error)
                    }
                }

                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    super.onVideoSizeChanged(videoSize)
                    playerListener.onWidthHeight(videoSize.width, videoSize.height)
                }

            })
            // Reports success at once, because ExoPlayer waits for the texture on its own.
            initCallback?.invoke(true)
        }
    }

    /**
     * 创建 MediaPlayer
     */
    private fun createMediaPlayer(
        playerListener: ILongSeCloudPlayerListener,
        textureView: TextureView,
        initCallback: ((Boolean) -> Unit)?
    ) {
        mMediaPlayer = MediaPlayer().apply {
            // Returning true from this handler marks the error as handled, so MediaPlayer does not
            // call the completion listener for it.
            setOnErrorListener { mp, what, extra ->
                LogUtils.d("MediaPlayer OnError -> what:$what extra:$extra")
                // Auto-fit path: the MediaPlayer is released and barred from later fallbacks.
                if (mAutoFit) {
                    mMediaPlayer?.setSurface(null)
                    mMediaPlayer?.release()
                    mMediaPlayer = null
                    mMediaPlayerException = true
                    val videoUrl = mVideoUrl
                    if (videoUrl != null) {
                        // The old view is removed and a new CustomZoomableTextureView filling the
                        // parent takes its place, so the next engine renders into a fresh texture.
                        // If the view has no ViewGroup parent, the old view stays.
                        mRenderView?.let {
                            val parent = it.parent
                            parent?.let {
                                if (parent is ViewGroup) {
                                    parent.removeView(mRenderView)
                                    mRenderView = null
                                    mRenderView = CustomZoomableTextureView(parent.context).apply {
                                        parent.addView(
                                            this,
                                            ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // ExoPlayer is tried first, then IjkPlayer; the new engine gets no init
                        // callback.
                        if (!mExoPlayerException) {
                            LogUtils.e("播放出错，切换ExoPlayer")
                            createExoPlayer(mPlayerListener!!, mRenderView!!, null)
                            mPlayerType = C_PLAYER_TYPE_EXO_PLAYER
                            play(videoUrl)
                        } else if (!mIJKPlayerException) {
                            LogUtils.e("播放出错，切换IjkPlayer")
                            createIjkPlayer(
                                mRenderView?.context,
                                mPlayerListener!!,
                                mRenderView!!,
                                null
                            )
                            mPlayerType = C_PLAYER_TYPE_IJK_PLAYER
                            play(videoUrl)
                        }
                    }
                } else {
                    // With auto-fit off, the listener gets a RuntimeException carrying a localized
                    // message followed by what and extra.
                    playerListener.onError(
                        RuntimeException(
                            BaseApplication.getInstance()
                                .getString(R.string.hs_network_data_exception) + ":" + what + "," + extra
                        )
                    )
                }
                true
            }
            setOnInfoListener { mp, what, extra ->
                LogUtils.d("MediaPlayer OnInfoListener what:$what extra:$extra")
                when (what) {
                    // Rendering start and buffering end both map to ON_READY; returning true marks
                    // these codes handled.
                    MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                        playerListener.onPlayerStateChange(LongSePlayState.ON_READY)
                        true
                    }

                    MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                        playerListener.onPlayerStateChange(LongSePlayState.BUFFERING)
                        true
                    }

                    else -> false
                }
            }
            setOnCompletionListener {
                LogUtils.d("MediaPlayer onComplete")
                playerListener.onPlayerStateChange(LongSePlayState.ON_STOP)
            }
            setOnBufferingUpdateListener { mp, percent ->
                LogUtils.d("MediaPlayer BufferingUpdate $percent")
            }
            // Playback starts as soon as prepareAsync finishes, then the decoded size goes to the
            // listener.
            setOnPreparedListener { mp ->
                LogUtils.d("MediaPlayer OnPrepared")
                start()
                playerListener.onWidthHeight(mp.videoWidth, mp.videoHeight)
            }
            setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            )
            // This Surface comes straight from the texture and is not stored in mSurface; with no
            // texture yet, the callback waits in mInitCallback.
            if (textureView.isAvailable) {
                setSurface(Surface(textureView.surfaceTexture))
                LogUtils.d("初始化播放器MediaPlayer成功")
                initCallback?.invoke(true)
            } else {
                mInitCallback = initCallback
            }
        }
        // Set after creation so later surface events reach this object.
        textureView.surfaceTextureListener = this
    }

    /**
     * 创建 IjkPlayer
     */
    internal fun createIjkPlayer(
        context: Context?,
        playerListener: ILongSeCloudPlayerListener,
        textureView: TextureView,
        initCallback: ((Boolean) -> Unit)?
    ) {
        // Any previous IjkPlayer is released and its listeners dropped before a new one is built.
        mIJKPlayer?.let {
            it.release()
            it.resetListeners()
            it.reset()
        }
        mIJKPlayer = null
        // 初始化IJKPlayer
        mIJKPlayer = IjkMediaPlayer().apply {
            setOnInfoListener(object : IMediaPlayer.OnInfoListener {

                // Maps info codes to the same states as MediaPlayer does; every case returns
                // false.
                override fun onInfo(player: IMediaPlayer?, what: Int, arg2: Int): Boolean {
                    LogUtils.d("IjkPlayer -> what:$what extra:$arg2")
                    when (what) {
                        MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                            playerListener.onPlayerStateChange(LongSePlayState.ON_READY)
                            return false
                        }

                        MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                            playerListener.onPlayerStateChange(LongSePlayState.BUFFERING)
                            return false
                        }

                        else -> {
                            return false
                        }
                    }
                }

                override fun onInfoAudioPcmData(p0: IMediaPlayer?, p1: ByteArray?, p2: Int) {}

                override fun onInfoSEI(
                    p0: IMediaPlayer?,
                    p1: Int,
                    p2: Int,
                    p3: String?
                ): Boolean {
                    return false
                }
            })
            setOnBufferingUpdateListener { player: IMediaPlayer?, percent: Int -> }
            setOnErrorListener { iMediaPlayer, what, extra ->
                LogUtils.d("IjkPlayer OnError -> what:$what extra:$extra")
                // There is no fallback here: each IjkPlayer error reaches the listener as an empty
                // RuntimeException.
                playerListener.onError(RuntimeException())
                false
            }
            setOnPreparedListener {
                start()
                playerListener.onWidthHeight(videoWidth, videoHeight)
            }
            setOnCompletionListener {
                playerListener.onPlayerStateChange(LongSePlayState.ON_STOP)
            }
            setSpeed(1.0f)
            // 设置解码方式
            setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "mediacodec",
                1L
            )
            // Hardware decoding also follows rotation metadata and resolution changes.
            setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "mediacodec-auto-rotate",
                1L
            )
            setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "mediacodec-handle-resolution-change",
                1L
            )
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0L)

            setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "overlay-format",
                IjkMediaPlayer.SDL_FCC_RV32.toLong()
            )
            // 调整丢帧
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1L)
            // IjkPlayer does not start by itself after preparing; the prepared listener above
            // calls start instead.
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0L)
            setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0L)
            setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48L)
            // Buffer cap of 5 * 1024 * 1024 = 5,242,880 bytes.
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", (5 * 1024 * 1024).toLong())
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch_enable", 1L)
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1L)
            setTextTureView(textureView)
            // The callback runs now when the view already has a texture; otherwise
            // onSurfaceTextureAvailable runs it.
            if (textureView.isAvailable) {
                initCallback?.invoke(true)
            } else {
                mInitCallback = initCallback
            }
        }
    }

    /**
     * 是否暂停了
     */
    fun isPause(): Boolean {
        return mPause
    }

    /**
     * 暂停播放
     */
    fun pause() {
        LogUtils.d("${this.javaClass.simpleName}:pause")
        // Each engine that exists is paused; the flag keeps ExoPlayer's READY handler from
        // starting playback again.
        mIJKPlayer?.pause()
        mMediaPlayer?.pause()
        mExoPlayer?.pause()
        mPause = true
    }

    /**
     * 恢复播放
     */
    fun resume() {
        // Clearing the flag first lets ExoPlayer's READY handler resume after later rebuffering.
        mPause = false
        LogUtils.d("${this.javaClass.simpleName}:resume")
        mIJKPlayer?.start()
        mMediaPlayer?.start()
        mExoPlayer?.play()
    }

    fun seekTo(position: Long) {
        LogUtils.d("seekTo:$position")
        mIJKPlayer?.seekTo(position)
        // MediaPlayer takes an Int of ms, so positions beyond Int.MAX_VALUE (about 24.8 days) do
        // not fit.
        mMediaPlayer?.seekTo(position.toInt())
        mExoPlayer?.seekTo(position)
    }

    fun setSpeed(speed: Float) {
        // Speed changes only while playing; otherwise the call is logged and dropped, not kept for
        // later.
        if (isPlaying()) {
            LogUtils.d("${this.hashCode()}:setSpeed($speed: Float)")
            mMediaPlayer?.let {
                val playbackParams = it.getPlaybackParams()
                // MediaPlayer's params are rewritten only when the speed differs.
                if (playbackParams.getSpeed() != speed) {
                    playbackParams.setSpeed(speed)
                    it.setPlaybackParams(playbackParams)
                }
            }
            mIJKPlayer?.setSpeed(speed)
            mExoPlayer?.setPlaybackSpeed(speed)
        } else {
            LogUtils.d("setSpeed , but player ${this.hashCode()}: not playing")
        }
    }

    /**
     * 是否静音了
     */
    fun isMute(): Boolean {
        // With an IjkPlayer the answer comes from mVolume, otherwise from mMute for MediaPlayer or
        // ExoPlayer; false with no engine. mute sets both fields together.
        return mIJKPlayer?.let {
            mVolume == 0f
        } ?: (mMediaPlayer?.let {
            mMute
        } ?: mExoPlayer?.let {
            mMute
        } ?: false)
    }


    /**
     * 设置静音
     */
    fun mute(mute: Boolean) {
        // Mute means volume 0 and unmute means full volume 1, applied to each engine present.
        mVolume = if (mute) 0f else 1f
        LogUtils.d("云回放volum: $mVolume")
        mIJKPlayer?.setVolume(mVolume, mVolume)
        mMediaPlayer?.setVolume(mVolume, mVolume)
        mExoPlayer?.volume = mVolume
        mMute = mute
    }

    fun snapShot(): Bitmap? {
        // TextureView returns null while its texture is not available.
        return mRenderView?.bitmap
    }

    /**
     * 播放
     */
    fun play(url: String) {
        // The URL is stored before the empty check, so an empty URL still replaces the last one
        // but starts nothing.
        mVideoUrl = url
        LogUtils.d("开始播放 类型 -> ${mVideoType} url -> $url")
        if (TextUtils.isEmpty(url)) {
            return
        }
        // A new play clears the pause flag, so the engine starts on prepare or READY.
        mPause = false
        when (mPlayerType) {
            C_PLAYER_TYPE_MEDIA_PLAYER -> {
                mMediaPlayer?.let {
                    // reset returns MediaPlayer to its idle state, the only state that accepts a
                    // new data source.
                    it.reset()
                    it.setDataSource(
                        BaseApplication.getInstance() as Context,
                        Uri.parse(url)
                    )
                    it.prepareAsync()
                }
            }

            C_PLAYER_TYPE_IJK_PLAYER -> {
                // An IjkPlayer that already has a source is rebuilt before taking the new one,
                // keeping the same view and any pending init callback.
                if (mIJKPlayer?.dataSource != null) {
                    createIjkPlayer(mRenderView?.context, mPlayerListener!!, mRenderView!!, mInitCallback)
                }
                mIJKPlayer?.let {
                    it.setDataSource(mVideoUrl)
                    // 准备异步
                    it.prepareAsync()
                }
            }

            C_PLAYER_TYPE_EXO_PLAYER -> {
                mExoPlayer?.let {
                    // 准备视频源
                    it.stop()
                    // The old item is stopped and replaced; nothing calls play here, because the
                    // READY handler starts playback unless paused.
                    it.setMediaItem(MediaItem.Builder().setUri(Uri.parse(mVideoUrl)).build())
                    it.prepare()
                }
            }

            else -> {

            }
        }
    }

    /**
     * 当前播放进度时间
     */
    fun getCurrentPosition(): Long {
        // The position source is chosen by video type, not player type: M3U8 uses IjkPlayer (else
        // ExoPlayer, then MediaPlayer), MP4 uses MediaPlayer and HLS uses ExoPlayer. If no such
        // engine exists, the result is 0.
        when (mVideoType) {
            VIDEO_TYPE_M3U8 -> {
                return mIJKPlayer?.currentPosition ?: mExoPlayer?.currentPosition
                    ?: mMediaPlayer?.currentPosition?.toLong() ?: 0L
            }

            VIDEO_TYPE_MP4 -> {
                return mMediaPlayer?.currentPosition?.toLong() ?: 0L
            }

            VIDEO_TYPE_HLS -> {
                return mExoPlayer?.currentPosition ?: 0L
            }

            else -> return mIJKPlayer?.currentPosition ?: 0L
        }

    }

    fun release() {
        // Each engine present is released; the fields keep their references.
        mMediaPlayer?.apply { release() }
        mIJKPlayer?.apply { release() }
        mExoPlayer?.apply { release() }
    }

    /**
     * 停止
     */
    fun stop(triggerTimer: Boolean = false) {
        // Only engines that are playing get stopped; a paused engine is left as it is.
        if (mMediaPlayer?.isPlaying == true) {
            LogUtils.d("----mMediaPlayer stop play----")
            mMediaPlayer?.stop()
        }
        if (mIJKPlayer?.isPlaying == true) {
            LogUtils.d("----mHlsPlayer stop play----")
            mIJKPlayer?.stop()
        }
        if (mExoPlayer?.isPlaying == true) {
            LogUtils.d("----mExoPlayer stop play----")
            // With triggerTimer true, ExoPlayer keeps playing and only the log line runs.
            if (!triggerTimer) {
                mExoPlayer?.stop()
            }
        }
    }

    /**
     * 播放总时间
     */
    fun getDuration(): Long {
        when (mVideoType) {
            VIDEO_TYPE_M3U8 -> {
                // Reads from the same engines as getCurrentPosition for each video type, and an
                // unknown type gives 0. ExoPlayer reports C.TIME_UNSET while the duration is
                // unknown, and that value is returned as is.
                return mIJKPlayer?.duration ?: mExoPlayer?.duration
                    ?: mMediaPlayer?.duration?.toLong() ?: 0L
            }

            VIDEO_TYPE_MP4 -> {
                return mMediaPlayer?.duration?.toLong() ?: 0L
            }

            VIDEO_TYPE_HLS -> {
                return mExoPlayer?.duration ?: 0L
            }

            else -> return 0L
        }

    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Acts only when no shared Surface exists, so a Surface already built by setTextTureView
        // is not rebuilt.
        if (mSurface == null) {
            mSurface = Surface(surface)
            mMediaPlayer?.setSurface(mSurface)
            mIJKPlayer?.setSurface(mSurface)
            mExoPlayer?.setVideoSurface(mSurface)
            // The deferred init callback fires once and is cleared.
            mInitCallback?.invoke(true)
            mInitCallback = null
            LogUtils.d("${this.javaClass.simpleName}:onSurfaceTextureAvailable. surfaceTexture:${surface}")
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself; the shared Surface is
     * released and nulled so that the next availability event rebuilds it.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        mSurface?.release()
        mSurface = null
        mRenderView?.refreshDrawableState()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    companion object {
        /**
         * Values init accepts for videoType; any other type makes getCurrentPosition read
         * IjkPlayer and getDuration return 0.
         */
        private const val VIDEO_TYPE_M3U8 = 3
        private const val VIDEO_TYPE_MP4 = 4
        private const val VIDEO_TYPE_HLS = 5

        /**
         * Values init accepts for playerType; any other type builds no engine.
         */
        private const val C_PLAYER_TYPE_MEDIA_PLAYER = 0
        private const val C_PLAYER_TYPE_IJK_PLAYER = 1
        private const val C_PLAYER_TYPE_EXO_PLAYER = 2
    }
}
