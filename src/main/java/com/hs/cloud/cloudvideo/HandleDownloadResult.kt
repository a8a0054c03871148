/*
 * Reacts to a finished M3U8 download. It closes the fragment's download dialog, then either offers
 * to open the saved MP4 in the album or shows a toast that the download failed.
 */
package com.hs.cloud.cloudvideo

import com.hs.cloud.R
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.ToastUtils
import com.hs.smart.util.m3u8.M3U8DownloadResult

internal fun handleDownloadResult(fragment: HsCloudVideoPlayFragment, result: M3U8DownloadResult) {
    // The dialog is closed before either branch runs, so it never stays on screen over the
    // outcome.
    fragment.mDownloadVideoDialog?.dismiss()
    // Only code 200 counts as success; the dialog is cancelable only when not in full screen.
    if (result.code == 200) {
        //下载成功
        fragment.showDialog("",
            fragment.getString(R.string.hs_cloud_video_download_success),
            fragment.getString(R.string.hs_common_cancel),
            fragment.getString(R.string.hs_common_view_now),
            false,
            true,
            !fragment.mViewModel.fullScreen,
            false, { _, _ ->
            },
            { _, _ ->
                //下载成功，立即查看
                ActivityJumpUtil.startAlbumActivity(
                    fragment.mViewModel.mDeviceId!!,
                    fragment.mViewModel.mDeviceChannel, result.mp4Path
                )
            })
    } else {
        // Any other code is appended straight after the failure text, so a 404 shows the localized
        // download-failed string followed by 404.
        ToastUtils.showToast(fragment.requireActivity(),
            "${fragment.requireActivity().getString(R.string.hs_common_download_failed)}${result.code}", 0
        )
    }
}
