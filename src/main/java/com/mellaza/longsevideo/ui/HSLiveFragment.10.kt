package com.mellaza.longsevideo.ui

import android.content.res.Configuration
import android.media.AudioManager
import android.view.View
import android.widget.Toast
import com.fenlenia.lsplat.btv.player.BVZoomGLSurfaceView
import com.mellaza.longsevideo.R
import com.mellaza.longsevideo.databinding.FragmentHsLiveBinding
import com.mellaza.longsevideo.viewmodel.BaseLiveViewModel
import com.hs.smart.bean.cloud.HsFreeCloudData
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.device.api.HsDeviceAction
import com.hs.smart.dialog.HsFreeCloudDialogCallback
import com.hs.smart.dialog.HsGetServiceFreeDialogV3
import com.hs.smart.dialog.HsOneButtonTipDialog
import com.hs.smart.interfaces.HsActionCallback
import com.hs.smart.iotplayers.view.BaseLongSePlayerView
import com.hs.smart.util.SPUtils
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.HsLiveFunctionButton
import com.hs.smart.view.HsServiceGuideView
import com.hs.smart.view.RockerView

class HSLiveFragment : HsBaseDeviceMediaFragment<BaseLiveViewModel, FragmentHsLiveBinding>(),
                       AudioManager.OnAudioFocusChangeListener,
                       HsActionCallback,
                       RockerView.ActionCallback,
                       HsServiceGuideView.GuideClickListener,
                       HsLiveFunctionButton.AlarmActionListener,
                       BVZoomGLSurfaceView.PtzListener {

    override fun click4g() {
        // A null or empty ICCID is treated as no SIM card inserted.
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
        // The mark is saved per iotId before the dialog opens, so it is set even if the user
        // closes the dialog without claiming the free service.
        SPUtils.getInstance(requireActivity())
            .put("free_mark_" + mViewModel.mDevice.iotId, true)
        HsGetServiceFreeDialogV3(packages, object : HsFreeCloudDialogCallback {
            override fun showProtocol() {
                mViewModel.getCloudServiceProtocol()
            }

            override fun getFreeService() {
                mViewModel.getFreesCloud(
                    mViewModel.mDevice.deviceId, mViewModel.mDevice.channel
                )
            }
        })
            .show(childFragmentManager, "")
    }

    override fun onAlarmAction(action: Int) {
        mViewModel.alarm(action)
        if (action == HsDeviceAction.CAMERA_ALARM_STOP) {
            // Only the stop action hides the alarm counter.
            mViewBinding?.liveInAlarmSecond?.visibility = View.GONE
        }
    }

    override fun onHeartBeat(second: Long) {
        // The counter stays visible once shown; a beat of 12 shows "12S".
        if (mViewBinding?.liveInAlarmSecond?.visibility == View.GONE) {
            mViewBinding?.liveInAlarmSecond?.visibility = View.VISIBLE
        }
        mViewBinding?.liveInAlarmSecondTv?.text = "${second}S"
    }

    override fun onCheckDeviceOnline(): Boolean {
        return if (mViewModel.mDevice.isOnLine) true else {
            ToastUtils.showToast(
                requireActivity(), getString(R.string.hs_ims_err_geturl_fail), Toast.LENGTH_SHORT
            )
            false
        }
    }

    override fun onSelectLens(index: Int) {
        // Selection and PTZ permission are only handled for four-lens devices.
        if (mViewModel.mDevice.lensSize == 4) {
            // Tapping the lens that is already selected triggers singleTap() before the selection
            // state is rewritten.
            if (mViewModel.mCurrentSelectLens != null && mViewModel.mCurrentSelectLens == index) {
                singleTap()
            }
            // A -1 index still becomes mCurrentSelectLens, but mHistorySelectLens keeps the last
            // real lens.
            if (index != -1) {
                mViewModel.mHistorySelectLens = index
            }
            mViewModel.mCurrentSelectLens = index
            mPlayViews.forEach {
                it.setSelectState(it.mLensIndex == index)
            }
            val device: HsDevice = mViewModel.mDevice
            if (device.isShare) {
                // a shared device needs share permission "6" for PTZ control
                val sharePermission = device.share_permission
                // With no share_permission, hasPtzPermission keeps whatever value it had before.
                if (sharePermission != null) {
                    // Landscape checks PTZ support of the chosen lens; portrait checks the device
                    // as a whole.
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
            // The PTZ view's enabled state follows lens capability only; share permission is
            // tracked separately in hasPtzPermission.
            val b = device.isLensSupportPtz(index)
            mViewBinding?.ptzView?.setPtzEnable(
                b
            )
        }
    }

    override fun onDoubleClick(index: Int) {
        // In mPtrMode a double click changes nothing, not even the lens navigation flags.
        if (mActViewModel.mPtrMode) {
            return
        }
        mViewModel.canPreviousLens = index > 0
        // With four lenses (indexes 0 to 3), index 3 disables "next" and index 0 disables
        // "previous".
        mViewModel.canNextLens = index < mViewModel.mDevice.lensSize - 1
        if (mViewModel.mDevice.lensSize == 4) {
            if (mMagnifyLensIndex != -1) {
                mMagnifyLensIndex = -1
                mViewModel.showLensFullScreen = false
                setPlayViewWindows(!fullScreen, mMagnifyLensIndex, true)
                // mMagnifyLensIndex is reset first, so this call receives -1, the "no magnified
                // lens" value.
                onLensScaleStart(mMagnifyLensIndex);
            } else {
                mMagnifyLensIndex = index
                mViewModel.showLensFullScreen = true
                setPlayViewWindows(!fullScreen, mMagnifyLensIndex, true)
                // If this lens is already the current selection, onSelectLens also runs
                // singleTap().
                onSelectLens(mMagnifyLensIndex);
            }
        }
    }

    override fun centerClick() {
    }

    override fun isPlayLive(): Boolean {
        return true
    }

    override fun onScale(scale: Float, lensIndex: Int) {
        mPlayViews.forEach {
            if (it.mLensIndex == lensIndex) {
                it.setScale(scale)
            }
        }
    }

    private fun setPtzListener() {
        if (mViewModel.mDevice.lensSize == 4) {
            mPlayers.forEach {
                val playView = it?.realPlayer?.playView
                if (playView is BVZoomGLSurfaceView) {
                    // Each view carries its own lens index so PTZ callbacks report which lens was
                    // dragged.
                    playView.lensIndex = it.lensIndex
                    playView.ptzListener = this
                }
            }
        } else {
            val playView = mMainPlayer?.realPlayer?.playView
            if (playView is BVZoomGLSurfaceView) {
                playView.lensIndex = 0
                playView.ptzListener = this
            }
            val subPlayView = mSubPlayer?.realPlayer?.playView
            if (subPlayView is BVZoomGLSurfaceView) {
                // The sub view gets a lens index but no ptzListener, so it never reports PTZ
                // actions.
                subPlayView.lensIndex = 1
            }
        }
    }

    override fun onPtzCtrlAction(action: Int, lensIndex: Int) {
        if (deviceOnLine) {
            var isSs = false
            val playView: BaseLongSePlayerView?
            val isScreen: Boolean
            if (mViewModel.mDevice.lensSize == 4) {
                // lensIndex is used directly as a position in mPlayViews, so that list must be
                // ordered by lens.
                playView = mPlayViews[lensIndex]
                isScreen = playView.fullScreen
                isSs = if (mViewModel.mDevice.isShare) {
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
                // Outside the four-lens layout the main view is always used and treated as full
                // screen.
                isScreen = true
                isSs = if (mViewModel.mDevice.isShare) {
                    mViewModel.mDevice.supportPTZSupport() && mViewModel.mDevice.share_permission?.contains(
                        "6"
                    ) ?: false
                } else {
                    mViewModel.mDevice.supportPTZSupport()
                }
            }
            // Without PTZ permission or full screen the action is dropped silently.
            if (isSs == false) {
                return
            }
            if (isScreen == false) {
                return
            }
            // 0 stops the movement, 1/3/5/7 move up/down/left/right
            when (action) {
                1 -> {
                    ptzUpMove(lensIndex)
                    // Any move hides the full-screen option overlay; a stop (0) does not bring it
                    // back.
                    mViewModel.mShowFullScreenOptView = false
                    playView?.up()
                }

                7 -> {
                    ptzRightMove(lensIndex)
                    mViewModel.mShowFullScreenOptView = false
                    playView?.right()
                }

                3 -> {
                    ptzDownMove(lensIndex)
                    mViewModel.mShowFullScreenOptView = false
                    playView?.down()
                }

                5 -> {
                    ptzLeftMove(lensIndex)
                    mViewModel.mShowFullScreenOptView = false
                    playView?.left()
                }

                0 -> {
                    ptzCancelMove(lensIndex)
                    playView?.hid()
                }
            }
        } else {
            // The offline tip appears only while isTip is false, so repeated actions do not stack
            // it.
            if (!isTip) {
                isTip = true
                offLineTip()
            }
        }
    }

}
