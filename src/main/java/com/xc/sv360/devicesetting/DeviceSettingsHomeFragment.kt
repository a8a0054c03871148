/*
 * Shows a device's settings home screen and routes each row to its own settings page. initView,
 * onResume (when the cache version changed) and pull-to-refresh all call getDeviceInfoData. The
 * deviceInfoLiveData observer stores the answer as hsRefreshDevice and requests its config. The
 * deviceConfigDataLiveData observer caches that config and runs initFragment, whose show* methods
 * set every row's visibility and text from whether the device is a hub, a channel, shared or
 * online. The view model is taken from the activity, so the pages opened through findNavController
 * read the same device, and HsDeviceCaches.version decides whether returning here reloads or only
 * redraws from cache.
 */
package com.xc.sv360.devicesetting

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.device.HsDeviceConfig
import com.hs.smart.bean.device.config.RecordTypeConfigEnu
import com.hs.smart.dialog.HsOneButtonTipDialog
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.FileUtils
import com.hs.smart.util.GlideUtil
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.ToastUtils
import com.xc.p2pVideo.NativeMediaPlayer
import com.xc.sv360.devicesetting.databinding.FragmentDeviceSettingsHomeBinding
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel
import java.io.File
import java.text.DecimalFormat
import com.hs.smart.device.api.HsDeviceRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every view access goes through the nullable mViewBinding with ?., so any UI update runs only
 * while a binding is present and is silently skipped otherwise.
 */
class DeviceSettingsHomeFragment : BaseMVVMFragment<DeviceSettingModel, FragmentDeviceSettingsHomeBinding>() {

    /**
     * Snapshot of HsDeviceCaches.version from the last time data was requested; null until
     * initView runs. Example: initView stores 5, another screen calls increaseVersion making it 6,
     * and on return onResume sees 5 != 6, reloads and stores 6.
     */
    private var hsCachesVersion: Int? = null
    /**
     * Time zone position taken from the config in showGeneralSettingConfig and passed to the
     * non-hub time setting activity; it stays 0 until a config with a time zone has arrived.
     */
    private var posId = 0

    override fun createViewModel(owner: ViewModelStoreOwner): DeviceSettingModel {
        // The given owner is ignored and the activity is passed instead, so this model and its
        // device, deviceId, channel and LiveData are shared with every settings fragment in the
        // same activity.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId() = R.layout.fragment_device_settings_home

    override fun initView() {
        // Click listeners and LiveData observers are registered before the first request is sent,
        // so the answer has an observer waiting.
        initClickListener()
        listenModelResponse()
        // The version is stored before requesting, so a later onResume with no cache change takes
        // the cheap refreshFromCaches path instead of sending a second request.
        hsCachesVersion = HsDeviceCaches.version
        // Channels are queried through their host device
        val hostDeviceId: String?
        val channel: Int?
        if (mViewModel.device.isChannel()) {
            hostDeviceId = mViewModel.device.mHostDeviceId
            channel = mViewModel.device.channel
        } else {
            hostDeviceId = mViewModel.device.getDeviceId()
            channel = null
        }
        // The answer arrives on deviceInfoLiveData, whose observer then chains the config request.
        mViewModel.getDeviceInfoData(hostDeviceId, mViewModel.device.isChannel(), channel)
    }

    private fun initClickListener() {
        mViewBinding?.run {
            deviceNameRel.setOnClickListener {
                // Shared devices cannot be renamed; for them the tap does nothing.
                if (!mViewModel.device.isShare()) {
                    ActivityJumpUtil.startPairDeviceActivity("", mViewModel.deviceId, mViewModel.deviceChannel, -1, 5, null, "0")
                }
            }
            messagePushRel.setOnClickListener { findNavController().navigate(R.id.messagePushFragment) }
            cloudStatusRel.setOnClickListener { startCloudService() }
            deviceAlarmRel.setOnClickListener { findNavController().navigate(R.id.hsDeviceAlarmSettingFragment) }
            sdStorageRl.setOnClickListener {
                // The arrow is the gate: showStorageSettingConfig and showRecordingType hide
                // sdNarrow for cases such as no SD card or formatting in progress, so taps are
                // ignored then.
                if (sdNarrow.isVisible) {
                    if (mViewModel.device.isHub()) {
                        //跳转到SmartHub存储设备页面
                        findNavController().navigate(R.id.hsSmartHubStorageManagerFragment)
                    } else {
                        ActivityJumpUtil.startRecordSetting(mViewModel.deviceId, mViewModel.deviceChannel)
                    }
                }
            }
            sdRecordingSettingRl.setOnClickListener {
                // Same gate as the storage row, using the recording arrow that the storage status
                // logic sets.
                if (recordingSettingNarrow.isVisible) {
                    findNavController().navigate(R.id.recordingSettingFragment)
                }
            }
            deviceInfoRel.setOnClickListener { ActivityJumpUtil.startDeviceInfo(mViewModel.deviceId, mViewModel.deviceChannel) }
            cameraSettingRel.setOnClickListener { ActivityJumpUtil.startCameraSetting(mViewModel.deviceId, mViewModel.deviceChannel) }
            timeZoonRl.setOnClickListener {
                // Hubs open a time zone page inside this navigation graph; other devices open an
                // activity with posId from the latest config.
                if (mViewModel.device.isHub()) {//跳转到时区页面
                    findNavController().navigate(R.id.hsSmartHubTimeZoneFragment)
                } else {
                    ActivityJumpUtil.startTimeSettingActivity(
                        mViewModel.deviceId,
                        posId,
                        mViewModel.deviceChannel
                    )
                }
            }
            aovWorkModeRel.setOnClickListener {
                // The same AOV settings activity serves two rows; "1" is passed from the work mode
                // row and "2" from the scheduled sleep row.
                ActivityJumpUtil.startAovSettingActivity(mViewModel.deviceId, "1", mViewModel.deviceChannel)
            }
            motionDetectionRel.setOnClickListener { findNavController().navigate(R.id.hsIntelligentDetectionFragment) }
            aovTimeSleepRel.setOnClickListener {
                ActivityJumpUtil.startAovSettingActivity(mViewModel.deviceId, "2", mViewModel.deviceChannel)
            }
            aovDataTopUpRel.setOnClickListener {
                //没插卡
                if (mViewModel.device.device_info_extend?.iccid == null || mViewModel.device.device_info_extend?.iccid!!.isEmpty()) {
                    HsOneButtonTipDialog.getInstance("", getString(R.string.hs_insert_sim), getString(R.string.hs_common_known))
                        .setButtonClickListener { }
                        .show(childFragmentManager, "")
                } else {
                    mViewModel.get4gCarType(mViewModel.device)
                }
            }
            emailSettingRl.setOnClickListener { findNavController().navigate(R.id.hsDeviceEmailSettingFragment) }
            // Hubs stay inside the navigation graph for hotspot and volume pages; other devices
            // open separate activities with the id and channel.
            wifiSettingContainer.setOnClickListener { //跳转到WiFi热点页面
                if (mViewModel.device.isHub()) {
                    findNavController().navigate(R.id.hsSmartHubHotspotSettingFragment)
                } else {
                    ActivityJumpUtil.startWifiSettingActivity(mViewModel.deviceId, mViewModel.deviceChannel)
                }
            }
            volumeSettingContainer.setOnClickListener { //设置热点音量
                if (mViewModel.device.isHub()) {
                    findNavController().navigate(R.id.hsSmartHubVolumeSettingFragment)
                } else {
                    ActivityJumpUtil.startCameraSettingVolume(mViewModel.deviceId, mViewModel.deviceChannel)
                }

            }
            statusLightContainer.setOnClickListener { findNavController().navigate(R.id.hsDeviceStatusLightFragment) }
            // Pull-to-refresh repeats the initView request; the spinner is stopped by the info,
            // config or network error observers.
            settingRefreshView.setOnRefreshListener {
                val hostDeviceId: String?
                val channel: Int?
                if (mViewModel.device.isChannel()) {
                    hostDeviceId = mViewModel.device.mHostDeviceId
                    channel = mViewModel.device.channel
                } else {
                    hostDeviceId = mViewModel.device.getDeviceId()
                    channel = null
                }
                mViewModel.getDeviceInfoData(hostDeviceId, mViewModel.device.isChannel(), channel)
            }
            powerManagerRel.setOnClickListener {
                // With a null device id the battery page is not opened.
                mViewModel.device.getDeviceId()?.let {
                    ActivityJumpUtil.startBatteryManagementActivity(it, mViewModel.deviceChannel)
                }
            }
            videoConfigContainer.setOnClickListener {
                findNavController().navigate(R.id.videoParametersSettingFragment)
            }
            advanceContainer.setOnClickListener {
                findNavController().navigate(R.id.hsSmartHubAdvanceSettingFragment)
            }
            deleteDevice.setOnClickListener { showDeletePop() }
            deviceShareRel.setOnClickListener {
                gotoSharePage()
            }
            deviceRebootRel.setOnClickListener {
                showRebootPop()
            }
        }
    }

    /**
     * Called on every return to the screen, including after the pages this fragment opened.
     */
    override fun onResume() {
        super.onResume()
        val cacheVersion = HsDeviceCaches.version
        // A changed or missing version means another screen altered the caches, so the device is
        // fetched again; otherwise the text is redrawn from the cached config.
        if (hsCachesVersion == null || hsCachesVersion != cacheVersion) {
            hsCachesVersion = HsDeviceCaches.version
            val hostDeviceId: String?
            val channel: Int?
            if (mViewModel.device.isChannel()) {
                hostDeviceId = mViewModel.device.mHostDeviceId
                channel = mViewModel.device.channel
            } else {
                hostDeviceId = mViewModel.device.getDeviceId()
                channel = null
            }
            mViewModel.getDeviceInfoData(hostDeviceId, mViewModel.device.isChannel(), channel)
        } else refreshFromCaches()

    }

    /**
     * Redraws labels from the view model's device and the cached config without a network call;
     * apart from the storage block it only updates texts and leaves row visibility as initFragment
     * last set it.
     */
    private fun refreshFromCaches() {
        val mDevice = mViewModel.device
        mViewBinding?.apply {
            if (mDevice.isChannel()) {
                // The channel label is 1-based: channel 0 shows "CH1", and a null channel is
                // treated as 0.
                deviceSNTxt.text = "CH${(mDevice.channel ?: 0) + 1}"
            } else {
                deviceSNTxt.text = "(${mDevice.getIotId()})"
            }
            //设置设备名称及id
            val deviceName: String? = if (mDevice.isChannel()) {
                if (mDevice.isShare()) {
                    "(${getString(R.string.hs_common_share)})${mDevice.getChannelName()}"
                } else {
                    mDevice.getChannelName()
                }
            } else {
                if (mDevice.isShare()) {
                    "(${getString(R.string.hs_common_share)})${mDevice.getDeviceName()}"
                } else {
                    mDevice.getDeviceName()
                }
            }
            deviceNameTxt.text = deviceName
        }
        // This reads the config that the deviceConfigDataLiveData observer stored with
        // addDeviceConfigCache.
        val deviceConfig = HsDeviceCaches.getDeviceConfigFromCache(mViewModel.deviceId)
        mViewBinding?.apply {
            if (deviceConfig.lowPowerDevice?.workingMode != null) {
                // currentMode is an index into modeSupport, not a mode value; a missing
                // currentMode counts as index 0.
                val supportIndex = deviceConfig.lowPowerDevice?.workingMode?.currentMode ?: 0
                val modeSupport = deviceConfig.lowPowerDevice?.workingMode?.modeSupport
                // The size check keeps the lookup in range. Example: modeSupport [0, 2, 3] with
                // currentMode 1 gives value 2, which shows the AOV, AOR or always-on text
                // depending on the device; with currentMode 3 the text is left as it was.
                if (modeSupport != null && modeSupport.size > supportIndex) {
                    // Values outside 0 to 4 match no branch and leave the text unchanged.
                    when (modeSupport[supportIndex]) {
                        0 -> aovWorkModeTv.text = getString(R.string.hs_smart_mode)
                        1 -> aovWorkModeTv.text = getString(R.string.hs_constant_power_mode)
                        2 -> {
                            if (mViewModel.device.isAov()) {
                                aovWorkModeTv.text = getString(R.string.hs_aov_mode)
                            } else if (mViewModel.device.isAoR()) {
                                aovWorkModeTv.text = getString(R.string.hs_aor_mode)
                            } else {
                                aovWorkModeTv.text = getString(R.string.hs_always_on_recording)
                            }
                        }
                        3 -> aovWorkModeTv.text = getString(R.string.hs_power_saving_mode)
                        4 -> aovWorkModeTv.text = getString(R.string.hs_sleep_mode)
                    }
                }

            }
            // The sleep text is touched only when isSupport is 1; scheduledSleepEnable 1 then
            // shows enabled and any other value disabled.
            if (deviceConfig.lowPowerDevice?.scheduledSleep != null && deviceConfig.lowPowerDevice?.scheduledSleep?.isSupport == 1) {
                aovTimeSleepTv.text = getString(
                    if (deviceConfig.lowPowerDevice?.scheduledSleep != null &&
                        deviceConfig.lowPowerDevice?.scheduledSleep?.scheduledSleepEnable == 1
                    ) R.string.hs_enabled else R.string.hs_disabled
                )
            }

            deviceConfig.messagePush?.run {
                // notificationType 0 is the one value shown as enabled; every other value shows
                // disabled.
                if (this.notificationType == 0) {
                    pushStatusTv.text = getString(R.string.hs_enabled)
                } else {
                    pushStatusTv.text = getString(R.string.hs_disabled)
                }
            }
            deviceConfig.getCameraAlarm()?.run {
                // The alarm counts as enabled when either the sound or the lighting alarm reports
                // true.
                if (soundAlarm() || lightingAlarm()) {
                    alarmStatusTv.text = getString(R.string.hs_enabled)
                } else {
                    alarmStatusTv.text = getString(R.string.hs_disabled)
                }
            }
            deviceConfig.lightStatus?.run {
                // Only enable == 1 shows enabled.
                this.enable.let {
                    tvStatusLight.text = getString(
                        if (it == 1) R.string.hs_enabled else R.string.hs_disabled
                    )
                }
            }
            if (deviceConfig.generalFunctions?.timeZone != null) {
                // The offset text is shown as the config holds it, or as an empty string when it
                // is null.
                timeZoonTv.text = deviceConfig.generalFunctions?.timeZone?.timeZoneOffset ?: ""
            }

        }
        // The storage block needs the device from the last info answer; before any answer
        // hsRefreshDevice is null and storage is not redrawn.
        mViewModel.hsRefreshDevice?.let { showStorageSettingConfig(it, deviceConfig) }
    }

    private fun listenModelResponse() {
        // Observers are tied to this fragment's lifecycle, so they stop delivering once it is
        // destroyed.
        mViewModel.deviceConfigDataLiveData.observe(this) { cfg ->
            cfg?.let { config ->
                mViewBinding?.settingRefreshView?.isRefreshing = false
                // Each non-null config is cached before the UI uses it, so refreshFromCaches and
                // other screens can read it later.
                HsDeviceCaches.addDeviceConfigCache(config)
                // initFragment runs only when device info already arrived; the config request is
                // only sent from the info observer, which stores hsRefreshDevice right after
                // asking.
                mViewModel.hsRefreshDevice?.let { initFragment(it, config) }
                // mIntent is a one-shot jump: "1" opens intelligent detection and "2" opens alarm
                // settings once the first config is shown.
                mViewModel.mIntent?.apply {
                    when (this) {
                        "1" -> {
                            findNavController().navigate(R.id.hsIntelligentDetectionFragment)
                        }

                        "2" -> {
                            findNavController().navigate(R.id.hsDeviceAlarmSettingFragment)
                        }
                    }
                }
                // Clearing it after the first config, whatever its value, stops later refreshes
                // from navigating again.
                mViewModel.mIntent = null
            }
        }
        // Any non-null delete answer is acted on without checking its contents; the progress
        // dialog is dismissed for null values as well.
        mViewModel.deleteDeviceLiveData.observe(this) { it ->
            dismissProgressDialog()
            it?.let {
                // Bumping the version makes any screen that compares HsDeviceCaches.version reload
                // when it resumes.
                HsDeviceCaches.increaseVersion()
                // The cached entry is found by device id and mDeviceChannel, so a channel and its
                // host are told apart.
                val mDevice = HsDeviceCaches.getDeviceByIotIdChannel(
                    mViewModel.device.getDeviceId(),
                    mViewModel.mDeviceChannel
                )
                // A mutable copy of the cached list without this device is handed to
                // updateDeviceList.
                HsDeviceCaches.updateDeviceList(HsDeviceCaches.deviceList.toMutableList().apply { remove(mDevice) })
                this.requireActivity().finish()
                // Posting null afterwards keeps a re-attached observer from running the delete
                // handling a second time; postValue applies it on the main thread later, after
                // finish has been called.
                mViewModel.deleteDeviceLiveData.postValue(null)
            }
        }
        // First step of the two-step load: the device answer triggers the config request, whose
        // result arrives on deviceConfigDataLiveData.
        mViewModel.deviceInfoLiveData.observe(this) { itDev ->
            mViewBinding?.settingRefreshView?.isRefreshing = false
            itDev?.let {
                mViewModel.getDeviceConfig(itDev)
                // Stored so initFragment, startCloudService and refreshFromCaches can use the
                // freshest device.
                mViewModel.hsRefreshDevice = itDev
                // Reset so the same answer is not processed again when the observer re-attaches.
                mViewModel.deviceInfoLiveData.postValue(null)
            }
        }
        mViewModel.mCarTypeMD.observe(this) {
            it?.let {
                // source picks the top-up path: 1 builds a recharge page from the base API and a
                // query template, 2 opens the VIP service activity, 3 opens the url from the
                // answer, and any other value shows an unsupported-SIM dialog whose buttons do
                // nothing.
                when (it.source) {
                    1 -> {
                        val baseUrl = HttpApi.getBaseApi()
                        val extra = "mobile/pages/recharge/home/index?iccid=%s&lang=%s&sessionId=%s&user_id=%s&appId=%s&pId=%s&type=%s&version=%s&deviceId=%s&statusBarHeight=%s"
                        // The template, the string arguments and false are passed to recharge4G as
                        // they stand.
                        recharge4G(it, baseUrl, extra, "166", "20", false)
                    }
                    2 -> {
                        ActivityJumpUtil.startVipServiceActivity(
                            it.deviceId.toString(),
                            "3",
                            -1
                        )
                    }
                    3 -> {
                        it.url?.apply {
                            // String.format fills the url's format specifiers with the iccid; the
                            // url must hold no more than one specifier or format throws, and a
                            // null url opens nothing.
                            val playUrl = String.format(this, it.iccid)
                            ActivityJumpUtil.startWebActivity(playUrl, getString(R.string.hs_device_data_top_up))
                        }
                    }
                    else -> {
                        showDialog("", getString(R.string.hs_sim_not_supported),
                            getString(R.string.hs_common_cancel),
                            getString(R.string.hs_common_confirm), { _, _ ->

                            }, { _, _ ->

                            })
                    }
                }
                // Reset after handling so the same answer is not replayed to a re-attached
                // observer.
                mViewModel.mCarTypeMD.postValue(null)
            }
        }
        // Network errors are shown as a toast and stop the refresh spinner; this value is not
        // reset, so a re-attached observer gets the last one again.
        mViewModel.mNetErrorMD.observe(this) {
            ToastUtils.showToast(requireContext(), it, 0)
            mViewBinding?.settingRefreshView?.isRefreshing = false
        }

    }

    /**
     * Delete needs confirmation; the cancel callback does nothing, and the boolean arguments are
     * passed to showDialog as they stand.
     */
    private fun showDeletePop() {
        showDialog("", getString(R.string.hs_setting_delete_tips),
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_confirm), true, true, false, true, { _, _ ->

            }, { _, _ ->
                showProgressDialog()
                val dev = mViewModel.device
                val deviceId = dev.getDeviceId()
                // With a null device id no delete request is sent.
                if (deviceId != null) {
                    if (dev.isChannel()) {
                        // Channels are removed through the host with host id, device id and
                        // channel, and only when both channel and host id are non-null.
                        dev.channel?.let { channel ->
                            dev.mHostDeviceId?.let { hostId ->
                                LogUtils.d("删除通道==  ${hostId} ${deviceId} ${channel}")
                                mViewModel.deleteSmartHubChannelRemote(hostId, deviceId, channel)
                            }
                        }
                    } else {
                        LogUtils.d("删除通道=  ${deviceId} ${deviceId} ${dev.channel ?: -1}")
                        // A standalone device is deleted with its channel, or -1 when it has none;
                        // either path answers on deleteDeviceLiveData.
                        mViewModel.deleteDevice(deviceId, dev.channel ?: -1)
                    }
                }
            })
    }

    /**
     * Reboot also needs confirmation; after confirming, the request is sent and the screen moves
     * on after a fixed wait rather than waiting for the reply.
     */
    private fun showRebootPop() {
        showDialog(
            "",
            getString(R.string.hs_setting_reboot_tips),
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_confirm),
            true,
            true,
            false,
            true,
            { _, _ ->

            },
            { _, _ ->
                showProgressDialog(false)
                rebootDeviceFromPop()
                // The wait runs in a coroutine so the confirm callback returns at once.
                launch { finishRebootPop() }
            }
        )
    }

    private fun rebootDeviceFromPop() {
        // The reboot reply goes only to the callback object; nothing on this screen depends on it.
        HsDeviceRequest().reboot(mViewModel.deviceId, mViewModel.deviceChannel, RebootResultLogCallback())
    }

    private suspend fun finishRebootPop() {
        // Two seconds pass before the progress dialog is closed, whether or not the reboot reply
        // has come back.
        delay(2000)
        dismissProgressDialog()
        // The version bump makes cached screens reload before the main activity opens.
        HsDeviceCaches.increaseVersion()
        ActivityJumpUtil.startMainActivity()
    }

    private fun startCloudService() {
        // Nothing happens until device info has loaded, because the cloud page gets the device
        // through a shared cache field.
        mViewModel.hsRefreshDevice?.let {
            // The field is set before the activity starts, so that activity can read the device
            // from HsDeviceCaches.
            HsDeviceCaches.mToActivationCloudDevice = it
            ActivityJumpUtil.startCloudServiceActivity(-1, null, "5")
        }
    }

    private fun gotoSharePage() {
        // Opens sharing with the id and channel; the middle argument is null.
        ActivityJumpUtil.startDeviceShareActivity(mViewModel.deviceId, null, mViewModel.deviceChannel)

    }

    /**
     * Each show* method first sets its own rows, then reads those rows back with isVisible to show
     * or hide its card and title, so within each method the rows must be set before that check.
     */
    private fun initFragment(device: HsDevice, config: HsDeviceConfig) {
        showDeviceInfo(device)
        showLowPowerConfig(device, config)//低功耗
        showMessageAlarmConfig(device, config)//消息推送/报警
        showCommonSetting(device, config)//常用设置
        showIntelligentDetectionConfig(device)//智能检测
        showStorageSettingConfig(device, config)//存储设置
        showCameraSettingConfig(device, config)//设备配置卡片
        showGeneralSettingConfig(device, config)//通用设置
        videoConfigCard(device, config)
    }

    private fun videoConfigCard(device: HsDevice, config: HsDeviceConfig) {
        // The video card is hidden for shared devices; otherwise it shows only when the camera
        // settings hold an encoding parameter config.
        if(device.isShare()) mViewBinding?.videoConfigCard?.visibility = View.GONE
        else{
            if(config.cameraSettings?.encodingParameterConfig != null) mViewBinding?.videoConfigCard?.visibility = View.VISIBLE
            else mViewBinding?.videoConfigCard?.visibility = View.GONE
        }
    }

    private fun showRecordingType(it: HsDeviceConfig) {
        mViewBinding?.run {
            // Without recording settings it returns early and leaves the texts and arrows
            // untouched.
            val setting = it.storageSettings?.recordingSettings ?: return
            // recordingStatus 0 shows disabled; any other status shows the recording type name.
            if (setting.recordingStatus == 0) {
                recordingSettingTv.text = getString(R.string.hs_disabled)
            } else {
                if (it.getStorageSettings().recordingSettings.videoRecordingType == RecordTypeConfigEnu.ALLDAY_RECORD.getValue()) {
                    recordingSettingTv.text = getString(R.string.hs_AllDayVideo)
                } else if (it.getStorageSettings().recordingSettings.videoRecordingType == RecordTypeConfigEnu.EVENT_RECORD.getValue()) {
                    recordingSettingTv.text = getString(R.string.hs_EventVideo)
                } else if (it.getStorageSettings().recordingSettings.videoRecordingType == RecordTypeConfigEnu.TIME_RECORD.getValue()) {
                    recordingSettingTv.text = getString(R.string.hs_ScheduledVideo)
                } else {
                    // An unknown recording type clears both texts.
                    recordStatusTv.text = ""
                    recordingSettingTv.text = ""
                }
            }
            // Both arrows are shown here, but for non-hub devices showStorageSettingConfig calls
            // this first and then overrides the arrows from the SD status.
            sdNarrow.isVisible = true
            recordingSettingNarrow.isVisible = true
        }
    }

    /**
     * Sets name and id text, picks the thumbnail, shows the online state for hubs and hides the
     * top-right icon for shared devices.
     */
    private fun showDeviceInfo(hsDevice: HsDevice) {
        mViewBinding?.apply {
            if (hsDevice.isChannel()) {
                deviceSNTxt.text = "CH${(hsDevice.channel ?: 0) + 1}"
            } else {
                deviceSNTxt.text = "(${hsDevice.getIotId()})"
            }
            //设置设备名称及id
            val deviceName: String? =
                if (hsDevice.isChannel()) {
                    if (hsDevice.isShare()) {
                        "(${getString(R.string.hs_common_share)})${hsDevice.getChannelName()}"
                    } else {
                        hsDevice.getChannelName()
                    }
                } else {
                    if (hsDevice.isShare()) {
                        "(${getString(R.string.hs_common_share)})${hsDevice.getDeviceName()}"
                    } else {
                        hsDevice.getDeviceName()
                    }
                }
            deviceNameTxt.text = deviceName
            val alarmUrl = hsDevice.device_alarm_pic
            // The preview file is looked up by iotId; File.lastModified returns 0 for a missing
            // file, and dividing by 1000 turns milliseconds into seconds to compare with
            // device_alarm_time.
            val imgFile = File(FileUtils.getDevicePreviewImageFileFullPath(hsDevice.getIotId()))
            val alarmTime = hsDevice.device_alarm_time?.toLong() ?: 0L
            val lastModifyTime = imgFile.lastModified() / 1000
            if (imgFile.exists()) {//设置缩略图
                // Hubs always get the fixed hub icon, centered and sized to 60 dp, whatever files
                // exist.
                if (hsDevice.isHub()) {
                    deviceImgRv.scaleType = ImageView.ScaleType.CENTER
                    deviceImgRv.setImageResource(R.mipmap.icon_smart_hub)
                    val params = deviceImgRv.layoutParams
                    val dp60 = ScreenUtil.convertDp2Px(requireContext(), 60f)
                    params.width = dp60
                    params.height = dp60
                    deviceImgRv.layoutParams = params
                } else if (alarmUrl.isNullOrEmpty() || lastModifyTime > alarmTime) {
                    GlideUtil.loadImage(requireContext(), imgFile,
                        R.mipmap.image_device_preview_default,
                        R.mipmap.image_device_preview_default,
                        DiskCacheStrategy.NONE,
                        true,
                        deviceImgRv
                    )
                } else {
                    GlideUtil.loadImage(requireContext(), alarmUrl,
                        R.mipmap.image_device_preview_default,
                        R.mipmap.image_device_preview_default,
                        DiskCacheStrategy.NONE,
                        true,
                        deviceImgRv
                    )
                }
            } else {
                // The default image is set first so something is shown while the loads below run.
                deviceImgRv.setImageResource(R.mipmap.image_device_preview_default)
                deviceNameTxt.text = deviceName
                //查询是不是smartHub本地缓存的图片
                if (hsDevice.isHub()) {
                    deviceImgRv.scaleType = ImageView.ScaleType.CENTER
                    deviceImgRv.setImageResource(R.mipmap.icon_smart_hub)
                    val params = deviceImgRv.layoutParams
                    val dp60 = ScreenUtil.convertDp2Px(requireContext(), 60f)
                    params.width = dp60
                    params.height = dp60
                    deviceImgRv.layoutParams = params
                } else {
                    // This second file is looked up by getDeviceId rather than getIotId and is
                    // used only when the alarm url is not chosen.
                    val localImgFile = File(
                        FileUtils.getDevicePreviewImageFileFullPath(
                            hsDevice.getDeviceId()
                        )
                    )
                    // imgFile does not exist in this branch, so this value is 0 and the alarm url
                    // is chosen whenever it is non-empty and alarmTime is not negative.
                    val cdLastModifyTime = imgFile.lastModified() / 1000
                    if (!alarmUrl.isNullOrEmpty() && cdLastModifyTime <= alarmTime) {
                        GlideUtil.loadImage(requireContext(), alarmUrl,
                            R.mipmap.image_device_preview_default,
                            R.mipmap.image_device_preview_default,
                            DiskCacheStrategy.NONE,
                            true,
                            deviceImgRv )
                    } else if (localImgFile.exists()) {
                        GlideUtil.loadImage(requireContext(), localImgFile, R.mipmap.image_device_preview_default,
                            R.mipmap.image_device_preview_default,
                            DiskCacheStrategy.NONE,
                            true,
                            deviceImgRv )
                    } else {
                        deviceImgRv.setImageResource(R.mipmap.image_device_preview_default)
                    }
                }
            }
            // The online or offline dot and label are shown only for hubs.
            if (hsDevice.isHub()) {
                deviceSettingState.visibility = View.VISIBLE
                if (hsDevice.isOnLine()) {
                    ivDeviceStatus.setBackgroundResource(R.drawable.circle_fill_green)
                    tvDeviceStatus.text = getString(R.string.hs_common_online)
                } else {
                    ivDeviceStatus.setBackgroundResource(R.drawable.circle_deep_gray_color)
                    tvDeviceStatus.text = getString(R.string.hs_common_offline)
                }
            } else {
                deviceSettingState.visibility = View.GONE
            }
            // The top-right icon is hidden for shared devices.
            if (hsDevice.isShare() == true) {
                topRightIv.visibility = View.GONE
            } else {
                topRightIv.visibility = View.VISIBLE
            }
        }
    }

    private fun showLowPowerConfig(device: HsDevice, config: HsDeviceConfig) {
        mViewBinding?.run {
            // Low-power rows apply only to owned non-hub devices; for others the whole card is
            // hidden and its rows keep their previous state.
            if (!device.isShare() && !device.isHub()) {
                // The data top-up row depends only on supportDataRecharge, not on being online.
                if(device.supportDataRecharge())aovDataTopUpRel.visibility = View.VISIBLE
                else aovDataTopUpRel.visibility = View.GONE
                // The work mode row needs both a workingMode config and an online device.
                if (config.lowPowerDevice?.workingMode != null && device.isOnLine()){
                    aovWorkModeRel.visibility = View.VISIBLE
                    if (config.lowPowerDevice?.workingMode != null) {
                        aovWorkModeRel.visibility = View.VISIBLE
                        // Same index lookup as in refreshFromCaches: currentMode indexes
                        // modeSupport, and an index beyond its size leaves the text unchanged.
                        val customType = config.lowPowerDevice?.workingMode?.currentMode ?: 0
                        val modeSupport = config.lowPowerDevice?.workingMode?.modeSupport
                        if (modeSupport != null && modeSupport.size > customType) {
                            when (modeSupport[customType]) {
                                0 -> aovWorkModeTv.text = getString(R.string.hs_smart_mode)
                                1 -> aovWorkModeTv.text = getString(R.string.hs_constant_power_mode)
                                2 -> {
                                    // The AOV and AOR check reads the view model's device, not the
                                    // device passed in.
                                    if (mViewModel.device.isAov()) {
                                        aovWorkModeTv.text = getString(R.string.hs_aov_mode)
                                    } else if (mViewModel.device.isAoR()) {
                                        aovWorkModeTv.text = getString(R.string.hs_aor_mode)
                                    } else {
                                        aovWorkModeTv.text = getString(R.string.hs_always_on_recording)
                                    }
                                }

                                3 -> aovWorkModeTv.text = getString(R.string.hs_power_saving_mode)
                                4 -> aovWorkModeTv.text = getString(R.string.hs_sleep_mode)
                            }
                        }
                    }
                }else aovWorkModeRel.visibility = View.GONE
                if (config.lowPowerDevice?.scheduledSleep != null) {
                    // The sleep row shows only when isSupport is 1; its text follows
                    // scheduledSleepEnable, with 1 meaning enabled.
                    if (config.lowPowerDevice?.scheduledSleep != null && config.lowPowerDevice?.scheduledSleep?.isSupport == 1) {
                        aovTimeSleepRel.visibility = View.VISIBLE
                        aovTimeSleepTv.text = getString(
                            if (config.lowPowerDevice?.scheduledSleep != null &&
                                config.lowPowerDevice?.scheduledSleep?.scheduledSleepEnable == 1
                            ) R.string.hs_enabled else R.string.hs_disabled
                        )
                    } else aovTimeSleepRel.visibility = View.GONE
                }else aovTimeSleepRel.visibility = View.GONE
                // The card stays visible when at least one of its three rows is visible.
                if (aovTimeSleepRel.isVisible || aovWorkModeRel.isVisible || aovDataTopUpRel.isVisible) {
                    aovCameraSetting.visibility = View.VISIBLE
                } else {
                    aovCameraSetting.visibility = View.GONE
                }
            } else {
                aovCameraSetting.visibility = View.GONE
            }
        }
    }

    private fun showMessageAlarmConfig(device: HsDevice, config: HsDeviceConfig) {
        mViewBinding?.run {
            // For shared devices the push row depends on share_permission; owners see it whenever
            // the config has messagePush.
            if (device.isShare()) {
                if (device.isHub()) {
                    LogUtils.d("Hub 信息 = ${GsonUtil.objToJson(device)}")
                    //消息推送权限
                    val hub = HsDeviceCaches.getDeviceByIotIdChannel(device.getDeviceId(), -1)
                    var havePermission = false
                    if (hub?.getIPCList() != null) {
                        hub.getIPCList().forEach {
                            if (it.share_permission?.contains("3") == true) {
                                havePermission = true
                            }
                        }
                    }
                    if (havePermission) {
                        messagePushRel.visibility = View.VISIBLE
                    } else messagePushRel.visibility = View.GONE

                } else {
                    // A shared non-hub needs both a messagePush config and its own
                    // share_permission containing "3".
                    if (config.messagePush != null && device.share_permission?.contains("3") == true) {
                        messagePushRel.visibility = View.VISIBLE
                    } else messagePushRel.visibility = View.GONE
                }
            } else {
                //Hub拥有者可以看到Hub下消息推送设置
                messagePushRel.visibility = if (config.messagePush != null) View.VISIBLE else View.GONE
            }

            config.messagePush?.let {
                // getNotificationType 0 shows enabled and any other value disabled, as in the
                // cached path.
                if (it.getNotificationType() == 0) {
                    pushStatusTv.text = getString(R.string.hs_enabled)
                } else {
                    pushStatusTv.text = getString(R.string.hs_disabled)
                }
            }
            // The alarm row shows only with a camera alarm config, a channelProtocolType that is
            // neither 1 nor 2, an owned device and an online state; in every other case it is
            // hidden.
            if (config.getCameraAlarm() != null) {
                if (device.capability?.channelProtocolType == 1) {
                    deviceAlarmRel.visibility = View.GONE
                } else if (device.capability?.channelProtocolType == 2) {
                    deviceAlarmRel.visibility = View.GONE
                } else if (!device.isShare() && device.isOnLine()) {
                    deviceAlarmRel.visibility = View.VISIBLE
                    config.getCameraAlarm()?.let {
                        if (it.soundAlarm() || it.lightingAlarm()) {
                            alarmStatusTv.text = getString(R.string.hs_enabled)
                        } else {
                            alarmStatusTv.text = getString(R.string.hs_disabled)
                        }
                    }
                    // Hubs and cameras share the row but get different titles.
                    if (device.isHub()) {
                        tvCameraAlarm.text = getString(R.string.hs_hub_alarm)
                    } else {
                        tvCameraAlarm.text = getString(R.string.hs_camera_alarm)
                    }
                } else deviceAlarmRel.visibility = View.GONE
            } else deviceAlarmRel.visibility = View.GONE
            // The section title and card show when either the push or the alarm row is visible.
            if (messagePushRel.isVisible || deviceAlarmRel.isVisible) {
                messagePushTV.visibility = View.VISIBLE
                messagePushCV.visibility = View.VISIBLE
            } else {
                messagePushTV.visibility = View.GONE
                messagePushCV.visibility = View.GONE
            }
        }
    }

    private fun showCommonSetting(device: HsDevice, config: HsDeviceConfig) {
        mViewBinding?.apply {
            // Wi-Fi, status light and volume rows exist only for owned, online hubs.
            if (device.isHub() && device.isOnLine() && !device.isShare()) {
                wifiSettingContainer.visibility = View.VISIBLE
                statusLightContainer.visibility = View.VISIBLE
                volumeSettingContainer.visibility = View.VISIBLE
                config.lightStatus?.run {
                    this.enable.let {
                        tvStatusLight.text = getString(
                            if (it == 1) R.string.hs_enabled else R.string.hs_disabled
                        )
                    }
                }
            } else {
                wifiSettingContainer.visibility = View.GONE
                statusLightContainer.visibility = View.GONE
                volumeSettingContainer.visibility = View.GONE
            }
            // Card and title follow the same three-row check.
            commonSettingCV.visibility = if (wifiSettingContainer.isVisible || statusLightContainer.isVisible || volumeSettingContainer.isVisible) View.VISIBLE else View.GONE
            tvCommonSetting.visibility = if (wifiSettingContainer.isVisible || statusLightContainer.isVisible || volumeSettingContainer.isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun showIntelligentDetectionConfig(device: HsDevice) {
        mViewBinding?.run {
            // Detection shows only for owned, online non-hubs whose channelProtocolType is neither
            // 1 nor 2.
            if (!device.isShare() && device.isOnLine() && !device.isHub()) {
                if (device.capability?.channelProtocolType == 1) {
                    motionDetectionRel.visibility = View.GONE
                } else if (device.capability?.channelProtocolType == 2) {
                    motionDetectionRel.visibility = View.GONE
                } else motionDetectionRel.visibility = View.VISIBLE
            } else {
                motionDetectionRel.visibility = View.GONE
            }
            // Card and tips title follow the single detection row.
            if (motionDetectionRel.isVisible) {
                smarttCV.visibility = View.VISIBLE
                stamrtTipsTV.visibility = View.VISIBLE
            } else {
                smarttCV.visibility = View.GONE
                stamrtTipsTV.visibility = View.GONE
            }
        }
    }

    private fun showStorageSettingConfig(device: HsDevice, config: HsDeviceConfig) {
        mViewBinding?.run {
            if (!device.isShare()) {
                // The cloud row shows only for non-hub devices with can_use_cloud_storage equal to
                // 1, and shared devices never see it.
                cloudStatusRel.visibility =
                    if (device.can_use_cloud_storage != null && device.can_use_cloud_storage == 1 && !device.isHub()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                if (cloudStatusRel.isVisible) {
                    // cloud_replay 1 shows activated and hides the free badge; otherwise the badge
                    // follows canUseFreeCloud and the text shows not activated.
                    cloudStatusTv.text = if (device.cloud_replay == 1) {
                        messageCloudFree.visibility = View.GONE
                        getString(R.string.hs__already_activated)
                    } else {
                        if (device.canUseFreeCloud()) {
                            messageCloudFree.visibility = View.VISIBLE
                        } else {
                            messageCloudFree.visibility = View.GONE
                        }
                        getString(R.string.hs_not_activated)
                    }
                }
            } else {
                cloudStatusRel.visibility = View.GONE
            }
            //分享设备不需要更新SD卡信息
            if (device.isHub()) {
                // A hub's storage row needs the hub online, a storageStatus in the config and
                // ownership.
                if (!device.isOnLine() || config.storageStatus == null || device.isShare()) {
                    sdStorageRl.visibility = View.GONE
                } else {
                    sdStorageRl.visibility = View.VISIBLE
                    config.storageStatus?.let { hsSmartHubStorage ->
                        var totalStorage = 0
                        // Only disks with recordingStatus 1 or 2 are counted, and a null capacity
                        // adds 0; a null disk list leaves the total at 0.
                        hsSmartHubStorage.device?.forEach {
                            if (it.recordingStatus != null) {
                                if (it.recordingStatus == 1 || it.recordingStatus == 2) {
                                    totalStorage += it.totalCapacity ?: 0
                                }
                            }
                        }
                        if (totalStorage != 0) {
                            // Shown with one decimal after dividing by 1024: a total of 3072 gives
                            // "3.0G", and 1536 gives "1.5G".
                            val totalSize = DecimalFormat("#0.0").format(totalStorage / 1024.0f)
                            recordStatusTv.text = "${totalSize}G"
                            recordingSettingTv.text = "${totalSize}G"
                            sdNarrow.isVisible = true
                            recordingSettingNarrow.isVisible = true
                        } else {
                            recordStatusTv.text = getString(R.string.hs_device_setting_storage_failed)
                            recordingSettingTv.text = getString(R.string.hs_device_setting_storage_failed)
                            sdNarrow.isVisible = false
                            recordingSettingNarrow.isVisible = false
                        }
                    }
                }
            } else {
                // The recording type text is written first; the SD status below then overrides the
                // arrows and, in some cases, the texts.
                showRecordingType(config)
                if (!device.isOnLine() || device.isShare()) {
                    sdStorageRl.visibility = View.GONE
                } else {
                    sdStorageRl.visibility = View.VISIBLE
                    // status starts at 0, so with no storage_capacity list it stays 0 and shows
                    // "no SD" for non-battery devices.
                    var status: Int? = 0
                    var totalSize: Long = 0
                    val deviceExt = device.device_info_extend
                    val storageCapacity = deviceExt?.storage_capacity
                    if (deviceExt != null && storageCapacity != null) {
                        // One entry gives that entry's status; several entries start from the
                        // device-level storage_status, which may be null.
                        if (storageCapacity.size == 1) {
                            status = storageCapacity[0].storage_status
                        } else {
                            status = deviceExt.storage_status
                        }
                        sdStorageRl.visibility = View.VISIBLE
                        // Any entry with status 1 forces 1; a null status takes the next non-null
                        // entry status; all totals are summed. Example: a null start with entries
                        // {null, 2048} and {2, 1024} ends with status 2 and total 3072.
                        storageCapacity.forEach {
                            if (it.storage_status != null) {
                                if (it.storage_status == 1) {
                                    status = 1
                                } else if (status == null) {
                                    status = it.storage_status
                                }
                            }
                            totalSize += it.storage_total
                        }
                        // A positive total with no status at all counts as status 1.
                        if (status == null && totalSize > 0) {
                            status = 1
                        }
                    }
                    // Battery devices update nothing when storage_capacity is missing, so the
                    // texts from earlier calls remain.
                    if (device.isBatteryDevice()) {
                        if (deviceExt != null && deviceExt.storage_capacity != null) {
                            if (status == null || status == 0) {
                                recordStatusTv.text = getString(R.string.device_setting_storage_nosd)
                                recordingSettingTv.text = getString(R.string.device_setting_storage_nosd)
                                sdNarrow.isVisible = false
                                recordingSettingNarrow.isVisible = false
                            } else if (status == 3) {//存储失败
                                recordStatusTv.text = getString(R.string.hs_device_setting_storage_failed)
                                recordingSettingTv.text = getString(R.string.hs_device_setting_storage_failed)
                                sdNarrow.isVisible = true
                                recordingSettingNarrow.isVisible = true
                            } else if (status == 4) {//正在格式化
                                recordStatusTv.text = getString(R.string.hs_formatting_in_progress)
                                recordingSettingTv.text = getString(R.string.hs_formatting_in_progress)
                                sdNarrow.isVisible = false
                                recordingSettingNarrow.isVisible = false
                            } else if (status == 1 || status == 2) {
                                sdNarrow.isVisible = true
                                recordingSettingNarrow.isVisible = true
                                // Float division with one decimal: a total of 3072 gives "3.0G";
                                // only recordStatusTv changes, so the recording row keeps the type
                                // text from showRecordingType.
                                recordStatusTv.text = DecimalFormat("#0.0").format(totalSize / 1024.0f) + "G"
                            } else {
                                recordStatusTv.text = ""
                                recordingSettingTv.text = ""
                                sdNarrow.isVisible = false
                                recordingSettingNarrow.isVisible = false
                            }
                        }
                    } else {
                        if (status == null || status == 0) {
                            recordStatusTv.text = getString(R.string.device_setting_storage_nosd)
                            recordingSettingTv.text = getString(R.string.device_setting_storage_nosd)
                            sdNarrow.isVisible = false
                            recordingSettingNarrow.isVisible = false
                        } else if (status == 3) {//存储失败
                            recordStatusTv.text = getString(R.string.hs_device_setting_storage_failed)
                            recordingSettingTv.text = getString(R.string.hs_device_setting_storage_failed)
                            sdNarrow.isVisible = true
                            recordingSettingNarrow.isVisible = true
                        } else if (status == 4) {//正在格式化
                            recordStatusTv.text = getString(R.string.hs_formatting_in_progress)
                            recordingSettingTv.text = getString(R.string.hs_formatting_in_progress)
                            sdNarrow.isVisible = false
                            recordingSettingNarrow.isVisible = false
                        } else if (status == 1 || status == 2) {
                            sdNarrow.isVisible = true
                            recordingSettingNarrow.isVisible = true
                            // Long division drops the remainder here: 3072 gives "3G" and 3000
                            // gives "2G".
                            recordStatusTv.text = (totalSize / 1024).toString() + "G"
                        } else {
                            recordStatusTv.text = ""
                            recordingSettingTv.text = ""
                            sdNarrow.isVisible = false
                            recordingSettingNarrow.isVisible = false
                        }
                    }
                }
            }
            // Checked after all status logic, so channelProtocolType 1 or 2 hides the storage row
            // whatever was set above.
            if (device?.capability?.channelProtocolType == 1) {
                sdStorageRl.visibility = View.GONE
            } else if (device?.capability?.channelProtocolType == 2) {
                sdStorageRl.visibility = View.GONE
            }
            // The recording row is only ever hidden here, for hubs, AOV devices, protocol types 1
            // and 2, offline or shared devices; otherwise it keeps its current visibility.
            if (device.isHub() || device.isAov()) {
                sdRecordingSettingRl.visibility = View.GONE
            } else if (device?.capability
                    ?.channelProtocolType == 1
            ) {
                sdRecordingSettingRl.visibility = View.GONE
            } else if (device?.capability
                    ?.channelProtocolType == 2
            ) {
                sdRecordingSettingRl.visibility = View.GONE
            } else if (!device.isOnLine() || device.isShare()) {
                sdRecordingSettingRl.visibility = View.GONE
            }
            // The storage card and title show when any of the storage, cloud or recording rows is
            // visible.
            if (sdStorageRl.isVisible || cloudStatusRel.isVisible || sdRecordingSettingRl.isVisible) {
                storageCV.visibility = View.VISIBLE
                storageTV.visibility = View.VISIBLE
            } else {
                storageCV.visibility = View.GONE
                storageTV.visibility = View.GONE
            }
        }
    }

    private fun showCameraSettingConfig(device: HsDevice, config: HsDeviceConfig) {
        mViewBinding?.run {
            // The camera settings row needs an owned, online non-hub whose channelProtocolType is
            // neither 1 nor 2.
            cameraSettingRel.visibility =
                if (!device.isOnLine() || device.isHub() || device.isShare()) {
                    View.GONE
                } else {
                    if (device.capability?.channelProtocolType == 1) {
                        View.GONE
                    } else if (device.capability?.channelProtocolType == 2) {
                        View.GONE
                    } else View.VISIBLE
                }

            powerManagerRel.visibility =
                if (!device.isOnLine() || device.isHub() || device.isShare()) {
                    View.GONE
                } else {
                    // The power row shows only when the camera settings include a battery
                    // management config.
                    if (config.cameraSettings?.getBatteryManage() != null) {
                        View.VISIBLE
                    } else View.GONE
                }
            // Card and tips title follow these two rows.
            settingCV.visibility = if (cameraSettingRel.isVisible || powerManagerRel.isVisible) View.VISIBLE else View.GONE
            settingTipsTV.visibility = if (cameraSettingRel.isVisible || powerManagerRel.isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun showGeneralSettingConfig(device: HsDevice, config: HsDeviceConfig) {
        mViewBinding?.run {
            // The time row shows for any owned, online device, hubs included.
            if (!device.isOnLine() || device.isShare()) {
                timeZoonRl.visibility = View.GONE
            } else {
                timeZoonRl.visibility = View.VISIBLE
                // Text, posId and label change only when a time zone exists; without one, the row
                // is visible with its previous text and posId.
                if (config.generalFunctions?.getTimeZone() != null) {
                    timeZoonTv.text = config.generalFunctions?.getTimeZone()?.getTimeZoneOffset() ?: ""
                    posId = if (config.generalFunctions != null && config.generalFunctions?.getTimeZone() != null) {
                        config.generalFunctions?.getTimeZone()?.getPosId() ?: 0
                    } else {
                        0
                    }
                    if (device.isHub()) {
                        timeSetting.text = getString(R.string.hs_common_time_setting)
                    } else timeSetting.text = getString(R.string.hs_timezone_setting)
                }

            }
            // The email row is limited to owned, online hubs.
            emailSettingRl.visibility = if (device.isHub() && device.isOnLine() && !device.isShare()) View.VISIBLE else View.GONE
            if (!device.isOnLine() || device.isShare() ) hardwarRl.visibility = View.GONE
            else {
                hardwarRl.visibility = View.VISIBLE
                // The listener is replaced each time a config arrives, so it always captures the
                // latest device; a null id is sent as an empty string.
                tvFirmVersion.setOnClickListener {
                    ActivityJumpUtil.startDeviceOTAActivity(device.getDeviceId() ?: "", mViewModel.mDeviceChannel )
                }
                // A newer firmware shows its short version and the dot; otherwise the row shows
                // the latest-version text.
                if(device.hasNewDeviceVersion()){
                    tvFirmVersion.text = device.getDeviceNewFirmVersionShort()
                    dotNewVersion.visibility = View.VISIBLE
                    //升级
                } else {
                    tvFirmVersion.text = getString(R.string.hs_latest_firmware_version)
                    dotNewVersion.visibility = View.GONE
                }
            }
            // Reboot is offered only for owned, online non-hubs, and the advanced page only for
            // owned, online hubs.
            deviceRebootRel.visibility = if (!device.isOnLine() || device.isHub() || device.isShare() ) View.GONE else View.VISIBLE
            advanceContainer.visibility = if (!device.isOnLine()  || !device.isHub() || device.isShare()) View.GONE else View.VISIBLE
            // Sharing is hidden for shared devices and for channels.
            deviceShareRel.visibility = if (device.isShare() || mViewModel.device.isChannel()) View.GONE else View.VISIBLE
            // The general card and title are only hidden here, when all seven rows are gone;
            // nothing in this method makes them visible again, and deviceInfoRel keeps whatever
            // visibility the layout gives it.
            if (deviceInfoRel.isGone && timeZoonRl.isGone && emailSettingRl.isGone && hardwarRl.isGone && deviceRebootRel.isGone && advanceContainer.isGone && deviceShareRel.isGone) {
                normalInfoCar.visibility = View.GONE
                normalInfoTitle.visibility = View.GONE
            }
        }
    }

}
