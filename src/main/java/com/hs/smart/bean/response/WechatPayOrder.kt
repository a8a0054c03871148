/*
 * Holds payment order fields, all nullable; package is backtick-quoted because it is a Kotlin
 * keyword.
 */
package com.hs.smart.bean.response

data class WechatPayOrder(
        val cso_id: String?,
        val `package`: String?,
        val partner_id: String?,
        val prepay_id: String?,
        val timeStamp: Long?,
        val sign: String?,
        val order_id: String?,
        val nonce_str: String?
)
