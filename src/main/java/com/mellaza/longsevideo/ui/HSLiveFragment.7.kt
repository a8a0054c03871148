package com.mellaza.longsevideo.ui

import android.media.AudioManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.fenlenia.lsplat.btv.player.BVZoomGLSurfaceView
import com.mellaza.longsevideo.R
import com.mellaza.longsevideo.adapter.HsPresetPointListAdapter
import com.mellaza.longsevideo.databinding.FragmentHsLiveBinding
import com.mellaza.longsevideo.player.HsPlayerManager
import com.mellaza.longsevideo.viewmodel.BaseAVViewModel
import com.mellaza.longsevideo.viewmodel.BaseLiveViewModel
import com.hs.smart.bean.HsPresetPoint
import com.hs.smart.device.api.HsDeviceAction
import com.hs.smart.interfaces.HsActionCallback
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.iotplayers.enums.LongSePlayState
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.HsLiveFunctionButton
import com.hs.smart.view.HsServiceGuideView
import com.hs.smart.view.RockerView
import com.xc.p2pVideo.NativeMediaPlayer
import kotlinx.coroutines.launch

class HSLiveFragment : HsBaseDeviceMediaFragment<BaseLiveViewModel, FragmentHsLiveBinding>(),
    AudioManager.OnAudioFocusChangeListener, HsActionCallback,
    RockerView.ActionCallback, HsServiceGuideView.GuideClickListener,
    HsLiveFunctionButton.AlarmActionListener, BVZoomGLSurfaceView.PtzListener {

    private var mPresetPointAdapter: HsPresetPointListAdapter? = null
    private var mShareViewModel: BaseAVViewModel? = null

    private fun initViewModel() {
        mViewModel.mDevice = mActViewModel.mDevice
        val deviceInfo = mViewModel.mDevice
        mViewModel.initResolution(deviceInfo)
        mActViewModel.mCanCall = deviceInfo.isBsdDevice()
        // 网络状态变化后更新播放状态
        mShareViewModel?.mNeChangeMd?.observe(viewLifecycleOwner) { neChange ->
            if (neChange == null) return@observe
            val device = mActViewModel.mDevice
            mViewBinding?.run {
                // A value of -1 marks lost network. Zoom on both views resets to 1, and any
                // recording is stopped.
                if (neChange == -1) {
                    mainPlayView.setStatus(LongSePlayState.NET_ERROR)
                    val causeMessage: String = getString(R.string.hs_network_error_try)
                    setCenterText(causeMessage)
                    mainPlayView.setScale(1f)
                    subPlayView.setScale(1f)
                    mViewModel.setRecordingStatus(false)
                    stopRecordingCountDown()
                } else {
                    // Otherwise the device's own online state decides between showing the offline
                    // time and buffering.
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
            // Each observer here posts null once it has handled a value, so the LiveData acts as a
            // one-shot event. The null guard at the top of each observer skips that reset
            // emission, and a re-subscribe does not replay the old value.
            mViewModel.mNeChangeMd.postValue(null)
        }

        // 更新预置点
        mViewModel.mUpdatePresetPointMD.observe(viewLifecycleOwner) { presetPoint ->
            if (presetPoint == null) return@observe
            mPresetPointAdapter?.run {
                // A new list instance is submitted because ListAdapter ignores a submit of the
                // same list instance. Items keep their identity, so this only forces a fresh diff
                // pass.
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
                // currentList is read-only, so edits go to this copy.
                val mutableList = currentList.toMutableList() // 创建可修改副本
                // 更新已有的数据
                for (preset in mutableList) {
                    if (presetPoint.getPreset_no() == preset.getPreset_no()) {
                        preset.setName(presetPoint.getName())
                        preset.setUrl(presetPoint.getUrl())
                        preset.setDp_id(presetPoint.getDp_id())
                        isUpdate = true
                    }
                }
                // 如果是新增的
                if (!isUpdate) {
                    mutableList.add(presetPoint)
                }

                // realList：有数据的预置点列表
                val realList = ArrayList<HsPresetPoint>()
                // With more than one entry, entries whose preset number is null are dropped before
                // display. For example, [A(1), X(null)] plus a new B(2) gives three entries, but
                // only [A, B] are shown and the size is 2. With zero or one entry the list is
                // shown unfiltered.
                if (mutableList.size > 1) {
                    for (preset in mutableList) {
                        if (preset.getPreset_no() != null) {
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
            // The adapter, grid and divider are built only on the first list. Later lists reuse
            // them and are just resubmitted.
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
                        // Span sizes come from PresetSpanSize, so a row can hold one or two items.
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
            if (loginSuccess) {
                LogUtils.d("--restartLive()--")
                // A successful platform login restarts the live stream in a coroutine.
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
                // Charging counts only when is_charging is exactly 1. A null extended info counts
                // as not charging.
                setDeviceBatteryCapacity(deviceInfo.isOnLine(), deviceInfo.getDevice_info_extend()?.is_charging() == 1,
                    ivBatteryLevel, deviceInfo.getBattery())
                setDevice4GSignal(iv4GSignalLevel, deviceInfo)
            }
        }
        // 订单信息
        mViewModel.mMyOrderStateMD.observe(viewLifecycleOwner) { orderState ->
            if (orderState == null) return@observe
            // A value of -1 means nothing is opened. A value of 1 opens cloud service management
            // ("5"), and any other value opens plan selection ("3"). The device is cached first so
            // that screen can read it.
            if (orderState.getHave_effective_order() != -1) {
                HsDeviceCaches.mToActivationCloudDevice = mViewModel.mDevice
                when (orderState.getHave_effective_order()) {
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
            // "0" means the preset command was sent. Any other string is shown as the message
            // itself.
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
                    // The card height is set to 16:9 of its current width, so a 720 px width gives
                    // 405 px. A view not yet laid out has width 0 and gets height 0.
                    layoutParams.height = (watchCardView.width * 9 / 16f).toInt()
                    watchCardView.layoutParams = layoutParams
                }
                // The first route becomes the current one. An empty list clears it.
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
            // A result without a url counts as a failure. Its msg is shown and the current
            // position is cleared.
            if (currentWatchPosition.getUrl() == null) {
                ToastUtils.showToast(requireContext(), currentWatchPosition.getMsg(), Toast.LENGTH_SHORT)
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
            // On false the current position is kept, but the info view is still refreshed.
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
            // Source 1 opens the in-app recharge page and 2 opens the VIP service. Source 3 opens
            // the card's own url, and any other source shows the unsupported-SIM dialog.
            when (carType.getSource()) {
                1 -> recharge4G(carType, HttpApi.getBaseApi(),
                    "mobile/pages/recharge/home/index?iccid=%s&lang=%s&sessionId=%s&user_id=%s&appId=%s&pId=%s&type=%s&version=%s&deviceId=%s&statusBarHeight=%s",
                    "166",
                    "20",false)
                2 -> {
                    ActivityJumpUtil.startVipServiceActivity(carType.getDeviceId().toString(), "3", -1)
                }

                3 -> {
                    carType.getUrl()?.let { url ->
                        val rechargeUrl = String.format(url, carType.getIccid())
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
            // The value is only consumed here, with no UI effect.
            mViewModel.mHasDiscountMD.postValue(null)
        }
        // 跳转云服协议
        mViewModel.mCloudServiceProtocolUrlMD.observe(viewLifecycleOwner) { cloudProtocolUrl ->
            if (cloudProtocolUrl == null) return@observe
            // The url is cleared before navigating so the page does not reopen when the observer
            // next becomes active.
            mViewModel.mCloudServiceProtocolUrlMD.postValue(null)
            ActivityJumpUtil.startWebActivity(cloudProtocolUrl,
                getString(R.string.hs_cloud_storage_protocol))
        }
        // 免费体验云服
        mViewModel.mFreeDateMD.observe(viewLifecycleOwner) { cloudService ->
            if (cloudService == null) return@observe
            showFreeCloudDialog(cloudService.getFree_package_info())
            mViewModel.mFreeDateMD.postValue(null)
        }
        // 领取成功后，跳转到 激活云存储
        mViewModel.mGetFreeDeviceResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            ToastUtils.showToast(requireContext(),
                getString(R.string.hs_cloud_receive_success),Toast.LENGTH_SHORT)
            // The device to activate is looked up by id and channel from the result before the
            // activation screen opens.
            HsDeviceCaches.mToActivationCloudDevice = HsDeviceCaches.getDeviceByIotIdChannel(result.getDeviceId(),
                    result.getChannel())
            ActivityJumpUtil.startCloudServiceActivity(-1,null,"5")
            mViewModel.mGetFreeDeviceResult.postValue(null)
        }
        // 远程报警开启，关闭
        mViewModel.mAlarmActionMD.observe(viewLifecycleOwner) { code ->
            if (code == null) return@observe
            // A start code begins the alarm heartbeat and marks the alarm on. A -1 code restores
            // the alarm button, and any other code changes nothing.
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

}
