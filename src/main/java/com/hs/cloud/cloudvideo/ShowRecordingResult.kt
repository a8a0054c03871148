/*
 * Waits 500 ms after a recording stops, then shows the success tip with a preview of the file when
 * it exists, or a failure toast and a log line when it does not.
 */
package com.hs.cloud.cloudvideo

import com.hs.cloud.R
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ToastUtils
import java.io.File
import kotlinx.coroutines.delay

internal suspend fun HsCloudVideoPlayFragment.showRecordingResult(currentRecordingFilePath: String): Unit {
    delay(500L)
    val file = File(currentRecordingFilePath)
    if (file.exists()) {
        val string = getString(R.string.hs_media_record_success)
        showSnapshotTips(string, file)
    } else {
        ToastUtils.showToast(
            requireContext(),
            getString(R.string.hs_media_record_failed),
            0
        )
        LogUtils.d("$currentRecordingFilePath: 文件不存在")
    }
}
