package com.hs.smart.bean.device.config

import androidx.annotation.Keep

/**
 * 自定义音频入参
 */
@Keep
data class SetCustomAudioParam(val url: String, val dav_id: String, val messagePushType: Int, val audioEncodeType: Int)
