/*
 * Requests playback video info for a device and amId and reports the result through the view
 * model's LiveData. A non-empty list is posted to mVideoInfoMD and cached on the record item; any
 * failure posts a message to mNetErrorMD.
 */
package com.hs.cloud.cloudvideo

import com.hs.cloud.R
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseApplication
import com.hs.smart.bean.response.HsCloudVideoListItem

/**
 * 加载回放视频地址
 */

internal suspend fun videoUrlRequest(deviceId: String, amId: String, hsCloudVideoViewModel: HsCloudVideoViewModel
                                 , playbackRecordItem: HsCloudVideoListItem) {
    val response = LongSeHttp.getVideoUrl(deviceId, amId).await()
    val hsCloudVideoInfo = response.data
    if (response.success() && hsCloudVideoInfo != null) {
        val list = hsCloudVideoInfo.list
        if (list != null && list.isNotEmpty()) {
            hsCloudVideoInfo.amId = amId
            hsCloudVideoViewModel.mVideoInfoMD.postValue(hsCloudVideoInfo)
            playbackRecordItem.videoInfo = hsCloudVideoInfo
        } else {
            // A successful reply with a null or empty list still counts as an error and shows the
            // empty-playback text.
            hsCloudVideoViewModel.mNetErrorMD.postValue(
                    BaseApplication.getInstance().getString(R.string.hs_playback_empty))
        }
    } else {
        hsCloudVideoViewModel.mNetErrorMD.postValue(response.msg)
    }
}
