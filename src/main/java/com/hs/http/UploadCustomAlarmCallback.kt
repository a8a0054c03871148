/*
 * Completes the custom-alarm upload deferred from whichever OkHttp callback fires. Every failure,
 * server-side ones included, carries code -1.
 */
package com.hs.http

import com.hs.smart.bean.response.HsCustomAlarm
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GsonUtil
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Callback
import org.json.JSONObject

class UploadCustomAlarmCallback(
    private val deferred: CompletableDeferred<BVHttpResponse<HsCustomAlarm>>
):Callback {
    override fun onFailure(
        call: okhttp3.Call,
        e: IOException
    ) {
        // An I/O failure keeps its exception message, or an empty one.
        deferred.complete(BVHttpResponse(-1, e.message ?: "", null))
    }
    override fun onResponse(
        call: okhttp3.Call,
        response: okhttp3.Response
    ) {
        if (response.body != null && response.isSuccessful) {
            try {
                val result = response.body!!.string()

                val json = JSONObject(result)
                LogUtils.d("上传文件结果："+json)
                val code = json.optInt("code")
                // Code 0 parses data into HsCustomAlarm and completes with code 0 and an empty
                // message. A null parse result gives -1 with the localized network-error text.
                if (code == 0) {
                    val customAlarm = GsonUtil.jsonToObject(json.getJSONObject("data").toString(),HsCustomAlarm::class.java)
                    if (customAlarm != null) {
                        deferred.complete(BVHttpResponse(0, "", customAlarm))
                    } else {
                        val errMsg = LongSeHttp.mApp?.getString(R.string.hs_network_error) ?: ""
                        deferred.complete(BVHttpResponse(-1, errMsg, null))
                    }
                } else {
                    // A non-zero server code is replaced by -1; only its msg is kept.
                    val msg = json.optString("msg")
                    deferred.complete(BVHttpResponse(-1, msg, null))
                }
            } catch (e: Exception) {
                LogUtils.e(e.message, e)
                deferred.complete(BVHttpResponse(-1, e.message ?: "", null))
            }
        } else {
            LogUtils.e("上传自定义语音失败:"+response.message)
            // A non-2xx or body-less reply completes with -1 and an empty message.
            deferred.complete(BVHttpResponse(-1, "", null))
        }
        response.close()
    }
}
