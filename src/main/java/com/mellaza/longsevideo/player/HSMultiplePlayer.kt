/*
 * Shows a pager of camera player views, with one device per page in single mode or four per page
 * in a grid in multiple mode. setDataSource must run first: it fills a plain list and a padded,
 * reordered four-per-page list, points mDeviceList at one of them and installs the adapter. The
 * adapter binds each view to a cached player from HsPlayerManager and starts it. Page selection
 * and the start, resume and pause methods act on one block of four devices. Taps and page changes
 * share mSelectedDevice and the decoration's selected position, which keeps the highlight and the
 * page in step across mode switches.
 */
package com.mellaza.longsevideo.player

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.iotplayers.enums.LongSePlayState
import com.hs.smart.iotplayers.player.GridItemDecoration2
import com.hs.smart.iotplayers.player.HsLivePlayer
import com.hs.smart.iotplayers.view.BaseLongSePlayerView
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ScreenUtil
import com.hs.smart.view.viewpager.LongSeViewPager


const val DISPLAY_MODE_SINGLE = 1;
const val DISPLAY_MODE_MULTIPLE = 2;

class HSMultiplePlayer : LongSeViewPager {
    /**
     * Caps the height used for landscape cells, using integer division. A 1080x2400 screen gives
     * 2400/1080 = 2 > 1, so the height becomes 1080*16/9 = 1920, while a 1080x1920 screen gives 1
     * and is kept. mPhoneWidth is already set because property initializers run before a secondary
     * constructor's body.
     */
    constructor(context: Context) : super(context) {
        mPhoneHeight = ScreenUtil.getScreenHeight(context)
        if (mPhoneHeight / mPhoneWidth > 1) mPhoneHeight = mPhoneWidth * 16 / 9
        registerOnPageChangeCallback(object :
            OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                LogUtils.d("onPageSelected($position)")
                // Skipping this one call keeps a page change that follows a double-tap from
                // restarting the block's players.
                if (!mDispatchPageSelectedAction) {
                    mDispatchPageSelectedAction = true
                    return
                }
                mSelectedDevice = mDeviceList[position]
                mItemDecoration.setSelectedPos(position)
                recyclerView.postInvalidate()
                mPageSelected?.invoke(mDeviceList[position])
                // The page index always groups four positions, in either mode: position 5 gives
                // page 1, covering entries 4 to 7. mPlayType 1 means live and any other value
                // means playback.
                mCurrentPage = position / 4
                if (mPlayType == 1) {
                    startPageLive(mCurrentPage)
                } else {
                    startPagePlayback(mCurrentPage)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mPhoneHeight = ScreenUtil.getScreenHeight(context)
        if (mPhoneHeight / mPhoneWidth > 1) mPhoneHeight = mPhoneWidth * 16 / 9
        registerOnPageChangeCallback(object :
            OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                LogUtils.d("onPageSelected($position)")
                if (!mDispatchPageSelectedAction) {
                    mDispatchPageSelectedAction = true
                    return
                }
                mSelectedDevice = mDeviceList[position]
                mItemDecoration.setSelectedPos(position)
                recyclerView.postInvalidate()
                mPageSelected?.invoke(mDeviceList[position])
                mCurrentPage = position / 4
                if (mPlayType == 1) {
                    startPageLive(mCurrentPage)
                } else {
                    startPagePlayback(mCurrentPage)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mPhoneHeight = ScreenUtil.getScreenHeight(context)
        if (mPhoneHeight / mPhoneWidth > 1) mPhoneHeight = mPhoneWidth * 16 / 9
        registerOnPageChangeCallback(object :
            OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                LogUtils.d("onPageSelected($position)")
                if (!mDispatchPageSelectedAction) {
                    mDispatchPageSelectedAction = true
                    return
                }
                mSelectedDevice = mDeviceList[position]
                mItemDecoration.setSelectedPos(position)
                recyclerView.postInvalidate()
                mPageSelected?.invoke(mDeviceList[position])
                mCurrentPage = position / 4
                if (mPlayType == 1) {
                    startPageLive(mCurrentPage)
                } else {
                    startPagePlayback(mCurrentPage)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }

    val displayMode: Int
        get() = mDisplayMode

    /**
     * Index of the current four-device block, set from the selected position and used as the
     * default page for startPageLive, startPagePlayback and resumePagePlayback.
     */
    private var mCurrentPage = 0


    private var mItemDoubleClick: ((HsDevice) -> Unit)? = null
    private var mItemSingleClick: ((HsDevice) -> Unit)? = null

    fun setItemDoubleClick(doubleClick: (HsDevice) -> Unit) {
        mItemDoubleClick = doubleClick
    }

    fun setItemSingleClick(singleClick: (HsDevice) -> Unit) {
        mItemSingleClick = singleClick
    }

    /**
     * Starts live video for one block of four, skipping padding entries that have no device id.
     * The end index is clamped to the list size, so with 6 devices page 1 covers indices 4 and 5.
     */
    fun startPageLive(page: Int = mCurrentPage) {
        if (mDeviceList.isEmpty()) return
        LogUtils.d("startPage($page)")
        val start = page * 4
        val end = ((page + 1) * 4).let {
            return@let if (it < mDeviceList.size) it else mDeviceList.size
        }
        for (i in start until end) {
            val camera = mDeviceList[i]
            if (!camera.getDeviceId().isNullOrEmpty()) {
                val onlineVideoMonitor: HsLivePlayer? =
                    HsPlayerManager.getPlayer(camera, mPlayType)
                onlineVideoMonitor?.startLive()
            }
        }
    }

    /**
     * Walks the block the same way as startPageLive, but starts playback on each device's player
     * from the time returned by hsPlaybackStartTime.
     */
    fun startPagePlayback(page: Int = mCurrentPage) {
        if (mDeviceList.isEmpty()) return
        LogUtils.d("startPagePlayback($page)")
        val start = page * 4
        val end = ((page + 1) * 4).let {
            return@let if (it < mDeviceList.size) it else mDeviceList.size
        }
        for (i in start until end) {
            val camera = mDeviceList[i]
            if (!camera.getDeviceId().isNullOrEmpty()) {
                val startTime = camera.hsPlaybackStartTime()
                LogUtils.d("startPagePlayback($page: Int, $startTime: Long)")
                val offlineVideoMonitor: HsLivePlayer? =
                    HsPlayerManager.getPlayer(camera, mPlayType)
                offlineVideoMonitor?.startPlayBack(startTime)
            }
        }
    }


    /**
     * Resumes playback on the same block of up to four devices without passing a start time.
     */
    fun resumePagePlayback(page: Int = mCurrentPage) {
        LogUtils.d("startPagePlayback($page: Int)")
        if (mDeviceList.isEmpty()) return
        LogUtils.d("resumePagePlayback($page)")
        val start = page * 4
        val end = ((page + 1) * 4).let {
            return@let if (it < mDeviceList.size) it else mDeviceList.size
        }
        for (i in start until end) {
            val camera = mDeviceList[i]
            if (!camera.getDeviceId().isNullOrEmpty()) {
                val offlineVideoMonitor: HsLivePlayer? =
                    HsPlayerManager.getPlayer(camera, mPlayType)
                offlineVideoMonitor?.resumePlayback()
            }
        }
    }

    /**
     * Pauses each player in the block whose device has an id; page has no default here, so callers
     * must pass it.
     */
    fun pausePage(page: Int) {
        if (mDeviceList.isEmpty()) return
        LogUtils.d("pausePage($page)")
        val start = page * 4
        val end = ((page + 1) * 4).let {
            return@let if (it < mDeviceList.size) it else mDeviceList.size
        }
        for (i in start until end) {
            val camera = mDeviceList[i]
            if (!camera.getDeviceId().isNullOrEmpty()) {
                val offlineVideoMonitor: HsLivePlayer? =
                    HsPlayerManager.getPlayer(camera, mPlayType)
                offlineVideoMonitor?.pause()
            }
        }
    }

    /**
     * Called with the device at the newly selected page, after the highlight moves but before the
     * page's players are started.
     */
    private var mPageSelected: ((HsDevice) -> Unit)? = null
    fun setOnPageSelectListener(onPageSelectListener: (HsDevice) -> Unit) {
        mPageSelected = onPageSelectListener
    }

    /**
     * Play type passed to HsPlayerManager: 1 selects live players and any other value selects
     * playback players.
     */
    private var mPlayType = 1

    /**
     * Both lists get the same devices, but the multiple-mode list is then padded and reordered. A
     * device's index therefore differs between the two lists, so mode switches look the selection
     * up by equality.
     */
    private val mSingleDeviceList = mutableListOf<HsDevice>()
    private val mMultipleModeDeviceList = mutableListOf<HsDevice>()

    private var mDeviceList: MutableList<HsDevice> = mSingleDeviceList
    private var mAutoPlay = true
    private val mItemDecoration = GridItemDecoration2(1.0f)
    private var mPhoneWidth = ScreenUtil.getScreenWidth(context)
    private var mPhoneHeight = 0

    /**
     * Current display mode, 1 for single and 2 for grid; it is also passed to setSpanCount.
     */
    var mDisplayMode = 1
    private val mAdapter = PlayerAdapter()


    private var mSelectedDevice: HsDevice? = null

    /**
     * Loads a new device list and installs the adapter. The list must not be empty while nothing
     * is selected, because entry 0 then becomes the selection. An existing selection is kept and,
     * if found, sets the start position and highlight.
     */
    fun setDataSource(displayMode: Int, playType: Int, deviceList: List<HsDevice>) {
        LogUtils.d("==setDataSource:$displayMode,${deviceList.size}")
        mPlayType = playType
        mSingleDeviceList.clear()
        mMultipleModeDeviceList.clear()
        mSingleDeviceList.addAll(deviceList)
        mMultipleModeDeviceList.addAll(deviceList)

        // Pads the grid list to a multiple of four with empty devices. For example, 6 devices
        // leave remainder 2, so two blanks are added for 8 entries, and the adapter shows these as
        // stopped placeholders.
        val remainder = mMultipleModeDeviceList.size % 4
        if (remainder != 0) {
            for (i in remainder..3) mMultipleModeDeviceList.add(HsDevice())
        }
        //每页四个设备中，交换第二个与第三个的位置
        for (i in 1 until mMultipleModeDeviceList.size step 4) {
            // Because the length is now a multiple of four, i + 1 stays in range; on one page A,
            // B, C, D becomes A, C, B, D.
            val device = mMultipleModeDeviceList[i]
            mMultipleModeDeviceList[i] = mMultipleModeDeviceList[i + 1]
            mMultipleModeDeviceList[i + 1] = device
        }

        mDeviceList = if (displayMode == 1) mSingleDeviceList else mMultipleModeDeviceList
        if (mSelectedDevice == null) mSelectedDevice = mDeviceList[0]

        for (i in mDeviceList.indices) {
            if (mDeviceList[i] == mSelectedDevice) {
                mItemDecoration.setSelectedPos(i)
                this.setStartPosition(i)
                break
            }
        }
        this.run {
            addItemDecoration(mItemDecoration)
            adapter = mAdapter
            mDisplayMode = displayMode
            setSpanCount(displayMode)
        }
    }

    /**
     * Only records the selection, which takes effect on the next setDataSource or
     * switchDisplayMode call.
     */
    fun setSelect(longSeDevice: HsDevice) {
        mSelectedDevice = longSeDevice
    }

    /**
     * A double-tap sets this false so the next onPageSelected returns early, and that callback
     * sets it back to true.
     */
    private var mDispatchPageSelectedAction = true

    /**
     * Switches between single and grid mode without reloading data. It swaps mDeviceList, finds
     * the selected device by equality to place the pager, and installs a fresh PlayerAdapter so
     * every view is rebound at the new size.
     */
    fun switchDisplayMode(displayMode: Int) {
        mDisplayMode = displayMode
        LogUtils.d("Switch to ${if (displayMode == 1) " SINGLE MODE " else " MULTIPLE MODE"}")
        mDeviceList = if (mDisplayMode == 1) mSingleDeviceList else mMultipleModeDeviceList

        for (i in mDeviceList.indices) {
            if (mDeviceList[i] == mSelectedDevice) {
                mItemDecoration.setSelectedPos(i)
                // Grid mode starts at the first cell of the selected device's block: selected
                // index 6 gives 4 * (6 / 4) = 4.
                if (mDisplayMode == 1) {
                    //多窗到单屏，定位到指定页
                    setStartPosition(i)
                } else {
                    //单屏到多窗，定位到所在页的第一个位置
                    setStartPosition(4 * (i / 4))
                }
                break
            }
        }
        this.adapter = PlayerAdapter()
        mDisplayMode = displayMode
        setSpanCount(displayMode)
    }

    /**
     * Binds one BaseLongSePlayerView per mDeviceList entry, so the item count and contents follow
     * whichever list mDeviceList points at.
     */
    inner class PlayerAdapter : RecyclerView.Adapter<PlayerAdapter.PlayerViewHolder>() {
        private var mSelectedPosition = 0

        private val mDiffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return mDeviceList.size
            }

            override fun getNewListSize(): Int {
                return mDeviceList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return mDeviceList[oldItemPosition] == mDeviceList[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return mDeviceList[oldItemPosition] != mSelectedDevice || mDeviceList[oldItemPosition] != mSelectedDevice
            }
        }

        inner class PlayerViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val baseLongSePlayerView: BaseLongSePlayerView = itemView as BaseLongSePlayerView
        }

        override fun onViewRecycled(holder: PlayerViewHolder) {
            super.onViewRecycled(holder)
            LogUtils.d("回收:position:${holder.position} adapterPosition:${holder.adapterPosition} absoluteAdapterPosition:${holder.absoluteAdapterPosition} bindingAdapterPosition:${holder.bindingAdapterPosition} layoutPosition:${holder.layoutPosition} oldPosition:${holder.oldPosition}")
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PlayerViewHolder {
            val playView = BaseLongSePlayerView(context)
            playView.layoutParams = ViewGroup.LayoutParams(-1, -1)
            return PlayerViewHolder(playView)
        }


        override fun getItemCount(): Int {
            return mDeviceList.size
        }

        /**
         * Resizes the cell for the current mode and then picks one of three states. A device with
         * no id (grid padding) shows as stopped, and an offline device shows as offline. An online
         * device is attached to its cached player, gets tap handlers and is started if it is not
         * already playing.
         */
        override fun onBindViewHolder(
            holder: PlayerViewHolder,
            position: Int
        ) {
            LogUtils.d("==onBindViewHolder(${holder.baseLongSePlayerView.hashCode()}: PlayerViewHolder, ${holder.bindingAdapterPosition}: Int) ")
            mItemDecoration.setEnable(mDisplayMode == 2)
            val playView = holder.baseLongSePlayerView
            reSizePlayView(playView)
            val camera = mDeviceList[holder.bindingAdapterPosition]
            if (camera.getDeviceId().isNullOrEmpty()) {
                LogUtils.d("==Empty View")
                playView.setRealRenderView(null)
                playView.setStatus(LongSePlayState.ON_STOP)
            } else if (camera.isOnLine()) {
                // The third argument makes the manager create and cache a player when none exists
                // for this device and play type.
                val player = HsPlayerManager.getPlayer(camera, mPlayType, true)
                player?.setPlayViewContainer(playView)
                // Acts like a single tap but also clears mDispatchPageSelectedAction so the next
                // onPageSelected is skipped; unlike the single tap, it does not invalidate the
                // list.
                playView.setDoubleTap {
                    mDispatchPageSelectedAction = false
                    mSelectedPosition = holder.bindingAdapterPosition
                    mSelectedDevice = mDeviceList[mSelectedPosition]
                    mItemDecoration.setSelectedPos(mSelectedPosition)
                    mItemDoubleClick?.invoke(mDeviceList[mSelectedPosition])
                }
                playView.setSingleTap {
                    mSelectedPosition = holder.bindingAdapterPosition
                    mSelectedDevice = mDeviceList[mSelectedPosition]
                    mItemDecoration.setSelectedPos(mSelectedPosition)
                    mItemSingleClick?.invoke(mDeviceList[mSelectedPosition])
                    recyclerView.postInvalidate()
                }
                // A player that is already playing is left alone, so rebinding a recycled view
                // does not restart its stream. A stopped player resumes live or playback by its
                // own play type.
                if (player != null && mAutoPlay) {
                    if (!player.isPlaying()) {
                        //当前播放实例未在播放
                        if (player.mPlayType == 1) player.startLive()
                        else player.startPlayBack(player.getCurrentPlaybackTime())
                    }
                    // The recording timer follows the player's state on each bind, so a view
                    // rebound during a recording shows the elapsed time.
                    if (player.isRecording()) {
                        playView.startRecordingCountDown(player.getRecordedTimeInMs())
                    } else {
                        playView.stopRecordingCountDown()
                    }
                }
            } else {
                playView.setRealRenderView(null)
                playView.setStatus(LongSePlayState.OFFLINE)
            }
        }

        /**
         * An empty payload list means a full bind, which RecyclerView routes to the two-argument
         * overload. Non-empty payloads are only logged and leave the view as it is.
         */
        override fun onBindViewHolder(
            holder: PlayerViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                LogUtils.d("==onBindViewHolder(${holder.baseLongSePlayerView.hashCode()}: PlayerViewHolder, ${holder.bindingAdapterPosition}: Int) payloads:${payloads.size}")
            }
        }

        /**
         * Single mode keeps the full width. Grid mode uses half the screen width in portrait (1080
         * gives 540) or half of the capped mPhoneHeight in landscape. The Activity cast requires
         * the view to have an Activity context.
         */
        private fun reSizePlayView(playView: BaseLongSePlayerView) {
            val isLandscape =
                (context as Activity).requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            if (mDisplayMode == 1) {
                val playViewLp = playView.layoutParams
                playViewLp.width = -1
                playView.layoutParams = playViewLp
                playView.setBigWindow()
            } else {
                val params = playView.layoutParams
                params.width = if (isLandscape) mPhoneHeight / 2 else mPhoneWidth / 2
                LogUtils.d("reSizePlayView:${params.width}")
                playView.layoutParams = params
                playView.setSmallWindow()
            }
        }
    }
}
