package com.mellaza.longsevideo.ui

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.media.AudioManager
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.fenlenia.lsplat.btv.player.BVZoomGLSurfaceView
import com.mellaza.longsevideo.R
import com.mellaza.longsevideo.databinding.FragmentHsLiveBinding
import com.mellaza.longsevideo.viewmodel.BaseLiveViewModel
import com.hs.smart.interfaces.HsActionCallback
import com.hs.smart.iotplayers.enums.LongSePlayState
import com.hs.smart.iotplayers.player.interfaces.ILongSeLiveCallback
import com.hs.smart.log.LogUtils
import com.hs.smart.util.PermissionUtil
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.HsLiveFunctionButton
import com.hs.smart.view.HsServiceGuideView
import com.hs.smart.view.RockerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Live view for a device with a main and a sub player; only the main player's callbacks drive
 * voice, intercom, errors and offline display.
 */
class HSLiveFragment : HsBaseDeviceMediaFragment<BaseLiveViewModel, FragmentHsLiveBinding>(), AudioManager.OnAudioFocusChangeListener,
    HsActionCallback,
    RockerView.ActionCallback,
    HsServiceGuideView.GuideClickListener,
    HsLiveFunctionButton.AlarmActionListener,
    BVZoomGLSurfaceView.PtzListener {

    private var mPressingSpeakBtn = false
    private var isTalking = false
    private var mResetVoiceStatusJob: Job? = null
    /**
     * When non-null and no push-to-talk is active, main-player voice reports are overridden with
     * this value; null lets them through to audioEnable.
     */
    private var mLastVoiceStatus: Boolean? = null

    /**
     * If RECORD_AUDIO is already granted, the request is made directly. Otherwise a dialog
     * explains the need first, and only its confirm button requests it.
     */
    private fun audioPermission() {
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            PermissionUtil.requestAudioPermission(requireActivity())
        } else {
            val title = String.format(getString(R.string.hs_device_require_micro_title_android),getString(R.string.hs_app_name))
            val message = String.format(getString(R.string.hs_device_require_micro_desc_android),getString(R.string.hs_app_name))
            showDialog(
                title,
                message,
                getString(R.string.hs_common_cancel),
                getString(R.string.hs_common_confirm),
                true,
                true,
                false,
                true,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                    }
                },
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        PermissionUtil.requestAudioPermission(requireActivity())
                    }
                })
        }
    }


    private fun resizeRockView() {
        val device = mViewModel.mDevice
        mViewBinding?.run {
            LogUtils.d("resizeRockView ")
            val displayMetrics = requireActivity().resources.displayMetrics
            val widthScreen = displayMetrics.widthPixels
            val heightScreen = displayMetrics.heightPixels
            val density = requireActivity().resources.displayMetrics.density
            val toolbar = 25 * density
            val title = 50 * density
            val bottom = 35 * density
            // 按屏幕宽度以 16:9 计算所有镜头画面的总高度
            val h = widthScreen * 9 / 16 * device.lensSize
            // Example at density 3 with height 2400 and h = 1214: 2400 - 75 - 150 - 1214 - 105 =
            // 856 px, above the 150dp minimum of 450 px.
            val viewHeight = heightScreen - toolbar - title - h - bottom
            LogUtils.d("$viewHeight = $heightScreen - $toolbar - $title - $h - $bottom ")

            //PTZView小于 150dp的时候，需要重置
            val min = 150 * density
            if (viewHeight.compareTo(min) < 0) {
                LogUtils.d("重置PTZView 大小")
            }
        }
    }

    override fun onVoiceBtnClick() {
        // A user toggle clears the remembered status, so the next reported status is stored in
        // audioEnable instead of being overwritten.
        mLastVoiceStatus = null
        super.onVoiceBtnClick()
    }

    /**
     * 初始化播放监听
     */
    private fun initPlayerListener() {
        mSubPlayer?.setLongSeLiveCallback(object : ILongSeLiveCallback {

            override fun onError(playError: Int, ctrlError: Int) {

            }

            override fun onPlayStateChange(playState: LongSePlayState) {
                if (playState == LongSePlayState.ON_READY && mViewModel.fullScreen) {
                    floatLayout?.resetPlayView()
                }
            }

            override fun onVoiceStatusChange(enable: Boolean) {

            }

            override fun onIntercomStart() {

            }

            override fun onIntercomClose() {

            }


        })

        mMainPlayer?.setLongSeLiveCallback(object : ILongSeLiveCallback {
            override fun onVoiceStatusChange(enable: Boolean) {
                LogUtils.d("onVoiceStatusChange enable: $enable")
                // A remembered status wins over the reported one. audioEnable is left unchanged
                // while it is being re-applied.
                mLastVoiceStatus?.let { lastVoiceStatus ->
                    if (!mViewModel.talking) {
                        LogUtils.d("reset voice status")
                        // Cancelling first keeps a single re-apply loop running when reports
                        // arrive in quick succession.
                        mResetVoiceStatusJob?.cancel()
                        mResetVoiceStatusJob = lifecycleScope.launch() {
                            // The status is set twice: wait 1 s after the first call (it = 0),
                            // then 2 s after the second (it = 1).
                            repeat(2) {
                                mMainPlayer?.setVoice(lastVoiceStatus)
                                delay(1000 * (it + 1).toLong())
                            }
                        }
                        return
                    } else {
                        LogUtils.d("device is talking, do nothing")
                    }
                }
                mActViewModel.audioEnable = enable
            }

            override fun onError(playError: Int, ctrlError: Int) {
                LogUtils.e("播放状态===main onError(errorCode: $playError, ctrlError:$ctrlError)")
                // ctrlError 424 is treated as intercom occupied. It shows the occupied layer and
                // toast instead of the play-error handling below.
                if (ctrlError == 424) {
                    isTalking = true
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (mViewBinding != null) {
                            mViewBinding?.layerControl?.layerIntercomOccupied?.visibility =
                                View.VISIBLE
                            mViewBinding?.layerControl?.clWave?.visibility = View.GONE
                        }
                    }
                    lifecycleScope.launch(Dispatchers.IO) {
                        // After 5 s, speaking is stopped only if the occupied layer is still
                        // visible. The binding is checked again because the view may be gone by
                        // then.
                        delay(5 * 1000) //延迟5秒 播放即为对讲占用错误 已显示 需要停止对讲
                        withContext(Dispatchers.Main) {
                            if (mViewBinding != null) {
                                if (mViewBinding?.layerControl?.layerIntercomOccupied?.visibility == View.VISIBLE) {
                                    stopSpeak()
                                    isTalking = false
                                    mViewBinding?.layerControl?.layerIntercomOccupied?.visibility =
                                        View.GONE
                                    mViewBinding?.layerControl?.clWave?.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    ToastUtils.showToast(
                        requireContext(),
                        getString(R.string.hs_intercom_occupied_tip),
                        Toast.LENGTH_SHORT
                    )
                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // These two codes close the screen with no message, while ACC_ERROR and
                        // TOKEN_FAILED show the expired toast first.
                        if (playError == Code.SDK_NULL || playError == Code.AZ_SIGN_FAILED) {
                            requireActivity().finish()
                        } else {
                            if (playError == Code.ACC_ERROR || playError == Code.TOKEN_FAILED) {
                                ToastUtils.showToast(
                                    requireContext(),
                                    getString(R.string.hs_common_expired),
                                    Toast.LENGTH_SHORT
                                )
                                requireActivity().finish()
                            } else if (playError == Code.NVR_OFFLINE) {
                                mViewBinding?.mainPlayView?.setStatus(LongSePlayState.OFFLINE)
                                centerText =
                                    getString(R.string.hs_device_offline_time) + ": " + mViewModel.mDevice.deviceOfflineTimeFormat
                            } else if (playError == Code.ERR_GET_VIDEO_PTS) {
                                centerText = getString(R.string.hs_hint_wait_video_ready)
                            } else {
                                // Any other code is shown both as the error text and as a toast.
                                playErrorText = getString(
                                    R.string.hs_live_play_error_code,
                                    "$playError"
                                )
                                ToastUtils.showToast(
                                    requireContext(),
                                    getString(
                                        R.string.hs_live_play_error_code,
                                        "$playError"
                                    ),
                                    Toast.LENGTH_SHORT
                                )
                            }
                        }
                    }
                }
            }

            override fun onPlayStateChange(playState: LongSePlayState) {
                mViewModel.playingStatus = playState == LongSePlayState.ON_READY
                if (mViewModel.playingStatus) {
                    lifecycleScope.launch {
                        initPlayingUi()
                    }
                    // A one-key call starts intercom as soon as playback is ready, and the pending
                    // audio start status is left untouched.
                    if (mActViewModel.mFromOneKeyCall) {
                        startIntercom()
                    } else {
                        mActViewModel.mAudioStartStatus?.let {
                            // Cleared before use so the initial mute state is applied only once;
                            // true means unmuted.
                            mActViewModel.mAudioStartStatus = null
                            mMainPlayer?.mute(!it)
                        }
                    }
                    // Four-lens devices keep their full-screen layout on ready.
                    if (mViewModel.fullScreen && mViewModel.mDevice.lensSize != 4) {
                        floatLayout?.resetPlayView()
                    }
                }
                if (playState == LongSePlayState.ON_READY) {
                    lifecycleScope.launch {
                        initPlayingUi()
                    }
                    // Zoom is reset to 1 on both ready and stop, so a new stream never inherits
                    // the previous scale.
                    mViewBinding?.mainPlayView?.setScale(1f)
                    mViewBinding?.subPlayView?.setScale(1f)
                    mPlayers.forEach { player ->
                        val playView = player?.realPlayer?.playView
                        setPlayViewScaleListener(playView, player?.lensIndex)
                    }
                    setPtzListener()
                } else if (playState == LongSePlayState.ON_STOP) {
                    mainPlayView?.setScale(1f)
                    subPlayView?.setScale(1f)
                    lifecycleScope.launch {
                        initStopUi()
                    }
                    // A stop while the device is offline shows the offline time instead of the
                    // stopped UI alone.
                    if (!deviceOnLine) {
                        mViewBinding?.run {
                            mainPlayView.setStatus(LongSePlayState.OFFLINE)
                            mViewModel.mDevice.let {
                                centerText =
                                    getString(R.string.hs_device_offline_time) + ": " + it.deviceOfflineTimeFormat
                            }
                        }
                    }
                }

            }

            override fun onIntercomStart() {
                LogUtils.d("onIntercomStart intercomMode:${mViewModel.intercomMode}")
                // Mode 1 or a one-key call is two-way intercom. Any other mode is push-to-talk and
                // sets talking instead.
                if (mViewModel.intercomMode == 1 || mActViewModel.mFromOneKeyCall) {
                    mViewModel.intercoming = true
                    mViewBinding?.liveFunctionButton?.setIntercomState(mViewModel.intercoming)
                } else {
                    mViewModel.talking = true
                    mViewBinding?.liveFunctionButton?.setSpeakState(mViewModel.talking)
                }
                mViewBinding?.run {
                    lifecycleScope.launch(Dispatchers.Main) {
                        resetComponentMarginByVoiceChange(this@run, true)
                    }
                    if (mViewModel.intercomMode == 0 && !mActViewModel.mFromOneKeyCall) {
                        // The speak button may be released before the start callback arrives. In
                        // that case speaking is stopped right away instead of animating.
                        if (!mPressingSpeakBtn) {
                            stopSpeak()
                        } else {
                            startSpeakingAnimation()
                        }
                    } else {
                        // Audio focus is taken only for intercom, not for push-to-talk.
                        requestAudioFocus()
                    }

                }
            }

            override fun onIntercomClose() {
                LogUtils.d("onIntercomClose")
                releaseAudioFocus()
                mViewModel.intercoming = false
                mViewBinding?.liveFunctionButton?.setIntercomState(mViewModel.intercoming)
                mViewModel.talking = false
                mViewBinding?.liveFunctionButton?.setSpeakState(mViewModel.talking)
                // Clearing the one-key flag keeps the next ON_READY from starting intercom again.
                mActViewModel.mFromOneKeyCall = false
                stopSpeakingAnimation()
            }

        })
    }


}
