package com.mellaza.longsevideo.ui

import android.media.AudioManager
import com.fenlenia.lsplat.btv.player.BVZoomGLSurfaceView
import com.mellaza.longsevideo.R
import com.mellaza.longsevideo.adapter.HsPresetPointListAdapter
import com.mellaza.longsevideo.databinding.FragmentHsLiveBinding
import com.mellaza.longsevideo.viewmodel.BaseLiveViewModel
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.interfaces.HsActionCallback
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.SPUtils
import com.hs.smart.util.TimeUtil
import com.hs.smart.view.HsLiveFunctionButton
import com.hs.smart.view.HsServiceGuideView
import com.hs.smart.view.RockerView

/**
 * 直播实时播放
 */
class HSLiveFragment : HsBaseDeviceMediaFragment<BaseLiveViewModel, FragmentHsLiveBinding>(),
    AudioManager.OnAudioFocusChangeListener, HsActionCallback, RockerView.ActionCallback,
    HsServiceGuideView.GuideClickListener, HsLiveFunctionButton.AlarmActionListener,
    BVZoomGLSurfaceView.PtzListener {

    var mPresetPointAdapter: HsPresetPointListAdapter? = null

    // 检测是否说小屏
    private fun updateSmallScreenState(f: Float, it: HsDevice) {
        // A view that is missing counts as height 0, so missing views make the free height larger,
        // not smaller.
        val layoutParentHeight = mViewBinding?.layoutParent?.height ?: 0
        val bottomOptContainerHeight = mViewBinding?.bottomOptContainer?.height ?: 0
        val ptzViewHeight = mViewBinding?.ptzView?.getRockerViewHeight() ?: 0
        val safeBarHeight = mViewBinding?.floatLayout?.height ?: 0
        val surplusHeight =
            layoutParentHeight - bottomOptContainerHeight - safeBarHeight
        val thirtyDp = 86 * f
        val verticalSlidingLength = surplusHeight - thirtyDp
        val ptzH2 = 76 * f
        val isOvalCameraOrFishCamera = it.lensSize == 1 || it.lensSize == 4
        val flag: Boolean
        if (isOvalCameraOrFishCamera) {
            // For lensSize 1 or 4 the rocker is centred in the free height. The screen is small
            // when the gap above it, (surplus minus rocker height) / 2, is under 76 * f. Example:
            // f = 3, surplus 600, rocker 300 gives 150 < 228, so the screen is small.
            val i = surplusHeight / 2.0f - ptzViewHeight / 2.0f
            flag = i < ptzH2
        } else flag = verticalSlidingLength < ptzH2
        mActViewModel.mSmallScreen = flag
    }

    /**
     * 设置服务卡片
     */
    private fun setServiceCarState() {
        val channelByDevice =
            HsDeviceCaches.getDeviceByIotIdChannel(mViewModel.mDevice.deviceId, mViewModel.mDevice.channel ?: -1)
        // Without a cached channel the service card is left exactly as it was.
        if (channelByDevice == null) return
        // Only the string "1" counts as a trial. Any other value, including null, does not.
        val isDiscount = "1" == channelByDevice.is_trial()
        mViewBinding?.run {
            liveServiceCar.setUiVisibility(channelByDevice.can_use_cloud_storage == 1, channelByDevice.support4G())
            // hasCloudService is the same test as the visibility flag above, reused by every 4G
            // branch below.
            val hasCloudService = channelByDevice.can_use_cloud_storage == 1
            if (channelByDevice.support4G()){
                liveServiceCar.setCloudTextColor(requireContext().getColor(R.color.packageTitleColor1))
            }else{
                liveServiceCar.setCloudTextColor(requireContext().getColor(R.color.white))
            }
            // 云存储状态。
            when (channelByDevice.cloud_replay) {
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
                    if (channelByDevice.canUseFreeCloud()) { //可用云存储
                        liveServiceCar.setCloudRightText(getString(R.string.hs_common_free))
                        // 不是分享设备、免费吗没激活过的一定要先调用接口进行激活
                        if (!channelByDevice.isShare()) {
                            // Shared devices never trigger the free-service request.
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

                1 -> {
                    liveServiceCar.set4GRightText(null)
                    // A missing end time is shown as an active package, with no expiry warning.
                    if (channelByDevice.endTime4G == null) {
                        if (hasCloudService) {
                            // 套餐使用中，但云服务已激活
                            liveServiceCar.set4GDesc(getString(R.string.hs_cloud_activated))
                        } else {
                            // 套餐使用中，云服务未激活
                            liveServiceCar.set4GDesc(getString(R.string.hs_enjoy_package_in_use))
                        }
                    } else {
                        channelByDevice.endTime4G?.let { endTime4G ->
                            val timeDifference = TimeUtil.calcTimeDifference(
                                System.currentTimeMillis(),
                                endTime4G.toLong() * 1000
                            )
                            // endTime4G is in seconds, so it is scaled to milliseconds before
                            // comparing with currentTimeMillis. A difference from 0 up to but not
                            // including 8 counts as about to expire. A negative difference falls
                            // through to the in-use text.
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
                // Both the right text and the description depend on isDiscount and
                // hasCloudService, giving four description cases.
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
                    if (channelByDevice.endTime4G == null) {
                        if (hasCloudService) {
                            liveServiceCar.set4GDesc(getString(R.string.hs_cloud_activated))
                        } else {
                            liveServiceCar.set4GDesc(getString(R.string.hs_enjoy_package_in_use))
                        }
                    } else {
                        val endTime = channelByDevice.endTime4G?.toLong() ?: 0L
                        // Here a difference of exactly 0 counts as expired, while in state 1 a
                        // difference of 0 shows the about-to-expire text.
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
        // The free-service request is sent only while the free_mark flag for this iotId is unset.
        // The flag is not written here.
        if (!SPUtils.getInstance(requireActivity()).getBoolean("free_mark_${mViewModel.mDevice.iotId}")) {
            mViewModel.getFreeData(mViewModel.mDevice.deviceId, mViewModel.mDevice.channel)
        }
    }

    private fun enablePtrEditMode() {
        mViewModel.mEditPtrList = true
        mPresetPointAdapter?.apply {
            mEditMode = true
            // A new list is built because ListAdapter ignores submitList with the same list
            // instance it already holds.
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

    private fun disablePtrEditMode() {
        // Both the view model count and the adapter count are cleared so they agree after leaving
        // edit mode.
        mViewModel.mSelectedPresetPointNum = 0
        mViewModel.mEditPtrList = false
        mPresetPointAdapter?.apply {
            mEditMode = false
            mSelectedAmount = 0
            val list = currentList.toMutableList().onEach {
                // selected is null outside edit mode and false or true inside it. Code that reads
                // it must tell null apart from false.
                it.selected = null
                it.areTheContentSame = false
            }
            submitList(list)
        }
    }

    // 开始删除远程的点位
    private fun deletePtzPoint() {
        if (mPresetPointAdapter == null) {
            return
        }
        // 取出选中的值
        val listPoints: MutableList<String> = ArrayList()
        val listPresets: MutableList<Int> = ArrayList()
        mPresetPointAdapter?.currentList?.apply {
            forEach {
                // A point lacking dp_id or preset_no is skipped even when selected, so the two
                // lists stay the same length and aligned.
                val dpIdValue = it.dp_id ?: return@forEach
                val presetNoValue = it.preset_no?.toInt() ?: return@forEach
                val selected = it.selected
                if (selected == true) {
                    listPoints.add(dpIdValue)
                    listPresets.add(presetNoValue)
                }
            }
            // With nothing selected no delete request is sent and edit mode stays on.
            if (listPoints.isEmpty() || listPresets.isEmpty()) return
            // 删除点位的回调
            mViewModel.deleteDevicePosition(listPoints) {
                mViewModel.mSelectedPresetPointNum = 0
                disablePtrEditMode()
                // 刷新下列表
                mViewModel.getDevicePositionList(mViewModel.mDevice.deviceId)
                // stopRoaming runs once per deleted preset number, after the list reload has been
                // requested. Each success shows the removal message again, and errors are ignored.
                // iotId must be non-null or this throws.
                listPresets.forEach { presetNo ->
                    mViewModel.stopRoaming(
                        mViewModel.mDevice, mViewModel.mDevice.iotId!!,
                        presetNo,
                        onSuccess = {
                            showRemovePtzSuccess(this, this@HSLiveFragment)
                        }, onError = { _, _ ->

                        })
                }
            }
        }
    }

}
