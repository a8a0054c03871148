/*
 * Publishes the data of a preset point update response to mUpdatePresetPointMD as it is, without
 * checking whether the request succeeded.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.http.BVHttpResponse
import com.hs.smart.bean.HsPresetPoint

// 更新预置点结果
internal class UpdatePresetPointPostResult(
    private val viewModel: BaseLiveViewModel,
    private val updatePresetPointResult: BVHttpResponse<HsPresetPoint>
) {
    operator fun invoke() {
        viewModel.mUpdatePresetPointMD.postValue(updatePresetPointResult.data)
    }
}
