/*
 * Holds the live-view screen's state and device actions. Data-binding flags each notify their BR
 * id when set, and LiveData fields carry the results of network or device calls to observers. Most
 * actions follow one pattern: show loading, then launch a coroutine that either calls LongSeHttp
 * directly or delegates to a package-level function. Those package-level functions share their
 * names with members here, so they are imported under "Block" aliases; without the alias, each
 * call inside a member would resolve back to the member itself. The device and lens the actions
 * act on come from mDevice and mCurrentSelectLens in BaseAVViewModel.
 */
package com.mellaza.longsevideo.viewmodel

import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.mellaza.longsevideo.BR
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseApplication
import com.hs.smart.bean.HsPresetPoint
import com.hs.smart.bean.cloud.HsOrderSate
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.device.HsDeviceConfig
import com.hs.smart.bean.device.config.CameraSettings
import com.hs.smart.bean.response.HsDeviceCloudOrder
import com.hs.smart.bean.response.ProtocolUrl
import com.hs.smart.bean.response.SetConfigResponse
import com.hs.smart.bean.response.WatchPosition
import com.hs.smart.bean.response.service4g.HsCarType
import com.hs.smart.device.api.HsDeviceAction
import com.hs.smart.device.api.HsDeviceRequest
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.SPUtils
import java.io.File
import kotlinx.coroutines.Job
import com.mellaza.longsevideo.viewmodel.getPresetPointList as getPresetPointListBlock
import com.mellaza.longsevideo.viewmodel.deleteDevicePosition as deleteDevicePositionBlock
import com.mellaza.longsevideo.viewmodel.startGetDeviceInfoInterval as startGetDeviceInfoIntervalBlock
import com.mellaza.longsevideo.viewmodel.getDeviceConfig as getDeviceConfigBlock
import com.mellaza.longsevideo.viewmodel.sendPreset as sendPresetBlock
import com.mellaza.longsevideo.viewmodel.alarm as alarmBlock
import com.mellaza.longsevideo.viewmodel.ptzCalibration as ptzCalibrationBlock
import com.mellaza.longsevideo.viewmodel.commitConfig as commitConfigBlock
import com.mellaza.longsevideo.viewmodel.get4gCarType as get4gCarTypeBlock
import com.mellaza.longsevideo.viewmodel.getFreeData as getFreeDataBlock
import com.mellaza.longsevideo.viewmodel.getFreesCloud as getFreesCloudBlock

class BaseLiveViewModel : BaseAVViewModel() {
    var mCurrentWatchPosition: WatchPosition? = null
    /**
     * Handle of the device-info polling coroutine; stopInfoJob cancels it and clears it.
     */
    private var mInfoJob: Job? = null
    var isJobActive = false
    var audioSamplingRate: Int? = null

    @get:Bindable
    var talking: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.talking)
        }

    @get:Bindable
    var intercoming: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.intercoming)
        }

    @get:Bindable
    var showPtzDialog: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showPtzDialog)
        }

    @get:Bindable
    var showSignalValue: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showSignalValue)
        }

    @get:Bindable
    var mShowFullBtn: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.mShowFullBtn)
        }

    @get:Bindable
    var supportZoomFocus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.supportZoomFocus)
        }

    @get:Bindable
    var binocularCamera: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.binocularCamera)
        }

    @get:Bindable
    var isisBattery: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.isisBattery)
        }

    @get:Bindable
    var supportIntercom: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.supportIntercom)
        }

    @get:Bindable
    var mEditPtrList: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.mEditPtrList)
        }

    @get:Bindable
    var mPresetPointSize: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.mPresetPointSize)
            mHasPresetPosition = value > 0
        }
    @get:Bindable
    var mHasPresetPosition: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.mHasPresetPosition)
        }

    @get:Bindable
    var mSelectedPresetPointNum: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.mSelectedPresetPointNum)
        }

    @get:Bindable
    var mDeviceConfig: HsDeviceConfig? = null
        set(value) {
            field = value
            intercomMode = value?.cameraSettings?.intercomMode ?: -1
        }

    val mMyOrderStateMD = MutableLiveData<HsOrderSate>()

    val mSendPresetMD = MutableLiveData<String>()
    val mSetConfigMD = MutableLiveData<SetConfigResponse>()
    val mDeviceConfigMD = MutableLiveData<HsDeviceConfig>()

    @get:Bindable
    var mCanWatch: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.mCanWatch)
        }

    @get:Bindable
    var showLensFullScreen: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showLensFullScreen)
        }

    //是否支持镜头连动
    @get:Bindable
    var mSupportLensLink: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.mSupportLensLink)
        }

    //权限
    @get:Bindable
    var hasPlaybackPermission: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasPlaybackPermission)
        }

    @get:Bindable
    var hasNotificationPermission: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasNotificationPermission)
        }

    @get:Bindable
    var hasPtzPermission: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasPtzPermission)
        }

    @get:Bindable
    var hasIntercomPermission: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasIntercomPermission)
        }

    @get:Bindable
    var intercomMode: Int = -1
        set(value) {
            field = value
            notifyPropertyChanged(BR.intercomMode)
        }

    // 是否显示云台控制view
    @get:Bindable
    var showPtzActionView: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showPtzActionView)
        }

    //当前码流
    @get:Bindable
    var revolution: String = "0"
        set(value) {
            LogUtils.d("当前码流：$value")
            field = value
            notifyPropertyChanged(BR.revolution)
        }

    //当前码流
    @get:Bindable
    var revolutionStr: String? = "720P"
        set(value) {
            LogUtils.d("当前码流：$value")
            value?.let {
                field = it
                notifyPropertyChanged(BR.revolutionStr)
            }

        }
    /**
     * 是否全屏
     */
    var actionSwitchFullScreenMD: MutableLiveData<Int> = MutableLiveData(Int.MIN_VALUE)
    var mPresetPointListMD: MutableLiveData<List<HsPresetPoint>> = MutableLiveData()

    var mPtzLowPowerMD: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * These start as null so that an observer attached before any update sees no preset point.
     */
    val mUpdatePresetPointMD = MutableLiveData<HsPresetPoint?>(null)

    val mAddPresetPointMD = MutableLiveData<HsPresetPoint?>(null)

    val mDeviceInfoMD = MutableLiveData<HsDevice?>(null)

    val mAlarmActionMD = MutableLiveData<Int>()

    val mWatchPositionMD = MutableLiveData<List<WatchPosition>>()

    val mWatchMD = MutableLiveData<WatchPosition>()
    val mDeleteResult = MutableLiveData<Boolean>()
    val mCarTypeMD = MutableLiveData<HsCarType>()
    val mHasDiscountMD = MutableLiveData<Boolean>()
    val mFreeDateMD = MutableLiveData<HsDeviceCloudOrder>()
    val mGetFreeDeviceResult = MutableLiveData<HsDevice>()
    val mCloudServiceProtocolUrlMD = MutableLiveData<String>(null)
    /**
     * On failure this posts HsOrderSate(-1, 0, 0, null, null) instead of nothing, so the observer
     * always gets a value to react to.
     */
    fun checkMyOrderState() {
        showLoading()
        launch {
            val bean = LongSeHttp.checkMyOrderState().await()
            dismissLoading()
            if (bean.success()) {
                mMyOrderStateMD.postValue(bean.data)
            } else {
                mMyOrderStateMD.postValue(HsOrderSate(-1, 0, 0, null, null))
            }
        }
    }

    /**
     * Lens selection order: the explicit lensIndex, then the currently selected lens, then 0.
     * mDevice is read once, so the request uses the device current at call time.
     */
    fun ptzActionControl(action: Int, lensIndex: Int? = null) {
        LogUtils.d("PTZ ACTION = $action")
        val device = mDevice
        val lens = lensIndex ?: mCurrentSelectLens ?: 0
        HsDeviceRequest.getInstance()?.apply {
            ptzAction(action, device, lens)
        }
    }

    /**
     * Only fetches when the cached list is null or empty; a loaded list is reused. Nothing happens
     * when the device has no id.
     */
    fun getPresetPointList() {
        val list = mPresetPointListMD.value

        if (list.isNullOrEmpty()) {
            mDevice.getDeviceId()?.let {
                showLoading()
                launch { getPresetPointListBlock(it) }
            }
        }
    }

    fun deleteDevicePosition(dp_ids: List<String>, deleteCallback: (List<String>) -> Unit) {
        showLoading()
        launch { deleteDevicePositionBlock(dp_ids, deleteCallback) }
    }

    fun updatePresetPoint(presetPoint: HsPresetPoint) {
        showLoading()
        launch {
            // Null fields are sent as defaults: an empty device id, preset number 0, and empty
            // name and url.
            val response = LongSeHttp.updatePresetPoint(mDevice?.getDeviceId() ?: "", mDevice.channel, presetPoint.preset_no ?: 0, presetPoint.name ?: "", presetPoint.url ?: "").await()
            dismissLoading()
            if (response.success()) {
               runOnMainThread { UpdatePresetPointPostResult(this@BaseLiveViewModel, response)() }
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    /**
     * The upload and the later result handling run in SubmitPresetPointUpload on a background
     * coroutine.
     */
    fun submitPresetPoint(presetId: Int, presetPointName: String, imageFile: File) {
        showLoading()
        launchBackground { SubmitPresetPointUpload(imageFile, this@BaseLiveViewModel, presetId, presetPointName)() }

    }

    /**
     * Any earlier polling job is cancelled before the new one starts, so one job handle is kept at
     * a time. A null deviceId launches nothing.
     */
    fun startGetDeviceInfoInterval(deviceId: String?, isSmartHubChannel: Boolean? = null, channel: Int? = null) {
        if (isJobActive) return
        isJobActive = true

        // stopInfoJob also resets isJobActive to false.
        stopInfoJob()
        deviceId?.let {
            mInfoJob = launch { startGetDeviceInfoIntervalBlock(it, isSmartHubChannel, channel) }
        }
    }

    fun stopInfoJob() {
        isJobActive = false
        mInfoJob?.cancel()
        mInfoJob = null
    }

    /**
     * 获取设备配置
     */
    fun getDeviceConfig() {
        val deviceId = mDevice.getDeviceId()
        deviceId?.let {
            launch { getDeviceConfigBlock(deviceId) }
        }
    }

    /**
     * 初始化码流
     */
    fun initResolution(device: HsDevice) {
        // The stream choice is stored per device and channel; for example, device "A1" on channel
        // 2 uses the key "RESOLUTION_A1_2".
        val key = "RESOLUTION_${device.getDeviceId()}_${device.channel}"

        revolution = SPUtils.getInstance(BaseApplication.getInstance()).getString(key, "")!!
        LogUtils.d("$key 历史码流:${revolution}")
        // With no stored value, the default comes from capability. A non-empty subStream selects
        // "1"; a null or empty subStream selects "0".
        if (TextUtils.isEmpty(revolution)) {
            val hasSubStream = device.capability?.videoResolution?.subStream
            if (!TextUtils.isEmpty(hasSubStream)) {
                revolution = "1"
                revolutionStr = "1"

            } else {
                revolution = "0"
                revolutionStr = "0"
            }
        } else {
            // A stored value is mapped for the label: "1" stays "1", and any other value becomes
            // "0".
            revolutionStr = if (revolution == "1") "1" else "0"
        }
        LogUtils.d("分辨率:$revolution")
        // toInt requires revolution to be an integer string; both defaults, "0" and "1", satisfy
        // this.
        device.setCurrentStream(revolution.toInt())

    }

    /**
     * 发送预置点
     */
    fun sendPreset(presetId: Int) {
        showLoading()
        launch { sendPresetBlock(presetId) }
    }


    /**
     * 告警
     */
    fun alarm(action: Int) {

        // mDevice is captured before launching, so the coroutine acts on the device from call time
        // even if mDevice changes.
        val device = mDevice
        launch { alarmBlock(device, action) }

    }


    fun getWatchPosition() {
        showLoading()
        launch {
            val response = LongSeHttp.getWatchPosition(mDevice.getDeviceId(), mDevice.channel).await()
            dismissLoading()
            if (response.success()) {
                mWatchPositionMD.postValue(response.data)
            } else {
                // On failure an empty list is posted, so observers clear the positions instead of
                // keeping stale ones.
                mWatchPositionMD.postValue(mutableListOf())
            }
        }
    }

    /**
     * 提交观察位置
     */
    fun submitWatchPosition(file: File, action: Int) {
        // The background SubmitWatchPositionSetter does the upload, with action passed through to
        // it.
        launchBackground { SubmitWatchPositionSetter(action, this@BaseLiveViewModel, file)() }
    }

    /**
     * 删除观察位置
     */
    fun deleteWatchPosition() {
        // Does nothing unless a watch position is selected. The request deletes index 0, and the
        // selected position goes to the callback.
        mCurrentWatchPosition?.let {
            showLoading()
            launchBackground {
                val list = ArrayList<Int>().apply {
                    add(0)
                }
                HsDeviceRequest.getInstance()?.apply {
                    deletePosition(HsDeviceAction.WATCH_POSITION_DELETE, list, mDevice, DeleteWatchPositionCallback(this@BaseLiveViewModel, it))
                }
            }
        }
    }

    /**
     * 云台校准
     */
    fun ptzCalibration() {
        val deviceId = mDevice.getDeviceId()

        deviceId?.let {
            showLoading()
            launch { ptzCalibrationBlock(deviceId) }
        }
    }

    /**
     * 跟踪开关
     *
     * @param on
     */
    fun setTrackSwitch(on: Boolean) {
        // Sends a partial config that contains only the auto-tracking flag (1 on, 0 off). The flag
        // is also passed as isOpen to the commit step.
        val config = HsDeviceConfig().apply {
            cameraSettings = CameraSettings().apply {
                autoTrackingConfig = CameraSettings.AutoTrackingConfig().apply { autoTrackingEnable = if (on) 1 else 0 }
            }
        }

        commitConfig(mDevice.getDeviceId(), config, on)
    }

    fun setScreenFlipping() {
        // Toggles the cached value: 1 becomes 0, any other value becomes 1, and null becomes 1.
        // All of this applies only when mDeviceConfig and its camera settings exist.
        mDeviceConfig?.cameraSettings?.screenFlipping?.let {
            if (it == 1) {
                mDeviceConfig?.cameraSettings?.screenFlipping = 0
            } else {
                mDeviceConfig?.cameraSettings?.screenFlipping = 1
            }
        } ?: let {
            mDeviceConfig?.cameraSettings?.screenFlipping = 1
        }
        // The partial config sends 1 only when the cached value is now 1; if mDeviceConfig is
        // null, nothing is cached and 0 is sent.
        commitConfig(mDevice.getDeviceId(), HsDeviceConfig().apply {
            cameraSettings = CameraSettings().apply {
                screenFlipping = if (mDeviceConfig?.cameraSettings?.screenFlipping == 1) 1 else 0
            }
        }, null)

    }

    /**
     * Returns silently when the device id is null. Otherwise it logs the config as JSON before
     * submitting.
     */
    private fun commitConfig(mDeviceId: String?, config: HsDeviceConfig, isOpen: Boolean?) {
        if (mDeviceId == null) return
        LogUtils.d("设备影子", "提交数据 = ${GsonUtil.objToJson(config)}")
        showLoading()
        launch { commitConfigBlock(config, mDeviceId, isOpen) }
    }

    fun get4gCarType(deviceBean: HsDevice) {
        // Without an ICCID there is no network call, and HsCarType(null, 0, null) is posted right
        // away so observers still get a result.
        if (deviceBean.device_info_extend?.iccid == null) {
            mCarTypeMD.postValue(HsCarType(null, 0, null))
            return
        }
        launch { get4gCarTypeBlock(deviceBean) }
    }

    fun getCloudServiceProtocol() {
        showLoading()
        launch {
            val bean = LongSeHttp.getCloudServiceProtocol().await()
            dismissLoading()
            if (bean.success()) {
                // On success the url is posted and may be null if data is absent; on failure the
                // message goes to mNetErrorMD.
                mCloudServiceProtocolUrlMD.postValue((bean.data as ProtocolUrl?)?.url)
            }else{
                mNetErrorMD.postValue(bean.msg)
            }
        }
    }
    /**
     * A null deviceId is passed on as an empty string. Both this method and getFreesCloud show
     * loading and leave the result handling to their delegates.
     */
    fun getFreeData(deviceId: String?, channel: Int?){
        showLoading()
        launch { getFreeDataBlock(deviceId ?: "", channel) }
    }
    fun getFreesCloud(deviceId: String?, channel: Int?){
        showLoading()
        launch { getFreesCloudBlock(deviceId ?: "", channel) }
    }
}
