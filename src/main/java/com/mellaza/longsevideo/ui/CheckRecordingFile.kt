/*
 * After a half-second wait, shows a success tip for a non-empty recording file and otherwise
 * toasts that the recording was too short.
 */
package com.mellaza.longsevideo.ui

import com.mellaza.longsevideo.R
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ToastUtils
import java.io.File
import kotlinx.coroutines.delay

/**
 * 检查录制文件是否存在。
 */
internal suspend fun HsBaseDeviceMediaFragment<*, *>.checkRecordingFile(currentRecordingFilePath: String) {
    delay(500)
    val file = File(currentRecordingFilePath)
    // A file that exists but has zero bytes counts as a failure, the same as a missing one.
    if (file.exists() && file.length() > 0) {
        val message = requireActivity().getString(R.string.hs_media_record_success)
        showSnapshotTips(message, file)
    } else {
        ToastUtils.showToast(requireContext(), getString(R.string.hs_recording_too_short), 0)
        LogUtils.d("$currentRecordingFilePath: 文件不存在")
    }
}
