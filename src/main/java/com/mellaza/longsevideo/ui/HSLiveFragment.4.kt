package com.mellaza.longsevideo.ui

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.fenlenia.lsplat.btv.player.BVZoomGLSurfaceView
import com.fenlenia.lsplat.btv.player.PlatformManager
import com.mellaza.longsevideo.R
import com.mellaza.longsevideo.databinding.FragmentHsLiveBinding
import com.mellaza.longsevideo.player.HsPlayerManager
import com.mellaza.longsevideo.viewmodel.BaseLiveViewModel
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.interfaces.HsActionCallback
import com.hs.smart.iotplayers.enums.LongSePlayState
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.HsLiveFunctionButton
import com.hs.smart.view.HsServiceGuideView
import com.hs.smart.view.RockerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HSLiveFragment : HsBaseDeviceMediaFragment<BaseLiveViewModel, FragmentHsLiveBinding>(),
    AudioManager.OnAudioFocusChangeListener, HsActionCallback, RockerView.ActionCallback,
    HsServiceGuideView.GuideClickListener, HsLiveFunctionButton.AlarmActionListener,
    BVZoomGLSurfaceView.PtzListener {

    private var mDeviceConfigChange: Boolean = true

    /**
     * Built once in requestAudioFocus and reused until releaseAudioFocus clears it, so the next
     * request after a pause builds a fresh one.
     */
    private var mAudioFocusRequest = null as AudioFocusRequest?

    private fun startSpeakingAnimation() {
        mViewModel.talking = true
        mViewBinding?.liveFunctionButton?.setSpeakState(mViewModel.talking)
        // The view changes run in lifecycleScope, so they are dropped if the fragment's lifecycle
        // is destroyed first.
        lifecycleScope.launch {
            mViewBinding?.apply {
                intercomStartStatusView.visibility = View.GONE
                val params = intercomAnimView.layoutParams
                // Fullscreen anchors the animation below the device name; otherwise it sits below
                // opt_container.
                if (params is ConstraintLayout.LayoutParams) {
                    if (mViewModel.fullScreen) {
                        params.topToBottom = R.id.tvDeviceName
                    } else {
                        params.topToBottom = R.id.opt_container
                    }
                }
                intercomAnimView.visibility = View.VISIBLE
                // The animation is tied to lifecycleScope, so it stops when that scope is
                // cancelled.
                intercomAnimView.startAnim(lifecycleScope)
            }
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> {
                LogUtils.d("\u5931\u53bb\u97f3\u9891\u7126\u70b9")
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
                LogUtils.d("\u83b7\u53d6\u97f3\u9891\u7126\u70b9")
            }
        }
    }

    private fun requestAudioFocus() {
        LogUtils.d("\u8bf7\u6c42\u97f3\u9891\u7126\u70b9")
        val audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The request asks for full gain for voice communication, accepts delayed gain and pauses
        // rather than ducks. This fragment receives the focus changes.
        if (mAudioFocusRequest == null) {
            val audioAttributes =
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
            mAudioFocusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(
                    audioAttributes
                ).setAcceptsDelayedFocusGain(true).setWillPauseWhenDucked(true)
                    .setOnAudioFocusChangeListener(this).build()
        }
        // Non-null here, because the branch above fills it when it is null.
        audioManager.requestAudioFocus(mAudioFocusRequest!!)
    }

    private fun releaseAudioFocus() {
        LogUtils.d("释放音频焦点")
        val request = mAudioFocusRequest
        if (request != null) {
            val audioManager =
                requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // The same request object must be passed to abandon focus. Nulling it afterwards makes
            // a second release do nothing.
            audioManager.abandonAudioFocusRequest(request)
            mAudioFocusRequest = null
        }
    }

    override fun resizeFloatLayout(targetView: View, widthRatio: Int, heightRatio: Int) {
        super.resizeFloatLayout(targetView, widthRatio, heightRatio)
        val screenWidth = ScreenUtil.getScreenWidth(requireContext())
        mViewBinding?.apply {
            val paramsControlContainer = floatPtzControlContainer.layoutParams
            // Integer division. With a 1080 px width and a 16:9 ratio the height is 1080 * 9 / 16
            // = 607. A widthRatio of 0 throws ArithmeticException.
            paramsControlContainer.height = (screenWidth * heightRatio) / widthRatio
            floatPtzControlContainer.layoutParams = paramsControlContainer
        }
    }


    override fun onPause() {
        super.onPause()
        releaseAudioFocus() // 释放音频焦点
        mActViewModel.mAudioStartStatus = mActViewModel.audioEnable
        // Intercom and speaking are stopped before the players, while mMainPlayer is still set.
        if (mViewModel.intercoming) {
            mMainPlayer?.stopIntercom()
        }
        if (mViewModel.talking && null != mMainPlayer) {
            stopSpeak()
        }
        stopRecording()
        mPlayers.forEach { player -> player?.stopLive() }
        HsPlayerManager.releaseLivePlayer()
        // Clearing both references makes onResume call initPlayer again.
        mMainPlayer = null
        mSubPlayer = null
    }

    override fun onResume() {
        super.onResume()
        if(mViewModel.mDevice.getLensSize()==4){
            onSelectLens(-1)
        }
        // 恢复意外被杀死的情况，设备设备列表 登录设备等缓存数据不存在 无法进行数据处理和视图加载
        val device = HsDeviceCaches.getDeviceByIotIdChannel(
            mActViewModel.mDeviceId, mActViewModel.mDeviceChannel
        )
        // Without the cached device nothing below can load, so the activity is closed and the rest
        // is skipped.
        if (device == null) {
            LogUtils.d("HSLiveFragment saveInstanceState  \u65e0\u6cd5\u52a0\u8f7d\u5230\u8bbe\u5907")
            requireActivity().finish()
            return
        }

        if (!mViewModel.checkInitialization()) {
            return
        }

        if (mDeviceConfigChange) {
            mViewModel.getDeviceConfig()
        }

        val iotId: String?
        val channel: Int?
        val hsDevice = mViewModel.mDevice
        // Polling starts only when no job is running, so repeated resumes do not start a second
        // one.
        if (!mViewModel.isJobActive()) {
            // A channel device is queried through its host's id plus its channel number. Any other
            // device uses its own id and a null channel.
            iotId =
                if (hsDevice.isChannel()) hsDevice.getMHostDeviceId() else hsDevice.getDeviceId()
            channel = if (hsDevice.isChannel()) hsDevice.getChannel() else null
            mViewModel.startGetDeviceInfoInterval(
                iotId,
                hsDevice.isChannel(),
                channel
            )
        }
        mViewBinding?.apply {
            ptzView.showZoomFocus(hsDevice.supportZoomFocs())
            ptzViewPort.showZoomFocus(hsDevice.supportZoomFocs())
            // Null counts as false for both fields. Service is on when cloud_replay is 1 or
            // can_use_cloud_storage is 0.
            mViewModel.mHasCloudService =
                (hsDevice.getCloud_replay() != null && hsDevice.getCloud_replay() == 1) ||
                        (hsDevice.getCan_use_cloud_storage() != null && hsDevice.getCan_use_cloud_storage() == 0)
            val childDev: HsDevice? = HsDeviceCaches.getDeviceByIotIdChannel(
                mActViewModel.mDeviceId, mActViewModel.mDeviceChannel
            )
            if (childDev != null) {
                LogUtils.d("ON_RESUME PlatformManager.getInstance().isLogin -> ${GsonUtil.objToJson(childDev)}")
                val deviceName = if (childDev.isChannel()) {
                    if (childDev.isShare()) {
                        "(" + getString(R.string.hs_common_share) + ")" + childDev.getChannelName()
                    } else {
                        childDev.getChannelName()
                    }
                } else if (childDev.isShare()) {
                    "(" + getString(R.string.hs_common_share) + ")" + childDev.getDeviceName()
                } else {
                    childDev.getDeviceName()
                }
                tvDeviceName.text = deviceName
            }

        }

        if (PlatformManager.getInstance().isLogin()) {
            LogUtils.d("ON_RESUME PlatformManager.getInstance().isLogin -> ${PlatformManager.getInstance().isLogin()}")
            // If either player is missing, initPlayer is called.
            if (mMainPlayer == null || mSubPlayer == null) {
                initPlayer()
            }

            // startLive runs 50 ms later, inside lifecycleScope, so it is cancelled if the
            // fragment is destroyed before then.
            lifecycleScope.launch {
                delay(50)

                startLive()
            }
        } else {
            // Playback is not started while the platform is logged out.
            LogUtils.e("\u5e73\u53f0\u672a\u767b\u5f55\uff0c\u7b49\u5f85\u91cd\u8fde\u7ed3\u679c")
        }
        setServiceCarState()
    }


    internal fun startLive() {
        val device = mViewModel.mDevice
        mViewModel.mShowFullScreenOptView = device.isOnLine()
        if (device.isOnLine()) {
            setDeviceOnLine(true)

            // With no main player and mNetMobile at -1, buffering is shown briefly and then
            // replaced by the network error after 1000 ms.
            if (mMainPlayer == null && HsDeviceCaches.mNetMobile == -1) {
                mViewBinding?.apply{
                    mainPlayView.setStatus(LongSePlayState.BUFFERING)
                }
                setCenterText("0%")
                mViewBinding?.mainPlayView?.postDelayed({
                    mViewBinding?.mainPlayView?.setStatus(LongSePlayState.NET_ERROR)
                    setCenterText(getString(R.string.hs_network_error_try))
                }, 1000)
            } else {
                mPlayers.forEach { player -> player?.startLive() }
            }
        } else {
            LogUtils.d("\u64ad\u653e\u72b6\u6001=====device offline")
            setDeviceOnLine(false)
            // The offline time is shown only when mNetMobile is 1. Any other value shows the
            // network error instead.
            if(HsDeviceCaches.mNetMobile == 1){
                mViewBinding?.apply {
                    mainPlayView.setStatus(LongSePlayState.OFFLINE)
                    setCenterText(
                        getString(R.string.hs_device_offline_time) + ": " + device.getDeviceOfflineTimeFormat()
                    )
                }
            }else{
                mViewBinding?.apply {
                    ToastUtils.showToast(
                        requireContext(),
                        getString(R.string.hs_network_error_try),
                        0
                    )
                    setCenterText(getString(R.string.hs_network_error_try))
                    mainPlayView.setStatus(LongSePlayState.NET_ERROR)

                }
            }
        }
        // These flags are refreshed on every call, whether the device is online or offline.
        mViewModel.binocularCamera = device.getLensSize() == 2
        mViewModel.supportZoomFocus = device.supportZoomFocs()
        mViewModel.mCanWatch = device.isBsdDevice()

    }

    override fun onPlayBtnClick() {
        super.onPlayBtnClick()
        // Retry goes through the same online and network checks as resume.
        startLive()
        LogUtils.d("\u64ad\u653e\u72b6\u6001=====\u70b9\u51fb\u91cd\u8bd5\u6216\u8005\u64ad\u653e")
    }


}
