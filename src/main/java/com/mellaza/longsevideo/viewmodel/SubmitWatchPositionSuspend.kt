/*
 * Last step of the watch position flow. It sends the uploaded image URL for the device and
 * channel, keyed by the dp_id of mCurrentWatchPosition. It then stops loading and posts either the
 * returned WatchPosition or one carrying only the error message to mWatchMD.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.http.BVHttpResponse
import com.hs.http.LongSeHttp
import com.hs.smart.bean.response.WatchPosition

// 提交守望位置
internal class SubmitWatchPositionSuspend(
    private val viewModel: BaseLiveViewModel,
    private val imageUrl: String
) {
    suspend operator fun invoke() {
        val http: BVHttpResponse<WatchPosition>
        // When mCurrentWatchPosition is null, watchId is null and is passed on as is.
        val watchId = viewModel.mCurrentWatchPosition?.dp_id
        http =
            LongSeHttp.updateWatchPosition(
                watchId,
                viewModel.mDevice!!.getDeviceId()?:"",
                viewModel.mDevice!!.channel,
                "",
                0,
                imageUrl
            )
                .await()
        viewModel.dismissLoading()
        if (http.success()) {
            viewModel.mWatchMD.postValue(http.data)
        } else {
            viewModel.mWatchMD.postValue(WatchPosition(null, null, null, null, null, null, null, http.msg))
        }
    }
}
