/*
 * Request body for the single-card info call; every field except appId must be supplied.
 */
package com.hs.http

import androidx.annotation.Keep

@Keep
data class Request4gInfoParam(
    val appId: String? = null,
    val timestamp: String,
    val signature: String,
    val nonceStr: String,
    val iccid: String,
    val target: String,
)
