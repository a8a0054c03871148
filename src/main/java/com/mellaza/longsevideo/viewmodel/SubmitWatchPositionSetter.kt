/*
 * Starts the watch position flow by asking HsDeviceRequest to set the watch position on the view
 * model's device, with SubmitWatchPositionDeviceCallback receiving the reply. If getInstance
 * returns null, the call is skipped and no callback runs.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.smart.device.api.HsDeviceRequest

import java.io.File

// 提交守望设置器
internal class SubmitWatchPositionSetter(
    private val action: Int,
    private val viewModel: BaseLiveViewModel,
    private val file: File
) {
    operator fun invoke() {
        HsDeviceRequest.getInstance()?.setWatchPosition(
            action,
            0,
            viewModel.mDevice,
            SubmitWatchPositionDeviceCallback(file, viewModel)
        )
    }
}
