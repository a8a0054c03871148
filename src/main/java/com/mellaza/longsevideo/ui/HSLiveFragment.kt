/*
 * Shows one device's live video and the controls around it. The device is found in HsDeviceCaches
 * by the id and channel held in mActViewModel. initPlayer builds the main and sub players and
 * attaches their callbacks; onResume starts them once the platform is logged in, and onPause stops
 * and releases them. The player callbacks report play state, errors, voice state and intercom
 * start or close, and write these into mViewModel and mActViewModel, whose LiveData the observers
 * in initViewModel turn into UI changes and navigation. Intercom, PTZ moves, preset points, watch
 * positions, stream choice and the service card share state through both view models and fields
 * such as currentPtzAction, mLastVoiceStatus and mPressingSpeakBtn.
 */
package com.mellaza.longsevideo.ui

import android.content.pm.ActivityInfo
import com.fenlenia.lsplat.hsplayer.Code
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
import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.hs.smart.iotplayers.enums.LongSePlayState
import com.hs.smart.iotplayers.player.interfaces.ILongSeLiveCallback
import com.hs.smart.util.PermissionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.hs.smart.util.JumpPermissionUtils
import android.content.Context
import android.media.AudioAttributes
import com.fenlenia.lsplat.btv.player.PlatformManager
import com.mellaza.longsevideo.player.HsPlayerManager
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.util.ScreenUtil
import android.content.res.Configuration
import androidx.navigation.fragment.findNavController
import com.hs.smart.bean.HsMenuItem
import com.hs.smart.interfaces.IHsMenuItem
import com.hs.smart.util.TimeUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.hs.smart.bean.HsPresetPoint
import com.hs.smart.interfaces.HttpApi
import com.xc.p2pVideo.NativeMediaPlayer
import android.text.TextUtils
import android.widget.Switch
import com.hs.smart.bean.HomeMenuDialogItem
import com.hs.smart.bean.param.EmptyParam
import com.hs.smart.device.api.HsDeviceRequest
import com.hs.smart.device.api.HsDeviceSettingCallback
import com.hs.smart.util.GlideUtil
import com.hs.smart.util.HsMediaTool
import com.hs.smart.view.HsPresetPointDialog
import java.io.File
import android.widget.ImageView
import com.hs.smart.bean.cloud.HsFreeCloudData
import com.hs.smart.dialog.HsFreeCloudDialogCallback
import com.hs.smart.dialog.HsGetServiceFreeDialogV3
import com.hs.smart.dialog.HsOneButtonTipDialog
import com.hs.smart.iotplayers.view.BaseLongSePlayerView

class HSLiveFragment :
    HsBaseDeviceMediaFragment<BaseLiveViewModel, FragmentHsLiveBinding>(),
    AudioManager.OnAudioFocusChangeListener, HsActionCallback, RockerView.ActionCallback,
    HsServiceGuideView.GuideClickListener, HsLiveFunctionButton.AlarmActionListener,
    BVZoomGLSurfaceView.PtzListener {
    /**
     * Starts at the moment the fragment is created, so an intercom click in the first 1500 ms is
     * ignored. After that, each accepted click blocks further clicks for the next 1500 ms.
     */
    private var mIntercomClickTime: Long = System.currentTimeMillis()
    /**
     * Set true when the main player reports ctrlError 424, and cleared by the 5-second check in
     * onError. While it is true, both intercom buttons show the occupied toast instead of starting
     * the intercom.
     */
    var isTalking: Boolean = false
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on either speak button.
     * onIntercomStart reads it to stop a push-to-talk session that opens only after the button was
     * released.
     */
    private var mPressingSpeakBtn = false
    /**
     * Set on each start in startSpeak and on each release. A new press within 500 ms of this time
     * is ignored. Because it starts at 0, the first press passes the check.
     */
    private var mSpeakBtnTouchTime: Long = 0
    /**
     * The main player's mute state, saved just before a resolution change. The next voice-status
     * report reapplies it and then clears it. null means no restore is pending.
     */
    var mLastVoiceStatus: Boolean? = null
    var mPresetPointAdapter: HsPresetPointListAdapter? = null
    /**
     * Starts true and is set true again when channel settings are opened from the menu. onResume
     * fetches the device config while it is true.
     */
    private var mDeviceConfigChange = true
    private var mShareViewModel: BaseAVViewModel? = null
    /**
     * The delayed start of push-to-talk. stopSpeak cancels it, so a press released within the 500
     * ms wait never sends an intercom command.
     */
    private var startSpeakJob: Job? = null
    /**
     * The coroutine that reapplies mLastVoiceStatus. It is cancelled before a new one is launched
     * and in onDestroy.
     */
    private var mResetVoiceStatusJob: Job? = null
    /**
     * The PTZ move in progress: 0 for none, or 1, 3, 5 or 7 as set by ptzUpMove, ptzDownMove,
     * ptzLeftMove and ptzRightMove. A move method does nothing when asked for the move already
     * running, and ptzCancelMove sends this value plus one.
     */
    private var currentPtzAction = 0
    /**
     * Built on the first requestAudioFocus and kept until releaseAudioFocus abandons it and sets
     * it back to null. A non-null value means focus has been requested and not yet given up.
     */
    private var mAudioFocusRequest: AudioFocusRequest? = null
    /**
     * Kept so the mSetConfigMD observer can turn the auto-tracking switch back when a config write
     * fails.
     */
    private var mMoreSettingDialog: HsMoreSettingDialog? = null

    /**
     * The device id and channel are saved only when an id is known. onCreate reads them back, so
     * the device can be found again when the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val deviceId = mActViewModel.mDeviceId
        if (deviceId != null) {
            outState.putString("deviceId", deviceId)
            outState.putInt("deviceChannel", mActViewModel.mDeviceChannel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // getInt gives 0 when the channel key is absent.
            mActViewModel.mDeviceId = savedInstanceState.getString("deviceId")
            mActViewModel.mDeviceChannel = savedInstanceState.getInt("deviceChannel")
        }
        //界面重新创建时，
        mActViewModel.mDeviceId?.let {
            // If the device is not in the cache, mViewModel stays uninitialised, and the
            // checkInitialization guard below ends onCreate early.
            HsDeviceCaches.getDeviceByIotIdChannel(it, mActViewModel.mDeviceChannel)?.let { device ->
                mViewModel.init(device)
                LogUtils.d("LiveFragment预览初始化设备成功:", device.getDeviceId())
            }
        }
        setHasOptionsMenu(true)

        // Everything after this reads mViewModel.mDevice, so nothing below runs without an
        // initialised view model. initView and onResume use the same guard.
        if (!mViewModel.checkInitialization()) return
        mViewModel.isisBattery = mViewModel.mDevice.isBatteryDevice()
        val capability: HsDeviceCapability? = mViewModel.mDevice.capability
        // audioSamplingRate may be null or 0 here. startIntercom and startSpeak use 8000 in both
        // cases.
        mViewModel.audioSamplingRate = capability?.audioSamplingRate
        mViewModel.mPlayType = 1
        // The orientation is locked, and isRotationLocked stays false until the main player
        // reports ON_READY.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        mViewModel.isRotationLocked = false
    }

    /**
     * The share entry is hidden for shared devices and for channel devices.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.live_menu, menu)
        if (mViewModel.mDevice.isShare() || mViewModel.mDevice.isChannel()) {
            val item = menu.findItem(R.id.menu_share)
            item.isVisible = false
        }
    }

    /**
     * Settings opens the channel settings and marks the config as changed, so onResume fetches it
     * again on return. Share needs a device id and passes -1 when the device has no channel. Every
     * item returns true, whether it was handled or not.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_setting -> {
                ActivityJumpUtil.startChannelSetting(mViewModel.mDevice)
                mDeviceConfigChange = true
            }

            R.id.menu_share -> {
                val deviceId = mViewModel.mDevice.getDeviceId()
                if (deviceId != null) {
                    ActivityJumpUtil.startDeviceShareActivity(
                        deviceId,
                        "share_method_normal",
                        mViewModel.mDevice.channel ?: -1
                    )
                }
            }
        }
        return true
    }

    override fun getLayoutId() = R.layout.fragment_hs_live

    /**
     * Runs only with an initialised view model. It hands the binding's views to the base-class
     * fields, wires every button and derives permissions from the device. It then registers two
     * observers and ends with super.initView.
     */
    override fun initView() {
        if (!mViewModel.checkInitialization()) return
        // Scoped to the activity, so other fragments of the same activity use the same instance.
        // initViewModel observes its network-change and pause-task LiveData.
        mShareViewModel = ViewModelProvider(requireActivity()).get<BaseAVViewModel>(BaseAVViewModel::class.java)
        mViewBinding?.let { viewBinding ->
            viewBinding.device = mActViewModel.mDevice
            // The stored "LIVE_AUDIO_ENABLE" preference (default false) becomes the start audio
            // state. onPlayStateChange applies it once, when the stream is ready.
            mActViewModel.mAudioStartStatus =
                SPUtils.getInstance(requireContext()).getBoolean("LIVE_AUDIO_ENABLE", false)
            LogUtils.d("起始声音状态：${mActViewModel.mAudioStartStatus}")
            mViewModel.mSupportLensLink =
                mActViewModel.mDevice.supportLensLink()
            // The base class works on these fields, so they must all be set before super.initView
            // runs at the end of this method.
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
            // The function-button intercom uses the same 1500 ms gate and the same
            // mIntercomClickTime, so a click on either button also blocks the other.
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


            // previousLens and nextLens change mMagnifyLensIndex in the base class. onSelectLens
            // then updates the selection and PTZ permission for the new lens.
            viewBinding.previousLens.setOnClickListener {
                previousLens()
                onSelectLens(mMagnifyLensIndex)
            }
            viewBinding.nextLens.setOnClickListener {
                nextLens()
                onSelectLens(mMagnifyLensIndex)
            }

            initSpeakAction()

            // Toggling the PTZ action view also sets the hide countdown back to 5.
            viewBinding.btnPtz.setOnClickListener {
                mHideOptViewCountDownTime = 5
                mViewModel.showPtzActionView = !mViewModel.showPtzActionView
            }
            // Every event except UP and CANCEL calls the move method, ACTION_MOVE included.
            // ptzLeftMove does nothing when it is already the current action, so a held finger
            // sends one start command and the release sends one stop. The other three direction
            // buttons work the same way.
            viewBinding.btnPtzLeft.setOnTouchListener { _, event ->
                LogUtils.d("Action:${event.action}")
                when (event.action) {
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
            // The main picture cannot be dragged. The small picture can be dragged but not docked
            // to a side, and its position is reset on each layout.
            viewBinding.floatLayout.enableDrag(false)
            viewBinding.subPlayViewContainer.enableSide(false)
            viewBinding.subPlayViewContainer.enableDrag(true)
            viewBinding.subPlayViewContainer.setResetViewPositionWhenOnLayout(true)
            // After a drag of the small picture, the full-screen button is selected when completed
            // is false and deselected when it is true, and restoreAllView brings back the
            // operation views. When completed is true and floatLayout is gone, floatLayout is
            // shown and its animation is started in a post, so it runs after layout.
            viewBinding.subPlayViewContainer.setOnDragComplete { completed, _ ->
                fullScreenBtn?.let { fullScreenBtn ->
                    fullScreenBtn.isSelected = !completed
                    restoreAllView()
                    if (completed) { //画中画没有打开
                        if (viewBinding.floatLayout.visibility == View.GONE) {
                            viewBinding.floatLayout.show()
                            viewBinding.floatLayout.post { viewBinding.floatLayout.startLiveAnimate() }
                        }
                    }
                    subPlayView?.showShrinkView(mViewModel.fullScreen)
                }
            }


            val device = mViewModel.mDevice
            val json = GsonUtil.objToJson(device)
            LogUtils.d("预览Device = $json")
            // For a shared device each right is a character in share_permission, and PTZ needs
            // both "6" and device PTZ support. When share_permission is null, the four flags keep
            // their view-model values. For the user's own device only the PTZ flag is set here,
            // from device support alone.
            when {
                device.isShare() -> {
                    val sharePermission = device.share_permission
                    if (sharePermission != null) {
                        mViewModel.hasPlaybackPermission = sharePermission.contains("2") // 回看
                        mViewModel.hasNotificationPermission = sharePermission.contains("3") // 消息推送
                        mViewModel.hasIntercomPermission = sharePermission.contains("5") // 对讲
                        mViewModel.hasPtzPermission = sharePermission.contains("6") && device.supportPTZSupport() // ptz云台
                    }
                }

                else -> {
                    mViewModel.hasPtzPermission = device.supportPTZSupport()
                }
            }

            // The PTZ button and ivClosePtz toggle the same showPtzDialog flag.
            viewBinding.liveFunctionButton.setOnPtzButtonListener(View.OnClickListener{
                mViewModel.showPtzDialog = !mViewModel.showPtzDialog
            })


            viewBinding.ivClosePtz.setOnClickListener{
                mViewModel.showPtzDialog = !mViewModel.showPtzDialog
            }
            viewBinding.livePresetCall.setOnClickListener{
                callPresetPoint()
            }

            // Closing the watch card leaves keep-watch mode and restarts the pause task. The watch
            // button below does the reverse and loads the watch position, but only while the
            // device is online.
            viewBinding.ivCloseWatch.setOnClickListener{
                mActViewModel.mKeepWatchMode = false
                startPauseTask()
            }


            viewBinding.liveFunctionButton.setOnWatchButtonListener(View.OnClickListener{
                if (!deviceOnLine) {
                    offLineTip()
                } else {
                    mActViewModel.mKeepWatchMode = true
                    stopPauseTask()
                    mViewModel.getWatchPosition()
                }
            })

            // Add and refresh both go through setWatchPosition, which snapshots the current frame;
            // they differ only in the action code passed on.
            viewBinding.addWatchPosition.setOnClickListener {
                setWatchPosition(HsDeviceAction.WATCH_POSITION_ADD)
            }

            viewBinding.refreshWatchPosition.setOnClickListener {
                setWatchPosition(HsDeviceAction.WATCH_POSITION_UPDATA)
            }

            // Deletion waits for the confirm dialog. Only its second button deletes; the first
            // does nothing.
            viewBinding.deleteWatchPosition.setOnClickListener {
                showDialog("", getString(R.string.hs_delete_watch_tips),
                    getString(R.string.hs_common_cancel), getString(R.string.hs_common_delete),
                    true, true, false, true,
                    { _, _ ->
                    },
                    { _, _ ->
                        mViewModel.deleteWatchPosition()
                    })
            }

            viewBinding.liveFunctionButton.setAlarmActionListener(this@HSLiveFragment)
            viewBinding.liveServiceCar.setGuideClickListener(this@HSLiveFragment)
            audioPermission()
            setMoreIconState()
        }
        // A failed config write puts the auto-tracking switch back to result.onOff and shows the
        // message. The value is then reset to null, which this observer skips, so each result is
        // handled once.
        mViewModel.mSetConfigMD.observe(this@HSLiveFragment) { result: SetConfigResponse? ->
            result?.also {
                if (!result.success) {
                    mMoreSettingDialog?.setAutoTracking(result.onOff)
                    ToastUtils.showToast(requireContext(), result.msg, Toast.LENGTH_SHORT)
                }
                mViewModel.mSetConfigMD.postValue(null)
            }
        }
        // Any non-null value shows the low-power PTZ tip and is then reset, so the tip appears
        // once per value.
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
        super.initView()
    }

    /**
     * After the small picture is dragged, the full-screen operation views come back and their
     * hide countdown starts again, as after a drag of the main picture.
     */
    private fun resetComponentMarginByVoiceChange(binding: FragmentHsLiveBinding, talking: Boolean) {
        // While talking, the intercom status views sit below the device name in full screen and
        // below the operation bar otherwise.
        if (!talking) return
        // Both intercom views get the new top anchor. Reassigning layoutParams makes the change
        // take effect, and views whose params are not ConstraintLayout ones are left unchanged.
        listOf(binding.intercomStartStatusView, binding.intercomAnimView).forEach { view ->
            (view.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                lp.topToBottom = if (mViewModel.fullScreen) R.id.tvDeviceName else R.id.opt_container
                view.layoutParams = lp
            }
        }
    }

    /**
     * As on resume: the players are made again and the stream starts 50 ms later.
     */
    private suspend fun restartLive() {
        // This class's initPlayer override also attaches the player callbacks again, so the new
        // players report to this fragment.
        initPlayer()
        delay(50)
        startLive()
    }

    /**
     * Only for an online device: the full-screen operation views are shown and their auto-hide
     * countdown starts again.
     */
    private fun restoreAllView() {
        if (deviceOnLine) {
            mViewModel.mShowFullScreenOptView = true
            startHideFullScreenOptViewCountdownJob()
        }
    }

    /**
     * The value entered in the dialog goes straight to sendPreset. The reply comes back through
     * mSendPresetMD, whose observer shows a toast.
     */
    private fun callPresetPoint() {
        val callPresetDialog= HsCallPresetDialog()
        callPresetDialog.setOnSendListener{
            mViewModel.sendPreset(it)
        }
        callPresetDialog.show(childFragmentManager,"")
    }


    /**
     * When RECORD_AUDIO is already granted, requestAudioPermission is called at once. Otherwise an
     * explanation dialog comes first: its confirm button makes the same call and its cancel button
     * does nothing.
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
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                    }
                },
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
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
            val h = widthScreen * 9 / 16 * device.getLensSize()
            val viewHeight = heightScreen - toolbar - title - h - bottom
            LogUtils.d("$viewHeight = $heightScreen - $toolbar - $title - $h - $bottom ")

            //PTZView小于 150dp的时候，需要重置
            val min = 150 * density
            if (viewHeight.compareTo(min) < 0) {
                LogUtils.d("重置PTZView 大小")
            }
        }
    }

    /**
     * A manual voice toggle drops any pending mute restore, so the next voice-status report is
     * stored as it is.
     */
    override fun onVoiceBtnClick() {
        mLastVoiceStatus = null
        super.onVoiceBtnClick()
    }

    /**
     * 初始化播放监听
     */
    private fun initPlayerListener() {
        // The sub player only reacts to ON_READY while in full screen, by resetting the float
        // layout's play view. Its other callbacks do nothing.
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
            // While a restore is pending and push-to-talk is not running, the report is not
            // stored. The saved state is applied again and the method returns. In every other case
            // the reported state goes into audioEnable.
            override fun onVoiceStatusChange(enable: Boolean) {
                LogUtils.d("onVoiceStatusChange enable: $enable")
                mLastVoiceStatus?.let { lastVoiceStatus ->
                    if (!mViewModel.talking) {
                        LogUtils.d("reset voice status")
                        mResetVoiceStatusJob?.cancel()
                        // Applied once: the reports its own calls cause go to audioEnable.
                        mLastVoiceStatus = null
                        mResetVoiceStatusJob = lifecycleScope.launch() {
                            // repeat(2) calls mute, waits 1000 ms, calls mute again, then waits
                            // 2000 ms. So the saved state is set at 0 ms and again at 1000 ms
                            // after the report.
                            repeat(2) {
                                mMainPlayer?.mute(lastVoiceStatus)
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
                // ctrlError 424 is handled as an occupied intercom. The occupied layer replaces
                // the wave, a toast is shown, and a check is scheduled for 5 s later. Any other
                // error is sorted by playError in the else branch.
                if (ctrlError == 424) {
                    isTalking = true
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (mViewBinding != null) {
                            mViewBinding?.layerControl?.layerIntercomOccupied?.visibility =
                                View.VISIBLE
                            mViewBinding?.layerControl?.clWave?.visibility = View.GONE
                        }
                    }
                    // The wait runs on IO and the view work switches back to Main. The visibility
                    // check skips the stop if the occupied layer was hidden in the meantime;
                    // otherwise speaking stops, isTalking is cleared and the wave returns.
                    lifecycleScope.launch(Dispatchers.IO) {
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
                        // SDK_NULL and AZ_SIGN_FAILED close the activity at once. ACC_ERROR and
                        // TOKEN_FAILED show the expired toast, then close it. NVR_OFFLINE shows
                        // offline status with the offline time, and ERR_GET_VIDEO_PTS shows a wait
                        // hint. Any other code is shown in the centre text and in a toast.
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
                                setCenterText(
                                    getString(R.string.hs_device_offline_time) + ": " + mViewModel.mDevice.getDeviceOfflineTimeFormat()
                                    )
                            } else if (playError == Code.ERR_GET_VIDEO_PTS) {
                                setCenterText(getString(R.string.hs_hint_wait_video_ready))
                            } else {
                                setCenterText(getString(
                                    R.string.hs_live_play_error_code,
                                    "$playError"
                                ))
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
                // playingStatus is true only for ON_READY. When ready, a one-key call starts the
                // intercom. Otherwise the start audio state in mAudioStartStatus is applied once
                // and cleared: true gives mute(false), false gives mute(true), and null changes
                // nothing.
                mViewModel.playingStatus = playState == LongSePlayState.ON_READY
                if (mViewModel.playingStatus) {
                    lifecycleScope.launch {
                        setPlayState(LongSePlayState.ON_READY)
                    }
                    // Once the stream plays, the full-screen button may turn the screen.
                    mViewModel.isRotationLocked = true
                    if (mActViewModel.mFromOneKeyCall) {
                        startIntercom()
                    } else {
                        mActViewModel.mAudioStartStatus?.let {
                            mActViewModel.mAudioStartStatus = null
                            mMainPlayer?.mute(!it)
                        }
                    }
                    // In full screen the float layout's play view is reset, except on four-lens
                    // devices.
                    if (mViewModel.fullScreen && mViewModel.mDevice.getLensSize() != 4) {
                        floatLayout?.resetPlayView()
                    }
                }
                if (playState == LongSePlayState.ON_READY) {
                    lifecycleScope.launch {
                        setPlayState(LongSePlayState.ON_READY)
                    }
                    // On each ready, both views return to zoom 1, and each player's real play view
                    // gets a scale listener and the PTZ gesture listener again.
                    mViewBinding?.mainPlayView?.setScale(1f)
                    mViewBinding?.subPlayView?.setScale(1f)
                    mPlayers.forEach { player ->
                        val playView = player?.getRealPlayer()?.playView
                        setPlayViewScaleListener(playView, player?.getLensIndex())
                    }
                    setPtzListener()
                } else if (playState == LongSePlayState.ON_STOP) {
                    mainPlayView?.setScale(1f)
                    subPlayView?.setScale(1f)
                    lifecycleScope.launch {
                        setPlayState(LongSePlayState.ON_STOP)
                    }
                    if (!deviceOnLine) {
                        mViewBinding?.run {
                            mainPlayView.setStatus(LongSePlayState.OFFLINE)
                            mViewModel.mDevice.let {
                                setCenterText(
                                    getString(R.string.hs_device_offline_time) + ": " + it.getDeviceOfflineTimeFormat()
                                    )
                            }
                        }
                    }
                }

            }

            // intercomMode 1, or a one-key call, opens a toggle session marked by intercoming. Any
            // other mode is push-to-talk, marked by talking, and updates the speak button instead
            // of the intercom button.
            override fun onIntercomStart() {
                LogUtils.d("onIntercomStart intercomMode:${mViewModel.intercomMode}")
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
                    // Push-to-talk that opens after the button was released is stopped at once, so
                    // a short press does not leave the microphone open. If the button is still
                    // held, the speaking animation starts. Toggle sessions request audio focus
                    // instead.
                    if (mViewModel.intercomMode == 0 && !mActViewModel.mFromOneKeyCall) {
                        if (!mPressingSpeakBtn) {
                            stopSpeak()
                        } else {
                            startSpeakingAnimation()
                        }
                    } else {
                        requestAudioFocus()
                    }

                }
            }

            // Clears both session flags, the one-key-call flag and the animation, and gives up
            // audio focus, whichever mode started the session.
            override fun onIntercomClose() {
                LogUtils.d("onIntercomClose")
                releaseAudioFocus()
                mViewModel.intercoming = false
                mViewBinding?.liveFunctionButton?.setIntercomState(mViewModel.intercoming)
                mViewModel.talking = false
                mViewBinding?.liveFunctionButton?.setSpeakState(mViewModel.talking)
                mActViewModel.mFromOneKeyCall = false
                stopSpeakingAnimation()
            }

        })
    }



    /**
     * 点击开启/关闭手机对讲
     */
    private fun startIntercom() {
        if (!deviceOnLine) {
            offLineTip()
            return
        }

        // Without RECORD_AUDIO, a dialog is shown that can open the system settings. Nothing more
        // happens unless the main player exists and is playing.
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
                    mainPlayer.startIntercom(mViewModel.intercomMode,if(mViewModel.audioSamplingRate==0){8000}else{mViewModel.audioSamplingRate} ?: 8000)
                    mainPlayer.mute(false)
                    mActViewModel.audioEnable = true
                }
            } else {
                // Already talking: the pause task restarts, the intercom stops, and the mute state
                // returns to the stored "LIVE_AUDIO_ENABLE" preference, which is also written to
                // audioEnable.
                startPauseTask()
                mViewBinding?.intercomStartStatusView?.isVisible = false
                mainPlayer.stopIntercom()
                val audioEnable = SPUtils.getInstance(requireContext()).getBoolean("LIVE_AUDIO_ENABLE", false)
                mainPlayer.mute(!audioEnable)
                mActViewModel.audioEnable = audioEnable
            }
        }
    }


    /**
     * Both speak buttons route to onTalkingBtnTouch, so they act as one push-to-talk control.
     */
    private fun initSpeakAction() {
     mViewBinding?.ivSpeakOpt?.setOnTouchListener { v, event ->
         onTalkingBtnTouch(event)
     }
        mViewBinding?.liveFunctionButton?.setOnSpeakTouchListener { v, event ->
            onTalkingBtnTouch(event)
        }
    }
    /**
     * On press, speaking starts only when the device is online and at least 500 ms have passed
     * since the last start or release; a press 300 ms after a release is ignored. Without the
     * microphone permission, the press only asks for it and does not start speaking. Release or
     * cancel stops speaking and restarts the pause task. The event is always consumed.
     */
    private fun onTalkingBtnTouch(event: MotionEvent):Boolean{
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mPressingSpeakBtn = true
                if (deviceOnLine) {
                    val sinceLastTouch = System.currentTimeMillis() - mSpeakBtnTouchTime
                    if (sinceLastTouch >= 500) {
                        if (ActivityCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.RECORD_AUDIO
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            startSpeak()
                            stopPauseTask()
                        } else {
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
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mPressingSpeakBtn = false
                if (deviceOnLine) {
                    mSpeakBtnTouchTime = System.currentTimeMillis()
                    stopSpeak()
                    startPauseTask()
                }
            }
        }
        return true
    }
    /**
     * Can be called with nothing running. It still releases focus, cancels a pending start, hides
     * the animation and resets talking and the hide countdown to 5. Only when push-to-talk is
     * running does it call onVoiceBtnClick, which also clears mLastVoiceStatus, and stop the
     * intercom.
     */
    private fun stopSpeak(){
        LogUtils.d("stopSpeak()")

        releaseAudioFocus()
        startSpeakJob?.cancel()
        stopSpeakingAnimation()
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

        // Setting the time here as well as on release means the 500 ms gate also counts from the
        // start of a press.
        mSpeakBtnTouchTime = System.currentTimeMillis()
        val job = launch {
            // The 500 ms wait lets stopSpeak cancel a quick tap before any intercom command is
            // sent.
            delay(500)
            LogUtils.d("startSpeak()2 isActive:${startSpeakJob?.isActive} isCancelled:${startSpeakJob?.isCancelled} isCompleted:${startSpeakJob?.isCompleted}")

            // By the time this runs, startSpeakJob holds this same job, since it is assigned right
            // after launch returns. So this reads the job's own state.
            if(startSpeakJob?.isActive != true||startSpeakJob?.isCancelled == true||startSpeakJob?.isCompleted == true) {
            LogUtils.d("对讲协程已取消")
            } else{
                LogUtils.d("对讲协程未取消")
                mViewBinding?.run {
                    // mSpeakBtnTouchTime was just set to the current time, so this branch is taken
                    // whenever the job gets here. It places the status view for the current screen
                    // mode, mutes the speaker and starts the intercom with the same 8000 fallback
                    // as startIntercom.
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
                        // Here the hide countdown gets Integer.MIN_VALUE, while PTZ moves use
                        // Integer.MAX_VALUE. stopSpeak sets it back to 5.
                        mHideOptViewCountDownTime = Integer.MIN_VALUE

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
        startSpeakJob=job
    }
    /**
     * The view changes run in a lifecycleScope coroutine and are skipped if the binding is gone by
     * then.
     */
    private fun stopSpeakingAnimation() {
        lifecycleScope.launch {
            mViewBinding?.run {

                intercomAnimView.stopAnim()
                intercomStartStatusView.isVisible = false
                intercomAnimView.isVisible=false
            }
        }
    }


    /**
     * Marks push-to-talk as talking before the coroutine runs. The coroutine then swaps the start
     * status view for the animation, placed under the device name in full screen and under the
     * operation bar otherwise.
     */
    private fun startSpeakingAnimation() {
        mViewModel.talking = true
        mViewBinding?.liveFunctionButton?.setSpeakState(mViewModel.talking)
        lifecycleScope.launch {
            mViewBinding?.apply {
                intercomStartStatusView.visibility = View.GONE
                val params = intercomAnimView.layoutParams
                if (params is ConstraintLayout.LayoutParams) {
                    if (mViewModel.fullScreen) {
                        params.topToBottom = R.id.tvDeviceName
                    } else {
                        params.topToBottom = R.id.opt_container
                    }
                }
                intercomAnimView.visibility = View.VISIBLE
                intercomAnimView.startAnim(lifecycleScope)
            }
        }
    }

    /**
     * Focus changes are only logged; playback and the intercom are not changed here.
     */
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

    /**
     * The request uses voice-communication attributes with speech content, accepts a delayed gain
     * and pauses when ducked. The result of requestAudioFocus is not checked.
     */
    private fun requestAudioFocus() {
        LogUtils.d("\u8bf7\u6c42\u97f3\u9891\u7126\u70b9")
        val audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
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
        audioManager.requestAudioFocus(mAudioFocusRequest!!)
    }

    /**
     * Does nothing when no request is held, so after the first call, further calls from stopSpeak,
     * onIntercomClose and onPause have no effect.
     */
    private fun releaseAudioFocus() {
        LogUtils.d("释放音频焦点")
        val request = mAudioFocusRequest
        if (request != null) {
            val audioManager =
                requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.abandonAudioFocusRequest(request)
            mAudioFocusRequest = null
        }
    }

    /**
     * Gives the PTZ control container the same aspect ratio as the play area, using integer maths:
     * height = screen width × heightRatio / widthRatio. For example, 1080 × 9 / 16 = 607.
     */
    override fun resizeFloatLayout(targetView: View?, widthRatio: Int, heightRatio: Int) {
        super.resizeFloatLayout(targetView, widthRatio, heightRatio)
        val screenWidth = ScreenUtil.getScreenWidth(requireContext())
        mViewBinding?.apply {
            val paramsControlContainer = floatPtzControlContainer.layoutParams
            paramsControlContainer.height = (screenWidth * heightRatio) / widthRatio
            floatPtzControlContainer.layoutParams = paramsControlContainer
        }
    }


    /**
     * The current audio state is saved in mAudioStartStatus for the next ON_READY. Intercom,
     * push-to-talk and recording end, every player stops, and the players are released. Both
     * references are cleared, so onResume builds new players.
     */
    override fun onPause() {
        super.onPause()
        releaseAudioFocus() // 释放音频焦点
        mActViewModel.mAudioStartStatus = mActViewModel.audioEnable
        if (mViewModel.intercoming) {
            mMainPlayer?.stopIntercom()
        }
        if (mViewModel.talking && null != mMainPlayer) {
            stopSpeak()
        }
        stopRecording()
        mPlayers.forEach { player -> player?.stopLive() }
        HsPlayerManager.releaseLivePlayer()
        mMainPlayer = null
        mSubPlayer = null
    }

    override fun onResume() {
        super.onResume()
        // On four-lens devices the lens selection is cleared with -1, which onSelectLens does not
        // keep as history.
        if(mViewModel.mDevice.getLensSize()==4){
            onSelectLens(-1)
        }
        // 恢复意外被杀死的情况，设备设备列表 登录设备等缓存数据不存在 无法进行数据处理和视图加载
        val device = HsDeviceCaches.getDeviceByIotIdChannel(
            mActViewModel.mDeviceId, mActViewModel.mDeviceChannel
        )
        // After the process was restarted, the cache may be empty. The activity then closes,
        // because nothing below can work without the device.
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
        // Device-info polling starts only when it is not already running. A channel device polls
        // with its host device id and its channel; any other device polls with its own id and no
        // channel.
        if (!mViewModel.isJobActive) {
            iotId =
                if (hsDevice.isChannel()) hsDevice.mHostDeviceId else hsDevice.getDeviceId()
            channel = if (hsDevice.isChannel()) hsDevice.channel else null
            mViewModel.startGetDeviceInfoInterval(
                iotId,
                hsDevice.isChannel(),
                channel
            )
        }
        mViewBinding?.apply {
            ptzView.showZoomFocus(hsDevice.supportZoomFocs())
            ptzViewPort.showZoomFocus(hsDevice.supportZoomFocs())
            // Cloud service counts as present when cloud_replay is 1 or can_use_cloud_storage is
            // 0.
            mViewModel.mHasCloudService =
                (hsDevice.cloud_replay != null && hsDevice.cloud_replay == 1) ||
                        (hsDevice.can_use_cloud_storage != null && hsDevice.can_use_cloud_storage == 0)
            val childDev: HsDevice? = HsDeviceCaches.getDeviceByIotIdChannel(
                mActViewModel.mDeviceId, mActViewModel.mDeviceChannel
            )
            if (childDev != null) {
                LogUtils.d("ON_RESUME PlatformManager.getInstance().isLogin -> ${GsonUtil.objToJson(childDev)}")
                // Channel devices show the channel name, and other devices the device name. Shared
                // ones get the share label in parentheses in front.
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

        // Players are built only when one of them is missing, then started 50 ms later. Without a
        // platform login nothing plays here; a later true on mLoginPlatformSuccessMD restarts the
        // live view.
        if (PlatformManager.getInstance().isLogin()) {
            LogUtils.d("ON_RESUME PlatformManager.getInstance().isLogin -> ${PlatformManager.getInstance().isLogin()}")
            if (mMainPlayer == null || mSubPlayer == null) {
                initPlayer()
            }

            lifecycleScope.launch {
                delay(50)

                startLive()
            }
        } else {
            LogUtils.e("\u5e73\u53f0\u672a\u767b\u5f55\uff0c\u7b49\u5f85\u91cd\u8fde\u7ed3\u679c")
        }
        setServiceCarState()
    }


    /**
     * Online: sets deviceOnLine, then starts every player. The exception is when there is no main
     * player and mNetMobile is -1: the view then shows buffering with "0%", and 1000 ms later a
     * network error. Offline: mNetMobile 1 shows offline status with the offline time; any other
     * value shows a network-error toast and status. The lens flags at the end are set in every
     * case.
     */
    internal fun startLive() {
        val device = mViewModel.mDevice
        mViewModel.mShowFullScreenOptView = device.isOnLine()
        if (device.isOnLine()) {
            deviceOnLine = true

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
            deviceOnLine = false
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
        // Two lenses set binocularCamera, and watch support follows isBsdDevice.
        mViewModel.binocularCamera = device.getLensSize() == 2
        mViewModel.supportZoomFocus = device.supportZoomFocs()
        mViewModel.mCanWatch = device.isBsdDevice()

    }

    override fun onPlayBtnClick() {
        super.onPlayBtnClick()
        startLive()
        LogUtils.d("\u64ad\u653e\u72b6\u6001=====\u70b9\u51fb\u91cd\u8bd5\u6216\u8005\u64ad\u653e")
    }



    /**
     * The menu lists the streams the capability has, in the order main, third, sub, so main and
     * sub alone give two items. In full screen the operation views hide, the back arrow reappears
     * 100 ms later, and a side menu is used; otherwise a bottom menu is used.
     */
    private fun onRevolutionBtnClick() {
        mHideOptViewCountDownTime = 5
        // With one stream or none, no menu is shown, but the countdown above is still reset.
        val resolution = mViewModel.mDevice.capability?.videoResolution
        if (listOfNotNull(resolution?.mainStream, resolution?.subStream, resolution?.thirdStream).size <= 1) {
            return
        }
        val menuList = mutableListOf<IHsMenuItem>()
        mViewModel.mDevice.capability?.videoResolution?.mainStream?.also {
            val tagNameFromStream =
                getString(R.string.hs_steam_highest)
            menuList.add(HsMenuItem(tagNameFromStream))
        }
        mViewModel.mDevice.capability?.videoResolution?.thirdStream?.also {
            val tagNameFromStream = getString(R.string.hs_steam_high)
            menuList.add(HsMenuItem(tagNameFromStream))
        }
        mViewModel.mDevice.capability?.videoResolution?.subStream?.also {
            val tagNameFromStream =
                getString(R.string.hs_standard_definition)
            menuList.add(HsMenuItem(tagNameFromStream))
        }

        if (mViewModel.fullScreen) {
            mViewModel.mShowFullScreenOptView = false
            lifecycleScope.launch {
                delay(100)
                mViewBinding?.ivFullScreenBack?.visibility =
                    View.VISIBLE
            }
            showSideMenuDialog(
                menuList,
                mViewModel.revolution.toInt()
            ) { pos, _ ->
                setStream(menuList.size, pos!!)
            }
        } else {
            showBottomMenuDialog(menuList, mViewModel.revolution.toInt()) { pos, _ ->
                setStream(menuList.size, pos!!)
            }
        }


    }

    private fun setStream(menuListSize: Int, menuPos: Int) {
        var pos = menuPos
        //3档码流时，把菜单位置重新映射为码流序号
        if (menuListSize == 3) {
            // The menu order is main, third, sub. So position 0 stays 0, position 1 (third)
            // becomes 2 and position 2 (sub) becomes 1. With two items the position is passed on
            // unchanged.
            pos = when (pos) {
                0 -> 0
                1 -> 2
                2 -> 1
                else -> 0
            }


        }
        onRevolutionSelected(pos, pos.toString())
    }

    /**
     * Recording stops first. The mute state is kept in mLastVoiceStatus so the voice report after
     * the change can restore it. The callback stores the returned resolution, and revolutionStr
     * gets the stream number passed in as text. The main player's data source must have a device
     * id here.
     */
    private fun onRevolutionSelected(position: Int, originalStreamDes: String) {
        mMainPlayer?.apply {
            if (isRecording()) {
                stopRecording()
            }
            mLastVoiceStatus = mMainPlayer?.isMute()
            val deviceId = this.getHsDatasource().getDeviceId()!!
            setResolution(
                deviceId,
                this.getHsDatasource().channel,
                position.toString()
            ) { _, resolution ->
                mViewModel.revolution = resolution
                mViewModel.revolutionStr = originalStreamDes


            }
        }

    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.d("onConfigurationChanged(${newConfig.orientation}: Configuration)")
        // setTipLocation runs from the new configuration here and again below from the resources'
        // orientation.
        setTipLocation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        mViewModel.mDevice
        mViewBinding?.apply {
            val isLand = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            // Landscape uses a black background, the dark PTZ style, no PTZ action view and a
            // fixed small picture. Portrait reverses each of these, and also shows the operation
            // views when the device is online.
            if (isLand) {
                this.layoutParent.setBackgroundColor(
                    requireActivity().getColor(R.color.black)
                )
                setTipLocation(true)
                mViewBinding?.ptzView?.setDarkMode()
                mViewModel.showPtzActionView = false

                this.subPlayViewContainer.enableDrag(false)
            } else {
                this.layoutParent.setBackgroundColor(
                    requireActivity().getColor(R.color.hs_common_bg_color_gray)
                )
                setTipLocation(false)
                mViewBinding?.ptzView?.setLightMode()

                this.subPlayViewContainer.enableDrag(true)
                mViewModel.showPtzActionView = true
                if (deviceOnLine) {
                    mViewModel.mShowFullScreenOptView = true
                }
            }
            // The current lens (0 when none) is selected again, so PTZ permission is worked out
            // for the new orientation. onSelectLens acts only on four-lens devices.
            onSelectLens(
                mViewModel.mCurrentSelectLens ?: 0
            )
            val ptzView = this.ptzView
            var constraintLayoutParams = ptzView.layoutParams
            if (constraintLayoutParams is ConstraintLayout.LayoutParams) {
                // 16 dp margins on all sides. In portrait the PTZ view sits between floatLayout
                // and bottomOptContainer, aligned to floatLayout's end.
                val margin = ScreenUtil.convertDp2Px(requireContext(), 16f)
                constraintLayoutParams.setMargins(margin, margin, margin, margin)
                if (isLand) {
                    // ConstraintLayout.LayoutParams.UNSET clears that constraint. In
                    // landscape the PTZ view is anchored only above opt_container.
                    constraintLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    constraintLayoutParams.bottomToTop = R.id.opt_container
                    constraintLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                } else {
                    constraintLayoutParams.endToEnd = R.id.floatLayout
                    constraintLayoutParams.bottomToTop = R.id.bottomOptContainer
                    constraintLayoutParams.topToBottom = R.id.floatLayout
                }
            }
            ptzView.layoutParams = constraintLayoutParams

            var optContainerLp = this.optContainer.layoutParams
            if (optContainerLp is ConstraintLayout.LayoutParams) {
                // Landscape anchors the operation bar to the bottom of the parent, and portrait to
                // the bottom of floatLayout.
                if (isLand) {
                    optContainerLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    optContainerLp.bottomToBottom = R.id.floatLayout
                }
            }
            this.optContainer.layoutParams = optContainerLp

        }
    }


    /**
     * Stops the live view, device-info polling and a running alarm. The players are released in
     * onPause, not here.
     */
    override fun onStop() {
        super.onStop()
        HsPlayerManager.stopLive()

        mViewModel.stopInfoJob()

        mViewBinding?.liveFunctionButton?.apply {
            if (isInAlarm) {
                mViewBinding?.liveFunctionButton?.stopAlarm()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The mute-restore job, polling and the pause task are stopped before the live players are
        // released.
        mResetVoiceStatusJob?.cancel()
        mViewModel.stopInfoJob()
        stopPauseTask()
        HsPlayerManager.releaseLivePlayer()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPtzControl()
        initViewModel()
        // The firmware check runs once per activity view model, so recreating this fragment does
        // not show the upgrade dialog again.
        if (!mActViewModel.isCheckedNewVersion) {
            mActViewModel.isCheckedNewVersion = true
            checkFirmVersion()
        }
        setTipLocation(mViewModel.fullScreen)
        mViewBinding?.apply {
            commonViewModel = mActViewModel
            // Closing the preset list ends edit mode and preset mode, then restarts the pause task
            // that preset mode stopped.
            this.ivClosePresetListContainer.setOnClickListener {
                disablePtrEditMode()
                mActViewModel.mPtrMode = false
                startPauseTask()
            }
            this.btnEditPtrList.setOnClickListener {
                enablePtrEditMode()
            }
            this.btnCancleEditPtrList.setOnClickListener {
                disablePtrEditMode()
            }
            this.btnAddPtrList.setOnClickListener {
                // A new preset is allowed only while fewer points exist than presetSize; with 6 of
                // 6 the limit toast is shown.
                if (mViewModel.mPresetPointSize < mViewModel.mDevice.presetSize()) {
                    addNewPreset()
                } else {
                    ToastUtils.showToast(
                        requireContext(),
                        requireActivity().getString(R.string.hs_preset_limit_reached),
                        Toast.LENGTH_SHORT
                    )
                }
            }
            this.btnDeletePtrPoint.setOnClickListener {
                deletePtzPoint()
            }
            // Card playback needs an online device and mNetMobile 1; other network values show a
            // network-error toast. Cloud playback passes the current audio state and the channel,
            // or -1. Alert messages need a non-null device id.
            tvCardPlayback.setOnClickListener {
                if (deviceOnLine) {
                    if (HsDeviceCaches.mNetMobile == 1) {
                        findNavController().navigate(R.id.action_HSLiveFragment_to_HsPlaybackFragment)
                    } else {
                        ToastUtils.showToast(
                            requireContext(),
                            getString(R.string.hs_network_error), Toast.LENGTH_SHORT
                        )
                    }
                } else {
                    offLineTip()
                }
            }
            tvCloudPlayback.setOnClickListener {
                mViewModel.mDevice.getDeviceId()?.also { deviceId ->
                    ActivityJumpUtil.startCloudVideoActivity(
                        requireActivity(),
                        deviceId,
                        mActViewModel.audioEnable,
                        mViewModel.mDevice.channel ?: -1
                    )
                }
            }
            tvAlertMessage.setOnClickListener {
                val deviceId = mViewModel.mDevice.getDeviceId()!!
                val channel = mViewModel.mDevice.channel
                ActivityJumpUtil.startMessageListActivity(deviceId, "", channel ?: -1)
            }
        }

        resizeRockView()
    }


    /**
     * Shared devices never get the upgrade dialog, and devices without a newer firmware skip it
     * too. checkSmallScreen runs in every case.
     */
    private fun checkFirmVersion() {
        val device = mViewModel.mDevice
        if (!device.isShare() && device.hasNewDeviceVersion()) {
            showDialog(
                getString(R.string.hs_new_firmware_detected),
                device.getDeviceNewFirmVersionShort(),
                getString(R.string.hs_common_cancel),
                getString(R.string.hs_common_upgrade),
                false,
                true,
                true,
                false,
                { _, _ ->
                },
                { _, _ ->
                    val deviceId = device.getDeviceId()!!
                    val channel = device.channel
                    ActivityJumpUtil.startDeviceOTAActivity(deviceId, channel ?: -1)
                }
            )

        }
        checkSmallScreen()
    }

    /**
     * The heights are read in a runnable posted 100 ms later on layoutParent, after the first
     * layout pass.
     */
    internal fun checkSmallScreen() {
        val device = mViewModel.mDevice
        if (mViewBinding == null) {
            return
        }
        val density = requireActivity().resources.displayMetrics.density
        mViewBinding?.layoutParent?.postDelayed(
            { updateSmallScreenState(density, device) },
            100
        )
    }



    // 检测是否说小屏
    private fun updateSmallScreenState(density: Float, device: HsDevice) {
        // Any view that is missing counts as height 0.
        val layoutParentHeight = mViewBinding?.layoutParent?.height ?: 0
        val bottomOptContainerHeight = mViewBinding?.bottomOptContainer?.height ?: 0
        val ptzViewHeight = mViewBinding?.ptzView?.getRockerViewHeight() ?: 0
        val safeBarHeight = mViewBinding?.floatLayout?.height ?: 0
        val surplusHeight =
            layoutParentHeight - bottomOptContainerHeight - safeBarHeight
        val eightySixDp = 86 * density
        val verticalSlidingLength = surplusHeight - eightySixDp
        val smallScreenLimit = 76 * density
        val isOvalCameraOrFishCamera = device.getLensSize() == 1 || device.getLensSize() == 4
        val flag: Boolean
        if (isOvalCameraOrFishCamera) {
            // For lensSize 1 or 4 the rocker is centred in the free height. The screen is small
            // when the gap above it, (surplus minus rocker height) / 2, is under 76 * density.
            // Example: density 3, surplus 600, rocker 300 gives 150 < 228, so the screen is small.
            val gapAboveRocker = surplusHeight / 2.0f - ptzViewHeight / 2.0f
            flag = gapAboveRocker < smallScreenLimit
        } else flag = verticalSlidingLength < smallScreenLimit
        mActViewModel.mSmallScreen = flag
    }

    /**
     * 设置服务卡片
     */
    private fun setServiceCarState() {
        // Reads the device again from the cache by id and channel (-1 when none). Nothing is set
        // when it is not cached.
        val channelByDevice =
            HsDeviceCaches.getDeviceByIotIdChannel(mViewModel.mDevice.getDeviceId(), mViewModel.mDevice.channel ?: -1)
        if (channelByDevice == null) return
        // is_trial "1" marks a discount, which changes the 4G texts below.
        val isDiscount = "1" == channelByDevice.is_trial
        mViewBinding?.run {
            // The card's cloud part depends on can_use_cloud_storage being 1. support4G selects
            // the 4G part and the cloud text colour.
            liveServiceCar.setUiVisibility(channelByDevice.can_use_cloud_storage == 1, channelByDevice.support4G())
            val hasCloudService = channelByDevice.can_use_cloud_storage == 1
            if (channelByDevice.support4G()){
                liveServiceCar.setCloudTextColor(requireContext().getColor(R.color.packageTitleColor1))
            }else{
                liveServiceCar.setCloudTextColor(requireContext().getColor(R.color.white))
            }
            // 云存储状态。
            when (channelByDevice.cloud_replay) {
                // cloud_replay 1 means the cloud service is in use: no right text, and a
                // description that depends on 4G support.
                1 -> {
                    liveServiceCar.setCloudRightText(null)//使用中
                    if (channelByDevice.support4G()) {
                        liveServiceCar.setCloudDesc(getString(R.string.hs_cloud_activated))
                    } else {
                        liveServiceCar.setCloudDesc(getString(R.string.hs_check_anytime_in_use))
                    }
                }

                else // 免费自动并说明情况
                -> {
                    // When free cloud can be used, the card is labelled free, and for a device not
                    // shared with the user, showFreeAuto may offer the free package. Otherwise the
                    // card shows the not-activated texts, which differ with 4G support.
                    if (channelByDevice.canUseFreeCloud()) { //可用云存储
                        liveServiceCar.setCloudRightText(getString(R.string.hs_common_free))
                        // 不是分享设备、免费吗没激活过的一定要先调用接口进行激活
                        if (!channelByDevice.isShare()) {
                            showFreeAuto()
                        }
                        if (channelByDevice.support4G()) {
                            liveServiceCar.setCloudDesc(getString(R.string.hs_cideo_check_anytime))
                        } else {
                            liveServiceCar.setCloudDesc(getString(R.string.hs_check_anytime_free))
                        }
                    } else { // 未激活
                        if (channelByDevice.support4G()) {
                            liveServiceCar.setCloudRightText(getString(R.string.hs_not_activated))
                            liveServiceCar.setCloudDesc(getString(R.string.hs_cideo_check_anytime))
                        } else {
                            liveServiceCar.setCloudRightText(null)
                            liveServiceCar.setCloudDesc(getString(R.string.hs_check_anytime_not_active))
                        }
                    }
                }
            }
            // 4G状态的判断逻辑。
            when (channelByDevice.state4G) {
                // State 0: the right text is the discount label when discounted and not-activated
                // otherwise. The description depends on cloud service and discount.
                0 -> {//未激活
                    if (hasCloudService) {
                        if (isDiscount) {
                            liveServiceCar.set4GRightText(getString(R.string.hs_discount))
                            liveServiceCar.set4GDesc(getString(R.string.hs_experience_package))
                        } else {
                            liveServiceCar.set4GRightText(getString(R.string.hs_not_activated))
                            // 套餐都未激活，云卡使用中
                            liveServiceCar.set4GDesc(getString(R.string.hs_not_activated))
                        }
                    } else {
                        if (isDiscount) {
                            liveServiceCar.set4GRightText(getString(R.string.hs_discount))
                            // 套餐未激活，云服务未激活
                            liveServiceCar.set4GDesc(getString(R.string.hs_enjoy_experience_package))
                        } else {
                            liveServiceCar.set4GRightText(getString(R.string.hs_not_activated))
                            // 套餐未激活，云服务未激活
                            liveServiceCar.set4GDesc(getString(R.string.hs_enjoy_experience_package))
                        }
                    }
                }

                // State 1 clears the right text. With no end time, the description depends only on
                // cloud service.
                1 -> {
                    liveServiceCar.set4GRightText(null)
                    if (channelByDevice.endTime4G == null) {
                        if (hasCloudService) {
                            // 套餐使用中，但云服务已激活
                            liveServiceCar.set4GDesc(getString(R.string.hs_cloud_activated))
                        } else {
                            // 套餐使用中，云服务未激活
                            liveServiceCar.set4GDesc(getString(R.string.hs_enjoy_package_in_use))
                        }
                    } else {
                        // endTime4G is multiplied by 1000 to compare with the millisecond clock. A
                        // difference from 0 to 7 shows the expiring text with that number, so 3
                        // fills in "3". Any other difference shows the in-use text.
                        channelByDevice.endTime4G?.let { endTime4G ->
                            val timeDifference = TimeUtil.calcTimeDifference(
                                System.currentTimeMillis(),
                                endTime4G.toLong() * 1000
                            )
                            if (timeDifference >= 0 && timeDifference < 8) { // 即将到期
                                if (hasCloudService) {
                                    // 温馨提示，你的套餐即将到期
                                    liveServiceCar.set4GDesc(
                                        String.format(
                                            getString(R.string.hs_become_due_android), timeDifference.toString()
                                        )
                                    )
                                } else {
                                    liveServiceCar.set4GDesc(
                                        String.format(
                                            getString(R.string.hs_enjoy_expiration_date_android),
                                            timeDifference.toString()
                                        )
                                    )
                                }
                                if (isDiscount) {
                                    liveServiceCar.set4GRightText(null)
                                } else {
                                    liveServiceCar.set4GRightText(null)
                                }

                            } else {
                                if (hasCloudService) {
                                    // 套餐使用中，但云服务已激活
                                    liveServiceCar.set4GDesc(getString(R.string.hs_cloud_activated))
                                } else {
                                    // 套餐使用中，云服务未激活
                                    liveServiceCar.set4GDesc(getString(R.string.hs_enjoy_package_in_use))
                                }
                            }
                        }
                    }
                }
                // State 2: the right text is the discount label only when discounted. The
                // description depends on cloud service and discount.
                2 -> { //套餐已过期
                    if (isDiscount) {
                        liveServiceCar.set4GRightText(getString(R.string.hs_discount))
                    } else {
                        liveServiceCar.set4GRightText(null)
                    }
                    //套餐均已过期，有云服务
                    if (hasCloudService) {
                        if (isDiscount) {
                            liveServiceCar.set4GDesc(getString(R.string.hs_experience_package))
                        } else {
                            liveServiceCar.set4GDesc(getString(R.string.hs_cloud_expired))
                        }
                    } else {
                        if (isDiscount) {
                            liveServiceCar.set4GDesc(getString(R.string.hs_enjoy_experience_package))
                        } else {
                            liveServiceCar.set4GDesc(getString(R.string.hs_enjoy_package_expire))
                        }
                    }
                }

                else -> {
                    // 其他状态按套餐到期时间判断
                    liveServiceCar.set4GRightText(null)
                    // Any other state is decided by the end time. A difference of 0 or less counts
                    // as expired; a positive one shows the in-use texts.
                    if (channelByDevice.endTime4G == null) {
                        if (hasCloudService) {
                            liveServiceCar.set4GDesc(getString(R.string.hs_cloud_activated))
                        } else {
                            liveServiceCar.set4GDesc(getString(R.string.hs_enjoy_package_in_use))
                        }
                    } else {
                        val endTime = channelByDevice.endTime4G?.toLong() ?: 0L
                        if (TimeUtil.calcTimeDifference(System.currentTimeMillis(), endTime * 1000) <= 0) {
                            // 套餐已过期
                            if (isDiscount) {
                                liveServiceCar.set4GRightText(getString(R.string.hs_discount))
                            } else {
                                liveServiceCar.set4GRightText(null)
                            }
                            if (hasCloudService) {
                                liveServiceCar.set4GDesc(getString(R.string.hs_cloud_expired))
                            } else {
                                liveServiceCar.set4GDesc(getString(R.string.hs_enjoy_package_expire))
                            }
                        } else {
                            if (hasCloudService) {
                                liveServiceCar.set4GDesc(getString(R.string.hs_cloud_activated))
                            } else {
                                liveServiceCar.set4GDesc(getString(R.string.hs_enjoy_package_in_use))
                            }
                        }
                    }
                }
            }

        }

    }

    // 弹出免费介绍
    private fun showFreeAuto() {
        // The free data is fetched only while "free_mark_<iotId>" is false. showFreeCloudDialog
        // stores true under that key, so later resumes do not offer it again.
        if (!SPUtils.getInstance(requireActivity()).getBoolean("free_mark_${mViewModel.mDevice.getIotId()}")) {
            mViewModel.getFreeData(mViewModel.mDevice.getDeviceId(), mViewModel.mDevice.channel)
        }
    }

    /**
     * Removes the trailing entry when it has no dp_id, so edit mode shows only real points. Every
     * point is deselected. areTheContentSame is set false on each item before the new list is
     * submitted.
     */
    private fun enablePtrEditMode() {
        mViewModel.mEditPtrList = true
        mPresetPointAdapter?.apply {
            mEditMode = true
            val list = currentList.toMutableList().also {
                // 移除添加到最后一个
                if (it.last().dp_id == null) {
                    it.removeAt(it.lastIndex)
                }
            }
            list.forEach {
                it.selected = false
                it.areTheContentSame = false
            }
            submitList(list)
        }

    }

    /**
     * Leaving edit mode sets selected to null on every item, not false, and resets both selection
     * counters to 0.
     */
    private fun disablePtrEditMode() {
        mViewModel.mSelectedPresetPointNum = 0
        mViewModel.mEditPtrList = false
        mPresetPointAdapter?.apply {
            mEditMode = false
            mSelectedAmount = 0
            val list = currentList.toMutableList().onEach {
                it.selected = null
                it.areTheContentSame = false
            }
            submitList(list)
        }
    }

    // 开始删除远程的点位
    private fun deletePtzPoint() {
        // Only selected points that have both a dp_id and a preset_no are collected; points
        // missing either are skipped. Nothing is sent when none qualify. The handler gets the
        // adapter and both lists to act on the result.
        if (mPresetPointAdapter == null) {
            return
        }
        // 取出选中的值
        val listPoints: MutableList<String> = ArrayList()
        val listPresets: MutableList<Int> = ArrayList()
        mPresetPointAdapter?.currentList?.apply {
            forEach {
                val dpIdValue = it.dp_id ?: return@forEach
                val presetNoValue = it.preset_no?.toInt() ?: return@forEach
                val selected = it.selected
                if (selected == true) {
                    listPoints.add(dpIdValue)
                    listPresets.add(presetNoValue)
                }
            }
            if (listPoints.isEmpty() || listPresets.isEmpty()) return
            // 删除点位的回调
            mViewModel.deleteDevicePosition(listPoints, PtzPointDeleteHandler(this, this@HSLiveFragment, listPoints, listPresets))
        }
    }


    /**
     * Most observers below skip null and post null after handling, so each value is acted on once
     * even when an observer attaches again. mDeviceInfoMD and mWatchPositionMD keep their values.
     */
    private fun initViewModel() {
        mViewModel.mDevice = mActViewModel.mDevice
        val deviceInfo = mViewModel.mDevice
        mViewModel.initResolution(deviceInfo)
        mActViewModel.mCanCall = deviceInfo.isBsdDevice()
        // 网络状态变化后更新播放状态
        mShareViewModel?.mNetChangeMD?.observe(viewLifecycleOwner) { netChange ->
            if (netChange == null) return@observe
            val device = mActViewModel.mDevice
            mViewBinding?.run {
                // -1 shows a network error, resets zoom, clears the recording flag and stops the
                // recording countdown. Any other value shows offline status or buffering,
                // depending on whether the device is online.
                if (netChange == -1) {
                    mainPlayView.setStatus(LongSePlayState.NET_ERROR)
                    val causeMessage: String = getString(R.string.hs_network_error_try)
                    setCenterText(causeMessage)
                    mainPlayView.setScale(1f)
                    subPlayView.setScale(1f)
                    mViewModel.recordingStatus = false
                    stopRecordingCountDown()
                } else {
                    if (!device.isOnLine()) {
                        mainPlayView.setStatus(LongSePlayState.OFFLINE)
                        setCenterText(getString(R.string.hs_device_offline_time) +
                                ": " + device.getDeviceOfflineTimeFormat())
                    } else {
                        mainPlayView.setStatus(LongSePlayState.BUFFERING)
                        setCenterText("")
                    }
                }
            }
            mViewModel.mNetChangeMD.postValue(null)
        }

        // 更新预置点
        mViewModel.mUpdatePresetPointMD.observe(viewLifecycleOwner) { presetPoint ->
            if (presetPoint == null) return@observe
            // Resubmits a copy of the current list; the updated point itself is not inserted here.
            mPresetPointAdapter?.run {
                val mutableList = currentList.toMutableList()
                submitList(mutableList)
            }
            mViewModel.mUpdatePresetPointMD.postValue(null)
        }
        // 添加预置点
        mViewModel.mAddPresetPointMD.observe(viewLifecycleOwner) { presetPoint ->
            if (presetPoint == null) return@observe
            mPresetPointAdapter?.run {
                var isUpdate = false
                // 直接获取 currentList 并转换为可修改的 MutableList
                val currentList = currentList
                val mutableList = currentList.toMutableList() // 创建可修改副本
                // 更新已有的数据
                for (preset in mutableList) {
                    // Points are matched by preset_no. A match takes the new name, url and dp_id;
                    // with no match the point is appended.
                    if (presetPoint.preset_no == preset.preset_no) {
                        preset.name = presetPoint.name
                        preset.url = presetPoint.url
                        preset.dp_id = presetPoint.dp_id
                        isUpdate = true
                    }
                }
                // 如果是新增的
                if (!isUpdate) {
                    mutableList.add(presetPoint)
                }

                // realList：有数据的预置点列表
                val realList = ArrayList<HsPresetPoint>()
                // With more than one entry, items without preset_no are dropped: [A(1),
                // placeholder(null)] plus a new B(2) becomes [A, B], with mPresetPointSize 2. A
                // single-entry list is kept as it is.
                if (mutableList.size > 1) {
                    for (preset in mutableList) {
                        if (preset.preset_no != null) {
                            realList.add(preset)
                        }
                    }
                    mViewModel.mPresetPointSize = realList.size
                    submitList(realList)
                } else {
                    mViewModel.mPresetPointSize = mutableList.size
                    submitList(mutableList)
                }
            }
            mViewModel.mAddPresetPointMD.postValue(null)
        }
        // 设备配置
        mViewModel.mDeviceConfigMD.observe(viewLifecycleOwner) { deviceCapConfig ->
            if (deviceCapConfig == null) return@observe
            mViewBinding?.run {
                liveFunctionButton?.setDeviceCapacity(mViewModel.mDevice, deviceCapConfig, mViewModel.mFromOneKeyCall)
            }
            mViewModel.mDeviceConfigMD.postValue(null)
        }
        // 预置点
        mViewModel.mPresetPointListMD.observe(viewLifecycleOwner) { presetPointList ->
            if (presetPointList == null) return@observe
            mViewModel.mPresetPointSize = presetPointList.size
            // The adapter, its three listeners and a two-column grid with PresetSpanSize and
            // PresetItemDecoration are set up only for the first list; later lists are only
            // submitted.
            if (mPresetPointAdapter == null) {
                mPresetPointAdapter = HsPresetPointListAdapter()
                mPresetPointAdapter?.run {
                    setOnItemClickListener(PresetItemClick(this@HSLiveFragment))
                    setOnEditClickListener(PresetEditClick(this@HSLiveFragment))
                    setOnCheckListener(PresetCheckChange(this@HSLiveFragment))
                }
                mViewBinding?.run {
                    rvPresetPoint?.run {
                        adapter = mPresetPointAdapter
                        //设置RecyclerView为网格布局
                        val gridLayoutManager = GridLayoutManager(requireContext(), 2,
                            GridLayoutManager.VERTICAL, false)
                        gridLayoutManager.spanSizeLookup = PresetSpanSize()
                        layoutManager = gridLayoutManager
                        //添加分割线
                        addItemDecoration(PresetItemDecoration(this@HSLiveFragment))
                    }
                }
            }
            mPresetPointAdapter?.submitList(presetPointList)
            mViewModel.mPresetPointListMD.postValue(null)
        }
        // 开流之前登陆平台成功
        mActViewModel.mLoginPlatformSuccessMD.observe(viewLifecycleOwner) { loginSuccess ->
            if (loginSuccess == null) return@observe
            LogUtils.d("HsPlaybackFragment mLoginPlatformSuccessMD " + loginSuccess)
            // true rebuilds and restarts the players. false, while a main player exists, deletes
            // all local devices and this id's device sessions in the native player, then releases
            // and clears both players.
            if (loginSuccess) {
                LogUtils.d("--restartLive()--")
                launch { restartLive() }
            } else {
                // 释放播放器
                if (mMainPlayer != null) {
                    LogUtils.d("释放播放器")
                    NativeMediaPlayer.JniDeleteAllLocalDevices()
                    val iotId = mViewModel.mDevice.getDeviceId()
                    iotId?.run {
                        NativeMediaPlayer.JniDeleteDevSession(this)
                        NativeMediaPlayer.JniDeleteDevLocalSession(this)
                    }
                    HsPlayerManager.releaseLivePlayer()
                    mMainPlayer = null
                    mSubPlayer = null
                }
            }
            mActViewModel.mLoginPlatformSuccessMD.postValue(null)
        }
        // 设备信息
        mViewModel.mDeviceInfoMD.observe(viewLifecycleOwner) { deviceInfo ->
            if (deviceInfo == null) return@observe
            mViewBinding?.run {
                // Battery uses the online state and counts as charging only when is_charging is 1.
                setDeviceBatteryCapacity(deviceInfo.isOnLine(), deviceInfo.device_info_extend?.is_charging == 1,
                    ivBatteryLevel, deviceInfo.getBattery())
                setDevice4GSignal(iv4GSignalLevel, deviceInfo)
            }
        }
        // 订单信息
        mViewModel.mMyOrderStateMD.observe(viewLifecycleOwner) { orderState ->
            if (orderState == null) return@observe
            // -1 is ignored. Any other value stores the device for activation and opens the cloud
            // service screen, with "5" when have_effective_order is 1 and "3" otherwise.
            if (orderState.have_effective_order != -1) {
                HsDeviceCaches.mToActivationCloudDevice = mViewModel.mDevice
                when (orderState.have_effective_order) {
                    1 -> // 有有效套餐，到云服管理
                        ActivityJumpUtil.startCloudServiceActivity(-1, null, "5")

                    else -> // 没有套餐，到云服选择套餐
                        ActivityJumpUtil.startCloudServiceActivity(-1, null, "3")
                }
            }
            mViewModel.mMyOrderStateMD.postValue(null)
        }
        // 预置点转
        mViewModel.mSendPresetMD.observe(viewLifecycleOwner) { msg ->
            if (msg == null) return@observe
            // "0" shows the instruction-sent toast; any other text is shown as it came.
            if ("0" == msg) {
                ToastUtils.showToast(requireContext(), requireContext().getString(R.string.hs_nstruction_sent),
                    Toast.LENGTH_SHORT)
            } else {
                ToastUtils.showToast(requireContext(), msg, Toast.LENGTH_SHORT)
            }
            mViewModel.mSendPresetMD.postValue(null)
        }
        // 巡航路线
        mViewModel.mWatchPositionMD.observe(viewLifecycleOwner) { watchPositionList ->
            if (watchPositionList == null) return@observe
            mViewBinding?.run {
                val layoutParams = watchCardView.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    // The card height is set to 9/16 of its width, so 320 becomes 180. The first
                    // watch position becomes current, or none when the list is empty.
                    layoutParams.height = (watchCardView.width * 9 / 16f).toInt()
                    watchCardView.layoutParams = layoutParams
                }
                if (watchPositionList.isNotEmpty()) {
                    mViewModel.mCurrentWatchPosition = watchPositionList[0]
                } else {
                    mViewModel.mCurrentWatchPosition = null
                }
                showWatchPositionInfo()
            }
        }
        // 添加、编辑
        mViewModel.mWatchMD.observe(viewLifecycleOwner) { currentWatchPosition ->
            if (currentWatchPosition == null) return@observe
            // A result without url is taken as a failure: its message is shown and the current
            // position cleared.
            if (currentWatchPosition.url == null) {
                ToastUtils.showToast(requireContext(), currentWatchPosition.msg, Toast.LENGTH_SHORT)
                mViewModel.mCurrentWatchPosition = null
            } else {
                ToastUtils.showToast(requireContext(), getString(R.string.hs_common_setting_successful),
                    Toast.LENGTH_SHORT)
                mViewModel.mCurrentWatchPosition = currentWatchPosition
            }
            showWatchPositionInfo()
            mViewModel.mWatchMD.postValue(null)
        }
        // 删除
        mViewModel.mDeleteResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            if (result) {
                mViewModel.mCurrentWatchPosition = null
                ToastUtils.showToast(requireContext(), getString(R.string.hs_common_delete_success), Toast.LENGTH_SHORT)
            }
            showWatchPositionInfo()
            mViewModel.mDeleteResult.postValue(null)
        }
        // 监听 开始，暂停监控任务
        mShareViewModel?.mStartPauseTaskMD?.observe(viewLifecycleOwner) { isVideoCall ->
            if (isVideoCall == null) return@observe
            startPauseTask()
            mViewModel.mStartPauseTaskMD.postValue(null)
        }
        // icc后台返回信息
        mViewModel.mCarTypeMD.observe(viewLifecycleOwner) { carType ->
            if (carType == null) return@observe
            // Source 1 opens the recharge page built from the base API and the template. Source 2
            // opens the VIP service, and 3 formats the card's url with the iccid (skipped when the
            // url is null). Any other source shows the unsupported-SIM dialog.
            when (carType.source) {
                1 -> recharge4G(carType, HttpApi.getBaseApi(),
                    "mobile/pages/recharge/home/index?iccid=%s&lang=%s&sessionId=%s&user_id=%s&appId=%s&pId=%s&type=%s&version=%s&deviceId=%s&statusBarHeight=%s",
                    "166",
                    "20",false)
                2 -> {
                    ActivityJumpUtil.startVipServiceActivity(carType.deviceId.toString(), "3", -1)
                }

                3 -> {
                    carType.url?.let { url ->
                        val rechargeUrl = String.format(url, carType.iccid)
                        ActivityJumpUtil.startWebActivity(rechargeUrl,
                            getString(R.string.hs_device_data_top_up))
                    }
                }

                else -> {
                    // 不支持的卡
                    showDialog("",
                        getString(R.string.hs_sim_not_supported),
                        getString(R.string.hs_common_cancel), getString(R.string.hs_common_confirm), { dialog, which ->

                        }, { dialog, which ->

                        })
                }
            }
            mViewModel.mCarTypeMD.postValue(null)
        }
        // 是否有优惠云服
        mViewModel.mHasDiscountMD.observe(viewLifecycleOwner) { hasDiscount ->
            if (hasDiscount == null) return@observe
            mViewModel.mHasDiscountMD.postValue(null)
        }
        // 跳转云服协议
        mViewModel.mCloudServiceProtocolUrlMD.observe(viewLifecycleOwner) { cloudProtocolUrl ->
            if (cloudProtocolUrl == null) return@observe
            // The value is cleared before the web page is opened.
            mViewModel.mCloudServiceProtocolUrlMD.postValue(null)
            ActivityJumpUtil.startWebActivity(cloudProtocolUrl,
                getString(R.string.hs_cloud_storage_protocol))
        }
        // 免费体验云服
        mViewModel.mFreeDateMD.observe(viewLifecycleOwner) { cloudService ->
            if (cloudService == null) return@observe
            showFreeCloudDialog(cloudService.free_package_info)
            mViewModel.mFreeDateMD.postValue(null)
        }
        // 领取成功后，跳转到 激活云存储
        mViewModel.mGetFreeDeviceResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            ToastUtils.showToast(requireContext(),
                getString(R.string.hs_cloud_receive_success),Toast.LENGTH_SHORT)
            // After the free cloud is received, the cached device is marked for activation and the
            // cloud service screen opens with "5".
            HsDeviceCaches.mToActivationCloudDevice = HsDeviceCaches.getDeviceByIotIdChannel(result.getDeviceId(),
                    result.channel)
            ActivityJumpUtil.startCloudServiceActivity(-1,null,"5")
            mViewModel.mGetFreeDeviceResult.postValue(null)
        }
        // 远程报警开启，关闭
        mViewModel.mAlarmActionMD.observe(viewLifecycleOwner) { code ->
            if (code == null) return@observe
            // CAMERA_ALARM_START starts the alarm heartbeat and alarm state. -1 restores the alarm
            // button. Any other code is only reset.
            if (code == HsDeviceAction.CAMERA_ALARM_START) {
                // 开始开启报警心跳
                mViewBinding?.liveFunctionButton?.startHeartTimer()
                mViewBinding?.liveFunctionButton?.setAlarmState(true)
            } else if (code == -1) {
                mViewBinding?.liveFunctionButton?.restoreAlarmEnable()
            }
            mViewModel.mAlarmActionMD.postValue(null)
        }
    }


    /**
     * Every newly built pair of players gets this fragment's callbacks, including those built by
     * restartLive.
     */
    override fun initPlayer() {
        super.initPlayer()
        initPlayerListener()
    }

    /**
     * The last frame stays on screen while every live stream stops.
     */
    override fun pauseLive() {
        showLastFrame()
        HsPlayerManager.stopLive()
    }

    /**
     * Works only while the main player is playing. The snapshot goes to "<deviceId>_watch.jpg" in
     * the external cache, replacing any earlier one, and is then submitted with the add or update
     * action.
     */
    private fun setWatchPosition(action : Int){
        val player = mMainPlayer
        if (player != null && player.isPlaying()){
            showProgressDialog()
            player.snapShotSync {
                val cacheFile = File("${requireActivity().externalCacheDir?.absolutePath}/${mViewModel.mDevice.getDeviceId()}_watch.jpg")
                HsMediaTool.saveBitmapToFile(it,cacheFile)
                launch {
                    mViewModel.submitWatchPosition(cacheFile, action)
                }
            }
        }
    }

    private fun showWatchPositionInfo(){
        // mHasWatchPosition follows whether a current position exists; its image is loaded only
        // when it has a url.
        mActViewModel.mHasWatchPosition = mViewModel.mCurrentWatchPosition != null
        mViewModel.mCurrentWatchPosition?.let {
            it.url?.let { it1 -> GlideUtil.loadImage(requireContext(), it1, mViewBinding?.imageViewWatch) }
        }
    }

    /**
     * An empty name becomes the default name, formatted with the adapter's next free position, or
     * 0 without an adapter. The point is renamed in place and sent to updatePresetPoint. Its
     * details are loaded into the dialog after it is shown.
     */
    fun editPtzPoint(ptzPoint: HsPresetPoint) {
        val dialog = HsPresetPointDialog.newInstance(
            getString(R.string.hs_common_modify_name),
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_confirm),
            true
        )
        dialog.setOnConfirmListener {
            val currentPos = mPresetPointAdapter?.getAvailablePos()?:0
            val newPointName = if(TextUtils.isEmpty(it)) String.format(getString(R.string.hs_play_preset_point_common_name_android),currentPos.toString()) else it
            ptzPoint.name = newPointName
            mViewModel.updatePresetPoint(ptzPoint)
        }
        dialog.show(parentFragmentManager, javaClass.simpleName)
        launch {
            showPtzPointDetails(ptzPoint,dialog)
        }
    }

    private fun setMoreIconState(){
        mViewBinding?.apply {
            // channelProtocolType 1 or 2 hides the More entry. Shared devices show it only with
            // PTZ permission, and the user's own devices always show it.
            if(mViewModel.mDevice.capability?.channelProtocolType == 1
                || mViewModel.mDevice.capability?.channelProtocolType == 2){
                tvPresetPoint.isVisible = false
            }else{
                if(mViewModel.mDevice.isShare()){
                    tvPresetPoint.setCompoundDrawablesWithIntrinsicBounds(null,requireContext().getDrawable(R.drawable.ic_more_icon),null,null)
                    tvPresetPoint.text = getString(R.string.hs_more)
                    tvPresetPoint.isVisible = mViewModel.hasPtzPermission
                }else{
                    tvPresetPoint.setCompoundDrawablesWithIntrinsicBounds(null,requireContext().getDrawable(R.drawable.ic_more_icon),null,null)
                    tvPresetPoint.text = getString(R.string.hs_more)
                    tvPresetPoint.isVisible = true
                }
            }
        }
    }

    private fun showMoreDialog(){
        // Only calls with isPressed true send a change. Turning tracking on for a battery device
        // first asks for confirmation, and cancelling unchecks the switch.
        val listener = { isPressed:Boolean, checked:Boolean, index:Int, switch:Switch ->
            if(checked){
                if(isPressed){
                    // Battery devices ask for confirmation before auto tracking is turned on
                    if(mViewModel.mDevice.isBatteryDevice()){
                        showDialog("",
                            getString(R.string.hs_autoTrackOnTip),
                            getString(R.string.hs_common_cancel),
                            getString(R.string.hs_common_confirm),
                            true, true, false, true,
                            { _, _ ->
                                switch.isChecked = false
                            }, { _, _ ->
                                mViewModel.setTrackSwitch(true)
                            })
                    }else {
                        this.mViewModel.setTrackSwitch(true)
                    }
                }
            }else if(isPressed){
                this.mViewModel.setTrackSwitch(false)
            }
        }
        // Each item is found by its string resource id. The two settings entries open the device
        // settings with "1" or "2", the device id (empty when null) and the channel, or -1.
        val itemClick = { item:Int ->

            when(item){
                R.string.hs_play_preset_point ->{
                    changeToPresetMode()
                }

                R.string.hs_intelligent_detection ->{
                    ActivityJumpUtil.startDeviceSettingActivity(
                        mViewModel.mDevice.getDeviceId()?:"", "1",mViewModel.mDevice.channel?.toInt()?:-1)
                }

                R.string.hs_imageFlip ->{
                    mViewModel.setScreenFlipping()
                }
                R.string.hs_camera_alarm ->{
                    ActivityJumpUtil.startDeviceSettingActivity(
                        mViewModel.mDevice.getDeviceId()?:"",
                        "2",
                        mViewModel.mDevice.channel?.toInt()?:-1
                    )
                }
                R.string.hs_panTiltCalibration ->{
                    showPtzCalibrationPop()
                }
            }
        }
        // Every item is inserted at index 0, so the list ends in the reverse order of adding. For
        // an own PTZ device with tracking: detection, flip, alarm, tracking, calibration and
        // preset give preset, calibration, tracking, alarm, flip, detection.
        mMoreSettingDialog = HsMoreSettingDialog(this.mViewModel.mDevice, this.mViewModel.mDeviceConfig)
            .setOnItemClickListener(itemClick)
            .setOnSwitchListener(listener)
            .apply {
                this.menuList.clear()
                if(!this@HSLiveFragment.mViewModel.mDevice.isShare()){
                    this.menuList.add(0, HomeMenuDialogItem(R.string.hs_intelligent_detection, R.drawable.ic_ai_icon,false))
                    this.menuList.add(0, HomeMenuDialogItem(R.string.hs_imageFlip, R.drawable.ic_live_flip,false))
                    this.menuList.add(0, HomeMenuDialogItem(R.string.hs_camera_alarm, R.drawable.ic_live_alarm,false))
                }
                if((this@HSLiveFragment.mViewModel.mDevice.capability?.trackSupport?:0) > 0 && !this@HSLiveFragment.mViewModel.mDevice.isShare()){
                    this.menuList.add(0, HomeMenuDialogItem(R.string.hs_autoTracking, R.drawable.ic_ai_icon,this@HSLiveFragment.mViewModel.mDeviceConfig?.cameraSettings?.autoTrackingConfig?.autoTrackingEnable == 1))
                }
                if(this@HSLiveFragment.mViewModel.mDevice.supportPTZSupport()){
                    if(this@HSLiveFragment.mViewModel.mDevice.isShare()){
                        if(this@HSLiveFragment.mViewModel.mDevice.share_permission?.contains("6") == true){
                            this.menuList.add(0, HomeMenuDialogItem(com.fenlenia.lsapp.bitdogbro.common.R.string.hs_panTiltCalibration, R.drawable.ic_live_ptz,false))
                        }
                    }else{
                        this.menuList.add(0, HomeMenuDialogItem(com.fenlenia.lsapp.bitdogbro.common.R.string.hs_panTiltCalibration, R.drawable.ic_live_ptz,false))
                    }
                }
                if(this@HSLiveFragment.mViewModel.mDevice.supportPTZSupport()){
                    if(this@HSLiveFragment.mViewModel.mDevice.isShare()){
                        if(this@HSLiveFragment.mViewModel.mDevice.share_permission?.contains("6") == true){
                            this.menuList.add(0, HomeMenuDialogItem(R.string.hs_play_preset_point, R.drawable.ic_preset_point,false))
                        }
                    }else{
                        this.menuList.add(0, HomeMenuDialogItem(R.string.hs_play_preset_point, R.drawable.ic_preset_point,false))
                    }
                }
            }
        this.mMoreSettingDialog?.show(childFragmentManager,"")
    }

    /**
     * Works only while playing. The snapshot goes to "<deviceId>.jpg" in the external cache. The
     * name dialog hands it to PresetNameHandler, and the image is set on the dialog after it is
     * shown.
     */
    fun addNewPreset(){
        val player = mMainPlayer
        if (player != null && player.isPlaying()) {
            player.snapShotSync {
                val cacheFile = File("${requireActivity().externalCacheDir?.absolutePath}/${mViewModel.mDevice.getDeviceId()}.jpg")
                HsMediaTool.saveBitmapToFile(it,cacheFile)
                val dialog = HsPresetPointDialog.newInstance(
                    getString(R.string.hs_play_preset_point_add_new),
                    getString(R.string.hs_common_cancel),
                    getString(R.string.hs_common_confirm),
                    true
                )
                dialog.setOnConfirmListener(PresetNameHandler(this@HSLiveFragment, cacheFile))
                dialog.show(parentFragmentManager, javaClass.simpleName)
                launch {
                    setDelayedPresetImage(dialog,cacheFile)
                }
            }
        }
    }

    /**
     * Points whose preset_no is null or -1 are not sent. A "1002" error shows the generic failure
     * text, any other error is shown as given, and null shows an empty toast.
     */
    fun moveToPresetPoint(presetPoint: HsPresetPoint) {
        val device = this.mViewModel.mDevice
        presetPoint.preset_no?.let {
            if ( (presetPoint.preset_no == null || presetPoint.preset_no?.toInt() != -1)) {
                HsDeviceRequest.getInstance()?.apply {
                    this.moveToPtzPoint(presetPoint.preset_no?.toInt()?:0, device, object :
                        HsDeviceSettingCallback<EmptyParam> {
                        override fun onSuccess(t: EmptyParam?) {
                        }

                        override fun onFailed(error: String?) {
                            if(error == "1002"){
                                ToastUtils.showToast(requireContext(),getString(R.string.hs_operate_failure), Toast.LENGTH_SHORT)
                            }else{
                                ToastUtils.showToast(requireContext(), error?:"", Toast.LENGTH_SHORT)
                            }

                        }
                    })
                }
            }
        }
    }

    /**
     * Calibration runs only after the user confirms.
     */
    private fun showPtzCalibrationPop() {
        showDialog(
            "",
            getString(R.string.device_ptz_calibration), getString(R.string.hs_common_cancel), getString(
                R.string.hs_common_confirm
            ),
            true,
            true,
            false,
            true,
            { _, _ ->
            },
            { _, _ ->
                mViewModel.ptzCalibration()
            },
        )
    }

    private fun setTipLocation(landscape: Boolean) {
        mViewBinding?.apply {
            val lyLP = llSnapshotTips.layoutParams
            if (lyLP is ConstraintLayout.LayoutParams) {
                // Landscape pins the tip to both top and bottom of layoutParent, and UNSET clears the
                // portrait anchor. Portrait places it 10dp below floatLayout instead. Params that
                // are not ConstraintLayout ones are left unchanged.
                if (landscape) {
                    lyLP.apply {
                        bottomToBottom = R.id.layoutParent
                        topToTop = R.id.layoutParent
                        topToBottom=ConstraintLayout.LayoutParams.UNSET
                    }
                    llSnapshotTips.layoutParams = lyLP
                } else {
                    lyLP.apply {
                        topToBottom = R.id.floatLayout
                        bottomToBottom=ConstraintLayout.LayoutParams.UNSET
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                        topMargin = ScreenUtil.convertDp2Px(requireContext(),10f)
                    }
                    llSnapshotTips.layoutParams = lyLP
                }
            }
        }
    }


    private fun initPtzControl() {
        // The More button opens the settings dialog only for an online device.
        mViewBinding?.tvPresetPoint?.apply {
            setOnClickListener {
                if (mViewModel.mDevice.isOnLine()) {
                    showMoreDialog()
                }else{
                    offLineTip()
                }
            }
        }

        // Both rocker views report moves and actions to this fragment.
        mViewBinding?.ptzView?.setCallback(this)
        mViewBinding?.ptzViewPort?.setCallback(this)

        mViewBinding?.ptzView?.setActionCallback(this)
        mViewBinding?.ptzViewPort?.setActionCallback(this)
    }

    /**
     * Loads the preset list and stops the pause task. On four-lens devices, lens 0 is selected and
     * magnified, with next allowed and previous not.
     */
    private fun changeToPresetMode() {
        mViewModel.getPresetPointList()
        mActViewModel.mPtrMode = true
        stopPauseTask()
        if (mViewModel.mDevice.getLensSize() == 4) {
            mMagnifyLensIndex = 0
            onSelectLens(0)
            mViewModel.showLensFullScreen = true
            setPlayViewWindows(!fullScreen, mMagnifyLensIndex, true)
            mViewModel.canNextLens = true
            mViewModel.canPreviousLens = false
        }
    }

    /**
     * isTip holds back repeated offline toasts while the rocker is held, and actionUp clears it.
     * The other rocker direction methods work the same way.
     */
    override fun forwardMove() {
        if (deviceOnLine) {
            ptzUpMove()
        } else {
            if (!isTip) {
                isTip = true
                offLineTip()
            }
        }
    }

    override fun backMove() {
        if (deviceOnLine) {
            ptzDownMove()
        } else {
            if (!isTip) {
                isTip = true
                offLineTip()
            }
        }
    }

    override fun leftMove() {
        if (deviceOnLine) {
            ptzLeftMove()
        } else {
            if (!isTip) {
                isTip = true
                offLineTip()
            }
        }
    }

    override fun rightMove() {
        if (deviceOnLine) {
            ptzRightMove()
        } else {
            if (!isTip) {
                isTip = true
                offLineTip()
            }
        }
    }

    /**
     * Sends a stop only while online.
     */
    override fun centerMove() {
        if (deviceOnLine) {
            ptzCancelMove()
        }
    }

    private fun offLineTip() {
        ToastUtils.showToast(
            requireContext(), getString(
                R.string.hs_ims_err_geturl_fail
            ), 0
        )
    }

    /**
     * Resets the offline-tip flag for the next press and stops any move while online.
     */
    override fun actionUp() {
        isTip = false
        if (deviceOnLine) {
            ptzCancelMove()
        }
    }

    /**
     * The hide countdown is held at Integer.MAX_VALUE during a move; ptzCancelMove sets it back to
     * 5.
     */
    private fun ptzDownMove(lensIndex: Int? = null) {
        mHideOptViewCountDownTime = Integer.MAX_VALUE
        if (currentPtzAction == 3) {
            return
        }
        stopPauseTask()
        currentPtzAction = 3
        mViewModel.ptzActionControl(currentPtzAction, lensIndex)
    }

    private fun ptzUpMove(lensIndex: Int? = null) {
        mHideOptViewCountDownTime = Integer.MAX_VALUE
        if (currentPtzAction == 1) {
            return
        }
        stopPauseTask()
        currentPtzAction = 1
        mViewModel.ptzActionControl(currentPtzAction, lensIndex)
    }

    /**
     * After ptzLeftMove (5) the stop command is 6, and after ptzUpMove (1) it is 2. With no move
     * running nothing is sent. The pause task restarts unless keep-watch or preset mode is on.
     */
    private fun ptzCancelMove(lensIndex: Int? = null) {
        mHideOptViewCountDownTime = 5
        if (currentPtzAction == 0) {
            return
        }
        if (!mActViewModel.mKeepWatchMode && !mActViewModel.mPtrMode) {
            startPauseTask()
        }
        //停止指令为当前动作加一
        val action = currentPtzAction + 1
        currentPtzAction = 0
        mViewModel.ptzActionControl(action, lensIndex)
    }

    private fun ptzRightMove(lensIndex: Int? = null) {
        mHideOptViewCountDownTime = Integer.MAX_VALUE
        if (currentPtzAction == 7) return
        stopPauseTask()
        currentPtzAction = 7
        mViewModel.ptzActionControl(currentPtzAction, lensIndex)
    }

    private fun ptzLeftMove(lensIndex: Int? = null) {
        mHideOptViewCountDownTime = Integer.MAX_VALUE
        if (currentPtzAction == 5) return
        stopPauseTask()
        currentPtzAction = 5
        mViewModel.ptzActionControl(currentPtzAction, lensIndex)
    }

    /**
     * While offline, the four listed codes show the tip and stop. Every other code, and every code
     * while online, goes straight to ptzActionControl, with no lens index and no change to
     * currentPtzAction.
     */
    override fun onAction(action: Int) {
        LogUtils.d("OnClickActionCallback = $action")
        if (!deviceOnLine) {
            if (action == 17
                || action == 19
                || action == 23
                || action == 21
            ) {
                offLineTip()
                return
            }
        }
        mViewModel.ptzActionControl(action)
    }

    /**
     * Offline devices get the offline colour and offline icons. Charging devices get the charging
     * colour and icons.
     */
    private fun setDeviceBatteryCapacity(
        isOnline: Boolean?,
        isCharging: Boolean,
        battery_capacity: ImageView,
        percentage: Int?
    ) {
        if (isOnline == false) {
            battery_capacity.setColorFilter(requireActivity().getColor(R.color.fill_color_offline))
            // Bands are 6–20, 21–40, 41–60, 61–80 and 81–100, so 15 gets the 20 icon. null, 0–5 or
            // anything above 100 gets the 0 icon.
            if ((6..20).contains(percentage)) {
                battery_capacity.setImageResource(R.drawable.home_battery_20_offline)
            } else if ((21..40).contains(percentage)) {
                battery_capacity.setImageResource(R.drawable.home_battery_40_offline)
            } else if ((41..60).contains(percentage)) {
                battery_capacity.setImageResource(R.drawable.home_battery_60_offline)
            } else if ((61..80).contains(percentage)) {
                battery_capacity.setImageResource(R.drawable.home_battery_80_offline)
            } else if ((81..100).contains(percentage)) {
                battery_capacity.setImageResource(R.drawable.home_battery_100_offline)
            } else {
                battery_capacity.setImageResource(R.drawable.home_battery_0_offline)
            }
        } else {
            if (isCharging) {
                battery_capacity.setColorFilter(requireActivity().getColor(R.color.fill_color_isCharging))
                if ((6..20).contains(percentage)) {
                    battery_capacity.setImageResource(R.drawable.home_battery_charging20)
                } else if ((21..40).contains(percentage)) {
                    battery_capacity.setImageResource(R.drawable.home_battery_charging40)
                } else if ((41..60).contains(percentage)) {
                    battery_capacity.setImageResource(R.drawable.home_battery_charging60)
                } else if ((61..80).contains(percentage)) {
                    battery_capacity.setImageResource(R.drawable.home_battery_charging80)
                } else if ((81..100).contains(percentage)) {
                    battery_capacity.setImageResource(R.drawable.home_battery_charging100)
                } else {
                    battery_capacity.setImageResource(R.drawable.home_battery_charging0)
                }
            } else {
                // When not charging, the 6–20 band and the 0 icon are tinted red and the rest
                // white.
                if ((6..20).contains(percentage)) {
                    battery_capacity.setImageResource(R.drawable.ic_battery_1)
                    battery_capacity.setColorFilter(requireActivity().getColor(R.color.color_red))
                } else if ((21..40).contains(percentage)) {
                    battery_capacity.setImageResource(R.drawable.home_battery_40)
                    battery_capacity.setColorFilter(requireActivity().getColor(R.color.white))
                } else if ((41..60).contains(percentage)) {
                    battery_capacity.setImageResource(R.drawable.ic_battery_2)
                    battery_capacity.setColorFilter(requireActivity().getColor(R.color.white))
                } else if ((61..80).contains(percentage)) {
                    battery_capacity.setImageResource(R.drawable.ic_battery_3)
                    battery_capacity.setColorFilter(requireActivity().getColor(R.color.white))
                } else if ((81..100).contains(percentage)) {
                    battery_capacity.setImageResource(R.drawable.ic_battery_4)
                    battery_capacity.setColorFilter(requireActivity().getColor(R.color.white))
                } else {
                    battery_capacity.setImageResource(R.drawable.ic_battery_0)
                    battery_capacity.setColorFilter(requireActivity().getColor(R.color.color_red))
                }
            }
        }
    }

    private fun setDevice4GSignal(model: ImageView, device: HsDevice?) {
        if (device != null) {
            // `and` evaluates both support checks, with no short circuit.
            if (device.supportWifi() and device.support4G()) {
                val signal = device.getDeviceWifiSignal()
                mViewModel.showSignalValue = true
                model.setImageResource(
                    when {
                        // The first matching band wins. -49 meets the first test and gets wifi_3,
                        // -64 gets wifi_2, and -70 gets wifi_1. -81, or any value of 1 or more,
                        // gets wifi_0.
                        signal >= -50 && signal < 1 -> R.drawable.ic_live_wifi_3// 最强
                        signal >= -65 && signal < -48 -> R.drawable.ic_live_wifi_2// 较强
                        signal >= -80 && signal < -63 -> R.drawable.ic_live_wifi_1// 一般
                        signal < -80 -> R.drawable.ic_live_wifi_0// Too low
                        else -> R.drawable.ic_live_wifi_0// Too low
                    }
                )
            } else if (device.support4G()) {
                val signal = device.getDevice4gSignal()
                LogUtils.d("信号值", " $signal")
                mViewModel.showSignalValue = true
                model.setImageResource(
                    when {
                        // -90 gets 4g_3 and -110 gets 4g_1. 0 or higher falls through to 4g_0.
                        signal >= -85 && signal < 0 -> R.drawable.ic_live_4g_4// 最强
                        signal >= -95 && signal < -85 -> R.drawable.ic_live_4g_3// 较强
                        signal >= -105 && signal < -95 -> R.drawable.ic_live_4g_2// 一般
                        signal >= -115 && signal < -105 -> R.drawable.ic_live_4g_1// 较差
                        signal < -115 -> R.drawable.ic_live_4g_0// too low
                        else -> R.drawable.ic_live_4g_0// too low
                    }
                )
            } else if (device.supportWifi()) {
                val signal = device.getDeviceWifiSignal()
                mViewModel.showSignalValue = true
                model.setImageResource(
                    when {
                        signal >= -50 && signal < 1 -> R.drawable.ic_live_wifi_3// 最强
                        signal >= -65 && signal < -48 -> R.drawable.ic_live_wifi_2// 较强
                        signal >= -80 && signal < -63 -> R.drawable.ic_live_wifi_1// 一般
                        signal < -80 -> R.drawable.ic_live_wifi_0// Too low
                        else -> R.drawable.ic_live_wifi_0// Too low
                    }
                )
            } else if (device.supportWired()) {
                mViewModel.showSignalValue = false
            }
            // When cur_network_method is null or 0, network_method bits decide: bit 1 gives type
            // 1, otherwise bit 2 gives type 2, so 3 gives 1. Type 2 replaces the signal icon with
            // the wired one.
            var type: Int? = device.device_info_extend?.cur_network_method
            if (type == null || type == 0) {
                device.device_info_extend?.network_method?.let {
                    if ((it and 1) == 1) {
                        type = 1
                    } else if ((it and 2) == 2) {
                        type = 2
                    }
                }
            }
            type?.let {
                if (it == 2) {
                    mViewModel.showSignalValue = true
                    model.setImageResource(R.drawable.ic_wired_connect)
                }
            }
        }
    }

    /**
     * With cloud_replay 1, or when no free cloud can be used, the order state is checked.
     * Otherwise the free package data is fetched.
     */
    override fun clickCloud() {
        val device = mViewModel.mDevice
        if (device.cloud_replay == 1) {
            //有云存储套餐
            mViewModel.checkMyOrderState()
        } else {
            if (device.canUseFreeCloud()){
                //领取免费套餐
                mViewModel.getFreeData(device.getDeviceId(), device.channel)
            }else{
                //无云存储套餐
                mViewModel.checkMyOrderState()
            }
        }
    }


    /**
     * A null or empty iccid shows the insert-SIM tip. Otherwise the card type is fetched and
     * handled by the mCarTypeMD observer.
     */
    override fun click4g() {
        if (mViewModel.mDevice.device_info_extend?.iccid == null || mViewModel.mDevice.device_info_extend?.iccid?.isEmpty() == true
        ) {
            HsOneButtonTipDialog.getInstance(
                "", getString(R.string.hs_insert_sim), getString(R.string.hs_common_known)
            )
                .setButtonClickListener { }
                .show(childFragmentManager, "")
        } else {
            mViewModel.get4gCarType(mViewModel.mDevice)
        }
    }

    private fun showFreeCloudDialog(packages: HsFreeCloudData) {
        // The mark is stored before the dialog is shown, so showFreeAuto will not fetch again for
        // this device, whatever the user picks.
        SPUtils.getInstance(requireActivity())
            .put("free_mark_" + mViewModel.mDevice.getIotId(), true)
        HsGetServiceFreeDialogV3(packages, object : HsFreeCloudDialogCallback {
            override fun showProtocol() {
                mViewModel.getCloudServiceProtocol()
            }

            override fun getFreeService() {
                mViewModel.getFreesCloud(
                    mViewModel.mDevice.getDeviceId(), mViewModel.mDevice.channel
                )
            }
        })
            .show(childFragmentManager, "")
    }

    /**
     * Stopping the alarm also hides the seconds label; onHeartBeat shows it again.
     */
    override fun onAlarmAction(action: Int) {
        mViewModel.alarm(action)
        if (action == HsDeviceAction.CAMERA_ALARM_STOP) {
            mViewBinding?.liveInAlarmSecond?.visibility = View.GONE
        }
    }

    /**
     * Shows the seconds with an "S" suffix, so 12 becomes "12S".
     */
    override fun onHeartBeat(second: Long) {
        if (mViewBinding?.liveInAlarmSecond?.visibility == View.GONE) {
            mViewBinding?.liveInAlarmSecond?.visibility = View.VISIBLE
        }
        mViewBinding?.liveInAlarmSecondTv?.text = "${second}S"
    }

    /**
     * An offline device gets a toast and false, and the caller should not proceed.
     */
    override fun onCheckDeviceOnline(): Boolean {
        return if (mViewModel.mDevice.isOnLine()) true else {
            ToastUtils.showToast(
                requireActivity(), getString(R.string.hs_ims_err_geturl_fail), Toast.LENGTH_SHORT
            )
            false
        }
    }

    /**
     * Acts only on four-lens devices. Choosing the lens already selected calls singleTap. -1
     * clears the selection without changing the history. In landscape, PTZ permission follows the
     * chosen lens; in portrait it follows the whole device; shared devices also need "6".
     */
    override fun onSelectLens(index: Int) {
        if (mViewModel.mDevice.getLensSize() == 4) {
            if (mViewModel.mCurrentSelectLens != null && mViewModel.mCurrentSelectLens == index) {
                singleTap()
            }
            if (index != -1) {
                mViewModel.mHistorySelectLens = index
            }
            mViewModel.mCurrentSelectLens = index
            mPlayViews.forEach {
                it.setSelectState(it.mLensIndex == index)
            }
            val device: HsDevice = mViewModel.mDevice
            if (device.isShare()) {
                // a shared device needs share permission "6" for PTZ control
                val sharePermission = device.share_permission
                if (sharePermission != null) {
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        mViewModel.hasPtzPermission = sharePermission.contains(
                            "6"
                        ) && device.isLensSupportPtz(index)
                    } else {
                        mViewModel.hasPtzPermission = sharePermission.contains(
                            "6"
                        ) && device.supportPTZSupport()
                    }
                }
            } else {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mViewModel.hasPtzPermission = device.isLensSupportPtz(index)
                } else {
                    mViewModel.hasPtzPermission = device.supportPTZSupport()
                }
            }
            mViewBinding?.ptzView?.setPtzEnable(
                device.isLensSupportPtz(index)
            )
        }
    }

    /**
     * Ignored in preset mode. Index 0 of 4 allows next but not previous, and index 3 allows
     * previous but not next. On four-lens devices a double tap magnifies that lens, or restores
     * the grid when a lens is already magnified.
     */
    override fun onDoubleClick(index: Int) {
        if (mActViewModel.mPtrMode) {
            return
        }
        mViewModel.canPreviousLens = index > 0
        mViewModel.canNextLens = index < mViewModel.mDevice.getLensSize() - 1
        if (mViewModel.mDevice.getLensSize() == 4) {
            if (mMagnifyLensIndex != -1) {
                mMagnifyLensIndex = -1
                mViewModel.showLensFullScreen = false
                setPlayViewWindows(!fullScreen, mMagnifyLensIndex, true)
                onLensScaleStart(mMagnifyLensIndex);
            } else {
                mMagnifyLensIndex = index
                mViewModel.showLensFullScreen = true
                setPlayViewWindows(!fullScreen, mMagnifyLensIndex, true)
                onSelectLens(mMagnifyLensIndex);
            }
        }
    }

    override fun centerClick() {
    }

    /**
     * Always true for this fragment.
     */
    override fun isPlayLive(): Boolean {
        return true
    }

    /**
     * Only the view showing the given lens gets the new scale.
     */
    override fun onScale(scale: Float, lensIndex: Int) {
        mPlayViews.forEach {
            if (it.mLensIndex == lensIndex) {
                it.setScale(scale)
            }
        }
    }

    private fun setPtzListener() {
        // On four-lens devices every view gets its lens index and this listener. Otherwise the
        // main view is lens 0 with the listener, and the sub view only gets index 1.
        if (mViewModel.mDevice.getLensSize() == 4) {
            mPlayers.forEach {
                val playView = it?.getRealPlayer()?.playView
                if (playView is BVZoomGLSurfaceView) {
                    playView.setLensIndex(it.getLensIndex())
                    playView.setPtzListener(this)
                }
            }
        } else {
            val playView = mMainPlayer?.getRealPlayer()?.playView
            if (playView is BVZoomGLSurfaceView) {
                playView.setLensIndex(0)
                playView.setPtzListener(this)
            }
            val subPlayView = mSubPlayer?.getRealPlayer()?.playView
            if (subPlayView is BVZoomGLSurfaceView) {
                subPlayView.setLensIndex(1)
            }
        }
    }

    /**
     * Gestures move the camera only while online, with PTZ allowed for the lens or device, and on
     * a view in full screen. On four-lens devices this means only the magnified lens. Each start
     * also hides the operation views and plays the view's direction cue; PTZCONTROLTYPE_INVALID
     * stops the move and hides the cue.
     */
    override fun onPtzCtrlAction(action: Int, lensIndex: Int) {
        if (deviceOnLine) {
            var ptzAllowed = false
            val playView: BaseLongSePlayerView?
            val isScreen: Boolean
            if (mViewModel.mDevice.getLensSize() == 4) {
                playView = mPlayViews[lensIndex]
                isScreen = playView.fullScreen
                ptzAllowed = if (mViewModel.mDevice.isShare()) {
                    val sharePermission = mViewModel.mDevice.share_permission
                    if (sharePermission != null) {
                        sharePermission.contains(
                            "6"
                        ) && mViewModel.mDevice.isLensSupportPtz(lensIndex)
                    } else {
                        false
                    }
                } else {
                    mViewModel.mDevice.isLensSupportPtz(lensIndex)
                }
            } else {
                playView = mViewBinding?.mainPlayView
                isScreen = true
                ptzAllowed = if (mViewModel.mDevice.isShare()) {
                    mViewModel.mDevice.supportPTZSupport() && mViewModel.mDevice.share_permission?.contains(
                        "6"
                    ) ?: false
                } else {
                    mViewModel.mDevice.supportPTZSupport()
                }
            }
            if (ptzAllowed == false) {
                return
            }
            if (isScreen == false) {
                return
            }
            // 0 stops the movement, 1/3/5/7 move up/down/left/right
            when (action) {
                BVZoomGLSurfaceView.PTZCONTROLTYPE_UP_START -> {
                    ptzUpMove(lensIndex)
                    mViewModel.mShowFullScreenOptView = false
                    playView?.up()
                }

                BVZoomGLSurfaceView.PTZCONTROLTYPE_RIGHT_START -> {
                    ptzRightMove(lensIndex)
                    mViewModel.mShowFullScreenOptView = false
                    playView?.right()
                }

                BVZoomGLSurfaceView.PTZCONTROLTYPE_DOWN_START -> {
                    ptzDownMove(lensIndex)
                    mViewModel.mShowFullScreenOptView = false
                    playView?.down()
                }

                BVZoomGLSurfaceView.PTZCONTROLTYPE_LEFT_START -> {
                    ptzLeftMove(lensIndex)
                    mViewModel.mShowFullScreenOptView = false
                    playView?.left()
                }

                BVZoomGLSurfaceView.PTZCONTROLTYPE_INVALID -> {
                    ptzCancelMove(lensIndex)
                    playView?.hide()
                }
            }
        } else {
            if (!isTip) {
                isTip = true
                offLineTip()
            }
        }
    }

}
