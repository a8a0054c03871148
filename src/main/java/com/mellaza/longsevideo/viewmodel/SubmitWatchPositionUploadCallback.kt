/*
 * Receives the watch position snapshot upload result. On success it strips backslashes from the
 * returned URL and launches SubmitWatchPositionSuspend with it. On failure it stops loading and
 * posts a WatchPosition carrying only the error to mWatchMD.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.http.NetCall
import com.hs.smart.bean.response.UploadFileResult
import com.hs.smart.bean.response.WatchPosition
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GsonUtil

// 提交守望上传回调
internal class SubmitWatchPositionUploadCallback(private val viewModel: BaseLiveViewModel) :
    NetCall {
    override fun success(data: String) {
        val uploadFileResult = GsonUtil.jsonToObject(data, UploadFileResult::class.java)
        val url = uploadFileResult.url.replace("\\", "")
        LogUtils.d("http守望位置图标Url = " + url)
        viewModel.launch {
            SubmitWatchPositionSuspend(viewModel, url)()
        }
    }

    override fun failed(error: String) {
        viewModel.dismissLoading()
        viewModel.mWatchMD.postValue(WatchPosition(null, null, null, null, null, null, null, error))
    }
}
