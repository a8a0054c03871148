/*
 * Request arguments that pair an alarm language with its source URL.
 */
package com.hs.smart.bean.device.config

import androidx.annotation.Keep

@Keep
class SetAlarmLanguageParam(val language: String, val sourceUrl: String)
