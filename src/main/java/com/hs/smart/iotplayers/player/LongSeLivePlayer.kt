/*
 * Wraps a live-video player for one LongSeDevice, creating the concrete player in init by
 * reflection and forwarding most calls to it. Before init and after release the wrapped player is
 * null, so calls fall back to defaults such as false, true for isMute, or an empty byte rate. The
 * wrapper keeps its own recording, talking and released flags and the live callback, so a callback
 * set before init is attached when init creates the player.
 */
package com.hs.smart.iotplayers.player

import android.graphics.Bitmap
import android.view.View
import com.hs.smart.bean.LongSeDevice
import com.hs.smart.iotplayers.enums.ActionTypeEnum
import com.hs.smart.iotplayers.player.interfaces.ILongSeLiveCallback
import com.hs.smart.iotplayers.player.interfaces.ILongSeLivePlayer
import com.hs.smart.iotplayers.player.interfaces.IRecordingCallback
import com.hs.smart.iotplayers.player.interfaces.ISnapShotCallback
import com.hs.smart.log.LogUtils
import java.io.File

class LongSeLivePlayer(mDeviceBean: LongSeDevice) : ILongSeLivePlayer {
    /**
     * Null before the first init and after release; every forwarding method reaches it through a
     * safe call.
     */
    private var mPlayer: ILongSeLivePlayer? = null
    var mDeviceBean: LongSeDevice = mDeviceBean
    override var mRenderView: View? = null
    override var mRelease = false
    override var mRecording = false

    init {
        mRenderView = mPlayer?.mRenderView
        mRelease = mPlayer?.mRelease ?: false
        mRecording = mPlayer?.mRecording ?: false
    }

    override var mTalking: Boolean
        get() = mPlayer?.mTalking ?: false
        set(value) {
            mPlayer?.mTalking = value
        }

    val realPlayer: ILongSeLivePlayer?
        get() = mPlayer
    override var renderView: View?
        get() {
            return mPlayer?.renderView
        }
        set(value) {
            mPlayer?.renderView = value
        }


    override fun init(renderView: View?, playType: Int?) {
        if (mPlayer == null) {
            LogUtils.d("创建BvLivePlayer for ${mDeviceBean.deviceNickName}")
            // The concrete player is instantiated by class name
            mPlayer = Class.forName("com.hs.smart.iotplayers.player.BvLivePlayer").let {
                it.getConstructor(
                    LongSeDevice::class.java
                ).newInstance(mDeviceBean)
            } as ILongSeLivePlayer
            // Attaches the callback stored by setLongSeLiveCallback, which may have been set
            // before the player existed.
            mPlayer?.setLongSeLiveCallback(mILongSeLiveCallback)
            // Clears the flag set by release, so setResolution is forwarded again.
            mRelease = false
        }
        // Runs on every call, so a repeated init reinitialises the existing player with the new
        // view and play type.
        mPlayer?.init(renderView, playType)
    }

    override fun startLive() {
        LogUtils.d("${mDeviceBean.deviceNickName}, player:${mPlayer?.hashCode()}, startLive()")
        mPlayer?.startLive()
    }

    override fun resumePlayback() = mPlayer?.resumePlayback() ?: Unit

    override fun startPlayBack(playbackTime: Long) = mPlayer?.startPlayBack(playbackTime) ?: Unit

    override fun stopLive() {
        // With no player both checks are false, so nothing is forwarded.
        if (isPlaying() || isBuffering()) {
            LogUtils.d("${mDeviceBean.deviceNickName} stopLive()")
            mPlayer?.stopLive()
        }
    }


    override fun pause() = mPlayer?.pause() ?: Unit
    override fun mute(mute: Boolean) {
        LogUtils.d("${mDeviceBean.deviceNickName} ${if (mute) "打开声音" else "关闭声音"}")
        mPlayer?.mute(mute)
    }

    /**
     * With no player this reports muted.
     */
    override fun isMute() = mPlayer?.isMute() ?: true
    override fun startRecording(recordingFilePath: String, callback: IRecordingCallback) {
        LogUtils.d("${mDeviceBean.deviceNickName} startRecording($recordingFilePath)")
        mPlayer?.startRecording(recordingFilePath, callback)
        // Set after forwarding, whether or not a player exists.
        mRecording = true
    }

    override fun stopRecording(callback: IRecordingCallback) {
        LogUtils.d("${mDeviceBean.deviceNickName} stopRecording()")
        mPlayer?.stopRecording(callback)
        mRecording = false
    }

    override fun getDatasource(): LongSeDevice = mDeviceBean

    override fun setDatasource(value: LongSeDevice) {
        mDeviceBean = value
        mPlayer?.setDatasource(value)
    }

    override fun snapShot(saveFile: File?, snapShotCallback: ISnapShotCallback) =
        mPlayer?.snapShot(saveFile, snapShotCallback) ?: Unit

    override fun snapShotSync(callback: (Bitmap?) -> Unit) =
        mPlayer?.snapShotSync(callback) ?: Unit

    override fun isPlaying(): Boolean = mPlayer?.isPlaying() ?: false
    override fun isBuffering(): Boolean = mPlayer?.isBuffering() ?: false
    override fun startIntercom() {
        LogUtils.d("${mDeviceBean.deviceNickName} startIntercom()")
        mPlayer?.startIntercom()
        // The setter forwards to the player and the getter reads back from it, so with no player
        // mTalking stays false.
        mTalking = true
    }

    override fun stopIntercom() {
        LogUtils.d("${mDeviceBean.deviceNickName} stopIntercom()")
        mPlayer?.stopIntercom()
        mTalking = false
    }

    override fun ptzActionControl(action: ActionTypeEnum) {
        mPlayer?.ptzActionControl(action)
    }

    override fun setResolution(
        iotId: String, desResolutionRatio: String,
        operationCallback: (Boolean, String) -> Unit
    ) {
        // After release the request is dropped and operationCallback is never invoked.
        if (mRelease) return
        mPlayer?.setResolution(iotId, desResolutionRatio, operationCallback)
    }

    override var mILongSeLiveCallback: ILongSeLiveCallback? = null

    override fun setLongSeLiveCallback(longSeLiveCallback: ILongSeLiveCallback?) {
        mILongSeLiveCallback = longSeLiveCallback
        mPlayer?.setLongSeLiveCallback(longSeLiveCallback)
    }

    override fun release() {
        mPlayer?.let {
            LogUtils.d("${mDeviceBean.deviceNickName} release")
            it.release()
        }
        // The next init then creates a new player instead of reusing the released one.
        mPlayer = null
        mRelease = true
    }

    override fun getByteRate(): String {
        return mPlayer?.getByteRate() ?: ""
    }
}
