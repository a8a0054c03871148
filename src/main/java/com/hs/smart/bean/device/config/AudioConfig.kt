/*
 * Pairs a numeric audio entry id with its content text.
 */
package com.hs.smart.bean.device.config

import androidx.annotation.Keep

@Keep
class AudioConfig(val id: Int, val content: String)
