package com.mellaza.longsevideo.ui

import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenlenia.lsplat.btv.player.BVZoomGLSurfaceView
import com.mellaza.longsevideo.R
import com.mellaza.longsevideo.databinding.FragmentHsLiveBinding
import com.mellaza.longsevideo.player.HsPlayerManager
import com.mellaza.longsevideo.viewmodel.BaseLiveViewModel
import com.hs.smart.bean.HsMenuItem
import com.hs.smart.interfaces.HsActionCallback
import com.hs.smart.interfaces.IHsMenuItem
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.HsLiveFunctionButton
import com.hs.smart.view.HsServiceGuideView
import com.hs.smart.view.RockerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HSLiveFragment : HsBaseDeviceMediaFragment<BaseLiveViewModel, FragmentHsLiveBinding>(),
    AudioManager.OnAudioFocusChangeListener, HsActionCallback, RockerView.ActionCallback,
    HsServiceGuideView.GuideClickListener,
    HsLiveFunctionButton.AlarmActionListener, BVZoomGLSurfaceView.PtzListener {


    internal var mLastVoiceStatus: Boolean? = null
    private var mResetVoiceStatusJob: Job? = null

    private fun onRevolutionBtnClick() {
        mHideOptViewCountDownTime = 5
        // A null streamList throws here. With one stream or none, no menu is shown, but the
        // countdown above is still reset.
        if (mViewModel.mDevice.streamList?.size!! <= 1) {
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
            // Runs on lifecycleScope, so the delayed back-button show is dropped if the fragment
            // is destroyed within the 100 ms.
            lifecycleScope.launch {
                delay(100)
                mViewBinding?.ivFullScreenBack?.visibility =
                    View.VISIBLE
            }
            showSideMenuDialog(
                menuList,
                mViewModel.revolution.toInt()
            ) { pos, _ ->
                setSteam(menuList.size, pos!!)
            }
        } else {
            showBottomMenuDialog(menuList, mViewModel.revolution.toInt()) { pos, _ ->
                setSteam(menuList.size, pos!!)
            }
        }


    }

    private fun setSteam(menuListSize: Int, it: Int) {
        var pos = it
        //3档码流时，把菜单位置重新映射为码流序号
        if (menuListSize == 3) {
            // Menu entries are added as main, third, sub, but stream numbers are main 0, sub 1,
            // third 2. With three entries, positions 1 and 2 are swapped; any other count passes
            // the position through unchanged.
            pos = when (pos) {
                0 -> 0
                1 -> 2
                2 -> 1
                else -> 0
            }


        }
        // The stream number string is also stored as revolutionStr once the player confirms the
        // change.
        onRevolutionSelected(pos, pos.toString())
    }

    private fun onRevolutionSelected(position: Int, originalStreamDes: String) {
        mMainPlayer?.apply {
            // An active recording is stopped before the resolution changes.
            if (isRecording) {
                stopRecording()
            }
            // The mute state from before the switch is kept in mLastVoiceStatus.
            mLastVoiceStatus = mMainPlayer?.isMute
            val deviceId = this.hsDatasource.deviceId!!
            setResolution(
                deviceId,
                this.hsDatasource.channel,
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
        setTipLocation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        mViewModel.mDevice
        mViewBinding?.apply {
            // This reads the resources' configuration, which matches newConfig after the super
            // call.
            val isLand = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            if (isLand) {
                this.layoutParent.setBackgroundColor(
                    requireActivity().getColor(R.color.black)
                )
                setTipLocation(true)
                mViewBinding?.ptzView?.setDarkMode()
                mViewModel.showPtzActionView = false

                // In landscape the sub-play view cannot be dragged and the PTZ action view is
                // hidden.
                this.subPlayViewContainer.enableDrag(false)
            } else {
                this.layoutParent.setBackgroundColor(
                    requireActivity().getColor(R.color.hs_common_bg_color_gray)
                )
                setTipLocation(false)
                mViewBinding?.ptzView?.setLightMode()

                this.subPlayViewContainer.enableDrag(true)
                mViewModel.showPtzActionView = true
                // The full-screen option view is shown again in portrait only while the device is
                // online.
                if (deviceOnLine) {
                    mViewModel.mShowFullScreenOptView = true
                }
            }
            // The current lens is reapplied for the new layout, defaulting to lens 0.
            onSelectLens(
                mViewModel.mCurrentSelectLens ?: 0
            )
            val ptzView = this.ptzView
            var constraintLayoutParams = ptzView.layoutParams
            if (constraintLayoutParams is ConstraintLayout.LayoutParams) {
                val margin = ScreenUtil.convertDp2Px(requireContext(), 16f)
                constraintLayoutParams.setMargins(margin, margin, margin, margin)
                if (isLand) {
                    // -1 is ConstraintLayout.LayoutParams.UNSET, which clears that constraint. In
                    // landscape the PTZ view is anchored only above opt_container.
                    constraintLayoutParams.endToEnd = -1
                    constraintLayoutParams.bottomToTop = R.id.opt_container
                    constraintLayoutParams.topToBottom = -1
                } else {
                    constraintLayoutParams.endToEnd = R.id.floatLayout
                    constraintLayoutParams.bottomToTop = R.id.bottomOptContainer
                    constraintLayoutParams.topToBottom = R.id.floatLayout
                }
            }
            // Reassigning layoutParams requests a new layout so the changed constraints take
            // effect.
            ptzView.layoutParams = constraintLayoutParams

            var optContainerLp = this.optContainer.layoutParams
            if (optContainerLp is ConstraintLayout.LayoutParams) {
                if (isLand) {
                    // The option container sits at the parent bottom in landscape and at the
                    // floatLayout bottom in portrait.
                    optContainerLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    optContainerLp.bottomToBottom = R.id.floatLayout
                }
            }
            this.optContainer.layoutParams = optContainerLp

        }
    }


    override fun onStop() {
        super.onStop()
        // The live stream, info polling and any running alarm all stop whenever the fragment
        // leaves the screen.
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
        mResetVoiceStatusJob?.cancel()
        mViewModel.stopInfoJob()
        stopPauseTask()
        // The live player is released only on destroy, after the pending voice-status job is
        // cancelled.
        HsPlayerManager.releaseLivePlayer()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPtzControl()
        initViewModel()
        // The flag is set before the check, so the firmware prompt runs at most once per activity
        // view model.
        if (!mActViewModel.isCheckedNewVersion) {
            mActViewModel.isCheckedNewVersion = true
            checkFirmVersion()
        }
        setTipLocation(mViewModel.fullScreen)
        mViewBinding?.apply {
            commonViewModel = mActViewModel
            // Closing the preset list leaves edit mode, clears PTR mode and restarts the pause
            // task.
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
                // New presets are allowed only while the count is below the device's preset limit.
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
            tvCardPlayback.setOnClickListener {
                if (deviceOnLine) {
                    // Card playback opens only when the device is online and
                    // HsDeviceCaches.mNetMobile is 1. Otherwise a toast is shown.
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
                mViewModel.mDevice.deviceId?.also { deviceId ->
                    ActivityJumpUtil.startCloudVideoActivity(
                        requireActivity(),
                        deviceId,
                        mActViewModel.audioEnable,
                        mViewModel.mDevice.channel ?: -1
                    )
                }
            }
            tvAlertMessage.setOnClickListener {
                // A null deviceId throws here.
                val deviceId = mViewModel.mDevice.deviceId!!
                val channel = mViewModel.mDevice.channel
                ActivityJumpUtil.startMessageListActivity(deviceId, "", channel ?: -1)
            }
        }

        resizeRockView()
    }


    private fun checkFirmVersion() {
        val device = mViewModel.mDevice
        // Shared devices never get the upgrade prompt. Cancel is hidden, so only upgrade is
        // offered.
        if (!device.isShare && device.hasNewDeviceVersion()) {
            showDialog(
                getString(R.string.hs_new_firmware_detected),
                device.deviceNewFirmVersionShort,
                getString(R.string.hs_common_cancel),
                getString(R.string.hs_common_upgrade),
                isCancelVisible = false,
                isConfirmVisible = true,
                isShowDetail = true,
                isRenovateTip = false,
                listener = { cancel, confirm ->
                },
                confirmListener = { cancel, confirm ->
                    val deviceId = device.deviceId!!
                    val channel = device.channel
                    ActivityJumpUtil.startDeviceOTAActivity(deviceId, channel ?: -1)
                }
            )

        }
        // The small-screen check runs whether or not the dialog appeared.
        checkSmallScreen()
    }

    internal fun checkSmallScreen() {
        val device = mViewModel.mDevice
        // Returns when the view is gone. The density is read now and the check runs 100 ms later
        // on the view's queue.
        if (mViewBinding == null) {
            return
        }
        val density = requireActivity().resources.displayMetrics.density
        mViewBinding?.layoutParent?.postDelayed(
            { checkSmallScreenLambda(density, device) },
            100
        )
    }


}
