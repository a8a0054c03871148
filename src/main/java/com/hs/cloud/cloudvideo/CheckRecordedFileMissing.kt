/*
 * After a 500 ms pause, logs the given recording path when no file exists at it; nothing else is
 * done.
 */
package com.hs.cloud.cloudvideo

import com.hs.smart.log.LogUtils
import java.io.File
import kotlinx.coroutines.delay

internal suspend fun checkRecordedFileMissing(currentRecordingFilePath: String): Unit {
    delay(500L)
    val file = File(currentRecordingFilePath)
    if (!file.exists()) {
        LogUtils.d("$currentRecordingFilePath: 文件不存在")
    }
}
