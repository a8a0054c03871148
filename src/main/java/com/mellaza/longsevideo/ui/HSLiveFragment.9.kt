package com.mellaza.longsevideo.ui

import android.media.AudioManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenlenia.lsplat.btv.player.BVZoomGLSurfaceView
import com.mellaza.longsevideo.R
import com.mellaza.longsevideo.databinding.FragmentHsLiveBinding
import com.mellaza.longsevideo.viewmodel.BaseLiveViewModel
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.interfaces.HsActionCallback
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.HsLiveFunctionButton
import com.hs.smart.view.HsServiceGuideView
import com.hs.smart.view.RockerView

/**
 * 摄像头播放
 */
class HSLiveFragment :
    HsBaseDeviceMediaFragment<BaseLiveViewModel, FragmentHsLiveBinding>(),
    AudioManager.OnAudioFocusChangeListener, HsActionCallback,
    RockerView.ActionCallback, HsServiceGuideView.GuideClickListener, HsLiveFunctionButton.AlarmActionListener,
    BVZoomGLSurfaceView.PtzListener {

    //当前云台动作，0 表示没有动作
    private var currentPtzAction: Int = 0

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
                // Landscape pins the tip to both top and bottom of layoutParent, and -1 unsets the
                // portrait anchor. Portrait places it 10dp below floatLayout instead. Params that
                // are not ConstraintLayout ones are left unchanged.
                if (landscape) {
                    (lyLP as ConstraintLayout.LayoutParams).apply {
                        bottomToBottom = R.id.layoutParent
                        topToTop = R.id.layoutParent
                        topToBottom=-1
                    }
                    // The params are assigned back so the view picks up the new constraints.
                    llSnapshotTips.layoutParams = lyLP
                } else {
                    (lyLP as ConstraintLayout.LayoutParams).apply {
                        topToBottom = R.id.floatLayout
                        bottomToBottom=-1
                        topToTop = -1
                        topMargin = ScreenUtil.convertDp2Px(requireContext(),10f)
                    }
                    llSnapshotTips.layoutParams = lyLP
                }
            }
        }
    }


    private fun initPtzControl() {
        mViewBinding?.tvPresetPoint?.apply {
            setOnClickListener {
                if (mViewModel.mDevice.isOnLine) {
                    showMoreDialog()
                }else{
                    offLineTip()
                }
            }
        }

        // Both PTZ views get the same callbacks, so either one drives this fragment's move state.
        mViewBinding?.ptzView?.setCallback(this)
        mViewBinding?.ptzViewPort?.setCallback(this)

        mViewBinding?.ptzView?.setActionCallback(this)
        mViewBinding?.ptzViewPort?.setActionCallback(this)
    }

    private fun changeToPresetMode() {
        mViewModel.getPresetPointList()
        mActViewModel.mPtrMode = true
        stopPauseTask()
        // On a 4-lens device, preset mode opens lens 0 full screen. That makes it the first lens,
        // so only "next" is enabled.
        if (mViewModel.mDevice.lensSize == 4) {
            mMagnifyLensIndex = 0
            onSelectLens(0)
            mViewModel.showLensFullScreen = true
            setPlayViewWindows(!fullScreen, mMagnifyLensIndex, true)
            mViewModel.canNextLens = true
            mViewModel.canPreviousLens = false
        }
    }

    override fun forwardMove() {
        if (deviceOnLine) {
            ptzUpMove()
        } else {
            // isTip limits the offline toast to once per gesture. actionUp clears it for the next
            // press.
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
     * Unlike the other directions, the centre gives no offline toast and does nothing offline.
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

    override fun actionUp() {
        isTip = false
        if (deviceOnLine) {
            ptzCancelMove()
        }
    }

    private fun ptzDownMove(lensIndex: Int? = null) {
        // MAX_VALUE stops the controls hiding while a move runs. A repeat of the running action
        // returns early, so held-down callbacks send the command only once.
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

    private fun ptzCancelMove(lensIndex: Int? = null) {
        mHideOptViewCountDownTime = 5
        // Returning here means a release with no active move sends nothing, yet the hide countdown
        // above is still put back to 5.
        if (currentPtzAction == 0) {
            return
        }
        // The pause task restarts only outside keep-watch and preset modes, so those modes stay
        // running after a move ends.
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

    override fun onAction(action: Int) {
        LogUtils.d("OnClickActionCallback = $action")
        // When offline, only actions 17, 19, 21 and 23 are blocked with a toast. Every other
        // action is still sent.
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

    private fun setDeviceBatteryCapacity(
        isOnline: Boolean?,
        isCharging: Boolean,
        battery_capacity: ImageView,
        percentage: Int?
    ) {
        // A null isOnline counts as online. A percentage that is null, 0 to 5, negative or above
        // 100 falls to the empty icon in every branch.
        if (isOnline == false) {
            battery_capacity.setColorFilter(requireActivity().getColor(R.color.fill_color_offline))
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
                // When not charging, the tint changes with the level. The two lowest bands are red
                // and the others white.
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
            // A device with both Wi-Fi and 4G shows the Wi-Fi signal, not the 4G one.
            if (device.supportWifi() and device.support4G()) {
                val signal = device.getDeviceWifiSignal()
                mViewModel.showSignalValue = true
                model.setImageResource(
                    when {
                        // Ranges overlap and the first match wins. -49 gives ic_live_wifi_3, while
                        // -64 falls to ic_live_wifi_2. A value of 1 or above matches nothing and
                        // gets ic_live_wifi_0.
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
                        // A value of 0 or above is not below 0, so it falls to ic_live_4g_0.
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
            // When the current method is missing or 0, it is taken from the network_method bitmask
            // with bit 1 checked first. A mask of 3 gives 1, and a mask of 2 gives 2.
            var type: Int? = device.getDevice_info_extend()?.cur_network_method
            if (type == null || type == 0) {
                device.getDevice_info_extend()?.network_method?.let {
                    if ((it and 1) == 1) {
                        type = 1
                    } else if ((it and 2) == 2) {
                        type = 2
                    }
                }
            }
            // This runs after the signal icons, so type 2 replaces any Wi-Fi or 4G icon and turns
            // the signal view back on even after the wired branch hid it.
            type?.let {
                if (it == 2) {
                    mViewModel.showSignalValue = true
                    model.setImageResource(R.drawable.ic_wired_connect)
                }
            }
        }
    }

    override fun clickCloud() {
        val device = mViewModel.mDevice
        // A cloud_replay of 1 means a plan already exists. Otherwise the free plan is claimed if
        // the device qualifies, or else the order state is checked.
        if (device.getCloud_replay() == 1) {
            //有云存储套餐
            mViewModel.checkMyOrderState()
        } else {
            if (device.canUseFreeCloud()){
                //领取免费套餐
                mViewModel.getFreeData(device.getDeviceId(), device.getChannel())
            }else{
                //无云存储套餐
                mViewModel.checkMyOrderState()
            }
        }
    }

}
