package com.hs.main.setting

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.hs.http.LongSeHttp
import com.hs.http.NetCall
import com.hs.main.R
import com.hs.smart.bean.response.ScImgResponse
import com.hs.smart.log.LogUtils
import com.hs.smart.util.AnalyzeJSONUtil
import com.hs.smart.util.FileUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.Response

private fun CoroutineScope.saveHeadsetUpload(
    file: File,
    model: HsUserInfoViewModel,
    context: Context
) {
    LogUtils.d("上传图片")
    // The wildcard image type is sent for the JPEG file; OkHttp returns null only for a malformed
    // string, so the assertion holds for this literal.
    val mediaType: MediaType = MediaType.parse("image/*")!!
    LongSeHttp.postFile("https://files.example//common/image/set-user-img", file, mediaType, object :
        NetCall {
        override fun onFailure(call: Call, e: IOException) {
            ToastUtils.showShort(
                context.getString(
                    R.string.hs_qw_uploading_file_failed_click_retry, e.message ?: ""
                )
            )
        }

        override fun onResponse(call: Call, response: Response) {
            // 响应体只能读取一次
            val body = response.body().string()
            val uploadImgResponse =
                AnalyzeJSONUtil.getResult(body, ScImgResponse::class.java)
            // On a failed result the raw response body becomes the toast text.
            if (uploadImgResponse.success()) {
                val bodyResponse = uploadImgResponse.getData()
                // A success without data leaves the current image unchanged.
                if (bodyResponse != null) {
                    model.setImage(bodyResponse)
                }
            } else {
                ToastUtils.showShort(body)
            }
            // The local file is deleted once any response arrives, whatever its result; onFailure
            // keeps it.
            FileUtils.delete(file)
            LogUtils.d("上传成功")
        }
    })
}
