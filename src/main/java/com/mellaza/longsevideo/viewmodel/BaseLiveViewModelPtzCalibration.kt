/*
 * Asks the device to run PTZ calibration and hides loading when the callback reports either
 * result.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.smart.bean.param.EmptyParam
import com.hs.smart.device.api.HsDeviceRequest
import com.hs.smart.device.api.HsDeviceSettingCallback
import com.hs.smart.log.LogUtils

/**
 * ptz校准
 */
internal suspend fun BaseLiveViewModel.ptzCalibration(id: String) {
    val hsDeviceRequest = HsDeviceRequest()
    // A null channel is sent as -1.
    hsDeviceRequest.ptzCalibration(id, mDevice.channel
        ?: -1, object : HsDeviceSettingCallback<EmptyParam> {
        // Both callbacks only log and hide loading; no result is posted to observers.
        override fun onSuccess(data: EmptyParam?) {
            LogUtils.d("成功")
            dismissLoading()
        }

        override fun onFailed(errorDes: String?) {
            LogUtils.d("失败")
            dismissLoading()
        }
    })
}
