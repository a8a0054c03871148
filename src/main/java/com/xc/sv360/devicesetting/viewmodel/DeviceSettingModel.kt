/*
 * Backs a device settings screen: it holds the current device, fetches its configuration, details,
 * email server list and 4G card type through LongSeHttp coroutine calls, and posts each result to
 * its own LiveData while failure messages go to mNetErrorMD. Each setting change builds a fresh
 * HsDeviceConfig holding only the changed section and hands it to commitConfig, usually after
 * writing the same value into the cached deviceConfig so the screen stays in step. Reset, reboot,
 * password and storage-check requests identify the device through mDeviceId and mDeviceChannel, so
 * deviceId and deviceChannel must be set first. A one-second clock coroutine feeds a data-bound
 * time string and is cancelled in onCleared.
 */
package com.xc.sv360.devicesetting.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseApplication
import com.hs.smart.bean.EmailServerSetting
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.device.HsDeviceConfig
import com.hs.smart.bean.device.HsEmailSetting
import com.hs.smart.bean.device.HsSmartHubLightStatus
import com.hs.smart.bean.device.HsSmartHubSpeakerConfig
import com.hs.smart.bean.device.config.StorageSettings
import com.hs.smart.bean.device.config.SurveillanceSetup
import com.hs.smart.bean.param.EmptyParam
import com.hs.smart.bean.response.service4g.HsCarType
import com.hs.smart.device.api.HsDeviceRequest
import com.hs.smart.device.api.HsDeviceSettingCallback
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.xc.sv360.devicesetting.BR
import com.xc.sv360.devicesetting.R

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.coroutines.resume

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Open so screens can subclass it; the LiveData fields below are the outputs their views observe.
 */
open class DeviceSettingModel : BaseSetConfigViewModel() {

    /**
     * Reading device before it is assigned throws UninitializedPropertyAccessException, because
     * the getter reads this lateinit field directly.
     */
    private lateinit var hsDevice: HsDevice
    var device: HsDevice
        get() = hsDevice
        set(value) {
            hsDevice = value
        }

    var hsRefreshDevice: HsDevice? = null

    var deviceInfo: HsDevice? = null

    /**
     * Delegates to the inherited mDeviceId, which the reset, reboot, password and storage-check
     * requests read.
     */
    var deviceId: String
        get() = mDeviceId
        set(value) {
            mDeviceId = value
        }
    var deviceChannel: Int
        get() = mDeviceChannel
        set(value) {
            mDeviceChannel = value
        }

    var mIntent: String? = null

    var finish: Boolean? = null


    /**
     * 当前系统时间
     */
    private var mCurrentTimeInMs: Long = System.currentTimeMillis()

    /**
     * Read by data binding; views are not notified when this value changes, only when the
     * formatted text does.
     */
    @Bindable
    fun getMCurrentTimeInMs(): Long {
        return mCurrentTimeInMs
    }

    fun setMCurrentTimeInMs(value: Long) {
        mCurrentTimeInMs = value
        // Setting the millisecond value also re-renders the formatted text, so one call from the
        // clock loop updates both.
        setMCurrentTimeFormat(mSmartHubTimeSyncFormat.format(value))
    }

    @Bindable
    fun getMCurrentTimeFormat(): String {
        return mCurrentTimeFormat
    }

    /**
     * 当前时间的格式化文本
     */
    private var mCurrentTimeFormat: String = ""
    fun setMCurrentTimeFormat(value: String) {
        mCurrentTimeFormat = value
        LogUtils.d(value)
        // Only the formatted-text property is announced, so bound views refresh the string once
        // per clock tick.
        notifyPropertyChanged(BR.mCurrentTimeFormat)
    }

    /**
     * The pattern puts the time first and the date second, for example hours:minutes:seconds
     * followed by year.month.day, in the device's default locale.
     */
    private val mSmartHubTimeSyncFormat = SimpleDateFormat("HH:mm:ss yyyy.MM.dd", Locale.getDefault())

    /**
     * 刷新当前时间的协程 job
     */
    private var mCurrentTimeJob: Job? = null

    val deviceConfigDataLiveData = MutableLiveData<HsDeviceConfig>()
    val deleteDeviceLiveData = MutableLiveData<String>()
    val deviceInfoLiveData = MutableLiveData<HsDevice>()
    val deviceResetResult = MutableLiveData<Boolean>()
    val deviceRebootResult = MutableLiveData<Boolean>()
    val devicePasswordModifyResult = MutableLiveData<Boolean>()
    val mCarTypeMD = MutableLiveData<HsCarType>()

    fun get4gCarType(deviceBean: HsDevice) {
        // Without an iccid no request is made; observers receive a placeholder car type with
        // source 0 and null fields.
        if (deviceBean.device_info_extend?.iccid == null) {
            mCarTypeMD.postValue(HsCarType(null, 0, null))
            return
        }
        launch {
            // Read again inside the coroutine; if it is null by then, the coroutine ends before
            // the loading indicator is shown.
            val iccid = deviceBean.device_info_extend?.iccid ?: return@launch
            showLoading()
            val response = LongSeHttp.get4gCarType(iccid).await()
            if (response.success()) {
                val carType = HsCarType(
                    iccid,
                    response.data?.source,
                    response.data?.url,
                    deviceBean.getDeviceId()
                )
                mCarTypeMD.postValue(carType)
            } else {
                mNetErrorMD.postValue(response.msg)
            }

            // Runs after both branches, so the indicator shown above is always dismissed once the
            // response arrives.
            dismissLoading()
        }
    }

    fun setRecordSwitch(on: Boolean) {
        // Updates the cached config first so the screen matches, then sends a partial config
        // carrying only the recording status, encoded as 1 for on and 0 for off.
        deviceConfig?.storageSettings?.recordingSettings?.recordingStatus = if (on) 1 else 0
        val storageSettings = StorageSettings()
        val recordingSettings = StorageSettings.RecordingSettings()
        recordingSettings.recordingStatus = if (on) 1 else 0
        storageSettings.recordingSettings = recordingSettings
        val hsDeviceConfig = HsDeviceConfig()
        hsDeviceConfig.storageSettings = storageSettings

        commitConfig(hsDeviceConfig)
    }

    /**
     * 录像时是否录制音频
     */
    fun setRecordingAudio(state: Int) {
        // The same value goes into the cached config and into the partial config that is sent.
        deviceConfig?.storageSettings?.recordingSettings?.recordAudio = state

        val storageSettings = StorageSettings()
        val recordingSettings = StorageSettings.RecordingSettings()
        recordingSettings.recordAudio = state
        storageSettings.recordingSettings = recordingSettings
        val hsDeviceConfig = HsDeviceConfig()
        hsDeviceConfig.storageSettings = storageSettings

        commitConfig(hsDeviceConfig)
    }

    /**
     * 相机录像的码流类型
     */
    fun setRecordingStream(stream: Int) {
        // The stream type passes through unchanged, both into the cached config and into the
        // partial config.
        deviceConfig?.storageSettings?.recordingSettings?.recordStreams = stream

        val storageSettings = StorageSettings()
        val recordingSettings = StorageSettings.RecordingSettings()
        recordingSettings.recordStreams = stream
        storageSettings.recordingSettings = recordingSettings
        val hsDeviceConfig = HsDeviceConfig()
        hsDeviceConfig.storageSettings = storageSettings

        commitConfig(hsDeviceConfig)
    }

    /**
     * 获取设备配置
     */
    fun getDeviceConfig(device: HsDevice) {
        // A device without an id is skipped silently, and nothing is posted.
        val deviceId = device.getDeviceId()
        deviceId?.let {
            launch {
                val response = LongSeHttp.getDeviceConfigDataKt(it, device.channel).await()
                // Dismisses the indicator whatever the outcome; on success the cached deviceConfig
                // is replaced and then posted.
                dismissLoading()
                if (response.success()) {
                    deviceConfig = response.data?.config
                    deviceConfigDataLiveData.postValue(deviceConfig)
                } else {
                    mNetErrorMD.postValue(response.msg)
                }
            }
        }
    }


    /**
     * 开始计时
     */
    fun startCurrentTimeJob() {
        // Cancelling first keeps a single ticking loop, so calling this twice does not double the
        // update rate.
        mCurrentTimeJob?.cancel()
        mCurrentTimeJob = launch {
            // The loop ends once the job is cancelled; the one-second delay gives about one time
            // update per second.
            while (isActive) {
                setMCurrentTimeInMs(System.currentTimeMillis())
                delay(1000L)
            }
        }
    }

    /**
     * 删除设备
     */
    fun deleteDevice(deviceId: String, channel: Int, channelNoList: List<Int>? = null) {
        launch {
            val response = LongSeHttp.deleteDevice(deviceId, channelNoList).await()
            if (response.success()) {
                // Success is posted before the battery wake-up, and the wake-up result is ignored.
                deleteDeviceLiveData.postValue("success")
                //电池设备要唤醒删除

                val currentDevice =
                    HsDeviceCaches.getDeviceByIotIdChannel(deviceId, channel)
                // The channel is used only for this cache lookup; battery devices are woken so the
                // deletion can reach them.
                currentDevice?.let {
                    if (it.isBatteryDevice()) {
                        awakenDevice(it.getDeviceId()) {
                            //无需处理
                        }
                    }
                }
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }

    }

    /**
     * 删除 SmartHub 的 通道
     * @param smartHubDeviceId SmartHub设备id
     * @param channelDeviceId  通道设备id
     * @param channelNo        通道号
     */
    fun deleteSmartHubChannelRemote(
        smartHubDeviceId: String?,
        channelDeviceId: String?,
        channelNo: Int?,
    ) {

        // Without a channel number a toast is shown and no request is sent; a null hub id returns
        // without any message.
        if (channelNo == null) {
            ToastUtils.showToast(
                BaseApplication.getInstance(),
                BaseApplication.getInstance().getString(R.string.hs_common_device_param_exception),
                0
            )
            return
        }
        if (smartHubDeviceId != null) {
            showLoading()
            launch {
                val response = LongSeHttp.deleteDevice(smartHubDeviceId, listOf(channelNo)).await()
                dismissLoading()
                if (response.success()) {
                    // Bumps the cache version and then removes the deleted channel from the hub's
                    // local IPC list, which is looked up with channel -1.
                    HsDeviceCaches.increaseVersion()
                    val smartHub =
                        HsDeviceCaches.getDeviceByIotIdChannel(smartHubDeviceId, -1)
                    smartHub?.let {
                        //更新 smartHub 本地通道列表
                        it.getIPCList().let { ipcList ->
                            val hsPreviewBean = ipcList.find { item ->
                                item.channel == channelNo
                            }
                            // Only the first entry with the matching channel is removed.
                            hsPreviewBean?.let { item ->
                                ipcList.remove(item)
                                LogUtils.d("删除通道 ==" + GsonUtil.objToJson(item))
                            }
                        }
                    }
                    deleteDeviceLiveData.postValue("success")

                } else {
                    mNetErrorMD.postValue(response.msg)
                }

            }
        }
    }

    /**
     * 获取设备详情
     * @param deviceId 设备id
     * @param isSmartHubChannel 是否是smartHub 通道
     */
    fun getDeviceInfoData(deviceId: String?, isSmartHubChannel: Boolean? = false,channel:Int? = null) {
        // Only the failure branch dismisses this indicator.
        showLoading()
        launch {
            val response = LongSeHttp.getDeviceById(deviceId, isSmartHubChannel,channel).await()
            if (response.success()) {
                // When a channel is given, the returned device records the queried id as its host
                // device id.
                channel?.let {
                    response.data?.mHostDeviceId = deviceId
                }
                deviceInfoLiveData.postValue(response.data)
            } else {
                dismissLoading()
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    /**
     * Cache for the email server list; once it is filled, later requests resume at once without a
     * network call.
     */
    private var mEmailServerSettings: List<EmailServerSetting>? = null

    /**
     * 获取邮件服务器设置列表
     */
    suspend fun requestDeviceEmailConfig(): List<EmailServerSetting>? =
        suspendCancellableCoroutine { cancellableCoroutine ->
            if (mEmailServerSettings == null) {
                // Bridges a launched request into the suspend call: success caches the list (an
                // empty list if the response holds none, so it is not fetched again) and resumes
                // with it, while failure resumes with null and posts the message.
                launch {
                    val response = LongSeHttp.getEmailSettingList().await()
                    if (response.success()) {
                        mEmailServerSettings = response.data?.list ?: ArrayList()
                        cancellableCoroutine.resume(mEmailServerSettings)
                    } else {
                        cancellableCoroutine.resume(null)
                        mNetErrorMD.postValue(response.msg)
                    }
                }
            } else {
                cancellableCoroutine.resume(mEmailServerSettings)
            }
        }

    /**
     * 灯光状态 开关
     */
    fun modifyLightStatus(enable: Boolean) {
        val hsDeviceConfig = HsDeviceConfig()

        val lightStatus = HsSmartHubLightStatus()
        lightStatus.enable = if (enable) 1 else 0
        hsDeviceConfig.lightStatus = lightStatus

        // Only the light section is sent; the cached deviceConfig is not updated here.
        commitConfig(hsDeviceConfig, hsDeviceConfig.lightStatus, null, false)
    }

    /**
     * Backing value for the email editing form; its setter does not notify bound views.
     */
    private var editEmailSetting: HsEmailSetting? = null

    @Bindable
    fun getEditEmailSetting(): HsEmailSetting? {
        return editEmailSetting
    }

    fun setEditEmailSetting(editEmailSetting: HsEmailSetting?) {
        this.editEmailSetting = editEmailSetting
    }

    /**
     * 邮件 配置  提交
     */
    fun commitEmail(emailSetting: HsEmailSetting) {
        val hsDeviceConfig = HsDeviceConfig()
        hsDeviceConfig.emailSetting = emailSetting
        // The email section is passed to commitConfig as its own argument as well as inside the
        // config.
        commitConfig(hsDeviceConfig, hsDeviceConfig.emailSetting, null, false)
    }


    /**
     * 检测smartHub 存储设备是否是正常
     */
    suspend fun checkFormatResult(deviceIdx: Int): Boolean {

        // Runs in the view model's own coroutine context; a successful fetch also replaces the
        // cached deviceConfig.
        return withContext(viewModelScope.coroutineContext) {
            var success = false
            val response = LongSeHttp.getSmartHubDeviceConfigData(mDeviceId).await()
            if (response.success()) {
                val result = response.data?.config
                if (result != null) {
                    deviceConfig = result
                    // 多个匹配时以最后一个为准
                    result.storageStatus?.device?.let {
                        // If two entries share the index, for example index 1 normal and then
                        // index 1 not normal, lastOrNull picks the second and the result is false.
                        // A failed request, a null config or a missing device list also give
                        // false.
                        success = it.lastOrNull {
                            it.deviceIdx == deviceIdx
                        }?.isNormal == true
                    }
                }
            }
            return@withContext success
        }
    }

    /**
     * 修改音量
     */
    fun modifySmartHubVolume(progress: Int) {
        // This local value shadows the inherited deviceConfig, so the cached config keeps its old
        // volume.
        val deviceConfig = HsDeviceConfig()
        val configSpeaker = HsSmartHubSpeakerConfig()
        configSpeaker.volume = progress
        deviceConfig.speaker = configSpeaker
        commitConfig(deviceConfig, deviceConfig.speaker, null, false)
    }

    /**
     * 重置设备
     * */
    fun factoryResetDevice() {
        // If no request instance is available, nothing is sent and no result is posted.
        HsDeviceRequest.getInstance()?.let {
            it.factoryResetDevice(mDeviceId, mDeviceChannel,
                object : HsDeviceSettingCallback<EmptyParam> {
                    override fun onSuccess(t: EmptyParam?) {
                        // Observers get true on success, or false together with an error message
                        // on failure.
                        deviceResetResult.postValue(true)
                    }

                    override fun onFailed(error: String?) {
                        deviceResetResult.postValue(false)
                        mNetErrorMD.postValue(error)
                    }
                }
            )
        }
    }

    /**
     * 重置设备
     * */
    fun simpleResetDevice() {
        HsDeviceRequest.getInstance()?.let {
            it.simpleResetDevice(mDeviceId, mDeviceChannel,
                object : HsDeviceSettingCallback<EmptyParam> {
                    override fun onSuccess(t: EmptyParam?) {
                        // The success text goes through the error LiveData, so the same observer
                        // shows it as a message.
                        mNetErrorMD.postValue(
                            BaseApplication.getInstance().getString(
                                R.string.hs_operate_success
                            )
                        )
                    }

                    override fun onFailed(error: String?) {
                        mNetErrorMD.postValue(error)
                    }
                }
            )
        }

    }

    /**
     * 远程重启
     */
    fun rebootDevice() {
        showLoading()
        // Both callbacks dismiss the indicator; a failure posts the message but leaves
        // deviceRebootResult unset.
        HsDeviceRequest().reboot(mDeviceId, mDeviceChannel,
            object : HsDeviceSettingCallback<EmptyParam> {
                override fun onSuccess(data: EmptyParam?) {
                    LogUtils.d("重启成功")
                    dismissLoading()
                    deviceRebootResult.postValue(true)
                }

                override fun onFailed(error: String?) {
                    LogUtils.d("重启失败:$error")
                    dismissLoading()
                    mNetErrorMD.postValue(error)
                }
            }
        )
    }


    /**
     * 修改device密码
     * @param oldPwd 原密码
     * @param newPwd 待改密码
     */
    fun modifyPassword(oldPwd: String, newPwd: String) {
        launch {
            showLoading()
            // The password request uses mDeviceId only, not the channel.
            val response = LongSeHttp.modifySmartHubPassword(mDeviceId, oldPwd, newPwd).await()
            dismissLoading()
            if (response.success()) {
                // Only success writes this LiveData; a failure reports through mNetErrorMD alone.
                devicePasswordModifyResult.postValue(true)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Stops the clock so its loop does not keep formatting time after the view model is
        // cleared.
        stopCurrentTimeJob()
    }

    /**
     * 停止计时
     */
    fun stopCurrentTimeJob() {
        // Clearing the reference lets startCurrentTimeJob begin fresh; calling this when nothing
        // runs is harmless.
        mCurrentTimeJob?.cancel()
        mCurrentTimeJob = null
    }

    /**
     * 设置画目标开关
     */
     fun setDrawTargetEnable(enable: Boolean) {
        // Updates the cached flag as 1 or 0, then sends a partial config carrying only that flag.
        this.deviceConfig?.surveillanceSetup?.isDrawFrameEnable = if (enable) 1 else 0

        val config = HsDeviceConfig()
        val surveillanceSetup = SurveillanceSetup()
        surveillanceSetup.isDrawFrameEnable = if (enable) 1 else 0
        config.surveillanceSetup = surveillanceSetup
        commitConfig(config)
    }

}
