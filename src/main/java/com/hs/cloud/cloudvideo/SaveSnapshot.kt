/*
 * Saves a snapshot bitmap for the current user and device, using an empty id when no device is
 * set, and shows the success tip only when a file comes back.
 */
package com.hs.cloud.cloudvideo

import android.graphics.Bitmap
import com.hs.cloud.R
import com.hs.smart.util.HsMediaTool
import com.hs.smart.util.LoginHandler

internal fun saveSnapshot(fragment: HsCloudVideoPlayFragment, bitmap: Bitmap) {
    val file = HsMediaTool.saveBitmapToFile(
        bitmap, LoginHandler.getUserId(),
        fragment.mViewModel.mDevice?.getDeviceId() ?: ""
    )
    if (file != null) {
        //显示提示
        val tips = fragment.getString(R.string.hs_media_snapshot_success)
        fragment.showSnapshotTips(tips, file)
    }
}
