/*
 * Records microphone audio as raw mono 16-bit PCM into a cache file, plays that file back, and
 * uploads it as a custom alarm sound. startRecord opens a file and streams AudioRecord reads into
 * it on a background coroutine until stopRecording cancels the job. stopRecording then stores the
 * duration, or discards the file if it is too short. startPlayRecord streams the same file into an
 * AudioTrack. Both playback and recording use audioSamplingRate, falling back to 8000 Hz, so they
 * match. uploadPCM sends whatever mAudioFile currently points to.
 */
package com.xc.sv360.devicesetting.messageandalarm

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.response.HsCustomAlarm
import com.hs.smart.bean.response.NVRCustomAudioAlarmUploadResult
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ToastUtils
import com.xc.sv360.devicesetting.BR
import com.xc.sv360.devicesetting.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

class HsCustomAlarmRecordViewModel : BaseViewModel() {

    var mRecordingJob : Job? = null
    var mFileName = ""
    private var mAudioFile : File? = null
    private var mStartRecordingTime = 0L
    /**
     * Bound to the UI; holds the last accepted recording length in seconds with one decimal, or 0
     * after clearCache.
     */
    var mRecordTime : Float = 0f
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.mRecordTime)
        }
    private var mAudioRecord: AudioRecord? = null
    private var mAudioTrack : AudioTrack? = null
    /**
     * Null or 0 means 8000 Hz for recording and playback.
     */
    var audioSamplingRate:Int?= null
    private var mUploadResult : NVRCustomAudioAlarmUploadResult? = null
    var mRecordingAudioAlarmIndex = 0
    /**
     * Set when playback begins and run on the main thread by stopPlayPCM.
     */
    private var mOnPlayStop : (() -> Unit)? = null
    private var mPlayJob : Job? = null

    /**
     * Deletes the current recording and resets all per-recording state, so a later upload or
     * playback finds no file.
     */
    fun clearCache(){
        mAudioFile?.let {
            if (it.exists()){
                LogUtils.d("删除缓存文件")
                it.delete()
            }
        }
        mRecordTime = 0f
        mUploadResult = null
        mStartRecordingTime = 0
        mFileName = ""
        mAudioFile = null
    }

    /**
     * 开始录制声音
     */
    fun startRecord(activity : Activity){
        // Any earlier recording is discarded before a new one starts.
        clearCache()
        mFileName = "${System.currentTimeMillis()}.pcm"
        val cacheDir = activity.externalCacheDir
        // Without an external cache directory mAudioFile stays null, and nothing is recorded.
        cacheDir?.let { cDir->
            mAudioFile = File(cDir.absolutePath+"/"+mFileName)
        }
        mAudioFile?.let { file ->
            val sampleRate = if (audioSamplingRate?:0 == 0) 8000 else audioSamplingRate!!
            // The minimum buffer size is used both for AudioRecord and for each read chunk.
            val bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            val audioData = ByteArray(bufferSizeInBytes)
            // Without the RECORD_AUDIO permission, the file name is set but no recorder or job is
            // created.
            if (ContextCompat.checkSelfPermission(BaseApplication.getInstance(), android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                mAudioRecord = AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    sampleRate,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    bufferSizeInBytes
                )
                mAudioRecord?.let {
                    mRecordingJob = launchBackground {
                        val fileOutputStream = FileOutputStream(mAudioFile!!)
                        fileOutputStream.use { outStream ->
                            it.startRecording()
                            mStartRecordingTime = System.currentTimeMillis()
                            LogUtils.d("开始录制：${mStartRecordingTime} ${file.absolutePath}")
                            // Reads block until data arrives; the loop ends only when
                            // stopRecording cancels the job.
                            while (isActive) {
                                val bytesRead = it.read(audioData, 0, audioData.size)
                                if (bytesRead > 0) {
                                    outStream.write(audioData, 0, bytesRead)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 关闭录制的声音
     */
    fun stopRecording(context : Context?){
        //关闭录制声音
        if (mRecordingJob != null){
            mAudioRecord?.stop()
            mAudioRecord?.release()
            mAudioRecord = null
            // Integer division to tenths, then to seconds: 2345 ms gives 23, then 2.3f.
            val recordTime = (System.currentTimeMillis() - mStartRecordingTime)/100/10f
            LogUtils.d("停止录制，时长：$recordTime 秒 文件长度：${(mAudioFile?.length()?:0L)/1024}")
            //录制时长不超过1s，提示过短并清除缓存
            if (recordTime <= 1) {
                ToastUtils.showToast(BaseApplication.getInstance(), context?.getString(R.string.hs_RecordTooShort)?:"", Toast.LENGTH_SHORT)
                clearCache()
            } else {
                mRecordTime = recordTime
            }
            mRecordingJob?.cancel()
        }
        // Also cleared when no recording was running, so repeated calls do nothing.
        mRecordingJob = null
    }

    /**
     * 播放声音
     */
    fun startPlayRecord(onPlayStart : () -> Unit,onPlayStop: () -> Unit){
        //播放录音
        stopPlayPCM()
        // Without a recorded file, no playback starts and neither callback runs.
        mAudioFile?.let { file ->
            LogUtils.d("开始播放${file.absolutePath},文件大小:${file.length()}")
            val sampleRate = if (audioSamplingRate?:0 == 0) 8000 else audioSamplingRate!!
            val bufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
            // The stream mode lets the file be fed in chunks of the minimum track buffer size.
            mAudioTrack = AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM)
            mPlayJob = launchBackground {
                mAudioTrack?.let {audioTrack->
                    runOnMainThread { onPlayStart.invoke() }
                    // Stored only once playback begins, so stopPlayPCM reports a stop for this
                    // playback.
                    mOnPlayStop = onPlayStop
                    audioTrack.play()
                    file.inputStream().use { fileInputStream ->
                        val buffer = ByteArray(bufferSize)
                        while (isActive) {
                            val read = fileInputStream.read(buffer)
                            if (read > 0) {
                                audioTrack.write(buffer, 0, read)
                            } else {
                                // At end of file the job cancels itself, which ends the loop after
                                // the current pass.
                                cancel()
                            }
                        }
                        // Shares the monitor of the synchronized stopPlayPCM. The identity check
                        // keeps a finished playback from stopping a newer track started meanwhile.
                        synchronized(this@HsCustomAlarmRecordViewModel) {
                            if (mAudioTrack === audioTrack) {
                                stopPlayPCM()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 停止播放
     */
    @Synchronized
    fun stopPlayPCM(){
        // Cancelling first ends the feeding loop before the track is stopped and released.
        mPlayJob?.cancel()
        mAudioTrack?.let {
            it.stop()
            it.release()
            // The stop callback runs only when a track was actually playing.
            if (mOnPlayStop != null){
                runOnMainThread { mOnPlayStop?.invoke() }
            }
        }
        mAudioTrack = null
        LogUtils.d("停止播放")
    }

    /**
     * 上传PCM
     */
    fun uploadPCM(name : String,deviceId : String,callback : (HsCustomAlarm?) -> Unit){
        // If there is no file, the method returns before the loading indicator shows, and the
        // callback is not invoked.
        launch {
            val file = mAudioFile
            file?: return@launch
            if (!file.exists()){
                return@launch
            }
            showLoading(false)
            LogUtils.d("上传PCM:${file.absolutePath}")
            // Sends the raw PCM with type 1 and the sample rate, defaulting to 8000, so the
            // receiver can interpret the samples.
            val result = LongSeHttp.uploadCustomAlarmFile(file,name,deviceId,1,audioSamplingRate?:8000).await()
            dismissLoading()
            // The callback gets null on any unsuccessful response.
            if (result.success()){
                callback.invoke(result.data)
            }else{
                callback.invoke(null)
            }
        }
    }

    /**
     * Playback and recording stop before the cache file is deleted. With a null context, a
     * too-short toast gets an empty string.
     */
    override fun onCleared() {
        stopPlayPCM()
        stopRecording(null)
        clearCache()
        super.onCleared()
    }
}
