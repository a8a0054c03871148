package com.hs.http

import androidx.annotation.Keep

/**
 * Signed query of one card at the 4G card vendor.
 */
@Keep
data class Request4GParam(
    val appId: String? = null,
    val timestamp: String,
    val sign: String,
    val nonceStr: String,
    val iccid: String,
)
