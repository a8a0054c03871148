package com.mellaza.longsevideo.ui

/**
 * 关闭截图提示。
 */
internal suspend fun HsBaseDeviceMediaFragment<*, *>.dismissSnapshotTipsLater() {
    // Dismisses at once; nothing here waits.
    dismissSnapshotTips()
}
