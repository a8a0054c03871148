/*
 * Completion handler that cancels the OkHttp upload only when its deferred ends by cancellation;
 * normal completion leaves the call alone.
 */
package com.hs.http

import com.hs.smart.bean.response.HsCustomAlarm
import com.hs.smart.log.LogUtils
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

class UploadCustomAlarmCancelHandler(
    private val deferred: CompletableDeferred<BVHttpResponse<HsCustomAlarm>>,
    private val okCall: Call,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (deferred.isCancelled) {
            LogUtils.d("取消上传自定义语音报警")
            okCall.cancel()
        }
    }
}
