/*
 * Receives the preset point image upload result. On success it parses the returned URL and
 * launches SubmitPresetPointSuspend in the view model's scope. On failure it stops loading and
 * posts the error to mNetErrorMD.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.http.NetCall
import com.hs.smart.bean.response.UploadFileResult
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GsonUtil

// 提交预置点上传回调
internal class SubmitPresetPointUploadCallback(
    private val viewModel: BaseLiveViewModel,
    private val presetId: Int,
    private val presetPointName: String
) :
    NetCall {
    override fun success(data: String) {
        val uploadFileResult = GsonUtil.jsonToObject(data, UploadFileResult::class.java)
        // Every backslash is removed, so an escaped path such as a\/b becomes a/b.
        val url = uploadFileResult.url.replace("\\", "")
        LogUtils.d("预置点图片Url:" + url)
        viewModel.launch {
            SubmitPresetPointSuspend(viewModel, presetId, presetPointName, url)()
        }
    }

    override fun failed(error: String) {
        viewModel.dismissLoading()
        viewModel.mNetErrorMD.postValue(error)
    }
}
