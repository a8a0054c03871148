/*
 * Shows the snapshot-success tip only when the snapshot's lens matches the lens currently in
 * focus.
 */
package com.mellaza.longsevideo.ui

import com.mellaza.longsevideo.R
import java.io.File

/**
 * 处理截图保存成功的逻辑。
 * 截图所属镜头与当前选择（或放大）的镜头一致时，显示截图成功提示消息。
 */
internal suspend fun HsBaseDeviceMediaFragment<*, *>.notifySnapshotSaved(
    fileLens: Int,
    imageSaveFile: File,
) {
    // -1 means no lens is magnified, so the selected lens decides. Otherwise, with lens 2
    // magnified, fileLens 2 shows the tip and fileLens 0 shows nothing.
    if (mMagnifyLensIndex == -1) {
        // A null selected lens never equals fileLens, so no tip is shown.
        if (fileLens == mViewModel.mCurrentSelectLens?.toInt()) {
            val message =
                requireActivity().getString(R.string.hs_media_snapshot_success)
            showSnapshotTips(message, imageSaveFile)
        }
    } else {
        if (fileLens == mMagnifyLensIndex) {
            val message =
                requireActivity().getString(R.string.hs_media_snapshot_success)
            showSnapshotTips(message, imageSaveFile)
        }
    }
}
