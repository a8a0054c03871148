/*
 * Shows album media items (images and videos) one per RecyclerView item, with a video player and a
 * progress bar for video items. The adapter registers itself on EventBus when it is built. A
 * posted HsMediaResource tells every holder which item is current, so that holder plays and the
 * others stop. ActivityState events pause or resume playback, and on destroy they release the
 * players. Tapping an item flips the shared mShowOptMenu flag and triggers a payload rebind that
 * only changes visibility. Configuration changes passed to the adapter are forwarded to each
 * holder, which resizes its player view and updates the full-screen flag.
 */
package com.hs.main.adapter

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hs.main.R
import com.hs.main.databinding.HsAlbumDetailItemBinding
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.bean.ActivityState
import com.hs.smart.entity.FileType
import com.hs.smart.entity.HsMediaResource
import com.hs.smart.iotplayers.enums.LongSePlayState
import com.hs.smart.iotplayers.player.LongSeCloudVideoPlayer
import com.hs.smart.iotplayers.player.interfaces.ILongSeCloudPlayerListener
import com.hs.smart.iotplayers.view.BaseLongSePlayerView
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GlideUtil
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ScreenUtil
import com.hs.smart.view.CustomZoomableTextureView
import java.util.Formatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Holds the current list in a public var; submitList replaces it through DiffUtil, and
 * getItemCount and both bind paths read it by position.
 */
class HsAlbumDetailAdapter(var mHsMediaResourceList: List<HsMediaResource>) :
    RecyclerView.Adapter<HsAlbumDetailAdapter.HsAlbumDetailViewHolder>(), ComponentCallbacks {
    /**
     * Each holder created by onCreateViewHolder is added here and stays until clearHolders runs.
     * EventBus events and configuration changes reach only the holders in this list.
     */
    private val mHolders = mutableListOf<HsAlbumDetailViewHolder>()

    /**
     * Registering here means every instance receives events from construction on; onActivityState
     * unregisters it on ON_DESTROY.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Cancels each holder's progress coroutine and then empties the list, so later events and
     * configuration changes reach no holder.
     */
    fun clearHolders() {
        mHolders.forEach {
            it.stopProgress()
        }
        mHolders.clear()
    }

    /**
     * Optional callbacks the host sets; each is invoked with the resource the item was bound to,
     * and nothing happens while one is null.
     */
    private var mClickAction: ((HsMediaResource) -> Unit)? = null
    private var mDeleteAction: ((HsMediaResource) -> Unit)? = null
    private var mShareAction: ((HsMediaResource) -> Unit)? = null
    private var mDownloadAction: ((HsMediaResource) -> Unit)? = null

    /**
     * True while the device is in landscape, as set by a holder's onConfigurationChanged; the item
     * divider stays hidden while it is true.
     */
    private var mFullScreen = false
    /**
     * Shared by all holders: set while the user drags any seek bar, and the progress loop skips
     * its update while it is true so the bar does not jump under the finger.
     */
    var mSeeking = false
    /**
     * The mute choice is kept on the adapter so it carries over to every newly created player;
     * startPlay reapplies it each time.
     */
    var mMute = false

    fun setClickAction(clickAction: (HsMediaResource) -> Unit) {
        this.mClickAction = clickAction
    }

    fun setDeleteAction(deleteAction: (HsMediaResource) -> Unit) {
        this.mDeleteAction = deleteAction
    }

    fun setShareAction(shareAction: (HsMediaResource) -> Unit) {
        this.mShareAction = shareAction
    }

    fun setDownloadAction(downloadAction: (HsMediaResource) -> Unit) {
        this.mDownloadAction = downloadAction
    }

    /**
     * The posted resource marks the page now shown. A holder whose path matches takes the new
     * object. Then every holder compares it by filename in checkMediaResource, so only the
     * matching video plays.
     */
    @Subscribe
    fun onPageChange(hsMediaResource: HsMediaResource) {
        mHolders.forEach {
            if (it.path == hsMediaResource.path) {
                it.mMediaResource = hsMediaResource
            }
            it.checkMediaResource(hsMediaResource)
        }
    }

    /**
     * On ON_DESTROY, each holder's progress loop is stopped and its player is stopped, released
     * and cleared before the adapter leaves EventBus. Every other state is passed to each holder,
     * which only acts on pause and resume.
     */
    @Subscribe
    fun onActivityState(state: ActivityState) {
        LogUtils.d("onActivityState:$state")
        if (state == ActivityState.ON_DESTROY) {
            mHolders.forEach {
                it.stopProgress()
                it.mPlayer?.stop()
                it.mPlayer?.release()
                it.mPlayer = null
            }
            EventBus.getDefault().unregister(this)
        } else {
            mHolders.forEach {
                it.onActivityState(state)
            }
        }
    }

    /**
     * The callback reads mHsMediaResourceList as the old list, so calculateDiff must run before
     * the field is replaced. Dispatching after the assignment makes getItemCount and
     * onBindViewHolder see the new list while the updates are applied.
     */
    fun submitList(newList: List<HsMediaResource>) {
        val diffCallBack = object : DiffUtil.Callback() {
            override fun getOldListSize() =
                mHsMediaResourceList.size.also { LogUtils.d(" getOldListSize(): $it ") }

            override fun getNewListSize() =
                newList.size.also { LogUtils.d(" getNewListSize(): $it ") }

            // Items are matched by filename alone, so two entries with the same filename are
            // treated as the same item.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                mHsMediaResourceList[oldItemPosition].filename ==
                        newList[newItemPosition].filename

            // A matched item counts as changed only when its uri or path differs; a change to
            // other fields, such as type or duration, does not rebind it.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                mHsMediaResourceList[oldItemPosition].uri == newList[newItemPosition].uri &&
                        mHsMediaResourceList[oldItemPosition].path == newList[newItemPosition].path
        }
        val diffResult = DiffUtil.calculateDiff(diffCallBack)
        mHsMediaResourceList = newList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = mHsMediaResourceList.size

    /**
     * Each new holder is added to mHolders so that adapter-wide events can reach it.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): HsAlbumDetailViewHolder {
        return HsAlbumDetailViewHolder(
            HsAlbumDetailItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ).also {
            mHolders.add(it)
        }
    }

    /**
     * Shared by every item: it decides whether the divider, the bottom bar and the video progress
     * controls are shown. hideOrShowOptView flips it on each tap.
     */
    private var mShowOptMenu = true

    /**
     * Storing path before bind lets onPageChange find this holder by path. A full bind recreates
     * the player for video items.
     */
    override fun onBindViewHolder(holder: HsAlbumDetailViewHolder, position: Int) {
        LogUtils.d("holder:$holder")
        val mediaResource = mHsMediaResourceList[position]
        holder.path = mediaResource.path
        holder.bind(mediaResource)
    }

    /**
     * hideOrShowOptView posts a payload, which leads here and changes only visibility; a full bind
     * would create a new player and restart the video. The payload value is not read; the current
     * mShowOptMenu field is used instead.
     */
    override fun onBindViewHolder(
        holder: HsAlbumDetailViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val itemBinding = holder.binding
            if (mShowOptMenu) {
                if (!mFullScreen) {
                    itemBinding.line.visibility = View.VISIBLE
                } else {
                    itemBinding.line.visibility = View.GONE
                }
                itemBinding.llBottom.visibility = View.VISIBLE
            } else {
                itemBinding.line.visibility = View.GONE
                itemBinding.llBottom.visibility = View.GONE
            }
            // For videos, the progress bar and time text follow the menu flag as well. The divider
            // is still kept hidden in full screen.
            if (mHsMediaResourceList[position].type == FileType.VIDEO) {
                if (mShowOptMenu) {
                    itemBinding.pbMedia.visibility = View.VISIBLE
                    itemBinding.tvProgress.visibility = View.VISIBLE
                    itemBinding.llBottom.visibility = View.VISIBLE
                    if (!mFullScreen) {
                        itemBinding.line.visibility = View.VISIBLE
                    }
                } else {
                    itemBinding.pbMedia.visibility = View.GONE
                    itemBinding.line.visibility = View.GONE
                    itemBinding.tvProgress.visibility = View.GONE
                    itemBinding.llBottom.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Reads the orientation from the view's current resources, not from a passed configuration. In
     * portrait only the height changes, to a 16:9 box: a 1080 px screen width gives 1080 * 9 / 16
     * = 607 px, since integer division drops the .5.
     */
    private fun resizePlayerView(textureView: BaseLongSePlayerView) {
        val context = textureView.context
        val w = ScreenUtil.getScreenWidth(textureView.context)
        val h = ScreenUtil.getScreenHeight(textureView.context)
        val layoutParams = textureView.layoutParams

        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtils.d("""resizePlayerView 横屏：$w $h""")
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            layoutParams.height = w * 9 / 16
            LogUtils.d("""resizePlayerView 竖屏：$w $h ${layoutParams.height}""")
        }
    }

    /**
     * Passes the new configuration to each tracked holder, which resizes its player and updates
     * the shared full-screen flag.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        mHolders.forEach {
            it.onConfigurationChanged(newConfig)
        }
    }

    override fun onLowMemory() {
    }

    /**
     * An inner class, so it reads and writes the adapter's mShowOptMenu, mFullScreen, mSeeking and
     * mMute directly. It also acts as the zoomable view's listener, so taps on the playing video
     * toggle the menus.
     */
    inner class HsAlbumDetailViewHolder(
        val binding: HsAlbumDetailItemBinding
    ) : RecyclerView.ViewHolder(binding.root),
        CustomZoomableTextureView.OnZoomableTextureListener,
        ComponentCallbacks {

        init {
            LogUtils.d("创建Holder:$this")
        }

        /**
         * Set by onBindViewHolder and matched against posted resources in onPageChange.
         */
        var path: String? = null
        /**
         * The resource last bound or pushed by onPageChange. Tap handlers, the seek fallback and
         * checkMediaResource read it.
         */
        var mMediaResource: HsMediaResource? = null

        var mPlayer: LongSeCloudVideoPlayer? = null
        /**
         * The progress coroutine; stopProgress cancels it and clears it before any new one starts.
         */
        private var mJob: Job? = null

        /**
         * stringForTime reuses one builder and formatter, clearing the builder before each call
         * instead of allocating a new one.
         */
        var mFormatBuilder: StringBuilder? = StringBuilder()
        var mFormatter: Formatter? = Formatter(mFormatBuilder, Locale.getDefault())

        /**
         * Elapsed time counted by the progress loop in 1000 ms steps. It is used as the position
         * while the player reports 0.
         */
        var mockDuration = 0L
        var durationStr = "00"
        /**
         * Keeps the progress loop running; clearing it ends the loop after the current tick.
         */
        var mCountProgress = false
        /**
         * A seek target in ms waiting for a newly created player to reach ON_READY. While it is
         * non-zero the progress loop skips its updates.
         */
        var mPendingSeekTime = 0L

        override fun onScaleChanged(
            customZoomableTextureView: CustomZoomableTextureView,
            scale: Float
        ) {
        }

        /**
         * A single tap on the video toggles the menus like a tap on the item. It assumes
         * mMediaResource has been bound.
         */
        override fun onSingleTapConfirmed(
            customZoomableTextureView: CustomZoomableTextureView,
            event: MotionEvent
        ): Boolean {
            hideOrShowOptView(mMediaResource!!)
            return true
        }

        override fun onDoubleTap(
            customZoomableTextureView: CustomZoomableTextureView?, event: MotionEvent?
        ): Boolean {
            return false
        }

        override fun onLongPress(customZoomableTextureView: CustomZoomableTextureView, event: MotionEvent) {
        }

        override fun onLowMemory() {
        }

        /**
         * The flag and the audio-off icon are set together with the player state. With no player,
         * only the adapter flag changes.
         */
        private fun setMute() {
            mMute = true
            mPlayer?.let {
                binding.ivVoice.setImageResource(R.drawable.ic_audio_off)
                it.mute(true)
            }
        }

        /**
         * The reverse of setMute: it clears the shared flag and, if a player exists, shows the
         * audio-on icon and unmutes.
         */
        private fun setVoice() {
            mMute = false
            mPlayer?.let {
                binding.ivVoice.setImageResource(R.drawable.ic_audio_on)
                it.mute(false)
            }
        }

        /**
         * Resets the holder for a new resource. The preview is shown and the texture view hidden
         * until startPlay runs. Click actions capture this resource, and video items start playing
         * at once.
         */
        fun bind(hsMediaResource: HsMediaResource) {
            LogUtils.d("相册", "Bind = ${GsonUtil.objToJson(hsMediaResource)}")
            val itemBinding = binding
            val adapter = this@HsAlbumDetailAdapter
            // Applies the full-screen state first, so the divider and the filler view match the
            // shared flag before the menu rules below run.
            showOrHideFilledView()
            // The listener reads mMediaResource when it fires, so it uses the resource assigned a
            // few lines below.
            binding.root.setOnClickListener {
                hideOrShowOptView(mMediaResource!!)
            }
            if (adapter.mShowOptMenu) {
                if (!adapter.mFullScreen) {
                    itemBinding.line.visibility = View.VISIBLE
                } else {
                    itemBinding.line.visibility = View.GONE
                }
                itemBinding.llBottom.visibility = View.VISIBLE
            } else {
                itemBinding.line.visibility = View.GONE
                itemBinding.llBottom.visibility = View.GONE
            }
            mMediaResource = hsMediaResource
            binding.ivPreview.visibility = View.VISIBLE
            binding.textureView.visibility = View.GONE
            // The player area is sized from the cached orientation: full height in landscape and
            // 200 dp in portrait.
            if (HsDeviceCaches.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.textureView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                binding.textureView.layoutParams.height =
                    ScreenUtil.convertDp2Px(BaseApplication.getInstance().baseContext, 200f)
            }
            binding.ivShare.setOnClickListener {
                adapter.mShareAction?.invoke(hsMediaResource)
            }
            binding.ivDelete.setOnClickListener {
                adapter.mDeleteAction?.invoke(hsMediaResource)
            }
            binding.ivDownload.setOnClickListener {
                adapter.mDownloadAction?.invoke(hsMediaResource)
            }
            binding.ivPreview.setOnClickListener {
                hideOrShowOptView(hsMediaResource)
            }
            // Video previews load with DiskCacheStrategy.NONE, while images use ALL. The video
            // branch also wires the play, mute and seek controls.
            if (hsMediaResource.type == FileType.VIDEO) {
                hsMediaResource.path?.let {
                    GlideUtil.loadImageNoPlaceholder(
                        binding.ivPreview.context,
                        it, R.drawable.no_video_bg_new,
                        DiskCacheStrategy.NONE, false, binding.ivPreview
                    )
                }
                binding.pbMedia.visibility = View.VISIBLE
                if (!adapter.mFullScreen) {
                    binding.line.visibility = View.VISIBLE
                }
                if (adapter.mShowOptMenu) {
                    binding.pbMedia.visibility = View.VISIBLE
                    binding.tvProgress.visibility = View.VISIBLE
                    binding.llBottom.visibility = View.VISIBLE
                    if (!adapter.mFullScreen) {
                        binding.line.visibility = View.VISIBLE
                    }
                } else {
                    binding.pbMedia.visibility = View.GONE
                    binding.line.visibility = View.GONE
                    binding.tvProgress.visibility = View.GONE
                    binding.llBottom.visibility = View.GONE
                }
                binding.btnPlay.visibility = View.VISIBLE
                binding.ivPlay.visibility = View.VISIBLE
                binding.ivVoice.visibility = View.VISIBLE
                binding.btnPlay.setOnClickListener {
                    startPlay()
                }
                // Three cases: playing leads to pause, paused leads to resume, and anything else,
                // including no player, builds a new player through startPlay.
                binding.ivPlay.setOnClickListener {
                    if (mPlayer?.isPlaying() == true) {
                        pause()
                        binding.ivPlay.setImageResource(R.drawable.ic_play_white)
                    } else if (mPlayer?.isPause() == true) {
                        resume()
                        binding.ivPlay.setImageResource(R.drawable.ic_pause_white)
                    } else {
                        startPlay()
                        binding.ivPlay.setImageResource(R.drawable.ic_pause_white)
                    }
                }
                // Does nothing until a player exists; it follows the player's own mute state
                // rather than the adapter flag.
                binding.ivVoice.setOnClickListener {
                    mPlayer?.let {
                        if (it.isMute()) {
                            setVoice()
                        } else {
                            setMute()
                        }
                    }
                }
                binding.pbMedia.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                    }

                    // Raises the shared flag so the progress loop stops moving the bar while it is
                    // dragged.
                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        mSeeking = true
                    }

                    // Turns the bar position into a time in ms. If the player is already playing
                    // it seeks at once; otherwise it stores the target and restarts, and ON_READY
                    // applies it. Nothing happens while there is no player.
                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        mSeeking = false
                        seekBar?.let {
                            // The player's duration comes first, falling back to the resource's
                            // sizeOrDuration when the player reports 0.
                            var duration = mPlayer?.getDuration() ?: 0L
                            if (duration == 0L) {
                                duration = mMediaResource?.sizeOrDuration ?: 0L
                            }
                            // The seek bar runs from 0 to 1000
                            val value =
                                duration * seekBar.progress / 1000
                            // For example, a 120000 ms video with the bar at 250 gives 120000 *
                            // 250 / 1000 = 30000 ms.
                            LogUtils.d("seek to : $value seekBar.progress:${seekBar.progress} ")
                            mPlayer?.let { player ->
                                if (player.isPlaying()) {
                                    mPlayer?.seekTo(value)
                                } else {
                                    mPendingSeekTime = value
                                    startPlay()
                                }
                            }
                        }
                    }

                })
                // Each full bind of a video creates a fresh player and starts playback, even
                // before the page is the current one; onPageChange stops it when it is not.
                startPlay()
            } else {
                GlideUtil.loadImage(
                    binding.ivPreview.context, hsMediaResource.path,
                    R.drawable.no_video_bg_new,
                    R.drawable.no_video_bg_new,
                    DiskCacheStrategy.ALL, false, binding.ivPreview
                )
                binding.btnPlay.visibility = View.GONE
                binding.pbMedia.visibility = View.GONE
                binding.line.visibility = View.GONE
                binding.llBottom.visibility = View.GONE
                binding.tvProgress.visibility = View.GONE
                binding.ivPlay.visibility = View.GONE
                binding.ivVoice.visibility = View.GONE
                // An image item keeps no player, so any player left from an earlier video bound to
                // this holder is stopped and released.
                releasePlayer()
            }
        }

        /**
         * Flips the adapter-wide menu flag but notifies only this position with a payload, so the
         * partial bind path updates its visibility. Other visible items pick up the flag on their
         * next bind. The host's click action runs afterwards.
         */
        private fun hideOrShowOptView(hsMediaResource: HsMediaResource) {
            val adapter = this@HsAlbumDetailAdapter
            mShowOptMenu = !mShowOptMenu
            notifyItemChanged(bindingAdapterPosition, mShowOptMenu)
            adapter.mClickAction?.invoke(hsMediaResource)
        }

        /**
         * Clears the loop flag and cancels the coroutine, so a delay in progress ends at once and
         * the end-of-loop update is skipped.
         */
        fun stopProgress() {
            LogUtils.d("停止计时")
            mCountProgress = false
            mJob?.cancel()
            mJob = null
        }

        /**
         * Calling stopProgress first guarantees at most one loop per holder. The bar runs from 0
         * to 1000, and the counted time starts again from 0.
         */
        fun startProgressJob() {
            stopProgress()
            LogUtils.d("启动计时")
            mockDuration = 0L
            mCountProgress = true
            val view = binding
            val adapter = this@HsAlbumDetailAdapter
            view.pbMedia.max = 1000
            val lifeContext = this.binding.root.context
            // The loop runs only when the item's context is a BaseMVVMActivity, and it uses that
            // activity's lifecycleScope, so it ends with the activity. In any other context the
            // bar is not updated.
            if (lifeContext is BaseMVVMActivity<*, *>) {
                mJob = lifeContext.lifecycleScope.launch {
                    while (isActive && mCountProgress) {
                        val player = mPlayer
                        // A tick updates only while the player is playing, no seek bar is being
                        // dragged and no pending seek is waiting; otherwise it just logs and
                        // waits.
                        if (isActive && mCountProgress && player?.isPlaying() == true && !adapter.mSeeking && mPendingSeekTime == 0L) {
                            // Grows by one second each updating tick, whatever the player reports.
                            mockDuration += 1000
                            var duration = mPlayer?.getDuration() ?: 0L
                            if (duration == 0L) {
                                duration = mMediaResource?.sizeOrDuration ?: 0L
                            }
                            val position = mPlayer?.getCurrentPosition()
                            LogUtils.d("duration:${duration} position:${position}")
                            durationStr = duration.stringForTime() ?: "00"
                            // Falls back to the counted time when the player reports no position
                            var progress = mPlayer?.getCurrentPosition() ?: 0L
                            progress = if (progress == 0L) {
                                mockDuration
                            } else progress
                            // Clamps the position so the text never shows more than the total
                            // length.
                            if (progress > duration) {
                                progress = duration
                            }
                            val progressStr = "${progress.stringForTime()}/${
                                durationStr
                            }"
                            // Scales the position to the 0 to 1000 bar: 45000 ms of 120000 ms
                            // gives 45000 * 1000 / 120000 = 375. When the duration is 0, this tick
                            // updates nothing.
                            if (duration > 0L) {
                                val all = progress * 1000L
                                progress = all / duration
                                launch(Dispatchers.Main) {
                                    view.tvProgress.text = progressStr
                                    view.pbMedia.progress = progress.toInt()
                                }
                            }
                        } else {
                            LogUtils.d("isActive ${isActive}  mCountProgress:${mCountProgress} && mPlayer?.isPlaying() == ${mPlayer?.isPlaying()} && !mSeeking:${!mSeeking} && mPendingSeekTime:$mPendingSeekTime)")
                        }
                        // One tick per second; the loop conditions are checked again after each
                        // wait.
                        delay(1000)
                    }
                    // Runs only when the loop ends because mCountProgress was cleared without a
                    // cancel, as the player listener does for states other than ready and
                    // buffering. It shows the full length, such as "02:00/02:00", and a full bar.
                    launch(Dispatchers.Main) {
                        view.tvProgress.text = "$durationStr/$durationStr"
                        view.pbMedia.progress = 1000
                    }
                }
            }
        }

        /**
         * Formats a millisecond count as time. For example, 3725000 becomes hours 1, minutes 2 and
         * seconds 5, giving "1:02:05", and 65000 gives "01:05". The shared builder is cleared
         * first because the formatter appends to it.
         */
        private fun Long.stringForTime(): String? {
            val totalSeconds: Long = this / 1000
            val seconds = totalSeconds % 60
            val minutes = totalSeconds / 60 % 60
            val hours = totalSeconds / 3600
            mFormatBuilder?.setLength(0)
            return if (hours > 0) {
                mFormatter?.format("%d:%02d:%02d", hours, minutes, seconds).toString()
            } else {
                mFormatter?.format("%02d:%02d", minutes, seconds).toString()
            }
        }

        /**
         * Always stops the progress loop. The player is stopped and the preview restored only when
         * the bound item is a video that is playing at that moment; a paused or buffering player
         * is left as it is.
         */
        private fun stopPlay() {
            stopProgress()
            mMediaResource?.let { item ->
                if (item.type == FileType.VIDEO) {
                    mPlayer?.let {
                        // The time text shows 00:00 over the resource's sizeOrDuration, not over
                        // the player's duration.
                        if (it.isPlaying()) {
                            LogUtils.d("停止播放:${item.filename}")
                            mPlayer?.stop()
                            binding.ivPlay.setImageResource(R.drawable.ic_play_white)
                            binding.tvProgress.text =
                                "00:00/${item.sizeOrDuration.stringForTime()}"
                            binding.textureView.visibility = View.GONE
                            binding.ivPreview.visibility = View.VISIBLE
                            binding.btnPlay.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        /**
         * Each call tears down any previous player and builds a new render view. That view sends
         * its gestures to this holder and is installed in binding.textureView. The state shown is
         * BUFFERING until the listener reports otherwise.
         */
        private fun createPlayer() {
            val holder = this
            mPlayer?.let {
                if (it.isPlaying()) {
                    it.stop()
                }
                it.release()
                mPlayer = null
            }
            val view = CustomZoomableTextureView(binding.textureView.context).apply {
                setOnZoomableTextureListener(holder)
            }
            binding.textureView.setRealRenderView(view)
            mPlayer = LongSeCloudVideoPlayer().apply {
                init(binding.textureView.context, view, 3, 1,
                    object : ILongSeCloudPlayerListener {
                        override fun onError(exception: Exception?) {
                            binding.textureView.setStatus(LongSePlayState.ON_ERROR)
                            binding.ivPlay.setImageResource(R.drawable.ic_play_white)
                            binding.tvProgress.text =
                                "00:00/${(holder.mMediaResource?.sizeOrDuration ?: 0L).stringForTime()}"
                            binding.btnPlay.visibility = View.VISIBLE
                        }

                        // ON_READY starts the progress loop, applies and clears any pending seek,
                        // and hides the big play button. BUFFERING keeps the pause icon. Every
                        // other state goes back to the preview and stops the loop through
                        // mCountProgress.
                        override fun onPlayerStateChange(state: LongSePlayState) {
                            binding.textureView.setStatus(state)
                            if (state == LongSePlayState.ON_READY) {
                                startProgressJob()
                                // The seek waits until the player is ready and is applied once,
                                // which also unblocks the progress loop's condition.
                                if (mPendingSeekTime != 0L) {
                                    LogUtils.d("SEEK TO $mPendingSeekTime")
                                    mPlayer?.seekTo(mPendingSeekTime)
                                    mPendingSeekTime = 0L
                                }
                                binding.ivPlay.setImageResource(R.drawable.ic_pause_white)
                                binding.btnPlay.visibility = View.GONE
                            } else if (state == LongSePlayState.BUFFERING) {
                                binding.ivPlay.setImageResource(R.drawable.ic_pause_white)
                                binding.btnPlay.visibility = View.GONE
                            } else {
                                // The flag is cleared without cancelling the job, so the loop can
                                // still run its final update to a full bar.
                                binding.textureView.visibility = View.GONE
                                binding.ivPreview.visibility = View.VISIBLE
                                binding.ivPlay.setImageResource(R.drawable.ic_play_white)
                                binding.btnPlay.visibility = View.VISIBLE
                                mCountProgress = false
                            }
                        }

                        override fun onRenderedFirstFrame(p0: Int) {
                        }

                        override fun onWidthHeight(width: Int, height: Int) {
                        }
                    }) {
                }
            }
            binding.textureView.setStatus(LongSePlayState.BUFFERING)
        }

        /**
         * Does nothing when the bound resource has no path. Otherwise it switches the UI to
         * playback, builds a new player, starts the path and then applies the adapter's mute
         * choice.
         */
        fun startPlay() {
            val itemBinding = binding
            val adapter = this@HsAlbumDetailAdapter
            mMediaResource?.path?.let { path ->
                LogUtils.d("开始播放：${path}")
                itemBinding.ivPreview.visibility = View.GONE
                itemBinding.btnPlay.visibility = View.GONE
                itemBinding.ivPlay.setImageResource(R.drawable.ic_pause_white)
                itemBinding.tvProgress.visibility = View.VISIBLE
                itemBinding.pbMedia.visibility = View.VISIBLE
                if (!adapter.mFullScreen) {
                    itemBinding.line.visibility = View.VISIBLE
                }
                itemBinding.llBottom.visibility = View.VISIBLE
                itemBinding.textureView.visibility = View.VISIBLE
                // The player must exist before play and before the mute choice, since setMute and
                // setVoice only touch a non-null player.
                createPlayer()
                mPlayer?.play(path)
                if (adapter.mMute) {
                    setMute()
                } else {
                    setVoice()
                }
            }
        }

        /**
         * Resizes from the view's current resources, then sets the adapter-wide full-screen flag
         * from the new configuration, then refreshes the filler view and divider.
         */
        override fun onConfigurationChanged(newConfig: Configuration) {
            val adapter = this@HsAlbumDetailAdapter
            val textureView = binding.textureView
            adapter.resizePlayerView(textureView)
            adapter.mFullScreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            showOrHideFilledView()
        }

        /**
         * In full screen the filler view is shown and the divider hidden. Outside it the divider
         * comes back only while the menus are shown.
         */
        private fun showOrHideFilledView() {
            if (mFullScreen) {
                binding.line.visibility = View.GONE
                binding.fullscreenFilledView.visibility = View.VISIBLE
            } else {
                if (mShowOptMenu) {
                    binding.line.visibility = View.VISIBLE
                }
                binding.fullscreenFilledView.visibility = View.GONE
            }
        }

        /**
         * Called for each holder with the page now shown. When that page is a video, only the
         * holder bound to the same filename restarts playback through startPlay, which builds a
         * new player. Every other holder, or any holder when the page is an image, is stopped by
         * stopPlay.
         */
        fun checkMediaResource(hsMediaResource: HsMediaResource) {
            if (hsMediaResource.type == FileType.VIDEO) {
                if (mMediaResource?.filename != hsMediaResource.filename) {
                    LogUtils.d("Album checkMed`iaResource:非本视频，停止播放")
                    stopPlay()
                } else {
                    LogUtils.d("Album checkMediaResource:本视频，开始播放")
                    startPlay()
                }
            } else {
                LogUtils.d("Album checkMediaResource:图片")
                stopPlay()
            }
        }

        private fun pause() {
            mPlayer?.pause()
        }

        private fun resume() {
            mPlayer?.resume()
        }

        /**
         * Stops and releases the player and clears the reference, so the next startPlay must build
         * a new one.
         */
        private fun releasePlayer() {
            mPlayer?.stop()
            mPlayer?.release()
            mPlayer = null
        }

        /**
         * Acts only for video items: ON_PAUSE pauses a playing player and ON_RESUME resumes a
         * paused one. Other states, and image items, are ignored.
         */
        fun onActivityState(state: ActivityState) {
            mMediaResource?.let {
                if (it.type == FileType.VIDEO) {
                    when (state) {
                        ActivityState.ON_PAUSE -> {
                            if (mPlayer?.isPlaying() == true) {
                                mPlayer?.pause()
                            }
                        }
                        ActivityState.ON_RESUME -> {
                            if (mPlayer?.isPause() == true) {
                                mPlayer?.resume()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
