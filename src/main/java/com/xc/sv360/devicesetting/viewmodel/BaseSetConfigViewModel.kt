/*
 * Sends partial device-configuration updates to the server and reports each outcome through
 * setConfigMd. Every section method copies one section of the locally edited deviceConfig into a
 * fresh HsDeviceConfig and passes it to the full commitConfig overload. That overload does nothing
 * when deviceConfig is null and reports a network error at once when HsDeviceCaches.mNetMobile is
 * -1. Otherwise it shows loading, sends a SetConfig for mDeviceId on mDeviceChannel and posts the
 * result. mDeviceId is lateinit, so it must be assigned before any commit reaches the request.
 */
package com.xc.sv360.devicesetting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.device.HsDeviceConfig
import com.hs.smart.bean.device.config.SetConfig
import com.hs.smart.bean.response.SetConfigResponse
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.xc.sv360.devicesetting.R

open class BaseSetConfigViewModel : BaseViewModel() {

    /**设备Id*/
    lateinit var mDeviceId: String

    /**当前设备配置*/
    var deviceConfig: HsDeviceConfig? = null

    /**设设备信息*/
    var mHsDevice: HsDevice? = null

    /**设备通道号*/
    var mDeviceChannel: Int = -1

    /**
     * Carries both success and failure of every commit; the commitData argument is echoed back
     * unchanged in each response.
     */
    val setConfigMd = MutableLiveData<SetConfigResponse>()


    protected fun commitMessagePushConfig() {
        // Only messagePush is copied into a new config, so the request carries this one section
        // taken from deviceConfig; the methods below follow the same pattern for their own
        // section.
        val config = HsDeviceConfig().apply {
            messagePush = deviceConfig?.messagePush
        }
        commitConfig(config)
    }

    protected fun commitCameraAlarmConfig() {
        val commitData = HsDeviceConfig().apply {
            cameraAlarm = deviceConfig?.cameraAlarm
        }
        commitConfig(commitData)
    }

    /** 提交 智能探测配置 */
    protected fun commitIntelligentDetectionConfig() {
        val commitData = HsDeviceConfig().apply {
            intelligentDetection = deviceConfig?.intelligentDetection
        }
        commitConfig(commitData)
    }

    /** 提交 存储管理 配置 */
    protected fun commitStorageSettingsConfig() {
        val commitData = HsDeviceConfig().apply {
            storageSettings = deviceConfig?.storageSettings
        }
        commitConfig(commitData)
    }

    /** 提交  设备录制配置 */
    protected fun commitCameraSettingsConfig() {
        val commitData = HsDeviceConfig().apply {
            cameraSettings = deviceConfig?.cameraSettings
        }
        commitConfig(commitData)
    }

    /**提交 常规设备功能配置*/
    protected fun commitGeneralFunctionsConfig() {
        val commitData =
            HsDeviceConfig().apply { generalFunctions = deviceConfig?.generalFunctions }
        commitConfig(commitData)
    }

    /**提交 用户权限*/

    protected fun commitUserPermissionsConfig() {
        val commitData = HsDeviceConfig().apply { userPermissions = deviceConfig?.userPermissions }
        commitConfig(commitData)
    }

    /**提交 低功耗设备配置*/
    protected fun commitLowPowerDeviceConfig() {
        val commitData = HsDeviceConfig().apply { lowPowerDevice = deviceConfig?.lowPowerDevice }
        commitConfig(commitData)
    }

    protected fun commitConfig(config: HsDeviceConfig) {
        // No echo data, no notification type and no success toast.
        commitConfig(config, null, null, false)
    }

    /**
     * 提交一个完整的配置项，成功时显示提示
     * @param config        需要提交的配置
     * */
    protected fun commitConfigs(config: HsDeviceConfig) {
        // Same path as commitConfig(config), except that the success response asks for a toast.
        commitConfig(config, null, null, true)
    }


    protected fun commitMessagePushType(
        config: HsDeviceConfig,
        notificationType: Int? = null
    ) {
        // On success, notificationType is also stored for mDeviceId in HsDeviceCaches.
        commitConfig(config, null, notificationType, false)
    }

    protected fun commitConfig(
        config: HsDeviceConfig, commitData: Any? = null,
        notificationType: Int?, showSuccessToast: Boolean?
    ) {
        // Returns without posting anything or touching loading, so observers get no response while
        // deviceConfig is unset.
        if (deviceConfig == null) {
            return
        }
        LogUtils.d("设备影子", "提交数据 = ${GsonUtil.objToJson(config)} 网络状态 = ${HsDeviceCaches.mNetMobile}")
        // -1 means no network: a failure response is posted without ever calling showLoading, and
        // no request is made.
        if (HsDeviceCaches.mNetMobile == -1) {//网络异常直接回调
            dismissLoading()
            LogUtils.d("设备配置，网络异常=======回调")
            setConfigMd.postValue(
                SetConfigResponse(
                    false,
                    BaseApplication.getInstance().getString(R.string.hs_network_error),
                    commitData
                )
            )
            return
        }
        showLoading()

        launch {
            val setConfig = SetConfig().apply {
                setConfig(config)
                setDevice_id(mDeviceId)
            }
            // Suspends inside the coroutine until the server answers; mDeviceChannel is passed as
            // is, including its default of -1.
            val setDeviceConfig = LongSeHttp.setDeviceConfig(setConfig, mDeviceChannel).await()
            if (setDeviceConfig.success()) {
                // Caches the whole deviceConfig, not just the submitted section, so callers must
                // already have applied their edit to deviceConfig.
                HsDeviceCaches.addDeviceConfigCache(deviceConfig!!)
                // The notification type is recorded only when the server accepted the change.
                if (notificationType != null)
                    HsDeviceCaches.setMessageNotificationType(mDeviceId, notificationType)

                setConfigMd.postValue(
                    SetConfigResponse(
                        true, "",
                        commitData, false, showSuccessToast
                    )
                )
                // After a successful commit, battery devices are woken; the callback is empty, so
                // the wake result is ignored.
                mHsDevice?.let { device ->
                    if (device.isBatteryDevice()) {//电池设备
                        awakenDevice(device.getDeviceId()) {}
                    }
                }
            } else {
                // The failure message goes both to the shared mNetErrorMD and to setConfigMd.
                mNetErrorMD.postValue(setDeviceConfig.msg)
                setConfigMd.postValue(
                    SetConfigResponse(false, setDeviceConfig.msg, commitData)
                )
            }
            // Runs after either branch, closing the loading shown before launch.
            dismissLoading()
        }

    }
}
