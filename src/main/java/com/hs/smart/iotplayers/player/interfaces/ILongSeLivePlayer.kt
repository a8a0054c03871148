/*
 * Contract for a live-view player. init binds a render view and a play type, and startLive,
 * stopLive, pause and resumePlayback then drive the stream. Recording, intercom, PTZ control,
 * resolution changes and snapshots work alongside the stream. Events go to the ILongSeLiveCallback
 * given to setLongSeLiveCallback. Recording results come back through IRecordingCallback together
 * with the lens, and snapshots come back through ISnapShotCallback or plain lambdas.
 */
package com.hs.smart.iotplayers.player.interfaces

import android.graphics.Bitmap
import android.view.View
import com.hs.smart.iotplayers.enums.ActionTypeEnum
import java.io.File

interface ILongSeLivePlayer {
    fun init(renderView: View?, playType: Int?)
    fun getByteRate(): String

    /**
     * isTalking and isRecording default to the mTalking and mRecording properties, so an
     * implementation only has to keep those flags current for the getters to report them.
     */
    fun isTalking(): Boolean = mTalking

    fun isPlaying(): Boolean
    fun pause()
    fun resumePlayback()
    fun isMute(): Boolean
    fun mute(mute: Boolean)
    fun getCapture(path: String)

    fun startLive()

    fun stopLive()

    fun isRecording(): Boolean = mRecording
    fun startRecording(
        recordingFilePath: String,
        lens: Int,
        callback: IRecordingCallback
    )

    fun stopRecording(callback: IRecordingCallback)
    fun stopIntercom()
    fun startIntercom(talkMode: Int, sampleRate: Int)
    fun isBuffering(): Boolean

    fun ptzActionControl(action: ActionTypeEnum)

    fun setLongSeLiveCallback(longSeLiveCallback: ILongSeLiveCallback?)
    /**
     * channel may be null. The result arrives through operationCallback as a success flag and the
     * ratio.
     */
    fun setResolution(
        iotId: String,
        channel: Int?,
        desResolutionRatio: String,
        operationCallback: (Boolean, String) -> Unit
    )

    fun startPlayBack(startPlaybackTime: Long)

    fun snapShot(
        saveFile: File?,
        snapShotCallback: ISnapShotCallback
    )

    fun snapShotSync(callback: (Bitmap) -> Unit)

    fun snapShotOriginalSync(callback: (String) -> Unit, lens: Int)

    fun getRenderView(): View?

    fun setRenderView(renderView: View?)

    fun release()

    /**
     * Property
     */
    var mRenderView: View?
    var mILongSeLiveCallback: ILongSeLiveCallback?
    var mRecording: Boolean
    var mTalking: Boolean

    var mRelease: Boolean
}
