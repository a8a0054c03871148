/*
 * Pairs a Google Play product id with an iotId.
 */
package com.hs.smart.bean.response

data class GooglePayItem(
    val googlePlayProductId: String,
    val iotId: String
)
