/*
 * Describes one custom alarm audio entry by index, name, encoding and length, with an optional
 * download URL or inline file data.
 */
package com.hs.smart.bean.response.nvr

data class NVRCustomAudioAlarmParam(
    val operateType: Int = 1, //操作类型
    val audioIndex: Int = 0, //自定义音频索引
    val audioName: String, //自定义音频名【录音文件的名称】
    val encodeType: Int = 0, //自定义音频编码格式
    val transferType: Int = 0, //不用管，传0

    val audioFileLength: Int = 0,
    val audioDownloadUrl: String?,
    val audioFileData: String? = null,
)
