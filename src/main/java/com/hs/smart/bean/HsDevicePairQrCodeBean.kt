/*
 * Data class carrying four string fields: s, p, r and id, compared by value.
 */
package com.hs.smart.bean

data class HsDevicePairQrCodeBean(
    val s: String,
    val p: String,
    val r: String,
    val id: String,
    
    )
