/*
 * Suspends for 200 ms, then passes the image file to the preset point dialog.
 */
package com.mellaza.longsevideo.ui

import com.hs.smart.view.HsPresetPointDialog
import java.io.File
import kotlinx.coroutines.delay

internal suspend fun setDelayedPresetImage(dialog: HsPresetPointDialog, imageFile: File) {
    delay(200) // 延时展示结果图
    dialog.setImage(imageFile)
}
