/*
 * Turns the result of a camera alarm command into updates on the view model's observable fields.
 * Only the start action hides the loading indicator.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.smart.bean.response.AddPtzParamResponse
import com.hs.smart.device.api.HsDeviceAction
import com.hs.smart.device.api.HsDeviceSettingCallback

internal class AlarmSettingCallback(private val viewModel: BaseLiveViewModel, private val action: Int) : HsDeviceSettingCallback<AddPtzParamResponse> {
    override fun onSuccess(response: AddPtzParamResponse?) {
        viewModel.mAlarmActionMD.postValue(action)
        if (action == HsDeviceAction.CAMERA_ALARM_START) {
            viewModel.dismissLoading()
        }
    }

    override fun onFailed(error: String?) {
        viewModel.mNetErrorMD.postValue(error)
        if (action == HsDeviceAction.CAMERA_ALARM_START) {
            // Only a failed start posts -1 as the alarm action. A failed stop posts just the
            // error.
            viewModel.mAlarmActionMD.postValue(-1)
            viewModel.dismissLoading()
        }
    }
}
