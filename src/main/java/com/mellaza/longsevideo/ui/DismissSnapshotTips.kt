package com.mellaza.longsevideo.ui

import kotlinx.coroutines.delay

/**
 * 关闭截图提示。
 */
internal suspend fun HsBaseDeviceMediaFragment<*, *>.dismissSnapshotTipsLater() {
    // Waits the 5 s a tip stays (as in showSnapshotTips), then dismisses.
    delay(1000 * 5L)
    dismissSnapshotTips()
}
