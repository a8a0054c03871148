package com.mellaza.longsevideo.ui

import android.media.AudioManager
import android.text.TextUtils
import android.widget.Switch
import android.widget.Toast
import androidx.core.view.isVisible
import com.fenlenia.lsplat.btv.player.BVZoomGLSurfaceView
import com.mellaza.longsevideo.R
import com.mellaza.longsevideo.adapter.HsPresetPointListAdapter
import com.mellaza.longsevideo.databinding.FragmentHsLiveBinding
import com.mellaza.longsevideo.player.HsPlayerManager
import com.mellaza.longsevideo.viewmodel.BaseLiveViewModel
import com.hs.smart.bean.HomeMenuDialogItem
import com.hs.smart.bean.HsPresetPoint
import com.hs.smart.bean.param.EmptyParam
import com.hs.smart.device.api.HsDeviceRequest
import com.hs.smart.device.api.HsDeviceSettingCallback
import com.hs.smart.dialog.HsMoreSettingDialog
import com.hs.smart.interfaces.HsActionCallback
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.GlideUtil
import com.hs.smart.util.HsMediaTool
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.HsLiveFunctionButton
import com.hs.smart.view.HsPresetPointDialog
import com.hs.smart.view.HsServiceGuideView
import com.hs.smart.view.RockerView
import java.io.File
import kotlinx.coroutines.launch

class HSLiveFragment :
    HsBaseDeviceMediaFragment<BaseLiveViewModel, FragmentHsLiveBinding>(),
    AudioManager.OnAudioFocusChangeListener,
    HsActionCallback, RockerView.ActionCallback, HsServiceGuideView.GuideClickListener, HsLiveFunctionButton.AlarmActionListener, BVZoomGLSurfaceView.PtzListener {

    private var mPresetPointAdapter : HsPresetPointListAdapter? = null

    private var mMoreSettingDialog : HsMoreSettingDialog? = null

    override fun initPlayer() {
        super.initPlayer()
        initPlayerListener()
    }

    /**
     * The last frame is put on screen before the stream stops, while the player still has a
     * picture to show.
     */
    override fun pauseLive() {
        showLastFrame()
        HsPlayerManager.stopLive()
    }

    /**
     * Does nothing, not even the progress dialog, unless a main player exists and is playing.
     */
    private fun setWatchPosition(action : Int){
        val player = mMainPlayer
        if (player != null && player.isPlaying){
            showProgressDialog()
            player.snapShotSync {
                // Named "<deviceId>_watch.jpg", so it does not overwrite the "<deviceId>.jpg"
                // snapshot that addNewPreset writes.
                val cacheFile = File("${requireActivity().externalCacheDir?.absolutePath}/${mViewModel.mDevice.deviceId}_watch.jpg")
                HsMediaTool.saveBitmapToFile(it,cacheFile)
                launch {
                    setWatchPositionSuspend(cacheFile,action)
                }
            }
        }
    }

    private fun showWatchPositionInfo(){
        // The flag follows whether a watch position exists; the image loads only when that
        // position has a url.
        mActViewModel.mHasWatchPosition = mViewModel.mCurrentWatchPosition != null
        mViewModel.mCurrentWatchPosition?.let {
            it.url?.let { it1 -> GlideUtil.loadImage(requireContext(), it1, mViewBinding?.imageViewWatch) }
        }
    }

    fun editPtzPoint(ptzPoint: HsPresetPoint) {
        val dialog = HsPresetPointDialog.newInstance(
            getString(R.string.hs_common_modify_name),
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_confirm),
            true
        )
        dialog.setOnConfirmListener {
            // With no adapter the fallback position is 0.
            val currentPos = mPresetPointAdapter?.getAvailablePos()?:0
            // An empty name is replaced by the common preset name numbered with the next available
            // position.
            val newPointName = if(TextUtils.isEmpty(it)) String.format(getString(R.string.hs_play_preset_point_common_name_android),currentPos.toString()) else it
            ptzPoint.name = newPointName
            mViewModel.updatePresetPoint(ptzPoint)
        }
        dialog.show(parentFragmentManager, javaClass.simpleName)
        launch {
            editPtzPointSuspend(ptzPoint,dialog)
        }
    }

    private fun setMoreIconState(){
        mViewBinding?.apply {
            // Channel protocol types 1 and 2 hide this entry entirely.
            if(mViewModel.mDevice.capability?.channelProtocolType == 1
                || mViewModel.mDevice.capability?.channelProtocolType == 2){
                tvPresetPoint.isVisible = false
            }else{
                if(mViewModel.mDevice.isShare){
                    tvPresetPoint.setCompoundDrawablesWithIntrinsicBounds(null,requireContext().getDrawable(R.drawable.ic_more_icon),null,null)
                    tvPresetPoint.text = getString(R.string.hs_more)
                    // Shared devices show the entry only with PTZ permission.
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
        // Only user presses change tracking, so setting the switch from code sends nothing to the
        // device.
        val listener = { isPressed:Boolean, checked:Boolean, index:Int, switch:Switch ->
            if(checked){
                if(isPressed){
                    // Battery devices ask for confirmation before auto tracking is turned on
                    if(mViewModel.mDevice.isBatteryDevice){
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
        val itemClick = { item:Int ->

            when(item){
                R.string.hs_play_preset_point ->{
                    changeToPresetMode()
                }

                R.string.hs_intelligent_detection ->{
                    // "1" here and "2" for the alarm pick which settings page opens; a missing
                    // device id becomes "" and a missing channel becomes -1.
                    ActivityJumpUtil.startDeviceSettingActivity(
                        mViewModel.mDevice.deviceId?:"", "1",mViewModel.mDevice.channel?.toInt()?:-1)
                }

                R.string.hs_imageFlip ->{
                    mViewModel.setScreenFlipping()
                }
                R.string.hs_camera_alarm ->{
                    ActivityJumpUtil.startDeviceSettingActivity(
                        mViewModel.mDevice.deviceId?:"",
                        "2",
                        mViewModel.mDevice.channel?.toInt()?:-1
                    )
                }
                R.string.hs_panTiltCalibration ->{
                    showPtzCalibrationPop()
                }
            }
        }
        mMoreSettingDialog = HsMoreSettingDialog(this.mViewModel.mDevice, this.mViewModel.mDeviceConfig)
            .setOnItemClickListener(itemClick)
            .setOnSwitchListener(listener)
            .apply {
                // Cleared first so showing the dialog again does not duplicate entries.
                this.menuList.clear()
                if(!this@HSLiveFragment.mViewModel.mDevice.isShare){
                    // Every entry is inserted at index 0, so the shown order is the reverse of
                    // insertion. The final order is preset point, calibration, auto tracking,
                    // camera alarm, image flip, then intelligent detection.
                    this.menuList.add(0, HomeMenuDialogItem(R.string.hs_intelligent_detection, R.drawable.ic_ai_icon,false))
                    this.menuList.add(0, HomeMenuDialogItem(R.string.hs_imageFlip, R.drawable.ic_live_flip,false))
                    this.menuList.add(0, HomeMenuDialogItem(R.string.hs_camera_alarm, R.drawable.ic_live_alarm,false))
                }
                // A missing trackSupport counts as 0; the switch starts on only when
                // autoTrackingEnable is 1.
                if((this@HSLiveFragment.mViewModel.mDevice.capability?.trackSupport?:0) > 0 && !this@HSLiveFragment.mViewModel.mDevice.isShare){
                    this.menuList.add(0, HomeMenuDialogItem(R.string.hs_autoTracking, R.drawable.ic_ai_icon,this@HSLiveFragment.mViewModel.mDeviceConfig?.cameraSettings?.autoTrackingConfig?.autoTrackingEnable == 1))
                }
                if(this@HSLiveFragment.mViewModel.mDevice.supportPTZSupport()){
                    if(this@HSLiveFragment.mViewModel.mDevice.isShare){
                        // Shared devices get calibration, and below the preset entry, only when
                        // share_permission contains "6".
                        if(this@HSLiveFragment.mViewModel.mDevice.share_permission?.contains("6") == true){
                            this.menuList.add(0, HomeMenuDialogItem(com.fenlenia.lsapp.bitdogbro.common.R.string.hs_panTiltCalibration, R.drawable.ic_live_ptz,false))
                        }
                    }else{
                        this.menuList.add(0, HomeMenuDialogItem(com.fenlenia.lsapp.bitdogbro.common.R.string.hs_panTiltCalibration, R.drawable.ic_live_ptz,false))
                    }
                }
                if(this@HSLiveFragment.mViewModel.mDevice.supportPTZSupport()){
                    if(this@HSLiveFragment.mViewModel.mDevice.isShare){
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

    fun addNewPreset(){
        val player = mMainPlayer
        if (player != null && player.isPlaying) {
            // The name dialog opens only after the snapshot is saved, so the confirm listener
            // always gets a written file.
            player.snapShotSync {
                val cacheFile = File("${requireActivity().externalCacheDir?.absolutePath}/${mViewModel.mDevice.deviceId}.jpg")
                HsMediaTool.saveBitmapToFile(it,cacheFile)
                val dialog = HsPresetPointDialog.newInstance(
                    getString(R.string.hs_play_preset_point_add_new),
                    getString(R.string.hs_common_cancel),
                    getString(R.string.hs_common_confirm),
                    true
                )
                dialog.setOnConfirmListener(addNewPresetConfirmListener(cacheFile))
                dialog.show(parentFragmentManager, javaClass.simpleName)
                launch {
                    addNewPresetSuspend(dialog,cacheFile)
                }
            }
        }
    }

    fun moveToPresetPoint(presetPoint: HsPresetPoint) {
        val device = this.mViewModel.mDevice
        presetPoint.preset_no?.let {
            // A preset_no of -1 is never sent to the device.
            if ( (presetPoint.preset_no == null || presetPoint.preset_no?.toInt() != -1)) {
                HsDeviceRequest.getInstance()?.apply {
                    // preset_no is parsed with toInt(), so a value that is not a number throws
                    // here.
                    this.moveToPtzPoint(presetPoint.preset_no?.toInt()?:0, device, object :
                        HsDeviceSettingCallback<EmptyParam> {
                        override fun onSuccess(t: EmptyParam?) {
                        }

                        override fun onFailed(error: String?) {
                            // Error code "1002" is shown as a generic failure; any other error
                            // text is shown as received, and null shows as an empty toast.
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
}
