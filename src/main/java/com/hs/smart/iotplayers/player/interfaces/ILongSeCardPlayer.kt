/*
 * Contract for a player of recordings kept on a device's SD card. queryCardVideoList fetches
 * IVideo entries for an iotId between two millisecond times and hands them to a callback.
 * startPlaySDCard plays a chosen span, starting at an initial seek position. State changes reach
 * the host as LongSePlayState values through a listener lambda.
 */
package com.hs.smart.iotplayers.player.interfaces

import android.app.Application
import android.view.View
import com.hs.smart.interfaces.IVideo
import com.hs.smart.iotplayers.enums.LongSePlayState
import java.io.File
import java.util.Date

/**
 * SdCard 播放接口
 */
interface ILongSeCardPlayer {
    fun isMute(): Boolean
    fun mute(mute: Boolean)
    fun pause()
    fun release()
    fun resume()
    fun isBuffering(): Boolean
    val currentPlayingPosition: Long
    val mVideoMap: HashMap<String, List<IVideo>>
    val mVideoDaysOfMonth: ArrayList<Date>
    fun setPlayerStateListener(listener: ((LongSePlayState) -> Unit)?)

    fun startCardVideoRecording(onRecordStart: (String) -> Unit)
    fun stopCardVideoRecording(onRecordStart: (String) -> Unit)
    fun seekTo(startTimeInMs: Long, seekToInMs: Long)

    fun init(application: Application, renderView: View?)
    fun setRenderView(renderView: View?)
    fun snapShot(
        saveFile: File?,
        snapShotCallback: ISnapShotCallback?
    )

    fun queryCardVideoList(
        iotId: String?,
        searchBeginTimeInMs: Long,
        searchEndTimeInMs: Long,
        querySize: Int,
        type: Int,
        callback: (List<IVideo>) -> Unit
    )

    fun startPlaySDCard(
        iotId: String?,
        startTimeInMs: Long,
        endTimeInMs: Long,
        seekToInMs: Long,
        recordType: Int
    )

    fun stopPlaySDCard()
    /**
     * isRecording and isPlaying default to reading mRecording and mPlaying, so an implementation
     * only has to keep those two flags current.
     */
    fun isRecording(): Boolean = mRecording
    fun isPlaying(): Boolean = mPlaying

    /**
     * Property
     */
    var mRenderView: View?
    var mRecording: Boolean
    var mOnPlayStateChange: (LongSePlayState) -> Unit
    var mPlaying: Boolean
}
