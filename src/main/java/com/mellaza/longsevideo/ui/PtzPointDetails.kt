/*
 * After a 200 ms pause, fills the dialog with the point's image URL and name, skipping whichever
 * is null.
 */
package com.mellaza.longsevideo.ui

import com.hs.smart.bean.HsPresetPoint
import com.hs.smart.view.HsPresetPointDialog
import kotlinx.coroutines.delay

internal suspend fun showPtzPointDetails(ptzPoint: HsPresetPoint, dialog: HsPresetPointDialog) {
    delay(200) // 延时展示结果图
    ptzPoint.url?.let { dialog.setImage(it) }
    ptzPoint.name?.let { dialog.setName(it) }
}
