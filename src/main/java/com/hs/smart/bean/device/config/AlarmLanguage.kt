package com.hs.smart.bean.device.config

import androidx.annotation.Keep

/**
 * 报警语言
 */
@Keep
class AlarmLanguage(val language: String?, val source_url: String?, val audio_config: List<AudioConfig>?)
