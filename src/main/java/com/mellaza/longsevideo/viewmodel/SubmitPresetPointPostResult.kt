/*
 * Publishes the data of a preset point submission response to mAddPresetPointMD;
 * SubmitPresetPointSuspend runs it on the main thread after a successful reply.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.http.BVHttpResponse
import com.hs.smart.bean.HsPresetPoint

// 提交预置点结果
internal class SubmitPresetPointPostResult(
    private val viewModel: BaseLiveViewModel,
    private val updatePresetPointResult: BVHttpResponse<HsPresetPoint>
) {
    operator fun invoke() {
        viewModel.mAddPresetPointMD.postValue(updatePresetPointResult.data)
    }
}
