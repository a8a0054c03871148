/*
 * Sends a preset point's id, name and uploaded image URL to the server for the view model's device
 * and channel, then routes the reply: on success the data goes through SubmitPresetPointPostResult
 * on the main thread, and on failure the message goes to mNetErrorMD.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.http.LongSeHttp

// 提交预置点
internal class SubmitPresetPointSuspend(
    private val viewModel: BaseLiveViewModel,
    private val presetId: Int,
    private val presetPointName: String,
    private val imageUrl: String,
) {
    suspend operator fun invoke() {
        val updatePresetPointResult = LongSeHttp.updatePresetPoint(
            viewModel.mDevice?.getDeviceId()?:"",
            viewModel.mDevice!!.channel,
            presetId,
            presetPointName,
            imageUrl
        ).await()
        // Loading is dismissed before branching, so both outcomes clear it.
        viewModel.dismissLoading()
        if (updatePresetPointResult.success()) {
            viewModel.runOnMainThread {
                SubmitPresetPointPostResult(viewModel,updatePresetPointResult)()
            } //切换到主线程

        } else {
            viewModel.mNetErrorMD.postValue(updatePresetPointResult.msg)
        }
    }
}
