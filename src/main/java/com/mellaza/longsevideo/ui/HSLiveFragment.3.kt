package com.mellaza.longsevideo.ui

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.media.AudioManager
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.fenlenia.lsplat.btv.player.BVZoomGLSurfaceView
import com.mellaza.longsevideo.R
import com.mellaza.longsevideo.databinding.FragmentHsLiveBinding
import com.mellaza.longsevideo.viewmodel.BaseLiveViewModel
import com.hs.smart.interfaces.HsActionCallback
import com.hs.smart.log.LogUtils
import com.hs.smart.util.JumpPermissionUtils
import com.hs.smart.util.PermissionUtil
import com.hs.smart.util.SPUtils
import com.hs.smart.view.HsLiveFunctionButton
import com.hs.smart.view.HsServiceGuideView
import com.hs.smart.view.RockerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Excerpt: this file shows part of the class HSLiveFragment. It covers the
// push-to-talk and intercom handling: touch input on the speak buttons,
// starting and stopping the intercom, and the speaking animation.
// Members used here and declared elsewhere in the class:
//   fun onVoiceBtnClick()
//   private fun releaseAudioFocus()
//   private fun offLineTip()
class HSLiveFragment:HsBaseDeviceMediaFragment<BaseLiveViewModel,FragmentHsLiveBinding>(),
    AudioManager.OnAudioFocusChangeListener,
    HsActionCallback, RockerView.ActionCallback,
    HsServiceGuideView.GuideClickListener,
    HsLiveFunctionButton.AlarmActionListener,
    BVZoomGLSurfaceView.PtzListener {

    /**
     * 点击开启/关闭手机对讲
     */
    private fun startIntercom() {
        // Offline devices get a tip before any microphone permission is requested.
        if (!deviceOnLine) {
            offLineTip()
            return
        }

        checkPermissions(arrayOf(Manifest.permission.RECORD_AUDIO)) { permissionsGranted ->
            if (!permissionsGranted) {
                showDialog(
                    resources.getString(R.string.hs_Intercom_no_microphone_permission), resources.getString(
                        R.string.hs_permission_denied_alert),
                    resources.getString(R.string.hs_common_cancel),
                    resources.getString(R.string.hs_go_to_settings)
                ) { _: DialogInterface?, _: Int ->
                    JumpPermissionUtils.GoToSetting(requireActivity())
                }
                return@checkPermissions
            }
            // Without a player, or while it is not playing, the call does nothing.
            val mainPlayer = mMainPlayer ?: return@checkPermissions
            if (!mainPlayer.isPlaying()) {
                return@checkPermissions
            }
            // 开启对讲
            if (!mainPlayer.isTalking()) {
                stopPauseTask()
                val hasAudioPermission = PermissionUtil.requestAudioPermission(requireActivity())
                if (hasAudioPermission) {
                    mViewBinding?.intercomStartStatusView?.isVisible = true//显示提示
                    // A sampling rate of 0 falls back to 8000 Hz, and any other value is passed as
                    // is.
                    mainPlayer.startIntercom(mViewModel.intercomMode,if(mViewModel.audioSamplingRate==0){8000}else{mViewModel.audioSamplingRate} ?: 8000)
                    mainPlayer.mute(false)
                    mActViewModel.setAudioEnable(true)
                }
            } else {
                // A second call while talking turns the intercom off, so this method toggles.
                startPauseTask()
                mViewBinding?.intercomStartStatusView?.isVisible = false
                mainPlayer.stopIntercom()
                // After the intercom stops, restore the saved live-audio setting, which defaults
                // to muted when never saved.
                val audioEnable = SPUtils.getInstance(requireContext()).getBoolean("LIVE_AUDIO_ENABLE", false)
                mainPlayer.mute(!audioEnable)
                mActViewModel.setAudioEnable(audioEnable)
            }
        }
    }


    private var mSpeakBtnTouchTime:Long = 0
    private var mPressingSpeakBtn = false
    var startSpeakJob:Job?=null
    var isTalking=false
    private fun initSpeakAction() {
     mViewBinding?.ivSpeakOpt?.setOnTouchListener { v, event ->
         onTalkingBtnTouch(event)
     }
        mViewBinding?.liveFunctionButton?.setOnSpeakTouchListener { v, event ->
            onTalkingBtnTouch(event)
        }
    }
    private fun onTalkingBtnTouch(event: MotionEvent):Boolean{
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mPressingSpeakBtn = true
                if (deviceOnLine) {
                    val d = System.currentTimeMillis() - mSpeakBtnTouchTime
                    // Ignore presses within 500 ms of the last start or release, since
                    // mSpeakBtnTouchTime is stamped by both.
                    if (d >= 500) {
                        if (ActivityCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.RECORD_AUDIO
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            startSpeak()
                            stopPauseTask()
                        } else {
                            // Permission is only requested on this press; talking starts on a
                            // later press once it is granted.
                            checkPermissions(arrayOf(Manifest.permission.RECORD_AUDIO)) { permissionsGranted ->
                                if (!permissionsGranted) {
                                    showDialog(
                                        resources.getString(R.string.hs_Intercom_no_microphone_permission), resources.getString(
                                            R.string.hs_permission_denied_alert),
                                        resources.getString(R.string.hs_common_cancel),
                                        resources.getString(R.string.hs_go_to_settings)
                                    ) { _: DialogInterface?, _: Int ->
                                        JumpPermissionUtils.GoToSetting(requireActivity())
                                    }
                                }
                            }
                        }
                    }
                } else {
                    offLineTip()
                }
            }
            // CANCEL counts as a release, so a gesture taken over by a parent view still ends the
            // intercom.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mPressingSpeakBtn = false
                if (deviceOnLine) {
                    mSpeakBtnTouchTime = System.currentTimeMillis()
                    stopSpeak()
                    startPauseTask()
                }
            }
        }
        // Consume every event, including ACTION_DOWN, so the matching UP or CANCEL is delivered
        // here and talking always stops.
        return true
    }
    private fun stopSpeak(){
        LogUtils.d("stopSpeak()")

        releaseAudioFocus()
        startSpeakJob?.cancel()
        stopSpeakingAnimation()
        // Stop the player intercom only when the view model marks a session as talking; the flag
        // is cleared either way.
        if(mViewModel.talking){
            onVoiceBtnClick()
            mMainPlayer?.stopIntercom()
        }else{
            LogUtils.d("未在对讲")
        }
        mViewModel.talking=false
        mViewBinding?.liveFunctionButton?.setSpeakState(mViewModel.talking)
        mHideOptViewCountDownTime=5
    }
    /**
     * 开启对讲
     */
    private fun startSpeak(){

        mSpeakBtnTouchTime = System.currentTimeMillis()
        val job = launch {
            delay(500)
            LogUtils.d("startSpeak()2 isActive:${startSpeakJob?.isActive} isCancelled:${startSpeakJob?.isCancelled} isCompleted:${startSpeakJob?.isCompleted}")

            // Start the intercom only if this job is still live after the 500 ms delay.
            // stopSpeak() cancels startSpeakJob, so a press released within half a second never
            // opens the intercom.
            if(startSpeakJob?.isActive != true||startSpeakJob?.isCancelled == true||startSpeakJob?.isCompleted == true) {
            LogUtils.d("对讲协程已取消")
            } else{
                LogUtils.d("对讲协程未取消")
                mViewBinding?.run {
                    if (mSpeakBtnTouchTime > 0) {
                        intercomStartStatusView.isVisible = true
                        val layoutParams = intercomStartStatusView.layoutParams
                        if (layoutParams is ConstraintLayout.LayoutParams) {
                            if (mViewModel.fullScreen) {
                                layoutParams.topToBottom = R.id.tvDeviceName
                            } else {
                                layoutParams.topToBottom = R.id.opt_container
                            }
                        }
                        // Integer.MIN_VALUE parks the hide countdown while talking; stopSpeak()
                        // resets it to 5.
                        mHideOptViewCountDownTime = Integer.MIN_VALUE

                        // Mute live audio while holding to talk; releasing does not unmute it
                        // here.
                        mMainPlayer?.mute(true)
                        mMainPlayer?.startIntercom(
                            mViewModel.intercomMode,
                            if (mViewModel.audioSamplingRate == 0) {
                                8000
                            } else {
                                mViewModel.audioSamplingRate
                            } ?: 8000
                        )
                    }
                }
            }
        }
        // Stored after launch; the coroutine reads startSpeakJob only after its delay, by which
        // time this assignment has run.
        startSpeakJob=job
    }
    private fun stopSpeakingAnimation() {
        // Launched on lifecycleScope so the view changes run on the main thread.
        lifecycleScope.launch {
            mViewBinding?.run {

                intercomAnimView.stopAnim()
                intercomStartStatusView.isVisible = false
                intercomAnimView.isVisible=false
            }
        }
    }

}
