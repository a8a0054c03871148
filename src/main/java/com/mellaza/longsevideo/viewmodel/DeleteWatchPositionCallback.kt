/*
 * Deletes a watch position in two steps. Once the device acknowledges the command with code 0, a
 * coroutine removes the record on the server. Results go to mDeleteResult, mWatchPositionMD and
 * mNetErrorMD, and loading is dismissed on every path.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.http.LongSeHttp
import com.hs.smart.bean.response.AddPtzParamResponse
import com.hs.smart.bean.response.WatchPosition
import com.hs.smart.device.api.HsDeviceRequest
import com.hs.smart.device.api.HsDeviceSettingCallback

internal class DeleteWatchPositionCallback(private val viewModel: BaseLiveViewModel,
                                           private val watch: WatchPosition) : HsDeviceSettingCallback<AddPtzParamResponse> {
    override fun onSuccess(deviceResponse: AddPtzParamResponse?) {
        if (deviceResponse != null && deviceResponse.code == 0) {
            viewModel.launch {
                val dp_ids: MutableList<Int> = ArrayList()
                // A null dp_id is sent as 0; otherwise it is converted with toInt().
                dp_ids.add(if (watch.dp_id == null) 0 else watch.dp_id!!.toInt())
                val result = LongSeHttp.deleteWatchPosition(dp_ids).await()
                viewModel.dismissLoading()

                if (result.success()) {
                    viewModel.mDeleteResult.postValue(true)
                    // The watch position is cleared only after the server delete succeeds.
                    viewModel.mWatchPositionMD.postValue(null)
                } else {
                    viewModel.mDeleteResult.postValue(false)
                    viewModel.mNetErrorMD.postValue(result.msg)
                }
            }
        } else {
            viewModel.dismissLoading()
            // A null response or a nonzero code is turned into text by getErrorDescription.
            viewModel.mNetErrorMD.postValue(HsDeviceRequest.getErrorDescription(deviceResponse?.code))
        }
    }

    override fun onFailed(error: String?) {
        viewModel.dismissLoading()
        viewModel.mNetErrorMD.postValue(error)
    }

}
