package com.mellaza.longsevideo.ui

import android.content.pm.ActivityInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.fenlenia.lsplat.btv.player.BVZoomGLSurfaceView
import com.mellaza.longsevideo.R
import com.mellaza.longsevideo.adapter.HsPresetPointListAdapter
import com.mellaza.longsevideo.databinding.FragmentHsLiveBinding
import com.mellaza.longsevideo.viewmodel.BaseAVViewModel
import com.mellaza.longsevideo.viewmodel.BaseLiveViewModel
import com.hs.smart.bean.device.HsDeviceCapability
import com.hs.smart.bean.response.SetConfigResponse
import com.hs.smart.device.api.HsDeviceAction
import com.hs.smart.dialog.HsCallPresetDialog
import com.hs.smart.dialog.HsMoreSettingDialog
import com.hs.smart.interfaces.HsActionCallback
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.SPUtils
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.HsLiveFunctionButton
import com.hs.smart.view.HsServiceGuideView
import com.hs.smart.view.RockerView
import kotlinx.coroutines.Job

class HSLiveFragment :
    HsBaseDeviceMediaFragment<BaseLiveViewModel, FragmentHsLiveBinding>(),
    AudioManager.OnAudioFocusChangeListener, HsActionCallback, RockerView.ActionCallback,
    HsServiceGuideView.GuideClickListener, HsLiveFunctionButton.AlarmActionListener,
    BVZoomGLSurfaceView.PtzListener {
    /**
     * This starts at construction time, so intercom clicks in the first 1.5 s after the fragment
     * is created are ignored.
     */
    private var mIntercomClickTime: Long = System.currentTimeMillis()
    var isTalking: Boolean = false
    private var mPressingSpeakBtn = false
    private var mSpeakBtnTouchTime: Long = 0
    var mLastVoiceStatus: Boolean? = null
    var mPresetPointAdapter: HsPresetPointListAdapter? = null
    private var mDeviceConfigChange = true
    private var mShareViewModel: BaseAVViewModel? = null
    private var startSpeakJob: Job? = null
    private var mResetVoiceStatusJob: Job? = null
    private var currentPtzAction = 0
    private var mAudioFocusRequest: AudioFocusRequest? = null
    private var mMoreSettingDialog: HsMoreSettingDialog? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val deviceId = mActViewModel.mDeviceId
        if (deviceId != null) {
            // The channel is saved only with a non-null id. onCreate reads it back with getInt,
            // which gives 0 when it is absent.
            outState.putString("deviceId", deviceId)
            outState.putInt("deviceChannel", mActViewModel.mDeviceChannel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // This must run before the cache lookup below, because the lookup needs both the id
            // and the channel.
            mActViewModel.mDeviceId = savedInstanceState.getString("deviceId")
            mActViewModel.mDeviceChannel = savedInstanceState.getInt("deviceChannel")
        }
        //界面重新创建时，
        mActViewModel.mDeviceId?.let {
            // If the device is not in the cache, init is skipped and checkInitialization stops
            // onCreate early.
            HsDeviceCaches.getDeviceByIotIdChannel(it, mActViewModel.mDeviceChannel)?.let { device ->
                mViewModel.init(device)
                LogUtils.d("LiveFragment预览初始化设备成功:", device.deviceId)
            }
        }
        setHasOptionsMenu(true)

        // Without a device none of the view model setup below runs. initView checks the same
        // condition and returns before binding anything.
        if (!mViewModel.checkInitialization()) return
        mViewModel.isisBattery = mViewModel.mDevice.isBatteryDevice
        val capability: HsDeviceCapability? = mViewModel.mDevice.capability
        mViewModel.audioSamplingRate = capability?.audioSamplingRate
        mViewModel.mPlayType = 1
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        mViewModel.isRotationLocked = false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.live_menu, menu)
        // Shared devices and channel devices cannot be shared again, so the share entry is hidden.
        if (mViewModel.mDevice.isShare || mViewModel.mDevice.isChannel) {
            val item = menu.findItem(R.id.menu_share)
            item.isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_setting -> {
                ActivityJumpUtil.startChannelSetting(mViewModel.mDevice)
                // This marks the device config as possibly changed after the settings screen is
                // opened.
                mDeviceConfigChange = true
            }

            R.id.menu_share -> {
                val deviceId = mViewModel.mDevice.deviceId
                if (deviceId != null) {
                    ActivityJumpUtil.startDeviceShareActivity(
                        deviceId,
                        "share_method_normal",
                        mViewModel.mDevice.channel ?: -1
                    )
                }
            }
        }
        // Every item is reported as consumed, including ids not handled above.
        return true
    }

    override val layoutId = R.layout.fragment_hs_live

    override fun initView() {
        if (!mViewModel.checkInitialization()) return
        // This view model is scoped to the activity, so other fragments of the same activity see
        // the same instance.
        mShareViewModel = ViewModelProvider(requireActivity()).get<BaseAVViewModel>(BaseAVViewModel::class.java)
        mViewBinding?.let { viewBinding ->
            viewBinding.device = mActViewModel.mDevice
            mActViewModel.mAudioStartStatus =
                SPUtils.getInstance(requireContext()).getBoolean("LIVE_AUDIO_ENABLE", false)
            LogUtils.d("起始声音状态：${mActViewModel.mAudioStartStatus}")
            mViewModel.mSupportLensLink =
                mActViewModel.mDevice.supportLensLink()
            // These are fields of the base class. They must be assigned before super.initView runs
            // at the end of this method.
            floatLayout = viewBinding.floatLayout
            mainPlayView = viewBinding.mainPlayView
            mCenterTv = viewBinding.tvCenter
            mCenterBtn = viewBinding.ivCenter
            mProgressBar = viewBinding.progressBar
            mRetryBtn = viewBinding.btnText
            mPreviousLensBtn = viewBinding.previousLens
            mNextLensBtn = viewBinding.nextLens
            mKeepPlayButton = viewBinding.liveKeepButton
            mPauseTip = viewBinding.liveStopTip
            mStopLin = viewBinding.liveStopTipLin
            subPlayView = viewBinding.subPlayView
            subPlayViewContainer = viewBinding.subPlayViewContainer
            recordBtn = viewBinding.recordBtn
            snapShotBtn = viewBinding.snapShotBtn
            voiceBtn = viewBinding.voiceBtn
            fullScreenBtn = viewBinding.fullScreenBtn
            btnExpandPreview = viewBinding.btnExpandPreview
            llSnapshotTips = viewBinding.llSnapshotTips
            ivSnapshot = viewBinding.ivSnapshot
            tvSnapshotTips = viewBinding.tvSnapshotTips
            ivBackArrow = viewBinding.ivFullScreenBack
            mRecordTimeTv = viewBinding.tvRecordTime
            mRecordTimeCv = viewBinding.cvRecordTime
            viewBinding.viewModel = mViewModel
            viewBinding.commonViewModel = mActViewModel
            viewBinding.revolutionBtn.setOnClickListener{
                onRevolutionBtnClick()
            }
            // Ignore repeated clicks within 1.5 seconds
            viewBinding.ivIntercomOpt.setOnClickListener {
                // Both intercom buttons share mIntercomClickTime, so a click on either one blocks
                // the other for 1.5 s.
                if (System.currentTimeMillis() - mIntercomClickTime > 1500) {
                    mIntercomClickTime = System.currentTimeMillis()
                    if (isTalking) {
                        ToastUtils.showToast(
                            requireContext(),
                            getString(R.string.hs_intercom_occupied_tip),
                            Toast.LENGTH_SHORT
                        )
                    } else {
                        startIntercom()
                    }
                }
            }
            viewBinding.liveFunctionButton.setOnIntercomListener(View.OnClickListener {
                if (System.currentTimeMillis() - mIntercomClickTime > 1500) {
                    mIntercomClickTime = System.currentTimeMillis()
                    if (isTalking) {
                        ToastUtils.showToast(
                            requireContext(),
                            getString(R.string.hs_intercom_occupied_tip),
                            Toast.LENGTH_SHORT
                        )
                    } else {
                        startIntercom()
                    }
                }
            })


            viewBinding.previousLens.setOnClickListener {
                // The lens index moves first so that onSelectLens receives the new index.
                previousLens()
                onSelectLens(mMagnifyLensIndex)
            }
            viewBinding.nextLens.setOnClickListener {
                nextLens()
                onSelectLens(mMagnifyLensIndex)
            }

            initSpeakAction()

            viewBinding.btnPtz.setOnClickListener {
                // Showing or hiding the PTZ view restarts the countdown for hiding the controls at
                // 5.
                mHideOptViewCountDownTime = 5
                mViewModel.showPtzActionView = !mViewModel.showPtzActionView
            }
            viewBinding.btnPtzLeft.setOnTouchListener { _, event ->
                LogUtils.d("Action:${event.action}")
                when (event.action) {
                    // Every event except UP and CANCEL sends the move again, including each
                    // ACTION_MOVE while the finger is held. Returning true keeps the whole gesture
                    // on this button so the stop is always received.
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        ptzCancelMove()
                    }

                    else -> {
                        ptzLeftMove()
                    }
                }
                true
            }
            viewBinding.btnPtzRight.setOnTouchListener { _, event ->
                LogUtils.d("Action:${event.action}")
                when (event.action) {
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        ptzCancelMove()
                    }

                    else -> {
                        ptzRightMove()
                    }
                }
                true
            }
            viewBinding.btnPtzUp.setOnTouchListener { _, event ->
                LogUtils.d("Action:${event.action}")
                when (event.action) {
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        ptzCancelMove()
                    }

                    else -> {
                        ptzUpMove()
                    }
                }
                true
            }
            viewBinding.btnPtzDown.setOnTouchListener { _, event ->
                LogUtils.d("Action:${event.action}")
                when (event.action) {
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        ptzCancelMove()
                    }

                    else -> {
                        ptzDownMove()
                    }
                }
                true
            }
            viewBinding.floatLayout.enableDrag(false)
            viewBinding.subPlayViewContainer.enableSide(false)
            viewBinding.subPlayViewContainer.enableDrag(true)
            viewBinding.subPlayViewContainer.setResetViewPositionWhenOnLayout(true)
            viewBinding.subPlayViewContainer.setOnDragComplete { completed, _ ->
                fullScreenBtn?.let { fullScreenBtn ->
                    fullScreenBtn.isSelected = !completed
                    restoreAllView()
                    if (completed) { //画中画没有打开
                        if (viewBinding.floatLayout.visibility == View.GONE) {
                            viewBinding.floatLayout.show()
                            // The animation is posted so it starts after the layout has been shown
                            // and laid out.
                            viewBinding.floatLayout.post { viewBinding.floatLayout.startLiveAnimate() }
                        }
                    }
                    subPlayView?.onFullScreenSwitch()
                }
            }


            val device = mViewModel.mDevice
            val json = GsonUtil.objToJson(device)
            LogUtils.d("预览Device = $json")
            when {
                device.isShare -> {
                    val sharePermission = device.share_permission
                    if (sharePermission != null) {
                        // Each right is granted when its digit appears anywhere in the string. For
                        // example, "2,5" enables playback and intercom but not PTZ. PTZ also needs
                        // the device to support it. When share_permission is null no setter runs,
                        // so every right keeps the view model's default.
                        mViewModel.setHasPlaybackPermission(sharePermission.contains("2")) // 回看
                        mViewModel.setHasNotificationPermission(sharePermission.contains("3")) // 消息推送
                        mViewModel.setHasIntercomPermission(sharePermission.contains("5")) // 对讲
                        mViewModel.setHasPtzPermission(sharePermission.contains("6") && device.supportPTZSupport()) // ptz云台
                    }
                }

                else -> {
                    // Devices that are not shared only get the PTZ right set here. The other
                    // rights stay at the view model's defaults.
                    mViewModel.setHasPtzPermission(device.supportPTZSupport())
                }
            }

            viewBinding.liveFunctionButton.setOnPtzButtonListener(View.OnClickListener{
                mViewModel.showPtzDialog = !mViewModel.showPtzDialog
            })


            viewBinding.ivClosePtz.setOnClickListener{
                mViewModel.showPtzDialog = !mViewModel.showPtzDialog
            }
            viewBinding.livePresetCall.setOnClickListener{
                callPresetPoint()
            }

            viewBinding.ivCloseWatch.setOnClickListener{
                // Leaving watch mode starts the pause task again.
                mActViewModel.mKeepWatchMode = false
                startPauseTask()
            }


            viewBinding.liveFunctionButton.setOnWatchButtonListener(View.OnClickListener{
                // An offline device only gets a tip. Otherwise the pause task is stopped so it
                // cannot run while the watch position is being set.
                if (!deviceOnLine) {
                    offLineTip()
                } else {
                    mActViewModel.mKeepWatchMode = true
                    stopPauseTask()
                    mViewModel.getWatchPosition()
                }
            })

            viewBinding.addWatchPosition.setOnClickListener {
                setWatchPosition(HsDeviceAction.WATCH_POSITION_ADD)
            }

            viewBinding.refreshWatchPosition.setOnClickListener {
                setWatchPosition(HsDeviceAction.WATCH_POSITION_UPDATA)
            }

            viewBinding.deleteWatchPosition.setOnClickListener {
                // Only the confirm button deletes. The cancel callback does nothing.
                showDialog("", getString(R.string.hs_delete_watch_tips),
                    getString(R.string.hs_common_cancel), getString(R.string.hs_common_delete),
                    cancelable = true, canceledOnTouchOutside = true, withHelp = false,
                    withCheckBox = true,
                    clickCallback = { _, _ ->
                    },
                    confirmCallback = { _, _ ->
                        mViewModel.deleteWatchPosition()
                    })
            }

            viewBinding.liveFunctionButton.setAlarmActionListener(this@HSLiveFragment)
            viewBinding.liveServiceCar.setGuideClickListener(this@HSLiveFragment)
            audioPermission()
            setMoreIconState()
        }
        mViewModel.mSetConfigMD.observe(this@HSLiveFragment) { result: SetConfigResponse? ->
            result?.also {
                if (!result.success) {
                    // On failure the dialog's auto tracking switch is set back to the state in the
                    // response.
                    mMoreSettingDialog?.setAutoTracking(result.onOff)
                    ToastUtils.showToast(requireContext(), result.msg, Toast.LENGTH_SHORT)
                }
                // The result is cleared after handling so it is not handled twice. The null it
                // posts is skipped by result?.also.
                mViewModel.mSetConfigMD.postValue(null)
            }
        }
        mViewModel.mPtzLowPowerMD.observe(this@HSLiveFragment) {
            it?.also {
                ToastUtils.showToast(
                    requireContext(),
                    getString(R.string.hs_ptz_low_power_tip),
                    Toast.LENGTH_SHORT
                )
                mViewModel.mPtzLowPowerMD.postValue(null)
            }
        }
        // This runs last, after every view field and observer above is set up.
        super.initView()
    }

    private fun callPresetPoint() {
        val callPresetDialog= HsCallPresetDialog()
        callPresetDialog.setOnSendListener{
            mViewModel.sendPreset(it)
        }
        callPresetDialog.show(childFragmentManager,"")
    }

}
