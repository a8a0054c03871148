/*
 * Request body for the batch card-info call, carrying signing fields plus card ids as one string
 * or a list.
 */
package com.hs.http

import androidx.annotation.Keep

@Keep
data class Request4gInfoListParam(
    val appId: String? = null,
    val timestamp: String? = null,
    val signature: String? = null,
    val nonceStr: String? = null,
    val iccidList: String? = null,
    val iccids: List<String>? = null,
)
