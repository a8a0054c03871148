/*
 * Plain class of four nullable fields, so equality is by reference, not value.
 */
package com.hs.smart.bean.common

class HsQrCodeContent(
    val action: String?,
    val expire_at: Long?,
    val qr_token: String?,
    val host: String?
)
