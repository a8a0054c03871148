/*
 * Handles the device's reply to a watch position setting. Only a reply code of 0 moves on to
 * uploading the snapshot file, and that upload's callback then saves the position on the server.
 * Every other outcome stops loading and posts a WatchPosition whose first seven fields are null
 * and whose last field carries a message, so observers of mWatchMD can tell it apart.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.http.LongSeHttp
import com.hs.smart.bean.response.AddPtzParamResponse
import com.hs.smart.bean.response.WatchPosition
import com.hs.smart.device.api.HsDeviceRequest
import com.hs.smart.device.api.HsDeviceSettingCallback
import com.hs.smart.interfaces.HttpApi

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull

// 提交守望设备回调
internal class SubmitWatchPositionDeviceCallback(
    private val file: File,
    private val viewModel: BaseLiveViewModel
) : HsDeviceSettingCallback<AddPtzParamResponse> {
    override fun onSuccess(deviceResponse: AddPtzParamResponse?) {
        // A null response gives a null code, which is not 0, so it falls through to the error
        // branch.
        if (deviceResponse?.code == 0) {
            //将图片上传到服务器
            val url = HttpApi.getBaseApi() + "common/image/upload-image"
            LongSeHttp.postFile(
                url,
                file,
                "image/*".toMediaTypeOrNull()!!,
                SubmitWatchPositionUploadCallback(viewModel)
            )
        } else {
            viewModel.dismissLoading()
            // Code 1001 posts an empty string as the message instead of a description from
            // getErrorDescription.
            if (deviceResponse?.code == 1001) {
                viewModel.mWatchMD.postValue(WatchPosition(null, null, null, null, null, null, null, ""))
            } else {
                viewModel.mWatchMD.postValue(
                    WatchPosition(
                        null, null, null, null, null, null, null,
                        HsDeviceRequest.getErrorDescription(
                            deviceResponse?.code
                        )
                    )
                )
            }
        }
    }

    override fun onFailed(error: String?) {
        viewModel.dismissLoading()
        viewModel.mWatchMD.postValue(WatchPosition(null, null, null, null, null, null, null, error))
    }
}
