/*
 * Sends the device to a stored preset and posts the outcome to mSendPresetMD.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.smart.bean.response.AddPtzParamResponse
import com.hs.smart.device.api.HsDeviceRequest
import com.hs.smart.device.api.HsDeviceSettingCallback

/**
 * 发送预置点
 */
internal suspend fun BaseLiveViewModel.sendPreset(presetId: Int) {
    HsDeviceRequest.getInstance()?.sendPreset(presetId, mDevice, object : HsDeviceSettingCallback<AddPtzParamResponse> {
        override fun onSuccess(data: AddPtzParamResponse?) {
            dismissLoading()
            // Posts "0" for code 0; a null response or any other code posts the description from
            // getErrorDescription.
            if (data != null && data.code == 0) {
                mSendPresetMD.postValue("0")
            } else {
                mSendPresetMD.postValue(HsDeviceRequest.getErrorDescription(data?.code))
            }
        }

        override fun onFailed(errorDes: String?) {
            // On failure, the raw error text is posted instead of a looked-up description.
            mSendPresetMD.postValue(errorDes)
            dismissLoading()
        }
    })
}
