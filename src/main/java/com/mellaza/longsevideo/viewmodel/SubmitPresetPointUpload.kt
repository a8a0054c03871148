package com.mellaza.longsevideo.viewmodel

import com.hs.http.LongSeHttp
import com.hs.smart.interfaces.HttpApi

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull

// 提交预置点上传图片
internal class SubmitPresetPointUpload(
    private val imageFile: File,
    private val viewModel: BaseLiveViewModel,
    private val presetId: Int,
    private val presetPointName: String
) {
    /**
     * Uploads the image first; the callback then submits the returned URL with presetId and
     * presetPointName.
     */
    operator fun invoke() {
        //将图片上传到服务器
        val url = HttpApi.getBaseApi() + "common/image/upload-image"
        LongSeHttp.postFile(
            url,
            imageFile,
            "image/*".toMediaTypeOrNull()!!,
            SubmitPresetPointUploadCallback(viewModel, presetId, presetPointName)
        )
    }
}
